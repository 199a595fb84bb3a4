/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: profiles,
 * friends and friend requests of IM users, kept by the IM service stand-in (stub.im.ImCloud).
 * Changing one's own profile needs an IM login. A friend request waits for the other user
 * (30539) until that user asks back, which makes both friends (0). Callbacks on the main thread.
 */
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.imsdk.friendship.TIMFriendPendencyItem;
import com.tencent.imsdk.friendship.TIMFriendPendencyRequest;
import com.tencent.imsdk.friendship.TIMFriendPendencyResponse;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.im.ImCloud;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    private static String self() {
        return TIMManager.getInstance().getLoginUser();
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        if (self().isEmpty()) {
            TIMManager.post(callBack, 6014, "not logged in");
            return;
        }
        ImCloud.get().setProfile(self(), profile);
        TIMManager.post(callBack, 0, null);
    }

    /** The stored profile fields of a user (Tag_Profile_IM_Nick...), empty when none. */
    public Map<String, Object> getProfile(String identifier) {
        return ImCloud.get().profile(identifier);
    }

    /** The users' profiles, in the order asked. */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate,
                                TIMValueCallBack<List<TIMUserProfile>> callBack) {
        List<TIMUserProfile> list = new ArrayList<>();
        for (String id : identifiers) {
            list.add(new TIMUserProfile(id, ImCloud.get().profile(id)));
        }
        TIMManager.postValue(callBack, self().isEmpty() ? 6014 : 0, "not logged in", list);
    }

    public void checkFriends(TIMFriendCheckInfo info, TIMValueCallBack<List<TIMCheckFriendResult>> callBack) {
        List<TIMCheckFriendResult> list = new ArrayList<>();
        for (String id : info.getUsers()) {
            list.add(new TIMCheckFriendResult(id, ImCloud.get().areFriends(self(), id)));
        }
        TIMManager.postValue(callBack, self().isEmpty() ? 6014 : 0, "not logged in", list);
    }

    /**
     * Asks the user to be a friend: 30001 already friends, 0 friends now (the user had asked
     * first), 30539 waiting for the user.
     */
    public void addFriend(TIMFriendRequest request, TIMValueCallBack<TIMFriendResult> callBack) {
        String me = self();
        String to = request.getIdentifier();
        if (me.isEmpty()) {
            TIMManager.postValue(callBack, 6014, "not logged in", null);
            return;
        }
        if (to == null || to.equals(me) || !ImCloud.get().hasProfile(to)) {
            TIMManager.postValue(callBack, 30002, "no such user", null);
            return;
        }
        int code;
        synchronized (ImCloud.get()) {
            if (ImCloud.get().areFriends(me, to)) {
                code = 30001;
            } else if (asked(to, me)) {
                ImCloud.get().makeFriends(me, to);
                code = 0;
            } else {
                if (!asked(me, to)) {
                    ImCloud.get().request(me, to, null, request.getAddWording());
                }
                code = 30539;
            }
        }
        TIMManager.postValue(callBack, 0, null, new TIMFriendResult(to, code));
    }

    private static boolean asked(String from, String to) {
        for (ImCloud.Request r : ImCloud.get().requestsFor(to, true)) {
            if (from.equals(r.from) && !r.handled) {
                return true;
            }
        }
        return false;
    }

    public void getFriendList(TIMValueCallBack<List<TIMFriend>> callBack) {
        List<TIMFriend> list = new ArrayList<>();
        for (String id : ImCloud.get().friendsOf(self())) {
            list.add(new TIMFriend(new TIMUserProfile(id, ImCloud.get().profile(id))));
        }
        TIMManager.postValue(callBack, self().isEmpty() ? 6014 : 0, "not logged in", list);
    }

    public void deleteFriends(List<String> identifiers, int delFlag, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        List<TIMFriendResult> list = new ArrayList<>();
        for (String id : identifiers) {
            boolean was = ImCloud.get().areFriends(self(), id);
            ImCloud.get().unfriend(self(), id);
            list.add(new TIMFriendResult(id, was ? 0 : 31704));
        }
        TIMManager.postValue(callBack, self().isEmpty() ? 6014 : 0, "not logged in", list);
    }

    /** The friend requests waiting for the logged-in user (type 1: the ones sent to it). */
    public void getPendencyList(TIMFriendPendencyRequest request, TIMValueCallBack<TIMFriendPendencyResponse> callBack) {
        List<TIMFriendPendencyItem> items = new ArrayList<>();
        for (ImCloud.Request r : ImCloud.get().requestsFor(self(), true)) {
            if (!r.handled && r.addTime >= request.getTimestamp() && items.size() < request.getNumPerPage()) {
                items.add(new TIMFriendPendencyItem(r.from, r.wording, r.addTime));
            }
        }
        TIMManager.postValue(callBack, self().isEmpty() ? 6014 : 0, "not logged in",
                new TIMFriendPendencyResponse(items));
    }
}
