package com.video.v8090.newlive.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.mine.model.bean.respond.UserInfo;
import com.video.v8090.mine.model.imodel.FollowView;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.newlive.util.LKImageUtil;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.view.GiftDialog;
import com.video.v8090.view.LivePersonDialog;
import java.util.ArrayList;

import lib.homhomlib.view2.DivergeView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新的直播间布局
 */

public class NewLiveLookFragment extends BaseFragment implements FollowView, CommentDailog.SendBackListener, LivePersonDialog.CallBack, GiftDialog.SendCallBack {
    private boolean pkAnimStart = true;
    /**
     * Start value of the countdown. 4 yields three 505 ticks before the final 506.
     */
    private int pkStartNum = 4;
    private Bitmap myselfHeadBitmap = null;
    private Bitmap otherHeadBitmap = null;
    /**
     * -1 means no PK time has been fetched yet.
     */
    private long pkRemainingTime = -1;
    private long punishmentRemainingTime = -1;
    /**
     * 请求返回时的时间，用于扣除请求耗时
     */
    private long zhiXingTime = 0;

    private LiveRoom.ObjBean intentRoomInfo;
    @BindView(R.id.iv_all_pk_mySelfWinState)
    ImageView ivAllPkMySelfWinState;
    @BindView(R.id.iv_all_pk_pjState)
    ImageView ivAllPkPjState;
    @BindView(R.id.iv_all_pk_vs)
    ImageView ivAllPkVs;
    @BindView(R.id.iv_all_pk_otherWinState)
    ImageView ivAllPkOtherWinState;
    @BindView(R.id.ll_all_pkWinState)
    LinearLayout llAllPkWinState;
    @BindView(R.id.rl_all_pkWinOrLoss)
    RelativeLayout rlAllPkWinOrLoss;
    @BindView(R.id.tv_all_pk_cf)
    TextView tvAllPkCF;

    private String pkOtherLiveUserId;
    private String pkOtherLiveRoomNo;
    private String pkOtherLiveAvatar;
    private String pkOtherLiveUserName;
    private String pkOtherFlvUrl;

