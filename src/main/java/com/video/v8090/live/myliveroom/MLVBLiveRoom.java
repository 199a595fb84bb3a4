/*
 * Runs a live room on top of an IM group and cloud streaming. Signals (text, custom commands,
 * link-mic, destroy) travel as JSON custom elements tagged "room" to the group named by roomID,
 * while PK signals go one-to-one to another anchor. Incoming messages flow through imListener into
 * onMessage, then onSignal or onPkMessage, and end in IMLVBLiveRoomListener calls. Calls must
 * follow this order: login sets self, which every send needs, and createRoom or jion sets roomID,
 * which group sends and message filtering need. Pending link and PK requests are tracked in maps
 * and expire through timers posted on the main handler.
 */
package com.video.v8090.live.myliveroom;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.v8090.live.myliveroom.roomutil.commondef.LoginInfo;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间: 房间是一个 IM 直播群 (群 id = 房间 id), 房间里的消息、连麦信令和结束通知都是这个群里的自定义消息
 * (desc "room", 内容 {"cmd":..,"data":{..}}), 所以同一个房间的主播和观众能收到彼此的消息。
 * 画面由 TXLivePlayer 播放 (观众) 或 TXLivePusher 推出 (主播、连麦的观众)。
 * 应用用 sharedInstance; 另建一个实例可以在同一个进程里扮演另一个用户 (每次发送前切换到自己的 IM 账号)。
 */
public class MLVBLiveRoom {
    /** 房间信令的自定义消息 desc */
    static final String DESC_ROOM = "room";
    /**
     * Values of the signal's "cmd" field; onSignal dispatches on exactly these strings and ignores
     * any others.
     */
    private static final String CMD_TEXT = "CustomTextMsg";
    private static final String CMD_CUSTOM = "CustomCmdMsg";
    private static final String CMD_DESTROY = "roomDestroy";
    private static final String CMD_LINK = "linkmic";
    /** 主播邀请连麦后等待回应的时间 */
    private static final long JOIN_TIMEOUT_MS = 12000;

    /**
     * Lazily created by sharedInstance and shared by the whole app; separately constructed
     * instances are not stored here.
     */
    private static MLVBLiveRoom instance;

    private final Context context;
    /**
     * Main-looper handler: local failures are posted through it so callbacks stay asynchronous,
     * and request timeouts run on it.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private IMLVBLiveRoomListener listener;
    /**
     * Set only when an IM login succeeds as this user; null means sends fail with -1 and userData
     * falls back to empty names.
     */
    private LoginInfo self;
    /**
     * Current room: group messages from any other group are dropped, and group sends fail with
     * "not in a room" while it is null.
     */
    private String roomID;
    /**
     * Set by createRoom and cleared by enterRoom and exitRoom; it chooses between deleting and
     * quitting the group on exit, and gates the roomDestroy and join signals.
     */
    private boolean isAnchor;
    private TXLivePlayer player;
    private TXLivePusher pusher;
    /** 连麦中: 对方的 id */
    private String linkedWith;
    /**
     * One player per remote user id, reused by startRemoteView and all stopped and cleared in
     * exitRoom.
     */
    private final Map<String, TXLivePlayer> remotePlayers = new HashMap<>();
    /**
     * Pending link invitations keyed by the invited user's id; a repeat invitation to the same
     * user replaces the older callback, so that callback gets no timeout.
     */
    private final Map<String, IMLVBLiveRoomListener.RequestJoinAnchorCallback> joinRequests = new HashMap<>();

