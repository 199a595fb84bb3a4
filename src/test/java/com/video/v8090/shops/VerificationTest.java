/*
 * Tests drive the redemption screen VerificationActivity for shop s1 as user 10002, over the
 * backend's orders. On the typed path, an empty field and an unknown code are both refused without
 * a dialog. A known code opens VerificationDialog, whose confirm button, found by its text, sets
 * the order's state to "4". A later tap with the same code is refused as used. On the scan path, a
 * scanner result is delivered with receiveResult: a plain order number is refused as unreadable,
 * and a JSON object's code field is checked against the backend.
 */
package com.video.v8090.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;
import com.video.v8090.shops.dialog.VerificationDialog;
import com.video.v8090.zixing.CaptureActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Redeeming a buyer's code at the shop: the typed code is checked, confirmed once, refused after. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void typedCodeIsRedeemedOnceAndWrongCodesAreRefused() throws Exception {
        ShopsMainTest.signIn("10002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class).putExtra("shopsId", "s1");
        VerificationActivity activity = Robolectric.buildActivity(VerificationActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        // The field is still empty here, so the l_shudanhao toast is expected.
        TestUi.tap(root, R.id.bt_ljkt);
        TestUi.waitForToast(activity.getString(R.string.l_shudanhao));
        TestUi.type(root, R.id.yanzhengma, "12345678");
        TestUi.tap(root, R.id.bt_ljkt);
        // The toast shows the backend's message, so it is compared as literal text.
        TestUi.waitForToast("核销码不存在");
        // A refused code must not open the confirm dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof VerificationDialog);

        TestUi.type(root, R.id.yanzhengma, "83920156");
        TestUi.tap(root, R.id.bt_ljkt);
        TestUi.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VerificationDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        button(dialog, activity.getString(R.string.str_shop_check_confirm)).performClick();
        TestUi.waitForToast(activity.getString(R.string.str_shop_checked));
        // Redeeming sets the order's state to "4" in the backend.
        assertEquals("4", order("83920156").get("state").getAsString());

        // The redeemed code is still in the field, so this tap repeats the same code and must be
        // refused as used.
        TestUi.tap(root, R.id.bt_ljkt);
        TestUi.waitForToast("核销码已使用");
    }

    @Test
    public void scannedCodeIsCheckedAndAnUnreadableScanIsRefused() throws Exception {
        ShopsMainTest.signIn("10002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class).putExtra("shopsId", "s1");
        VerificationActivity activity = Robolectric.buildActivity(VerificationActivity.class, intent).setup().get();
        TestUi.tap(activity.getWindow().getDecorView(), R.id.saoyisao);
        // The scan tile starts CaptureActivity, and its result is then handed back by hand.
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // A bare order number is not read as a code, so the scan-failed toast is expected.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "SO20004"));
        TestUi.waitForToast(activity.getString(R.string.ayd_saomiao_fail));
        // The code is taken from the "code" field of the scanned JSON and checked like a typed
        // one, which here ends with the used-code toast.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 1)
                .putExtra("result_string", "{\"code\":\"55102873\"}"));
        TestUi.waitForToast("核销码已使用");
    }

    static View button(Dialog dialog, String text) {
        // The search starts at the dialog's content view, so only views inside it can match.
        ViewGroup column = (ViewGroup) dialog.findViewById(android.R.id.content);
        return find(column, text);
    }

    /**
     * Depth-first and parent before children, it returns the first TextView, buttons included,
     * whose text equals the given text exactly. It returns null when no view matches.
     */
    static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Orders without a code field are skipped, and the first order whose code matches is returned,
     * or null when none does.
     */
    private static JsonObject order(String code) {
        for (JsonElement e : TestBackend.get().state.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().has("code") && code.equals(e.getAsJsonObject().get("code").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
