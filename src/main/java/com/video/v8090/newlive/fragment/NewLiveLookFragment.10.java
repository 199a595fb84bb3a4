package com.video.v8090.newlive.fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.http.ApiService;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.live.mode.PushGift;
import com.video.v8090.live.myliveroom.IMLVBLiveRoomListener;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.model.imodel.FollowView;
import com.video.v8090.newlive.emnu.MsgType;
import com.video.v8090.newlive.module.PersonObj;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.DensityUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.GiftDialog;
import com.video.v8090.view.LivePersonDialog;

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
import org.json.JSONException;
import org.json.JSONObject;

public class NewLiveLookFragment extends BaseFragment implements FollowView,
        CommentDailog.SendBackListener, LivePersonDialog.CallBack, GiftDialog.SendCallBack {

    //*********************动画效果
    //---------------------礼物动画效果
    @BindView(R.id.donghua)
    SVGAImageView donghua;//动画效果
    @BindView(R.id.rl_all_giftAll)
    RelativeLayout rlAllGiftAll;//礼物的总效果
    @BindView(R.id.civ_all_giverHead)
    CircleImageView civAllGiverHead;//礼物赠送人的头像
    @BindView(R.id.tv_all_giverName)
    TextView tvAllGiverName;//礼物赠送人的昵称
    @BindView(R.id.tv_all_giftDesc)
    TextView tvAllGiftDesc;//礼物的描述
    @BindView(R.id.iv_all_giftPic)
    ImageView ivAllGiftPic;//礼物的图片
    @BindView(R.id.tv_all_giftNum)
    TextView tvAllGiftNum;//礼物的数量
    //---------------------贵族入驻动画效果
    @BindView(R.id.ll_all_gdAnim)
    LinearLayout llAllGdAnim;//贵族动画的背景效果layout
    @BindView(R.id.ll_all_gunDongAll)
    LinearLayout llAllGunDongAll;//贵族滚动的总layout
    @BindView(R.id.tv_all_guiZuPersonNick)
    TextView tvAllGuiZuPersonNick;//贵族用户昵称
    @BindView(R.id.tv_all_guiZuLevel)
    TextView tvAllGuiZuLevel;//贵族等级
    //---------------------PK开始动画效果
    @BindView(R.id.svg_all_startPkAnim)
    SVGAImageView svgAllStartPkAnim;

    private int isAttention;//用户是否关注

    private LiveRoom.ObjBean intentRoomInfo;//传递过来的直播间信息
    private MLVBLiveRoom liveRoom;//直播间

    private List<PushGift> mGiftList = new ArrayList<>();//礼物的集合
    /**
     * True while no gift is on screen. It is set back to true when the last queued gift finishes.
     */
    private boolean isClose = true;


    /**
     * These four fields carry the flower count across consecutive gifts. fauserId and lastGiftName
     * change only when a gift is not a flower from the current fauserId.
     */
    private String fauserId = "";
    private int flowerCount = 1;
    /**
     * True while no noble entry is animating. It is set back to true when guiZuList empties and
     * the screen is not cleared.
     */
    private boolean isGuiZu = true;
    /**
     * Queue of noble entries. The head is the one being shown and is removed when its exit
     * animation ends.
     */
    private List<PersonObj> guiZuList = new ArrayList<>();
    private boolean cleanScreen = false;//判断屏幕是否清屏

    private boolean isLianMaiZhong = false;//是否正在连麦

    /**
     * Set by tiChu before the kick request is made.
     */
    private String tiid;//被踢出用户ID
    private String tiname;//被踢出用户昵称
    private boolean isSendOtherGift = false;//判断是否送过其它礼物
    private String lastGiftName = "";//上一次礼物的名字

    private String upgradeLevel;//贵族等级


    //*********************动画效果


    /**
     * 踢出主播
     */
    @Override
    public void tiChu(Livelist.ObjBeans.ObjBean beans) {
        try {
            tiid = beans.getId();
            tiname = beans.getNickname();
            // The guest is kicked from the live room first and the server is told afterwards with
            // type "3". If the kick throws, including on a null liveRoom or intentRoomInfo, the
            // exception is only printed and the server call is skipped.
            liveRoom.kickoutJoinAnchor(beans.userNo);
            caoZuo(intentRoomInfo.getRoomNo(), beans.getId(), intentRoomInfo.getLiveId(), "3");//踢出主播
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 操作用户
     *
     * @param roomNo
     * @param userId
     * @param recordId
     * @param type     //2:禁言 3:踢出
     */
    private void caoZuo(String roomNo, String userId, String recordId, String type) {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("roomId", roomNo);//直播间流水号(必传)
        parmas.put("viewerId", userId);//观众ID(必传)
        parmas.put("liveRecId", recordId);//直播记录流水号(必传)
        parmas.put("type", type);//2:禁言 3:踢出(必传)
        parmas.put("roomManagerId", AccountUtils.getUerId());//登录人id
        String jsonParam = GsonUtil.mapToJson(RequestUtil.getRequestData(parmas));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        // This call goes to Constant.baseUrl, while sendDanmu goes to Constant.baseUrlP.
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).insertViewerStatusByRoomManager(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                if (statusBean == null) return;
                if ("200".equals(statusBean.getStatus())) {
                    // The toast and the room message follow the type echoed back by the server,
                    // not the type that was sent. "3" broadcasts message type "6" and "2"
                    // broadcasts message type "3". Any other status shows the server's msg, a null
                    // body is ignored and failures are silent.
                    switch (statusBean.getType()) {
                        case "3":
                            sendMsg("6", APP.getContext().getString(R.string.str_la_btc_room_fg), false, 0);
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_tc_room_success));
                            break;
                        case "2":
                            sendMsg("3", APP.getContext().getString(R.string.str_la_zb_jy_fg), false, 0);
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_jy_success));
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastUtils.showShort(statusBean.getMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    //动画相关的方法
    private void setdonghuaonclick() {
        try {
            if (donghua != null) {
                donghua.setCallback(new SVGACallback() {
                    @Override
                    public void onStep(int i, double v) {

                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onFinished() {
                        if (rlAllGiftAll != null) {
                            rlAllGiftAll.setVisibility(View.GONE);
                        }
                        // mGiftList is a queue whose head is the gift now on screen. The head is
                        // dropped only here or by the flower timer, and then the next head is
                        // shown. When nothing is left, isClose goes back to true.
                        mGiftList.remove(0);
                        if (mGiftList.size() > 0) {
                            showGiftViews(mGiftList.get(0));
                        } else {
                            isClose = true;
                        }
                    }

                    @Override
                    public void onPause() {

                    }
                });
                //开始pk动画
                if (svgAllStartPkAnim != null) {
                    svgAllStartPkAnim.setCallback(new SVGACallback() {
                        @Override
                        public void onStep(int i, double v) {

                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onFinished() {
                            Log.e("liveDebug", "result:执行完了呀---");
                            if (svgAllStartPkAnim != null) {
                                svgAllStartPkAnim.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onPause() {

                        }
                    });
                }
            }


        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    private void showGiftViews(final PushGift pushGift) {
        if (pushGift == null)
            return;
        // The SVGA file is parsed asynchronously. The avatar, name, picture and count below are
        // filled in right away, before the animation is ready. If the URL is malformed, it is only
        // logged and the panel is still shown.
        if (!TextUtils.isEmpty(pushGift.getCartoonUrlSvga())) {
            try {
                if (APP.getContext() != null) {
                    SVGAParser parser = new SVGAParser(APP.getContext());
                    parser.parse(new URL(pushGift.getCartoonUrlSvga()), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            if (donghua != null) {
                                donghua.setVisibility(View.VISIBLE);
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                donghua.setImageDrawable(drawable);
                                // With one loop, onFinished fires once per gift, and that is what
                                // advances the queue.
                                donghua.setLoops(1);
                                donghua.startAnimation();
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    });
                }
            } catch (MalformedURLException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        try {
            if (rlAllGiftAll != null) {
                rlAllGiftAll.setVisibility(View.VISIBLE);//显示礼物目录
            }
            if (civAllGiverHead != null) {
                GlideUtil.setUserImgUrl(getContext(), pushGift.getUserIcon(), civAllGiverHead);//显示礼物赠送者的头像
            }

            if (tvAllGiverName != null) {
                tvAllGiverName.setText(pushGift.getUserName());//显示礼物赠送的人
            }

            if (tvAllGiftDesc != null) {
                tvAllGiftDesc.setText(pushGift.getGiftName());//显示礼物的描述
            }

            if (ivAllGiftPic != null) {
                GlideUtil.setImgUrl(getContext(), pushGift.getGiftIcon(), ivAllGiftPic);//显示礼物的图片
            }

            // Example: A sends another gift, so the count resets to 1 and A becomes fauserId. A
            // then sends flowers, and the count stays 1 because lastGiftName is not "鲜花". A sends
            // flowers again with sendCount 3, giving 1 + 3 = 4. Flowers from any other sender, or
            // any non-flower gift, take the else branch.
            if (!TextUtils.isEmpty(pushGift.getUserID()) && pushGift.getUserID().equals(fauserId) && "鲜花".equals(pushGift.getGiftName())) {
                if (isSendOtherGift) {
                    if ("鲜花".equals(lastGiftName)) {
                        flowerCount = 2;
                    } else {
                        flowerCount = 1;
                    }
                } else {
                    flowerCount = flowerCount + pushGift.getSendCount();
                }
                isSendOtherGift = false;
            } else {
                lastGiftName = pushGift.getGiftName();
                isSendOtherGift = true;
                fauserId = pushGift.getUserID();
                flowerCount = 1;
            }
            if (tvAllGiftNum != null) {
                tvAllGiftNum.setText("x" + flowerCount);
            }
            // A flower gift is held for 2000 ms on a worker thread. The view changes and the queue
            // step are then posted to the handler, so they run off this background thread.
            if ("鲜花".equals(pushGift.getGiftName())) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(2000);
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (rlAllGiftAll != null) {
                                        rlAllGiftAll.setVisibility(View.INVISIBLE);//隐藏礼物目录
                                    }
                                    // This mirrors the SVGA finish callback: it drops the head and
                                    // shows the next gift, or marks the queue idle.
                                    mGiftList.remove(0);
                                    if (mGiftList.size() > 0) {
                                        showGiftViews(mGiftList.get(0));
                                    } else {
                                        isClose = true;
                                    }
                                }
                            });
                        } catch (InterruptedException e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                }.start();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 结束连麦操作
     */
    public void quitJoinAnchor() {
        try {
            // The link-mic flag is cleared even when there is no room or flv address. The quit
            // request is sent only when all three are present, and its result is ignored.
            isLianMaiZhong = false;
            if (liveRoom != null && intentRoomInfo != null &&
                    (!TextUtils.isEmpty(intentRoomInfo.getFlv()))) {
                liveRoom.quitJoinAnchor(intentRoomInfo.getFlv(), new IMLVBLiveRoomListener.QuitAnchorCallback() {
                    @Override
                    public void onError(int code, String errInfo) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    //设置贵族滚动
    private void setGuiZu_() {
        try {
            if (llAllGunDongAll != null) {
                llAllGunDongAll.setVisibility(View.VISIBLE);

                //获取屏幕的宽度
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;

                // guiZuList.get(0) on an empty list, or a level string that is not a number,
                // throws here. The outer catch swallows it and no entry animation runs.
                int level_ = Integer.parseInt(guiZuList.get(0).upgradeLevel);
                //显示贵族昵称
                if (tvAllGuiZuPersonNick != null) {
                    tvAllGuiZuPersonNick.setText(guiZuList.get(0).nickName);

                }
                //按等级设置背景色
                if (level_ > 6 && level_ < 21) {
                    llAllGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_lanse));
                } else if (level_ > 20 && level_ < 31) {
                    llAllGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_huangse));
                } else if (level_ > 30 && level_ < 41) {
                    llAllGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_fense));
                } else if (level_ > 40 && level_ < 51) {
                    llAllGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_juse));
                } else {
                    llAllGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_hongse));
                }


                if (tvAllGuiZuLevel != null) {
                    tvAllGuiZuLevel.setText("+" + level_);
                }

                //自动滚动的动画
                int width = DensityUtils.dp2px(getContext(), 360);
                TranslateAnimation translateAnimation = new TranslateAnimation(width, 0, 0, 0);
                final TranslateAnimation translateAnimation1 = new TranslateAnimation(0, -screenWidth, 0, 0);

                translateAnimation.setDuration(2000);
                translateAnimation1.setDuration(500);

                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // If the screen is cleared while the entry is playing, the exit is skipped
                        // and the bar is hidden at once.
                        if (!cleanScreen) {
                            llAllGunDongAll.setAnimation(translateAnimation1);
                            translateAnimation1.setStartOffset(1000);
                            translateAnimation1.startNow();
                        } else {
                            translateAnimation1.cancel();
                            if (llAllGunDongAll != null) {
                                llAllGunDongAll.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (llAllGunDongAll != null) {
                                            llAllGunDongAll.setVisibility(View.GONE);
                                        }
                                        // The head of the noble queue is dropped once its exit
                                        // finishes. Only when the screen is not cleared does the
                                        // queue go on: message 200 is sent while entries remain,
                                        // otherwise isGuiZu is set back to true. With a cleared
                                        // screen, isGuiZu is left unchanged.
                                        if (guiZuList.size() > 0) {
                                            guiZuList.remove(0);
                                        }
                                        if (!cleanScreen) {
                                            if (guiZuList.size() > 0) {
                                                getHandler().sendEmptyMessage(200);
                                            } else {
                                                isGuiZu = true;
                                            }
                                        }
                                    }
                                });

                            }
                        }).start();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The entry animation starts only when the screen is not cleared. Otherwise the
                // bar is hidden straight away and no listener runs, so the queue is not advanced
                // from here.
                if (!cleanScreen) {
                    if (llAllGunDongAll != null) {
                        llAllGunDongAll.setAnimation(translateAnimation);
                        translateAnimation.startNow();
                    }

                } else {
                    translateAnimation1.cancel();
                    if (llAllGunDongAll != null) {
                        llAllGunDongAll.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 发送弹幕
     *
     * @param inputText
     */
    private void sendDanmu(final String inputText, final boolean tanMuOpen) {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("userId", AccountUtils.getUerId());//登录人ID
        parmas.put("roomNo", intentRoomInfo.getRoomNo());//直播间号
        parmas.put("recordId", intentRoomInfo.getLiveId());//直播记录流水号
        // barrageType is always "1" here.
        parmas.put("barrageType", "1");
        Map<String, Object> requestData = RequestUtil.getRequestData(parmas);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlP).getApiService(ApiService.class)
                .sendBarrage(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    String status = (String) json.get("status");
                    // Only status "200" sends the chat message, carrying the danmu switch and the
                    // follow state. Any other status shows the server's msg and sends nothing.
                    switch (status) {
                        case "200":
                            sendMsg(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), inputText, tanMuOpen, isAttention);
                            break;
                        default:
                            //返回警告的接口
                            ToastUtils.showShort((String) json.get("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }


}
