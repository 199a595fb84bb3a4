/*
 * Searches groups by the public keyword field, lists them with paging and pull-to-refresh, and
 * runs the join flow for a chosen group. getListData fills chatList page by page. A join tap
 * stores the group's id, charge flag, price and mode in fields. getGroupInfo then checks the live
 * member count against a limit chosen by the mode. Free groups go straight to joinGroup, while
 * charged ones open JoinGroupDialog, whose confirmation calls onPayClick. joinGroup asks the
 * backend; only on its status "200" does applyJoinGroup send the IM request, which reloads page 1
 * on success.
 */
package com.video.v8090.im.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
import com.v8090.dev.http.ProgressHelp;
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

/**
 * * 查询群
 *
 */
public class SearchGroupFragment extends BaseFragment implements OnRefreshListener,
        OnLoadMoreListener, JoinGroupDialog.OnPayClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.isnull)
    LinearLayout isnull;
    private ChatGroupAdapter adapter;
    /**
     * Rows shown by the adapter, filled in place by getListData and read by position on item
     * clicks.
     */
    private List<GroupList.ListBean> chatList = new ArrayList<>();

    /**
     * 1-based page: onLoadMore raises it, refresh and a successful join request reset it to 1, and
     * a failed load-more rolls it back.
     */
    private int page = 1;
    private String type = "";
    /**
     * Id of the group whose join button was last tapped. getGroupInfo, joinGroup and
     * applyJoinGroup all read this field rather than an argument, so a later tap replaces it for
     * every step still pending.
     */
    private String groupId = "";
    public String keyword = "";
    /**
     * isCharge, chargePeas and groupMod are copied from the tapped row in onJoinClick and read by
     * getGroupInfo; an isCharge of 0 skips the pay dialog.
     */
    private int isCharge;
    private int chargePeas;
    private int groupMod;
    /**
     * maxMember is set in getGroupInfo from groupMod; groupName comes from the IM group info and
     * is placed into the join request text.
     */
    private int maxMember;
    private String groupName;

    /**
     * Returns a new fragment on every call. The type argument is not stored.
     */
    public synchronized static SearchGroupFragment newInstance(String type) {

        return new SearchGroupFragment();

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_chat_group;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The refresh layout itself starts hidden behind the empty view, so pull gestures are
        // unavailable until a search returns rows.
        refreshLayout.setVisibility(View.GONE);
        isnull.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new ChatGroupAdapter(getActivity(), chatList);
        recyclerView.setAdapter(adapter);
        // Returns without a request while keyword is empty.
        getListData(page);

        adapter.setOnItemClickListener(new ChatGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), GroupDetailActivity.class);
                intent.putExtra("groupId", chatList.get(position).getGroupId());
                startActivity(intent);
            }

            @Override
            public void onJoinClick(View view, GroupList.ListBean listBean) {
                // Stored before the switch, so the group lookup and the later join steps all
                // target this group.
                groupId = listBean.getGroupId();
                // Membership states 0 and 2 both go on to the join checks; state 1 only shows a
                // message, and any other value does nothing.
                switch (listBean.getIsInGroup()) {
                    case 0:
                    case 2:
                        isCharge = listBean.getIsCharge();
                        chargePeas = listBean.getChargePeas();
                        groupMod = listBean.getGroupMod();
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

    @Override
    protected void initListener() {

    }

    private void applyJoinGroup() {
        // Sends the IM SDK join request with a message built from two string resources around
        // groupName, which getGroupInfo set earlier in the flow.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, APP.getContext().getString(R.string.str_ffm_apply_join) + groupName+APP.getContext().getString(R.string.str_ffm_group), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // Only two error codes show a message; any other failure is silent.
                switch (code) {
                    case 10003:
                        ToastUtils.showLong(APP.getContext().getString(R.string.str_ffm_you_already_group_member));
                        break;
                    case 10007:
                        ToastUtils.showLong(APP.getContext().getString(R.string.str_ffm_manager_set_no_join));
                        break;
                }
            }

            @Override
            public void onSuccess() {
                // Resets paging and reloads page 1, so the group list is fetched again after the
                // join request.
                page = 1;
                ToastUtils.showShort(APP.getContext().getString(R.string.str_ffm_apply_success));
                getListData(page);
            }
        });
    }

    public void getListData(int page) {
        // Returns without a request or dialog while keyword is empty or null.
        if (TextUtils.isEmpty(keyword)) return;
        ProgressHelp.get().showDialog(getActivity());
        Map<String, Object> params = new HashMap<>();
        // The keyword goes under groupOther, alongside the signed-in user's id;
        // RequestUtil.getRequestData adds the page before JSON serialisation.
        params.put("groupOther", keyword);
        params.put("userId", AccountUtils.getUerId());
        RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(params, page)));
        Observable<GroupList> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).searchGroup(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<GroupList>() {
            @Override
            public void onSuccess(GroupList content) {
                ProgressHelp.get().dismissDialog();
                try {
                    // Guards against a response arriving after onDestroyView, whose unbind nulls
                    // refreshLayout.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    String status = content.getStatus();
                    switch (status) {
                        case "200":
                            // page is the method parameter, so this checks the page the response
                            // belongs to: page 1 replaces the rows, later pages append.
                            if (page == 1) {
                                chatList.clear();
                            }
                            chatList.addAll(content.getList());
                            adapter.notifyDataSetChanged();
                            // Empty state is judged on the whole list after appending, so an empty
                            // later page leaves earlier rows visible.
                            if (chatList.size() == 0) {
                                isnull.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                isnull.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                            break;
                        default:
                            // For any status other than "200": on page 1 the rows are cleared and
                            // the empty view shown, the backend message is shown with a prefix,
                            // and load-more is marked as having no more data.
                            if (page == 1) { //第一页就为空
                                chatList.clear();
                                isnull.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_sgf_group) + content.getMsg());
                            adapter.notifyDataSetChanged();
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();//没有更多也是成功的刷新
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressHelp.get().dismissDialog();
                // Example: load-more took page from 1 to 2 and this request fails, so the field
                // goes back to 1. The equality check leaves the field alone if a later action has
                // already changed it.
                if (page > 1 && SearchGroupFragment.this.page == page) {
                    SearchGroupFragment.this.page = page - 1;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
                ToastUtils.showShort(msg);
            }
        });

    }


    private void joinGroup() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        params.put("groupId", groupId);
        // Records the join with the backend first; the response is read as raw JSON text rather
        // than as a mapped model.
        RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(params, page)));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).applyJoinGroup(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String msg = jsonObject.getString("msg");
                    // Only status "200" goes on to the IM join request; otherwise the backend's
                    // msg is shown and the flow stops. A body without status or msg throws
                    // JSONException, which is only logged.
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

            }
        });
    }

    private void getGroupInfo() {
        List<String> groupInfos = new ArrayList<>();
        groupInfos.add(groupId);
        // Captures the id at request time, so the callback can tell whether another group was
        // tapped while the lookup ran.
        final String requestedGroupId = groupId;
        TIMGroupManagerExt.getInstance().getGroupInfo(groupInfos, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                // Lookup failures are only logged; the user sees no message.
                QLog.e(TAG, "getGroupPublicInfo failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> res) {
                // Drops a stale result: if groupId changed during the lookup, the callback ends
                // without touching the join state.
                if (!TextUtils.equals(requestedGroupId, groupId)) return;
                // An empty result ends the flow; only the first entry is read, since exactly one
                // id was requested.
                if (res.size() > 0) {
                    groupName = res.get(0).getGroupName();
                    long memberNum = res.get(0).getMemberNum();
                    // group mode decides the member limit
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
                    }
                    // Example: groupMod 1 sets the limit to 5000, so a group with 5000 members
                    // stops here with the full message, while one with 4999 continues. A groupMod
                    // other than 0, 1 or 2 leaves maxMember as an earlier lookup set it, or 0
                    // before any lookup.
                    if (memberNum >= maxMember) {
                        ToastUtils.showLong(APP.getContext().getString(R.string.str_gda_group_num_max));
                        return;
                    }
                    // Free groups join directly; charged groups first show the pay dialog with the
                    // stored price.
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
        // Releases the bound views; callbacks that run afterwards see null view fields.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raises the page before requesting; getListData's onFailure undoes this if the request
        // fails.
        page++;
        getListData(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the rows at once, so stale results are not shown while page 1 loads.
        chatList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getListData(page);
    }

    private void showPayDialog(int charge) {
        // Passes the stored price to the dialog; registering this fragment as its listener routes
        // a confirmation to onPayClick.
        JoinGroupDialog dialog = new JoinGroupDialog(getActivity(), 1f, Gravity.CENTER, charge);
        dialog.show();
        dialog.mListener = this;
    }


    @Override
    public void onPayClick(String pwd) {
        // The string from the dialog is not used here; confirming runs the same joinGroup path as
        // a free group.
        joinGroup();
    }
}
