/*
 * Exercises the shopping cart screen on carts seeded with fillCart: checks and totals, edit mode
 * with its plus, minus and delete, the count limits, and settle with its login gate. Row views
 * come from ShopTest.row and taps from ShopTest.tap. count reads the stored cart, so tests can
 * tell a count shown on screen from one that has been saved. answer handles the confirmation
 * AlertDialogs that minus and delete raise.
 */
package cn.w.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import cn.w.common.iface.LoginListener;
import cn.w.common.model.Product;
import cn.w.common.model.ShopcartProduct;
import cn.w.product.ShopTest;
import cn.zaltero.caccd.R;
import cn.zaltero.caccd.activity.ContentActivity;

/** The cart (J34, J35, J37 with the login gate J36): rows, checks and totals, edit mode, settle. */
public class ShopCartTest extends ShopTest {

    private ContentActivity openCart(String... idCount) {
        fillCart(idCount);
        // Filled before opening, so the screen lists the seeded rows.
        return open("cn.w.shopcart.activity.ShopCartFragment", string(R.string.shop_cart), null);
    }

    private static View row(ContentActivity a, int position) {
        return row(list(a), position);
    }

    private static String total(ContentActivity a) {
        return ((TextView) a.findViewById(R.id.total_price)).getText().toString();
    }

    /**
     * Returns null when the product is not in the stored cart.
     */
    private static String count(String id) {
        for (ShopcartProduct p : cart()) {
            if (p.getId().equals(id)) return p.getShopNum();
        }
        return null;
    }

    /**
     * Asserts that the latest alert is showing with this message, presses the button and runs what
     * the press posted.
     */
    private static void answer(String message, int button) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals(message, shadowOf(d).getMessage().toString());
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // J34: rows show check, name, price, intro and count; checks and check-all give the total of price x count,
    // exact with decimal prices; a row opens the product detail
    @Test
    public void cartChecksAndExactTotals() throws Exception {
        // Products "1" x1 at 25.00, "2" x3 at 19.90 and "5" x2.
        ContentActivity a = openCart("1", "1", "2", "3", "5", "2");
        assertEquals("编辑", ((TextView) a.findViewById(R.id.head_right_one)).getText().toString());
        assertEquals("优品陶瓷马克杯\n¥19.90\n手工釉面陶瓷，容量350毫升\nx3\n", texts(row(a, 1)));
        tap(row(a, 1).findViewById(R.id.check));
        // Only row 1 is checked: 19.90 x 3 = 59.7, shown without the trailing zero.
        assertEquals("¥59.7", total(a));
        tap(a.findViewById(R.id.check_all));
        assertTrue(((CheckBox) row(a, 0).findViewById(R.id.check)).isChecked());
        // All rows: 25.00 + 59.70 + 2 x 33.30 = 151.3.
        assertEquals("¥151.3", total(a));
        tap(row(a, 0).findViewById(R.id.check));
        assertFalse(((CheckBox) a.findViewById(R.id.check_all)).isChecked());
        // Unchecking row 0 takes off 25.00, so 151.3 - 25.00 = 126.3, and check-all is cleared as
        // well.
        assertEquals("¥126.3", total(a));
        tap(row(a, 0).findViewById(R.id.check));
        // Checking every row again turns check-all back on.
        assertTrue(((CheckBox) a.findViewById(R.id.check_all)).isChecked());

        // The row body opens the detail; row 2 is product "5".
        tap(row(a, 2));
        Bundle b = bundle(started(a));
        assertEquals("cn.w.product.activity.ProductDetailFragment", b.getString("classPath"));
        assertEquals("5", ((Product) b.getSerializable("item")).getId());
    }