    /**
     * Kept in a field so removeMessageListener can later remove this exact object; each new
     * message is handed to onMessage.
     */
    private final TIMMessageListener imListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            for (TIMMessage msg : msgs) {
                onMessage(msg);
            }
            return false;
        }
    };

    /**
     * Stores the application context so the singleton does not hold an Activity; the context
     * passed on later calls is ignored.
     */
    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new MLVBLiveRoom(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A separate instance keeps its own room, players and pending requests, independent of the
     * shared one.
     */
    public MLVBLiveRoom(Context context) {
        this.context = context;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        this.listener = listener;
    }

    /** 登录 IM; 之后收听房间消息 */
    public void login(final LoginInfo info, final IMLVBLiveRoomListener.LoginCallback callback) {
        TIMManager.getInstance().login(info.userID, info.userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                // If the IM session ended up as a different user, self and the listeners are left
                // unchanged, yet callback.onSuccess still fires.
                if (info.userID != null && info.userID.equals(TIMManager.getInstance().getLoginUser())) {
                    self = info;
                    // 监听器属于添加时登录的用户
                    TIMManager.getInstance().removeMessageListener(imListener);
                    TIMManager.getInstance().addMessageListener(imListener);
                    // Both the forced-offline and the expired-signature cases are mapped to error
                    // -7 on the room listener.
                    TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
                        @Override
                        public void onForceOffline() {
                            if (listener != null) {
                                listener.onError(-7, "force offline", new Bundle());
                            }
                        }

                        @Override
                        public void onUserSigExpired() {
                            if (listener != null) {
                                listener.onError(-7, "user sig expired", new Bundle());
                            }
                        }
                    });
                }
                callback.onSuccess();
            }
        });
    }

    /** 不再收听房间消息 (IM 的登录留给应用的其他部分) */
    public void logout() {
        // Only the message listener and self are dropped; the room and streams stay until
        // exitRoom.
        TIMManager.getInstance().removeMessageListener(imListener);
        self = null;
    }

    /** 主播: 建房间 (IM 直播群) 并开始推流 */
    public void createRoom(final String roomID, String roomInfo, final IMLVBLiveRoomListener.CreateRoomCallback callback) {
        // Failures are posted to the main thread, so the callback never runs before createRoom
        // returns.
        if (!actAsSelf()) {
            post(() -> callback.onError(-1, "not logged in"));
            return;
        }
        TIMGroupManager.getInstance().createGroup(new TIMGroupManager.CreateGroupParam("AVChatRoom", roomInfo).setGroupId(roomID),
                new TIMValueCallBack<String>() {
                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(code, desc);
                    }

                    @Override
                    public void onSuccess(String id) {
                        // Stores the id returned by the IM service rather than the requested one,
                        // and the callback receives that same id.
                        MLVBLiveRoom.this.roomID = id;
                        isAnchor = true;
                        if (pusher == null) {
                            pusher = new TXLivePusher(context);
                        }
                        // The pusher may already exist from startLocalPreview, in which case the
                        // preview and the push share it.
                        pusher.startPusher(pushUrl(self.userID));
                        callback.onSuccess(id);
                    }
                });
    }

    /** 观众: 加入房间的 IM 群 */
    public void jion(final String roomID, final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        // roomID is set before the login check, so onMessage starts accepting this group's
        // messages even if joining fails.
        this.roomID = roomID;
        if (!actAsSelf()) {
            post(() -> callback.onError(-1, "not logged in"));
            return;
        }
        TIMGroupManager.getInstance().applyJoinGroup(roomID, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (code == 10003) { //已经在群里
                    callback.onSuccess();
                } else {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    /** 观众: 播放房间的流 */
    public void enterRoom(String roomID, String playUrl, TXCloudVideoView view, final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        // Only starts the stream; jion must also be called for room messages, since joining the IM
        // group happens there.
        this.roomID = roomID;
        isAnchor = false;
        if (player == null) {
            player = new TXLivePlayer(context);
        }
        player.setPlayerView(view);
        player.setRenderMode(0);
        // Any non-zero return from startPlay is treated as failure and reported with -1.
        if (player.startPlay(playUrl, 1) != 0) {
            post(() -> callback.onError(-1, "play url is empty"));
            return;
        }
        post(callback::onSuccess);
    }

    /** 离开房间: 停止播放和推流; 主播通知观众直播结束并解散群, 观众退群 */
    public void exitRoom(final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        // The room id is captured before the state is reset, because the IM step below still needs
        // it.
        final String room = roomID;
        if (player != null) {
            player.stopPlay(true);
            player = null;
        }
        for (TXLivePlayer remote : remotePlayers.values()) {
            remote.stopPlay(true);
        }
        remotePlayers.clear();
        if (pusher != null) {
            pusher.stopPusher();
            pusher.stopCameraPreview(true);
            pusher = null;
        }
        roomID = null;
        linkedWith = null;
        // With no room or no login, only the local streams are stopped, and the exit is still
        // reported as success.
        if (room == null || !actAsSelf()) {
            post(callback::onSuccess);
            return;
        }
        final TIMCallBack done = new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onSuccess(); //群已不在也算离开
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        };
        if (isAnchor) {
            isAnchor = false;
            // The anchor sends roomDestroy first and deletes the group only when that send
            // completes, whatever its result, so viewers get the end notice before the group
            // disappears.
            send(room, signal(CMD_DESTROY, new JsonObject()), new Sent() {
                @Override
                public void done(int code, String desc) {
                    TIMGroupManager.getInstance().deleteGroup(room, done);
                }
            });
        } else {
            TIMGroupManager.getInstance().quitGroup(room, done);
        }
    }

    public void sendRoomTextMsg(String message, final IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        // The payload becomes
        // {"cmd":"CustomTextMsg","data":{"userName":..,"userAvatar":..,"msg":message}}.
        JsonObject data = userData();
        data.addProperty("msg", message);
        send(roomID, signal(CMD_TEXT, data), (code, desc) -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, desc);
            }
        });
    }

    public void sendRoomCustomMsg(String cmd, String message, final IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        JsonObject data = userData();
        // The app's own cmd lives inside data, while the outer cmd stays CustomCmdMsg, so onSignal
        // can still route the message.
        data.addProperty("cmd", cmd);
        data.addProperty("msg", message);
        send(roomID, signal(CMD_CUSTOM, data), (code, desc) -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, desc);
            }
        });
    }

    /** 主播: 邀请观众连麦 (linkType "1" 语音, "2" 视频) */
    public void requestJoinAnchor(final String userID, String reason, String linkType,
                                  final IMLVBLiveRoomListener.RequestJoinAnchorCallback callback) {
        JsonObject data = userData();
        data.addProperty("type", "request");
        data.addProperty("to", userID);
        data.addProperty("reason", reason);
        data.addProperty("linkType", linkType);
        // The callback is registered before sending, so a response that arrives quickly can still
        // find it.
        joinRequests.put(userID, callback);
        send(roomID, signal(CMD_LINK, data), (code, desc) -> {
            if (code != 0) {
                joinRequests.remove(userID);
                callback.onError(code, desc);
                return;
            }
            // The timer starts only after a successful send; a response arriving after 12000 ms
            // finds no entry in the map and is ignored.
            main.postDelayed(() -> {
                IMLVBLiveRoomListener.RequestJoinAnchorCallback pending = joinRequests.get(userID);
                // The identity check lets the timer do nothing if the request was already answered
                // or replaced by a newer one for the same user.
                if (pending == callback && pending != null) {
                    joinRequests.remove(userID);
                    pending.onTimeOut();
                }
            }, JOIN_TIMEOUT_MS);
        });
    }

    /** 观众: 回应主播的连麦邀请 */
    public void responseJoinAnchor(String userID, boolean agree, String reason) {
        JsonObject data = userData();
        data.addProperty("type", "response");
        data.addProperty("to", userID);
        data.addProperty("accept", agree);
        data.addProperty("reason", reason);
        if (agree) {
            // Accepting links to the inviter locally at once, so the later join and quit signals
            // from this side are recognised.
            linkedWith = userID;
        }
        // Sent without a callback, so the result of the send is not reported.
        send(roomID, signal(CMD_LINK, data), null);
    }

    /** 打开摄像头预览 */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        if (pusher == null) {
            pusher = new TXLivePusher(context);
        }
        pusher.startCameraPreview(view);
    }

    /** 停止本地预览 (推流由 exitRoom 停止) */
    public void stopLocalPreview() {
        if (pusher != null) {
            pusher.stopCameraPreview(true);
        }
    }

    /** 观众: 开始连麦 (推自己的流, 告诉主播拉流地址) */
    public void joinAnchor(final IMLVBLiveRoomListener.JoinAnchorCallback callback) {
        if (pusher == null) {
            pusher = new TXLivePusher(context);
        }
        // Pushing requires both a login and a room; otherwise the error is posted and nothing is
        // sent.
        if (self == null || roomID == null) {
            post(() -> callback.onError(-1, "not in a room"));
            return;
        }
        pusher.startPusher(pushUrl(self.userID));
        JsonObject data = userData();
        data.addProperty("type", "join");
        // Announces where this user's stream can be played; receivers copy it into
        // AnchorInfo.accelerateURL.
        data.addProperty("url", playUrl(self.userID));
        send(roomID, signal(CMD_LINK, data), (code, desc) -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, desc);
            }
        });
    }

    /** 观众: 结束连麦, 回到普通播放 (playUrl 是房间的流) */
    public void quitJoinAnchor(String playUrl, final IMLVBLiveRoomListener.QuitAnchorCallback callback) {
        if (pusher != null) {
            pusher.stopPusher();
            pusher.stopCameraPreview(true);
        }
        linkedWith = null;
        if (player != null) {
            // The room stream is resumed only if a player already exists from enterRoom.
            player.startPlay(playUrl, 1);
        }
        JsonObject data = userData();
        data.addProperty("type", "quit");
        send(roomID, signal(CMD_LINK, data), (code, desc) -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, desc);
            }
        });
    }

    /** 主播或房管: 让一个人下麦 */
    public void kickoutJoinAnchor(String userID) {
        JsonObject data = userData();
        data.addProperty("type", "kickout");
        data.addProperty("to", userID);
        send(roomID, signal(CMD_LINK, data), null);
    }

    public void resumePusher() {
        if (pusher != null) {
            pusher.resumePusher();
        }
    }

    /** 停止播放一个连麦的人的流 */
    public void stopRemoteView(AnchorInfo anchorInfo) {
        // Removing the entry means a later startRemoteView for the same user creates a fresh
        // player.
        TXLivePlayer remote = remotePlayers.remove(anchorInfo.userID);
        if (remote != null) {
            remote.stopPlay(true);
        }
    }

    // ---- 信令 ----

    private interface Sent {
        void done(int code, String desc);
    }

    /**
     * Both URLs depend only on the user id: for user "u1" the push goes to .../live/u1 and peers
     * play .../live/u1.flv.
     */
    private static String pushUrl(String userID) {
        return "rtmp://push.live.local/live/" + userID;
    }

    private static String playUrl(String userID) {
        return "http://play.live.local/live/" + userID + ".flv";
    }

    private JsonObject userData() {
        JsonObject data = new JsonObject();
        // Empty strings stand in when not logged in, so the JSON fields are always present.
        data.addProperty("userName", self == null ? "" : self.userName);
        data.addProperty("userAvatar", self == null ? "" : self.userAvatar);
        return data;
    }

    private static JsonObject signal(String cmd, JsonObject data) {
        JsonObject out = new JsonObject();
        out.addProperty("cmd", cmd);
        out.add("data", data);
        return out;
    }

    /** IM 只有一个登录的用户: 发送前切换到本实例的用户 */
    private boolean actAsSelf() {
        if (self == null) {
            return false;
        }
        // If IM is logged in as someone else, a re-login is started without waiting for it, and
        // true is returned at once.
        if (!self.userID.equals(TIMManager.getInstance().getLoginUser())) {
            TIMManager.getInstance().login(self.userID, self.userSig, null);
        }
        return true;
    }

    private void send(String room, JsonObject signal, final Sent sent) {
        send(TIMConversationType.Group, room, signal, sent, "not in a room");
    }

    /** Sends a signal to a group (a room) or to one user (C2C); without one, answers -1 with why. */
    private void send(TIMConversationType type, String peer, JsonObject signal, final Sent sent, final String missing) {
        // A missing peer or login is reported as -1 with the caller's explanation, posted to the
        // main thread, and only when a callback exists.
        if (peer == null || !actAsSelf()) {
            if (sent != null) {
                post(() -> sent.done(-1, missing));
            }
            return;
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setDesc(DESC_ROOM);
        // The signal is sent as UTF-8 JSON bytes in a custom element tagged "room", which is the
        // only tag onMessage decodes.
        elem.setData(signal.toString().getBytes(StandardCharsets.UTF_8));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMManager.getInstance().getConversation(type, peer).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (sent != null) {
                    sent.done(code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                if (sent != null) {
                    // Success is reported as code 0, the value every caller tests for.
                    sent.done(0, null);
                }
            }
        });
    }

    private void onMessage(TIMMessage msg) {
        // One-to-one messages are treated as PK traffic whatever room is current; parsing errors
        // there are logged and swallowed.
        if (msg.getConversation() != null && msg.getConversation().getType() == TIMConversationType.C2C) {
            try {
                onPkMessage(msg);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            return;
        }
        // Group messages count only when they come from the current room's group.
        if (roomID == null || msg.getConversation() == null || !roomID.equals(msg.getConversation().getPeer())) {
            return;
        }
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (elem instanceof TIMCustomElem && DESC_ROOM.equals(((TIMCustomElem) elem).getDesc())) {
                try {
                    // Malformed JSON or a missing cmd throws; the exception is logged and the
                    // remaining elements are still handled.
                    JsonObject signal = JsonParser.parseString(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8)).getAsJsonObject();
                    onSignal(msg.getSender(), signal.get("cmd").getAsString(), signal.getAsJsonObject("data"));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void onSignal(String from, String cmd, JsonObject data) {
        String userName = str(data, "userName");
        String avatar = str(data, "userAvatar");
        switch (cmd) {
            case CMD_TEXT:
                if (listener != null) {
                    listener.onRecvRoomTextMsg(roomID, from, userName, avatar, str(data, "msg"));
                }
                break;
            case CMD_CUSTOM:
                if (listener != null) {
                    listener.onRecvRoomCustomMsg(roomID, from, userName, avatar, str(data, "cmd"), str(data, "msg"));
                }
                break;
            case CMD_DESTROY:
                // The anchor ignores its own roomDestroy signal, because group members also
                // receive it.
                if (!isAnchor && listener != null) {
                    listener.onRoomDestroy(roomID);
                }
                break;
            case CMD_LINK:
                onLinkMic(from, userName, avatar, data);
                break;
            default:
                break;
        }
    }

    private void onLinkMic(String from, String userName, String avatar, JsonObject data) {
        String type = str(data, "type");
        String to = str(data, "to");
        // True only when the signal's "to" equals this user; for example, "to":"u2" seen by u1 is
        // ignored for request, response and kickout.
        boolean toMe = self != null && self.userID.equals(to);
        // url is empty except in join signals, since only joinAnchor sends it.
        AnchorInfo info = new AnchorInfo(from, userName, avatar, str(data, "url"));
        switch (type) {
            case "request":
                if (toMe && listener != null) {
                    info.linkType_ = str(data, "linkType");
                    listener.onRequestJoinAnchor(info, str(data, "reason"));
                }
                break;
            case "response":
                if (toMe) {
                    // Removing the entry stops the pending timeout from also firing, because its
                    // identity check then finds nothing.
                    IMLVBLiveRoomListener.RequestJoinAnchorCallback pending = joinRequests.remove(from);
                    if (pending != null) {
                        if (data.get("accept").getAsBoolean()) {
                            linkedWith = from;
                            pending.onAccept();
                        } else {
                            pending.onReject(str(data, "reason"));
                        }
                    }
                }
                break;
            case "join":
                // Reported only to an anchor whose invitation this user accepted, because
                // linkedWith is set in the response branch.
                if (isAnchor && from.equals(linkedWith) && listener != null) {
                    listener.onAnchorEnter(info);
                }
                break;
            case "quit":
                // Both sides honour quit from their linked peer, so either can end the link.
                if (from.equals(linkedWith)) {
                    linkedWith = null;
                    if (listener != null) {
                        listener.onAnchorExit(info);
                    }
                }
                break;
            case "kickout":
                if (toMe) {
                    // The pusher object is kept after stopping, and a later joinAnchor can reuse
                    // it.
                    if (pusher != null) {
                        pusher.stopPusher();
                        pusher.stopCameraPreview(true);
                    }
                    linkedWith = null;
                    if (listener != null) {
                        listener.onKickoutJoinAnchor();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static String str(JsonObject o, String key) {
        // Returns an empty string for a null object, a missing key or a JSON null, so callers
        // never see null from it.
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }

    // ---- 主播: 美颜、摄像头、对方的画面和 PK (PK 信令是发给对方主播的单聊自定义消息) ----

    private static final String CMD_PK = "pk";
    /** PK 请求等待回应的时间 */
    private static final long PK_TIMEOUT_MS = 10000;
    /**
     * Pending PK requests keyed by the other anchor's user id; only requests made with a callback
     * are stored.
     */
    private final Map<String, IMLVBLiveRoomListener.RequestRoomPKCallback> pkRequests = new HashMap<>();
    private com.faceunity.beautycontrolview.FURenderer renderer;

    public void setBeautyStyle(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        // pusher() creates the pusher on demand, so these settings can be applied before any push
        // starts.
        pusher().setBeautyFilter(style, beautyLevel, whiteningLevel, ruddyLevel);
    }

    /** 美颜交给 FaceUnity */
    public void setmeiyan(com.faceunity.beautycontrolview.FURenderer renderer) {
        this.renderer = renderer;
    }

    public void setCameraMuteImage(int resId) {
        pusher().setPauseImage(resId);
    }

    public void pausePusher() {
        if (pusher != null) {
            pusher.pausePusher();
        }
    }

    public void switchCamera() {
        pusher().switchCamera();
    }

    /** 播放连麦的人或 PK 对方的流 */
    public void startRemoteView(AnchorInfo anchorInfo, TXCloudVideoView view, final IMLVBLiveRoomListener.PlayCallback callback) {
        TXLivePlayer remote = remotePlayers.get(anchorInfo.userID);
        if (remote == null) {
            remote = new TXLivePlayer(context);
            remotePlayers.put(anchorInfo.userID, remote);
        }
        remote.setPlayerView(view);
        // The play result is evaluated now, but onBegin or onError is posted to the main thread.
        final boolean ok = remote.startPlay(anchorInfo.accelerateURL, 1) == 0;
        post(() -> {
            if (ok) {
                callback.onBegin();
            } else {
                callback.onError(-1, "play url is empty");
            }
        });
    }

    /** 向另一个主播发 PK 信令 (邀请、退出请求等), 带上自己的信息 */
    public void requestRoomPK(final String userID, AnchorInfo self, final IMLVBLiveRoomListener.RequestRoomPKCallback callback) {
        JsonObject data = pkData(self);
        data.addProperty("type", "request");
        // With a null callback the signal is sent without waiting for a response or timeout.
        if (callback != null) {
            pkRequests.put(userID, callback);
        }
        sendC2C(userID, signal(CMD_PK, data), (code, desc) -> {
            if (code != 0) {
                IMLVBLiveRoomListener.RequestRoomPKCallback pending = pkRequests.remove(userID);
                if (pending != null) {
                    pending.onError(code, desc, null);
                }
                return;
            }
            // After 10000 ms an unanswered request gets onTimeOut(null), unless it was answered or
            // replaced in the meantime.
            main.postDelayed(() -> {
                IMLVBLiveRoomListener.RequestRoomPKCallback pending = pkRequests.get(userID);
                if (pending == callback && pending != null) {
                    pkRequests.remove(userID);
                    pending.onTimeOut(null);
                }
            }, PK_TIMEOUT_MS);
        });
    }

    /** 回应另一个主播的 PK 邀请 */
    public void responseRoomPK(String userID, boolean agree, String reason, AnchorInfo self) {
        JsonObject data = pkData(self);
        data.addProperty("type", "response");
        data.addProperty("accept", agree);
        data.addProperty("reason", reason);
        sendC2C(userID, signal(CMD_PK, data), null);
    }

    private JsonObject pkData(AnchorInfo info) {
        JsonObject data = userData();
        if (info != null) {
            // The caller's AnchorInfo overrides the name and avatar taken from the login, and adds
            // the room and PK fields.
            data.addProperty("userName", info.userName == null ? "" : info.userName);
            data.addProperty("userAvatar", info.userAvatar == null ? "" : info.userAvatar);
            data.addProperty("roomNo", info.roomNo);
            data.addProperty("sex", info.sex);
            data.addProperty("liveRecId", info.liveRecId);
            data.addProperty("pkType", info.pkType);
        }
        return data;
    }

    private void sendC2C(String userID, JsonObject signal, final Sent sent) {
        // Send failures come back as -1 through the same path as group sends.
        send(TIMConversationType.C2C, userID, signal, sent, "not logged in");
    }

    private void onPkMessage(TIMMessage msg) {
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (!(elem instanceof TIMCustomElem) || !DESC_ROOM.equals(((TIMCustomElem) elem).getDesc())) {
                continue;
            }
            // There is no catch here: a bad element throws out to onMessage, which logs it and
            // skips the rest of this message.
            JsonObject signal = JsonParser.parseString(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!CMD_PK.equals(signal.get("cmd").getAsString())) {
                continue;
            }
            JsonObject data = signal.getAsJsonObject("data");
            String from = msg.getSender();
            // The peer's stream URL is derived from the sender id, not taken from the payload.
            AnchorInfo info = new AnchorInfo(from, str(data, "userName"), str(data, "userAvatar"), playUrl(from));
            info.roomNo = str(data, "roomNo");
            info.sex = str(data, "sex");
            info.liveRecId = str(data, "liveRecId");
            info.pkType = str(data, "pkType");
            if ("response".equals(str(data, "type"))) {
                IMLVBLiveRoomListener.RequestRoomPKCallback pending = pkRequests.remove(from);
                if (pending != null) {
                    // A response without an "accept" field throws, after the pending entry has
                    // already been removed.
                    if (data.get("accept").getAsBoolean()) {
                        pending.onAccept(info);
                    } else {
                        pending.onReject(str(data, "reason"), info);
                    }
                }
            } else {
                // 对方的新信令 (如退出请求) 也算对上一个请求的回应
                pkRequests.remove(from);
                if (listener != null) {
                    listener.onRequestRoomPK(info);
                }
            }
        }
    }

    /**
     * Lazily creates the shared pusher, which startLocalPreview, createRoom and joinAnchor also
     * use.
     */
    private TXLivePusher pusher() {
        if (pusher == null) {
            pusher = new TXLivePusher(context);
        }
        return pusher;
    }
}
