package com.video.v8090.live.mode;

import java.util.List;

/**
 * 直播间观众列表 (liveUserList)。
 */
public class Livelist {
    private String status;
    private ObjBeans obj;

    public String getStatus() {
        return status;
    }

    public ObjBeans getObj() {
        return obj;
    }

    public static class ObjBeans {
        private String count;
        private List<ObjBean> list;

        public String getCount() {
            return count;
        }

        public List<ObjBean> getList() {
            return list;
        }

        public static class ObjBean {
            private String id;
            private String nickname;
            public String photo;
            public String giftNum;
            public String userNo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
