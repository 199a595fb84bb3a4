/*
 * Walks the account screens through their own checks and the backend's answers. It covers login by
 * password and by SMS code, registering through the WeChat entry, resetting a forgotten password
 * and setting the withdrawal password. Each screen is built with Robolectric from the Intent the
 * previous one started, fields are typed and buttons tapped through TestUi, and each step waits
 * for a toast or for the screen to finish. Results are read back from AccountUtils, from the push
 * and IM SDK singletons and from TestBackend's shared JSON state, which also holds the SMS codes
 * the screens asked for. The register test goes on to the inviter list to find the new user's
 * inviter among this month's top inviters.
 */
package com.video.v8090.mine;

import static com.video.v8090.TestUi.login;
import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.type;
import static com.video.v8090.TestUi.waitFor;
import static com.video.v8090.TestUi.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.tencent.imsdk.TIMFriendshipManager;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.kindling.KindlingTest;
import com.video.v8090.mine.activity.InviterListActivity;
import com.video.v8090.mine.activity.LoginMineAccountActivity;
import com.video.v8090.mine.activity.PhoneVerifyActivity;
import com.video.v8090.mine.activity.PrenticeActivity;
import com.video.v8090.mine.activity.SecondPasswordActivity;
import com.video.v8090.mine.activity.SetPwdActivity;
import com.video.v8090.mine.activity.WeChatRegisterActivity;
import com.video.v8090.mine.fragment.InviterListFragment;
import com.video.v8090.util.AccountUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

