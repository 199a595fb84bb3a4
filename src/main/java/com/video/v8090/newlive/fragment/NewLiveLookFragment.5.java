package com.video.v8090.newlive.fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.live.mode.GunDong;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.mine.model.imodel.FollowView;
import com.video.v8090.newlive.inner.LiveRoomOperationInterface;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.PKTopThreeObj;
import com.video.v8090.newlive.module.PersonObj;
import com.video.v8090.newlive.module.PersonOperationObj;
import com.video.v8090.newlive.server.LivingLookServer;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.newlive.util.LKAppUtil;
import com.video.v8090.newlive.util.LKImageUtil;
import com.video.v8090.newlive.util.LKScreenUtil;
import com.video.v8090.newlive.weight.AudienceLianMaiAffirmDialog;
import com.video.v8090.newlive.weight.AwesomeProgressBar;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.PKLeftGiftView;
import com.video.v8090.newlive.weight.PKRightGiftView;
import com.video.v8090.newlive.weight.slide.ClearScreenHelper;
import com.video.v8090.view.GiftDialog;
import com.video.v8090.view.LivePersonDialog;
import java.util.ArrayList;
import java.util.Random;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Viewer side of a live room. Most UI work runs on the handler and is keyed by message codes, and
 * the PK codes 496–517 chain into one another.
 */
