/*
 * Helpers shared by the member screens' tests, built on AppTest's server and Robolectric's main
 * looper. Every action that can post work (opening a screen, a click, a dialog button) idles the
 * main looper afterwards, so handlers have run before the test reads views. toast() waits instead,
 * because a server reply may land later. Before each test the share platforms' accounts and
 * ShareHelper's preferences are wiped. loginAs fakes a login by filling MemberConstant.mMember and
 * the stored memberId from a server row.
 */
package cn.w.member;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Assert;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.w.common.constants.MemberConstant;
import cn.w.common.model.Member;
import cn.w.common.utils.ShareHelper;
import cn.zaltero.caccd.AppTest;
import cn.zaltero.caccd.activity.ContentActivity;

/** Member screens: server bases set as at start; logged out, no pending login action, no platform bound. */
public abstract class MemberTestBase extends AppTest {

    static final String CENTRE = "cn.w.member.activity.MemberFragment", LOGIN = "cn.w.member.activity.LoginFragment";

    /**
     * Runs before each subclass test; commit writes the cleared preferences at once, so no login
     * or binding from an earlier test carries over.
     */
    @Before
    public void loggedOut() {
        Context app = RuntimeEnvironment.getApplication();
        new QZone(app).removeAccount();
        new SinaWeibo(app).removeAccount();
        new TencentWeibo(app).removeAccount();
        ShareHelper.editor(app).clear().commit();
    }

    /** Opens a screen as open() does, keeping its controller to come back to it. */
    static ActivityController<ContentActivity> screen(String classPath, String title, Bundle args) {
        // A caller's bundle is reused, so classPath and titleName are added to it; ContentActivity
        // reads both from the "bundle" extra.
        Bundle bundle = args == null ? new Bundle() : args;
        bundle.putString("classPath", classPath);
        bundle.putString("titleName", title);
        return screen(new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("bundle", bundle));
    }

    static ActivityController<ContentActivity> screen(Intent intent) {
        // setup() takes the activity through create, start and resume; the idle then runs what
        // those posted.
        ActivityController<ContentActivity> c = Robolectric.buildActivity(ContentActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** Opens the screen the activity started next, which must be classPath. */
    static ActivityController<ContentActivity> next(Activity from, String classPath) {
        Intent intent = started(from);
        // When nothing was started the intent is null, and the null is compared, so the check
        // fails with the expected class path instead of throwing.
        Assert.assertEquals(classPath, intent == null ? null : intent.getBundleExtra("bundle").getString("classPath"));
        return screen(intent);
    }

    /** Back on a screen after the one above it closed. */
    static void returnTo(ActivityController<ContentActivity> c) {
        // Pausing then resuming gives the screen the same callbacks it gets when a screen above it
        // closes, so its resume-time reload runs.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the server's member in as LoginFragment keeps a login. */
    void loginAs(String memberId) {
        // The row goes through JSON text into Member, so fields are filled by the server's own
        // column names.
        MemberConstant.mMember = JSON.parseObject(row("members", "MemberID", memberId).toJSONString(), Member.class);
        ShareHelper.editor(RuntimeEnvironment.getApplication()).putString("memberId", memberId).commit();
    }

    /**
     * Linear scan comparing as strings, so a value of 1 and "1" both match; returns the first
     * match, or null when none does.
     */
    JSONObject row(String table, String field, Object value) {
        for (Object r : server.table(table)) {
            if (String.valueOf(value).equals(((JSONObject) r).getString(field))) return (JSONObject) r;
        }
        return null;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Fills the fields in order with the texts, then taps the button. */
    static void form(Activity a, int button, int[] fields, String... texts) {
        // texts must be at least as long as fields or the loop throws; extra texts are ignored.
        for (int i = 0; i < fields.length; i++) type(a, fields[i], texts[i]);
        click(a, button);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        // isShown is true only when the view and every ancestor are visible and attached.
        return a.findViewById(id).isShown();
    }

    /**
     * The latest alert dialog of the whole test, so callers use it straight after the action that
     * opened it.
     */
    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog d, int which) {
        d.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void toast(final String text) throws Exception {
        // Passes only once the latest toast equals the text; an earlier toast with that text does
        // not count.
        idleUntil(() -> text.equals(lastToast()));
    }

    static void advance(long millis) {
        // Moves the main looper's clock on, running delayed messages that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
