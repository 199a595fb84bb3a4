/*
 * Logs in as user 10001, opens the IM hub from the Group tab, taps search, then runs three
 * searches in the same SearchGroupOrFriendActivity: a user by nickname, an IM-only account by
 * name, and a group by name. Each action is checked against the ImCloud stub's friend requests,
 * friendships and memberships rather than only against the screen. The friendship made mid-test is
 * undone in a finally block, and that user's request to 10001 is marked pending again. Both result
 * lists live in fragments of the one activity, which page finds by class.
 */
package com.video.v8090.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;
import com.video.v8090.im.activity.GroupChatActivity;
import com.video.v8090.im.activity.SearchGroupOrFriendActivity;
import com.video.v8090.im.fragment.SearchFriendFragment;
import com.video.v8090.im.fragment.SearchGroupFragment;
import com.video.v8090.mine.activity.PersonalHomePageActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.im.ImCloud;

/** The IM hub's search: people (ask to be friends, open a home page) and groups (join one). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void close() {
        ImTestHelp.closeAll();
    }

    /**
     * Finds the result fragment by class among the activity's fragments, so it does not depend on
     * which pager page is showing; if none matches, the test fails at once.
     */
    private static android.view.View page(SearchGroupOrFriendActivity search, Class<?> type) {
        for (android.support.v4.app.Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void findsAUserToBefriendAndAGroupToJoin() throws Exception {
        ImTestHelp.login("10001");
        GroupChatActivity hub = ImTestHelp.hub();
        ImTestHelp.tap(hub, R.id.tv_search);
        // next checks that the search button started exactly this activity, then builds it from
        // that intent.
        SearchGroupOrFriendActivity search = ImTestHelp.next(hub, SearchGroupOrFriendActivity.class);
        ViewPager pager = search.findViewById(R.id.viewPager);

        // people: by nickname; a friend request waits for the other side
        ((EditText) search.findViewById(R.id.et_search)).setText("Block");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView people = page(search, SearchFriendFragment.class).findViewById(R.id.recyclerView);
        // Waiting for exactly one row also checks that the nickname search narrows to one user, so
        // position 0 below is that user.
        ImTestHelp.waitFor(() -> people.getAdapter().getItemCount() == 1);
        ImTestHelp.tapRow(people, 0, R.id.tv_add);
        TestUi.waitForToast(ImTestHelp.text(R.string.str_gma_dd_audit_friend));
        // The request is stored in ImCloud against 10003, the user the search found, and its first
        // entry must come from the searcher.
        assertEquals("10001", ImCloud.get().requestsFor("10003", true).get(0).from);
        // childId 0 taps the row itself, not its add button, which opens the found user's home
        // page.
        ImTestHelp.tapRow(people, 0, 0);
        assertEquals("10003", ImTestHelp.next(search, PersonalHomePageActivity.class).getIntent().getStringExtra("user_id"));

        // an IM-only account by name: 陈晨 asked first, so adding her back makes friends
        ((EditText) search.findViewById(R.id.et_search)).setText("陈晨");
        search.findViewById(R.id.tv_search).performClick();
        ImTestHelp.waitFor(() -> ImTestHelp.row(people, R.id.tv_name, "陈晨") == 0);
        ImTestHelp.tapRow(people, 0, R.id.tv_add);
        // The finally block runs even when the toast wait or the friendship assertion fails, so
        // the cleanup below still happens.
        try {
            TestUi.waitForToast(ImTestHelp.text(R.string.str_gda_add_success));
            assertTrue(ImCloud.get().areFriends("10001", "20003"));
        } finally {
            // her request waits again for the other tests
            ImCloud.get().unfriend("10001", "20003");
            // The &= sets handled to false only for requests from 20003 and leaves all others as
            // they were: a handled request from 20003 becomes pending, while a handled one from
            // anyone else stays handled.
            ImCloud.get().requestsFor("10001", true).forEach(r -> r.handled &= !"20003".equals(r.from));
        }

        // groups: by name; joined at the backend, then in IM
        ((EditText) search.findViewById(R.id.et_search)).setText("萌宠");
        search.findViewById(R.id.tv_search).performClick();
        // The group results show on pager page 1, so the test switches there after searching.
        pager.setCurrentItem(1);
        RecyclerView groups = page(search, SearchGroupFragment.class).findViewById(R.id.recyclerView);
        ImTestHelp.waitFor(() -> groups.getAdapter().getItemCount() == 1);
        ImTestHelp.tapRow(groups, 0, R.id.tv_join);
        TestUi.waitForToast(ImTestHelp.text(R.string.str_ffm_apply_success));
        // Joining is checked in ImCloud's membership, after the success toast.
        assertTrue(ImCloud.get().isMember("g09", "10001"));
    }
}
