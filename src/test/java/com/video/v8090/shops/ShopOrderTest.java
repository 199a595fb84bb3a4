/*
 * Robolectric tests drive a seller's order screens against the shared TestBackend, and they read
 * and change its JSON state directly. A test signs in with ShopsMainTest.signIn and opens
 * ManagerOrderActivity with a page and a shop id. It finds an order's row by the unitNo its text
 * starts with, clicks the row, and builds MangerDetailActivity from the intent the list started.
 * Shipping needs a tracking number typed and a courier picked in the list dialog before the send
 * tap. The backend's order object is then checked, and the @After tears down the main screen that
 * ShopsMainTest.mineTab may have opened.
 */
package com.video.v8090.shops;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;
import com.video.v8090.search.OrderTestHelp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** An order to ship: opened from the "to ship" list, shipped with a courier and a tracking number. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {

    @BeforeClass
    public static void backend() {
        // Fetches the shared backend before any test, so that its state, which every test reads
        // and edits, is there first.
        TestBackend.get();
    }

    @Test
    public void orderToShipIsShippedWithCourierAndTrackingNumber() throws Exception {
        // Registers the token "test-10002" for user 10002 in the backend and stores it as the
        // app's login.
        ShopsMainTest.signIn("10002");
        // Page 1 is the "to ship" page, the one whose rows show str_shop_to_send; ShopsMainTest
        // sees the signed-for tile open page 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagerOrderActivity.class)
                .putExtra("VIEWPAGER_POS", 1).putExtra("SHOP_ID", "s1");
        ManagerOrderActivity list = Robolectric.buildActivity(ManagerOrderActivity.class, intent).setup().get();
        ListView orders = list.findViewById(R.id.listview);
        // The list fills only after the backend answers, so the wait also covers an adapter that
        // has not been set yet.
        TestUi.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() > 0);
        assertEquals(true, orders.getAdapter().getItem(0).toString().startsWith("SO20001"));
        orders.performItemClick(orders, 0, 0);
        // Robolectric only records started activities, so the detail screen is built by hand from
        // the recorded intent.
        Intent open = shadowOf(list).getNextStartedActivity();

        MangerDetailActivity detail = Robolectric.buildActivity(MangerDetailActivity.class, open).setup().get();
        View root = detail.getWindow().getDecorView();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_amd_faHuo).getVisibility());
        TestUi.type(root, R.id.tv_amd_code, "ZT778899");
        // A tracking number without a courier must be refused with the choose-company toast, and
        // this tap checks that case first.
        TestUi.tap(root, R.id.tv_amd_sendHuo);
        TestUi.waitForToast(detail.getString(R.string.str_shop_choose_company));
        // Opens the courier list dialog, and pick(1) then takes its second entry.
        TestUi.tap(root, R.id.allkuaidi);
        pick(1);
        TestUi.tap(root, R.id.tv_amd_sendHuo);
        TestUi.waitForToast(detail.getString(R.string.str_shop_sent));

        JsonObject order = order("SO20001");
        assertEquals("2", order.get("state").getAsString());
        // The stored company must be entry 1 of shop_express_companies, the same one picked above.
        // Joined with the number, it reads "<entry 1> ZT778899".
        assertEquals(detail.getResources().getStringArray(R.array.shop_express_companies)[1] + " ZT778899", order.get("company").getAsString() + " " + order.get("trackingNo").getAsString());
        // Once the order is shipped, the ship panel is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_amd_faHuo).getVisibility());
    }

    @After
    public void closeMain() {
        // ShopsMainTest keeps its main activity in a static field, so a new instance can close
        // what ShopsMainTest.mineTab opened here and reset targetFragment.
        new ShopsMainTest().closeMain();
    }

    /** A buyer's paid mall orders reach the seller of each shop in them: badge, list, redemption code. */
    @Test
    public void paidMallOrdersReachTheSellerOfEachShop() throws Exception {
        // Maps the token tk-two to user u-two, so OrderTestHelp.post calls act as that buyer.
        TestBackend.get().state.getAsJsonObject("tokens").addProperty("tk-two", "u-two");
        String address = OrderTestHelp.post("app/addAddress", "tk-two", "{\"name\":\"张三\",\"phone\":\"13900000000\","
                + "\"area\":\"杭州\",\"detail\":\"文三路 2 号\"}").getAsJsonObject("obj").get("id").getAsString();
        // g3 is not among shop s1's goods (g1, g2), so this cart order spans two shops and s1 must
        // see only its g1 part.
        OrderTestHelp.post("app/addCart", "tk-two", "{\"goodsId\":\"g3\",\"count\":1}");
        OrderTestHelp.post("app/addCart", "tk-two", "{\"goodsId\":\"g1\",\"count\":1}");
        String cart = OrderTestHelp.post("app/insertCartOrder", "tk-two", "{\"addressId\":\"" + address + "\"}")
                .getAsJsonObject("obj").get("unitNo").getAsString();
        // Marked paid directly in the backend, because count() and the badges only take orders
        // whose payState is "1".
        order(cart).addProperty("payState", "1");
        // Returns a unitNo whose order has a redemption code, which is typed in further down.
        String pickup = OrderTestHelp.order("tk-two", 1, true);

        ShopsMainActivity home = Robolectric.buildActivity(ShopsMainActivity.class, ShopsMainTest.myShop("10002")).setup().get();
        TextView toSend = home.findViewById(R.id.fahuonum);
        // The badge must equal what count("1") finds in the backend, including s1's part of the
        // cart order.
        TestUi.waitFor(() -> String.valueOf(ShopsMainTest.count("1")).equals(toSend.getText().toString()));
        TestUi.tap(home.getWindow().getDecorView(), R.id.alldingdan);
        ManagerOrderActivity all = Robolectric.buildActivity(ManagerOrderActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView orders = all.findViewById(R.id.listview);
        // Both orders must have arrived before either row is asserted.
        TestUi.waitFor(() -> row(orders, cart) != null && row(orders, pickup) != null);
        // only the shop's own goods of the two shops' order, with their amount and freight
        assertEquals(all.getString(R.string.str_shop_order_row, cart, all.getString(R.string.str_shop_to_send), "手工桂花糕", 1,
                "34.00"), row(orders, cart));

        TestUi.tap(home.getWindow().getDecorView(), R.id.allyanzheng);
        VerificationActivity check = Robolectric.buildActivity(VerificationActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestUi.type(check.getWindow().getDecorView(), R.id.yanzhengma, order(pickup).get("code").getAsString());
        TestUi.tap(check.getWindow().getDecorView(), R.id.bt_ljkt);
        // The confirm dialog appears only after the backend has accepted the code.
        TestUi.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.video.v8090.shops.dialog.VerificationDialog);
        VerificationTest.button(ShadowDialog.getLatestDialog(), check.getString(R.string.str_shop_check_confirm)).performClick();
        TestUi.waitForToast(check.getString(R.string.str_shop_checked));
        // State "4" is the redeemed state, the same one VerificationTest checks.
        assertEquals("4", order(pickup).get("state").getAsString());
    }

    /** Each seller of a cart order of two shops sees and ships only its own part: items, amount, freight. */
    @Test
    public void sellersOfOneCartOrderSeeAndShipOnlyTheirOwnPart() throws Exception {
        // Creates a second seller and returns its shop's id; the user 10202 below runs that shop.
        String shop = ShopApplyTest.newSeller();
        TestBackend.get().state.getAsJsonObject("tokens").addProperty("tk-both", "u-both");
        String address = OrderTestHelp.post("app/addAddress", "tk-both", "{\"name\":\"李四\",\"phone\":\"13900000001\","
                + "\"area\":\"杭州\",\"detail\":\"4 号\"}").getAsJsonObject("obj").get("id").getAsString();
        OrderTestHelp.post("app/addCart", "tk-both", "{\"goodsId\":\"g1\",\"count\":1}");
        // The goods are looked up by name in the backend's list, and each goods item named 团子 is
        // added to the cart.
        for (JsonElement e : TestBackend.get().state.getAsJsonArray("goods")) {
            if ("团子".equals(e.getAsJsonObject().get("name").getAsString())) {
                OrderTestHelp.post("app/addCart", "tk-both", "{\"goodsId\":\"" + e.getAsJsonObject().get("id").getAsString() + "\",\"count\":1}");
            }
        }
        String cart = OrderTestHelp.post("app/insertCartOrder", "tk-both", "{\"addressId\":\"" + address + "\"}")
                .getAsJsonObject("obj").get("unitNo").getAsString();
        order(cart).addProperty("payState", "1");

        MangerDetailActivity lily = detail("10002", "s1", cart, "手工桂花糕", "34.00");
        // Freight is per seller's part: ¥6.00 for s1 here, ¥5 for the other shop below.
        assertEquals("¥6.00", ((TextView) lily.findViewById(R.id.tv_yf)).getText().toString());
        TestUi.type(lily.getWindow().getDecorView(), R.id.tv_amd_code, "SF0001");
        TestUi.tap(lily.getWindow().getDecorView(), R.id.allkuaidi);
        // Picks the first courier; the missing-courier toast is not checked again here.
        pick(0);
        TestUi.tap(lily.getWindow().getDecorView(), R.id.tv_amd_sendHuo);
        TestUi.waitForToast(lily.getString(R.string.str_shop_sent));
        // the other seller's part is still to ship, without Lily's tracking number
        MangerDetailActivity yue = detail("10202", shop, cart, "团子", "14.90");
        assertEquals("¥5", ((TextView) yue.findViewById(R.id.tv_yf)).getText().toString());
        // The address panel is hidden and the ship panel still shows, because this part stays
        // unshipped after s1 has shipped.
        assertEquals(View.GONE, yue.findViewById(R.id.ll_amd_address).getVisibility());
        assertEquals(View.VISIBLE, yue.findViewById(R.id.ll_amd_faHuo).getVisibility());
    }

    /** The seller's order to ship, from the list (its row: own items and amount) to the detail screen. */
    private static MangerDetailActivity detail(String seller, String shop, String unitNo, String goods, String amount) throws Exception {
        // Signs in as the seller, so the list loads that seller's part of each order.
        ShopsMainTest.signIn(seller);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagerOrderActivity.class)
                .putExtra("VIEWPAGER_POS", 1).putExtra("SHOP_ID", shop);
        ManagerOrderActivity list = Robolectric.buildActivity(ManagerOrderActivity.class, intent).setup().get();
        ListView orders = list.findViewById(R.id.listview);
        TestUi.waitFor(() -> row(orders, unitNo) != null);
        // The row text is str_shop_order_row filled with the unitNo, the to-send label, the
        // seller's own goods, a count of 1 and the amount. For s1's part, for example, that is
        // 手工桂花糕 and 34.00.
        assertEquals(list.getString(R.string.str_shop_order_row, unitNo, list.getString(R.string.str_shop_to_send), goods, 1, amount), row(orders, unitNo));
        // Every row that starts with the unitNo is clicked, and the detail screen is built from
        // the next intent the list recorded.
        for (int i = 0; i < orders.getAdapter().getCount(); i++) {
            if (orders.getAdapter().getItem(i).toString().startsWith(unitNo)) {
                orders.performItemClick(orders, i, i);
            }
        }
        return Robolectric.buildActivity(MangerDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns the text of the first row whose text starts with unitNo. It returns null while there
     * is no adapter or no such row, so it can be polled inside waitFor.
     */
    private static String row(ListView list, String unitNo) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().startsWith(unitNo)) {
                return list.getAdapter().getItem(i).toString();
            }
        }
        return null;
    }

    /** Picks an item of the list dialog that is showing. */
    static void pick(int position) {
        // Assumes the dialog showing last is the support AlertDialog with the courier list.
        ListView items = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items, position, position);
    }

    /**
     * Searches the backend's orders by unitNo and returns the first match, or null when none
     * matches.
     */
    private static JsonObject order(String unitNo) {
        for (JsonElement e : TestBackend.get().state.getAsJsonArray("orders")) {
            if (unitNo.equals(e.getAsJsonObject().get("unitNo").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
