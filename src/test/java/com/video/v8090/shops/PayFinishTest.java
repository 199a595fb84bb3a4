/*
 * Builds two screens from hand-made intents. The payment result page must show the payee and
 * amount from its extras and finish on its button. The shop form, opened as user 10002, has its
 * video picker and play button followed to the intents they start.
 */
package com.video.v8090.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The payment result page, and the shop video's preview from the shop form. */
@RunWith(RobolectricTestRunner.class)
public class PayFinishTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void payResultShowsPayeeAndAmountAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopsPayFinishActivity.class)
                .putExtra("name", "老街小吃铺").putExtra("img", "").putExtra("money", "12.50");
        ShopsPayFinishActivity activity = Robolectric.buildActivity(ShopsPayFinishActivity.class, intent).setup().get();
        assertEquals("老街小吃铺", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        // The money extra "12.50" is shown with a ¥ prefix, as "¥12.50".
        assertEquals("¥12.50", ((TextView) activity.findViewById(R.id.money)).getText().toString());
        activity.findViewById(R.id.tijiao).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedShopVideoOpensInThePreview() throws Exception {
        ShopsMainTest.signIn("10002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdataShopInfoActivity.class).putExtra("sellerid", "s1");
        UpdataShopInfoActivity form = Robolectric.buildActivity(UpdataShopInfoActivity.class, intent).setup().get();
        // Waits for the shop data to fill the name field before picking a video.
        TestUi.waitFor(() -> ((TextView) form.findViewById(R.id.ed_dpmc)).length() > 0);
        TestUi.tap(form.getWindow().getDecorView(), R.id.rl_dpdbsp_add);
        Intent pick = shadowOf(form).getNextStartedActivity();
        // The picker asks for any video type.
        assertEquals("video/*", pick.getType());
        // Delivers the picker's answer to the form as RESULT_OK, with the file uri as its data.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/shop.mp4")));
        TestUi.tap(form.getWindow().getDecorView(), R.id.rl_play);
        Intent play = shadowOf(form).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The picked uri reaches the play screen unchanged, as its url extra.
        assertEquals("file:///sdcard/shop.mp4", play.getStringExtra("url"));
    }
}
