package com.video.v8090.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;
import com.video.v8090.im.fragment.GroupChatFragment;
import com.video.v8090.im.fragment.GroupFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.im.ImCloud;

/** Group tab, recommended groups: pages of groups the user is not in, and joining one. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedGroupsTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void close() {
        ImTestHelp.closeAll();
    }

    /** Of the backend's first n groups (dissolved ones aside), how many the user is not in. */
    private static int notIn(String user, int n) {
        int count = 0;
        int seen = 0;
        for (String id : new java.util.ArrayList<>(TestBackend.get().state.getAsJsonObject("imGroups").keySet())) {
            if (ImCloud.get().group(id) != null && seen++ < n && !ImCloud.get().isMember(id, user)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void pagesThroughGroupsAndJoinsAFreeOneNotAChargedOne() throws Exception {
        ImTestHelp.login("10001");
        GroupFragment tab = ImTestHelp.groupTab();
        // the first page of the pager: recommended groups
        View page = ImTestHelp.child(tab, GroupChatFragment.class).getView().findViewById(R.id.refreshLayout);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // page 1: the first 10 groups, less those the user is in
        ImTestHelp.waitFor(() -> list.getAdapter().getItemCount() > 0);
        int first = list.getAdapter().getItemCount();
        assertEquals(notIn("10001", 10), first);

        // pulled up: page 2 is appended (not page 1 again)
        ImTestHelp.drag(page, 1200, 400);
        ImTestHelp.waitFor(() -> list.getAdapter().getItemCount() > first);
        assertEquals(notIn("10001", 20), list.getAdapter().getItemCount());

        // a charged group asks for payment; the billing answers unpaid, so no join
        ImTestHelp.tapRow(list, ImTestHelp.row(list, R.id.tv_group_title, "王者开黑群"), R.id.tv_join);
        ImTestHelp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.tv_dialog_ok).performClick();
        TestUi.waitForToast(ImTestHelp.text(R.string.im_unpaid));
        assertFalse(ImCloud.get().isMember("g03", "10001"));
        pay.dismiss();

        // a free group: joined at the backend, then in IM; page 1 reloads without it
        ImTestHelp.tapRow(list, ImTestHelp.row(list, R.id.tv_group_title, "西安同城交友"), R.id.tv_join);
        TestUi.waitForToast(ImTestHelp.text(R.string.str_ffm_apply_success));
        assertTrue(ImCloud.get().isMember("g02", "10001"));
        ImTestHelp.waitFor(() -> ImTestHelp.row(list, R.id.tv_group_title, "西安同城交友") < 0);
    }
}
