/*
 * Tests the member centre and the login and register screens it leads to. On a logged-out centre
 * the gated rows open LOGIN. A successful login finishes LOGIN and then starts the screen the
 * gated row asked for, and the remember box keeps the credentials for the next login screen.
 * Register, QQ login, Sina bind and unbind, and logout are driven through clicks and dialogs, and
 * the results are checked on MemberConstant's static member and address fields and in the server's
 * members table.
 */
package cn.w.member;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.w.common.constants.MemberConstant;
import cn.w.common.utils.ShareHelper;
import cn.zaltero.caccd.R;
import cn.zaltero.caccd.activity.ContentActivity;
import standin.server.StandInServer;

/** J36, J40–J46: member centre, login gate, account and platform login, register, bind, logout. */
public class MemberCentreTest extends MemberTestBase {

    ActivityController<ContentActivity> centre() {
        return screen(CENTRE, string(R.string.nav_member), null);
    }

    /**
     * Field ids in the order form fills them: username, password and, for register, the repeated
     * password.
     */
    static final int[] USER = {R.id.edit_username, R.id.edit_password},
            REG = {R.id.regist_username, R.id.regist_password, R.id.regist_repassword};

    Activity login() {
        return screen(LOGIN, string(R.string.login), null).get();
    }

    @Test
    public void loggedOutCentreShowsLoginAndGatesOrdersAndPassword() {
        Activity c = centre().get();
        assertTrue(shown(c, R.id.member_login_regist));
        assertFalse(shown(c, R.id.user_info) || shown(c, R.id.btn_logout));
        // Each gated row, and the login row itself, must start LOGIN when no member is logged in.
        for (int row : new int[] {R.id.user_order, R.id.member_modify_password, R.id.member_login_regist}) {
            click(c, row);
            next(c, LOGIN);
        }
    }

    @Test
    public void accountLoginRunsThePendingActionAndIsRemembered() throws Exception {
        ActivityController<ContentActivity> centre = centre();
        click(centre.get(), R.id.member_modify_password);
        Activity login = next(centre.get(), LOGIN).get();
        click(login, R.id.btn_login);
        // Submitting with empty fields gives the login_msg toast.
        toast(string(R.string.login_msg));
        form(login, R.id.btn_login, USER, "zhangsan", "654321");
        // A wrong password shows the server's error text and leaves no member logged in.
        toast("用户名或密码错误");
        assertNull(MemberConstant.mMember);

        ((CheckBox) login.findViewById(R.id.login_remember)).setChecked(true);
        // With remember checked, the right password logs in, LOGIN finishes, and the pending
        // modify-password screen is then started from the centre.
        form(login, R.id.btn_login, USER, "zhangsan", "123456");
        idleUntil(login::isFinishing);
        next(centre.get(), "cn.w.member.activity.ModifyPassFragment");
        returnTo(centre);
        // Back on the centre, the user info shows the member's name and phone, and the logout
        // button appears.
        String shown = texts(centre.get().findViewById(R.id.user_info));
        assertTrue(shown, shown.contains("张三") && shown.contains("13800138000"));
        assertTrue(shown(centre.get(), R.id.btn_logout));

        Activity again = login();
        // A fresh login screen comes filled with the remembered username and password.
        assertEquals("zhangsan", text(again, R.id.edit_username));
        assertEquals("123456", text(again, R.id.edit_password));
    }

