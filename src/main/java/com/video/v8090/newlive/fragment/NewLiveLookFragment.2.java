package com.video.v8090.newlive.fragment;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.MD5Util;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.live.activity.shoping.FireShopingDialog;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.mine.model.GoodsList;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.model.imodel.FollowView;
import com.video.v8090.newlive.dialog.pk.PKDashangDialog;
import com.video.v8090.newlive.inner.LiveRoomOperationInterface;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.server.LivingLookServer;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.LiveLianMaiAffirmDialog;
import com.video.v8090.shoping.activity.ShopDetailActivity;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.GiftDialog;
import com.video.v8090.view.LiveBangDialog;
import com.video.v8090.view.LivePersonDialog;
import com.video.v8090.view.LivePersonInfoDialog;
import com.video.v8090.view.ShareLiveingDialog;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lib.homhomlib.view2.DivergeView;
import org.json.JSONException;
import org.json.JSONObject;

public class NewLiveLookFragment extends BaseFragment implements FollowView , CommentDailog.SendBackListener, LivePersonDialog.CallBack, GiftDialog.SendCallBack {

    @BindView(R.id.iv_all_like)
    ImageView ivAllLike;

    @BindView(R.id.dv_all_like)
    DivergeView favor;

    @BindView(R.id.ct_all_lm_voiceTime)
    Chronometer ctAllLmVoiceTime;

    @BindView(R.id.ct_all_lmTimeAudience)
    Chronometer ctAllLmTimeAudience;

    @BindView(R.id.rl_all_lmAudience)
    RelativeLayout rlAllLmAudience;

    @BindView(R.id.rl_all_lmAudienceVoice)
    RelativeLayout rlAllLmAudienceVoice;

    @BindView(R.id.et_all_ffInputPsd)
    EditText etAllFfInputPsd;

    private boolean isSpeak = false;
    private int mIndex = 0;
    private boolean islike = true;

    private List<Livelist.ObjBeans.ObjBean> audienceList = new ArrayList<>();
    private Date starttime;
    private boolean msgScore = false;
    private int isAttention;//是否关注主播  0 没关注  1 关注
    private boolean isAttendZhubo = false;

    private String pkOtherLiveUserId;
    private String pkOtherLiveUserName;
    private String pkOtherLiveLiveRecId;
    private String pkOtherLiveRoomNo;

    private LiveRoom.ObjBean intentRoomInfo;
    private MLVBLiveRoom liveRoom;
    private LivePersonInfoDialog mPersonInfoDialog;
    private LiveRoomOperationInterface liveRoomOperationInterface = null;

    private boolean isRoomAdmin = false;
    private String paw;
    private int payType = 0;
    private GiftDialog giftDialog;
    private String shopId;
    private List<GoodsList.ObjBean> list = new ArrayList<>();
    private boolean isPKing = false;
    private String leftDetailPkId;
    private String rightPKDetailPkId;
    private PKDashangDialog pkDashangDialog;
    private LiveLianMaiAffirmDialog liveLianMaiAffirmDialog;
    private boolean pkGuanZhuOtherLive = false;
    private CommentDailog mDialog1;

