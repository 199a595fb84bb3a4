package com.video.v8090.newlive.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.rtmp.TXLivePlayer;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.http.ApiService;
import com.video.v8090.live.activity.shoping.FireShopingDialog;
import com.video.v8090.live.mode.GunDong;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.GoodsList;
import com.video.v8090.mine.model.imodel.FollowView;
import com.video.v8090.newlive.inner.LiveRoomOperationInterface;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.newlive.util.LKScreenUtil;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.DensityUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.GiftDialog;
import com.video.v8090.view.LivePersonDialog;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Viewer-side live room fragment: it reports leaving a room, runs the scrolling room notice queue,
 * the bullet-comment price, anchor goods, the head-count refresh timer and the PK start animation.
 */
public class NewLiveLookFragment extends BaseFragment implements FollowView,
        CommentDailog.SendBackListener, LivePersonDialog.CallBack , GiftDialog.SendCallBack {

    private CommentDailog mDialog1 ;
    @BindView(R.id.svg_all_startPkAnim)
    SVGAImageView svgAllStartPkAnim;

    // 热度房间类
    private List<GunDong.HotRoomBean> gunList = new ArrayList<>();
    private boolean isshijie = true;
    @BindView(R.id.tv_all_sysMsgDynamic)
    TextView tvAllSysMsgDynamic;

    //用户进入的房间的数据
    private LiveRoom.ObjBean intentRoomInfo;
    // 直播播放器
    private TXLivePlayer mLivePlayer;
    private LiveRoomOperationInterface liveRoomOperationInterface = null;


    /**
     * 告知服务器有人离开房间，更新房间内人数
     */
    private void removeUser_(final boolean isAtuoQuit) {
        Log.e("LiveLog", "result:掉了离开的removeUser_接口");
        Map<String, Object> map = new HashMap<>();
        map.put("viewerId", AccountUtils.getUerId());
        map.put("roomId", intentRoomInfo.getRoomNo());
        map.put("liveRecId", intentRoomInfo.getLiveId());
        Map<String, Object> data = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).removeUser(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                try {
                    JSONObject json = new JSONObject(o);
                    // status is read as a String; only the exact value "200" counts as success.
                    String status = (String) json.get("status");
                    switch (status) {
                        // The experience update is only sent after the server confirms the viewer
                        // left; any other status just shows the server message.
                        case "200":
                            updateUserExp();
                            break;
                        default:
                            ToastUtils.showShort((String) json.get("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String erromsg) {

            }
        });
    }

    // 切换到其他直播间前，停止播放并通知服务器离开当前房间
    private void removeUserJoinOtherLiveRoom() {
        // The player is stopped and released before the leave request, so playback of the old room
        // ends even if the request fails.
        if (null != mLivePlayer) {
            mLivePlayer.stopPlay(true);
            mLivePlayer = null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("viewerId", AccountUtils.getUerId());
        // The leave request uses intentRoomInfo as it is now, so this must run before
        // intentRoomInfo is switched to the new room.
        map.put("roomId", intentRoomInfo.getRoomNo());
        map.put("liveRecId", intentRoomInfo.getLiveId());
        Map<String, Object> data = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).removeUser(body);
        // Both results are ignored: switching rooms does not wait for or depend on the server
        // reply.
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {

            }

            @Override
            public void onFailure(int status, String erromsg) {

            }
        });
    }

    /**
     * 更新用户经验
     */
    private void updateUserExp() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("liveRecId", intentRoomInfo.getLiveId());
        Map<String, Object> data = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).updateUserExp(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {

            }

            @Override
            public void onFailure(int status, String erromsg) {

            }
        });
    }

    /**
     * Width grows 10dp per character past three and is capped at 500dp; null or empty gives 400dp.
     * Example: a 7-character name passes the "> 6" test and gets 440dp, while 13 or more
     * characters all get 500dp.
     */
    private int textWidth(String name) {
        if (TextUtils.isEmpty(name)) {
            return LKScreenUtil.dp2px(400);
        } else {
            if (name.length() > 12) {
                return LKScreenUtil.dp2px(500);
            } else if (name.length() > 11) {
                return LKScreenUtil.dp2px(490);
            } else if (name.length() > 10) {
                return LKScreenUtil.dp2px(480);
            } else if (name.length() > 9) {
                return LKScreenUtil.dp2px(470);
            } else if (name.length() > 8) {
                return LKScreenUtil.dp2px(460);
            } else if (name.length() > 7) {
                return LKScreenUtil.dp2px(450);
            } else if (name.length() > 6) {
                return LKScreenUtil.dp2px(440);
            } else if (name.length() > 5) {
                return LKScreenUtil.dp2px(430);
            } else if (name.length() > 4) {
                return LKScreenUtil.dp2px(420);
            } else if (name.length() > 3) {
                return LKScreenUtil.dp2px(410);
            } else {
                return LKScreenUtil.dp2px(400);
            }
        }
    }

    private void setRepeatViewAnmi() {

        // Any exception here, such as getActivity() returning null after the fragment is detached,
        // is logged and swallowed, and no animation starts.
        try {
            if (tvAllSysMsgDynamic != null) {
                tvAllSysMsgDynamic.setVisibility(View.VISIBLE);
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                if (gunList.size() > 0) {
                    ViewGroup.LayoutParams layoutParams = tvAllSysMsgDynamic.getLayoutParams();
                    // Type 0 is a room-rank notice; every other type shows getConDesc() text,
                    // clickable only when it belongs to another live record.
                    if (gunList.get(0).getType() == 0) {
                        String name = gunList.get(0).getNickName() + gunList.get(0).getRoomRank();
                        if (tvAllSysMsgDynamic != null) {
                            // Rank "一" uses its own message without the rank text; other ranks
                            // have the rank inserted into the sentence.
                            if ("一".equals(gunList.get(0).getRoomRank())) {
                                layoutParams.width = textWidth(name);
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                tvAllSysMsgDynamic.setLayoutParams(layoutParams);
                                tvAllSysMsgDynamic.setText(APP.getContext().getString(R.string.str_la_lm_gx) + gunList.get(0).getNickName() + APP.getContext().getString(R.string.str_la_notice_desc_one));
                            } else {
                                layoutParams.width = textWidth(name);
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                tvAllSysMsgDynamic.setLayoutParams(layoutParams);
                                tvAllSysMsgDynamic.setText(APP.getContext().getString(R.string.str_la_lm_gx) + gunList.get(0).getNickName() + APP.getContext().getString(R.string.str_la_enter_rm_qian) + gunList.get(0).getRoomRank() + APP.getContext().getString(R.string.str_la_notice_desc_two));
                            }
                        }
                    } else {
                        //自己的直播间之内的动画直接播放就可以了
                        if (intentRoomInfo != null && intentRoomInfo.getLiveId() != null && intentRoomInfo.getLiveId().equals(gunList.get(0).getLiveRecId())) {
                            if (tvAllSysMsgDynamic != null) {
                                layoutParams.width = LivingServer.getInstance().textWidthDesc(gunList.get(0).getConDesc());
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                tvAllSysMsgDynamic.setLayoutParams(layoutParams);
                                tvAllSysMsgDynamic.setText(gunList.get(0).getConDesc());
                            }
                        } else {
                            //不属于该房间的话动画需要可以点击，直接进入房间
                            String desc = gunList.get(0).getConDesc() + "    " + APP.getContext().getString(R.string.str_nla_go_to_room);
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(desc);

                            spannableStringBuilder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    // gunList.get(0) is read when the span is tapped, not when it
                                    // was built, so the room joined is whatever entry is at the
                                    // head of the queue at that moment.
                                    LiveRoom.ObjBean objBean = new LiveRoom.ObjBean();
                                    objBean.setLiveId(gunList.get(0).getLiveRecId());
                                    objBean.setRoomNo(gunList.get(0).getRoomID());
                                    objBean.setUserId(gunList.get(0).getLiveUserId());
                                    //主播头像
                                    objBean.setPhoto(gunList.get(0).getLiveUserPhoto());
                                    //主播名称
                                    objBean.setNickName(gunList.get(0).getLiveNickName());
                                    if (null != liveRoomOperationInterface) {
                                        liveRoomOperationInterface.joinOtherRoom(objBean);
                                    }

                                }
                            }, desc.length() - 5, desc.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFBE4D")),
                                    desc.length() - 5, desc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            if (tvAllSysMsgDynamic != null) {
                                layoutParams.width = LivingServer.getInstance().textWidthDesc(spannableStringBuilder.toString());
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                tvAllSysMsgDynamic.setLayoutParams(layoutParams);
                                tvAllSysMsgDynamic.setText(spannableStringBuilder);
                                tvAllSysMsgDynamic.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        }
                    }
                }
                int mScreenWidth = DensityUtils.dp2px(getContext(), 500);
                // 文字显示的效果
                TranslateAnimation animation = new TranslateAnimation(mScreenWidth, -mScreenWidth, 0, 0);
                animation.setDuration(15000);
                // RESTART with two repeats plays the pass three times, so each notice is shown for
                // 3 × 15 s = 45 s before onAnimationEnd fires.
                animation.setRepeatCount(2);
                animation.setRepeatMode(Animation.RESTART);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (tvAllSysMsgDynamic != null) {
                            tvAllSysMsgDynamic.setVisibility(View.GONE);
                        }
                        // The finished notice is dropped from the head of the queue; message 110
                        // asks the handler to show the next one, and isshijie goes back to true
                        // only once the queue is empty.
                        gunList.remove(0);
                        if (gunList.size() > 0) {
                            getHandler().sendEmptyMessage(110);
                        } else {
                            isshijie = true;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                tvAllSysMsgDynamic.setAnimation(animation);
                animation.startNow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 分享直播间
     */
    private void addShareExp() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        Map<String, Object> data = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).addShareExp(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                // User info is refreshed on any successful reply, without checking the status in
                // the body.
                getUserInfo();
            }

            @Override
            public void onFailure(int status, String erromsg) {
            }
        });
    }


    //获取弹幕配置，设置评论框的火豆数
    private void getBarrageConfig() {
        Map<String, Object> map = new HashMap<>();
        map.put("barrageType", "1");
        Map<String, Object> data = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).getBarrageConfig(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                try {
                    JSONObject json = new JSONObject(o);
                    // A missing status becomes "0", which is treated as failure, and a missing obj
                    // falls back to "10.00" as the price shown.
                    String status = json.optString("status", "0");
                    String obj = json.optString("obj", "10.00");
                    if ("200".equals(status)) {
                        // The price is only applied if the comment dialog already exists;
                        // otherwise this response is dropped.
                        if (mDialog1 != null) {
                            mDialog1.setHuodouNumStr(obj);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int status, String erromsg) {
            }
        });
    }


    private List<GoodsList.ObjBean> list = new ArrayList<>();
    private FireShopingDialog fireShopingDialog1;

    public void getZhuBoTuiJianGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", intentRoomInfo.getUserId());
        map.put("delFlag", "0");
        // This request uses the two-argument getRequestData and GsonUtil, unlike the other calls
        // in this class, and asks for the anchor's goods with delFlag "0".
        Map<String, Object> params = RequestUtil.getRequestData(map, 1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(params));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getUserGoods(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                try {
                    Gson gson = new Gson();
                    GoodsList goodsList = gson.fromJson(o, GoodsList.class);
                    if (goodsList != null) {
                        // The shared list is cleared and refilled, and a new dialog is created on
                        // every successful reply.
                        list.clear();
                        list.addAll(goodsList.getObj());
                        fireShopingDialog1 = new FireShopingDialog(getActivity(), list, 1);
                        if (!fireShopingDialog1.isShow()) {
                            fireShopingDialog1.showDialog();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String erromsg) {
                ToastUtils.showShort(erromsg);
            }
        });
    }

    /**
     * 更新房间内人数
     */
    private void upDataUserList() {
        getHandler().sendEmptyMessage(10);
    }
    //更新房间内人数的倒计时
    private CountDownTimer mCountDownTimer;

    private void countDownTimerLogical(int timeTotal) {
        try {
            // Only one timer runs at a time; calls made while it is counting down are ignored
            // rather than restarting it.
            if (mCountDownTimer == null) {
                //传入的时间秒数为单位，转成毫秒数
                mCountDownTimer = new CountDownTimer(timeTotal * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                    }
                    @Override
                    public void onFinish() {
                        // Message 10 asks the handler to refresh the room head count; clearing the
                        // field afterwards lets the next call start a new timer.
                        upDataUserList();
                        mCountDownTimer.cancel();
                        mCountDownTimer = null;
                    }
                }.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PK开始SVGA动画展示
     * @param left 左侧头像
     * @param right 右侧头像
     */
    private void showStartPkAnim(String leftName, String rightName, Bitmap left, final Bitmap right) {
        try {
            SVGAParser parser = new SVGAParser(APP.getContext());
            // Parsing is asynchronous, so the bound view is checked again in the callback because
            // it may be gone by then.
            parser.parse("pkstart.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    if (svgAllStartPkAnim != null) {
                        svgAllStartPkAnim.setVisibility(View.VISIBLE);
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                        TextPaint paint = new TextPaint();
                        // The text size is in pixels, not dp, so its apparent size varies with
                        // screen density.
                        paint.setTextSize(24);
                        paint.setFakeBoldText(true);
                        paint.setARGB(255, 255, 255, 255);//设置颜色
                        paint.setShadowLayer(0, 0, 0, Color.WHITE);
                        // The keys "nameL", "nameR", "left" and "right" must match layer names in
                        // pkstart.svga, or the text or image is not drawn.
                        dynamicEntity.setDynamicText(leftName, paint, "nameL");
                        dynamicEntity.setDynamicText(rightName, paint, "nameR");
                        try {
                            // A null avatar is skipped, so that side keeps the artwork built into
                            // the file.
                            if (left != null)
                                dynamicEntity.setDynamicImage(left, "left");
                            if (right != null) {
                                dynamicEntity.setDynamicImage(right, "right");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        svgAllStartPkAnim.setImageDrawable(drawable);
                        // The animation plays once and is not hidden afterwards here.
                        svgAllStartPkAnim.setLoops(1);
                        svgAllStartPkAnim.startAnimation();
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
}
