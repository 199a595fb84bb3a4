/*
 * Acts as a second user of the live-room SDK inside the test process, with its own MLVBLiveRoom
 * instance. The constructor registers this object as the room's listener and blocks until login
 * succeeds, so every later call runs on a logged-in room. After that, enter joins a group, and say
 * or send post JSON text messages. The listener callbacks record what arrives so tests can poll
 * for it with waitFor: parsed texts, PK invitations, co-host requests and a kick-out flag. The
 * recording lists are plain ArrayLists that the callbacks fill and the test reads.
 */
package com.video.v8090.pk;

import static com.video.v8090.TestUi.waitFor;

import android.os.Bundle;

import com.video.v8090.live.myliveroom.IMLVBLiveRoomListener;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.v8090.live.myliveroom.roomutil.commondef.AudienceInfo;
import com.video.v8090.live.myliveroom.roomutil.commondef.LoginInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Another user's app in the same process (its own MLVBLiveRoom): a viewer in the anchor's room, or
 * a second anchor. It hears the room's texts and the PK and co-host signals sent to it.
 */
public class Viewer implements IMLVBLiveRoomListener {
    /**
     * Built from the Robolectric application, so it exists before the constructor body runs and
     * can be given this object as listener there.
     */
    public final MLVBLiveRoom room = new MLVBLiveRoom(RuntimeEnvironment.getApplication());
    final String userId;
    final List<JSONObject> texts = new ArrayList<>();
    /**
     * Filled by onRequestRoomPK. Tests remember its size before an invite and wait for it to grow.
     */
    final List<AnchorInfo> pkRequests = new ArrayList<>();
    /**
     * Each entry is the requester's userID and linkType_ joined by a colon, so a test can match it
     * as one string.
     */
    final List<String> joinRequests = new ArrayList<>();
    boolean kickedOut;

    public Viewer(String userId, String name) throws Exception {
        this.userId = userId;
        LoginInfo info = new LoginInfo();
        info.userID = userId;
        info.userSig = "sig-" + userId;
        info.userName = name;
        info.userAvatar = "";
        room.setListener(this);
        // A one-slot array lets the anonymous callback set a flag that the enclosing method can
        // still read.
        final boolean[] done = new boolean[1];
        room.login(info, new LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                // A failed login throws from the callback instead of leaving waitFor to time out
                // silently.
                throw new AssertionError(errInfo);
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    /** Joins the room's IM group (the live id). */
    Viewer enter(String liveId) throws Exception {
        // Uses the same flag pattern as the constructor. The method returns this only after the
        // join's onSuccess has run.
        final boolean[] done = new boolean[1];
        room.jion(liveId, new EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                throw new AssertionError(errInfo);
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        return this;
    }

    /** Says a room text message: type, then key/value pairs. */
    public void say(String type, String... more) throws JSONException {
        send(new JSONObject().put("type", type).put("user_id", userId), more);
    }

    /** Sends the room text message: the body, then key/value pairs. */
    protected void send(JSONObject body, String... more) throws JSONException {
        // The varargs must come in key/value pairs. An odd count makes more[i + 1] throw
        // ArrayIndexOutOfBoundsException before anything is sent. For example, ("a","1","b","2")
        // puts a=1 and b=2.
        for (int i = 0; i < more.length; i += 2) {
            body.put(more[i], more[i + 1]);
        }
        // Sending does not wait for the callback. A test that needs the message delivered must
        // poll the receiving side.
        room.sendRoomTextMsg(body.toString(), new SendRoomTextMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                throw new AssertionError(errInfo);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /** The text messages of this type heard so far. */
    public List<JSONObject> heard(String type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject text : texts) {
            // optString gives an empty string when there is no type, so untyped entries never
            // match a non-empty type.
            if (type.equals(text.optString("type"))) {
                out.add(text);
            }
        }
        return out;
    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
        try {
            // Every room text is expected to be JSON. A non-JSON message raises an AssertionError
            // from the callback.
            texts.add(new JSONObject(message));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {
        pkRequests.add(anchorInfo);
    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {
        joinRequests.add(anchorInfo.userID + ":" + anchorInfo.linkType_);
    }

    @Override
    public void onKickoutJoinAnchor() {
        kickedOut = true;
    }

    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {
    }

    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {
    }

    @Override
    public void onDebugLog(String line) {
    }

    @Override
    public void onRoomDestroy(String roomID) {
        // An empty JSONObject is the room-destroyed marker in texts. Tests can spot it by the
        // list's size, but heard never returns it for a non-empty type.
        texts.add(new JSONObject());
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {
    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {
    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {
    }
}
