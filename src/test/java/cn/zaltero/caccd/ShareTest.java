/*
 * Tests the share dialog that settings and ShareUtil.shareInvoke open. setUp runs after the server
 * has started; it empties Platform.SHARED, the list of share parameters the platform classes
 * record, and opens SettingFragment in ContentActivity. shareDialog finds the dialog fragment
 * tagged sharefragment after idling, tap clicks the grid cell with a given label, and lastShare
 * reads what the last share recorded. Tests cover the app share, the weibo toast, cancel, and
 * where each platform gets the download link.
 */
package cn.zaltero.caccd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.w.common.utils.share.ShareUtil;
import cn.w.setting.activity.SettingFragment;
import cn.zaltero.caccd.activity.ContentActivity;
import standin.server.StandInServer;

/** The share dialog, opened from the settings row 应用分享 (and from the detail screens through ShareUtil). */
public class ShareTest extends AppTest {

    /**
     * The grid's labels in display order; the last test pairs each one with the platform name at
     * the same index.
     */
    private static final String[] LABELS = {"微信朋友圈", "微信好友", "QQ空间", "QQ", "新浪微博", "腾讯微博"};
    private ContentActivity settings;

    @Before
    public void setUp() {
        // Cleared under the list's own lock, the same lock lastShare takes to read it.
        synchronized (Platform.SHARED) {
            Platform.SHARED.clear();
        }
        settings = open(SettingFragment.class.getName(), string(R.string.nav_setting), null);
    }

    private DialogFragment shareDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        // Null when no dialog was shown; the idle first runs the pending commit that adds it.
        return (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("sharefragment");
    }

    private DialogFragment shareApp() {
        settings.findViewById(R.id.setting_app_share).performClick();
        return shareDialog();
    }

    /** Taps the platform cell with that label. */
    private static void tap(DialogFragment dialog, String label) {
        // Each cell is a TextView whose text is its label; a label that is not shown fails the
        // test.
        GridView grid = (GridView) dialog.getDialog().findViewById(R.id.gridShare);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (label.equals(((TextView) grid.getChildAt(i)).getText().toString())) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no cell " + label);
    }

    private static Platform.ShareParams lastShare() {
        synchronized (Platform.SHARED) {
            // Throws when nothing has been shared yet.
            return Platform.SHARED.get(Platform.SHARED.size() - 1);
        }
    }

    @Test
    public void shareAppSendsTitleTextLinkAndQrImageToTheTappedPlatform() {
        DialogFragment dialog = shareApp();
        // texts gives each label followed by a newline, so this checks all six cells in order.
        assertEquals(String.join("\n", LABELS) + "\n", texts(dialog.getDialog().findViewById(R.id.gridShare)));
        tap(dialog, "微信好友");
        // Tapping a platform closes the dialog and records exactly one share.
        assertFalse(dialog.isAdded());
        assertEquals(1, Platform.SHARED.size());
        Platform.ShareParams p = lastShare();
        assertEquals(Wechat.NAME, p.getPlatform());
        assertEquals(string(R.string.app_name), p.getTitle());
        assertEquals(string(R.string.app_name), p.getText());
        assertEquals(StandInServer.BASE + "/diy/app/createQrcode/" + string(R.string.app_id), p.getImageUrl());
        assertEquals("http://www.baidu.com", p.getUrl());
        assertEquals(Platform.SHARE_WEBPAGE, p.getShareType());
    }

    @Test
    public void weiboShareToastsTheResult() throws Exception {
        tap(shareApp(), "新浪微博");
        assertEquals(SinaWeibo.NAME, lastShare().getPlatform());
        // OneKeyShareCallback toasts from the share's own worker thread.
        idleUntil(() -> "分享成功".equals(lastToast()));
    }

    @Test
    public void cancelClosesTheDialogWithoutSharing() {
        DialogFragment dialog = shareApp();
        dialog.getDialog().findViewById(R.id.btnShareCancle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertEquals(0, Platform.SHARED.size());
    }

    /** ShareFragment puts the download link where each platform shows it; other fields pass through. */
    @Test
    public void downloadLinkGoesIntoTextSiteUrlOrUrlPerPlatform() {
        String[] names = {WechatMoments.NAME, Wechat.NAME, QZone.NAME, QQ.NAME, SinaWeibo.NAME, TencentWeibo.NAME};
        for (int i = 0; i < LABELS.length; i++) {
            Bundle b = new Bundle();
            b.putString("title", "标题");
            b.putString("text", "内容");
            b.putString("imageUrl", StandInServer.BASE + "/img/p.png");
            b.putString("titleUrl", "http://t/");
            b.putString("url", "http://u/");
            b.putString("siteUrl", "http://s/");
            b.putString("app_download_url", "http://d/");
            ShareUtil.shareInvoke(settings.getSupportFragmentManager(), b, settings);
            tap(shareDialog(), LABELS[i]);
            Platform.ShareParams p = lastShare();
            assertEquals(names[i], p.getPlatform());
            boolean weibo = i >= 4, qzone = i == 2;
            assertEquals(weibo ? "内容，下载地址：http://d/" : "内容", p.getText());
            assertEquals(qzone ? "http://d/" : "http://s/", p.getSiteUrl());
            assertEquals(weibo || qzone ? "http://u/" : "http://d/", p.getUrl());
            assertEquals("标题", p.getTitle());
            assertEquals("http://t/", p.getTitleUrl());
            assertEquals(StandInServer.BASE + "/img/p.png", p.getImageUrl());
        }
        // Without a download link (article and product shares) every platform gets the screen's own links.
        Bundle b = new Bundle();
        b.putString("text", "内容");
        b.putString("url", "http://u/");
        ShareUtil.shareInvoke(settings.getSupportFragmentManager(), b, settings);
        tap(shareDialog(), "腾讯微博");
        assertEquals("内容", lastShare().getText());
        assertEquals("http://u/", lastShare().getUrl());
        // No siteUrl was given, so none is set.
        assertNull(lastShare().getSiteUrl());
    }
}
