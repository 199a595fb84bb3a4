/*
 * Drives a viewer through the entry gate of two live rooms under Robolectric and checks both the
 * screen and the backend state behind it. The password room comes first. Its gate and empty
 * preview are checked, the room info the server hands out is fetched directly, and then a wrong
 * and a right password are typed. The ticket room is then opened twice, once to cancel and once to
 * pay, with the viewer's beans, the room's fire total and the gift records read before and after.
 * Joining the room's IM group in ImCloud is what shows that the viewer has really entered.
 */
package com.video.v8090.live;

import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.type;
import static com.video.v8090.TestUi.waitFor;
import static com.video.v8090.TestUi.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.aliyun.common.utils.MD5Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.newlive.activity.NewLiveLookActivity;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.server.LivingLookServer;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.im.ImCloud;

/**
 * The paid and password gate (liveType): a wrong password is refused, the right one opens the
 * room; a ticket room takes its price in beans; cancel closes the room.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomGateTest {

    /**
     * Runs after each test, so no room activity is left open for the next one.
     */
    @After
    public void closeRooms() throws Exception {
        LiveKit.closeRooms();
    }

    /**
     * Gets the shared backend once before any test, so the screens' requests have somewhere to go.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void passwordAndTicketRooms() throws Exception {
        // Both "passed" lists are emptied first, so a viewer already recorded as passed cannot
        // skip the gate this test expects to see.
        LiveKit.room("90101").add("passed", new JsonArray());
        LiveKit.room("90102").add("passed", new JsonArray());
        LiveKit.loginViewer();
        // Built only for what its constructor does, and the reference is not kept: it ties anchor
        // 10101 to room 90101 and to the IM group L90101 whose membership is checked below.
        new LiveKit.Anchor("10101", "阿星", "90101", "L90101");
        NewLiveLookActivity live = LiveKit.openRoom("90101");
        View room = LiveKit.view(live);
        waitFor(() -> room.findViewById(R.id.rl_all_ffPayInfo).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, room.findViewById(R.id.et_all_ffInputPsd).getVisibility());
        TXCloudVideoView preview = room.findViewById(R.id.tvv_all_preview);
        // While the gate is up nothing plays: the preview shows an empty string until the password
        // is accepted.
        assertEquals("", preview.getShowing().toString());

        // the room's info, as each viewer loads it, holds no form of the password: the server checks it
        String[] info = new String[1];
        // The answer arrives later, so it goes into a one-element array the anonymous class can
        // write to. A failure leaves it null, and the wait below then never ends with a result.
        LivingLookServer.getInstance().getLiveInfo("10101", new RequestResultInterface<String>() {
            @Override
            public void httpRequestSuccess(String json) {
                info[0] = json;
            }

            @Override
            public void httpRequestFail(String msg) {
            }
        });
        waitFor(() -> info[0] != null);
        // Only the MD5 form of the right password, built with the same MD5Util, is looked for in
        // the info text.
        assertFalse(info[0].contains(MD5Util.getMD5("8090")));

        type(room, R.id.et_all_ffInputPsd, "8091");
        tap(room, R.id.tv_all_ffOK);
        waitForToast("密码错误"); // the server's answer
        // After the refused password the gate stays up and the viewer is not in the room's IM
        // group.
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_all_ffPayInfo).getVisibility());
        assertFalse(ImCloud.get().isMember("L90101", LiveKit.VIEWER));

        type(room, R.id.et_all_ffInputPsd, "8090");
        tap(room, R.id.tv_all_ffOK);
        // Group membership is the sign that the server accepted the password, and the gate and
        // stream checks after it rely on that.
        waitFor(() -> ImCloud.get().isMember("L90101", LiveKit.VIEWER));
        assertEquals(View.GONE, room.findViewById(R.id.rl_all_ffPayInfo).getVisibility());
        assertEquals("\u25B6 http://play.live.local/live/10101.flv", preview.getShowing().toString());
        // The server has added the viewer to the "passed" list that was emptied at the start.
        assertTrue(LiveKit.listed("90101", "passed", LiveKit.VIEWER));
        assertEquals(View.GONE, room.findViewById(R.id.iv_all_goodsLink).getVisibility()); // the anchor has no shop
        assertEquals(View.GONE, room.findViewById(R.id.iv_all_liveShop).getVisibility());

        // a ticket room: its price shown, paid from the viewer's beans; cancel instead closes it
        NewLiveLookActivity ticket = LiveKit.openRoom("90102");
        View gate = LiveKit.view(ticket);
        waitFor(() -> gate.findViewById(R.id.rl_all_ffPayInfo).getVisibility() == View.VISIBLE);
        // The ticket room shows the same gate without the password field, so tv_all_ffOK pays here
        // instead of checking a password.
        assertEquals(View.GONE, gate.findViewById(R.id.et_all_ffInputPsd).getVisibility());
        tap(gate, R.id.tv_all_ffCancel);
        // Cancel finishes the activity and takes nothing: the viewer's beans stay at 120.
        assertTrue(ticket.isFinishing());
        assertEquals("120", LiveKit.user(LiveKit.VIEWER).get("peas").getAsString());

        // The ticket room's anchor is set up only after the cancelled visit. Its fire total is
        // read before paying, so the rise can be measured.
        new LiveKit.Anchor("10102", "米粒", "90102", "L90102");
        double fire = LiveKit.room("90102").get("fireTotal").getAsDouble();
        View paid = LiveKit.view(LiveKit.openRoom("90102"));
        waitFor(() -> paid.findViewById(R.id.rl_all_ffPayInfo).getVisibility() == View.VISIBLE);
        tap(paid, R.id.tv_all_ffOK);
        waitFor(() -> ImCloud.get().isMember("L90102", LiveKit.VIEWER));
        // 120 beans before minus a ticket of 30 leaves 90.
        assertEquals("90", LiveKit.user(LiveKit.VIEWER).get("peas").getAsString());
        // the ticket reaches the anchor as a gift does: the live's fire total and a gift record
        assertEquals(fire + 30, LiveKit.room("90102").get("fireTotal").getAsDouble(), 0.001);
        JsonArray records = LiveKit.state().getAsJsonArray("liveGiftRecords");
        // The last gift record is the ticket's. Sender, anchor and value are joined into one
        // string with spaces, so the value must read 30.0.
        JsonObject paidTicket = records.get(records.size() - 1).getAsJsonObject();
        assertEquals("10001 10102 30.0", paidTicket.get("sender").getAsString() + " " + paidTicket.get("anchor").getAsString() + " " + paidTicket.get("value").getAsString());
    }
}
