/*
 * Shows the current user's paged list from showGiveRegard along with a count. It also lets the
 * user look up another user by typed text and send a giveRegard request for them through a confirm
 * dialog. The list comes from getListInfo: pull-to-refresh restarts it at page 1 and load-more
 * advances it, and the shared page counter and mList decide whether results replace or extend the
 * rows. A search success opens DependingHelpDialog on the first match, confirming it calls
 * helpOtherHttp, and a successful reply reloads page 1. Every request is posted as JSON to
 * Constant.baseUrlF and answered through a ProgressObserver.
 */
package com.video.v8090.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.mine.adapter.DependingDredgeAdapter;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.DependHelpOtherObj;
import com.video.v8090.mine.model.DependLookAllObj;
import com.video.v8090.mine.view.dialog.DependingHelpDialog;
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
 * @desc : 我的-依赖-去解除
 */
public class DependingDredgeActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener,
        DependingDredgeAdapter.OnItemClickListener {

    @BindView(R.id.et_add_inputCode)
    EditText etAddInputCode;
    @BindView(R.id.tv_add_search)
    TextView tvAddSearch;
    @BindView(R.id.rv_add_recyclerView)
    RecyclerView rvAddRecyclerView;
    @BindView(R.id.srl_add_refreshLayout)
    SmartRefreshLayout srlAddRefreshLayout;
    @BindView(R.id.tv_add_kaiTongCode)
    TextView tvAddKaiTongCode;
    @BindView(R.id.ll_add_layoutEmpty)
    LinearLayout llAddLayoutEmpty;


    private DependingDredgeAdapter adapter;
    /**
     * Backing rows for the adapter; they are cleared and refilled in place, each change is
     * followed by notifyDataSetChanged, and the list is never reassigned after initView.
     */
    private List<DependLookAllObj.GiveFreqListObj> mList;

    /**
     * One-based page number sent with each list request; load-more raises it, refresh and a
     * successful release reset it to 1, and a failed load-more rolls it back.
     */
    private int page = 1;

    /**
     * Replaced by a new dialog on every search that returns at least one user.
     */
    private DependingHelpDialog dependingHelpDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_depend_dredge;
    }


    @Override
    protected void initView() {
        // Passing 0 clears any system UI visibility flags, so the status and navigation bars use
        // their default look.
        getWindow().getDecorView().setSystemUiVisibility(0);
        mList = new ArrayList<>();
        // The adapter reports item taps back to this activity through onItemClick.
        adapter = new DependingDredgeAdapter(this, mList);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddRecyclerView.setLayoutManager(manager);
        rvAddRecyclerView.setAdapter(adapter);
        getListInfo();
    }

    @Override
    protected void initListener() {
        srlAddRefreshLayout.setOnRefreshListener(this);
        srlAddRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding runs after super.onCreate returns, so the @BindView fields are filled only from
        // that point.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_add_search, R.id.iv_adb_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_search:
                //搜索
                String tvContent = etAddInputCode.getText().toString().trim();
                // Input is trimmed first, so text of only spaces counts as empty and shows the
                // toast instead of sending a request.
                if (!TextUtils.isEmpty(tvContent)) {
                    //点击搜索
                    //请求人详情接口
                    searchDetail(tvContent);
                } else {
                    //输入框为空，请输入搜索内容
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_dda_id_not_empty));
                }
                break;
            case R.id.iv_adb_back:
                //返回按钮
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        //点击列表
        if (dependingHelpDialog != null) {

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //上拉加载
        page++;
        getListInfo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉刷新
        page = 1;
        getListInfo();
    }

    private void stopRefresh() {
        // The null check covers a response that arrives after the views are unbound. Both finish
        // calls run because this method does not know whether a refresh or a load-more started the
        // request.
        if (srlAddRefreshLayout != null) {
            srlAddRefreshLayout.finishRefresh();
            srlAddRefreshLayout.finishLoadMore();
        }
    }


    /**
     * 搜索数据
     *
     * @param otherName
     */
    public void searchDetail(String otherName) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        params.put("other", otherName);
        Map<String, Object> map = RequestUtil.getRequestData(params);
        // The map from RequestUtil is sent as a UTF-8 JSON body; the same pattern builds every
        // request in this class.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<DependHelpOtherObj> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class)
                .findUser(body);
        //订阅
        HttpManager.get().subscriber(observable, new ProgressObserver<DependHelpOtherObj>(mContext) {
            @Override
            public void onSuccess(DependHelpOtherObj response) {
                if (response != null) {
                    String rsCode = response.getStatus();
                    // Status is compared as the string "200"; any other value shows the server
                    // message, while a null response does nothing.
                    if ("200".equals(rsCode)) {
                        List<DependHelpOtherObj.HelpOtherObj> list = response.getList();
                        // An empty or missing list leaves the screen unchanged with no message.
                        if (list != null && list.size() > 0) {
                            dependingHelpDialog = new DependingHelpDialog(DependingDredgeActivity.this, (flag, helpUser) -> {
                                // The dialog reports flag 1 with the chosen user to confirm; any
                                // other flag, or no user, sends nothing.
                                if (flag == 1 && helpUser != null) {
                                    //释放依赖,获取到被释放人的id
                                    helpOtherHttp(helpUser.getUserId());
                                }
                            });
                            // Only the first match is shown, even when several users come back.
                            dependingHelpDialog.showDialog(list.get(0));
                        }
                    } else {
                        ToastUtils.showShort(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    //获取列表数据
    public void getListInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        // This overload also takes the page counter, which is how the current page reaches the
        // request.
        Map<String, Object> map = RequestUtil.getRequestData(params, page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<DependLookAllObj> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class)
                .showGiveRegard(body);
        //订阅
        HttpManager.get().subscriber(observable, new ProgressObserver<DependLookAllObj>(mContext) {
            @Override
            public void onSuccess(DependLookAllObj response) {
                stopRefresh();
                if (response != null) {
                    String rsCode = response.getStatus();
                    // A non-200 status or a missing obj leaves the list, the count and the empty
                    // view as they were, and shows no toast.
                    if ("200".equals(rsCode) && response.getObj() != null) {
                        DependLookAllObj.GiveUserInfoObj goods = response.getObj();
                        //显示免费开通码数量
                        tvAddKaiTongCode.setText(goods.getGiveFreq());
                        List<DependLookAllObj.GiveFreqListObj> list = goods.getGiveFreqList();
                        // On page 1 the rows are replaced; on later pages they are appended, e.g.
                        // page 2 adds its rows after those of page 1.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (list != null) {
                            mList.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        //显示空页面
                        if (mList.size() == 0) {
                            llAddLayoutEmpty.setVisibility(View.VISIBLE);
                        } else {
                            llAddLayoutEmpty.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Rolling back keeps the counter on the last page that loaded, e.g. a failed move
                // from 2 to 3 leaves page at 2; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                stopRefresh();
                ToastUtils.showShort(message);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopRefresh();
            }
        });
    }


    //依赖释放接口
    public void helpOtherHttp(String otherUserId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        params.put("giveUserId", otherUserId);
        Map<String, Object> map = RequestUtil.getRequestData(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class)
                .giveRegard(body);
        //订阅
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(mContext) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // optString defaults to an empty string, so a missing status counts as failure
                    // and a missing msg gives an empty toast.
                    String code = object.optString("status", "");
                    String msg = object.optString("msg", "");
                    if ("200".equals(code)) {
                        // On success the list reloads from page 1.
                        page = 1;
                        getListInfo();
                    }
                    // The server message is shown whether or not the status was 200.
                    ToastUtils.showShort(msg);
                } catch (JSONException e) {
                    // A reply that is not valid JSON only prints the stack trace; no toast is
                    // shown and the list is not reloaded.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort(message);
            }
        });
    }
}
