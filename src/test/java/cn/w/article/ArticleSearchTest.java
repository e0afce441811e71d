/*
 * Tests the article search screen opened alone in a ContentActivity. Each test types through
 * search and then waits on the history and results lists, which the screen shows one at a time.
 * Two tests read the keyword store directly through SearchHelper, either seeding it before the
 * screen opens or checking it afterwards.
 */
package cn.w.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import cn.w.article.activity.ArticleDetailFragment;
import cn.w.article.activity.ArticleSearchFragment;
import cn.w.common.model.Article;
import cn.w.common.model.KeyWord;
import cn.w.common.utils.SearchHelper;
import cn.zaltero.caccd.AppTest;
import cn.zaltero.caccd.R;
import cn.zaltero.caccd.activity.ContentActivity;
import standin.server.StandInServer;

/** Article search (J22): history, results with paging, and the keyword history rules. */
public class ArticleSearchTest extends AppTest {

    private ContentActivity a;
    private EditText edit;
    private ListView history, results;

    private void open() {
        a = open(ArticleSearchFragment.class.getName(), "", null);
        edit = (EditText) a.findViewById(R.id.edit);
        history = (ListView) a.findViewById(R.id.list_view);
        results = (ListView) a.findViewById(R.id.list_view1);
    }

    /**
     * The text is set before the click because the button reads the field when it is tapped.
     */
    private void search(String word) {
        edit.setText(word);
        a.findViewById(R.id.search).performClick();
    }

    /**
     * Page one of the first word gives 10 rows, and the second pull adds 4 for 14; a third pull
     * only toasts the last-page text. A new word then shows 5 rows, not 14 plus 5, so its search
     * starts again at page one.
     */
    @Test
    public void searchListsMatchesWithPagingAndANewWordStartsAtPageOne() throws Exception {
        open();
        assertFalse(a.findViewById(R.id.head_container).isShown());
        search("公司");
        idleUntil(() -> results.isShown() && results.getCount() == 10);
        assertFalse(history.isShown());
        pull(results, true);
        idleUntil(() -> results.getCount() == 14);
        pull(results, true);
        assertEquals(string(R.string.last_page), lastToast());
        search("行业");
        idleUntil(() -> results.isShown() && results.getCount() == 5);
        assertEquals("行业展会将于明年春季举办", ((Article) results.getItemAtPosition(4)).getTitle());
        results.performItemClick(results.getChildAt(0), 0, 0);
        assertEquals(ArticleDetailFragment.class.getName(), started(a).getBundleExtra("bundle").getString("classPath"));
    }

    /**
     * Besides refusing a blank word, the screen still saves a word with no match: afterwards the
     * history holds that word and the clear-history footer.
     */
    @Test
    public void blankIsRefusedNoMatchReturnsToHistoryAndCancelCloses() throws Exception {
        open();
        search("");
        assertEquals(string(R.string.please_input_keyword), lastToast());
        search("不存在的词");
        idleUntil(() -> ("不存在的词\n" + string(R.string.clear_history) + "\n").equals(texts(history)) && !a.findViewById(R.id.loadingLy).isShown());
        assertFalse(a.findViewById(R.id.refresh).isShown());
        a.findViewById(R.id.cancel).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * The route is put back in finally, so the normal search reply returns even when the wait
     * fails.
     */
    @Test
    public void searchReplyWithoutAPageCountShowsTheHistory() throws Exception {
        StandInServer.Route old = server.route("/SingleInfo.asmx/Search", p -> "{\"Des\":\"error\"}");
        try {
            open();
            search("公司");
            idleUntil(() -> history.isShown() && !a.findViewById(R.id.loadingLy).isShown());
        } finally {
            server.route("/SingleInfo.asmx/Search", old);
        }
    }

    /**
     * Each character is inserted at the selection start, and the expected text shows both landed
     * after 公司, so the cursor sits at the end after setText.
     */
    @Test
    public void typingAfterASpaceGoesAtTheEnd() {
        open();
        edit.setText("公司");
        for (String c : new String[] {" ", "新"}) edit.getText().insert(edit.getSelectionStart(), c);
        assertEquals("公司 新", edit.getText().toString());
    }

    /**
     * 行业 is added twice and 公司 once, so 行业 is listed first, and the footer is child 2. A tap 2
     * pixels inside the footer's corner leaves the field empty, while a tap on row 1 fills in 公司
     * and runs its search. clean brings the history back, and clear_history empties both the list
     * and the stored words.
     */
    @Test
    public void historyWordSearchesItAndClearHistoryEmptiesIt() throws Exception {
        SearchHelper.addKeyWord(RuntimeEnvironment.getApplication(), "行业", "article");
        SearchHelper.addKeyWord(RuntimeEnvironment.getApplication(), "公司", "article");
        SearchHelper.addKeyWord(RuntimeEnvironment.getApplication(), "行业", "article");
        open();
        idleFor(100);
        assertEquals("行业\n公司\n" + string(R.string.clear_history) + "\n", texts(history));
        // a tap on the footer beside its button does nothing (M10)
        View footer = history.getChildAt(2);
        tap(history, footer.getLeft() + 2, footer.getTop() + 2);
        assertEquals("", edit.getText().toString());
        tap(history, 20, history.getChildAt(1).getTop() + 10);
        assertEquals("公司", edit.getText().toString());
        idleUntil(() -> results.isShown() && results.getCount() == 10);
        a.findViewById(R.id.clean).performClick();
        assertTrue(history.isShown());
        assertFalse(results.isShown());
        a.findViewById(R.id.clear_history).performClick();
        idleFor(100);
        assertEquals("", texts(history));
        assertTrue(SearchHelper.getKeyWords(a, "article", 10).isEmpty());
    }

    /**
     * Worked order: 12 words are added once each, then 词3 and 词5 again, which gives them 2 visits,
     * with 词5 the newer. Two-visit words come first, then one-visit words newest first from 词11
     * down to 词2; the limit of 10 drops 词1 and 词0. Each entry is the word followed by its count,
     * so 词111 is 词11 with 1. 词5 under product is a separate row and leaves the article counts
     * alone.
     */
    @Test
    public void historyKeepsOneRowPerWordAndTypeMostUsedThenNewestFirstAtMostTen() throws Exception {
        android.content.Context c = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 12; i++) {
            add(c, "词" + i, "article");
        }
        add(c, "词3", "article");
        add(c, "词5", "article");
        add(c, "词5", "product");
        List<KeyWord> words = SearchHelper.getKeyWords(c, "article", 10);
        StringBuilder order = new StringBuilder();
        for (KeyWord w : words) order.append(w.getKeyWord()).append(w.getVisits()).append(' ');
        assertEquals("词52 词32 词111 词101 词91 词81 词71 词61 词41 词21 ", order.toString());
        assertEquals(1, SearchHelper.getKeyWords(c, "product", 10).size());
    }

    /**
     * Each add must report success. The 2 ms sleep keeps consecutive adds apart in time, so
     * newest-first ordering between them is not a tie.
     */
    private static void add(android.content.Context c, String word, String type) throws Exception {
        assertTrue(SearchHelper.addKeyWord(c, word, type));
        Thread.sleep(2);
    }

    /**
     * Sends a down and an up at the same point, 20 ms apart, straight to the view. It then idles
     * the main looper for 500 ms so the click, which a ListView posts rather than runs at once,
     * has happened before the caller checks.
     */
    private static void tap(View v, float x, float y) throws Exception {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
