/*
 * Shows the members of one IM group, whose id comes in as the "groupId" extra, in a paged list
 * with pull-to-refresh, load-more, a letter side bar and a name search, and offers per-member
 * actions that depend on the viewer's role. Startup fires three independent SDK calls. Group info
 * sets the mute-all flag, the full member list fills the search source, and the viewer's own info
 * sets the role and only then builds the adapter and loads the first page. Each page passes
 * through two async steps, member entries and then user profiles, before rows are appended to the
 * list the adapter shows. In pick mode (flag 2) a tap returns the member's id to the caller
 * instead of opening a profile.
 */
package com.video.v8090.im.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;
import com.tencent.imsdk.ext.group.TIMGroupMemberRoleFilter;
import com.tencent.imsdk.ext.group.TIMGroupMemberSucc;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.imsdk.log.QLog;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.im.adapter.GroupMemberAdapter;
import com.video.v8090.im.http.ImServiceApi;
import com.video.v8090.im.mode.GroupMember;
import com.video.v8090.im.view.CommonTipsDialog;
import com.video.v8090.im.view.DropdownPop2;
import com.video.v8090.im.view.WaveSideBar;
import com.video.v8090.mine.activity.PersonalHomePageActivity;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.KeyboardUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupMemberActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, CommonTipsDialog.OnClickListener {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    /**
     * Mute-all toggle. Its selected state follows the group's silence-all flag once group info
     * loads or a toggle succeeds.
     */
    @BindView(R.id.iv_nospeak)
    ImageView iv_nospeak;
    /**
     * Row holding the mute-all toggle. getSelfInfo hides it for role 200 and shows it for 300 and
     * 400.
     */
    @BindView(R.id.rl_onspeak)
    RelativeLayout rl_onspeak;
    /**
     * Action popup for the member whose more button was last tapped. showpop replaces it on each
     * opening.
     */
    private DropdownPop2 dropDown;
    private String groupId;
    /**
     * The viewer's own role in the group, set in getSelfInfo before the adapter is built. It is
     * passed to both the adapter and the popup.
     */
    private int role;
    /**
     * The list given to the adapter's constructor. The paging and search code change it in place
     * and then call notifyDataSetChanged.
     */
    private List<GroupMember> memberList = new ArrayList<>();
    /**
     * Loaded pages kept aside so that clearing the search box can restore them without a reload.
     * The paging calls clear it and append to it together with memberList.
     */
    private List<GroupMember> memberListCopy = new ArrayList<>();
    /**
     * Every member of the group, loaded once at startup and used only as the search source. While
     * it is empty, a search shows a waiting toast instead of results.
     */
    private List<GroupMember> memberListAll = new ArrayList<>();
    private GroupMemberAdapter adapter;
    private boolean mIsRefreshing = false;
    /**
     * Holds the group's silence-all flag from getGroupInfo, so true means everyone is muted. It is
     * also handed to the popup.
     */
    private boolean canSpeak = false;
    /**
     * Trimmed search text, updated on every edit. The search key reads it to decide whether there
     * is anything to search.
     */
    private String keyword;
    /**
     * Intent extra. The value 2 turns member taps into a pick that is returned to the caller.
     */
    private int flag;
    private long nextSeq = 0;
    private long nextSeq2 = 0;
    /**
     * Despite its name, this is a load counter. It starts at 1, grows by one on each load-more and
     * goes back to 1 on refresh.
     */
    private int pageSize = 1;
    /**
     * Written by updateRole and updateRoleSelf from the member's current role. For a role other
     * than 200 or 300 it keeps whatever an earlier call left.
     */
    private int type;//修改身份类型
    /**
     * Id of the member last tapped. It is kept until the confirm dialog returns it in onSureClick.
     */
    private String userId;
    /**
     * Paging cursor that stores the next sequence from the last page reply and is passed to
     * getGroupMember on load-more. It is 0 after the last page.
     */
    private long Seq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member;
    }

    @Override
    protected void initView() {
        iv_nospeak.setSelected(canSpeak);
        ButterKnife.bind(this);
        iv_left.setVisibility(View.VISIBLE);
        tv_center.setText(APP.getContext().getString(R.string.str_gma_chat_member));
        // The group id must be read before getGroupInfo, getSelfInfo and getGroupMemberAll below,
        // because all three use it.
        groupId = getIntent().getStringExtra("groupId");
        flag = getIntent().getIntExtra("flag", 0);
        //加载回调
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // These three calls run in parallel, and their replies may arrive in any order. The
        // adapter exists only after getSelfInfo's reply, so code that touches it relies on that
        // reply having come in.
        getGroupInfo();
        getSelfInfo();
        // 搜索在全部成员里找
        getGroupMemberAll();
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box acts here. Non-empty text waits for the search key.
                keyword = et_search.getText().toString().trim();
                if (keyword.equals("")) {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                    // Restores the pages saved before searching. If no page has loaded yet, it
                    // fetches the first one instead.
                    if (memberListCopy.size() == 0) {
                        getGroupMember(0);
                    } else {
                        memberList.clear();
                        memberList.addAll(memberListCopy);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search filters the full member list, not the loaded pages, by a case-sensitive
                // substring of the name. For example, "an" matches "Dan" but not "AN". Refresh and
                // load-more stay off until the box is cleared, so paging cannot mix new pages into
                // the results.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(keyword)) {
                        if (memberListAll.size() == 0) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_data_loading_moment));
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                            refreshLayout.setEnableRefresh(false);
                            memberList.clear();
                            memberList.addAll(memberListAll);
                            List<GroupMember> memberListSearch = new ArrayList<>();
                            keyword = et_search.getText().toString().trim();
                            for (int i = 0; i < memberList.size(); i++) {
                                if (memberList.get(i).getName().contains(keyword)) {
                                    memberListSearch.add(memberList.get(i));
                                }
                            }
                            memberList.clear();
                            memberList.addAll(memberListSearch);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        KeyboardUtils.hideSoftInput(et_search);
                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_search_content));
                    }
                }
                // Returning false leaves the event to the editor's default handling.
                return false;
            }
        });
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scrolls to the first row whose index letter equals the touched one. If no row
                // matches, the list does not move.
                for (int i = 0; i < memberList.size(); i++) {
                    if (memberList.get(i).getIndex().equals(index)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }

            }
        });
    }


    //查询群成员
    private void getGroupMemberAll() {
        // Fetches every member in one call and then looks up their profiles. memberListAll is only
        // ever appended to, so this runs once, from initView.
        TIMGroupManager.getInstance().getGroupMembers(groupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                List<String> list = new ArrayList<>();
                // User ids are collected in the SDK's member order so that getUsersProfileAll can
                // pair profiles with members by position.
                for (int i = 0; i < timGroupMemberInfos.size(); i++) {
                    list.add(timGroupMemberInfos.get(i).getUser());
                }
                Log.e("getGroupMemberAll", "----------" + new Gson().toJson(timGroupMemberInfos));
                getUsersProfileAll(list, timGroupMemberInfos);
            }
        });
    }


    //查询群成员
    private void getGroupMember(long Seq) {
        // The parameter Seq hides the field of the same name. Inside the callback, a bare Seq is
        // the cursor this request was sent with, and GroupMemberActivity.this.Seq is the field
        // that stores the reply's cursor.
        TIMGroupMemberRoleFilter roleFilter = TIMGroupMemberRoleFilter.All;
        List<String> uidList = null;
        // Members are fetched 8 at a time from the Seq cursor. The reply's next sequence goes into
        // Seq and is used by the next load-more; 0 there means no more pages.
        TIMGroupManager.getInstance().getGroupMembersByFilter(groupId, 8, roleFilter, uidList, Seq,
                new TIMValueCallBack<TIMGroupMemberSucc>() {
                    @Override
                    public void onError(int i, String s) {
                        // Both outcomes stop the spinners. On error the lists and the stored
                        // cursor stay as they were.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        ToastUtils.showShort(s);
                    }

                    @Override
                    public void onSuccess(TIMGroupMemberSucc timGroupMemberSucc) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        GroupMemberActivity.this.Seq = timGroupMemberSucc.getNextSeq();
                        if (GroupMemberActivity.this.Seq == 0 && refreshLayout != null) {
                            // This marks the list as having no more data, so further load-more
                            // gestures stop at the end.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List<TIMGroupMemberInfo> timUserProfiles = timGroupMemberSucc.getMemberInfoList();
                        List<String> list = new ArrayList<>();
                        // The first page (asked from Seq 0) replaces the list; every later page,
                        // the last one (next sequence 0) too, is appended.
                        if (Seq == 0) {
                            // Clearing happens in the reply rather than at request time, so the
                            // old rows stay on screen until the new first page arrives.
                            memberList.clear();
                            memberListCopy.clear();
                        }
                        for (int i = 0; i < timUserProfiles.size(); i++) {
                            list.add(timUserProfiles.get(i).getUser());
                        }
                        // Rows are added only after the profile lookup answers, so a page appears
                        // one round trip after its member entries.
                        getUsersProfile(list, timUserProfiles);
                    }
                });
    }

    private void showDialog() {
        // Used only in pick mode. The dialog reports back through onSureClick or onCancelClick
        // because the activity is set as its listener.
        CommonTipsDialog dialog = new CommonTipsDialog(this, 1.0f, Gravity.CENTER, APP.getContext().getString(R.string.str_gma_zr_group_manager_ok));
        dialog.show();
        dialog.mListener = this;
    }


    private void initRecyclerView() {
        // Runs from getSelfInfo once the viewer's role is known, since the adapter takes it. The
        // first page is requested only after the adapter exists, because the page's reply ends in
        // adapter.notifyDataSetChanged.
        adapter = new GroupMemberAdapter(this, memberList, role);
        recyclerView.setAdapter(adapter);
        getGroupMember(0);
        adapter.setOnItemClickListener(new GroupMemberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, GroupMember groupMemberModel) {
                userId = groupMemberModel.getUserId();
                // In pick mode a tap stores the id and asks for confirmation. Otherwise it opens
                // that user's home page.
                if (flag == 2) {
                    showDialog();
                } else {
                    Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                    intent.putExtra("user_id", groupMemberModel.getUserId());
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onCareClick(View view, GroupMember groupMemberModel) {
                // This button sends a friend request through addFriend.
                addFriend(groupMemberModel);
            }

            @Override
            public void onMoreClick(View view, GroupMember groupMemberModel) {
                showPopup(view, groupMemberModel);
            }
        });
    }

    /**
     * Turns one page of member entries into rows. Profile i supplies the name and avatar, and
     * member entry i supplies the role and id, so the pairing relies on the profiles arriving in
     * the order of the requested ids. Every row gets status 3. Each row goes into both memberList
     * and memberListCopy so that the search restore stays in step.
     */
    private void getUsersProfile(List<String> list, List<TIMGroupMemberInfo> timUserProfiles) {
        TIMFriendshipManager.getInstance().getUsersProfile(list, false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                // On failure this page is not shown, and the log line is the only trace.
                Log.e("tag", "getUsersProfile failed: " + code + " desc");
            }

            @Override
            public void onSuccess(List<TIMUserProfile> result) {
                for (int i = 0; i < result.size(); i++) {
                    GroupMember groupMemberModel = new GroupMember();
                    groupMemberModel.setName(result.get(i).getNickName());
                    groupMemberModel.setRole(timUserProfiles.get(i).getRole());
                    groupMemberModel.setStatus(3);
                    groupMemberModel.setUserId(timUserProfiles.get(i).getUser());
                    groupMemberModel.setHeadimg(result.get(i).getFaceUrl());
                    memberList.add(groupMemberModel);
                    memberListCopy.add(groupMemberModel);
                }
                Log.e("list2", "------" + new Gson().toJson(memberList));
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Uses the same pairing by position as getUsersProfile, but rows go only to memberListAll and
     * no notify is sent, since that list is not on screen until a search copies it.
     */
    private void getUsersProfileAll(List<String> list, List<TIMGroupMemberInfo> timUserProfiles) {
        TIMFriendshipManager.getInstance().getUsersProfile(list, false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("tag", "getUsersProfile failed: " + code + " desc");
            }

            @Override
            public void onSuccess(List<TIMUserProfile> result) {
                for (int i = 0; i < result.size(); i++) {
                    GroupMember groupMemberModel = new GroupMember();
                    groupMemberModel.setName(result.get(i).getNickName());
                    groupMemberModel.setRole(timUserProfiles.get(i).getRole());
                    groupMemberModel.setStatus(3);
                    groupMemberModel.setUserId(timUserProfiles.get(i).getUser());
                    groupMemberModel.setHeadimg(result.get(i).getFaceUrl());
                    memberListAll.add(groupMemberModel);
                }
                Log.e("list2", "------" + new Gson().toJson(memberListAll));
            }
        });
    }


    private void getSelfInfo() {
        TIMGroupManagerExt.getInstance().getSelfInfo(groupId, new TIMValueCallBack<TIMGroupSelfInfo>() {
            @Override
            public void onError(int i, String s) {
                // If this fails, the adapter is never created and no page loads.
                ToastUtils.showShort(s);
            }

            @Override
            public void onSuccess(TIMGroupSelfInfo timGroupSelfInfo) {
                // role must be set before initRecyclerView, because the adapter is built with it.
                role = timGroupSelfInfo.getRole();
                initRecyclerView();
                // Role 200 hides the mute-all row, and 300 and 400 show it. Any other value leaves
                // the layout's default visibility.
                switch (role) {
                    case 200:
                        rl_onspeak.setVisibility(View.GONE);
                        break;
                    case 300:
                        rl_onspeak.setVisibility(View.VISIBLE);
                        break;
                    case 400:
                        rl_onspeak.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    //获取群组详细信息
    private void getGroupInfo() {
        // Asks for the details of this one group only, and reads just the first result.
        List<String> groups = new ArrayList<String>();
        groups.add(groupId);
        TIMGroupManagerExt.getInstance().getGroupInfo(groups, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                QLog.e(TAG, "getGroupPublicInfo failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> result) {
                if (result.size() > 0) {
                    TIMGroupDetailInfo info = result.get(0);
                    // The silence-all flag is stored in canSpeak. The null check covers a reply
                    // that arrives when the view is not bound.
                    canSpeak = info.isSilenceAll();
                    if (iv_nospeak != null) {
                        iv_nospeak.setSelected(canSpeak);
                    }
                }
            }
        });
    }

    /**
     * Builds rows from three lists matched by index. Check result i sets the loop count, profile i
     * gives the name and avatar, and member entry i gives the role and id, so all three must line
     * up. Rows go into both lists, but only memberList is then sorted by role before the adapter
     * refreshes.
     */
    private void checkFriend(List<String> list, List<TIMGroupMemberInfo> timGroupMemberInfos, List<TIMUserProfile> result) {
        TIMFriendCheckInfo info = new TIMFriendCheckInfo();
        info.setUsers(list);
        TIMFriendshipManager.getInstance().checkFriends(info, new TIMValueCallBack<List<TIMCheckFriendResult>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess(List<TIMCheckFriendResult> checkResults) {
                for (int i = 0; i < checkResults.size(); i++) {
                    GroupMember groupMemberModel = new GroupMember();
                    groupMemberModel.setName(result.get(i).getNickName());
                    groupMemberModel.setRole(timGroupMemberInfos.get(i).getRole());
                    groupMemberModel.setStatus(3);
                    groupMemberModel.setUserId(timGroupMemberInfos.get(i).getUser());
                    groupMemberModel.setHeadimg(result.get(i).getFaceUrl());
                    memberList.add(groupMemberModel);
                    memberListCopy.add(groupMemberModel);
                }
                Collections.sort(memberList, comparator);
                adapter.notifyDataSetChanged();
            }
        });
    }

    //单次关注
    private void follow(String id) {
        // Sends the current user as follower and the given id as the followed user, as a JSON body
        // to the main base URL. Success only shows a toast.
        Map<String, Object> params = new HashMap<>();
        params.put("firstRelatePerson", AccountUtils.getUerId());
        params.put("relatedPerson", id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(params));
        Observable<StatusBean> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .insertFollow(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_already_gz));
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    //单次加好友
    private void addFriend(GroupMember member) {
        // A member cannot send a friend request to themselves, so that request stops before any
        // SDK call.
        if (AccountUtils.getUerId().equals(member.getUserId())) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_not_myself_friend));
            return;
        }
        TIMFriendRequest request = new TIMFriendRequest(member.getUserId());
        request.setAddWording(APP.getContext().getString(R.string.str_gma_apply_add_friend));
        // The member's display name becomes the remark on the new friend entry.
        request.setRemark(member.getName());
        TIMFriendshipManager.getInstance().addFriend(request, new TIMValueCallBack<TIMFriendResult>() {

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                // Each listed result code shows its own message. Only 0 also reloads the first
                // page, and any unlisted code shows nothing.
                switch (result.getResultCode()) {
                    case 0:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_add_success));
                        getGroupMember(0);
                        break;

                    case 30001:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_already_friend));
                        break;

                    case 30010:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_friend_sys_max));
                        break;
                    case 30014:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_you_friend_sys_max));
                        break;
                    case 30525:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_set_hmd));
                        break;

                    case 30539:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_dd_audit_friend));
                        break;
                }
            }
        });
    }

    /*
     *全体禁言
     */
    private void setSilenceAll(final boolean b) {
        TIMGroupManagerExt.ModifyGroupInfoParam param = new TIMGroupManagerExt.ModifyGroupInfoParam(groupId);
        param.setSilenceAll(b);
        TIMGroupManagerExt.getInstance().modifyGroupInfo(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                canSpeak = !b;
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess() {
                // The icon follows the confirmed value b, and the toast differs by whether muting
                // was turned on or off.
                iv_nospeak.setSelected(b);
                if (b) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_jy_success));
                } else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_jy_fail));
                }
            }
        });
    }

    /*
     *禁言某人
     */
    private void setSilenceOne(final GroupMember member) {
        TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(groupId, member.getUserId());
        // Integer.MAX_VALUE, the largest value an int holds, is passed as the silence length.
        // cancelSilenceOne passes 0 to lift it.
        param.setSilence(Integer.MAX_VALUE);
        TIMGroupManager.getInstance().modifyMemberInfo(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess() {
                // Neither per-member mute call reloads the list. showPopup fetches fresh silence
                // seconds from the SDK each time the popup opens.
                ToastUtils.showShort(member.getName() + APP.getContext().getString(R.string.str_gma_bei_jy));
            }
        });
    }

    /*
     *取消禁言某人
     */
    private void cancelSilenceOne(final GroupMember member) {
        TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(groupId, member.getUserId());
        param.setSilence(0);
        TIMGroupManager.getInstance().modifyMemberInfo(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess() {
                ToastUtils.showShort(member.getName() + APP.getContext().getString(R.string.str_gma_allow_speak));
            }
        });
    }

    //修改成员身份
    private void updateRole(final GroupMember member) {
        // Role 400 is never changed. The SDK changes 200 to 300 and 300 to 200, and updateRoleSelf
        // tells the backend only after that succeeds. For any other role, no role type is set on
        // the parameter.
        if (member.getRole() == 400) {
            return;
        }
        TIMGroupManagerExt.ModifyMemberInfoParam param = new TIMGroupManagerExt.ModifyMemberInfoParam(groupId, member.getUserId());
        switch (member.getRole()) {
            case 200:
                type = 1;//设置群成员为管理员
                param.setRoleType(300);
                break;
            case 300:
                type = 0;//设置群管理员为普通成员
                param.setRoleType(200);
                break;
        }
        TIMGroupManagerExt.getInstance().modifyMemberInfo(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {
                updateRoleSelf(member);
            }
        });
    }

    //删除群成员
    private void deleteGroupMember(final GroupMember member) {
        // Kicks a single member, so the list holds just that id.
        ArrayList<String> users = new ArrayList<>();
        users.add(member.getUserId());
        TIMGroupManagerExt.DeleteMemberParam param = new TIMGroupManagerExt.DeleteMemberParam(groupId, users);
        TIMGroupManagerExt.getInstance().deleteGroupMember(param, new TIMValueCallBack<List<TIMGroupMemberResult>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberResult> timGroupMemberResults) {
                // The toast and the first-page reload run once per entry in the reply.
                for (TIMGroupMemberResult result : timGroupMemberResults) {
                    Log.d("tag", "result: " + result.getResult() + " user: " + result.getUser());
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_already_ti_chu_group));
                    getGroupMember(0);
                }

            }
        });

    }

    //更新成员角色
    private void updateRoleSelf(final GroupMember member) {
        // type comes from the member's current role: 200 gives 1 and 300 gives 0. For any other
        // role the field keeps its earlier value.
        switch (member.getRole()) {
            case 200:
                type = 1;//设置群成员为管理员
                break;
            case 300:
                type = 0;//设置群管理员为普通成员
                break;
        }
        // The body carries the group, the viewer as the acting user, the member as the target, and
        // type. It is wrapped by RequestUtil.getRequestData and sent to the baseUrlF service.
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("userId", AccountUtils.getUerId());
        params.put("toUserId", member.getUserId());
        params.put("type", type);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(params)));

        Observable<String> observable =
                HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).updateGroupRole(body);

        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    String msg = object.getString("msg");
                    // getString also turns a numeric status into text, so 200 sent as a number
                    // matches too. Only that status reloads the first page, and any other status
                    // just shows msg.
                    switch (status) {
                        case "200":
                            ToastUtils.showShort(msg);
                            getGroupMember(0);
                            break;
                        default:
                            ToastUtils.showShort(msg);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    private void showPopup(View view, final GroupMember member) {
        List<String> userIds = new ArrayList<>();
        userIds.add(member.getUserId());
        // Fetches the member's current silence length before the menu opens. If the call fails or
        // returns nothing, 0 is passed instead.
        TIMGroupManager.getInstance().getGroupMembersInfo(groupId, userIds, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
                showpop(view, member, 0);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                if (timGroupMemberInfos != null && timGroupMemberInfos.size() > 0) {
                    showpop(view, member, timGroupMemberInfos.get(0).getSilenceSeconds());
                } else {
                    showpop(view, member, 0);
                }
            }
        });

    }

    //显示弹框
    @SuppressLint("NewApi")
    private void showpop(View view, final GroupMember member, long silencedSeconds) {
        // The popup gets the viewer's role, the member's role, the group silence flag and the
        // member's silence seconds. Each of its five buttons maps to one action below.
        dropDown = new DropdownPop2(this, role, member.getRole(), canSpeak, silencedSeconds);
        dropDown.showPop(view);
        dropDown.setOnMediaClick(new DropdownPop2.OnMediaClick() {
            @Override
            public void onOneClick() {
                addFriend(member);
            }

            @Override
            public void onTwoClick() {
                // The second button calls updateRoleSelf directly, so only the backend request
                // from updateRoleSelf is sent, without the SDK role change made in updateRole.
                updateRoleSelf(member);
            }

            @Override
            public void onThreeClick() {
                setSilenceOne(member);
            }

            @Override
            public void onFourClick() {
                cancelSilenceOne(member);
            }

            @Override
            public void onFiveClick() {
                deleteGroupMember(member);
            }
        });
    }

    /**
     * Orders by role, highest first. For 400 against 200 it returns 200 - 400 = -200, so 400 comes
     * first. Equal roles give 0, and Collections.sort is stable, so their arrival order is kept.
     */
    Comparator<GroupMember> comparator = new Comparator<GroupMember>() {
        @Override
        public int compare(GroupMember o1, GroupMember o2) {
            if (o1.getRole() != o2.getRole()) {
                return o2.getRole() - o1.getRole();
            } else {
                return o1.getRole() - o2.getRole();
            }
        }
    };


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Spinners are stopped at once here, and getGroupMember stops them again when its page
        // arrives.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        pageSize++;
        // Continues from the cursor stored by the last reply. For example, if that reply gave next
        // sequence 17, this request passes 17 and its rows are appended.
        getGroupMember(Seq);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Refresh restarts from cursor 0, so the reply replaces the list rather than appending to
        // it.
        pageSize = 1;
        getGroupMember(0);
    }


    @Override
    protected void initListener() {

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.iv_left, R.id.iv_nospeak})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_nospeak:
                // The server call gets the flipped value, and canSpeak flips at once without
                // waiting for the reply, and is set back if the call fails. The icon changes only
                // in setSilenceAll's onSuccess.
                setSilenceAll(!canSpeak);
                canSpeak = !canSpeak;
                break;

            default:
                break;
        }
    }

    /**
     * Reached only through the pick-mode dialog. It returns the tapped member's id under "userId"
     * with result code 1 and closes the screen.
     */
    @Override
    public void onSureClick() {
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        setResult(1, intent);
        finish();
    }

    /**
     * Cancel does nothing. The screen stays open with the list unchanged.
     */
    @Override
    public void onCancelClick() {

    }


}
