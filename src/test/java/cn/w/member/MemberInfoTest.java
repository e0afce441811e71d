/*
 * Drives the member info and change-password screens and checks that the screen text, the server's
 * members row and the in-memory MemberConstant.mMember agree after each change. Most tests call
 * loginAs first, which points mMember and the stored memberId at a server row. Each test then
 * works the screen through clicks, dialog buttons and typed text. The avatar tests answer a pick
 * and then a crop, in that order. Each receiveResult must answer the intent the screen started
 * just before it, or getNextStartedActivityForResult hands back the wrong one.
 */
package cn.w.member;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import cn.w.common.constants.MemberConstant;
import cn.w.common.utils.SdCardUtils;
import cn.zaltero.caccd.R;
import standin.server.StandInServer;

/** J47–J51: member info, nickname (M13), phone, avatar, password. */
public class MemberInfoTest extends MemberTestBase {

    /**
     * Both values go into the "classPath" entry of the bundle that screen() builds;
     * ContentActivity hosts the fragment named there.
     */
    static final String INFO = "cn.w.member.activity.MemberInfoFragment", MODIFY = "cn.w.member.activity.ModifyPassFragment";

    /**
     * Opens member info with its title and no arguments, and returns only the activity, since
     * these tests never come back to it through its controller.
     */
    Activity info() {
        return screen(INFO, string(R.string.member_info), null).get();
    }

    /**
     * The old, new and confirm fields, in the order form() fills them from its texts.
     */
    static final int[] PASS = {R.id.modify_old_pass, R.id.modify_new_pass, R.id.modify_confirm_new_pass};

    /**
     * Reads one column of the logged-in member's server row, found by mMember's id, so loginAs
     * must come first or mMember.getMemberID() has nothing to read.
     */
    String member(String key) {
        return row("members", "MemberID", MemberConstant.mMember.getMemberID()).getString(key);
    }

