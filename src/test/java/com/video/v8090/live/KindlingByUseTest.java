/*
 * Runs one verified viewer's day of use from start to end and checks that it moves every kindling
 * task count the test reads, ending in today's release. KindlingTest.today gives the baseline
 * counts. The test reads it again after each action to see that only that action moved its count,
 * since backend state carries across tests. The live part uses the room from LiveKit, then the
 * test builds MainActivity for recording and liking. Last it opens the kindling screens. The
 * @After method undoes the auth state and the static tab choice it changed.
 */
package com.video.v8090.live;

import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.kindling.KindlingDetailActivity;
import com.video.v8090.kindling.KindlingPlanActivity;
import com.video.v8090.kindling.KindlingTest;
import com.video.v8090.newlive.activity.NewLiveLookActivity;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.video.NearbyVideosTest;
import com.video.v8090.video.RecordVideoTest;
import com.video.v8090.video.activity.NearActivity;
import com.video.v8090.video.activity.ReleaseVideoActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A day's use moves all five kindling tasks: 小明 chats, shares and watches in Lily's room,
 * publishes and likes ten videos, then releases the day's fire on the kindling screen.
 */
@RunWith(RobolectricTestRunner.class)
public class KindlingByUseTest {
    /**
     * Built partway through the test; close() tears it down only if the test got that far.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void close() throws Exception {
        // The test set the viewer's authState to "2"; putting it back to "0" keeps other tests
        // unverified.
        LiveKit.user(LiveKit.VIEWER).addProperty("authState", "0");
        LiveKit.closeRooms();
        if (main != null) {
            main.pause().stop().destroy();
        }
        // A static tab choice that outlives the activity; it is reset so the next MainActivity
        // starts on tab 0.
        MainActivity.targetFragment = 0;
    }

    @Test
    public void theDaysUseReleasesTheFire() throws Exception {
        LiveKit.user(LiveKit.VIEWER).addProperty("authState", "2"); // chat needs the real-name check
        LiveKit.loginViewer();
        LiveKit.Anchor lily = new LiveKit.Anchor("10002", "Lily", "90002", "L90002");
        NewLiveLookActivity live = LiveKit.enterRoom("90002", "L90002");
        // The client stores the auth state on entering the room; chat is sent only after it reads
        // "2".
        waitFor(() -> "2".equals(AccountUtils.getRealNameAuthentication()));
        // Baselines, because the backend's kindling counts persist across tests.
        int comments = KindlingTest.today(LiveKit.VIEWER, 2);
        int shares = KindlingTest.today(LiveKit.VIEWER, 3);
        // Each line waits until Lily has heard exactly i "5" messages, so sends never overlap and
        // the count stays exact (1, 2, … 5).
        for (int i = 1; i <= 5; i++) {
            tap(LiveKit.view(live), R.id.iv_all_msg);
            // The comment dialog closes after each send, so it is reopened and looked up again
            // every round.
            View box = ((DialogFragment) live.getSupportFragmentManager().findFragmentById(R.id.live_room_container)
                    .getChildFragmentManager().findFragmentByTag("dialog1")).getView();
            ((EditText) box.findViewById(R.id.live_comment_input)).setText("第" + i + "句");
            box.findViewById(R.id.live_comment_send).performClick();
            final int said = i;
            waitFor(() -> lily.heard("5").size() == said);
        }
        for (int i = 0; i < 3; i++) {
            tap(LiveKit.view(live), R.id.iv_all_share);
            ShadowDialog.getLatestDialog().findViewById(R.id.live_share_copy).performClick();
            // Target for this share: with a baseline of 4, the loop waits for 5, then 6, then 7.
            final int shared = shares + i + 1;
            waitFor(() -> KindlingTest.today(LiveKit.VIEWER, 3) == shared);
        }
        // only the chat lines count as comments (not the entering or sharing notices)
        assertEquals(comments + 5, KindlingTest.today(LiveKit.VIEWER, 2));
        // half an hour in the room, then 小明 leaves it
        JsonObject watching = TestBackend.get().state.getAsJsonObject("kindling").getAsJsonObject("users")
                .getAsJsonObject(LiveKit.VIEWER).getAsJsonObject("watching");
        // Moves the recorded start of watching back 30 × 60000 = 1,800,000 ms, so leaving now
        // counts half an hour.
        watching.addProperty("90002", watching.get("90002").getAsLong() - 30 * 60000);
        tap(LiveKit.view(live), R.id.iv_all_gzBack);
        // The count read under 4 is expected to reach at least 30 once the viewer leaves after the
        // shifted half hour.
        waitFor(() -> KindlingTest.today(LiveKit.VIEWER, 4) >= 30);

        // he publishes a recorded video and likes the ten newest nearby
        RecordVideoTest.grantAll();
        // The nearby list on tab 0 must hold its 10 items before the record tab is used; the like
        // loop below walks those 10 positions.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TabLayout tabs = main.get().findViewById(R.id.tab_main);
        tabs.getTabAt(0).select();
        RecyclerView list = main.get().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        tabs.getTabAt(1).select();
        // Lets the tab switch and its fragment finish before the record button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View record = main.get().findViewById(R.id.record_btn);
        // Two presses with 2 seconds of virtual time between them start and stop a recording,
        // which opens ReleaseVideoActivity.
        RecordVideoTest.press(record);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecordVideoTest.press(record);
        ReleaseVideoActivity release = Robolectric.buildActivity(ReleaseVideoActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        tap(release.getWindow().getDecorView(), R.id.btn_release);
        // The release screen finishes once the publish is done.
        waitFor(release::isFinishing);
        for (int i = 0; i < 10; i++) {
            list.scrollToPosition(i);
            // Forces a layout so a view holder exists at position i before it is clicked.
            NearbyVideosTest.layout(list);
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            NearActivity near = Robolectric.buildActivity(NearActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
            TextView like = near.findViewById(R.id.tv_video_like);
            like.performClick();
            // The like icon turns selected once the like is recorded.
            waitFor(like::isSelected);
        }

        // the kindling screen: all five tasks done, the release, and today's release in the details
        KindlingPlanActivity plan = KindlingTest.open(main.get());
        // The test expects the release button to appear only after all five tasks are done.
        waitFor(() -> plan.findViewById(R.id.tv_hz_shifang).getVisibility() == View.VISIBLE);
        tap(plan.getWindow().getDecorView(), R.id.tv_hz_shifang);
        // The header text changes to the already-released string after the release.
        waitFor(() -> plan.getString(R.string.str_kpa_already_sf).equals(((TextView) plan.findViewById(R.id.tv_hz)).getText().toString()));
        tap(plan.getWindow().getDecorView(), R.id.tv_shifang);
        KindlingDetailActivity detail = Robolectric.buildActivity(KindlingDetailActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get();
        RecyclerView released = detail.findViewById(R.id.rv_akd_recyclerView);
        // The details list shows exactly one entry: today's release.
        waitFor(() -> released.getAdapter() != null && released.getAdapter().getItemCount() == 1);
    }
}