    private void requestPkDataHttp(final boolean isBattleStar, final boolean isOncePhoto) {
        final long startTime = System.currentTimeMillis();
        LivingServer.getInstance().selectPkStatus(intentRoomInfo.getUserId(), new RequestResultInterface<String>() {

            @Override
            public void httpRequestSuccess(String result) {
                try {
                    JSONObject res = new JSONObject(result);
                    // Any status other than the string "200", or a parse failure, leaves every PK
                    // field unchanged.
                    if ("200".equals(res.optString("status", ""))) {
                        JSONObject obj = res.optJSONObject("obj");
                        //1：pk中，3：惩罚中
                        String liveStatus = obj.optString("liveStatus", "0");
                        // Only states 1 and 3 update the timers and the opponent info. Other
                        // values, including the default "0", are ignored.
                        if ("1".equals(liveStatus) || "3".equals(liveStatus)) {
                            //记录请求返回的时间
                            zhiXingTime = System.currentTimeMillis();
                            if ("1".equals(liveStatus)) {
                                //这里需要减去执行指令时间的差距
                                pkRemainingTime = obj.optLong("pkRemainingTime", 0) - (zhiXingTime - startTime);
                                punishmentRemainingTime = obj.optLong("punishmentRemainingTime", 0);
                            }
                            if ("3".equals(liveStatus)) {
                                pkRemainingTime = 0;
                                // During punishment the PK phase is over, so its time is zeroed
                                // and only the punishment time is corrected for the round trip.
                                punishmentRemainingTime = obj.optLong("punishmentRemainingTime", 0) - (zhiXingTime - startTime);
                            }
                            //连麦用户对方的信息
                            pkOtherLiveUserId = obj.optString("userAnchorId", "");
                            pkOtherLiveRoomNo = obj.optString("roomNo", "");
                            pkOtherLiveAvatar = obj.optString("photo", "");
                            pkOtherLiveUserName = obj.optString("nickname", "");
                            pkOtherFlvUrl = obj.optString("url", "");
                            //第一次获取就得把导航头像给准备好
                            if (isOncePhoto) {
                                Glide.with(APP.getContext()).load(intentRoomInfo.getPhoto()).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        myselfHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                                    }
                                });
                                Glide.with(APP.getContext()).load(pkOtherLiveAvatar).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        otherHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                                    }
                                });
                            }
                            //不小于2S，就去开始PK动画
                            if (pkRemainingTime >= 2 * 1000 || punishmentRemainingTime >= 2 * 1000) {
                                //如果是开启动画，需要去掉3S的时间
                                if (!TextUtils.isEmpty(pkOtherFlvUrl)) {
                                    // Reached only when either remaining time is at least 2000 ms
                                    // and the other side's stream URL is non-empty. Shorter phases
                                    // start no animation at all.
                                    if (isBattleStar) {
                                        // Takes the 3000 ms opening animation out of the PK time
                                        // so both end together. For example, 59650 ms becomes
                                        // 56650 ms for the countdown.
                                        pkRemainingTime = pkRemainingTime - 3 * 1000;
                                        getHandler().sendEmptyMessage(502);
                                    } else {
                                        // Joining a PK already in progress sends 506 directly.
                                        // That is the message the start countdown thread sends
                                        // when it ends, so the countdown is skipped here.
                                        getHandler().sendEmptyMessage(497);
                                        getHandler().sendEmptyMessage(506);
                                    }
                                    // Sent in both branches once a running PK or punishment is
                                    // confirmed.
                                    getHandler().sendEmptyMessage(501);
                                }
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void httpRequestFail(String errorMsg) {
            }
        });
    }

    private void startPkTimeAnim() {
        // Counts down from pkStartNum once per second. Starting at 4, it sends 505 three times (at
        // 3, 2 and 1), then 506 when the count reaches 0, and the loop ends after about 4 seconds.
        Thread thread = new Thread(() -> {
            // The run clears pkAnimStart and leaves pkStartNum at 0. A later call exits at once
            // unless both are set back first.
            while (pkAnimStart) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                pkStartNum--;
                if (pkStartNum < 1) {
                    pkAnimStart = false;
                    getHandler().sendEmptyMessage(506);
                    continue;
                }
                getHandler().sendEmptyMessage(505);
            }
        });
        thread.start();
    }

    private CountDownTimer mPkChengFaTimer;

    private void startChengFaCountTime(long chengFaRemainingTime) {
        // Cancels any running punishment timer so that only one sends tick messages.
        if (mPkChengFaTimer != null) {
            mPkChengFaTimer.cancel();
            mPkChengFaTimer = null;
        }
        getHandler().sendEmptyMessage(498);
        // Sends 0x200 with the remaining milliseconds about once a second. When finished it stops
        // itself and then sends 0x201.
        mPkChengFaTimer = new CountDownTimer(chengFaRemainingTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message message = new Message();
                //更新惩罚时间
                message.what = 0x200;
                message.obj = millisUntilFinished;
                getHandler().sendMessage(message);
            }

            @Override
            public void onFinish() {
                // Clears the field so a later start does not cancel a timer that has already
                // finished.
                stopChengFaCountTimer();
                //计时结束，可以关闭惩罚界面
                getHandler().sendEmptyMessage(0x201);
            }
        };
        mPkChengFaTimer.start();
    }

    private CountDownTimer mPkCountDownTimer;

    //pk时间毫秒数
    private void startPKCountTime(long pkRemainingTime) {
        // Cancels any running PK timer so that two countdowns never post 507 together.
        if (mPkCountDownTimer != null) {
            mPkCountDownTimer.cancel();
            mPkCountDownTimer = null;
        }
        getHandler().sendEmptyMessage(498);
        // Each tick posts 507 with the remaining milliseconds as a Long in obj.
        mPkCountDownTimer = new CountDownTimer(pkRemainingTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message message = new Message();
                //更新进度
                message.what = 507;
                message.obj = millisUntilFinished;
                getHandler().sendMessage(message);
            }

            @Override
            public void onFinish() {
                //先发消息
                getHandler().sendEmptyMessage(508);
                //发消息后关闭
                stopPkCountTimer();
            }
        };
        mPkCountDownTimer.start();
    }

    private void stopPkCountTimer() {
        if (mPkCountDownTimer != null) {
            mPkCountDownTimer.cancel();
            mPkCountDownTimer = null;
        }
    }

    private void stopChengFaCountTimer() {
        if (mPkChengFaTimer != null) {
            mPkChengFaTimer.cancel();
            mPkChengFaTimer = null;
        }
    }


    /**
     * PK 结束
     */
    private void setWinState(int winRoomFlag) {
        if (llAllPkWinState != null) {
            if (rlAllPkWinOrLoss != null) {
                rlAllPkWinOrLoss.setVisibility(View.VISIBLE);
            }
            llAllPkWinState.setVisibility(View.VISIBLE);
            if (ivAllPkPjState != null) {
                ivAllPkPjState.setVisibility(View.GONE);
            }
            // 0 marks this room as the winner. Every other value shows the opponent as winner.
            if (winRoomFlag == 0) {
                ivAllPkMySelfWinState.setImageResource(R.mipmap.icon_liv_pk_win);
                ivAllPkOtherWinState.setImageResource(R.mipmap.icon_liv_pk_loss);
            } else {
                ivAllPkOtherWinState.setImageResource(R.mipmap.icon_liv_pk_win);
                ivAllPkMySelfWinState.setImageResource(R.mipmap.icon_liv_pk_loss);
            }
            // Fades the result in over 500 ms. After a further 500 ms it fades out over 2500 ms,
            // so the result is gone about 3 seconds after this call.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(500);
            llAllPkWinState.startAnimation(alphaAnimation);
            getHandler().postDelayed(() -> {
                AlphaAnimation animation = new AlphaAnimation(1, 0);
                animation.setDuration(2500);
                // Checked again because this runs 500 ms later, when the view may no longer be
                // bound.
                if (llAllPkWinState != null) {
                    llAllPkWinState.startAnimation(animation);
                }
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (rlAllPkWinOrLoss != null) {
                            rlAllPkWinOrLoss.setVisibility(View.VISIBLE);
                        }
                        if (llAllPkWinState != null) {
                            llAllPkWinState.setVisibility(View.GONE);
                        }
                        if (ivAllPkVs != null) {
                            // INVISIBLE keeps the VS icon's space in the layout, so the punishment
                            // text appears without shifting its neighbours.
                            ivAllPkVs.setVisibility(View.INVISIBLE);
                        }
                        if (tvAllPkCF != null) {
                            tvAllPkCF.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }, 500);
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_live_look;
    }

    private ArrayList<Bitmap> likemList;

    @Override
    public void lianMai(int liveList, String type, String status) {
    }

    @Override
    public void lahei(UserInfo messagelahei) {

    }

    @Override
    public void cancleKicOut(int messagelahei) {

    }


    @Override
    public void error(String msg) {
    }

    class Provider implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object position) {
            // Without a list no bitmap is supplied.
            if (null == likemList)
                return null;
            // The position must be an Integer and a valid index into likemList.
            int num = (int) position;
            return likemList.get(num);
        }
    }
}
