/*
 * Checks two helpers under Robolectric: MathUtil's string-based add and multiply when operands
 * carry surrounding spaces, and the day word that TimeUtils.converTime puts before the clock time
 * for times from seconds to thirty hours old.
 */
package cn.w.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.w.common.utils.MathUtil;
import cn.w.common.utils.TimeUtils;

/** The number and time rules that cart totals and list dates rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void numbersWithSpacesAroundAreReadAsTheCheckedText() {
        // The delta is 0, so 0.1 + 0.2 must come out exactly 0.3 and not the plain double sum
        // 0.30000000000000004.
        assertEquals(0.3, MathUtil.bigDecimalAdd(" 0.1", "0.2 "), 0);
        assertEquals(25.5, MathUtil.bigDecimalMul("12.75 ", " 2"), 0);
        // A blank operand must yield 0.0 rather than throw.
        assertEquals(0.0, MathUtil.bigDecimalMul(" ", "2"), 0);
    }

    @Test
    public void recentTimesShowTheDayWordBeforeTheClock() {
        long now = System.currentTimeMillis();
        // Ages in seconds: 30 s, 5 min and 2 h, turned into milliseconds on the next line.
        for (long ago : new long[] {30, 5 * 60, 2 * 3600}) {
            long t = now - ago * 1000;
            assertEquals("今天 " + TimeUtils.getMinTime(t), TimeUtils.converTime(t));
        }
        // Thirty hours back must get the yesterday word instead of the today word.
        long t = now - 30 * 3600 * 1000L;
        assertEquals("昨天 " + TimeUtils.getMinTime(t), TimeUtils.converTime(t));
    }
}
