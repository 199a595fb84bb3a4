package com.video.v8090.newlive.activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.myliveroom.IMLVBLiveRoomListener;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.v8090.live.present.LiveOpitionView;
import com.video.v8090.newlive.dialog.pk.PKInviteConfirmDialog;
import com.video.v8090.newlive.dialog.pk.PKWaitingDialog;
import com.video.v8090.newlive.inner.PkOperationInterface;
import com.video.v8090.newlive.inner.PreKey;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.InviteFriendObj;
import com.video.v8090.newlive.module.PkStartObj;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.newlive.util.LKImageUtil;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.LiveOperationChooseDialog;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.LKPrefUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.LiveCloseDialog;
import com.video.v8090.view.LivePersonDialog;

/**
 * Anchor screen that handles PK battles. It sends and answers PK invites, starts the PK on the
 * server, pulls the rival's stream and tracks the PK countdown.
 */
public class PKLivingActivity  extends BaseActivity implements
        LiveCloseDialog.CallBack,
        LiveOperationChooseDialog.OperationInterface,
        CommentDailog.SendBackListener,
        LivePersonDialog.CallBack,
LiveOpitionView, PkOperationInterface {

    private String liveRoomId;

    private MLVBLiveRoom liveRoom;

    private PKInviteConfirmDialog pkInviteConfirmDialog;
    private AnchorInfo rivalAnchorInfo;
    private String serverLiveId;
    private PKWaitingDialog pkWaitingDialog;

    // 拉流观看
    @BindView(R.id.tvv_anl_pk_otherFace)
    TXCloudVideoView tvvAnlPyOtherFace;
    @BindView(R.id.iv_anl_pkWaiting)
    ImageView ivAnlPkWaiting;

    /**
     * True from acceptance, or from a repeat request, until a rejection, timeout, error or failed
     * start clears it.
     */
    private boolean isPKing = false;
    private boolean pkAnimStart = true;
    private int pkStartNum = 4;

    private Bitmap myselfHeadBitmap = null;
    private Bitmap otherHeadBitmap = null;

    private AnchorInfo waitChorIno;

    private boolean isWaiting = false;

    /**
     * Local time at which the PK start request was sent. Used to subtract the request's elapsed
     * time from the countdown.
     */
    private long currentSystemTime = 0L;

    /**
     * Remaining PK time, derived from the start response.
     */
    private long pkCountTimer;
    /**
     * Copied unchanged from the start response's punishment time.
     */
    private long chenFaCountTimer;


    /**
     * 邀请别人进行PK
     *
     */
    @Override
    public void inviteUserPk(String type, InviteFriendObj.FriendListObj obj) {
        // Nothing is built or shown without a live room.
        if (liveRoom == null) {
            return;
        }

        AnchorInfo myAnchorInfo = new AnchorInfo();
        myAnchorInfo.sex = AccountUtils.getSex();
        myAnchorInfo.roomNo = liveRoomId;
        myAnchorInfo.userAvatar = AccountUtils.getUserPhoto1();
        myAnchorInfo.userName = AccountUtils.getUserNickName();
        myAnchorInfo.liveRecId = serverLiveId;
        myAnchorInfo.pkType = type;


        // Set before the request is sent. Accept, reject, timeout and error all clear it again.
        isWaiting = true;

        // Kept so the reject and timeout callbacks can still show the invited anchor's data.
        waitChorIno = new AnchorInfo();
        waitChorIno.sex = obj.getSex();
        waitChorIno.roomNo = obj.getUserNo();
        waitChorIno.userAvatar = obj.getPhoto();
        waitChorIno.userName = obj.getNickname();
        // Created lazily and reused, so every later showDialog call targets the same dialog.
        if (pkInviteConfirmDialog == null) {
            pkInviteConfirmDialog = new PKInviteConfirmDialog(this, liveRoomId);
        }
        pkInviteConfirmDialog.setPkOperationInterface(this, waitChorIno);
        // Code 2 is used while the invite is open. The callbacks reuse this dialog with -1 on
        // reject and -2 on timeout.
        pkInviteConfirmDialog.showDialog(2, waitChorIno);

        if(liveRoom == null){
            return;
        }

        // 请求pk
        liveRoom.requestRoomPK(obj.getUserAnchorId(), myAnchorInfo, new IMLVBLiveRoomListener.RequestRoomPKCallback() {
            @Override
            public void onAccept(AnchorInfo anchorInfo) {
                isPKing = true;
                isWaiting = false;
                // Kept so pkAccept and later steps can reach the rival.
                rivalAnchorInfo = anchorInfo;

                if(pkInviteConfirmDialog != null){
                    pkInviteConfirmDialog.dismissDialog();
                }
                // Taken just before startPK so the countdown also subtracts the HTTP round trip.
                currentSystemTime = System.currentTimeMillis();

                Log.e("pkdebug", "onAccept:--onAccept对方接受了pk请求呀-------------" + anchorInfo.toString());
                LivingServer.getInstance().startPK(serverLiveId, liveRoomId, AccountUtils.getUerId(), anchorInfo.userID, anchorInfo.roomNo, type, new RequestResultInterface<PkStartObj>() {
                    @Override
                    public void httpRequestSuccess(PkStartObj result) {
                        // The PK only starts on status "200" with a live room. Otherwise isPKing
                        // is cleared and the server message is shown when a result exists.
                        if (result != null && "200".equals(result.getStatus()) && liveRoom != null) {
                            getHandler().sendEmptyMessage(501);

                            sendmsg("15", "pk开始", false, anchorInfo.accelerateURL, "pk", 0);

                            showStartPkAnim(AccountUtils.getUserNickName(), anchorInfo.userName, myselfHeadBitmap, otherHeadBitmap);

                            // Reset to the field defaults (true, 4) so every PK's start animation
                            // begins from the same state.
                            pkAnimStart = true;
                            pkStartNum = 4;
                            startPkTimeAnim();

                            long currentTimeMillis = System.currentTimeMillis();

                            // Remaining PK time is the server's PK length minus two delays: local
                            // time since the request was sent and the server's own lag between
                            // start and reply. Example in milliseconds: pkTime 300000, 400 elapsed
                            // locally, serverTime 1000 after startTime, gives 300000 - 400 - 1000
                            // = 298600. It goes negative if those delays exceed pkTime.
                            pkCountTimer = result.getObj().getPkTime() - (currentTimeMillis - currentSystemTime) - (result.getObj().getServerTime() - result.getObj().getStartTime());
                            // Taken as-is from the server.
                            chenFaCountTimer = result.getObj().getPunishmentTime();
                            getHandler().sendEmptyMessage(499);



                            // Pulling the rival's stream starts only after the server has
                            // confirmed the PK.
                            liveRoom.startRemoteView(anchorInfo, tvvAnlPyOtherFace, new IMLVBLiveRoomListener.PlayCallback() {
                                @Override
                                public void onBegin() {
                                    Log.e("pkdebug", "---PK--result:--onBegin");
                                    if(ivAnlPkWaiting != null){
                                        // The waiting image stays hidden only while the remote
                                        // stream plays. onError makes it visible again.
                                        ivAnlPkWaiting.setVisibility(View.GONE);

                                    }
                                }

                                @Override
                                public void onError(int errCode, String errMsg) {
                                    Log.e("pkdebug", "result:4\u8428\u53d1\u5927\u6c34\u55c451\u5206\u989d\u5206\u989de5w\u5206\u6492\u520615------513" );
                                    if(ivAnlPkWaiting != null){
                                        ivAnlPkWaiting.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onEvent(int event, Bundle param) {
                                    Log.e("pkdebug", "---PK--result:--成功---onEvent");
                                }
                            });
                        } else {
                            isPKing = false;
                            if(result != null){
                                ToastUtils.showShort(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void httpRequestFail(String failResult) {
                        // A failed HTTP start clears the PK state but shows no message.
                        isPKing = false;
                    }
                });


                // Avatar loads are asynchronous and start after startPK, so showStartPkAnim may
                // get null bitmaps, or ones left from an earlier PK, if the loads have not
                // finished.
                try {
                    Glide.with(APP.getContext()).load(AccountUtils.getUserPhoto1()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Stored as a circular bitmap for the PK start animation.
                            myselfHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                        }
                    });

                    Glide.with(APP.getContext()).load(anchorInfo.userAvatar).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            otherHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onReject(String reason, AnchorInfo anchorInfo) {
                Log.e("pkdebug", "onReject:--onReject");

                isWaiting = false;
                isPKing = false;

                // 本地对方头像,防止对方没有回传
                if(TextUtils.isEmpty(anchorInfo.userAvatar)){
                    if(waitChorIno != null){
                        anchorInfo.userAvatar = waitChorIno.userAvatar;
                    }
                }

                if(pkInviteConfirmDialog == null){
                    pkInviteConfirmDialog = new PKInviteConfirmDialog(PKLivingActivity.this, liveRoomId);
                }
                pkInviteConfirmDialog.showDialog(-1, anchorInfo);
            }

            @Override
            public void onTimeOut(AnchorInfo anchorInfo) {
                Log.e("pkdebug", "onTimeOut:--onTimeOut");

                isWaiting = false;
                isPKing = false;

                if(pkInviteConfirmDialog == null){
                    pkInviteConfirmDialog = new PKInviteConfirmDialog(PKLivingActivity.this, liveRoomId);
                }
                // Uses the locally stored invitee rather than the callback's anchor info.
                pkInviteConfirmDialog.showDialog(-2, waitChorIno);
            }

            @Override
            public void onError(int errCode, String errMsg, AnchorInfo anchorInfo) {
                Log.e("pkdebug", "onErrorrequestRoomPK--请求PK异常，辉煌已下线:--onError");
                isWaiting = false;
                isPKing = false;
            }
        });
    }

    @Override
    public void pkReject(String reason, AnchorInfo anchorInfo) {
        // The flag is cleared even when there is no live room to send the refusal through.
        LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);
        if(liveRoom != null){
            liveRoom.responseRoomPK(reason, false, "pk拒绝", anchorInfo);
        }
    }

    @Override
    public void pkAccept(String reason, AnchorInfo anchorInfo1) {
        if(liveRoom == null){
            return;
        }
        liveRoom.responseRoomPK(reason, true, "pk同意", anchorInfo1);
        // Only reached with a live room, so the flag is unchanged when liveRoom is null.
        LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);

        // Without a known rival the acceptance is still sent, but no server PK start follows.
        if(rivalAnchorInfo == null){
            return;
        }

        currentSystemTime = System.currentTimeMillis();

        // The rival's IDs come from rivalAnchorInfo, while the PK type comes from the accepted
        // invite.
        LivingServer.getInstance().startPK(serverLiveId, liveRoomId, AccountUtils.getUerId(), rivalAnchorInfo.userID, rivalAnchorInfo.roomNo, anchorInfo1.pkType, new RequestResultInterface<PkStartObj>() {
            @Override
            public void httpRequestSuccess(PkStartObj result) {
                if (result != null && "200".equals(result.getStatus()) && liveRoom != null) {
                    getHandler().sendEmptyMessage(501);
                    sendmsg("15", "pk开始", false, rivalAnchorInfo.accelerateURL, "pk", 0);

                    showStartPkAnim(AccountUtils.getUserNickName(), rivalAnchorInfo.userName, myselfHeadBitmap, otherHeadBitmap);
                    pkAnimStart = true;
                    pkStartNum = 4;
                    startPkTimeAnim();

                    long currentTimeMillis = System.currentTimeMillis();

                    pkCountTimer = result.getObj().getPkTime() - (currentTimeMillis - currentSystemTime) - (result.getObj().getServerTime() - result.getObj().getStartTime());
                    chenFaCountTimer = result.getObj().getPunishmentTime();
                    getHandler().sendEmptyMessage(499);


                    liveRoom.startRemoteView(rivalAnchorInfo, tvvAnlPyOtherFace, new IMLVBLiveRoomListener.PlayCallback() {
                        @Override
                        public void onBegin() {
                            // 拉流对方视频流成功
                            Log.e("pkdebug", "pkAccept:----onBegin");
                            if(ivAnlPkWaiting != null){
                                ivAnlPkWaiting.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            Log.e("pkdebug", "afjasfjdkfjsakfj:----onError--513" );
                            // 拉流对方视频流出错
                            if(ivAnlPkWaiting != null){
                                ivAnlPkWaiting.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onEvent(int event, Bundle param) {
                            Log.e("pkdebug", "pkAccept:----onEvent");

                        }
                    });
                } else {
                    isPKing = false;
                    if(result != null){
                        ToastUtils.showShort(result.getMsg());
                    }
                }
            }

            @Override
            public void httpRequestFail(String failResult) {
                isPKing = false;
            }
        });

    }

    @Override
    public void operationType(int type, int fullScreenByteForDownContinuePk, AnchorInfo mAnchorInfoLast) {
        // With no previous rival, only type 0 with value 10 does anything: it shows the waiting
        // dialog for 1500 ms. Every other combination is ignored.
        if(mAnchorInfoLast == null){
            if(type == 0 && fullScreenByteForDownContinuePk == 10){
                if(pkWaitingDialog == null){
                    pkWaitingDialog = new PKWaitingDialog(this);
                }
                pkWaitingDialog.showDialog();
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(pkWaitingDialog != null){
                            pkWaitingDialog.dismissDialog();
                        }
                    }
                }, 1500);
            }
        }else{
            // This path marks the PK as running before the request goes out. inviteUserPk waits
            // for onAccept.
            isPKing = true;
            AnchorInfo myAnchorInfo = new AnchorInfo();
            myAnchorInfo.sex = AccountUtils.getSex();
            myAnchorInfo.roomNo = liveRoomId;
            myAnchorInfo.userAvatar = AccountUtils.getUserPhoto1();
            myAnchorInfo.userName = AccountUtils.getUserNickName();
            myAnchorInfo.liveRecId = serverLiveId;
            // The int type is sent as its decimal string, for example 3 becomes "3".
            myAnchorInfo.pkType = "" + type;
            if(liveRoom == null){
                return ;
            }
            // Sends the PK request again to the last rival's user ID.
            liveRoom.requestRoomPK(mAnchorInfoLast.userID, myAnchorInfo, new IMLVBLiveRoomListener.RequestRoomPKCallback() {
                @Override
                public void onAccept(AnchorInfo anchorInfo) {
                    isPKing = true;
                    rivalAnchorInfo = anchorInfo;
                    Log.e("pkdebug", "onAccept:--onAccept对方接受了pk请求呀-------------" + anchorInfo.toString());
                    currentSystemTime = System.currentTimeMillis();
                    LivingServer.getInstance().startPK(serverLiveId, liveRoomId, AccountUtils.getUerId(), anchorInfo.userID, anchorInfo.roomNo, "" + type, new RequestResultInterface<PkStartObj>() {
                        @Override
                        public void httpRequestSuccess(PkStartObj result) {
                            if (result != null && "200".equals(result.getStatus())) {
                                getHandler().sendEmptyMessage(501);

                                sendmsg("15", "pk开始", false, anchorInfo.accelerateURL, "pk", 0);
                                showStartPkAnim(AccountUtils.getUserNickName(), anchorInfo.userName, myselfHeadBitmap, otherHeadBitmap);
                                pkAnimStart = true;
                                pkStartNum = 4;
                                startPkTimeAnim();

                                long currentTimeMillis = System.currentTimeMillis();

                                pkCountTimer = result.getObj().getPkTime() - (currentTimeMillis - currentSystemTime) - (result.getObj().getServerTime() - result.getObj().getStartTime());
                                chenFaCountTimer = result.getObj().getPunishmentTime();
                                getHandler().sendEmptyMessage(499);


                                liveRoom.startRemoteView(anchorInfo, tvvAnlPyOtherFace, new IMLVBLiveRoomListener.PlayCallback() {
                                    @Override
                                    public void onBegin() {
                                        Log.e("pkdebug", "---PK--result:--onBegin");
                                        if(ivAnlPkWaiting != null){
                                            ivAnlPkWaiting.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onError(int errCode, String errMsg) {
                                        Log.e("pkdebug", "ujfaijfsafjskfjsadkfjsakfjs:--onError--513" );
                                        if(ivAnlPkWaiting != null){
                                            ivAnlPkWaiting.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onEvent(int event, Bundle param) {
                                        Log.e("pkdebug", "---PK--result:--成功---onEvent");
                                    }
                                });
                            } else {
                                isPKing = false;
                                if(result != null){
                                    // Status "201" clears the random-PK flag and shows the
                                    // exit-random message instead of the server text.
                                    if("201".equals(result.getStatus())){
                                        LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);
                                        ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_pk_exit_random));
                                    } else {
                                        ToastUtils.showShort(result.getMsg());
                                    }
                                }
                            }
                        }
                        @Override
                        public void httpRequestFail(String failResult) {
                            isPKing = false;
                        }
                    });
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
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onReject(String reason, AnchorInfo anchorInfo) {
                    Log.e("pkdebug", "onReject:--onReject");
                    isPKing = false;
                    if(pkInviteConfirmDialog == null){
                        pkInviteConfirmDialog = new PKInviteConfirmDialog(PKLivingActivity.this, liveRoomId);
                    }
                    pkInviteConfirmDialog.showDialog(-1, anchorInfo);
                }

                @Override
                public void onTimeOut(AnchorInfo anchorInfo) {
                    Log.e("pkdebug", "onTimeOut:--onTimeOut");
                    isPKing = false;
                    if(pkInviteConfirmDialog == null){
                        pkInviteConfirmDialog = new PKInviteConfirmDialog(PKLivingActivity.this, liveRoomId);
                    }
                    pkInviteConfirmDialog.showDialog(-2, anchorInfo);
                }

                @Override
                public void onError(int errCode, String errMsg, AnchorInfo anchorInfo) {
                    Log.e("pkdebug", "onErrorrequestRoomPK--请求PK异常，辉煌已下线:--onErro--513");
                    isPKing = false;
                    // Here a failed request also brings back the waiting image.
                    if(ivAnlPkWaiting != null){
                        ivAnlPkWaiting.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }

}
