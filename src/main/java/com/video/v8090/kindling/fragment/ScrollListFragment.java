/*
 * Shows one page of scrolls in a RecyclerView. The subclass's getScrollStatus picks the request:
 * null loads the exchangeable list through showScrollList, and a state code loads the user's
 * scrolls in that state through showMyScroll. onCreateView builds the adapter over mList and loads
 * once, and setUserVisibleHint reloads each time the page becomes visible after that. mAdapter
 * doubles as a marker that the view is alive: it is set in onCreateView, cleared in onDestroyView,
 * and checked both before a load starts and when its result arrives.
 */
package com.video.v8090.kindling.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.kindling.DuihuanDetailActivity;
import com.video.v8090.kindling.adapter.ScrollAdapter;
import com.video.v8090.kindling.bean.ScrollInfo;
import com.video.v8090.shoping.http.ShopServiceApi;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 火种计划的一页: 自己在某个状态 (getScrollStatus) 的卷轴; 点一个卷轴打开它的兑换明细
 * (DuihuanDetailActivity, extra "scrollCode")。页面显示出来时和 refreshData 时重新加载。
 */
public abstract class ScrollListFragment extends Fragment implements ScrollAdapter.OnScrollClick {
    /**
     * Cleared and refilled in place on each successful load, followed by notifyDataSetChanged. The
     * adapter is given this same list object.
     */
    protected final List<ScrollInfo.ObjBean> mList = new ArrayList<>();
    private ScrollAdapter mAdapter;
    private View mEmpty;

    /** 卷轴状态: "0" 待生效, "1" 进行中, "2" 已完成; 可兑换的卷轴页返回 null */
    protected abstract String getScrollStatus();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kindling_scroll, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_scroll);
        mEmpty = view.findViewById(R.id.tv_scroll_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The third argument is true only on the exchangeable page, where getScrollStatus returns
        // null.
        mAdapter = new ScrollAdapter(getContext(), mList, getScrollStatus() == null, this);
        recyclerView.setAdapter(mAdapter);
        refreshData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView runs, mAdapter is null, so an early visibility change is ignored and
        // the first load comes from onCreateView.
        if (isVisibleToUser && mAdapter != null) {
            refreshData();
        }
    }

    /**
     * Puts userId into the caller's map, so that map is changed, then wraps RequestUtil's envelope
     * of it as a UTF-8 JSON body. TaskFragment uses it as well.
     */
    protected RequestBody body(Map<String, Object> map) {
        map.put("userId", AccountUtils.getUerId());
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
    }

    /**
     * Builds the shop API against Constant.baseUrlF on each call; TaskFragment also uses it for
     * exchangeScroll.
     */
    protected ShopServiceApi api() {
        return HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ShopServiceApi.class);
    }

    /** 重新加载这一页 */
    public void refreshData() {
        if (mAdapter == null) {
            return;
        }
        Observable<ScrollInfo> observable;
        if (getScrollStatus() == null) {
            observable = api().showScrollList(body(new HashMap<String, Object>()));
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("status", getScrollStatus());
            observable = api().showMyScroll(body(map));
        }
        HttpManager.get().subscriber(observable, new SimpleObserver<ScrollInfo>() {
            @Override
            public void onSuccess(ScrollInfo info) {
                // The reply can arrive after onDestroyView has cleared mAdapter; the views are
                // gone by then, so the result is dropped.
                if (mAdapter == null) {
                    return;
                }
                // On any other status the old list stays on screen and only msg is shown.
                if ("200".equals(info.getStatus())) {
                    mList.clear();
                    if (info.getObj() != null) {
                        mList.addAll(info.getObj());
                    }
                    mAdapter.notifyDataSetChanged();
                    // The empty view appears when obj is null or an empty list, for example when
                    // the user has no finished scrolls.
                    mEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtils.showShort(info.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void onScrollClick(ScrollInfo.ObjBean bean) {
        Intent intent = new Intent(getActivity(), DuihuanDetailActivity.class);
        intent.putExtra("scrollCode", bean.getScrollCode());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Clearing mAdapter makes pending loads and visibility reloads do nothing until
        // onCreateView runs again.
        mAdapter = null;
        super.onDestroyView();
    }
}
