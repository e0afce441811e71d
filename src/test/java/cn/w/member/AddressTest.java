/*
 * Tests the delivery-address screens for member 1, who is logged in before each test: the list
 * fragment LIST and the add and edit form EDIT. Each action is checked both on screen and in the
 * server's addresses table. secondAddress adds a non-default address 2 so that default switching
 * and deletion have somewhere to go. rows waits for a given number of drawn rows, and fill submits
 * the form through the header button. Passing confirm_order_requestcode turns the list into pick
 * mode, where a row tap sets MemberConstant.mDeliveryAdd and finishes with RESULT_OK.
 */
package cn.w.member;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import cn.w.common.constants.MemberConstant;
import cn.zaltero.caccd.R;
import cn.zaltero.caccd.activity.ContentActivity;

/** J52–J55: delivery addresses of member 1: list, add, edit, delete, default, pick mode (M16). */
public class AddressTest extends MemberTestBase {

    static final String LIST = "cn.w.member.activity.DeliveryAddressListFragment",
            EDIT = "cn.w.member.activity.DeliveryAddressFragment";

    @Before
    public void memberOne() {
        // Member 1 starts with address 1 as the default, which the first list row's radio shows.
        loginAs("1");
    }

    /** Adds a second, non-default address on the server. */
    void secondAddress() {
        // The new row keeps address 1's member and other fields; only the id, the receiver and
        // IsDefault 0 change.
        JSONObject a = (JSONObject) row("addresses", "AddressID", 1).clone();
        a.put("AddressID", 2);
        a.put("UserName", "李四");
        a.put("IsDefault", 0);
        server.table("addresses").add(a);
    }

    ActivityController<ContentActivity> list(Bundle args) throws Exception {
        ActivityController<ContentActivity> c = screen(LIST, string(R.string.address_title), args);
        // Waits for as many drawn rows as the server table holds, so callers add addresses before
        // calling list.
        rows(c.get(), server.table("addresses").size());
        return c;
    }

    /** Waits until the list shows n rows. */
    static ListView rows(final Activity a, final int n) throws Exception {
        final ListView list = (ListView) a.findViewById(R.id.delivery_address_list);
        // The row count alone is not enough; contentLy must be shown too, so a list still covered
        // by the loading layer does not count.
        idleUntil(() -> list.getChildCount() == n && a.findViewById(R.id.contentLy).isShown());
        return list;
    }

    static void rowClick(ListView list, int row, int id) {
        // row is an index among drawn children, not an adapter position.
        list.getChildAt(row).findViewById(id).performClick();
    }

    static boolean isDefault(ListView list, int row) {
        return ((RadioButton) list.getChildAt(row).findViewById(R.id.default_address)).isChecked();
    }

    static void fill(Activity a, String... texts) {
        // Texts go to phone, receiver, address and zip in that order, then head_right_one submits.
        form(a, R.id.head_right_one, new int[] {R.id.receive_phone, R.id.receive_people, R.id.receive_address, R.id.receive_zip}, texts);
    }

    int flag(int addressId) {
        return row("addresses", "AddressID", addressId).getIntValue("IsDefault");
    }

    @Test
    public void addressListShowsTheMembersAddresses() throws Exception {
        // The list is reached from the member info screen's address row.
        Activity info = screen(MemberInfoTest.INFO, string(R.string.member_info), null).get();
        click(info, R.id.member_info_address_ly);
        Activity a = next(info, LIST).get();
        ListView list = rows(a, 1);
        String shown = texts(list);
        assertTrue(shown, shown.contains("张三") && shown.contains("13800138000") && shown.contains("北京市东城区东长安街1号"));
        assertTrue(isDefault(list, 0));
        assertEquals(string(R.string.address_add), text(a, R.id.head_right_one));
    }

    @Test
    public void addAnAddress() throws Exception {
        ActivityController<ContentActivity> list = list(null);
        click(list.get(), R.id.head_right_one);
        Activity add = next(list.get(), EDIT).get();
        assertEquals(string(R.string.address_save), text(add, R.id.head_right_one));
        // A valid form finishes the screen and adds address 2, which is not made default.
        fill(add, "13912345678", "王五", "广州市天河区1号", "510000");
        idleUntil(add::isFinishing);
        assertEquals("510000", row("addresses", "UserName", "王五").getString("Zip"));
        assertEquals(0, flag(2));
        returnTo(list);
        // Back on the list, it reloads to two rows including the new address.
        assertTrue(texts(rows(list.get(), 2)).contains("广州市天河区1号"));
    }

