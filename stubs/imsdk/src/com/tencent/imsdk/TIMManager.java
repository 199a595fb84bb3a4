/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves. Keeps the
 * logged-in IM user in memory; callbacks arrive on the main thread, as the SDK delivers them.
 * Groups, members and friends are in the IM service stand-in (stub.im.ImCloud). A message sent to
 * a group reaches every message listener of this process whose user is in the group, except the
 * sender; a listener's user is the one logged in when it was added (or, if none was, the one
 * logged in when the message arrives), so two users can be played in one process by logging in
 * as one, then the other. The sender gets onSuccess. Each user's conversations and their messages
 * are kept on this device, except a live room's (AVChatRoom), which are only delivered. A message
 * the IM service pushes to a user (ImCloud.push) reaches that user's listeners.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.im.ImCloud;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String loginUser = "";
    /** Listeners with the user each belongs to ("" = whoever is logged in). */
    private final List<Object[]> listeners = new ArrayList<>();
    /** Messages kept on this device, by user + conversation; the last one had the latest message. */
    private final Map<String, List<TIMMessage>> local = new LinkedHashMap<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    private TIMManager() {
        ImCloud.get().setDevice(this::pushed);
    }

    /** A custom message the IM service itself sends the user (a server push) reaches that user's listeners. */
    private void pushed(String user, String desc, byte[] data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setDesc(desc);
        elem.setData(data);
        final TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        msg.sent("administrator", new TIMConversation(TIMConversationType.System, "administrator"));
        List<Object[]> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (final Object[] entry : copy) {
            if (user.equals(((String) entry[1]).isEmpty() ? loginUser : entry[1])) {
                MAIN.post(() -> ((TIMMessageListener) entry[0]).onNewMessages(new ArrayList<>(Collections.singletonList(msg))));
            }
        }
    }

    /** The IM user logged in now, "" when none. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Logs in with the user id and its signature; both must be given. */
    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(callBack, 6013, "identifier or userSig is empty");
            return;
        }
        loginUser = identifier;
        post(callBack, 0, null);
    }

    public void logout(TIMCallBack callBack) {
        if (loginUser.isEmpty()) {
            post(callBack, 6014, "not logged in");
            return;
        }
        loginUser = "";
        post(callBack, 0, null);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        listeners.add(new Object[]{listener, loginUser});
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i)[0] == listener) {
                listeners.remove(i);
            }
        }
    }

    /** Sends msg as the logged-in user and hands it to the receivers' listeners. */
    void send(TIMConversation conversation, TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        String self = loginUser;
        if (self.isEmpty()) {
            postValue(callBack, 6014, "not logged in", null);
            return;
        }
        if (msg == null || msg.getElementCount() == 0) {
            postValue(callBack, 6004, "empty message", null);
            return;
        }
        String peer = conversation.getPeer();
        boolean stored = true;
        if (conversation.getType() == TIMConversationType.Group) {
            ImCloud.Group group = ImCloud.get().group(peer);
            if (group == null) {
                postValue(callBack, 10010, "group not found", null);
                return;
            }
            ImCloud.Member member;
            synchronized (ImCloud.get()) {
                member = group.members.get(self);
            }
            if (member == null) {
                postValue(callBack, 10007, "not a group member", null);
                return;
            }
            if (member.silenceUntil > ImCloud.now()
                    || (group.silenceAll && member.role == ImCloud.ROLE_MEMBER)) {
                postValue(callBack, 10017, "muted", null);
                return;
            }
            // a live room's (AVChatRoom) messages are not kept: it has no conversation here
            stored = !"AVChatRoom".equals(group.type);
            for (TIMElem elem : msg.elems) {
                if (elem instanceof TIMCustomElem) {
                    ImCloud.get().sent(group, self, ((TIMCustomElem) elem).getDesc(), ((TIMCustomElem) elem).getData());
                }
            }
        }
        msg.sent(self, conversation);
        if (stored) {
            keep(self, conversation, msg);
        }
        TIMConversation theirs = conversation.getType() == TIMConversationType.C2C
                ? new TIMConversation(TIMConversationType.C2C, self) : conversation;
        // every receiver gets its copy, kept for it (as the service keeps it for a later login)
        List<String> receivers = new ArrayList<>();
        if (conversation.getType() == TIMConversationType.Group) {
            synchronized (ImCloud.get()) {
                receivers.addAll(ImCloud.get().group(peer).members.keySet());
            }
        } else {
            receivers.add(peer);
        }
        final Map<String, TIMMessage> copies = new HashMap<>();
        for (String receiver : receivers) {
            if (!receiver.equals(self)) {
                TIMMessage copy = msg.copyFor(theirs);
                copies.put(receiver, copy);
                if (stored) {
                    keep(receiver, theirs, copy);
                }
            }
        }
        List<Object[]> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (final Object[] entry : copy) {
            String owner = (String) entry[1];
            final TIMMessage received = copies.get(owner.isEmpty() ? loginUser : owner);
            if (received == null) {
                continue;
            }
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    ((TIMMessageListener) entry[0]).onNewMessages(
                            new ArrayList<>(Collections.singletonList(received)));
                }
            });
        }
        postValue(callBack, 0, null, msg);
    }

    private synchronized void keep(String user, TIMConversation conversation, TIMMessage msg) {
        String key = user + "|" + conversation.getType() + "|" + conversation.getPeer();
        List<TIMMessage> list = local.remove(key);
        if (list == null) {
            list = new ArrayList<>();
        }
        local.put(key, list);
        if (!list.contains(msg)) {
            list.add(msg);
        }
    }

    /** The messages of the conversation kept on this device for the logged-in user, oldest first. */
    synchronized List<TIMMessage> localMessages(TIMConversation conversation) {
        String key = loginUser + "|" + conversation.getType() + "|" + conversation.getPeer();
        List<TIMMessage> list = local.get(key);
        if (list == null) {
            list = new ArrayList<>();
            local.put(key, list);
        }
        return list;
    }

    /** For TIMManagerExt: the logged-in user's conversations kept here, the latest message's first. */
    public synchronized List<TIMConversation> conversations() {
        List<TIMConversation> list = new ArrayList<>();
        for (String key : local.keySet()) {
            String[] parts = key.split("\\|", 3);
            if (parts[0].equals(loginUser)) {
                list.add(0, new TIMConversation(TIMConversationType.valueOf(parts[1]), parts[2]));
            }
        }
        return list;
    }

    /** For the kit's session part: removes the user's conversation and the messages kept for it. */
    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return local.remove(loginUser + "|" + type + "|" + peer) != null;
    }

    /** Delivers success (code 0) or the error on the main thread. */
    static void post(final TIMCallBack callBack, final int code, final String desc) {
        if (callBack == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(code, desc);
                }
            }
        });
    }

    /** Delivers the value (code 0) or the error on the main thread. */
    static <T> void postValue(final TIMValueCallBack<T> callBack, final int code, final String desc, final T value) {
        if (callBack == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callBack.onSuccess(value);
                } else {
                    callBack.onError(code, desc);
                }
            }
        });
    }

    private TIMUserStatusListener userStatusListener;

    public void setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
    }

    /**
     * What the IM service does when user logs in on another device: if that user is logged in
     * here, this device's login ends and the status listener hears onForceOffline.
     */
    public void loginElsewhere(String user) {
        if (loginUser.isEmpty() || !loginUser.equals(user)) {
            return;
        }
        loginUser = "";
        final TIMUserStatusListener listener = userStatusListener;
        if (listener != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onForceOffline();
                }
            });
        }
    }
}
