/*
 * Drives the product tab through Robolectric against StandInServer. Each test opens
 * ContentActivity with the tab intent from ShopTest, reads the list, taps rows and buttons with
 * real touch events, and follows each started intent into the next screen. Results are checked on
 * the views, on the bundle of the started intent, on the stored cart and on the server's seed
 * products. In these tests list row n holds the product with id n+1: row 2 carries id "3" and row
 * 4 shows product "5"'s page. Later steps of a test rely on the cart that earlier steps wrote, so
 * the steps must keep their order.
 */
package cn.w.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import cn.w.common.model.Product;
import cn.w.common.model.ShopcartProduct;
import cn.w.product.activity.ProductDetailFragment;
import cn.w.product.activity.ProductSearchFragment;
import cn.zaltero.caccd.R;
import cn.zaltero.caccd.activity.ContentActivity;
import standin.server.StandInServer;

/** Products tab (J27–J33 but search): list, add to cart, detail and its popup. */
public class ProductTest extends ShopTest {

    /** Opens the detail of list row `position` by tapping the row. */
    private static ContentActivity openDetail(Activity products, int position) {
        // Uses tap rather than performClick so the row's own touch and focus handling decides what
        // opens; started gives the intent that the tap launched, and follow opens it as a new
        // ContentActivity.
        tap(row(list(products), position));
        return follow(started(products));
    }

    // J27: one page without tab bar; header search and cart icons; the badge counts the cart and is refreshed on return
    @Test
    public void productTabHeaderAndCartBadge() throws Exception {
        // Built with a controller rather than open so the test can later drive the tab through
        // pause, stop and restart.
        ActivityController<ContentActivity> tab = Robolectric.buildActivity(ContentActivity.class,
                productTab()).setup();
        ContentActivity a = tab.get();
        // The first page holds ten products, and the checks below need it loaded.
        idleUntil(() -> list(a).getCount() == 10);
        assertEquals(View.GONE, a.findViewById(R.id.tab_linear).getVisibility());
        TextView badge = (TextView) a.findViewById(R.id.head_num);
        // The badge is hidden while the cart is empty.
        assertEquals(View.GONE, badge.getVisibility());
        // Row 1 is product "2", the mug that the cart check at the end looks for.
        ContentActivity detail = openDetail(a, 1);
        tap(detail.findViewById(R.id.head_right_two));
        // Coming back to the tab is played as a full stop and restart cycle; the badge is only
        // expected to show the one added product once the tab has resumed.
        tab.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        tap(a.findViewById(R.id.head_right_one));
        // Only the class named in the started bundle is checked; the search screen itself is not
        // opened.
        assertEquals(ProductSearchFragment.class.getName(), bundle(started(a)).getString("classPath"));
        tap(a.findViewById(R.id.head_right_two));
        ContentActivity cart = follow(started(a));
        assertEquals("购物车", ((TextView) cart.findViewById(R.id.head_title)).getText().toString());
        // The product added from the detail screen above must be listed in the cart.
        assertTrue(texts(cart.findViewById(R.id.list_view)).contains("优品陶瓷马克杯"));
    }

    // J28: rows show image, name, intro, price and comment count; pull up pages, pull down reloads; a row opens the detail
    @Test
    public void productListPagesAndOpensDetail() throws Exception {
        ContentActivity a = openProducts();
        final ListView list = list(a);
        View first = row(list, 0);
        // the comment count is the number of the product's comments on the server
        assertEquals("优品不锈钢保温杯\n316不锈钢内胆，24小时保温保冷\n¥25.00\n评论\n12\n加入购物车\n", texts(first));
        assertNotNull(((android.widget.ImageView) first.findViewById(R.id.image)).getDrawable());
        // pull(list, true) is the pull-up: the second page adds two rows, 10 + 2 = 12, so its last
        // product sits at position 11.
        pull(list, true);
        idleUntil(() -> list.getCount() == 12);
        assertEquals("保温饭盒", ((Product) list.getItemAtPosition(11)).getProductName());
        // A third page is requested, but the server has none, so the toast says last page and the
        // count stays at 12.
        pull(list, true);
        idleFor(200);
        assertEquals(string(R.string.last_page), lastToast());
        assertEquals(12, list.getCount());
        // Pull-down reloads from the first page, which leaves only its ten rows.
        pull(list, false);
        idleUntil(() -> list.getCount() == 10);

        tap(row(list, 2));
        Bundle b = bundle(started(a));
        assertEquals(ProductDetailFragment.class.getName(), b.getString("classPath"));
        assertEquals("商品详情", b.getString("titleName"));
        // Row 2 hands product id "3" to the detail in the "item" extra.
        assertEquals("3", ((Product) b.getSerializable("item")).getId());
    }

    // J29: add from a row: a new product enters with count 1, an existing one counts up; toast and badge follow
    @Test
    public void addToCartFromTheList() throws Exception {
        ContentActivity a = openProducts();
        ListView list = list(a);
        // The add button sits inside the row; tapping it through the window must add to the cart
        // without opening the detail.
        tap(row(list, 0).findViewById(R.id.add_shop_cart));
        assertEquals(string(R.string.add_success), lastToast());
        tap(row(list, 1).findViewById(R.id.add_shop_cart));
        tap(row(list, 0).findViewById(R.id.add_shop_cart));
        // The badge is the sum of the counts: product "1" twice plus product "2" once gives 3.
        assertEquals("3", ((TextView) a.findViewById(R.id.head_num)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.head_num).getVisibility());
        List<ShopcartProduct> cart = cart();
        assertEquals(2, cart.size());
        for (ShopcartProduct p : cart) {
            // Product "1" was added twice, so its count is "2"; product "2" was added once, so its
            // count is "1".
            assertEquals("1".equals(p.getId()) ? "2" : "1", p.getShopNum());
            // The stored price is the one from the server's product row.
            assertEquals(product(p.getId()).getString("price"), p.getPrice());
        }
    }

