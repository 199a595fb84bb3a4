/*
 * Builds a screen with a four-page pager of task fragments, a tab row whose highlighted label and
 * indicator follow the selected page, and header figures loaded from the server. initView creates
 * the fragment list and wires the pager, then starts three requests: showDayTask fills five daily
 * task rows and the check status, showSumFire fills two balances and two tab badges, and guanggao
 * may show an ad. Pull-to-refresh repeats the first two requests and refreshes only the fragment
 * on the page recorded in current. A successful checkScrollFire starts that same refresh through
 * autoRefresh.
 */
package com.video.v8090.kindling;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quads.show.QuadsSDKManager;
import com.quads.show.callback.QDDADCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.WebAcitivity;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.http.ApiService;
import com.video.v8090.kindling.bean.DailyTaskInfo;
import com.video.v8090.kindling.bean.QuaryLindlingInfo;
import com.video.v8090.kindling.fragment.TaskFinshFragment;
import com.video.v8090.kindling.fragment.TaskFragment;
import com.video.v8090.kindling.fragment.TaskTodoFragment;
import com.video.v8090.kindling.fragment.TaskingFragment;
import com.video.v8090.mine.model.Advertise;
import com.video.v8090.shoping.fragment.WebFragment;
import com.video.v8090.shoping.http.ShopServiceApi;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.DeviceUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class KindlingPlanActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_mingxi)
    ImageView mIvMingxi;
    @BindView(R.id.tv_dongjie)
    TextView mTvDongjie;
    @BindView(R.id.tv_shifang)
    TextView mTvShifang;
    @BindView(R.id.view_task)
    View mViewTask;

    @BindView(R.id.view_todo)
    View mViewTodo;
    @BindView(R.id.view_ing)
    View mViewIng;
    @BindView(R.id.view_finsh)
    View mViewFinsh;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Holds Object so it can store both the fragments created in initView and the instances that
     * instantiateItem writes back. Index i is pager page i: 0 TaskFragment, 1 TaskingFragment, 2
     * TaskTodoFragment, 3 TaskFinshFragment. onRefresh casts entries by this index, so reordering
     * the list means changing those casts too.
     */
    public ArrayList<Object> mFragmentList;
    @BindView(R.id.news_main_pager)
    ViewPager mNewsMainPager;
    @BindView(R.id.fabu)
    TextView mFabu;
    @BindView(R.id.task_fabu)
    TextView mTaskFabu;
    @BindView(R.id.tv_zan)
    TextView mTvZan;
    @BindView(R.id.task_zan)
    TextView mTaskZan;
    @BindView(R.id.tv_pinglun)
    TextView mTvPinglun;
    @BindView(R.id.task_pinglun)
    TextView mTaskPinglun;
    @BindView(R.id.tv_zhuanfa)
    TextView mTvZhuanfa;
    @BindView(R.id.task_zhuanfa)
    TextView mTaskZhuanfa;
    @BindView(R.id.tv_look)
    TextView mTvLook;
    @BindView(R.id.task_look)
    TextView mTaskLook;
    @BindView(R.id.lin_tab)
    LinearLayout mLinTab;
    @BindView(R.id.tv_task)
    TextView mTvTask;
    @BindView(R.id.tv_todo)
    TextView mTvTodo;
    @BindView(R.id.tv_ing)
    TextView mTvIng;
    @BindView(R.id.tv_finsh)
    TextView mTvFinsh;
    @BindView(R.id.tv_hz)
    TextView mTvHz;
    @BindView(R.id.tv_hz_shifang)
    TextView mTvHzShifang;
    @BindView(R.id.tv_ing_count)
    TextView mTvIngCount;
    @BindView(R.id.tv_todo_count)
    TextView mTvTodoCount;

    /**
     * Index of the selected page, written only by onPageSelected. It starts at 0, which matches
     * setCurrentItem(0) in initView, so onRefresh targets page 0 before any swipe.
     */
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kindling_plan;
    }

    @Override
    protected void initView() {
        // Must run before anything below, because every line after it touches bound views.
        ButterKnife.bind(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(this);
        // The order of these four adds fixes the page order that onPageSelected, the tab clicks
        // and onRefresh all rely on.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new TaskFragment());
        mFragmentList.add(new TaskingFragment());
        mFragmentList.add(new TaskTodoFragment());
        mFragmentList.add(new TaskFinshFragment());
        mNewsMainPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mNewsMainPager.setCurrentItem(0);
        // A limit of 5 is more than the four pages, so every page stays within the offscreen range
        // once the pager has laid them out.
        mNewsMainPager.setOffscreenPageLimit(5);
        mNewsMainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Stored before styling so a later pull-to-refresh reaches the fragment on this
                // page. Each case gives one label the login_text_background colour, turns the
                // other three text_dark_gray and shows only that tab's indicator view. The same
                // blocks appear in onClick, so a change to one should be made in both.
                current = position;
                switch (position) {
                    case 0:
                        mTvTask.setTextColor(getResources().getColor(R.color.login_text_background));
                        mTvTodo.setTextColor(getResources().getColor(R.color.text_dark_gray));
                        mTvFinsh.setTextColor(getResources().getColor(R.color.text_dark_gray));
                        mTvIng.setTextColor(getResources().getColor(R.color.text_dark_gray));
                        mViewTask.setVisibility(View.VISIBLE);
                        mViewTodo.setVisibility(View.GONE);
                        mViewIng.setVisibility(View.GONE);
                        mViewFinsh.setVisibility(View.GONE);
                        break;
                    case 1:
                        mTvIng.setTextColor(getResources().getColor(R.color.login_text_background));
                        mTvTodo.setTextColor(getResources().getColor(R.color.text_dark_gray));
                        mTvFinsh.setTextColor(getResources().getColor(R.color.text_dark_gray));
                        mTvTask.setTextColor(getResources().getColor(R.color.text_dark_gray));
                        mViewTask.setVisibility(View.GONE);
                        mViewTodo.setVisibility(View.GONE);
                        mViewIng.setVisibility(View.VISIBLE);
                        mViewFinsh.setVisibility(View.GONE);
                        break;
                    case 2:
                        mTvTodo.setTextColor(getResources().getColor(R.color.login_text_background));
                        mTvTask.setTextColor(getResources().getColor(R.color.text_dark_gray));
                        mTvFinsh.setTextColor(getResources().getColor(R.color.text_dark_gray));
                        mTvIng.setTextColor(getResources().getColor(R.color.text_dark_gray));
                        mViewTodo.setVisibility(View.VISIBLE);
                        mViewTask.setVisibility(View.GONE);
                        mViewIng.setVisibility(View.GONE);
                        mViewFinsh.setVisibility(View.GONE);
                        break;
                    case 3:
                        mTvFinsh.setTextColor(getResources().getColor(R.color.login_text_background));
                        mTvTodo.setTextColor(getResources().getColor(R.color.text_dark_gray));
                        mTvTask.setTextColor(getResources().getColor(R.color.text_dark_gray));
                        mTvIng.setTextColor(getResources().getColor(R.color.text_dark_gray));
                        mViewTask.setVisibility(View.GONE);
                        mViewTodo.setVisibility(View.GONE);
                        mViewIng.setVisibility(View.GONE);
                        mViewFinsh.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // These three requests run asynchronously, but their callbacks write to different views,
        // so the order in which they finish does not matter.
        showDayTask();
        showSumFire();
        guanggao();
    }

    /**
     * Unlike the other requests, the body is built with GsonUtil and sent to Constant.baseUrl,
     * with type "2" added to userId. The reply arrives as a raw string and is parsed here with
     * Gson into Advertise.
     */
    private void guanggao() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("type", "2");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).lookAdvertise(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String bean) {
                Advertise advertise = new Gson().fromJson(bean, Advertise.class);
                // An ad is requested only when status is "200" and lookNum is "0". Any other value
                // ends the callback and nothing is shown.
                if (advertise.getStatus().equals("200")) {
                    if (advertise.getObj().getLookNum().equals("0")) {
                        // Passes this activity and the device id to the QuadsSDKManager instance.
                        QuadsSDKManager.getInstance().showAd(KindlingPlanActivity.this, DeviceUtils.getDeviceId(), new QDDADCallback() {
                            @Override
                            public void onAdInfo(String posId, String adPosId, boolean result, String msg, String slotId) {
                                // Every callback in this set only logs posId under the tag "xx".
                                // None of them changes a view or any field of the activity.
                                Log.e("xx", posId);
                            }

                            @Override
                            public void onAdLoad(String posId, String adPosId) {
                                Log.e("xx", posId);
                            }

                            @Override
                            public void onAdError(String posId, String adPosId, String error, String code) {
                                Log.e("xx", posId);
                            }

                            @Override
                            public void onAdShow(String posId, String adPosId) {
                                Log.e("xx", posId);
                            }

                            @Override
                            public void onAdClose(String posId, String adPosId) {
                                Log.e("xx", posId);
                            }

                            @Override
                            public void onAdClicked(String posId, String adPosId) {
                                Log.e("xx", posId);
                            }

                            @Override
                            public void onAdFailed(String posId, String adPosId, String reason, String code) {
                                Log.e("xx", posId);
                            }

                            @Override
                            public void onAdReward(String posId, String adPosId, int status, String slotId) {
                                Log.e("xx", posId);
                            }

                            @Override
                            public void onAdSkip(String posId, String adPosId) {
                                Log.e("xx", posId);
                            }

                            @Override
                            public void onAdStartDownlaod(String posId, String adPosId, String slotId) {
                                Log.e("xx", posId);
                            }

                            @Override
                            public void onAdDownloadFailed(String posId, String adPosId, String slotId, String what, String extra) {
                                Log.e("xx", posId);
                            }

                            @Override
                            public void onAdDownloadPaused(String posId, String adPosId, String slotId) {
                                Log.e("xx", posId);
                            }

                            @Override
                            public void onAdDownloadFinished(String posId, String adPosId, String slotId) {
                                Log.e("xx", posId);
                            }

                            @Override
                            public void onAdInstalled(String posId, String adPosId, String slotId) {
                                Log.e("xx", posId);
                            }

                            @Override
                            public void onAdVideoCached(String posId, String adPosId, String slotId) {
                                Log.e("xx", posId);
                            }

                            @Override
                            public void onAdSkippedVideo(String posId, String adPosId) {
                                Log.e("xx", posId);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure here is only logged. Unlike the other requests, it shows no toast.
                Log.e("xx", msg);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Tab ids map to pages as follows: rel_task to 0, rel_ing to 1, rel_todo to 2, rel_finsh to 3.
     * This follows the fragment list order, not the order of the tabs' fields.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.iv_mingxi, R.id.rel_task, R.id.rel_todo, R.id.rel_ing, R.id.rel_finsh, R.id.tv_shifang, R.id.tv_hz_shifang})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_mingxi:
                // Opens WebAcitivity with Constant.PROTOCOL_KINDLING under the key that
                // WebFragment defines for URLs.
                Intent intent = new Intent(this, WebAcitivity.class);
                intent.putExtra(WebFragment.INTENT_KEY_URL, Constant.PROTOCOL_KINDLING);
                startActivity(intent);
                break;
            case R.id.rel_task:
                // Besides moving the pager, this applies the tab styling directly. The tab then
                // looks right even when the page does not change, such as tapping the tab already
                // shown, because then no page-selected callback runs.
                mNewsMainPager.setCurrentItem(0);
                mTvTask.setTextColor(getResources().getColor(R.color.login_text_background));
                mTvTodo.setTextColor(getResources().getColor(R.color.text_dark_gray));
                mTvFinsh.setTextColor(getResources().getColor(R.color.text_dark_gray));
                mTvIng.setTextColor(getResources().getColor(R.color.text_dark_gray));
                mViewTask.setVisibility(View.VISIBLE);
                mViewTodo.setVisibility(View.GONE);
                mViewIng.setVisibility(View.GONE);
                mViewFinsh.setVisibility(View.GONE);
                break;
            case R.id.rel_todo:
                mNewsMainPager.setCurrentItem(2);
                mTvTodo.setTextColor(getResources().getColor(R.color.login_text_background));
                mTvTask.setTextColor(getResources().getColor(R.color.text_dark_gray));
                mTvFinsh.setTextColor(getResources().getColor(R.color.text_dark_gray));
                mTvIng.setTextColor(getResources().getColor(R.color.text_dark_gray));
                mViewTodo.setVisibility(View.VISIBLE);
                mViewTask.setVisibility(View.GONE);
                mViewIng.setVisibility(View.GONE);
                mViewFinsh.setVisibility(View.GONE);
                break;
            case R.id.rel_ing:
                mNewsMainPager.setCurrentItem(1);
                mTvIng.setTextColor(getResources().getColor(R.color.login_text_background));
                mTvTodo.setTextColor(getResources().getColor(R.color.text_dark_gray));
                mTvFinsh.setTextColor(getResources().getColor(R.color.text_dark_gray));
                mTvTask.setTextColor(getResources().getColor(R.color.text_dark_gray));
                mViewTask.setVisibility(View.GONE);
                mViewTodo.setVisibility(View.GONE);
                mViewIng.setVisibility(View.VISIBLE);
                mViewFinsh.setVisibility(View.GONE);
                break;
            case R.id.rel_finsh:
                mNewsMainPager.setCurrentItem(3);
                mTvFinsh.setTextColor(getResources().getColor(R.color.login_text_background));
                mTvTodo.setTextColor(getResources().getColor(R.color.text_dark_gray));
                mTvTask.setTextColor(getResources().getColor(R.color.text_dark_gray));
                mTvIng.setTextColor(getResources().getColor(R.color.text_dark_gray));
                mViewTask.setVisibility(View.GONE);
                mViewTodo.setVisibility(View.GONE);
                mViewIng.setVisibility(View.GONE);
                mViewFinsh.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_shifang:
                // Opens KindlingDetailActivity with no extras.
                startActivity(new Intent(this, KindlingDetailActivity.class));
                break;
            case R.id.tv_hz_shifang:
                // This button is visible only after showDayTask has seen an isCheckOk of "1". A
                // successful call reloads the screen through autoRefresh.
                checkScrollFire();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Closes the refresh indicator at once rather than waiting for the requests started below.
        mRefreshLayout.finishRefresh();
        //下拉刷新，更新数据，同事更新页面
        showDayTask();
        showSumFire();
        // Only the fragment on the current page is asked to refresh; the others keep their data
        // until they are refreshed themselves. For example, with current 2 the entry is cast to
        // TaskTodoFragment and its refreshData runs. The casts rely on the list order set in
        // initView.
        if (mFragmentList != null) {
            if (current == 0) {
                ((TaskFragment) mFragmentList.get(current)).refreshData();
            }
            if (current == 1) {
                ((TaskingFragment) mFragmentList.get(current)).refreshData();
            }
            if (current == 2) {
                ((TaskTodoFragment) mFragmentList.get(current)).refreshData();
            }
            if (current == 3) {
                ((TaskFinshFragment) mFragmentList.get(current)).refreshData();
            }
        }
    }

    /**
     * Serves the fragments from mFragmentList and writes back the instances the FragmentManager
     * actually uses, so that the list and the pager refer to the same objects.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prepared instance from the list instead of creating a new one.
            return (Fragment) mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            Fragment createdFragment = null;
            try {
                // The base class can return a fragment the FragmentManager already holds for this
                // position rather than the one from getItem. Storing it keeps mFragmentList
                // pointing at the live instance that onRefresh calls. If anything throws, the
                // stack trace is printed, null is returned and the list is left unchanged.
                createdFragment = (Fragment) super.instantiateItem(container, position);
                mFragmentList.set(position, createdFragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return createdFragment;
        }


        /**
         * Does not call super, so this adapter removes no fragment and saves no fragment state
         * when a page is destroyed.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    //每日人物数据拉取
    private void showDayTask() {
        // The body carries only userId, built with FireGsonUtil and sent to Constant.baseUrlF. The
        // observer is created with this activity.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ShopServiceApi.class).showDayTask(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<DailyTaskInfo>(this) {

            @Override
            public void onSuccess(DailyTaskInfo response) {
                if (response != null) {
                    if ("200".equals(response.getStatus())) {
                        // For isCheckOk, "0" and "2" show the mTvHz text and hide the button. "0"
                        // selects str_kpa_sf_hz and "2" selects str_kpa_already_sf. "1" hides the
                        // text and shows the tv_hz_shifang button. Any other value leaves both
                        // views as they were.
                        if ("0".equals(response.getIsCheckOk()) || "2".equals(response.getIsCheckOk())) {
                            mTvHz.setVisibility(View.VISIBLE);
                            mTvHzShifang.setVisibility(View.GONE);
                            mTvHz.setText("0".equals(response.getIsCheckOk()) ? APP.getContext().getString(R.string.str_kpa_sf_hz) : APP.getContext().getString(R.string.str_kpa_already_sf));
                        } else if ("1".equals(response.getIsCheckOk())) {
                            mTvHz.setVisibility(View.GONE);
                            mTvHzShifang.setVisibility(View.VISIBLE);
                        }
                        // The rows are filled only when the list has at least five entries; a
                        // shorter or null list leaves all five rows unchanged. Entries past index
                        // 4 are looped over but match no branch. Rows 0 to 3 show readNum + "/" +
                        // taskNum, so readNum 3 and taskNum 5 give "3/5". Row 4 wraps the same two
                        // numbers in the str_kpa_mq_complete, str_kpa_min and str_kpa_min_ys
                        // strings.
                        if (response.getObj() != null && response.getObj().size() >= 5) {
                            for (int i = 0; i < response.getObj().size(); i++) {
                                DailyTaskInfo.ObjBean objBean = response.getObj().get(i);
                                if (i == 0) {
                                    mTaskFabu.setText(objBean.getReadNum() + "/" + objBean.getTaskNum());
                                    mFabu.setText(objBean.getTaskName());
                                } else if (i == 1) {
                                    mTaskZan.setText(objBean.getReadNum() + "/" + objBean.getTaskNum());
                                    mTvZan.setText(objBean.getTaskName());
                                } else if (i == 2) {
                                    mTaskPinglun.setText(objBean.getReadNum() + "/" + objBean.getTaskNum());
                                    mTvPinglun.setText(objBean.getTaskName());
                                } else if (i == 3) {
                                    mTaskZhuanfa.setText(objBean.getReadNum() + "/" + objBean.getTaskNum());
                                    mTvZhuanfa.setText(objBean.getTaskName());
                                } else if (i == 4) {
                                    mTaskLook.setText(APP.getContext().getString(R.string.str_kpa_mq_complete) + objBean.getReadNum() + APP.getContext().getString(R.string.str_kpa_min) + "/" + objBean.getTaskNum() + APP.getContext().getString(R.string.str_kpa_min_ys));
                                    mTvLook.setText(objBean.getTaskName());
                                }

                            }
                        }
                    } else {
                        // A status other than "200" shows the server's msg as a toast. A null
                        // response does nothing at all.
                        ToastUtils.showShort(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    //火种拉取
    private void showSumFire() {
        // Sends the same userId-only body to the same base URL as showDayTask, calling
        // showSumFire.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ShopServiceApi.class).showSumFire(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<QuaryLindlingInfo>(this) {

            @Override
            public void onSuccess(QuaryLindlingInfo response) {
                if (response != null) {
                    if ("200".equals(response.getStatus())) {
                        // Each balance is shown as its label string, a space, then the number, for
                        // example the label followed by " 12" for an activeFire of 12.
                        mTvShifang.setText(APP.getContext().getString(R.string.str_kpa_sf_hz) + " " + response.getObj().getActiveFire());
                        mTvDongjie.setText(APP.getContext().getString(R.string.str_kpa_dj_hz) + " " + response.getObj().getFrozenFire());
                        if (response.getObj().getConductScroll() == 0) {
                            mTvIngCount.setVisibility(View.GONE);
                        } else {
                            mTvIngCount.setVisibility(View.VISIBLE);
                            mTvIngCount.setText(response.getObj().getConductScroll() + "");
                        }
                        if (response.getObj().getSupplyTask() == 0) {
                            mTvTodoCount.setVisibility(View.GONE);
                        } else {
                            mTvTodoCount.setVisibility(View.VISIBLE);
                            mTvTodoCount.setText(response.getObj().getSupplyTask() + "");
                        }

                    } else {
                        ToastUtils.showShort(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Sends userId together with a day field. The reply is taken as a raw string and parsed here
     * with JSONObject.
     */
    private void checkScrollFire() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("day", "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ShopServiceApi.class).checkScrollFire(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // If status or msg is missing, getString throws a JSONException, which is
                    // caught and printed with no toast. On "200", autoRefresh runs onRefresh,
                    // which reloads both header requests and the current page's fragment. The null
                    // check skips this if the layout is not bound.
                    if ("200".equals(object.getString("status"))) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.autoRefresh();
                        }
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A network or server failure shows its message as a toast and leaves the screen
                // unchanged.
                ToastUtils.showShort(msg);
            }
        });
    }
}
