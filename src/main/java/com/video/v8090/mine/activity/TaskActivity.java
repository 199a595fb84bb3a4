/*
 * Shows the signed-in user's daily check-in days, a list of score tasks and an upgrade button, all
 * loaded by one query that runs again on every resume. getqian fills three shared lists: mlist
 * feeds the check-in grid, listv feeds the task list and list holds task videos. It also sets the
 * flags isqian, isshengji and frist, which decide whether the check-in and upgrade buttons act.
 * qiandao and shengduan post the user id and update views from their replies; a successful upgrade
 * shows a reward box and reloads through getqian. Task rows reach the activity through the
 * TaskRAdapter.yaoqing methods to share, open a profile, watch a video or publish, and tips-dialog
 * choices come back through onSureClick.
 */
package com.video.v8090.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tencent.liteav.demo.videoediter.TCVideoChooseActivity2;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.constant.GlobalAPPData;
import com.video.v8090.help.activity.PublisherExamineActivity;
import com.video.v8090.http.ApiService;
import com.video.v8090.live.activity.ApplyAcivity;
import com.video.v8090.live.activity.shoping.AddressAddActivity;
import com.video.v8090.live.adapter.TaskAdapter;
import com.video.v8090.live.mode.Duan;
import com.video.v8090.live.util.GlideImageLoader;
import com.video.v8090.live.util.NoscorListview;
import com.video.v8090.live.weight.NoscorGridview;
import com.video.v8090.mine.adapter.TaskRAdapter;
import com.video.v8090.mine.model.Qian;
import com.video.v8090.mine.model.Qvqian;
import com.video.v8090.newlive.activity.PKLivingActivity;
import com.video.v8090.news.activity.TosigninActivity;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.DeviceUtils;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.LoginUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.video.activity.OldOthterVidoeActivity;
import com.video.v8090.video.activity.OutsideActivity;
import com.video.v8090.video.bean.VideoInfoBean;
import com.video.v8090.view.CommonTipsTypeDialog;
import com.video.v8090.view.ShareLiveDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TaskActivity extends BaseActivity implements TaskRAdapter.yaoqing, CommonTipsTypeDialog.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.viewpager)
    Banner viewpager;
    /**
     * Images for the top banner. initView adds one drawable before setBanner(viewpager) hands the
     * list to the banner.
     */
    private List<Integer> piclist = new ArrayList<>();
    @BindView(R.id.girdview)
    NoscorGridview girdview;
    @BindView(R.id.firduan)
    TextView firduan;
    @BindView(R.id.senduan)
    TextView senduan;
    private TaskAdapter adapter;
    /**
     * Check-in day entries shown by the grid adapter. qiandao indexes this list by the day number
     * in its reply, so its order must match those day numbers.
     */
    private List<Qian.ObjBean.ListSeDayBean> mlist = new ArrayList<>();
    /**
     * Score tasks shown by taskRAdapter. Each entry's iszhan flag is toggled by row taps, and its
     * isUpgrade value decides isshengji.
     */
    private List<Qian.ObjBean.TbScoreTaskListBean> listv = new ArrayList<>();
    @BindView(R.id.listview)
    NoscorListview listview;
    private TaskRAdapter taskRAdapter;
    @BindView(R.id.button)
    TextView button;
    /**
     * User id from the last task query. guanzhu and dashang forward it and stay null until a query
     * with status "200" has run.
     */
    private String toUserId;
    /**
     * Check-in state from the last query. 0 means not yet checked in, which makes the button look
     * active and accept taps; any other value disables it.
     */
    private int isqian;
    private boolean istan=true;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.shengduan)
    TextView shengduan;
    /**
     * True unless some task reports isUpgrade "0". It is reset to true at the start of every
     * getqian and gates the upgrade button.
     */
    private boolean isshengji=true;
    /**
     * Task videos from the query. dashang uses only the first two entries: the first for task code
     * "1015" and the second for other codes.
     */
    private List<VideoInfoBean> list = new ArrayList<>();
    /**
     * Stays false until the first task query answers, so taps on the upgrade button before then do
     * nothing.
     */
    private boolean frist = false;
    @BindView(R.id.kuang)
    RelativeLayout kuang;
    @BindView(R.id.goods_name)
    TextView goods_name;
    @BindView(R.id.xinduan)
    TextView xinduan;
    @BindView(R.id.liwu)
    RelativeLayout liwu;
    @BindView(R.id.ll_shengduan)
    RelativeLayout iswancheng;
    @BindView(R.id.liwulingqv)
    RelativeLayout liwulingqv;
    @BindView(R.id.goods)
    CircleImageView goods;
    /**
     * Set only by a successful upgrade. The value "1" makes the gift overlay appear once the
     * reward box is closed.
     */
    private String isgoods;
    @BindView(R.id.kuangshibai)
    RelativeLayout kuangshibai;
    @BindView(R.id.dhibaiguanbi)
    LinearLayout shibaiguanbi;
    @BindView(R.id.msg1)
    TextView msg1;
    @BindView(R.id.msg2)
    TextView msg2;
    private String defaultAdd;
    private String identify;
    @BindView(R.id.iv_huozhong)
    ImageView iv_huozhong;
    @BindView(R.id.iv_yaoqingren)
    ImageView iv_yaoqingren;
    /**
     * Guards shengduan() against a second request while one is pending. It is set false before the
     * call and set back to true when that request answers or fails.
     */
    private boolean isshengduan=true;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    /**
     * Binds the title, both banners and both adapters, then wires the click handlers. No data is
     * loaded here; onResume triggers the first query after this runs.
     */
    @Override
    protected void initView() {
        mTvTitleName.setText(APP.getContext().getString(R.string.str_spa_my_task));
        piclist.add(R.mipmap.ceshibar);
        // The overload with a Banner argument sets up the top banner from piclist. The overload
        // without arguments sets up the second banner.
        setBanner(viewpager);
        //活中banner
        setBanner();
        adapter = new TaskAdapter(mlist, this);
        girdview.setAdapter(adapter);
        // TaskRAdapter receives the activity twice. Because the activity implements
        // TaskRAdapter.yaoqing, the task actions in the rows can reach the callbacks below.
        taskRAdapter = new TaskRAdapter(listv, this,this);
        listview.setAdapter(taskRAdapter);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks in only when today is still open and the day list has loaded. Before
                // getqian answers, mlist is empty, so a tap does nothing.
                if (isqian == 0) {
                    if (mlist.size()>0){
                        qiandao();
                    }

                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Flips iszhan between 0 and 1 for the tapped row only and redraws the list.
                // getqian later resets every row to 0.
                if (listv.get(i).getIszhan() == 0) {
                    listv.get(i).setIszhan(1);
                } else {
                    listv.get(i).setIszhan(0);
                }
                taskRAdapter.notifyDataSetChanged();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        shengduan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Three gates in order: all tasks allow an upgrade, a query has answered, and no
                // upgrade request is pending. Only a failure at the last gate gives feedback, a
                // toast.
                if (isshengji) {
                    if (frist) {
                        if (isshengduan){
                            isshengduan=false;
                            shengduan();
                        }else {
                            Toast.makeText(TaskActivity.this,APP.getContext().getString(R.string.str_ta_sjz_not_double_click),Toast.LENGTH_LONG).show();
                        }


                    }
                }
            }
        });
        kuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kuang.setVisibility(View.GONE);
                // kuang is made visible only by a successful upgrade, which also sets isgoods, so
                // isgoods is filled by the time this box can be tapped.
                if (isgoods.equals("1")) {
                    liwu.setVisibility(View.VISIBLE);
                }
            }
        });
        shibaiguanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kuangshibai.setVisibility(View.GONE);
            }
        });
        liwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liwu.setVisibility(View.GONE);

            }
        });
        liwulingqv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opening the gift screen also closes this screen, so the user does not come back
                // here with the reward overlays still showing.
                startActivity(new Intent(TaskActivity.this, GiftActivity.class));
                finish();
            }
        });
        iswancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iswancheng.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Reloads tasks every time the screen returns to the front, so progress made in other screens
     * shows up here.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getqian();
    }

    /**
     * For type "1" or "2", shows a tips dialog with the matching message that can't be dismissed
     * by back or an outside touch. The activity is set as its listener, so the chosen type reaches
     * onSureClick; other types show nothing.
     */
    private void showTipDialog(String type) {
        if (type.equals("1")){
            CommonTipsTypeDialog mCommonTipsDialog = new CommonTipsTypeDialog(this, 1.0f, Gravity.CENTER, APP.getContext().getString(R.string.str_ta_xjx_smrz), type);
            mCommonTipsDialog.show();
            mCommonTipsDialog.setCancelable(false);
            mCommonTipsDialog.setCanceledOnTouchOutside(false);
            mCommonTipsDialog.mListener = this;
        }
        if (type.equals("2")){
            CommonTipsTypeDialog mCommonTipsDialog = new CommonTipsTypeDialog(this, 1.0f, Gravity.CENTER, APP.getContext().getString(R.string.str_ta_lq_lb), type);
            mCommonTipsDialog.show();
            mCommonTipsDialog.setCancelable(false);
            mCommonTipsDialog.setCanceledOnTouchOutside(false);
            mCommonTipsDialog.mListener = this;
        }
    }

    /**
     * Queries the user's task configuration and rebuilds every list, flag and button state from
     * the reply.
     */
    private void getqian() {
        // Reset before the reply is read, so a blocking task from an earlier load doesn't keep the
        // upgrade button off once that task is done.
        isshengji=true;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        // The body is the user-id map passed through RequestUtil.getRequestData and sent as UTF-8
        // JSON. shengduan and qiandao build their bodies the same way.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> zan = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).queryTaskConfigByUserId(body);
        HttpManager.get().subscriber(zan, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String result) {
                // Set even when the status is not "200". In that case only a toast is shown: the
                // answer then holds no task data.
                frist = true;
                // Cleared before parsing, so rows from the previous load never mix with new ones,
                // even when the status is not "200".
                mlist.clear();
                listv.clear();
                list.clear();
                Qian qian = new Gson().fromJson(result, Qian.class);
                if (!qian.getStatus().equals("200")) {
                    Toast.makeText(TaskActivity.this, qian.getMsg(), Toast.LENGTH_LONG).show();
                    adapter.notifyDataSetChanged();
                    taskRAdapter.notifyDataSetChanged();
                    return;
                }
                defaultAdd=qian.getObj().getIsUserAddress();
                identify = qian.getObj().getIsUserAuthen();
                mlist.addAll(qian.getObj().getListSeDay());
                listv.addAll(qian.getObj().getTbScoreTaskList());
                list.addAll(qian.getObj().getResourceVideo());
                // New rows all start with iszhan 0, so the list comes back with every row
                // collapsed after each reload.
                for (int i = 0; i < listv.size(); i++) {
                    listv.get(i).setIszhan(0);
                }
                adapter.notifyDataSetChanged();
                taskRAdapter.notifyDataSetChanged();
                firduan.setText(APP.getContext().getString(R.string.str_ta_mq_activity) + qian.getObj().getUserLevel());
                // Stores the level with AccountUtils so it is kept outside this screen.
                AccountUtils.putUpgradeLevel( qian.getObj().getUserLevel());
                senduan.setText(APP.getContext().getString(R.string.str_ta_mq_max_hyd) + qian.getObj().getMaxLevel());
                toUserId = qian.getObj().getToUserId();
                isqian = qian.getObj().getIsSingUp();
                // isqian 0 gives the active check-in image; any other value gives the done image
                // and blocks taps in the button handler.
                if (isqian == 0) {
                    button.setBackground(getResources().getDrawable(R.mipmap.task_qiandao));
                } else {
                    button.setBackground(getResources().getDrawable(R.mipmap.task_unqiandao));
                }

                // One "0" is enough to block the upgrade. For example, tasks with isUpgrade "1",
                // "0", "1" leave isshengji false, and the button turns grey and white.
                for (int i = 0; i < listv.size(); i++) {
                    if (listv.get(i).getIsUpgrade().equals("0")) {
                        isshengji = false;
                    }
                }
                // When every task allows an upgrade, the completion banner and a toast appear and
                // the button takes its active look. An empty task list also lands here because the
                // loop never clears the flag.
                if (isshengji) {
                    iswancheng.setVisibility(View.VISIBLE);
                    Toast.makeText(TaskActivity.this, APP.getContext().getString(R.string.str_ta_task_complete_ts), Toast.LENGTH_LONG).show();
                    shengduan.setBackground(getResources().getDrawable(R.mipmap.task_shenji));
                    shengduan.setTextColor(getResources().getColor(R.color.task_shengduan));
                } else {
                    iswancheng.setVisibility(View.GONE);
                    shengduan.setBackground(getResources().getDrawable(R.mipmap.task_noshengji));
                    shengduan.setTextColor(getResources().getColor(R.color.white));
                }
            }

            // A failed request leaves the lists, flags and buttons as they were.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Asks the server to raise the user's level. A success fills and shows the reward box; a
     * refusal lists up to two reasons in the failure box.
     */
    private void shengduan() {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> zan = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).userUpgradeLevel(body);
        HttpManager.get().subscriber(zan, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String result) {
                // The guard is released as soon as a reply arrives, before it is parsed, so the
                // next tap can send a new request.
                isshengduan=true;
                Duan duan = new Gson().fromJson(result, Duan.class);
                if (duan.getStatus().equals("200")) {
                    // Success is judged by the message text: it must contain the localized success
                    // string or a fixed literal. A status of "200" alone is not enough.
                    if (duan.getMsg().contains(APP.getContext().getString(R.string.str_ta_success))||duan.getMsg().contains("成功")){
                        xinduan.setText("+" + duan.getObj().getUpgradeLevel());
                        isgoods = duan.getObj().getIsGoods();
                        // The gift photo is loaded only when a URL is given; otherwise the image
                        // view keeps what it showed before.
                        if (!TextUtils.isEmpty(duan.getObj().getGoodsPhoto())) {//礼物信息
                            GlideUtil.setImgUrl(TaskActivity.this, duan.getObj().getGoodsPhoto(), goods);
                        }
                        goods_name.setText(duan.getObj().getTitle());
                        kuang.setVisibility(View.VISIBLE);
                        // Reloads tasks so the level, the task states and the upgrade button match
                        // the new level.
                        getqian();
                    }else {
                        // Only one or two reason lines are handled. For any other count, the
                        // message views keep their earlier text and visibility and the failure box
                        // still opens.
                        switch (duan.getObj().getMsg().size()){
                            case 1:
                                msg1.setVisibility( View.VISIBLE);
                                msg2.setVisibility(View.GONE);
                                msg1.setText(duan.getObj().getMsg().get(0));
                                break;
                            case 2:
                                msg1.setVisibility( View.VISIBLE);
                                msg2.setVisibility(View.VISIBLE);
                                msg1.setText(duan.getObj().getMsg().get(0));
                                msg2.setText(duan.getObj().getMsg().get(1));
                                break;

                        }
                        kuangshibai.setVisibility(View.VISIBLE);
                    }
                }else {
                    // A status other than "200" shows only the first reason as a short toast and
                    // opens neither box.
                    ToastUtils.showShort(duan.getObj().getMsg().get(0));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Releases the guard on transport failure too; otherwise the button would refuse
                // every later tap with the double-click toast.
                isshengduan=true;
                Log.e("xx",msg);
            }
        });
    }

    /**
     * Sends the check-in for the current user and marks the returned day as done in the grid.
     */
    private void qiandao() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> zan = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).singInUserScore(body);
        HttpManager.get().subscriber(zan, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Qvqian q = new Gson().fromJson(result, Qvqian.class);
                if (q.getStatus().equals("200")) {
                    // The day in the reply is 1-based. For example, day 3 marks mlist index 2. The
                    // reply's day must lie within the loaded list.
                    mlist.get(q.getDay() - 1).setIsSingUpDay("1");
                    adapter.notifyDataSetChanged();
                    button.setBackground(getResources().getDrawable(R.mipmap.task_unqiandao));
                }
                // The server message is shown whether or not the check-in succeeded.
                Toast.makeText(TaskActivity.this, q.getMsg(), Toast.LENGTH_LONG).show();

            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("xx",msg);
            }
        });
    }

    /**
     * Links the two image buttons to the inviter list and the fire ranking screens.
     */
    @Override
    protected void initListener() {
        iv_yaoqingren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TaskActivity.this, InviterListActivity.class));
            }
        });
        iv_huozhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TaskActivity.this, FireRankingActivity.class));
            }
        });
    }

    /**
     * 设置黄金任务的轮播图
     */
    private void setBanner(Banner viewpager) {
        viewpager.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置图片加载器
        viewpager.setImageLoader(new GlideImageLoader());
        viewpager.setImages(piclist);
        //设置banner动画效果
        viewpager.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播，默认为true
        viewpager.isAutoPlay(true);
        //设置轮播时间
        viewpager.setDelayTime(3000);

        // Every page tap opens the check-in screen with "from" set to "newtask", whatever the
        // position.
        viewpager.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(TaskActivity.this, TosigninActivity.class);
                intent.putExtra("from", "newtask");
                startActivity(intent);
            }
        });
        // start is called after all settings so the banner uses them when it first lays out.
        viewpager.start();
    }

    /**
     * 邀请好友
     */
    @Override
    public void yaoqin() {
        // Builds the invite link from the H5 base URL with the user id and user number as query
        // parameters and hands it to the share dialog.
        String url = Constant.baseUrlH5 + "bankcard/index.html?id=" + AccountUtils.getUerId() + "&userNo=" + AccountUtils.getUserNo();
        ShareLiveDialog shareLiveDialog = new ShareLiveDialog(this, url,TaskActivity.this, 1, APP.getContext().getString(R.string.str_ta_yq_friend));
        shareLiveDialog.showDialog();
    }

    @Override
    public void guanzhu() {
        // Opens the profile of the user named by the task query. If no query has succeeded yet,
        // toUserId is null.
        Intent intent = new Intent(this, PersonalHomePageActivity.class);
        intent.putExtra("user_id", toUserId);
        startActivity(intent);
    }

    @Override
    public void dashang(String type) {
        // Splits the videos by task code. With two videos, code "1015" gets the first and any
        // other code the second. With one video (or more than two), only the first is used, so a
        // code other than "1015" sends an empty list.
        if (list.size() > 0) {
            List<VideoInfoBean> list1 = new ArrayList<>();
            List<VideoInfoBean> list2 = new ArrayList<>();
            if (list.size() == 2) {
                list1.add(list.get(0));
                list2.add(list.get(1));
            } else {
                list1.add(list.get(0));
            }
            Intent intent = new Intent(this, OldOthterVidoeActivity.class);
            if (type.equals("1015")) {
                intent.putExtra("video", (Serializable) list1);
            } else {
                intent.putExtra("video", (Serializable) list2);
            }
            // The screen always opens at position 0 and gets the task code and target user, so it
            // can report which task the video served.
            intent.putExtra("position", "0");
            intent.putExtra("from", "task");
            intent.putExtra("userId", toUserId);
            intent.putExtra("taskCode", type);
            startActivity(intent);
        } else {
            Toast.makeText(this, APP.getContext().getString(R.string.str_ta_zw_send_video), Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void fabu() {
        // Goes ahead only when every needed permission is granted; otherwise one request is made
        // and the user must tap again. Account values are copied into GlobalAPPData before the
        // publish dialog opens.
        if (requestPermission()) {
            //初始化
            GlobalAPPData.DEVICEID = DeviceUtils.getDeviceId();
            GlobalAPPData.TOKEN = AccountUtils.getToken();
            GlobalAPPData.vipType = AccountUtils.getVipType();
            GlobalAPPData.USER_ID = AccountUtils.getUerId();
            GlobalAPPData.ISVIP = AccountUtils.getIsVip();
            showDialog();
        }

    }

    /**
     * 请求权限
     */
    private boolean requestPermission() {
        // Asks for one group at a time in a fixed order: camera (code 1), storage (code 2), audio
        // (code 3). For example, with camera granted and storage missing, it requests code 2 and
        // returns false; true comes only when all are granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 3);
        } else {
            return true;
        }
        return false;
    }

    private Dialog dialog;

    /**
     * Shows a bottom sheet with record, go live, upload, outside-video and close actions. Each
     * action that leaves the sheet dismisses it and sets istan back to true.
     */
    public void showDialog() {
        dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_main, null);
        dialog.setContentView(contentView);
        LinearLayout btn_sure = (LinearLayout) contentView.findViewById(R.id.btn_sure);
        LinearLayout btn_cancel = (LinearLayout) contentView.findViewById(R.id.btn_cancel);
        LinearLayout btn_chuan = (LinearLayout) contentView.findViewById(R.id.btn_chuan);
        LinearLayout btn_wai = (LinearLayout) contentView.findViewById(R.id.btn_wai);
        TextView finish = (TextView) contentView.findViewById(R.id.finish);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the sheet to the full screen width before the dialog window is placed at the
        // bottom.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                istan=true;
            }
        });
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                视频录制部分
                if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                    LoginUtils.showLogin(TaskActivity.this);
                } else {
                    Intent getTakeVideoIntent = new Intent(TaskActivity.this,
                            TCVideoRecordActivity.class);
                    // Passes the minimum and maximum duration values 3000 and 15000, type 3, touch
                    // focus, and the flag to go on to the editor after recording.
                    getTakeVideoIntent.putExtra("record_config_min_duration",
                            3000);
                    getTakeVideoIntent.putExtra("record_config_max_duration",
                            15000);
                    getTakeVideoIntent.putExtra("type", 3);
                    getTakeVideoIntent.putExtra("record_config_touch_focus", true);
                    getTakeVideoIntent.putExtra("record_config_go_editer", true);
                    TaskActivity.this.startActivity(getTakeVideoIntent);
                    dialog.dismiss();
                    istan=true;
                }
            }
        });
        btn_sure.setOnClickListener(v -> {
            // Users for whom GlobalAPPData.islive is false go to the apply screen; the rest go
            // straight to PK live.
            if (!GlobalAPPData.islive){
                startActivity(new Intent(TaskActivity.this, ApplyAcivity.class));
            }else {
                startActivity(new Intent(this, PKLivingActivity.class));
            }

            dialog.dismiss();
            istan=true;
        });
        btn_chuan.setOnClickListener(v -> {
            Intent intent = new Intent(TaskActivity.this, TCVideoChooseActivity2.class);
            intent.putExtra("from", "wai");
            intent.putExtra("CHOOSE_TYPE", 0);
            startActivity(intent);
            dialog.dismiss();
            istan=true;
        });
        finish.setOnClickListener(view -> {
            dialog.dismiss();
            istan=true;
        });
        btn_wai.setOnClickListener(v -> {

            startActivity(new Intent(TaskActivity.this, OutsideActivity.class));
            dialog.dismiss();
            istan=true;
        });
    }

    @Override
    public void onCancelClick() {

    }

    /**
     * Handles the confirm button of the tips dialog from showTipDialog. Type "1" opens the examine
     * screen for a result with request code 1, and type "2" opens the address form with type "1".
     */
    @Override
    public void onSureClick(String type) {
        if (type.equals("1")) {
            Intent intent = new Intent(this, PublisherExamineActivity.class);
            intent.putExtra(Constant.START_TYPE, Constant.mine);
            intent.putExtra("flag", 3);
            startActivityForResult(intent, 1);
        }
        if (type.equals("2")) {
            Intent intent = new Intent(this, AddressAddActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Sets up the second banner with a single image and a circle indicator centered below it.
     */
    private void setBanner() {
        List<Integer> listbanner = new ArrayList<>();
        listbanner.clear();
        listbanner.add(R.mipmap.huozhong_banner);
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(listbanner);
        //设置轮播的动画效果,内含多种特效，可点入BannerConfig类中

        banner.setBannerAnimation(Transformer.DepthPage);
        //设置是否为自动轮播，默认是true
        banner.isAutoPlay(true);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置指示器的位置，小点点，左中右，设置三选一，BannerConfig类里面有
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only position 1 opens the fire ranking screen; taps on other positions do
                // nothing.
                if (position == 1) {
                    startActivity(new Intent(TaskActivity.this, FireRankingActivity.class));
                }

            }
        });
    }

}
