/*
 * Reaches a group's member list as owner 10002 through the group's chat and detail, then exercises
 * paging, search by name, the letter side bar and the per-member pop-up menu. Each menu action is
 * checked in the stub IM cloud as well as in the list. The menu helper taps a member's more button
 * and returns the application's latest popup window once it is showing.
 */
package com.video.v8090.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;
import com.video.v8090.im.activity.ChatActivity;
import com.video.v8090.im.activity.GroupDetailActivity;
import com.video.v8090.im.activity.GroupMemberActivity;
import com.video.v8090.im.fragment.GroupFragment;
import com.video.v8090.im.fragment.MyGroupFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stub.im.ImCloud;

/** The members of a group (from its detail): pages, search by name, roles, kick. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void close() {
        ImTestHelp.closeAll();
    }

    private static PopupWindow menu(RecyclerView list, String name) throws Exception {
        ImTestHelp.tapRow(list, ImTestHelp.row(list, R.id.tv_member_name, name), R.id.tv_member_more);
        // The popup can appear after the tap is handled, so it is polled until it exists and is
        // showing.
        ImTestHelp.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void ownerPagesSearchesPromotesAndKicks() throws Exception {
        ImTestHelp.login("10002");
        GroupFragment tab = ImTestHelp.groupTab();
        RecyclerView groups = ImTestHelp.child(tab, MyGroupFragment.class).getView().findViewById(R.id.recyclerView);
        ImTestHelp.waitFor(() -> ImTestHelp.row(groups, R.id.tv_group_title, "摄影爱好者") >= 0);
        ImTestHelp.tapRow(groups, ImTestHelp.row(groups, R.id.tv_group_title, "摄影爱好者"), 0);
        ChatActivity chat = ImTestHelp.next(tab.getActivity(), ChatActivity.class);
        ImTestHelp.tap(chat, R.id.tv_right);
        GroupDetailActivity detail = ImTestHelp.next(chat, GroupDetailActivity.class);
        // The detail counts 10 members, which the paging below splits as 8 and then 2.
        ImTestHelp.waitFor(() -> "10".equals(((TextView) detail.findViewById(R.id.tv_count)).getText().toString()));
        ImTestHelp.tap(detail, R.id.ll_enter);
        GroupMemberActivity members = ImTestHelp.next(detail, GroupMemberActivity.class);
        RecyclerView list = members.findViewById(R.id.recyclerView);

        // 8 a page; pulled up at the end, the last 2 follow
        ImTestHelp.waitFor(() -> list.getAdapter().getItemCount() == 8);
        // A pull-up on the refresh layout loads the next page.
        ImTestHelp.drag(members.findViewById(R.id.refreshLayout), 1200, 400);
        ImTestHelp.waitFor(() -> list.getAdapter().getItemCount() == 10);

        // search by name, then back to all
        EditText search = members.findViewById(R.id.et_search);
        search.setText("郭");
        // The filter applies on the IME search action. Clearing the text restores all ten at once,
        // with no further action needed.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("");
        assertEquals(10, list.getAdapter().getItemCount());

        // the side bar's G jumps to the first member under G (郭靖, the 9th)
        android.view.View bar = members.findViewById(R.id.side_bar);
        // The side bar has no size until laid out, so it is given 24 by 270 pixels by hand; the
        // touch at y 65 then falls on the G entry.
        bar.layout(0, 0, 24, 270);
        long t = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 65, 0));
        // The list is measured and laid out at 1080 by 120 so the first visible position can be
        // read; 8 is the zero-based index of the ninth member.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(120, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 120);
        assertEquals(8, ((android.support.v7.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // the owner makes a member an admin (the backend sets it in IM)
        menu(list, "阿飞").getContentView().findViewById(R.id.tv_pop_two).performClick();
        TestUi.waitForToast("设置成功");
        assertEquals(ImCloud.ROLE_ADMIN, ImCloud.get().role("g01", "20001"));
        // The role label in the member's row changes only after the update, so it is polled.
        ImTestHelp.waitFor(() -> ImTestHelp.text(R.string.im_role_admin).equals(((TextView) list
                .findViewHolderForAdapterPosition(ImTestHelp.row(list, R.id.tv_member_name, "阿飞"))
                .itemView.findViewById(R.id.tv_member_role)).getText().toString()));

        // mutes one, removes another
        menu(list, "丁丁").getContentView().findViewById(R.id.tv_pop_three).performClick();
        TestUi.waitForToast("丁丁" + ImTestHelp.text(R.string.str_gma_bei_jy));
        // The mute is checked as a silence end time later than the stub's current time.
        assertTrue(ImCloud.get().group("g01").members.get("20004").silenceUntil > ImCloud.now());
        menu(list, "7号").getContentView().findViewById(R.id.tv_pop_five).performClick();
        TestUi.waitForToast(ImTestHelp.text(R.string.str_gma_already_ti_chu_group));
        assertFalse(ImCloud.get().isMember("g01", "20007"));
        // Ten members less one leaves nine, yet the wait expects eight rows, the size of one page,
        // with no row for the removed member.
        ImTestHelp.waitFor(() -> list.getAdapter().getItemCount() == 8 && ImTestHelp.row(list, R.id.tv_member_name, "7号") < 0);
    }
}