    @Test
    public void addressFormChecksEachField() throws Exception {
        Activity add = screen(EDIT, string(R.string.address_title), null).get();
        // Each attempt breaks exactly one field: a 10-digit phone, an empty receiver, an empty
        // address, then a 5-digit zip, so only that field's hint can be the last toast.
        fill(add, "1391234567", "王五", "广州", "510000");
        assertEquals(string(R.string.receive_phone_hint), lastToast());
        fill(add, "13912345678", "", "广州", "510000");
        assertEquals(string(R.string.receive_people_hint), lastToast());
        fill(add, "13912345678", "王五", "", "510000");
        assertEquals(string(R.string.receive_address_hint), lastToast());
        fill(add, "13912345678", "王五", "广州", "51000");
        assertEquals(string(R.string.receive_zip_hint), lastToast());
        // No attempt finished the form or added a row on the server.
        assertFalse(add.isFinishing());
        assertEquals(1, server.table("addresses").size());
    }

    @Test
    public void editAnAddress() throws Exception {
        final ActivityController<ContentActivity> list = list(null);
        rowClick(rows(list.get(), 1), 0, R.id.address_edit);
        Activity edit = next(list.get(), EDIT).get();
        // Opened from a row, the form switches its header button to update and comes filled with
        // that address.
        assertEquals(string(R.string.address_update), text(edit, R.id.head_right_one));
        assertEquals("13800138000", text(edit, R.id.receive_phone));
        fill(edit, "13800138000", "张三", "北京市西城区1号", "100010");
        idleUntil(edit::isFinishing);
        assertEquals("北京市西城区1号", row("addresses", "AddressID", 1).getString("Address"));
        // Editing the default address keeps its default flag.
        assertEquals(1, flag(1));
        returnTo(list);
        // The text is polled because the list reloads only after the return.
        idleUntil(() -> texts(list.get().findViewById(R.id.delivery_address_list)).contains("北京市西城区1号"));
    }

    @Test
    public void deleteTheDefaultAfterConfirmingLeavesAnotherDefault() throws Exception {
        secondAddress();
        Activity a = list(null).get();
        // Row 0 is the default address 1; confirming the dialog deletes it on the server.
        rowClick(rows(a, 2), 0, R.id.address_delete);
        assertEquals(string(R.string.address_delete_hint), shadowOf(dialog()).getTitle());
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(texts(rows(a, 1)).contains("张三"));
        assertNull(row("addresses", "AddressID", 1));
        // With address 1 gone, address 2 becomes the default.
        assertEquals(1, flag(2));
    }

    @Test
    public void chooseTheDefaultWithTheRadioThenLeaveByBackKeyOrHeaderBack() throws Exception {
        secondAddress();
        final Activity a = list(null).get();
        final ListView l = rows(a, 2);
        rowClick(l, 1, R.id.default_address);
        idleUntil(() -> isDefault(l, 1) && !isDefault(l, 0));
        // The radio only changes the list's checks; the server still has address 2 at 0 until the
        // screen is left.
        assertEquals(0, flag(2));
        ((ViewGroup) a.findViewById(R.id.content)).getChildAt(0).requestFocus(); // the screen's focusable root
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Leaving by the back key writes the choice: address 2 becomes 1, address 1 drops to 0,
        // and the screen finishes.
        idleUntil(() -> flag(2) == 1 && a.isFinishing());
        assertEquals(0, flag(1));

        final Activity b = list(null).get();
        // The same holds when leaving by the header back button, this time choosing row 0 again.
        rowClick(rows(b, 2), 0, R.id.default_address);
        click(b, R.id.head_back);
        idleUntil(() -> flag(1) == 1 && b.isFinishing());
        assertEquals(0, flag(2));
    }

    @Test
    public void pickModeRowTapChoosesTheAddress() throws Exception {
        secondAddress();
        Bundle args = new Bundle();
        // This argument makes a row tap pick the address for the caller instead of editing it.
        args.putInt("confirm_order_requestcode", 251);
        Activity a = list(args).get();
        ListView list = rows(a, 2);
        View row = list.getChildAt(1);
        // Taps the centre of row 1 with raw down and up events 50 ms apart, the clock advanced in
        // between, so the list sees a plain tap rather than a long press.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        advance(50);
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        advance(500);
        idleUntil(a::isFinishing);
        // The picked address is kept in the static MemberConstant.mDeliveryAdd, and the screen
        // returns RESULT_OK.
        assertEquals(2, MemberConstant.mDeliveryAdd.getAddressID());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
