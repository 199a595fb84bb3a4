/*
 * Runs an after-sale request end to end through the UI against the shared test backend. It places
 * a paid two-item order through the helper and opens it from My orders. It then checks the apply
 * form's count and refund defaults and its validation, submits the form, follows the status
 * screen, and withdraws the request. The main activity built by the test is torn down afterwards,
 * and the static targetFragment is reset so later tests start on the default tab.
 */
package com.video.v8090.search;

import static com.video.v8090.TestUi.login;
import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.waitFor;
import static com.video.v8090.TestUi.waitForToast;
import static com.video.v8090.search.OrderTestHelp.openMyOrders;
import static com.video.v8090.search.OrderTestHelp.order;
import static com.video.v8090.search.OrderTestHelp.row;
import static com.video.v8090.search.OrderTestHelp.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.mine.activity.ApplyForAfterSaleStatusActivity;
import com.video.v8090.mine.activity.CommitApplyForAfterOtherSaleActivity;
import com.video.v8090.mine.activity.MyOrderActivity;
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
 * After-sale from my orders: apply for a paid order's goods, follow the request, withdraw it.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {
    /**
     * Kept in a field so closeMain can destroy it even when an assertion fails partway through the
     * test.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void closeMain() {
        // Null when the test failed before the main activity was built.
        if (main != null) {
            main.pause().stop().destroy();
        }
        MainActivity.targetFragment = 0;
    }

    @Test
    public void appliesFollowsAndWithdrawsARequest() throws Exception {
        login("13800138000", "abc123");
        // Two items, paid. That is why the form below opens with a count of 2 and a refund of
        // 30.00, which is 15.00 per item.
        final String unitNo = order(AccountUtils.getToken(), 2, true);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<MyOrderActivity> list = Robolectric.buildActivity(MyOrderActivity.class, openMyOrders(main)).setup();
        final MyOrderActivity orders = list.get();
        // The order list loads asynchronously, so the row is waited for before it is clicked.
        waitFor(() -> row(orders, unitNo) != null);
        row(orders, unitNo).findViewById(R.id.tv_order_action).performClick();
        Intent apply = shadowOf(orders).getNextStartedActivity();
        assertEquals(CommitApplyForAfterOtherSaleActivity.class.getName(), apply.getComponent().getClassName());

        CommitApplyForAfterOtherSaleActivity form = Robolectric.buildActivity(CommitApplyForAfterOtherSaleActivity.class, apply).setup().get();
        View root = form.getWindow().getDecorView();
        assertEquals("2", text(root, R.id.tv_ascB_count));
        assertEquals("30.00", text(root, R.id.ed_ascB_refundAmount));
        tap(root, R.id.iv_hh_jian);
        // The first tap lowers the count from 2 to 1. The second leaves it at 1, which shows the
        // count does not go below one. The refund follows the count: 15.00 × 1 = 15.00.
        tap(root, R.id.iv_hh_jian);
        assertEquals("1", text(root, R.id.tv_ascB_count));
        assertEquals("15.00", text(root, R.id.ed_ascB_refundAmount));
        tap(root, R.id.bt_apply_commit);
        // Submitting with no reason chosen is refused with this toast, and the form stays open.
        waitForToast("请选择售后原因");
        // Opens the reason picker. The first list item is then chosen, and a refund of 20 is
        // entered.
        tap(root, R.id.ll_jyfw);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ((EditText) root.findViewById(R.id.ed_ascB_refundAmount)).setText("20");
        tap(root, R.id.bt_apply_commit);
        // 20 is over the 15.00 limit for one item, so it is rejected with this toast naming the
        // limit.
        waitForToast("退款金额不能超过 15.00");
        ((EditText) root.findViewById(R.id.ed_ascB_refundAmount)).setText("12.5");
        // 12.5 is within the limit, so the request is accepted and the form finishes and starts
        // the status screen.
        tap(root, R.id.bt_apply_commit);
        waitFor(form::isFinishing);

        Intent status = shadowOf(form).getNextStartedActivity();
        assertEquals(ApplyForAfterSaleStatusActivity.class.getName(), status.getComponent().getClassName());
        ApplyForAfterSaleStatusActivity follow = Robolectric.buildActivity(ApplyForAfterSaleStatusActivity.class, status).setup().get();
        final View page = follow.getWindow().getDecorView();
        String[] states = follow.getResources().getStringArray(R.array.str_after_sale_states);
        // A new request shows the first entry of the state array.
        waitFor(() -> states[0].equals(text(page, R.id.tv_ascB_state)));
        // The entered 12.5 is shown as ¥12.50, with two decimals.
        assertEquals("¥12.50", text(page, R.id.tv_ascB_refundAmount));
        assertEquals(text(form.findViewById(R.id.ed_jyfw), R.id.ed_jyfw), text(page, R.id.tv_ascB_refundReason));
        assertEquals(View.GONE, page.findViewById(R.id.ll_ascB_okState).getVisibility());

        // back in the list, the goods show their request
        list.pause().resume();
        // The list is paused and resumed, then the row's state is awaited until it reads as
        // after-sale.
        waitFor(() -> orders.getString(R.string.str_order_after_sale).equals(text(row(orders, unitNo), R.id.tv_order_state)));

        tap(page, R.id.tv_cxsq);
        // Withdrawing moves the request to the seventh state string, and the withdraw button is
        // then hidden.
        waitFor(() -> states[6].equals(text(page, R.id.tv_ascB_state)));
        assertEquals(View.GONE, page.findViewById(R.id.tv_cxsq).getVisibility());
    }
}
