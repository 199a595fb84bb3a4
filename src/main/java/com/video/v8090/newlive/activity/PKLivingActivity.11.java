package com.video.v8090.newlive.activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.http.ApiService;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.live.mode.GunDong;
import com.video.v8090.live.present.LiveOpitionView;
import com.video.v8090.newlive.emnu.MsgType;
import com.video.v8090.newlive.inner.PkOperationInterface;
import com.video.v8090.newlive.module.PersonObj;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.newlive.util.LKScreenUtil;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.LiveOperationChooseDialog;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.DensityUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.LiveCloseDialog;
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

public class PKLivingActivity extends BaseActivity implements LiveCloseDialog.CallBack,
        LiveOperationChooseDialog.OperationInterface, CommentDailog.SendBackListener, LivePersonDialog.CallBack, LiveOpitionView, PkOperationInterface {

    private String upgradeLevel;
    private String serverLiveId;
    private CommentDailog mDialog1;
    private List<PersonObj> guiZuList = new ArrayList<>();
    private boolean isGuiZu = true;
    private List<GunDong.HotRoomBean> gunList = new ArrayList<>();
    private boolean isshijie = true;
    private String liveRoomId;

    @BindView(R.id.tv_anl_guiZuPersonNick)
    TextView tvAnlGuiZuPersonNick;
    @BindView(R.id.tv_anl_guiZuLevel)
    TextView tvAnlGuiZuLevel;
    @BindView(R.id.ll_anl_gdAnim)
    LinearLayout llAnlGdAnim;
    @BindView(R.id.ll_anl_gunDongAll)
    LinearLayout llAnlGunDongAll;
    @BindView(R.id.tv_anl_sysMsgDynamic)
    TextView tvAnlSysMsgDynamic;

    /**
     * Sends the text through the keyword endpoint before it goes out. On status 200 the server's
     * "chatValue" replaces the typed text; any other status sends the unchanged text as a normal
     * message. A request failure or unparsable reply sends nothing.
     */
    private void fileTextStr(final String type, final String content, final boolean tanMuOpen) {
        Map<String, Object> params = new HashMap<>();
        params.put("chatValue", content);
        Map<String, Object> request = RequestUtil.getRequestData(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(request));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).liveKewWord(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onFailure(int status, String message) {

            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    // Only the filtered reply can become a danmu; the fallback below always goes
                    // through sendmsg, even when tanMuOpen is true.
                    if ("200".equals(json.getString("status"))) {
                        if (tanMuOpen) {
                            sendDanmu(json.getString("chatValue"),tanMuOpen);
                        } else {
                            sendmsg(type,json.getString("chatValue"),tanMuOpen,"","",0);
                        }
                    } else {
                        sendmsg(type,content,tanMuOpen,"","",0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 贵族数据处理
     */
    private void setGuiZu_() {
        if (llAnlGunDongAll != null) {
            llAnlGunDongAll.setVisibility(View.VISIBLE);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;

            // The queue head must exist and its upgradeLevel must be a decimal integer; otherwise
            // this throws before any view is animated.
            int level = Integer.parseInt(guiZuList.get(0).upgradeLevel);
            tvAnlGuiZuPersonNick.setText(guiZuList.get(0).nickName);
            // Levels 7-20, 21-30, 31-40 and 41-50 each get their own background. Everything else,
            // including 6 and below and above 50, falls to the last branch.
            if (level > 6 && level < 21) {
                llAnlGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_lanse));
            } else if (level > 20 && level < 31) {
                llAnlGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_huangse));
            } else if (level > 30 && level < 41) {
                llAnlGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_fense));
            } else if (level > 40 && level < 51) {
                llAnlGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_juse));
            } else {
                llAnlGdAnim.setBackground(getResources().getDrawable(R.mipmap.live_hongse));
            }
            if (tvAnlGuiZuLevel != null) {
                tvAnlGuiZuLevel.setText("+" + level);
            }
            // Enters from 360dp off the right edge over 2s. It then holds for 1s (the start offset
            // below) and leaves by a full screen width in 0.5s.
            int width1 = DensityUtils.dp2px(PKLivingActivity.this, 360);
            TranslateAnimation translateAnimation = new TranslateAnimation(width1, 0, 0, 0);
            final TranslateAnimation translateAnimation1 = new TranslateAnimation(0, -width, 0, 0);
            translateAnimation.setDuration(2000);
            translateAnimation1.setDuration(500);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (llAnlGunDongAll != null) {
                        llAnlGunDongAll.setAnimation(translateAnimation1);
                    }
                    // The exit is attached only when the entry ends, so the two slides never
                    // overlap on the same view.
                    translateAnimation1.setStartOffset(1000);
                    translateAnimation1.startNow();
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
                    if (llAnlGunDongAll != null) {
                        llAnlGunDongAll.setVisibility(View.GONE);
                    }
                    // The head is kept in the list while it is on screen and removed only after it
                    // has left.
                    guiZuList.remove(0);
                    if (guiZuList.size() > 0) {
                        // The next entry is started through the handler rather than by calling
                        // this method directly. isGuiZu goes back to true only when the queue is
                        // empty.
                        getHandler().sendEmptyMessage(200);
                    } else {
                        isGuiZu = true;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            try {
                if (llAnlGunDongAll != null) {
                    llAnlGunDongAll.setAnimation(translateAnimation);
                    translateAnimation.startNow();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送弹幕
     */
    private void sendDanmu(final String inputText, final boolean tanMuOpen) {
        // The typed text is not part of this request. It is only broadcast by sendmsg after the
        // server answers 200, as a normal message with tanMuOpen kept.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        params.put("roomNo", liveRoomId);
        params.put("recordId", serverLiveId);
        params.put("barrageType", "1");
        Map<String, Object> params1 = RequestUtil.getRequestData(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(params1));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrlP).getApiService(ApiService.class).sendBarrage(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {

            @Override
            public void onFailure(int status, String message) {

            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    switch ((String) jsonObject.get("status")) {
                        case "200": {
                            sendmsg(MsgType.ENUM_SEND_NORMAL_MSG.getValue(),inputText,tanMuOpen,"","",0);
                            break;
                        }
                        default: {
                            // On any non-200 status the server's "msg" is shown and nothing is
                            // sent.
                            ToastUtils.showShort((String) jsonObject.get("msg"));
                            break;
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 系统滚动消息的宽度设置
     */
    private int textWidth(String content) {
        // Width grows by 10dp per character from 4 characters up, for example 8 characters give
        // 450dp. It is capped at 500dp above 12 characters. Empty text and up to 3 characters give
        // 400dp.
        if (TextUtils.isEmpty(content)) {
            return LKScreenUtil.dp2px(400f);
        } else if (content.length() > 12) {
            return LKScreenUtil.dp2px(500f);
        } else if (content.length() > 11) {
            return LKScreenUtil.dp2px(490f);
        } else if (content.length() > 10) {
            return LKScreenUtil.dp2px(480f);
        } else if (content.length() > 9) {
            return LKScreenUtil.dp2px(470f);
        } else if (content.length() > 8) {
            return LKScreenUtil.dp2px(460f);
        } else if (content.length() > 7) {
            return LKScreenUtil.dp2px(450f);
        } else if (content.length() > 6) {
            return LKScreenUtil.dp2px(440f);
        } else if (content.length() > 5) {
            return LKScreenUtil.dp2px(430f);
        } else if (content.length() > 4) {
            return LKScreenUtil.dp2px(420f);
        } else if (content.length() > 3) {
            return LKScreenUtil.dp2px(410f);
        } else {
            return LKScreenUtil.dp2px(400f);
        }
    }

    /**
     * 设置系统消息
     */
    private void setRepeatViewAnmi() {
        // Shows the head of gunList in the scrolling system line. When the queue runs dry, the
        // next one is chained from the animation end and isshijie is set back to true.
        if (tvAnlSysMsgDynamic != null) {
            tvAnlSysMsgDynamic.setVisibility(View.VISIBLE);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (gunList.size() > 0) {
                ViewGroup.LayoutParams layoutParams = tvAnlSysMsgDynamic.getLayoutParams();
                if (gunList.get(0).getType() == 0) {
                    // This string only sizes the view; the shown text is built from resource
                    // strings around the nick name and rank.
                    String hyTxt = gunList.get(0).getNickName() + gunList.get(0).getRoomRank();
                    // A rank equal to "一" uses its own wording without the rank; other ranks are
                    // inserted between two resource strings.
                    if ("一".equals(gunList.get(0).getRoomRank())) {
                        layoutParams.width = textWidth(hyTxt);
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        tvAnlSysMsgDynamic.setLayoutParams(layoutParams);
                        tvAnlSysMsgDynamic.setText(APP.getContext().getString(
                                R.string.str_la_lm_gx)
                                + gunList.get(0).getNickName()
                                + APP.getContext().getString(
                                R.string.str_la_notice_desc_one));
                    } else {
                        layoutParams.width = textWidth(hyTxt);
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        tvAnlSysMsgDynamic.setLayoutParams(layoutParams);
                        tvAnlSysMsgDynamic.setText(APP.getContext().getString(
                                R.string.str_la_lm_gx)
                                + gunList.get(0).getNickName()
                                + APP.getContext().getString(
                                R.string.str_la_enter_rm_qian)
                                + gunList.get(0).getRoomRank()
                                + APP.getContext().getString(
                                R.string.str_la_notice_desc_two));
                    }

                } else {
                    // Type 0 is the rank notice; every other type shows its own description, sized
                    // by LivingServer.
                    layoutParams.width = LivingServer.getInstance().textWidthDesc(gunList.get(0).getConDesc());
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    tvAnlSysMsgDynamic.setLayoutParams(layoutParams);
                    tvAnlSysMsgDynamic.setText(gunList.get(0).getConDesc());
                }
            }

            int width = DensityUtils.dp2px(PKLivingActivity.this, 500);
            // Scrolls from 500dp right to 500dp left. repeatCount 2 with RESTART plays the pass
            // three times, 15s each, 45s before onAnimationEnd.
            TranslateAnimation translateAnimation = new TranslateAnimation(width, -width, 0, 0);
            translateAnimation.setDuration(15000);
            translateAnimation.setRepeatCount(2);
            translateAnimation.setRepeatMode(Animation.RESTART);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    tvAnlSysMsgDynamic.setVisibility(View.GONE);
                    // The shown entry is dropped only after all three passes finish.
                    gunList.remove(0);
                    if (gunList.size() > 0) {
                        try {
                            // Chains the next entry directly from the end callback. An exception
                            // while setting it up is caught so the callback itself does not throw.
                            setRepeatViewAnmi();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        isshijie = true;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            tvAnlSysMsgDynamic.setAnimation(translateAnimation);
            translateAnimation.startNow();
        }
    }

    /**
     * 增加分享经验
     */
    private void addShareExp() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        Map<String, Object> params1 = RequestUtil.getRequestData(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(params1));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).addShareExp(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onFailure(int status, String message) {

            }

            @Override
            public void onSuccess(String data) {
                //   分享成功后重新获取用户信息
                getUserInfo();
            }
        });
    }

    /**
     * 获取后台的弹幕配置参数
     */
    private void getBarrageConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("barrageType", "1");
        Map<String, Object> params1 = RequestUtil.getRequestData(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(params1));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).getBarrageConfig(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {

            @Override
            public void onFailure(int status, String message) {

            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing status defaults to "0", so it is treated as a failed reply.
                    String status1 = jsonObject.optString("status", "0");
                    if ("200".equals(status1)) {
                        // The value is dropped if the comment dialog has not been created yet.
                        if (mDialog1 != null) {
                            // Uses 10 when the reply carries no "obj".
                            mDialog1.setHuodouNumStr(jsonObject.optString("obj", "10"));
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发送用户列表更新消息
     */
    private void upDataUserList() {
        getHandler().sendEmptyMessage(21);
    }
}
