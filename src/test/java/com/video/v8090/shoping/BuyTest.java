/*
 * Buys goods through the mall screens and checks what the backend records. It covers an order
 * confirmed from a goods page, an order from the cart, a cart add refused for lack of stock, and
 * goods from a newly created seller. No pay app is present, so payAppReturns hands the screen a
 * cancel result by hand, and each test expects the unpaid toast and an order whose payState stays
 * 0. The helpers read the backend's shared orders and carts under a lock on the state, and waits
 * cover the screens' later loads. Each test logs in its own user, so onlyOrder can demand exactly
 * one order per user.
 */
package com.video.v8090.shoping;

import static com.video.v8090.shoping.MallTestHelp.click;
import static com.video.v8090.shoping.MallTestHelp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.live.activity.shoping.AddressAddActivity;
import com.video.v8090.search.OrderTestHelp;
import com.video.v8090.shoping.activity.AffirmCartOrderActivity;
import com.video.v8090.shoping.activity.AffirmOrderActivity;
import com.video.v8090.shoping.activity.ProductDetailTwoActivity;
import com.video.v8090.shoping.activity.ShopDetailActivity;
import com.video.v8090.shoping.fragment.ShopingHomeFragment;
import com.video.v8090.shops.ShopApplyTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Job 4: confirm an order or the cart, with an address; the pay stand-in leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest extends MallTest {

    /**
     * Opens the goods item with this name from the given list on the mall home, then waits until
     * the detail page shows its shop name, the sign that its data has loaded.
     */
    private static ProductDetailTwoActivity goodsPage(ShopingHomeFragment home, int list, String name) throws Exception {
        click(MallTestHelp.item(home.getView().findViewById(list), name));
        final ProductDetailTwoActivity detail = MallTestHelp.next(home.getActivity(), ProductDetailTwoActivity.class);
        MallTestHelp.waitFor(() -> ((TextView) detail.findViewById(R.id.shop_name)).length() > 0);
        return detail;
    }

    /**
     * Returns this user's single order, or null; a second match fails the test, so each test must
     * use a user with no earlier orders.
     */
    private static JsonObject onlyOrder(String user) {
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            JsonObject found = null;
            for (JsonElement e : state.getAsJsonArray("orders")) {
                if (user.equals(e.getAsJsonObject().get("userId").getAsString())) {
                    assertEquals(null, found);
                    found = e.getAsJsonObject();
                }
            }
            return found;
        }
    }

    private static void waitForToast(final String text) throws Exception {
        // Compares with the latest toast only, so a match must be the newest toast at the moment
        // it is checked.
        MallTestHelp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The UnionPay app (none is here) returns to the screen without paying, as its pay_result says. */
    private static void payAppReturns(Activity screen) {
        // Starts the request as the screen would, with request code 10, and answers it at once
        // with RESULT_OK and pay_result set to cancel; the tests then expect the unpaid toast.
        Intent pay = new Intent("com.unionpay.uppay.PayActivity");
        screen.startActivityForResult(pay, 10);
        shadowOf(screen).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
    }

    /** Once the last order (of this amount) has its serial number, the pay app returns: its unpaid toast. */
    private static void unpaid(Activity screen, String amount) throws Exception {
        // The newest order is taken to be the last in the array; waiting for both its tn and the
        // amount keeps an older order from being the one answered.
        JsonArray orders = TestBackend.get().state.getAsJsonArray("orders");
        MallTestHelp.waitFor(() -> orders.get(orders.size() - 1).getAsJsonObject().has("tn")
                && amount.equals(orders.get(orders.size() - 1).getAsJsonObject().get("totalAmount").getAsString()));
        payAppReturns(screen);
        // The expected text is built from that order's unitNo and the amount, so the toast must
        // match it exactly.
        MallTestHelp.waitFor(() -> screen.getString(R.string.str_mall_unpaid, orders.get(orders.size() - 1).getAsJsonObject()
                .get("unitNo").getAsString(), amount).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void flashOrderNeedsAnAddressAndStaysUnpaid() throws Exception {
        MallTestHelp.login("tk-buy", "u-buy");
        // Takes the goods from the list with id qianggou and buys it directly with tv_qinggou.
        ProductDetailTwoActivity detail = goodsPage(MallTestHelp.mallHome(), R.id.qianggou, "手工桂花糕");
        click(detail, R.id.tv_qinggou);
        final AffirmOrderActivity affirm = MallTestHelp.next(detail, AffirmOrderActivity.class);
        final TextView total = affirm.findViewById(R.id.tv_total);
        // flash price 19.90 plus 6.00 express
        MallTestHelp.waitFor(() -> affirm.getString(R.string.str_mall_price, "25.90").equals(total.getText().toString()));
        // With no saved address, the no-address row is shown, and committing only shows the
        // choose-address toast.
        assertEquals(View.VISIBLE, affirm.findViewById(R.id.rel_no_address).getVisibility());
        click(affirm, R.id.tv_commit);
        assertEquals(affirm.getString(R.string.str_mall_choose_address), ShadowToast.getTextOfLatestToast());

        click(affirm, R.id.rel_no_address);
        // The address screen is started for a result; the test builds it from the recorded intent
        // and later returns its result by hand.
        ShadowActivity.IntentForResult request = shadowOf(affirm).getNextStartedActivityForResult();
        final AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, request.intent).setup().get();
        ((EditText) add.findViewById(R.id.et_address_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_address_phone)).setText("1390000");
        ((EditText) add.findViewById(R.id.et_address_area)).setText("浙江 杭州");
        ((EditText) add.findViewById(R.id.et_address_detail)).setText("文三路 1 号");
        // A seven-digit phone is refused with a toast; the eleven-digit one is accepted, and the
        // screen then finishes.
        click(add, R.id.tv_address_save);
        waitForToast("手机号格式不对");
        ((EditText) add.findViewById(R.id.et_address_phone)).setText("13900000000");
        click(add, R.id.tv_address_save);
        MallTestHelp.waitFor(add::isFinishing);
        // Hands the address screen's result back to the order screen, which then shows the address
        // row.
        shadowOf(affirm).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals(View.VISIBLE, affirm.findViewById(R.id.rel_address).getVisibility());

        click(affirm, R.id.tv_commit);
        // The order counts as placed once the backend has given it a tn; the total and the chosen
        // address are stored with it.
        MallTestHelp.waitFor(() -> onlyOrder("u-buy") != null && onlyOrder("u-buy").has("tn"));
        JsonObject order = onlyOrder("u-buy");
        assertEquals("25.90", order.get("totalAmount").getAsString());
        assertEquals("张三", order.getAsJsonObject("address").get("name").getAsString());
        payAppReturns(affirm);
        waitForToast(affirm.getString(R.string.str_mall_unpaid, order.get("unitNo").getAsString(), "25.90"));
        assertEquals("0", onlyOrder("u-buy").get("payState").getAsString());
    }

    @Test
    public void refusedCartAddLeavesTheCartAsItWas() throws Exception {
        MallTestHelp.login("tk-full", "u-full");
        ShopingHomeFragment home = MallTestHelp.mallHome();
        click(((ViewGroup) home.getView().findViewById(R.id.recyclerView2)).getChildAt(1)); // 蓝牙耳机, none in stock
        final ProductDetailTwoActivity detail = MallTestHelp.next(home.getActivity(), ProductDetailTwoActivity.class);
        MallTestHelp.waitFor(() -> ((TextView) detail.findViewById(R.id.shop_name)).length() > 0);
        click(detail, R.id.tv_card);
        // After the refusal toast, the user's cart must be an empty array rather than holding the
        // item.
        waitForToast("库存不足");
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            assertEquals(new JsonArray(), state.getAsJsonObject("carts").get("u-full"));
        }
    }

    @Test
    public void cartOrderEmptiesTheCartAndStaysUnpaid() throws Exception {
        MallTestHelp.login("tk-cart", "u-cart");
        // a new goods item: 葱油拌面, 15.00, picked up in the shop
        final ProductDetailTwoActivity detail = goodsPage(MallTestHelp.mallHome(), R.id.recyclerView, "葱油拌面");
        final TextView count = detail.findViewById(R.id.tv_product_count);
        // Each tap adds one; the count is awaited before the next tap so the two adds cannot
        // overlap.
        click(detail, R.id.tv_card);
        MallTestHelp.waitFor(() -> "1".equals(count.getText().toString()));
        click(detail, R.id.tv_card);
        MallTestHelp.waitFor(() -> "2".equals(count.getText().toString()));
        click(detail, R.id.cart);
        final AffirmCartOrderActivity cart = MallTestHelp.next(detail, AffirmCartOrderActivity.class);
        final TextView total = cart.findViewById(R.id.tv_total);
        // Two at 15.00 and, because the goods are picked up in the shop, no express fee: 2 × 15.00
        // = 30.00.
        MallTestHelp.waitFor(() -> cart.getString(R.string.str_mall_price, "30.00").equals(total.getText().toString()));

        click(cart, R.id.tv_commit);
        MallTestHelp.waitFor(() -> onlyOrder("u-cart") != null && onlyOrder("u-cart").has("tn"));
        JsonObject order = onlyOrder("u-cart");
        payAppReturns(cart);
        waitForToast(cart.getString(R.string.str_mall_unpaid, order.get("unitNo").getAsString(), "30.00"));
        assertEquals("0", order.get("payState").getAsString());
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            // Committing from the cart empties the cart even though the order stays unpaid.
            assertEquals(new JsonArray(), state.getAsJsonObject("carts").get("u-cart"));
        }
    }

    /** A new seller's goods lead the new list as the seller typed them; a cart order and an order at once lower their stock. */
    @Test
    public void newSellersGoodsLeadTheNewListAndOrdersLowerTheirStock() throws Exception {
        // Creates a seller and its goods through the shop-apply test's helper, before this user
        // logs in.
        ShopApplyTest.newSeller();
        MallTestHelp.login("tk-new", "u-new");
        // Saves an address through the backend, so the cart screen shows one without going through
        // the address screen.
        OrderTestHelp.post("app/addAddress", "tk-new", "{\"name\":\"张三\",\"phone\":\"13900000000\",\"area\":\"杭州\",\"detail\":\"3 号\"}");
        ShopingHomeFragment home = MallTestHelp.mallHome();
        List<String> fresh = texts(home.getView().findViewById(R.id.recyclerView));
        // indexOf gives -1 for a missing name, so the first check requires that name to be
        // present, and the later, larger indexes require the other two as well, in this order.
        assertTrue(-1 < fresh.indexOf("糍粑") && fresh.indexOf("糍粑") < fresh.indexOf("团子") && fresh.indexOf("团子") < fresh.indexOf("葱油拌面"));
        ProductDetailTwoActivity courier = goodsPage(home, R.id.recyclerView, "团子");
        // Courier goods show the return promise and the delivery text but not pickup, and no shown
        // text contains null.
        assertTrue(texts(courier.getWindow().getDecorView()).containsAll(Arrays.asList("团子  团子手工现做", "七天无理由退换", "快递配送")));
        assertFalse(texts(courier.getWindow().getDecorView()).contains("支持自提"));
        assertFalse(texts(courier.getWindow().getDecorView()).toString().contains("null"));
        click(courier, R.id.rel_shop);
        ShopDetailActivity shop = MallTestHelp.next(courier, ShopDetailActivity.class);
        MallTestHelp.waitFor(() -> texts(shop.getWindow().getDecorView()).contains("糍粑"));
        assertFalse(texts(shop.getWindow().getDecorView()).toString().contains("null"));
        // One of these goods in the cart must total 14.90, with the saved area and detail joined
        // by a space as the address.
        click(courier, R.id.tv_card);
        MallTestHelp.waitFor(() -> "1".equals(((TextView) courier.findViewById(R.id.tv_product_count)).getText().toString()));
        click(courier, R.id.cart);
        AffirmCartOrderActivity cart = MallTestHelp.next(courier, AffirmCartOrderActivity.class);
        MallTestHelp.waitFor(() -> cart.getString(R.string.str_mall_price, "14.90").equals(((TextView) cart.findViewById(R.id.tv_total)).getText().toString())
                && "杭州 3 号".equals(((TextView) cart.findViewById(R.id.tv_address)).getText().toString()));
        click(cart, R.id.tv_commit);
        // Waits for this order by its amount before the pay result arrives, then for its unpaid
        // toast.
        unpaid(cart, "14.90");

        ProductDetailTwoActivity pickup = goodsPage(home, R.id.recyclerView, "糍粑");
        assertTrue(texts(pickup.getWindow().getDecorView()).contains("支持自提"));
        assertFalse(texts(pickup.getWindow().getDecorView()).contains("七天无理由退换"));
        // Keeps only the digits of the stock text, e.g. a text containing 20 gives 20.
        int stock = Integer.parseInt(((TextView) pickup.findViewById(R.id.tv_buytext)).getText().toString().replaceAll("\\D", ""));
        click(pickup, R.id.tv_buy);
        AffirmOrderActivity affirm = MallTestHelp.next(pickup, AffirmOrderActivity.class);
        // Pickup goods show the pickup address instead of asking for a delivery address.
        MallTestHelp.waitFor(() -> " 湖滨路 8 号".equals(((TextView) affirm.findViewById(R.id.tihuo_address)).getText().toString()));
        click(affirm, R.id.tv_commit);
        unpaid(affirm, "9.90");
        ProductDetailTwoActivity after = goodsPage(home, R.id.recyclerView, "糍粑");
        // The direct order lowers the stock by one even though it is unpaid, and the sales text
        // shows one.
        assertEquals(after.getString(R.string.str_mall_stock, stock - 1), ((TextView) after.findViewById(R.id.tv_buytext)).getText().toString());
        assertTrue(texts(after.getWindow().getDecorView()).contains(after.getString(R.string.str_mall_sales, 1)));
    }
}
