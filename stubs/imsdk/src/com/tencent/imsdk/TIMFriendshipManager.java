/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: the profiles of
 * IM users, kept in memory. Changing one's own profile needs an IM login.
 */
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Map<String, Map<String, Object>> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self.isEmpty()) {
            TIMManager.post(callBack, 6014, "not logged in");
            return;
        }
        Map<String, Object> own = profiles.get(self);
        if (own == null) {
            own = new HashMap<>();
            profiles.put(self, own);
        }
        own.putAll(profile);
        TIMManager.post(callBack, 0, null);
    }

    /** The stored profile fields of a user (Tag_Profile_IM_Nick...), empty when none. */
    public Map<String, Object> getProfile(String identifier) {
        Map<String, Object> own = profiles.get(identifier);
        return own == null ? new HashMap<String, Object>() : new HashMap<>(own);
    }
}
