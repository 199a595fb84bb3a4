package com.video.v8090.pk;

import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.waitFor;
import static com.video.v8090.TestUi.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.live.dialog.LiveInfoDialog;
import com.video.v8090.newlive.activity.PKLivingActivity;
import com.video.v8090.util.AccountUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.im.ImCloud;

/**
 * Setting up a live: type, description, cover upload, paid access, then start (startLiving, IM
 * login, the room's IM group).
 */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @org.junit.After
    public void closeStart() throws Exception {
        PkKit.close();
    }

    @Test
    public void setsUpAPaidLiveAndStartsIt() throws Exception {
        PKLivingActivity live = PkKit.setUp("13500135001", "pk0001");
        View root = PkKit.view(live);
        waitFor(() -> "聊天".equals(PkKit.text(root, R.id.tv_ani_liveType)));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LiveInfoDialog); // the notice, once
        ShadowDialog.getLatestDialog().dismiss();

        tap(root, R.id.ll_anl_start); // no description nor cover yet: refused before anything is sent
        waitForToast(ApplyLiveTest.str(R.string.str_la_upload_fm_pic));
        assertTrue(!PkKit.roomOf("10201").get("living").getAsBoolean());

        PkKit.chooseCover(live);
        waitFor(() -> TestBackend.get().state.getAsJsonObject("files").has("10201/" + new java.io.File(
                com.video.v8090.util.PhotoUtils.cropImageUri.getPath()).getName()));
        tap(root, R.id.ll_anl_payRoom);
        PkKit.fillPopup(R.id.pk_pop_price, "30");

        // the IM refuses the login (no IM sig stored): the loading closes, the IM's message shows,
        // the server's live ends, and a later start goes through
        String sig = AccountUtils.getUserImSig();
        AccountUtils.putUserImSig("");
        ((EditText) root.findViewById(R.id.et_ani_desc)).setText("唱歌给大家听");
        tap(root, R.id.ll_anl_start);
        waitForToast("identifier or userSig is empty");
        assertFalse(live.getLoading().isShowing());
        waitFor(() -> !PkKit.roomOf("10201").get("living").getAsBoolean());
        AccountUtils.putUserImSig(sig);
        PkKit.goLive(live, "唱歌给大家听");

        JsonObject room = PkKit.roomOf("10201");
        assertTrue(room.get("living").getAsBoolean());
        assertEquals(1, room.get("liveType").getAsInt());
        assertEquals(30, room.get("liveMoney").getAsInt());
        assertEquals("唱歌给大家听", room.get("roomDescribe").getAsString());
        assertEquals("11", room.get("roomType").getAsString());
        assertTrue(ImCloud.get().group(room.get("liveId").getAsString()) != null);
        assertEquals("ID：" + room.get("roomNo").getAsString(), PkKit.text(root, R.id.tv_anl_roomNo));
        assertEquals(View.GONE, root.findViewById(R.id.iv_anl_goodsLink).getVisibility()); // no shop, no goods link
    }
}
