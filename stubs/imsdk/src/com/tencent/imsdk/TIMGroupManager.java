/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: group calls of
 * the logged-in user, done on the IM service stand-in (stub.im.ImCloud) with the SDK's error
 * codes as the app reads them (10003 already a member, 10007 not allowed, 10010 no such group);
 * callbacks on the main thread.
 */
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;
import com.tencent.imsdk.ext.group.TIMGroupMemberRoleFilter;
import com.tencent.imsdk.ext.group.TIMGroupMemberSucc;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.ArrayList;
import java.util.List;

import stub.im.ImCloud;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /** What a new group is: type ("Public", "Private", "ChatRoom", "AVChatRoom"), name, id... */
    public static class CreateGroupParam {
        String type;
        String name;
        String groupId;

        public CreateGroupParam(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public CreateGroupParam setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }
    }

    /** The group fields to change; those not set stay. */
    public static class ModifyGroupInfoParam {
        final String groupId;
        String groupName;
        String faceUrl;
        TIMGroupAddOpt addOption;
        Boolean silenceAll;

        public ModifyGroupInfoParam(String groupId) {
            this.groupId = groupId;
        }

        public ModifyGroupInfoParam setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public ModifyGroupInfoParam setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
            return this;
        }

        public ModifyGroupInfoParam setAddOption(TIMGroupAddOpt addOption) {
            this.addOption = addOption;
            return this;
        }

        public ModifyGroupInfoParam setSilenceAll(boolean silenceAll) {
            this.silenceAll = silenceAll;
            return this;
        }
    }

    /** The member fields to change: role or mute (seconds, 0 lifts it). */
    public static class ModifyMemberInfoParam {
        final String groupId;
        final String identifier;
        Integer roleType;
        Long silence;

        public ModifyMemberInfoParam(String groupId, String identifier) {
            this.groupId = groupId;
            this.identifier = identifier;
        }

        public ModifyMemberInfoParam setRoleType(int roleType) {
            this.roleType = roleType;
            return this;
        }

        public ModifyMemberInfoParam setSilence(long seconds) {
            this.silence = seconds;
            return this;
        }
    }

    /** The members to remove from a group. */
    public static class DeleteMemberParam {
        final String groupId;
        final List<String> members;

        public DeleteMemberParam(String groupId, List<String> members) {
            this.groupId = groupId;
            this.members = members;
        }
    }

    private static String self() {
        return TIMManager.getInstance().getLoginUser();
    }

    /** 0 when the logged-in user may act on the group, else the error code. */
    private static int check(String groupId) {
        if (self().isEmpty()) {
            return 6014;
        }
        return ImCloud.get().group(groupId) == null ? 10010 : 0;
    }

    private static String desc(int code) {
        switch (code) {
            case 6014:
                return "not logged in";
            case 10003:
                return "already a group member";
            case 10007:
                return "no permission";
            case 10009:
                return "the owner cannot quit";
            case 10010:
                return "group not found";
            case 10025:
                return "group id already used";
            default:
                return "error " + code;
        }
    }

    /** Creates the group with the logged-in user as owner; answers its id. */
    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> callBack) {
        if (self().isEmpty()) {
            TIMManager.postValue(callBack, 6014, desc(6014), null);
            return;
        }
        ImCloud.Group group;
        synchronized (ImCloud.get()) {
            if (param.groupId != null && ImCloud.get().group(param.groupId) != null) {
                TIMManager.postValue(callBack, 10025, desc(10025), null);
                return;
            }
            group = ImCloud.get().createGroup(param.groupId, param.type, param.name, self());
        }
        TIMManager.postValue(callBack, 0, null, group.id);
    }

    /** Dissolves the group; only its owner may. */
    public void deleteGroup(String groupId, TIMCallBack callBack) {
        int code = check(groupId);
        if (code == 0 && ImCloud.get().role(groupId, self()) != ImCloud.ROLE_OWNER) {
            code = 10007;
        }
        if (code == 0) {
            ImCloud.get().deleteGroup(groupId);
        }
        TIMManager.post(callBack, code, desc(code));
    }

    /**
     * Joins the group (anyone may join an AVChatRoom or a group open to all) or, where the group
     * asks for approval, leaves a request for its managers.
     */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        int code = check(groupId);
        if (code == 0) {
            ImCloud.Group group = ImCloud.get().group(groupId);
            if (ImCloud.get().isMember(groupId, self())) {
                code = 10003;
            } else if ("AVChatRoom".equals(group.type) || group.addOption == ImCloud.ADD_ANY) {
                ImCloud.get().addMember(groupId, self(), ImCloud.ROLE_MEMBER);
            } else if (group.addOption == ImCloud.ADD_AUTH) {
                ImCloud.get().request(self(), null, groupId, reason);
            } else {
                code = 10007;
            }
        }
        TIMManager.post(callBack, code, desc(code));
    }

    /** Leaves the group; its owner can't (but may dissolve it), except from an AVChatRoom. */
    public void quitGroup(String groupId, TIMCallBack callBack) {
        int code = check(groupId);
        if (code == 0) {
            int role = ImCloud.get().role(groupId, self());
            if (role == 0) {
                code = 10007;
            } else if (role == ImCloud.ROLE_OWNER
                    && !"AVChatRoom".equals(ImCloud.get().group(groupId).type)) {
                code = 10009;
            } else {
                ImCloud.get().removeMember(groupId, self());
            }
        }
        TIMManager.post(callBack, code, desc(code));
    }

    /** All members, in the order they joined. */
    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        int code = check(groupId);
        TIMManager.postValue(callBack, code, desc(code), code == 0 ? members(groupId, null) : null);
    }

    /**
     * One page of members from nextSeq (0 = the first); the page size is the count the caller
     * passes as flags. The answer's next sequence is 0 on the last page.
     */
    public void getGroupMembersByFilter(String groupId, long flags, TIMGroupMemberRoleFilter filter,
                                        List<String> custom, long nextSeq,
                                        TIMValueCallBack<TIMGroupMemberSucc> callBack) {
        int code = check(groupId);
        if (code != 0) {
            TIMManager.postValue(callBack, code, desc(code), null);
            return;
        }
        List<TIMGroupMemberInfo> all = new ArrayList<>();
        for (TIMGroupMemberInfo info : members(groupId, null)) {
            if (filter == null || filter.accepts(info.getRole())) {
                all.add(info);
            }
        }
        int from = (int) Math.min(nextSeq, all.size());
        int to = (int) Math.min(all.size(), from + Math.max(1, flags));
        TIMManager.postValue(callBack, 0, null, new TIMGroupMemberSucc(to < all.size() ? to : 0,
                new ArrayList<>(all.subList(from, to))));
    }

    /** The named members (those not in the group are left out). */
    public void getGroupMembersInfo(String groupId, List<String> identifiers,
                                    TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        int code = check(groupId);
        TIMManager.postValue(callBack, code, desc(code), code == 0 ? members(groupId, identifiers) : null);
    }

    private static List<TIMGroupMemberInfo> members(String groupId, List<String> only) {
        List<TIMGroupMemberInfo> list = new ArrayList<>();
        synchronized (ImCloud.get()) {
            ImCloud.Group group = ImCloud.get().group(groupId);
            if (group == null) {
                return list;
            }
            if (only == null) {
                for (ImCloud.Member member : group.members.values()) {
                    list.add(TIMGroupMemberInfo.of(member));
                }
            } else {
                for (String user : only) {
                    ImCloud.Member member = group.members.get(user);
                    if (member != null) {
                        list.add(TIMGroupMemberInfo.of(member));
                    }
                }
            }
        }
        return list;
    }

    /** The groups' details, one result per id found, in the order asked. */
    public void getGroupInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> callBack) {
        if (self().isEmpty()) {
            TIMManager.postValue(callBack, 6014, desc(6014), null);
            return;
        }
        List<TIMGroupDetailInfoResult> list = new ArrayList<>();
        synchronized (ImCloud.get()) {
            for (String id : groupIds) {
                ImCloud.Group group = ImCloud.get().group(id);
                if (group != null) {
                    list.add(new TIMGroupDetailInfoResult(group));
                }
            }
        }
        TIMManager.postValue(callBack, 0, null, list);
    }

    /** The groups the logged-in user is in. */
    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> callBack) {
        List<TIMGroupBaseInfo> list = new ArrayList<>();
        synchronized (ImCloud.get()) {
            for (ImCloud.Group group : ImCloud.get().groupsOf(self())) {
                list.add(new TIMGroupBaseInfo(group));
            }
        }
        TIMManager.postValue(callBack, self().isEmpty() ? 6014 : 0, desc(6014), list);
    }

    /** The logged-in user's role in the group (error 10007 when not a member). */
    public void getSelfInfo(String groupId, TIMValueCallBack<TIMGroupSelfInfo> callBack) {
        int code = check(groupId);
        int role = code == 0 ? ImCloud.get().role(groupId, self()) : 0;
        if (code == 0 && role == 0) {
            code = 10007;
        }
        TIMManager.postValue(callBack, code, desc(code), code == 0 ? new TIMGroupSelfInfo(role) : null);
    }

    /** Changes the group's fields; owner and admins may. */
    public void modifyGroupInfo(ModifyGroupInfoParam param, TIMCallBack callBack) {
        int code = check(param.groupId);
        if (code == 0 && ImCloud.get().role(param.groupId, self()) < ImCloud.ROLE_ADMIN) {
            code = 10007;
        }
        if (code == 0) {
            synchronized (ImCloud.get()) {
                ImCloud.Group group = ImCloud.get().group(param.groupId);
                if (param.groupName != null) {
                    group.name = param.groupName;
                }
                if (param.faceUrl != null) {
                    group.faceUrl = param.faceUrl;
                }
                if (param.addOption != null) {
                    group.addOption = (int) param.addOption.getValue();
                }
                if (param.silenceAll != null) {
                    group.silenceAll = param.silenceAll;
                }
            }
        }
        TIMManager.post(callBack, code, desc(code));
    }

    /**
     * Changes a member: the owner sets roles (admin or member); a manager mutes a member of a
     * lower role.
     */
    public void modifyMemberInfo(ModifyMemberInfoParam param, TIMCallBack callBack) {
        int code = check(param.groupId);
        if (code == 0) {
            synchronized (ImCloud.get()) {
                ImCloud.Group group = ImCloud.get().group(param.groupId);
                ImCloud.Member me = group.members.get(self());
                ImCloud.Member target = group.members.get(param.identifier);
                if (me == null || target == null || target.role >= me.role || me.role < ImCloud.ROLE_ADMIN
                        || (param.roleType != null && (me.role != ImCloud.ROLE_OWNER
                        || param.roleType >= ImCloud.ROLE_OWNER))) {
                    code = 10007;
                } else {
                    if (param.roleType != null) {
                        target.role = param.roleType;
                    }
                    if (param.silence != null) {
                        target.silenceUntil = param.silence <= 0 ? 0
                                : ImCloud.now() + Math.min(param.silence, Integer.MAX_VALUE);
                    }
                }
            }
        }
        TIMManager.post(callBack, code, desc(code));
    }

    /**
     * Adds users to the group; a member may invite. Each result: 1 added, 2 already a member.
     */
    public void inviteGroupMember(String groupId, List<String> members,
                                  TIMValueCallBack<List<TIMGroupMemberResult>> callBack) {
        int code = check(groupId);
        if (code == 0 && !ImCloud.get().isMember(groupId, self())) {
            code = 10007;
        }
        List<TIMGroupMemberResult> results = new ArrayList<>();
        if (code == 0) {
            for (String user : members) {
                boolean in = ImCloud.get().isMember(groupId, user);
                if (!in) {
                    ImCloud.get().addMember(groupId, user, ImCloud.ROLE_MEMBER);
                }
                results.add(new TIMGroupMemberResult(user, in ? 2 : 1));
            }
        }
        TIMManager.postValue(callBack, code, desc(code), code == 0 ? results : null);
    }

    /** Removes members of a lower role than the caller's. Each result: 1 removed, 0 not. */
    public void deleteGroupMember(DeleteMemberParam param, TIMValueCallBack<List<TIMGroupMemberResult>> callBack) {
        String groupId = param.groupId;
        int code = check(groupId);
        int myRole = code == 0 ? ImCloud.get().role(groupId, self()) : 0;
        if (code == 0 && myRole < ImCloud.ROLE_ADMIN) {
            code = 10007;
        }
        List<TIMGroupMemberResult> results = new ArrayList<>();
        if (code == 0) {
            for (String user : param.members) {
                int role = ImCloud.get().role(groupId, user);
                boolean removed = role != 0 && role < myRole && ImCloud.get().removeMember(groupId, user);
                results.add(new TIMGroupMemberResult(user, removed ? 1 : 0));
            }
        }
        TIMManager.postValue(callBack, code, desc(code), code == 0 ? results : null);
    }
}