    @OnClick({R.id.iv_all_gzBack, R.id.iv_all_msg, R.id.iv_all_share, R.id.tv_all_more, R.id.iv_all_gift,
            R.id.tv_all_newMsg, R.id.iv_all_liveShop, R.id.iv_all_liveGoods, R.id.iv_all_goodsLink, R.id.ll_all_huoDou,
            R.id.tv_all_ffCancel, R.id.ll_all_zbInfo, R.id.tv_all_attention, R.id.iv_all_like, R.id.civ_all_giftFirst,
            R.id.tv_all_pkZhuBoNick, R.id.tv_all_pkZhuBoAttention, R.id.pk_all_leftGift, R.id.pk_all_rightGift,
            R.id.iv_all_lmAudienceClose, R.id.iv_all_lmAudienceVoiceClose, R.id.tv_all_ffOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_all_gzBack:
                sendMsg("1", APP.getContext().getString(R.string.str_nla_exit_room), false, isAttention);
                leaveLiveRoom();
                if (liveRoomOperationInterface != null) {
                    liveRoomOperationInterface.clickFragmentCloseRoomView();
                }
                break;
            case R.id.iv_all_lmAudienceClose:
            case R.id.iv_all_lmAudienceVoiceClose:
                if (liveLianMaiAffirmDialog == null) {
                    liveLianMaiAffirmDialog = new LiveLianMaiAffirmDialog(getActivity(), choice -> {
                        if (choice == 1) {//ok
                            if (rlAllLmAudience != null) {
                                rlAllLmAudience.setVisibility(View.GONE);
                            }
                            if (rlAllLmAudienceVoice != null) {
                                rlAllLmAudienceVoice.setVisibility(View.GONE);
                            }

                            if (ctAllLmVoiceTime != null) {
                                ctAllLmVoiceTime.stop();
                            }
                            if (ctAllLmTimeAudience != null) {
                                ctAllLmTimeAudience.stop();
                            }
                            if (liveRoomOperationInterface != null) {
                                liveRoomOperationInterface.lianMaiState(false);
                            }
                            quitJoinAnchor();
                        }
                    });
                }
                liveLianMaiAffirmDialog.showDialog(APP.getContext().getString(R.string.str_la_close_lm));
                break;
            case R.id.iv_all_msg:
                if (isSpeak) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_nla_you_bei_jy));
                    return;
                }
                showInputMsgDialog();
                break;
            case R.id.iv_all_share:
                ShareLiveingDialog shareLiveingDialog = new ShareLiveingDialog(getActivity(), intentRoomInfo);
                shareLiveingDialog.setHandler(getHandler());
                shareLiveingDialog.showDialog();
                break;
            case R.id.tv_all_more:
                LivePersonDialog livePersonDialog = new LivePersonDialog(getActivity(), Constant.LIVE_PULL, intentRoomInfo.getLiveId(),
                        intentRoomInfo.getRoomNo());
                livePersonDialog.showDialog(isRoomAdmin);
                livePersonDialog.setCallBack(this);
                pkGuanZhuOtherLive = false;
                break;
            case R.id.iv_all_like:
                try {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (ivAllLike != null) {
                                ivAllLike.setImageResource(R.mipmap.icon_live_love_yes);
                            }
                        }
                    });
                    for (int i = 0; i < 7; i++) {
                        if (mIndex == 7) {
                            mIndex = 0;
                        }
                        if (favor != null) {
                            favor.startDiverges(mIndex);
                        }
                        mIndex++;
                    }

                    if (islike) {
                        islike = false;
                        starttime = new Date();
                        uplike();
                    } else {
                        if (starttime != null) {
                            int tt = calLastedTime(starttime);
                            if (tt > 120) {
                                starttime = new Date();
                                uplike();
                            } else {
                                int toast = 120 - tt;
                                ToastUtils.showShort(toast + APP.getContext().getString(R.string.str_nla_sx_again));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_all_gift:
                if (giftDialog == null) {
                    giftDialog = new GiftDialog(getActivity(), AccountUtils.getVipType(), 2, intentRoomInfo.getUserId());
                    giftDialog.setSendCallBack(this::sendGift);
                }
                giftDialog.showDialog();
                break;
            case R.id.tv_all_newMsg:
                msgScore = false;
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHandler().sendEmptyMessage(70);
                    }
                }, 100);
                break;
            case R.id.iv_all_liveShop:
                if (!TextUtils.isEmpty(shopId)) {
                    Intent intentShop = new Intent(getActivity(), ShopDetailActivity.class);
                    intentShop.putExtra("type", 1);
                    intentShop.putExtra("sellerid", shopId);
                    startActivity(intentShop);
                }
                break;
            case R.id.iv_all_liveGoods:
                FireShopingDialog fireShopingDialog = new FireShopingDialog(getActivity(), list, 1);
                fireShopingDialog.showDialog();
                break;
            case R.id.ll_all_huoDou:
                if (intentRoomInfo == null) {
                    return;
                }
                LiveBangDialog liveBangDialog = new LiveBangDialog(getActivity(), Constant.LIVE_PULL, intentRoomInfo.getUserId(),
                        intentRoomInfo.getRoomNo(), intentRoomInfo.getLiveId());
                liveBangDialog.setsendCallBack(this::sendGift);
                liveBangDialog.showDialog();
                break;
            case R.id.iv_all_goodsLink:
                getZhuBoTuiJianGoods();
                break;
            case R.id.tv_all_ffCancel:
                if (liveRoomOperationInterface != null) {
                    liveRoomOperationInterface.clickFragmentCloseRoomView();
                }
                break;
            case R.id.tv_all_ffOK:
                String psd = "";
                if (etAllFfInputPsd != null) {
                    psd = etAllFfInputPsd.getText().toString().trim();
                }

                if (payType == 2 || payType == 3) {
                    if (TextUtils.isEmpty(psd)) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_nlf_input_room_psd));
                        return;
                    } else {
                        if (!paw.equals(MD5Util.getMD5(psd))) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_nlf_psd_error));
                            return;
                        }
                    }
                }
                getIsLiveRoomPwsState(psd);
                break;
            case R.id.ll_all_zbInfo:
                isAttendZhubo = true;
                showPersonInfoDialog(intentRoomInfo.getUserId(), intentRoomInfo.getNickName(), false);
                break;
            case R.id.tv_all_attention:
                isAttendZhubo = true;
                if (isAttention == 0) {
                    followAttention();//关注
                } else {
                    cancelAttention();//取消关注
                }
                break;
            case R.id.civ_all_giftFirst:
                mPersonInfoDialog = new LivePersonInfoDialog(getActivity(), Constant.LIVE_PULL, audienceList.get(0).getId(),
                        intentRoomInfo.getRoomNo(), intentRoomInfo.getLiveId(), audienceList.get(0).getNickname(), false, isRoomAdmin);
                mPersonInfoDialog.setHandler(getHandler(), intentRoomInfo.getUserId());
                mPersonInfoDialog.setCallBack(this::callta);
                mPersonInfoDialog.setClick(this);
                mPersonInfoDialog.setShowLianMai(false);
                mPersonInfoDialog.setCallLianMai(null);
                mPersonInfoDialog.showDialog();
                pkGuanZhuOtherLive = false;
                break;
            case R.id.tv_all_pkZhuBoNick:
                if (mPersonInfoDialog != null && mPersonInfoDialog.isShowing()) {
                    return;
                }
                mPersonInfoDialog = new LivePersonInfoDialog(getActivity(), Constant.LIVE_PULL, pkOtherLiveUserId,
                        pkOtherLiveRoomNo, pkOtherLiveLiveRecId, pkOtherLiveUserName, false, false);
                mPersonInfoDialog.setCallBack(this::callta);
                mPersonInfoDialog.setClick(this);
                mPersonInfoDialog.setShowLianMai(false);
                mPersonInfoDialog.setCallLianMai(null);
                mPersonInfoDialog.showDialog();
                pkGuanZhuOtherLive = true;
                break;
            case R.id.tv_all_pkZhuBoAttention:
                LivingLookServer.getInstance().attentionZhuBoHttp(pkOtherLiveUserId, new RequestResultInterface<StatusBean>() {
                    @Override
                    public void httpRequestSuccess(StatusBean data) {
                        if (data != null && "200".equals(data.getStatus())) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_already_gz));
                            getHandler().sendEmptyMessage(516);
                        } else {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_fail));
                            getHandler().sendEmptyMessage(516);
                        }
                    }

                    @Override
                    public void httpRequestFail(String data) {
                    }
                });
                break;
            case R.id.pk_all_leftGift:
                Log.e("zhangsan", "result:點擊了左侧-側禮物");
                if (!isPKing) {
                    return;
                }
                if (!TextUtils.isEmpty(leftDetailPkId) && !TextUtils.isEmpty(rightPKDetailPkId)) {
                    if (pkDashangDialog == null) {
                        pkDashangDialog = new PKDashangDialog(getActivity());
                    }
                    pkDashangDialog.showDialog(leftDetailPkId, rightPKDetailPkId);
                } else {
                    LivingServer.getInstance().getPKDetailIdPKId(intentRoomInfo.getUserId(), new RequestResultInterface<String>() {
                        @Override
                        public void httpRequestSuccess(String json) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                if ("200".equals(jsonObject.optString("status"))) {
                                    JSONObject obj = jsonObject.optJSONObject("obj");
                                    if (obj != null) {
                                        leftDetailPkId = obj.optString("ownPKId", "");
                                        rightPKDetailPkId = obj.optString("rivalPKId", "");
                                    }
                                }
                                if (pkDashangDialog == null) {
                                    pkDashangDialog = new PKDashangDialog(getActivity());
                                }
                                pkDashangDialog.showDialog(leftDetailPkId, rightPKDetailPkId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void httpRequestFail(String data) {
                        }
                    });
                }
                break;
            case R.id.pk_all_rightGift:
                Log.e("zhangsan", "result:點擊了右側禮物");
                if (!isPKing) {
                    return;
                }
                if (!TextUtils.isEmpty(leftDetailPkId) && !TextUtils.isEmpty(rightPKDetailPkId)) {
                    if (pkDashangDialog == null) {
                        pkDashangDialog = new PKDashangDialog(getActivity());
                    }
                    pkDashangDialog.showDialog(rightPKDetailPkId, leftDetailPkId);
                } else {
                    LivingServer.getInstance().getPKDetailIdPKId(intentRoomInfo.getUserId(), new RequestResultInterface<String>() {
                        @Override
                        public void httpRequestSuccess(String json) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                if ("200".equals(jsonObject.optString("status"))) {
                                    JSONObject obj = jsonObject.optJSONObject("obj");
                                    if (obj != null) {
                                        leftDetailPkId = obj.optString("ownPKId", "");
                                        rightPKDetailPkId = obj.optString("rivalPKId", "");
                                    }
                                }
                                if (pkDashangDialog == null) {
                                    pkDashangDialog = new PKDashangDialog(getActivity());
                                }
                                pkDashangDialog.showDialog(rightPKDetailPkId, leftDetailPkId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void httpRequestFail(String data) {
                        }
                    });
                }
                break;
        }
    }

    /**
     * 显示聊天输入框
     */
    private void showInputMsgDialog() {
        try {
            if (mDialog1 == null) {
                mDialog1 = new CommentDailog(APP.getContext(), this);
            }
            if (mDialog1.isAdded()) {
                getChildFragmentManager().beginTransaction().remove(mDialog1).commit();
            }
            if (mDialog1 != null) {
                mDialog1.show(getChildFragmentManager(), "dialog1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化直播间
     */
    private void initAudience() {
        try {
            liveRoom = MLVBLiveRoom.sharedInstance(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
