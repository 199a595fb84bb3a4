package com.video.v8090.live.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间列表 (搜索直播间的结果); ObjBean 是一个直播间, 进入直播间时作为 "infor" 传递。
 */
public class LiveRoom {
    private String status;
    private String msg;
    private List<ObjBean> obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean implements Serializable {
        private String liveId;   //直播记录流水号
        private String roomNo;   //房间号
        private String userId;   //主播ID
        private String nickName; //主播昵称
        private String photo;    //主播头像
        private String flv;      //拉流地址

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getFlv() {
            return flv;
        }

        public void setFlv(String flv) {
            this.flv = flv;
        }
    }
}
