/*
 * Opens SettingFragment in a ContentActivity before each test and exercises its rows against
 * StandInServer: about, version check, app download, feedback and clear cache. The private tap
 * clicks a row and opens whatever screen the click started. Tests then work on the returned page,
 * or on the settings screen itself for rows that only toast or show a dialog. After each test the
 * static BitmapUtils inside BitmapHelper is cleared, so the next test builds a fresh one with its
 * own cache.
 */
package cn.w.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

import cn.w.common.utils.BitmapHelper;
import cn.w.common.utils.SdCardUtils;
import cn.w.setting.activity.SettingFragment;
import cn.zaltero.caccd.AppTest;
import cn.zaltero.caccd.R;
import cn.zaltero.caccd.activity.ContentActivity;
import standin.server.StandInServer;

/** The settings screen (More → 设置) and the pages its rows open. */
public class SettingTest extends AppTest {

    /**
     * Rebuilt before every test by setUp.
     */
    private ContentActivity settings;

    @Before
    public void setUp() throws Exception {
        settings = open(SettingFragment.class.getName(), string(R.string.nav_setting), null);
    }

    @After
    public void resetImageCache() throws Exception {
        // BitmapHelper keeps its first BitmapUtils (and its cache folder) for the whole JVM.
        Field f = BitmapHelper.class.getDeclaredField("mBitmapUtils");
        // The field is private and static, so it needs reflection, and set takes a null receiver.
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Taps a settings row; for a row that opens a page, opens it as the system would. */
    private ContentActivity tap(int rowId) {
        settings.findViewById(rowId).performClick();
        // Runs what the click posted, so any started intent is recorded before started reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = started(settings);
        // Null means the row started no screen; the version check is one such row.
        return next == null ? null : open(next);
    }

    private static String text(ContentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsAppVersionAndServerCopyright() throws Exception {
        final ContentActivity about = tap(R.id.setting_about);
        assertEquals(string(R.string.about), text(about, R.id.head_title));
        // The about page shows version "1.0"; the version test raises the server's version to
        // "1.1" so that it counts as newer.
        assertEquals(string(R.string.app_version, "1.0"), text(about, R.id.setting_about_version));
        final String copyright = server.table("copyright").getJSONObject(0).getString("copyright");
        idleUntil(() -> copyright.equals(text(about, R.id.setting_about_author)));
        assertEquals(View.GONE, about.findViewById(R.id.loadingLy).getVisibility());
    }

    @Test
    public void checkVersionSaysNewestOrOffersTheServersNewerVersion() throws Exception {
        // The version check opens no page; while the server reports the app's own version it only
        // toasts new_version.
        assertNull(tap(R.id.setting_version));
        idleUntil(() -> string(R.string.new_version).equals(lastToast()));

        JSONObject latest = server.table("version").getJSONObject(0);
        // Editing the seed row changes what the server answers: "1.1" is newer than "1.0", so the
        // upgrade dialog appears.
        latest.put("version", "1.1");
        tap(R.id.setting_version);
        // Waits for a dialog that has a positive button, which is the upgrade dialog, rather than
        // for any earlier dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.positive) != null);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertEquals(latest.getString("Des"), ((TextView) upgrade.findViewById(R.id.message)).getText().toString());
        assertEquals(string(R.string.cancel), ((TextView) upgrade.findViewById(R.id.negative)).getText().toString());
        // The positive button opens the server's Address with ACTION_VIEW, and the dialog is gone
        // once the looper has run.
        upgrade.findViewById(R.id.positive).performClick();
        Intent browser = started(settings);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(latest.getString("Address"), browser.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(upgrade.isShowing());
    }

    @Test
    public void checkVersionFailureToastsError() throws Exception {
        // With the server stopped the request fails, and the check toasts error_version.
        StandInServer.stop();
        tap(R.id.setting_version);
        idleUntil(() -> string(R.string.error_version).equals(lastToast()));
    }

    @Test
    public void appDownloadPageOpens() {
        ContentActivity page = tap(R.id.setting_app_download);
        assertEquals(string(R.string.app_download), text(page, R.id.head_title));
        assertEquals(View.GONE, page.findViewById(R.id.head_right_one).getVisibility());
        assertTrue(texts(page.findViewById(R.id.content)).contains(string(R.string.app_download_desc)));
    }

    @Test
    public void feedbackNeedsContentAndContactThenReachesServer() throws Exception {
        ContentActivity page = tap(R.id.setting_feedback);
        assertEquals(string(R.string.feedback), text(page, R.id.head_title));
        EditText content = (EditText) page.findViewById(R.id.feedback_edit);
        EditText contact = (EditText) page.findViewById(R.id.feedback_contact_edit);
        View commit = page.findViewById(R.id.feedback_commit);

        // The content is checked first: with only the contact filled in, the commit stops at
        // feedback_no_null.
        contact.setText("13800138000");
        commit.performClick();
        assertEquals(string(R.string.feedback_no_null), lastToast());
        content.setText("希望增加夜间模式");
        contact.setText("");
        commit.performClick();
        assertEquals(string(R.string.contact_no_null), lastToast());
        // Neither refused commit reached the server.
        assertTrue(server.table("feedback").isEmpty());

        contact.setText("13800138000");
        commit.performClick();
        idleUntil(() -> string(R.string.feedback_success).equals(lastToast()));
        JSONObject stored = server.table("feedback").getJSONObject(0);
        assertEquals("希望增加夜间模式", stored.getString("content"));
        assertEquals("13800138000", stored.getString("telNo"));

        // Clear empties both fields after the successful send.
        page.findViewById(R.id.feedback_clear).performClick();
        assertEquals("", content.getText().toString());
        assertEquals("", contact.getText().toString());
    }

    @Test
    public void feedbackTypingStopsAt200CharactersWhereverTheCaretIs() {
        EditText content = (EditText) tap(R.id.setting_feedback).findViewById(R.id.feedback_edit);
        // 199 copies of one character plus one more reach the limit of 200 without a toast.
        content.setText(new String(new char[199]).replace('\0', '意'));
        content.setSelection(199);
        content.getText().insert(content.getSelectionEnd(), "见");
        assertEquals(200, content.length());
        assertNull(lastToast());
        // the 201st character, typed at the end and then at the start: refused with the tip, caret kept in place
        for (int caret : new int[] {200, 0}) {
            content.setSelection(caret);
            content.getText().insert(caret, "多");
            assertEquals(string(R.string.feedback_limit_tip), lastToast());
            assertEquals(200, content.length());
            // The caret stays where it was: at 200 for the end and at 0 for the start.
            assertEquals(caret, content.getSelectionEnd());
        }
        assertEquals(new String(new char[199]).replace('\0', '意') + "见", content.getText().toString());
        // one edit of three characters past the limit, as a keyboard commits a word: cut back to 200
        content.getText().delete(199, 200);
        content.setSelection(199);
        content.getText().insert(199, "三个字");
        assertEquals(new String(new char[199]).replace('\0', '意') + "三", content.getText().toString());
        assertEquals(200, content.getSelectionEnd());
    }

    @Test
    public void clearCacheEmptiesLoadedImagesThenHasNothingToClear() throws Exception {
        // Also called at the start so the image loads into a fresh BitmapUtils and the disk cache
        // holds only this one file.
        resetImageCache();
        final File cache = new File(SdCardUtils.DISK_CACHE_PATH);
        // An image loaded as the list screens load theirs.
        final ImageView image = new ImageView(settings);
        // Loaded through BitmapHelper, the same route the list screens use, so the file lands in
        // DISK_CACHE_PATH.
        BitmapHelper.getBitmapUtils(settings).display(image, StandInServer.BASE + "/img/cached.png");
        idleUntil(() -> image.getDrawable() != null);
        assertEquals(1, cache.listFiles().length);

        // Two rounds: the first clear deletes the file and toasts cache_clear_success, and the
        // second finds nothing and toasts cache_no.
        for (int expected : new int[] {R.string.cache_clear_success, R.string.cache_no}) {
            tap(R.id.setting_clear_cache);
            final Dialog confirm = ShadowDialog.getLatestDialog();
            assertEquals(string(R.string.comfirm), ((TextView) confirm.findViewById(R.id.head)).getText().toString());
            assertEquals(string(R.string.clear_cache_tip), ((TextView) confirm.findViewById(R.id.message)).getText().toString());
            confirm.findViewById(R.id.positive).performClick();
            final String tip = string(expected);
            // Both the toast and the dismissed dialog come after the clear has run, so the test
            // waits for both.
            idleUntil(() -> tip.equals(lastToast()) && !confirm.isShowing());
            assertEquals(0, cache.listFiles().length);
        }
    }
}
