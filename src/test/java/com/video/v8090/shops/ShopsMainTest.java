package com.video.v8090.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;
import com.video.v8090.mine.fragment.MineFragment;
import com.video.v8090.shops.mangergoods.MangerGoodsMainActivity;
import com.video.v8090.util.AccountUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The seller's home: badges from the shop's orders, tiles that open the management screens. */
@RunWith(RobolectricTestRunner.class)
public class ShopsMainTest {
    private static ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /** Signs in as this user the way the login leaves it: a token the backend knows, and the id. */
    static void signIn(String userId) {
        String token = "test-" + userId;
        TestBackend.get().state.getAsJsonObject("tokens").addProperty(token, userId);
        AccountUtils.putToken(token);
        AccountUtils.putUserId(userId);
    }

    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
            main = null;
        }
        MainActivity.targetFragment = 0;
    }

    /** Opens the app's Mine tab as this user and returns the tab's view. */
    static View mineTab(String userId) {
        signIn(userId);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TabLayout tabs = main.get().findViewById(R.id.tab_main);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return MineFragment.newInstance().getView();
    }

    /** Taps "my shop" on the Mine tab as this user and returns the screen it opens. */
    static Intent myShop(String userId) throws Exception {
        TestUi.tap(mineTab(userId), R.id.allshops);
        return nextScreen();
    }

    /** The next screen the app started (permission requests aside). */
    static Intent nextScreen() throws Exception {
        final Intent[] screen = new Intent[1];
        TestUi.waitFor(() -> {
            Intent next = shadowOf(main.get()).getNextStartedActivity();
            screen[0] = next != null && next.getComponent() != null ? next : screen[0];
            return screen[0] != null;
        });
        return screen[0];
    }

    @Test
    public void badgesCountTheOrdersAndTilesCarryTheShop() throws Exception {
        Intent home = myShop("10002");
        assertEquals(ShopsMainActivity.class.getName(), home.getComponent().getClassName());
        ShopsMainActivity activity = Robolectric.buildActivity(ShopsMainActivity.class, home).setup().get();
        // the goods tile carries the shop's id once the summary has come, badges and all
        final Intent[] goods = new Intent[1];
        TestUi.waitFor(() -> {
            TestUi.tap(activity.getWindow().getDecorView(), R.id.allgoods);
            goods[0] = shadowOf(activity).getNextStartedActivity();
            return "s1".equals(goods[0].getStringExtra("shopsId"));
        });
        assertEquals(MangerGoodsMainActivity.class.getName(), goods[0].getComponent().getClassName());
        assertEquals(count("1"), badge(activity, R.id.fahuonum));
        assertEquals(count("2"), badge(activity, R.id.qianshounum));
        assertEquals(count("3"), badge(activity, R.id.tv_ams_dyz));
        assertEquals(waitingAfterSales(), badge(activity, R.id.tv_ams_sh));

        TestUi.tap(activity.getWindow().getDecorView(), R.id.daiqianshou);
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, orders.getIntExtra("VIEWPAGER_POS", -1));
        assertEquals("s1", orders.getStringExtra("SHOP_ID"));
        TestUi.tap(activity.getWindow().getDecorView(), R.id.allma);
        Intent code = shadowOf(activity).getNextStartedActivity();
        assertEquals("s1", code.getStringExtra("shopsid"));
        ShopsZxingInviteActivity invite = Robolectric.buildActivity(ShopsZxingInviteActivity.class, code).setup().get();
        assertEquals(code.getStringExtra("sellerName"), ((TextView) invite.findViewById(R.id.tv_shop_name)).getText().toString());
        assertNotNull(((ImageView) invite.findViewById(R.id.iv_shop_qr)).getDrawable());
    }

    /** The number a badge shows; a hidden badge stands for 0. */
    private static int badge(Activity activity, int id) {
        TextView badge = activity.findViewById(id);
        return badge.getVisibility() == View.VISIBLE ? Integer.parseInt(badge.getText().toString()) : 0;
    }

    /** After-sale requests on the shop s1's goods that wait for the seller. */
    private static int waitingAfterSales() {
        int n = 0;
        for (com.google.gson.JsonElement e : TestBackend.get().state.getAsJsonArray("afterSales")) {
            String goodsId = e.getAsJsonObject().get("goodsId").getAsString();
            for (com.google.gson.JsonElement g : TestBackend.get().state.getAsJsonArray("goods")) {
                n += goodsId.equals(g.getAsJsonObject().get("id").getAsString()) && "s1".equals(g.getAsJsonObject().get("shopId").getAsString())
                        && "0".equals(e.getAsJsonObject().get("state").getAsString()) ? 1 : 0;
            }
        }
        return n;
    }

    /** Paid orders in this state that hold shop s1's goods (g1, g2), as the backend holds them. */
    static int count(String state) {
        int n = 0;
        for (com.google.gson.JsonElement e : TestBackend.get().state.getAsJsonArray("orders")) {
            com.google.gson.JsonObject o = e.getAsJsonObject();
            String items = String.valueOf(o.get("items"));
            com.google.gson.JsonObject part = o.has("parts") ? o.getAsJsonObject("parts").getAsJsonObject("s1") : o; // s1's part of a two shops' order
            n += part != null && new com.google.gson.JsonPrimitive("1").equals(o.get("payState")) && new com.google.gson.JsonPrimitive(state).equals(part.get("state"))
                    && (o.has("shopId") ? "s1".equals(o.get("shopId").getAsString()) : items.contains("\"g1\"") || items.contains("\"g2\"")) ? 1 : 0;
        }
        return n;
    }
}