/**
 * The login jobs against the backend stand-in: password login, SMS-code login, WeChat register,
 * login and withdrawal passwords.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Only the register test starts the main activity; JUnit makes a new instance for each test,
     * so in the others this stays null.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        // A static field: it is reset to 0 so a value set during one test does not reach the next
        // MainActivity.
        MainActivity.targetFragment = 0;
    }

    private static String str(int id) {
        // Resolves a string resource, so expected toasts are compared with the same text the
        // screens show.
        return APP.getContext().getString(id);
    }

    private static JsonObject user(String id) {
        // Reads a user record from the backend's "users" object by id. Gson gives null for an
        // unknown id, which fails at the first field read.
        return TestBackend.get().state.getAsJsonObject("users").getAsJsonObject(id);
    }

    private static String sentCode(String phone, String type) {
        // The code the backend stored for a phone and SMS type, keyed "phone:type", so the test
        // can type it without receiving a message. A missing key fails with a
        // NullPointerException.
        return TestBackend.get().state.getAsJsonObject("smsCodes").get(phone + ":" + type).getAsString();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void passwordLogin() throws Exception {
        final LoginMineAccountActivity login = start(LoginMineAccountActivity.class, null);
        View root = login.findViewById(R.id.fl_login);
        // The form's checks are hit in turn: empty phone, then phone without password, then a
        // wrong password, each answered with a toast.
        tap(root, R.id.btn_login);
        waitForToast(str(R.string.str_bpa_tel_not_empty));
        type(root, R.id.et_phone, "13800138000");
        tap(root, R.id.btn_login);
        waitForToast(str(R.string.str_ac_psd_not_empty));
        type(root, R.id.et_pwd, "abc124");
        tap(root, R.id.btn_login);
        // The wrong password passes the screen's own checks and is refused by the server. No token
        // is stored, so getToken still returns an empty string.
        waitForToast("密码错误");
        assertEquals("", AccountUtils.getToken());

        type(root, R.id.et_pwd, "abc123");
        tap(root, R.id.btn_login);
        // Success finishes the login screen. The id, VIP flag and noble level 2 come from the
        // login answer, and the saved token must be one the backend issued.
        waitFor(login::isFinishing);
        assertEquals("10001", AccountUtils.getUerId());
        assertTrue(TestBackend.get().state.getAsJsonObject("tokens").has(AccountUtils.getToken()));
        assertTrue(AccountUtils.getIsVip());
        assertEquals(2, AccountUtils.getNobleLive());
        // Login also set the push alias and the IM profile nickname for the same user id.
        assertEquals("10001", PushManager.getInstance().getAlias());
        assertEquals("小明", TIMFriendshipManager.getInstance().getProfile("10001").get("Tag_Profile_IM_Nick"));
    }

    @Test
    public void smsCodeLogin() throws Exception {
        final LoginMineAccountActivity login = start(LoginMineAccountActivity.class, null);
        ((TabLayout) login.findViewById(R.id.tab_login)).getTabAt(1).select();
        // Tab 1 is the SMS-code form. Its fragment is taken by index 1 in the fragment manager,
        // which relies on the fragments being added in tab order.
        View root = login.getSupportFragmentManager().getFragments().get(1).getView();
        // A ten-digit number is refused by the screen before any code is sent.
        type(root, R.id.et_phone, "1390013900");
        tap(root, R.id.btn_code);
        waitForToast(str(R.string.str_bpa_input_right_tel));
        type(root, R.id.et_phone, "13900139000");
        tap(root, R.id.btn_code);
        waitForToast(str(R.string.str_bpa_code_send_success_look));
        // Once a code has been sent, the code button is disabled.
        assertFalse(root.findViewById(R.id.btn_code).isEnabled());
        // Type "4" is the SMS type this form asks for, and the code is read straight from the
        // backend state.
        String code = sentCode("13900139000", "4");

        // A code that is surely wrong: "111111" if the real one is "000000", otherwise "000000".
        type(root, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        tap(root, R.id.btn_login);
        waitForToast(str(R.string.str_wra_code_error));
        type(root, R.id.et_code, code);
        tap(root, R.id.btn_login);
        waitFor(login::isFinishing);
        // The SMS login signs in to a different account from the password test, with its own user
        // number saved locally.
        assertEquals("10002", AccountUtils.getUerId());
        assertEquals("80901002", AccountUtils.getUserNo());
    }

    @Test
    public void weChatRegister() throws Exception {
        LoginMineAccountActivity login = start(LoginMineAccountActivity.class, null);
        tap(login.getWindow().getDecorView(), R.id.tv_wechat_login);
        // The WeChat entry starts the register screen. Its Intent carries the wechatOpenId that is
        // later compared with the stored user.
        Intent next = shadowOf(login).getNextStartedActivity();
        final WeChatRegisterActivity register = start(WeChatRegisterActivity.class, next);
        View root = register.getWindow().getDecorView();
        tap(root, R.id.reg_agment);
        String agreement = shadowOf(register).getNextStartedActivity().getStringExtra("INTENT_KEY_URL");
        // The agreement link must open Constant.PROTOCAL_USER, and that URL is then fetched over
        // the network.
        assertEquals(Constant.PROTOCAL_USER, agreement);
        try (InputStream in = new URL(agreement).openStream()) {
            // The "\\A" delimiter makes Scanner return the whole stream as a single token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("用户协议"));
        }
        type(root, R.id.et_phone, "13800138000");
        tap(root, R.id.btn_code);
        // A phone that already has an account is refused as soon as a code is asked for.
        waitForToast(str(R.string.str_wra_tel_already_register));
        type(root, R.id.et_phone, "13612345678");
        tap(root, R.id.btn_code);
        waitForToast(str(R.string.str_bpa_code_send_success_look));
        // The code sent for the new phone (type "6") and an inviter's phone are filled in.
        type(root, R.id.et_code, sentCode("13612345678", "6"));
        type(root, R.id.et_recommend, "13900139000");
        tap(root, R.id.btn_commit);
        // Committing before the agreement checkbox is ticked only brings the agree toast.
        waitForToast(str(R.string.str_order_agree_xy));

        ((CheckBox) root.findViewById(R.id.checkbox)).setChecked(true);
        tap(root, R.id.btn_commit);
        waitFor(register::isFinishing);
        // The new user's id is taken from AccountUtils after the screen finishes. The record must
        // hold the typed phone and the open id the Intent carried, and its user number must match
        // the one saved locally.
        JsonObject user = user(AccountUtils.getUerId());
        assertEquals("13612345678", user.get("phone").getAsString());
        assertEquals(next.getStringExtra("wechatOpenId"), user.get("wechatOpenId").getAsString());
        assertEquals(user.get("userNo").getAsString(), AccountUtils.getUserNo());
        // logged in to IM too: the room's chat and friend requests know the new user
        assertEquals(AccountUtils.getUerId(), com.tencent.imsdk.TIMManager.getInstance().getLoginUser());
        assertEquals(user.get("nickname").getAsString(), TIMFriendshipManager.getInstance().getProfile(AccountUtils.getUerId()).get("Tag_Profile_IM_Nick"));

        // joined today, invited by Lily: she is among this month's inviters (Mine tab, apprentices, top list)
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The chain runs Mine tab, share entry, PrenticeActivity, then its right image to
        // InviterListActivity, each built from the Intent the previous screen recorded.
        tap(KindlingTest.mineTab(main.get()), R.id.ll_my_share);
        PrenticeActivity prentice = start(PrenticeActivity.class, shadowOf(main.get()).getNextStartedActivity());
        tap(prentice.getWindow().getDecorView(), R.id.right_img);
        InviterListActivity top = start(InviterListActivity.class, shadowOf(prentice).getNextStartedActivity());
        ((ViewPager) top.findViewById(R.id.vp_inviter)).setCurrentItem(1);
        // After moving the pager to page 1, the month list is found by its fragment's "type"
        // argument "2" rather than by position.
        RecyclerView month = null;
        for (Fragment page : top.getSupportFragmentManager().getFragments()) {
            if (page instanceof InviterListFragment && "2".equals(page.getArguments().getString("type"))) {
                month = page.getView().findViewById(R.id.inviter_recycler);
            }
        }
        final RecyclerView list = month;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Row 0 is created and bound by hand with view type 0, so its text can be read without a
        // layout pass.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Lily", ((TextView) row.itemView.findViewById(R.id.tv_inviter_name)).getText().toString());
    }

    @Test
    public void forgottenAndWithdrawalPasswords() throws Exception {
        LoginMineAccountActivity login = start(LoginMineAccountActivity.class, null);
        tap(login.findViewById(R.id.fl_login), R.id.tv_forget_pwd);
        // The forgotten-password link opens PhoneVerifyActivity, whose code is read under SMS type
        // "3".
        final PhoneVerifyActivity verify = start(PhoneVerifyActivity.class, shadowOf(login).getNextStartedActivity());
        View root = verify.getWindow().getDecorView();
        type(root, R.id.et_phone, "13900139000");
        tap(root, R.id.btn_code);
        waitForToast(str(R.string.str_bpa_code_send_success_look));
        type(root, R.id.et_code, sentCode("13900139000", "3"));
        tap(root, R.id.btn_next);
        // Passing verification finishes this screen and starts SetPwdActivity.
        waitFor(verify::isFinishing);

        final SetPwdActivity setPwd = start(SetPwdActivity.class, shadowOf(verify).getNextStartedActivity());
        root = setPwd.getWindow().getDecorView();
        // "abc" fails the length check and two different entries fail the match check; only the
        // matching pair is sent.
        type(root, R.id.et_pwd, "abc");
        tap(root, R.id.btn_commit);
        waitForToast(str(R.string.str_spa_psd_input_psd));
        type(root, R.id.et_pwd, "newpass1");
        type(root, R.id.et_again_pwd, "newpass2");
        tap(root, R.id.btn_commit);
        waitForToast(str(R.string.str_spa_two_psd_not));
        type(root, R.id.et_again_pwd, "newpass1");
        tap(root, R.id.btn_commit);
        waitFor(setPwd::isFinishing);
        // Once saved, the flow returns to the login screen, and the backend record holds the new
        // password as typed.
        assertEquals(LoginMineAccountActivity.class.getName(),
                shadowOf(setPwd).getNextStartedActivity().getComponent().getClassName());
        assertEquals("newpass1", user("10002").get("password").getAsString());

        // 新密码登录, 然后设置二级密码
        login("13900139000", "newpass1");
        // Started with no Intent, right after logging in with the new password.
        final SecondPasswordActivity second = start(SecondPasswordActivity.class, null);
        root = second.getWindow().getDecorView();
        type(root, R.id.et_name, "李丽");
        // Name and ID number are filled before asking for the code, read under SMS type "7".
        type(root, R.id.et_card_number, "110101199001011234");
        tap(root, R.id.btn_code);
        waitForToast(str(R.string.str_bpa_code_send_success_look));
        type(root, R.id.et_code, sentCode("13900139000", "7"));
        type(root, R.id.et_password2, "12345");
        tap(root, R.id.btn_commit);
        // Five digits are refused with the six-digit toast. Six digits typed twice are accepted
        // and stored as the user's "cipher".
        waitForToast(str(R.string.str_spa_cipher_six));
        type(root, R.id.et_password2, "123456");
        type(root, R.id.et_password3, "123456");
        tap(root, R.id.btn_commit);
        waitFor(second::isFinishing);
        assertEquals("123456", user("10002").get("cipher").getAsString());
    }
}
