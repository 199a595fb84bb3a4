/*
 * Robolectric test of applying to go live, run against the shared backend. An account without
 * real-name verification sees the unauthorized label and a disabled commit button. A verified
 * account is refused with a toast while the agreement checkbox is unticked. Once it is ticked, the
 * screen finishes, PKLivingActivity starts, and the backend holds a room for 10201. The str helper
 * resolves string resources for expected texts, and the package's other tests use it too.
 */
package com.video.v8090.pk;

import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.waitFor;
import static com.video.v8090.TestUi.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.live.activity.ApplyAcivity;
import com.video.v8090.newlive.activity.PKLivingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Applying to go live: only a real-name verified user who accepts the agreement opens a room.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyLiveTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @org.junit.After
    public void closeStart() throws Exception {
        PkKit.close();
    }

    @Test
    public void verifiedUserAcceptingTheAgreementOpensARoom() throws Exception {
        ApplyAcivity unverified = PkKit.apply("13800138000", "abc123");
        View form = unverified.getWindow().getDecorView();
        // getText returns a CharSequence, so contentEquals compares it with the resource string by
        // characters.
        waitFor(() -> str(R.string.str_aay_unauthorized).contentEquals(((TextView) form.findViewById(R.id.isshen)).getText()));
        assertFalse(form.findViewById(R.id.btn_commit).isEnabled());

        {
            ApplyAcivity apply = PkKit.apply("13500135001", "pk0001"); // verified
            View root = apply.getWindow().getDecorView();
            waitFor(() -> root.findViewById(R.id.btn_commit).isEnabled());
            tap(root, R.id.btn_commit); // the agreement is not ticked
            waitForToast(str(R.string.str_aay_agree_zb_xy));
            // A refusal leaves the apply screen open.
            assertFalse(apply.isFinishing());

            ((CheckBox) root.findViewById(R.id.checkbox)).setChecked(true);
            tap(root, R.id.btn_commit);
            waitFor(apply::isFinishing);
            Intent next = shadowOf(apply).getNextStartedActivity();
            assertEquals(PKLivingActivity.class.getName(), next.getComponent().getClassName());
            assertNotNull(PkKit.roomOf("10201"));
        }
    }

    /**
     * Reads through the app context, so the expected texts follow the resources the app itself
     * loads.
     */
    static String str(int id) {
        return APP.getContext().getString(id);
    }
}
