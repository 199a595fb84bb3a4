/*
 * Drives the seller's goods screens with Robolectric as user 10002 of shop s1 and checks each
 * action's effect on the test backend's goods list. The actions are publishing a new item, taking
 * a published one off the shelf and putting it back, resubmitting a rejected item, deleting a
 * draft, and previewing a picked video. Screens started for a result are built from the intents
 * the shadows recorded, and picker answers are fed back through receiveResult. Assertions read the
 * backend's own goods records through goods(), so they see what the backend's handlers changed.
 */
package com.video.v8090.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;
import com.video.v8090.shoping.activity.ShopDetailActivity;
import com.video.v8090.shops.mangergoods.MangerGoodsDetailActivity;
import com.video.v8090.shops.mangergoods.MangerGoodsDraftDetailActivity;
import com.video.v8090.shops.mangergoods.MangerGoodsMainActivity;
import com.video.v8090.shops.mangergoods.MangerGoodsPushActivity;
import com.video.v8090.shops.mangergoods.PutawayGoodsDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The seller's goods: a new item is reviewed on arrival and on sale; a published one goes off the shelf and back. */
@RunWith(RobolectricTestRunner.class)
public class ManagerGoodsTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void pushedGoodsGoOnSaleAndPublishedGoodsGoOffTheShelfAndBack() throws Exception {
        ShopsMainTest.signIn("10002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MangerGoodsMainActivity.class).putExtra("shopsId", "s1");
        MangerGoodsMainActivity main = Robolectric.buildActivity(MangerGoodsMainActivity.class, intent).setup().get();
        ListView published = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listview);
        int onSale = 0;
        // Derives the expected list length from the backend itself: goods of shop s1 whose state
        // is "1" or missing, so a record with no state counts as on sale.
        for (JsonElement e : TestBackend.get().state.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            onSale += "s1".equals(g.get("shopId").getAsString()) && (!g.has("state") || "1".equals(g.get("state").getAsString())) ? 1 : 0;
        }
        final int shown = onSale;
        TestUi.waitFor(() -> published.getAdapter() != null && published.getAdapter().getCount() == shown);
        EditText search = main.findViewById(R.id.sousuo);
        search.setText("桂花");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestUi.waitFor(() -> published.getAdapter().getCount() == 1);

