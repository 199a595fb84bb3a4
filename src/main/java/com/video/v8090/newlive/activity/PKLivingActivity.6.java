package com.video.v8090.newlive.activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.constant.GlobalAPPData;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.live.myliveroom.IMLVBLiveRoomListener;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.v8090.live.present.LiveOpitionView;
import com.video.v8090.newlive.dialog.LiveGiftRecordDialog;
import com.video.v8090.newlive.dialog.pk.PKBattleDialog;
import com.video.v8090.newlive.dialog.pk.PKDashangDialog;
import com.video.v8090.newlive.dialog.pk.PKExitConfirmDialog;
import com.video.v8090.newlive.dialog.pk.PKExitWaitingDialog;
import com.video.v8090.newlive.dialog.pk.PKInviteConfirmDialog;
import com.video.v8090.newlive.dialog.pk.PKQuanMinDuiZhanDialog;
import com.video.v8090.newlive.inner.PkOperationInterface;
import com.video.v8090.newlive.inner.PreKey;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.PkRequestParamObj;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.newlive.util.LKAppUtil;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.LiveLianMaiAffirmDialog;
import com.video.v8090.newlive.weight.LiveOperationChooseDialog;
import com.video.v8090.newlive.weight.PopWindowAllRoomView;
import com.video.v8090.newlive.weight.PopWindowPayRoomView;
import com.video.v8090.newlive.weight.PopWindowPsdRoomView;
import com.video.v8090.newlive.weight.PopWindowStateTypeView;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.LKPrefUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.LiveBangDialog;
import com.video.v8090.view.LiveCloseDialog;
import com.video.v8090.view.LivePersonDialog;
import com.video.v8090.view.LivePersonInfoDialog;
import com.video.v8090.view.ShareLiveingDialog;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Anchor-side live room screen that also drives PK battles, co-host (lianmai) sessions and room
 * access types, and receives callbacks from its own dialogs.
 */
public class PKLivingActivity extends BaseActivity implements LiveCloseDialog.CallBack, LiveOperationChooseDialog.OperationInterface, CommentDailog.SendBackListener, LivePersonDialog.CallBack, LiveOpitionView, PkOperationInterface {

 private int chooseType = 0;
 @BindView(R.id.iv_anl_normal)
 ImageView ivAnlNormal;
 private int huoDouNum = 0;
 private String inputPsdStr = null;
 private PopWindowAllRoomView popAllRoomView;
 private PopWindowPayRoomView popPayRoomView;
 private PopWindowPsdRoomView popPsdRoomView;
 @BindView(R.id.iv_anl_type)
 ImageView ivAnlType;
 private PopWindowStateTypeView popWindowStateTypeView;
 private LiveOperationChooseDialog operationDialog;
 private LivePersonDialog liveListDialog;
 private List<Livelist.ObjBeans.ObjBean> audienceList = new ArrayList<Livelist.ObjBeans.ObjBean>();
 private LivePersonInfoDialog dialog;
 private String liveRoomId,serverLiveId;
 private MLVBLiveRoom liveRoom;
 @BindView(R.id.iv_anl_psd)
 ImageView ivAnlPsd;//密码直播间
 @BindView(R.id.iv_anl_pay)
 ImageView ivAnlPay;//付费直播间
 private String audienceUserId;
 private boolean msgScore = false;
 //语音连麦所用到的view
 @BindView(R.id.rl_anl_lmZb)
 RelativeLayout rlAnlLmZb; //主播连麦显示模块 视频聊天
 @BindView(R.id.rl_anl_lmAudienceVoice)
 RelativeLayout rlAnlLmAudienceVoice; //观众连麦显示模块 语音聊天
 @BindView(R.id.ct_anl_lmTime)
 Chronometer ctAnlLmTime; //主播连麦 连麦计时
 @BindView(R.id.ct_anl_lm_voiceTime)
 Chronometer ctAnlLmVoiceTime; //主播连麦语音计时
 private LiveLianMaiAffirmDialog liveLianMaiAffirmDialog;//确定结束连麦
 //***********PK相关*************
 //===PK逻辑相关的控件
 @BindView(R.id.rl_anl_pk_all)
 RelativeLayout rlAnlPkAll;
 private PKQuanMinDuiZhanDialog pkQuanMinDuiZhanDialog; //全民pk
 private String leftDetailPkId ;
 private String rightPKDetailPkId ;
 private PKBattleDialog pkBattleDialog;
 private PKExitWaitingDialog pkExitWaitingDialog;
 private PKDashangDialog pkDashangDialog;
 private PKExitConfirmDialog pkExitConfirmDialog;
 private PKInviteConfirmDialog pkInviteConfirmDialog;
 private AnchorInfo rivalAnchorInfo;//pk对手的info对象
 private AnchorInfo waitChorIno;
 /**
  * While false, the PK exit button only shows a toast and does not start another exit request.
  */
 private boolean isContinueExitClick = true;
 private boolean isWaiting = false;
 private LiveGiftRecordDialog liveGiftRecordDialog;
 private boolean isStartLianMai = false;
 /**
  * Toggled between 0 and 1 on each camera tap so it follows liveRoom.switchCamera().
  */
 private int creamDirection = 0; // 当前使用的摄像头方向
 @BindView(R.id.et_ani_desc)
 EditText etAniDesc;
 @BindView(R.id.ll_anl_beauty)
 LinearLayout llAnlBeauty;
 @BindView(R.id.ll_anl_daoJu)
 LinearLayout llAnlDaoJu;
 @BindView(R.id.ll_anl_roomAll)
 LinearLayout llAnlRoomAll;
 @BindView(R.id.rl_anl_top)
 RelativeLayout rlAnlTop;
 @BindView(R.id.iv_anl_camera)
 ImageView ivAnlCamera;
 /**
  * True while the beauty panel was opened from ll_anl_meiyan; the preview tap leaves the panels
  * open while it is set.
  */
 private boolean setBeautyState = false;
 private boolean isPKing = false;


