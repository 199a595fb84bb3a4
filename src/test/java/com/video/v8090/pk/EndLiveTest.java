/*
 * Robolectric test of ending a live as anchor 10202, run against the shared backend. A simulated
 * viewer's like raises the screen's like count to 1. Pressing back then opens the close dialog,
 * and confirming it finishes the screen, marks the backend room as not living and removes the
 * live's IM group. The screen then starts LiveEndActivity with the live id, room number and like
 * count as extras. The test builds that summary screen from the same intent and checks its like
 * and fire-bean texts.
 */
package com.video.v8090.pk;

import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.newlive.activity.LiveEndActivity;
import com.video.v8090.newlive.activity.PKLivingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.im.ImCloud;

/**
 * Ending the live: back, the close dialog, the room is closed (backend and IM group) and the end
 * summary shows the room, the likes and the fire beans.
 */
@RunWith(RobolectricTestRunner.class)
public class EndLiveTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @org.junit.After
    public void closeStart() throws Exception {
        PkKit.close();
    }

    @Test
    public void backCloseDialogEndsTheLiveAndShowsTheSummary() throws Exception {
        PKLivingActivity live = PkKit.live("13500135002", "pk0002");
        JsonObject room = PkKit.roomOf("10202");
        String liveId = room.get("liveId").getAsString();
        String roomNo = room.get("roomNo").getAsString();
        room.getAsJsonArray("viewers").add(new JsonPrimitive("10001"));
        Viewer viewer = new Viewer("10001", "小明").enter(liveId);
        // A type "11" room message from the viewer is a like, and the count shown goes from
        // nothing to "1".
        viewer.say("11", "RoomNo", roomNo, "nick_name", "小明", "conentStr", "点赞");
        waitFor(() -> "1".equals(PkKit.text(PkKit.view(live), R.id.tv_anl_likeNum)));

        live.onBackPressed();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.live_close_ok) != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.live_close_ok);
        waitFor(live::isFinishing);
        waitFor(() -> !room.get("living").getAsBoolean());
        // The IM stub holds no group for the live id once the room is closed.
        assertNull(ImCloud.get().group(liveId));

        Intent end = shadowOf(live).getNextStartedActivity();
        assertEquals(LiveEndActivity.class.getName(), end.getComponent().getClassName());
        // The extras map as follows: recordId is the live id, roomid is the room number, and zhang
        // is the like count.
        assertEquals(liveId, end.getStringExtra("recordId"));
        assertEquals(roomNo, end.getStringExtra("roomid"));
        assertEquals("1", end.getStringExtra("zhang"));
        // Built from the captured intent, so the summary reads the same extras the live screen
        // sent.
        LiveEndActivity summary = Robolectric.buildActivity(LiveEndActivity.class, end).setup().get();
        View root = PkKit.view(summary);
        assertEquals(summary.getString(R.string.str_pk_end_like, "1"), PkKit.text(root, R.id.live_end_like));
        // No gifts were sent in this test, so the fire beans read 0.00. The value is waited for
        // because it may arrive after the screen is set up.
        waitFor(() -> summary.getString(R.string.str_pk_end_fire, "0.00").equals(PkKit.text(root, R.id.live_end_fire)));
        // Opening the summary leaves the backend room not living.
        assertFalse(room.get("living").getAsBoolean());
    }
}
