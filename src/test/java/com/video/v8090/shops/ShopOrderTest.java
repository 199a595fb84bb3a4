package com.video.v8090.shops;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;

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
        TestBackend.get();
    }

    @Test
    public void orderToShipIsShippedWithCourierAndTrackingNumber() throws Exception {
        ShopsMainTest.signIn("10002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagerOrderActivity.class)
                .putExtra("VIEWPAGER_POS", 1).putExtra("SHOP_ID", "s1");
        ManagerOrderActivity list = Robolectric.buildActivity(ManagerOrderActivity.class, intent).setup().get();
        ListView orders = list.findViewById(R.id.listview);
        TestUi.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() > 0);
        assertEquals(true, orders.getAdapter().getItem(0).toString().startsWith("SO20001"));
        orders.performItemClick(orders, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();

        MangerDetailActivity detail = Robolectric.buildActivity(MangerDetailActivity.class, open).setup().get();
        View root = detail.getWindow().getDecorView();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_amd_faHuo).getVisibility());
        TestUi.type(root, R.id.tv_amd_code, "ZT778899");
        TestUi.tap(root, R.id.tv_amd_sendHuo);
        TestUi.waitForToast(detail.getString(R.string.str_shop_choose_company));
        TestUi.tap(root, R.id.allkuaidi);
        pick(1);
        TestUi.tap(root, R.id.tv_amd_sendHuo);
        TestUi.waitForToast(detail.getString(R.string.str_shop_sent));

        JsonObject order = order("SO20001");
        assertEquals("2", order.get("state").getAsString());
        assertEquals(detail.getResources().getStringArray(R.array.shop_express_companies)[1] + " ZT778899", order.get("company").getAsString() + " " + order.get("trackingNo").getAsString());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_amd_faHuo).getVisibility());
    }

    /** Picks an item of the list dialog that is showing. */
    static void pick(int position) {
        ListView items = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items, position, position);
    }

    private static JsonObject order(String unitNo) {
        for (JsonElement e : TestBackend.get().state.getAsJsonArray("orders")) {
            if (unitNo.equals(e.getAsJsonObject().get("unitNo").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