    // J35: edit mode: + and - change counts, - at 1 asks to remove the row, delete removes the checked rows after
    // confirming; complete saves the counts and recomputes the total
    @Test
    public void editCountsRemoveDeleteAndComplete() throws Exception {
        // Three products with one of each: "2", "3" and "4".
        ContentActivity a = openCart("2", "1", "3", "1", "4", "1");
        TextView edit = (TextView) a.findViewById(R.id.head_right_one);
        tap(edit);
        assertEquals("完成", edit.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.delete).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.settle_accounts).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.total_price).getVisibility());

        // Minus on a count of 1 asks before removing; yes removes product "3" from the list and
        // from the store.
        tap(row(a, 1).findViewById(R.id.sub));
        answer(string(R.string.delete_product_msg), DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, list(a).getCount());
        assertNull(count("3"));
        tap(row(a, 1).findViewById(R.id.check));
        tap(a.findViewById(R.id.delete));
        // Cancel keeps the checked row.
        answer(string(R.string.delete_all_checked_msg), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, list(a).getCount());
        tap(a.findViewById(R.id.delete));
        answer(string(R.string.delete_all_checked_msg), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list(a).getCount());
        assertNull(count("4"));

        tap(row(a, 0).findViewById(R.id.check));
        // Two pluses take product "2" from 1 to 3 on screen, while the store still holds "1" until
        // complete.
        tap(row(a, 0).findViewById(R.id.add));
        tap(row(a, 0).findViewById(R.id.add));
        assertEquals("3", ((EditText) row(a, 0).findViewById(R.id.edit_buyNum)).getText().toString());
        assertEquals("x3", ((TextView) row(a, 0).findViewById(R.id.buy_num)).getText().toString());
        assertEquals("1", count("2"));
        tap(edit);
        assertEquals("编辑", edit.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.settle_accounts).getVisibility());
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.add_and_sub_view).getVisibility());
        // Complete saves the 3, and the total becomes 19.90 x 3 = 59.7.
        assertEquals("3", count("2"));
        assertEquals("¥59.7", total(a));
    }

    // J35 limits: counts stay within 1..9999 (+ at 9999 says reach_max), - at 1 only asks (cancel keeps the row)
    @Test
    public void countLimits() throws Exception {
        // 9998 is one below the maximum of 9999.
        ContentActivity a = openCart("1", "9998", "2", "1");
        TextView edit = (TextView) a.findViewById(R.id.head_right_one);
        tap(edit);
        tap(row(a, 0).findViewById(R.id.add));
        assertEquals("x9999", ((TextView) row(a, 0).findViewById(R.id.buy_num)).getText().toString());
        // Another plus at 9999 toasts reach_max and leaves the count unchanged.
        tap(row(a, 0).findViewById(R.id.add));
        assertEquals(string(R.string.reach_max), lastToast());
        assertEquals("9999", ((EditText) row(a, 0).findViewById(R.id.edit_buyNum)).getText().toString());
        tap(row(a, 1).findViewById(R.id.sub));
        // Cancel keeps the row at 1 instead of removing it.
        answer(string(R.string.delete_product_msg), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1", ((EditText) row(a, 1).findViewById(R.id.edit_buyNum)).getText().toString());
        tap(edit);
        // Complete saved both limits just as they were shown.
        assertEquals("9999", count("1"));
        assertEquals("1", count("2"));
    }

    // J37 with J36: settle refuses an empty cart and a cart with nothing checked, then needs login; logged in (or after
    // the login) it opens the confirm-order screen with the checked rows
    @Test
    public void settleRefusesThenNeedsLoginThenConfirmsTheCheckedRows() throws Exception {
        // With an empty cart, settle toasts please_add_product_to_shopcart and starts nothing.
        ContentActivity empty = open("cn.w.shopcart.activity.ShopCartFragment", string(R.string.shop_cart), null);
        tap(empty.findViewById(R.id.settle_accounts));
        assertEquals(string(R.string.please_add_product_to_shopcart), lastToast());
        assertNull(started(empty));

        ContentActivity a = openCart("1", "1", "2", "3");
        tap(a.findViewById(R.id.settle_accounts));
        // The cart has rows, but none of them is checked.
        assertEquals(string(R.string.please_choose_one), lastToast());
        assertNull(started(a));

        tap(row(a, 1).findViewById(R.id.check));
        tap(a.findViewById(R.id.settle_accounts));
        // Row 1 (product "2" x3) is checked, but nobody is logged in, so the login screen is
        // started.
        assertEquals("cn.w.member.activity.LoginFragment", bundle(started(a)).getString("classPath"));
        logIn();
        // After logging in, this call on the cart screen leads it to start the confirm screen with
        // the checked rows.
        LoginListener.doActionWhitLoginIntercept(a);
        Bundle b = bundle(started(a));
        assertEquals("cn.w.shopcart.activity.ConfirmOrderFragment", b.getString("classPath"));
        assertEquals("确认订单", b.getString("titleName"));
        @SuppressWarnings("unchecked")
        List<ShopcartProduct> rows = (List<ShopcartProduct>) b.getSerializable("confirm_order_list");
        // Only the checked row is passed on: product "2" with count "3".
        assertEquals(1, rows.size());
        assertEquals("2", rows.get(0).getId());
        assertEquals("3", rows.get(0).getShopNum());

        // Once logged in, settle goes straight to the confirm screen.
        tap(a.findViewById(R.id.settle_accounts));
        assertEquals("cn.w.shopcart.activity.ConfirmOrderFragment", bundle(started(a)).getString("classPath"));
    }
}
