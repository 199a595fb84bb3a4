/*
 * Robolectric end-to-end test of publishing a video. It signs in a backend user with a token
 * written straight into the backend state, waits for the first Near page, and records two seconds
 * on the Shot tab. It then drives a ReleaseVideoActivity built from the intent that stopping the
 * recording started. It checks the cover preview, fills the description, topic and address, and
 * publishes. Finally it verifies the upload progress, the user's daily kindling count, and that a
 * pull-to-refresh on the Near tab lists the new video first.
 */
package com.video.v8090.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eralp.circleprogressview.CircleProgressView;
import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.kindling.KindlingTest;
import com.video.v8090.shops.PlayVideoActivity;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.video.activity.ReleaseVideoActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** A recorded video is described, published, and then listed first among the nearby videos. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseVideoTest {
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void close() {
        main.pause().stop().destroy();
    }

    @Test
    public void publishedVideoIsListedNearby() throws Exception {
        RecordVideoTest.grantAll();
        // Lily publishes: it counts in her kindling tasks of the day
        TestBackend.get().state.getAsJsonObject("tokens").addProperty("release-test", "10002");
        AccountUtils.putToken("release-test");
        // Baseline read before publishing; the check after publishing expects exactly one more.
        int published = KindlingTest.today("10002", 0);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        ((TabLayout) activity.findViewById(R.id.tab_main)).getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for the first page, 10 items, before leaving the tab.
        NearbyVideosTest.waitFor(() -> list.getAdapter().getItemCount() == 10);
        TabLayout tabs = activity.findViewById(R.id.tab_main);
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        View button = activity.findViewById(R.id.record_btn);
        RecordVideoTest.press(button);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecordVideoTest.press(button);
        Intent intent = shadowOf(activity).getNextStartedActivity();

        // Built from the intent that recording started, so it carries the recorded file's path
        // under VIDEO_PATH.
        ReleaseVideoActivity release = Robolectric.buildActivity(ReleaseVideoActivity.class, intent).setup().get();
        // the cover previews the recorded file
        click(release.findViewById(R.id.rl_cover));
        Intent preview = shadowOf(release).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(intent.getStringExtra(ReleaseVideoActivity.VIDEO_PATH), preview.getStringExtra("url"));
        EditText edit = release.findViewById(R.id.edit);
        // The trailing space matters: the final check expects this text directly followed by "#",
        // which the test expects the topic tap to add.
        edit.append("城墙根下的合唱 ");
        click(release.findViewById(R.id.topic_bt));
        click(release.findViewById(R.id.layout_address));
        assertEquals("西安市", ((TextView) release.findViewById(R.id.tv_address)).getText().toString());
        click(release.findViewById(R.id.btn_release));
        NearbyVideosTest.waitFor(release::isFinishing);
        assertEquals(100f, ((CircleProgressView) release.findViewById(R.id.circle_progress_view)).getProgress(), 0.01);
        assertEquals(published + 1, KindlingTest.today("10002", 0));

        // pulled down on the Near tab: the list reloads from page 1, the new video first
        tabs.getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        NearbyVideosTest.layout(list);
        NearbyVideosTest.drag(activity.findViewById(R.id.refreshLayout), 400, 1200);
        NearbyVideosTest.waitFor(() -> "城墙根下的合唱 #".equals(firstDescription(list)));
        // Still 10 items, so the refresh replaced the list with page 1 rather than appending to
        // it.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** Clicks are debounced until the main looper runs. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lays the list out first so holders exist. It returns null while position 0 has no holder,
     * which keeps waitFor polling.
     */
    private static String firstDescription(RecyclerView list) {
        NearbyVideosTest.layout(list);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        return first == null ? null : ((TextView) first.itemView.findViewById(R.id.tv_near_desc)).getText().toString();
    }
}
