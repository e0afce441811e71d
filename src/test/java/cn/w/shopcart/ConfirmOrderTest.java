/*
 * Walks the order flow from a seeded, fully checked cart through the confirm screen to the server
 * and to AliPay. confirm() fills the cart, opens the cart screen, checks every row, settles and
 * opens the confirm screen that settle started. Tests that need a default address set
 * MemberConstant.mDeliveryAdd before calling it. Orders are looked up on the server by MemberID
 * "1", which setUp stores as memberId, and AliPay.ORDERS collects the order info the app hands
 * over for payment.
 */
package cn.w.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.sdk.AliPay;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.w.common.constants.MemberConstant;
import cn.w.common.model.DeliveryAdd;
import cn.w.common.utils.ShareHelper;
import cn.w.member.OrderTest;
import cn.w.member.model.Order;
import cn.w.product.ShopTest;
import cn.zaltero.caccd.R;
import cn.zaltero.caccd.activity.ContentActivity;
import standin.server.StandInServer;

/** J38, J39 with J55: confirm the checked cart rows, pick an address, place the order and pay (payment stand-in). */
public class ConfirmOrderTest extends ShopTest {

    /**
     * The address box text for the first seed address, one labelled line each for recipient, phone
     * and address.
     */
    private static final String ADDRESS = "收货人：张三\n联系电话：13800138000\n收货地址：北京市东城区东长安街1号\n";

    @Before
    public void memberOneUnpaidPayment() {
        // AliPay answers unpaid, so paying ends with the cancel message and no paid order.
        AliPay.answerPaidForTest(false);
        // Cleared so that each test sees only the order info it caused itself.
        AliPay.ORDERS.clear();
        logIn();
        // orders() filters the server's orders by this member id.
        ShareHelper.editor(RuntimeEnvironment.getApplication()).putString("memberId", "1").commit();
    }

    /** The cart with these rows, all checked, settled: the confirm screen it opens. */
    private ContentActivity confirm(String... idCount) {
        fillCart(idCount);
        ContentActivity cart = open("cn.w.shopcart.activity.ShopCartFragment", string(R.string.shop_cart), null);
        // Check all makes every seeded row part of the order.
        tap(cart.findViewById(R.id.check_all));
        tap(cart.findViewById(R.id.settle_accounts));
        return follow(started(cart));
    }

    /** The member's default address as a third-party login or the address list leaves it. */
    private void defaultAddress() {
        // A static field shared by the screens; the first seed address is copied into it through
        // JSON.
        MemberConstant.mDeliveryAdd = JSON.parseObject(server.table("addresses").getJSONObject(0).toJSONString(),
                DeliveryAdd.class);
    }

    private List<JSONObject> orders() {
        return server.where("orders", "MemberID", "1");
    }

