/*
 * Tests the start of the app: the splash timer in StartActivity, then MainActivity building its
 * footer tabs from the server's navigation list. startMain builds MainActivity and waits until the
 * footer has cells, which happens only once a navigation list has arrived or been read from the
 * NaviDao cache. tabIntent reads the intent behind a tab, and open shows it in ContentActivity as
 * the tab would. Other tests cover the logs rows written at start and exit, the upgrade and exit
 * dialogs, the more tab, the cache when the network fails, and the request signature.
 */
package cn.zaltero.caccd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.client.HttpRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

import cn.w.common.dao.NaviDao;
import cn.w.common.model.Navi;
import cn.w.common.utils.RequestParamsUtils;
import cn.zaltero.caccd.activity.ContentActivity;
import cn.zaltero.caccd.activity.MainActivity;
import cn.zaltero.caccd.activity.StartActivity;
import standin.server.StandInServer;

public class MainActivityTest extends AppTest {

    private MainActivity startMain() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> footer(main).getChildCount() > 0);
        return main;
    }

    private static ViewGroup footer(MainActivity main) {
        return (ViewGroup) main.findViewById(R.id.home_group);
    }

    private static String footerText(MainActivity main, int i) {
        return ((TextView) footer(main).getChildAt(i).findViewById(R.id.navi_title)).getText().toString();
    }

    private static Intent tabIntent(MainActivity main, int index) {
        // The tag is the module name at that footer position followed by the index, for example
        // tabM_PRODUCT2 for the third tab. The names here must match the navigation rows at those
        // positions, or getSpecByTag finds no spec.
        String tag = new String[] {"M_SINGLE", "M_ARTICLE", "M_PRODUCT", "M_CONTACT", "MORE"}[index];
        // The TabHost's shadow gives the spec by tag, and the spec's shadow gives the intent it
        // would start.
        return shadowOf(shadowOf(main.getTabHost()).getSpecByTag("tab" + tag + index)).getContentAsIntent();
    }

    private List<JSONObject> logs(String action) {
        return server.where("logs", "action", action);
    }

    @Test
    public void splashOpensMainAfterThreeSeconds() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity splash = controller.get();
        // left for a while and back: the three seconds start again, and main opens once
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        controller.pause();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(started(splash));
        controller.resume();
        // Timeline: 2000 ms, then paused for 2000 ms with nothing started. After the resume,
        // nothing has started at 2900 ms and MainActivity has started by 3100 ms, so the timer
        // counts from the resume.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(started(splash));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The earlier call took the first intent, so null here means the splash started no second
        // MainActivity.
        assertNull(started(splash));
    }

    @Test
    public void mainBuildsFooterFromServerAndShowsSinglePage() throws Exception {
        MainActivity main = startMain();
        // Five cells: the four navigation rows plus 更多. Only the selected cell has a background,
        // so cell 0 has one and cell 1 none.
        assertEquals(5, footer(main).getChildCount());
        assertEquals("首页", footerText(main, 0));
        assertEquals("联系我们", footerText(main, 3));
        assertEquals("更多", footerText(main, 4));
        assertNotNull(footer(main).getChildAt(0).getBackground());
        assertNull(footer(main).getChildAt(1).getBackground());
        assertEquals(0, main.getTabHost().getCurrentTab());
        // The start log is sent on its own request, so the test waits for its row with action 1
        // before reading appId, version and appName.
        idleUntil(() -> logs("1").size() == 1);
        JSONObject log = logs("1").get(0);
        assertEquals("1001", log.getString("appId"));
        assertEquals("1.0", log.getString("version"));
        assertEquals(string(R.string.app_name), log.getString("appName"));

        // The first tab is a single page: its ContentActivity loads page/home.html from the server
        // into the webview and shows the tab name as its title.
        ContentActivity page = open(tabIntent(main, 0));
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals(StandInServer.BASE + "/page/home.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("首页", ((TextView) page.findViewById(R.id.head_title)).getText().toString());
    }

    @Test
    public void tappingFooterCellSwitchesTab() throws Exception {
        MainActivity main = startMain();
        footer(main).getChildAt(2).performClick();
        assertEquals(2, main.getTabHost().getCurrentTab());
        assertNotNull(footer(main).getChildAt(2).getBackground());
        assertNull(footer(main).getChildAt(0).getBackground());
        assertEquals("cn.w.product.activity.ProductFragment",
                tabIntent(main, 2).getBundleExtra("bundle").getString("classPath"));
    }

    @Test
    public void moreGridOpensLocalEntries() throws Exception {
        MainActivity main = startMain();
        footer(main).getChildAt(4).performClick();
        assertEquals(4, main.getTabHost().getCurrentTab());
        ContentActivity more = open(tabIntent(main, 4));
        GridView grid = (GridView) more.findViewById(R.id.gridview_more);
        String shown = texts(grid);
        assertTrue(shown, shown.contains("会员") && shown.contains("我的收藏") && shown.contains("设置"));

        // Position 2 is the third local entry, 设置; the started bundle carries SettingFragment, its
        // title and isHideBack false.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Bundle bundle = started(more).getBundleExtra("bundle");
        assertEquals("cn.w.setting.activity.SettingFragment", bundle.getString("classPath"));
        assertEquals(string(R.string.nav_setting), bundle.getString("titleName"));
        assertFalse(bundle.getBoolean("isHideBack"));
    }

    @Test
    public void offlineStartUsesCachedNavigation() throws Exception {
        startMain();
        // The first start must write the four navigation rows into NaviDao before the server is
        // stopped and the network is reported absent.
        idleUntil(() -> NaviDao.findAll(RuntimeEnvironment.getApplication()).size() == 4);
        StandInServer.stop();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            // With no network, the second start toasts no_network and still builds five cells from
            // the cache.
            MainActivity main = startMain();
            assertEquals(string(R.string.no_network), lastToast());
            assertEquals(5, footer(main).getChildCount());
            assertEquals("资讯", footerText(main, 1));
        } finally {
            // Runs even when an assertion fails, so the server is up again afterwards.
            StandInServer.start();
        }
    }

    @Test
    public void failedNavigationAnswerKeepsTheCache() throws Exception {
        startMain();
        idleUntil(() -> NaviDao.findAll(RuntimeEnvironment.getApplication()).size() == 4);
        // This answer sends List as a string instead of an array; nav keeps what route returned
        // and is set back in finally.
        StandInServer.Route nav = server.route("/Nav.asmx/GetNavByAPPID", p -> "{\"List\":\"not a list\"}");
        try {
            startMain();
            idleFor(300);
            // After 300 ms the cache still holds four rows, so an answer that cannot be read
            // leaves the cache as it was.
            assertEquals(4, NaviDao.findAll(RuntimeEnvironment.getApplication()).size());
        } finally {
            server.route("/Nav.asmx/GetNavByAPPID", nav);
        }
    }

    @Test
    public void upgradeDialogAtStartOpensDownload() throws Exception {
        startMain();
        idleFor(300);
        Dialog none = ShadowDialog.getLatestDialog();
        // With the seed version no upgrade dialog appears; a ProgressDialog, or a dialog that is
        // not showing, is accepted as the latest one.
        assertTrue(none == null || !none.isShowing() || none instanceof android.app.ProgressDialog);

        // Raising the version row to 2.0, above the 1.0 that the start log reports, makes the next
        // start offer the upgrade.
        server.table("version").getJSONObject(0).put("version", "2.0");
        final MainActivity main = startMain();
        // The dialog follows the version answer, so the test waits for a dialog that has the
        // positive button.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.positive) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新版本已发布，修复了已知问题。",
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // The positive button opens the download link with ACTION_VIEW and closes the dialog.
        dialog.findViewById(R.id.positive).performClick();
        Intent view = started(main);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(StandInServer.BASE + "/download/app.apk", view.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAsksBeforeExitAndLogsTheExit() throws Exception {
        MainActivity main = startMain();
        // Back shows a confirm dialog with exit_format filled with the app name. Negative keeps
        // the activity open; positive finishes it and sends a log row with action 2.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.exit_format, string(R.string.app_name)),
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.negative).performClick();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertTrue(main.isFinishing());
        idleUntil(() -> logs("2").size() == 1);
    }

    @Test
    public void moreTabTakesEveryEntryPastTheFourth() throws Exception {
        // A fifth navigation row is copied from the first, with its own nav_id and name.
        JSONObject fifth = new JSONObject();
        fifth.putAll(server.table("nav").getJSONObject(0));
        fifth.put("nav_id", "105");
        fifth.put("nav_name", "关于我们");
        server.table("nav").add(fifth);
        MainActivity main = startMain();
        // Still five cells: the first four rows and 更多, which takes the rest.
        assertEquals(5, footer(main).getChildCount());
        footer(main).getChildAt(4).performClick();
        assertEquals(4, main.getTabHost().getCurrentTab());
        ArrayList<Navi> more = tabIntent(main, 4).getBundleExtra("bundle").getParcelableArrayList("moreNaviList");
        // Four entries: the fifth row, 关于我们, comes first, followed by the three local entries
        // starting with nav_member.
        assertEquals(4, more.size());
        assertEquals("关于我们", more.get(0).getNavName());
        assertEquals(string(R.string.nav_member), more.get(1).getNavName());
    }

    private static String signKey(Map<String, String> params) {
        // The signature is the value of the last query pair a GET would send.
        List<String[]> sent = RequestParamsUtils.getParams(params, HttpRequest.HttpMethod.GET).getQueryStringParams();
        return sent.get(sent.size() - 1)[1];
    }

    @Test
    public void requestSignatureIsDoubleMd5OfSortedPairs() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appID", "1001");
        assertEquals("51be6a3e263f1818ccde67664e04eaa7", signKey(params));
        params.clear();
        params.put("b", "2");
        // Trace of the rule: keys sorted by character code put B before a before b, and a null
        // value is written as null. Key and value are joined without separators into B0anullb2,
        // which is hashed with md5 twice.
        params.put("a", null);
        params.put("B", "0");
        assertEquals(StandInServer.md5(StandInServer.md5("B0anullb2")), signKey(params));
    }
}
