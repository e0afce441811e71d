/*
 * Drives the my-orders screens against member 1's orders on the server: the tabs and their paging,
 * paying from a row or the detail, and cancelling and deleting from the detail. The @Before resets
 * AliPay's test answer to unpaid, empties its recorded ORDERS and logs in, so each test starts
 * from the same payment state. orders() finds a tab's fragment by the tag the pager gives it and
 * waits for a row count; detail() opens a row after checking the status its bundle carries. Server
 * effects are read back through server.where.
 */
package cn.w.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.sdk.AliPay;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import cn.w.member.model.Order;
import cn.w.product.ShopTest;
import cn.zaltero.caccd.R;
import cn.zaltero.caccd.activity.ContentActivity;

/** J56–J60: my orders (tabs, paging), pay from a row or the detail, the detail, close and delete. */
public class OrderTest extends ShopTest {

    static final String MY_ORDERS = "cn.w.member.activity.MyOrderFragment";
    /** Member 1's newest order (unpaid): 7 x2 at 89.90 and 1 x1 at 25.00; and its newest paid one. */
    static final String NEWEST = "20261210201500001", PAID = "20261205173500001";

    @Before
    public void memberOneUnpaidPayment() {
        // With false, a payment answers with the cancel message these tests expect; with true,
        // with success.
        AliPay.answerPaidForTest(false);
        AliPay.ORDERS.clear();
        logIn();
    }

