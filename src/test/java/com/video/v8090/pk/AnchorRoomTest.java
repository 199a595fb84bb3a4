/*
 * Robolectric tests of the anchor's live screen, run against the shared test backend. Each test
 * opens a screen through PkKit and acts from outside it. It edits the backend's room JSON and uses
 * a simulated Viewer to send chat, gifts and room messages. It then reads the results back from
 * the screen's views and dialogs. The helpers chat, find, hasText and clickText turn the chat list
 * into plain strings and search view trees by text prefix. The backend is set up once for the
 * class, and PkKit.close runs after every test.
 */
package com.video.v8090.pk;

import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.live.LiveKit;
import com.video.v8090.newlive.activity.NewLiveLookActivity;
import com.video.v8090.newlive.activity.PKLivingActivity;
import com.video.v8090.newlive.module.PersonObj;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor's room: a viewer's chat and gift reach it, the rank's row @-replies to a giver, the anchor's chat goes through the keyword
 * filter, and the anchor mutes, then kicks the viewer from the chat list.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorRoomTest {

    @BeforeClass
    public static void backend() {
        // Called so the shared backend exists before the first test; the returned instance is not
        // kept.
        TestBackend.get();
    }

    @org.junit.After
    public void closeStart() throws Exception {
        // JUnit runs this after every test, including a failing one, so a screen left open by one
        // test does not carry into the next.
        PkKit.close();
    }

    /**
     * Reads the chat ListView through its adapter, so rows that are not laid out on screen are
     * still read. Each PersonObj becomes "nick: content"; for example nickName 小明 and content 主播好
     * give "小明: 主播好".
     */
    static List<String> chat(PKLivingActivity live) {
        ListView list = PkKit.view(live).findViewById(R.id.lv_anl_listView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            PersonObj obj = (PersonObj) list.getAdapter().getItem(i);
            // A null or empty nickname adds no prefix, so such a row is the bare content; the
            // anchor's own lines below are matched with endsWith for that reason.
            out.add((obj.nickName == null || obj.nickName.isEmpty() ? "" : obj.nickName + ": ") + obj.content);
        }
        return out;
    }

    /**
     * Depth-first search that checks the root before its children, and the children in index
     * order. It returns the first TextView whose text starts with prefix, or null if none does.
     */
    static android.widget.TextView find(View root, String prefix) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().startsWith(prefix)) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.widget.TextView found = find(((android.view.ViewGroup) root).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean hasText(View root, String prefix) {
        return find(root, prefix) != null;
    }

    static void clickText(View root, String prefix) {
        // If no view matches, find returns null and this throws NullPointerException, which fails
        // the test at the click.
        find(root, prefix).performClick();
    }

    /** A new seller's room: the anchor and a viewer from the live search see the goods link, the viewer the shop too. */
    @Test
    public void anchorsRoomListsTheGoodsOfTheirOwnShop() throws Exception {
        // The shop id returned here must later equal the sellerid extra that the viewer's shop
        // button sends.
        String shop = com.video.v8090.shops.ShopApplyTest.newSeller();
        PKLivingActivity live = PkKit.live("13500135002", "pk0002");
        waitFor(() -> PkKit.view(live).findViewById(R.id.iv_anl_goodsLink).getVisibility() == View.VISIBLE);
        tap(PkKit.view(live), R.id.iv_anl_goodsLink);
        // Checking for live_goods_list tells the goods dialog apart from any dialog shown earlier.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.live_goods_list) != null);
        View goods = ShadowDialog.getLatestDialog().findViewById(R.id.live_goods_list);
        assertTrue(hasText(goods, "团子") && hasText(goods, "糍粑"));
        ShadowDialog.getLatestDialog().dismiss();

        // The anchor's screen is closed before the viewer logs in, so the second half sees the
        // room only from outside.
        PkKit.close();
        LiveKit.loginViewer();
        try {
            NewLiveLookActivity viewer = LiveKit.openRoom(PkKit.roomOf("10202").get("roomNo").getAsString());
            View room = PkKit.view(viewer);
            waitFor(() -> room.findViewById(R.id.iv_all_liveShop).getVisibility() == View.VISIBLE
                    && room.findViewById(R.id.iv_all_goodsLink).getVisibility() == View.VISIBLE);
            tap(room, R.id.iv_all_liveShop);
            // Tapping the shop button starts an activity, and its sellerid extra must be the
            // seller created at the top of the test.
            assertEquals(shop, shadowOf(viewer).getNextStartedActivity().getStringExtra("sellerid"));
            tap(room, R.id.iv_all_goodsLink);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.live_goods_list) != null);
            View listed = ShadowDialog.getLatestDialog().findViewById(R.id.live_goods_list);
            assertTrue(hasText(listed, "团子") && hasText(listed, "糍粑"));
        } finally {
            // In a finally block, so the viewer's rooms close even when an assertion above fails.
            LiveKit.closeRooms();
        }
    }

    @Test
    public void chatGiftsMuteAndKickInTheAnchorsRoom() throws Exception {
        PKLivingActivity live = PkKit.live("13500135002", "pk0002");
        View root = PkKit.view(live);
        JsonObject room = PkKit.roomOf("10202");
        String liveId = room.get("liveId").getAsString();
        String roomNo = room.get("roomNo").getAsString();
        // Adds 10001 to the room's viewers in the backend state before the simulated viewer
        // enters.
        room.getAsJsonArray("viewers").add(new JsonPrimitive("10001"));

        Viewer viewer = new Viewer("10001", "小明").enter(liveId);
        // A type "5" room message carries the room number, the sender's nickname and the text
        // under conentStr. It should appear as "小明: 主播好".
        viewer.say("5", "RoomNo", roomNo, "nick_name", "小明", "conentStr", "主播好");
        waitFor(() -> chat(live).contains("小明: 主播好"));

        // a gift with no animation is shown for a while, then the next in the queue
        for (String name : new String[]{"棒棒糖", "鲜花"}) {
            // Two gifts are sent back to back, each with sendCount 1 and basicPrice 2.5.
            JSONObject gift = new JSONObject().put("RoomNo", roomNo).put("defaultCount", 1).put("giftIcon", "")
                    .put("giftID", "gf1").put("giftName", name).put("sendCount", 1).put("userIcon", "")
                    .put("userID", "10001").put("userName", "小明").put("upgradeLevel", "1").put("basicPrice", "2.5");
            viewer.room.sendRoomCustomMsg("gift", gift.toString(), new com.video.v8090.live.myliveroom.IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    throw new AssertionError(errInfo);
                }

                @Override
                public void onSuccess() {
                }
            });
        }
        // The two gifts at 2.5 each give 5.00. endsWith accepts any label in front of the number.
        waitFor(() -> PkKit.text(root, R.id.tv_anl_huoDou).endsWith("5.00"));
        // The second gift's name appears only once the first has left the display, which checks
        // the queue.
        waitFor(() -> "鲜花".equals(PkKit.text(root, R.id.tv_anl_giftDesc)));
        // The gift's chat line is the nickname, the localized sent-gift text and the gift name.
        assertTrue(chat(live).contains("小明: " + ApplyLiveTest.str(R.string.str_la_sg_zb_one) + "鲜花"));

        // the rank of this live's givers: a row @-replies to the giver
        JsonObject record = new JsonObject();
        // A gift record for this live is written straight into the backend state, so the givers'
        // rank has one row, for 10001.
        record.addProperty("sender", "10001");
        record.addProperty("anchor", "10202");
        record.addProperty("liveId", liveId);
        record.addProperty("giftId", "gf1");
        record.addProperty("count", 2);
        record.addProperty("value", 2);
        record.addProperty("pkId", "");
        TestBackend.get().state.getAsJsonArray("liveGiftRecords").add(record);
        tap(root, R.id.ll_anl_huoDou);
        // The rank dialog is told apart from the viewer-list dialog by having no live_person_list
        // and by a row reading "1. 小明".
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.live_person_list) == null
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1. 小明"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1. 小明");
        waitFor(() -> live.getSupportFragmentManager().findFragmentByTag("dialog1") != null);
        // Clicking the row opens the comment dialog fragment "dialog1" with its input starting
        // "@小明".
        waitFor(() -> PkKit.text(live.getSupportFragmentManager().findFragmentByTag("dialog1").getView(), R.id.live_comment_input).startsWith("@小明"));
        ((android.support.v4.app.DialogFragment) live.getSupportFragmentManager().findFragmentByTag("dialog1")).dismiss();

        live.sendBack("你是笨蛋吗", false); // the comment dialog's send
        // The expected line "你是**吗" is the sent text with 笨蛋 masked, one asterisk per character.
        waitFor(() -> chat(live).stream().anyMatch(line -> line.endsWith("你是**吗")));

        ListView list = root.findViewById(R.id.lv_anl_listView);
        // The index of the viewer's message row is used as both the position and the id of the
        // click.
        int row = chat(live).indexOf("小明: 主播好");
        list.performItemClick(null, row, row);
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> card.findViewById(R.id.live_info_mute).getVisibility() == View.VISIBLE);
        tap(card, R.id.live_info_mute);
        // Muting is recorded in the backend's muted array. The viewer then receives a type "3"
        // message whose user_id is 10001.
        waitFor(() -> room.getAsJsonArray("muted").contains(new JsonPrimitive("10001")));
        waitFor(() -> !viewer.heard("3").isEmpty());
        assertEquals("10001", viewer.heard("3").get(0).getString("user_id"));

        list.performItemClick(null, row, row); // then kicks them out
        View card2 = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> card2.findViewById(R.id.live_info_kick).getVisibility() == View.VISIBLE);
        tap(card2, R.id.live_info_kick);
        waitFor(() -> room.getAsJsonArray("kicked").contains(new JsonPrimitive("10001")));
        // Kicking is recorded in the backend's kicked array, and the viewer receives a type "6"
        // message.
        waitFor(() -> !viewer.heard("6").isEmpty());

        // the system rebuilds the screen (a rotation) while the comment dialog is open: the dialog
        // it restores still sends
        tap(root, R.id.iv_anl_msg);
        // After recreate the old live and root refer to the destroyed screen. The restored
        // fragment is therefore looked up from the new activity taken from PkKit.screen.
        PkKit.screen.recreate();
        PKLivingActivity again = PkKit.screen.get();
        View restored = again.getSupportFragmentManager().findFragmentByTag("dialog1").getView();
        ((EditText) restored.findViewById(R.id.live_comment_input)).setText("我回来了");
        tap(restored, R.id.live_comment_send);
        waitFor(() -> chat(again).stream().anyMatch(line -> line.endsWith("我回来了")));
    }
}
