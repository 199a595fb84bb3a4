package com.video.v8090.newlive.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.help.activity.PublisherExamineActivity;
import com.video.v8090.http.ApiService;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.mine.model.bean.respond.UserInfo;
import com.video.v8090.mine.model.imodel.FollowView;
import com.video.v8090.newlive.emnu.MsgType;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.LoginUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.StringUtils;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.video.bean.Gift;
import com.video.v8090.view.GiftDialog;
import com.video.v8090.view.LivePersonDialog;
import com.video.v8090.view.LivePersonInfoDialog;

import io.reactivex.Observable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

public class NewLiveLookFragment extends BaseFragment implements FollowView, CommentDailog.SendBackListener,
        LivePersonDialog.CallBack, GiftDialog.SendCallBack {

    @BindView(R.id.tv_all_attention)   TextView tvAllAttention;
    private String cartoonUrlSvga;
    private String gifprice;
    private boolean isSpeak = false;//是否被禁言
    private boolean isAttendZhubo = false;//是否关注主播
    private boolean isdanmu = false;
    private boolean enterIm = false;
    private int isAttention;//是否关注
    private int sendCount;
    private String giftName;
    private String giftIcon;
    private String giftID;
    private LiveRoom.ObjBean intentRoomInfo;
    private CommentDailog mDialog1;
    private LivePersonInfoDialog mPersonInfoDialog;
    private GiftDialog giftDialog;
    private boolean pkGuanZhuOtherLive = false;

    /**
     * Closes the profile dialog first, so it is dismissed whether the follow succeeded or not.
     */
    @Override
    public void guanZhu(boolean follow) {
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }
        // A follow made for the other room in a PK only posts message 516 on success; it returns
        // early, so isAttendZhubo is left as it was and the anchor's button is not touched.
        if (pkGuanZhuOtherLive) {
            if (follow) {
                getHandler().sendEmptyMessage(516);
            }
            return;
        }
        // Only a follow started for this room's anchor changes isAttention and the button; other
        // follow results fall through to the reset below.
        if (isAttendZhubo) {
            if (follow) {
                isAttention = 1;
                //关注成功，隐藏关注按钮
                if (tvAllAttention != null) {
                    tvAllAttention.setVisibility(View.GONE);
                }
                // The follow announcement goes out once per armed request, because isdanmu is
                // cleared before sending.
                if (isdanmu) {
                    isdanmu = false;
                    sendMsg("9", APP.getContext().getString(R.string.str_nla_gz_zb), false, isAttention);
                }
            } else {
                isAttention = 0;
                if (tvAllAttention != null) {
                    tvAllAttention.setVisibility(View.VISIBLE);
                }
            }
        }
        // Reset after every non-PK result so the next follow result is not taken as being for the
        // anchor.
        isAttendZhubo = false;
    }

    @Override
    public void callta(UserInfo userInfo) {
        // Without the comment dialog the @mention cannot be placed, so nothing is shown.
        if (mDialog1 == null) {
            return;
        }
        mDialog1.setEditContent("@" + userInfo.getNickname() + "  ");
        mDialog1.show(getFragmentManager(), "dialog1");
    }

    @Override

    public void sendGift(Gift.ListBean info, int sendCount, double giftPice) {
        if (info == null) {
            return;
        }
        this.sendCount = sendCount;
        giftID = info.getId();
        giftIcon = info.getIconUrl();
        giftName = info.getName();
        cartoonUrlSvga = info.getCartoonUrlSvga();
        // Worked example: basicPrice "2.5" and damage 4 give gifprice "10.0". If parsing fails,
        // gifprice keeps its previous value.
        if (info.getBasicPrice() != null) {
            try {
                gifprice = Double.parseDouble(info.getBasicPrice()) * info.getDamage() + "";
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        Map<String, Object> object = new HashMap<>();
        object.put("giftId", info.getId());
        object.put("sender", AccountUtils.getUerId());
        object.put("giftNum", sendCount);
        // intentRoomInfo must be set before a gift is sent; its user, room and live ids go into
        // the order.
        object.put("receiverUserid", intentRoomInfo.getUserId());
        object.put("resourceId", intentRoomInfo.getRoomNo());
        // The total is the unit price times the count, for example 1.5 × 3 = 4.5.
        object.put("price", giftPice * sendCount);
        object.put("resourceType", 4);
        object.put("buyType", info.getBuyType());
        object.put("recordId", intentRoomInfo.getLiveId());
            object.put("attach", "liveOrder");
        object = RequestUtil.getRequestData(object);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(object));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlP).getApiService(ApiService.class)
                .getReWardOrder2(requestBody);


        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if ("200".equals(object.optString("status", ""))) {
                        // The gift list is refreshed before the room message, and the user list is
                        // reloaded after it.
                        giftDialog.shuxin();

                        sendRoomCustomMsg("8");
                        upDataUserList();
                    } else {
                        ToastUtils.showShort(object.optString("msg", ""));
                    }
                    // The user info is reloaded after any parsed reply, including a rejected
                    // order, but not after a network failure.
                    getUserInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
            }
        });
    }

    //发送文字过滤
    @Override
    public void sendBack(String text, boolean tanMuOpen) {
        // Checked in order: muted, then joined to IM, then danmu. A danmu skips the real-name
        // check; a normal message needs status "2".
        if (!isSpeak) {
            if (enterIm) {
                if (tanMuOpen) {
                    fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), text, tanMuOpen);

                } else if ("2".equals(AccountUtils.getRealNameAuthentication())) {
                    fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), text, tanMuOpen);
                } else {
                    //请完成实名并认证再使用该功能
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_mpa_not_real_name_auth));
                    // Without a token the user is sent to login first, otherwise to the
                    // verification screen.
                    if (StringUtils.isEmpty(AccountUtils.getToken())) {
                        LoginUtils.showLogin(getContext());
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(Constant.START_TYPE, Constant.mine);
                        intent.setClass(getActivity(), PublisherExamineActivity.class);
                        startActivity(intent);
                    }
                }
            } else {
                Toast.makeText(getActivity(), APP.getContext().getString(R.string.str_nla_jo), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getActivity(), APP.getContext().getString(R.string.str_nla_you_bei_jy), Toast.LENGTH_LONG).show();
        }
    }

    private void fileTextStr(String action, String obj, boolean tanMuOpen) {
        Map<String, Object> object = new HashMap<>();
        object.put("chatValue", obj);
        object = RequestUtil.getRequestData(object);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(object));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class)
                .liveKewWord(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // On "200" the returned chatValue (the filtered text) replaces the input.
                    if ("200".equals(object.getString("status"))) {//shield
                        if (tanMuOpen) {
                            sendDanmu(object.getString("chatValue"), tanMuOpen);
                        } else {
                            sendMsg(action, object.getString("chatValue"), tanMuOpen, isAttention);
                        }
                    } else {
                        // On any other status the original text is sent, and always as a normal
                        // message, even when danmu was on.
                        sendMsg(action, obj, tanMuOpen, isAttention);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // On a network failure or a bad reply the text is dropped and nothing is sent.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

}