public class NewLiveLookFragment extends BaseFragment
        implements FollowView, CommentDailog.SendBackListener, LivePersonDialog.CallBack, GiftDialog.SendCallBack {

    /****************     控件     ***************************************/

    @BindView(R.id.tvv_all_preview)
    TXCloudVideoView tvvAllPreview;
    @BindView(R.id.tvv_all_pk_otherFace)
    TXCloudVideoView tvvAllPkOtherFace;
    @BindView(R.id.iv_all_pk_waiting)
    ImageView ivAllPkWaiting;
    //倒计时
    @BindView(R.id.iv_all_pkZbTime)
    ImageView ivAllPkZbTime;
    //pk开始倒计时
    @BindView(R.id.rl_all_pk_djs)
    RelativeLayout rlAllPkDjs;
    @BindView(R.id.tv_all_pk_countDown)
    TextView tvAllPkCountDown;
    @BindView(R.id.iv_all_pk_vs)
    ImageView ivAllPkVs;
    @BindView(R.id.tv_all_pk_cf)
    TextView tvAllPkCF;

    //倒计时
    @BindView(R.id.rl_all_pkTimeAll)
    RelativeLayout rlAllPkTimeAll;

    //结果
    @BindView(R.id.rl_all_pkWinOrLoss)
    RelativeLayout rlAllPkWinOrLoss;
    @BindView(R.id.iv_all_pk_pjState)
    ImageView ivAllPkPjState;
    @BindView(R.id.ll_all_pkWinState)
    LinearLayout llAllPkWinState;
    @BindView(R.id.iv_all_tiChuOrLaHei)
    ImageView ivAllTiChuOrLaHei;
    @BindView(R.id.tv_all_sysMsgDynamic_qwzbj)
    TextView tvAllSysMsgDynamicQwzbj;

    //礼物动画
    @BindView(R.id.rl_all_giftOne)
    RelativeLayout rlAllGiftOne;
    @BindView(R.id.tv_all_newMsg)
    TextView tvAllNewMsg;

    @BindView(R.id.pk_all_progressView)
    AwesomeProgressBar pkAllProgressView;
    @BindView(R.id.rl_all_pk_all)
    RelativeLayout rlAllPkAll;
    @BindView(R.id.tv_all_enter_room)
    TextView tvAllEnterRoom;
    @BindView(R.id.lv_all_listView)
    ListView lvAllListView;
    @BindView(R.id.ll_all_pkGuanZhuOther)
    LinearLayout llAllPkGuanZhuOther;
    @BindView(R.id.rl_all_pkGift)
    RelativeLayout rlAllPkGift;
    @BindView(R.id.tv_all_pkZhuBoNick)
    TextView tvAllPkZhuBoNick;
    @BindView(R.id.pk_all_leftGift)
    PKLeftGiftView pkAllLeftGift;
    @BindView(R.id.pk_all_rightGift)
    PKRightGiftView pkAllRightGift;
    @BindView(R.id.rl_all_recycleAll)
    RelativeLayout rlAllRecycleAll;

    private TXLivePlayer mLivePlayer;
    private AudienceLianMaiAffirmDialog audienceLianMaiAffirmDialog;
    private ClearScreenHelper mClearScreenHelper;
    private String pkOtherFlvUrl, rightPKDetailPkId, leftDetailPkId;
    private String pkOtherLiveUserName, pkOtherLiveUserId;
    private LiveRoom.ObjBean intentRoomInfo;
    private int isAttention;
    private CommentDailog mDialog1;
    private int softInputHeight;
    /**
     * Saved chat-list position, restored by 51 and reused as the left margin by 50 and 52.
     */
    private int x, y;
    ArrayList<PersonObj> enterList = new ArrayList<>();
    /**
     * Seconds left in the link-mic invite countdown run by message 60.
     */
    private int lmResponse = 10;
    private boolean isZhixing = false;
    private boolean isFirstLayout = true;
    private boolean msgScore = false;
    private long lastRequestLongTime = 0;
    private LiveRoomOperationInterface liveRoomOperationInterface = null;
    private int enterMember = 0;
    private boolean isStartUserEnter = false;
    private boolean isPKing = false, pkAnimStart = true;
    private int pkStartNum = 4;
    private int pkGiftNum = 0, pkRightFireNum = 0;
    private Bitmap myselfHeadBitmap = null, otherHeadBitmap = null;
    private Random pkHttpRequestRandom;
    /**
     * -1 means no PK time is known; 506 only starts a countdown above 2000.
     */
    private long pkRemainingTime = -1;
    private long punishmentRemainingTime = -1;
    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        switch (msg.what) {
            case 10:
                getAudienceInfoOther();
                break;
            case 60://还在邀请中,连麦请求倒数计时
                // Each 60 lowers lmResponse by one. While the value is still zero or above, it
                // sends 60 again one second later. Starting from 10, the invite dialog closes
                // about ten seconds after the first tick. Nothing here resets lmResponse, so once
                // it is below zero, further 60 messages only keep lowering it.
                lmResponse--;
                if (lmResponse >= 0) {
                    getHandler().postDelayed(() -> {
                        getHandler().sendEmptyMessage(60);
                        // This runs before the 60 it just sent is handled, so it sees the value
                        // the previous tick left. The dialog therefore closes on the run that
                        // follows the tick that reached 0.
                        if (lmResponse <= 0) {
                            if (audienceLianMaiAffirmDialog != null && audienceLianMaiAffirmDialog.isShowindDialog()) {
                                audienceLianMaiAffirmDialog.dismissDialog();
                            }
                        }
                    }, 1000);
                }
                break;
            case 51:
                // Layout moves are ignored until the first layout is done. Only a move made by 50
                // is undone here.
                if (isFirstLayout) return;
                if (isZhixing) {
                    // The list width leaves 17dp plus 130dp of the screen free, so a 360dp-wide
                    // screen gives a 213dp list.
                    int width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, LKScreenUtil.dp2px(200));
                    layoutParams.topMargin = y;
                    layoutParams.leftMargin = x;
                    if (rlAllRecycleAll != null) {
                        rlAllRecycleAll.setLayoutParams(layoutParams);
                    }
                    isZhixing = false;
                }
                break;
            case 50:
                if (isFirstLayout) return;
                if (mDialog1 != null && mDialog1.isShowing()) {
                    int width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, LKScreenUtil.dp2px(200));
                    // This puts the 200dp list 20dp above the soft keyboard. isZhixing then tells
                    // 51 to put it back at x/y.
                    layoutParams.topMargin = LKScreenUtil.getScreenHeight() - softInputHeight - LKScreenUtil.dp2px(200) - LKScreenUtil.dp2px(20);
                    layoutParams.leftMargin = x;
                    if (rlAllRecycleAll != null) {
                        rlAllRecycleAll.setLayoutParams(layoutParams);
                    }
                    isZhixing = true;
                }
                break;
            case 52:
                if (isPKing) {
                    int width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    // The height is MATCH_PARENT, so during a PK the list is bounded by 420dp from
                    // the top and 65dp from the bottom.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, -1);
                    layoutParams.topMargin = LKScreenUtil.dp2px(420);
                    layoutParams.bottomMargin = LKScreenUtil.dp2px(65);
                    layoutParams.leftMargin = x;
                    if (rlAllRecycleAll != null) {
                        rlAllRecycleAll.setLayoutParams(layoutParams);
                    }
                }
                break;

            case 110:
                setRepeatViewAnmi();
                break;
            case 70:
                try {
                    // When msgScore is set, only the new-message hint is shown and the list is not
                    // scrolled.
                    if (msgScore) {
                        if (tvAllNewMsg != null) {
                            tvAllNewMsg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        msgScore = false;
                        if (tvAllNewMsg != null) {
                            tvAllNewMsg.setVisibility(View.GONE);
                        }
                        lvAllListView.setSelection(lvAllListView.getBottom());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 80://直播间分享成功
                addShareExp();
                // After a share, experience is added and a type "12" system message is sent.
                sendMsg("12", APP.getContext().getString(R.string.str_la_share_live_room), false, isAttention);
                break;

            case 90:
                break;
            case 91:
                break;
            case 111:
                try {
                    if (tvAllSysMsgDynamicQwzbj != null) {
                        tvAllSysMsgDynamicQwzbj.setVisibility(View.VISIBLE);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                        alphaAnimation.setDuration(3000);
                        tvAllSysMsgDynamicQwzbj.startAnimation(alphaAnimation);

                        GunDong.HotRoomBean hotRoomObj = (GunDong.HotRoomBean) msg.obj;
                        Log.e("liveDebug", "result进入其他直播间的数据------:" + hotRoomObj.toString());
                        String result = hotRoomObj.getConDesc() + "    " + APP.getContext().getString(R.string.str_nla_go_to_room);
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(result);
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // Leave the current room first. The other room is joined 200 ms
                                // later, built from the hot-room fields.
                                removeUserJoinOtherLiveRoom();
                                exitRoom();
                                getHandler().postDelayed(() -> {
                                    LiveRoom.ObjBean obj = new LiveRoom.ObjBean();
                                    obj.setLiveId(hotRoomObj.getLiveRecId());
                                    obj.setRoomNo(hotRoomObj.getRoomID());
                                    obj.setUserId(hotRoomObj.getLiveUserId());
                                    obj.setPhoto(hotRoomObj.getLiveUserPhoto());
                                    obj.setNickName(hotRoomObj.getLiveNickName());
                                    if (liveRoomOperationInterface != null) {
                                        liveRoomOperationInterface.joinOtherRoom(obj);
                                    }
                                }, 200);
                            }
                        };
                        // Both spans cover exactly the last five characters of the text. That
                        // range has to match the appended go-to-room string; a text shorter than
                        // five characters throws here and lands in the catch below.
                        spannableString.setSpan(clickableSpan, result.length() - 5, result.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFBE4D")), result.length() - 5, result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        if (tvAllSysMsgDynamicQwzbj != null) {
                            tvAllSysMsgDynamicQwzbj.setText(spannableString);
                            tvAllSysMsgDynamicQwzbj.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }
                    // The fade-out starts 5 s after the fade-in was queued and lasts 3 s. The view
                    // is hidden only once it ends.
                    getHandler().postDelayed(() -> {
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
                        alphaAnimation.setDuration(3000);
                        if (tvAllSysMsgDynamicQwzbj != null) {
                            tvAllSysMsgDynamicQwzbj.startAnimation(alphaAnimation);
                        }
                        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (tvAllSysMsgDynamicQwzbj != null) {
                                    tvAllSysMsgDynamicQwzbj.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }, 5 * 1000);
                } catch (Exception e) {
                    // On any failure, including msg.obj not being a HotRoomBean, the banner is
                    // hidden.
                    if (tvAllSysMsgDynamicQwzbj != null) {
                        tvAllSysMsgDynamicQwzbj.setVisibility(View.GONE);
                    }
                    e.printStackTrace();
                }
                break;
            case 100://踢出
                try {
                    // A wrong msg.obj type is caught and nothing is sent. Only the id and nickname
                    // are copied into the bean; the same applies to 101 and 102.
                    PersonOperationObj obj = (PersonOperationObj) msg.obj;
                    Livelist.ObjBeans.ObjBean bean = new Livelist.ObjBeans.ObjBean();
                    bean.setId(obj.userId);
                    bean.setNickname(obj.userName);
                    tiChu(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 101://禁言
                try {
                    PersonOperationObj obj = (PersonOperationObj) msg.obj;
                    Livelist.ObjBeans.ObjBean bean = new Livelist.ObjBeans.ObjBean();
                    bean.setId(obj.userId);
                    bean.setNickname(obj.userName);
                    jinYan(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 102://取消禁言
                try {
                    PersonOperationObj obj = (PersonOperationObj) msg.obj;
                    Livelist.ObjBeans.ObjBean bean = new Livelist.ObjBeans.ObjBean();
                    bean.setId(obj.userId);
                    bean.setNickname(obj.userName);
                    cancleJinYan(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 200:
                setGuiZu_();
                break;
            case 250:
                isStartUserEnter = true;
                if (enterList.size() > 0) {
                    PersonObj obj = enterList.get(0);
                    if (tvAllEnterRoom != null) {
                        tvAllEnterRoom.setVisibility(View.VISIBLE);
                        tvAllEnterRoom.setText(obj.nickName + " " + APP.getContext().getString(R.string.str_la_enter_live_room));
                    }
                    enterList.remove(0);
                    enterMember = 0;
                }
                // The wait before the next entry shrinks as the queue grows. More than 250 waiting
                // gives 200 ms; more than 10 gives 1600 ms. Ten or fewer use the 1900 ms idle path
                // below.
                if (enterList.size() > 250) {
                    getHandler().postDelayed(() -> startUserEnter(), 200);
                } else if (enterList.size() > 200) {
                    getHandler().postDelayed(() -> startUserEnter(), 400);
                } else if (enterList.size() > 150) {
                    getHandler().postDelayed(() -> startUserEnter(), 600);
                } else if (enterList.size() > 100) {
                    getHandler().postDelayed(() -> startUserEnter(), 800);
                } else if (enterList.size() > 50) {
                    getHandler().postDelayed(() -> startUserEnter(), 1000);
                } else if (enterList.size() > 30) {
                    getHandler().postDelayed(() -> startUserEnter(), 1300);
                } else if (enterList.size() > 10) {
                    getHandler().postDelayed(() -> startUserEnter(), 1600);
                } else if (enterList.size() == 0 && enterMember > 5) {
                    isStartUserEnter = false;
                    if (tvAllEnterRoom != null) {
                        tvAllEnterRoom.setVisibility(View.GONE);
                    }
                } else {
                    getHandler().postDelayed(() -> {
                        if (enterMember >= 4) {
                            if (tvAllEnterRoom != null) {
                                tvAllEnterRoom.setVisibility(View.GONE);
                            }
                        }
                        enterMember = enterMember + 1;
                        startUserEnter();
                    }, 1900);
                }
                break;
            case 251://踢出房间
                try {
                    Bitmap bitmap = (Bitmap) msg.obj;
                    // A null bitmap is ignored and the image stays hidden.
                    if (bitmap != null && ivAllTiChuOrLaHei != null) {
                        ivAllTiChuOrLaHei.setImageBitmap(bitmap);
                        ivAllTiChuOrLaHei.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 496:
                // The gift panel is visible only while the PK container is.
                if (rlAllPkGift != null && (rlAllPkAll != null && rlAllPkAll.getVisibility() == View.VISIBLE)) {
                    rlAllPkGift.setVisibility(View.VISIBLE);
                } else {
                    if (rlAllPkGift != null) {
                        rlAllPkGift.setVisibility(View.GONE);
                    }
                }
                break;
            case 497:
                //pk开始
                showStartPkAnim(intentRoomInfo.getNickName(), pkOtherLiveUserName, myselfHeadBitmap, otherHeadBitmap);
                break;
            case 498:
                //请求用户关注的用户
                if (!TextUtils.isEmpty(pkOtherLiveUserId)) {
                    LivingLookServer.getInstance().isAttentionZhuBoHttp(pkOtherLiveUserId, new RequestResultInterface<String>() {
                        @Override
                        public void httpRequestSuccess(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    if ("200".equals(jsonObject.optString("status"))) {
                                        // This local isAttention hides the field of the same name
                                        // and leaves the field unchanged. A result of 1 hides the
                                        // follow button (516); any other value shows it (517).
                                        int isAttention = jsonObject.optInt("isAttention", 0);
                                        if (isAttention == 1) {
                                            getHandler().sendEmptyMessage(516);
                                        } else {
                                            getHandler().sendEmptyMessage(517);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // On failure the follow button keeps whatever state it had.
                        @Override
                        public void httpRequestFail(String error) {

                        }
                    });
                }
                break;
            case 499:
                //PK开始收礼物
                if (rlAllPkGift != null) {
                    rlAllPkGift.setVisibility(View.VISIBLE);
                }
                if (pkAllLeftGift != null) {
                    // Both panels start from a null list before any ranking has arrived. They are
                    // bound to mClearScreenHelper here and unbound again in 513.
                    pkAllLeftGift.addShopImgView(null);
                    if (mClearScreenHelper != null)
                        mClearScreenHelper.bind(pkAllLeftGift);
                }
                if (pkAllRightGift != null) {
                    pkAllRightGift.addShopImgView(null);
                    if (mClearScreenHelper != null)
                        mClearScreenHelper.bind(pkAllRightGift);
                }
                break;
            case 500:
                //PK开始获取头像
                try {
                    PersonObj obj = (PersonObj) msg.obj;
                    // Without the opponent's data the PK cannot be shown, so it is ended instead.
                    if (obj == null) {
                        getHandler().sendEmptyMessage(513);
                        return;
                    }
                    // Both avatars load asynchronously into circular bitmaps. Until each callback
                    // runs, the matching field stays null, and 497 and 502 pass it on as is.
                    Glide.with(APP.getContext())
                            .load(intentRoomInfo.getPhoto())
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    myselfHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                                }
                            });
                    Glide.with(APP.getContext())
                            .load(obj.img)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    otherHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                                }
                            });
                    requestPkDataHttp(true,false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 501:
                //播放流
                try {
                    if (!TextUtils.isEmpty(pkOtherFlvUrl)) {
                        // isPKing has to be true before 52 is sent, because 52 only moves the chat
                        // list during a PK.
                        isPKing = true;
                        if (rlAllPkAll != null) {
                            rlAllPkAll.setVisibility(View.VISIBLE);
                        }
                        getHandler().sendEmptyMessage(52);
                        if (rlAllGiftOne != null)
                            rlAllGiftOne.setVisibility(View.GONE);
                        if (tvvAllPreview != null) {
                            RelativeLayout.LayoutParams relyoyutpamaners = (RelativeLayout.LayoutParams) tvvAllPreview.getLayoutParams();
                            // During a PK the own video takes half the screen width, 237dp high
                            // and 130dp from the top.
                            relyoyutpamaners.width = LKScreenUtil.getScreenWidth() / 2;
                            relyoyutpamaners.height = LKScreenUtil.dp2px(237);
                            relyoyutpamaners.topMargin = LKScreenUtil.dp2px(130);
                            tvvAllPreview.setLayoutParams(relyoyutpamaners);
                        }
                        if (ivAllPkWaiting != null)
                            ivAllPkWaiting.setVisibility(View.VISIBLE);
                        if (pkAllProgressView != null)
                            pkAllProgressView.setRateWithAnim(0, 0);
                        if (mLivePlayer == null) {
                            mLivePlayer = new TXLivePlayer(APP.getContext());
                        } else {
                            // Stopping with true also clears the last frame of the previous stream
                            // before the same player is reused for the new URL.
                            mLivePlayer.stopPlay(true);
                        }
                        mLivePlayer.setPlayerView(tvvAllPkOtherFace);
                        mLivePlayer.setRenderMode(0);
                        mLivePlayer.startPlay(pkOtherFlvUrl, 5);
                        // The waiting image is hidden after 1.5 s whether or not the stream has
                        // started.
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ivAllPkWaiting != null)
                                    ivAllPkWaiting.setVisibility(View.GONE);
                            }
                        }, 1500);
                        // After the layout switch, this starts the gift panels (499), the first
                        // fire totals (504) and the first gift ranking (514).
                        getHandler().sendEmptyMessage(499);
                        //pk界面左侧火焰
                        getHandler().sendEmptyMessage(504);
                        getHandler().sendEmptyMessage(514);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 502:
                //开始PK,并开始倒计时
                pkAnimStart = true;
                // 505 has images only for 1 to 3; any other value of pkStartNum keeps the current
                // image.
                pkStartNum = 4;
                startPkTimeAnim();
                showStartPkAnim(intentRoomInfo.getNickName(),pkOtherLiveUserName,myselfHeadBitmap,otherHeadBitmap);
                break;
            case 503:
                //结束PK
               if (rlAllPkAll != null) {
                    rlAllPkAll.setVisibility(View.GONE);
               }
               if (mLivePlayer != null){
                   mLivePlayer.stopPlay(true);
               }
               if (tvvAllPreview != null) {
                    RelativeLayout.LayoutParams relyoyutpamaners = (RelativeLayout.LayoutParams) tvvAllPreview.getLayoutParams();
                    // -1 is MATCH_PARENT, so the preview fills its parent again.
                    relyoyutpamaners.width = -1;
                    relyoyutpamaners.height = -1;
                    relyoyutpamaners.topMargin = LKScreenUtil.dp2px(0);
                    tvvAllPreview.setLayoutParams(relyoyutpamaners);
               }
               getHandler().sendEmptyMessage(51);
               upDataUserList();
               break;
            case 504:
                if (intentRoomInfo != null) {
                    LivingServer.getInstance().getFireTotal(intentRoomInfo.getUserId(), pkOtherLiveUserId, new RequestResultInterface<String>() {
                        @Override
                        public void httpRequestSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if ("200".equals(jsonObject.optString("status"))) {
                                    JSONObject orbBean = jsonObject.optJSONObject("obj");
                                    String ownPKDetails = orbBean.optString("ownPKDetails");
                                    String rivalPKDetails = orbBean.optString("rivalPKDetails");
                                    pkGiftNum = Integer.parseInt(ownPKDetails);
                                    pkRightFireNum = Integer.parseInt(rivalPKDetails);
                                    if (pkAllProgressView != null) {
                                        pkAllProgressView.setRateWithAnim(pkGiftNum, pkRightFireNum);
                                    }
                                }
                            } catch (JSONException e) {
                                Log.e("liveDebug", "result:獲取shuangfang 或都屬异常---------------");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void httpRequestFail(String error) {

                        }
                    });
                }
                break;
            case 505: {
                //PK倒计时动画放大缩小
                if (ivAllPkZbTime != null) {
                    switch (pkStartNum) {
                        case 1:
                            ivAllPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_one);
                            break;
                        case 2:
                            ivAllPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_two);
                            break;
                        case 3:
                            ivAllPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_three);
                            break;
                    }
                }
                if (rlAllPkTimeAll != null) {
                    rlAllPkTimeAll.setVisibility(View.VISIBLE);
                }
                if (ivAllPkZbTime != null) {
                    ivAllPkZbTime.setVisibility(View.VISIBLE);
                }
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(1 * 1000);
                if (ivAllPkZbTime != null) {
                    ivAllPkZbTime.startAnimation(alphaAnimation);
                }
                // This scales from half to double size around the view's centre over one second.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 2.0f, 0.5f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(1 * 1000);
                if (ivAllPkZbTime != null) {
                    ivAllPkZbTime.startAnimation(scaleAnimation);
                }
                break;
            }
            case 506:
                //PK倒计时
                if (rlAllPkTimeAll != null) {
                    rlAllPkTimeAll.setVisibility(View.VISIBLE);
                }
                if (ivAllPkZbTime != null) {
                    ivAllPkZbTime.setVisibility(View.GONE);
                }
                // A remaining time of 2000 or less counts as over. PK time is checked first, then
                // punishment time. If neither is above 2000, the PK ends.
                if (pkRemainingTime > 2000){
                    if (rlAllPkDjs != null) {
                        rlAllPkDjs.setVisibility(View.VISIBLE);
                    }
                    if (ivAllPkVs != null) {
                        ivAllPkVs.setVisibility(View.VISIBLE);
                    }
                    if (tvAllPkCF != null) {
                        tvAllPkCF.setVisibility(View.GONE);
                    }
                    startPKCountTime(pkRemainingTime);
                }else if ( punishmentRemainingTime > 2000){
                    if (rlAllPkDjs != null) {
                        rlAllPkDjs.setVisibility(View.VISIBLE);
                    }
                    if (ivAllPkVs != null) {
                        // During the punishment stage the VS image keeps its space (INVISIBLE)
                        // while the punishment label takes its place.
                        ivAllPkVs.setVisibility(View.INVISIBLE);
                    }
                    if (tvAllPkCF != null) {
                        tvAllPkCF.setVisibility(View.VISIBLE);
                    }
                    startChengFaCountTime( punishmentRemainingTime);
                }else {
                    getHandler().sendEmptyMessage(513);
                }
                break;
            case 507:
                //pk倒计时文字
                try {
                    if (pkHttpRequestRandom == null) {
                        pkHttpRequestRandom = new Random();
                    }
                    // msg.obj must be a Long. A wrong type is caught and the text is left
                    // unchanged.
                    long lastTimes = (long) msg.obj;
                    // Even seconds refresh the fire totals after a random 800–1299 ms delay.
                    // Multiples of five refresh the gift ranking after 500–1499 ms. Multiples of
                    // ten do both.
                    if (LKAppUtil.getInstance().getSecond(lastTimes) % 2 == 0) {
                        int num = pkHttpRequestRandom.nextInt(500) + 300 + 500;
                        getHandler().postDelayed(() -> getHandler().sendEmptyMessage(504), num);
                    }
                    if (LKAppUtil.getInstance().getSecond(lastTimes) % 5 == 0) {
                        int num = pkHttpRequestRandom.nextInt(1000) + 500;
                        getHandler().postDelayed(() -> getHandler().sendEmptyMessage(514), num);
                    }
                    if (tvAllPkCountDown != null) {
                        tvAllPkCountDown.setText(LKAppUtil.getInstance().getMinSecond(lastTimes));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 508:
                if (isPKing){
                    if (!TextUtils.isEmpty(pkOtherLiveUserId)) {
                        LivingServer.getInstance().getFireTotal(intentRoomInfo.getUserId(), pkOtherLiveUserId, new RequestResultInterface<String>() {
                            @Override
                            public void httpRequestSuccess(String result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    if ("200".equals(jsonObject.optString("status"))) {
                                        JSONObject orbBean = jsonObject.optJSONObject("obj");
                                        String ownPKDetails = orbBean.optString("ownPKDetails");
                                        String rivalPKDetails = orbBean.optString("rivalPKDetails");
                                        pkGiftNum = Integer.parseInt(ownPKDetails);
                                        pkRightFireNum = Integer.parseInt(rivalPKDetails);
                                        // Own total above the rival's leads to 509, below leads to
                                        // 510, and equal leads to 511. A tie skips the punishment
                                        // countdown.
                                        if (pkGiftNum > pkRightFireNum) {
                                            getHandler().sendEmptyMessage(509);
                                        } else if (pkGiftNum < pkRightFireNum) {
                                            getHandler().sendEmptyMessage(510);
                                        } else {
                                            getHandler().sendEmptyMessage(511);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void httpRequestFail(String error) {

                            }
                        });
                    }
                }
                break;
            case 509:
                //pk成功将倒计时分数得倒计时
                startChengFaCountTime(punishmentRemainingTime);
                setWinState(0);
                break;
            case 510:
                //pk失败 将倒计时分数得倒计时
                startChengFaCountTime(punishmentRemainingTime);
                setWinState(1);
                break;
            case 512:
                //惩罚倒计时文字
                try {
                    long lastTimes = (long) msg.obj;
                    if (tvAllPkCountDown != null) {
                        tvAllPkCountDown.setText(LKAppUtil.getInstance().getMinSecond(lastTimes));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 511:
                //pk全部结束 显示pk战况与 结束动画
                if (rlAllPkWinOrLoss != null) {
                    rlAllPkWinOrLoss.setVisibility(View.VISIBLE);
                }
                if (llAllPkWinState != null) {
                    llAllPkWinState.setVisibility(View.GONE);
                }
                if (ivAllPkPjState != null) {
                    ivAllPkPjState.setVisibility(View.VISIBLE);
                }
                // This fades in for 1 s, waits 1 s, fades out for 2 s, then sends 513. A failure
                // while scheduling also ends the PK.
                AlphaAnimation alphaAnimation1 = new AlphaAnimation(0, 1);
                alphaAnimation1.setDuration(1 * 1000);
                if (ivAllPkPjState != null) {
                    ivAllPkPjState.startAnimation(alphaAnimation1);
                }
                try {
                    getHandler().postDelayed(() -> {
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                        alphaAnimation.setDuration(2 * 1000);
                        if (ivAllPkPjState != null) {
                            ivAllPkPjState.startAnimation(alphaAnimation);
                        }
                        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (ivAllPkPjState != null) {
                                    ivAllPkPjState.setVisibility(View.GONE);
                                }
                                getHandler().sendEmptyMessage(513);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }, 1000);
                } catch (Exception e) {
                    getHandler().sendEmptyMessage(513);
                    e.printStackTrace();
                }
                break;
            case 513:
                //pk结束
                isPKing = false;
                isZhixing = true;
                pkOtherLiveUserId = "";
                leftDetailPkId = "";
                rightPKDetailPkId = "";
                getHandler().sendEmptyMessage(51);
                getHandler().sendEmptyMessage(516);
                // With both remaining times back at -1, any later 506 goes straight to 513 instead
                // of starting a countdown.
                pkRemainingTime = -1;
                punishmentRemainingTime = -1;
                stopChengFaCountTimer();
                stopPkCountTimer();

                pkGiftNum = 0;
                pkRightFireNum = 0;
                if (mLivePlayer != null){
                    mLivePlayer.stopPlay(true);
                }
                if (tvvAllPreview != null) {
                    RelativeLayout.LayoutParams relyoyutpamaners = (RelativeLayout.LayoutParams) tvvAllPreview.getLayoutParams();
                    relyoyutpamaners.width = -1;
                    relyoyutpamaners.height = -1;
                    relyoyutpamaners.topMargin = LKScreenUtil.dp2px(0);
                    tvvAllPreview.setLayoutParams(relyoyutpamaners);
                }
                if (rlAllPkAll != null) {
                    rlAllPkAll.setVisibility(View.GONE);
                }
                if (llAllPkGuanZhuOther != null) {
                    llAllPkGuanZhuOther.setVisibility(View.GONE);
                }
                if (pkAllProgressView != null)
                    pkAllProgressView.setRateWithAnim(0, 0);
                if (rlAllPkTimeAll != null) {
                    rlAllPkTimeAll.setVisibility(View.GONE);
                }
                if (tvAllPkCF != null) {
                    tvAllPkCF.setVisibility(View.GONE);
                }
                if (ivAllPkZbTime != null) {
                    ivAllPkZbTime.setVisibility(View.GONE);
                }
                if (rlAllPkWinOrLoss != null) {
                    rlAllPkWinOrLoss.setVisibility(View.GONE);
                }
                if (rlAllPkGift != null) {
                    rlAllPkGift.setVisibility(View.GONE);
                    if (mClearScreenHelper != null) {
                        mClearScreenHelper.unbind(pkAllLeftGift);
                        mClearScreenHelper.unbind(pkAllRightGift);
                    }
                }
                // The head bitmaps are recycled and set to null here. Message 497 passes these
                // fields on, so after this point it receives null for both.
                if (myselfHeadBitmap != null) {
                    myselfHeadBitmap.recycle();
                    myselfHeadBitmap = null;
                }
                if (otherHeadBitmap != null) {
                    otherHeadBitmap.recycle();
                    otherHeadBitmap = null;
                }
                break;
            case 514:
                //每五秒获取PK房间礼物排行榜
                if (!TextUtils.isEmpty(leftDetailPkId) && !TextUtils.isEmpty(rightPKDetailPkId)) {
                    // The ranking needs both PK ids. Without them, 515 fetches the ids and sends
                    // 514 again once it has them.
                    LivingLookServer.getInstance().selectPkRewardListTop(leftDetailPkId, rightPKDetailPkId, 1, new RequestResultInterface<PKTopThreeObj>() {
                        @Override
                        public void httpRequestSuccess(PKTopThreeObj result) {
                            if (result != null && "200".equals(result.getStatus())) {
                                PKTopThreeObj.GiftThreeObj obj = result.getObj();
                                if (obj != null) {
                                    // The gift panel is shown when either side has a top-three
                                    // list. Each side is then given its own list, even if that
                                    // list is null.
                                    if (obj.getListTop3() != null || obj.getOpponenListTop3() != null) {
                                        getHandler().sendEmptyMessage(496);
                                    }
                                    if (pkAllLeftGift != null) {
                                        pkAllLeftGift.addShopImgView(obj.getListTop3());
                                    }

                                    if (pkAllRightGift != null) {
                                        pkAllRightGift.addShopImgView(obj.getOpponenListTop3());
                                    }
                                }
                            }
                        }

                        @Override
                        public void httpRequestFail(String error) {
                        }
                    });
                } else {
                    getHandler().sendEmptyMessage(515);
                }
                break;
            case 515:
                //刷新PK标识
                if (!isPKing) return;
                if (!TextUtils.isEmpty(leftDetailPkId) && !TextUtils.isEmpty(rightPKDetailPkId)) {
                    return;
                }
                LivingServer.getInstance().getPKDetailIdPKId(intentRoomInfo.getUserId(), new RequestResultInterface<String>() {
                    @Override
                    public void httpRequestSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if ("200".equals(jsonObject.optString("status"))) {
                                JSONObject resultObj = jsonObject.optJSONObject("obj");
                                if (resultObj != null) {
                                    leftDetailPkId = resultObj.optString("ownPKId", "");
                                    rightPKDetailPkId = resultObj.optString("rivalPKId", "");
                                    getHandler().sendEmptyMessage(514);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void httpRequestFail(String error) {

                    }
                });
                break;
            case 516:
                //已经关注过 隐藏关注播主按钮
                if (llAllPkGuanZhuOther != null) {
                    llAllPkGuanZhuOther.setVisibility(View.GONE);
                }
                break;
            case 517:
                //没有关注过 显示关注播主按钮
                if (llAllPkGuanZhuOther != null) {
                    llAllPkGuanZhuOther.setVisibility(View.VISIBLE);
                }
                if (tvAllPkZhuBoNick != null) {
                    tvAllPkZhuBoNick.setText(pkOtherLiveUserName);
                }
                break;
            case 333: {
                //定时刷新观众人数,间隔30到60秒随机
                if (System.currentTimeMillis() - lastRequestLongTime > 60000) {
                    getAudienceCountNum();
                }
                // nextInt(30) gives 0–29, so the next check comes 30–59 s later. The chain
                // reschedules itself every time.
                int delay = (new Random().nextInt(30) + 30) * 1000;
                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(333), delay);
                break;
            }
        }
    }
}
