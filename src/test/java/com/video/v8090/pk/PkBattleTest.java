package com.video.v8090.pk;

import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.v8090.newlive.activity.PKLivingActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * PK between two anchors (the second one is another user's app in this process): invite from the
 * battle list, accepted, the countdown, fire totals, the win and its punishment, the gift detail,
 * and a forced stop from the rival; an incoming invite that is declined.
 */
@RunWith(RobolectricTestRunner.class)
public class PkBattleTest {
    private static final String RIVAL = "10101"; // 阿星, live in room 90101

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @org.junit.After
    public void closeStart() throws Exception {
        PkKit.close();
    }

    @After
    public void endPks() {
        TestBackend.get().state.getAsJsonObject("livePks").remove("10202");
        TestBackend.get().state.getAsJsonObject("livePks").remove(RIVAL);
        TestBackend.get().state.getAsJsonObject("livePkConfig").addProperty("pkMs", 300000);
        TestBackend.get().state.remove("pkMatching");
    }

    /** Runs the app's clock forward (timers, countdowns) until the condition holds. */
    static void waitRunning(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    static AnchorInfo rivalInfo(String pkType) {
        AnchorInfo info = new AnchorInfo();
        info.userName = "阿星";
        info.roomNo = "90101";
        info.liveRecId = "L90101";
        info.pkType = pkType;
        return info;
    }

    /** The PK button, 阿星 invited from the battle list; the rival accepts and the PK shows. */
    private static void invite(View root, Viewer rival) throws Exception {
        int asked = rival.pkRequests.size();
        tap(root, R.id.iv_anl_pk);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.pk_battle_list) != null);
        ViewGroup list = ShadowDialog.getLatestDialog().findViewById(R.id.pk_battle_list);
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if (((TextView) row.getChildAt(0)).getText().toString().startsWith("阿星")) {
                row.getChildAt(1).performClick();
            }
        }
        waitFor(() -> rival.pkRequests.size() > asked);
        rival.room.responseRoomPK("10202", true, "", rivalInfo("1"));
        waitFor(() -> root.findViewById(R.id.rl_anl_pk_all).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aDrawEndsWithTheBattleAndANewPkStartsAtOnce() throws Exception {
        TestBackend.get().state.getAsJsonObject("livePkConfig").addProperty("pkMs", 3000);
        PKLivingActivity live = PkKit.live("13500135002", "pk0002");
        View root = PkKit.view(live);
        Viewer rival = new Viewer(RIVAL, "阿星");
        invite(root, rival);
        long pkEnd = TestBackend.get().state.getAsJsonObject("livePks").getAsJsonObject("10202").get("pkEnd").getAsLong();
        // no gifts on either side: a draw, the app ends the PK without punishment
        waitRunning(() -> root.findViewById(R.id.rl_anl_pk_all).getVisibility() != View.VISIBLE);
        // (the app's clock runs ahead of the server's here: the server's battle end is waited for)
        waitFor(() -> System.currentTimeMillis() >= pkEnd);
        invite(root, rival);
        assertTrue(TestBackend.get().state.getAsJsonObject("livePks").getAsJsonObject("10202").get("pkEnd").getAsLong() > pkEnd);
    }

    @Test
    public void invitedRivalAcceptsAndTheRicherSideWins() throws Exception {
        TestBackend.get().state.getAsJsonObject("livePkConfig").addProperty("pkMs", 6000);
        PKLivingActivity live = PkKit.live("13500135002", "pk0002");
        View root = PkKit.view(live);
        Viewer rival = new Viewer(RIVAL, "阿星");

        invite(root, rival);
        assertEquals(PkKit.roomOf("10202").get("roomNo").getAsString(), rival.pkRequests.get(0).roomNo);
        assertEquals("1", rival.pkRequests.get(0).pkType);
        JsonObject pk = TestBackend.get().state.getAsJsonObject("livePks").getAsJsonObject("10202");
        assertEquals(RIVAL, pk.get("rivalId").getAsString());
        assertTrue(((TXCloudVideoView) root.findViewById(R.id.tvv_anl_pk_otherFace)).getShowing().toString().contains(RIVAL + ".flv"));
        // in the PK the PK button offers the forced stop, and its dialog says so
        tap(root, R.id.iv_anl_pk);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pk_exit_msg) != null);
        View exit = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(live.getString(R.string.str_pk_exit_force), PkKit.text(exit, R.id.pk_exit_msg));
        tap(exit, R.id.pk_exit_cancel);

        // a viewer's gift in this PK: the anchor's side has more fire
        JsonObject gift = new JsonObject();
        gift.addProperty("sender", "10001");
        gift.addProperty("anchor", "10202");
        gift.addProperty("liveId", PkKit.roomOf("10202").get("liveId").getAsString());
        gift.addProperty("giftId", "gf1");
        gift.addProperty("count", 5);
        gift.addProperty("value", 5);
        gift.addProperty("pkId", pk.get("ownPKId").getAsString());
        TestBackend.get().state.getAsJsonArray("liveGiftRecords").add(gift);

        waitRunning(() -> root.findViewById(R.id.rl_anl_pkWinOrLoss).getVisibility() == View.VISIBLE
                && root.findViewById(R.id.tv_anl_pk_cf).getVisibility() == View.VISIBLE);
        ImageView mine = root.findViewById(R.id.iv_anl_pk_mySelfWinState);
        assertEquals(R.mipmap.icon_liv_pk_win, shadowOf(mine.getDrawable()).getCreatedFromResId());

        tap(root, R.id.pk_anl_leftGift); // who gave in this PK
        View detail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup rank = detail.findViewById(R.id.live_pk_rank_list);
        waitFor(() -> rank.getChildCount() == 1);

        // the rival forces the PK to end
        rival.room.requestRoomPK("10202", rivalInfo("4"), null);
        waitRunning(() -> root.findViewById(R.id.rl_anl_pk_all).getVisibility() != View.VISIBLE);
        waitFor(() -> !TestBackend.get().state.getAsJsonObject("livePks").has("10202"));
    }

    @Test
    public void aRandomMatchWithoutRivalsWaitsForTheMatch() throws Exception {
        PKLivingActivity live = PkKit.live("13500135002", "pk0002");
        View root = PkKit.view(live);
        java.util.List<JsonObject> others = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : TestBackend.get().state.getAsJsonArray("liveRooms")) {
            JsonObject room = e.getAsJsonObject();
            if (room.get("living").getAsBoolean() && !"10202".equals(room.get("userId").getAsString())) {
                room.addProperty("living", false);
                others.add(room);
            }
        }
        try { // no other anchor is live: the random match finds none and waits
            tap(root, R.id.iv_anl_pk);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pk_battle_list) != null);
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.pk_battle_random);
            waitFor(() -> String.valueOf(TestBackend.get().state.get("pkMatching")).contains("10202"));
            // the app has the answer: "matching" shows (before the PK button is tapped again)
            waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.pk_waiting_msg) != null);
            // the PK button again: the server says the anchor waits for a match, the match dialog opens
            tap(root, R.id.iv_anl_pk);
            waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.pk_battle_random) != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.pk_battle_list) == null);
        } finally {
            others.forEach(room -> room.addProperty("living", true));
        }
    }

    @Test
    public void anIncomingInviteDeclined() throws Exception {
        PKLivingActivity live = PkKit.live("13500135002", "pk0002");
        Viewer rival = new Viewer(RIVAL, "阿星");
        final String[] answer = new String[1];
        final AnchorInfo[] from = new AnchorInfo[1];
        rival.room.requestRoomPK("10202", rivalInfo("1"), new com.video.v8090.live.myliveroom.IMLVBLiveRoomListener.RequestRoomPKCallback() {
            @Override
            public void onAccept(AnchorInfo anchorInfo) {
                answer[0] = "accept";
            }

            @Override
            public void onReject(String reason, AnchorInfo anchorInfo) {
                answer[0] = "reject";
                from[0] = anchorInfo;
            }

            @Override
            public void onTimeOut(AnchorInfo anchorInfo) {
                answer[0] = "timeout";
            }

            @Override
            public void onError(int errCode, String errInfo, AnchorInfo anchorInfo) {
                answer[0] = "error";
            }
        });
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.pk_invite_reject) != null
                && ShadowDialog.getLatestDialog().isShowing());
        View invite = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(live.getString(R.string.str_pk_invite_in, "阿星"), PkKit.text(invite, R.id.pk_invite_msg));
        tap(invite, R.id.pk_invite_reject);
        waitFor(() -> "reject".equals(answer[0]));
        // the answer names the one who declined: this anchor, its room
        assertEquals(PkKit.user("10202").get("nickname").getAsString() + " " + PkKit.roomOf("10202").get("roomNo").getAsString(),
                from[0].userName + " " + from[0].roomNo);
        assertTrue(!TestBackend.get().state.getAsJsonObject("livePks").has("10202"));

        // a PK the server holds that this phone did not start (begun from the rival's): no new PK until it ends
        stub.backend.LiveRoutes.startPk(TestBackend.get().state, "10202", RIVAL, 60000, 60000);
        tap(PkKit.view(live), R.id.iv_anl_pk);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pk_exit_wait_title) != null);
        View wait = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(live.getString(R.string.str_pk_exit_not_use), PkKit.text(wait, R.id.pk_exit_wait_title));
        long end = TestBackend.get().state.getAsJsonObject("livePks").getAsJsonObject("10202").get("punishEnd").getAsLong();
        assertEquals(new java.text.SimpleDateFormat("HH:mm:ss").format(new java.util.Date(end)), PkKit.text(wait, R.id.pk_exit_wait_desc));
    }
}
