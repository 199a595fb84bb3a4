/*
 * Lists recommended chat groups the user has not joined, loading them page by page from the app
 * server, and lets the user open a group's detail screen or join the group. getListData posts the
 * user id and page number, then merges the returned rows into chatList, which the adapter renders;
 * refresh and load-more move the page counter. Joining runs as a chain: onJoinClick stores the
 * tapped group's fields, and getGroupInfo asks the IM SDK for the member count and checks it
 * against capacity. Then joinGroup runs at once for a free group, or from onPayClick after the pay
 * dialog for a paid one. Once the app server accepts, applyJoinGroup sends the IM SDK join
 * request, and success reloads page one.
 */
package com.video.v8090.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.log.QLog;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.im.activity.GroupDetailActivity;
import com.video.v8090.im.adapter.ChatGroupAdapter;
import com.video.v8090.im.http.ImServiceApi;
import com.video.v8090.im.mode.GroupList;
import com.video.v8090.im.view.JoinGroupDialog;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, JoinGroupDialog.OnPayClickListener {

    /**
     * Assigned in onCreateView and released in onDestroyView, which nulls the bound views below.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.isnull)
    LinearLayout mIsnull;
    /**
     * Holds chatList itself, so changes to the list appear after notifyDataSetChanged.
     */
    private ChatGroupAdapter adapter;
    /**
     * Rows shown by the adapter: cleared on refresh and on a successful first-page load, and
     * appended to for later pages.
     */
    private List<GroupList.ListBean> chatList = new ArrayList<>();
    /**
     * Page to request, starting at 1; onLoadMore raises it before the call and a failed load
     * lowers it again.
     */
    private int page = 1;
    private String type = "";
    private String groupId = "";
    /**
     * Filled by getGroupInfo and placed into the join request message built by applyJoinGroup.
     */
    private String groupName;
    /**
     * Capacity derived from groupMod inside getGroupInfo.
     */
    private int maxMember;
    /**
     * This field and the two below are copied from the tapped row in onJoinClick and read once the
     * group info arrives; isCharge 0 skips the pay dialog.
     */
    private int isCharge;
    private int chargePeas;
    private int groupMod;

    /**
     * Each call returns a new instance.
     */
    public static synchronized GroupChatFragment newInstance(String s) {
        return new GroupChatFragment();
    }

    @Override
    protected void initView() {
        // Pull-down then calls onRefresh and pull-up calls onLoadMore.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);  //垂直
        recyclerView.setLayoutManager(manager);
        adapter = new ChatGroupAdapter(getActivity(), chatList);
        recyclerView.setAdapter(adapter);
        // Loads the current page, which is 1 when the fragment is first shown.
        getListData(page);
        adapter.setOnItemClickListener(new ChatGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes chatList, so the list must match what the adapter is currently
                // drawing.
                Intent intent = new Intent(getActivity(), GroupDetailActivity.class);
                intent.putExtra("groupId", chatList.get(position).getGroupId());
                startActivity(intent);
            }

            @Override
            public void onJoinClick(View view, GroupList.ListBean item) {
                // Join state lives in fields rather than being passed along, because getGroupInfo,
                // joinGroup and showPayDialog read it later. A second tap before the callbacks
                // return overwrites it, and getGroupInfo then drops the earlier result.
                groupId = item.getGroupId();
                // Values 0 and 2 start the join chain; 1 only shows a toast, and any other value
                // does nothing.
                switch (item.getIsInGroup()) {
                    case 0:
                    case 2:
                        isCharge = item.getIsCharge();
                        chargePeas = item.getChargePeas();
                        groupMod = item.getGroupMod();
                        getGroupInfo();
                        break;
                    case 1:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_already_enter_group));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void applyJoinGroup() {
        // Second step of joining, reached only after the app server accepted joinGroup; the
        // message is built from two strings placed around groupName.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, APP.getContext().getString(R.string.str_ffm_apply_join) + groupName + APP.getContext().getString(R.string.str_ffm_group), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                // Only error codes 10003 and 10007 show a message; any other error ends with no
                // feedback.
                switch (i) {
                    case 10003:
                        ToastUtils.showLong(APP.getContext().getString(R.string.str_ffm_you_already_group_member));
                        break;
                    case 10007:
                        ToastUtils.showLong(APP.getContext().getString(R.string.str_ffm_manager_set_no_join));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSuccess() {
                // Reloads from the first page, so the list is rebuilt from the server's current
                // data instead of appended to.
                page = 1;
                ToastUtils.showShort(APP.getContext().getString(R.string.str_ffm_apply_success));
                getListData(page);
            }
        });
    }

    /**
     * The parameter shadows the field, so the failure path has to write back through
     * GroupChatFragment.this.
     */
    private void getListData(final int page) {
        Map<String, Object> map = new HashMap<>();
        // The body is the user id wrapped with paging data by RequestUtil and sent as JSON.
        map.put("userId", AccountUtils.getUerId());

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, page)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(ImServiceApi.class)
                .recomGroupList(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<GroupList>() {
            @Override
            public void onSuccess(GroupList groupList) {
                try {
                    // onDestroyView nulls the bound views, so the layout may already be gone when
                    // the response arrives.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    String status = groupList.getStatus();
                    switch (status) {
                        case "200":
                            // Page 1 replaces the earlier rows and later pages append, so a
                            // refresh does not duplicate rows.
                            if (page == 1) {
                                chatList.clear();
                            }
                            // A null list adds no rows.
                            if (groupList.getList() != null) {
                                for (GroupList.ListBean bean : groupList.getList()) {
                                    // Only rows whose getIsInGroup is 0 are kept, so a page can
                                    // add fewer rows than the server sent, or none.
                                    if (bean.getIsInGroup() == 0) {
                                        chatList.add(bean);
                                    }
                                }
                            }
                            // The empty view follows the size of the whole list, not the number of
                            // rows this page added.
                            if (chatList.size() == 0) {
                                mIsnull.setVisibility(View.VISIBLE);
                            } else {
                                mIsnull.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        default:
                            // Any status other than "200" is treated as the end of the data and
                            // stops further load-more.
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
                // Undoes the increment from onLoadMore: a failed page 3 sets the field back to 2,
                // so the next pull-up asks for page 3 again. Page 1 stays at 1.
                if (page > 1) {
                    GroupChatFragment.this.page = page - 1;
                }
            }
        });
    }

    private void joinGroup() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        // groupId is the value stored by onJoinClick.
        map.put("groupId", groupId);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, page)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(ImServiceApi.class)
                .applyJoinGroup(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    String status = object.getString("status");
                    String msg = object.getString("msg");
                    // A reply without a status or msg key throws JSONException and shows nothing;
                    // "200" continues with the IM SDK request, and any other status shows the
                    // server's msg.
                    switch (status) {
                        case "200":
                            applyJoinGroup();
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
                ToastUtils.showShort(msg);
            }
        });
    }

    private void getGroupInfo() {
        // The id this request is for, compared against the field when the answer comes back.
        final String requestedId = groupId;
        List<String> groupIds = new ArrayList<>();
        groupIds.add(groupId);
        TIMGroupManagerExt.getInstance().getGroupInfo(groupIds, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                QLog.e(TAG, "getGroupPublicInfo failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess(final List<TIMGroupDetailInfoResult> result) {

                if (!TextUtils.equals(requestedId, groupId)) {
                    return;
                }
                // An empty result ends the chain without a message.
                if (result.size() > 0) {
                    groupName = result.get(0).getGroupName();
                    long memberNum = result.get(0).getMemberNum();
                    // Mode 0 gives 500, 1 gives 5000 and 2 gives 10000; any other mode keeps the
                    // value set for an earlier group, or 0 before one has been set.
                    switch (groupMod) {
                        case 0:
                            maxMember = 500;
                            break;
                        case 1:
                            maxMember = 5000;
                            break;
                        case 2:
                            maxMember = 10000;
                            break;
                        default:
                            break;
                    }
                    // The group counts as full at capacity, not just above it: mode 0 with 500
                    // members already stops here.
                    if (memberNum >= maxMember) {
                        ToastUtils.showLong(APP.getContext().getString(R.string.str_gda_group_num_max));
                        return;
                    }
                    // A free group goes straight to the server join; a paid one waits for the pay
                    // dialog, whose callback runs the same joinGroup.
                    if (isCharge == 0) {
                        joinGroup();
                    } else {
                        showPayDialog(chargePeas);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which the network callbacks guard against for
        // refreshLayout.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; the failure path in getListData lowers it again.
        page++;
        getListData(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears and redraws at once, so the old rows disappear before the new page arrives.
        chatList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getListData(page);
    }

    private void showPayDialog(int peas) {
        JoinGroupDialog dialog = new JoinGroupDialog(getActivity(), 1.0F, Gravity.CENTER, peas);
        dialog.show();
        // onPayClick depends on this listener to carry on with the join.
        dialog.mListener = this;
    }

    @Override
    public void onPayClick(String orderId) {
        // Continues the join for the group in groupId once the dialog reports payment.
        joinGroup();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view inflated by the base class, so it has to come after
        // super.onCreateView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getFragmentLayoutId() {
        // This layout must contain recyclerView, refreshLayout and isnull, or binding fails.
        return R.layout.fragment_chat_group;
    }

    @Override
    protected void initListener() {

    }
}
