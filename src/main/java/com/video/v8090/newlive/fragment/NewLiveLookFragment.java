package com.video.v8090.newlive.fragment;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.live.activity.shoping.FireShopingDialog;
import com.video.v8090.live.mode.GunDong;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.live.mode.PushGift;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.mine.model.GoodsList;
import com.video.v8090.mine.model.imodel.FollowView;
import com.video.v8090.mine.model.impl.FollowPresentLive;
import com.video.v8090.newlive.adapter.LiveMsgNewAdapter;
import com.video.v8090.newlive.adapter.LivingUserAdapter;
import com.video.v8090.newlive.dialog.pk.PKDashangDialog;
import com.video.v8090.newlive.inner.LiveRoomOperationInterface;
import com.video.v8090.newlive.module.PersonObj;
import com.video.v8090.newlive.weight.AudienceLianMaiAffirmDialog;
import com.video.v8090.newlive.weight.AwesomeProgressBar;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.LiveLianMaiAffirmDialog;
import com.video.v8090.newlive.weight.PKLeftGiftView;
import com.video.v8090.newlive.weight.PKRightGiftView;
import com.video.v8090.newlive.weight.XCDanmuView;
import com.video.v8090.newlive.weight.slide.ClearScreenHelper;
import com.video.v8090.newlive.weight.slide.RelativeRootView;
import com.video.v8090.view.GiftDialog;
import com.video.v8090.view.LivePersonDialog;
import com.video.v8090.view.LivePersonInfoDialog;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import lib.homhomlib.view2.DivergeView;

/**
 * Audience-side live room screen. Views are bound through ButterKnife, and the class also serves
 * as the follow view, the comment send listener, the person dialog callback and the gift send
 * callback.
 */
