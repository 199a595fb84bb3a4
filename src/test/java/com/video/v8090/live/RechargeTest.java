/*
 * Walks the recharge flow from the Mine tab's top-up entry to the pay screen and checks two
 * outcomes. Alipay creates an unpaid order and changes no balance. Paying from the balance with
 * the withdrawal password turns 30 yuan into 300 beans. payScreen drives the shared path (login,
 * tab choice, top-up tap, amount choice, recharge button), and every activity it starts is
 * recorded in started. After each test, restore lets pending work settle, destroys those
 * activities newest first, resets MainActivity.targetFragment, and puts back the orders and users
 * taken before the class, so each test starts from the same balances.
 */
package com.video.v8090.live;

import static com.video.v8090.TestUi.login;
import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.waitFor;
import static com.video.v8090.TestUi.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.video.v8090.APP;
import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.live.activity.AlieRechargeActivity;
import com.video.v8090.live.activity.AlieRechargePayActivity;
import com.video.v8090.mine.fragment.MineFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Recharge from the Mine tab's top-up entry: the pay tools answer unpaid, the balance pays for real.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /**
     * A deep copy of the whole backend state, taken once before any test; only its orders and
     * users are put back after each test.
     */
    private static JsonObject saved;
    /**
     * Controllers of every activity a test started, in start order; restore tears them down in
     * reverse.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        saved = TestBackend.get().state.deepCopy();
    }

    @After
    public void restore() throws Exception {
        // Ten rounds of a 50 ms sleep plus a main-looper idle, about half a second in all, let
        // background requests post their results before the activities are destroyed.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        // targetFragment is static, so a value left here would carry into the next MainActivity
        // set up by any test.
        MainActivity.targetFragment = 0;
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            // Copied again, so changes made during the next test cannot reach the snapshot used by
            // later restores.
            state.add("orders", saved.get("orders").deepCopy());
            state.add("users", saved.get("users").deepCopy());
        }
    }

    /**
     * Robolectric removes the intent from the queue when it is read, so a second call for one
     * start gets null and fails on getComponent. The activity is set up from that intent and
     * registered for teardown.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        started.add(screen);
        return screen.get();
    }

    private static String str(int id, Object... args) {
        // Expected texts are formatted from the app's resources with the given arguments, so they
        // follow the resource strings.
        return APP.getContext().getString(id, args);
    }

    private static JsonObject user() {
        // Looked up afresh on each call, so after restore it returns the restored record rather
        // than a stale object.
        return TestBackend.get().state.getAsJsonObject("users").getAsJsonObject("10001");
    }

    /** Mine tab -> top-up -> 30 -> the pay screen. */
    private AlieRechargePayActivity payScreen() throws Exception {
        login("13800138000", "abc123");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(main);
        TabLayout tabs = main.get().findViewById(R.id.tab_main);
        // The tab is found by its text against the tab_mine string rather than by position.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (str(R.string.tab_mine).contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        ShadowLooper.idleMainLooper();
        View mine = MineFragment.newInstance().getView();
        // the top-up entry hands on the beans and balance of the profile once it has loaded
        String peas = user().get("peas").getAsString();
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] top = new Intent[1];
        // The tap is retried inside waitFor. Each round reads the newest started intent, and the
        // wait ends at the first intent whose peas extra equals the backend's value, so an intent
        // sent before the profile loaded is passed over.
        waitFor(() -> {
            tap(mine, R.id.ll_chongzhi);
            top[0] = shadowOf(main.get()).getNextStartedActivity();
            return peas.equals(top[0].getStringExtra("peas"));
        });
        assertEquals(AlieRechargeActivity.class.getName(), top[0].getComponent().getClassName());
        ActivityController<AlieRechargeActivity> screen = Robolectric.buildActivity(AlieRechargeActivity.class, top[0]).setup();
        started.add(screen);
        AlieRechargeActivity recharge = screen.get();
        assertEquals(str(R.string.str_ara_peas, peas), ((TextView) recharge.findViewById(R.id.tv_ara_peas)).getText().toString());
        RadioGroup amounts = recharge.findViewById(R.id.rg_ara_amount);
        // Child 1 of the amount group is the option the pay screen shows as ¥30.
        amounts.getChildAt(1).performClick();
        tap(recharge.getWindow().getDecorView(), R.id.btn_ara_recharge);
        AlieRechargePayActivity pay = next(recharge, AlieRechargePayActivity.class);
        assertEquals("¥30", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        // The Alipay row appears asynchronously; waiting for it makes sure the pay options are in
        // place before the tests tap them.
        waitFor(() -> pay.findViewById(R.id.rl_alipay).getVisibility() == View.VISIBLE);
        return pay;
    }

    /**
     * Takes the newest entry of orders; an empty array makes get(-1) throw.
     */
    private static JsonObject lastOrder() {
        JsonArray orders = TestBackend.get().state.getAsJsonArray("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void alipayAnswersUnpaidAndTheBalanceStays() throws Exception {
        JsonObject before = user().deepCopy();
        AlieRechargePayActivity pay = payScreen();
        View root = pay.getWindow().getDecorView();
        tap(root, R.id.rl_alipay);
        tap(root, R.id.btn_pay);
        // Orders already in the list may have other prefixes, so the wait is for the newest one
        // whose unitNo starts with CZ.
        waitFor(() -> lastOrder().get("unitNo").getAsString().startsWith("CZ"));
        JsonObject order = lastOrder();
        waitForToast(str(R.string.str_mall_unpaid, order.get("unitNo").getAsString(), "30.00"));
        // payState "0" and body 火豆x300 show an order that was created but not paid; restMoney and
        // peas still equal the copy taken before.
        assertEquals("0", order.get("payState").getAsString());
        assertEquals("火豆x300", order.get("body").getAsString());
        assertEquals(before.get("restMoney"), user().get("restMoney"));
        assertEquals(before.get("peas"), user().get("peas"));
    }

    @Test
    public void theBalancePaysWithTheWithdrawalPassword() throws Exception {
        // The withdrawal password is set directly on the user record; restore puts the users table
        // back afterwards.
        user().addProperty("cipher", "123456");
        BigDecimal rest = user().get("restMoney").getAsBigDecimal();
        int peas = user().get("peas").getAsInt();
        AlieRechargePayActivity pay = payScreen();
        View root = pay.getWindow().getDecorView();
        tap(root, R.id.rl_yue);
        tap(root, R.id.btn_pay);
        // Paying from the balance first opens the password panel rather than paying at once.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.xuanze).getVisibility());
        ((TextView) pay.findViewById(R.id.et_password)).setText("111111");
        tap(root, R.id.ok);
        // A wrong password is refused with a toast; the second try with 123456 goes through.
        waitForToast("提现密码不对");
        ((TextView) pay.findViewById(R.id.et_password)).setText("123456");
        tap(root, R.id.ok);
        waitForToast(str(R.string.str_arp_paid, "30.00"));
        // compareTo is used because BigDecimal.equals also compares scale, so 70.00 and 70 would
        // differ. For example, 100.00 - 30 = 70.00 matches a stored 70.
        assertEquals(0, rest.subtract(new BigDecimal("30")).compareTo(user().get("restMoney").getAsBigDecimal()));
        // The 30 tier adds 300 beans, as the body 火豆x300 of the Alipay order also shows.
        assertEquals(String.valueOf(peas + 300), user().get("peas").getAsString());
        waitFor(pay::isFinishing);
    }
}
