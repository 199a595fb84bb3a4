package com.video.v8090.newlive.fragment;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.live.mode.LiveType;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.mine.model.imodel.FollowView;
import com.video.v8090.mine.model.impl.FollowPresentLive;
import com.video.v8090.newlive.adapter.LiveMsgNewAdapter;
import com.video.v8090.newlive.inner.LiveRoomOperationInterface;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.AudienceStatusObj;
import com.video.v8090.newlive.module.FireDouNumObj;
import com.video.v8090.newlive.module.NoticeLiveObj;
import com.video.v8090.newlive.module.PersonObj;
import com.video.v8090.newlive.module.PullLiveObj;
import com.video.v8090.newlive.server.LivingLookServer;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.GiftDialog;
import com.video.v8090.view.LivePersonDialog;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewLiveLookFragment extends BaseFragment implements FollowView, CommentDailog.SendBackListener, LivePersonDialog.CallBack, GiftDialog.SendCallBack {
    ArrayList<PersonObj> msgList = new ArrayList<>();

    
    private int liveType = -1; //-1特殊处理, 0不加密, 1密码, 2门票, 3计时
    private String isPass = "1"; //"1" 表示已通过验证
    private String paw;

    private String evenType;
    private String evenPushUrl;
    private String audienceNick;
    private int numzhang = 0;
    private FollowPresentLive followPresent;
    private double price = 0; //货豆数量

    private TXLivePlayer mLivePlayer;
    private boolean isSpeak = false;
    private String upgradeLevel;  //等级升级
    private LiveMsgNewAdapter msgAdapter;
    private CommentDailog mDialog1;
    private MLVBLiveRoom liveRoom;


    @BindView(R.id.tvv_all_otherShiPin)
    TXCloudVideoView tvvAllOtherShiPin;


    @BindView(R.id.iv_all_goodsLink)
    ImageView ivAllGoodsLink;

    @BindView(R.id.iv_all_liveShop)
    ImageView ivAllLiveShop;

    @BindView(R.id.civ_all_head)
    CircleImageView civAllHead;

    @BindView(R.id.rl_all_ffPayInfo)
    RelativeLayout rlAllFfPayInfo;

    @BindView(R.id.tv_all_huoDou)
    TextView tvAllHuoDou;

    @BindView(R.id.tv_all_likeNum)
    TextView tvAllLikeNum;

    @BindView(R.id.tv_all_roomNo)
    TextView tvAllRoomNo;

    @BindView(R.id.tv_all_zbNick)
    TextView tvAllZbNick;

    @BindView(R.id.tv_all_lmOtherNickVideo)
    TextView tvAllLmOtherNickVideo;
    @BindView(R.id.rl_all_otherShiPin)
    RelativeLayout rlAllOtherShiPin;

    @BindView(R.id.rl_all_yuYin)
    RelativeLayout rlAllYuYin;


    @BindView(R.id.tv_all_lmOtherNickVoice)
    TextView tvAllLmOtherNickVoice;

    private int currentPos = -1;


    private String shopId;

    private LiveRoomOperationInterface liveRoomOperationInterface = null; //通知外部回调的接口

    private boolean isHome = false;  //在其他应用，退到后台时
    private boolean isLianMaiZhong = false;
    private boolean isRoomAdmin = false; //当前用户是否管理员
    private boolean isPullSuccess = false; //拉流是否成功


    //只用和房价金额有关，或者需要密码
    private boolean isNotPsdOrPrice = false; //购买或者输入密码是否成功

    private LiveRoom.ObjBean intentRoomInfo;

    /**
     * 全局设置
     */
    private void initOtherData() {


        followPresent = new FollowPresentLive(this);
        getFollowState();  //是否关注


        addLike();

        setmaiPushurl();
        getBarrageConfig();
        if (mDialog1 == null) {
            mDialog1 = new CommentDailog(APP.getContext(), this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        //查看是否在连麦中
        if (isLianMaiZhong && isHome && liveRoom != null) {
            liveRoom.resumePusher();
        }
    }


    public void setmaiPushurl() {


        Log.e("devlog", "result---------evenPushUrl------------evenPushUrl--------:" + evenPushUrl);
        if (TextUtils.isEmpty(evenPushUrl) || TextUtils.isEmpty(evenType)) {
            requestPkDataHttp(false, true);
        } else {

            if ("2".equals(evenType)) { //视频连麦

                if (rlAllOtherShiPin != null) {
                    rlAllOtherShiPin.setVisibility(View.VISIBLE);
                }

                if (tvAllLmOtherNickVideo != null) {
                    tvAllLmOtherNickVideo.setText(audienceNick);
                }

                if (rlAllYuYin != null) {
                    rlAllYuYin.setVisibility(View.GONE);
                }

                if (mLivePlayer == null) {
                    mLivePlayer = new TXLivePlayer(getActivity());
                } else {
                    mLivePlayer.stopPlay(true);
                }
                mLivePlayer.setPlayerView(tvvAllOtherShiPin);
                mLivePlayer.setRenderMode(0);
                mLivePlayer.startPlay(evenPushUrl, 5);


            } else { //语音连麦

                if (rlAllOtherShiPin != null) {
                    rlAllOtherShiPin.setVisibility(View.GONE);
                }

                if (tvAllLmOtherNickVoice != null) {
                    tvAllLmOtherNickVoice.setText(audienceNick);
                }

                if (rlAllYuYin != null) {
                    rlAllYuYin.setVisibility(View.VISIBLE);
                }

                if (mLivePlayer == null) {
                    mLivePlayer = new TXLivePlayer(getActivity());
                } else {
                    mLivePlayer.stopPlay(true);
                }
                mLivePlayer.setPlayerView(tvvAllOtherShiPin);
                mLivePlayer.setRenderMode(0);
                mLivePlayer.startPlay(evenPushUrl, 5);
            }

        }


    }


    /**
     * 拉流获取房间数据
     */
    private void pullLiveData() {
        LivingLookServer.getInstance().getPullLiveHttp(AccountUtils.getUerId(), intentRoomInfo.getLiveId(), intentRoomInfo.getRoomNo(),
                new RequestResultInterface<PullLiveObj>() {
                    @Override
                    public void httpRequestSuccess(PullLiveObj obj) {

                        if (obj == null) {
                            exceptionCloseActivity(true, "");
                            return;
                        }
                        if ("200".equals(obj.getStatus())) {

                            if (obj.getObj() == null) {
                                exceptionCloseActivity(true, "");
                                return;
                            }
                            isPullSuccess = true;

                            //开始拉流，消息通知
                            PullLiveObj.PullObjBean pullObj = obj.getObj();
                            if (pullObj == null) {
                                return;
                            }
                            PersonObj personObj = new PersonObj();
                            personObj.type = "100";
                            personObj.nickName = "";
                            personObj.content = pullObj.getContent();
                            personObj.upgradeLevel = "0";
                            personObj.msgType = "0";
                            msgList.add(personObj); //第一条消息，提示信息
                            //巡逻提示信息
                            try {
                                List<NoticeLiveObj> patrolContentList = pullObj.getPatrolContentList();
                                if (patrolContentList != null && patrolContentList.size() > 0) {

                                    for (int i = 0; i < patrolContentList.size(); i++) {

                                        PersonObj noticePerson = new PersonObj();
                                        noticePerson.type = "100";
                                        noticePerson.nickName = "";
                                        noticePerson.content = patrolContentList.get(i).getContent();
                                        noticePerson.upgradeLevel = "0";
                                        noticePerson.msgType = "0";

                                        msgList.add(noticePerson);

                                    }


                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            msgAdapter.notifyDataSetChanged();


                            if (TextUtils.isEmpty(intentRoomInfo.getFlv())) {
                                intentRoomInfo.setFlv(pullObj.getAnchPushUrlFlv());
                            }

                            upgradeLevel = pullObj.getUpgradeLevel();

                            try {
                                numzhang = Integer.parseInt(pullObj.getLikeNum());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }


                            String liveId = pullObj.getLiveId();
                            if (!TextUtils.isEmpty(liveId) && !liveId.equals(intentRoomInfo.getLiveId())) {
                                intentRoomInfo.setLiveId(liveId);
                            }

                            try {
                                if (obj.getObj().isWhereisGoods()) { //去虚拟购物链接
                                    if (ivAllGoodsLink != null) {
                                        ivAllGoodsLink.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (ivAllGoodsLink != null) {
                                        ivAllGoodsLink.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (tvAllLikeNum != null) {
                                tvAllLikeNum.setText(numzhang + "");
                            }
                            if (tvAllZbNick != null) {
                                tvAllZbNick.setText(intentRoomInfo.getNickName() + "");
                            }

                            if (tvAllRoomNo != null) {
                                tvAllRoomNo.setText("ID：" + intentRoomInfo.getRoomNo());
                            }
                            if (civAllHead != null) {
                                GlideUtil.setImgUrl(getActivity(), intentRoomInfo.getPhoto(), R.mipmap.live_img, civAllHead);
                            }

                            if (pullObj.getSellerShow() == 1) {
                                if (ivAllLiveShop != null) {
                                    ivAllLiveShop.setVisibility(View.VISIBLE);
                                }
                                shopId = pullObj.getShopId();
                            } else {
                                if (ivAllLiveShop != null) {
                                    ivAllLiveShop.setVisibility(View.GONE);
                                }
                            }



                            /**
                             * 设置连麦相关数据
                             */
                            evenType = pullObj.getEvenType();
                            evenPushUrl = pullObj.getEvenPushUrl();
                            audienceNick = pullObj.getEvenManNickName();

                            if ("0".equals(pullObj.getIsManager())) {
                                isRoomAdmin = true;
                            } else {
                                isRoomAdmin = false;
                            }


                            //进入房间
                            enterRoom();


                        } else { //失败
                            if ("212".equals(obj.getStatus())) {
                                ToastUtils.showShort(APP.getContext().getString(R.string.str_nlf_zb_xia_bo)); //主播已下播
                            }


                            if (liveRoomOperationInterface != null) {
                                if (currentPos != -1) {
                                    liveRoomOperationInterface.pullLiveFail(currentPos, intentRoomInfo.getLiveId());
                                }

                            }
                        }
                    }

                    @Override
                    public void httpRequestFail(String msg) {
                        if (liveRoomOperationInterface != null) {
                            liveRoomOperationInterface.pullLiveFail(currentPos, intentRoomInfo.getLiveId());
                        }

                    }
                });
    }

    /***
     * 获取货豆数量
     */
    private void getFireDouNum() {

        LivingLookServer.getInstance().getFireDouHttp(AccountUtils.getUerId(), intentRoomInfo.getLiveId(), intentRoomInfo.getRoomNo(),
                new RequestResultInterface<FireDouNumObj>() {
                    @Override
                    public void httpRequestSuccess(FireDouNumObj obj) {
                        if (obj == null) {
                            return;
                        }
                        if ("200".equals(obj.getStatus()) && obj.getObj() != null) {
                            try {
                                price = Double.parseDouble(obj.getObj().getGiftNum());

                                if (tvAllHuoDou != null) {
                                    tvAllHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + new DecimalFormat("##0.00").format(new Double(price)));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void httpRequestFail(String msg) {

                    }
                });
    }


    private boolean leaveOrLaHeiState = false; //赋默认是否进入房间

    private void getUserStatus() {
        LivingLookServer.getInstance().getUserState(AccountUtils.getUerId(), intentRoomInfo.getLiveId(), intentRoomInfo.getRoomNo(),
                new RequestResultInterface<AudienceStatusObj>() {
                    @Override
                    public void httpRequestSuccess(AudienceStatusObj obj) {

                        if (obj == null) {
                            leaveOrLaHeiState = true;
                            enterRoom();
                            return;
                        }

                        if ("200".equals(obj.getStatus())) {
                            leaveOrLaHeiState = true;
                            enterRoom();
                        } else if ("209".equals(obj.getStatus())) {
                            //拉黑
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_nla_you_already_lh));
                            leaveOrLaHeiState = false;
                            if (liveRoomOperationInterface != null) {
                                liveRoomOperationInterface.laHeiOrTiChuRoom(0);
                            }
                        } else if ("210".equals(obj.getStatus())) {
                            //被踢出直播间
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_nla_you_already_tc));
                            leaveOrLaHeiState = false;

                            if (liveRoomOperationInterface != null) {
                                liveRoomOperationInterface.laHeiOrTiChuRoom(1);
                            }
                        } else if ("211".equals(obj.getStatus())) {
                            isSpeak = true;
                            //禁言
                            leaveOrLaHeiState = true;

                            //禁言不影响其他操作
                            enterRoom();
                        }
                    }

                    @Override
                    public void httpRequestFail(String msg) {
                        leaveOrLaHeiState = true;
                    }
                });
    }


    /**
     * 交给 Handler 处理（what = 251）
     *
     * @param obj
     */
    public void tiChuLaHeiLogical(Bitmap obj) {

        Message message = new Message();
        message.what = 251;
        message.obj = obj;
        getHandler().sendMessage(message);

    }

    /**
     * 房间相关数据
     */
    private void getLiveType() {

        LivingLookServer.getInstance().getLiveInfo(intentRoomInfo.getUserId(), new RequestResultInterface<String>() {
            @Override
            public void httpRequestSuccess(String json) {
                try {
                    LiveType type = new Gson().fromJson(json, LiveType.class);
                    if (type != null && "200".equals(type.getStatus()) && type.getObj() != null) {
                        liveType = type.getObj().getLiveType();

                        // 验证房间密码
                        isPass = type.getObj().getIsPass();

                        paw = type.getObj().getLivePassWord();

                        switch (liveType) {
                            case 0://不加密

                                isNotPsdOrPrice = true;

                                if (rlAllFfPayInfo != null) {
                                    rlAllFfPayInfo.setVisibility(View.GONE);
                                }
                                enterRoom();
                                break;
                            case 1: //密码
                            case 2: //门票
                            case 3: //计时

                                if (!"1".equals(isPass)) {

                                    isNotPsdOrPrice = false;

                                    if (rlAllFfPayInfo != null) {
                                        rlAllFfPayInfo.setVisibility(View.VISIBLE);
                                        //设置进入房间提示信息
                                        setEnterRoomPayInfo(liveType, type.getObj().getLiveMoney());
                                    }

                                } else { //免密或者免费

                                    isNotPsdOrPrice = true;

                                    if (rlAllFfPayInfo != null) {
                                        rlAllFfPayInfo.setVisibility(View.GONE);
                                    }
                                    enterRoom();
                                }

                                break;
                        }

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        

            @Override
            public void httpRequestFail(String s) {
                exceptionCloseActivity(true, s);
            }
        });
    }

}
