package com.video.v8090.newlive.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.igexin.sdk.PushManager;
import com.tencent.qcloud.uikit.common.utils.UIUtils;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.live.activity.kickoutActivity;
import com.video.v8090.live.mode.GunDong;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.live.mode.PushGift;
import com.video.v8090.live.myliveroom.IMLVBLiveRoomListener;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.v8090.live.myliveroom.roomutil.commondef.AudienceInfo;
import com.video.v8090.live.myliveroom.roomutil.im.IMMessageMgr;
import com.video.v8090.mine.activity.LoginMineAccountActivity;
import com.video.v8090.mine.model.GoodsList;
import com.video.v8090.mine.model.imodel.FollowView;
import com.video.v8090.newlive.activity.LiveEndClientActivity;
import com.video.v8090.newlive.adapter.LiveMsgNewAdapter;
import com.video.v8090.newlive.inner.LiveRoomOperationInterface;
import com.video.v8090.newlive.module.PersonObj;
import com.video.v8090.newlive.weight.AudienceLianMaiAffirmDialog;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.XCDanmuView;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.view.GiftDialog;
import com.video.v8090.view.LivePersonDialog;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewLiveLookFragment extends BaseFragment implements FollowView, CommentDailog.SendBackListener, LivePersonDialog.CallBack, GiftDialog.SendCallBack {
    ArrayList<PersonObj> msgList = new ArrayList<>();
    ArrayList<PersonObj> enterList = new ArrayList<>();
    private List<PushGift> mGiftList = new ArrayList<>();
    private TXLivePlayer mLivePlayer;
    private List<GunDong.HotRoomBean> gunList = new ArrayList<>();
    private boolean isClose = true;
    private String pkOtherLiveUserName, pkOtherLiveUserId, pkOtherLiveAvatar;
    private int numzhang = 0;
    private double price = 0.00;
    private LiveMsgNewAdapter msgAdapter;
    private MLVBLiveRoom liveRoom;
    private boolean isSpeak = false;
    private String linkTypeStr;
    private List<Livelist.ObjBeans.ObjBean> audienceList = new ArrayList<>();
    private boolean isGuiZu = true;
    private boolean isshijie = true;
    private AudienceLianMaiAffirmDialog audienceLianMaiAffirmDialog;
    private List<PersonObj> guiZuList = new ArrayList<>();
    private int lmResponse = 10;
    private boolean isduanliu = true;
    private LiveRoom.ObjBean intentRoomInfo;
    private int currentPos = -1;
    private LiveRoomOperationInterface liveRoomOperationInterface = null;
    private boolean cleanScreen = false;
    private boolean isStartUserEnter = false;
    private boolean isLianMaiZhong = false;
    private int isAttention;
    private boolean isRoomAdmin = false;
    private List<GoodsList.ObjBean> list = new ArrayList<>();
    private String upgradeLevel;
    private boolean isPKing = false;

    @BindView(R.id.xcv_all_danMuView)
    XCDanmuView xcdDanMuView;
    @BindView(R.id.tvv_all_lmAudience)
    TXCloudVideoView tvvAllLmAudience;
    @BindView(R.id.tvv_all_otherShiPin)
    TXCloudVideoView tvvAllOtherShiPin;
    @BindView(R.id.tv_all_likeNum)
    TextView tvAllLikeNum;
    @BindView(R.id.tv_all_lm_nick)
    TextView tvAllLmNick;
    @BindView(R.id.tv_all_lmNickVideo)
    TextView tvAllLmNickVideo;
    @BindView(R.id.tv_all_lmOtherNickVideo )
    TextView tvAllLmOtherNickVideo;
    @BindView(R.id.tv_all_lmOtherNickVoice)
    TextView tvAllLmOtherNickVoice;
    @BindView(R.id.ct_all_lmTimeAudience)
    Chronometer ctAllLmTimeAudience;
    @BindView(R.id.ct_all_lm_voiceTime)
    Chronometer ctAllLmVoiceTime;
    @BindView(R.id.rl_all_lmAudienceVoice)
    RelativeLayout rlAllLmAudienceVoice;
    @BindView(R.id.rl_all_lmAudience)
    RelativeLayout rlAllLmAudience;
    @BindView(R.id.rl_all_yuYin)
    RelativeLayout rlAllYuYin;
    @BindView(R.id.rl_all_otherShiPin)
    RelativeLayout rlAllOtherShiPin;
    @BindView(R.id.tv_all_huoDou)
    TextView tvAllHuoDou;



    @SuppressLint("SetTextI18n")
    private void onRecvRoomCustomMsg() {
        IMMessageMgr mgr = new IMMessageMgr(APP.getContext());
        mgr.sethot(extInfo -> {
            if (!TextUtils.isEmpty(extInfo)) {
                try {
                    JSONObject object = new JSONObject(extInfo);
                    String type = object.optString("type", "");
                    if ("cutoffLive".equals(type) && isduanliu) {
                        isduanliu = false;
                        leaveLiveRoom();
                        if (liveRoomOperationInterface != null) {
                            liveRoomOperationInterface.clickFragmentCloseRoomView();
                        }
                    } else if ("robotUser".equals(type)) {//机器人进入房间
                        JSONObject robotUser = object.getJSONObject("robotUser");
                        PersonObj pp = new PersonObj();
                        pp.upgradeLevel = "0";
                        pp.type = "0";
                        pp.nickName = robotUser.optString("nick_name", "");
                        pp.content = APP.getContext().getString(R.string.str_la_enter_live_room);
                        pp.nobleLevel = 1;
                        pp.img = robotUser.optString("avatar", "");
                        pp.userId = robotUser.optString("user_id", "");
                        pp.isVip = robotUser.optString("isVip", "");
                        msgList.add(pp);
                        msgAdapter.notifyDataSetChanged();
                        getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);
                    } else if ("hotRoom".equals(type)) {
                        JSONArray hotRoom = object.getJSONArray("hotRoom");
                        List<GunDong.HotRoomBean> tg = new ArrayList<>();
                        for (int i = 0; i < hotRoom.length(); i++) {
                            JSONObject jsonObject = hotRoom.getJSONObject(i);
                            GunDong.HotRoomBean b = new GunDong.HotRoomBean();
                            b.setNickName(jsonObject.optString("nickName", ""));
                            b.setRoomRank(jsonObject.optString("roomRank", ""));
                            b.setType(0);
                            tg.add(b);
                        }
                        gunList.addAll(tg);
                        if (isshijie) {
                            isshijie = false;
                            getHandler().sendEmptyMessage(110);
                        }
                    } else if ("broadCast".equals(type)) {
                        JSONObject broadCast = object.getJSONObject("broadCast");
                        GunDong.HotRoomBean b = new GunDong.HotRoomBean();
                        b.setRoomID(broadCast.optString("roomId", ""));
                        b.setConDesc(broadCast.optString("conDesc", ""));
                        b.setLiveRecId(broadCast.optString("liveRecId", ""));
                        b.setLiveUserId(broadCast.optString("liveUserId", ""));
                        b.setLiveUserPhoto(broadCast.optString("liveUserPhoto", ""));
                        b.setLiveNickName(broadCast.optString("liveNickName", ""));
                        b.setType(1);
                        if (intentRoomInfo != null && intentRoomInfo.getLiveId() != null && intentRoomInfo.getLiveId().equals(b.getLiveRecId())) {
                            if (gunList.size() > 0) {
                                gunList.add(1, b);
                            } else {
                                gunList.add(b);
                            }
                            if (isshijie) {
                                isshijie = false;
                                getHandler().sendEmptyMessage(110);
                            }
                        } else {
                            Message message = new Message();
                            message.obj = b;
                            message.what = 111;
                            getHandler().sendMessage(message);
                        }
                    } else if ("message".equals(type)){
                        JSONObject m = object.getJSONObject("message");
                        GunDong.HotRoomBean b = new GunDong.HotRoomBean();
                        String ms = m.optString("conDesc", "");
                        if (TextUtils.isEmpty(ms)){
                            return;
                        }
                        b.setConDesc(ms);
                        b.setType(1);
                        try {
                            if (gunList.size() > 0) {
                                gunList.add(1, b);
                            } else {
                                gunList.add(b);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (isshijie) {
                            isshijie = false;
                            getHandler().sendEmptyMessage(110);
                        }
                    }else if ("barrage".equals(type)){//弹幕
                        String s = object.optString("mess", "");
                        if (!TextUtils.isEmpty(s) && xcdDanMuView != null){
                            xcdDanMuView.initDanmuItemViews(type,AccountUtils.getUserNickName(),AccountUtils.getSex(),s,true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        if (liveRoom == null) return;
        liveRoom.setListener(new IMLVBLiveRoomListener() {
            @Override
            public void onDebugLog(String line) {
            }

            @Override
            public void onRoomDestroy(String roomID) {
                leaveLiveRoom();
                if (liveRoomOperationInterface != null) {
                    liveRoomOperationInterface.clickFragmentCloseRoomView();
                }
                Intent intent = new Intent(getActivity(), LiveEndClientActivity.class);
                intent.putExtra("data", intentRoomInfo);
                intent.putExtra("isAttention", "" + isAttention);
                startActivity(intent);
            }

            @Override
            public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
                if (errorCode == -1) {
                    Toast.makeText(getActivity(), APP.getContext().getString(R.string.str_nlf_address_error), Toast.LENGTH_LONG).show();
                    if (liveRoomOperationInterface != null && currentPos != -1) {
                        liveRoomOperationInterface.pullLiveFail(currentPos, intentRoomInfo.getLiveId());
                    }
                } else if (errorCode == -7) {
                    exitRoom();
                    UIUtils.toastLongMessage(APP.getContext().getString(R.string.str_la_other_login));
                    PushManager.getInstance().unBindAlias(APP.getContext().getApplicationContext(), AccountUtils.getUerId(), true);
                    AccountUtils.putToken("");
                    AccountUtils.putUserId("");
                    AccountUtils.setVipType("");
                    AccountUtils.putUserNo("");
                    AccountUtils.putDisplayApplyStoreOnece(false);
                    Intent intent = new Intent(mActivity, LoginMineAccountActivity.class);
                    intent.putExtra("from", "push");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("exit", "exit");
                    startActivity(intent);
                    if (liveRoomOperationInterface != null) {
                        liveRoomOperationInterface.pullLiveFail(currentPos, intentRoomInfo.getLiveId());
                    }
                }

            }

            @Override
            public void onWarning(int warningCode, String warningInfo, Bundle extraInfo) {
            }

            @Override
            public void onAnchorEnter(AnchorInfo anchorInfo) {
            }

            @Override
            public void onAnchorExit(AnchorInfo anchorInfo) {
                if (liveRoom != null) {
                    liveRoom.stopRemoteView(anchorInfo);
                }
                if (rlAllLmAudience != null) {
                    rlAllLmAudience.setVisibility(View.GONE);
                }
                if (rlAllLmAudienceVoice!=null){
                    rlAllLmAudienceVoice.setVisibility(View.GONE);
                }
                if (ctAllLmTimeAudience != null) {
                    ctAllLmTimeAudience.stop();
                }
                if (ctAllLmVoiceTime!=null){
                    ctAllLmVoiceTime.stop();
                }
                if (liveRoomOperationInterface != null) {
                    liveRoomOperationInterface.lianMaiState(false);
                }
            }

            @Override
            public void onAudienceEnter(AudienceInfo audienceInfo) {
            }

            @Override
            public void onAudienceExit(AudienceInfo audienceInfo) {
            }

            @Override
            public void onRequestRoomPK(AnchorInfo anchorInfo) {
            }

            @Override
            public void onQuitRoomPK(AnchorInfo anchorInfo) {
            }

            @Override
            public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {
                try {
                    if (audienceLianMaiAffirmDialog == null) {
                        audienceLianMaiAffirmDialog = new AudienceLianMaiAffirmDialog(getActivity(), index -> {
                                if (index == 0) {
                                    isLianMaiZhong = false;
                                    if (liveRoom != null) {
                                        liveRoom.responseJoinAnchor(anchorInfo.userID, false, APP.getContext().getString(R.string.str_nla_refuse_lm));
                                    }
                                } else if (index == 1) {
                                    isLianMaiZhong = true;
                                    getHandler().sendEmptyMessage(90);
                                    liveRoom.responseJoinAnchor(anchorInfo.userID, true, APP.getContext().getString(R.string.str_nla_agree_lm));
                                    if ("1".equals(linkTypeStr)){
                                        if (rlAllLmAudience != null) {
                                            rlAllLmAudience.setVisibility(View.INVISIBLE);
                                        }
                                        if (rlAllLmAudienceVoice!=null){
                                            rlAllLmAudienceVoice.setVisibility(View.VISIBLE);
                                        }
                                    }else{
                                        if (rlAllLmAudience != null) {
                                            rlAllLmAudience.setVisibility(View.VISIBLE);
                                        }
                                        if (rlAllLmAudienceVoice!=null){
                                            rlAllLmAudienceVoice.setVisibility(View.GONE);
                                        }
                                    }
                                    if (tvvAllLmAudience != null) {
                                        liveRoom.startLocalPreview(true, tvvAllLmAudience);
                                    }
                                    liveRoom.joinAnchor(new JoinAnchorCallback() {
                                        @Override
                                        public void onError(int errorCode, String errorInfo) {
                                            getHandler().sendEmptyMessage(91);
                                        }

                                        @Override
                                        public void onSuccess() {
                                            getHandler().sendEmptyMessage(91);
                                            if ("2".equals(linkTypeStr)) {
                                                if (tvAllLmNickVideo!=null){
                                                    tvAllLmNickVideo.setText(anchorInfo.userName);
                                                }
                                                if (ctAllLmTimeAudience != null) {
                                                    ctAllLmTimeAudience.setBase(SystemClock.elapsedRealtime());
                                                    ctAllLmTimeAudience.start();
                                                    if (liveRoomOperationInterface != null) {
                                                        liveRoomOperationInterface.lianMaiState(true);
                                                    }
                                                }
                                            } else {
                                                if (tvAllLmNick!=null){
                                                    tvAllLmNick.setText(anchorInfo.userName);
                                                }
                                                if (ctAllLmVoiceTime!=null){
                                                    ctAllLmVoiceTime.setBase(SystemClock.elapsedRealtime());
                                                    ctAllLmVoiceTime.start();
                                                    if (liveRoomOperationInterface != null) {
                                                        liveRoomOperationInterface.lianMaiState(true);
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                        });
                    }
                    if (rlAllLmAudience != null && rlAllLmAudienceVoice!=null && rlAllLmAudience.getVisibility()!=View.VISIBLE && rlAllLmAudienceVoice.getVisibility()!=View.VISIBLE) {
                        linkTypeStr = anchorInfo.linkType_;
                        String str = "";
                        int type = 2;
                        if ("1".equals(linkTypeStr)){
                            str = APP.getContext().getString(R.string.str_nla_zb_fq_lm_voice);
                            type = 1;
                        }else{
                            str = APP.getContext().getString(R.string.str_nla_zb_fq_lm_video);
                            type = 2;
                        }
                        lmResponse = 10;
                        audienceLianMaiAffirmDialog.showDialog(type, str);
                        getHandler().sendEmptyMessage(60);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onKickoutJoinAnchor() {
                if (rlAllLmAudience != null) {
                    rlAllLmAudience.setVisibility(View.GONE);
                }
                if (rlAllLmAudienceVoice!=null){
                    rlAllLmAudienceVoice.setVisibility(View.GONE);
                }
                if (ctAllLmTimeAudience != null) {
                    ctAllLmTimeAudience.stop();
                }
                if (ctAllLmVoiceTime!=null){
                    ctAllLmVoiceTime.stop();
                }
                if (liveRoomOperationInterface != null) {
                    liveRoomOperationInterface.lianMaiState(false);
                }
                quitJoinAnchor();
            }

            @Override
            public void onRecvRoomTextMsg(final String roomID, final String userId, final String userName, final String headPic, final String msg) {
                try {
                    JSONObject object = new JSONObject(msg);
                    if (!TextUtils.isEmpty(object.optString("RoomNo", ""))) {
                        if (!object.optString("RoomNo", "").equals(intentRoomInfo.getRoomNo())) {
                            return;
                        }
                    }
                    String type = object.optString("type", "");
                    if ("1".equals(type)) {
                        if (audienceList != null && audienceList.size() < 10) {
                            int sleep = new Random().nextInt(5) + 1;
                            countDownTimerLogical(sleep);
                        }
                    } else {
                        PersonObj personObj = new PersonObj();
                        personObj.nickName = object.optString("nick_name", "");
                        personObj.userId = object.optString("user_id", "");
                        personObj.content = object.optString("conentStr", "");
                        personObj.type = type;
                        personObj.upgradeLevel = object.optString("upgradeLevel", "");
                        String messageType = object.optString("messageType", "2");
                        personObj.senderSex = object.optInt("sex", 1);
                        personObj.audienceLevel = object.optInt("audienceLevel", 0);
                        personObj.upgradeLevel = "" + object.optInt("upgradeLevel", 0);
                        personObj.isAttention = object.optBoolean("isAttention", false);
                        personObj.isAnchor = object.optBoolean("isAnchor", false);
                        personObj.giftSenderGrade = Integer.parseInt(object.optString("giftSenderGrade","0"));
                        personObj.isRoomAdmin = object.optBoolean("isRoomAdmin",false);
                        switch (personObj.type) {
                            case "0":
                            case "2":
                            case "3":
                            case "4":
                            case "6":
                            case "9":
                            case "10":
                            case "11":
                            case "12":
                            case "13":
                            case "14":
                            case "15":
                            case "16":
                            case "17":
                            case "18":
                            case "19":
                                personObj.msgType = "0";
                                break;
                            default:
                                personObj.msgType = "1";
                        }
                        if ("1".equals(messageType)) {//弹幕消息
                            String sex = object.optString("sex", "1");
                            xcdDanMuView.initDanmuItemViews(type, personObj.nickName, sex, personObj.content);
                        }else if (!"1".equals(personObj.type) && !"15".equals(type)&&!"16".equals(type)) {
                            if ("0".equals(personObj.type)) {
                                enterList.add(personObj);
                                if (!isStartUserEnter) {
                                    startUserEnter();
                                }
                            } else {
                                if ("18".equals(personObj.type) || "19".equals(personObj.type)){
                                    if (!AccountUtils.getUerId().equals(personObj.userId)){
                                        return;
                                    }
                                    if ("18".equals(personObj.type)){
                                        isRoomAdmin = true;
                                    }else if ("19".equals(personObj.type)){
                                        isRoomAdmin = false;
                                    }
                                }
                                msgList.add(personObj);
                                msgAdapter.notifyDataSetChanged();
                                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);
                            }
                        }
                        if ("0".equals(type)) {
                            if (audienceList != null && audienceList.size() < 10) {
                                int sleep = new Random().nextInt(5) + 1;
                                countDownTimerLogical(sleep);
                            }
                            if (Integer.parseInt(personObj.upgradeLevel) > 7 && !cleanScreen) {
                                guiZuList.add(personObj);
                                if (isGuiZu) {
                                    isGuiZu = false;
                                    getHandler().sendEmptyMessage(200);
                                }
                            }
                        } else if ("2".equals(type) && personObj.userId.equals(AccountUtils.getUerId())) {
                            isSpeak = false;
                        } else if ("3".equals(type) && personObj.userId.equals(AccountUtils.getUerId())) {
                            isSpeak = true;
                        } else if ("6".equals(type)) {
                            if (personObj.userId.equals(AccountUtils.getUerId())) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), kickoutActivity.class);
                                intent.putExtra("ti", "ti");
                                startActivity(intent);
                                leaveLiveRoom();
                                if (liveRoomOperationInterface != null) {
                                    liveRoomOperationInterface.clickFragmentCloseRoomView();
                                }
                            } else if (audienceList != null && audienceList.size() < 10) {
                                int sleep = new Random().nextInt(5) + 1;
                                countDownTimerLogical(sleep);
                            }
                        } else if ("10".equals(type)) {
                            if (personObj.userId.equals(AccountUtils.getUerId())) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), kickoutActivity.class);
                                intent.putExtra("ti", "la");
                                startActivity(intent);
                                leaveLiveRoom();
                                if (liveRoomOperationInterface != null) {
                                    liveRoomOperationInterface.clickFragmentCloseRoomView();
                                }
                            } else if (audienceList != null && audienceList.size() < 10) {
                                int sleep = new Random().nextInt(5) + 1;
                                countDownTimerLogical(sleep);
                            }
                        } else if ("11".equals(type)) {
                            numzhang++;
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (tvAllLikeNum != null) {
                                        tvAllLikeNum.setText(numzhang + "");
                                    }
                                }
                            });

                        }else if ("13".equals(type)) {
                            if (rlAllOtherShiPin != null) {
                                rlAllOtherShiPin.setVisibility(View.GONE);
                            }
                            if (rlAllYuYin!=null){
                                rlAllYuYin.setVisibility(View.GONE);
                            }
                            if (mLivePlayer!=null){
                                mLivePlayer.stopPlay(true);
                            }
                            isLianMaiZhong = false;
                        }else if ("14".equals(type)) {
                            if (!object.optString("mai", "").equals(AccountUtils.getUerId())) {
                                if ("2".equals(object.optString("livetype", ""))){
                                    if (rlAllOtherShiPin != null) {
                                        rlAllOtherShiPin.setVisibility(View.VISIBLE);
                                    }
                                    if (tvAllLmOtherNickVideo!=null){
                                        tvAllLmOtherNickVideo.setText(personObj.nickName);
                                    }
                                    if (rlAllYuYin!=null){
                                        rlAllYuYin.setVisibility(View.GONE);
                                    }
                                    if (mLivePlayer==null){
                                        mLivePlayer = new TXLivePlayer(getActivity());
                                    }else{
                                        mLivePlayer.stopPlay(true);
                                    }
                                    //设置拉流视频view
                                    mLivePlayer.setPlayerView(tvvAllOtherShiPin);

                                    mLivePlayer.setRenderMode(0);
                                    String playUrl = object.getString("flv");
                                    mLivePlayer.startPlay(playUrl, 5);
                                }else{
                                    if (rlAllOtherShiPin != null) {
                                        rlAllOtherShiPin.setVisibility(View.GONE);
                                    }
                                    if (rlAllYuYin!=null){
                                        rlAllYuYin.setVisibility(View.VISIBLE);
                                    }
                                    if (tvAllLmOtherNickVoice!=null){
                                        tvAllLmOtherNickVoice.setText(personObj.nickName);
                                    }
                                    if (mLivePlayer==null){
                                        mLivePlayer = new TXLivePlayer(getActivity());
                                    }else{
                                        mLivePlayer.stopPlay(true);
                                    }
                                    //设置拉流视频view
                                    mLivePlayer.setPlayerView(tvvAllOtherShiPin);

                                    mLivePlayer.setRenderMode(0);
                                    String playUrl = object.getString("flv");
                                    mLivePlayer.startPlay(playUrl, 5);
                                }
                            }
                        }else if ("15".equals(type)){
                            isPKing = true;
                            pkOtherLiveAvatar = object.optString("avatar", "");
                            PersonObj p = new PersonObj();
                            p.userId = pkOtherLiveUserId;
                            p.img = pkOtherLiveAvatar;
                            p.nickName = pkOtherLiveUserName;
                            Message message = new Message();
                            message.obj = p;
                            message.what = 500;
                            getHandler().sendMessage(message);
                        }else if ("16".equals(type)){
                            getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isPKing = false;
                                    getHandler().sendEmptyMessage(513);
                                }
                            },500);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRecvRoomCustomMsg(String roomID, final String userId, final String userName, final String headPic, String cmd, String msg) {
                try {
                    JSONObject object = new JSONObject(msg);
                    if (!TextUtils.isEmpty(object.getString("RoomNo"))) {
                        if (!object.getString("RoomNo").equals(intentRoomInfo.getRoomNo())) {
                            return;
                        }
                    }
                    PushGift pushGift = new PushGift();
                    pushGift.setDefaultCount(object.optInt("defaultCount", 0));
                    pushGift.setGiftIcon(object.optString("giftIcon", ""));
                    pushGift.setGiftID(object.optString("giftID", ""));
                    pushGift.setGiftName(object.optString("giftName", ""));
                    pushGift.setSendCount(object.optInt("sendCount", 0));
                    pushGift.setUserIcon(object.optString("userIcon", ""));
                    pushGift.setUserID(object.optString("userID", ""));
                    pushGift.setUserName(object.optString("userName", ""));
                    pushGift.setCartoonUrlSvga(object.optString("cartoonUrlSvga", ""));

                    PersonObj personObj = new PersonObj();
                    personObj.img = object.optString("userIcon", "");
                    personObj.nickName = object.optString("userName", "");
                    personObj.content = APP.getContext().getString(R.string.str_la_sg_zb_one) + object.optString("giftName", "");
                    personObj.type = "8";
                    personObj.msgType = "0";
                    personObj.userId = object.optString("userID", "");
                    personObj.upgradeLevel = object.optString("upgradeLevel", "0");
                    msgList.add(personObj);
                    msgAdapter.notifyDataSetChanged();
                    getHandler().postDelayed(()-> getHandler().sendEmptyMessage(70),100);

                    price = price + Double.parseDouble(object.getString("basicPrice"));
                    if (tvAllHuoDou!=null){
                        tvAllHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + new DecimalFormat("##0.00").format(new Double(price)));
                    }

                    int sleep = new Random().nextInt(29) + 1;
                    countDownTimerLogical(sleep);

                        mGiftList.add(pushGift);

                    if (isClose) {
                        isClose = false;
                        showGiftViews(pushGift);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }
}
