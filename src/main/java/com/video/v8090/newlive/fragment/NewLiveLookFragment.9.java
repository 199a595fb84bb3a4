package com.video.v8090.newlive.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.constant.GlobalAPPData;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.live.mode.BaseData;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.live.mode.PushGift;
import com.video.v8090.live.myliveroom.IMLVBLiveRoomListener;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.model.imodel.FollowView;
import com.video.v8090.mine.model.impl.FollowPresentLive;
import com.video.v8090.newlive.adapter.LiveMsgNewAdapter;
import com.video.v8090.newlive.module.PersonObj;
import com.video.v8090.newlive.server.LivingLookServer;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.XCDanmuView;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.GiftDialog;
import com.video.v8090.view.LivePersonDialog;
import com.video.v8090.view.LivePersonInfoDialog;

import io.reactivex.Observable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONObject;

public class NewLiveLookFragment extends BaseFragment implements FollowView, CommentDailog.SendBackListener, LivePersonDialog.CallBack, GiftDialog.SendCallBack {
    @BindView(R.id.tv_all_likeNum)
    TextView tvAllLikeNum;
    @BindView(R.id.xcv_all_danMuView)
    XCDanmuView xcdDanMuView;
    @BindView(R.id.tv_all_attention)
    TextView tvAllAttention;
    @BindView(R.id.tv_all_huoDou)
    TextView tvAllHuoDou;
    private LiveRoom.ObjBean intentRoomInfo;
    ArrayList<PersonObj> msgList = new ArrayList<>();
    ArrayList<PersonObj> enterList = new ArrayList<>();
    private String giftIcon;
    private String giftID;
    private String giftName;
    private int sendCount;
    private String upgradeLevel;
    private String cartoonUrlSvga;
    private LiveMsgNewAdapter msgAdapter;
    private List<PushGift> mGiftList = new ArrayList<>();
    private int numzhang = 0;
    private double price = 0;
    private String gifprice;
    private boolean msgScore = false;
    private FollowPresentLive followPresent;
    private boolean isAttendZhubo = false;
    private int isAttention;
    private boolean isoneguan = false;
    private boolean isStartUserEnter = false;
    private MLVBLiveRoom liveRoom;
    private LivePersonInfoDialog mPersonInfoDialog;
    private boolean isRoomAdmin = false;
    private String tiid;
    private String tiname;
    private boolean pkGuanZhuOtherLive = false;

