package com.video.v8090.newlive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.live.impl.LiveOpitionPresentImpl;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.live.myliveroom.IMLVBLiveRoomListener;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.v8090.live.present.LiveOpitionView;
import com.video.v8090.mine.model.bean.respond.UserInfo;
import com.video.v8090.newlive.adapter.LiveMsgNewAdapter;
import com.video.v8090.newlive.dialog.pk.PKExitConfirmDialog;
import com.video.v8090.newlive.dialog.pk.PKExitWaitingDialog;
import com.video.v8090.newlive.inner.PkOperationInterface;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.PersonObj;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.LiveLianMaiAffirmDialog;
import com.video.v8090.newlive.weight.LiveOperationChooseDialog;
import com.video.v8090.newlive.weight.XCDanmuView;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.LiveCloseDialog;
import com.video.v8090.view.LivePersonDialog;
import com.video.v8090.view.LivePersonInfoDialog;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

public class PKLivingActivity extends BaseActivity implements LiveCloseDialog.CallBack, LiveOperationChooseDialog.OperationInterface, CommentDailog.SendBackListener, LivePersonDialog.CallBack, LiveOpitionView, PkOperationInterface {
    private LiveLianMaiAffirmDialog liveLianMaiAffirmDialog;
    private long lianMaiCountTime;
    private LiveOpitionPresentImpl liveOpitionPresent;
    private MLVBLiveRoom liveRoom;
    private int likeNum = 0;
    private String tiid;
    private AnchorInfo rivalAnchorInfo;
    private PKExitConfirmDialog pkExitConfirmDialog;
    private PKExitWaitingDialog pkExitWaitingDialog;
    private String serverLiveId;
    private String liveRoomId;
    private boolean isCreateRoomSuccess = false;
    /**
     * Chat shown under the stream. sendmsg caps it at 201 entries.
     */
    ArrayList<PersonObj> msgList = new ArrayList<PersonObj>();
    private CommentDailog mDialog1;
    private LiveMsgNewAdapter msgAdapter;
    private String upgradeLevel;
    private LivePersonDialog liveListDialog;
    private List<Livelist.ObjBeans.ObjBean> audienceList = new ArrayList<>();
    private LivePersonInfoDialog dialog;
    private String tiphoto;
    private boolean isForceOffline = false;
    private LiveCloseDialog closeDialog;
    private boolean msgScore = false;
    private boolean isStartLianMai = false;
    private String lianMaiUserNick = "";
    private int creamDirection = 0;//摄像头方向
    private boolean isTwoMinComplete=false;
    private boolean isPKing=false;
    private String audienceUserId;
    private int lianMaiType=2;
    private String lianMainNick;
    private String tiname;
    /**
     * Starts true, so the first exit attempt during PK is allowed.
     */
    private boolean isContinueExitClick=true;

    /**
     * Reports the end of the broadcast to the server before tearing down the room.
     */
    private void forceOffline() {
        LivingServer.getInstance().zhuBoFinish(liveRoomId, serverLiveId, likeNum);
        tuichu();
    }


