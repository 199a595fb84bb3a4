/*
 * Checks one viewer's chat path in a live room through Robolectric, with Lily played in process by
 * LiveKit.Anchor, whose heard lists show what reached her room. The viewer logs in, enters room
 * 90002 and sees Lily's chat line in the chat list. An unverified viewer's plain chat is then
 * refused and the real-name screen is started. After that, a danmu is sent through the same
 * comment dialog, and the test checks the filtered text Lily hears, the beans charged and the
 * viewer's own danmu view.
 */
package com.video.v8090.live;

import static com.video.v8090.TestUi.waitFor;
import static com.video.v8090.TestUi.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;
import com.video.v8090.help.activity.PublisherExamineActivity;
import com.video.v8090.newlive.activity.NewLiveLookActivity;
import com.video.v8090.newlive.weight.XCDanmuView;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Chat and danmu: the anchor's chat reaches the viewer's list; a viewer without the real-name
 * check is sent to it instead of chatting; a danmu is paid (sendBarrage), filtered by the
 * keyword list (liveKewWord) and reaches the anchor through the room's IM group.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatDanmuTest {

    /**
     * Closes the rooms this test opened and waits until the viewer has left their IM groups, so
     * late replies don't reach the next test.
     */
    @After
    public void closeRooms() throws Exception {
        LiveKit.closeRooms();
    }

    /**
     * Sets up the shared backend before any test in the class runs.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /**
     * Taps the message icon and returns the view of the comment dialog, found by tag "dialog1"
     * among the child fragments of the fragment in live_room_container; callers reopen it for each
     * send.
     */
    private static View input(NewLiveLookActivity live) {
        TestUi.tap(LiveKit.view(live), R.id.iv_all_msg);
        DialogFragment dialog = (DialogFragment) live.getSupportFragmentManager()
                .findFragmentById(R.id.live_room_container).getChildFragmentManager().findFragmentByTag("dialog1");
        return dialog.getView();
    }

    @Test
    public void chatAndDanmu() throws Exception {
        LiveKit.loginViewer();
        LiveKit.Anchor lily = new LiveKit.Anchor("10002", "Lily", "90002", "L90002");
        NewLiveLookActivity live = LiveKit.enterRoom("90002", "L90002");
        // Entering is done only once Lily has heard at least one "0" message.
        waitFor(() -> !lily.heard("0").isEmpty()); //进场消息

        lily.say("5", "nick_name", "Lily", "user_id", "10002", "conentStr", "欢迎小明");
        // The chat list renders a message as "nick: content", so Lily's "5" message shows up as
        // "Lily: 欢迎小明".
        waitFor(() -> LiveKit.chat(live).contains("Lily: 欢迎小明"));

        View box = input(live);
        // The later bean check depends on this 2.00 price: 120 beans from loginViewer, less 2.00,
        // gives the 118 asserted below.
        waitFor(() -> ((TextView) box.findViewById(R.id.live_comment_price)).getText().toString().contains("2.00"));
        ((EditText) box.findViewById(R.id.live_comment_input)).setText("主播好");
        box.findViewById(R.id.live_comment_send).performClick();
        // This viewer's authState is not set to a verified value, so the send shows the
        // not-verified toast instead of posting the line.
        waitForToast(APP.getContext().getString(R.string.str_mpa_not_real_name_auth));
        // The refused chat starts PublisherExamineActivity as the next activity.
        assertEquals(PublisherExamineActivity.class.getName(), LiveKit.nextStarted(live).getComponent().getClassName());

        // The dialog is opened again; with the danmu box checked, the same unverified viewer's
        // message does go out.
        View danmu = input(live);
        ((CheckBox) danmu.findViewById(R.id.live_comment_danmu)).setChecked(true);
        ((EditText) danmu.findViewById(R.id.live_comment_input)).setText("你是笨蛋吗");
        danmu.findViewById(R.id.live_comment_send).performClick();
        waitFor(() -> !lily.heard("5").isEmpty());
        JSONObject heard = lily.heard("5").get(0);
        // The keyword filter replaces the two characters 笨蛋 with two stars before Lily hears the
        // message.
        assertEquals("你是**吗", heard.getString("conentStr"));
        assertEquals("1", heard.getString("messageType"));
        // The paid danmu took the 2.00 price: 120 − 2 = 118 beans left.
        assertEquals("118", LiveKit.user(LiveKit.VIEWER).get("peas").getAsString());
        XCDanmuView view = LiveKit.view(live).findViewById(R.id.xcv_all_danMuView);
        // The newest danmu is the last child of the danmu view and ends with the same filtered
        // text.
        assertTrue(((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString().endsWith(": 你是**吗"));
    }
}
