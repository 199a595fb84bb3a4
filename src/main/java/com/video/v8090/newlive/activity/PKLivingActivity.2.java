package com.video.v8090.newlive.activity;
import android.content.res.Resources;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.faceunity.beautycontrolview.BeautyControlView;
import com.faceunity.beautycontrolview.EffectControlView;
import com.faceunity.beautycontrolview.FURenderer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.dialog.LiveInfoDialog;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.live.impl.LiveOpitionPresentImpl;
import com.video.v8090.live.mode.LiveInfoBean;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.live.myliveroom.IMLVBLiveRoomListener;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.live.present.LiveOpitionView;
import com.video.v8090.newlive.adapter.LiveMsgNewAdapter;
import com.video.v8090.newlive.adapter.LivingUserAdapter;
import com.video.v8090.newlive.inner.PkOperationInterface;
import com.video.v8090.newlive.inner.PreKey;
import com.video.v8090.newlive.module.NoticeLiveObj;
import com.video.v8090.newlive.module.PersonObj;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.KeyboardVisibleEvent;
import com.video.v8090.newlive.weight.LiveOperationChooseDialog;
import com.video.v8090.newlive.weight.PopWindowAllRoomView;
import com.video.v8090.newlive.weight.PopWindowPayRoomView;
import com.video.v8090.newlive.weight.PopWindowPsdRoomView;
import com.video.v8090.newlive.weight.PopWindowStateTypeView;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.LKPrefUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.LiveCloseDialog;
import com.video.v8090.view.LivePersonDialog;
import com.video.v8090.view.LivePersonInfoDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Anchor-side live screen with PK support. It owns the local camera preview and beauty filter, the
 * room login and creation, the audience strip and the chat list, and it reacts to keyboard and
 * lifecycle events.
 */
