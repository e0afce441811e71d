/*
 * Exercises the favourites screen end to end. Favourites go into the local FavoriteDao store,
 * either by tapping collect on the article detail or directly through store, seed and save.
 * screen() then opens FavoritesFragment in a ContentActivity whose view pager holds videos (0),
 * images (1) and articles (2). Tests tap a tab, wait for its list or grid to fill, and drive edit
 * mode, the row checkboxes, the delete bar and its confirm dialog. What the adapter shows is
 * compared with count() on the store, and paging, reload on resume and recreation of the product
 * list are covered as well.
 */
package cn.w.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import cn.w.common.dao.FavoriteDao;
import cn.w.common.model.Article;
import cn.w.common.model.fav.FavArticle;
import cn.w.common.model.fav.FavImg;
import cn.w.common.model.fav.FavVideo;
import cn.zaltero.caccd.AppTest;
import cn.zaltero.caccd.R;
import cn.zaltero.caccd.activity.ContentActivity;

/** Favourites (J61-J65): the tabs, the article tab's rows and paging, opening a favourite, edit and delete. */
public class FavoritesTest extends AppTest {

    /**
     * Class paths that ContentActivity receives under the classPath key of its "bundle" extra.
     */
    static final String FAVORITES = "cn.w.favorites.activity.FavoritesFragment";
    static final String DETAIL = "cn.w.article.activity.ArticleDetailFragment";

    @Test
    public void favouritesShowTheArticleCollectedInItsDetailAndEmptyVideoAndPhotoTabs() throws Exception {
        Bundle b = new Bundle();
        // The detail opens on the server's first article, passed as a Serializable under
        // item_article.
        b.putSerializable("item_article", article(0));
        ContentActivity detail = open(DETAIL, string(R.string.article_detail), b);
        idleFor(100);
        collect(detail);
        // The fav_add toast is the sign that the article went into the store.
        idleUntil(() -> string(R.string.fav_add).equals(lastToast()));

        ContentActivity centre = open("cn.w.member.activity.MemberFragment", string(R.string.nav_member), null);
        centre.findViewById(R.id.member_my_favorite).performClick();
        // The member centre's favourites row must start ContentActivity with FAVORITES as
        // classPath; the test then opens that same intent.
        Intent intent = started(centre);
        assertEquals(FAVORITES, intent.getBundleExtra("bundle").getString("classPath"));
        ContentActivity a = open(intent);
        assertEquals("我的收藏", texts(a.findViewById(R.id.head_title)).trim());
        // Tab labels come out in pager order: videos, images, articles.
        assertEquals("视频\n图片\n文章\n", texts(a.findViewById(R.id.indicator)));
        TextView edit = (TextView) a.findViewById(R.id.head_right_one);
        assertEquals("编辑", edit.getText().toString());
        // Nothing is stored for videos or images, so pages 0 and 1 each show their empty view and
        // hide their grid.
        for (int tab = 0; tab < 2; tab++) {
            View page = page(a, tab).getView();
            idleUntil(() -> page.findViewById(android.R.id.empty).isShown());
            assertFalse(page.findViewById(R.id.gridview).isShown());
        }
        edit.performClick(); // the video tab has nothing to edit
        assertEquals("编辑", edit.getText().toString());
        // No delete bar appears on the empty video page either.
        assertFalse(page(a, 0).getView().findViewById(R.id.delete_bar).isShown());

        ListView list = articles(a);
        // Both the adapter count and the drawn child count must reach 1, so the row is actually
        // laid out before its texts are read.
        idleUntil(() -> list.getCount() == 1 && list.getChildCount() == 1);
        // The row's texts are title, author and date, one per line.
        assertEquals("公司新品发布会在北京圆满举行\n新闻中心\n2025-11-28\n", texts(list.getChildAt(0)));
    }