    @Test
    public void registerChecksTheFormThenRegistersAndReturns() throws Exception {
        Activity login = login();
        click(login, R.id.btn_regist);
        Activity reg = next(login, "cn.w.member.activity.RegisterFragment").get();
        // Checks run in order: empty username first, then password length, where 0, 5 and 13
        // characters fail and 12 passes, then a mismatched confirmation.
        form(reg, R.id.btn_regist, REG, "", "123456", "123456");
        assertEquals(string(R.string.register_username_hint), lastToast());
        for (String bad : new String[] {"", "12345", "1234567890123"}) {
            form(reg, R.id.btn_regist, REG, "lisi", bad, bad);
            assertEquals(string(R.string.register_password_hint), lastToast());
        }
        form(reg, R.id.btn_regist, REG, "lisi", "123456789012", "123456789013");
        assertEquals(string(R.string.register_confirm_pass_true), lastToast());
        form(reg, R.id.btn_regist, REG, "zhangsan", "123456789012", "123456789012");
        // A taken username is refused by the server, and the members table stays at one row.
        toast("用户名已存在");
        assertEquals(1, server.table("members").size());
        form(reg, R.id.btn_regist, REG, "lisi", "123456789012", "123456789012");
        idleUntil(reg::isFinishing);
        // The server keeps the MD5 of the chosen password, not the password itself.
        assertEquals(StandInServer.md5("123456789012"), row("members", "UserName", "lisi").getString("pwd"));
    }

    @Test
    public void qqLoginFindsOrMakesThePlatformMember() throws Exception {
        Activity login = login();
        click(login, R.id.qq_plat);
        idleUntil(login::isFinishing);
        // The first QQ login creates a member with source QQ. That member has no address yet, so
        // mDeliveryAdd stays null.
        JSONObject m = row("members", "source", "QQ");
        assertEquals(m.getString("MemberID"), MemberConstant.mMember.getMemberID());
        assertEquals("QZone用户", MemberConstant.mMember.getNickName());
        assertNull(MemberConstant.mDeliveryAdd);

        // Gives the QQ member an address 2, then clears the static member and logs in through QQ
        // again.
        JSONObject a = (JSONObject) row("addresses", "AddressID", 1).clone();
        a.put("AddressID", 2);
        a.put("MemberID", m.getIntValue("MemberID"));
        server.table("addresses").add(a);
        MemberConstant.mMember = null;
        login = login();
        click(login, R.id.qq_plat);
        idleUntil(login::isFinishing);
        // The second QQ login finds the same member rather than adding one, so there are still 2
        // members, and it loads address 2 as the delivery address.
        assertEquals(m.getString("MemberID"), MemberConstant.mMember.getMemberID());
        assertEquals(2, MemberConstant.mDeliveryAdd.getAddressID());
        assertEquals(2, server.table("members").size());
    }

    @Test
    public void bindAndUnbindAPlatformFromTheCentre() throws Exception {
        Activity c = centre().get();
        click(c, R.id.sina_plat_authroiz);
        idleFor(200);
        // 200 ms after the tap the label still reads unbound; only after another second does it
        // read bound, while QQ stays unbound.
        assertEquals(string(R.string.member_login_authroiz_false), text(c, R.id.sina_plat_authroiz));
        advance(1000);
        assertEquals(string(R.string.member_login_authroiz_true), text(c, R.id.sina_plat_authroiz));
        assertEquals(string(R.string.member_login_authroiz_false), text(c, R.id.qq_plat_authroiz));

        click(c, R.id.sina_plat_authroiz);
        // Unbinding asks for confirmation first; the positive button resets the label.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(string(R.string.member_login_authroiz_false), text(c, R.id.sina_plat_authroiz));
    }

    @Test
    public void logoutReturnsToTheLoggedOutCentre() {
        loginAs("1");
        Activity c = centre().get();
        assertTrue(shown(c, R.id.user_info));
        click(c, R.id.btn_logout);
        // Logout clears both the static member and the saved memberId, and the same centre
        // switches to the logged-out layout without being reopened.
        assertNull(MemberConstant.mMember);
        assertNull(ShareHelper.getShare(RuntimeEnvironment.getApplication()).getString("memberId", null));
        assertTrue(shown(c, R.id.no_login_user_info));
        assertFalse(shown(c, R.id.user_info) || shown(c, R.id.btn_logout));
    }
}
