/*
 * Runs the viewer's side of one live room. It collects the stream, access and viewer-status
 * replies from the server, then logs in to room messaging, joins the group and plays the anchor's
 * stream into the preview view. Once inside, it sends chat, likes, gifts, bullet comments and
 * moderation actions as room messages, and turns incoming ones into list rows, banners and
 * animations. PK battles and link-mic sessions resize the preview and play a second stream through
 * one shared player. UI work goes through the fragment handler by integer message codes, which
 * timers and worker threads post back to. Queued gifts, entry banners, noble banners and ticker
 * notices each play one item at a time behind a boolean gate.
 */
package com.video.v8090.newlive.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import com.aliyun.common.utils.MD5Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.igexin.sdk.PushManager;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.uikit.common.utils.UIUtils;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.constant.GlobalAPPData;
import com.video.v8090.help.activity.PublisherExamineActivity;
import com.video.v8090.http.ApiService;
import com.video.v8090.live.activity.kickoutActivity;
import com.video.v8090.live.activity.shoping.FireShopingDialog;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.live.mode.BaseData;
import com.video.v8090.live.mode.GunDong;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.live.mode.LiveType;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.live.mode.PushGift;
import com.video.v8090.live.mode.Uplike;
import com.video.v8090.live.myliveroom.IMLVBLiveRoomListener;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.v8090.live.myliveroom.roomutil.commondef.AudienceInfo;
import com.video.v8090.live.myliveroom.roomutil.im.IMMessageMgr;
import com.video.v8090.mine.activity.LoginMineAccountActivity;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.GoodsList;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.model.bean.respond.UserInfo;
import com.video.v8090.mine.model.bean.respond.UserInfoResult;
import com.video.v8090.mine.model.imodel.FollowView;
import com.video.v8090.mine.model.impl.FollowPresentLive;
import com.video.v8090.newlive.activity.LiveEndClientActivity;
import com.video.v8090.newlive.adapter.LiveMsgNewAdapter;
import com.video.v8090.newlive.adapter.LivingUserAdapter;
import com.video.v8090.newlive.dialog.pk.PKDashangDialog;
import com.video.v8090.newlive.emnu.MsgType;
import com.video.v8090.newlive.inner.LiveRoomOperationInterface;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.AudienceStatusObj;
import com.video.v8090.newlive.module.CountUserObj;
import com.video.v8090.newlive.module.FireDouNumObj;
import com.video.v8090.newlive.module.LiveRoomStatusObj;
import com.video.v8090.newlive.module.NoticeLiveObj;
import com.video.v8090.newlive.module.PKTopThreeObj;
import com.video.v8090.newlive.module.PersonObj;
import com.video.v8090.newlive.module.PersonOperationObj;
import com.video.v8090.newlive.module.PullLiveObj;
import com.video.v8090.newlive.server.LivingLookServer;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.newlive.util.LKAppUtil;
import com.video.v8090.newlive.util.LKImageUtil;
import com.video.v8090.newlive.util.LKScreenUtil;
import com.video.v8090.newlive.weight.AudienceLianMaiAffirmDialog;
import com.video.v8090.newlive.weight.AwesomeProgressBar;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.LiveLianMaiAffirmDialog;
import com.video.v8090.newlive.weight.PKLeftGiftView;
import com.video.v8090.newlive.weight.PKRightGiftView;
import com.video.v8090.newlive.weight.XCDanmuView;
import com.video.v8090.newlive.weight.slide.ClearScreenHelper;
import com.video.v8090.newlive.weight.slide.IClearEvent;
import com.video.v8090.newlive.weight.slide.RelativeRootView;
import com.video.v8090.shoping.activity.ShopDetailActivity;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.DensityUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.LoginUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.StringUtils;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.video.bean.Gift;
import com.video.v8090.view.GiftDialog;
import com.video.v8090.view.LiveBangDialog;
import com.video.v8090.view.LivePersonDialog;
import com.video.v8090.view.LivePersonInfoDialog;
import com.video.v8090.view.ShareLiveingDialog;
import de.hdodenhof.circleimageview.CircleImageView;
import io.reactivex.Observable;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import lib.homhomlib.view2.DivergeView;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Audience-side live room screen. Views are bound through ButterKnife, and the class also serves
 * as the follow view, the comment send listener, the person dialog callback and the gift send
 * callback.
 *
 * Viewer side of a live room. Most UI work runs on the handler and is keyed by message codes, and
 * the PK codes 496–517 chain into one another.
 *
 * Viewer-side live room fragment: it reports leaving a room, runs the scrolling room notice queue,
 * the bullet-comment price, anchor goods, the head-count refresh timer and the PK start animation.
 *
 * 新的直播间布局
 */