    @Test
    public void aTappedFavouriteOpensItsDetailAndUnfavouritingThereDropsItsRow() throws Exception {
        // Row 0 must be article(0): its detail bundle carries id 1 and, once it is unfavourited,
        // only article(1) is left.
        store(article(0), article(1));
        ActivityController<ContentActivity> c = screen();
        ListView list = articles(c.get());
        idleUntil(() -> list.getChildCount() == 2);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = started(c.get());
        Bundle b = intent.getBundleExtra("bundle");
        assertEquals(DETAIL, b.getString("classPath"));
        assertEquals(1, ((Article) b.getSerializable("item_article")).getId());

        ContentActivity detail = open(intent);
        idleFor(100);
        collect(detail);
        // Collecting an article that is already stored removes it, which the fav_del toast
        // confirms instead of fav_add.
        idleUntil(() -> string(R.string.fav_del).equals(lastToast()));
        // Pause and resume of the same instance make the list reload from the store, which drops
        // the removed row.
        c.pause().resume();
        idleUntil(() -> list.getCount() == 1);
        assertEquals(article(1).getTitle(), ((FavArticle) list.getItemAtPosition(0)).getTitle());
    }

    @Test
    public void pullingUpAddsTheNextTenRowsUntilTheLastPage() throws Exception {
        // 25 rows give pages of 10, 10 and 5.
        seed(25);
        ActivityController<ContentActivity> c = screen();
        ListView list = articles(c.get());
        idleUntil(() -> list.getCount() == 10);
        pull(list, true);
        idleUntil(() -> list.getCount() == 20);
        // Rows keep store order, ids 1 to 20 at positions 0 to 19, so the second page is appended
        // after row 9 and neither repeated nor merged in.
        for (int i = 0; i < 20; i++) {
            assertEquals(i + 1, ((FavArticle) list.getItemAtPosition(i)).getId()); // page 2 starts at row 10 (M8)
        }
        pull(list, true);
        idleUntil(() -> list.getCount() == 25);
        // The third pull adds the last 5, so position 24 holds id 25.
        assertEquals(25, ((FavArticle) list.getItemAtPosition(24)).getId());
        pull(list, true);
        // A pull on the last page loads nothing and only shows the end-of-list toast.
        assertEquals("加载到底了", lastToast());
        c.pause().resume(); // reloads every page shown
        // The count is 25 again with id 25 at row 24, so the reload brings back all three pages,
        // not just the first; id() gives -1 meanwhile, which keeps the check false instead of
        // throwing.
        idleUntil(() -> id(list, 24) == 25 && list.getCount() == 25);
    }