    // J30: the detail shows the product page; the header cart button adds it once, then says it is there
    @Test
    public void productDetailShowsPageAndAddsToCart() throws Exception {
        // Row 4 is product "5".
        ContentActivity a = openDetail(openProducts(), 4);
        assertEquals("商品详情", ((TextView) a.findViewById(R.id.head_title)).getText().toString());
        String url = shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(product("5").getString("url"), url);
        // The page is fetched from the server as well, so the test checks that the URL really
        // serves this product and not just that the URL matches.
        InputStream in = new URL(url).openStream();
        assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("优品玻璃保鲜盒"));
        in.close();

        assertEquals(View.VISIBLE, a.findViewById(R.id.head_right_two).getVisibility());
        tap(a.findViewById(R.id.head_right_two));
        assertEquals(string(R.string.add_success), lastToast());
        // A second add from the detail does not add again: it toasts had_dded and the stored count
        // stays at 1.
        tap(a.findViewById(R.id.head_right_two));
        assertEquals(string(R.string.had_dded), lastToast());
        assertEquals(1, cart().size());
        assertEquals("1", cart().get(0).getShopNum());
    }

    /**
     * A list reply that holds only Des, with no page data, must still end with the list present
     * and its content layout shown instead of failing.
     */
    @Test
    public void listReplyWithoutAPageCountShowsTheList() throws Exception {
        // The previous route is kept so that finally can put it back for the rest of the run.
        StandInServer.Route old = server.route("/Product.asmx/GetProductList", p -> "{\"Des\":\"error\"}");
        try {
            ContentActivity a = open(productTab());
            idleUntil(() -> list(a) != null && a.findViewById(R.id.contentLy).isShown());
        } finally {
            server.route("/Product.asmx/GetProductList", old);
        }
    }

    /**
     * The JavaScript interface named imagelistner stays on the web view while it follows a link to
     * a page of the same server, and is removed once it goes to another site.
     */
    @Test
    public void detailKeepsItsImageBridgeOnItsOwnSiteOnly() throws Exception {
        WebView web = (WebView) openDetail(openProducts(), 4).findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Product "6"'s page stands for a link within the server's own site.
        client.shouldOverrideUrlLoading(web, product("6").getString("url"));
        assertNotNull(shadowOf(web).getJavascriptInterface("imagelistner"));
        client.shouldOverrideUrlLoading(web, "http://example.com/");
        assertNull(shadowOf(web).getJavascriptInterface("imagelistner"));
    }

    /**
     * Opens the detail's header menu popup, checks that it is showing with the collect entry
     * hidden, and returns the entry with the given id.
     */
    private static View popup(Activity detail, int id) {
        detail.findViewById(R.id.head_right_one).performClick();
        // Robolectric keeps the latest popup window shown in the application, which is the one the
        // header button just opened.
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(w.isShowing());
        assertEquals(View.GONE, w.getContentView().findViewById(R.id.collect_linear).getVisibility());
        return w.getContentView().findViewById(id);
    }

    // J31 (J36): comments are behind the login; logged in they open with the rating, for this product
    @Test
    public void productCommentsNeedLogin() throws Exception {
        ContentActivity a = openDetail(openProducts(), 1);
        popup(a, R.id.comment).performClick();
        // Without a login, the comment entry starts the login screen; the null that follows shows
        // nothing else was started.
        assertEquals("cn.w.member.activity.LoginFragment", bundle(started(a)).getString("classPath"));
        assertNull(started(a));

        logIn();
        popup(a, R.id.comment).performClick();
        Bundle b = bundle(started(a));
        assertEquals("cn.w.comments.activity.CommentsFragment", b.getString("classPath"));
        assertEquals("评论列表", b.getString("titleName"));
        // Row 1 is product "2", so the comments are opened for content id "2", with comment type 1
        // and the rating shown.
        assertEquals("2", b.getString("contentID"));
        assertEquals(1, b.getInt("commentType"));
        assertTrue(b.getBoolean("isRatingShow"));
    }

    // J32: share hands name, intro, cover image and page link to the share dialog 
    @Test
    public void productShareHandsOverTheProduct() throws Exception {
        FragmentActivity a = openDetail(openProducts(), 0);
        popup(a, R.id.share).performClick();
        // The share dialog fragment is added after the click, so the looper must run before the
        // fragment manager can find it by its tag.
        idleFor(100);
        // The checks read the dialog's arguments, that is what the detail handed over, rather than
        // its views.
        Bundle b = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("sharefragment")).getArguments();
        assertEquals("优品不锈钢保温杯", b.getString("title"));
        assertEquals(product("1").getString("productIntro"), b.getString("text"));
        assertEquals(product("1").getString("coverImg"), b.getString("imageUrl"));
        assertEquals(product("1").getString("url"), b.getString("url"));
    }
}
