/*
 * Base for each search-result tab. It inflates its own layout in onCreateView, creates a
 * SearchResultAdapter with itself as Binder, and routes refresh and load-more to search. initView
 * fires the first search. search posts the trimmed keyword and the subclass's type with a page
 * number. A successful page 1 replaces the list and later pages append, and page advances only on
 * success. The listener is told to show a loading dialog before each request and to close it when
 * the request ends, either way.
 */
package com.video.v8090.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.mine.adapter.SearchResultAdapter;
import com.video.v8090.mine.http.MineHttp;
import com.video.v8090.mine.model.bean.SearchBean;
import com.video.v8090.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果的一个标签页: 按搜索词和 getSearchType() 分页搜索, 下拉刷新、上拉加载更多。
 * setSearchV 给出打开时的搜索词, setSearchValue 换词重新搜索; 搜索时通过 SearchResultListener 显示/关闭加载框。
 */
public abstract class SearchBaseFragment extends BaseFragment implements SearchResultAdapter.Binder,
        OnRefreshListener, OnLoadMoreListener {

    public interface SearchResultListener {
        void onSearchResultCancelDialog();

        void onSearchResultShowDialog();
    }

    /**
     * setSearchV sets this before the view exists, so initView's first search has a keyword to
     * send.
     */
    protected String searchV;
    private SearchResultListener listener;
    private SearchResultAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private View layoutEmpty;
    /**
     * The last page that loaded successfully; load-more asks for page + 1.
     */
    private int page = 1;
    private View content;

    /** 搜索种类: "1" 视频, "2" 用户, "3" 直播, "4" 话题 */
    protected abstract String getSearchType();

    /**
     * Stores the keyword without searching; initView's search(1) picks it up later.
     */
    public void setSearchV(String searchV) {
        this.searchV = searchV;
    }

    /**
     * Searches at once only when initView has already created the adapter. Before that, the
     * keyword waits for initView.
     */
    public void setSearchValue(String searchValue) {
        searchV = searchValue;
        if (adapter != null) {
            search(1);
        }
    }

    public void setonSearchResultListener(SearchResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_search_result;
    }

    /** 这里没有 ButterKnife 绑定: 视图按 id 从 content 里找。 */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // content must be set before initView, because findView reads from it. mActivity and
        // mContext are filled here by hand for the same reason.
        content = inflater.inflate(getFragmentLayoutId(), container, false);
        mActivity = getActivity();
        mContext = getContext();
        initView();
        initListener();
        return content;
    }

    @Override
    protected void initView() {
        adapter = new SearchResultAdapter(this);
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        refreshLayout = findView(R.id.refreshLayout);
        layoutEmpty = findView(R.id.layout_empty);
        // The first search starts during view creation, before initListener registers the refresh
        // callbacks.
        search(1);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findView(int id) {
        return (T) content.findViewById(id);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        search(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refresh) {
        // Example: after pages 1 and 2 have loaded, page is 2 and this requests 3. If that request
        // fails, page stays 2, so the next pull asks for 3 again.
        search(page + 1);
    }

    public List<SearchBean.ObjBean> getResults() {
        // Returns the adapter's backing list. It works only after onCreateView, which is where the
        // adapter is created.
        return adapter.getData();
    }

    private void search(final int p) {
        // With no keyword, no request is sent and no dialog is shown.
        if (searchV == null || searchV.trim().isEmpty()) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("content", searchV.trim());
        param.put("type", getSearchType());
        if (listener != null) {
            listener.onSearchResultShowDialog();
        }
        // The page number travels in the request wrapper built by MineHttp.body, not inside param.
        HttpManager.get().subscriber(MineHttp.api().searchList(MineHttp.body(param, p)), new SimpleObserver<SearchBean>() {
            @Override
            public void onSuccess(SearchBean bean) {
                done();
                // Any status other than "200" shows the server message and leaves both the list
                // and page unchanged.
                if (!"200".equals(bean.getStatus())) {
                    ToastUtils.showShort(bean.getMsg());
                    return;
                }
                // page changes only here, after success; that is why a failed load-more retries
                // the same number.
                page = p;
                if (p == 1) {
                    adapter.setNewData(bean.getObj());
                } else {
                    adapter.addData(bean.getObj());
                }
                // The empty view reflects the whole list, so an empty later page leaves earlier
                // results visible.
                layoutEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String msg) {
                done();
                ToastUtils.showShort(msg);
            }
        });
    }

    private void done() {
        if (listener != null) {
            listener.onSearchResultCancelDialog();
        }
        // Both finish calls are made for every request, so one helper serves refresh and load-more
        // alike.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The default click does nothing; SearchVideoFragment keeps this default.
     */
    @Override
    public void onItemClick(SearchBean.ObjBean item) {
    }
}
