/*
 * Tests the article section and detail through the screens a user reaches. section opens the
 * article entry from the server's nav table; page and list find a tab's fragment by the pager's
 * fragment tag; detail taps the first row and opens the intent that tap started. Tests that change
 * a server reply swap a route and restore it in finally. Tests that stop the server start a new
 * one and store it back in the shared server field.
 */
package cn.w.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.client.HttpRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.w.article.activity.ArticleDetailFragment;
import cn.w.article.activity.ArticleFragment;
import cn.w.article.activity.ArticleListFragment;
import cn.w.article.activity.ArticleSearchFragment;
import cn.w.article.dao.ArticleDao;
import cn.w.article.request.ArticleRequest;
import cn.w.common.constants.HttpConstant;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.model.Article;
import cn.w.common.model.Navi;
import cn.w.common.utils.RequestParamsUtils;
import cn.zaltero.caccd.AppTest;
import cn.zaltero.caccd.R;
import cn.zaltero.caccd.activity.ContentActivity;
import standin.server.StandInServer;

/** Articles: the section's tabs and lists (J16, J17), the detail with its menu (J18-J21). */
public class ArticleTest extends AppTest {

    /**
     * The indicator has one text line per sub navigation. The header button is identified by the
     * resource its background came from, and tapping it starts the search fragment.
     */
    @Test
    public void sectionHasOneTabPerSubNavAndASearchButton() throws Exception {
        ContentActivity a = section();
        assertEquals("公司新闻\n行业动态\n", texts(a.findViewById(R.id.indicator)));
        ListView list = list(a, 0);
        idleUntil(() -> list.getCount() == 10);
        assertEquals("公司新品发布会在北京圆满举行", ((Article) list.getItemAtPosition(0)).getTitle());
        View search = a.findViewById(R.id.head_right_one);
        assertEquals(R.drawable.head_search_ico_selector, shadowOf(search.getBackground()).getCreatedFromResId());
        search.performClick();
        assertEquals(ArticleSearchFragment.class.getName(), started(a).getBundleExtra("bundle").getString("classPath"));
    }

    /**
     * Worked paging: page one has 10 rows and page two adds 3 for 13, so a third pull only toasts
     * the last-page text and the count stays 13. Pulling down reloads page one, and the count
     * returns to 10 rather than growing.
     */
    @Test
    public void listShowsRowsPagesUpAndReloadsDown() throws Exception {
        ContentActivity a = section();
        ListView list = list(a, 0);
        idleUntil(() -> list.getCount() == 10);
        idleFor(100);
        assertEquals("公司新品发布会在北京圆满举行\n12\n2025-11-28\n", texts(list.getChildAt(0)));
        pull(list, true);
        idleUntil(() -> list.getCount() == 13);
        assertEquals("公司成立十周年庆典", ((Article) list.getItemAtPosition(12)).getTitle());
        pull(list, true);
        assertEquals(string(R.string.last_page), lastToast());
        assertEquals(13, list.getCount());
        pull(list, false);
        idleUntil(() -> list.getCount() == 10);
    }

    /**
     * The first section run fills the cache. With the server stopped, a fresh section shows the 10
     * cached rows at once, before any wait, and then the error panel. After a restart, the retry
     * button brings back the content panel with 10 rows.
     */
    @Test
    public void cachedListShowsFirstAndWhenTheServerIsDown() throws Exception {
        ListView first = list(section(), 0);
        idleUntil(() -> first.getCount() == 10);
        StandInServer.stop();
        ContentActivity a = section();
        ListView list = list(a, 0);
        assertEquals(10, list.getCount());
        View page = page(a, 0).getView();
        idleUntil(() -> page.findViewById(R.id.errLy).isShown());
        server = StandInServer.start();
        page.findViewById(R.id.request_again).performClick();
        idleUntil(() -> page.findViewById(R.id.contentLy).isShown() && list.getCount() == 10);
    }

