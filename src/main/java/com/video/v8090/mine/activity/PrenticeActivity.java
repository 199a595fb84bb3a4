/*
 * Shows a paged list of invited users with a header count, filtered by a typed user number and a
 * picked date. onResume resets to page 1, builds a new adapter and sends two requests: gettitle
 * fills the header and getData loads the list. getData pages by cursor, sending the id of the last
 * loaded entry as lastUserId, and clears that cursor on page 1. Search, date pick and
 * pull-to-refresh all reset to page 1 and reload. Load more is offered only while no filter is
 * set, and page, lastUserId, mlist, userNo and date are shared by all these callbacks.
 */
package com.video.v8090.mine.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.video.v8090.mine.adapter.TuAdapter;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.TuModel;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.KeyboardUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.TimeUtils;
import com.video.v8090.view.CustomDatePicker;
import com.video.v8090.view.DividerDecoration;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PrenticeActivity extends BaseActivity {

    @BindView(R.id.rv_tudi)
    RecyclerView rvTudi;
    @BindView(R.id.sf_tudi)
    SmartRefreshLayout sfTudi;
    private TuAdapter tAdapter;
    @BindView(R.id.tv_open_number)
    TextView tvOpenNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    private String userId = "";
    /**
     * 1-based page number; 1 means a fresh load that replaces the shown list and clears the
     * cursor.
     */
    private int page = 1;
    /**
     * Id of the last loaded entry, sent as the paging cursor; empty on page 1.
     */
    private String lastUserId = "";
    /**
     * Mirrors the entries the adapter shows; load more reads its last element to get the next
     * cursor.
     */
    private List<TuModel.ListBean> mlist = new ArrayList<>();
    /**
     * Search text, read again from etSearch at the start of each request.
     */
    private String userNo = "";
    private CustomDatePicker customDatePicker;
    @BindView(R.id.nohave)
    LinearLayout nohave;
    /**
     * Date filter in yyyy-MM-dd form from the picker; null until a date is picked, and once set it
     * applies to every later load, refresh included.
     */
    private String date;




    @Override
    protected void initView() {
        tvTitle.setText(APP.getContext().getString(R.string.str_pta_invite_per));
        initTimeSelector();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; other editor actions do nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page=1;
                    userNo=etSearch.getText().toString().trim();
                    gettitle();
                    getData();
                    KeyboardUtils.hideSoftInput(etSearch);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts at page 1 with a new, empty adapter, so coming back from another
        // screen reloads the list from scratch.
        page=1;
        initAdapter();
        gettitle();
        getData();
    }

    private void gettitle() {
        userNo=etSearch.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("token", AccountUtils.getToken());
        map.put("userNo", userNo);
        // The map is serialized to JSON and sent as an application/json body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getPrenticeTitle(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {

            @Override
            public void onSuccess(String model) {
                try {
                    // Expects a JSON object with a string "title"; malformed text or a missing key
                    // throws JSONException, which is only printed, and the header keeps its old
                    // text.
                    JSONObject object = new JSONObject(model);
                    tvOpenNumber.setText(object.getString("title"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
            }
        });
    }

    private void getData() {
        userNo=etSearch.getText().toString().trim();
        // Page 1 always starts without a cursor, even if a load more set one earlier.
        if(page==1){
            lastUserId = "";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("lastUserId", lastUserId);
        map.put("userNo", userNo);
        map.put("time",date);
        // Paging is allowed only for the unfiltered list; with userNo "123" or any picked date,
        // load more is turned off and just one page is shown.
        if(TextUtils.isEmpty(userNo)&&TextUtils.isEmpty(date)){
            sfTudi.setEnableLoadMore(true);
        }else{
            sfTudi.setEnableLoadMore(false);
        }
        // RequestUtil.getRequestData merges the page number with the map before serialization.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map, page)));
        Observable<TuModel> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getPrentice(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<TuModel>(this) {

            @Override
            public void onSuccess(TuModel model) {
                // A 200 reply with a list is applied; a null list skips this block, but the
                // spinners below are still stopped.
                if (model.getStatus() == 200&& model.getList()!=null) {
                    if(page==1){
                        // Example: a first page with 0 entries shows nohave and hides the refresh
                        // layout; a non-empty first page does the reverse.
                        if( model.getList().size()==0){
                            if(nohave!=null){
                                nohave.setVisibility(View.VISIBLE);
                                sfTudi.setVisibility(View.GONE);
                            }
                        }else{
                            if(nohave!=null) {
                                nohave.setVisibility(View.GONE);
                                sfTudi.setVisibility(View.VISIBLE);
                            }
                        }
                        // mlist is cleared here, and addAll below refills it, so it matches
                        // exactly what the adapter now shows.
                        mlist.clear();
                        tAdapter.setNewData(model.getList());
                    }else {
                        // On a later page, a set user number replaces the shown data instead of
                        // appending it.
                        if(!TextUtils.isEmpty(userNo)){
                            mlist.clear();
                            tAdapter.setNewData(model.getList());
                        }else {
                            tAdapter.addData(model.getList());
                        }
                    }
                    // Runs after both the replace and the append paths, so mlist always gets this
                    // page's entries.
                    mlist.addAll(model.getList());
                }
                // On status 204, page 1 shows the empty view; on later pages only the spinners are
                // stopped.
                if (model.getStatus() == 204) {
                    if(page==1){
                        if(nohave!=null) {
                            nohave.setVisibility(View.VISIBLE);
                            sfTudi.setVisibility(View.GONE);
                        }
                    }
                }
                // Both finish calls run whatever the status, so neither indicator keeps spinning;
                // the null check covers a reply that arrives after unbind has cleared sfTudi.
                if (sfTudi != null) {
                    sfTudi.finishRefresh();
                    sfTudi.finishLoadMore();
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("fail", msg);
                if (sfTudi != null) {
                    sfTudi.finishRefresh();
                    sfTudi.finishLoadMore();
                }
            }
        });
    }



    private void initAdapter() {
        // Starts with no data; the next getData reply fills it.
        tAdapter = new TuAdapter(null);
        rvTudi.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // once: this runs on every resume
        if (rvTudi.getItemDecorationCount() == 0) {
            rvTudi.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.mine_content_line), 2));
        }
        rvTudi.setAdapter(tAdapter);
        tAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PrenticeActivity.this, PersonalHomePageActivity.class);
                // Passes the clicked entry's id to the profile screen under the key "user_id".
                intent.putExtra("user_id", tAdapter.getItem(position).getId());
                startActivity(intent);

            }
        });
    }
    private void initTimeSelector() {
        // 日期格式为yyyy-MM-dd
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns date and time separated by a space; only the part before the
                // space, the yyyy-MM-dd date, is kept as the filter.
                date=time.split(" ")[0];
                page=1;
                getData();

            }
        }, "1980-01-01 00:00", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true);
    }

    @Override
    protected void initListener() {
        sfTudi.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // getData clears the cursor for page 1 anyway, so this reset matches that rule.
                lastUserId = "";
                getData();
            }
        });
        sfTudi.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter advances only when a request is sent. A request is sent only
                // when a last entry exists to serve as the cursor.
                if (mlist != null && mlist.size() > 0) {
                    page++;
                    // Example: if the last shown entry has id "42", the next request sends page 2
                    // with lastUserId "42".
                    lastUserId = mlist.get(mlist.size() - 1).getId();
                    getData();
                } else {
                    // With no entries there is no cursor, so the indicator is stopped at once.
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_tu_di;
    }

    /**
     * Bound through PrenticeActivity_ViewBinding; right_img and rl_img both open
     * InviterListActivity.
     */
    @OnClick({R.id.iv_back,  R.id.text_date, R.id.right_img, R.id.rl_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.text_date:
                // The picker opens preset to today's date.
                customDatePicker.show(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
                break;
            case R.id.right_img:
                startActivity(new Intent(mContext, InviterListActivity.class));
                break;
            case R.id.rl_img:
                startActivity(new Intent(mContext, InviterListActivity.class));
                break;
        }
    }
}
