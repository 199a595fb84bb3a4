/*
 * Drives the IM hub's friends page under Robolectric against the shared test backend. It logs in
 * user 10001, moves the hub's pager to the friends page, and reads the rendered rows and the
 * request badge. It then opens a chat from a row and sends a line. The send is checked from the
 * other side: the SDK is logged in as 10002 and reads the C2C conversation with 10001 from local
 * storage, so the check relies on both users sharing one in-process IM store.
 */
package com.video.v8090.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.video.v8090.im.activity.ChatActivity;
import com.video.v8090.im.activity.GroupChatActivity;
import com.video.v8090.im.fragment.FriendFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The IM hub's Friends tab: friends by pinyin letter, waiting requests, a chat. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @BeforeClass
    public static void backend() {
        // Called only for its effect: the backend instance is obtained once before any test runs
        // and is not kept here.
        TestBackend.get();
    }

    @After
    public void close() {
        // Runs after every test, pass or fail, so ImTestHelp.closeAll still runs when an assertion
        // throws.
        ImTestHelp.closeAll();
    }

    @Test
    public void listsFriendsByLetterShowsRequestsAndChats() throws Exception {
        ImTestHelp.login("10001");
        GroupChatActivity hub = ImTestHelp.hub();
        ((ViewPager) hub.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Page index 3 is taken to be the friends page. The loop scans every attached fragment and
        // keeps the last FriendFragment, so friends stays null and the next line throws if none is
        // attached.
        FriendFragment friends = null;
        for (android.support.v4.app.Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendFragment) {
                friends = (FriendFragment) f;
            }
        }
        android.view.View view = friends.getView();
        RecyclerView list = view.findViewById(R.id.recyclerView);
        // Rows are bound asynchronously, so the test waits for exactly three before laying the
        // list out; without a layout pass, findViewHolderForAdapterPosition can return null.
        ImTestHelp.waitFor(() -> list.getAdapter().getItemCount() == 3);
        ImTestHelp.layout(list);
        String[] rows = new String[3];
        for (int i = 0; i < 3; i++) {
            android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Each row reads as index letter, colon, name; for example, index B and name Bob give
            // "B:Bob". The three are then joined with spaces for a single comparison.
            rows[i] = ((TextView) row.findViewById(R.id.tv_friend_index)).getText() + ":"
                    + ((TextView) row.findViewById(R.id.tv_friend_name)).getText();
        }
        // 阿飞 (A fei), Bob, Lily
        assertEquals("A:阿飞 B:Bob L:Lily", String.join(" ", rows));

        // one friend request waits (陈晨's)
        TextView badge = view.findViewById(R.id.session_unRead);
        // The badge counts waiting requests and may update after the list does, so it is polled
        // rather than read once.
        ImTestHelp.waitFor(() -> "1".equals(badge.getText().toString()));
        assertEquals("我是陈晨", ((TextView) view.findViewById(R.id.session_last_msg)).getText().toString());

        // a chat with Lily: what is sent reaches her
        ImTestHelp.tapRow(list, 2, R.id.ll_friend);
        // Tapping the ll_friend view of the third row starts a chat; next returns the ChatActivity
        // that the tap started from the hub.
        ChatActivity chat = ImTestHelp.next(hub, ChatActivity.class);
        assertEquals("Lily", ((TextView) chat.findViewById(R.id.tv_center)).getText().toString());
        ((EditText) chat.findViewById(R.id.et_chat)).setText("周末去爬山吗");
        chat.findViewById(R.id.tv_send).performClick();
        RecyclerView lines = chat.findViewById(R.id.im_list);
        // One line in the chat list shows the send went through locally before the other side is
        // checked.
        ImTestHelp.waitFor(() -> lines.getAdapter().getItemCount() == 1);
        // Switches the SDK identity to 10002 inside the same process; with a null callback, the
        // login result is not awaited.
        TIMManager.getInstance().login("10002", "sig", null);
        java.util.List<TIMMessage> got = new java.util.ArrayList<>();
        new com.tencent.imsdk.ext.message.TIMConversationExt(TIMManager.getInstance()
                .getConversation(TIMConversationType.C2C, "10001")).getLocalMessage(10, null,
                new com.tencent.imsdk.TIMValueCallBack<java.util.List<TIMMessage>>() {
                    // A read error is ignored: it leaves got empty, and the wait below then never
                    // sees the one message.
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(java.util.List<TIMMessage> messages) {
                        got.addAll(messages);
                    }
                });
        // The callback may arrive later, so the list is polled; exactly one message is expected,
        // the line just sent.
        ImTestHelp.waitFor(() -> got.size() == 1);
        assertEquals("周末去爬山吗", ((TIMTextElem) got.get(0).getElement(0)).getText());
        // The sender must still be 10001 while 10002 is logged in, which shows the message was
        // stored as sent by the first user.
        assertTrue("10001".equals(got.get(0).getSender()));
    }
}