    /**
     * Seeds one cached article of type 201 and one of type 203. After page one of the first tab
     * loads, the 201 cache holds exactly the 10 server rows with id 1 first, so 901 is gone, while
     * 902 under 203 is untouched.
     */
    @Test
    public void firstPageReplacesTheCachedRowsOfItsTypeOnly() throws Exception {
        ArticleDao dao = new ArticleDao();
        dao.saveList(RuntimeEnvironment.getApplication(), Arrays.asList(article(901, "201"), article(902, "203")));
        ContentActivity a = section();
        ListView list = list(a, 0);
        idleUntil(() -> list.getCount() == 10 && ((Article) list.getItemAtPosition(0)).getId() == 1);
        List<Article> cached = dao.findList(a, "201", 100);
        assertEquals(10, cached.size());
        assertEquals(1, cached.get(0).getId());
        assertEquals(902, dao.findList(a, "203", 100).get(0).getId());
    }

    @Test
    public void detailShowsTheArticlePageAndItsMenu() throws Exception {
        ContentActivity detail = detail();
        WebView web = (WebView) detail.findViewById(R.id.webView);
        assertEquals(StandInServer.BASE + "/article/1.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(string(R.string.article_detail), texts(detail.findViewById(R.id.head_title)).trim());
        View menu = menu(detail);
        assertEquals("评论\n分享\n收藏\n", texts(menu));
    }

    /**
     * The second detail is a new activity, so its collected icon shows the favourite was kept
     * beyond the first screen; the tap there removes it and toasts the removal.
     */
    @Test
    public void favouriteTogglesAndStaysAcrossReopening() throws Exception {
        ContentActivity detail = detail();
        ImageView icon = (ImageView) menu(detail).findViewById(R.id.collect);
        idleUntil(() -> icon(icon) == R.drawable.foot_collection_ico);
        menu(detail).findViewById(R.id.collect_linear).performClick();
        idleUntil(() -> string(R.string.fav_add).equals(lastToast()));
        assertEquals(R.drawable.foot_collectioned_ico, icon(icon));

        ContentActivity again = detail();
        ImageView icon2 = (ImageView) menu(again).findViewById(R.id.collect);
        idleUntil(() -> icon(icon2) == R.drawable.foot_collectioned_ico);
        menu(again).findViewById(R.id.collect_linear).performClick();
        idleUntil(() -> string(R.string.fav_del).equals(lastToast()));
        assertEquals(R.drawable.foot_collection_ico, icon(icon2));
    }

    /**
     * Without a member, the comment item starts the login screen. After logIn, the same item
     * starts the comment list with article id "1", comment type 2 and no rating row.
     */
    @Test
    public void commentsAskForLoginUnlessLoggedIn() throws Exception {
        ContentActivity detail = detail();
        menu(detail).findViewById(R.id.comment).performClick();
        assertEquals("cn.w.member.activity.LoginFragment", started(detail).getBundleExtra("bundle").getString("classPath"));

        logIn();
        menu(detail).findViewById(R.id.comment).performClick();
        Bundle b = started(detail).getBundleExtra("bundle");
        assertEquals("cn.w.comments.activity.CommentsFragment", b.getString("classPath"));
        assertEquals(string(R.string.comment_list), b.getString("titleName"));
        assertEquals("1", b.getString("contentID"));
        assertEquals(2, b.getInt("commentType"));
        assertFalse(b.getBoolean("isRatingShow"));
    }

    /**
     * The share dialog is found by its fragment tag after a short idle, and its arguments carry
     * the first article's title and page URL.
     */
    @Test
    public void shareHandsTheTitleAndLinkToTheShareDialog() throws Exception {
        ContentActivity detail = detail();
        menu(detail).findViewById(R.id.share).performClick();
        idleFor(100);
        Fragment dialog = detail.getSupportFragmentManager().findFragmentByTag("sharefragment");
        assertEquals("公司新品发布会在北京圆满举行", dialog.getArguments().getString("title"));
        assertEquals(StandInServer.BASE + "/article/1.html", dialog.getArguments().getString("url"));
    }

    /**
     * A list reply with no page count still ends with the content panel shown.
     */
    @Test
    public void listReplyWithoutAPageCountShowsTheList() throws Exception {
        StandInServer.Route old = server.route("/SingleInfo.asmx/GetSingleList", p -> "{\"Des\":\"error\"}");
        try {
            View page = page(section(), 0).getView();
            idleUntil(() -> page.findViewById(R.id.contentLy).isShown());
        } finally {
            server.route("/SingleInfo.asmx/GetSingleList", old);
        }
    }

    /**
     * Calls ArticleRequest.list directly with a counting callback while the route answers with
     * text that is not JSON. The wait stops at the first onSuccess, and the extra 200 ms gives any
     * second delivery time to arrive, so the count must still be exactly 1. The counter is a
     * one-element array because the anonymous callback can only capture effectively final locals.
     */
    @Test
    public void listReplyThatIsNotJsonReachesTheCallerOnce() throws Exception {
        ContentActivity a = section();
        idleUntil(() -> list(a, 0).getCount() == 10);
        StandInServer.Route old = server.route("/SingleInfo.asmx/GetSingleList", p -> "not json");
        try {
            int[] calls = new int[1];
            Map<String, String> m = new HashMap<String, String>();
            m.put("infoType", "201");
            new ArticleRequest().list((ArticleListFragment) page(a, 0), HttpConstant.DOMAIN_URL + "/SingleInfo.asmx/GetSingleList",
                    RequestParamsUtils.getParams(m, HttpRequest.HttpMethod.GET), new WRequestCallBack<List<Article>>() {
                        public void onSuccess(List<Article> list) {
                            calls[0]++;
                        }

                        public void onFailure() {
                        }
                    });
            idleUntil(() -> calls[0] > 0);
            idleFor(200);
            assertEquals(1, calls[0]);
        } finally {
            server.route("/SingleInfo.asmx/GetSingleList", old);
        }
    }

    // ---- helpers (pull is also used by the search and comments tests)

    /** The article section as MainActivity.intent2Navi opens it for the server's M_ARTICLE entry. */
    private ContentActivity section() {
        // Entry 1 of the nav table is parsed as a Navi. Its id, type and sub navigation list are
        // copied into the bundle, and the back button is hidden.
        Navi nav = JSON.parseObject(server.table("nav").getJSONObject(1).toJSONString(), Navi.class);
        Bundle b = new Bundle();
        b.putString("nav_id", nav.getNavId());
        b.putString("Is_Type", nav.getIsType());
        b.putParcelableArrayList("subNaviList", new ArrayList<Navi>(nav.getSubNaviList()));
        b.putBoolean("isHideBack", true);
        return open(ArticleFragment.class.getName(), nav.getNavName(), b);
    }

    /**
     * FragmentPagerAdapter tags each page with "android:switcher:" plus the pager id and the
     * position, so the page is looked up in the section fragment's child manager. A page the pager
     * has not created yet gives null.
     */
    private static Fragment page(ContentActivity a, int position) {
        Fragment section = a.getSupportFragmentManager().findFragmentById(R.id.content);
        return section.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    private static ListView list(ContentActivity a, int position) {
        return (ListView) page(a, position).getView().findViewById(R.id.list_view);
    }

    /** The first article's detail, opened by a tap on its row in the first tab. */
    private ContentActivity detail() throws Exception {
        // Checks that the tap's intent targets the detail fragment before opening it; the 100 ms
        // idle lets work posted during the detail's setup run.
        ContentActivity a = section();
        ListView list = list(a, 0);
        idleUntil(() -> list.getCount() == 10);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = started(a);
        assertEquals(ArticleDetailFragment.class.getName(), intent.getBundleExtra("bundle").getString("classPath"));
        ContentActivity detail = open(intent);
        idleFor(100);
        return detail;
    }

    /** Opens the header more-menu; its content view. */
    private static View menu(ContentActivity detail) {
        // Each call taps the header button again and returns the content of the most recently
        // created popup, after checking that it is showing.
        detail.findViewById(R.id.head_right_one).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static int icon(ImageView v) {
        // Returns the resource id the image's drawable was created from, or 0 when there is no
        // drawable, so tests can compare it with R.drawable ids.
        return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static Article article(int id, String type) {
        // Builds a cached row with only the id, the type, a title of 旧文章 plus the id, and a fixed
        // update date; all other fields keep their defaults.
        Article a = new Article();
        a.setId(id);
        a.setInfo_type_id(type);
        a.setTitle("旧文章" + id);
        a.setUpdate_date("2030/01/01 00:00:00");
        return a;
    }
}