    /**
     * Types into the latest alert dialog's own view, which must be an EditText or the cast throws,
     * then presses positive; press idles the looper so the click handler has run.
     */
    static void enter(String text) {
        ((EditText) shadowOf(dialog()).getView()).setText(text);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void aMemberWithoutNicknameSetsOne() throws Exception {
        // Builds member 2 from member 1's row so every other column exists, then changes its id
        // and user name and drops NickName to give a member with no nickname.
        JSONObject m = (JSONObject) row("members", "MemberID", "1").clone();
        m.put("MemberID", "2");
        m.put("UserName", "wangwu");
        m.remove("NickName");
        // Once added to the table, row() and the server both find member 2, so loginAs("2") can
        // load it.
        server.table("members").add(m);
        loginAs("2");
        Activity info = info();
        click(info, R.id.member_info_user_ly);
        enter("小王");
        toast("昵称修改成功");
        // One nickname change must reach the label, the server row and mMember.
        assertEquals("小王", text(info, R.id.member_info_username));
        assertEquals("小王", member("NickName"));
        assertEquals("小王", MemberConstant.mMember.getNickName());
    }

    // 35: with no member loaded (as after a restart) the nickname dialog opens and the server's answer shows
    @Test
    public void nicknameWithNoMemberLoaded() throws Exception {
        // No loginAs here; the test only waits until the server's answer is the latest toast.
        Activity info = info();
        click(info, R.id.member_info_user_ly);
        enter("小王");
        toast("会员不存在");
    }

    @Test
    public void memberInfoShowsTheMemberThenUnbindAndBindThePhone() throws Exception {
        loginAs("1");
        // Reaches info from the member centre so next() also checks that the user_info row starts
        // INFO.
        Activity centre = screen(CENTRE, string(R.string.nav_member), null).get();
        click(centre, R.id.user_info);
        Activity info = next(centre, INFO).get();
        assertEquals("张三", text(info, R.id.member_info_username));
        assertEquals("13800138000", text(info, R.id.member_info_phone));
        // The bound marker shows only while a phone is set; it is checked again after unbinding
        // and binding.
        assertTrue(shown(info, R.id.member_info_phone_bangding));
        click(info, R.id.member_info_phone_ly);
        // With a bound phone, the phone row asks to unbind, and positive confirms it; the server
        // then keeps an empty Mobile_Phones.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        toast("手机解除绑定成功");
        assertEquals(string(R.string.member_info_phone_banding), text(info, R.id.member_info_phone));
        assertFalse(shown(info, R.id.member_info_phone_bangding));
        assertEquals("", member("Mobile_Phones"));

        click(info, R.id.member_info_phone_ly);
        // A ten-digit number gets the register phone hint as the latest toast right after the
        // press, and the next tap, with eleven digits, binds.
        enter("1391234567");
        assertEquals(string(R.string.register_phone_hint), lastToast());
        click(info, R.id.member_info_phone_ly);
        enter("13912345678");
        toast("手机绑定成功");
        assertEquals("13912345678", text(info, R.id.member_info_phone));
        assertTrue(shown(info, R.id.member_info_phone_bangding));
        assertEquals("13912345678", member("Mobile_Phones"));
    }

    @Test
    public void changeTheAvatarFromAPickedImage() throws Exception {
        loginAs("1");
        Activity info = info();
        ShadowActivity shadow = shadowOf(info);
        click(info, R.id.member_info_photo_ly);
        press(dialog(), DialogInterface.BUTTON_NEGATIVE); // 相册
        // The album choice starts an ACTION_PICK for result; its intent is kept so the result can
        // be delivered to it.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // the gallery hands back a content Uri whose bytes the resolver serves
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picture bytes are a resource loaded through StandInServer's class; registering them
        // on the shadow resolver lets the screen and the test open the picked Uri.
        byte[] png = StandInServer.class.getResourceAsStream("/img/placeholder.png").readAllBytes();
        shadowOf(info.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        // the crop app reads the picture and returns it 160 x 160
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // After the pick the screen starts a crop on the same Uri, and the test acts as the crop
        // app: it decodes the bytes, scales them to 160 x 160 and returns them as the "data"
        // extra.
        assertEquals(picked, crop.getData());
        Bitmap cropped;
        try (InputStream in = info.getContentResolver().openInputStream(crop.getData())) {
            cropped = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in), 160, 160, true);
        }
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        toast("头像修改成功");
        // assertSame: the photo view shows the very bitmap the crop returned.
        assertSame(cropped, ((BitmapDrawable) ((ImageView) info.findViewById(R.id.member_photo)).getDrawable()).getBitmap());
        assertEquals(member("Member_Img"), MemberConstant.mMember.getMember_Img());
        // Member_Img is a URL the test can open; a decoded width of 160 shows the uploaded image
        // is the cropped one.
        try (InputStream in = new URL(member("Member_Img")).openStream()) {
            assertEquals(160, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    // 20: the avatar file cannot be created (its folder's name is taken): no crash, no image is sent
    @Test
    public void avatarThatCannotBeSavedIsNotSent() throws Exception {
        loginAs("1");
        String before = member("Member_Img");
        // mkdirs gives the file a parent; assertTrue proves memberPhoto did not already exist, so
        // a plain file now holds the name the avatar's folder needs.
        new File(SdCardUtils.SD_CARD_PATH).mkdirs();
        assertTrue(new File(SdCardUtils.SD_CARD_PATH + "memberPhoto").createNewFile());
        Activity info = info();
        ShadowActivity shadow = shadowOf(info);
        click(info, R.id.member_info_photo_ly);
        press(dialog(), DialogInterface.BUTTON_NEGATIVE); // 相册
        // Both results are answered without checking their intents; the crop returns a blank 160 x
        // 160 bitmap.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888)));
        // With the save failed the screen says it has nothing to send, and Member_Img stays as
        // before.
        toast("没有要修改的资料");
        assertEquals(before, member("Member_Img"));
    }

    @Test
    public void changePasswordChecksTheOldOneAndTheNewOneLogsIn() throws Exception {
        loginAs("1");
        Activity modify = screen(MODIFY, string(R.string.modify), null).get();
        // A wrong old password (111111) is refused by the server, then 123456, which matches the
        // md5 the last test reads, succeeds.
        form(modify, R.id.btn_modify, PASS, "111111", "654321", "654321");
        toast("原密码错误");
        form(modify, R.id.btn_modify, PASS, "123456", "654321", "654321");
        toast("密码修改成功");
        // Clearing mMember and logging in with 654321 through the login form proves the server
        // stored the new password; the wait ends when the login screen finishes.
        MemberConstant.mMember = null;
        Activity login = screen(LOGIN, string(R.string.login), null).get();
        form(login, R.id.btn_login, new int[] {R.id.edit_username, R.id.edit_password}, "zhangsan", "654321");
        idleUntil(login::isFinishing);
        assertEquals("1", MemberConstant.mMember.getMemberID());
    }

    @Test
    public void changePasswordRefusesBadForms() {
        loginAs("1");
        Activity modify = screen(MODIFY, string(R.string.modify), null).get();
        // Each bad form is refused with a hint toast: empty old password, new passwords of 5 and
        // 13 characters, and a confirm of 654320 against 654321.
        form(modify, R.id.btn_modify, PASS, "", "654321", "654321");
        assertEquals(string(R.string.modify_old_pass_hint), lastToast());
        for (String bad : new String[] {"12345", "1234567890123"}) {
            form(modify, R.id.btn_modify, PASS, "123456", bad, bad);
            assertEquals(string(R.string.modify_new_pass_hint), lastToast());
        }
        form(modify, R.id.btn_modify, PASS, "123456", "654321", "654320");
        assertEquals(string(R.string.modify_confirm_pass_true), lastToast());
        // A mismatch also empties the confirm field.
        assertEquals("", text(modify, R.id.modify_confirm_new_pass));
        // pwd is still the md5 of 123456, so no bad form changed the server.
        assertEquals(StandInServer.md5("123456"), member("pwd"));
    }
}
