package com.video.v8090.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.video.activity.ReporLivetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Reporting a live room. Nothing in the app starts this screen yet, so it is started with the
 * extras it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportLiveTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void sendsTheTickedReasonsInTickOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReporLivetActivity.class)
                .putExtra("resourceId", "r9").putExtra("resourceType", "4").putExtra("liveId", "l9").putExtra("roomNo", "1009");
        ReporLivetActivity activity = Robolectric.buildActivity(ReporLivetActivity.class, intent).setup().get();
        JsonArray reports = TestBackend.get().state.getAsJsonArray("liveReports");
        int before = reports.size();

        activity.findViewById(R.id.btn_commit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.l_jubaoliyou), ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.checkbox3)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.checkbox1)).setChecked(true);
        activity.findViewById(R.id.btn_commit).performClick();
        NearbyVideosTest.waitFor(activity::isFinishing);
        JsonObject report = reports.get(before).getAsJsonObject();
        assertEquals("3,1", report.get("reportType").getAsString());
        assertEquals("1009", report.get("roomNo").getAsString());
        assertFalse(reports.size() > before + 1);
    }
}
