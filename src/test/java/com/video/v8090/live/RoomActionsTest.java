/*
 * Drives a viewer's actions in Lily's room 90002 through the room's own views, then checks each
 * against the anchor's side and the backend state. The actions are likes and their repeat limit;
 * gifts, with bean charges, fire totals, the banner queue, a refusal and the rank list; Lily's
 * unsettled profit; following; an admin's mute, unmute and kick; sharing; reporting; and the shop
 * and goods links. Each test calls enter first, which logs in as the viewer, opens the room and
 * sets lily, live and room for the helpers and assertions. After each test, closeRooms tears the
 * rooms down. Tests that need a known start reset the shared backend lists themselves, such as
 * follows, muted and kicked.
 */
package com.video.v8090.live;

import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.waitFor;
import static com.video.v8090.TestUi.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.opensource.svgaplayer.SVGAImageView;
import com.video.v8090.APP;
import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.kindling.KindlingTest;
import com.video.v8090.mine.activity.MyProfitActivity;
import com.video.v8090.newlive.activity.NewLiveLookActivity;
import com.video.v8090.shoping.activity.ProductDetailTwoActivity;
import com.video.v8090.shoping.activity.ShopDetailActivity;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.video.activity.ReporLivetActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/**
 * What a viewer does in Lily's room (90002), each through the room's own buttons: likes, gifts,
 * following the anchor, the viewer list with a room admin's mute / unmute / kick, sharing and
 * reporting the room, and the shop and goods links.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomActionsTest {

    @After
    public void closeRooms() throws Exception {
        // Closing after every test keeps a room from one test from still being open when the next
        // one enters.
        LiveKit.closeRooms();
    }

    /**
     * Set by enter and valid only after it; JUnit makes a new instance per test, so these are
     * never shared between tests.
     */
    private LiveKit.Anchor lily;
    private NewLiveLookActivity live;
    private View room;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    private void enter() throws Exception {
        LiveKit.loginViewer();
        lily = new LiveKit.Anchor("10002", "Lily", "90002", "L90002");
        live = LiveKit.enterRoom("90002", "L90002");
        room = LiveKit.view(live);
        // enter returns only once Lily has heard a message under "0", so the waits that follow
        // start from a room that has been joined.
        waitFor(() -> !lily.heard("0").isEmpty());
    }

    private static String text(View root, int id) {
        // The cast throws ClassCastException if the id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String str(int id) {
        return APP.getContext().getString(id);
    }

    @Test
    public void likes() throws Exception {
        enter();
        int before = LiveKit.room("90002").get("likeNum").getAsInt();
        // The screen must first show the backend's count, so the +1 after the tap is measured from
        // a settled value.
        waitFor(() -> String.valueOf(before).equals(text(room, R.id.tv_all_likeNum)));
        tap(room, R.id.iv_all_like);
        waitFor(() -> !lily.heard("11").isEmpty());
        assertEquals(before + 1, LiveKit.room("90002").get("likeNum").getAsInt());
        assertEquals(String.valueOf(before + 1), text(room, R.id.tv_all_likeNum));

        tap(room, R.id.iv_all_like); //within 120 s: hearts only
        ShadowLooper.idleMainLooper();
        // The backend count stays at before + 1. Idling the looper first gives any request from
        // the second tap a chance to run before the check.
        assertEquals(before + 1, LiveKit.room("90002").get("likeNum").getAsInt());
    }

    @Test
    public void gifts() throws Exception {
        enter();
        // The room's fire total is read before sending, to measure the gift's effect.
        double fire = LiveKit.room("90002").get("fireTotal").getAsDouble();
        tap(room, R.id.iv_all_gift);
        Dialog panel = ShadowDialog.getLatestDialog();
        ViewGroup list = panel.findViewById(R.id.live_gift_list);
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(1).performClick(); //跑车, 20
        ((TextView) panel.findViewById(R.id.live_gift_count)).setText("2");
        // Two 跑车 at 20 each add 40 to fireTotal and leave the viewer with 80 beans.
        panel.findViewById(R.id.live_gift_send).performClick();

        waitFor(() -> !lily.gifts.isEmpty());
        JSONObject gift = lily.gifts.get(0);
        assertEquals("gift", gift.getString("cmd"));
        assertEquals("跑车", gift.getString("giftName"));
        assertEquals("2", gift.getString("sendCount"));
        assertEquals("80", LiveKit.user(LiveKit.VIEWER).get("peas").getAsString());
        // A delta of 0.001 absorbs double rounding.
        assertEquals(fire + 40, LiveKit.room("90002").get("fireTotal").getAsDouble(), 0.001);
        // the viewer's fire total counts the gift's price times its count, as the backend does
        waitFor(() -> text(room, R.id.tv_all_huoDou).endsWith(String.format(java.util.Locale.US, "%.2f", fire + 40)));
        // the banner and the SVGA animation; a flower sent meanwhile waits in the queue
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_all_giftAll).getVisibility());
        assertEquals("跑车", text(room, R.id.tv_all_giftDesc));
        waitFor(() -> ((SVGAImageView) room.findViewById(R.id.donghua)).isAnimating());
        tap(room, R.id.iv_all_gift);
        Dialog flowers = ShadowDialog.getLatestDialog();
        ViewGroup flowerList = flowers.findViewById(R.id.live_gift_list);
        waitFor(() -> flowerList.getChildCount() == 3);
        flowerList.getChildAt(0).performClick(); //鲜花, 1
        ((TextView) flowers.findViewById(R.id.live_gift_count)).setText("1");
        flowers.findViewById(R.id.live_gift_send).performClick();
        waitFor(() -> lily.gifts.size() == 2);
        // Just after the flower is sent, the banner still shows 跑车. After the main looper idles
        // for two seconds, the queued 鲜花 takes its place.
        assertEquals("跑车", text(room, R.id.tv_all_giftDesc));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("鲜花", text(room, R.id.tv_all_giftDesc));
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_all_giftAll).getVisibility());
        // Chat lines read nick, colon, then the sent-gift string and the gift name.
        assertTrue(LiveKit.chat(live).contains("小明: " + str(R.string.str_la_sg_zb_one) + "跑车"));
        // The flower costs 1, so 80 - 1 = 79.
        assertEquals("79", LiveKit.user(LiveKit.VIEWER).get("peas").getAsString());

        // not enough beans: refused with the server's message
        tap(room, R.id.iv_all_gift);
        Dialog again = ShadowDialog.getLatestDialog();
        ViewGroup gifts = again.findViewById(R.id.live_gift_list);
        waitFor(() -> gifts.getChildCount() == 3);
        gifts.getChildAt(2).performClick(); //火箭, 100
        again.findViewById(R.id.live_gift_send).performClick();
        // 100 is more than the 79 beans left, so the server's refusal is shown and the balance
        // stays at 79.
        waitForToast("货豆不足");
        assertEquals("79", LiveKit.user(LiveKit.VIEWER).get("peas").getAsString());

        // the fire beans open this live's givers
        tap(room, R.id.ll_all_huoDou);
        ViewGroup rank = ShadowDialog.getLatestDialog().findViewById(R.id.live_rank_list);
        waitFor(() -> rank.getChildCount() > 0);
        // Each rank row starts with its place, and the viewer is first.
        assertTrue(((TextView) rank.getChildAt(0)).getText().toString().startsWith("1. 小明"));

        // Lily's profit (Mine tab, income): the gifts she received, not yet settled, in yuan
        double unsettled = 0;
        // Sums the value of every gift record for anchor 10002 that has no settled flag; other
        // records add 0.
        for (JsonElement e : LiveKit.state().getAsJsonArray("liveGiftRecords")) {
            JsonObject g = e.getAsJsonObject();
            unsettled += "10002".equals(g.get("anchor").getAsString()) && !g.has("settled") ? g.get("value").getAsDouble() : 0;
        }
        // The two gifts here give at least 40 + 1 = 41; earlier records may add more.
        assertTrue(unsettled >= 41);
        // Beans become yuan at the configured rate with two decimals; for example, 41 beans at 10
        // per yuan give "4.10".
        String yuan = String.format("%.2f", unsettled / LiveKit.state().getAsJsonObject("rechargeConfig").get("peasPerYuan").getAsDouble());
        // Rooms are closed before switching accounts. The token profit-test is mapped to 10002 and
        // stored as the app's token and user id, so MainActivity loads as Lily.
        LiveKit.closeRooms();
        TestBackend.get().state.getAsJsonObject("tokens").addProperty("profit-test", "10002");
        AccountUtils.putToken("profit-test");
        AccountUtils.putUserId("10002");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            tap(KindlingTest.mineTab(home.get()), R.id.ll_shouyi);
            Activity profit = Robolectric.buildActivity(MyProfitActivity.class, LiveKit.nextStarted(home.get())).setup().get();
            waitFor(() -> yuan.equals(text(profit.getWindow().getDecorView(), R.id.butixian)));
        } finally {
            // The finally block destroys home and resets the static targetFragment even when the
            // wait fails.
            home.pause().stop().destroy();
            MainActivity.targetFragment = 0;
        }
    }

    @Test
    public void followsTheAnchor() throws Exception {
        JsonArray follows = LiveKit.state().getAsJsonArray("follows");
        // Walks backward so that removing an entry does not shift the ones still to be checked;
        // every follow by 10001 is removed, so the test starts unfollowed.
        for (int i = follows.size() - 1; i >= 0; i--) {
            if ("10001".equals(follows.get(i).getAsJsonObject().get("from").getAsString())) {
                follows.remove(i);
            }
        }
        enter();
        waitFor(() -> room.findViewById(R.id.tv_all_attention).getVisibility() == View.VISIBLE);
        tap(room, R.id.tv_all_attention);
        waitForToast(str(R.string.str_gma_already_gz));
        assertEquals(View.GONE, room.findViewById(R.id.tv_all_attention).getVisibility());
        waitFor(() -> !lily.heard("9").isEmpty());
        boolean found = false;
        // Scans the array fetched before enter, so the check relies on the backend adding to that
        // same array.
        for (JsonElement e : follows) {
            found |= "10001".equals(e.getAsJsonObject().get("from").getAsString())
                    && "10002".equals(e.getAsJsonObject().get("to").getAsString());
        }
        assertTrue(found);
        // The viewer must also end up in the room's concerns list.
        waitFor(() -> LiveKit.listed("90002", "concerns", LiveKit.VIEWER));
    }

    @Test
    public void adminMutesUnmutesAndKicks() throws Exception {
        enter();
        // 米粒 watches too; 小明 is a room admin of 90002
        LiveKit.room("90002").getAsJsonArray("viewers").add("10102");
        LiveKit.room("90002").add("muted", new JsonArray());
        LiveKit.room("90002").add("kicked", new JsonArray());
        tap(room, R.id.tv_all_more);
        Dialog viewers = ShadowDialog.getLatestDialog();
        ViewGroup list = viewers.findViewById(R.id.live_person_list);
        waitFor(() -> list.getChildCount() == 2);
        ViewGroup mili = null;
        // The row is found by its first child's text. If no row matches, mili stays null and the
        // click throws NullPointerException.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if ("米粒".contentEquals(((TextView) row.getChildAt(0)).getText())) {
                mili = row;
            }
        }
        mili.findViewById(R.id.live_info_mute).performClick();
        waitFor(() -> !lily.heard("3").isEmpty());
        // Lily's side hears the mute under "3", carrying 米粒's user_id, and the backend lists 米粒 as
        // muted.
        assertEquals("10102", lily.heard("3").get(0).getString("user_id"));
        assertTrue(LiveKit.listed("90002", "muted", "10102"));

        // The dialog is reopened so the rows reflect the state after the mute.
        tap(room, R.id.tv_all_more);
        ViewGroup again = ShadowDialog.getLatestDialog().findViewById(R.id.live_person_list);
        waitFor(() -> again.getChildCount() == 2);
        for (int i = 0; i < again.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) again.getChildAt(i);
            if ("米粒".contentEquals(((TextView) row.getChildAt(0)).getText())) {
                row.findViewById(R.id.live_info_unmute).performClick();
            }
        }
        waitFor(() -> !lily.heard("2").isEmpty());
        assertFalse(LiveKit.listed("90002", "muted", "10102"));

        // the person card (from 米粒's chat line) kicks
        lily.say("5", "nick_name", "米粒", "user_id", "10102", "conentStr", "hi");
        waitFor(() -> LiveKit.chat(live).contains("米粒: hi"));
        android.widget.ListView chat = room.findViewById(R.id.lv_all_listView);
        int line = LiveKit.chat(live).indexOf("米粒: hi");
        chat.performItemClick(null, line, line);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("米粒", ((TextView) card.findViewById(R.id.live_info_nick)).getText().toString());
        card.findViewById(R.id.live_info_kick).performClick();
        waitFor(() -> !lily.heard("6").isEmpty());
        assertEquals("10102", lily.heard("6").get(0).getString("user_id"));
        assertTrue(LiveKit.listed("90002", "kicked", "10102"));
        // A kick also removes 米粒 from the room's viewers.
        assertFalse(LiveKit.listed("90002", "viewers", "10102"));
    }

    @Test
    public void shares() throws Exception {
        enter();
        int exp = LiveKit.user(LiveKit.VIEWER).get("totalExper").getAsInt();
        // Experience and the day count from KindlingTest.today(VIEWER, 3) are read before sharing,
        // to measure the +5 and +1 after it.
        int shared = KindlingTest.today(LiveKit.VIEWER, 3);
        tap(room, R.id.iv_all_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.live_share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must carry the room number.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("roomNo=90002"));
        waitFor(() -> !lily.heard("12").isEmpty());
        waitFor(() -> LiveKit.user(LiveKit.VIEWER).get("totalExper").getAsInt() == exp + 5);
        assertEquals(shared + 1, KindlingTest.today(LiveKit.VIEWER, 3)); // a kindling task of the day
    }

    @Test
    public void reportsTheRoomFromTheSharePanel() throws Exception {
        enter();
        tap(room, R.id.iv_all_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.live_share_report).performClick();
        // The report screen is built from the intent the live activity started.
        ReporLivetActivity report = Robolectric.buildActivity(ReporLivetActivity.class, LiveKit.nextStarted(live)).setup().get();
        View form = report.getWindow().getDecorView();
        JsonArray reports = TestBackend.get().state.getAsJsonArray("liveReports");
        int before = reports.size();
        // A commit with no reason ticked is refused with a toast, and no report is stored.
        tap(form, R.id.btn_commit);
        waitForToast(str(R.string.l_jubaoliyou));
        // the reasons go in the order they were ticked
        ((CheckBox) form.findViewById(R.id.checkbox3)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.checkbox1)).setChecked(true);
        tap(form, R.id.btn_commit);
        waitFor(report::isFinishing);
        assertEquals(before + 1, reports.size());
        JsonObject sent = reports.get(before).getAsJsonObject();
        // All fields are joined with | and compared as one string, so a failure shows every field
        // at once. For example, ticking 3 then 1 gives "3,1".
        assertEquals("3,1|90002|4|L90002|90002|" + LiveKit.VIEWER, sent.get("reportType").getAsString() + "|" + sent.get("resourceId").getAsString()
                + "|" + sent.get("resourceType").getAsString() + "|" + sent.get("liveId").getAsString() + "|" + sent.get("roomNo").getAsString()
                + "|" + sent.get("reportUserid").getAsString());
    }

    @Test
    public void shopAndGoodsLinks() throws Exception {
        enter();
        // The shop icon appears once the room's data has loaded; tapping it starts
        // ShopDetailActivity for seller s1.
        waitFor(() -> room.findViewById(R.id.iv_all_liveShop).getVisibility() == View.VISIBLE);
        tap(room, R.id.iv_all_liveShop);
        Intent shop = LiveKit.nextStarted(live);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s1", shop.getStringExtra("sellerid"));

        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_all_goodsLink).getVisibility());
        tap(room, R.id.iv_all_goodsLink);
        // The goods dialog appears asynchronously. Both null checks are needed, because the latest
        // dialog may be null or may not be the goods dialog yet.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.live_goods_list) != null);
        ViewGroup goods = ShadowDialog.getLatestDialog().findViewById(R.id.live_goods_list);
        assertTrue(((TextView) goods.getChildAt(0)).getText().toString().startsWith("手工桂花糕"));
        for (int i = 0; i < goods.getChildCount(); i++) { // off the shelf, under review: not on sale
            String row = ((TextView) goods.getChildAt(i)).getText().toString();
            assertFalse(row, row.startsWith("酒酿圆子") || row.startsWith("鲜肉月饼"));
        }
        // The first row opens the product detail for goods g1.
        goods.getChildAt(0).performClick();
        Intent detail = LiveKit.nextStarted(live);
        assertEquals(ProductDetailTwoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1", detail.getStringExtra("goodsId"));
    }
}
