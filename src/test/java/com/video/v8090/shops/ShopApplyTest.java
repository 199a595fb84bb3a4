/*
 * Runs the shop-application screens with Robolectric against the test backend's shops list. The
 * cases are completing a rejected application, editing an open shop, and the dialogs a user
 * without a usable shop meets. newSeller opens a shop for user 10202 and publishes two goods. Each
 * test that changes a shop record puts the field back afterwards, because the records are shared
 * by the whole run and shop() hands out the live objects.
 */
package com.video.v8090.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;
import com.video.v8090.mine.activity.TaskActivity;
import com.video.v8090.shops.mangergoods.MangerGoodsPushActivity;
import com.video.v8090.shops.weiget.DisplayOneceApplyStoreDialog;
import com.video.v8090.shops.weiget.NotQualifiedOpenStoreDialog;
import com.video.v8090.util.AccountUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Applying again after a rejection, and editing an open shop. */
@RunWith(RobolectricTestRunner.class)
public class ShopApplyTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void rejectedApplicationIsCompletedAndTheShopOpens() throws Exception {
        Intent intent = ShopsMainTest.myShop("10001");
        // User 10001's shop entry leads to the application-results screen, which starts filled
        // with the earlier data and the rejection reason.
        assertEquals(StoreAppliResultsActivity.class.getName(), intent.getComponent().getClassName());
        StoreAppliResultsActivity form = Robolectric.buildActivity(StoreAppliResultsActivity.class, intent).setup().get();
        View root = form.getWindow().getDecorView();
        TextView name = form.findViewById(R.id.ed_dpmc);
        TestUi.waitFor(() -> "小明数码".equals(name.getText().toString()));
        assertTrue(((TextView) form.findViewById(R.id.tv_subscri)).getText().toString().contains("营业执照照片看不清, 请重新上传"));

