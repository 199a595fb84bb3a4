package com.video.v8090.live;

import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.type;
import static com.video.v8090.TestUi.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.live.activity.SearchLiveActivity;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.v8090.mine.activity.LoginMineAccountActivity;
import com.video.v8090.newlive.activity.NewLiveLookActivity;
import com.video.v8090.newlive.module.PersonObj;
import com.video.v8090.pk.Viewer;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stub.im.ImCloud;

/**
 * Test helpers for the live room: log in and open a room the way a user does, the backend's
 * state, and an anchor played in the same process (its own MLVBLiveRoom, as the anchor's app).
 */
public final class LiveKit {
    static final String VIEWER = "10001";
    private static final List<ActivityController<NewLiveLookActivity>> opened = new ArrayList<>();

    private LiveKit() {
    }

    static JsonObject state() {
        return TestBackend.get().state;
    }

    static JsonObject user(String id) {
        return state().getAsJsonObject("users").getAsJsonObject(id);
    }

    static JsonObject room(String roomNo) {
        for (JsonElement e : state().getAsJsonArray("liveRooms")) {
            if (roomNo.equals(e.getAsJsonObject().get("roomNo").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no room " + roomNo);
    }

    static boolean listed(String roomNo, String list, String id) {
        JsonArray ids = room(roomNo).getAsJsonArray(list);
        for (JsonElement e : ids) {
            if (id.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Logs in 小明 (the viewer) through the app's login screen, with 120 beans. */
    public static void loginViewer() throws Exception {
        user(VIEWER).addProperty("peas", "120");
        LoginMineAccountActivity login = Robolectric.buildActivity(LoginMineAccountActivity.class).setup().get();
        View root = login.findViewById(R.id.fl_login);
        type(root, R.id.et_phone, "13800138000");
        type(root, R.id.et_pwd, "abc123");
        tap(root, R.id.btn_login);
        waitFor(login::isFinishing);
    }

    /** From the app's start: the live search on the home screen, then the room tapped in its grid. */
    public static NewLiveLookActivity openRoom(String roomNo) throws Exception {
        return openRoom(roomNo, () -> { });
    }

    /** As openRoom; beforeTap runs once the room is listed, before it is tapped. */
    static NewLiveLookActivity openRoom(String roomNo, Runnable beforeTap) throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        tap(main.getWindow().getDecorView(), R.id.tv_main_live_search);
        Intent searchIntent = shadowOf(main).getNextStartedActivity();
        // the home screen's tab fragments are singletons: let them go for the next test's home
        home.pause().stop().destroy();
        SearchLiveActivity search = Robolectric.buildActivity(SearchLiveActivity.class, searchIntent).setup().get();
        final GridView grid = search.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter().getCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (roomNo.equals(((LiveRoom.ObjBean) grid.getAdapter().getItem(i)).getRoomNo())) {
                beforeTap.run();
                grid.performItemClick(null, i, i);
                return open(shadowOf(search).getNextStartedActivity());
            }
        }
        throw new AssertionError("room " + roomNo + " not in the live search");
    }

    /**
     * Closes the rooms a test opened and waits until the viewer has left their IM groups, so that
     * a late leave can't reach the next test.
     */
    public static void closeRooms() throws Exception {
        final List<String> left = new ArrayList<>();
        for (ActivityController<NewLiveLookActivity> room : opened) {
            android.support.v4.app.Fragment shown = room.get().getSupportFragmentManager()
                    .findFragmentById(R.id.live_room_container);
            if (shown != null && ImCloud.get().isMember(((LiveRoom.ObjBean) shown.getArguments()
                    .getSerializable("infor")).getLiveId(), VIEWER)) {
                left.add(((LiveRoom.ObjBean) shown.getArguments().getSerializable("infor")).getLiveId());
            }
            room.pause().stop().destroy();
        }
        opened.clear();
        // answers still on their way land now, not in the next test (at least 1 s); a room left at
        // its gate keeps the viewer in its group: give the others up to 3 s
        long start = System.currentTimeMillis();
        for (long end = start + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            boolean gone = true;
            for (String liveId : left) {
                gone &= !ImCloud.get().isMember(liveId, VIEWER);
            }
            if (gone && System.currentTimeMillis() - start > 1000) {
                break;
            }
        }
    }

    /** Starts the room screen for this Intent; closeRooms closes it. */
    static NewLiveLookActivity open(Intent intent) {
        ActivityController<NewLiveLookActivity> room = Robolectric.buildActivity(NewLiveLookActivity.class, intent).setup();
        opened.add(room);
        return room.get();
    }

    /** Opens the room and waits until the viewer is in its IM group and the count loop runs. */
    static NewLiveLookActivity enterRoom(String roomNo, String liveId) throws Exception {
        NewLiveLookActivity live = openRoom(roomNo);
        waitFor(() -> ImCloud.get().isMember(liveId, VIEWER));
        return live;
    }

    static View view(Activity room) {
        return room.getWindow().getDecorView();
    }

    /** The texts of the room's chat list. */
    static List<String> chat(Activity room) {
        ListView list = view(room).findViewById(R.id.lv_all_listView);
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            PersonObj obj = (PersonObj) list.getAdapter().getItem(i);
            out.add((obj.nickName == null || obj.nickName.isEmpty() ? "" : obj.nickName + ": ") + obj.content);
        }
        return out;
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** An anchor's app: another user's app (Viewer) that creates the room's IM group and hears what the room says. */
    static final class Anchor extends Viewer {
        final String roomNo;
        final List<JSONObject> gifts = new ArrayList<>();
        final List<String> events = new ArrayList<>();

        Anchor(String userId, String name, String roomNo, String liveId) throws Exception {
            super(userId, name);
            this.roomNo = roomNo;
            if (ImCloud.get().group(liveId) != null) {
                ImCloud.get().deleteGroup(liveId);
            }
            final boolean[] done = new boolean[1];
            room.createRoom(liveId, name, new CreateRoomCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    throw new AssertionError(errInfo);
                }

                @Override
                public void onSuccess(String roomID) {
                    done[0] = true;
                }
            });
            waitFor(() -> done[0]);
        }

        /** Says a room text message as the anchor's app builds it. */
        @Override
        public void say(String type, String... more) throws JSONException {
            send(new JSONObject().put("RoomNo", roomNo).put("type", type), more);
        }

        @Override
        public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
            try {
                gifts.add(new JSONObject(message).put("cmd", cmd));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void onAnchorEnter(AnchorInfo anchorInfo) {
            events.add("enter " + anchorInfo.userID + " " + anchorInfo.accelerateURL);
        }

        @Override
        public void onAnchorExit(AnchorInfo anchorInfo) {
            events.add("exit " + anchorInfo.userID);
        }
    }
}
