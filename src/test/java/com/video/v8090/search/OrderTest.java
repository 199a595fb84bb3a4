/*
 * Checks the My orders screen against the shared test backend. Two goods orders, one unpaid with
 * two items and one paid, plus a beans purchase are created through HTTP helpers. The list is then
 * opened from the Mine tab, and its rows, state filter and search box are checked. Search is
 * tested from the list, where an empty word starts nothing, and on the search screen by order
 * number and by goods name. As in the other order test, the main activity is destroyed and
 * targetFragment reset after each run.
 */
package com.video.v8090.search;

import static com.video.v8090.TestUi.login;
import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.waitFor;
import static com.video.v8090.search.OrderTestHelp.openMyOrders;
import static com.video.v8090.search.OrderTestHelp.order;
import static com.video.v8090.search.OrderTestHelp.row;
import static com.video.v8090.search.OrderTestHelp.rows;
import static com.video.v8090.search.OrderTestHelp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.mine.activity.MyOrderActivity;
import com.video.v8090.mine.activity.SearchOrderActivity;
import com.video.v8090.util.AccountUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * My orders from the Mine tab: the list by state, and the order search.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Held in a field so closeMain can destroy the activity after a failed assertion too.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void closeMain() {
        if (main != null) {
            // Skipped when the test failed before building the main activity.
            main.pause().stop().destroy();
        }
        // targetFragment is static and outlives the activity, so it is reset for the next test.
        MainActivity.targetFragment = 0;
    }

    @Test
    public void listsMyOrdersByStateAndSearchesThem() throws Exception {
        login("13800138000", "abc123");
        // Unpaid, two items: the row below is expected to show the goods with a quantity of 2.
        String unpaid = order(AccountUtils.getToken(), 2, false);
        String paid = order(AccountUtils.getToken(), 1, true);
        // beans bought too: an order without goods, not in the goods orders' list
        OrderTestHelp.post("app/grabPeasOrder", AccountUtils.getToken(), "{\"phase\":\"2021-06\",\"number\":\"1\",\"type\":\"2\"}");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent open = openMyOrders(main);
        assertEquals(MyOrderActivity.class.getName(), open.getComponent().getClassName());
        final MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, open).setup().get();
        // Waiting for the paid row is enough to know the first page has loaded before the unpaid
        // row is read.
        waitFor(() -> row(orders, paid) != null);
        assertEquals(orders.getString(R.string.str_order_unpaid), text(row(orders, unpaid), R.id.tv_order_state));
        assertEquals(orders.getString(R.string.str_order_goods, "葱油拌面", 2), text(row(orders, unpaid), R.id.tv_order_goods));
        // Unpaid orders offer no action, while paid ones offer applying for after-sale.
        assertEquals(View.GONE, row(orders, unpaid).findViewById(R.id.tv_order_action).getVisibility());
        assertEquals(orders.getString(R.string.str_order_apply_after_sale), text(row(orders, paid), R.id.tv_order_action));

        // only the paid ones
        View root = orders.getWindow().getDecorView();
        // Opens the state filter. Item 2 of that dialog is then chosen, which is the paid filter.
        tap(root, R.id.alltype);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // The unpaid row disappearing shows the list was reloaded with the filter applied.
        waitFor(() -> row(orders, unpaid) == null);
        assertEquals(orders.getResources().getStringArray(R.array.str_order_types)[2], text(root, R.id.type));
        assertNotNull(row(orders, paid));

        // an empty word is refused; a word opens the order search
        while (shadowOf(orders).getNextStartedActivity() != null) {
            // nothing else
        }
        // The loop above drained every earlier started intent, so a null here proves this tap with
        // an empty box started nothing.
        tap(root, R.id.iv_order_search);
        assertNull(shadowOf(orders).getNextStartedActivity());
        ((EditText) root.findViewById(R.id.ed_order_search)).setText(unpaid);
        tap(root, R.id.iv_order_search);
        Intent search = shadowOf(orders).getNextStartedActivity();
        assertEquals(SearchOrderActivity.class.getName(), search.getComponent().getClassName());
        final SearchOrderActivity found = Robolectric.buildActivity(SearchOrderActivity.class, search).setup().get();
        // Searching by the unpaid order's number matches exactly that one order.
        waitFor(() -> rows(found) == 1);
        assertNotNull(row(found, unpaid));
        EditText box = found.findViewById(R.id.edit_search);
        box.setText("葱油拌面");
        // Fires the search as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The goods name matches both goods orders, so both rows must appear.
        waitFor(() -> row(found, paid) != null && row(found, unpaid) != null);
        // the shop's orders carry their goods' name too
        box.setText("桂花糕");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Another goods name finds the order SO20001 and drops the paid order from the results.
        waitFor(() -> row(found, "SO20001") != null && row(found, paid) == null);
    }
}
