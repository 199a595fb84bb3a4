package com.video.v8090.newlive.activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.live.mode.BaseData;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.live.mode.PushGift;
import com.video.v8090.live.myliveroom.IMLVBLiveRoomListener;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.live.present.LiveOpitionView;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.newlive.emnu.MsgType;
import com.video.v8090.newlive.inner.PkOperationInterface;
import com.video.v8090.newlive.module.PersonObj;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.LiveOperationChooseDialog;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.LiveCloseDialog;
import com.video.v8090.view.LivePersonDialog;
import com.video.v8090.view.LivePersonInfoDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PKLivingActivity extends BaseActivity implements
        LiveCloseDialog.CallBack,
        LiveOperationChooseDialog.OperationInterface,
        CommentDailog.SendBackListener,
        LivePersonDialog.CallBack,
        LiveOpitionView, PkOperationInterface {

    /**
     * Chat messages shown in the room. Mute and kick flags are written into these entries in
     * place.
     */
    ArrayList<PersonObj> msgList = new ArrayList<>();

    /**
     * Viewers shown in the room. Kicked viewers are removed, muted ones are flagged.
     */
    private List<Livelist.ObjBeans.ObjBean> audienceList = new ArrayList<>();

    private CountDownTimer mCountDownTimer;
    private long lianMaiCountTime;

    private MLVBLiveRoom liveRoom;
    private String liveRoomId, serverLiveId;
    private LivePersonDialog liveListDialog;
    /**
     * Target user for mute, unmute and kick. These actions use it without taking it as a
     * parameter.
     */
    private String tiid;

    private LivePersonInfoDialog dialog;
    @BindView(R.id.iv_anl_giftPic)
    ImageView ivAnlGiftPic;
    @BindView(R.id.tv_anl_giverName)
    TextView tvAnlGiverName;
    @BindView(R.id.tv_anl_giftDesc)
    TextView tvaAnlGiftDesc;
    @BindView(R.id.tv_anl_giftNum)
    TextView tvAnlGiftNum;
    @BindView(R.id.rl_anl_giftAll)
    RelativeLayout rlAnlGiftAll;
    @BindView(R.id.civ_anl_giverHead)
    CircleImageView civAnlGiverHead;
    @BindView(R.id.donghua)
    SVGAImageView donghua;
    @BindView(R.id.svg_anl_startPkAnim)
    SVGAImageView svgAnlStartPkAnim;
    private List<PushGift> mGiftList = new ArrayList<>();
    private String fauserId = "";
    private int flowerCount = 1;
    /**
     * True when no gift animation is running and the next pushed gift may be shown at once.
     */
    private boolean isfinish = true;//动画执行完成
    /*是否开始连麦*/
    private boolean isStartLianMai = false;
    private boolean isTwoMinComplete = false;
    private boolean isSendOtherGift = false;
    private String lastGiftName = "";
    private CountDownTimer mPkCountDownTimer;
    private CountDownTimer pkExitCountDownTimer;
    private boolean isContinueExitClick = true;//是否可以再次点击取消，true可以
    private CountDownTimer mPkChengFaTimer;//pk惩罚时间

    @Override
    public void opitionResult(StatusBean statusBean) {
        if (statusBean == null) return;
        try {
            // The status is compared here as the string "200". delViewerStatus compares an int.
            if ("200".equals(statusBean.getStatus())) {
                if (liveListDialog != null) {
                    liveListDialog.cancel();
                }
                // Types "1" to "3" each send their own room message. Any other type only closes
                // liveListDialog.
                switch (statusBean.getType()) {
                    case "1":
                        try {
                            sendmsg("10", APP.getContext().getString(R.string.str_la_bla_zb), false, "", "", 0);
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_lh_success));
                            if (dialog != null) {
                                dialog.cancel();
                            }
                            // Refresh the audience only while fewer than 10 are held.
                            if (audienceList != null && audienceList.size() < 10) {
                                upDataUserList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "2"://禁言
                        setLocalUserData(true);
                        sendmsg("3", APP.getContext().getString(R.string.str_la_zb_jy), false, "", "", 0);
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_jy_success));

                        break;
                    case "3"://踢出房间
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_la_tc_room_success));
                        sendmsg("6", APP.getContext().getString(R.string.str_la_btc_room), false, "", "", 0);
                        if (dialog != null) {
                            dialog.cancel();
                        }
                        try {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Every message from the kicked user is flagged. In the
                                    // audience list only the first match is flagged and removed,
                                    // and the break avoids skipping an index after the removal.
                                    for (int i = 0; i < msgList.size(); i++) {
                                        if (tiid.equals(msgList.get(i).userId)) {
                                            msgList.get(i).isTiChu = true;
                                        }
                                    }

                                    for (int i = 0; i < audienceList.size(); i++) {
                                        if (tiid.equals(audienceList.get(i).id)) {
                                            audienceList.get(i).setTiChu(true);
                                            audienceList.remove(audienceList.get(i));
                                            break;
                                        }
                                    }
                                    getHandler().sendEmptyMessage(600);
                                }
                            }).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // This runs without waiting for the background loop above.
                        if (audienceList != null && audienceList.size() < 10) {
                            upDataUserList();
                        }
                        break;

                }
            } else {
                ToastUtils.showShort(statusBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新本地消息列表和观众列表中该用户的禁言状态
     */
    private void setLocalUserData(final boolean speak) {
        if (TextUtils.isEmpty(tiid)) {
            return;
        }
        if (dialog != null) {
            dialog.setSpeak(speak);
        }
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    for (int i = 0; i < msgList.size(); i++) {
                        if (tiid.equals(msgList.get(i).userId)) {
                            msgList.get(i).notSpeak = speak;
                        }
                    }

                    for (int i = 0; i < audienceList.size(); i++) {
                        if (tiid.equals(audienceList.get(i).id)) {
                            audienceList.get(i).notSpeak = speak;
                            break;
                        }
                    }
                    // Sent only after both lists are updated, so the handler sees the new state.
                    getHandler().sendEmptyMessage(600);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void fail(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * A request with type "2" for the user in tiid. Only a 200 reply clears the local mute and
     * tells the room.
     */
    public void delViewerStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", liveRoomId);
        map.put("viewerId", tiid);
        map.put("liveRecId", serverLiveId);
        map.put("type", "2");
        // The business fields are wrapped by RequestUtil before being serialised as a UTF-8 JSON
        // body.
        Map<String, Object> map1 = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map1));
        Observable observable = HttpManager.get().getApiService(LiveApiService.class).delViewerStatus(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<BaseData>() {
            @Override
            public void onSuccess(BaseData baseData) {
                try {
                    if (baseData != null && baseData.getStatus() == 200) {
                        setLocalUserData(false);
                        sendmsg("2", APP.getContext().getString(R.string.str_la_zb_jc_jy), false, "", "", 0);
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_la_jc_jy_success));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String error) {
                ToastUtils.showShort(error);
            }
        });
    }


    /*svga礼物动画完成*/
    public void setdonghuaonclick() {
        if (donghua != null) {
            try {
                donghua.setCallback(new SVGACallback() {

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFinished() {
                        if (rlAnlGiftAll != null) {
                            rlAnlGiftAll.setVisibility(View.GONE);
                        }
                        // Same queue step as the flower path: drop the finished head and show the
                        // next gift. isfinish goes back to true only when nothing is left.
                        mGiftList.remove(0);
                        if (mGiftList.size() > 0) {
                            showGiftViews(mGiftList.get(0));
                        } else {
                            isfinish = true;
                        }
                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (svgAnlStartPkAnim != null) {
            try {
                svgAnlStartPkAnim.setCallback(new SVGACallback() {

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFinished() {
                        Log.e("PKLiving", "result:执行完了呀---");
                        if (svgAnlStartPkAnim != null) {
                            svgAnlStartPkAnim.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * toUserName and bitmap2 go to the left-side keys, fromUserName and bitmap to the right-side
     * keys. A null bitmap leaves that layer's image from the file unchanged.
     */
    private void showStartPkAnim(String toUserName, String fromUserName, Bitmap bitmap2, Bitmap bitmap) {
        SVGAParser parser = new SVGAParser(this);
        try {
            // The name is a bundled asset, not a URL. Hiding after one loop depends on the
            // callback set in setdonghuaonclick.
            parser.parse("pkstart.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    try {
                        if (svgAnlStartPkAnim != null) {
                            svgAnlStartPkAnim.setVisibility(View.VISIBLE);
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                            TextPaint textPaint = new TextPaint();
                            textPaint.setTextSize(24.0f);
                            textPaint.setFakeBoldText(true);
                            textPaint.setARGB(255, 255, 255, 255);
                            textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
                            dynamicEntity.setDynamicText(toUserName, textPaint, "nameL");//图文替换
                            dynamicEntity.setDynamicText(fromUserName, textPaint, "nameR");
                            if (bitmap2 != null) {
                                dynamicEntity.setDynamicImage(bitmap2, "img_120");//头像替换
                            }
                            if (bitmap != null) {
                                dynamicEntity.setDynamicImage(bitmap, "img_122");
                            }
                            svgAnlStartPkAnim.setImageDrawable(drawable);
                            svgAnlStartPkAnim.setLoops(1);
                            svgAnlStartPkAnim.startAnimation();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }

                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showGiftViews(PushGift giftMsg) {

        if (giftMsg == null) {
            return;
        }

        if (!TextUtils.isEmpty(giftMsg.getCartoonUrlSvga())) {
            SVGAParser parser = new SVGAParser(this);
            try {
                parser.parse(new URL(giftMsg.getCartoonUrlSvga()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        if (donghua != null) {
                            donghua.setVisibility(View.VISIBLE);
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            donghua.setImageDrawable(drawable);
                            donghua.setLoops(1);
                            donghua.startAnimation();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }


        if (rlAnlGiftAll != null) {
            rlAnlGiftAll.setVisibility(View.VISIBLE);
        }

        if (civAnlGiverHead != null) {
            GlideUtil.setUserImgUrl(this, giftMsg.getUserIcon(), civAnlGiverHead);
        }

        if (tvAnlGiverName != null) {
            tvAnlGiverName.setText(giftMsg.getUserName());
        }

        if (tvaAnlGiftDesc != null) {
            tvaAnlGiftDesc.setText(giftMsg.getGiftName());
        }

        if (ivAnlGiftPic != null) {
            GlideUtil.setImgUrl(this, giftMsg.getGiftIcon(), ivAnlGiftPic);
        }

        // The first flower from a sender lands in the else branch, because fauserId starts empty.
        // Example: A sends flowers with sendCount 1 three times. The first call gives 1 and sets
        // fauserId to A. The second sees isSendOtherGift true and lastGiftName equal to the flower
        // name, so it gives 2. The third adds sendCount and gives 3.
        if (!TextUtils.isEmpty(giftMsg.getUserID()) && giftMsg.getUserID().equals(fauserId)
                && "鲜花".equals(giftMsg.getGiftName())) {
            // A run interrupted by another sender or gift restarts at 2 if the previous gift was a
            // flower, otherwise at 1. The sender's sendCount is not added on this step.
            if (isSendOtherGift) {//这里是处理两个不同人连赠鲜花的问题
                if ("鲜花".equals(lastGiftName)) {
                    flowerCount = 2;
                } else {
                    flowerCount = 1;
                }
            } else {
                flowerCount += giftMsg.getSendCount();
            }
            isSendOtherGift = false;
        } else {

            lastGiftName = giftMsg.getGiftName();
            isSendOtherGift = true;
            fauserId = giftMsg.getUserID();
            flowerCount = 1;
        }

        if (tvAnlGiftNum != null) {
            tvAnlGiftNum.setText("x" + flowerCount);
        }

        // Flower gifts leave the queue on a 2 s timer instead of on the SVGA callback. Other gifts
        // with an SVGA URL leave it when the donghua animation finishes.
        if ("鲜花".equals(giftMsg.getGiftName())) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(2 * 1000);
                        // The queue and views may only be touched on the UI thread, so the sleep
                        // runs on a worker thread and the follow-up is posted back.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (rlAnlGiftAll != null) {
                                    rlAnlGiftAll.setVisibility(View.INVISIBLE);
                                }
                                // Index 0 is always the gift on screen. It stays in the list until
                                // its display ends, and only then is the next one shown.
                                mGiftList.remove(0);
                                if (mGiftList.size() > 0) {
                                    showGiftViews(mGiftList.get(0));
                                } else {
                                    isfinish = true;
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    private void twoMinCountTime() {
        try {
            isTwoMinComplete = true;
            // Cancel any running window first, so that a retry restarts the full 30 s instead of
            // running two timers.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            // The window is 30 s with 1 s ticks. lianMaiCountTime holds whole seconds left, e.g.
            // 29,400 ms left gives 29. isTwoMinComplete stays true until onFinish.
            mCountDownTimer = new CountDownTimer(30 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    lianMaiCountTime = millisUntilFinished / 1000;
                }

                @Override
                public void onFinish() {
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                        mCountDownTimer = null;
                    }
                    isTwoMinComplete = false;
                }
            };
            mCountDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startChengFaCountTime(long mill) {
        if (mPkChengFaTimer != null) {
            mPkChengFaTimer.cancel();
            mPkChengFaTimer = null;
        }
        // Posts 512 every second with the remaining milliseconds as a Long, and 513 once at the
        // end. Any earlier timer is cancelled above, so only one runs.
        mPkChengFaTimer = new CountDownTimer(mill, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message message = new Message();
                message.what = 512;
                message.obj = millisUntilFinished;
                getHandler().sendMessage(message);
            }

            @Override
            public void onFinish() {
                // The timer reference is cleared before 513 is posted, so the handler of 513 can
                // start a new one.
                stopChengFaCountTimer();
                getHandler().sendEmptyMessage(513);
            }
        };
        mPkChengFaTimer.start();
    }

    private void startPKCountTime(long mill) {
        if (mPkCountDownTimer != null) {
            mPkCountDownTimer.cancel();
            mPkCountDownTimer = null;
        }
        // Posts 507 every second with the remaining milliseconds, and 508 at the end, before the
        // reference is cleared.
        mPkCountDownTimer = new CountDownTimer(mill, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                Message message = new Message();
                message.what = 507;
                message.obj = millisUntilFinished;
                getHandler().sendMessage(message);

            }

            @Override
            public void onFinish() {
                getHandler().sendEmptyMessage(508);
                stopPkCountTimer();
            }
        };
        mPkCountDownTimer.start();
    }

    private void pkExitTx() {

        if (pkExitCountDownTimer != null) {
            pkExitCountDownTimer.cancel();
            pkExitCountDownTimer = null;
        }
        // Exit stays blocked for 60 s. The first onTick fires right away, so isContinueExitClick
        // turns false almost at once and turns true again on finish or stop.
        pkExitCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                isContinueExitClick = false;
            }

            @Override
            public void onFinish() {
                isContinueExitClick = true;
                stopExitPkTs();
            }
        };
        pkExitCountDownTimer.start();
    }

    /**
     * Resets the flag only when a timer was running, so calling this with no timer is a no-op.
     */
    private void stopExitPkTs() {
        if (pkExitCountDownTimer != null) {
            pkExitCountDownTimer.cancel();
            pkExitCountDownTimer = null;
            isContinueExitClick = true;
        }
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
     * The flag and the window are set before the liveRoom null check, so they change even when no
     * request is sent.
     */
    private void requestJoinAnchor(final String uid, String signature) {
        isStartLianMai = true;
        twoMinCountTime();
        if (liveRoom == null) {
            return;
        }
        liveRoom.requestJoinAnchor(uid, AccountUtils.getUserNickName() + APP.getContext().getString(R.string.str_la_fq_lm_req), signature, new IMLVBLiveRoomListener.RequestJoinAnchorCallback() {
            @Override
            public void onAccept() {
                isStartLianMai = true;
            }

            @Override
            public void onReject(String reason) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_la_gz_jujue));
                isStartLianMai = false;
                twoMinCountTime();
            }

            @Override
            public void onTimeOut() {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_la_lm_gz_no));
                isStartLianMai = false;
                twoMinCountTime();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_la_lm_exception));
                isStartLianMai = false;
                twoMinCountTime();
            }
        });
    }


    @Override
    public void sendBack(String data, boolean tanMuOpen) {
        fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), data, tanMuOpen);
    }


}
