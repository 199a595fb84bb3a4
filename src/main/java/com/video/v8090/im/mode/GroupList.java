/*
 * Wraps a group-list reply: a status, a message and a list of group beans. ListBean is used both
 * for server replies and for beans built by hand from IM data, which is why it has setters.
 * Hand-built beans fill only the id, name, photo and in-group flag.
 */
package com.video.v8090.im.mode;

import java.util.List;

/**
 * 群列表 (recomGroupList / searchGroup 的返回): isInGroup 0 未加入, 1 已加入, 2 可加入。
 */
public class GroupList {
    private String status;
    private String msg;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String groupId;
        private String name;
        private String photo;
        /**
         * Stays null on beans built from IM data, and ChatGroupAdapter then leaves the number and
         * member count out of the row.
         */
        private String groupNo;
        private String content;
        private int memberNum;
        /**
         * ChatGroupAdapter treats only 1 as joined; 0 and 2 both show the join label.
         */
        private int isInGroup;
        /**
         * Only 1 makes ChatGroupAdapter append chargePeas with its unit.
         */
        private int isCharge;
        private int chargePeas;
        private int groupMod;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getGroupNo() {
            return groupNo;
        }

        public void setGroupNo(String groupNo) {
            this.groupNo = groupNo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getMemberNum() {
            return memberNum;
        }

        public void setMemberNum(int memberNum) {
            this.memberNum = memberNum;
        }

        public int getIsInGroup() {
            return isInGroup;
        }

        public void setIsInGroup(int isInGroup) {
            this.isInGroup = isInGroup;
        }

        public int getIsCharge() {
            return isCharge;
        }

        public void setIsCharge(int isCharge) {
            this.isCharge = isCharge;
        }

        public int getChargePeas() {
            return chargePeas;
        }

        public void setChargePeas(int chargePeas) {
            this.chargePeas = chargePeas;
        }

        public int getGroupMod() {
            return groupMod;
        }

        public void setGroupMod(int groupMod) {
            this.groupMod = groupMod;
        }
    }
}
