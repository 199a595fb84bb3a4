/*
 * Checks the two ways a logged-in viewer reaches the same live room, and what the room shows once
 * entered. The first test enters room 90002 directly through LiveKit. It then compares the
 * anchor's nickname, room number, stream address, welcome message, viewer list and fire-bean text
 * with the backend state. The second goes the user's way: home screen, search box, the results'
 * live tab and a tap on the first room, building each screen from the Intent the previous one
 * recorded. Both tests end with the viewer in the room's IM group and the stream shown in the
 * preview.
 */
package com.video.v8090.live;

import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.APP;
import com.video.v8090.MainActivity;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.mine.activity.SearchActivity;
import com.video.v8090.mine.activity.SearchResultActivity;
import com.video.v8090.mine.fragment.SearchBaseFragment;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.newlive.activity.NewLiveLookActivity;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.im.ImCloud;

/**
 * Watching a room, from the home screen's live search (room data, stream, viewers, fire beans) or
 * from the search results' live tab.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchRoomTest {

    /**
     * Closes every room the test opened, so no activity is carried into the next test.
     */
    @After
    public void closeRooms() throws Exception {
        LiveKit.closeRooms();
    }

    /**
     * Gets the shared backend once, before any screen sends a request.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void watchesTheTappedRoom() throws Exception {
        LiveKit.loginViewer();
        new LiveKit.Anchor("10002", "Lily", "90002", "L90002");
        NewLiveLookActivity live = LiveKit.enterRoom("90002", "L90002");
        View room = LiveKit.view(live);
        // The rest waits until tv_all_more reads "1", since checking earlier could see the screen
        // before the room's data is on it.
        waitFor(() -> "1".contentEquals(((TextView) room.findViewById(R.id.tv_all_more)).getText()));

        assertEquals("Lily", ((TextView) room.findViewById(R.id.tv_all_zbNick)).getText().toString());
        assertEquals("ID：90002", ((TextView) room.findViewById(R.id.tv_all_roomNo)).getText().toString());
        assertEquals("\u25B6 http://play.live.local/live/10002.flv",
                ((TXCloudVideoView) room.findViewById(R.id.tvv_all_preview)).getShowing().toString());
        assertTrue(LiveKit.chat(live).contains("欢迎来到直播间, 请文明发言, 理性消费"));
        // The backend has added the viewer to this room's "viewers" list.
        assertTrue(LiveKit.listed("90002", "viewers", LiveKit.VIEWER));
        // The expected text is the label, a colon and a space, then the backend's fireTotal with
        // two decimals. Locale.US keeps the decimal point a dot whatever the default locale, so
        // 12.5 becomes "...: 12.50". startsWith allows anything after the number.
        waitFor(() -> ((TextView) room.findViewById(R.id.tv_all_huoDou)).getText().toString()
                .startsWith(APP.getContext().getString(R.string.str_gda_huo_dou) + ": "
                        + String.format(java.util.Locale.US, "%.2f", LiveKit.room("90002").get("fireTotal").getAsDouble())));
        // This room has no gate, so the pay panel stays hidden.
        assertEquals(View.GONE, room.findViewById(R.id.rl_all_ffPayInfo).getVisibility());
    }

    @Test
    public void opensARoomFromTheSearchResults() throws Exception {
        LiveKit.loginViewer();
        new LiveKit.Anchor("10002", "Lily", "90002", "L90002");
        // setup runs create, start and resume before the search entry is tapped.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        tap(home.get().getWindow().getDecorView(), R.id.tv_main_search);
        // The search screen is built from the Intent the tap recorded, and the home activity is
        // then torn down.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, LiveKit.nextStarted(home.get())).setup().get();
        home.pause().stop().destroy();
        EditText box = search.findViewById(R.id.search_content);
        box.setText("Lily");
        // Sends the keyboard's search action, as pressing the search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent open = LiveKit.nextStarted(search);
        // Every started Intent that is not for SearchResultActivity is skipped.
        while (!SearchResultActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = LiveKit.nextStarted(search); //the Near tab's permission request comes first
        }
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, open).setup().get();
        ViewPager pager = result.findViewById(R.id.viewpager);
        // Page 2 is the live tab. Its fragment is taken from the adapter and waited on until its
        // results fill.
        pager.setCurrentItem(2);
        SearchBaseFragment rooms = (SearchBaseFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        waitFor(() -> !rooms.getResults().isEmpty());
        rooms.onItemClick(rooms.getResults().get(0));

        Intent room = LiveKit.nextStarted(result);
        // The room travels as a serialized LiveRoom.ObjBean under "infor", and its room number
        // must be the searched anchor's.
        assertEquals("90002", ((LiveRoom.ObjBean) room.getSerializableExtra("infor")).getRoomNo());
        View live = LiveKit.view(LiveKit.open(room));
        waitFor(() -> ImCloud.get().isMember("L90002", LiveKit.VIEWER));
        assertEquals("\u25B6 http://play.live.local/live/10002.flv",
                ((TXCloudVideoView) live.findViewById(R.id.tvv_all_preview)).getShowing().toString());
    }
}