    /** The order list of a tab of my orders (0 all, 1 paid, 2 unpaid), once it shows n rows. */
    public static ListView orders(FragmentActivity a, int tab, int n) throws Exception {
        // The pager sits in a child fragment manager of the fragment in R.id.content and tags its
        // pages "android:switcher:" + pager id + ":" + position; for tab 1 that ends in ":1". The
        // page must already exist, or page is null.
        Fragment page = a.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab);
        ListView list = (ListView) page.getView().findViewById(R.id.order_list);
        // Waiting for contentLy too means a list still behind its loading view does not pass.
        idleUntil(() -> list.getCount() == n && page.getView().findViewById(R.id.contentLy).isShown());
        return list;
    }

    /** My orders, opened from the member centre's row. */
    private static ActivityController<ContentActivity> myOrders() {
        ContentActivity centre = open(MemberTestBase.CENTRE, string(R.string.nav_member), null);
        MemberTestBase.click(centre, R.id.user_order);
        return MemberTestBase.next(centre, MY_ORDERS);
    }

    /** Taps tab i of the tab bar and lets the pager settle (its scroll moves on when a frame is drawn). */
    private static void tab(ContentActivity a, int i) {
        // The tab views are the children of the indicator's first child; the i-th is tapped.
        tap(((ViewGroup) ((ViewGroup) a.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(i));
        MemberTestBase.advance(1000);
        View decor = a.getWindow().getDecorView();
        // After the clock moves a second, drawing the decor onto a bitmap of its size gives the
        // pager the frame its scroll waits for; the decor must have a size, or createBitmap
        // throws.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Taps a row of the list; the detail it opens, after checking the status it was given. */
    private static ContentActivity detail(ListView list, int position, int status) throws Exception {
        tap(row(list, position));
        // The list's context is its ContentActivity, whose started intent is read.
        Intent i = started((ContentActivity) list.getContext());
        assertEquals("cn.w.member.activity.OrderDetailFragment", bundle(i).getString("classPath"));
        // The default of -9 makes a missing orderStatus fail rather than pass as 0.
        assertEquals(status, bundle(i).getInt("orderStatus", -9));
        ContentActivity d = follow(i);
        // The header button turns enabled once the detail has loaded.
        idleUntil(() -> d.findViewById(R.id.head_right_one).isEnabled());
        return d;
    }

    private static TextView head(ContentActivity a) {
        return (TextView) a.findViewById(R.id.head_right_one);
    }

    /** The custom confirm dialog: checks its message, then presses positive or negative. */
    private static void confirm(int message, boolean ok) {
        // The latest Dialog of any kind; the confirm layout has message, positive and negative
        // ids.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(string(message), ((TextView) d.findViewById(R.id.message)).getText().toString());
        d.findViewById(ok ? R.id.positive : R.id.negative).performClick();
    }

    private JSONObject order(String num) {
        // Null when no row has that number, which is how deletion is checked.
        return server.where("orders", "OrderNum", num).isEmpty() ? null : server.where("orders", "OrderNum", num).get(0);
    }

    // J56 (M7): from the member centre; tabs all / paid / unpaid hold member 1's orders of that status, newest
    // first; pull up loads page 2, then says 加载到底了; back on the screen each tab starts again at page 1
    @Test
    public void myOrdersTabsPageAndReloadFromPageOne() throws Exception {
        // The controller is kept for returnTo at the end.
        ActivityController<ContentActivity> c = myOrders();
        ContentActivity a = c.get();
        assertEquals("我的订单", ((TextView) a.findViewById(R.id.head_title)).getText().toString());
        assertEquals("全部\n已付款\n未付款\n", texts(a.findViewById(R.id.indicator)));
        ListView all = orders(a, 0, 10);
        // 89.90 x 2 + 25.00 x 1 = 204.80, and the quantities 2 + 1 give 数量：3.
        assertEquals("订单号：" + NEWEST + "\n等待付款\n优品电热水壶\n1.7升大容量，自动断电\n¥89.90\n数量：2\n数量：3\n合计：\n"
                + "¥204.80\n立即支付\n", texts(row(all, 0)));
        // Page one has 10 rows and page two adds 3, making 13, with the oldest order last; a
        // further pull adds nothing and toasts the end.
        pull(all, true);
        idleUntil(() -> all.getCount() == 13);
        assertEquals("20261102091500001", ((Order) all.getItemAtPosition(12)).getOrderNo());
        pull(all, true);
        idleFor(200);
        assertEquals("加载到底了", lastToast());
        assertEquals(13, all.getCount());

        // Each tab holds five orders of its own status, 1 for paid and 0 for unpaid.
        ListView paid = orders(a, 1, 5), unpaid = orders(a, 2, 5);
        for (int i = 0; i < 5; i++) {
            assertEquals(1, ((Order) paid.getItemAtPosition(i)).getOrderStatus());
            assertEquals(0, ((Order) unpaid.getItemAtPosition(i)).getOrderStatus());
        }
        assertEquals(PAID, ((Order) paid.getItemAtPosition(0)).getOrderNo());
        MemberTestBase.returnTo(c);
        // After coming back, tab 0 shows 10 rows again, so paging restarted at page one.
        orders(a, 0, 10);
    }

    // J57: a row's pay button hands the server's pay info of that order to the payment stand-in, whose answer shows
    // (unpaid; paid when a test sets it) without opening the row; a paid order gets no pay info, the reason shows
    @Test
    public void payFromARow() throws Exception {
        ContentActivity a = open(MY_ORDERS, string(R.string.my_order), null);
        ListView all = orders(a, 0, 10);
        // The first pay on row 0 records NEWEST's pay info and shows the cancel answer; with paid
        // set, the second shows 操作成功.
        tap(row(all, 0).findViewById(R.id.order_pay));
        idleUntil(() -> "用户中途取消支付操作".equals(lastToast()));
        assertEquals(Arrays.asList("out_trade_no=" + NEWEST + "&total_fee=204.80"), AliPay.ORDERS);
        AliPay.answerPaidForTest(true);
        tap(row(all, 0).findViewById(R.id.order_pay));
        idleUntil(() -> "操作成功".equals(lastToast()));
        // Row 2 is paid, so the server gives no pay info and ORDERS stays at two entries;
        // started(a) is null because a pay button opens nothing.
        tap(row(all, 2).findViewById(R.id.order_pay));
        idleUntil(() -> "订单已支付".equals(lastToast()));
        assertEquals(2, AliPay.ORDERS.size());
        assertNull(started(a));
    }

    // J58, J60 (M16): a tap on an unpaid row opens its detail: address, lines, total, number, time; the header offers
    // cancel once loaded; confirming closes the order on the server and the header turns to delete
    @Test
    public void unpaidOrderDetailThenClose() throws Exception {
        // Row 0 of the all tab is NEWEST, which is unpaid, so its bundle carries status 0.
        ContentActivity d = detail(orders(open(MY_ORDERS, string(R.string.my_order), null), 0, 10), 0, 0);
        assertEquals("收货人：张三\n联系电话：13800138000\n收货地址：北京市东城区东长安街1号\n"
                + "优品电热水壶\n1.7升大容量，自动断电\n¥89.90\n数量：2\n优品不锈钢保温杯\n316不锈钢内胆，24小时保温保冷\n¥25.00\n数量：1\n"
                + "合计：\n¥204.80\n订单号：" + NEWEST + "\n下单时间：2026/12/10 20:15:00\n立即支付\n",
                texts(d.findViewById(R.id.contentLy)));
        assertEquals("取消订单", head(d).getText().toString());
        tap(head(d));
        confirm(R.string.order_cancel_msg, true);
        idleUntil(() -> "订单已取消".equals(lastToast()));
        // Cancelling sets StatusID to 2 on the server; the detail stays open and now offers
        // delete.
        assertEquals(2, order(NEWEST).getIntValue("StatusID"));
        assertEquals("删除订单", head(d).getText().toString());
        assertFalse(d.isFinishing());
    }

    // J58, J60 (M6): a paid order's detail offers delete at once; cancelling the dialog keeps it, confirming deletes
    // it on the server, the detail closes and the list, back on screen, no longer shows it
    @Test
    public void paidOrderDetailThenDelete() throws Exception {
        // screen() keeps the controller for returnTo; the paid tab is tapped first so its page
        // exists before orders() looks it up.
        ActivityController<ContentActivity> c = MemberTestBase.screen(MY_ORDERS, string(R.string.my_order), null);
        tab(c.get(), 1);
        ContentActivity d = detail(orders(c.get(), 1, 5), 0, 1);
        assertEquals("删除订单", head(d).getText().toString());
        tap(head(d));
        // Refusing leaves the row and the detail in place after 200 ms.
        confirm(R.string.order_delete_msg, false);
        idleFor(200);
        assertTrue(order(PAID) != null && !d.isFinishing());
        tap(head(d));
        // Confirming deletes the row and finishes the detail; back on the list the paid tab shows
        // 4 rows, none of them PAID.
        confirm(R.string.order_delete_msg, true);
        idleUntil(d::isFinishing);
        assertNull(order(PAID));
        MemberTestBase.returnTo(c);
        ListView paid = orders(c.get(), 1, 4);
        for (int i = 0; i < 4; i++) assertFalse(PAID.equals(((Order) paid.getItemAtPosition(i)).getOrderNo()));
    }

    // J59: pay in the detail hands that order's pay info to the payment stand-in, shows its answer and closes
    @Test
    public void payFromTheDetailThenItCloses() throws Exception {
        // The same bundle a list row would pass: the order number and unpaid status 0.
        Bundle b = new Bundle();
        b.putString("orderNo", NEWEST);
        b.putInt("orderStatus", 0);
        ContentActivity d = open("cn.w.member.activity.OrderDetailFragment", string(R.string.order_detail), b);
        idleUntil(() -> head(d).isEnabled());
        // Paying here records one entry for NEWEST at 204.80; the detail finishes after showing
        // the answer.
        MemberTestBase.click(d, R.id.order_pay);
        idleUntil(d::isFinishing);
        assertEquals("用户中途取消支付操作", lastToast());
        assertEquals(Arrays.asList("out_trade_no=" + NEWEST + "&total_fee=204.80"), AliPay.ORDERS);
    }
}
