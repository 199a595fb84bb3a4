package com.video.v8090.newlive.activity;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.faceunity.beautycontrolview.BeautyControlView;
import com.faceunity.beautycontrolview.EffectControlView;
import com.faceunity.beautycontrolview.FURenderer;
import com.opensource.svgaplayer.SVGAImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.activity.shoping.FireShopingDialog;
import com.video.v8090.live.impl.LiveOpitionPresentImpl;
import com.video.v8090.live.mode.GunDong;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.live.mode.PushGift;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.v8090.live.present.LiveOpitionView;
import com.video.v8090.mine.model.GoodsList;
import com.video.v8090.newlive.adapter.LiveMsgNewAdapter;
import com.video.v8090.newlive.adapter.LivingUserAdapter;
import com.video.v8090.newlive.dialog.LiveGiftRecordDialog;
import com.video.v8090.newlive.dialog.pk.PKBattleDialog;
import com.video.v8090.newlive.dialog.pk.PKDashangDialog;
import com.video.v8090.newlive.dialog.pk.PKExitConfirmDialog;
import com.video.v8090.newlive.dialog.pk.PKExitWaitingDialog;
import com.video.v8090.newlive.dialog.pk.PKInviteConfirmDialog;
import com.video.v8090.newlive.dialog.pk.PKQuanMinDuiZhanDialog;
import com.video.v8090.newlive.dialog.pk.PKWaitingDialog;
import com.video.v8090.newlive.inner.PkOperationInterface;
import com.video.v8090.newlive.module.NoticeLiveObj;
import com.video.v8090.newlive.module.PersonObj;
import com.video.v8090.newlive.module.TypeStateObj;
import com.video.v8090.newlive.weight.AwesomeProgressBar;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.LiveLianMaiAffirmDialog;
import com.video.v8090.newlive.weight.LiveOperationChooseDialog;
import com.video.v8090.newlive.weight.PKLeftGiftView;
import com.video.v8090.newlive.weight.PKRightGiftView;
import com.video.v8090.newlive.weight.PopWindowAllRoomView;
import com.video.v8090.newlive.weight.PopWindowPayRoomView;
import com.video.v8090.newlive.weight.PopWindowPsdRoomView;
import com.video.v8090.newlive.weight.PopWindowStateTypeView;
import com.video.v8090.newlive.weight.XCDanmuView;
import com.video.v8090.view.LiveCloseDialog;
import com.video.v8090.view.LivePersonDialog;
import com.video.v8090.view.LivePersonInfoDialog;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

/**
 * Anchor-side PK live room screen. It implements the close, person-list, operation-choice,
 * comment-send, presenter-view and PK-operation callbacks, so those dialogs and the presenter
 * report their results back to this activity.
 */