 /**
  * Single click handler for every bound view. Some branches return instead of break, which has the
  * same effect because nothing follows the switch.
  */
 @OnClick({R.id.ll_anl_type,R.id.ll_anl_huoDou,R.id.ll_anl_normalRoom, R.id.ll_anl_payRoom, R.id.ll_anl_psdRoom, R.id.iv_anl_surface, R.id.iv_anl_finishTwo, R.id.allhead,
          R.id.iv_anl_camera, R.id.ll_anl_meiyan, R.id.iv_anl_goodsLink,R.id.ll_anl_start, R.id.iv_anl_finish, R.id.tvv_anl_preview, R.id.iv_anl_operation, R.id.iv_anl_share, R.id.tv_anl_more, R.id.tv_anl_newMsg, R.id.iv_anl_msg, R.id.civ_anl_giftFirst, R.id.iv_anl_gift, R.id.iv_anl_lmAudienceVoiceClose, R.id.iv_anl_lmClose,
          R.id.iv_anl_pk, R.id.pk_anl_leftGift, R.id.pk_anl_rightGift, R.id.iv_anl_zbBack})
 public void onViewClicked(View view) {
  switch (view.getId()) {
   case R.id.iv_anl_finishTwo:
   case R.id.iv_anl_finish: //退出直播间或者返回
    // A visible top bar means this tap leaves the room. A bar hidden by the beauty panel is
    // restored instead, and the screen stays. A bar that is INVISIBLE does neither.
    if (rlAnlTop != null && rlAnlTop.getVisibility() == View.VISIBLE) {
     finish();
    } else if (rlAnlTop != null && rlAnlTop.getVisibility() == View.GONE) {
     rlAnlTop.setVisibility(View.VISIBLE);
     if (ivAnlCamera != null){
      ivAnlCamera.setVisibility(View.VISIBLE);
     }
     if (llAnlBeauty != null){
      llAnlBeauty.setVisibility(View.GONE);
     }

    }
    setBeautyState = false;
    break;
   case R.id.iv_anl_zbBack:
    // The back button asks about a forced PK exit only while a PK is running and its panel is
    // shown. Otherwise it behaves like the system back key.
    if (rlAnlPkAll!=null && rlAnlPkAll.getVisibility() == View.VISIBLE && isPKing){
     LivingServer.getInstance().getShowForceStopPKButton(new RequestResultInterface<String>() {
      @Override
      public void httpRequestSuccess(String result) {
       try {
        JSONObject root = new JSONObject(result);
        if ("200".equals(root.optString("status",""))){
         JSONObject obj = root.optJSONObject("obj");
         // A missing flag counts as "off", so the exit is refused unless the server explicitly
         // answers "on".
         String  noOrOff = obj.optString("noOrOff","off");
         if ("on".equals(noOrOff)){
          if(!isContinueExitClick){
           ToastUtils.showShort(APP.getContext().getString(R.string.str_pk_exit_time_ts));
           return;
          }
               /*
              主播点击PK的退出按钮，弹出确认框
                如果结束PK
                    1：弹出一个正在操作的框
                    2:发送pkType为3的请求
                如果继续PK
                    1：关闭弹出框和不做操作
              */
          if (pkExitConfirmDialog==null){
           // The dialog is built once and set to null in both callbacks, so the next tap builds a
           // fresh one that captures the current state.
           pkExitConfirmDialog = new PKExitConfirmDialog(PKLivingActivity.this, new PKExitConfirmDialog.PKExitConfirmInterface() {
            @Override
            public void clickOk() {
             pkExitConfirmDialog = null;
             if (pkExitWaitingDialog==null){
              pkExitWaitingDialog= new PKExitWaitingDialog(PKLivingActivity.this);
             }
             // The waiting dialog stays up during the exit request. The callbacks below are empty,
             // so its outcome is not handled here.
             pkExitWaitingDialog.showDialog(APP.getContext().getString(R.string.str_pk_exit_wait_dh) ,"",0);
             AnchorInfo anchorInfo = new AnchorInfo();
             anchorInfo.sex =  AccountUtils.getSex();
             anchorInfo.roomNo =  liveRoomId;
             anchorInfo.userAvatar =   AccountUtils.getUserPhoto1();
             anchorInfo.userName =  AccountUtils.getUserNickName();
             anchorInfo.liveRecId = serverLiveId;
             anchorInfo.pkType = "3";
             // Needs rivalAnchorInfo to be set by the time the anchor confirms.
             liveRoom.requestRoomPK(rivalAnchorInfo.userID, anchorInfo, new IMLVBLiveRoomListener.RequestRoomPKCallback() {
              @Override
              public void onAccept(AnchorInfo anchorInfo) {

              }
              @Override
              public void onReject(String s, AnchorInfo anchorInfo) {

              }
              @Override
              public void onError(int i, String s, AnchorInfo anchorInfo) {
              }
              @Override
              public void onTimeOut(AnchorInfo anchorInfo) {
              }
             });
            }
            @Override
            public void clickCancel() {
             pkExitConfirmDialog = null;
            }
           });
          }
          // The argument matches the pkType sent on confirm: 3 here, 4 for the forced stop.
          pkExitConfirmDialog.showDialog(3);
         }else {
          ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_pk_not_exit));
         }
        }
       } catch (JSONException e) {
        e.printStackTrace();
       }
      }
      @Override
      public void httpRequestFail(String result) {
      }
     });
     return;
    }else {
     onBackPressed();
     return;
    }

