/*
 * Searches users by the public keyword field and shows them in a paged, pull-to-refresh list, from
 * which a user can open a profile or send a friend request. initView wires the refresh layout and
 * adapter, then requests page 1. onRefresh and onLoadMore move the page counter and call
 * getFriend. getFriend's callback fills the shared friendList and switches between the empty view
 * and the list. A friend request accepted by the IM SDK with result 0 reloads page 1. keyword must
 * be non-empty, or getFriend sends nothing.
 */
package com.video.v8090.im.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.ProgressHelp;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.im.adapter.UnFriendListAdapter;
import com.video.v8090.im.http.ImServiceApi;
import com.video.v8090.im.mode.Unfriend;
import com.video.v8090.mine.activity.PersonalHomePageActivity;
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

/**
 * Serves as both the refresh and the load-more listener, so every pull gesture ends in getFriend
 * with the current page.
 */
public class SearchFriendFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_list)
    RelativeLayout rl_list;
    @BindView(R.id.isnull)
    LinearLayout isnull;
    private UnFriendListAdapter adapter;
    /**
     * Filled in place by getFriend and read by position in the item click handler; each change to
     * it is followed by notifyDataSetChanged.
     */
    private List<Unfriend.ListBean> friendList = new ArrayList<>();
    /**
     * 1-based page index: onLoadMore raises it before requesting, onRefresh and a successful
     * friend request reset it to 1, and a failed load-more rolls it back by one.
     */
    private int page = 1;
    private String groupId = "";
    private static SearchFriendFragment instance;
    /**
     * Search text sent as the other parameter; while it is empty, getFriend returns at once.
     */
    public String keyword = "";


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Starts with the empty view showing, so the list stays hidden until a search returns at
        // least one user.
        rl_list.setVisibility(View.GONE);
        isnull.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new UnFriendListAdapter(getActivity(), friendList);
        recyclerView.setAdapter(adapter);
        // If keyword is still empty at this point, this call returns without making a request.
        getFriend(page);

        adapter.setOnItemClickListener(new UnFriendListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                // Takes the user id from friendList at the clicked position, so the list must
                // match what the adapter last displayed.
                intent.putExtra("user_id", friendList.get(position).getUserId());
                mContext.startActivity(intent);
            }

            @Override
            public void onAddClick(View view, Unfriend.ListBean user) {
                addFriend(user);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * 获取好友列表
     */
    public void getFriend(int page) {
        // An empty or null keyword skips the request entirely, including the progress dialog.
        if (TextUtils.isEmpty(keyword)) return;
        ProgressHelp.get().showDialog(getActivity());
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        params.put("other", keyword);
        // The page number goes in through RequestUtil.getRequestData together with the map, and
        // the result is serialised as the JSON request body.
        RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(params, page)));
        Observable<Unfriend> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).findUser(requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<Unfriend>(getActivity()) {
            @Override
            public void onSuccess(Unfriend response) {
                ProgressHelp.get().dismissDialog();
                try {
                    // Guards against a response arriving after onDestroyView, whose unbind sets
                    // refreshLayout to null.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    String status = response.getStatus();
                    switch (status) {
                        case "200":
                            // page here is the method parameter, not the field, so this tests the
                            // page this response was requested for: page 1 replaces the list,
                            // later pages append.
                            if (page == 1) {
                                friendList.clear();
                            }
                            friendList.addAll(response.getList());
                            // Decided on the whole accumulated list, so an empty later page keeps
                            // earlier results on screen.
                            if (friendList.size() == 0) {
                                isnull.setVisibility(View.VISIBLE);
                                rl_list.setVisibility(View.GONE);
                            } else {
                                isnull.setVisibility(View.GONE);
                                rl_list.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        default:
                            // Any status other than "200" ends the results: on page 1 the list is
                            // emptied and the empty view shown, while on later pages the existing
                            // rows stay and load-more is marked as having no more data.
                            if (page == 1) { //第一页就为空
                                friendList.clear();
                                isnull.setVisibility(View.VISIBLE);
                                rl_list.setVisibility(View.GONE);
                            }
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
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
                // Rolls the field back only if it still equals the failed page. Example: load-more
                // raises page to 3 and the request fails, so page returns to 2 and the next
                // load-more asks for 3 again. A failure on page 1 never decrements.
                if (page > 1 && SearchFriendFragment.this.page == page) {
                    SearchFriendFragment.this.page--;
                }
                ToastUtils.showShort(msg);
            }
        });

    }


    /**
     * 添加好友
     */
    private void addFriend(Unfriend.ListBean user) {
        // Refuses to send a request to the signed-in user's own id.
        if (AccountUtils.getUerId().equals(user.getUserId())) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_not_myself_friend));
            return;
        }
        // Builds an IM SDK friend request addressed to the chosen user's id, with a fixed greeting
        // string and the user's nickname as the remark.
        TIMFriendRequest request = new TIMFriendRequest(user.getUserId());
        request.setAddWording(APP.getContext().getString(R.string.str_gma_apply_add_friend));
        request.setRemark(user.getNickName());
        request.setAddType(2);
        TIMFriendshipManager.getInstance().addFriend(request, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int i, String s) {
                // Any error from the SDK shows the same single message, whatever the code.
                ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_user_no_exist));
            }

            @Override
            public void onSuccess(TIMFriendResult timFriendResult) {
                // Result code 0 shows success and reloads the search from page 1. Each other
                // listed code shows its own message, and unlisted codes show nothing.
                switch (timFriendResult.getResultCode()) {
                    case 0:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_add_success));
                        page = 1;
                        getFriend(page);
                        break;
                    case 30001:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_already_friend));
                        break;
                    case 30525:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_set_hmd));
                        break;
                    case 30014:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_you_friend_sys_max));
                        break;
                    case 30010:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_friend_sys_max));
                        break;
                    case 30539:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_dd_audit_friend));
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raises the page before requesting; getFriend's onFailure undoes this if the request
        // fails.
        page++;
        getFriend(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the rows at once, so stale results are not shown while page 1 loads.
        friendList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getFriend(page);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; any callback that runs afterwards sees null view fields.
        unbinder.unbind();
    }

}