    @Test
    public void deleteNeedsACheckedRowAndAConfirmation() throws Exception {
        // Twelve rows: the first page shows ids 1 to 10, and 11 and 12 stay on page two.
        seed(12);
        ContentActivity a = screen().get();
        ListView list = articles(a);
        idleUntil(() -> list.getCount() == 10);
        View page = page(a, 2).getView();
        edit(a, list);
        // In edit mode the header button turns to cancel, and each row checkbox shows but takes no
        // focus, so taps on the row still reach the list.
        assertEquals("取消", ((TextView) a.findViewById(R.id.head_right_one)).getText().toString());
        CheckBox box = (CheckBox) list.getChildAt(0).findViewById(R.id.checkbox);
        assertTrue(box.isShown());
        assertFalse(box.isFocusable());

        // Delete with nothing checked only toasts; no confirm dialog is created.
        page.findViewById(R.id.delete).performClick();
        assertEquals("请选择要删除的收藏记录！", lastToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Checks rows 0 and 1, ids 1 and 2.
        box.performClick();
        ((CheckBox) list.getChildAt(1).findViewById(R.id.checkbox)).performClick();
        page.findViewById(R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要删除吗？", shadowOf(dialog).getMessage().toString());
        // Cancel keeps all 12 in the store.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleFor(200);
        assertEquals(12, count());

        // Both rows are still checked, so confirming deletes ids 1 and 2: 12 - 2 = 10 remain, row
        // 0 becomes id 3, and the reloaded first page holds ids 3 to 12.
        page.findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "删除成功！".equals(lastToast()) && id(list, 0) == 3 && list.getCount() == 10);
        assertEquals(10, count());
        // Edit mode outlasts a delete that leaves rows behind.
        assertTrue(page.findViewById(R.id.delete_bar).isShown());

        // select all, un-check one row, delete: the row left shows unchecked and can be deleted
        ((CheckBox) page.findViewById(R.id.delete_bar).findViewById(R.id.checkbox)).performClick();
        // Select-all checks ids 3 to 12; unchecking row 0 leaves nine checked, so the delete keeps
        // only id 3.
        idleFor(100);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox)).performClick();
        confirmDelete(page);
        idleUntil(() -> list.getCount() == 1 && id(list, 0) == 3);
        CheckBox left = (CheckBox) list.getChildAt(0).findViewById(R.id.checkbox);
        // The surviving row must not inherit a checked state from before the reload.
        assertFalse(left.isChecked());
        left.performClick();
        confirmDelete(page);
        idleUntil(() -> list.getCount() == 0 && count() == 0);
    }

    @Test
    public void selectionSurvivesScrollingAndSelectAllTakesUndrawnRowsThenEmptyingEndsEditMode() throws Exception {
        // Ten rows but fewer drawn at once, as the check after edit() requires, so some rows only
        // get views after scrolling.
        seed(10);
        ContentActivity a = screen().get();
        ListView list = articles(a);
        idleUntil(() -> list.getCount() == 10);
        View page = page(a, 2).getView();
        edit(a, list);
        assertTrue(list.getChildCount() < 10);

        ((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox)).performClick();
        list.setSelection(9); // row 1's view is recycled for a later row (M17)
        idleFor(100);
        // Back at the top, row 0 must still be checked and row 1 unchecked: the check belongs to
        // the item, not to the recycled view.
        list.setSelection(0);
        idleFor(100);
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(1).findViewById(R.id.checkbox)).isChecked());
        confirmDelete(page);
        idleUntil(() -> list.getCount() == 9);
        // Only id 1 was checked, so id 2 now leads the nine left.
        assertEquals(2, ((FavArticle) list.getItemAtPosition(0)).getId());

        CheckBox all = (CheckBox) page.findViewById(R.id.delete_bar).findViewById(R.id.checkbox);
        // The select-all box relabels itself to cancel_check_all and must also cover rows never
        // drawn.
        all.performClick();
        assertEquals(string(R.string.cancel_check_all), all.getText().toString());
        confirmDelete(page);
        idleUntil(() -> list.getCount() == 0 && !page.findViewById(R.id.delete_bar).isShown()); // the reload is back
        assertEquals(0, count());
        assertFalse(page.findViewById(R.id.delete_bar).isShown());
        // With the list empty, edit mode ends: the bar hides, the empty view shows and the header
        // is back to the edit label.
        assertTrue(page.findViewById(android.R.id.empty).isShown());
        assertEquals("编辑", ((TextView) a.findViewById(R.id.head_right_one)).getText().toString());
    }

    @Test
    public void imageSelectionSurvivesScrollingAndSelectAllTakesUndrawnImages() throws Exception {
        // Tab 1 holds images, stored as FavImg rows keyed img1 to img10.
        gridSelection(1, FavImg.class, images(10));
    }

    @Test
    public void videoSelectionSurvivesScrollingAndSelectAllTakesUndrawnVideos() throws Exception {
        // Tab 0 holds videos, stored as FavVideo rows with ids 1 to 10.
        gridSelection(0, FavVideo.class, videos(10));
    }

    @Test
    public void aTapWhileArticlesAreDeletedFindsTheListInStep() throws Exception {
        seed(12);
        ContentActivity a = screen().get();
        ListView list = articles(a);
        idleUntil(() -> list.getCount() == 10);
        edit(a, list);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox)).performClick();
        // Held background steps; each run() below executes one of them on the test's own thread.
        List<Runnable> work = new ArrayList<Runnable>();
        ShadowPausedAsyncTask.overrideExecutor(work::add); // background steps run when the test says, as on a slow disk
        // Confirming queues the delete; idling runs the main-thread part while the background
        // steps wait in work.
        confirmDelete(page(a, 2).getView());
        shadowOf(Looper.getMainLooper()).idle();
        work.remove(0).run(); // the delete
        View row = list.getChildAt(1); // tapped beside its checkbox before the reload is back
        long t = SystemClock.uptimeMillis();
        // Down and up 10 px in from the row's right edge and 5 px above its bottom, 50 ms apart,
        // while the list may still show the rows from before the delete.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getRight() - 10, row.getBottom() - 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, row.getRight() - 10, row.getBottom() - 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        work.remove(0).run(); // the reload
        // One delete from 12 leaves 11 in the store and a full first page of 10, so the tap during
        // the gap deleted nothing more.
        idleUntil(() -> list.getCount() == 10 && count() == 11);
    }

    @Test
    public void productFavouritesKeepTheirTenRowsWhenTheViewIsRecreated() throws Exception {
        // The product favourites list must hold 10 rows straight after recreateView, with no wait
        // in between.
        ContentActivity a = open("cn.w.favorites.activity.FavoriteProListFragment", "商品收藏", null);
        recreateView(a);
        ListView list = (ListView) a.findViewById(R.id.fav_listview);
        assertEquals(10, list.getCount());
    }

    // ---- helpers

    /** Checks the first cell, scrolls it out and back, deletes it; then select-all deletes the cells never drawn too. */
    private void gridSelection(int tab, Class<?> type, Object[] rows) throws Exception {
        // Rows go straight into the store, bypassing the collect path.
        save(rows);
        ContentActivity a = screen().get();
        AbsListView grid = cells(a, tab);
        idleUntil(() -> grid.getCount() == 10);
        View page = page(a, tab).getView();
        edit(a, grid);
        // Fewer cells drawn than stored, so the scroll below recycles views and select-all has
        // undrawn cells to cover.
        assertTrue(grid.getChildCount() < 10);
        ((CheckBox) grid.getChildAt(0).findViewById(R.id.checkbox)).performClick();
        grid.setSelection(9);
        idleFor(100);
        grid.setSelection(0);
        idleFor(100);
        assertTrue(((CheckBox) grid.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) grid.getChildAt(1).findViewById(R.id.checkbox)).isChecked());
        confirmDelete(page);
        // count(type) must fall with the grid, so the delete reached the store and not just the
        // adapter.
        idleUntil(() -> grid.getCount() == 9 && count(type) == 9);
        // The delete bar's checkbox is select-all; confirming then removes all nine, drawn or not.
        page.findViewById(R.id.delete_bar).findViewById(R.id.checkbox).performClick();
        confirmDelete(page);
        idleUntil(() -> grid.getCount() == 0);
        assertEquals(0, count(type));
    }

    /** The favourites screen as the More grid opens it, with its controller to come back to it. */
    private static ActivityController<ContentActivity> screen() {
        // Builds the intent as a "bundle" extra with classPath and titleName. Robolectric's
        // setup() then creates, starts and resumes the activity, and the looper is drained so
        // posted work finishes before return. Keeping the controller lets tests pause and resume
        // the same instance.
        Bundle b = new Bundle();
        b.putString("classPath", FAVORITES);
        b.putString("titleName", "我的收藏");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("bundle", b);
        ActivityController<ContentActivity> c = Robolectric.buildActivity(ContentActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static Fragment page(ContentActivity a, int position) {
        // The tag is the name FragmentPagerAdapter gives its pages, android:switcher:<pager
        // id>:<position>, looked up in the hosted fragment's child manager. A page that has not
        // been created yet gives null.
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.content);
        return f.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    /** Taps the article tab; its list. */
    private static ListView articles(ContentActivity a) {
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(2).performClick();
        // The indicator's first child holds one tab view per page, and child 2 is the article tab.
        // Idling lets the pager switch before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) page(a, 2).getView().findViewById(R.id.fav_listview);
    }

    /** Taps tab 0 (videos), 1 (images) or 2 (articles); its grid or list. */
    private static AbsListView cells(ContentActivity a, int tab) {
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the article page uses fav_listview; the video and image pages use gridview.
        return (AbsListView) page(a, tab).getView().findViewById(tab == 2 ? R.id.fav_listview : R.id.gridview);
    }

    /** Taps the header's edit button; the delete bar and the row checkboxes show. */
    private static void edit(ContentActivity a, AbsListView list) throws Exception {
        a.findViewById(R.id.head_right_one).performClick();
        // Needs at least one drawn row, since getChildAt(0) is null on an empty list.
        idleUntil(() -> list.getChildAt(0).findViewById(R.id.checkbox).isShown());
    }

    private static void confirmDelete(View page) throws Exception {
        // Always presses the positive button of the latest alert dialog, so the delete tap must
        // have created its dialog by the time the click returns.
        page.findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Taps collect in the article detail's header menu. */
    private static void collect(ContentActivity detail) {
        detail.findViewById(R.id.head_right_one).performClick();
        // The application's latest popup window is taken to be the detail's header menu.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.collect_linear).performClick();
    }

    private Article article(int i) {
        // A JSON round trip turns the server table's i-th row into an Article.
        return JSON.parseObject(server.table("articles").getJSONObject(i).toJSONString(), Article.class);
    }

    /** Stores favourites as the detail's collect button does. */
    private static void store(Article... articles) {
        FavoriteDao<FavArticle> dao = new FavoriteDao<FavArticle>(RuntimeEnvironment.getApplication());
        for (Article article : articles) {
            // Each Article becomes a FavArticle keyed by its id as a string.
            FavArticle fav = FavArticle.getFavArticle(article);
            dao.addOrDeleteById(fav, String.valueOf(fav.getId()));
        }
    }

    private static void seed(int n) {
        // Ids run 1 to n with titles numbered to match; author and date are the same for all, so
        // only id and title tell rows apart.
        Article[] articles = new Article[n];
        for (int i = 0; i < n; i++) {
            articles[i] = new Article();
            articles[i].setId(i + 1);
            articles[i].setTitle("收藏" + (i + 1));
            articles[i].setCreateUser("新闻中心");
            articles[i].setReleaseDate("2025/11/28 10:07:00");
        }
        store(articles);
    }

    private static FavImg[] images(int n) {
        FavImg[] images = new FavImg[n];
        for (int i = 0; i < n; i++) {
            images[i] = new FavImg();
            images[i].setGuidKey("img" + (i + 1));
        }
        return images;
    }

    private static FavVideo[] videos(int n) {
        FavVideo[] videos = new FavVideo[n];
        for (int i = 0; i < n; i++) {
            videos[i] = new FavVideo();
            videos[i].setId(i + 1);
            videos[i].setTitle("视频" + (i + 1));
        }
        return videos;
    }

    private static void save(Object[] rows) throws Exception {
        // Writes through the dao's db field with saveAll, so any favourite type can be stored in
        // one call.
        new FavoriteDao<Object>(RuntimeEnvironment.getApplication()).db.saveAll(java.util.Arrays.asList(rows));
    }

    /** The id of the adapter's row i, or -1. */
    private static int id(ListView list, int i) {
        FavArticle fav = (FavArticle) list.getItemAtPosition(i);
        // -1 when the list yields no item, for example before an adapter is set, so polling
        // conditions stay false instead of failing.
        return fav == null ? -1 : fav.getId();
    }

    private static int count() {
        // Counts only stored articles; images and videos need count(type).
        return count(FavArticle.class);
    }

    private static int count(Class<?> type) {
        return new FavoriteDao<Object>(RuntimeEnvironment.getApplication()).count(type);
    }
}