public class PKLivingActivity extends BaseActivity implements LiveCloseDialog.CallBack,LiveOperationChooseDialog.OperationInterface,CommentDailog.SendBackListener,
        LivePersonDialog.CallBack , LiveOpitionView, PkOperationInterface {

    /**
     * These request codes are passed when starting activities for a result. The three values must
     * stay distinct from each other and from any other request code this activity uses, so each
     * returned result reaches the right handler.
     */
    private static final int CAMERA_REQUEST_CODE = 5000;
    private static final int CROP_PIC_REQUEST_CODE = 5003;
    private static final int PHOTO_REQUEST_CODE = 5001;

    /**
     * ButterKnife's generated binder writes fields marked with BindView, so they must stay
     * non-private and non-final. They are null until the binding call has run.
     */
    @BindView(R.id.plv_anl_beauty)
    BeautyControlView plvAnlBeauty;

    @BindView(R.id.tv_anl_lmNickVideo)
    TextView tvAnlLmNickVideo;

    @BindView(R.id.ct_anl_lm_voiceTime)
    Chronometer ctAnlLmVoiceTime;

    @BindView(R.id.rl_anl_lmAudienceVoice)
    RelativeLayout rlAnlLmAudienceVoice;

    @BindView(R.id.rl_anl_lmZb)
    RelativeLayout rlAnlLmZb;

    @BindView(R.id.tvv_anl_lmZhuBo)
    TXCloudVideoView tvvAnlLmZhuBo;

    @BindView(R.id.ct_anl_lmTime)
    Chronometer ctAnlLmTime;

    @BindView(R.id.iv_anl_lmClose)
    ImageView ivAnlImClose;

    @BindView(R.id.tv_anl_lm_nick)
    TextView tvAnlLmNick;

    @BindView(R.id.rl_anl_pkWinOrLoss)
    RelativeLayout rlAnlPkWinOrLoss;

    @BindView(R.id.rl_anl_pk_all)
    RelativeLayout rlAnlPkAll;

    @BindView(R.id.iv_anl_pk_pjState)
    ImageView ivAnlpjStateState;

    @BindView(R.id.pk_anl_rightGift)
    PKRightGiftView pkAnlRightGift;

    @BindView(R.id.pk_anl_leftGift)
    PKLeftGiftView pkAnlLeftGift;

    @BindView(R.id.pk_anl_progressView)
    AwesomeProgressBar pkAnlProgressView;

    @BindView(R.id.rl_anl_pkTimeAll)
    RelativeLayout rlAnlPkTimeAll;

    @BindView(R.id.ll_anl_pkWinState)
    LinearLayout llAnlPkWinState;

    @BindView(R.id.iv_anl_pk_otherWinState)
    ImageView ivAnlPkotherWinState;

    @BindView(R.id.iv_anl_pk_mySelfWinState)
    ImageView ivAnlPkMySelfWinState;

    @BindView(R.id.rl_anl_pk_djs)
    RelativeLayout rlAnlPkDjs;

    @BindView(R.id.tv_anl_pk_cf)
    TextView tvAnlPkCf;

    @BindView(R.id.iv_anl_pkZbTime)
    ImageView ivAnlPkZbTime;

    @BindView(R.id.ll_anl_roomAll)
    LinearLayout llAnlRoomAll;

    @BindView(R.id.iv_anl_surface)
    ImageView ivAnlSurface;

    @BindView(R.id.tv_anl_location)
    TextView tvAnlLocation;

    @BindView(R.id.tv_anl_roomNo)
    TextView tvAnlRoomNo;

    @BindView(R.id.iv_anl_wb)
    ImageView ivAnlWb;

    @BindView(R.id.iv_anl_wx)
    ImageView ivAnlWx;

    @BindView(R.id.iv_anl_friendCircle)
    ImageView ivAnlFriendCircle;

    @BindView(R.id.iv_anl_zbBack)
    ImageView ivAnlZbBack;

    @BindView(R.id.ll_anl_type)
    LinearLayout llAnlType;

    @BindView(R.id.ll_anl_cameraAndBack)
    LinearLayout llAnlCameraAndBack;

    @BindView(R.id.iv_anl_camera)
    ImageView ivAnlCamera;

    @BindView(R.id.iv_anl_type)
    ImageView ivAnlType;

    @BindView(R.id.ll_anl_psdRoom)
    LinearLayout llAnlPsdRoom;

    @BindView(R.id.ll_anl_beauty)
    LinearLayout llAnlBeauty;
    @BindView(R.id.ll_anl_payRoom)
    LinearLayout llAnlPayRoom;

    @BindView(R.id.iv_anl_goodsLink)
    ImageView ivAnlGoodsLink;
    @BindView(R.id.ll_anl_normalRoom)
    LinearLayout llAnlNormalRoom;

    @BindView(R.id.iv_anl_pkWaiting)
    ImageView ivAnlPkWaiting;
    /**
     * The timer is kept as a field so a running countdown can be cancelled later. A CountDownTimer
     * keeps delivering ticks until cancel() is called or it finishes.
     */
    private CountDownTimer mCountDownTimer;


    @BindView(R.id.iv_anl_pay)
    ImageView ivAnlPay;


    @BindView(R.id.iv_anl_normal)
    ImageView ivAnlNormal;

    @BindView(R.id.iv_anl_psd)
    ImageView ivAnlPsd;


    @BindView(R.id.iv_anl_finish)
    ImageView ivAnlFinish;

    /**
     * The local preview, the lmZhuBo view and the PK opponent view are three separate
     * TXCloudVideoView render targets. Each stream needs its own view.
     */
    @BindView(R.id.tvv_anl_preview)
    TXCloudVideoView tvvAnlPreview;

    @BindView(R.id.tvv_anl_pk_otherFace)
    TXCloudVideoView tvvAnlPyOtherFace;

    @BindView(R.id.ct_anl_timer)
    Chronometer ctAnlTimer;

    @BindView(R.id.xcv_anl_danMuView)
    XCDanmuView xcdDanMuView;


    @BindView(R.id.iv_anl_pk)
    ImageView ivAnlPk;

    @BindView(R.id.svg_anl_startPkAnim)
    SVGAImageView svgAnlStartPkAnim;

    @BindView(R.id.rl_anl_giftAll)
    RelativeLayout rlAnlGiftAll;

    @BindView(R.id.rl_anl_giftOne)
    RelativeLayout rlAnlGiftOne;

    @BindView(R.id.civ_anl_giftFirst)
    CircleImageView civAnlGiftFirst;

    @BindView(R.id.tv_anl_giverName)
    TextView tvAnlGiverName;

    @BindView(R.id.tv_anl_giftNum)
    TextView tvAnlGiftNum;

    @BindView(R.id.ll_anl_giftThree)
    LinearLayout llAnlGiftThree;

    @BindView(R.id.civ_anl_giverHead)
    CircleImageView civAnlGiverHead;

    @BindView(R.id.iv_anl_giftPic)
    ImageView ivAnlGiftPic;

    @BindView(R.id.tv_anl_giftDesc)
    TextView tvaAnlGiftDesc;

    @BindView(R.id.iv_anl_finishTwo)
    ImageView ivAnlFinishTwo;

    @BindView(R.id.tv_anl_zhName)
    TextView tvAnlZhName;

    @BindView(R.id.rl_anl_top)
    RelativeLayout rlAnlTop;

    @BindView(R.id.lv_anl_listView)
    ListView lvAnlListView;
    @BindView(R.id.tv_anl_enter_room)
    TextView tvAnlEnterRoom;

    @BindView(R.id.tv_anl_newMsg)
    TextView tvAnlNewMsg;

    @BindView(R.id.rl_anl_recycleAll)
    RelativeLayout rlAnlRecycleAll;

    @BindView(R.id.ll_anl_recyclerView)
    RecyclerView llAnlRecyclerView;

    @BindView(R.id.tv_anl_sysMsgDynamic)
    TextView tvAnlSysMsgDynamic;

    @BindView(R.id.et_ani_desc)
    EditText etAniDesc;

    @BindView(R.id.tv_anl_more)
    TextView tvAnlMore;

    @BindView(R.id.ll_anl_bigBg)
    LinearLayout mLlAnlBigBg;

    @BindView(R.id.ecv_anl_control)
    EffectControlView ecvAnlControl;

    @BindView(R.id.rl_anl_headAndDesc)
    RelativeLayout rlAnlHeadAndDesc;

    @BindView(R.id.rl_anl_zhiBoAll)
    RelativeLayout rlAnlZhiBoAll;

    @BindView(R.id.tv_anl_daoJiShi)
    TextView tvAnlDaoJiShi;


    @BindView(R.id.iv_anl_pk_vs)
    ImageView ivAnlPkVs;

    @BindView(R.id.civ_anl_head)
    CircleImageView civAnlHead;

    @BindView(R.id.tv_anl_pk_countDown)
    TextView tvAnlPkCountDown;

    @BindView(R.id.tv_ani_liveType)
    TextView tvAniLiveType;

    @BindView(R.id.ll_anl_gunDongAll)
    LinearLayout llAnlGunDongAll;

    @BindView(R.id.ll_anl_gdAnim)
    LinearLayout llAnlGdAnim;

    @BindView(R.id.ll_anl_daoJu)
    LinearLayout llAnlDaoJu;

    @BindView(R.id.tv_anl_likeNum)
    TextView tvAnlLikeNum;

    @BindView(R.id.tv_anl_guiZuPersonNick)
    TextView tvAnlGuiZuPersonNick;

    @BindView(R.id.tv_anl_guiZuLevel)
    TextView tvAnlGuiZuLevel;

    @BindView(R.id.tv_anl_huoDou)
    TextView tvAnlHuoDou;

    @BindView(R.id.donghua)
    SVGAImageView donghua;

    /**
     * This is bound as a plain View despite its tv prefix, so only View methods can be called on
     * it here.
     */
    @BindView(R.id.tv_anl_psd)
    View tvAnlPsd;

    /**
     * huoDouNum and likeNum both start at 0 for each new activity instance.
     */
    private int huoDouNum = 0;
    /**
     * The room type is held as a string, with "0" as its starting value rather than a number.
     */
    private String roomType = "0";
    private int likeNum=0;
    private boolean isCreateRoomSuccess=false;
    /**
     * None of these five strings has an initializer, so each one is null until it is assigned, not
     * empty.
     */
    private String serverLiveId,tiid,tiname,tiphoto,firstWarningContent;
    /**
     * Both lists are created at construction, so they are empty rather than null before any entry
     * arrives. They are also package-private, unlike most of this class's state.
     */
    ArrayList<PersonObj> msgList = new ArrayList<>();
    ArrayList<PersonObj> enterList = new ArrayList<>();
    private LiveMsgNewAdapter msgAdapter;
    private LivingUserAdapter listAdapter;
    private CommentDailog mDialog1;
    private double price=0;
    private FURenderer mFURenderer;
    private RxPermissions mPermissions;
    private MLVBLiveRoom liveRoom;
    private String liveRoomId;
    /**
     * The gift, audience, guiZu and gunDong lists are all created eagerly, so iterating them
     * before any data arrives sees an empty list rather than a null.
     */
    private List<PushGift> mGiftList = new ArrayList<>();
    private List<Livelist.ObjBeans.ObjBean> audienceList = new ArrayList<>();
    private String fauserId="";
    private String upgradeLevel;
    /**
     * flowerCount starts at 1, not 0.
     */
    private int flowerCount=1;
    private boolean isfinish =true;
    private List<PersonObj> guiZuList = new ArrayList<>();
    private boolean isGuiZu = true;
    private boolean isForceOffline = false;
    private List<GunDong.HotRoomBean> gunList = new ArrayList<>();
    private boolean isshijie = true;
    private boolean isliu = true;
    private int index = 6;
    private boolean msgScore = false;
    //pk 属性
    private boolean isStartLianMai = false;
    private LiveCloseDialog closeDialog;
    private LivePersonDialog liveListDialog;
    private LiveOperationChooseDialog operationDialog;
    private LivePersonInfoDialog dialog;
    private PKDashangDialog pkDashangDialog;
    private LiveGiftRecordDialog liveGiftRecordDialog;
    private FireShopingDialog fireShopingDialog1;
    private int chooseType = 0;
    private AnchorInfo waitChorIno;
    private LiveLianMaiAffirmDialog liveLianMaiAffirmDialog;
    private String leftDetailPkId;//左端pkDetailId
    private AnchorInfo rivalAnchorInfo;
    /**
     * Neither name has an initializer, so both start as null.
     */
    private String lianMainNick,rightPKDetailPkId;
    private LiveOpitionPresentImpl liveOpitionPresent;
    private PKWaitingDialog pkWaitingDialog;
    private PKBattleDialog pkBattleDialog;
    private PKQuanMinDuiZhanDialog pkQuanMinDuiZhanDialog;
    private PKInviteConfirmDialog pkInviteConfirmDialog;
    private PKExitConfirmDialog pkExitConfirmDialog;
    private PKExitWaitingDialog pkExitWaitingDialog;

    private boolean lianMaiExceptionExit = false;  //连麦时异常退出
    private boolean isHome = false;

    private String roomDescribe;
    private int creamDirection=0;

    private PopWindowAllRoomView popAllRoomView;
    private PopWindowPayRoomView popPayRoomView;
    private PopWindowPsdRoomView popPsdRoomView;
    private PopWindowStateTypeView popWindowStateTypeView;

    //polling module
    private List<NoticeLiveObj> patrolContentList;
    private boolean isTwoMinComplete = false;
    private long lianMaiCountTime;
    private long pkCountTimer;
    /**
     * The pk, chenFa and exit countdowns each have their own CountDownTimer field, so one can be
     * cancelled without touching the others. The paired long fields are separate from the timers
     * themselves.
     */
    private CountDownTimer mPkCountDownTimer;
    private long chenFaCountTimer;
    private CountDownTimer mPkChengFaTimer;
    private long lastRequestLongTime=0;
    private ArrayList<TypeStateObj> stateList = new ArrayList<>();
    private boolean setBeautyState = false;
    private boolean isTiaoJianEnter = false;
    private int enterMember = 0;

    private int softInputHeight;//软键盘高度
    private int x;
    private int y;
    private String roomPicUrl;
    private boolean isStartUserEnter = false;
    /**
     * This starts as null rather than "", so for this field a null check and an emptiness check do
     * not mean the same thing.
     */
    private String inputPsdStr = null;
    //计算左右两方火势 pk
    private int pkGiftNum = 0;
    private int pkRightFireNum = 0;
    private boolean isPKing = false;
    private boolean isFirstLayout = true;
    private boolean isZhixing = false;
    private boolean isStart = true;
    private boolean pkAnimStart = true;
    private int pkStartNum = 4;
    private List<GoodsList.ObjBean> list = new ArrayList<>();
    //连麦 数据
    private int lianMaiType = 2;

    /**
     * Only lianMaiUserNick gets the empty-string initializer. audienceUserId in the same
     * declaration starts as null, so code that reads it before assignment must allow for null.
     */
    private String audienceUserId,lianMaiUserNick="";
    private boolean isSendOtherGift = false;
    private String lastGiftName = "";

    private boolean isContinueExitClick = true;

    /**
     * Both head bitmaps start null, so any drawing code must handle the case where they have not
     * been loaded yet.
     */
    private Bitmap myselfHeadBitmap = null;
    private Bitmap otherHeadBitmap =null;
    private boolean isWaiting = false;
    //pk模块
    private CountDownTimer pkExitCountDownTimer;//退出pk计时器
    private long currentSystemTime=0;
}
