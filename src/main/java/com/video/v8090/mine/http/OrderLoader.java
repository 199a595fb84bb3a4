/*
 * Loads the order list page by page: load sends type, search word and page number to getOrderList.
 * A first page replaces the adapter data, and later pages are appended. Pull-down reloads page 1
 * and pull-up asks for page + 1, both with the filter kept from the last load. The empty view
 * shows whenever the adapter ends with no items.
 */
package com.video.v8090.mine.http;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.mine.adapter.OrderAdapter;
import com.video.v8090.mine.model.bean.OrderBean;
import com.video.v8090.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单列表的分页加载 (OrderFragment 和 SearchOrderActivity 共用): 按状态和搜索词取一页,
 * 第一页换掉列表, 后面的页接在后面; 下拉刷新重取第一页, 上拉取下一页; 没有订单时显示空视图。
 */
public class OrderLoader implements OnRefreshListener, OnLoadMoreListener {
    private final OrderAdapter adapter;
    private final RefreshLayout refreshLayout;
    private final View layoutEmpty;
    /**
     * Refresh and load-more reuse these, so they stay on the list last requested.
     */
    private String type = "";
    private String word = "";
    /**
     * Last page loaded with a 200 reply.
     */
    private int page = 1;

    public OrderLoader(OrderAdapter adapter, RefreshLayout refreshLayout, View layoutEmpty) {
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.layoutEmpty = layoutEmpty;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        load(type, word, 1);
    }

    @Override
    public void onLoadMore(RefreshLayout refresh) {
        load(type, word, page + 1);
    }

    public void load(String type, String word, final int p) {
        this.type = type;
        this.word = word;
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("content", word);
        HttpManager.get().subscriber(MineHttp.api().getOrderList(MineHttp.body(param, p)), new SimpleObserver<OrderBean>() {
            @Override
            public void onSuccess(OrderBean bean) {
                // Both finish calls run because one callback serves both gestures, and the spinner
                // must stop even on a rejected reply.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (!"200".equals(bean.getStatus())) {
                    ToastUtils.showShort(bean.getMsg());
                    return;
                }
                // Set only here, so a failed load-more keeps page: with page 2 loaded and page 3
                // failing, the next pull asks for 3 again.
                page = p;
                if (p == 1) {
                    adapter.setNewData(bean.getObj());
                } else {
                    adapter.addData(bean.getObj());
                }
                // Checked after the update, so an appended page that adds nothing leaves earlier
                // items and keeps the empty view hidden.
                layoutEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.showShort(msg);
            }
        });
    }
}
