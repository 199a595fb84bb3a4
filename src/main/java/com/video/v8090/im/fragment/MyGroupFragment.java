/*
 * Shows the groups the signed-in IM user belongs to, read from the IM SDK rather than the app
 * server, in a pull-to-refresh list with an empty-state view. Loading runs once when the view is
 * created, again on each pull, and on the two event types named in the class comment. Every load
 * rebuilds the shared groups list that the adapter also reads. onDestroyView nulls refreshLayout,
 * and the IM callbacks check it first, so a reply that arrives after the view is gone leaves the
 * views alone.
 */
package com.video.v8090.im.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.help.bean.MessageEvent;
import com.video.v8090.im.activity.ChatActivity;
import com.video.v8090.im.adapter.ChatGroupAdapter;
import com.video.v8090.im.mode.GroupList;
import com.video.v8090.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的群: IM 里我所在的群; 点一行打开群聊 (其标题栏打开群详情)。建群 (1215)、退群或解散 (1123) 后重新读取。
 */
public class MyGroupFragment extends BaseFragment implements OnRefreshListener {
    /**
     * Shared with the adapter by reference; load clears and refills it, then notifies the adapter.
     */
    private final List<GroupList.ListBean> groups = new ArrayList<>();
    private ChatGroupAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Empty-state view, shown only when a successful load finds no groups.
     */
    private View isnull;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_chat_group;
    }

    @Override
    protected void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        isnull = view.findViewById(R.id.isnull);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChatGroupAdapter(getActivity(), groups);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChatGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ChatActivity.startGroupChat(getActivity(), groups.get(position).getGroupId(), groups.get(position).getName());
            }

            @Override
            public void onJoinClick(View v, GroupList.ListBean item) {
                // The join button just opens the chat as well. indexOf maps the bean back to its
                // position and finds this same object, because the list holds the beans the
                // adapter bound.
                onItemClick(v, groups.indexOf(item));
            }
        });
        refreshLayout.setOnRefreshListener(this);
        // load has no paging, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        // Registered here and unregistered in onDestroyView, so each created view registers
        // exactly once.
        EventBus.getDefault().register(this);
        load();
        return view;
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.getType() == 1215 || event.getType() == 1123) {
            load();
        }
    }

    private void load() {
        TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int code, String desc) {
                // The null check skips stopping the spinner once the view is destroyed; the toast
                // still shows the SDK's error text.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> list) {
                // A reply that arrives after onDestroyView has nulled refreshLayout is dropped, so
                // the list and the destroyed views stay untouched.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                groups.clear();
                for (TIMGroupBaseInfo info : list) {
                    GroupList.ListBean bean = new GroupList.ListBean();
                    bean.setGroupId(info.getGroupId());
                    bean.setName(info.getGroupName());
                    bean.setPhoto(info.getFaceUrl());
                    // Beans built from IM data have no group number, member count or charge data,
                    // so the adapter shows an empty info line. isInGroup 1 makes the button read
                    // as joined.
                    bean.setIsInGroup(1);
                    groups.add(bean);
                }
                isnull.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Nulling this marks the view as gone for any IM callback still pending.
        refreshLayout = null;
        super.onDestroyView();
    }
}
