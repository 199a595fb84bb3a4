/*
 * Logs in as user 10001, opens the second page of the Group tab (MyGroupFragment), waits for its
 * list to fill from the test backend, then taps the row with a known group title and checks that
 * it starts ChatActivity for group g13. ImTestHelp does the login, navigation and row lookup, and
 * the @After hook closes every activity it started.
 */
package com.video.v8090.im;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.im.activity.ChatActivity;
import com.video.v8090.im.fragment.GroupFragment;
import com.video.v8090.im.fragment.MyGroupFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Group tab, its second page: the groups the user is in, each opening its chat. */
@RunWith(RobolectricTestRunner.class)
public class MyGroupsTest {

    @BeforeClass
    public static void backend() {
        // Calling get() once here means the shared backend exists before any test logs in or loads
        // a screen.
        TestBackend.get();
    }

    @After
    public void close() {
        ImTestHelp.closeAll();
    }

    @Test
    public void listsTheUsersGroupsAndOpensOne() throws Exception {
        ImTestHelp.login("10001");
        GroupFragment tab = ImTestHelp.groupTab();
        MyGroupFragment mine = ImTestHelp.child(tab, MyGroupFragment.class);
        RecyclerView list = mine.getView().findViewById(R.id.recyclerView);
        // The list fills asynchronously from the backend, so the test polls until at least two
        // rows are in.
        ImTestHelp.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        int row = ImTestHelp.row(list, R.id.tv_group_title, "小明的朋友们");
        // A childId of 0 taps the whole row view rather than a view inside it.
        ImTestHelp.tapRow(list, row, 0);
        // Under Robolectric the tap only records the intent, so the test reads it from the host
        // activity's shadow instead of building ChatActivity.
        Intent intent = Shadows.shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("g13", intent.getStringExtra("groupId"));
    }
}