public class NewLiveLookFragment extends BaseFragment implements FollowView, CommentDailog.SendBackListener,
        LivePersonDialog.CallBack, GiftDialog.SendCallBack {

    @BindView(R.id.tvv_all_preview)
    TXCloudVideoView tvvAllPreview;
    @BindView(R.id.xcv_all_danMuView)
    XCDanmuView xcdDanMuView;

    @BindView(R.id.iv_all_like)
    ImageView ivAllLike;
    @BindView(R.id.iv_all_gift)
    ImageView ivAllGift;
    @BindView(R.id.iv_all_share)
    ImageView ivAllShare;
    @BindView(R.id.iv_all_msg)
    ImageView ivAllMsg;
    @BindView(R.id.ll_all_operation)
    LinearLayout llAllOperation;
    @BindView(R.id.rl_all_recycleAll)
    RelativeLayout rlAllRecycleAll;

    @BindView(R.id.tv_all_more)
    TextView tvAllMore;
    @BindView(R.id.tv_all_newMsg)
    TextView tvAllNewMsg;
    @BindView(R.id.tv_all_enter_room)
    TextView tvAllEnterRoom;
    @BindView(R.id.rl_all_giftAll)
    RelativeLayout rlAllGiftAll;
    @BindView(R.id.iv_all_giftPic)
    ImageView ivAllGiftPic;
    @BindView(R.id.tv_all_giftNum)
    TextView tvAllGiftNum;
    @BindView(R.id.tv_all_giftDesc)
    TextView tvAllGiftDesc;
    @BindView(R.id.civ_all_giftFirst)
    CircleImageView civAllGiftFirst;

    @BindView(R.id.lv_all_listView)
    ListView lvAllListView;
    @BindView(R.id.tvv_all_lmAudience)
    TXCloudVideoView tvvAllLmAudience;
    @BindView(R.id.rl_all_lmAudience)
    RelativeLayout rlAllLmAudience;
    @BindView(R.id.tv_all_lmNickVideo)
    TextView tvAllLmNickVideo;
    @BindView(R.id.rl_all_lmAudienceVoice)
    RelativeLayout rlAllLmAudienceVoice;
    @BindView(R.id.iv_all_lm_voice)
    ImageView ivAllLmVoice;
    @BindView(R.id.tv_all_lmOtherNickVoice)
    TextView tvAllLmOtherNickVoice;
    @BindView(R.id.tv_all_lm_nick)
    TextView tvAllLmNick;
    @BindView(R.id.iv_all_lmAudienceVoiceClose)
    ImageView ivAllLmAudienceVoiceClose;
    @BindView(R.id.iv_all_lmAudienceClose)
    ImageView ivAllLmAudienceClose;
    @BindView(R.id.rl_all_yuYin)
    RelativeLayout rlAllYuYin;
    @BindView(R.id.tv_all_lmOtherNickVideo)
    TextView tvAllLmOtherNickVideo;
    @BindView(R.id.ct_all_lm_voiceTime)
    Chronometer ctAllLmVoiceTime;
    @BindView(R.id.ct_all_lmTimeAudience)
    Chronometer ctAllLmTimeAudience;
    @BindView(R.id.tv_all_zbNick)
    TextView tvAllZbNick;
    @BindView(R.id.dv_all_like)
    DivergeView favor;
    @BindView(R.id.tv_all_likeNum)
    TextView tvAllLikeNum;
    @BindView(R.id.tv_all_huoDou)
    TextView tvAllHuoDou;
    @BindView(R.id.tv_all_roomNo)
    TextView tvAllRoomNo;
    @BindView(R.id.tv_all_attention)
    TextView tvAllAttention;
    @BindView(R.id.ll_all_zhuBoInfo)
    LinearLayout ll_all_zhuBoInfo;
    @BindView(R.id.ll_all_gdAnim)
    LinearLayout llAllGdAnim;
    @BindView(R.id.ll_all_gunDongAll)
    LinearLayout llAllGunDongAll;
    @BindView(R.id.rl_all_zhiBoAll)
    RelativeRootView rlAllZhiBoAll;
    @BindView(R.id.ll_all_heat)
    LinearLayout llAllHeat;
    @BindView(R.id.ll_all_recyclerView)
    RecyclerView llAllRecyclerView;

    @BindView(R.id.rl_all_otherShiPin)
    RelativeLayout rlAllOtherShiPin;
    @BindView(R.id.tvv_all_otherShiPin)
    TXCloudVideoView tvvAllOtherShiPin;
    @BindView(R.id.tv_all_sysMsgDynamic)
    TextView tvAllSysMsgDynamic;
    @BindView(R.id.tv_all_sysMsgDynamic_qwzbj)
    TextView tvAllSysMsgDynamicQwzbj;
    @BindView(R.id.iv_all_liveGoods)
    ImageView ivAllLiveGoods;
    @BindView(R.id.iv_all_liveShop)
    ImageView ivAllLiveShop;
    @BindView(R.id.iv_all_goodsLink)
    ImageView ivAllGoodsLink;
    @BindView(R.id.rl_all_giftOne)
    RelativeLayout rlAllGiftOne;
    @BindView(R.id.ll_all_huoDou)
    LinearLayout llAllHuoDou;
    @BindView(R.id.donghua)
    SVGAImageView donghua;
    @BindView(R.id.civ_all_head)
    CircleImageView civAllHead;
    @BindView(R.id.civ_all_giverHead)
    CircleImageView civAllGiverHead;
    @BindView(R.id.tv_all_giverName)
    TextView tvAllGiverName;

    @BindView(R.id.tvv_all_pk_otherFace)
    TXCloudVideoView tvvAllPkOtherFace;
    @BindView(R.id.ll_all_pkGuanZhuOther)
    LinearLayout llAllPkGuanZhuOther;
    @BindView(R.id.rl_all_pkTimeAll)
    RelativeLayout rlAllPkTimeAll;

    /**
     * Starts false, so the screen opens outside the PK state.
     */
    private boolean isPKing = false;

    @BindView(R.id.iv_all_pk_pjState)
    ImageView ivAllPkPjState;
    @BindView(R.id.iv_all_pk_mySelfWinState)
    ImageView ivAllPkMySelfWinState;
    @BindView(R.id.iv_all_pk_otherWinState)
    ImageView ivAllPkOtherWinState;
    @BindView(R.id.rl_all_pkWinOrLoss)
    RelativeLayout rlAllPkWinOrLoss;
    @BindView(R.id.pk_all_leftGift)
    PKLeftGiftView pkAllLeftGift;
    @BindView(R.id.pk_all_rightGift)
    PKRightGiftView pkAllRightGift;
    @BindView(R.id.rl_all_pkGift)
    RelativeLayout rlAllPkGift;
    @BindView(R.id.ll_all_pkWinState)
    LinearLayout llAllPkWinState;
    @BindView(R.id.tv_all_pk_countDown)
    TextView tvAllPkCountDown;
    @BindView(R.id.rl_all_pk_djs)
    RelativeLayout rlAllPkDjs;
    @BindView(R.id.rl_all_pk_all)
    RelativeLayout rlAllPkAll;
    @BindView(R.id.pk_all_progressView)
    AwesomeProgressBar pkAllProgressView;
    @BindView(R.id.tv_all_pk_cf)
    TextView tvAllPkCF;
    @BindView(R.id.iv_all_pkZbTime)
    ImageView ivAllPkZbTime;
    @BindView(R.id.rl_all_ffPayInfo)
    RelativeLayout rlAllFfPayInfo;  //付费
    @BindView(R.id.iv_all_ffZhuBoHead)
    ImageView ivAllFfZhuBoHead;
    @BindView(R.id.tv_all_ffZhuBoNick)
    TextView tvAllFfZhuBoNick;
    @BindView(R.id.et_all_ffInputPsd)
    EditText etAllFfInputPsd;
    @BindView(R.id.tv_all_ffPayHuoDou)
    TextView tvAllFfPayHuoDou;
    @BindView(R.id.iv_all_pk_waiting)
    ImageView ivAllPkWaiting;
    @BindView(R.id.iv_all_pk_vs)
    ImageView ivAllPkVs;

    @BindView(R.id.iv_all_gzBack)
    ImageView ivAllGzBack;
    @BindView(R.id.iv_all_tiChuOrLaHei)
    ImageView ivAllTiChuOrLaHei;
    @BindView(R.id.tv_all_pkZhuBoNick)
    TextView tvAllPkZhuBoNick;
    @BindView(R.id.tv_all_pkZhuBoAttention)
    TextView tvAllPkZhuBoAttention;

    @BindView(R.id.tv_all_guiZuPersonNick)
    TextView tvAllGuiZuPersonNick;
    @BindView(R.id.tv_all_guiZuLevel)
    TextView tvAllGuiZuLevel;

    @BindView(R.id.svg_all_startPkAnim)
    SVGAImageView svgAllStartPkAnim;    //pk开启动画

    private AudienceLianMaiAffirmDialog audienceLianMaiAffirmDialog;
    private String audienceNick;
    private String cartoonUrlSvga;
    private String evenPushUrl;
    private String evenType;
    private FireShopingDialog fireShopingDialog1;
    private FollowPresentLive followPresent;
    private String gifprice;
    private GiftDialog giftDialog;
    private String giftID;
    private String giftIcon;
    private String giftName;
    private LiveRoom.ObjBean intentRoomInfo;
    private int isAttention;
    private String leftDetailPkId;
    private ArrayList<Bitmap> likemList;
    private String linkTypeStr;
    private LivingUserAdapter listAdapter;
    private LiveLianMaiAffirmDialog liveLianMaiAffirmDialog;
    private MLVBLiveRoom liveRoom;
    private ClearScreenHelper mClearScreenHelper;
    private CountDownTimer mCountDownTimer;
    private CommentDailog mDialog1;
    private TXLivePlayer mLivePlayer;
    private LivePersonInfoDialog mPersonInfoDialog;
    private CountDownTimer mPkChengFaTimer;
    private CountDownTimer mPkCountDownTimer;
    private LiveMsgNewAdapter msgAdapter;
    private String paw;
    private PKDashangDialog pkDashangDialog;
    private Random pkHttpRequestRandom;
    private String pkOtherFlvUrl;
    private String pkOtherLiveAvatar;
    private String pkOtherLiveLiveRecId;
    private String pkOtherLiveRoomNo;
    private String pkOtherLiveUserId;
    private String pkOtherLiveUserName;
    private String rightPKDetailPkId;
    private int sendCount;
    private String shopId;
    private int softInputHeight;
    private Date starttime;
    private String tiid;
    private String tiname;
    private String upgradeLevel;
    private int x;
    private int y;
    /**
     * Backs msgAdapter; created with the field, so it is never null when the adapter is built.
     */
    ArrayList<PersonObj> msgList = new ArrayList<>();
    ArrayList<PersonObj> enterList = new ArrayList<>();
    private List<PushGift> mGiftList = new ArrayList<>();
    private List<GunDong.HotRoomBean> gunList = new ArrayList<>();
    private boolean isClose = true;
    private int liveType = -1;
    private String isPass = "1";
    private int numzhang = 0;
    private double price = 0.0;
    private boolean isSpeak = false;
    private String fauserId = "";
    private int flowerCount = 1;
    private int mIndex = 0;
    private boolean islike = true;
    /**
     * Backs listAdapter; created with the field, so it is never null when the adapter is built.
     */
    private List<Livelist.ObjBeans.ObjBean> audienceList = new ArrayList<>();
    private boolean isGuiZu = true;
    private boolean isshijie = true;
    private List<PersonObj> guiZuList = new ArrayList<>();
    private int lmResponse = 10;
    private boolean isZhixing = false;
    private boolean isFirstLayout = true;
    private boolean isduanliu = true;
    private boolean msgScore = false;
    private boolean isAttendZhubo = false;
    private boolean isoneguan = false;
    private boolean isdanmu = false;
    private long lastRequestLongTime = 0L;
    private int currentPos = -1;
    /**
     * Null until setRoomFailInterface is called.
     */
    private LiveRoomOperationInterface liveRoomOperationInterface = null;
    private long initStartCurrentTime = 0L;
    private boolean isPullLive = false;
    private int enterMember = 0;
    private boolean cleanScreen = false;
    private boolean isStartUserEnter = false;
    private boolean isHome = false;
    private boolean isLianMaiZhong = false;
    private boolean isRoomAdmin = false;
    private boolean isPullSuccess = false;
    private boolean isNotPsdOrPrice = false;
    private boolean leaveOrLaHeiState = false;
    private int payType = 0;
    private boolean enterIm = false;
    private boolean isSendOtherGift = false;
    private String lastGiftName = "";
    private List<GoodsList.ObjBean> list = new ArrayList<>();
    private boolean pkAnimStart = true;
    private int pkStartNum = 4;
    private int pkGiftNum = 0;
    private int pkRightFireNum = 0;
    private Bitmap myselfHeadBitmap = null;
    private Bitmap otherHeadBitmap = null;
    private long pkRemainingTime = -1L;
    private long punishmentRemainingTime = -1L;
    private boolean pkGuanZhuOtherLive = false;
    private long zhiXingTime = 0L;

    /**
     * Without this call the field stays null, so any code that reports room failures through it
     * must check for null.
     */
    public void setRoomFailInterface(LiveRoomOperationInterface liveRoomOperationInterface) {
        this.liveRoomOperationInterface = liveRoomOperationInterface;
    }

    /**
     * Starts pulling the stream and loads room and user state in the order shown, then attaches
     * the click handling for donghua.
     */
    private void initLiveData() {
        pullLiveData();
        getLiveType();
        getUserStatus();
        getFireDouNum();
        getUserInfo();

        setdonghuaonclick();  //donghua点击监听
    }

    @Override
    protected void initView() {
        // Any exception here, such as a missing "infor" argument or arguments that are null, is
        // only printed; every step after the failing one is skipped, so adapters may stay unset
        // and initLiveData never runs.
        try {
            // Must be read first: the click listener and initLiveData both use intentRoomInfo, and
            // it stays null if the "infor" entry is absent.
            intentRoomInfo = (LiveRoom.ObjBean) getArguments().getSerializable("infor");

            initAudience();

            // The adapter holds msgList itself, so later changes to msgList show after a notify on
            // msgAdapter; msgList must not be replaced with a new list.
            msgAdapter = new LiveMsgNewAdapter(getActivity(), msgList);
            lvAllListView.setAdapter(msgAdapter);

            // Same rule as msgAdapter: audienceList is shared with listAdapter, so it has to be
            // changed in place.
            listAdapter = new LivingUserAdapter(audienceList, getActivity());
            LinearLayoutManager linearLayoutKey = new LinearLayoutManager(getActivity());
            // Audience avatars scroll sideways in one row.
            linearLayoutKey.setOrientation(LinearLayoutManager.HORIZONTAL);
            llAllRecyclerView.setLayoutManager(linearLayoutKey);
            llAllRecyclerView.setAdapter(listAdapter);

            // position indexes audienceList directly, so the list must not shrink between binding
            // and a click, or get() throws.
            listAdapter.setOnItemClickListener((view, position) -> {
                // Reset even when the early return below fires.
                isAttendZhubo = false;
                // Guards against stacking a second info dialog while one is already showing; a
                // dismissed dialog is replaced by a new one.
                if (mPersonInfoDialog != null && mPersonInfoDialog.isShowing()) {
                    return;
                }
                // Opened in pull mode for the tapped audience member, with the room number and
                // live id of the entered room and the viewer's admin flag.
                mPersonInfoDialog = new LivePersonInfoDialog(getActivity(), Constant.LIVE_PULL, audienceList.get(position).getId(),
                        intentRoomInfo.getRoomNo(), intentRoomInfo.getLiveId(), audienceList.get(position).getNickname(), false, isRoomAdmin);
                // Passes the host's user id from the room info, not the tapped member's id.
                mPersonInfoDialog.setHandler(getHandler(), intentRoomInfo.getUserId());
                mPersonInfoDialog.setCallBack(this::callta);
                mPersonInfoDialog.setClick(this);
                // Co-streaming is turned off for dialogs opened from the audience row, and its
                // callback is cleared to match.
                mPersonInfoDialog.setShowLianMai(false);
                mPersonInfoDialog.setCallLianMai(null);
                mPersonInfoDialog.showDialog();

                // Cleared only after the dialog is shown, so the dialog opened here never runs
                // with an earlier true value.
                pkGuanZhuOtherLive = false;
            });

            // Runs last, after both adapters are set, so nothing it starts can find msgAdapter or
            // listAdapter null.
            initLiveData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