    /**
     * 发送信息
     */
    private void sendMsg(String type, String content, boolean isMy, int isAttention) {
        // The message body is built before the liveRoom check. When liveRoom is null nothing is
        // sent and no local echo appears.
        String result = LivingLookServer.getInstance().getMessageBody(type, content, intentRoomInfo.getRoomNo(), upgradeLevel, isMy, false, isAttention, false, isRoomAdmin, tiid, tiname);
        Log.e("liveuser", "result==" + result);
        if (liveRoom == null) {
            return;
        }
        liveRoom.sendRoomTextMsg(result, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onSuccess() {
                try {
                    // The like counter grows only after the send succeeds. A failed send leaves
                    // numzhang unchanged, because onError is empty.
                    if ("11".equals(type)) {//点赞
                        numzhang++;
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (tvAllLikeNum != null) {
                                    tvAllLikeNum.setText(numzhang + "");
                                }
                            }
                        });
                    }
                    //用户消息
                    PersonObj msg = new PersonObj();
                    msg.userId = AccountUtils.getUerId();
                    msg.content = content;
                    msg.type = type;
                    msg.upgradeLevel = upgradeLevel;
                    msg.isRoomAdmin = isRoomAdmin;
                    // Types 2, 3 and 6 show tiname, the user last picked in jinYan or
                    // cancleJinYan, instead of the sender's own nickname. tiname must be set
                    // before these types are sent.
                    if ("2".equals(type) || "3".equals(type) || "6".equals(type)) {
                        msg.nickName = tiname;

                    } else {
                        msg.nickName = AccountUtils.getUserNickName();
                    }
                    if ("1".equals(AccountUtils.getSex())) {
                        msg.senderSex = 1;
                    } else {
                        msg.senderSex = 0;
                    }

                    if (isAttention == 0) {
                        msg.isAttention = false;
                    } else {
                        msg.isAttention = true;
                    }
                    msg.isAnchor = false;
                    if (!TextUtils.isEmpty(AccountUtils.getUserExpLevel())) {
                        // parseInt throws on a non-numeric level. The catch below then drops the
                        // rest of the local echo, but numzhang has already been incremented.
                        msg.audienceLevel = Integer.parseInt(AccountUtils.getUserExpLevel());
                    } else {
                        msg.audienceLevel = 0;
                    }
                    if (!TextUtils.isEmpty(AccountUtils.getUserMoneyGrade())) {
                        msg.giftSenderGrade = Integer.parseInt(AccountUtils.getUserMoneyGrade());
                    } else {
                        msg.giftSenderGrade = 0;
                    }
                    // Every listed type maps to msgType "0". Any other type keeps whatever msgType
                    // PersonObj starts with.
                    if ("0".equals(type)) {
                        //欢迎
                        msg.msgType = "0";
                    } else if ("2".equals(type)) {
                        //禁言
                        msg.msgType = "0";
                    } else if ("3".equals(type)) {
                        msg.msgType = "0";
                    } else if ("6".equals(type)) {
                        msg.msgType = "0";
                    } else if ("9".equals(type)) {
                        msg.msgType = "0";
                    } else if ("10".equals(type)) {
                        msg.msgType = "0";
                    } else if ("12".equals(type)) {
                        msg.msgType = "0";
                    } else if ("13".equals(type)) {
                        msg.msgType = "0";
                    } else if ("14".equals(type)) {
                        msg.msgType = "0";
                    } else if ("11".equals(type)) {
                        msg.msgType = "0";//点赞
                    }
                    // Messages flagged isMy go only to the danmu view and never to msgList or
                    // enterList.
                    if (isMy) {
                        xcdDanMuView.initDanmuItemViews(type, AccountUtils.getUserNickName(), AccountUtils.getSex(), content);
                    } else {
                        // The list is trimmed once here and once again before the add. A list of
                        // 201 items loses one and grows back to 201, so it holds at most 201
                        // entries.
                        if (msgList.size() > 200) {
                            msgList.remove(0);
                        }
                        if ("1".equals(type)) {
                            // 自己的普通消息不加入列表
                        } else {
                            //欢迎
                            if ("0".equals(type)) {
                                // Type "0" entries are queued in enterList instead of the chat
                                // list. startUserEnter is called only while isStartUserEnter is
                                // false.
                                enterList.add(msg);
                                if (!isStartUserEnter) {
                                    startUserEnter();
                                }
                            } else {

                                if (msgList.size() > 200) {
                                    msgList.remove(0);
                                }
                                msgList.add(msg);
                                msgAdapter.notifyDataSetChanged();
                                msgScore = false;
                                // The chat list is changed directly, and handler message 70 is
                                // sent 100 ms after notifyDataSetChanged.
                                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);
                            }
                        }
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }

            }

            @Override
            public void onError(int errCode, String errInfo) {
            }
        });
    }


    private void showPersonInfoDialog(String userId, String userSign, boolean isUpMic) {
        // Only one person dialog is shown at a time. A click while one is showing is ignored, and
        // otherwise a new dialog is created.
        if (mPersonInfoDialog != null && mPersonInfoDialog.isShowing()) {
            return;
        }
        mPersonInfoDialog = new LivePersonInfoDialog(getActivity(), Constant.LIVE_PULL, userId, intentRoomInfo.getRoomNo(), intentRoomInfo.getLiveId(), userSign, false, isRoomAdmin);
        mPersonInfoDialog.setHandler(getHandler(), intentRoomInfo.getUserId());
        mPersonInfoDialog.setClick(this);
        mPersonInfoDialog.setShowLianMai(isUpMic);
        mPersonInfoDialog.setCallLianMai(this);
        mPersonInfoDialog.showDialog();
        // pkGuanZhuOtherLive is cleared every time a new dialog is opened.
        pkGuanZhuOtherLive = false;
    }

    /*****************************关注*********************************/
    private void getFollowState() {
        Map<String, Object> params = new HashMap<>();
        params.put("myUserId", AccountUtils.getUerId());//自己的id
        params.put("attentionerId", intentRoomInfo.getUserId());//被关注者的id
        // When followPresent is null no request is made, and isFocus is never called.
        if (followPresent != null) {
            followPresent.isFocus(RequestUtil.getRequestData(params));
        }
    }

    /**
     * 添加关注（观众）
     */
    private void getAddConcern() {
        // This differs from getRemoveConcern only in type "add". Both post to the same addConcern
        // endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", intentRoomInfo.getRoomNo());//房间id
        params.put("liveRecId", intentRoomInfo.getLiveId());//直播记录Id
        params.put("viewerId", AccountUtils.getUerId());//观众id
        params.put("type", "add");

        Map<String, Object> reqData = RequestUtil.getRequestData(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(reqData));
        Observable<StatusBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class).addConcern(body);

        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {

            @Override
            public void onSuccess(StatusBean resultBean) {
                // Success is only logged. Failure is passed on to error(msg).
                Log.i("resultBean", resultBean.toString());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Log.i("fail", msg);
                NewLiveLookFragment.this.error(msg);
            }
        });
    }

    /**
     * 移除关注（观众）
     */
    private void getRemoveConcern() {
        // Same request as getAddConcern with type "remove".
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", intentRoomInfo.getRoomNo());//房间id
        params.put("liveRecId", intentRoomInfo.getLiveId());//直播记录Id
        params.put("viewerId", AccountUtils.getUerId());//观众id
        params.put("type", "remove");
        Map<String, Object> reqData = RequestUtil.getRequestData(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(reqData));
        Observable<StatusBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class).addConcern(body);

        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {

            @Override
            public void onSuccess(StatusBean resultBean) {
                Log.i("resultBean", resultBean.toString());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Log.i("fail", msg);
                NewLiveLookFragment.this.error(msg);
            }
        });
    }

    @Override
    public void insertFollow(StatusBean info) {
        // Any open person dialog is closed whenever a follow result arrives, whether it succeeded
        // or not.
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }
        // The server result is acted on only while isAttendZhubo is set. The flag is cleared below
        // whatever the outcome.
        if (isAttendZhubo) {
            if (info != null && "200".equals(info.getStatus())) {
                // On status "200" the global ISGUAN flag, the hidden button and isAttention = 1
                // are set before the type "9" broadcast. The broadcast carries isAttention 1 as a
                // result.
                GlobalAPPData.ISGUAN = true;
                ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_already_gz));
                if (tvAllAttention != null) {
                    tvAllAttention.setVisibility(View.GONE);
                }
                isAttention = 1;
                sendMsg("9", APP.getContext().getString(R.string.str_nla_gz_zb), false, isAttention);
                // The concern record is added on the server only after the follow itself
                // succeeded.
                getAddConcern();
            } else {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_fail));
            }
        }
        isAttendZhubo = false;
    }

    @Override
    public void isFocus(String info) {
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }
        try {
            // A missing isAttention key gives -1, which is treated like 0 and shows the follow
            // button. If parsing fails, isAttention keeps its previous value.
            isAttention = new JSONObject(info).optInt("isAttention", -1);
            if (isAttention == 1) {
                // The first result with isAttention 1 only sets isoneguan. Later results with 1
                // also broadcast a type "9" message.
                if (isoneguan) {
                    sendMsg("9", APP.getContext().getString(R.string.str_nla_gz_zb), false, isAttention);
                }
                isoneguan = true;
                if (tvAllAttention != null) {
                    tvAllAttention.setVisibility(View.GONE);
                }
            } else {
                if (tvAllAttention != null) {
                    tvAllAttention.setVisibility(View.VISIBLE);

                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // The flag is reset on every result, so a later insertFollow not preceded by a new follow
        // action is ignored.
        isAttendZhubo = false;
    }

    @Override
    public void cancelFollow(StatusBean result) {
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }
        // Only status "200" counts as a successful unfollow. The concern record is removed only in
        // that case.
        if (result != null && "200".equals(result.getStatus())) {
            GlobalAPPData.ISGUAN = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_cancel));
            isAttention = 0;
            if (tvAllAttention != null) {
                tvAllAttention.setText(APP.getContext().getString(R.string.str_gma_gz));
            }
            getRemoveConcern();
        } else {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_cancel_fail));
        }
    }

    /**
     * Gift animation gate. While false, gifts are only queued in mGiftList and showGiftViews is
     * not called.
     */
    private boolean isClose = true;

    /**
     * 发送礼物消息
     */
    public void sendRoomCustomMsg(String type) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("defaultCount", "0");
        map.put("giftIcon", giftIcon);
        map.put("giftID", giftID);
        map.put("giftName", giftName);
        // sendCount and the price are sent as strings, and defaultCount is always "0".
        map.put("sendCount", sendCount + "");
        map.put("basicPrice", gifprice);
        map.put("RoomNo", intentRoomInfo.getRoomNo());// 主播房间号
        map.put("userIcon", AccountUtils.getUserPhotoString());// 赠送者头像
        map.put("userID", AccountUtils.getUerId());// 赠送者ID
        map.put("userName", AccountUtils.getUserNickName());// 赠送者昵称
        map.put("type", type);
        map.put("upgradeLevel", upgradeLevel);
        map.put("cartoonUrlSvga", cartoonUrlSvga);

        String jsonObj = new Gson().toJson(map);

        liveRoom.sendRoomCustomMsg("gift", jsonObj, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onSuccess() {
                PushGift gift = new PushGift();
                gift.setDefaultCount(0);
                gift.setGiftIcon(giftIcon);
                gift.setGiftID(giftID);
                gift.setGiftName(giftName);
                gift.setSendCount(sendCount);
                gift.setCartoonUrlSvga(cartoonUrlSvga);
                gift.setUserIcon(AccountUtils.getUserPhotoString());// 赠送者头像
                gift.setUserID(AccountUtils.getUerId());// 赠送者ID
                gift.setUserName(AccountUtils.getUserNickName());// 赠送者昵称
                PersonObj msg = new PersonObj();
                msg.img = AccountUtils.getUserPhotoString();
                msg.nickName = AccountUtils.getUserNickName();
                msg.content = APP.getContext().getString(R.string.str_la_sg_zb_one) + giftName;
                // The local echo is added as type "8" with msgType "0". It appears in the chat
                // list only after the custom message was sent.
                msg.type = "8";
                msg.msgType = "0";
                msg.userId = AccountUtils.getUerId();
                msg.upgradeLevel = upgradeLevel;
                msgList.add(msg);
                msgAdapter.notifyDataSetChanged();
                msgScore = false;
                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);
                try {
                    // The running total adds each gift's price. If gifprice does not parse, the
                    // total stays unchanged.
                    price = Double.parseDouble(gifprice) + price;
                } catch (NumberFormatException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (tvAllHuoDou != null) {
                            // "##0.00" always shows two decimals and at least one integer digit.
                            // For example 0.5 shows as "0.50" and 1234.5 as "1234.50".
                            tvAllHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou)
                                    + ": " + new DecimalFormat("##0.00").format(new Double(price)));
                        }
                    }
                });
                mGiftList.add(gift);
                // Only the first gift while the gate is open starts showGiftViews. Later gifts
                // wait in mGiftList.
                if (isClose) {
                    isClose = false;
                    showGiftViews(gift);
                }
            }


            @Override
            public void onError(int errorCode, String errorInfo) {
            }
        });
    }


    @Override
    public void jinYan(Livelist.ObjBeans.ObjBean item) {
        try {
            // The target's id and nickname are stored before the request, so the later type "2"
            // message can show tiname.
            tiid = item.getId();
            tiname = item.getNickname();
            // Exceptions are caught so that a failure here does not reach the calling dialog.
            caoZuo(intentRoomInfo.getRoomNo(), item.getId(), intentRoomInfo.getLiveId(),
                    "2");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void cancleJinYan(Livelist.ObjBeans.ObjBean item) {
        try {
            // tiid and tiname are stored before the request, because delViewerStatus broadcasts a
            // type "2" message that names this user.
            tiid = item.getId();
            tiname = item.getNickname();
            delViewerStatus(intentRoomInfo.getRoomNo(), item.getId(),
                    intentRoomInfo.getLiveId());
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    private void delViewerStatus(String roomid, String viewId, String liveId) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomid);
        params.put("viewerId", viewId);
        params.put("liveRecId", liveId);
        // type "2" and roomManagerId identify the current user as the room manager who is making
        // the change.
        params.put("type", "2");
        params.put("roomManagerId", AccountUtils.getUerId());
        Map<String, Object> reqData = RequestUtil.getRequestData(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , FireGsonUtil.mapToJson(reqData));
        Observable<BaseData> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).delViewerStatusByRoomManager(body);

        HttpManager.get().subscriber(observable, new SimpleObserver<BaseData>() {
            @Override
            public void onSuccess(BaseData bean) {
                try {
                    // Only status 200 triggers the broadcast and the success toast. Any other
                    // status is silent.
                    if (bean != null && bean.getStatus() == 200) {
                        // This is sent with isAttention 0 and isMy false, so it goes to the chat
                        // list under tiname.
                        sendMsg("2", APP.getContext().getString(R.string.str_nla_zb_jc_jy_fg), false, 0);
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_la_jc_jy_success));
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


}
