/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: a user's IM
 * profile (id, nickname, face).
 */
package com.tencent.imsdk;

import java.util.Map;

public class TIMUserProfile {
    private final String identifier;
    private final String nickName;
    private final String faceUrl;

    TIMUserProfile(String identifier, Map<String, Object> fields) {
        this.identifier = identifier;
        Object nick = fields.get("Tag_Profile_IM_Nick");
        Object face = fields.get("Tag_Profile_IM_Image");
        this.nickName = nick == null ? "" : String.valueOf(nick);
        this.faceUrl = face == null ? "" : String.valueOf(face);
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