        TestUi.tap(main.getWindow().getDecorView(), R.id.rel_jia);
        ShadowActivity.IntentForResult push = shadowOf(main).getNextStartedActivityForResult();
        MangerGoodsPushActivity form = Robolectric.buildActivity(MangerGoodsPushActivity.class, push.intent).setup().get();
        View root = form.getWindow().getDecorView();
        TestUi.type(root, R.id.xgoodsname, "桂花酒酿");
        TestUi.type(root, R.id.et_price, "16.5");
        TestUi.type(root, R.id.et_stock, "12000000000"); // past what a stock can hold: no spec, no crash
        TestUi.tap(root, R.id.fabu);
        // Publishing with that stock shows the incomplete-goods toast and leaves the form open,
        // which is why the stock is retyped as 12 below.
        TestUi.waitForToast(form.getString(R.string.str_shop_goods_incomplete));
        TestUi.type(root, R.id.et_stock, "12");
        TestUi.tap(root, R.id.zhuimg);
        // Answers the picker's intent with a content uri as if a photo was chosen; the same uri
        // must reach the backend as img.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/photo/7")));
        TestUi.tap(root, R.id.alltype);
        TestUi.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        // Waits for the type dialog before choosing its first entry, since the tap that opens it
        // is handled through the looper.
        ShopOrderTest.pick(0);
        TestUi.tap(root, R.id.fabu);
        TestUi.waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JsonObject added = goods("name", "桂花酒酿");
        assertEquals("1", added.get("state").getAsString());
        // The price typed as 16.5 is stored with two decimals, as 16.50.
        assertEquals("16.50", added.get("price").getAsString());
        assertEquals("content://media/photo/7", added.get("img").getAsString());
        // reviewed on arrival: on sale in the buyer's mall, on the shop's page
        ShopDetailActivity mall = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("sellerid", "s1")).setup().get();
        // There is no review step: the new item shows on shop s1's page in the buyer's mall right
        // away.
        TestUi.waitFor(() -> VerificationTest.find(mall.getWindow().getDecorView(), "桂花酒酿") != null);

        // Clicks position 0 of the filtered list; the record it opens is g1, whose state goes from
        // "1" to "2" when fabu is tapped.
        published.performItemClick(published, 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PutawayGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        PutawayGoodsDetailActivity off = Robolectric.buildActivity(PutawayGoodsDetailActivity.class, detail).setup().get();
        // The off-the-shelf page opens with its name field disabled.
        assertTrue(!off.findViewById(R.id.xgoodsname).isEnabled());
        TestUi.tap(off.getWindow().getDecorView(), R.id.fabu);
        TestUi.waitFor(off::isFinishing);
        assertEquals("2", goods("id", "g1").get("state").getAsString());

        // The reused intent still holds g1 as it was when the list was clicked. Its goods extra is
        // replaced with the current record, state "2", before the page is built again, and the
        // same button then puts the item back on sale.
        detail.putExtra("goods", goods("id", "g1").toString());
        PutawayGoodsDetailActivity back = Robolectric.buildActivity(PutawayGoodsDetailActivity.class, detail).setup().get();
        TestUi.tap(back.getWindow().getDecorView(), R.id.fabu);
        TestUi.waitFor(back::isFinishing);
        assertEquals("1", goods("id", "g1").get("state").getAsString());
    }

    @Test
    public void rejectedGoodsShowTheReasonAndAreSentAgainAndDraftsAreDeleted() throws Exception {
        ShopsMainTest.signIn("10002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MangerGoodsDetailActivity.class)
                .putExtra("shopsId", "s1").putExtra("goods", goods("id", "g13").toString());
        MangerGoodsDetailActivity rejected = Robolectric.buildActivity(MangerGoodsDetailActivity.class, intent).setup().get();
        // g13 arrives with a rejection reason that the page shows; after a new image and fabu, the
        // backend holds it on sale with the reason field removed.
        assertTrue(((TextView) rejected.findViewById(R.id.tv_mes)).getText().toString().contains("商品图片与名称不符"));
        TestUi.tap(rejected.getWindow().getDecorView(), R.id.zhuimg);
        shadowOf(rejected).receiveResult(shadowOf(rejected).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/photo/8")));
        TestUi.tap(rejected.getWindow().getDecorView(), R.id.fabu);
        TestUi.waitFor(rejected::isFinishing);
        assertEquals("1", goods("id", "g13").get("state").getAsString());
        assertFalse(goods("id", "g13").has("reason"));

        intent = new Intent(RuntimeEnvironment.getApplication(), MangerGoodsDraftDetailActivity.class)
                .putExtra("shopsId", "s1").putExtra("goods", goods("id", "g14").toString());
        MangerGoodsDraftDetailActivity draft = Robolectric.buildActivity(MangerGoodsDraftDetailActivity.class, intent).setup().get();
        TestUi.tap(draft.getWindow().getDecorView(), R.id.fabu);
        // Draft g14 is incomplete, so publishing is refused with a toast; deleting it removes the
        // record, so goods() then answers null.
        TestUi.waitForToast(draft.getString(R.string.str_shop_goods_incomplete));
        TestUi.tap(draft.getWindow().getDecorView(), R.id.shanchu);
        TestUi.waitFor(draft::isFinishing);
        assertNull(goods("id", "g14"));
    }

    @Test
    public void pickedVideoPlaysFromTheGoodsFormAndTheShopForm() throws Exception {
        ShopsMainTest.signIn("10002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MangerGoodsPushActivity.class).putExtra("shopsId", "s1");
        play(Robolectric.buildActivity(MangerGoodsPushActivity.class, intent).setup().get(), R.id.vidoe, "content://media/external/video/media/41");
        intent = new Intent(RuntimeEnvironment.getApplication(), UpdataShopInfoActivity.class).putExtra("sellerid", "s1");
        UpdataShopInfoActivity shop = Robolectric.buildActivity(UpdataShopInfoActivity.class, intent).setup().get();
        // The shop form loads its data from the backend; waiting for a non-empty shop name lets
        // that load finish before the video is picked.
        TestUi.waitFor(() -> ((TextView) shop.findViewById(R.id.ed_dpmc)).length() > 0);
        play(shop, R.id.rl_dpdbsp_add, "content://media/external/video/media/42");
    }

    /** Picks the video with the form's button and plays it: the preview shows the picked file. */
    private static void play(Activity form, int pick, String video) throws Exception {
        Uri uri = Uri.parse(video);
        // Registers 64 bytes under the uri so the shadow content resolver can open it when the
        // form reads the picked video.
        shadowOf(form.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(new byte[64]));
        TestUi.tap(form.getWindow().getDecorView(), pick);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        TestUi.tap(form.getWindow().getDecorView(), R.id.rl_play);
        // The play screen is built from the intent the form started. Its player gets a TextView
        // child whose text must be the uri's last segment: "41" for the goods form and "42" for
        // the shop form.
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        android.widget.FrameLayout player = play.findViewById(R.id.layout_palyer);
        TestUi.waitFor(() -> player.getChildCount() > 0);
        assertEquals(uri.getLastPathSegment(), ((TextView) player.getChildAt(0)).getText().toString());
    }

    private static JsonObject goods(String key, String value) {
        for (JsonElement e : TestBackend.get().state.getAsJsonArray("goods")) {
            // Returns the backend's own record for the first goods whose field equals value, so
            // callers see later changes to it; answers null when none matches.
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
