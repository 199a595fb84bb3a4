/*
 * Carries the group-detail reply: a status and a message, plus a group object with its members,
 * flags, price, size mode, name, number, photo, type, label and description. It has getters only,
 * so the fields are filled by whatever deserializes the reply.
 */
package com.video.v8090.im.mode;

import java.util.List;

/**
 * 群详情 (getGroupInfo 的返回)。groupMod 0/1/2 = 500/5000/10000 人。
 */
public class GroupDetail {
    private String status;
    private String msg;
    private GroupVoBean groupVo;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public GroupVoBean getGroupVo() {
        return groupVo;
    }

    public static class GroupVoBean {
        /**
         * Each entry holds one member's user id, nickname and photo.
         */
        private List<GroupMemberVosBean> groupMemberVos;
        /**
         * A count sent alongside the member list; it is held separately and not derived from the
         * list's size.
         */
        private int groupMemberVosSize;
        private int isClan;
        private int isCharge;
        private int chargePeas;
        private int groupMod;
        private String name;
        private String groupNo;
        private String photo;
        private String type;
        private String typeName;
        private String label;
        private String labelName;
        private String content;

        public List<GroupMemberVosBean> getGroupMemberVos() {
            return groupMemberVos;
        }

        public int getGroupMemberVosSize() {
            return groupMemberVosSize;
        }

        public int getIsClan() {
            return isClan;
        }

        public int getIsCharge() {
            return isCharge;
        }

        public int getChargePeas() {
            return chargePeas;
        }

        public int getGroupMod() {
            return groupMod;
        }

        public String getName() {
            return name;
        }

        public String getGroupNo() {
            return groupNo;
        }

        public String getPhoto() {
            return photo;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getLabel() {
            return label;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getContent() {
            return content;
        }
    }
}