   case R.id.iv_anl_camera:
    if (liveRoom != null) {
     liveRoom.switchCamera();
    }
    // Toggles even when liveRoom is null, so the value can drift from the real camera.
    if (creamDirection == 0) {
     creamDirection = 1;
    } else {
     creamDirection = 0;
    }
    break;
   case R.id.allhead: //个人中心
    showPersonInfoDialog(AccountUtils.getUerId(), AccountUtils.getUserNickName(),false,false,false,false,false);
    break;
   case R.id.tvv_anl_preview:
    try {
     // Tapping the preview closes the beauty and prop panels only outside beauty-setting mode. It
     // also closes the keyboard when the description field is shown.
     if (!setBeautyState && llAnlBeauty != null && llAnlDaoJu != null && (llAnlBeauty.getVisibility() == View.VISIBLE || llAnlDaoJu.getVisibility() == View.VISIBLE)) {
      llAnlBeauty.setVisibility(View.GONE);
      llAnlDaoJu.setVisibility(View.GONE);
     }
     if (etAniDesc != null && etAniDesc.getVisibility() == View.VISIBLE) {
      LKAppUtil.getInstance().closeInput(this, etAniDesc);
     }
    } catch (Exception e) {
     e.printStackTrace();
    }
    break;
   case R.id.iv_anl_operation: //摄像头操作
    setBeautyState = false;
    if (operationDialog == null) {
     operationDialog = new LiveOperationChooseDialog(this, this);
    }
    operationDialog.showDialog(this);
    break;
   case R.id.tv_anl_more:
    if (liveListDialog == null) {
     liveListDialog = new LivePersonDialog(this, Constant.LIVE_PUSH, serverLiveId, liveRoomId);
     liveListDialog.setCallBack(this);
    }
    liveListDialog.setShowLianMai(true);
    liveListDialog.showDialog(false);
    break;
   case R.id.tv_anl_newMsg:
    msgScore = false;
    // Waits 100 ms before posting message 70 to the activity handler.
    getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);
    break;
   case R.id.iv_anl_share : {
    LiveRoom.ObjBean anorItem = new LiveRoom.ObjBean();
    anorItem.setLiveId(GlobalAPPData.LIVEID);
    anorItem.setRoomDescribe(GlobalAPPData.LIVEDES);
    anorItem.setNickName(GlobalAPPData.NICK_NAME);
    anorItem.setUserId(AccountUtils.getUerId());
    ShareLiveingDialog dialog = new ShareLiveingDialog(this, anorItem);
    dialog.setHandler(getHandler());
    dialog.showDialog();
    break;
   }
   case R.id.iv_anl_surface:
    initChoosePhotoDialogView();
    break;
   case R.id.iv_anl_msg: //评论
    showInputMsgDialog();
    break;
   case R.id.civ_anl_giftFirst:
    // Acts only on the first entry of audienceList. An empty list or a kicked-out user does
    // nothing beyond the toast.
    if (audienceList.size() == 0) {
     return;
    }
    if (audienceList.get(0).isTiChu()) {
     ToastUtils.showShort(APP.getContext().getString(R.string.str_la_gyh_already_tc));
     return;
    }
    // Only one person-info dialog at a time; the reference is replaced on each new open.
    if (dialog != null && dialog.isShowing()) {
     return;
    }
    dialog = new LivePersonInfoDialog(this, Constant.LIVE_PULL, audienceList.get(0).getId(),
            liveRoomId,
            serverLiveId,
            audienceList.get(0).getNickname(),
            audienceList.get(0).isSuperAdmin(),
            false);
    dialog.setMoreData(getHandler(),audienceList.get(0).notSpeak);
    dialog.setCallBack(this::callta);
    dialog.setClick(this);
    dialog.setShowLianMai(true);
    dialog.setCallLianMai(this::lianMai);
    dialog.showDialog();
    break;
   case R.id.iv_anl_gift:
    try {
     if (liveGiftRecordDialog != null) {
      liveGiftRecordDialog.showDialog();
     }
     getFireDouNum();
    } catch (Exception e) {
     e.printStackTrace();
    }
    break;
   case R.id.iv_anl_lmAudienceVoiceClose: // 关闭连麦,语音
   case R.id.iv_anl_lmClose: //主播关闭连麦
    // Ignored while a confirmation is already on screen. Otherwise a new dialog is built on every
    // tap.
    if (liveLianMaiAffirmDialog != null && liveLianMaiAffirmDialog.isShowDialog()) {
     return;
    }
    liveLianMaiAffirmDialog = new LiveLianMaiAffirmDialog(this, result -> {
     // Only result 1 ends the session. It kicks the joined anchor, hides both co-host views and
     // stops both timers.
     if (result == 1) {
      twoMinCountTime();
      isStartLianMai = false;
      if (liveRoom != null) {
       liveRoom.kickoutJoinAnchor(audienceUserId);
      }
      if (rlAnlLmZb != null) {
       rlAnlLmZb.setVisibility(View.GONE);
      }
      if (rlAnlLmAudienceVoice != null) {
       rlAnlLmAudienceVoice.setVisibility(View.GONE);
      }
      if (ctAnlLmTime != null) {
       ctAnlLmTime.stop();
      }
      if (ctAnlLmVoiceTime != null) {
       ctAnlLmVoiceTime.stop();
      }
     }
    });
    if (liveLianMaiAffirmDialog != null) {
     liveLianMaiAffirmDialog.showDialog(APP.getContext().getString(R.string.str_la_close_lm));
    }
    break;
   case R.id.iv_anl_goodsLink:
    getZhuBoTuiJianGoods();
    break;
   //选择美颜美白功能
   case R.id.ll_anl_meiyan:
    setBeautyState = true;
    if (rlAnlTop != null) {
     rlAnlTop.setVisibility(View.GONE);
    }
    if (ivAnlCamera!=null){
     ivAnlCamera.setVisibility(View.INVISIBLE);
    }
    if (llAnlBeauty != null) {
     llAnlBeauty.setVisibility(View.VISIBLE);
    }
    break;
   case R.id.iv_anl_pk: //全民PK
    // PK cannot start while a co-host session is running.
    if (isStartLianMai) {
     ToastUtils.showShort(APP.getContext().getString(R.string.str_la_zz_lm_dk));
     return;
    }
    // During a PK this button offers a forced stop instead of a new match. The forced stop is
    // reported to the server, sent to the rival as pkType "4", broadcast as a chat message, and
    // then message 513 is posted.
    if (isPKing){//显示强制退出PK功能
     LivingServer.getInstance().getShowForceStopPKButton(new RequestResultInterface<String>() {
      @Override
      public void httpRequestSuccess(String result) {
       try {
        JSONObject root = new JSONObject(result);
        if ("200".equals(root.optString("status",""))){
         JSONObject obj = root.optJSONObject("obj");
         String  noOrOff = obj.optString("noOrOff","off");
         if ("on".equals(noOrOff)){
          if (pkExitConfirmDialog==null){
           pkExitConfirmDialog = new PKExitConfirmDialog(PKLivingActivity.this, new PKExitConfirmDialog.PKExitConfirmInterface() {
            @Override
            public void clickOk() {
             pkExitConfirmDialog = null;
             LivingServer.getInstance().forceStopPk(liveRoomId,AccountUtils.getUerId());
             //强制结束PK 发送一个4的标记
             AnchorInfo anchorInfo = new AnchorInfo();
             anchorInfo.sex =  AccountUtils.getSex();
             anchorInfo.roomNo =  liveRoomId;
             anchorInfo.userAvatar =   AccountUtils.getUserPhoto1();
             anchorInfo.userName =  AccountUtils.getUserNickName();
             anchorInfo.liveRecId = serverLiveId;
             anchorInfo.pkType = "4";//标记pk结束
             liveRoom.requestRoomPK(rivalAnchorInfo.userID, anchorInfo, new IMLVBLiveRoomListener.RequestRoomPKCallback() {
              @Override
              public void onAccept(AnchorInfo anchorInfo) {}
              @Override
              public void onReject(String s, AnchorInfo anchorInfo) {}
              @Override
              public void onError(int i, String s, AnchorInfo anchorInfo) {}
              @Override
              public void onTimeOut(AnchorInfo anchorInfo) {}
             });
             //主播方发送一条强制结束PK的消息
             sendmsg("17","我方主播强制结束，PK结束",false,"","pk",0);
             getHandler().sendEmptyMessage(513);
            }

            @Override
            public void clickCancel() {
             pkExitConfirmDialog = null;
            }
           });
          }
          pkExitConfirmDialog.showDialog(4);
         }else {
          ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_pk_not_exit));
         }

        }
       } catch (JSONException e) {
        e.printStackTrace();
       }
      }

      @Override
      public void httpRequestFail(String result) {

      }
     });
     return;
    }
    // Not in a PK: the server status decides which PK dialog opens.
    LivingServer.getInstance().getMySelfLivingStatus(liveRoomId,serverLiveId, AccountUtils.getUerId(),new RequestResultInterface<String>() {
     @Override
     public void httpRequestSuccess(String result) {
      try {
       Log.e("PKLivingActivity","result:77777777777777777777777"+result);
       JSONObject root = new JSONObject(result);
       String status = root.optString("status","");
       String msg = root.optString("msg","");
       JSONObject data = root.optJSONObject("obj");
       String isNotPK = data.optString("isNotPK","");
       // This check runs before the status check, so an "unavailable" answer shows the waiting
       // dialog whatever the status is. expirTime falls back to placeholder text when absent.
       if ("1".equals(isNotPK)){//PK功能暂不可用
        String expirTime = data.optString("expirTime","若干");
        if (pkExitWaitingDialog==null){
         pkExitWaitingDialog = new PKExitWaitingDialog(PKLivingActivity.this);
        }
        pkExitWaitingDialog.showDialog(APP.getContext().getString(R.string.str_pk_exit_not_use),expirTime,1);
        return;
       }
       String pkStatus = data.optString("pkStatus","");
       // This local shadows the isPKing field, so the response does not change the field.
       boolean isPKing = "1".equals(pkStatus);
       String isMatch = data.optString("isMatch","");
       // The match flag is saved to preferences even when status is not "200". It is read back
       // below to choose the dialog.
       if ("1".equals(isMatch)){  //随机状态
        LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE,true);
       }else { //不是随机状态
        LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE,false);
       }
       if ("200".equals(status)){
        if (isPKing){
         ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_pk_ing));
        }else { //弹出dialog
         PkRequestParamObj obj = new PkRequestParamObj();
         obj.setRoomNo(liveRoomId);
         obj.setLiveRecId(serverLiveId);
         obj.setUserId(AccountUtils.getUerId());
         // Priority order: random matching, then a pending invitation (isWaiting with
         // waitChorIno), then the normal battle dialog.
         if (LKPrefUtil.getBoolean(PreKey.SUI_JI_STATE,false)){
          if (pkQuanMinDuiZhanDialog == null) {
           pkQuanMinDuiZhanDialog = new PKQuanMinDuiZhanDialog(PKLivingActivity.this, PKLivingActivity.this,obj);
          }
          pkQuanMinDuiZhanDialog.showDialog();

         }else if (isWaiting){
          if (pkInviteConfirmDialog==null){
           pkInviteConfirmDialog = new PKInviteConfirmDialog(PKLivingActivity.this,liveRoomId);
          }
          pkInviteConfirmDialog.setPkOperationInterface(PKLivingActivity.this,waitChorIno);
          pkInviteConfirmDialog.showDialog(2, waitChorIno);
         }else {
          if (pkBattleDialog==null){
           pkBattleDialog= new PKBattleDialog(PKLivingActivity.this,PKLivingActivity.this,obj);
          }
          pkBattleDialog.showDialog();
         }


        }
       }else {
        ToastUtils.showShort(msg);
       }
      } catch (JSONException e) {
       e.printStackTrace();
      }
     }

     @Override
     public void httpRequestFail(String result) {

     }
    });
    break;
   case R.id.pk_anl_leftGift:
    if (!isPKing){
     return;
    }
    //打赏左边的主播
    if (TextUtils.isEmpty(leftDetailPkId)|| TextUtils.isEmpty(rightPKDetailPkId)){
     LivingServer.getInstance().getPKDetailIdPKId(AccountUtils.getUerId(), new RequestResultInterface<String>() {
      @Override
      public void httpRequestSuccess(String result) {
       try {
        JSONObject root = new JSONObject(result);
        String status = root.optString("status");
        if ("200".equals(status)){
         JSONObject obj = root.optJSONObject("obj");
         if (obj!=null){
          // The ids change only on status "200" with an "obj" present. Otherwise the old values
          // stay, and the dialog opens only if both are non-empty.
          leftDetailPkId = obj.optString("ownPKId", "");  //左侧的标记
          rightPKDetailPkId = obj.optString("rivalPKId", ""); //右侧的标记
         }
        }
        if (!TextUtils.isEmpty(leftDetailPkId)
                && !TextUtils.isEmpty(rightPKDetailPkId)){
         if (pkDashangDialog==null){
          pkDashangDialog = new PKDashangDialog(PKLivingActivity.this);
         }
         pkDashangDialog.showDialog(leftDetailPkId,rightPKDetailPkId);
        }
       } catch (JSONException e) {
        e.printStackTrace();
       }
      }
      @Override
      public void httpRequestFail(String result) {

      }
     });

    }else {
     if (pkDashangDialog==null){
      pkDashangDialog = new PKDashangDialog(PKLivingActivity.this);
     }
     pkDashangDialog.showDialog(leftDetailPkId,rightPKDetailPkId);
    }
    break;
   case R.id.pk_anl_rightGift:
    if (!isPKing){
     return;
    }
    if (TextUtils.isEmpty(leftDetailPkId)|| TextUtils.isEmpty(rightPKDetailPkId)){
     LivingServer.getInstance().getPKDetailIdPKId(AccountUtils.getUerId(), new RequestResultInterface<String>() {
      @Override
      public void httpRequestSuccess(String result) {
       try {
        JSONObject root = new JSONObject(result);
        String status = root.optString("status");
        if ("200".equals(status)){
         JSONObject obj = root.optJSONObject("obj");
         if (obj!=null){
          leftDetailPkId = obj.optString("ownPKId", "");  //左侧的标记
          rightPKDetailPkId = obj.optString("rivalPKId", ""); //右侧的标记
         }
        }
        if (pkDashangDialog==null){
         pkDashangDialog = new PKDashangDialog(PKLivingActivity.this);
        }
        // The ids are passed in swapped order, so the tapped (right) anchor comes first. The left
        // button passes them as own id, then rival id.
        pkDashangDialog.showDialog(rightPKDetailPkId,leftDetailPkId);
       } catch (JSONException e) {
        e.printStackTrace();
       }
      }
      @Override
      public void httpRequestFail(String result) {

      }
     });

    }else {
     if (pkDashangDialog==null){
      pkDashangDialog = new PKDashangDialog(PKLivingActivity.this);
     }
     pkDashangDialog.showDialog(rightPKDetailPkId,leftDetailPkId);
    }

    break;
   case R.id.ll_anl_start: //点击开始直播
    try {
     httpStartLive();
    } catch (Exception e) {
     e.printStackTrace();
    }
    break;
   case R.id.ll_anl_huoDou:
    LiveBangDialog liveBangDialog = new LiveBangDialog(this, Constant.LIVE_PUSH, AccountUtils.getUerId(), liveRoomId, serverLiveId);
    liveBangDialog.showDialog();
    liveBangDialog.setCallBack(this);
    break;
   case R.id.ll_anl_type:
    if (popWindowStateTypeView != null && ivAnlType != null) {
     popWindowStateTypeView.showPopupWindow(ivAnlType);
    }
    break;
   case R.id.ll_anl_normalRoom:
    // chooseType is 0 for normal, 1 for paid and 2 for password rooms. getRoomState returning true
    // means the type is already selected, so the tap deselects it and closes the popups.
    chooseType = 0;
    if (getRoomState(chooseType)) {
     if (ivAnlNormal != null) {
      ivAnlNormal.setSelected(false);
     }
     popWindowAllCancel();
    } else {
     setRoomState(chooseType);
    }
    break;
   case R.id.ll_anl_payRoom:
    chooseType = 1;
    if (getRoomState(chooseType)) {
     if (ivAnlPay != null) {
      ivAnlPay.setSelected(false);
     }
     popWindowAllCancel();
    } else {
     setRoomState(chooseType);

     // Paid and password rooms can be combined. When the other type is already selected, the
     // combined popup opens, anchored at the pay icon in both branches, with the current huoDouNum
     // and inputPsdStr.
     if (ivAnlPsd != null && ivAnlPsd.isSelected()) {
      if (popAllRoomView != null) {
       popAllRoomView.showPopupWindow(ivAnlPay, huoDouNum, inputPsdStr);
      }
     } else {
      if (popPayRoomView != null) {
       popPayRoomView.showPopupWindow(ivAnlPay, huoDouNum);
      }
     }
    }
    break;
   case R.id.ll_anl_psdRoom:
    chooseType = 2;
    if (getRoomState(chooseType)) {
     if (ivAnlPsd != null) {
      ivAnlPsd.setSelected(false);
     }
     popWindowAllCancel();
    } else {
     setRoomState(chooseType);
     if (ivAnlPay != null && ivAnlPay.isSelected()) {
      if (popAllRoomView != null) {
       popAllRoomView.showPopupWindow(ivAnlPay, huoDouNum, inputPsdStr);
      }
     } else {
      if (popPsdRoomView != null) {
       popPsdRoomView.showPopupWindow(llAnlRoomAll, inputPsdStr);
      }
     }
    }
    break;
  }
 }
}
