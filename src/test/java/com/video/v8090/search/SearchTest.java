/*
 * Drives search through the real activities under Robolectric, against the in-test backend. A tap
 * on the home screen's search field starts SearchActivity, and the keyboard's search action starts
 * SearchResultActivity with the word in its content extra. The result screen holds four pager tabs
 * whose fragments fill their lists later, so every check waits for them. Started intents are taken
 * from the shadow of the activity that started them and turned into activities by start, which
 * first checks the target class. Search history is kept in AccountUtils: one test reads it after
 * searching, the other seeds it directly.
 */
package com.video.v8090.search;

import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.mine.activity.MoreSearchActivity;
import com.video.v8090.mine.activity.PersonalHomePageActivity;
import com.video.v8090.mine.activity.SearchActivity;
import com.video.v8090.mine.activity.SearchResultActivity;
import com.video.v8090.mine.fragment.SearchBaseFragment;
import com.video.v8090.mine.model.bean.SearchBean;
import com.video.v8090.util.AccountUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search from the home screen: the search page, the four result tabs, the search history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Kept in a field so that closeMain can tear it down after each test, even a failing one;
     * tests that never open it leave it null.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        // Resets a static on MainActivity, which would otherwise carry over into the next test.
        MainActivity.targetFragment = 0;
    }

    private Intent next(Activity from) {
        // Each call consumes the oldest started intent and returns null once none remain.
        return shadowOf(from).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails at once if the intent targets another class; setup then runs the full create,
        // start and resume sequence.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types the word into the search box and presses the keyboard's search key. */
    private static void search(Activity screen, String word) {
        EditText box = screen.findViewById(R.id.search_content);
        box.setText(word);
        // Calls onEditorAction directly, as the keyboard would, so the box's own editor listener
        // decides whether to search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<String> names(SearchBaseFragment tab) {
        List<String> out = new ArrayList<>();
        for (SearchBean.ObjBean item : tab.getResults()) {
            // Joins four fields with | so that one string compares all of them; absent fields
            // print as null, e.g. a user with only a nickname gives name|null|null|null.
            out.add(item.getNickName() + "|" + item.getDescription() + "|" + item.getTitle() + "|" + item.getName());
        }
        return out;
    }

    private static SearchBaseFragment tab(SearchResultActivity result, int position) {
        ViewPager pager = result.findViewById(R.id.viewpager);
        // Moves the pager to that page first, then returns the adapter's fragment for the same
        // position.
        pager.setCurrentItem(position);
        return (SearchBaseFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    @Test
    public void searchesUsersRoomsVideosAndTopicsAndOpensAUser() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get().getWindow().getDecorView(), R.id.tv_main_search);
        final SearchActivity home = start(SearchActivity.class, next(main.get()));
        final LabelsView labels = home.findViewById(R.id.rm_labels);
        // Waits until the labels view has been filled, which marks the screen as loaded.
        waitFor(() -> labels.getChildCount() > 0);

        // an empty word is refused: nothing opens
        while (next(home) != null) {
            // the Near tab's permission request
        }
        // All intents started so far are drained first, so a null after the blank search shows
        // that the blank word itself started nothing.
        search(home, "   ");
        assertNull(next(home));

        search(home, "Lily");
        // The search passes the typed word on unchanged in the content extra.
        Intent open = next(home);
        assertEquals("Lily", open.getStringExtra("content"));
        final SearchResultActivity result = start(SearchResultActivity.class, open);
        final SearchBaseFragment users = tab(result, 1);
        // Each tab's results arrive later, so the test waits for them before comparing.
        waitFor(() -> !users.getResults().isEmpty());
        assertEquals(Arrays.asList("Lily|null|null|null"), names(users));
        final SearchBaseFragment rooms = tab(result, 2);
        waitFor(() -> !rooms.getResults().isEmpty());
        assertEquals("Lily 的夜景直播", rooms.getResults().get(0).getTitle());

        // a user result opens that user's home page
        users.onItemClick(users.getResults().get(0));
        // Tapping a user result starts that user's home page, with the user id as a string extra.
        Intent page = shadowOf(result).getNextStartedActivity();
        assertEquals(PersonalHomePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("10002", page.getStringExtra("user_id"));
        final View user = start(PersonalHomePageActivity.class, page).getWindow().getDecorView();
        // The home page fills in its profile later, so the nickname is waited for before the ID
        // line is read.
        waitFor(() -> "Lily".equals(((TextView) user.findViewById(R.id.tv_home_nick)).getText().toString()));
        assertEquals("ID: 80901002", ((TextView) user.findViewById(R.id.tv_home_no)).getText().toString());

        // a new word searches every tab again
        search(result, "夜景");
        final SearchBaseFragment videos = tab(result, 0);
        final SearchBaseFragment topics = tab(result, 3);
        waitFor(() -> videos.getResults().size() >= 2 && !topics.getResults().isEmpty());
        for (SearchBean.ObjBean video : videos.getResults()) {
            assertTrue(video.getDescription().contains("夜景"));
        }
        assertEquals("#夜景", topics.getResults().get(0).getName());
        // History holds the newest word first, so the second search comes before the first.
        assertEquals(Arrays.asList("夜景", "Lily"), AccountUtils.getHistoryList().subList(0, 2));
    }

    @Test
    public void historyKeepsTheLatestFirstShowsMoreAndClears() throws Exception {
        // Six words with b repeated: b moves to the front instead of being stored twice, which
        // leaves five entries, b e d c a.
        for (String word : new String[]{"a", "b", "c", "d", "e", "b"}) {
            AccountUtils.putHistoryStr(word);
        }
        SearchActivity home = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView shown = home.findViewById(R.id.search_lv);
        // The search page shows only four of the five entries and offers the more link for the
        // rest.
        assertEquals(4, shown.getAdapter().getCount());
        assertEquals("b", shown.getAdapter().getItem(0));
        assertEquals(View.VISIBLE, home.findViewById(R.id.more_tv).getVisibility());
        tap(home.getWindow().getDecorView(), R.id.more_tv);
        MoreSearchActivity more = start(MoreSearchActivity.class, next(home));
        ListView all = more.findViewById(R.id.rv_more);
        // The more screen lists all five, oldest last.
        assertEquals(5, all.getAdapter().getCount());
        assertEquals("a", all.getAdapter().getItem(4));
        // Picking a word searches it again, which moves it to the front of the history.
        all.performItemClick(null, 4, 4);
        assertEquals("a", next(more).getStringExtra("content"));
        assertEquals("a", AccountUtils.getHistoryList().get(0));

        // Clearing empties both the shown list and the stored history.
        tap(more.getWindow().getDecorView(), R.id.tv_clear);
        assertEquals(0, all.getAdapter().getCount());
        assertTrue(AccountUtils.getHistoryList().isEmpty());
    }
}
