/*
 * Tests the product search screen, reached from the product list's header button, with its search
 * box, results list (list_view1 inside refresh) and history list (ShopTest's list()). The results
 * and the history take turns: results show with refresh visible, and the history shows when the
 * word is cleared or nothing matches. Results page by pull-up, and a new word starts again at page
 * one. The server's Search route can be swapped for one test and is put back in a finally block.
 */
package cn.w.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

import cn.w.common.model.Product;
import cn.w.product.activity.ProductDetailFragment;
import cn.zaltero.caccd.R;
import cn.zaltero.caccd.activity.ContentActivity;
import standin.server.StandInServer;

/** Product search (J33): results with paging, history, no match, clear, cancel; mends M9 and M10. */
public class ProductSearchTest extends ShopTest {

    private ContentActivity search() throws Exception {
        ContentActivity products = openProducts();
        tap(products.findViewById(R.id.head_right_one));
        ContentActivity a = follow(started(products));
        // The search screen hides the shared header and shows its own search bar.
        assertEquals(View.GONE, a.findViewById(R.id.head_container).getVisibility());
        return a;
    }

    /**
     * Only sets the text; the caller then taps search or sends the IME action.
     */
    private static EditText type(ContentActivity a, String word) {
        EditText edit = (EditText) a.findViewById(R.id.edit);
        edit.setText(word);
        return edit;
    }

    private static ListView results(ContentActivity a) {
        return (ListView) a.findViewById(R.id.list_view1);
    }

    // J33 with M9: results page by pull-up; a new word (IME action) starts again at page 1; a result opens the detail
    @Test
    public void searchPagesAndANewWordStartsAtPageOne() throws Exception {
        final ContentActivity a = search();
        type(a, "优品");
        tap(a.findViewById(R.id.search));
        // 优品 matches 11 products: 10 on page one and 1 more after a pull; a further pull only
        // toasts last_page.
        idleUntil(() -> results(a).getCount() == 10);
        assertEquals(View.GONE, list(a).getVisibility());
        View refresh = a.findViewById(R.id.refresh);
        pull(results(a), true);
        idleUntil(() -> results(a).getCount() == 11);
        pull(results(a), true);
        idleFor(200);
        assertEquals(string(R.string.last_page), lastToast());

        // The IME search action on a new word gives 2 rows rather than 13, so paging began again;
        // refresh must also be visible.
        type(a, "保温").onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> results(a).getCount() == 2 && refresh.getVisibility() == View.VISIBLE);
        assertEquals("优品不锈钢保温杯", ((Product) results(a).getItemAtPosition(0)).getProductName());
        tap(row(results(a), 1));
        // The detail gets ProductDetailFragment as classPath and the Product as the serializable
        // "item"; row 1 has id 12.
        android.os.Bundle b = started(a).getBundleExtra("bundle");
        assertEquals(ProductDetailFragment.class.getName(), b.getString("classPath"));
        assertEquals("12", ((Product) b.getSerializable("item")).getId());
    }

    @Test
    public void searchReplyWithoutAPageCountShowsTheHistory() throws Exception {
        final ContentActivity a = search();
        // route returns the handler it replaces; here it is swapped for a reply with no page count
        // and restored in finally even if the wait fails.
        StandInServer.Route old = server.route("/Product.asmx/Search", p -> "{\"Des\":\"error\"}");
        try {
            type(a, "优品");
            tap(a.findViewById(R.id.search));
            // The history shows and the loading view is hidden, so the screen does not hang
            // waiting.
            idleUntil(() -> list(a).isShown() && !a.findViewById(R.id.loadingLy).isShown());
        } finally {
            server.route("/Product.asmx/Search", old);
        }
    }

    // J33 with M10: blank word, no match shows the history (most used first), a history word searches, clean, the
    // footer beside its button does nothing, clear history, cancel
    @Test
    public void searchHistoryNoMatchClearAndCancel() throws Exception {
        final ContentActivity a = search();
        tap(a.findViewById(R.id.search));
        // A blank word only toasts the hint and sends nothing.
        assertEquals(string(R.string.please_input_keyword), lastToast());
        type(a, "保温");
        tap(a.findViewById(R.id.search));
        idleUntil(() -> results(a).getCount() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.clean).getVisibility());
        // Clean empties the box, shows the history and hides the results.
        tap(a.findViewById(R.id.clean));
        assertEquals("", ((EditText) a.findViewById(R.id.edit)).getText().toString());
        assertEquals(View.VISIBLE, list(a).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.refresh).getVisibility());

        type(a, "没有这个");
        tap(a.findViewById(R.id.search));
        // No match shows the history: the two words plus the clear footer make 3 rows.
        idleUntil(() -> list(a).getVisibility() == View.VISIBLE && list(a).getCount() == 3);
        assertEquals(View.GONE, a.findViewById(R.id.refresh).getVisibility());
        // Row 1 is 保温; tapping it searches again, fills the box with the word and lists it first
        // next time, since it is then used most.
        tap(row(list(a), 1));
        idleUntil(() -> results(a).getCount() == 2 && a.findViewById(R.id.refresh).getVisibility() == View.VISIBLE);
        assertEquals("保温", ((EditText) a.findViewById(R.id.edit)).getText().toString());
        tap(a.findViewById(R.id.clean));
        assertEquals("保温\n没有这个\n清除搜索历史\n", texts(list(a)));

        View footer = row(list(a), 2);
        // A touch at (2, 2) on the footer, away from its button, leaves the history shown.
        touch(footer, 2, 2);
        assertEquals(View.VISIBLE, list(a).getVisibility());
        tap(footer.findViewById(R.id.clear_history));
        // After clearing, only the footer is left, so the count less one is 0 and no text remains.
        assertEquals(0, list(a).getAdapter().getCount() - 1);
        assertEquals("", texts(list(a)));

        tap(a.findViewById(R.id.cancel));
        assertTrue(a.isFinishing());
    }
}
