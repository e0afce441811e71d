/*
 * Sets up every app test and provides the helpers they share. Before each test (JUnit runs this
 * @Before ahead of a subclass's own), startServer resets the server's tables, remounts external
 * storage and reruns the application's onCreate. It also rewrites the static HttpConstant,
 * MemberConstant and LoginListener state, because statics outlive one test's activities. Tests
 * open screens through open, which writes classPath and titleName into the bundle extra. They
 * drive the main looper with idleUntil or idleFor while server answers arrive on other threads.
 */
package cn.zaltero.caccd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.w.common.constants.HttpConstant;
import cn.w.common.constants.MemberConstant;
import cn.w.common.iface.LoginListener;
import cn.w.common.model.Member;
import cn.w.common.view.PullToRefreshView;
import cn.zaltero.caccd.activity.ContentActivity;
import standin.server.StandInServer;

/**
 * Base of the app's tests: the stand-in server runs in this JVM (fresh seed data for each test), screens open in
 * ContentActivity with the "bundle" extra that the app itself builds, and waits are bounded.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        server.reset();
        // A phone starts the app with its SD card in; Robolectric created it with none, so it starts again mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RuntimeEnvironment.getApplication().onCreate();
        // As StartActivity and MainActivity set them at start; a test may open a screen straight away.
        HttpConstant.DOMAIN_URL = HttpConstant.SERVER_URL = string(R.string.api_url);
        HttpConstant.APP_ID = string(R.string.app_id);
        // Cleared because these statics still hold the member, delivery address and login listener
        // of an earlier test; logIn sets the member again when a test needs it.
        MemberConstant.mMember = null;
        MemberConstant.mDeliveryAdd = null;
        LoginListener.setLoginInter(null);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        // The condition is checked after every idle pass, so one that is already true returns
        // after a single pass. The 20 ms sleep lets request threads deliver answers for the next
        // pass. The deadline is checked only after the condition, so a last check always happens.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a while (for answers that should change nothing). */
    protected static void idleFor(long millis) throws Exception {
        // Idles about every 20 ms until the time is up; with millis of zero or less the looper is
        // not idled at all.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Drags a pull-to-refresh list up (at its end: load more) or down (at its top: reload), as a finger does. */
    public static void pull(ListView list, boolean up) throws Exception {
        // The list is first scrolled to its last row (up) or first row (down), so the drag starts
        // at the end the doc names; idleFor(50) lets the scroll settle.
        list.setSelection(up ? list.getCount() - 1 : 0);
        idleFor(50);
        PullToRefreshView v = (PullToRefreshView) list.getParent();
        // The drag covers 400 px, starting 20 px inside the edge: in a view 800 px high, up goes
        // from 780 to 380 and down from 20 to 420.
        float x = v.getWidth() / 2f, from = up ? v.getHeight() - 20 : 20, to = up ? from - 400 : from + 400;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // Four MOVE events 10 ms apart reach the quarter points (680, 580, 480, 380 for up in that
        // view), and the UP at t+50 ends at the target.
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, to, 0));
        idleFor(50);
    }

    /** Logged in as a login leaves it: the seed member (MemberID "1") as the server sends it. */
    protected void logIn() {
        // Parses the first row of the members table into a new Member, so later changes to the
        // member leave the server's row as it was.
        MemberConstant.mMember = JSON.parseObject(server.table("members").getJSONObject(0).toJSONString(), Member.class);
    }

    /** Detaches and attaches the screen's fragment, as a back stack or pager does: a new view, the same instance. */
    protected static void recreateView(ContentActivity a) {
        // The detach is executed before the attach is committed, which destroys the old view, so
        // the attach builds a new one for the same fragment.
        FragmentManager fm = a.getSupportFragmentManager();
        Fragment f = fm.findFragmentById(R.id.content);
        fm.beginTransaction().detach(f).commit();
        fm.executePendingTransactions();
        fm.beginTransaction().attach(f).commit();
        fm.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a fragment in ContentActivity as BaseFragment.startActivityWithFragment does. */
    protected static ContentActivity open(String classPath, String title, Bundle args) {
        Bundle bundle = args == null ? new Bundle() : args;
        bundle.putString("classPath", classPath);
        bundle.putString("titleName", title);
        return open(new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("bundle", bundle));
    }

    protected static ContentActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume to visible; the idle runs
        // what that posted, but server answers still need idleUntil.
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next activity the given one started (or null), as the system would receive it. */
    protected static Intent started(Activity activity) {
        // Each call takes the intent off the list of started ones, so a second call returns the
        // next one or null; the splash test relies on this to prove main opened once.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** All texts shown in the view tree, one a line. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is not VISIBLE hides its whole subtree, and empty texts add no line. Texts
        // come depth first in child order, so a grid of six labelled cells gives six lines, each
        // ending with a newline.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }
}
