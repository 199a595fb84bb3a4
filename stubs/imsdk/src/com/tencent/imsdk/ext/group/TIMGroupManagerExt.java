/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: the extended
 * group calls; they do the same work as TIMGroupManager, and list the join requests waiting for
 * the logged-in user's groups.
 */
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

import stub.im.ImCloud;

public class TIMGroupManagerExt {
    private static final TIMGroupManagerExt INSTANCE = new TIMGroupManagerExt();

    public static TIMGroupManagerExt getInstance() {
        return INSTANCE;
    }

    public static class ModifyGroupInfoParam extends TIMGroupManager.ModifyGroupInfoParam {
        public ModifyGroupInfoParam(String groupId) {
            super(groupId);
        }
    }

    public static class ModifyMemberInfoParam extends TIMGroupManager.ModifyMemberInfoParam {
        public ModifyMemberInfoParam(String groupId, String identifier) {
            super(groupId, identifier);
        }
    }

    public static class DeleteMemberParam extends TIMGroupManager.DeleteMemberParam {
        public DeleteMemberParam(String groupId, List<String> members) {
            super(groupId, members);
        }
    }

    public void modifyGroupInfo(ModifyGroupInfoParam param, TIMCallBack callBack) {
        TIMGroupManager.getInstance().modifyGroupInfo(param, callBack);
    }

    public void modifyMemberInfo(ModifyMemberInfoParam param, TIMCallBack callBack) {
        TIMGroupManager.getInstance().modifyMemberInfo(param, callBack);
    }

    public void deleteGroupMember(DeleteMemberParam param, TIMValueCallBack<List<TIMGroupMemberResult>> callBack) {
        TIMGroupManager.getInstance().deleteGroupMember(param, callBack);
    }

    public void inviteGroupMember(String groupId, List<String> members,
                                  TIMValueCallBack<List<TIMGroupMemberResult>> callBack) {
        TIMGroupManager.getInstance().inviteGroupMember(groupId, members, callBack);
    }

    public void getSelfInfo(String groupId, TIMValueCallBack<TIMGroupSelfInfo> callBack) {
        TIMGroupManager.getInstance().getSelfInfo(groupId, callBack);
    }

    public void getGroupInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> callBack) {
        TIMGroupManager.getInstance().getGroupInfo(groupIds, callBack);
    }

    /** The join requests for the groups the logged-in user manages, oldest first, one page. */
    public void getGroupPendencyList(TIMGroupPendencyGetParam param,
                                     final TIMValueCallBack<TIMGroupPendencyListGetSucc> callBack) {
        // The stub builds this page at call time from the in-process ImCloud state, not from the
        // IM service the SDK would query. It then posts only the result to the main thread, with
        // error 6014 when no user is logged in.
        final String self = TIMManager.getInstance().getLoginUser();
        final List<TIMGroupPendencyItem> items = new ArrayList<>();
        if (!self.isEmpty()) {
            for (ImCloud.Request request : ImCloud.get().requestsFor(self, false)) {
                if (request.addTime >= param.timestamp && items.size() < param.numPerPage) {
                    items.add(new TIMGroupPendencyItem(request));
                }
            }
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (self.isEmpty()) {
                    callBack.onError(6014, "not logged in");
                } else {
                    callBack.onSuccess(new TIMGroupPendencyListGetSucc(items));
                }
            }
        });
    }
}