    private static String text(ContentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // J38: the default address, the checked rows, the count and both totals (exact with decimal prices)
    @Test
    public void confirmShowsTheItemsTotalsAndTheDefaultAddress() {
        defaultAddress();
        // 3 mugs at 19.90 and 2 pairs of chopsticks at 9.99: 59.70 + 19.98 = 79.68 for 5 items,
        // with no discount.
        ContentActivity a = confirm("2", "3", "9", "2");
        assertEquals("确认订单", text(a, R.id.head_title));
        assertEquals(ADDRESS, texts(a.findViewById(R.id.address_list)));
        ListView items = (ListView) a.findViewById(R.id.list_view);
        assertEquals(2, items.getCount());
        assertEquals("优品陶瓷马克杯\n¥19.90\n手工釉面陶瓷，容量350毫升\nx3\n", texts(items.getChildAt(0)));
        assertEquals("优品木质筷子\n¥9.99\n天然鸡翅木，无漆无蜡\nx2\n", texts(items.getChildAt(1)));
        assertEquals("共5件商品", text(a, R.id.total_num));
        assertEquals("商品总额：¥79.68", text(a, R.id.total_price));
        assertEquals("实付款：¥79.68", text(a, R.id.discount_total_price));
    }

    // J38, J55: no address: the box asks for one and pay is refused; a tap opens the address list in pick mode and
    // the picked address shows
    @Test
    public void withoutAnAddressPayIsRefusedAndThePickedOneShows() throws Exception {
        ContentActivity a = confirm("1", "1");
        assertEquals(string(R.string.please_fill_recipients_msg) + "\n", texts(a.findViewById(R.id.address_list)));
        int before = orders().size();
        tap(a.findViewById(R.id.pay));
        assertEquals(string(R.string.please_fill_recipients_msg), lastToast());
        // Gives any request time to reach the server; none may have been sent.
        idleFor(200);
        assertEquals(before, orders().size());
        assertNull(started(a));

        tap(a.findViewById(R.id.address_list));
        Intent pick = started(a);
        assertEquals("cn.w.member.activity.DeliveryAddressListFragment", bundle(pick).getString("classPath"));
        // The address list is started in pick mode with request code 251.
        assertEquals(251, bundle(pick).getInt("confirm_order_requestcode"));
        ContentActivity list = follow(pick);
        ListView rows = (ListView) list.findViewById(R.id.delivery_address_list);
        // Waits until the one seed address is listed and the content is shown.
        idleUntil(() -> rows.getChildCount() == 1 && list.findViewById(R.id.contentLy).isShown());
        tap(rows.getChildAt(0));
        // Picking a row finishes the list screen.
        idleUntil(list::isFinishing);
        // The result is delivered by hand with no data intent, so the address shown afterwards
        // does not come from the result's extras.
        shadowOf(a).receiveResult(pick, shadowOf(list).getResultCode(), null);
        assertEquals(ADDRESS, texts(a.findViewById(R.id.address_list)));
    }

    // J39: pay records the order on the server (lines, prices, remark, address), the ordered rows leave the cart,
    // the payment stand-in gets the order info and answers unpaid; then my orders opens with the new order first
    @Test
    public void placeTheOrderPayUnpaidAndSeeItInMyOrders() throws Exception {
        defaultAddress();
        ContentActivity a = confirm("2", "3", "9", "2");
        // Added after the confirm screen opened, so it is not part of the order and must stay in
        // the cart.
        fillCart("5", "1");
        ((EditText) a.findViewById(R.id.leave_msg)).setText("请尽快发货");
        int before = orders().size();
        tap(a.findViewById(R.id.pay));
        // AliPay's unpaid answer toasts this message; the order-added toast came before it.
        idleUntil(() -> "用户中途取消支付操作".equals(lastToast()));
        assertTrue(ShadowToast.showedToast(string(R.string.add_order_successed)));

        assertEquals(before + 1, orders().size());
        // The new order is appended after those that existed before.
        JSONObject order = orders().get(before);
        String num = order.getString("OrderNum");
        assertEquals(0, order.getIntValue("StatusID"));
        assertEquals("请尽快发货", order.getString("Remark"));
        assertEquals("北京市东城区东长安街1号", order.getJSONObject("Address").getString("Address"));
        // Each line keeps the product's id, count and price as strings, in cart order.
        assertEquals("[{\"id\":\"2\",\"Count\":\"3\",\"price\":\"19.90\"},{\"id\":\"9\",\"Count\":\"2\",\"price\":\"9.99\"}]",
                order.getJSONArray("Lines").toJSONString());
        // Payment gets the server's order number and the exact total of 79.68.
        assertEquals(Arrays.asList("out_trade_no=" + num + "&total_fee=79.68"), AliPay.ORDERS);
        assertEquals(1, cart().size());
        assertEquals("5", cart().get(0).getId());

        Intent next = started(a);
        assertEquals("cn.w.member.activity.MyOrderFragment", bundle(next).getString("classPath"));
        assertEquals("我的订单", bundle(next).getString("titleName"));
        // The confirm screen finishes once my orders has been started.
        assertTrue(a.isFinishing());
        ListView all = OrderTest.orders(follow(next), 0, 10);
        assertEquals(num, ((Order) all.getItemAtPosition(0)).getOrderNo());
        assertTrue(texts(row(all, 0)).startsWith("订单号：" + num + "\n等待付款\n优品陶瓷马克杯\n"));
    }

    // J39 failure paths: a refused order (the address is gone on the server) and an unreachable server toast their
    // message, keep the cart and the screen, and start no payment
    @Test
    public void refusedOrUnreachableOrderKeepsTheCart() throws Exception {
        defaultAddress();
        // No server address has id 9, so the server refuses the order.
        MemberConstant.mDeliveryAdd.setAddressID(9);
        ContentActivity a = confirm("1", "2");
        tap(a.findViewById(R.id.pay));
        idleUntil(() -> string(R.string.add_order_failure).equals(lastToast()));
        // The second attempt finds no server and toasts request_failure.
        StandInServer.stop();
        try {
            tap(a.findViewById(R.id.pay));
            idleUntil(() -> string(R.string.request_failure).equals(lastToast()));
        } finally {
            // Restarted and assigned back to server so that later tests have one.
            server = StandInServer.start();
        }
        // Both failures kept the single cart row and the screen.
        assertEquals(1, cart().size());
        assertTrue(AliPay.ORDERS.isEmpty());
        assertNull(started(a));
        assertFalse(a.isFinishing());
    }
}
