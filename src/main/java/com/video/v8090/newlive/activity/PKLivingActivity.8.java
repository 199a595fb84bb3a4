package com.video.v8090.newlive.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.tencent.qcloud.uikit.common.utils.UIUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.mode.GunDong;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.live.mode.PushGift;
import com.video.v8090.live.myliveroom.IMLVBLiveRoomListener;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.v8090.live.myliveroom.roomutil.commondef.AudienceInfo;
import com.video.v8090.live.myliveroom.roomutil.im.IMMessageMgr;
import com.video.v8090.live.present.LiveOpitionView;
import com.video.v8090.mine.activity.LoginMineAccountActivity;
import com.video.v8090.mine.model.GoodsList;
import com.video.v8090.newlive.adapter.LiveMsgNewAdapter;
import com.video.v8090.newlive.dialog.pk.PKExitConfirmDialog;
import com.video.v8090.newlive.dialog.pk.PKExitWaitingDialog;
import com.video.v8090.newlive.dialog.pk.PKInviteConfirmDialog;
import com.video.v8090.newlive.inner.PkOperationInterface;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.PersonObj;
import com.video.v8090.newlive.module.PkStartObj;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.newlive.util.LKImageUtil;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.LiveOperationChooseDialog;
import com.video.v8090.newlive.weight.XCDanmuView;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.LiveCloseDialog;
import com.video.v8090.view.LivePersonDialog;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PKLivingActivity extends BaseActivity implements LiveCloseDialog.CallBack,
        LiveOperationChooseDialog.OperationInterface, CommentDailog.SendBackListener, LivePersonDialog.CallBack, LiveOpitionView, PkOperationInterface {
    private MLVBLiveRoom liveRoom;
    private String liveRoomId;
    @BindView(R.id.xcv_anl_danMuView)
    XCDanmuView xcdDanMuView;
    private LiveMsgNewAdapter msgAdapter;
    ArrayList<PersonObj> msgList = new ArrayList<>();
    ArrayList<PersonObj> enterList = new ArrayList<>();
    private List<Livelist.ObjBeans.ObjBean> audienceList = new ArrayList<>();
    private double price = 0;
    private List<PushGift> mGiftList = new ArrayList<>();
    private boolean isfinish = true;
    private String serverLiveId;
    private String upgradeLevel;
    private List<PersonObj> guiZuList = new ArrayList<>();
    private boolean isGuiZu = true;
    private boolean isForceOffline = false;
    private List<GunDong.HotRoomBean> gunList = new ArrayList<>();
    private boolean isshijie = true;
    private boolean isliu = true;
    private String tiid;
    private String tiname;
    /**
     * 主播是否开启连麦
     */
    private boolean isStartLianMai = false;
    /**
     * 连麦主播名称
     */
    private String lianMaiUserNick = "";
    @BindView(R.id.rl_anl_lmZb)
    RelativeLayout rlAnlLmZb;
    @BindView(R.id.tvv_anl_lmZhuBo)
    TXCloudVideoView tvvAnlLmZhuBo;
    @BindView(R.id.tv_anl_lmNickVideo)
    TextView tvAnlLmNickVideo;
    /**
     * 连麦主播为主播视频
     */
    private String lianMainNick;
    @BindView(R.id.ct_anl_lmTime)
    Chronometer ctAnlLmTime;
    @BindView(R.id.rl_anl_lmAudienceVoice)
    RelativeLayout rlAnlLmAudienceVoice;
    @BindView(R.id.tv_anl_lm_nick)
    TextView tvAnlLmNick;
    @BindView(R.id.ct_anl_lm_voiceTime)
    Chronometer ctAnlLmVoiceTime;
    /**
     * 连麦主播是否异常退出
     */
    private boolean lianMaiExceptionExit = false;
    private boolean isTiaoJianEnter = false;
    private boolean isStartUserEnter = false;
    @BindView(R.id.tv_anl_huoDou)
    TextView tvAnlHuoDou;
    private boolean isPKing = false;
    @BindView(R.id.tvv_anl_pk_otherFace)
    TXCloudVideoView tvvAnlPyOtherFace;
    private AnchorInfo rivalAnchorInfo;
    private PKInviteConfirmDialog pkInviteConfirmDialog;
    private long pkCountTimer;//PK倒计时
    private long chenFaCountTimer;//惩罚时间
    private PKExitConfirmDialog pkExitConfirmDialog;
    private PKExitWaitingDialog pkExitWaitingDialog;
    private boolean pkAnimStart = true;
    @BindView(R.id.iv_anl_pkWaiting)
    ImageView ivAnlPkWaiting;
    private int pkStartNum = 4;
    private List<GoodsList.ObjBean> list = new ArrayList<>();
    private int lianMaiType = 2;//2视频,其他为语音
    private Bitmap myselfHeadBitmap = null;
    private Bitmap otherHeadBitmap = null;
    private long currentSystemTime = 0;
    @BindView(R.id.tv_anl_likeNum)
    TextView tvAnlLikeNum;
    private int likeNum = 0;

    /**
     * 处理自定义消息
     */
    public void onRecvRoomCustomMsg1() {
        //热门公告处理
        IMMessageMgr mMsg = new IMMessageMgr(APP.getContext());
        mMsg.sethot(msg -> {
            if (!TextUtils.isEmpty(msg)) {
                try {
                    String type;
                    JSONObject jsonObject3 = new JSONObject(msg);
                    Log.e("jsonObject3", "------------" + new Gson().toJson(msg));
                    type = jsonObject3.getString("type");
                    if ("cutoffLive".equals(type) && isliu) {
                        isliu = false;
                        tuichu();
                        LivingServer.getInstance().zhuBoFinish(liveRoomId, serverLiveId, likeNum);
                    } else if ("robotUser".equals(type)) {
                        JSONObject robotUser = jsonObject3.getJSONObject("robotUser");
                        PersonObj obj1 = new PersonObj();
                        obj1.upgradeLevel = "0";
                        obj1.type = "0";
                        obj1.nickName = robotUser.getString("nick_name");
                        obj1.content = APP.getContext().getString(R.string.str_la_enter_live_room);
                        obj1.nobleLevel = 1;
                        obj1.img = robotUser.getString("avatar");
                        obj1.userId = robotUser.getString("user_id");
                        obj1.isVip = robotUser.getString("isVip");
                        msgAdapter.notifyDataSetChanged();
                        getHandler().postDelayed(() -> {
                            getHandler().sendEmptyMessage(70);
                        }, 100);
                    } else if ("hotRoom".equals(type)) {
                        JSONArray hotRoom = jsonObject3.getJSONArray("hotRoom");
                        List<GunDong.HotRoomBean> list1 = new ArrayList<>();
                        for (int i1 = 0; i1 < hotRoom.length(); i1++) {
                            JSONObject jsonObject = hotRoom.getJSONObject(i1);
                            GunDong.HotRoomBean _item1 = new GunDong.HotRoomBean();
                            _item1.setNickName(jsonObject.getString("nickName"));
                            _item1.setRoomRank(jsonObject.getString("roomRank"));
                            _item1.setType(0);
                            list1.add(_item1);
                        }
                        gunList.addAll(list1);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isshijie) {
                                    isshijie = false;
                                    try {
                                        setRepeatViewAnmi();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } else if ("broadCast".equals(type)) {
                        JSONObject broadCast = jsonObject3.getJSONObject("broadCast");
                        GunDong.HotRoomBean _item = new GunDong.HotRoomBean();
                        String roomID = broadCast.getString("roomId");
                        String conDesc = broadCast.getString("conDesc");
                        String liveRecId = broadCast.getString("liveRecId");
                        _item.setRoomID(roomID);
                        _item.setConDesc(conDesc);
                        _item.setLiveRecId(liveRecId);
                        _item.setType(1);
                        try {
                            if (gunList.size() > 0) {
                                gunList.add(1, _item);
                            } else {
                                gunList.add(_item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isshijie) {
                                    isshijie = false;
                                    try {
                                        setRepeatViewAnmi();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } else if ("message".equals(type)) {
                        JSONObject message = jsonObject3.getJSONObject("message");
                        GunDong.HotRoomBean _item = new GunDong.HotRoomBean();
                        String conDesc = message.optString("conDesc", "");
                        if (TextUtils.isEmpty(conDesc)) {
                            return;
                        }
                        _item.setConDesc(conDesc);
                        _item.setType(1);
                        try {
                            if (gunList.size() > 0) {
                                gunList.add(1, _item);
                            } else {
                                gunList.add(_item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isshijie) {
                                    isshijie = false;
                                    try {
                                        setRepeatViewAnmi();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } else if ("barrage".equals(type)) {//弹幕消息
                        String mess = jsonObject3.optString("mess", "");
                        if (!TextUtils.isEmpty(mess) && xcdDanMuView != null) {
                            xcdDanMuView.initDanmuItemViews(type, AccountUtils.getUserNickName(), AccountUtils.getSex(), mess, true);
                        }
                    } else if ("report".equals(type)) {//被后台总管理员强行踢出房间,禁言
                        String userId = jsonObject3.optString("userId", "");
                        String userName = jsonObject3.optString("userName", "用户**");
                        if (TextUtils.isEmpty(userId)) {
                            return;
                        }
                        String checkType = jsonObject3.optString("checkType", "-100");
                        tiid = userId;
                        tiname = userName;
                        switch (checkType) {
                            case "2"://禁言
                                sendmsg("3", APP.getContext().getString(R.string.str_la_manager_jy), false, "", "", 0);
                                try {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (int i = 0; i < msgList.size(); i++) {
                                                if (userId.equals(msgList.get(i).userId)) {
                                                    msgList.get(i).notSpeak = true;
                                                }
                                            }
                                            for (int i = 0; i < audienceList.size(); i++) {
                                                if (userId.equals(audienceList.get(i).id)) {
                                                    audienceList.get(i).notSpeak = true;
                                                    break;
                                                }
                                            }
                                            getHandler().sendEmptyMessage(600);

                                        }
                                    }).start();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                break;
                            case "3"://踢出
                                sendmsg("6", APP.getContext().getString(R.string.str_la_manager_tc), false, "", "", 0);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < msgList.size(); i++) {
                                            if (userId.equals(msgList.get(i).userId)) {
                                                msgList.get(i).isTiChu = true;
                                            }
                                        }
                                        for (int i = 0; i < audienceList.size(); i++) {
                                            if (userId.equals(audienceList.get(i).id)) {
                                                audienceList.get(i).setTiChu(true);
                                                audienceList.remove(audienceList.get(i));
                                                break;
                                            }
                                        }
                                        getHandler().sendEmptyMessage(600);

                                    }
                                }).start();
                                break;
                            case "1"://拉黑
                                sendmsg("10", APP.getContext().getString(R.string.str_la_manager_lh), false, "", "", 0);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < msgList.size(); i++) {
                                            if (userId.equals(msgList.get(i).userId)) {
                                                msgList.get(i).isTiChu = true;
                                            }
                                        }
                                        for (int i = 0; i < audienceList.size(); i++) {
                                            if (userId.equals(audienceList.get(i).id)) {
                                                audienceList.get(i).setTiChu(true);
                                                audienceList.remove(audienceList.get(i));
                                                break;
                                            }
                                        }
                                        getHandler().sendEmptyMessage(600);

                                    }
                                }).start();

                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        if (liveRoom == null) return;
        // 用来定义事件回调
        liveRoom.setListener(new IMLVBLiveRoomListener() {
            @Override
            public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
                // 账号在其他设备登录
                if (errorCode == -7) {
                    UIUtils.toastLongMessage(APP.getContext().getString(R.string.str_la_other_login));
                    PushManager.getInstance().unBindAlias(APP.getContext().getApplicationContext(), AccountUtils.getUerId(), true);
                    AccountUtils.putToken("");
                    AccountUtils.putUserId("");
                    AccountUtils.setVipType("");
                    AccountUtils.putUserNo("");
                    AccountUtils.putDisplayApplyStoreOnece(false);
                    Intent intent = new Intent(PKLivingActivity.this, LoginMineAccountActivity.class);
                    intent.putExtra("from", "push");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("exit", "exit");
                    startActivity(intent);
                    isForceOffline = true;
                    forceOffline();
                }
            }

            @Override
            public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            }

            @Override
            public void onDebugLog(String log) {
            }

            @Override
            public void onRoomDestroy(String roomID) {
            }

            @Override
            public void onAnchorEnter(AnchorInfo anchorInfo) {

                try {
                    if (lianMaiType == 2) {
                        rlAnlLmZb.setVisibility(View.VISIBLE);
                        tvAnlLmNickVideo.setText(lianMainNick);
                        rlAnlLmAudienceVoice.setVisibility(View.GONE);
                        ctAnlLmTime.setBase(SystemClock.elapsedRealtime());
                        ctAnlLmTime.start();
                    } else {
                        rlAnlLmZb.setVisibility(View.INVISIBLE);
                        rlAnlLmAudienceVoice.setVisibility(View.VISIBLE);
                        tvAnlLmNick.setText(lianMainNick);
                        ctAnlLmVoiceTime.setBase(SystemClock.elapsedRealtime());
                        ctAnlLmVoiceTime.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lianMaiUserNick = anchorInfo.userName;
                sendmsg("14", AccountUtils.getUserNickName() + APP.getContext().getString(R.string.str_la_lm_zb), false, anchorInfo.accelerateURL, anchorInfo.userID, lianMaiType);
                liveRoom.startRemoteView(anchorInfo, tvvAnlLmZhuBo, new IMLVBLiveRoomListener.PlayCallback() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onError(int errCode, String errInfo) {
                        isStartLianMai = false;
                        lianMaiExceptionExit = true;
                        sendmsg("13", APP.getContext().getString(R.string.str_la_lm_exit), false, "", "", 0);
                        twoMinCountTime();
                    }

                    @Override
                    public void onEvent(int event, Bundle param) {
                    }
                });
                addEvenPushUrl(anchorInfo.userID, anchorInfo.accelerateURL, lianMaiType + "");
            }

            @Override
            public void onAnchorExit(AnchorInfo anchorInfo) {
                isStartLianMai = false;
                twoMinCountTime();
                if (!lianMaiExceptionExit) {
                    sendmsg("13", APP.getContext().getString(R.string.str_la_lm_exit), false, "", "", 0);
                }
                try {
                    liveRoom.stopRemoteView(anchorInfo);
                    rlAnlLmZb.setVisibility(View.GONE);
                    rlAnlLmAudienceVoice.setVisibility(View.GONE);
                    ctAnlLmTime.stop();
                    ctAnlLmVoiceTime.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                stopEvenPushUrl(anchorInfo.userID, anchorInfo.accelerateURL);
                lianMaiExceptionExit = false;
            }

            @Override
            public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {

            }

            @Override
            public void onKickoutJoinAnchor() {

            }

            @Override
            public void onRequestRoomPK(AnchorInfo anchorInfo) {


                if (isPKing) {
                    if (anchorInfo != null) {
                        String result = "";
                        if (!TextUtils.isEmpty(anchorInfo.pkType)) {
                            if (anchorInfo.pkType.indexOf(".") > 0) {
                                result = anchorInfo.pkType.replaceAll("0+?$", "");//去掉多余的0
                                result = result.replaceAll("[.]$", "");//如最后一位是.则去掉
                                if (TextUtils.isEmpty(result)) {
                                    result = "-1";
                                }
                            } else if (TextUtils.isEmpty(anchorInfo.pkType)) {
                                result = "-1";
                            } else {
                                result = anchorInfo.pkType;
                            }
                        }
                        switch (result) {
                            case "3"://中途退出PK(接收者):
                                if (pkExitConfirmDialog == null) {
                                    pkExitConfirmDialog = new PKExitConfirmDialog(PKLivingActivity.this, new PKExitConfirmDialog.PKExitConfirmInterface() {
                                        @Override
                                        public void clickOk() {
                                            pkExitConfirmDialog = null;
                                            //结束PK
                                            LivingServer.getInstance().passivityForceStopPk(liveRoomId, AccountUtils.getUerId());
                                            AnchorInfo info = new AnchorInfo();
                                            info.sex = AccountUtils.getSex();
                                            info.roomNo = liveRoomId;
                                            info.userAvatar = AccountUtils.getUserPhoto1();
                                            info.userName = AccountUtils.getUserNickName();
                                            info.liveRecId = serverLiveId;
                                            info.pkType = "5";
                                            liveRoom.requestRoomPK(anchorInfo.userID, info, new IMLVBLiveRoomListener.RequestRoomPKCallback() {
                                                @Override
                                                public void onAccept(AnchorInfo anchorInfo) {

                                                }

                                                @Override
                                                public void onReject(String reason, AnchorInfo anchorInfo) {

                                                }

                                                @Override
                                                public void onTimeOut(AnchorInfo anchorInfo) {

                                                }

                                                @Override
                                                public void onError(int errcode, String errMsg, AnchorInfo anchorInfo) {

                                                }
                                            });

                                            sendmsg("17", "对方主播结束PK", false, "", "pk", 0);
                                            getHandler().sendEmptyMessage(513);
                                        }

                                        @Override
                                        public void clickCancel() {
                                            pkExitConfirmDialog = null;
                                            AnchorInfo info = new AnchorInfo();
                                            info.sex = AccountUtils.getSex();
                                            info.roomNo = liveRoomId;
                                            info.userAvatar = AccountUtils.getUserPhoto1();
                                            info.userName = AccountUtils.getUserNickName();
                                            info.liveRecId = serverLiveId;
                                            info.pkType = "6";
                                            liveRoom.requestRoomPK(anchorInfo.userID, info, new IMLVBLiveRoomListener.RequestRoomPKCallback() {
                                                @Override
                                                public void onAccept(AnchorInfo anchorInfo) {

                                                }

                                                @Override
                                                public void onReject(String reason, AnchorInfo anchorInfo) {

                                                }

                                                @Override
                                                public void onTimeOut(AnchorInfo anchorInfo) {

                                                }

                                                @Override
                                                public void onError(int errcode, String errMsg, AnchorInfo anchorInfo) {

                                                }
                                            });
                                        }
                                    });
                                }
                                pkExitConfirmDialog.showDialog(5);
                                break;
                            case "4"://中途退出PK (发起者)
                                //结束PK

                                LivingServer.getInstance().initiativeForceStopPk(liveRoomId, AccountUtils.getUerId());
                                sendmsg("17", "对方主播强制结束，PK结束", false, "", "pk", 0);
                                ToastUtils.showShort("对方强制结束，pk结束");
                                getHandler().sendEmptyMessage(513);
                                break;
                            case "5"://（同意退出PK为5）：

                                LivingServer.getInstance().initiativeForceStopPk(liveRoomId, AccountUtils.getUerId());
                                ToastUtils.showShort("对方同意，pk结束");
                                sendmsg("17", "我方主播结束PK", false, "", "pk", 0);
                                getHandler().sendEmptyMessage(513);
                                break;
                            case "6"://拒绝退出(等待拒绝结果)
                                if (pkExitWaitingDialog == null) {
                                    pkExitWaitingDialog = new PKExitWaitingDialog(PKLivingActivity.this);
                                }
                                pkExitWaitingDialog.showDialog(APP.getContext().getString(R.string.str_pk_exit_wait_jujue), "", 0);
                                pkExitTx();
                                break;
                        }
                    }
                } else {
                    if (isStartLianMai) {
                        //连麦中,禁止PK
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_la_zz_lm_dk));
                    } else {
                        if (anchorInfo != null) {
                            rivalAnchorInfo = anchorInfo;
                            String result = "2";
                            Log.e("chenqi", "result收到pk请求的数据:" + rivalAnchorInfo.toString());
                            if (!TextUtils.isEmpty(anchorInfo.pkType)) {
                                if (anchorInfo.pkType.indexOf(".") > 0) {
                                    result = anchorInfo.pkType.replaceAll("0+?$", "");//去掉多余的0
                                    result = result.replaceAll("[.]$", "");//如最后一位是.则去掉
                                    if (TextUtils.isEmpty(result)) {
                                        result = "2";
                                    }
                                } else if (TextUtils.isEmpty(anchorInfo.pkType)) {
                                    result = "2";
                                } else {
                                    result = anchorInfo.pkType;
                                }
                            }


                            switch (result) {
                                case "0"://直接开始PK
                                    if (liveRoom != null) {
                                        AnchorInfo info = new AnchorInfo();
                                        info.roomNo = liveRoomId;
                                        info.userName = AccountUtils.getUserNickName();
                                        info.pkType = result;
                                        info.userID = AccountUtils.getUerId();
                                        liveRoom.responseRoomPK(anchorInfo.userID, true, "pk请求", info);
                                        isPKing = true;
                                        currentSystemTime = System.currentTimeMillis();
                                        LivingServer.getInstance().startPK(serverLiveId, liveRoomId, AccountUtils.getUerId(), anchorInfo.userID, anchorInfo.roomNo, anchorInfo.pkType, new RequestResultInterface<PkStartObj>() {
                                            @Override
                                            public void httpRequestSuccess(PkStartObj pkStartObj) {

                                                if (pkStartObj != null && "200".equals(pkStartObj.getStatus()) && liveRoom != null) {
                                                    getHandler().sendEmptyMessage(501);
                                                    sendmsg("15", "pk开始", false, anchorInfo.accelerateURL, "pk", 0);
                                                    showStartPkAnim(AccountUtils.getUserNickName(), anchorInfo.userName, myselfHeadBitmap, otherHeadBitmap);
                                                    pkAnimStart = true;
                                                    pkStartNum = 4;
                                                    startPkTimeAnim();

                                                    //计算pk实际时长
                                                    long nowSystemCurrentTime = System.currentTimeMillis();//当前手机系统时间
                                                    pkCountTimer = pkStartObj.getObj().getPkTime() - (nowSystemCurrentTime - currentSystemTime) - (pkStartObj.getObj().getServerTime() - pkStartObj.getObj().getStartTime());
                                                    //惩罚时间
                                                    chenFaCountTimer = pkStartObj.getObj().getPunishmentTime();
                                                    getHandler().sendEmptyMessage(499);
                                                    liveRoom.startRemoteView(anchorInfo, tvvAnlPyOtherFace, new IMLVBLiveRoomListener.PlayCallback() {
                                                        @Override
                                                        public void onBegin() {
                                                            Log.e("chenqi", "---PK--result:--onBegin");
                                                            if (ivAnlPkWaiting != null) {
                                                                ivAnlPkWaiting.setVisibility(View.GONE);
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(int i, String s) {
                                                            Log.e("chenqi", "---PK--啊撒旦范德萨范德萨发萨法--513:--onError");
                                                            if (ivAnlPkWaiting != null) {
                                                                ivAnlPkWaiting.setVisibility(View.VISIBLE);
                                                            }
                                                        }

                                                        @Override
                                                        public void onEvent(int i, Bundle bundle) {
                                                            Log.e("chenqi", "---PK--result:--成功---onEvent");
                                                        }
                                                    });
                                                } else {
                                                    isPKing = false;
                                                    if (pkStartObj != null) {
                                                        ToastUtils.showShort(pkStartObj.getMsg());
                                                    }
                                                }
                                            }

                                            @Override
                                            public void httpRequestFail(String error) {
                                                isPKing = false;

                                                Log.e("chenqi", "result:1萨1放视啊放视放撒啊------513");
                                                getHandler().sendEmptyMessage(513);
                                            }
                                        });
                                    }
                                    break;
                                case "1":
                                case "2":
                                    //获取双方头像
                                    try {
                                        Glide.with(APP.getContext()).load(AccountUtils.getUserPhoto1()).into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                myselfHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                                            }
                                        });
                                        Glide.with(APP.getContext()).load(anchorInfo.userAvatar).into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                otherHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (pkInviteConfirmDialog == null) {
                                        pkInviteConfirmDialog = new PKInviteConfirmDialog(PKLivingActivity.this, liveRoomId);
                                    }
                                    pkInviteConfirmDialog.setPkOperationInterface(PKLivingActivity.this, anchorInfo);
                                    pkInviteConfirmDialog.showDialog(1, anchorInfo);
                                    getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (pkInviteConfirmDialog != null) {
                                                pkInviteConfirmDialog.dismissDialog();
                                            }
                                        }
                                    }, 10000);
                                    break;
                            }
                        }
                    }
                }
            }

            /**
             作用:收到文本消息
             */
            @Override
            public void onRecvRoomTextMsg(String roomID, final String userID, String userName, String userAvatar, String cmd) {

                try {
                    Log.e("chenqi", "result收到的消息啊:" + cmd);
                    JSONObject jsonObject = new JSONObject(cmd);
                    String type = jsonObject.optString("type", "");
                    if ("1".equals(type)) {//小于10人时刷新用户列表
                        if (audienceList != null) {
                            if (audienceList.size() < 10) {
                                upDataUserList();
                            }
                        }
                        return;
                    } else {
                        if (!TextUtils.isEmpty(jsonObject.optString("RoomNo", ""))) {
                            if (!jsonObject.optString("RoomNo", "").equals(liveRoomId)) {
                                return;
                            }
                        }
                    }
                    PersonObj obj = new PersonObj();
                    obj.nickName = jsonObject.optString("nick_name", "");
                    obj.userId = jsonObject.optString("user_id", "");
                    obj.content = jsonObject.optString("conentStr", "");
                    obj.type = type;
                    switch (obj.type) {
                        case "0"://进房
                        case "2":
                        case "3":
                        case "6":
                        case "9":
                        case "10":
                        case "11"://点赞
                        case "12":
                        case "13"://主播连麦退出
                        case "14":
                        case "17":
                        case "18":
                        case "19":
                            obj.msgType = "0";
                            break;
                        default:
                            obj.msgType = "1";
                            break;
                    }
                    obj.upgradeLevel = jsonObject.optString("upgradeLevel", "0");
                    String messageType = jsonObject.optString("messageType", "2");//1是弹幕消息
                    obj.senderSex = jsonObject.optInt("sex", 1);
                    obj.audienceLevel = jsonObject.optInt("audienceLevel", 0);
                    obj.upgradeLevel = jsonObject.optInt("upgradeLevel", 0) + "";
                    obj.isAttention = jsonObject.optBoolean("isAttention", false);
                    obj.isAnchor = jsonObject.optBoolean("isAnchor", false);
                    obj.giftSenderGrade = Integer.parseInt(jsonObject.optString("giftSenderGrade", "0"));
                    obj.isRoomAdmin = jsonObject.optBoolean("isRoomAdmin", false);
                    if ("1".equals(messageType)) {
                        xcdDanMuView.initDanmuItemViews(type, obj.nickName, jsonObject.optString("sex", "1"), obj.content);
                    } else {
                        if (!"1".equals(obj.type)) {
                            if ("0".equals(type)) {//进房间排队
                                enterList.add(obj);
                                if (!isStartUserEnter) {
                                    startUserEnter();
                                }
                            } else {
                                if (msgList.size() > 200) {
                                    msgList.remove(0);
                                }
                                msgList.add(obj);
                                msgAdapter.notifyDataSetChanged();
                                getHandler().postDelayed(() -> {
                                    getHandler().sendEmptyMessage(70);
                                }, 100);
                            }
                        }
                    }
                    if ("0".equals(type)) {
                        if (audienceList != null) {
                            if (audienceList.size() < 10) {
                                if (isTiaoJianEnter) {
                                    isTiaoJianEnter = false;
                                    getHandler().sendEmptyMessage(334);
                                } else {
                                    upDataUserList();
                                }
                            }
                        }
                        if (Integer.parseInt(obj.upgradeLevel) > 7) {
                            guiZuList.add(obj);
                            if (isGuiZu) {
                                isGuiZu = false;
                                getHandler().sendEmptyMessage(200);
                            }
                        }
                    } else if ("11".equals(type)) {//点赞
                        likeNum++;
                        runOnUiThread(() -> {
                            if (tvAnlLikeNum != null) {
                                tvAnlLikeNum.setText(likeNum + "");
                            }
                        });
                    } else if ("13".equals(type)) {//主播退出连麦
                        isStartLianMai = false;
                        twoMinCountTime();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            /**
             作用:收到自定义消息(礼物)
             */
            @Override
            public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmdID, String receiveText) {

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(receiveText);
                    if (!TextUtils.isEmpty(jsonObject.optString("RoomNo", ""))) {
                        if (!jsonObject.optString("RoomNo", "").equals(liveRoomId)) {
                            return;
                        }
                    }
                    PushGift gift = new PushGift();
                    gift.setDefaultCount(jsonObject.getInt("defaultCount"));
                    gift.setGiftIcon(jsonObject.getString("giftIcon"));
                    gift.setGiftID(jsonObject.getString("giftID"));
                    gift.setGiftName(jsonObject.getString("giftName"));
                    gift.setSendCount(jsonObject.getInt("sendCount"));
                    gift.setUserIcon(jsonObject.getString("userIcon"));
                    gift.setUserID(jsonObject.getString("userID"));
                    gift.setUserName(jsonObject.getString("userName"));
                    gift.setCartoonUrlSvga(jsonObject.optString("cartoonUrlSvga", ""));
                    PersonObj obj = new PersonObj();
                    obj.img = jsonObject.getString("userIcon");
                    obj.nickName = jsonObject.getString("userName");
                    obj.content = APP.getContext().getString(R.string.str_la_sg_zb_one) + jsonObject.getString("giftName");
                    obj.type = "8";
                    obj.msgType = "0";
                    obj.userId = jsonObject.optString("userID", "");
                    obj.upgradeLevel = jsonObject.optString("upgradeLevel", "0");
                    if (msgList.size() > 200) {
                        msgList.remove(0);
                    }
                    msgList.add(obj);
                    msgAdapter.notifyDataSetChanged();
                    getHandler().postDelayed(() -> {
                        getHandler().sendEmptyMessage(70);
                    }, 100);
                    price += Double.parseDouble(jsonObject.getString("basicPrice"));
                    runOnUiThread(() -> {
                        if (tvAnlHuoDou != null) {
                            tvAnlHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + new DecimalFormat("##0.00").format(new Double(price)));
                        }
                    });
                    upDataUserList();//用户列表刷新

                    mGiftList.add(gift);//处理显示礼物逻辑
                    if (isfinish) {
                        isfinish = false;
                        showGiftViews(gift);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAudienceEnter(AudienceInfo userInfo) {
            }

            @Override
            public void onAudienceExit(AudienceInfo userInfo) {
            }

            @Override
            public void onQuitRoomPK(AnchorInfo anchorInfo) {
            }


        });
    }
}