public class NewLiveLookFragment extends BaseFragment implements FollowView, CommentDailog.SendBackListener,
        LivePersonDialog.CallBack, GiftDialog.SendCallBack {

    /****************     控件     ***************************************/
    @BindView(R.id.tvv_all_preview)
    TXCloudVideoView tvvAllPreview;
    /**
     * Bullet-comment layer. It draws the viewer's own barrage once the server accepts it (sendMsg
     * with isMy true), and incoming room messages whose messageType is "1".
     */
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
    TextView tvAllMore;//显示在线人数
    @BindView(R.id.tv_all_newMsg)
    TextView tvAllNewMsg;
    @BindView(R.id.tv_all_enter_room)
    TextView tvAllEnterRoom;
    @BindView(R.id.rl_all_giftAll)
    RelativeLayout rlAllGiftAll;//礼物的总效果
    @BindView(R.id.iv_all_giftPic)
    ImageView ivAllGiftPic;//礼物的图片
    @BindView(R.id.tv_all_giftNum)
    TextView tvAllGiftNum;//礼物的数量
    @BindView(R.id.tv_all_giftDesc)
    TextView tvAllGiftDesc;//礼物的描述
    @BindView(R.id.civ_all_giftFirst)
    CircleImageView civAllGiftFirst;//打赏最多的观众礼物

    /**
     * Chat rows backed by msgList through msgAdapter. Case 70 scrolls this list to the last row
     * unless msgScore says the viewer has scrolled up.
     */
    @BindView(R.id.lv_all_listView)
    ListView lvAllListView;
    @BindView(R.id.tvv_all_lmAudience)
    TXCloudVideoView tvvAllLmAudience;//观众连麦后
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
    DivergeView favor;//点赞View
    @BindView(R.id.tv_all_likeNum)
    TextView tvAllLikeNum;
    /**
     * Shows the running gift total held in price, formatted with two decimals by the ##0.00
     * pattern.
     */
    @BindView(R.id.tv_all_huoDou)
    TextView tvAllHuoDou;
    @BindView(R.id.tv_all_roomNo)
    TextView tvAllRoomNo;
    @BindView(R.id.tv_all_attention)
    TextView tvAllAttention;
    @BindView(R.id.ll_all_zhuBoInfo)
    LinearLayout ll_all_zhuBoInfo;
    //---------------------贵族入驻动画效果
    @BindView(R.id.ll_all_gdAnim)
    LinearLayout llAllGdAnim;//贵族动画的背景效果layout
    @BindView(R.id.ll_all_gunDongAll)
    LinearLayout llAllGunDongAll;//贵族滚动的总layout
    /**
     * Root view over which ClearScreenHelper tracks the clear-screen swipe; the views bound in
     * initListener slide away together.
     */
    @BindView(R.id.rl_all_zhiBoAll)
    RelativeRootView rlAllZhiBoAll;
    @BindView(R.id.ll_all_heat)
    LinearLayout llAllHeat;
    /**
     * Horizontal strip of audience avatars fed from audienceList; tapping one opens that viewer's
     * info card.
     */
    @BindView(R.id.ll_all_recyclerView)
    RecyclerView llAllRecyclerView;

    @BindView(R.id.rl_all_otherShiPin)
    RelativeLayout rlAllOtherShiPin;
    /**
     * Plays another viewer's co-host stream during a link-mic session, for both video and voice
     * links; the voice layout only swaps which panel is visible.
     */
    @BindView(R.id.tvv_all_otherShiPin)
    TXCloudVideoView tvvAllOtherShiPin;
    /**
     * Scrolling notice line fed from gunList by setRepeatViewAnmi through case 110.
     */
    @BindView(R.id.tv_all_sysMsgDynamic)
    TextView tvAllSysMsgDynamic;
    /**
     * One-shot broadcast line for events in other rooms, shown by case 111 with a clickable jump
     * to that room.
     */
    @BindView(R.id.tv_all_sysMsgDynamic_qwzbj)
    TextView tvAllSysMsgDynamicQwzbj;
    @BindView(R.id.iv_all_liveGoods)
    ImageView ivAllLiveGoods;
    @BindView(R.id.iv_all_liveShop)
    ImageView ivAllLiveShop;
    @BindView(R.id.iv_all_goodsLink)
    ImageView ivAllGoodsLink;
    //礼物动画
    @BindView(R.id.rl_all_giftOne)
    RelativeLayout rlAllGiftOne;
    @BindView(R.id.ll_all_huoDou)
    LinearLayout llAllHuoDou;
    //*********************动画效果
    //---------------------礼物动画效果
    @BindView(R.id.donghua)
    SVGAImageView donghua;//动画效果
    @BindView(R.id.civ_all_head)
    CircleImageView civAllHead;
    @BindView(R.id.civ_all_giverHead)
    CircleImageView civAllGiverHead;//礼物赠送人的头像
    @BindView(R.id.tv_all_giverName)
    TextView tvAllGiverName;//礼物赠送人的昵称

    /**
     * Plays the rival anchor's stream while a PK battle is on; case 501 points mLivePlayer at it.
     */
    @BindView(R.id.tvv_all_pk_otherFace)
    TXCloudVideoView tvvAllPkOtherFace;
    @BindView(R.id.ll_all_pkGuanZhuOther)
    LinearLayout llAllPkGuanZhuOther;
    //倒计时
    @BindView(R.id.rl_all_pkTimeAll)
    RelativeLayout rlAllPkTimeAll;

    /**
     * True from a PK start (room message type "15" or case 501) until case 513. It gates the PK
     * gift panes, the keyboard layout and the end-of-battle score check in case 508.
     */
    private boolean isPKing = false;

    @BindView(R.id.iv_all_pk_pjState)
    ImageView ivAllPkPjState;
    @BindView(R.id.iv_all_pk_mySelfWinState)
    ImageView ivAllPkMySelfWinState;
    @BindView(R.id.iv_all_pk_otherWinState)
    ImageView ivAllPkOtherWinState;
    //结果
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
    //pk开始倒计时
    @BindView(R.id.rl_all_pk_djs)
    RelativeLayout rlAllPkDjs;
    @BindView(R.id.rl_all_pk_all)
    RelativeLayout rlAllPkAll;
    /**
     * Score bar comparing own and rival PK totals. Cases 501 and 513 reset it to 0 against 0, and
     * case 504 animates it to the fetched totals.
     */
    @BindView(R.id.pk_all_progressView)
    AwesomeProgressBar pkAllProgressView;
    @BindView(R.id.tv_all_pk_cf)
    TextView tvAllPkCF;
    //倒计时
    @BindView(R.id.iv_all_pkZbTime)
    ImageView ivAllPkZbTime;
    /**
     * Entry panel for paid or password rooms. It is hidden once access is granted, and also by
     * enterRoom before playback starts.
     */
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
    /**
     * Shows the bitmap passed to tiChuLaHeiLogical, through case 251.
     */
    @BindView(R.id.iv_all_tiChuOrLaHei)
    ImageView ivAllTiChuOrLaHei;
    @BindView(R.id.tv_all_pkZhuBoNick)
    TextView tvAllPkZhuBoNick;
    @BindView(R.id.tv_all_pkZhuBoAttention)
    TextView tvAllPkZhuBoAttention;

    @BindView(R.id.tv_all_guiZuPersonNick)
    TextView tvAllGuiZuPersonNick;//贵族用户昵称
    @BindView(R.id.tv_all_guiZuLevel)
    TextView tvAllGuiZuLevel;//贵族等级

    //---------------------PK开始动画效果
    @BindView(R.id.svg_all_startPkAnim)
    SVGAImageView svgAllStartPkAnim;    //pk开启动画

    /**
     * Built once on the first link-mic invitation and reused for later ones; onDestroyView
     * dismisses and clears it.
     */
    private AudienceLianMaiAffirmDialog audienceLianMaiAffirmDialog;
    private String audienceNick;
    private String cartoonUrlSvga;
    private String evenPushUrl;
    private String evenType;
    private FireShopingDialog fireShopingDialog1;
    /**
     * Follow presenter created in initOtherData. The follow helpers check it for null, so follow
     * taps before the stream starts send nothing.
     */
    private FollowPresentLive followPresent;
    private String gifprice;
    /**
     * Created on the first gift tap or when the stream starts, whichever comes first; both paths
     * wire sendGift as its callback.
     */
    private GiftDialog giftDialog;
    private String giftID;
    private String giftIcon;
    private String giftName;
    //用户进入的房间的数据
    private LiveRoom.ObjBean intentRoomInfo;//传递过来的直播间信息
    private int isAttention;//是否关注主播  0 没关注  1 关注
    /**
     * PK record ids for the two sides. Case 515 or a gift-pane tap fetches them, case 513 clears
     * them, and case 514 needs both before it asks for the top-three lists.
     */
    private String leftDetailPkId;
    private ArrayList<Bitmap> likemList;
    /**
     * Link type taken from the anchor's invitation. "1" selects the voice layout; any other value
     * selects the video layout.
     */
    private String linkTypeStr;
    private LivingUserAdapter listAdapter;
    private LiveLianMaiAffirmDialog liveLianMaiAffirmDialog;
    /**
     * Shared room instance. exitRoom sets it to null after a successful exit and logout, so each
     * later use checks for null first.
     */
    private MLVBLiveRoom liveRoom;//直播间
    private ClearScreenHelper mClearScreenHelper;
    //更新房间内人数的倒计时
    private CountDownTimer mCountDownTimer;
    private CommentDailog mDialog1;
    // 直播播放器
    private TXLivePlayer mLivePlayer;
    private LivePersonInfoDialog mPersonInfoDialog;
    /**
     * Counts down the punishment phase and posts one tick per second to the handler.
     */
    private CountDownTimer mPkChengFaTimer;
    /**
     * Counts down the battle phase, ticking case 507 each second and sending 508 when it finishes.
     */
    private CountDownTimer mPkCountDownTimer;
    private LiveMsgNewAdapter msgAdapter;
    /**
     * Password hash from getLiveType. An empty value skips the local comparison on tv_all_ffOK and
     * leaves the check to the server.
     */
    private String paw;
    private PKDashangDialog pkDashangDialog;
    /**
     * Created on the first battle tick and reused to jitter the score and top-three refresh
     * delays.
     */
    private Random pkHttpRequestRandom;
    /**
     * Rival's stream URL from requestPkDataHttp. Case 501 does nothing while it is empty, and
     * requestPkDataHttp sends no PK messages without it.
     */
    private String pkOtherFlvUrl;
    private String pkOtherLiveAvatar;
    private String pkOtherLiveLiveRecId;
    private String pkOtherLiveRoomNo;
    private String pkOtherLiveUserId;
    private String pkOtherLiveUserName;
    private String rightPKDetailPkId;
    /**
     * Count of the gift being sent. sendGift stores it so the custom message and the local echo in
     * sendRoomCustomMsg use the same value.
     */
    private int sendCount;
    private String shopId;
    /**
     * Keyboard height handed in by openKeyBoard; case 50 uses it to lift the chat area above the
     * keyboard.
     */
    private int softInputHeight;
    private Date starttime;
    /**
     * Target of the last moderation action. sendMsg puts tiid and tiname in every message body,
     * and labels local rows of types 2, 3 and 6 with tiname.
     */
    private String tiid;//被踢出用户ID
    private String tiname;//被踢出用户昵称
    /**
     * Viewer's level from pullLiveData. It travels with outgoing chat and gift messages; a value
     * above 7 puts the viewer into the noble banner on join.
     */
    private String upgradeLevel;  //等级升级
    /**
     * Chat area position captured on its first layout. Cases 50, 51 and 52 take the left edge from
     * here, and case 51 also restores the top from y.
     */
    private int x;
    private int y;
    /**
     * Chat rows. Only sendMsg trims this list (dropping the oldest once it holds more than 200);
     * other paths append without trimming.
     */
    ArrayList<PersonObj> msgList = new ArrayList<>();
    /**
     * Pending entry banners, consumed head-first by case 250.
     */
    ArrayList<PersonObj> enterList = new ArrayList<>();
    /**
     * Gift animation queue; its head is the gift currently on screen.
     */
    private List<PushGift> mGiftList = new ArrayList<>();//礼物的集合
    // 热度房间类
    private List<GunDong.HotRoomBean> gunList = new ArrayList<>();
    /**
     * Gift animation gate. While false, gifts are only queued in mGiftList and showGiftViews is
     * not called.
     *
     * True while no gift is on screen. It is set back to true when the last queued gift finishes.
     */
    private boolean isClose = true;
    private int liveType = -1; //-1特殊处理, 0不加密, 1密码, 2门票, 3计时
    private String isPass = "1"; //"1" 表示已通过验证
    /**
     * Like count shown in tvAllLikeNum. pullLiveData seeds it, and each like message sent or
     * received adds one.
     */
    private int numzhang = 0;
    /**
     * Running gift total. getFireDouNum seeds it, and each gift sent or received adds its price
     * times its count.
     */
    private double price = 0; //货豆数量
    private boolean isSpeak = false;//是否被禁言
    private String fauserId = "";
    /**
     * Number shown as xN for consecutive flowers from one sender; showGiftViews keeps it.
     */
    private int flowerCount = 1;
    /**
     * Next heart bitmap index for the like burst; it wraps from 7 back to 0.
     */
    private int mIndex = 0;
    /**
     * True until the first like is sent. After that, starttime limits likes to one per 120
     * seconds.
     */
    private boolean islike = true;
    private List<Livelist.ObjBeans.ObjBean> audienceList = new ArrayList<>();
    /**
     * Noble banner gate. It is true while no banner runs, false once case 200 starts, and true
     * again when guiZuList drains or the screen is restored.
     */
    private boolean isGuiZu = true;
    /**
     * Ticker gate. It is true while no notice runs, false once case 110 starts, and true again
     * when gunList drains.
     */
    private boolean isshijie = true;
    private List<PersonObj> guiZuList = new ArrayList<>();
    /**
     * Seconds left to answer a link-mic invitation. Each invitation resets it to 10, and case 60
     * decrements it.
     */
    private int lmResponse = 10;
    /**
     * True while the chat area sits above the keyboard, so case 51 has a layout to restore. Case
     * 513 also sets it so that the PK layout gets undone.
     */
    private boolean isZhixing = false;
    /**
     * True until the chat area's first layout records x and y; cases 50 and 51 return early until
     * then.
     */
    private boolean isFirstLayout = true;
    /**
     * Makes a cut-off notice close the room only once.
     */
    private boolean isduanliu = true;
    /**
     * True while the viewer has scrolled away from the newest row. New rows then show tvAllNewMsg
     * instead of scrolling the list.
     */
    private boolean msgScore = false;
    /**
     * Marks the next follow result as being about the anchor, so that the anchor's follow button
     * and isAttention update; each follow callback clears it.
     */
    private boolean isAttendZhubo = false;//是否关注主播
    /**
     * False until the first follow-state reply. Later replies that report a follow also announce
     * it with a type "9" message.
     */
    private boolean isoneguan = false;
    private boolean isdanmu = false;
    /**
     * Time of the last non-empty audience list reply. Case 333 asks for a fresh count only when
     * this is more than 60000 ms old.
     */
    private long lastRequestLongTime = 0L;
    /**
     * Position handed back with pullLiveFail; nothing in this class assigns it, so it stays -1.
     */
    private int currentPos = -1;
    private LiveRoomOperationInterface liveRoomOperationInterface = null; //通知外部回调的接口
    /**
     * Time enterRoom started playback; onDestroyView uses it for its 2000 ms rule.
     */
    private long initStartCurrentTime = 0L;
    /**
     * True from enterRoom until onDestroyView. Together with the start time it decides whether
     * leaving is reported to the server.
     */
    private boolean isPullLive = false;
    /**
     * Idle rounds counted by case 250 after the entry queue empties. The banner hides in the round
     * where this is 4, and the loop stops once it is above 5.
     */
    private int enterMember = 0;
    /**
     * True while the screen is swiped clear. Noble banners are then skipped or cut short, and
     * their queue is not advanced.
     */
    private boolean cleanScreen = false;//判断屏幕是否清屏
    /**
     * True while the case 250 loop is running, so new entries do not start a second loop.
     */
    private boolean isStartUserEnter = false;
    private boolean isHome = false;  //在其他应用，退到后台时
    /**
     * True once the viewer accepts a link-mic invitation; false after it is refused or ended.
     */
    private boolean isLianMaiZhong = false;//是否正在连麦
    private boolean isRoomAdmin = false; //当前用户是否管理员
    /**
     * One of three entry flags, with isNotPsdOrPrice and leaveOrLaHeiState. enterRoom continues
     * only when all three are true.
     */
    private boolean isPullSuccess = false; //拉流是否成功
    //只用和房价金额有关，或者需要密码
    private boolean isNotPsdOrPrice = false; //购买或者输入密码是否成功
    /**
     * Entry flag set by getUserStatus. It stays false for a viewer the server reports as blocked
     * or removed.
     */
    private boolean leaveOrLaHeiState = false; //赋默认是否进入房间
    /**
     * Which inputs the pay panel shows: 1 price, 2 password, 3 both. It is 0 before the panel is
     * set up.
     */
    private int payType = 0;
    /**
     * Set once the room group join succeeds; sendBack refuses to send before that.
     */
    private boolean enterIm = false;
    /**
     * Flower streak state: whether the last shown gift broke a streak, and that gift's name; see
     * showGiftViews.
     */
    private boolean isSendOtherGift = false;//判断是否送过其它礼物
    private String lastGiftName = "";//上一次礼物的名字
    private List<GoodsList.ObjBean> list = new ArrayList<>();
    /**
     * Loop flag and step counter for the pre-battle countdown thread; case 502 resets them to true
     * and 4.
     */
    private boolean pkAnimStart = true;
    private int pkStartNum = 4;
    /**
     * Own and rival PK totals from the last score fetch; case 513 resets them to 0.
     */
    private int pkGiftNum = 0;
    private int pkRightFireNum = 0;
    /**
     * Circular avatars for the PK start animation. Glide fills them asynchronously, and case 513
     * recycles them.
     */
    private Bitmap myselfHeadBitmap = null;
    private Bitmap otherHeadBitmap = null;
    /**
     * -1 means no PK time is known; 506 only starts a countdown above 2000.
     *
     * -1 means no PK time has been fetched yet.
     */
    private long pkRemainingTime = -1L;
    /**
     * Punishment phase time left in ms; -1 when it is not known.
     */
    private long punishmentRemainingTime = -1L;
    /**
     * Routes the next follow result to the rival's follow button instead of the anchor's. Opening
     * the rival's card sets it; the other cards clear it.
     */
    private boolean pkGuanZhuOtherLive = false;
    /**
     * 请求返回时的时间，用于扣除请求耗时
     */
    private long zhiXingTime = 0L;

    /**
     * Registers the host callback that receives entry success or failure, close requests, link-mic
     * state and room switches. Every use checks it for null, so leaving it unset only silences
     * those notices.
     */
    public void setRoomFailInterface(LiveRoomOperationInterface liveRoomOperationInterface) {
        this.liveRoomOperationInterface = liveRoomOperationInterface;
    }

    /**
     * Fires four requests at once. pullLiveData, getLiveType and getUserStatus each set one entry
     * flag and call enterRoom, so their completion order does not matter. The SVGA callbacks are
     * attached here, so the gift queue and the PK start animation can later close themselves.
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
        try {
            // The room handed over by the host under the key "infor". Most later requests read its
            // ids, so if it is missing, the next dereference throws and the catch skips the rest
            // of setup.
            intentRoomInfo = (LiveRoom.ObjBean) getArguments().getSerializable("infor");

            // Takes the shared room instance before any request can call enterRoom, which needs
            // it.
            initAudience();

            // The adapters are built before initLiveData, because pullLiveData appends notice rows
            // to msgList and then notifies msgAdapter.
            msgAdapter = new LiveMsgNewAdapter(getActivity(), msgList);
            lvAllListView.setAdapter(msgAdapter);

            listAdapter = new LivingUserAdapter(audienceList, getActivity());
            LinearLayoutManager linearLayoutKey = new LinearLayoutManager(getActivity());
            linearLayoutKey.setOrientation(LinearLayoutManager.HORIZONTAL);
            llAllRecyclerView.setLayoutManager(linearLayoutKey);
            llAllRecyclerView.setAdapter(listAdapter);

            // Tapping an avatar opens that viewer's card, unless a card is already showing.
            // isAttendZhubo is cleared so that a follow from this card does not change the
            // anchor's follow button.
            listAdapter.setOnItemClickListener((view, position) -> {
                isAttendZhubo = false;
                if (mPersonInfoDialog != null && mPersonInfoDialog.isShowing()) {
                    return;
                }
                mPersonInfoDialog = new LivePersonInfoDialog(getActivity(), Constant.LIVE_PULL, audienceList.get(position).getId(),
                        intentRoomInfo.getRoomNo(), intentRoomInfo.getLiveId(), audienceList.get(position).getNickname(), false, isRoomAdmin);
                mPersonInfoDialog.setHandler(getHandler(), intentRoomInfo.getUserId());
                mPersonInfoDialog.setCallBack(this::callta);
                mPersonInfoDialog.setClick(this);
                mPersonInfoDialog.setShowLianMai(false);
                mPersonInfoDialog.setCallLianMai(null);
                mPersonInfoDialog.showDialog();

                // A follow result from this card belongs to the viewer shown, not to the PK rival.
                pkGuanZhuOtherLive = false;
            });

            // Starts the entry requests only after the views and adapters they update exist.
            initLiveData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_all_gzBack, R.id.iv_all_msg, R.id.iv_all_share, R.id.tv_all_more, R.id.iv_all_gift,
            R.id.tv_all_newMsg, R.id.iv_all_liveShop, R.id.iv_all_liveGoods, R.id.iv_all_goodsLink, R.id.ll_all_huoDou,
            R.id.tv_all_ffCancel, R.id.ll_all_zbInfo, R.id.tv_all_attention, R.id.iv_all_like, R.id.civ_all_giftFirst,
            R.id.tv_all_pkZhuBoNick, R.id.tv_all_pkZhuBoAttention, R.id.pk_all_leftGift, R.id.pk_all_rightGift,
            R.id.iv_all_lmAudienceClose, R.id.iv_all_lmAudienceVoiceClose, R.id.tv_all_ffOK})
    public void onViewClicked(View view) {
        // Click dispatcher for the bound views. Most branches read intentRoomInfo, so they depend
        // on initView having loaded it.
        switch (view.getId()) {
            case R.id.iv_all_gzBack:
                // The exit notice goes out first, while liveRoom is still set. leaveLiveRoom then
                // exits the room, and a successful exit nulls liveRoom, after which sendMsg
                // returns early.
                sendMsg("1", APP.getContext().getString(R.string.str_nla_exit_room), false, isAttention);
                leaveLiveRoom();
                if (liveRoomOperationInterface != null) {
                    liveRoomOperationInterface.clickFragmentCloseRoomView();
                }
                break;
            case R.id.iv_all_lmAudienceClose:
            case R.id.iv_all_lmAudienceVoiceClose:
                // The confirm dialog is built once and reused. Choice 1 hides both link-mic
                // panels, stops both chronometers, tells the host that link-mic is off and quits
                // the link.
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
                // A muted viewer gets a toast and no input box; isSpeak changes with room message
                // types "2" and "3" and with viewer status 211.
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
                    // Switches the heart icon to its filled state.
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (ivAllLike != null) {
                                ivAllLike.setImageResource(R.mipmap.icon_live_love_yes);
                            }
                        }
                    });
                    // Seven launches per tap, with mIndex wrapping at 7. Each tap therefore
                    // launches all seven heart bitmaps once, starting where the last tap stopped;
                    // Provider maps each index to its bitmap.
                    for (int i = 0; i < 7; i++) {
                        if (mIndex == 7) {
                            mIndex = 0;
                        }
                        if (favor != null) {
                            favor.startDiverges(mIndex);
                        }
                        mIndex++;
                    }

                    // Only the first tap, and taps more than 120 s after the last counted one,
                    // reach the server. For example, a tap 45 s after the last counted one shows a
                    // toast with 75 seconds left and sends nothing.
                    if (islike) {
                        islike = false;
                        starttime = new Date();
                        uplike();
                    } else {
                        if (starttime != null) {
                            int elapsedSeconds = calLastedTime(starttime);
                            if (elapsedSeconds > 120) {
                                starttime = new Date();
                                uplike();
                            } else {
                                int secondsLeft = 120 - elapsedSeconds;
                                ToastUtils.showShort(secondsLeft + APP.getContext().getString(R.string.str_nla_sx_again));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_all_gift:
                // Built lazily here or when the stream starts. The gift type 2 and the anchor's id
                // go to the dialog, and sendGift is wired as its callback.
                if (giftDialog == null) {
                    giftDialog = new GiftDialog(getActivity(), AccountUtils.getVipType(), 2, intentRoomInfo.getUserId());
                    giftDialog.setSendCallBack(this::sendGift);
                }
                giftDialog.showDialog();
                break;
            case R.id.tv_all_newMsg:
                // Clearing msgScore makes case 70, which runs 100 ms later, scroll to the newest
                // row and hide this hint.
                msgScore = false;
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHandler().sendEmptyMessage(70);
                    }
                }, 100);
                break;
            case R.id.iv_all_liveShop:
                // The shop opens only when pullLiveData returned sellerShow 1 and stored a shop
                // id.
                if (!TextUtils.isEmpty(shopId)) {
                    Intent intentShop = new Intent(getActivity(), ShopDetailActivity.class);
                    intentShop.putExtra("type", 1);
                    intentShop.putExtra("sellerid", shopId);
                    startActivity(intentShop);
                }
                break;
            case R.id.iv_all_liveGoods:
                // Opens with the current goods list, which getZhuBoTuiJianGoods fills; before
                // that, the list is empty.
                FireShopingDialog fireShopingDialog = new FireShopingDialog(getActivity(), list, 1);
                fireShopingDialog.showDialog();
                break;
            case R.id.ll_all_huoDou:
                // The anchor ranking dialog needs the room's ids. Gifts sent from that dialog use
                // the same sendGift path as the gift dialog.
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
                // The password box may be hidden; its text is read either way, and hidden or blank
                // input becomes an empty string.
                if (etAllFfInputPsd != null) {
                    psd = etAllFfInputPsd.getText().toString().trim();
                }

                // payType 2 and 3 show the password box, so they require input. payType 1 sends an
                // empty password and leaves the price check to the server.
                if (payType == 2 || payType == 3) {
                    if (TextUtils.isEmpty(psd)) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_nlf_input_room_psd));
                        return;
                    } else {
                        // The server checks the password it is sent; a hash is compared here
                        // only when the room's info carries one.
                        if (!TextUtils.isEmpty(paw) && !paw.equals(MD5Util.getMD5(psd))) {
                            // Stops here only when the room's info carries a hash and the MD5 of
                            // the typed text differs from it.
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_nlf_psd_error));
                            return;
                        }
                    }
                }
                // The server has the final say; on success, getIsLiveRoomPwsState sets the access
                // flag and retries enterRoom.
                getIsLiveRoomPwsState(psd);
                break;
            case R.id.ll_all_zbInfo:
                // Marks the card's follow result as the anchor's, so the top-bar follow button
                // updates.
                isAttendZhubo = true;
                showPersonInfoDialog(intentRoomInfo.getUserId(), intentRoomInfo.getNickName(), false);
                break;
            case R.id.tv_all_attention:
                isAttendZhubo = true;
                // isAttention 0 means not followed. The presenter's result comes back through
                // insertFollow or cancelFollow.
                if (isAttention == 0) {
                    followAttention();//关注
                } else {
                    cancelAttention();//取消关注
                }
                break;
            case R.id.civ_all_giftFirst:
                // Opens the card of the first entry in audienceList, whose avatar civAllGiftFirst
                // shows when that viewer has given gifts.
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
                // The rival anchor's card gets no handler and no admin rights. Setting
                // pkGuanZhuOtherLive sends its follow result to the rival follow button.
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
                // Follows the rival directly. Success hides the rival follow button through case
                // 516; any other reply shows it through case 517.
                LivingLookServer.getInstance().attentionZhuBoHttp(pkOtherLiveUserId, new RequestResultInterface<StatusBean>() {
                    @Override
                    public void httpRequestSuccess(StatusBean data) {
                        if (data != null && "200".equals(data.getStatus())) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_already_gz));
                            getHandler().sendEmptyMessage(516);
                        } else {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_fail));
                            getHandler().sendEmptyMessage(517);
                        }
                    }

                    @Override
                    public void httpRequestFail(String data) {
                    }
                });
                break;
            case R.id.pk_all_leftGift:
                Log.e("zhangsan", "result:點擊了左侧-側禮物");
                // The PK gift panes respond only during a battle.
                if (!isPKing) {
                    return;
                }
                // The two PK ids are cached after the first lookup and cleared by case 513, so
                // only the first tap in a battle fetches them. The left pane lists own-side givers
                // first.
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
                                        // Missing fields become empty strings. The dialog still
                                        // opens, and the next tap fetches the ids again.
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
                    // The right pane passes the same ids in swapped order, so the rival's givers
                    // are listed first.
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
        // Removes the dialog fragment if it is still attached before showing it again, because
        // showing a fragment that is already added throws.
        try {
            if (mDialog1 == null) {
                // Built with the application context and this fragment as the send listener;
                // initOtherData also builds it on stream start.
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
        // All fragments share the same room instance; a failure only leaves liveRoom null, which
        // every later use checks.
        try {
            liveRoom = MLVBLiveRoom.sharedInstance(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 全局设置
     */
    private void initOtherData() {


        // Runs once playback has started, from enterRoom's success. Follow state, like bitmaps,
        // link-mic or PK state and the barrage price are all loaded here.
        followPresent = new FollowPresentLive(this);
        getFollowState();  //是否关注


        // Loads the seven heart bitmaps before any like burst can ask Provider for them.
        addLike();

        // Reads the link-mic fields that pullLiveData stored before enterRoom could run.
        setmaiPushurl();
        getBarrageConfig();
        if (mDialog1 == null) {
            mDialog1 = new CommentDailog(APP.getContext(), this);
        }
    }


    /**
     * Resumes the camera pusher only for a viewer in a link-mic session who had gone to the
     * background, as marked by isHome.
     */
    @Override
    public void onResume() {
        super.onResume();

        //查看是否在连麦中
        if (isLianMaiZhong && isHome && liveRoom != null) {
            liveRoom.resumePusher();
        }
    }


    /**
     * Restores what the room showed when the viewer joined. With link-mic data from pullLiveData
     * it plays the co-host stream; without it, it asks whether a PK is running, with isOncePhoto
     * true so the avatars load.
     */
    public void setmaiPushurl() {


        Log.e("devlog", "result---------evenPushUrl------------evenPushUrl--------:" + evenPushUrl);
        if (TextUtils.isEmpty(evenPushUrl) || TextUtils.isEmpty(evenType)) {
            requestPkDataHttp(false, true);
        } else {

            // evenType "2" selects the video panel; any other value selects the voice panel, which
            // still plays through the same player and view.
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

                // One player serves link-mic, the PK rival and co-host messages. It is stopped
                // before reuse, and stopPlay(true) also clears the last frame.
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
        // Fetches the room's stream data. Success sets isPullSuccess, fills the chat with notices,
        // stores link-mic and admin data and then tries enterRoom; failure reports pullLiveFail to
        // the host.
        LivingLookServer.getInstance().getPullLiveHttp(AccountUtils.getUerId(), intentRoomInfo.getLiveId(), intentRoomInfo.getRoomNo(),
                new RequestResultInterface<PullLiveObj>() {
                    @Override
                    public void httpRequestSuccess(PullLiveObj obj) {

                        // A null body, or a null obj inside a 200 reply, returns without setting
                        // isPullSuccess, so enterRoom stays blocked.
                        if (obj == null) {
                            exceptionCloseActivity(true, "");
                            return;
                        }
                        if ("200".equals(obj.getStatus())) {

                            if (obj.getObj() == null) {
                                exceptionCloseActivity(true, "");
                                return;
                            }
                            // First of the three entry flags; enterRoom clears it again once entry
                            // proceeds.
                            isPullSuccess = true;

                            //开始拉流，消息通知
                            PullLiveObj.PullObjBean pullObj = obj.getObj();
                            if (pullObj == null) {
                                return;
                            }
                            // The room notice goes first as a system row (type "100", msgType "0",
                            // empty nickname); each patrol notice follows, with a single notify
                            // after all of them.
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
                                // Errors while reading patrol notices are caught, so the room
                                // notice and the rest of the setup still go ahead.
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


                            // The room handed in may lack a stream URL; the anchor's URL from this
                            // reply is what enterRoom plays.
                            if (TextUtils.isEmpty(intentRoomInfo.getFlv())) {
                                intentRoomInfo.setFlv(pullObj.getAnchPushUrlFlv());
                            }

                            upgradeLevel = pullObj.getUpgradeLevel();

                            // A like count that is not a number leaves numzhang at its previous
                            // value.
                            try {
                                numzhang = Integer.parseInt(pullObj.getLikeNum());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }


                            String liveId = pullObj.getLiveId();
                            // A newer live id from the server replaces the one handed in, so later
                            // requests and the room join use the current session.
                            if (!TextUtils.isEmpty(liveId) && !liveId.equals(intentRoomInfo.getLiveId())) {
                                intentRoomInfo.setLiveId(liveId);
                            }

                            try {
                                // The goods-link button shows only when the reply's flag is set.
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

                            // sellerShow 1 shows the shop button and keeps the shop id; any other
                            // value hides the button and leaves shopId unset.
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
                            // Stream URL, type and nickname of a co-host already in the room;
                            // setmaiPushurl reads them after the stream starts.
                            evenPushUrl = pullObj.getEvenPushUrl();
                            audienceNick = pullObj.getEvenManNickName();

                            // isManager "0" makes this viewer a room admin, and the info cards
                            // then offer moderation. enterRoom is tried right after.
                            if ("0".equals(pullObj.getIsManager())) {
                                isRoomAdmin = true;
                            } else {
                                isRoomAdmin = false;
                            }


                            //进入房间
                            enterRoom();


                        } else { //失败
                            // Status 212 shows a toast. Every non-200 status, and any transport
                            // failure, reports pullLiveFail with currentPos and the live id.
                            if ("212".equals(obj.getStatus())) {
                                ToastUtils.showShort(APP.getContext().getString(R.string.str_nlf_zb_xia_bo)); //主播已下播
                            }


                            if (liveRoomOperationInterface != null) {
                                liveRoomOperationInterface.pullLiveFail(currentPos, intentRoomInfo.getLiveId());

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

        // Loads the room's gift total into price and shows it. A null or non-200 reply changes
        // nothing.
        LivingLookServer.getInstance().getFireDouHttp(AccountUtils.getUerId(), intentRoomInfo.getLiveId(), intentRoomInfo.getRoomNo(),
                new RequestResultInterface<FireDouNumObj>() {
                    @Override
                    public void httpRequestSuccess(FireDouNumObj obj) {
                        if (obj == null) {
                            return;
                        }
                        if ("200".equals(obj.getStatus()) && obj.getObj() != null) {
                            try {
                                // The running total starts from the server's giftNum, and later
                                // gifts add to it. For example, 1234.5 is shown as 1234.50 by the
                                // ##0.00 pattern.
                                price = Double.parseDouble(obj.getObj().getGiftNum());

                                if (tvAllHuoDou != null) {
                                    tvAllHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + new DecimalFormat("##0.00").format(price));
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

    private void getUserStatus() {
        // Asks whether this viewer may enter. The status decides leaveOrLaHeiState, the second
        // entry flag.
        LivingLookServer.getInstance().getUserState(AccountUtils.getUerId(), intentRoomInfo.getLiveId(), intentRoomInfo.getRoomNo(),
                new RequestResultInterface<AudienceStatusObj>() {
                    @Override
                    public void httpRequestSuccess(AudienceStatusObj obj) {

                        // A null body, status 200, status 211 and a transport failure all let the
                        // viewer in. Statuses 209 and 210 keep the flag false and ask the host to
                        // leave. Any other status changes nothing, so entry stays blocked.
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
                            // Status 211 mutes the viewer but still lets them in.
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
                        enterRoom();
                    }
                });
    }


    /**
     * 交给 Handler 处理（what = 251）
     *
     * @param obj
     */
    public void tiChuLaHeiLogical(Bitmap obj) {

        // Hands the bitmap to case 251 through the handler, so callers on any thread can use it.
        Message message = new Message();
        message.what = 251;
        message.obj = obj;
        getHandler().sendMessage(message);

    }

    /**
     * 房间相关数据
     */
    private void getLiveType() {

        // Loads the room's access type and sets isNotPsdOrPrice, the third entry flag, or shows
        // the pay panel.
        LivingLookServer.getInstance().getLiveInfo(intentRoomInfo.getUserId(), new RequestResultInterface<String>() {
            @Override
            public void httpRequestSuccess(String json) {
                try {
                    LiveType type = new Gson().fromJson(json, LiveType.class);
                    if (type != null && "200".equals(type.getStatus()) && type.getObj() != null) {
                        // liveType, isPass and the password hash come from one reply. A reply that
                        // is not 200, or a parse error, leaves liveType at -1 and the access flag
                        // false, so entry waits.
                        liveType = type.getObj().getLiveType();

                        // 验证房间密码
                        isPass = type.getObj().getIsPass();

                        paw = type.getObj().getLivePassWord();

                        // Type 0 opens at once. Types 1 to 3 open only when isPass is "1";
                        // otherwise the pay panel waits for tv_all_ffOK. Any other value sets no
                        // flag.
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
                                        // The panel text depends on liveType and the price; see
                                        // setEnterRoomPayInfo.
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
                // A transport failure leaves isNotPsdOrPrice false, so entry does not proceed on
                // this path.
                exceptionCloseActivity(true, s);
            }
        });
    }

    /**
     * payType records which inputs tv_all_ffOK must check: 1 shows only the price, 2 only the
     * password box, 3 both. For example, payTypes 3 with pays 20.0 shows the need-text, 20.0 and
     * the currency label. Any view error is caught.
     */
    private void setEnterRoomPayInfo(int payTypes, double pays) {
        try {
            GlideUtil.setImgUrl(getActivity(), intentRoomInfo.getPhoto(), ivAllFfZhuBoHead);
            tvAllFfZhuBoNick.setText(intentRoomInfo.getNickName());
            switch (payTypes) {
                case 1:
                    payType = 1;
                    etAllFfInputPsd.setVisibility(View.GONE);
                    tvAllFfPayHuoDou.setVisibility(View.VISIBLE);
                    tvAllFfPayHuoDou.setText(APP.getContext().getString(R.string.str_nlf_enter_pay_need) + pays + APP.getContext().getString(R.string.str_gda_huo_dou));
                    break;
                case 2:
                    payType = 2;
                    etAllFfInputPsd.setVisibility(View.VISIBLE);
                    tvAllFfPayHuoDou.setVisibility(View.GONE);
                    break;
                case 3:
                    payType = 3;
                    etAllFfInputPsd.setVisibility(View.VISIBLE);
                    tvAllFfPayHuoDou.setVisibility(View.VISIBLE);
                    tvAllFfPayHuoDou.setText(APP.getContext().getString(R.string.str_nlf_enter_pay_need) + pays + APP.getContext().getString(R.string.str_gda_huo_dou));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the typed password, which is empty for price-only rooms. Status 200 sets the access
     * flag, hides the panel and retries enterRoom; other statuses show the server's message and
     * keep the panel.
     */
    private void getIsLiveRoomPwsState(String psd) {
        LivingLookServer.getInstance().getIsLiveRoomPws(AccountUtils.getUerId(), psd, intentRoomInfo.getUserId(), intentRoomInfo.getRoomNo(), new RequestResultInterface<LiveRoomStatusObj>() {
            @Override
            public void httpRequestSuccess(LiveRoomStatusObj info) {
                if (info == null) return;
                if ("200".equals(info.getStatus())) {
                    isNotPsdOrPrice = true;
                    if (rlAllFfPayInfo != null) rlAllFfPayInfo.setVisibility(View.GONE);
                    enterRoom();
                } else {
                    ToastUtils.showShort(info.getMsg());
                }
            }

            @Override
            public void httpRequestFail(String string) {

            }
        });
    }

    private void exceptionCloseActivity(Boolean isFinish, String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {

        }
    }


    @Override
    protected void initListener() {
        // Rows with no userId, such as system notices, ignore taps. A row from the anchor sets
        // isAttendZhubo, so a follow on that card updates the anchor's button.
        if (lvAllListView != null)
            lvAllListView.setOnItemClickListener((parent, view, position, id) -> {
                if (TextUtils.isEmpty(msgList.get(position).userId)) return;
                if (msgList.get(position).userId.equals(intentRoomInfo.getUserId())) {
                    isAttendZhubo = true;
                }
                showPersonInfoDialog(msgList.get(position).userId, msgList.get(position).nickName, false);
            });
        if (lvAllListView != null)
            lvAllListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Idle at the bottom clears msgScore; idle elsewhere, or a touch scroll, sets
                    // it. Either way the hint is hidden until case 70 runs again.
                    switch (scrollState) {
                        case SCROLL_STATE_IDLE: {
                            if (tvAllNewMsg != null) tvAllNewMsg.setVisibility(View.GONE);
                            if (isListViewReachBottomEdge(view)) {
                                msgScore = false;
                            } else {
                                msgScore = true;
                            }
                            break;
                        }
                        case SCROLL_STATE_TOUCH_SCROLL: {
                            if (tvAllNewMsg != null) tvAllNewMsg.setVisibility(View.GONE);
                            msgScore = true;
                            break;
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        // Records the chat area's first laid-out position; cases 50, 51 and 52 place it relative
        // to these values and do nothing before this has run.
        if (rlAllRecycleAll != null) rlAllRecycleAll.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (rlAllRecycleAll != null) {
                try {
                    if (isFirstLayout) {
                        x = (int) rlAllRecycleAll.getX();
                        y = (int) rlAllRecycleAll.getY();
                        isFirstLayout = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Views bound here slide away together when the viewer swipes to clear the screen. The PK
        // gift panes are bound and unbound on their own in cases 499 and 513.
        mClearScreenHelper = new ClearScreenHelper(getActivity(), rlAllZhiBoAll);
        mClearScreenHelper.bind(ll_all_zhuBoInfo, llAllHeat, llAllHuoDou, rlAllGiftOne, favor, llAllOperation, rlAllRecycleAll, tvAllNewMsg, llAllGunDongAll);
        mClearScreenHelper.setIClearEvent(new IClearEvent() {
            @Override
            public void onClearEnd() {
                Log.e("devtag", "result:完全出去了呀");
                cleanScreen = true;
            }

            @Override
            public void onRecovery() {
                // Restoring the screen reopens the noble gate, because the banner loop stops
                // advancing while the screen is cleared.
                cleanScreen = false;
                isGuiZu = true;
            }
        });
    }


    /**
     * True only when the last adapter row is visible and its bottom fits inside the list. The
     * child index is last minus first visible because getChildAt counts only visible rows. An
     * empty list gives a null child, and the catch turns that into false.
     */
    private boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        try {
            if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
                final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
                result = (listView.getHeight() >= bottomChildView.getBottom());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void login() {
        // Logs in to room messaging; only a successful login goes on to join the group, and login
        // errors are only logged.
        if (liveRoom == null) return;
        liveRoom.login(LivingLookServer.getInstance().getAudienceLoginInfo(), new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Log.e("devtag", "result:login" + errCode + "---errInfo===" + errInfo);
            }

            @Override
            public void onSuccess() {
                joinRoom();
            }
        });
    }

    private void joinRoom() {
        // Joins the message group of the current live id. Success enables chat through enterIm,
        // announces the entry and queues this viewer's noble banner when that applies.
        if (liveRoom == null) return;
        liveRoom.jion(intentRoomInfo.getLiveId(), new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                Log.e("devtag", "result加入房间:" + errorCode + "-----------errInfo-----------" + errorInfo);
            }

            @Override
            public void onSuccess() {
                enterIm = true;
                sendMsg("0", APP.getContext().getString(R.string.str_nla_enter_room), false, isAttention);
                try {
                    // Levels above 7 get the noble banner, unless the screen is cleared. For
                    // example, upgradeLevel "12" adds this viewer to guiZuList and, if no banner
                    // is running, starts case 200.
                    if (!TextUtils.isEmpty(upgradeLevel) && !cleanScreen && Integer.parseInt(upgradeLevel) > 7) {
                        PersonObj obj = new PersonObj();
                        obj.nickName = AccountUtils.getUserNickName();
                        obj.userId = AccountUtils.getUerId();
                        obj.upgradeLevel = upgradeLevel;
                        guiZuList.add(obj);
                        if (isGuiZu) {
                            isGuiZu = false;
                            getHandler().sendEmptyMessage(200);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each caller reports pullLiveSuccess first. The rest runs only once all three flags are true,
     * and it resets them, so later calls do nothing.
     */
    private void enterRoom() {
        if (liveRoomOperationInterface != null) {
            liveRoomOperationInterface.pullLiveSuccess();
        }
        if (isPullSuccess && isNotPsdOrPrice && leaveOrLaHeiState) {
            leaveOrLaHeiState = false;
            isPullSuccess = false;
            isNotPsdOrPrice = false;
            // The timestamp feeds onDestroyView's 2000 ms rule.
            initStartCurrentTime = System.currentTimeMillis();
            isPullLive = true;
            login();
            // Registers the room listeners right after starting login, so messages that arrive
            // once joined are handled.
            onRecvRoomCustomMsg();
            if (liveRoom != null) {
                if (rlAllFfPayInfo != null) rlAllFfPayInfo.setVisibility(View.GONE);
                // Plays the anchor's stream into the preview. Success reports success again,
                // builds the gift dialog, refreshes the audience and starts the case 333 headcount
                // loop.
                liveRoom.enterRoom(intentRoomInfo.getLiveId(), intentRoomInfo.getFlv(), tvvAllPreview, new IMLVBLiveRoomListener.EnterRoomCallback() {

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (liveRoomOperationInterface != null) {
                            liveRoomOperationInterface.pullLiveFail(currentPos,intentRoomInfo.getLiveId());
                        }
                    }

                    @Override
                    public void onSuccess() {
                        // Reported again once playback has actually started.
                        if (liveRoomOperationInterface != null) {
                            liveRoomOperationInterface.pullLiveSuccess();
                        }
                        if (giftDialog == null) {
                            giftDialog = new GiftDialog(getActivity(), AccountUtils.getVipType(), 2, intentRoomInfo.getUserId());
                            giftDialog.setSendCallBack(NewLiveLookFragment.this::sendGift);
                        }
                        upDataUserList();
                        getHandler().sendEmptyMessage(333);
                        try {
                            initOtherData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                exceptionCloseActivity(true, "");
            }
        }
    }

    public void openKeyBoard(int mHeight) {
        // During a PK the chat stays in the PK layout, so the keyboard height is neither stored
        // nor applied.
        if (isPKing) return;
        this.softInputHeight = mHeight;
        getHandler().sendEmptyMessage(50);
    }

    public void closeKeyBoard() {
        // Restores the chat area through case 51.
        getHandler().sendEmptyMessage(51);
    }

    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        switch (msg.what) {
            // Case 10 loads the first page of viewers; upDataUserList and countDownTimerLogical
            // both end here.
            case 10:
                getAudienceInfoOther();
                break;
            // Each pass lowers lmResponse and, while it is still 0 or more, schedules the next
            // pass in 1000 ms. The scheduled step dismisses the invitation once lmResponse is 0 or
            // less. Starting at 10, the dismissal comes about ten seconds after the invitation,
            // and the loop ends when lmResponse reaches -1.
            case 60://还在邀请中,连麦请求倒数计时
                lmResponse--;
                if (lmResponse >= 0) {
                    getHandler().postDelayed(() -> {
                        getHandler().sendEmptyMessage(60);
                        if (lmResponse <= 0) {
                            if (audienceLianMaiAffirmDialog != null && audienceLianMaiAffirmDialog.isShowindDialog()) {
                                audienceLianMaiAffirmDialog.dismissDialog();
                            }
                        }
                    }, 1000);
                }
                break;
            // Puts the chat area back at its recorded x and y, and only if case 50 or 513 left it
            // moved.
            case 51:
                if (isFirstLayout) return;
                if (isZhixing) {
                    // Width is the screen minus 17 dp and 130 dp. For example, 1080 px at density
                    // 3 gives 1080 - 51 - 390 = 639 px, and the height is 600 px.
                    int width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, LKScreenUtil.dp2px(200));
                    layoutParams.topMargin = y;
                    layoutParams.leftMargin = x;
                    if (rlAllRecycleAll != null) {
                        rlAllRecycleAll.setLayoutParams(layoutParams);
                    }
                    isZhixing = false;
                }
                break;
            // Lifts the chat area above the keyboard only while the comment dialog is showing.
            case 50:
                if (isFirstLayout) return;
                if (mDialog1 != null && mDialog1.isShowing()) {
                    int width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, LKScreenUtil.dp2px(200));
                    // Top margin is the screen height minus the keyboard, the 200 dp box and 20
                    // dp. For example, 1920 - 800 - 600 - 60 = 460 px at density 3.
                    layoutParams.topMargin = LKScreenUtil.getScreenHeight() - softInputHeight - LKScreenUtil.dp2px(200) - LKScreenUtil.dp2px(20);
                    layoutParams.leftMargin = x;
                    if (rlAllRecycleAll != null) {
                        rlAllRecycleAll.setLayoutParams(layoutParams);
                    }
                    isZhixing = true;
                }
                break;
            // Stretches the chat area to full height, with a 420 dp top and a 65 dp bottom margin.
            // That places it below the half-width preview, which case 501 puts between 130 dp and
            // 367 dp.
            case 52:
                if (isPKing) {
                    int width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.topMargin = LKScreenUtil.dp2px(420);
                    layoutParams.bottomMargin = LKScreenUtil.dp2px(65);
                    layoutParams.leftMargin = x;
                    if (rlAllRecycleAll != null) {
                        rlAllRecycleAll.setLayoutParams(layoutParams);
                    }
                }
                break;

            case 110:
                setRepeatViewAnmi();
                break;
            // Shows the new-message hint when the viewer has scrolled up; otherwise it hides the
            // hint and jumps to the last row.
            case 70:
                try {
                    if (msgScore) {
                        if (tvAllNewMsg != null) {
                            tvAllNewMsg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        msgScore = false;
                        if (tvAllNewMsg != null) {
                            tvAllNewMsg.setVisibility(View.GONE);
                        }
                        lvAllListView.setSelection(lvAllListView.getCount() - 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Sent by the share dialog through the handler after a successful share. It adds share
            // experience and announces the share with a type "12" message.
            case 80://直播间分享成功
                addShareExp();
                sendMsg("12", APP.getContext().getString(R.string.str_la_share_live_room), false, isAttention);
                break;

            case 90:
                break;
            case 91:
                break;
            // Fades in a broadcast from another room over 3000 ms, with a clickable tail that
            // switches rooms.
            case 111:
                try {
                    if (tvAllSysMsgDynamicQwzbj != null) {
                        tvAllSysMsgDynamicQwzbj.setVisibility(View.VISIBLE);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                        alphaAnimation.setDuration(3000);
                        tvAllSysMsgDynamicQwzbj.startAnimation(alphaAnimation);

                        GunDong.HotRoomBean hotRoomObj = (GunDong.HotRoomBean) msg.obj;
                        Log.e("liveDebug", "result进入其他直播间的数据------:" + hotRoomObj.toString());
                        // The clickable and colored range is the last five characters of the text,
                        // inside the appended go-to-room label.
                        String result = hotRoomObj.getConDesc() + "    " + APP.getContext().getString(R.string.str_nla_go_to_room);
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(result);
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // Reports leaving and exits this room, then after 200 ms asks the
                                // host to open the other room, built from the broadcast's ids,
                                // photo and nickname.
                                removeUserJoinOtherLiveRoom();
                                exitRoom();
                                getHandler().postDelayed(() -> {
                                    LiveRoom.ObjBean obj = new LiveRoom.ObjBean();
                                    obj.setLiveId(hotRoomObj.getLiveRecId());
                                    obj.setRoomNo(hotRoomObj.getRoomID());
                                    obj.setUserId(hotRoomObj.getLiveUserId());
                                    obj.setPhoto(hotRoomObj.getLiveUserPhoto());
                                    obj.setNickName(hotRoomObj.getLiveNickName());
                                    if (liveRoomOperationInterface != null) {
                                        liveRoomOperationInterface.joinOtherRoom(obj);
                                    }
                                }, 200);
                            }
                        };
                        spannableString.setSpan(clickableSpan, result.length() - 5, result.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFBE4D")), result.length() - 5, result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        if (tvAllSysMsgDynamicQwzbj != null) {
                            tvAllSysMsgDynamicQwzbj.setText(spannableString);
                            tvAllSysMsgDynamicQwzbj.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }
                    // Five seconds after showing, it fades out over 3000 ms and is then hidden. An
                    // error while showing hides it at once.
                    getHandler().postDelayed(() -> {
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
                        alphaAnimation.setDuration(3000);
                        if (tvAllSysMsgDynamicQwzbj != null) {
                            tvAllSysMsgDynamicQwzbj.startAnimation(alphaAnimation);
                        }
                        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (tvAllSysMsgDynamicQwzbj != null) {
                                    tvAllSysMsgDynamicQwzbj.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }, 5 * 1000);
                } catch (Exception e) {
                    if (tvAllSysMsgDynamicQwzbj != null) {
                        tvAllSysMsgDynamicQwzbj.setVisibility(View.GONE);
                    }
                    e.printStackTrace();
                }
                break;
            // Cases 100 to 102 come from the info card through the handler. Each wraps the
            // PersonOperationObj's id and name and calls kick, mute or unmute.
            case 100://踢出
                try {
                    PersonOperationObj obj = (PersonOperationObj) msg.obj;
                    Livelist.ObjBeans.ObjBean bean = new Livelist.ObjBeans.ObjBean();
                    bean.setId(obj.userId);
                    bean.setNickname(obj.userName);
                    tiChu(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 101://禁言
                try {
                    PersonOperationObj obj = (PersonOperationObj) msg.obj;
                    Livelist.ObjBeans.ObjBean bean = new Livelist.ObjBeans.ObjBean();
                    bean.setId(obj.userId);
                    bean.setNickname(obj.userName);
                    jinYan(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 102://取消禁言
                try {
                    PersonOperationObj obj = (PersonOperationObj) msg.obj;
                    Livelist.ObjBeans.ObjBean bean = new Livelist.ObjBeans.ObjBean();
                    bean.setId(obj.userId);
                    bean.setNickname(obj.userName);
                    cancleJinYan(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Starts the next noble banner from the head of guiZuList.
            case 200:
                setGuiZu_();
                break;
            // Shows the head of enterList and resets the idle count, then schedules the next pass.
            // Busier queues move faster, from 200 ms above 250 entries down to 1600 ms above 10.
            case 250:
                isStartUserEnter = true;
                if (enterList.size() > 0) {
                    PersonObj obj = enterList.get(0);
                    if (tvAllEnterRoom != null) {
                        tvAllEnterRoom.setVisibility(View.VISIBLE);
                        tvAllEnterRoom.setText(obj.nickName + " " + APP.getContext().getString(R.string.str_la_enter_live_room));
                    }
                    enterList.remove(0);
                    enterMember = 0;
                }
                // Pacing table by queue length: above 250 waits 200 ms, above 200 waits 400, above
                // 150 waits 600, above 100 waits 800, above 50 waits 1000, above 30 waits 1300,
                // above 10 waits 1600.
                if (enterList.size() > 250) {
                    getHandler().postDelayed(() -> startUserEnter(), 200);
                } else if (enterList.size() > 200) {
                    getHandler().postDelayed(() -> startUserEnter(), 400);
                } else if (enterList.size() > 150) {
                    getHandler().postDelayed(() -> startUserEnter(), 600);
                } else if (enterList.size() > 100) {
                    getHandler().postDelayed(() -> startUserEnter(), 800);
                } else if (enterList.size() > 50) {
                    getHandler().postDelayed(() -> startUserEnter(), 1000);
                } else if (enterList.size() > 30) {
                    getHandler().postDelayed(() -> startUserEnter(), 1300);
                } else if (enterList.size() > 10) {
                    getHandler().postDelayed(() -> startUserEnter(), 1600);
                } else if (enterList.size() == 0 && enterMember > 5) {
                    // Ends the loop only when the queue is empty and more than five idle rounds
                    // have passed; the next entry then starts a new loop.
                    isStartUserEnter = false;
                    if (tvAllEnterRoom != null) {
                        tvAllEnterRoom.setVisibility(View.GONE);
                    }
                } else {
                    // Ten or fewer entries, or an idle queue, wait 1900 ms per round. With an
                    // empty queue the banner hides in the round where enterMember is 4, about 9.5
                    // s after the last name, and the loop stops one round later.
                    getHandler().postDelayed(() -> {
                        if (enterMember >= 4) {
                            if (tvAllEnterRoom != null) {
                                tvAllEnterRoom.setVisibility(View.GONE);
                            }
                        }
                        enterMember = enterMember + 1;
                        startUserEnter();
                    }, 1900);
                }
                break;
            // Shows the bitmap from tiChuLaHeiLogical in ivAllTiChuOrLaHei.
            case 251://踢出房间
                try {
                    Bitmap bitmap = (Bitmap) msg.obj;
                    if (bitmap != null && ivAllTiChuOrLaHei != null) {
                        ivAllTiChuOrLaHei.setImageBitmap(bitmap);
                        ivAllTiChuOrLaHei.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Shows the PK gift panes only while the PK layout is visible; otherwise it hides
            // them.
            case 496:
                if (rlAllPkGift != null && (rlAllPkAll != null && rlAllPkAll.getVisibility() == View.VISIBLE)) {
                    rlAllPkGift.setVisibility(View.VISIBLE);
                } else {
                    if (rlAllPkGift != null) {
                        rlAllPkGift.setVisibility(View.GONE);
                    }
                }
                break;
            // Plays the PK start animation with the avatars loaded so far, or without them if they
            // are not ready.
            case 497:
                //pk开始
                showStartPkAnim(intentRoomInfo.getNickName(), pkOtherLiveUserName, myselfHeadBitmap, otherHeadBitmap);
                break;
            // Checks whether the viewer follows the rival: 1 hides the rival follow button through
            // case 516, any other value shows it through 517.
            case 498:
                //请求用户关注的用户
                if (!TextUtils.isEmpty(pkOtherLiveUserId)) {
                    LivingLookServer.getInstance().isAttentionZhuBoHttp(pkOtherLiveUserId, new RequestResultInterface<String>() {
                        @Override
                        public void httpRequestSuccess(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    if ("200".equals(jsonObject.optString("status"))) {
                                        int isAttention = jsonObject.optInt("isAttention", 0);
                                        if (isAttention == 1) {
                                            getHandler().sendEmptyMessage(516);
                                        } else {
                                            getHandler().sendEmptyMessage(517);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void httpRequestFail(String error) {

                        }
                    });
                }
                break;
            // Clears both gift panes and binds them to the clear-screen swipe for the length of
            // the battle.
            case 499:
                //PK开始收礼物
                if (rlAllPkGift != null) {
                    rlAllPkGift.setVisibility(View.VISIBLE);
                }
                if (pkAllLeftGift != null) {
                    pkAllLeftGift.addShopImgView(null);
                    if (mClearScreenHelper != null)
                        mClearScreenHelper.bind(pkAllLeftGift);
                }
                if (pkAllRightGift != null) {
                    pkAllRightGift.addShopImgView(null);
                    if (mClearScreenHelper != null)
                        mClearScreenHelper.bind(pkAllRightGift);
                }
                break;
            // Message type "15" sends this case. A null person ends the PK through case 513.
            // Otherwise it loads both avatars and asks for PK status as a battle start.
            case 500:
                //PK开始获取头像
                try {
                    PersonObj obj = (PersonObj) msg.obj;
                    if (obj == null) {
                        getHandler().sendEmptyMessage(513);
                        return;
                    }
                    Glide.with(APP.getContext())
                            .load(intentRoomInfo.getPhoto())
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    myselfHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                                }
                            });
                    Glide.with(APP.getContext())
                            .load(obj.img)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    otherHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                                }
                            });
                    // isBattleStar true makes requestPkDataHttp subtract the 3000 ms intro and
                    // send case 502.
                    requestPkDataHttp(true,false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Enters the PK layout only when the rival's stream URL is known. It shrinks the
            // preview, plays the rival stream and starts the gift, score and top-three refreshes.
            case 501:
                //播放流
                try {
                    if (!TextUtils.isEmpty(pkOtherFlvUrl)) {
                        isPKing = true;
                        if (rlAllPkAll != null) {
                            rlAllPkAll.setVisibility(View.VISIBLE);
                        }
                        getHandler().sendEmptyMessage(52);
                        if (rlAllGiftOne != null)
                            rlAllGiftOne.setVisibility(View.GONE);
                        if (tvvAllPreview != null) {
                            RelativeLayout.LayoutParams previewParams = (RelativeLayout.LayoutParams) tvvAllPreview.getLayoutParams();
                            // The anchor takes half the screen, for example 540 px of 1080, and is
                            // 237 dp tall from 130 dp down.
                            previewParams.width = LKScreenUtil.getScreenWidth() / 2;
                            previewParams.height = LKScreenUtil.dp2px(237);
                            previewParams.topMargin = LKScreenUtil.dp2px(130);
                            tvvAllPreview.setLayoutParams(previewParams);
                        }
                        if (ivAllPkWaiting != null)
                            ivAllPkWaiting.setVisibility(View.VISIBLE);
                        if (pkAllProgressView != null)
                            pkAllProgressView.setRateWithAnim(0, 0);
                        if (mLivePlayer == null) {
                            mLivePlayer = new TXLivePlayer(APP.getContext());
                        } else {
                            mLivePlayer.stopPlay(true);
                        }
                        mLivePlayer.setPlayerView(tvvAllPkOtherFace);
                        mLivePlayer.setRenderMode(0);
                        mLivePlayer.startPlay(pkOtherFlvUrl, 5);
                        // The waiting image covers the rival pane for the first 1500 ms of
                        // playback.
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ivAllPkWaiting != null)
                                    ivAllPkWaiting.setVisibility(View.GONE);
                            }
                        }, 1500);
                        // Cases 499, 504 and 514 set up the gift panes, the first score fetch and
                        // the first top-three fetch.
                        getHandler().sendEmptyMessage(499);
                        //pk界面左侧火焰
                        getHandler().sendEmptyMessage(504);
                        getHandler().sendEmptyMessage(514);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Resets the intro counter to 4 and starts the counting thread and the start animation
            // together.
            case 502:
                //开始PK,并开始倒计时
                pkAnimStart = true;
                pkStartNum = 4;
                startPkTimeAnim();
                showStartPkAnim(intentRoomInfo.getNickName(),pkOtherLiveUserName,myselfHeadBitmap,otherHeadBitmap);
                break;
            // Undoes the PK layout without resetting battle state, then restores the chat through
            // case 51 and refreshes the audience.
            case 503:
                //结束PK
               if (rlAllPkAll != null) {
                    rlAllPkAll.setVisibility(View.GONE);
               }
               if (mLivePlayer != null){
                   mLivePlayer.stopPlay(true);
               }
               if (tvvAllPreview != null) {
                    RelativeLayout.LayoutParams previewParams = (RelativeLayout.LayoutParams) tvvAllPreview.getLayoutParams();
                    // Both are MATCH_PARENT, so the preview fills its parent again.
                    previewParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    previewParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    previewParams.topMargin = LKScreenUtil.dp2px(0);
                    tvvAllPreview.setLayoutParams(previewParams);
               }
               getHandler().sendEmptyMessage(51);
               upDataUserList();
               break;
            // Fetches both sides' totals and animates the score bar; it repeats from case 507 on
            // even seconds.
            case 504:
                if (intentRoomInfo != null) {
                    LivingServer.getInstance().getFireTotal(intentRoomInfo.getUserId(), pkOtherLiveUserId, new RequestResultInterface<String>() {
                        @Override
                        public void httpRequestSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if ("200".equals(jsonObject.optString("status"))) {
                                    JSONObject orbBean = jsonObject.optJSONObject("obj");
                                    String ownPKDetails = orbBean.optString("ownPKDetails");
                                    String rivalPKDetails = orbBean.optString("rivalPKDetails");
                                    pkGiftNum = Integer.parseInt(ownPKDetails);
                                    pkRightFireNum = Integer.parseInt(rivalPKDetails);
                                    if (pkAllProgressView != null) {
                                        pkAllProgressView.setRateWithAnim(pkGiftNum, pkRightFireNum);
                                    }
                                }
                            } catch (JSONException e) {
                                Log.e("liveDebug", "result:獲取shuangfang 或都屬异常---------------");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void httpRequestFail(String error) {

                        }
                    });
                }
                break;
            // pkStartNum picks the digit image 3, 2 or 1; other values keep the previous image.
            case 505: {
                //PK倒计时动画放大缩小
                if (ivAllPkZbTime != null) {
                    switch (pkStartNum) {
                        case 1:
                            ivAllPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_one);
                            break;
                        case 2:
                            ivAllPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_two);
                            break;
                        case 3:
                            ivAllPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_three);
                            break;
                    }
                }
                if (rlAllPkTimeAll != null) {
                    rlAllPkTimeAll.setVisibility(View.VISIBLE);
                }
                if (ivAllPkZbTime != null) {
                    ivAllPkZbTime.setVisibility(View.VISIBLE);
                }
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(1 * 1000);
                if (ivAllPkZbTime != null) {
                    ivAllPkZbTime.startAnimation(alphaAnimation);
                }
                // Grows the digit from half to double size around its center over one second.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 2.0f, 0.5f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(1 * 1000);
                if (ivAllPkZbTime != null) {
                    ivAllPkZbTime.startAnimation(scaleAnimation);
                }
                break;
            }
            // Starts whichever countdown still has more than 2000 ms: the battle first, then the
            // punishment. If neither does, it ends the PK through case 513.
            case 506:
                //PK倒计时
                if (rlAllPkTimeAll != null) {
                    rlAllPkTimeAll.setVisibility(View.VISIBLE);
                }
                if (ivAllPkZbTime != null) {
                    ivAllPkZbTime.setVisibility(View.GONE);
                }
                // The battle view shows VS and hides the punishment label; the punishment branch
                // below does the opposite.
                if (pkRemainingTime > 2000){
                    if (rlAllPkDjs != null) {
                        rlAllPkDjs.setVisibility(View.VISIBLE);
                    }
                    if (ivAllPkVs != null) {
                        ivAllPkVs.setVisibility(View.VISIBLE);
                    }
                    if (tvAllPkCF != null) {
                        tvAllPkCF.setVisibility(View.GONE);
                    }
                    startPKCountTime(pkRemainingTime);
                }else if ( punishmentRemainingTime > 2000){
                    if (rlAllPkDjs != null) {
                        rlAllPkDjs.setVisibility(View.VISIBLE);
                    }
                    if (ivAllPkVs != null) {
                        ivAllPkVs.setVisibility(View.INVISIBLE);
                    }
                    if (tvAllPkCF != null) {
                        tvAllPkCF.setVisibility(View.VISIBLE);
                    }
                    startChengFaCountTime( punishmentRemainingTime);
                }else {
                    // No phase has more than two seconds left, so the PK display is torn down.
                    getHandler().sendEmptyMessage(513);
                }
                break;
            // Updates the battle clock text on each tick and jitters two refreshes so that many
            // viewers do not hit the server together.
            case 507:
                //pk倒计时文字
                try {
                    if (pkHttpRequestRandom == null) {
                        pkHttpRequestRandom = new Random();
                    }
                    long lastTimes = (long) msg.obj;
                    // On even seconds the score is refreshed after nextInt(500)+800, that is 800
                    // to 1299 ms later. On seconds divisible by 5 the top-three lists are
                    // refreshed after 500 to 1499 ms.
                    if (LKAppUtil.getInstance().getSecond(lastTimes) % 2 == 0) {
                        int num = pkHttpRequestRandom.nextInt(500) + 300 + 500;
                        getHandler().postDelayed(() -> getHandler().sendEmptyMessage(504), num);
                    }
                    if (LKAppUtil.getInstance().getSecond(lastTimes) % 5 == 0) {
                        int num = pkHttpRequestRandom.nextInt(1000) + 500;
                        getHandler().postDelayed(() -> getHandler().sendEmptyMessage(514), num);
                    }
                    if (tvAllPkCountDown != null) {
                        tvAllPkCountDown.setText(LKAppUtil.getInstance().getMinSecond(lastTimes));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // At the end of the battle, fetches the final totals. A higher own total sends 509
            // (win), a lower one 510 (loss), and a tie 511.
            case 508:
                if (isPKing){
                    if (!TextUtils.isEmpty(pkOtherLiveUserId)) {
                        LivingServer.getInstance().getFireTotal(intentRoomInfo.getUserId(), pkOtherLiveUserId, new RequestResultInterface<String>() {
                            @Override
                            public void httpRequestSuccess(String result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    if ("200".equals(jsonObject.optString("status"))) {
                                        JSONObject orbBean = jsonObject.optJSONObject("obj");
                                        String ownPKDetails = orbBean.optString("ownPKDetails");
                                        String rivalPKDetails = orbBean.optString("rivalPKDetails");
                                        pkGiftNum = Integer.parseInt(ownPKDetails);
                                        pkRightFireNum = Integer.parseInt(rivalPKDetails);
                                        if (pkGiftNum > pkRightFireNum) {
                                            getHandler().sendEmptyMessage(509);
                                        } else if (pkGiftNum < pkRightFireNum) {
                                            getHandler().sendEmptyMessage(510);
                                        } else {
                                            getHandler().sendEmptyMessage(511);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void httpRequestFail(String error) {

                            }
                        });
                    }
                }
                break;
            // Own side won: starts the punishment countdown and shows the win marks with flag 0.
            case 509:
                //pk成功将倒计时分数得倒计时
                startChengFaCountTime(punishmentRemainingTime);
                setWinState(0);
                break;
            // Own side lost: starts the punishment countdown and shows the marks with the rival
            // winning.
            case 510:
                //pk失败 将倒计时分数得倒计时
                startChengFaCountTime(punishmentRemainingTime);
                setWinState(1);
                break;
            // Punishment clock text. The punishment timer's tick code 0x200 equals 512, so it
            // lands here.
            case 512:
                //惩罚倒计时文字
                try {
                    long lastTimes = (long) msg.obj;
                    if (tvAllPkCountDown != null) {
                        tvAllPkCountDown.setText(LKAppUtil.getInstance().getMinSecond(lastTimes));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A tie shows the draw image: fade in over 1 s, then after 1 s fade out over 2 s, and
            // then case 513. An error while scheduling goes to 513 at once.
            case 511:
                //pk全部结束 显示pk战况与 结束动画
                if (rlAllPkWinOrLoss != null) {
                    rlAllPkWinOrLoss.setVisibility(View.VISIBLE);
                }
                if (llAllPkWinState != null) {
                    llAllPkWinState.setVisibility(View.GONE);
                }
                if (ivAllPkPjState != null) {
                    ivAllPkPjState.setVisibility(View.VISIBLE);
                }
                AlphaAnimation alphaAnimation1 = new AlphaAnimation(0, 1);
                alphaAnimation1.setDuration(1 * 1000);
                if (ivAllPkPjState != null) {
                    ivAllPkPjState.startAnimation(alphaAnimation1);
                }
                try {
                    getHandler().postDelayed(() -> {
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                        alphaAnimation.setDuration(2 * 1000);
                        if (ivAllPkPjState != null) {
                            ivAllPkPjState.startAnimation(alphaAnimation);
                        }
                        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (ivAllPkPjState != null) {
                                    ivAllPkPjState.setVisibility(View.GONE);
                                }
                                getHandler().sendEmptyMessage(513);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }, 1000);
                } catch (Exception e) {
                    getHandler().sendEmptyMessage(513);
                    e.printStackTrace();
                }
                break;
            // Full PK reset. It clears the ids and times, stops both timers, stops the rival
            // stream, restores the full-size preview and the chat layout, and hides every PK view.
            case 513:
                //pk结束
                isPKing = false;
                // Makes case 51, sent next, move the chat area back from its PK position.
                isZhixing = true;
                pkOtherLiveUserId = "";
                leftDetailPkId = "";
                rightPKDetailPkId = "";
                getHandler().sendEmptyMessage(51);
                // Hides the rival follow button.
                getHandler().sendEmptyMessage(516);
                pkRemainingTime = -1;
                punishmentRemainingTime = -1;
                stopChengFaCountTimer();
                stopPkCountTimer();

                pkGiftNum = 0;
                pkRightFireNum = 0;
                if (mLivePlayer != null){
                    mLivePlayer.stopPlay(true);
                }
                if (tvvAllPreview != null) {
                    RelativeLayout.LayoutParams previewParams = (RelativeLayout.LayoutParams) tvvAllPreview.getLayoutParams();
                    previewParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    previewParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    previewParams.topMargin = LKScreenUtil.dp2px(0);
                    tvvAllPreview.setLayoutParams(previewParams);
                }
                if (rlAllPkAll != null) {
                    rlAllPkAll.setVisibility(View.GONE);
                }
                if (llAllPkGuanZhuOther != null) {
                    llAllPkGuanZhuOther.setVisibility(View.GONE);
                }
                if (pkAllProgressView != null)
                    pkAllProgressView.setRateWithAnim(0, 0);
                if (rlAllPkTimeAll != null) {
                    rlAllPkTimeAll.setVisibility(View.GONE);
                }
                if (tvAllPkCF != null) {
                    tvAllPkCF.setVisibility(View.GONE);
                }
                if (ivAllPkZbTime != null) {
                    ivAllPkZbTime.setVisibility(View.GONE);
                }
                if (rlAllPkWinOrLoss != null) {
                    rlAllPkWinOrLoss.setVisibility(View.GONE);
                }
                if (rlAllPkGift != null) {
                    rlAllPkGift.setVisibility(View.GONE);
                    if (mClearScreenHelper != null) {
                        mClearScreenHelper.unbind(pkAllLeftGift);
                        mClearScreenHelper.unbind(pkAllRightGift);
                    }
                }
                // The avatars are recycled and nulled; a later start animation runs without them
                // until they are loaded again.
                if (myselfHeadBitmap != null) {
                    myselfHeadBitmap.recycle();
                    myselfHeadBitmap = null;
                }
                if (otherHeadBitmap != null) {
                    otherHeadBitmap.recycle();
                    otherHeadBitmap = null;
                }
                break;
            // Fetches the top-three givers for both sides once both PK ids are known; otherwise
            // case 515 looks the ids up first.
            case 514:
                //每五秒获取PK房间礼物排行榜
                if (!TextUtils.isEmpty(leftDetailPkId) && !TextUtils.isEmpty(rightPKDetailPkId)) {
                    LivingLookServer.getInstance().selectPkRewardListTop(leftDetailPkId, rightPKDetailPkId, Constant.defPage, new RequestResultInterface<PKTopThreeObj>() {
                        @Override
                        public void httpRequestSuccess(PKTopThreeObj result) {
                            if (result != null && "200".equals(result.getStatus())) {
                                PKTopThreeObj.GiftThreeObj obj = result.getObj();
                                if (obj != null) {
                                    // Either list being present reveals the gift panes through
                                    // 496. Each pane then gets its own list, which may be null.
                                    if (obj.getListTop3() != null || obj.getOpponenListTop3() != null) {
                                        getHandler().sendEmptyMessage(496);
                                    }
                                    if (pkAllLeftGift != null) {
                                        pkAllLeftGift.addShopImgView(obj.getListTop3());
                                    }

                                    if (pkAllRightGift != null) {
                                        pkAllRightGift.addShopImgView(obj.getOpponenListTop3());
                                    }
                                }
                            }
                        }

                        @Override
                        public void httpRequestFail(String error) {
                        }
                    });
                } else {
                    getHandler().sendEmptyMessage(515);
                }
                break;
            // Looks up the PK ids during a battle, unless both are known already. Success stores
            // them and goes back to 514.
            case 515:
                //刷新PK标识
                if (!isPKing) return;
                if (!TextUtils.isEmpty(leftDetailPkId) && !TextUtils.isEmpty(rightPKDetailPkId)) {
                    return;
                }
                LivingServer.getInstance().getPKDetailIdPKId(intentRoomInfo.getUserId(), new RequestResultInterface<String>() {
                    @Override
                    public void httpRequestSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if ("200".equals(jsonObject.optString("status"))) {
                                JSONObject resultObj = jsonObject.optJSONObject("obj");
                                if (resultObj != null) {
                                    leftDetailPkId = resultObj.optString("ownPKId", "");
                                    rightPKDetailPkId = resultObj.optString("rivalPKId", "");
                                    getHandler().sendEmptyMessage(514);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void httpRequestFail(String error) {

                    }
                });
                break;
            // The rival is already followed, so the follow button is hidden.
            case 516:
                //已经关注过 隐藏关注播主按钮
                if (llAllPkGuanZhuOther != null) {
                    llAllPkGuanZhuOther.setVisibility(View.GONE);
                }
                break;
            // The rival is not yet followed, so the follow button is shown with the rival's name.
            case 517:
                //没有关注过 显示关注播主按钮
                if (llAllPkGuanZhuOther != null) {
                    llAllPkGuanZhuOther.setVisibility(View.VISIBLE);
                }
                if (tvAllPkZhuBoNick != null) {
                    tvAllPkZhuBoNick.setText(pkOtherLiveUserName);
                }
                break;
            // Headcount loop. It asks for the count only when the last list update is more than
            // 60000 ms old, then reschedules itself.
            case 333: {
                //定时刷新观众人数,间隔30到60秒随机
                if (System.currentTimeMillis() - lastRequestLongTime > 60000) {
                    getAudienceCountNum();
                }
                // nextInt(30) yields 0 to 29, so the next pass runs 30000 to 59000 ms later;
                // destroyOther drops it with the other callbacks.
                int delay = (new Random().nextInt(30) + 30) * 1000;
                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(333), delay);
                break;
            }
        }
    }

    private void startUserEnter() {
        // Each pass of the entry banner loop goes through case 250 on the handler.
        getHandler().sendEmptyMessage(250);
    }

    private void getUserInfo() {
        // Refreshes the viewer's cached profile in AccountUtils. A null or non-200 reply leaves
        // the cache as it was.
        LivingServer.getInstance().getUserInfo(AccountUtils.getUerId(), new RequestResultInterface<UserInfoResult>() {
            @Override
            public void httpRequestSuccess(UserInfoResult response) {
                if (!(response == null || !TextUtils.equals("200", response.getStatus()))) {
                    UserInfo user = response.getUser();
                    AccountUtils.setSex("" + user.getSex());
                    AccountUtils.putUserTotalMoney(user.getTotalMoney());
                    AccountUtils.putUserMoneyLevel(user.getMoneyLevel());
                    AccountUtils.putUserMoneyGrade(user.getMoneyGrade());
                    AccountUtils.putUserTotalExp(user.getTotalExper());
                    AccountUtils.putUserExpLevel(user.getExperLevel());
                    AccountUtils.putUserExpGrade(user.getExperGrade());
                    AccountUtils.putIsSuperAdmin(user.getIsLive());
                    AccountUtils.putRealNameAuthentication(user.getAuthenticateState());
                }
            }

            @Override
            public void httpRequestFail(String errorMessage) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("LiveLook", "result:fragment--onDestroyView--销毁");
        // Cleared first so PK checks in late callbacks see no battle.
        isPKing = false;
        try {
            // Leaving within 2000 ms of starting playback skips the server leave report and only
            // tears down.
            if (isPullLive && System.currentTimeMillis() - initStartCurrentTime > 2000) {
                leaveLiveRoom();
            } else {
                destroyOther();
            }
            isPullLive = false;
            if (mClearScreenHelper != null) {
                // Releases the swipe helper's bindings, then closes every dialog, timer and the
                // gift animation the fragment still holds.
                mClearScreenHelper.unbindAllCell();
                mClearScreenHelper = null;
            }
            if (mPersonInfoDialog != null) {
                mPersonInfoDialog.cancel();
                mPersonInfoDialog = null;
            }
            if (liveLianMaiAffirmDialog != null) {
                liveLianMaiAffirmDialog.dismissDialog();
                liveLianMaiAffirmDialog = null;
            }
            if (audienceLianMaiAffirmDialog != null) {
                audienceLianMaiAffirmDialog.dismissDialog();
                audienceLianMaiAffirmDialog = null;
            }
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            stopChengFaCountTimer();
            stopPkCountTimer();
            if (mDialog1 != null) {
                mDialog1.dismiss();
                mDialog1 = null;
            }
            if (donghua != null) {
                donghua.stopAnimation(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void leaveLiveRoom() {
        // Reports leaving to the server when a room was loaded, then tears down playback and
        // messaging.
        if (this.intentRoomInfo != null) {
            removeUser_(false);
        }
        destroyOther();
    }


    public void destroyOther() {
        try {
            // All queued handler messages and delayed posts are dropped first. Countdown ticks,
            // banner loops and the headcount loop therefore stop before the views they touch are
            // destroyed.
            getHandler().removeCallbacksAndMessages(null);
            //to destroy instance
            exitRoom();
            // Stops any co-host or rival stream; stopPlay(true) clears the last frame.
            if (mLivePlayer != null) {
                mLivePlayer.stopPlay(true);    // true 代表清除最后一帧画面
                mLivePlayer = null;
            }
            if (tvvAllPreview != null) {
                tvvAllPreview.destroyDrawingCache();
                tvvAllPreview.onDestroy();
            }

            if (tvvAllLmAudience != null) {
                tvvAllLmAudience.destroyDrawingCache();
                tvvAllLmAudience.onDestroy();
            }
            if (tvvAllOtherShiPin != null) {
                tvvAllOtherShiPin.destroyDrawingCache();
                tvvAllOtherShiPin.onDestroy();
            }
            // Drops both adapters; several list callbacks check msgAdapter for null before
            // notifying.
            msgAdapter = null;
            listAdapter = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void exitRoom() {
        if (liveRoom != null) {
            // Logout and nulling liveRoom happen only after the exit succeeds; an exit error
            // leaves liveRoom set.
            liveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                }

                @Override
                public void onSuccess() {
                    if (liveRoom != null) {
                        liveRoom.logout();
                        liveRoom = null;
                    }
                }
            });
        }
    }

    private void cancelAttention() {
        // Asks the presenter to unfollow the anchor; the result comes back through cancelFollow.
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", intentRoomInfo.getUserId());
        if (followPresent != null)
            followPresent.cancelFollow(RequestUtil.getRequestData(map, Constant.default_page));
    }

    private void followAttention() {
        // Asks the presenter to follow the anchor; the result comes back through insertFollow.
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", intentRoomInfo.getUserId());
        if (followPresent != null)
            followPresent.insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
    }

    /**
     * 计算 某一时间点到 当前时间已经过去的时间
     *
     * @param futureDate
     * @return 时间差 秒
     */
    public int calLastedTime(Date futureDate) {
        // Whole seconds since the given date, truncated: 119999 ms gives 119.
        Date nowDate = new Date();
        long futureLong = futureDate.getTime();
        long nowLong = nowDate.getTime();
        return (int) ((nowLong - futureLong) / 1000);
    }

    //增加点赞数
    public void uplike() {
        // Reports one like for this live record. A 200 reply sends a type "11" message, whose
        // success in sendMsg raises the shown count.
        Map<String, Object> map = new HashMap<>();

        map.put("liveId", intentRoomInfo.getLiveId());

        Map<String, Object> data = RequestUtil.getRequestData(map);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable observable = HttpManager.get().getApiService(LiveApiService.class).addLikeNum(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<Uplike>() {
            @Override
            public void onSuccess(Uplike obj) {
                if (obj != null && "200".equals(obj.getStatus())) {
                    sendMsg("11", APP.getContext().getString(R.string.str_nla_gz), false, isAttention);
                }
            }

            @Override
            public void onFailure(int i, String e) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_nla_exit_exception));
            }
        });
    }

    /**
     * Maps the index the DivergeView hands in to one of the seven heart bitmaps; before addLike
     * fills the list it returns null.
     */
    class Provider implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object position) {
            if (null == likemList)
                return null;
            int num = (int) position;
            return likemList.get(num);
        }
    }

    /**
     * Loads the seven heart bitmaps in order, so index 0 to 6 in the like burst picks each of
     * them.
     */
    private void addLike() {
        try {
            likemList = new ArrayList<>();
            likemList.clear();
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin1, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin2, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin3, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin4, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin5, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin6, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin7, null)).getBitmap());
            if (favor != null) {
                // Posted so it runs after layout, when the view's measured width is known. Hearts
                // then rise to the top center.
                favor.post(new Runnable() {
                    @Override
                    public void run() {
                        if (favor != null) {
                            favor.setEndPoint(new PointF((favor.getMeasuredWidth() / 2), 0));
                            favor.setDivergeViewProvider(new Provider());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAudienceInfoOther() {
        Log.e("LiveLook", "人员列表更新呀--");
        // Asks for the first 10 viewers of this live record; the reply replaces audienceList and
        // the head count.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", intentRoomInfo.getRoomNo());
        params.put("liveRecId", intentRoomInfo.getLiveId());
        params.put("viewerId", AccountUtils.getUerId());
        params.put("pageSize", "10");

        Map<String, Object> data = new HashMap<>();
        data.put("obj", params);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));


        Observable observable = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).liveUserList(requestBody);

        HttpManager.get().subscriberOther(observable, new SimpleObserver<Livelist>() {
            @Override
            public void onSuccess(Livelist livelist) {

                if (livelist != null && TextUtils.equals("200", livelist.getStatus())) {
                    Log.e("LiveLook", "人员列表更新呀成功--");
                    // A count of "0" keeps the previous list and leaves lastRequestLongTime
                    // unchanged, so case 333 asks again.
                    if (livelist.getObj() != null && !"0".equals(livelist.getObj().getCount())) {
                        lastRequestLongTime = System.currentTimeMillis();
                        audienceList.clear();
                        audienceList.addAll(livelist.getObj().getList());
                        if (listAdapter != null) listAdapter.notifyDataSetChanged();
                        try {
                            String count = livelist.getObj().getCount();
                            if (LKAppUtil.getInstance().isNumeric(count)) {
                                float countResult = Float.parseFloat(count);
                                // Counts above 10000 are shown in units of ten thousand with one
                                // decimal. For example, 25300 becomes 2.53, formatted as 2.5,
                                // followed by the unit string.
                                if (countResult > 10000) {
                                    DecimalFormat df = new DecimalFormat(".0");
                                    String format = df.format(countResult / 10000);
                                    tvAllMore.setText(format + APP.getContext().getString(R.string.str_la_live_account_num));
                                } else {
                                    tvAllMore.setText(count);
                                }
                            } else {
                                tvAllMore.setText(count);
                            }
                            // The first viewer's gift total decides whether the top-giver avatar
                            // shows. It stays hidden during a PK, and a value that does not parse
                            // hides it through the catch.
                            if (audienceList.size() > 0 && Double.parseDouble(audienceList.get(0).giftNum) > 0) {
                                if (rlAllGiftOne != null && !isPKing) {
                                    rlAllGiftOne.setVisibility(View.VISIBLE);
                                }
                                if (civAllGiftFirst != null) {
                                    GlideUtil.setUserImgUrl(getActivity(), audienceList.get(0).photo, civAllGiftFirst);
                                }
                            } else {
                                if (rlAllGiftOne != null) rlAllGiftOne.setVisibility(View.GONE);

                            }
                        } catch (Exception e1) {
                            if (rlAllGiftOne != null) rlAllGiftOne.setVisibility(View.GONE);
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int i, String e) {
                ToastUtils.showShort(e);
            }
        });
    }

    private void getAudienceCountNum() {
        // Fetches only the head count; it is cheaper than the list and runs from the case 333
        // loop.
        Log.e("LiveLook", "只获取直播间人数--");
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", intentRoomInfo.getRoomNo());
        params.put("liveRecId", intentRoomInfo.getLiveId());

        Map<String, Object> data = new HashMap<>();
        data.put("obj", params);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));


        Observable observable = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).countLiveUser(requestBody);
        HttpManager.get().subscriberOther(observable, new SimpleObserver<CountUserObj>() {
            @Override
            public void onSuccess(CountUserObj livelist) {
                try {
                    Log.e("LiveLook", "只获取直播间人数成功--");
                    if (livelist != null) {
                        if (livelist.getObj() != null && !"0".equals(livelist.getObj().getCount())) {
                            String count = livelist.getObj().getCount();
                            if (LKAppUtil.getInstance().isNumeric(count)) {
                                float countResult = Float.parseFloat(count);
                                if (countResult > 10000) {
                                    DecimalFormat df = new DecimalFormat(".0");
                                    String format = df.format(countResult / 10000);
                                    tvAllMore.setText(format + APP.getContext().getString(R.string.str_la_live_account_num));
                                } else {
                                    tvAllMore.setText(count);
                                }
                                int countNum = Integer.parseInt(count);
                                // A small room whose count is under 10 and differs from the
                                // avatars shown triggers a full list refresh. For example, a count
                                // of 4 with 3 avatars refreshes.
                                if (countNum < 10 && countNum != audienceList.size()) {
                                    upDataUserList();
                                }
                            } else {
                                tvAllMore.setText(count);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, String e) {
                ToastUtils.showShort(e);
            }
        });
    }

    @Override
    public void guanZhu(boolean follow) {
        // Follow result from an info card. A rival card only hides the rival follow button on
        // success; an anchor card updates isAttention and the top-bar button.
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }
        if (pkGuanZhuOtherLive) {
            if (follow) {
                getHandler().sendEmptyMessage(516);
            }
            return;
        }
        if (isAttendZhubo) {
            if (follow) {
                isAttention = 1;
                //关注成功，隐藏关注按钮
                if (tvAllAttention != null) {
                    tvAllAttention.setVisibility(View.GONE);
                }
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
        isAttendZhubo = false;
    }

    @Override
    public void callta(UserInfo userInfo) {
        if (mDialog1 == null) {
            return;
        }
        mDialog1.setEditContent("@" + userInfo.getNickname() + "  ");
        mDialog1.show(getChildFragmentManager(), "dialog1");
    }

    /**
     * Pays for a gift, then announces it. The gift's id, icon, name and SVGA URL are kept in
     * fields for sendRoomCustomMsg.
     */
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
        if (info.getBasicPrice() != null) {
            try {
                // The per-gift price broadcast is basicPrice times damage. For example, "5" and 2
                // give "10.0". A price that does not parse keeps the previous value.
                gifprice = Double.parseDouble(info.getBasicPrice()) * info.getDamage() + "";
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        Map<String, Object> object = new HashMap<>();
        object.put("giftId", info.getId());
        object.put("sender", AccountUtils.getUerId());
        object.put("giftNum", sendCount);
        object.put("receiverUserid", intentRoomInfo.getUserId());
        object.put("resourceId", intentRoomInfo.getRoomNo());
        // The order price is the per-gift price passed in times the count, for example 10 × 3 =
        // 30.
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
                        // A paid order refreshes the gift dialog, broadcasts the gift and
                        // refreshes the audience. Any other status shows the server's message. The
                        // cached profile is refreshed in both cases.
                        giftDialog.shuxin();

                        sendRoomCustomMsg("8");
                        upDataUserList();
                    } else {
                        ToastUtils.showShort(object.optString("msg", ""));
                    }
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
        // Muted viewers and viewers not yet in the message group are refused. A barrage is sent
        // without further checks; plain chat needs real-name status "2", and otherwise the viewer
        // is sent to login or verification.
        if (!isSpeak) {
            if (enterIm) {
                if (tanMuOpen) {
                    fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), text, tanMuOpen);

                } else if ("2".equals(AccountUtils.getRealNameAuthentication())) {
                    fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), text, tanMuOpen);
                } else {
                    //请完成实名并认证再使用该功能
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_mpa_not_real_name_auth));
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

    /**
     * Runs the text through the server's keyword filter first. A 200 reply sends the filtered
     * chatValue as a barrage or as chat; any other reply sends the original text as plain chat.
     */
    private void fileTextStr(String action, String content, boolean tanMuOpen) {
        Map<String, Object> object = new HashMap<>();
        object.put("chatValue", content);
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
                    if ("200".equals(object.getString("status"))) {//shield
                        if (tanMuOpen) {
                            sendDanmu(object.getString("chatValue"), tanMuOpen);
                        } else {
                            sendMsg(action, object.getString("chatValue"), tanMuOpen, isAttention);
                        }
                    } else {
                        sendMsg(action, content, false, isAttention);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }



    /**
     * Installs both receivers: the server push handler and the room listener. enterRoom calls this
     * right after starting login.
     */
    @SuppressLint("SetTextI18n")
    private void onRecvRoomCustomMsg() {
        IMMessageMgr mgr = new IMMessageMgr(APP.getContext());
        // Push messages are routed by their type field; an empty payload is ignored.
        mgr.sethot(extInfo -> {
            if (!TextUtils.isEmpty(extInfo)) {
                try {
                    JSONObject object = new JSONObject(extInfo);
                    String type = object.optString("type", "");
                    // Closes the room on the first cut-off notice; isduanliu stops repeats.
                    if ("cutoffLive".equals(type) && isduanliu) {
                        isduanliu = false;
                        leaveLiveRoom();
                        if (liveRoomOperationInterface != null) {
                            liveRoomOperationInterface.clickFragmentCloseRoomView();
                        }
                    } else if ("robotUser".equals(type)) {//机器人进入房间
                        // A robot's entry becomes a chat row with level 0 and noble level 1, built
                        // from the robot's nickname, avatar, id and vip flag.
                        JSONObject robotUser = object.getJSONObject("robotUser");
                        PersonObj robotMsg = new PersonObj();
                        robotMsg.upgradeLevel = "0";
                        robotMsg.type = "0";
                        robotMsg.nickName = robotUser.optString("nick_name", "");
                        robotMsg.content = APP.getContext().getString(R.string.str_la_enter_live_room);
                        robotMsg.nobleLevel = 1;
                        robotMsg.img = robotUser.optString("avatar", "");
                        robotMsg.userId = robotUser.optString("user_id", "");
                        robotMsg.isVip = robotUser.optString("isVip", "");
                        msgList.add(robotMsg);
                        msgAdapter.notifyDataSetChanged();
                        getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);
                    } else if ("hotRoom".equals(type)) {
                        // Hot-room ranks are appended as type-0 ticker items; the ticker starts if
                        // it is idle.
                        JSONArray hotRoom = object.getJSONArray("hotRoom");
                        List<GunDong.HotRoomBean> hotRoomItems = new ArrayList<>();
                        for (int i = 0; i < hotRoom.length(); i++) {
                            JSONObject jsonObject = hotRoom.getJSONObject(i);
                            GunDong.HotRoomBean item = new GunDong.HotRoomBean();
                            item.setNickName(jsonObject.optString("nickName", ""));
                            item.setRoomRank(jsonObject.optString("roomRank", ""));
                            item.setType(0);
                            hotRoomItems.add(item);
                        }
                        gunList.addAll(hotRoomItems);
                        if (isshijie) {
                            isshijie = false;
                            getHandler().sendEmptyMessage(110);
                        }
                    } else if ("broadCast".equals(type)) {
                        // A broadcast for this room is placed at index 1, so it plays right after
                        // the notice now on screen. Broadcasts for other rooms go to case 111
                        // instead.
                        JSONObject broadCast = object.getJSONObject("broadCast");
                        GunDong.HotRoomBean item = new GunDong.HotRoomBean();
                        item.setRoomID(broadCast.optString("roomId", ""));
                        item.setConDesc(broadCast.optString("conDesc", ""));
                        item.setLiveRecId(broadCast.optString("liveRecId", ""));
                        item.setLiveUserId(broadCast.optString("liveUserId", ""));
                        item.setLiveUserPhoto(broadCast.optString("liveUserPhoto", ""));
                        item.setLiveNickName(broadCast.optString("liveNickName", ""));
                        item.setType(1);
                        if (intentRoomInfo != null && intentRoomInfo.getLiveId() != null && intentRoomInfo.getLiveId().equals(item.getLiveRecId())) {
                            if (gunList.size() > 0) {
                                gunList.add(1, item);
                            } else {
                                gunList.add(item);
                            }
                            if (isshijie) {
                                isshijie = false;
                                getHandler().sendEmptyMessage(110);
                            }
                        } else {
                            Message message = new Message();
                            message.obj = item;
                            message.what = 111;
                            getHandler().sendMessage(message);
                        }
                    } else if ("message".equals(type)){
                        // A text notice with content is also placed at index 1; an empty conDesc
                        // is dropped.
                        JSONObject message = object.getJSONObject("message");
                        GunDong.HotRoomBean item = new GunDong.HotRoomBean();
                        String conDesc = message.optString("conDesc", "");
                        if (TextUtils.isEmpty(conDesc)){
                            return;
                        }
                        item.setConDesc(conDesc);
                        item.setType(1);
                        try {
                            if (gunList.size() > 0) {
                                gunList.add(1, item);
                            } else {
                                gunList.add(item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (isshijie) {
                            isshijie = false;
                            getHandler().sendEmptyMessage(110);
                        }
                    }else if ("barrage".equals(type)){//弹幕
                        // Draws the pushed barrage with this viewer's own nickname and sex.
                        String mess = object.optString("mess", "");
                        if (!TextUtils.isEmpty(mess) && xcdDanMuView != null){
                            xcdDanMuView.initDanmuItemViews(type,AccountUtils.getUserNickName(),AccountUtils.getSex(),mess,true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        if (liveRoom == null) return;
        // Room listener; it does nothing when liveRoom was already cleared.
        liveRoom.setListener(new IMLVBLiveRoomListener() {
            @Override
            public void onDebugLog(String line) {
            }

            @Override
            public void onRoomDestroy(String roomID) {
                // The room was closed: leave, tell the host to close, and open the end screen with
                // the room data and the follow state.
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
                // Code -1 reports a bad stream address and fails entry. Code -7 is a login
                // elsewhere: it exits, clears the stored token, id, vip type and user number,
                // unbinds the push alias and opens login in a new task.
                if (errorCode == -1) {
                    Toast.makeText(getActivity(), APP.getContext().getString(R.string.str_nlf_address_error), Toast.LENGTH_LONG).show();
                    if (liveRoomOperationInterface != null) {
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
                // The anchor left the link: stop the remote view, hide both link-mic panels, stop
                // the chronometers and report link-mic off.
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
                // The answer dialog is built on the first invitation only, so its callback keeps
                // that first invitation's anchorInfo.
                try {
                    if (audienceLianMaiAffirmDialog == null) {
                        audienceLianMaiAffirmDialog = new AudienceLianMaiAffirmDialog(getActivity(), index -> {
                                // Refusing replies false to the anchor and leaves the panels
                                // alone.
                                if (index == 0) {
                                    isLianMaiZhong = false;
                                    if (liveRoom != null) {
                                        liveRoom.responseJoinAnchor(anchorInfo.userID, false, APP.getContext().getString(R.string.str_nla_refuse_lm));
                                    }
                                } else if (index == 1) {
                                    // Accepting replies true, shows the voice panel for link type
                                    // "1" and the video panel otherwise, starts the camera preview
                                    // and joins the anchor's link.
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
                                            // Type "2" names the anchor on the video panel and
                                            // starts its chronometer; other types use the voice
                                            // panel. Both report link-mic on to the host.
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
                    // A new invitation is offered only while neither link-mic panel is visible. It
                    // stores the link type and starts the 10 s answer countdown.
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
                // The anchor removed this viewer from the link: hide the panels, stop the timers,
                // report link-mic off and quit.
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
                    // Messages that carry a RoomNo for a different room are dropped; messages
                    // without one are kept.
                    if (!TextUtils.isEmpty(object.optString("RoomNo", ""))) {
                        if (!object.optString("RoomNo", "").equals(intentRoomInfo.getRoomNo())) {
                            return;
                        }
                    }
                    String type = object.optString("type", "");
                    // Type "1" only schedules an audience refresh in 1 to 5 s, and only while
                    // fewer than 10 avatars are shown.
                    if ("1".equals(type)) {
                        if (audienceList != null && audienceList.size() < 10) {
                            int sleep = new Random().nextInt(5) + 1;
                            countDownTimerLogical(sleep);
                        }
                    } else {
                        // Builds a chat row from the message fields, with defaults for each
                        // missing field.
                        PersonObj personObj = new PersonObj();
                        personObj.nickName = object.optString("nick_name", "");
                        personObj.userId = object.optString("user_id", "");
                        personObj.content = object.optString("conentStr", "");
                        personObj.type = type;
                        personObj.upgradeLevel = object.optString("upgradeLevel", "");
                        String messageType = object.optString("messageType", "2");
                        personObj.senderSex = object.optInt("sex", 1);
                        personObj.audienceLevel = object.optInt("audienceLevel", 0);
                        // This second assignment replaces the string read above with the integer
                        // form, so a missing or non-numeric level becomes "0".
                        personObj.upgradeLevel = "" + object.optInt("upgradeLevel", 0);
                        personObj.isAttention = object.optBoolean("isAttention", false);
                        personObj.isAnchor = object.optBoolean("isAnchor", false);
                        personObj.giftSenderGrade = Integer.parseInt(object.optString("giftSenderGrade","0"));
                        personObj.isRoomAdmin = object.optBoolean("isRoomAdmin",false);
                        // The listed types get msgType "0"; every other type gets "1".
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
                        // messageType "1" goes to the bullet layer. Otherwise types 1, 15 and 16
                        // are kept out of the chat; type "0" joins the entry banner queue.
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
                                // Types 18 and 19 grant or revoke room admin. They are shown and
                                // applied only when they name this viewer; otherwise the whole
                                // message is dropped.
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
                                if (msgAdapter != null) msgAdapter.notifyDataSetChanged();
                                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);
                            }
                        }
                        // An entry refreshes a small audience list after 1 to 5 s and queues a
                        // noble banner for levels above 7 while the screen is not cleared.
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
                            // Type "2" naming this viewer lifts the mute; type "3" sets it.
                            isSpeak = false;
                        } else if ("3".equals(type) && personObj.userId.equals(AccountUtils.getUerId())) {
                            isSpeak = true;
                        } else if ("6".equals(type)) {
                            // Type "6" naming this viewer opens the removal screen with extra "ti"
                            // and leaves; type "10" does the same with "la". For anyone else, a
                            // small list is refreshed.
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
                            // Another viewer's like raises the shown count.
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
                            // Type "13" ends the co-host display and stops its stream.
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
                            // Type "14" shows a co-host stream, unless this viewer is the co-host
                            // named in mai. livetype "2" uses the video panel; others use the
                            // voice panel.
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
                            // Type "15" starts a PK. The avatar from the message and the stored
                            // rival fields go to case 500.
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
                            // Type "16" ends the PK through case 513 after 500 ms.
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
                    // Uses getString, so a gift message without RoomNo throws and the catch drops
                    // it.
                    if (!TextUtils.isEmpty(object.getString("RoomNo"))) {
                        if (!object.getString("RoomNo").equals(intentRoomInfo.getRoomNo())) {
                            return;
                        }
                    }
                    // Copies the gift fields for the animation queue; missing fields get empty or
                    // zero defaults.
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

                    // Adds a gift row naming the giver and the gift, then scrolls through case 70.
                    PersonObj personObj = new PersonObj();
                    personObj.img = object.optString("userIcon", "");
                    personObj.nickName = object.optString("userName", "");
                    personObj.content = APP.getContext().getString(R.string.str_la_sg_zb_one) + object.optString("giftName", "");
                    personObj.type = "8";
                    personObj.msgType = "0";
                    personObj.userId = object.optString("userID", "");
                    personObj.upgradeLevel = object.optString("upgradeLevel", "0");
                    msgList.add(personObj);
                    if (msgAdapter != null) msgAdapter.notifyDataSetChanged();
                    getHandler().postDelayed(()-> getHandler().sendEmptyMessage(70),100);

                    // basicPrice here is the sender's per-gift price; for example, "10.0" with a
                    // count of 5 adds 50. A missing basicPrice throws, and the gift is then not
                    // queued.
                    price = price + Double.parseDouble(object.getString("basicPrice")) * pushGift.getSendCount();
                    if (tvAllHuoDou!=null){
                        tvAllHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + new DecimalFormat("##0.00").format(price));
                    }

                    // Schedules an audience refresh in 1 to 29 s, so the top-giver avatar can
                    // change.
                    int sleep = new Random().nextInt(29) + 1;
                    countDownTimerLogical(sleep);

                        mGiftList.add(pushGift);

                    // Starts the animation only when nothing is on screen. Otherwise the gift
                    // waits in mGiftList until showNextGift reaches it.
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

    /**
     * 发送信息
     */
    private void sendMsg(String type, String content, boolean isMy, int isAttention) {
        // The body carries type, text, room number, level, follow flag, admin flag and the last
        // moderation target; nothing is sent once liveRoom is null.
        String result = LivingLookServer.getInstance().getMessageBody(type, content, intentRoomInfo.getRoomNo(), upgradeLevel, isMy, false, isAttention, false, isRoomAdmin, tiid, tiname);
        Log.e("liveuser", "result==" + result);
        if (liveRoom == null) {
            return;
        }
        liveRoom.sendRoomTextMsg(result, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onSuccess() {
                try {
                    // A sent like raises the shown count, just as a received type "11" does.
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
                    // For moderation types 2, 3 and 6, the local row is labeled with the target's
                    // name from tiname, not the sender's.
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

                    // isAttention 0 becomes false; any other value, including -1, becomes true.
                    if (isAttention == 0) {
                        msg.isAttention = false;
                    } else {
                        msg.isAttention = true;
                    }
                    msg.isAnchor = false;
                    // An empty cached level or grade becomes 0. A non-numeric value throws, and
                    // the catch drops the local echo.
                    if (!TextUtils.isEmpty(AccountUtils.getUserExpLevel())) {
                        msg.audienceLevel = Integer.parseInt(AccountUtils.getUserExpLevel());
                    } else {
                        msg.audienceLevel = 0;
                    }
                    if (!TextUtils.isEmpty(AccountUtils.getUserMoneyGrade())) {
                        msg.giftSenderGrade = Integer.parseInt(AccountUtils.getUserMoneyGrade());
                    } else {
                        msg.giftSenderGrade = 0;
                    }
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
                    // isMy is true only for an accepted barrage, which is drawn on the bullet
                    // layer instead of the chat list.
                    if (isMy) {
                        xcdDanMuView.initDanmuItemViews(type, AccountUtils.getUserNickName(), AccountUtils.getSex(), content);
                    } else {
                        // Drops the oldest row once the list holds more than 200. Own rows of type
                        // "1" are not echoed locally.
                        if (msgList.size() > 200) {
                            msgList.remove(0);
                        }
                        if ("1".equals(type)) {
                            // 自己的普通消息不加入列表
                        } else {
                            //欢迎
                            if ("0".equals(type)) {
                                // An own entry notice goes to the entry banner queue instead of
                                // the chat.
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
                                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int errCode, String errInfo) {
            }
        });
    }


    private void showPersonInfoDialog(String userId, String userSign, boolean isUpMic) {
        // Opens one card at a time; a card already on screen blocks this one. Follow results from
        // it are treated as not belonging to the PK rival.
        if (mPersonInfoDialog != null && mPersonInfoDialog.isShowing()) {
            return;
        }
        mPersonInfoDialog = new LivePersonInfoDialog(getActivity(), Constant.LIVE_PULL, userId, intentRoomInfo.getRoomNo(), intentRoomInfo.getLiveId(), userSign, false, isRoomAdmin);
        mPersonInfoDialog.setHandler(getHandler(), intentRoomInfo.getUserId());
        mPersonInfoDialog.setClick(this);
        mPersonInfoDialog.setShowLianMai(isUpMic);
        mPersonInfoDialog.setCallLianMai(this);
        mPersonInfoDialog.showDialog();
        pkGuanZhuOtherLive = false;
    }

    /*****************************关注*********************************/
    private void getFollowState() {
        // Asks whether this viewer follows the anchor; the reply arrives in isFocus.
        Map<String, Object> params = new HashMap<>();
        params.put("myUserId", AccountUtils.getUerId());//自己的id
        params.put("attentionerId", intentRoomInfo.getUserId());//被关注者的id
        if (followPresent != null) {
            followPresent.isFocus(RequestUtil.getRequestData(params));
        }
    }

    /**
     * 添加关注（观众）
     */
    private void getAddConcern() {
        // Registers the viewer with this room's live record after a follow; errors go to error(),
        // which shows nothing.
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
        // Unregisters the viewer from this room's live record after an unfollow, through the same
        // endpoint with type "remove".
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
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }
        if (isAttendZhubo) {
            if (info != null && "200".equals(info.getStatus())) {
                GlobalAPPData.ISGUAN = true;
                ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_already_gz));
                if (tvAllAttention != null) {
                    tvAllAttention.setVisibility(View.GONE);
                }
                isAttention = 1;
                sendMsg("9", APP.getContext().getString(R.string.str_nla_gz_zb), false, isAttention);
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
            isAttention = new JSONObject(info).optInt("isAttention", -1);
            if (isAttention == 1) {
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
            e.printStackTrace();
        }
        isAttendZhubo = false;
    }

    @Override
    public void cancelFollow(StatusBean result) {
        if (mPersonInfoDialog != null) {
            mPersonInfoDialog.cancel();
        }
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
     * 发送礼物消息
     */
    public void sendRoomCustomMsg(String type) {
        // Broadcasts the gift just paid for, using the fields sendGift stored. Once sent, it
        // echoes a chat row, adds to price and queues the animation locally.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("defaultCount", "0");
        map.put("giftIcon", giftIcon);
        map.put("giftID", giftID);
        map.put("giftName", giftName);
        map.put("sendCount", sendCount + "");
        map.put("basicPrice", gifprice);
        // Receivers drop gift messages whose RoomNo is not their own room.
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
                msg.type = "8";
                msg.msgType = "0";
                msg.userId = AccountUtils.getUerId();
                msg.upgradeLevel = upgradeLevel;
                msgList.add(msg);
                msgAdapter.notifyDataSetChanged();
                msgScore = false;
                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);
                try {
                    // The running total adds each gift's price times its count. If gifprice does not
                    // parse, the total stays unchanged.
                    price = Double.parseDouble(gifprice) * sendCount + price;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (tvAllHuoDou != null) {
                            tvAllHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou)
                                    + ": " + new DecimalFormat("##0.00").format(price));
                        }
                    }
                });
                // Queues the echo behind any gift already playing; the gate starts it only when
                // the queue was idle.
                mGiftList.add(gift);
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
        // Mute: keeps the target for the announcement and asks the server with type "2".
        try {
            tiid = item.getId();
            tiname = item.getNickname();
            caoZuo(intentRoomInfo.getRoomNo(), item.getId(), intentRoomInfo.getLiveId(),
                    "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancleJinYan(Livelist.ObjBeans.ObjBean item) {
        // Unmute: keeps the target, then delViewerStatus asks the server to lift the mute.
        try {
            tiid = item.getId();
            tiname = item.getNickname();
            delViewerStatus(intentRoomInfo.getRoomNo(), item.getId(),
                    intentRoomInfo.getLiveId());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void delViewerStatus(String roomid, String viewId, String liveId) {
        // Lifts a mute with type "2" on the delete endpoint; a 200 reply announces it with message
        // type "2".
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomid);
        params.put("viewerId", viewId);
        params.put("liveRecId", liveId);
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
                    if (bean != null && bean.getStatus() == 200) {
                        sendMsg("2", APP.getContext().getString(R.string.str_nla_zb_jc_jy_fg), false, 0);
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_la_jc_jy_success));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    //*********************动画效果


    /**
     * 踢出主播
     */
    @Override
    public void tiChu(Livelist.ObjBeans.ObjBean beans) {
        // Removes the target from any co-host link by user number, then asks the server to kick
        // them with type "3".
        try {
            tiid = beans.getId();
            tiname = beans.getNickname();
            liveRoom.kickoutJoinAnchor(beans.userNo);
            caoZuo(intentRoomInfo.getRoomNo(), beans.getId(), intentRoomInfo.getLiveId(), "3");//踢出主播
        } catch (Exception e) {
            e.printStackTrace();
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
        // The server echoes the action type. "3" (kick) is announced as message type "6" and "2"
        // (mute) as type "3"; receivers act on those types.
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("roomId", roomNo);//直播间流水号(必传)
        parmas.put("viewerId", userId);//观众ID(必传)
        parmas.put("liveRecId", recordId);//直播记录流水号(必传)
        parmas.put("type", type);//2:禁言 3:踢出(必传)
        parmas.put("roomManagerId", AccountUtils.getUerId());//登录人id
        String jsonParam = GsonUtil.mapToJson(RequestUtil.getRequestData(parmas));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).insertViewerStatusByRoomManager(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                if (statusBean == null) return;
                if ("200".equals(statusBean.getStatus())) {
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
        // The gift player's finish step advances the gift queue; the PK start player hides itself
        // when done.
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
                        showNextGift();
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
            e.printStackTrace();
        }

    }

    /**
     * mGiftList is a queue whose head is the gift now on screen. The head is dropped here, when its
     * animation ends or can't be played, or by the flower timer, and then the next head is shown.
     * When nothing is left, isClose goes back to true.
     */
    private void showNextGift() {
        if (rlAllGiftAll != null) {
            rlAllGiftAll.setVisibility(View.GONE);
        }
        mGiftList.remove(0);
        if (mGiftList.size() > 0) {
            showGiftViews(mGiftList.get(0));
        } else {
            isClose = true;
        }
    }

    /**
     * A null gift leaves the queue and the gate unchanged.
     */
    private void showGiftViews(final PushGift pushGift) {
        if (pushGift == null)
            return;
        // A gift with an SVGA URL is fetched and played once into donghua; its finish callback
        // advances the queue, and a parse error posts the same step.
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
                                donghua.setLoops(1);
                                donghua.startAnimation();
                            }
                        }

                        @Override
                        public void onError() {
                            getHandler().post(NewLiveLookFragment.this::showNextGift);
                        }
                    });
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        // The banner with giver, gift name and icon shows for every gift, animated or not.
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

            // Flower streak count for one sender. For example, three single flowers in a row from
            // user A show x1 (new sender), x2 (streak after a flower), then x3 (adds sendCount 1).
            // Any other gift or sender resets the count to 1 and records that gift's name.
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
            // A flower gift, or a gift with no SVGA URL, is held for 2000 ms on a worker thread.
            // The view changes and the queue step are then posted to the handler, so they run off
            // this background thread.
            if ("鲜花".equals(pushGift.getGiftName()) || TextUtils.isEmpty(pushGift.getCartoonUrlSvga())) {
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
                                    mGiftList.remove(0);
                                    if (mGiftList.size() > 0) {
                                        showGiftViews(mGiftList.get(0));
                                    } else {
                                        isClose = true;
                                    }
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束连麦操作
     */
    public void quitJoinAnchor() {
        // Clears the link-mic flag, then quits only while liveRoom is set and the room still has
        // the anchor's stream URL, which is passed to the room's quitJoinAnchor.
        try {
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
            e.printStackTrace();
        }

    }

    //设置贵族滚动
    private void setGuiZu_() {
        // Shows the head of guiZuList as a sliding banner; the screen width sets how far it slides
        // out.
        try {
            if (llAllGunDongAll != null) {
                llAllGunDongAll.setVisibility(View.VISIBLE);

                //获取屏幕的宽度
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;

                int level_ = Integer.parseInt(guiZuList.get(0).upgradeLevel);
                //显示贵族昵称
                if (tvAllGuiZuPersonNick != null) {
                    tvAllGuiZuPersonNick.setText(guiZuList.get(0).nickName);

                }
                //按等级设置背景色
                if (level_ > 6 && level_ < 21) {
                    // Backgrounds by level band: 7–20, 21–30, 31–40, 41–50, and any other level.
                    // Since only levels above 7 are queued, the first band starts at 8.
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
                // The banner slides in from 360 dp right of its place over 2000 ms. Its end starts
                // the slide-out, which waits 1000 ms and then moves one screen width left over 500
                // ms.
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
                        // A cleared screen cancels the slide-out and hides the banner without
                        // advancing the queue.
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
                        // The slide-out end posts the queue step to the handler. The next banner
                        // starts only while the screen is shown, and isGuiZu reopens only when the
                        // queue is empty.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (llAllGunDongAll != null) {
                                            llAllGunDongAll.setVisibility(View.GONE);
                                        }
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
                // With the screen cleared, the banner is hidden at once and nothing reopens the
                // gate until onRecovery.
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
            e.printStackTrace();
        }
    }

    /**
     * 发送弹幕
     *
     * @param inputText
     */
    private void sendDanmu(final String inputText, final boolean tanMuOpen) {
        // Asks the server to accept a barrage. A 200 reply sends the filtered text through sendMsg
        // with isMy true, so it also draws locally; any other reply shows the server's message.
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("userId", AccountUtils.getUerId());//登录人ID
        parmas.put("roomNo", intentRoomInfo.getRoomNo());//直播间号
        parmas.put("recordId", intentRoomInfo.getLiveId());//直播记录流水号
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
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }


    /**
     * 告知服务器有人离开房间，更新房间内人数
     */
    private void removeUser_(final boolean isAtuoQuit) {
        // Reports the viewer leaving this live record. A 200 reply then asks the server to update
        // the viewer's experience; other statuses show the server's message.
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
                    String status = (String) json.get("status");
                    switch (status) {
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
        // Unlike removeUser_, it sends no experience update and ignores the reply.
        if (null != mLivePlayer) {
            mLivePlayer.stopPlay(true);
            mLivePlayer = null;
        }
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
        // Asks the server to update the viewer's experience for this live record; the reply is
        // ignored.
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

    private int textWidth(String name) {
        // Ticker width grows 10 dp per character: 400 dp for empty or names up to 3 characters,
        // 500 dp above 12. For example, a 7-character name gives 440 dp.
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

    /**
     * Shows the head of gunList in the scrolling line and moves it across; the end of the
     * animation removes the head and starts the next one.
     */
    private void setRepeatViewAnmi() {

        try {
            if (tvAllSysMsgDynamic != null) {
                tvAllSysMsgDynamic.setVisibility(View.VISIBLE);
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                if (gunList.size() > 0) {
                    ViewGroup.LayoutParams layoutParams = tvAllSysMsgDynamic.getLayoutParams();
                    // Type 0 is a hot-room rank; the wording changes when the rank is the literal
                    // compared here. Type 1 is a broadcast or notice.
                    if (gunList.get(0).getType() == 0) {
                        String name = gunList.get(0).getNickName() + gunList.get(0).getRoomRank();
                        if (tvAllSysMsgDynamic != null) {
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

                            // A broadcast for another room gets a clickable colored tail; a tap
                            // asks the host to join that room, using the head item at tap time.
                            spannableStringBuilder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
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
                // Slides from 500 dp right to 500 dp left over 15000 ms. Repeat count 2 gives
                // three passes, 45 s in all, before the end callback.
                int mScreenWidth = DensityUtils.dp2px(getContext(), 500);
                // 文字显示的效果
                TranslateAnimation animation = new TranslateAnimation(mScreenWidth, -mScreenWidth, 0, 0);
                animation.setDuration(15000);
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
                        // Drops the finished notice and starts the next one, or reopens the ticker
                        // gate once the list is empty.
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
        // After a share, asks the server to add share experience, then refreshes the cached
        // profile.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        Map<String, Object> data = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).addShareExp(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                getUserInfo();
            }

            @Override
            public void onFailure(int status, String erromsg) {
            }
        });
    }


    //获取弹幕配置，设置评论框的火豆数
    private void getBarrageConfig() {
        // The barrage price goes to the comment dialog. A missing obj falls back to "10.00", and
        // non-200 replies leave the dialog unchanged.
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
                    String status = json.optString("status", "0");
                    String obj = json.optString("obj", "10.00");
                    if ("200".equals(status)) {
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

    public void getZhuBoTuiJianGoods() {
        // Fetches the anchor's active goods (delFlag "0"), replaces the shared list and opens a
        // new goods dialog with it.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", intentRoomInfo.getUserId());
        map.put("delFlag", "0");
        Map<String, Object> params = RequestUtil.getRequestData(map, Constant.defPage);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(params));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getUserGoods(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                try {
                    Gson gson = new Gson();
                    GoodsList goodsList = gson.fromJson(o, GoodsList.class);
                    if (goodsList != null) {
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
        // Goes through case 10, so the request starts on the handler.
        getHandler().sendEmptyMessage(10);
    }

    private void countDownTimerLogical(int timeTotal) {
        // Only one refresh waits at a time; calls while a timer exists are ignored. For example, 3
        // becomes a 3000 ms timer whose finish sends case 10 and clears the field.
        try {
            if (mCountDownTimer == null) {
                //传入的时间秒数为单位，转成毫秒数
                mCountDownTimer = new CountDownTimer(timeTotal * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                    }
                    @Override
                    public void onFinish() {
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
        // Loads pkstart.svga from assets, fills its text keys nameL and nameR with bold white 24
        // px text, and fills the image keys left and right with whichever avatars are loaded.
        try {
            SVGAParser parser = new SVGAParser(APP.getContext());
            parser.parse("pkstart.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    if (svgAllStartPkAnim != null) {
                        svgAllStartPkAnim.setVisibility(View.VISIBLE);
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                        TextPaint paint = new TextPaint();
                        paint.setTextSize(24);
                        paint.setFakeBoldText(true);
                        paint.setARGB(255, 255, 255, 255);//设置颜色
                        paint.setShadowLayer(0, 0, 0, Color.WHITE);
                        dynamicEntity.setDynamicText(leftName, paint, "nameL");
                        dynamicEntity.setDynamicText(rightName, paint, "nameR");
                        try {
                            if (left != null)
                                dynamicEntity.setDynamicImage(left, "left");
                            if (right != null) {
                                dynamicEntity.setDynamicImage(right, "right");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        svgAllStartPkAnim.setImageDrawable(drawable);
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

    /**
     * Asks the anchor's PK status. It records time left minus request time and the rival's data,
     * then sends the PK messages that fit a battle start (isBattleStar) or a mid-battle join.
     */
    private void requestPkDataHttp(final boolean isBattleStar, final boolean isOncePhoto) {
        final long startTime = System.currentTimeMillis();
        LivingServer.getInstance().selectPkStatus(intentRoomInfo.getUserId(), new RequestResultInterface<String>() {

            @Override
            public void httpRequestSuccess(String result) {
                try {
                    JSONObject res = new JSONObject(result);
                    if ("200".equals(res.optString("status", ""))) {
                        JSONObject obj = res.optJSONObject("obj");
                        //1：pk中，3：惩罚中
                        String liveStatus = obj.optString("liveStatus", "0");
                        // liveStatus "1" is the battle and "3" the punishment; other values send
                        // nothing.
                        if ("1".equals(liveStatus) || "3".equals(liveStatus)) {
                            //记录请求返回的时间
                            zhiXingTime = System.currentTimeMillis();
                            // Request time is taken off. For example, a reported 60000 ms with a
                            // 400 ms round trip gives 59600; a battle start then drops 3000 more,
                            // to 56600.
                            if ("1".equals(liveStatus)) {
                                //这里需要减去执行指令时间的差距
                                pkRemainingTime = obj.optLong("pkRemainingTime", 0) - (zhiXingTime - startTime);
                                punishmentRemainingTime = obj.optLong("punishmentRemainingTime", 0);
                            }
                            if ("3".equals(liveStatus)) {
                                pkRemainingTime = 0;
                                punishmentRemainingTime = obj.optLong("punishmentRemainingTime", 0) - (zhiXingTime - startTime);
                            }
                            //连麦用户对方的信息
                            pkOtherLiveUserId = obj.optString("userAnchorId", "");
                            // The rival's id, room, avatar, nickname and stream URL are kept for
                            // the PK views, the rival card and case 501.
                            pkOtherLiveRoomNo = obj.optString("roomNo", "");
                            pkOtherLiveAvatar = obj.optString("photo", "");
                            pkOtherLiveUserName = obj.optString("nickname", "");
                            pkOtherFlvUrl = obj.optString("url", "");
                            //第一次获取就得把导航头像给准备好
                            if (isOncePhoto) {
                                // On a mid-battle join, both avatars start loading here so the
                                // start animation can use them.
                                Glide.with(APP.getContext()).load(intentRoomInfo.getPhoto()).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        myselfHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                                    }
                                });
                                Glide.with(APP.getContext()).load(pkOtherLiveAvatar).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        otherHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                                    }
                                });
                            }
                            //不小于2S，就去开始PK动画
                            if (pkRemainingTime >= 2 * 1000 || punishmentRemainingTime >= 2 * 1000) {
                                //如果是开启动画，需要去掉3S的时间
                                if (!TextUtils.isEmpty(pkOtherFlvUrl)) {
                                    // A battle start sends 502 to run the intro first; a
                                    // mid-battle join sends 497 and 506 to animate and count down
                                    // at once. Both then send 501 to open the PK layout.
                                    if (isBattleStar) {
                                        pkRemainingTime = pkRemainingTime - 3 * 1000;
                                        getHandler().sendEmptyMessage(502);
                                    } else {
                                        getHandler().sendEmptyMessage(497);
                                        getHandler().sendEmptyMessage(506);
                                    }
                                    getHandler().sendEmptyMessage(501);
                                }
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void httpRequestFail(String errorMsg) {
            }
        });
    }

    private void startPkTimeAnim() {
        // pkStartNum counts down from 4. After each of the first three one-second sleeps it is 3,
        // 2 or 1, and 505 shows that digit. After the fourth it is 0, the loop ends and 506 starts
        // the countdown, about four seconds after 502.
        Thread thread = new Thread(() -> {
            while (pkAnimStart) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                pkStartNum--;
                if (pkStartNum < 1) {
                    pkAnimStart = false;
                    getHandler().sendEmptyMessage(506);
                    continue;
                }
                getHandler().sendEmptyMessage(505);
            }
        });
        thread.start();
    }

    private void startChengFaCountTime(long chengFaRemainingTime) {
        // Replaces any running punishment timer; 498 refreshes whether to offer following the
        // rival.
        if (mPkChengFaTimer != null) {
            mPkChengFaTimer.cancel();
            mPkChengFaTimer = null;
        }
        getHandler().sendEmptyMessage(498);
        mPkChengFaTimer = new CountDownTimer(chengFaRemainingTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Tick code 0x200 equals 512, the punishment text case; it carries the ms left.
                Message message = new Message();
                //更新惩罚时间
                message.what = 0x200;
                message.obj = millisUntilFinished;
                getHandler().sendMessage(message);
            }

            @Override
            public void onFinish() {
                // After clearing the timer, it sends finish code 0x201, which equals 513, the full
                // PK reset.
                stopChengFaCountTimer();
                //计时结束，可以关闭惩罚界面
                getHandler().sendEmptyMessage(0x201);
            }
        };
        mPkChengFaTimer.start();
    }

    //pk时间毫秒数
    private void startPKCountTime(long pkRemainingTime) {
        // Replaces any running battle timer; 498 refreshes the rival follow button. Each second
        // sends 507 with the ms left, and the finish sends 508 before the timer is cleared.
        if (mPkCountDownTimer != null) {
            mPkCountDownTimer.cancel();
            mPkCountDownTimer = null;
        }
        getHandler().sendEmptyMessage(498);
        mPkCountDownTimer = new CountDownTimer(pkRemainingTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message message = new Message();
                //更新进度
                message.what = 507;
                message.obj = millisUntilFinished;
                getHandler().sendMessage(message);
            }

            @Override
            public void onFinish() {
                //先发消息
                getHandler().sendEmptyMessage(508);
                //发消息后关闭
                stopPkCountTimer();
            }
        };
        mPkCountDownTimer.start();
    }

    /**
     * Cancels and clears the battle timer; a second call does nothing.
     */
    private void stopPkCountTimer() {
        if (mPkCountDownTimer != null) {
            mPkCountDownTimer.cancel();
            mPkCountDownTimer = null;
        }
    }

    /**
     * Cancels and clears the punishment timer; a second call does nothing.
     */
    private void stopChengFaCountTimer() {
        if (mPkChengFaTimer != null) {
            mPkChengFaTimer.cancel();
            mPkChengFaTimer = null;
        }
    }


    /**
     * PK 结束
     */
    private void setWinState(int winRoomFlag) {
        // Flag 0 marks own side as the winner, any other value the rival. The marks fade in over
        // 500 ms, then 500 ms later fade out over 2500 ms, leaving the punishment label in place
        // of VS.
        if (llAllPkWinState != null) {
            if (rlAllPkWinOrLoss != null) {
                rlAllPkWinOrLoss.setVisibility(View.VISIBLE);
            }
            llAllPkWinState.setVisibility(View.VISIBLE);
            if (ivAllPkPjState != null) {
                ivAllPkPjState.setVisibility(View.GONE);
            }
            if (winRoomFlag == 0) {
                ivAllPkMySelfWinState.setImageResource(R.mipmap.icon_liv_pk_win);
                ivAllPkOtherWinState.setImageResource(R.mipmap.icon_liv_pk_loss);
            } else {
                ivAllPkOtherWinState.setImageResource(R.mipmap.icon_liv_pk_win);
                ivAllPkMySelfWinState.setImageResource(R.mipmap.icon_liv_pk_loss);
            }
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(500);
            llAllPkWinState.startAnimation(alphaAnimation);
            getHandler().postDelayed(() -> {
                AlphaAnimation animation = new AlphaAnimation(1, 0);
                animation.setDuration(2500);
                if (llAllPkWinState != null) {
                    llAllPkWinState.startAnimation(animation);
                }
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (rlAllPkWinOrLoss != null) {
                            rlAllPkWinOrLoss.setVisibility(View.VISIBLE);
                        }
                        if (llAllPkWinState != null) {
                            llAllPkWinState.setVisibility(View.GONE);
                        }
                        if (ivAllPkVs != null) {
                            ivAllPkVs.setVisibility(View.INVISIBLE);
                        }
                        if (tvAllPkCF != null) {
                            tvAllPkCF.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }, 500);
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_live_look;
    }

    @Override
    public void lianMai(int liveList, String type, String status) {
    }

    @Override
    public void lahei(UserInfo messagelahei) {

    }

    @Override
    public void cancleKicOut(int messagelahei) {

    }


    @Override
    public void error(String msg) {
    }
}