    /**
     * Registers a co-host push stream for this live session. Success is ignored; a failure shows
     * the server's message.
     */
    public void addEvenPushUrl(String evenMan, String evenPushUrl, String evenType) {
        Map<String, Object> requestDataMap = new HashMap<>();
        requestDataMap.put("liveId", serverLiveId);
        requestDataMap.put("anchMan", AccountUtils.getUerId());
        requestDataMap.put("evenMan", evenMan);
        requestDataMap.put("evenPushUrl", evenPushUrl);
        requestDataMap.put("evenType", evenType);
        Map<String, Object> mapdata = RequestUtil.getRequestData(requestDataMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(mapdata));

        Observable observable = HttpManager.get().getApiService(LiveApiService.class).addEvenPushUrl(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailure(int code, String message) {

                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Ends the co-host stream for evenMan. evenPushUrl is not included in the request.
     */
    public void stopEvenPushUrl(String evenMan, String evenPushUrl) {
        Map<String, Object> requestDataMap = new HashMap<>();
        requestDataMap.put("liveId", serverLiveId);
        requestDataMap.put("anchMan", AccountUtils.getUerId());
        requestDataMap.put("evenMan", evenMan);
        Map<String, Object> mapdata = RequestUtil.getRequestData(requestDataMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(mapdata));

        Observable observable = HttpManager.get().getApiService(LiveApiService.class).stopEvenPushUrl(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailure(int code, String message) {

                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Clears the global live flag and stops the timer before leaving the room, so no other screen
     * sees a live session that is ending.
     */
    private void tuichu(){
        Constant.isOpenLive=false;

        if(ctAnlTimer!=null)
        ctAnlTimer.stop();
        exitRoom();
        this.finish();
    }

    /**
     * Both callbacks do the same thing: log out, open the end screen unless this was a forced
     * offline, and finish. The end screen gets likeNum as a string under "zhang". With no room,
     * nothing is shown.
     */
    public void exitRoom() {
        if (liveRoom == null) {
            return;
        }
        liveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                liveRoom.logout();
                if (!isForceOffline) {
                    Intent intent = new Intent();
                    intent.setClass(PKLivingActivity.this, LiveEndActivity.class);
                    intent.putExtra("recordId", serverLiveId);
                    intent.putExtra("roomid", liveRoomId);
                    intent.putExtra("zhang", "" + likeNum);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void onSuccess() {
                liveRoom.logout();
                if (!isForceOffline) {
                    Intent intent = new Intent();
                    intent.setClass(PKLivingActivity.this, LiveEndActivity.class);
                    intent.putExtra("recordId", serverLiveId);
                    intent.putExtra("roomid", liveRoomId);
                    intent.putExtra("zhang", "" + likeNum);
                    startActivity(intent);
                }

                finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The first back press only hides the beauty or props panel. If the room was never created it
     * just finishes. During an active PK the server decides whether leaving is allowed. Otherwise
     * the close dialog asks for confirmation.
     */
    @Override
    public void onBackPressed() {
        try {
            if (llAnlBeauty.getVisibility() == View.VISIBLE||llAnlDaoJu.getVisibility()==View.VISIBLE) {
                llAnlBeauty.setVisibility(View.GONE);
                llAnlDaoJu.setVisibility(View.GONE);
            } else {
                // Before the room exists there is nothing to report, so the activity closes
                // directly.
                if (isCreateRoomSuccess) {
                    if (rlAnlPkAll.getVisibility()==View.VISIBLE&&isPKing) {
                        LivingServer.getInstance().getShowForceStopPKButton(new RequestResultInterface<String>() {
                            @Override
                            public void httpRequestSuccess(String response) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    String status = object.optString("status", "");
                                    if ("200".equals(status)) {
                                        //是否显示强制结束PK按钮 on-显示  off-不显示
                                        String noOrOff = object.optJSONObject("obj").optString("noOrOff", "off");
                                        if ("on".equals(noOrOff)) {
                                            // While this flag is false a repeated exit attempt
                                            // only shows a toast.
                                            if(!isContinueExitClick){
                                                ToastUtils.showShort(APP.getContext().getString(R.string.str_pk_exit_time_ts));
                                                return;
                                            }
                                            // The dialog is reused while it exists. Both buttons
                                            // clear the field, so the next back press builds a new
                                            // one.
                                            if (pkExitConfirmDialog == null)
                                                pkExitConfirmDialog = new PKExitConfirmDialog(PKLivingActivity.this,  new PKExitConfirmDialog.PKExitConfirmInterface() {
                                                    @Override
                                                    public void clickOk() {
                                                        pkExitConfirmDialog = null;
                                                        if (pkExitWaitingDialog == null) {
                                                            pkExitWaitingDialog = new PKExitWaitingDialog(PKLivingActivity.this);
                                                        }
                                                        pkExitWaitingDialog.showDialog(APP.getContext().getString(R.string.str_pk_exit_wait_dh), "", 0);

                                                        AnchorInfo pkRequest = new AnchorInfo();
                                                        pkRequest.sex = AccountUtils.getSex();
                                                        pkRequest.roomNo = liveRoomId;
                                                        pkRequest.userAvatar = AccountUtils.getUserPhoto1();
                                                        pkRequest.userName = AccountUtils.getUserNickName();
                                                        pkRequest.liveRecId = serverLiveId;
                                                        pkRequest.pkType = "3";
                                                        // Leaving the PK is sent to the rival as a PK
                                                        // request with pkType "3". It relies on
                                                        // rivalAnchorInfo having been set while isPKing was
                                                        // true. None of the callbacks closes the waiting
                                                        // dialog shown above.
                                                        liveRoom.requestRoomPK(rivalAnchorInfo.userID, pkRequest, new IMLVBLiveRoomListener.RequestRoomPKCallback() {
                                                            @Override
                                                            public void onAccept(AnchorInfo userInfo) {
                                                            }

                                                            @Override
                                                            public void onError(int errorCode, String errorMsg, AnchorInfo userInfo) {

                                                            }

                                                            @Override
                                                            public void onReject(String reason, AnchorInfo userInfo) {

                                                            }

                                                            @Override
                                                            public void onTimeOut(AnchorInfo userInfo) {

                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void clickCancel() {
                                                        pkExitConfirmDialog = null;
                                                    }
                                                });
                                            pkExitConfirmDialog.showDialog(3);
                                        } else {
                                            ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_pk_not_exit));
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void httpRequestFail(String errorCode) {
                            }
                        });
                    }else{
                        closeDialog = new LiveCloseDialog(PKLivingActivity.this, Constant.LIVE_PUSH, liveRoomId, likeNum, serverLiveId);
                        closeDialog.setCallBack(PKLivingActivity.this);
                        closeDialog.showDialog();
                    }
                } else {
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts handler message 503 and stops the rival's remote view if one is known.
     */
    private void quitRoomPk() {
        Log.e("livedev", "result:--退出pk房间--503" );

        getHandler().sendEmptyMessage(503);
        if (rivalAnchorInfo != null) {
            liveRoom.stopRemoteView(rivalAnchorInfo);
        }
    }

    /**
     * Called from LiveCloseDialog once the anchor confirms. It follows the same sequence as
     * forceOffline.
     */
    @Override
    public void exit() {
        Log.e("livedev", "result:exit--------------------------" );
             LivingServer.getInstance().zhuBoFinish(liveRoomId, serverLiveId, likeNum);
                tuichu();
    }

    /**
     * 0 opens beauty, 1 opens props and 2 switches camera. Other values are ignored.
     */
    @Override
    public void operation(int type) {
        try {
            switch (type) {
                case 0:
                    llAnlBeauty.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    llAnlDaoJu.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    liveRoom.switchCamera();
                    // creamDirection toggles between 0 and 1 with each switch so it follows the
                    // active camera.
                    if (creamDirection == 0) {
                        creamDirection = 1;
                    } else {
                        creamDirection = 0;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Views are bound only after super.onCreate has set the layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @BindView(R.id.rl_anl_lmZb)
    RelativeLayout rlAnlLmZb;
    @BindView(R.id.rl_anl_lmAudienceVoice)
    RelativeLayout rlAnlLmAudienceVoice;
    @BindView(R.id.rl_anl_pk_all)
    RelativeLayout rlAnlPkAll;
    @BindView(R.id.ll_anl_beauty)
    LinearLayout llAnlBeauty;
    @BindView(R.id.ll_anl_daoJu)
    LinearLayout llAnlDaoJu;
    @BindView(R.id.ct_anl_timer)
    Chronometer ctAnlTimer;
    @BindView(R.id.xcv_anl_danMuView)
    XCDanmuView xcdDanMuView;

    /**
     * The comment dialog is created once with the application context. If it is already added it
     * is removed first, because DialogFragment.show on an added fragment throws.
     */
    private void showInputMsgDialog() {
        try {
            if (mDialog1 == null) {
                mDialog1 = new CommentDailog(APP.getContext(), this);
            }
            if (mDialog1.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mDialog1).commit();
            }
            if (mDialog1 != null) {
                mDialog1.show(getSupportFragmentManager(), "dialog1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendmsg(final String type, final String conentstr, final boolean isDanMuMsg, String gift_type, String gift_num, int gift_count) {
        String messageBody = "";
        String rPkid="";
        String rPKPic="";
        String rPKName="";
            // The rival fields are filled only for types "15" and "16" and only when a rival is
            // known. Otherwise they are sent as empty strings.
            if("15".equals(type)||"16".equals(type))
            if(rivalAnchorInfo!=null){
                rPkid= rivalAnchorInfo.userID;
                rPKPic=rivalAnchorInfo.userAvatar;
                rPKName=rivalAnchorInfo.userName;
            }
        messageBody = LivingServer.getInstance().getMessageBody(tiid, tiname, type, conentstr, liveRoomId, upgradeLevel, isDanMuMsg, true, gift_type, gift_num, gift_count, lianMaiUserNick,rPkid,rPKPic,rPKName);
        // The body is built before this check, but nothing is sent without a room.
        if (liveRoom == null) {
            return;
        }

        liveRoom.sendRoomTextMsg(messageBody, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onSuccess() {
                // These types go out to the room but are never echoed into the local message list.
                if ("15".equals(type)||"16".equals(type)||"18".equals(type)||"19".equals(type)){
                 return;
                }
                PersonObj personObj = new PersonObj();
                // These types are attributed to the moderated user last stored in tiid and tiname
                // by jinYan, cancleJinYan or tiChu, not to the anchor.
                if ("6".equals(type)||"10".equals(type)||"2".equals(type)||"3".equals(type)||"18".equals(type)||"19".equals(type)) {
                    personObj.nickName = tiname;
                    personObj.userId = tiid;
                } else {
                    personObj.nickName = AccountUtils.getUserNickName();
                    personObj.userId = AccountUtils.getUerId();
                }

                personObj.content = conentstr;
                personObj.type = type;
                personObj.upgradeLevel = upgradeLevel;

                // Only "1" maps to 1. Any other value, including null, maps to 0.
                if ("1".equals(AccountUtils.getSex())) {
                    personObj.senderSex = 1;
                } else {
                    personObj.senderSex = 0;
                }
                // Mirrors the mute state onto the matching audience entry by id. Only the first
                // match is changed.
                if ("2".equals(type)) {

                    personObj.notSpeak = false;
                    for (int i = 0; i < audienceList.size(); i++) {
                        if (audienceList.get(i).id.equals(personObj.userId)) {
                            audienceList.get(i).notSpeak =false;
                            break;
                        }
                    }
                } else if ("3".equals(type)) {
                    personObj.notSpeak = true;
                    for (int i = 0; i < audienceList.size(); i++) {
                        if (audienceList.get(i).id.equals(personObj.userId)) {
                            audienceList.get(i).notSpeak = true;
                            break;
                        }
                    }
                } else if ("13".equals(type) || "14".equals(type)) {
                    personObj.nickName = lianMaiUserNick;
                }
                // Only these types get msgType "0". Other types keep whatever PersonObj starts
                // with.
                if ("0".equals(type) || "2".equals(type) || "3".equals(type) || "10".equals(type) ||
                        "6".equals(type) || "12".equals(type) || "13".equals(type) || "14".equals(type) || "17".equals(type)) {
                    personObj.msgType = "0";
                }
                if (!TextUtils.isEmpty(AccountUtils.getUserExpLevel())) {
                    // An empty level gives 0. A non-empty one must parse as an int.
                    personObj.audienceLevel = Integer.parseInt(AccountUtils.getUserExpLevel());
                } else {
                    personObj.audienceLevel = 0;
                }

                personObj.isAnchor = true;

                personObj.giftSenderGrade = 0;
                if (isDanMuMsg) {
                    xcdDanMuView.initDanmuItemViews(type, AccountUtils.getUserNickName(), AccountUtils.getSex(), conentstr);
                } else {
                    // Trims before adding, so the list settles at 201 entries rather than 200: at
                    // size 201 one item is removed and one added, giving 201 again.
                    if (msgList.size() > 200) {
                        msgList.remove(0);
                    }
                    msgList.add(personObj);
                    msgAdapter.notifyDataSetChanged();

                }
                // Clears msgScore, then posts handler message 70 after 100 ms so the list has
                // refreshed first.
                msgScore=false;
                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);

            }

            @Override
            public void onError(int errCode, String errInfo) {

            }
        });
    }

    /**
     * The target's id, name and photo are stored first because sendmsg reads tiid and tiname when
     * the result message goes out.
     */
    @Override
    public void jinYan(Livelist.ObjBeans.ObjBean objBean) {
        try {
            tiid = objBean.getId();
            tiname = objBean.getNickname();
            tiphoto = objBean.getPhoto();
            liveOpitionPresent.liveOption(liveRoomId, objBean.getId(), serverLiveId, "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the audience list before updating the viewer's status.
     */
    @Override
    public void cancleJinYan(Livelist.ObjBeans.ObjBean objBean) {
        try {
            tiid = objBean.getId();
            tiname = objBean.getNickname();
            tiphoto = objBean.getPhoto();

            if (liveListDialog != null) {
                liveListDialog.cancel();
            }
            delViewerStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the user from the co-host link by userNo before sending option "3" for the same
     * user.
     */
    @Override
    public void tiChu(Livelist.ObjBeans.ObjBean objBean) {
        try {
            tiid = objBean.getId();
            tiname = objBean.getNickname();
            tiphoto = objBean.getPhoto();
            liveRoom.kickoutJoinAnchor(objBean.userNo);
            liveOpitionPresent.liveOption(liveRoomId, objBean.getId(), serverLiveId, "3");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void lahei(UserInfo info) {
        if (dialog != null) {
            dialog.cancel();
        }
        try {
            if (mDialog1 != null) {
                mDialog1.setEditContent("@" + info.getNickname() + "  ");
                mDialog1.show(getSupportFragmentManager(), "dialog1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The checks run in order: no co-hosting during PK, none while another is starting, then the
     * cooldown, and only then the layout check.
     */
    @Override
    public void lianMai(int type, final String userId, final String userNick) {
        if(isPKing){
            ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_pk_not_lm));
            return;
        }
        if (isStartLianMai) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_zz_other_lm));
            return;
        }
        if (isTwoMinComplete) {
            // The cooldown message puts lianMaiCountTime between the two string parts.
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_pleases_sh)+lianMaiCountTime+APP.getContext().getString(R.string.str_la_zc_fq_second));
            return;
        }
        if (rlAnlLmZb.getVisibility() != View.VISIBLE && rlAnlLmAudienceVoice.getVisibility() != View.VISIBLE) {
            // Does not stack a second confirmation while one is showing.
            if(liveLianMaiAffirmDialog!=null&&liveLianMaiAffirmDialog.isShowDialog()){
                return;
            }
            liveLianMaiAffirmDialog = new LiveLianMaiAffirmDialog(this, new LiveLianMaiAffirmDialog.ConfirmRequestInterface() {
                @Override
                public void confirmRequest(int result) {
                    // Only result 1 stores the target's type, nick and id and sends the join
                    // request. The type is sent as a string.
                    if (result == 1) {
                        lianMaiType = type;
                        lianMainNick=userNick;
                        audienceUserId = userId;
                        requestJoinAnchor(userId, type+"");
                    }
                }
            });
            liveLianMaiAffirmDialog.showDialog(APP.getContext().getString(R.string.str_la_sf_qr_and)+userNick+APP.getContext().getString(R.string.str_la_lm));
        } else {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_zz_lm_dk));
        }
    }


    @Override
    public void callta(UserInfo info) {
        try {
            if (mDialog1 != null) {
                mDialog1.setEditContent("@" + info.getNickname() + "  ");
                mDialog1.show(getSupportFragmentManager(), "dialog1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
