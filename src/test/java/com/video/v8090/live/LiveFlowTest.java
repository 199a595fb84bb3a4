/*
 * Drives a logged-in viewer through co-hosting, a PK, leaving, banner jumps and forced exits in
 * Lily's room, with Lily played in process by LiveKit.Anchor. say() sends room messages as her app
 * would, and the test checks heard, gifts and events for what reached her. The backend state from
 * TestBackend is shared and changed directly (LiveRoutes.startPk, room flags, tokens), so tests
 * that change it put it back. The app's replies arrive asynchronously, so every step waits with
 * waitFor or idleUntil. The @After method closes the opened rooms before the next test.
 */
package com.video.v8090.live;

import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.waitFor;
import static com.video.v8090.TestUi.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.TIMManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.live.activity.kickoutActivity;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.live.myliveroom.IMLVBLiveRoomListener;
import com.video.v8090.mine.activity.LoginMineAccountActivity;
import com.video.v8090.newlive.activity.LiveEndClientActivity;
import com.video.v8090.newlive.activity.NewLiveLookActivity;
import com.video.v8090.util.AccountUtils;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stub.backend.LiveRoutes;
import stub.im.ImCloud;

/**
 * Co-hosting as a guest (and watching another guest), watching a PK, leaving, jumping to another room from a banner, and the
 * forced exits (kicked, the live ended, logged in elsewhere).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFlowTest {

    /**
     * Closes opened rooms and waits for the viewer to leave their IM groups, so a late leave can't
     * reach the next test.
     */
    @After
    public void closeRooms() throws Exception {
        LiveKit.closeRooms();
    }

    /**
     * Sets up the shared backend once before the tests run.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /**
     * Resolves a string resource through the app context, for comparing against shown texts and
     * toasts.
     */
    private static String str(int id) {
        return APP.getContext().getString(id);
    }

    /**
     * Each call builds a new Anchor, which deletes any existing L90002 IM group and creates it
     * again, so every call starts with a fresh group.
     */
    private static LiveKit.Anchor lily() throws Exception {
        return new LiveKit.Anchor("10002", "Lily", "90002", "L90002");
    }

    /**
     * Opens room 90002 from the live search and returns only once Lily has heard the viewer's
     * entry message.
     */
    private static NewLiveLookActivity enter(LiveKit.Anchor lily) throws Exception {
        NewLiveLookActivity live = LiveKit.enterRoom("90002", "L90002");
        waitFor(() -> !lily.heard("0").isEmpty());
        return live;
    }

    @Test
    public void coHostsAsGuest() throws Exception {
        LiveKit.loginViewer();
        LiveKit.Anchor lily = lily();
        NewLiveLookActivity live = enter(lily);
        View room = LiveKit.view(live);
        // Records which of the four callbacks fired, so the test can wait for "accept".
        final List<String> answers = new ArrayList<>();
        lily.room.requestJoinAnchor(LiveKit.VIEWER, "Lily", "2", new IMLVBLiveRoomListener.RequestJoinAnchorCallback() {
            @Override
            public void onAccept() {
                answers.add("accept");
            }

            @Override
            public void onReject(String reason) {
                answers.add("reject");
            }

            @Override
            public void onTimeOut() {
                answers.add("timeout");
            }

            @Override
            public void onError(int errCode, String errInfo) {
                answers.add("error");
            }
        });
        // Lily's request shows a confirm dialog on the viewer's side; its text is checked before
        // accepting.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog invite = ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.str_nla_zb_fq_lm_video), ((TextView) invite.findViewById(R.id.live_confirm_msg)).getText().toString());
        invite.findViewById(R.id.live_confirm_ok).performClick();
        waitFor(() -> answers.contains("accept"));
        // Accepting makes the viewer an anchor in Lily's room: her onAnchorEnter records the
        // viewer's id and play URL.
        waitFor(() -> lily.events.contains("enter 10001 http://play.live.local/live/10001.flv"));
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_all_lmAudience).getVisibility());
        // The small co-host window now shows the local camera pushing to the viewer's push URL.
        assertEquals("camera \u2192 rtmp://push.live.local/live/10001",
                ((TXCloudVideoView) room.findViewById(R.id.tvv_all_lmAudience)).getShowing().toString());
        waitFor(() -> "Lily".contentEquals(((TextView) room.findViewById(R.id.tv_all_lmNickVideo)).getText()));

        // Closing the co-host window asks for confirmation; after it, Lily sees the viewer exit,
        // and the window is hidden and shows nothing.
        tap(room, R.id.iv_all_lmAudienceClose);
        ShadowDialog.getLatestDialog().findViewById(R.id.live_confirm_ok).performClick();
        waitFor(() -> lily.events.contains("exit 10001"));
        assertEquals(View.GONE, room.findViewById(R.id.rl_all_lmAudience).getVisibility());
        assertEquals("", ((TXCloudVideoView) room.findViewById(R.id.tvv_all_lmAudience)).getShowing().toString());

        // another viewer co-hosts: their stream plays in the small window until the link ends
        lily.say("14", "nick_name", "米粒", "user_id", "10102", "mai", "10102", "livetype", "2",
                "flv", "http://play.live.local/live/10102.flv");
        waitFor(() -> room.findViewById(R.id.rl_all_otherShiPin).getVisibility() == View.VISIBLE);
        assertEquals("\u25B6 http://play.live.local/live/10102.flv",
                ((TXCloudVideoView) room.findViewById(R.id.tvv_all_otherShiPin)).getShowing().toString());
        lily.say("13", "nick_name", "米粒", "user_id", "10102");
        waitFor(() -> room.findViewById(R.id.rl_all_otherShiPin).getVisibility() == View.GONE);
        assertEquals("", ((TXCloudVideoView) room.findViewById(R.id.tvv_all_otherShiPin)).getShowing().toString());
    }

    @Test
    public void watchesAPk() throws Exception {
        LiveKit.loginViewer();
        LiveKit.Anchor lily = lily();
        NewLiveLookActivity live = enter(lily);
        View room = LiveKit.view(live);
        // Puts a PK between 10002 and 10101 into the backend state; the client learns of it only
        // after the "15" message below.
        LiveRoutes.startPk(LiveKit.state(), "10002", "10101", 9000, 4000);
        // a gift for Lily during the PK
        tap(room, R.id.iv_all_gift);
        Dialog panel = ShadowDialog.getLatestDialog();
        android.view.ViewGroup gifts = panel.findViewById(R.id.live_gift_list);
        // The panel holds three gifts; the second is chosen and sent, and Lily's custom-message
        // handler records it.
        waitFor(() -> gifts.getChildCount() == 3);
        gifts.getChildAt(1).performClick();
        panel.findViewById(R.id.live_gift_send).performClick();
        waitFor(() -> !lily.gifts.isEmpty());

        // The "15" message makes the room show the PK layout, with the opponent's stream in the
        // other face view.
        lily.say("15", "avatar", "");
        waitFor(() -> room.findViewById(R.id.rl_all_pk_all).getVisibility() == View.VISIBLE);
        assertEquals("\u25B6 http://play.live.local/live/10101.flv",
                ((TXCloudVideoView) room.findViewById(R.id.tvv_all_pk_otherFace)).getShowing().toString());
        // Lily's side lists one giver, the viewer 小明, whose sent gift is the only PK gift.
        waitFor(() -> ((android.view.ViewGroup) room.findViewById(R.id.pk_all_leftGift)).getChildCount() == 1);
        assertEquals("小明", ((android.view.ViewGroup) room.findViewById(R.id.pk_all_leftGift)).getChildAt(0).getContentDescription().toString());
        tap(room, R.id.pk_all_leftGift); //Lily's side's givers
        android.view.ViewGroup givers = ShadowDialog.getLatestDialog().findViewById(R.id.live_pk_rank_list);
        waitFor(() -> givers.getChildCount() == 1);
        // The rank dialog lists one line: place, name and amount.
        assertEquals("1. 小明  20.00", ((TextView) givers.getChildAt(0)).getText().toString());
        // the start countdown (3, 2, 1) runs about four seconds, then the PK countdown
        waitFor(() -> room.findViewById(R.id.rl_all_pk_djs).getVisibility() == View.VISIBLE);
        // One virtual second into the PK countdown, the time still shows under ten seconds, as
        // 00:0x.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(((TextView) room.findViewById(R.id.tv_all_pk_countDown)).getText().toString().matches("00:0\\d"));
        // the result, then the punishment countdown
        idleUntil(() -> room.findViewById(R.id.tv_all_pk_cf).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_all_pkWinOrLoss).getVisibility());
        // Lily got the only PK gift: she wins
        assertEquals(R.mipmap.icon_liv_pk_win, shadowOf(((ImageView) room.findViewById(R.id.iv_all_pk_mySelfWinState)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_liv_pk_loss, shadowOf(((ImageView) room.findViewById(R.id.iv_all_pk_otherWinState)).getDrawable()).getCreatedFromResId());
        // the punishment ends the PK
        idleUntil(() -> room.findViewById(R.id.rl_all_pk_all).getVisibility() == View.GONE);
    }

    /** Lets virtual time pass (the PK timers) while the backend answers in real time. */
    private static void idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Each round moves the main looper on 500 ms of virtual time, then sleeps 100 ms of real
        // time for backend replies. At most 40 rounds give 20 s virtual and about 4 s real before
        // the final assert fails.
        for (int i = 0; i < 40 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(condition.call());
    }

    @Test
    public void leaves() throws Exception {
        LiveKit.loginViewer();
        LiveKit.Anchor lily = lily();
        NewLiveLookActivity live = enter(lily);
        // Baseline experience, for the +10 the viewer should get for leaving.
        int exp = LiveKit.user(LiveKit.VIEWER).get("totalExper").getAsInt();
        tap(LiveKit.view(live), R.id.iv_all_gzBack);
        // The back tap finishes the activity at once; the leave notice to Lily, the viewer-list
        // update, the experience and the IM group exit come asynchronously.
        assertTrue(live.isFinishing());
        waitFor(() -> !lily.heard("1").isEmpty());
        waitFor(() -> !LiveKit.listed("90002", "viewers", LiveKit.VIEWER));
        waitFor(() -> LiveKit.user(LiveKit.VIEWER).get("totalExper").getAsInt() == exp + 10);
        waitFor(() -> !ImCloud.get().isMember("L90002", LiveKit.VIEWER));
    }

    @Test
    public void jumpsToAnotherRoomFromABanner() throws Exception {
        LiveKit.loginViewer();
        LiveKit.Anchor lily = lily();
        // 阿星's Anchor is built only to create room 90101's IM group; the object itself is never
        // used.
        new LiveKit.Anchor("10101", "阿星", "90101", "L90101");
        NewLiveLookActivity live = enter(lily);
        View room = LiveKit.view(live);
        // Lily (on another phone) gives 阿星 a flower in his room: the server's banner reaches the live rooms
        LiveKit.user("10002").addProperty("peas", "5");
        LiveKit.state().getAsJsonObject("tokens").addProperty("tk-lily", "10002");
        // A one-flower reward order for 阿星 makes the server send the banner to live rooms,
        // including the one the viewer is in.
        com.video.v8090.search.OrderTestHelp.post("pay/getReWardOrder2", "tk-lily", "{\"giftId\":\"gf1\",\"giftNum\":\"1\",\"receiverUserid\":\"10101\"}");
        TextView banner = room.findViewById(R.id.tv_all_sysMsgDynamic_qwzbj);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertTrue(banner.getText().toString().startsWith("Lily 送给 阿星 鲜花 x1"));
        Spanned text = (Spanned) banner.getText();
        // Clicking the banner's first clickable span starts the jump to 阿星's room.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(banner);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The room fragment's "infor" argument now names room 90101. The viewer moves from 90002's
        // viewer list to 90101's, and the same activity stays open.
        waitFor(() -> "90101".equals(((LiveRoom.ObjBean) live.getSupportFragmentManager().findFragmentById(R.id.live_room_container)
                .getArguments().getSerializable("infor")).getRoomNo()));
        waitFor(() -> !LiveKit.listed("90002", "viewers", LiveKit.VIEWER));
        waitFor(() -> LiveKit.listed("90101", "viewers", LiveKit.VIEWER));
        assertFalse(live.isFinishing());
    }

    @Test
    public void forcedExits() throws Exception {
        LiveKit.loginViewer();
        // kicked by the anchor
        LiveKit.Anchor lily = lily();
        NewLiveLookActivity live = enter(lily);
        // A "6" message naming the viewer kicks them: the room finishes and starts the kick notice
        // with extra "ti".
        lily.say("6", "user_id", LiveKit.VIEWER, "nick_name", "小明", "conentStr", "被踢出直播间");
        waitFor(live::isFinishing);
        Intent kicked = LiveKit.nextStarted(live);
        assertEquals("ti", kicked.getStringExtra("ti"));
        kickoutActivity notice = Robolectric.buildActivity(kickoutActivity.class, kicked).setup().get();
        assertEquals(str(R.string.str_kay_have_anchor_checkout), ((TextView) notice.findViewById(R.id.mes)).getText().toString());

        // the anchor ends the live
        lily = lily();
        live = enter(lily);
        // Lily leaving her room is enough to end the live for the viewer; the callbacks are not
        // needed.
        lily.room.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
            }

            @Override
            public void onSuccess() {
            }
        });
        waitFor(live::isFinishing);
        Intent ended = LiveKit.nextStarted(live);
        assertEquals(LiveEndClientActivity.class.getName(), ended.getComponent().getClassName());
        // The end screen receives the room's data as "data", holding room number 90002.
        assertEquals("90002", ((LiveRoom.ObjBean) ended.getSerializableExtra("data")).getRoomNo());

        // the anchor goes off between the viewer's list and the tap: the room says so and closes
        live = LiveKit.openRoom("90002", () -> LiveKit.room("90002").addProperty("living", false));
        waitForToast(str(R.string.str_nlf_zb_xia_bo));
        waitFor(live::isFinishing);
        // Restores the room as living for the later parts and tests.
        LiveKit.room("90002").addProperty("living", true);

        // the account logs in on another device (IM error -7)
        lily = lily();
        live = enter(lily);
        // A login elsewhere clears the stored token and user id and starts the login screen with
        // "from" set to "push".
        TIMManager.getInstance().loginElsewhere(LiveKit.VIEWER);
        waitFor(() -> AccountUtils.getToken().isEmpty());
        Intent login = LiveKit.nextStarted(live);
        assertEquals(LoginMineAccountActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("push", login.getStringExtra("from"));
        assertEquals("", AccountUtils.getUerId());
    }

    @Test
    public void kickedViewersStayOutAndMutedViewersCantChat() throws Exception {
        LiveKit.loginViewer();
        // Fresh empty kicked and muted lists; the viewer is put on the kicked list first.
        com.google.gson.JsonObject lilyRoom = LiveKit.room("90002");
        lilyRoom.add("kicked", new com.google.gson.JsonArray());
        lilyRoom.add("muted", new com.google.gson.JsonArray());
        lilyRoom.getAsJsonArray("kicked").add(LiveKit.VIEWER);
        // Only Lily's IM group is needed; the Anchor object is not kept.
        lily();
        // openRoom, not enterRoom: a kicked viewer never joins the group, so waiting for
        // membership would never end.
        NewLiveLookActivity kicked = LiveKit.openRoom("90002");
        waitFor(kicked::isFinishing);
        assertEquals(str(R.string.str_nla_you_already_tc), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(ImCloud.get().isMember("L90002", LiveKit.VIEWER));

        // Replacing the array clears the kick; the viewer is then muted instead.
        lilyRoom.add("kicked", new com.google.gson.JsonArray());
        lilyRoom.getAsJsonArray("muted").add(LiveKit.VIEWER);
        NewLiveLookActivity muted = LiveKit.enterRoom("90002", "L90002");
        tap(LiveKit.view(muted), R.id.iv_all_msg);
        // A muted viewer's tap on the message icon gives the muted toast.
        assertEquals(str(R.string.str_nla_you_bei_jy), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Clears the mute, so later tests find Lily's room with no muted viewers.
        lilyRoom.add("muted", new com.google.gson.JsonArray());
    }
}