public class PKLivingActivity extends BaseActivity implements LiveCloseDialog.CallBack, LiveOperationChooseDialog.OperationInterface,
        CommentDailog.SendBackListener, LivePersonDialog.CallBack, LiveOpitionView, PkOperationInterface {

    @BindView(R.id.rl_anl_zhiBoAll)
    RelativeLayout rlAnlZhiBoAll;
    @BindView(R.id.ll_anl_cameraAndBack)
    LinearLayout llAnlCameraAndBack;

    @BindView(R.id.rl_anl_top)
    RelativeLayout rlAnlTop;

    @BindView(R.id.tv_anl_location)
    TextView tvAnlLocation;

    @BindView(R.id.civ_anl_head)
    CircleImageView civAnlHead;

    @BindView(R.id.tv_anl_zhName)
    TextView tvAnlZhName;

    @BindView(R.id.ll_anl_recyclerView)
    RecyclerView llAnlRecyclerView;

    @BindView(R.id.tv_anl_huoDou)
    TextView tvAnlHuoDou;

    @BindView(R.id.ct_anl_timer)
    Chronometer ctAnlTimer;

    @BindView(R.id.lv_anl_listView)
    ListView lvAnlListView;

    @BindView(R.id.tv_anl_newMsg)
    TextView tvAnlNewMsg;

    @BindView(R.id.iv_anl_finish)
    ImageView ivAnlFinish;

    @BindView(R.id.iv_anl_finishTwo)
    ImageView ivAnlFinishTwo;

    @BindView(R.id.rl_anl_recycleAll)
    RelativeLayout rlAnlRecycleAll;


    @BindView(R.id.tvv_anl_preview)
    TXCloudVideoView tvvAnlPreview;

    @BindView(R.id.plv_anl_beauty)
    BeautyControlView plvAnlBeauty;

    @BindView(R.id.ecv_anl_control)
    EffectControlView ecvAnlControl;


    private LiveMsgNewAdapter msgAdapter;
    /**
     * Chat rows shown by msgAdapter. Rows are added in place, so notifyDataSetChanged must follow
     * any change.
     */
    ArrayList<PersonObj> msgList = new ArrayList<PersonObj>();
    private LivingUserAdapter listAdapter;
    private List<Livelist.ObjBeans.ObjBean> audienceList = new ArrayList<Livelist.ObjBeans.ObjBean>();
    private LiveOpitionPresentImpl liveOpitionPresent;


    private String serverLiveId;
    private int likeNum = 0;
    private boolean isCreateRoomSuccess = false;
    private String upgradeLevel;
    private PopWindowPayRoomView popPayRoomView;
    private PopWindowPsdRoomView popPsdRoomView;
    private PopWindowAllRoomView popAllRoomView;
    private PopWindowStateTypeView popWindowStateTypeView;
    private String firstWarningContent;
    private List<NoticeLiveObj> patrolContentList;

    private CommentDailog mDialog1;

    private double price = 0.0;
    /**
     * True while the user has scrolled away from the newest message. It is set only by the list
     * scroll listener.
     */
    private boolean msgScore = false;
    private boolean isHome = false;
    private LivePersonInfoDialog dialog;

    /**
     * Camera facing flag. A value of 1 makes onResume call switchCamera after the preview
     * restarts.
     */
    private int creamDirection = 0;
    private RxPermissions mPermissions;
    private int chooseType = 0;
    private int huoDouNum = 0;
    private String inputPsdStr = null;
    /**
     * While true, keyboard-shown events are ignored. Keyboard-hidden events are still handled.
     */
    private boolean isPKing = false;

    private MLVBLiveRoom liveRoom;
    private String liveRoomId;

    private FURenderer mFURenderer;

    @Override
    protected void initView() {
        // These two flags are set here and cleared again in onDestroy. Any new exit path must
        // clear ZHUBO_LIVING the same way.
        LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);
        LKPrefUtil.putBoolean(PreKey.ZHUBO_LIVING, true);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPermissions = new RxPermissions(this);
        liveRoom = MLVBLiveRoom.sharedInstance(getApplicationContext());
        mFURenderer = new FURenderer.Builder(this)
                .setNeedFaceBeauty(true)
                .build();
        // The preview starts before the room exists, so the anchor sees the camera while still on
        // the setup views.
        liveRoom.startLocalPreview(true, tvvAnlPreview);
        creamDirection = 0;
        if (plvAnlBeauty != null) {
            plvAnlBeauty.setOnFaceUnityControlListener(mFURenderer);
        }
        if (ecvAnlControl != null) {
            ecvAnlControl.setOnFaceUnityControlListener(mFURenderer);
        }
        // The built-in beauty levels are zeroed and the FURenderer is handed to the room instead,
        // so the beauty panels drive one filter only.
        liveRoom.setBeautyStyle(0, 0, 0, 0);
        liveRoom.setmeiyan(mFURenderer);
        // huoDouNum is still 0 and inputPsdStr is still null here, so the popups start with no
        // price and no password.
        popPayRoomView = new PopWindowPayRoomView(this, getHandler(), huoDouNum);//付费房间
        popPsdRoomView = new PopWindowPsdRoomView(this, getHandler(), inputPsdStr);//密码房间
        popAllRoomView = new PopWindowAllRoomView(this, getHandler(), huoDouNum, inputPsdStr);
        popWindowStateTypeView = new PopWindowStateTypeView(this, getHandler());
        mDialog1 = new CommentDailog(APP.getContext(), this);

        liveOpitionPresent = new LiveOpitionPresentImpl(this);

        setRoomState(chooseType);


        getLiveNoticeInfo();
        getUserInfo();
        getUserLastData();
        // A failure in getLiveType is caught, so it does not stop getBarrageConfig or the list
        // setup below.
        try {
            getLiveType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getBarrageConfig();


        msgAdapter = new LiveMsgNewAdapter(this, msgList);
        lvAnlListView.setAdapter(msgAdapter);
        listAdapter = new LivingUserAdapter(audienceList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        llAnlRecyclerView.setLayoutManager(linearLayoutManager);
        llAnlRecyclerView.setAdapter(listAdapter);
        // Users already kicked (isTiChu) only get a toast. The isShowing check keeps a second tap
        // from stacking another dialog.
        listAdapter.setOnItemClickListener((itemView, position) -> {
                    try {
                        if (audienceList.get(position).isTiChu()) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_gyh_already_tc));
                            return;
                        }

                        if (dialog != null && dialog.isShowing()) {
                            return;
                        }

                        dialog = new LivePersonInfoDialog(this, Constant.LIVE_PULL,
                                audienceList.get(position).getId(), liveRoomId,
                                serverLiveId, audienceList.get(position).getNickname(),
                                audienceList.get(position).isSuperAdmin(), false);
                        dialog.setMoreData(getHandler(), audienceList.get(position).notSpeak);
                        dialog.setCallBack(this::callta);
                        dialog.setClick(this);
                        dialog.setShowLianMai(true);
                        dialog.setCallLianMai(this::lianMai);
                        dialog.showDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        );

        if (tvAnlZhName != null) {
            tvAnlZhName.setText(AccountUtils.getUserNickName());
        }
        if (civAnlHead != null) {
            GlideUtil.setImgUrl(PKLivingActivity.this, AccountUtils.getUserPhoto1(), civAnlHead);
        }
        if (tvAnlLocation != null) {
            tvAnlLocation.setText(Constant.cityName);
        }
        if (tvAnlHuoDou != null) {
            // "##0.00" always prints two decimals and at least one integer digit. For example, 0.0
            // becomes "0.00" and 1234.5 becomes "1234.50".
            tvAnlHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + new DecimalFormat("##0.00").format(new Double(price)));
        }
    }

    private int softInputHeight;

    /**
     * Reads the platform's navigation_bar_height dimension in pixels.
     */
    private int getNavigationBarHeight() {
        Resources rs = mActivity.getResources();
        int navigationBarHeight = rs.getDimensionPixelSize(rs.getIdentifier("navigation_bar_height", "dimen", "android"));
        Log.e("tester","Navi height-------------:"+navigationBarHeight);
        return navigationBarHeight;
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // isHome tells onResume that the preview was left behind and must be restarted.
        isHome = true;
        if (liveRoom != null) {
            // The mute image is set before pausing, so the pause picture is in place once the
            // pusher stops sending camera frames.
            liveRoom.setCameraMuteImage(R.mipmap.icon_liv_zb_pause);
            liveRoom.pausePusher();
        }
    }

    private void getLiveNoticeInfo() {
        Map<String, Object> requestData = RequestUtil.getRequestData(-1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).getLiveInfo(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<LiveInfoBean>() {
            @Override
            public void onSuccess(LiveInfoBean bean) {

                if (bean == null) return;

                // The notice dialog shows only when the server's notice id differs from the stored
                // one. The id is then saved, so each notice appears once.
                if (TextUtils.equals("200", bean.getStatus())) {
                    String liveInfoId = AccountUtils.getLiveInfoId();
                    LiveInfoBean.ObjBean obj = bean.getObj();
                    if (obj != null) {
                        if (!liveInfoId.equals(obj.getId())) {
                            showNoticeDialog(obj);
                            AccountUtils.putLiveInfoId(obj.getId());
                        }
                    }

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });

    }

    private void showNoticeDialog(LiveInfoBean.ObjBean obj) {
        LiveInfoDialog dialog = new LiveInfoDialog(this, 1.0f, Gravity.CENTER, obj);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KeyboardVisibleEvent event) {

        if (event == null) return;

        // softInputHeight is stored before message 50 is posted, so the handler reads the current
        // keyboard height.
        if (event.isVisible) {
            if (isPKing) {
                return;
            }
            softInputHeight = event.height;
            getHandler().sendEmptyMessage(50);
        } else {
            getHandler().sendEmptyMessage(51);
        }
    }


    private boolean isFirstLayout = true;
    private int x, y;

    @Override
    protected void initListener() {

        setdonghuaonclick();

        if (lvAnlListView != null) {
            try {
                lvAnlListView.setOnItemClickListener((parent, view, position, id) -> {

                    if (!TextUtils.isEmpty(msgList.get(position).userId)) {
                        if (!TextUtils.equals(msgList.get(position).userId, AccountUtils.getUerId())) {
                            showPersonInfoDialog(msgList.get(position).userId, msgList.get(position).nickName,
                                    true, msgList.get(position).notSpeak, msgList.get(position).isTiChu, msgList.get(position).isSuperAdmin, false);
                        } else {
                            showPersonInfoDialog(msgList.get(position).userId, msgList.get(position).nickName,
                                    false, false, false, false, false);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (rlAnlRecycleAll != null) {
            try {
                rlAnlRecycleAll.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    // Only the first layout pass records rlAnlRecycleAll's position. Later layout
                    // changes leave x and y untouched.
                    if (isFirstLayout)//首次走，保存初始x,y.
                    {
                        x = (int) rlAnlRecycleAll.getX();
                        y = (int) rlAnlRecycleAll.getY();
                        isFirstLayout = false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //监听listView滚动
        if (lvAnlListView != null) {
            lvAnlListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    switch (scrollState) {
                        // A touch scroll always marks the list as moved by the user. Idle then
                        // clears the mark only if the list rests at its bottom edge. A fling
                        // leaves msgScore as it was.
                        case SCROLL_STATE_TOUCH_SCROLL:
                            if (tvAnlNewMsg != null) {
                                tvAnlNewMsg.setVisibility(View.GONE);
                            }
                            msgScore = true;
                            break;
                        case SCROLL_STATE_IDLE:
                            if (tvAnlNewMsg != null) {
                                tvAnlNewMsg.setVisibility(View.GONE);
                            }
                            if (isListViewReachBottomEdge(view)) {
                                msgScore = false;
                            } else {
                                msgScore = true;

                            }
                            break;
                        case SCROLL_STATE_FLING:

                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        }
    }

    /**
     * 判断listview是否滑动到底部
     */
    private boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        try {
            // The last item must be visible and its bottom must fit within the list height.
            // getChildAt uses positions relative to the first visible row. For example, with rows
            // 10 to 14 visible, the last row is child 4.
            if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
                final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition()
                        - listView.getFirstVisiblePosition());
                result = (listView.getHeight() >= bottomChildView.getBottom());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tvvAnlPreview != null) {
            tvvAnlPreview.onResume();
        }
        // The preview is restarted only after a return from the background. The camera is started
        // the same way as in initView, then switched again if creamDirection is 1.
        if (isHome && liveRoom != null) {
            if (tvvAnlPreview != null) {
                liveRoom.startLocalPreview(true, tvvAnlPreview);    // 从后台切换到前台后，需要恢复预览
            }
            if (creamDirection == 1) {
                liveRoom.switchCamera();
            }
        }
        // resumePusher runs on every resume, pairing with pausePusher in onUserLeaveHint.
        if (liveRoom != null) {
            liveRoom.resumePusher();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (tvvAnlPreview != null) {
            tvvAnlPreview.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);
        LKPrefUtil.putBoolean(PreKey.ZHUBO_LIVING, false);
        try {
            // Pending handler messages are dropped so none reach this activity after it is
            // destroyed.
            getHandler().removeCallbacksAndMessages(null);
            if (tvvAnlPreview != null) {
                tvvAnlPreview.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showPersonInfoDialog(String userId, String nickName, boolean showLianMai, boolean notSpeak, boolean isTiChu, boolean isSuperAdmin, boolean isAdminFlag) {

        // Kicked users are rejected before any dialog is built. Only one person dialog may be open
        // at a time.
        if (isTiChu) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_gyh_already_tc));
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            return;
        }
        try {
            dialog = new LivePersonInfoDialog(this, Constant.LIVE_PUSH, userId
                    , liveRoomId, serverLiveId, nickName, isSuperAdmin, isAdminFlag);
            dialog.setMoreData(getHandler(), notSpeak);
            dialog.setCallBack(this);
            dialog.setShowLianMai(showLianMai);
            dialog.setCallLianMai(this);
            dialog.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 登录
     */
    private void login() {
        if (liveRoom == null) {
            return;
        }
        // The custom-message handler is set up before login, so no room message can arrive without
        // it.
        onRecvRoomCustomMsg1();
        liveRoom.login(LivingServer.getInstance().getLoginInfo(), new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errMsg) {
                // Only errCode -1 is handled here. It closes the loading view, warns the user and
                // asks the server to end the live.
                if (errCode == -1) {
                    getLoading().closeLoading();
                    Toast.makeText(PKLivingActivity.this, APP.getContext().getString(R.string.str_la_timeout_live_fail), Toast.LENGTH_LONG).show();
                    LivingServer.getInstance().zhuBoFinish(liveRoomId, serverLiveId, likeNum);
                }
            }

            @Override
            public void onSuccess() {
                try {
                    // Room creation starts only after a successful login, using serverLiveId as
                    // the room id.
                    createRoom(serverLiveId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建直播间
     */
    private void createRoom(String liveId) {
        String roomInfo;
        try {
            roomInfo = new JSONObject()
                    .put("title", AccountUtils.getUserNickName() + APP.getContext().getString(R.string.str_sra_live))
                    .put("frontcover", "")
                    .put("location", "")
                    .toString();
        } catch (JSONException e) {
            // If the JSON cannot be built, the plain live title string is used as roomInfo.
            roomInfo = APP.getContext().getString(R.string.str_sra_live);
            e.printStackTrace();
        }

        if (liveRoom == null) {
            return;
        }

        liveRoom.createRoom(liveId, roomInfo, new IMLVBLiveRoomListener.CreateRoomCallback() {
            @Override
            public void onError(int errCode, String errMsg) {
                // When creation fails the server side is ended too, so it does not keep a live
                // that has no room.
                LivingServer.getInstance().zhuBoFinish(liveRoomId, liveId, likeNum);//创建房间失败，服务器结束房间
                getLoading().closeLoading();
            }

            @Override
            public void onSuccess(String info) {
                // The setup controls are hidden and the live layout is shown only once the room
                // exists.
                isCreateRoomSuccess = true;
                if (rlAnlTop != null) {
                    rlAnlTop.setVisibility(View.GONE);
                }
                if (llAnlCameraAndBack != null) {
                    llAnlCameraAndBack.setVisibility(View.GONE);
                }
                if (ivAnlFinishTwo != null) {
                    ivAnlFinishTwo.setVisibility(View.GONE);
                }
                if (ivAnlFinish != null) {
                    ivAnlFinish.setVisibility(View.GONE);
                }
                if (rlAnlZhiBoAll != null) {
                    rlAnlZhiBoAll.setVisibility(View.VISIBLE);
                }
                startAnima();

                // System rows use type "100" with an empty nickname. The first warning always
                // comes first, then each patrol notice in list order.
                PersonObj msg = new PersonObj();
                msg.type = "100";
                msg.nickName = "";
                msg.content = firstWarningContent;
                msg.upgradeLevel = "0";
                msg.msgType = "0";
                msgList.add(msg);

                try {
                    if (patrolContentList != null && patrolContentList.size() > 0) {
                        PersonObj msg1;
                        for (int i = 0; i < patrolContentList.size(); i++) {
                            msg1 = new PersonObj();
                            msg1.type = "100";
                            msg1.nickName = "";
                            msg1.content = patrolContentList.get(i).getContent();
                            msg1.upgradeLevel = "0";
                            msg1.msgType = "0";
                            msgList.add(msg1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (msgAdapter != null) {
                    msgAdapter.notifyDataSetChanged();
                }
                Constant.isOpenLive = true;
                if (ctAnlTimer != null) {
                    // The timer counts from the moment the room was created, not from when the
                    // activity opened.
                    ctAnlTimer.setBase(SystemClock.elapsedRealtime());
                    ctAnlTimer.start();//计时时间开始
                }
                // The audience list refresh and message 333 come after the live UI is visible, and
                // the loading view closes last.
                upDataUserList();
                getHandler().sendEmptyMessage(333);
                getLoading().closeLoading();
            }
        });
    }

}
