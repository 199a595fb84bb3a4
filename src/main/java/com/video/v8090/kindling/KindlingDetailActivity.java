/*
 * Shows a list of entries for one day, chosen with a date picker, with pull-to-refresh only.
 * initView builds the picker, sets up the list and adapter, sets today's date in yyyy-MM-dd form
 * as seedDate and loads it. Picking a date or pulling to refresh calls releaseFireList again with
 * seedDate and page. The response handler fills mList and redraws the adapter. It checks its views
 * for null first, because unbinding clears them and a response can arrive after that.
 */
package com.video.v8090.kindling;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.kindling.adapter.KindlingDetailAdapter;
import com.video.v8090.kindling.bean.ReleaseTaskInfo;
import com.video.v8090.newlive.util.LKScreenUtil;
import com.video.v8090.shoping.http.ShopServiceApi;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.TimeUtils;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.CustomDatePicker;
import com.video.v8090.view.SpacesItemDecoration;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class KindlingDetailActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.tv_akd_time)
    TextView tvAkdTime;
    @BindView(R.id.rv_akd_recyclerView)
    RecyclerView rvAkdRecyclerView;
    @BindView(R.id.srl_akd_refreshLayout)
    SmartRefreshLayout srlAkdRefreshLayout;
    @BindView(R.id.ll_akd_layoutEmpty)
    LinearLayout llAkdLayoutEmpty;

    // 当前时间选择器
    private CustomDatePicker customDatePicker;
    private KindlingDetailAdapter adapter;
    /**
     * Shared with the adapter by reference; changes here take effect after notifyDataSetChanged.
     */
    private List<ReleaseTaskInfo.ObjBean> mList;
    /**
     * Sent with every request. onRefresh sets it back to 1, and a value of 1 makes the response
     * replace the list instead of adding to it.
     */
    private int page = 1;
    /**
     * Day sent to the server in yyyy-MM-dd form; it is set to today in initView before the first
     * request, and afterwards to each picked date.
     */
    private String seedDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kindling_detail;
    }

    @Override
    protected void initView() {
        // The picker is created before any click can reach onClickView, which skips showing it
        // while it is null.
        initTimeSelector();
        mList = new ArrayList<>();
        adapter = new KindlingDetailAdapter(this, mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 设置布局管理器为线性（默认是上下）
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAkdRecyclerView.setLayoutManager(linearLayoutManager);
        rvAkdRecyclerView.addItemDecoration(new SpacesItemDecoration(LKScreenUtil.dp2px(15.0F)));
        rvAkdRecyclerView.setAdapter(adapter);
        Date date = new Date();
        // Today's date, for example 2000-01-31, is both shown in the time field and used for the
        // first request.
        seedDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        tvAkdTime.setText(seedDate);
        releaseFireList();
    }


    @Override
    protected void initListener() {
        srlAkdRefreshLayout.setOnRefreshListener(this);
        srlAkdRefreshLayout.setOnLoadMoreListener(this);
        // Only pull-to-refresh is left active, so the list always holds one page for the chosen
        // day.
        srlAkdRefreshLayout.setEnableLoadMore(false);
    }

    @OnClick({R.id.iv_akd_back, R.id.rl_adk_time})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_akd_back:
                finish();
                break;
            case R.id.rl_adk_time:
                if (customDatePicker != null) {
                    // Opens the picker at today's date in the same yyyy-MM-dd form, not at the
                    // date chosen last.
                    customDatePicker.show(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        page++;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Reloads page 1 for the currently chosen day.
        page = 1;
        releaseFireList();
    }

    // 初始化时间选择器
    private void initTimeSelector() {
        // 日期格式为yyyy-MM-dd HH:mm
        customDatePicker = new CustomDatePicker(this, time -> {
            // The picker returns "yyyy-MM-dd HH:mm"; splitting on the space keeps only the date,
            // so "2000-01-31 00:00" becomes "2000-01-31".
            tvAkdTime.setText(time.split(" ")[0]);
            // The date is read back from the text field, so seedDate always matches what is
            // displayed.
            seedDate = tvAkdTime.getText().toString();
            // If the field holds the text of the str_kda_choose_date resource, no request is made.
            if (APP.getContext().getString(R.string.str_kda_choose_date).equals(seedDate)) {
                return;
            }
            // page is not reset here, so the new day is requested with whatever page value is
            // current.
            releaseFireList();
        }, "1960-01-01 00:00", TimeUtils.longToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")); // 当前时间
        // 不显示时和分
        customDatePicker.showSpecificTime(false);
        // 允许循环滚动
        customDatePicker.setIsLoop(true);
    }

    /**
     * 加载所选日期的列表数据
     */
    private void releaseFireList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        // Key "day" carries seedDate; with userId and page it is sent as a UTF-8 JSON body.
        map.put("day", seedDate);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, page)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(ShopServiceApi.class).releaseFireList(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<ReleaseTaskInfo>() {
            @Override
            public void onSuccess(ReleaseTaskInfo bean) {
                // These views are null once the bindings are cleared, so each use checks them
                // before stopping the indicator or switching visibility.
                if (srlAkdRefreshLayout != null) {
                    srlAkdRefreshLayout.finishRefresh();
                }
                if (null != bean) {
                    if ("200".equals(bean.getStatus())) {
                        // When the views are gone, the old rows are not cleared and the empty
                        // state is not updated, but the new rows are still appended below.
                        if (page == 1 && llAkdLayoutEmpty != null && srlAkdRefreshLayout != null) {
                            mList.clear();
                            if (bean.getObj().size() == 0) {
                                llAkdLayoutEmpty.setVisibility(View.VISIBLE);
                                srlAkdRefreshLayout.setVisibility(View.GONE);
                            } else {
                                llAkdLayoutEmpty.setVisibility(View.GONE);
                                srlAkdRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        mList.addAll(bean.getObj());
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only the refresh indicator is stopped; no message is shown and the
                // list and page stay as they were.
                if (srlAkdRefreshLayout != null) {
                    srlAkdRefreshLayout.finishRefresh();
                }
            }
        });
    }
}
