/*
 * Plays two users in one Robolectric run by logging the SDK in as 10001, then 10002, then back.
 * Each user's hub and chat activities stay open across the switches, so later waits can check that
 * one user's chat shows what the other said. The first test takes a recommended group from
 * joining, through a two-way exchange, to leaving, which removes its session row. The second sends
 * messages straight through the SDK, then checks session order and that clearing a group's history
 * drops its session. The helpers find a hub page, read session rows and chat lines, and send text
 * through the chat's own input.
 */
package com.video.v8090.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;
import com.video.v8090.im.activity.ChatActivity;
import com.video.v8090.im.activity.GroupChatActivity;
import com.video.v8090.im.activity.GroupDetailActivity;
import com.video.v8090.im.fragment.GroupChatFragment;
import com.video.v8090.im.fragment.GroupFragment;
import com.video.v8090.im.fragment.MyGroupFragment;
import com.video.v8090.im.fragment.SessionFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.im.ImCloud;

/** A group's chat and the IM hub's Sessions tab, with two users played in one run. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void close() {
        ImTestHelp.closeAll();
    }

    /**
     * Switches the pager to index, then returns the first attached fragment of the given type.
     * When none is found it throws an AssertionError naming the type, instead of returning null.
     */
    private static <T extends Fragment> T page(GroupChatActivity hub, int index, Class<T> type) {
        ((ViewPager) hub.findViewById(R.id.viewPager)).setCurrentItem(index);
        for (Fragment fragment : hub.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView sessions(GroupChatActivity hub) {
        // Page 0 of the hub's pager is the sessions page.
        return page(hub, 0, SessionFragment.class).getView().findViewById(R.id.recyclerView);
    }

    /** The last message the session row titled title shows, null when there is no such row. */
    private static String last(RecyclerView sessions, String title) {
        // ImTestHelp.row gives a negative index when no row has that title, which is how a removed
        // session reads as null.
        int row = ImTestHelp.row(sessions, R.id.tv_session_title, title);
        return row < 0 ? null : ((TextView) sessions.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.tv_session_msg)).getText().toString();
    }

    /** The chat's lines, one a line. */
    private static String lines(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.im_list);
        // Laying out first lets bound holders be fetched by position. Lines are each item view's
        // own text, joined by newlines with none trailing, so an empty chat gives an empty string.
        ImTestHelp.layout(list);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            text.append(i == 0 ? "" : "\n").append(((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText());
        }
        return text.toString();
    }

    private static String me() {
        // The label the chat puts on the current user's own lines, read from resources so the
        // expected strings follow the app's text.
        return ImTestHelp.text(R.string.im_me);
    }

    private static void say(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_chat)).setText(text);
        // Typing into the input and clicking send goes through the chat screen's own send path,
        // not the SDK directly.
        chat.findViewById(R.id.tv_send).performClick();
    }

    private static GroupDetailActivity info(ChatActivity chat) throws Exception {
        // The title bar's tv_right opens the group detail, which ImTestHelp.detail returns.
        ImTestHelp.tap(chat, R.id.tv_right);
        return ImTestHelp.detail(chat);
    }

    @Test
    public void membersTalkInTheGroupAndTheSessionGoesWhenOneLeaves() throws Exception {
        // 小明 joins Lily's 吉他弹唱 from the recommended groups
        ImTestHelp.login("10001");
        GroupFragment tab = ImTestHelp.groupTab();
        RecyclerView recommended = ImTestHelp.child(tab, GroupChatFragment.class).getView().findViewById(R.id.recyclerView);
        ImTestHelp.waitFor(() -> ImTestHelp.row(recommended, R.id.tv_group_title, "吉他弹唱") >= 0);
        ImTestHelp.tapRow(recommended, ImTestHelp.row(recommended, R.id.tv_group_title, "吉他弹唱"), R.id.tv_join);
        TestUi.waitForToast(ImTestHelp.text(R.string.str_ffm_apply_success));

        // he opens it from his groups in the IM hub and greets
        GroupChatActivity hisHub = ImTestHelp.hub();
        RecyclerView groups = page(hisHub, 2, MyGroupFragment.class).getView().findViewById(R.id.recyclerView);
        ImTestHelp.waitFor(() -> ImTestHelp.row(groups, R.id.tv_group_title, "吉他弹唱") >= 0);
        ImTestHelp.tapRow(groups, ImTestHelp.row(groups, R.id.tv_group_title, "吉他弹唱"), 0);
        ChatActivity his = ImTestHelp.next(hisHub, ChatActivity.class);
        assertEquals("吉他弹唱", ((TextView) his.findViewById(R.id.tv_center)).getText().toString());
        // The count is taken just before the first send, so comparing it afterwards isolates that
        // one message.
        int comments = com.video.v8090.kindling.KindlingTest.today("10001", 2);
        say(his, "大家好");
        // Own lines carry the me() label rather than the user's name, for example me() followed by
        // ": 大家好".
        ImTestHelp.waitFor(() -> (me() + ": 大家好").equals(lines(his)));
        assertEquals(comments, com.video.v8090.kindling.KindlingTest.today("10001", 2)); // a group's chat is no live room's comment

        // Lily finds it in her sessions, opens the chat there and answers; his chat shows the answer
        ImTestHelp.login("10002");
        // A fresh hub for 10002. The earlier hub and 10001's chat stay open, and the later wait on
        // his chat relies on that.
        GroupChatActivity herHub = ImTestHelp.hub();
        RecyclerView herSessions = sessions(herHub);
        // Waiting on the session's last message shows the group line reached 10002 before the chat
        // is opened from that row.
        ImTestHelp.waitFor(() -> "大家好".equals(last(herSessions, "吉他弹唱")));
        ImTestHelp.tapRow(herSessions, ImTestHelp.row(herSessions, R.id.tv_session_title, "吉他弹唱"), 0);
        ChatActivity hers = ImTestHelp.next(herHub, ChatActivity.class);
        ImTestHelp.waitFor(() -> "小明: 大家好".equals(lines(hers)));
        say(hers, "欢迎小明");
        ImTestHelp.waitFor(() -> ("小明: 大家好\n" + me() + ": 欢迎小明").equals(lines(hers)));
        // The same exchange seen from 10001's still-open chat: his own line under me(), hers under
        // her name, in sending order.
        ImTestHelp.waitFor(() -> (me() + ": 大家好\nLily: 欢迎小明").equals(lines(his)));

        // 小明 again: his session shows her answer; he leaves from the chat's info, the session goes
        ImTestHelp.login("10001");
        // A new hub after switching back, so the sessions are read as 10001.
        RecyclerView hisSessions = sessions(ImTestHelp.hub());
        ImTestHelp.waitFor(() -> "欢迎小明".equals(last(hisSessions, "吉他弹唱")));
        GroupDetailActivity detail = info(his);
        ImTestHelp.tap(detail, R.id.tv_delete);
        // Leaving needs the confirmation dialog's OK; ShadowDialog returns the dialog shown most
        // recently.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        TestUi.waitForToast(ImTestHelp.text(R.string.str_gda_already_exit));
        // g08 is the stub cloud's id for the group joined above; membership is checked there, not
        // on screen.
        assertFalse(ImCloud.get().isMember("g08", "10001"));
        assertTrue(his.isFinishing());
        // The session row goes away only after the leave is processed, so it is polled until last
        // finds no row.
        ImTestHelp.waitFor(() -> last(hisSessions, "吉他弹唱") == null);
    }

    /**
     * Sends through an SDK conversation with no activity involved and polls until the success
     * callback sets the flag. An error throws an AssertionError carrying the SDK's description
     * from inside the callback.
     */
    private static void send(TIMConversationType type, String peer, String text) throws Exception {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        // A one-element array lets the anonymous callback set a flag that the enclosing method can
        // read.
        boolean[] sent = new boolean[1];
        TIMManager.getInstance().getConversation(type, peer).sendMessage(message, new com.tencent.imsdk.TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(TIMMessage m) {
                sent[0] = true;
            }
        });
        ImTestHelp.waitFor(() -> sent[0]);
    }

    @Test
    public void sessionsAreNewestFirstAndAClearedGroupChatDropsOut() throws Exception {
        ImTestHelp.login("10001");
        // The group message goes first and the C2C message second, so the C2C session is the newer
        // one.
        send(TIMConversationType.Group, "g13", "周六聚餐");
        Thread.sleep(1100); // a message's time is in seconds
        send(TIMConversationType.C2C, "20001", "收到");
        GroupChatActivity hub = ImTestHelp.hub();
        RecyclerView sessions = sessions(hub);
        // Waits for the newer session's line; the group session's line is then read directly.
        ImTestHelp.waitFor(() -> "收到".equals(last(sessions, "阿飞")));
        assertEquals("周六聚餐", last(sessions, "小明的朋友们"));
        // A lower row index sits higher in the list, so the later C2C session must sort above the
        // group's.
        assertTrue(ImTestHelp.row(sessions, R.id.tv_session_title, "阿飞")
                < ImTestHelp.row(sessions, R.id.tv_session_title, "小明的朋友们"));

        // the group's chat, its info: clearing the history drops the session, the other stays
        ImTestHelp.tapRow(sessions, ImTestHelp.row(sessions, R.id.tv_session_title, "小明的朋友们"), 0);
        ChatActivity chat = ImTestHelp.next(hub, ChatActivity.class);
        assertEquals(me() + ": 周六聚餐", lines(chat));
        // info opens the detail from the chat's title bar, and tv_clear there clears the group's
        // history.
        ImTestHelp.tap(info(chat), R.id.tv_clear);
        TestUi.waitForToast(ImTestHelp.text(R.string.str_gda_already_delete_record));
        ImTestHelp.waitFor(() -> last(sessions, "小明的朋友们") == null);
        // The still-open chat's list is emptied too, so lines returns an empty string, while the
        // unrelated C2C session keeps its last line.
        assertEquals("", lines(chat));
        assertEquals("收到", last(sessions, "阿飞"));
    }
}
