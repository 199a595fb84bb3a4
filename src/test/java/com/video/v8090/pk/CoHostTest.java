/*
 * One Robolectric test plays both sides of co-hosting: the anchor's screen from PkKit and a
 * simulated Viewer whose room object sends the viewer's replies. The anchor's invite reaches
 * Viewer.joinRequests, and the viewer accepts and joins. The test then watches the backend room's
 * evenPushUrl and evenManNickName and the co-host video view. Closing the co-host clears the push
 * URL and hides the view. An immediate second invite through lianMai only shows a cooldown toast
 * and sends nothing.
 */
package com.video.v8090.pk;

import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.live.myliveroom.IMLVBLiveRoomListener;
import com.video.v8090.newlive.activity.PKLivingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Co-hosting: the anchor invites a viewer from the viewer list, the viewer accepts and pushes, the
 * anchor shows the stream, closes it, and must wait before inviting again.
 */
@RunWith(RobolectricTestRunner.class)
public class CoHostTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @org.junit.After
    public void closeStart() throws Exception {
        PkKit.close();
    }

    @Test
    public void invitesAViewerShowsTheStreamAndClosesIt() throws Exception {
        PKLivingActivity live = PkKit.live("13500135002", "pk0002");
        View root = PkKit.view(live);
        JsonObject room = PkKit.roomOf("10202");
        // 10001 is added to the room's viewers in the backend state before the simulated viewer
        // enters.
        room.getAsJsonArray("viewers").add(new JsonPrimitive("10001"));
        Viewer viewer = new Viewer("10001", "小明").enter(room.get("liveId").getAsString());

        tap(root, R.id.tv_anl_more);
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> list.findViewById(R.id.live_info_lianmai) != null);
        tap(list, R.id.live_info_lianmai);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.live_confirm_ok);
        waitFor(() -> !viewer.joinRequests.isEmpty());
        // Exactly one invite arrives, recorded as "10202:2": the anchor's id and the same 2 that
        // lianMai is called with below.
        assertEquals("10202:2", viewer.joinRequests.get(0));

        // the viewer's app accepts and starts pushing
        viewer.room.responseJoinAnchor("10202", true, "");
        viewer.room.joinAnchor(new IMLVBLiveRoomListener.JoinAnchorCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                throw new AssertionError(errInfo);
            }

            @Override
            public void onSuccess() {
            }
        });
        waitFor(() -> root.findViewById(R.id.rl_anl_lmZb).getVisibility() == View.VISIBLE);
        // The saved push URL is the play URL of the viewer's stream, named after user 10001.
        waitFor(() -> "http://play.live.local/live/10001.flv".equals(room.get("evenPushUrl").getAsString()));
        assertEquals("小明", room.get("evenManNickName").getAsString());
        // The anchor's co-host video view must be playing that same 10001.flv stream.
        assertTrue(((TXCloudVideoView) root.findViewById(R.id.tvv_anl_lmZhuBo)).getShowing().toString().contains("10001.flv"));

        tap(root, R.id.iv_anl_lmClose);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.live_confirm_ok);
        // The anchor's close confirmation makes the viewer be told to leave; the viewer then quits
        // co-hosting on its side.
        waitFor(() -> viewer.kickedOut);
        viewer.room.quitJoinAnchor("", new IMLVBLiveRoomListener.QuitAnchorCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                throw new AssertionError(errInfo);
            }

            @Override
            public void onSuccess() {
            }
        });
        waitFor(() -> room.get("evenPushUrl").getAsString().isEmpty());
        assertEquals(View.GONE, root.findViewById(R.id.rl_anl_lmZb).getVisibility());

        // Called directly with the same arguments as the first invite, right after closing, so the
        // cooldown is still running.
        live.lianMai(2, "10001", "小明"); // again at once: the cooldown
        // The toast is the prefix string, a number of seconds and the suffix string. Pattern.quote
        // keeps the resource texts literal, and \d+ accepts any count, for example prefix + "58" +
        // suffix.
        waitFor(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                .matches(java.util.regex.Pattern.quote(ApplyLiveTest.str(R.string.str_la_pleases_sh)) + "\\d+"
                        + java.util.regex.Pattern.quote(ApplyLiveTest.str(R.string.str_la_zc_fq_second))));
        // Still one recorded invite, so the cooldown sent nothing to the viewer.
        assertTrue(viewer.joinRequests.size() == 1); // no second invite
    }
}
