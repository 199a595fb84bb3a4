/*
 * Robolectric tests that drive the Mine tab and the screens it opens, with every request answered
 * by TestBackend, whose JSON `state` the tests read and edit directly. A typical test logs in
 * through TestUi, opens the tab or starts a screen, taps a view, reads the Intent that the tap
 * queued on the shadow activity, and starts the next screen with that same Intent. The `main`
 * controller and the static MainActivity.targetFragment are the shared state that closeMain resets
 * after each test. Tests that edit backend users, tokens or follows put the edited values back.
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
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.tencent.imsdk.TIMManager;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.mine.activity.ContributionActivity;
import com.video.v8090.mine.activity.InformationActivity;
import com.video.v8090.mine.activity.IntegralActivity;
import com.video.v8090.mine.activity.LoginMineAccountActivity;
import com.video.v8090.mine.activity.MyAccountActivity;
import com.video.v8090.mine.activity.MyMsgActivity;
import com.video.v8090.mine.activity.MyWalletActivity;
import com.video.v8090.mine.activity.PersonalHomePageActivity;
import com.video.v8090.mine.activity.SecondPasswordActivity;
import com.video.v8090.mine.activity.SendMsgActivity;
import com.video.v8090.mine.activity.SettingActivity;
import com.video.v8090.mine.activity.StorePersonalInfoActivity;
import com.video.v8090.mine.activity.SwitchLanguageActivity;
import com.video.v8090.mine.activity.SystemInfoActivity;
import com.video.v8090.mine.activity.WithdrawalsRecordActivity;
import com.video.v8090.mine.fragment.MineFragment;
import com.video.v8090.mine.view.dialog.PwdAndRenzhengDialog;
import com.video.v8090.util.AccountUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * The Mine tab and the screens under it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Controller of the MainActivity that openMineTab started. It stays null in tests that never
     * open the tab, and closeMain checks for that before tearing anything down.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() {
        // Runs once, before any test, so the backend exists before the first screen sends a
        // request. Tests later reach its `state` through the same get().
        TestBackend.get();
    }

    @After
    public void closeMain() {
        // the Mine tab is one fragment for the whole app: let it go with its activity
        if (main != null) {
            main.pause().stop().destroy();
        }
        // The field is static, so without this reset its value would carry over into the next
        // test's MainActivity.
        MainActivity.targetFragment = 0;
    }

    private static String str(int id) {
        // Expected texts are resolved from resources instead of being hard-coded, so each
        // assertion compares against the same string the screen was given.
        return APP.getContext().getString(id);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, postCreate, resume and visible. Only
        // the activity is kept, so closeMain never destroys activities started this way.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the app and opens its Mine tab, as a user does; returns the tab's view. */
    private View openMineTab(Intent intent) {
        // Kept in `main` so tests can pause and resume it to make the tab reload, and so closeMain
        // can destroy it.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        TabLayout tabs = main.get().findViewById(R.id.tab_main);
        // Finds the tab by its label in the current language, not by position. If no label
        // matches, the selection is left unchanged.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (str(R.string.tab_mine).contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // Runs the posted main-thread work, so the tab switch and the fragment's view creation
        // finish before the view is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // This returns the shown tab's view only if newInstance hands back the fragment the tab is
        // already showing. A fragment whose view was never created returns null here.
        return MineFragment.newInstance().getView();
    }

    private static String text(View root, int id) {
        // A missing id gives a NullPointerException, and a view that is not a TextView gives a
        // ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tapButton(Dialog dialog, String label) {
        // Only the direct children of the first child of the dialog's content are searched, so a
        // button nested more deeply is not found. The first button whose text equals the label is
        // clicked.
        ViewGroup content = dialog.getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup column = (ViewGroup) content.getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            if (child instanceof Button && label.contentEquals(((Button) child).getText())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    @Test
    public void mineTabGatesLogsInAndShowsTheProfile() throws Exception {
        final View root = openMineTab(null);
        // The announcement loads with no session, so it is awaited before anything else.
        waitFor(() -> "8090视频新版上线".equals(text(root, R.id.tv_information)));
        tap(root, R.id.ll_msg);
        // While logged out, tapping Messages queues the login screen instead of the messages
        // screen.
        Intent gate = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginMineAccountActivity.class.getName(), gate.getComponent().getClassName());

        login("13800138000", "abc123");
        // Pausing and resuming makes the tab fetch again with the new token. The same root view is
        // still the one being updated.
        main.pause().resume();
        waitFor(() -> "小明".equals(text(root, R.id.tv_user_nickname)));
        // The tab prefixes the user id with a label, and the amounts come out formatted, for
        // example "56.50", "1.23万" and "1,523".
        assertEquals(str(R.string.str_mft_user_id) + "80901001", text(root, R.id.tv_mine_uer_id));
        assertEquals("56.50", text(root, R.id.tv_total_revenue));
        assertEquals("+3", text(root, R.id.duanwei));
        assertEquals("1.23万", text(root, R.id.nengliangzhi));
        assertEquals("1,523", text(root, R.id.tv_total_money));
        tap(root, R.id.ll_msg);
        // getNextStartedActivity consumed the earlier gate Intent, so this one comes from the tap
        // just made.
        assertEquals("com.video.v8090.mine.activity.MyMsgActivity",
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        // the session ends at the server: the tab asks to log in again
        TestBackend.get().state.getAsJsonObject("tokens").remove(AccountUtils.getToken());
        // The server no longer knows the local token. On the next resume the tab shows the expiry
        // toast and sends the user to log in again.
        main.pause().resume();
        waitForToast(str(R.string.str_mft_login_gq));
        assertEquals(LoginMineAccountActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawAsksForTheSecondPasswordAndRealName() throws Exception {
        login("13800138000", "abc123");
        View root = openMineTab(null);
        tap(root, R.id.tv_withdraw);
        // The dialog appears after the tab hears back from the backend, so it is polled for
        // instead of read at once. withdrawOpensTheWithdrawPageOfTheBalance sets cipher and
        // authState on the same user to get past this dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PwdAndRenzhengDialog);
        tapButton(ShadowDialog.getLatestDialog(), str(R.string.str_tf_go_set));
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SecondPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The password screen is handed Constant.mine under the Constant.from key.
        assertEquals(Constant.mine, next.getStringExtra(Constant.from));
    }

    @Test
    public void scannedTaskCodeSignsInOnceThenSettles() throws Exception {
        login("13800138000", "abc123");
        openMineTab(null);
        // The result is delivered straight to the tab's fragment with request code 1000, the way a
        // scan would return it. The string has the form "kind&code".
        MineFragment mine = MineFragment.newInstance();
        mine.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("result_string", "2&T1001"));
        // The order is part of the test. Settling with "2" before signing in with "1" fails, the
        // first sign-in succeeds, a repeated sign-in fails, and settling then succeeds.
        waitForToast(str(R.string.str_asa_close_account_fail));
        mine.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("result_string", "1&T1001"));
        waitForToast(str(R.string.str_mft_sign_success));
        mine.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("result_string", "1&T1001"));
        waitForToast(str(R.string.str_mft_sign_fail));
        mine.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("result_string", "2&T1001"));
        waitForToast(str(R.string.str_mft_js_success));
    }

    @Test
    public void settingsCheckUpgradeAndLogOut() throws Exception {
        login("13800138000", "abc123");
        // The token is saved before logout, so the test can later check that the server dropped it
        // too.
        String token = AccountUtils.getToken();
        final SettingActivity setting = start(SettingActivity.class, null);
        View root = setting.getWindow().getDecorView();
        assertEquals(str(R.string.set_title), text(root, R.id.tv_title_name));
        assertEquals(str(R.string.ayd_app_version) + "1.0", text(root, R.id.tv_bbh));
        // Only checks that the version check runs without crashing; nothing is asserted on it.
        tap(root, R.id.rl_aso_version);
        tap(root, R.id.rl_change_lan);
        assertEquals(SwitchLanguageActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        tap(root, R.id.rl_aso_exitLogin);
        // Logout works asynchronously and ends by finishing the settings screen, so the checks
        // below wait for that.
        waitFor(setting::isFinishing);
        assertEquals("", AccountUtils.getToken());
        assertEquals("", PushManager.getInstance().getAlias());
        // The chat session ends asynchronously, so its empty login user is polled for.
        waitFor(() -> TIMManager.getInstance().getLoginUser().isEmpty());
        assertFalse(TestBackend.get().state.getAsJsonObject("tokens").has(token));
        Intent restart = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart clears the task, so no screen from the logged-in session stays on the back
        // stack.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void switchLanguageRestartsInChinese() throws Exception {
        SwitchLanguageActivity switcher = start(SwitchLanguageActivity.class, null);
        RecyclerView list = switcher.findViewById(R.id.change_lan_recycler);
        // Position 0 of the list is the Chinese entry, as the "zh" assertion below confirms.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        tap(switcher.getWindow().getDecorView(), R.id.save);
        assertEquals("zh", AccountUtils.getLanguage());
        Intent restart = shadowOf(switcher).getNextStartedActivity();
        // Opening the tab with the restart Intent rebuilds it, so its labels come out in the newly
        // saved language.
        View root = openMineTab(restart);
        assertEquals("我的", str(R.string.tab_mine));
        assertEquals("设置", text(root, R.id.tv_setting));
    }

    @Test
    public void accountPageAndProfileEdit() throws Exception {
        login("13800138000", "abc123");
        final MyAccountActivity account = start(MyAccountActivity.class, null);
        WebView web = account.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The account page is loaded with the session token in its query.
        assertTrue(url, url.startsWith(Constant.baseUrlH5 + "bankcard/account.html?token=" + AccountUtils.getToken()));
        try (InputStream in = new URL(url).openStream()) {
            // The "\\A" delimiter makes next() return the whole stream as one token. An empty body
            // would make next() throw NoSuchElementException instead of failing the assertion.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("小明"));
        }
        // The page's WebViewClient turns this URL into a request to start the profile editor,
        // which is queued and not shown.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Constant.baseUrlH5 + "userInfoPerfect");
        Intent edit = shadowOf(account).getNextStartedActivity();
        final StorePersonalInfoActivity info = start(StorePersonalInfoActivity.class, edit);
        final View root = info.getWindow().getDecorView();
        // The editor fills its fields after a backend response, so the account number is polled
        // for.
        waitFor(() -> "80901001".equals(text(root, R.id.tv_8090_account)));
        type(root, R.id.tv_nickname, "");
        tap(root, R.id.submit);
        // An empty nickname is refused with a toast before anything is sent.
        waitForToast(str(R.string.spi_nick_empty));
        type(root, R.id.tv_nickname, "大明");
        tap(root, R.id.submit);
        waitFor(info::isFinishing);
        // User "10001" in the backend is the account that the 13800138000 login uses.
        JsonObject user = TestBackend.get().state.getAsJsonObject("users").getAsJsonObject("10001");
        assertEquals("大明", user.get("nickname").getAsString());
        user.addProperty("nickname", "小明"); // the other tests log in as 小明

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Constant.baseUrlH5 + "apptiaozhuan");
        // The "apptiaozhuan" URL makes the page finish its activity.
        assertTrue(account.isFinishing());
    }

    @Test
    public void withdrawOpensTheWithdrawPageOfTheBalance() throws Exception {
        JsonObject user = TestBackend.get().state.getAsJsonObject("users").getAsJsonObject("10001");
        // The snapshot keeps the original values so the finally block can put back the two fields
        // changed here.
        JsonObject saved = user.deepCopy();
        user.addProperty("cipher", "123456");
        // With both fields set, the withdraw tap goes to the withdraw page instead of the dialog
        // that withdrawAsksForTheSecondPasswordAndRealName expects.
        user.addProperty("authState", "2");
        try {
            login("13800138000", "abc123");
            final View root = openMineTab(null);
            waitFor(() -> "小明".equals(text(root, R.id.tv_user_nickname)));
            // Clears intents queued by earlier taps, so the poll below can only see the one the
            // withdraw tap queues.
            shadowOf(main.get()).clearNextStartedActivities();
            tap(root, R.id.tv_withdraw);
            waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
            Intent next = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(WithdrawalsRecordActivity.class.getName(), next.getComponent().getClassName());
            WithdrawalsRecordActivity page = start(WithdrawalsRecordActivity.class, next);
            String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
            // The page loads exactly the URL passed in its "url" extra.
            assertEquals(next.getStringExtra("url"), url);
            try (InputStream in = new URL(url).openStream()) {
                String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                // The page shows the balance unformatted ("56.5"), while the tab shows it with two
                // decimals ("56.50").
                assertTrue(html, html.contains("小明") && html.contains("余额: 56.5") && html.contains("提现金额: 56.5"));
            }
        } finally {
            user.addProperty("cipher", saved.get("cipher").getAsString());
            user.addProperty("authState", saved.get("authState").getAsString());
        }
    }

    @Test
    public void mineEntriesShowWhatTheyAreHanded() throws Exception {
        login("13800138000", "abc123");
        final View root = openMineTab(null);
        waitFor(() -> "8090视频新版上线".equals(text(root, R.id.tv_information)) && "小明".equals(text(root, R.id.tv_user_nickname)));
        JsonObject user = TestBackend.get().state.getAsJsonObject("users").getAsJsonObject("10001");

        tap(root, R.id.new_information_layout);
        Activity shown = start(InformationActivity.class, shadowOf(main.get()).getNextStartedActivity());
        // The announcement screen shows the full text of the notice summarised on the tab.
        assertTrue(text(shown.getWindow().getDecorView(), R.id.tv_title_content).contains("新版支持多语言切换"));
        tap(root, R.id.jifen);
        shown = start(IntegralActivity.class, shadowOf(main.get()).getNextStartedActivity());
        // countScore and maxIncome are truncated to whole numbers by the int cast, so 12.9 would
        // show as "12". clickNum and upgradeLevel are shown as stored.
        assertEquals(APP.getContext().getString(R.string.integral_content, "" + (int) user.get("countScore").getAsDouble(),
                "" + (int) user.get("maxIncome").getAsDouble(), user.get("clickNum").getAsString(), user.get("upgradeLevel").getAsString()),
                text(shown.getWindow().getDecorView(), R.id.tv_title_content));
        tap(root, R.id.allqianbao);
        shown = start(MyWalletActivity.class, shadowOf(main.get()).getNextStartedActivity());
        assertEquals(APP.getContext().getString(R.string.wallet_content, user.get("fireSeed").getAsString()),
                text(shown.getWindow().getDecorView(), R.id.tv_title_content));
        tap(root, R.id.allgongxianzhi);
        // The contribution and energy entries both open ContributionActivity and differ only in
        // the title they pass.
        shown = start(ContributionActivity.class, shadowOf(main.get()).getNextStartedActivity());
        assertEquals(str(R.string.mft_gongxian), text(shown.getWindow().getDecorView(), R.id.tv_title_name));
        tap(root, R.id.allnengliangzhi);
        shown = start(ContributionActivity.class, shadowOf(main.get()).getNextStartedActivity());
        assertEquals(str(R.string.mft_nengliang), text(shown.getWindow().getDecorView(), R.id.tv_title_name));
    }

    /** A user's home page (as the search's user rows open it): its private-message button. */
    private static Intent messageFromHomePage(String userId, final String nick) throws Exception {
        final PersonalHomePageActivity page = start(PersonalHomePageActivity.class, new Intent().putExtra("user_id", userId));
        final View root = page.getWindow().getDecorView();
        // Both the loaded nickname and an enabled message button are awaited, so the tap is not
        // made while the button is still disabled.
        waitFor(() -> nick.equals(text(root, R.id.tv_home_nick)) && root.findViewById(R.id.btn_home_msg).isEnabled());
        tap(root, R.id.btn_home_msg);
        // The Intent is returned without being started, so the caller can check its "isguan" extra
        // first.
        Intent send = shadowOf(page).getNextStartedActivity();
        assertEquals(SendMsgActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(userId, send.getStringExtra("user_id"));
        return send;
    }

    @Test
    public void privateMessageFromAHomePageReachesTheReceiversMessages() throws Exception {
        // Lily (10002) writes to 小明 from his home page; she does not follow him yet
        TestBackend.get().state.getAsJsonObject("tokens").addProperty("lily-msg", "10002");
        AccountUtils.putToken("lily-msg");
        AccountUtils.putUserId("10002");
        JsonArray follows = TestBackend.get().state.getAsJsonArray("follows");
        JsonObject follow = new JsonObject();
        follow.addProperty("from", "10002");
        follow.addProperty("to", "10001");
        // JsonArray.remove drops the first element equal to the given object and returns whether
        // it found one. Looping removes every copy, so no follow from 10002 to 10001 remains.
        while (follows.remove(follow)) {
            // not following
        }
        Intent intent = messageFromHomePage("10001", "小明");
        // Without a follow the home page passes "0", and the send screen then refuses to send and
        // shows a toast.
        assertEquals("0", intent.getStringExtra("isguan"));
        SendMsgActivity blocked = start(SendMsgActivity.class, intent);
        type(blocked.getWindow().getDecorView(), R.id.edit, "你好");
        tap(blocked.getWindow().getDecorView(), R.id.img_send);
        waitForToast(str(R.string.str_sma_gz_send_sx));

        follows.add(follow);
        try {
            intent = messageFromHomePage("10001", "小明");
            // After the follow is added, the same page passes "1" and sending is allowed.
            assertEquals("1", intent.getStringExtra("isguan"));
            final SendMsgActivity send = start(SendMsgActivity.class, intent);
            View root = send.getWindow().getDecorView();
            tap(root, R.id.img_send);
            // An empty message is refused with a toast before anything is sent.
            waitForToast(str(R.string.str_sma_msg_not_empty));
            type(root, R.id.edit, "周末一起看直播?");
            tap(root, R.id.img_send);
            waitFor(send::isFinishing);
        } finally {
            // The follow is removed even if a step fails, so later tests start with no follow.
            follows.remove(follow);
        }

        // 小明 reads it under the Mine tab's "Messages" and opens it
        login("13800138000", "abc123");
        View tab = openMineTab(null);
        tap(tab, R.id.ll_msg);
        MyMsgActivity messages = start(MyMsgActivity.class, shadowOf(main.get()).getNextStartedActivity());
        final ListView list = messages.findViewById(R.id.lv_msg);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The adapter's first item is the message text itself, and the newest message is first.
        assertEquals("周末一起看直播?", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        // Tapping a row opens SystemInfoActivity, which shows the message in full.
        SystemInfoActivity info = start(SystemInfoActivity.class, shadowOf(messages).getNextStartedActivity());
        assertEquals("周末一起看直播?", text(info.getWindow().getDecorView(), R.id.tv_content));
    }
}
