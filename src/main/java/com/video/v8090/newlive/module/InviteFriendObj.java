/*
 * Reply of getPkAnchors: a status and a list of anchors. PKBattleDialog lists every entry by
 * nickname, while a random match takes only the first one. All fields, including sex and userNo,
 * are strings and expose getters only.
 */
package com.video.v8090.newlive.module;

import java.util.List;

/**
 * 可以邀请 PK 的正在直播的主播。
 */
public class InviteFriendObj {
    private String status;
    private List<FriendListObj> obj;

    public String getStatus() {
        return status;
    }

    public List<FriendListObj> getObj() {
        return obj;
    }

    public static class FriendListObj {
        private String sex;
        private String userNo;
        private String photo;
        private String nickname;
        private String userAnchorId;

        public String getSex() {
            return sex;
        }

        public String getUserNo() {
            return userNo;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserAnchorId() {
            return userAnchorId;
        }
    }
}
