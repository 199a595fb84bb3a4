/*
 * Opens a group's detail from the Group tab and checks what an owner, an owner who hands the group
 * over, and a visitor can do there. Each outcome is read both on screen and in the stub IM cloud
 * or the test backend's JSON state. The open helper reaches the detail either straight from a list
 * row or through the chat of one of the user's own groups. Robolectric does not launch activities
 * started for a result, so the test takes the pending intent, starts the picker itself, and passes
 * the picker's result back to the detail with receiveResult.
 */
package com.video.v8090.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;
import com.video.v8090.im.activity.ChatActivity;
import com.video.v8090.im.activity.EditNoticeActivity;
import com.video.v8090.im.activity.GroupDetailActivity;
import com.video.v8090.im.activity.GroupMemberActivity;
import com.video.v8090.im.activity.MyFriendActivity;
import com.video.v8090.im.activity.NoticeDetailActivity;
import com.video.v8090.im.fragment.GroupChatFragment;
import com.video.v8090.im.fragment.GroupFragment;
import com.video.v8090.im.fragment.MyGroupFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stub.im.ImCloud;

/** A group's detail, opened from the Group tab's lists. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void close() {
        ImTestHelp.closeAll();
    }

    /**
     * page must be one of the tab's child fragment classes. The group's row is found by its title
     * once the list has loaded, then tapped.
     */
    private static GroupDetailActivity open(GroupFragment tab, Class<? extends android.support.v4.app.Fragment> page,
                                            String name) throws Exception {
        RecyclerView list = ImTestHelp.child(tab, page).getView().findViewById(R.id.recyclerView);
        ImTestHelp.waitFor(() -> ImTestHelp.row(list, R.id.tv_group_title, name) >= 0);
        ImTestHelp.tapRow(list, ImTestHelp.row(list, R.id.tv_group_title, name), 0);
        android.app.Activity from = tab.getActivity();
        if (page == MyGroupFragment.class) {
            // the user's own group opens its chat, whose title bar opens the detail
            from = ImTestHelp.next(from, ChatActivity.class);
            ImTestHelp.tap(from, R.id.tv_right);
        }
        // Returns the GroupDetailActivity started from whichever activity the tap ended in, which
        // is the tab's activity for pages other than MyGroupFragment.
        return ImTestHelp.detail(from);
    }

    @Test
    public void ownerPostsANoticeInvitesAFriendAndDissolves() throws Exception {
        ImTestHelp.login("10001");
        GroupDetailActivity detail = open(ImTestHelp.groupTab(), MyGroupFragment.class, "小明的读书角");
        // tv_count shows the member count, two before the invite below.
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_count)).getText().toString());

        // the notice: shown, then edited; the new text comes back by event 1217 and is saved
        ImTestHelp.tap(detail, R.id.ll_notice);
        NoticeDetailActivity notice = ImTestHelp.next(detail, NoticeDetailActivity.class);
        assertEquals("每周读一本书", ((TextView) notice.findViewById(R.id.tv_notice_content)).getText().toString());
        // The notice screen's title-bar button opens the editor.
        ImTestHelp.tap(notice, R.id.tv_right);
        EditNoticeActivity edit = ImTestHelp.next(notice, EditNoticeActivity.class);
        ((EditText) edit.findViewById(R.id.et_content)).setText("本周读《活着》");
        ImTestHelp.tap(edit, R.id.tv_publish);
        TestUi.waitForToast("修改成功");
        // Both the still-open detail and the backend's stored record for g14 must carry the new
        // text, without the detail being reopened.
        assertEquals("本周读《活着》", ((TextView) detail.findViewById(R.id.tv_notice)).getText().toString());
        assertEquals("本周读《活着》", TestBackend.get().state.getAsJsonObject("imGroups").getAsJsonObject("g14")
                .get("content").getAsString());

        // invite: the last cell picks a friend, who is added in IM
        RecyclerView members = detail.findViewById(R.id.recyclerView);
        // With two members shown, position 2 is that last cell.
        ImTestHelp.tapRow(members, 2, 0);
        // forResult returns the intent the detail started for a result, and the picker is started
        // by hand with that same intent.
        ShadowActivity.IntentForResult pick = ImTestHelp.forResult(detail);
        MyFriendActivity friends = ImTestHelp.start(MyFriendActivity.class, pick.intent);
        RecyclerView friendList = friends.findViewById(R.id.recyclerView);
        ImTestHelp.waitFor(() -> ImTestHelp.row(friendList, R.id.tv_friend_name, "Lily") >= 0);
        ImTestHelp.tapRow(friendList, ImTestHelp.row(friendList, R.id.tv_friend_name, "Lily"), R.id.ll_friend);
        // Picking a friend finishes the picker; its result code and intent are then delivered to
        // the detail as if the picker had returned.
        assertTrue(friends.isFinishing());
        shadowOf(detail).receiveResult(pick.intent, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        TestUi.waitForToast(ImTestHelp.text(R.string.str_gda_add_success));
        assertTrue(ImCloud.get().isMember("g14", "10002"));
        // The count refreshes after the add, from 2 to 3, so it is polled.
        ImTestHelp.waitFor(() -> "3".equals(((TextView) detail.findViewById(R.id.tv_count)).getText().toString()));

        // dissolve, after a confirmation
        ImTestHelp.tap(detail, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        TestUi.waitForToast(ImTestHelp.text(R.string.str_gda_already_jie_san));
        // A dissolved group is gone from the stub cloud entirely, so group returns null.
        assertNull(ImCloud.get().group("g14"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void ownerHandsTheGroupOverClearsTheChatAndLeaves() throws Exception {
        ImTestHelp.login("10001");
        GroupFragment tab = ImTestHelp.groupTab();
        GroupDetailActivity detail = open(tab, MyGroupFragment.class, "小明的骑行队");
        // The owner clears the chat before handing the group over.
        ImTestHelp.tap(detail, R.id.tv_clear);
        TestUi.waitForToast(ImTestHelp.text(R.string.str_gda_already_delete_record));

        // the new owner is picked from the members (result code 1 with the user id)
        ImTestHelp.tap(detail, R.id.ll_admin);
        ShadowActivity.IntentForResult pick = ImTestHelp.forResult(detail);
        GroupMemberActivity members = ImTestHelp.start(GroupMemberActivity.class, pick.intent);
        RecyclerView list = members.findViewById(R.id.recyclerView);
        ImTestHelp.waitFor(() -> ImTestHelp.row(list, R.id.tv_member_name, "Bob") >= 0);
        // The tap opens a confirmation dialog, and its OK is pressed before the picker's result is
        // taken.
        ImTestHelp.tapRow(list, ImTestHelp.row(list, R.id.tv_member_name, "Bob"), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        shadowOf(detail).receiveResult(pick.intent, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        TestUi.waitForToast("转让成功");
        // The handover is checked in the stub cloud: 20002 is now owner and 10001 has dropped to
        // member.
        assertEquals(ImCloud.ROLE_OWNER, ImCloud.get().role("g15", "20002"));
        assertEquals(ImCloud.ROLE_MEMBER, ImCloud.get().role("g15", "10001"));

        // now a member: the bottom button leaves, after a confirmation
        GroupDetailActivity again = open(tab, MyGroupFragment.class, "小明的骑行队");
        // Opened again after the handover, the detail's bottom button now carries the leave text.
        assertEquals(ImTestHelp.text(R.string.str_gda_remove_and_exit), ((TextView) again.findViewById(R.id.tv_delete)).getText().toString());
        ImTestHelp.tap(again, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        TestUi.waitForToast(ImTestHelp.text(R.string.str_gda_already_exit));
        assertFalse(ImCloud.get().isMember("g15", "10001"));
    }

    @Test
    public void visitorJoinsFromTheDetail() throws Exception {
        ImTestHelp.login("10001");
        // 读书会 is listed among the recommended groups, so the detail opens straight from that list,
        // and 10001 starts as a non-member of g06.
        GroupDetailActivity detail = open(ImTestHelp.groupTab(), GroupChatFragment.class, "读书会");
        TextView button = detail.findViewById(R.id.tv_delete);
        assertEquals(ImTestHelp.text(R.string.str_gda_apply_enter_group), button.getText().toString());
        assertFalse(ImCloud.get().isMember("g06", "10001"));
        // For a non-member the same bottom button joins; success shows the apply toast and makes
        // 10001 a member in the stub cloud.
        ImTestHelp.tap(detail, R.id.tv_delete);
        TestUi.waitForToast(ImTestHelp.text(R.string.str_ffm_apply_success));
        assertTrue(ImCloud.get().isMember("g06", "10001"));
        // The button's label switches to the leave text after joining, and it is polled because it
        // updates after the request.
        ImTestHelp.waitFor(() -> ImTestHelp.text(R.string.str_gda_remove_and_exit).equals(button.getText().toString()));
    }
}