        TestUi.tap(root, R.id.bt_next_four);
        // Submitting before the bank details are typed shows a toast naming the account name as
        // the field to fill.
        TestUi.waitForToast(form.getString(R.string.str_shop_fill, form.getString(R.string.str_shop_account_name)));
        TestUi.type(root, R.id.ed_zhm, "小明");
        TestUi.type(root, R.id.ed_yhkh, "6222000011112222");
        TestUi.type(root, R.id.ed_khh, "建设银行");
        TestUi.tap(root, R.id.rl_yyzz_add);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/photo/licence")));
        // The licence picture returned through the result becomes visible in its preview.
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_iv_yyzz).getVisibility());
        TestUi.tap(root, R.id.cb_zhichi);
        TestUi.type(root, R.id.ed_yongjin, "8");
        TestUi.tap(root, R.id.bt_next_four);
        TestUi.waitFor(form::isFinishing);

        assertEquals(StoreAppliSuccessActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        JsonObject shop = shop("10001");
        assertEquals("open", shop.get("status").getAsString()); // reviewed on arrival
        assertEquals("content://media/photo/licence", shop.get("licence").getAsString());
        assertEquals("8", shop.get("commission").getAsString());
        // Sets the status back to "rejected" so a later run of this test, and the dialog test,
        // find shop 10001 as before.
        shop.addProperty("status", "rejected");
    }

    @After
    public void closeMain() {
        // Each test ends by closing the main screen through a fresh ShopsMainTest instance's
        // closeMain.
        new ShopsMainTest().closeMain();
    }

    @Test
    public void openShopIsEdited() throws Exception {
        ShopsMainTest.signIn("10002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdataShopInfoActivity.class).putExtra("sellerid", "s1");
        UpdataShopInfoActivity form = Robolectric.buildActivity(UpdataShopInfoActivity.class, intent).setup().get();
        TextView name = form.findViewById(R.id.ed_dpmc);
        TestUi.waitFor(() -> name.length() > 0);
        String before = name.getText().toString();
        TestUi.type(form.getWindow().getDecorView(), R.id.ed_dpmc, before + "二店");
        TestUi.tap(form.getWindow().getDecorView(), R.id.bt_next_four);
        TestUi.waitFor(form::isFinishing);
        assertEquals(before + "二店", shop("10002").get("name").getAsString());
        // Restores the original name so the shared record stays as other tests expect.
        shop("10002").addProperty("name", before);
    }

    @Test
    public void shopStateDialogsLeadToTheEmptyFormOrToTheTasks() throws Exception {
        JsonObject rejected = shop("10001");
        // Blanks the userId of 10001's shop so shop() no longer matches it; the finally block
        // restores it even when a wait fails.
        rejected.addProperty("userId", "");
        try {
            AccountUtils.putDisplayApplyStoreOnece(false);
            TestUi.tap(ShopsMainTest.mineTab("10001"), R.id.allshops);
            TestUi.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DisplayOneceApplyStoreDialog);
            VerificationTest.button(ShadowDialog.getLatestDialog(), RuntimeEnvironment.getApplication().getString(R.string.str_dos_go)).performClick();
            Intent apply = ShopsMainTest.nextScreen();
            assertEquals(StoreApplicaionActivity.class.getName(), apply.getComponent().getClassName());
            StoreApplicaionActivity form = Robolectric.buildActivity(StoreApplicaionActivity.class, apply).setup().get();
            // Unlike the rejected application, this form hides tv_subscri.
            assertEquals(View.GONE, form.findViewById(R.id.tv_subscri).getVisibility());
            assertEquals(View.VISIBLE, form.findViewById(R.id.rl_step_fourlayout).getVisibility());
        } finally {
            rejected.addProperty("userId", "10001");
        }
        // Closes the main screen before the second user opens the mine tab.
        closeMain();

        // User 10003 gets the not-qualified dialog, whose button leads to TaskActivity.
        TestUi.tap(ShopsMainTest.mineTab("10003"), R.id.allshops);
        TestUi.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NotQualifiedOpenStoreDialog);
        VerificationTest.button(ShadowDialog.getLatestDialog(), RuntimeEnvironment.getApplication().getString(R.string.str_nqd_go)).performClick();
        assertEquals(TaskActivity.class.getName(), ShopsMainTest.nextScreen().getComponent().getClassName());
    }

    /**
     * 月月 (10202, an anchor; level 1 here, as opening a shop asks) opens a shop through the app's form and
     * publishes two goods: 团子 by courier (freight 5), then 糍粑 picked up (once a run). Answers the shop's id.
     */
    public static String newSeller() throws Exception {
        if (shop("10202") == null) {
            TestBackend.get().state.getAsJsonObject("users").getAsJsonObject("10202").addProperty("upgradeLevel", "1");
            AccountUtils.putDisplayApplyStoreOnece(true);
            StoreApplicaionActivity form = Robolectric.buildActivity(StoreApplicaionActivity.class, ShopsMainTest.myShop("10202")).setup().get();
            // The two arrays are walked in step, fields[i] getting typed[i], so they must keep the
            // same length and order.
            int[] fields = {R.id.ed_lxr, R.id.ed_lxdh, R.id.ed_dpmc, R.id.ed_dpdz, R.id.ed_zhm, R.id.ed_yhkh, R.id.ed_khh};
            String[] typed = {"月月", "13500135002", "月月点心", "湖滨路 8 号", "月月", "6222000033334444", "招商银行"};
            for (int i = 0; i < fields.length; i++) {
                TestUi.type(form.getWindow().getDecorView(), fields[i], typed[i]);
            }
            TestUi.tap(form.getWindow().getDecorView(), R.id.bt_next_four);
            TestUi.waitFor(form::isFinishing);
            new ShopsMainTest().closeMain();
            // publish calls newSeller for the shop id. By then the form has created the shop, so
            // that inner call skips this block and returns the id without recursing again.
            publish("团子", true);
            publish("糍粑", false);
        }
        return shop("10202").get("id").getAsString();
    }

    private static void publish(String name, boolean courier) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MangerGoodsPushActivity.class).putExtra("shopsId", newSeller());
        MangerGoodsPushActivity form = Robolectric.buildActivity(MangerGoodsPushActivity.class, intent).setup().get();
        View root = form.getWindow().getDecorView();
        TestUi.type(root, R.id.xgoodsname, name);
        TestUi.type(root, R.id.ed_dpjj, name + "手工现做");
        TestUi.type(root, R.id.et_price, "9.90");
        TestUi.type(root, R.id.et_stock, "5");
        TestUi.tap(root, R.id.zhuimg);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/photo/9")));
        TestUi.tap(root, R.id.alltype);
        // Waits until the type dialog is both created and showing before choosing its first entry.
        TestUi.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShopOrderTest.pick(0);
        // The two goods differ only here: 团子 gets kuaidi, qitian and a youfei of 5, while 糍粑 gets
        // zhichiziti.
        if (courier) {
            TestUi.tap(root, R.id.kuaidi);
            TestUi.tap(root, R.id.qitian);
            TestUi.type(root, R.id.youfei, "5");
        } else {
            TestUi.tap(root, R.id.zhichiziti);
        }
        TestUi.tap(root, R.id.fabu);
        TestUi.waitFor(form::isFinishing);
    }

    private static JsonObject shop(String userId) {
        for (JsonElement e : TestBackend.get().state.getAsJsonArray("shops")) {
            JsonObject shop = e.getAsJsonObject();
            // Skips records without a userId and returns the first match as the live backend
            // object, so addProperty on it changes the backend state; answers null when no shop
            // matches.
            if (shop.has("userId") && userId.equals(shop.get("userId").getAsString())) {
                return shop;
            }
        }
        return null;
    }
}
