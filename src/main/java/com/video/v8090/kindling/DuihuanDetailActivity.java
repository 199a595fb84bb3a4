/*
 * Shows a paged list of detail entries for the scrollCode passed in the launching intent, with
 * pull-to-refresh and load-more. initView reads that code, ties the RecyclerView to an adapter
 * over mList and starts the first request. The refresh and load-more callbacks change page and
 * call conductScrollTask again. Its response handler either replaces the list (page 1) or appends
 * to it, then redraws. The page counter is the state that the listeners and the response handler
 * share.
 */
package com.video.v8090.kindling;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.kindling.adapter.DuihuanDetailAdapter;
import com.video.v8090.kindling.bean.DuihuanDetailInfo;
import com.video.v8090.newlive.util.LKScreenUtil;
import com.video.v8090.shoping.http.ShopServiceApi;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.SpacesItemDecoration;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DuihuanDetailActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rv_aktD_recyclerView)
    RecyclerView rvAktDRecyclerView;
    @BindView(R.id.srl_aktD_refreshLayout)
    SmartRefreshLayout srlAktDRefreshLayout;
    @BindView(R.id.ll_aktD_layoutEmpty)
    LinearLayout llAktDLayoutEmpty;

    private DuihuanDetailAdapter adapter;
    /**
     * The adapter is given this same list instance, so clearing or adding to it here followed by
     * notifyDataSetChanged is what updates the screen.
     */
    private List<DuihuanDetailInfo.ObjBean> mList;
    /**
     * One-based page sent with each request: refresh resets it to 1, load-more adds one, and a
     * failed request steps it back.
     */
    private int page = 1;
    /**
     * Taken from the intent extra "scrollCode" and sent unchanged in every request; it stays null
     * if the extra is absent.
     */
    private String mScrollCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_duihuan_detail;
    }

    @Override
    protected void initView() {
        // Must be read before conductScrollTask runs at the end of this method, because the
        // request body includes it.
        mScrollCode = getIntent().getStringExtra("scrollCode");
        mList = new ArrayList<>();
        adapter = new DuihuanDetailAdapter(this, mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 设置布局管理器为线性（默认是上下）
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAktDRecyclerView.setLayoutManager(linearLayoutManager);
        // 15 dp is converted to pixels for the current screen before being used as the gap between
        // items.
        rvAktDRecyclerView.addItemDecoration(new SpacesItemDecoration(LKScreenUtil.dp2px(15.0F)));
        rvAktDRecyclerView.setAdapter(adapter);
        // Initial load, with page still at its starting value of 1.
        conductScrollTask();
    }


    @Override
    protected void initListener() {
        srlAktDRefreshLayout.setOnRefreshListener(this);
        srlAktDRefreshLayout.setOnLoadMoreListener(this);
    }

    @OnClick({R.id.iv_aktD_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_aktD_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The counter is advanced before the request, so the request asks for the next page; if
        // the request fails, onFailure undoes the step.
        page++;
        conductScrollTask();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        conductScrollTask();
    }

    /**
     * 按 scrollCode 分页加载详情列表
     */
    private void conductScrollTask() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("scrollCode", mScrollCode);
        // userId and scrollCode are passed with the page number through
        // RequestUtil.getRequestData, turned into JSON and sent as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, page)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(ShopServiceApi.class)
                .showScrollDetail(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<DuihuanDetailInfo>() {
            @Override
            public void onSuccess(DuihuanDetailInfo bean) {
                // Both indicators are stopped whichever gesture started the request, since this
                // handler does not know which one did.
                srlAktDRefreshLayout.finishRefresh();
                srlAktDRefreshLayout.finishLoadMore();
                if (null != bean) {
                    // Status is compared as the string "200"; any other status only shows the
                    // server message, and the list is left as it was.
                    if ("200".equals(bean.getStatus())) {
                        // Page 1 means a first load or a refresh, so old rows are dropped and the
                        // empty view is switched on or off by whether this page has any rows.
                        if (page == 1) {
                            mList.clear();
                            if (bean.getObj().size() == 0) {
                                llAktDLayoutEmpty.setVisibility(View.VISIBLE);
                                srlAktDRefreshLayout.setVisibility(View.GONE);
                            } else {
                                llAktDLayoutEmpty.setVisibility(View.GONE);
                                srlAktDRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // For later pages the rows are appended after those already shown.
                        mList.addAll(bean.getObj());
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                srlAktDRefreshLayout.finishRefresh();
                srlAktDRefreshLayout.finishLoadMore();
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; for example, page 3 fails, page goes back to 2, and the next pull
                // asks for 3. Page 1 is never taken below 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShort(msg);
            }
        });
    }
}
