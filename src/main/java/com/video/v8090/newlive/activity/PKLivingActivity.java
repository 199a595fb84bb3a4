/*
 * Runs the anchor's side of a live broadcast, from room setup through going live, chat, gifts,
 * co-host links and PK battles against another anchor. Before going live the host picks a cover,
 * description, type and access mode; the start button validates these, starts the live on the
 * server, then logs into the IM room and creates it. Once live, one IM listener feeds text, gift
 * and PK-request messages into msgList, audienceList and the gift, noble and notice queues, and
 * animations drain each queue one head at a time. Most screen changes go through numbered handler
 * messages in onHandleMsg, and a PK runs as a chain of them: start (501), 3-2-1 (505/506),
 * per-second ticks (507), result (508-511) and reset (513/503). isPKing, isStartLianMai and
 * rivalAnchorInfo are shared by these paths and decide which clicks and messages may act.
 */
package com.video.v8090.newlive.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.faceunity.beautycontrolview.BeautyControlView;
import com.faceunity.beautycontrolview.EffectControlView;
import com.faceunity.beautycontrolview.FURenderer;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.igexin.sdk.PushManager;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.uikit.common.utils.UIUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.constant.GlobalAPPData;
import com.video.v8090.http.ApiService;
import com.video.v8090.live.activity.shoping.FireShopingDialog;
import com.video.v8090.live.dialog.LiveInfoDialog;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.live.impl.LiveOpitionPresentImpl;
import com.video.v8090.live.mode.BaseData;
import com.video.v8090.live.mode.GunDong;
import com.video.v8090.live.mode.LiveInfoBean;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.live.mode.PushGift;
import com.video.v8090.live.mode.RoomDetail;
import com.video.v8090.live.mode.StartLive;
import com.video.v8090.live.myliveroom.IMLVBLiveRoomListener;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.v8090.live.myliveroom.roomutil.commondef.AudienceInfo;
import com.video.v8090.live.myliveroom.roomutil.im.IMMessageMgr;
import com.video.v8090.live.present.LiveOpitionView;
import com.video.v8090.mine.activity.LoginMineAccountActivity;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.GoodsList;
import com.video.v8090.mine.model.bean.SysDictBean;
import com.video.v8090.mine.model.bean.respond.DataDictionaryResult;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.model.bean.respond.UserInfo;
import com.video.v8090.mine.model.bean.respond.UserInfoResult;
import com.video.v8090.mine.view.dialog.AppSettingsDialog;
import com.video.v8090.mine.view.dialog.ChooseImageDialog;
import com.video.v8090.newlive.adapter.LiveMsgNewAdapter;
import com.video.v8090.newlive.adapter.LivingUserAdapter;
import com.video.v8090.newlive.dialog.LiveGiftRecordDialog;
import com.video.v8090.newlive.dialog.RoomAdminListDialog;
import com.video.v8090.newlive.dialog.pk.PKBattleDialog;
import com.video.v8090.newlive.dialog.pk.PKDashangDialog;
import com.video.v8090.newlive.dialog.pk.PKExitConfirmDialog;
import com.video.v8090.newlive.dialog.pk.PKExitWaitingDialog;
import com.video.v8090.newlive.dialog.pk.PKInviteConfirmDialog;
import com.video.v8090.newlive.dialog.pk.PKQuanMinDuiZhanDialog;
import com.video.v8090.newlive.dialog.pk.PKWaitingDialog;
import com.video.v8090.newlive.emnu.MsgType;
import com.video.v8090.newlive.inner.PkOperationInterface;
import com.video.v8090.newlive.inner.PreKey;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.CountUserObj;
import com.video.v8090.newlive.module.FireDouNumObj;
import com.video.v8090.newlive.module.InviteFriendObj;
import com.video.v8090.newlive.module.NoticeLiveObj;
import com.video.v8090.newlive.module.PKTopThreeObj;
import com.video.v8090.newlive.module.PersonObj;
import com.video.v8090.newlive.module.PersonOperationObj;
import com.video.v8090.newlive.module.PkRequestParamObj;
import com.video.v8090.newlive.module.PkStartObj;
import com.video.v8090.newlive.module.PkStopObj;
import com.video.v8090.newlive.module.TypeStateObj;
import com.video.v8090.newlive.server.LivingLookServer;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.newlive.util.LKAppUtil;
import com.video.v8090.newlive.util.LKImageUtil;
import com.video.v8090.newlive.util.LKScreenUtil;
import com.video.v8090.newlive.weight.AwesomeProgressBar;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.KeyboardVisibleEvent;
import com.video.v8090.newlive.weight.LiveLianMaiAffirmDialog;
import com.video.v8090.newlive.weight.LiveOperationChooseDialog;
import com.video.v8090.newlive.weight.PKLeftGiftView;
import com.video.v8090.newlive.weight.PKRightGiftView;
import com.video.v8090.newlive.weight.PopWindowAllRoomView;
import com.video.v8090.newlive.weight.PopWindowPayRoomView;
import com.video.v8090.newlive.weight.PopWindowPsdRoomView;
import com.video.v8090.newlive.weight.PopWindowStateTypeView;
import com.video.v8090.newlive.weight.XCDanmuView;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.DensityUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.LKPrefUtil;
import com.video.v8090.util.PhotoUploadUtils;
import com.video.v8090.util.PhotoUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.LiveBangDialog;
import com.video.v8090.view.LiveCloseDialog;
import com.video.v8090.view.LivePersonDialog;
import com.video.v8090.view.LivePersonInfoDialog;
import com.video.v8090.view.ShareLiveingDialog;
import de.hdodenhof.circleimageview.CircleImageView;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Anchor-side PK live room screen. It implements the close, person-list, operation-choice,
 * comment-send, presenter-view and PK-operation callbacks, so those dialogs and the presenter
 * report their results back to this activity.
 *
 * Anchor-side live screen with PK support. It owns the local camera preview and beauty filter, the
 * room login and creation, the audience strip and the chat list, and it reacts to keyboard and
 * lifecycle events.
 *
 * Screen for a PK live room. It loads the room types, the user's last room settings and the
 * audience, lets the host pick and upload a cover image, and runs per-second countdowns through
 * its handler.
 *
 * PK 直播
 *
 * Anchor-side live room screen that also drives PK battles, co-host (lianmai) sessions and room
 * access types, and receives callbacks from its own dialogs.
 *
 * Anchor screen that handles PK battles. It sends and answers PK invites, starts the PK on the
 * server, pulls the rival's stream and tracks the PK countdown.
 *
 * Live room screen for PK battles. Each PK dialog field holds at most one instance, and
 * removeDialog closes them all together.
 */
public class PKLivingActivity extends BaseActivity implements LiveCloseDialog.CallBack,LiveOperationChooseDialog.OperationInterface,CommentDailog.SendBackListener,
        LivePersonDialog.CallBack , LiveOpitionView, PkOperationInterface {

    /**
     * Request codes for the camera, gallery and crop activities. onActivityResult routes each
     * result by them, and both camera and gallery results are sent on to cropping under
     * CROP_PIC_REQUEST_CODE.
     */
    private static final int CAMERA_REQUEST_CODE = 5000;
    private static final int CROP_PIC_REQUEST_CODE = 5003;
    private static final int PHOTO_REQUEST_CODE = 5001;

    /**
     * Beauty controls. initView wires them to mFURenderer, the same renderer handed to liveRoom
     * through setmeiyan, so slider changes reach the pushed picture. The surrounding llAnlBeauty
     * panel is shown by the beauty button or by operation(0).
     */
    @BindView(R.id.plv_anl_beauty)
    BeautyControlView plvAnlBeauty;

    /**
     * Nickname label in the video co-host panel. onAnchorEnter writes lianMainNick here when
     * lianMaiType is 2; any other type uses tvAnlLmNick in the voice panel instead.
     */
    @BindView(R.id.tv_anl_lmNickVideo)
    TextView tvAnlLmNickVideo;

    @BindView(R.id.ct_anl_lm_voiceTime)
    Chronometer ctAnlLmVoiceTime; //主播连麦语音计时

    @BindView(R.id.rl_anl_lmAudienceVoice)
    RelativeLayout rlAnlLmAudienceVoice; //观众连麦显示模块 语音聊天

    //语音连麦所用到的view
    @BindView(R.id.rl_anl_lmZb)
    RelativeLayout rlAnlLmZb; //主播连麦显示模块 视频聊天

    @BindView(R.id.tvv_anl_lmZhuBo)
    TXCloudVideoView tvvAnlLmZhuBo;

    @BindView(R.id.ct_anl_lmTime)
    Chronometer ctAnlLmTime; //主播连麦 连麦计时

    /**
     * Close button of the video co-host panel. It shares a click case with the voice panel's close
     * button, which opens a confirm dialog before the co-host is kicked.
     */
    @BindView(R.id.iv_anl_lmClose)
    ImageView ivAnlImClose;

    @BindView(R.id.tv_anl_lm_nick)
    TextView tvAnlLmNick;

    /**
     * Result overlay for a finished PK. Messages 509, 510 and 511 show it and message 503 hides it
     * again.
     */
    @BindView(R.id.rl_anl_pkWinOrLoss)
    RelativeLayout rlAnlPkWinOrLoss;

    //***********PK相关*************
    //===PK逻辑相关的控件
    @BindView(R.id.rl_anl_pk_all)
    RelativeLayout rlAnlPkAll;      //整个pk的控件用来显示该控件

    /**
     * Shown only for a tie by message 511. It fades in over 0.5 s, then out over 2.5 s, and when
     * that fade ends message 513 tears the PK down.
     */
    @BindView(R.id.iv_anl_pk_pjState)
    ImageView ivAnlpjStateState;    // 平局的状态

    @BindView(R.id.pk_anl_rightGift)
    PKRightGiftView pkAnlRightGift; // 显示PK 右边的数据

    /**
     * Own side's top-three gifters, filled by message 514 from getListTop3. Tapping it during a PK
     * opens the reward dialog with the own PK id passed first.
     */
    @BindView(R.id.pk_anl_leftGift)
    PKLeftGiftView pkAnlLeftGift;

    /**
     * Split bar of own versus rival fire totals. Message 504 updates it on even seconds, 508 sets
     * the final totals, and both 501 and 503 reset it to 0 against 0.
     */
    @BindView(R.id.pk_anl_progressView)
    AwesomeProgressBar pkAnlProgressView;

    /**
     * Holds the 3-2-1 images and the PK clock; messages 505 and 506 make it visible.
     */
    @BindView(R.id.rl_anl_pkTimeAll)
    RelativeLayout rlAnlPkTimeAll;

    /**
     * Win/lose image pair filled by setWinState. It is hidden for a tie and hidden again when
     * setWinState's fade-out ends.
     */
    @BindView(R.id.ll_anl_pkWinState)
    LinearLayout llAnlPkWinState;

    @BindView(R.id.iv_anl_pk_otherWinState)
    ImageView ivAnlPkotherWinState;

    @BindView(R.id.iv_anl_pk_mySelfWinState)
    ImageView ivAnlPkMySelfWinState;

    /**
     * PK clock container. Message 506 shows it when the 3-2-1 count ends, and 503 hides it.
     */
    @BindView(R.id.rl_anl_pk_djs)
    RelativeLayout rlAnlPkDjs;

    /**
     * Marks the punishment phase. It is shown after a win or loss (509, 510 and setWinState's fade
     * end), hidden when the PK clock starts (506) and at PK end (503).
     */
    @BindView(R.id.tv_anl_pk_cf)
    TextView tvAnlPkCf;

    /**
     * Shows the 3, 2 and 1 images that message 505 picks from pkStartNum; message 506 hides it
     * when the real countdown starts.
     */
    @BindView(R.id.iv_anl_pkZbTime)
    ImageView ivAnlPkZbTime;

    @BindView(R.id.ll_anl_roomAll)
    LinearLayout llAnlRoomAll;

    /**
     * Cover image. A tap opens the image chooser; it is filled from the cropped picture or from
     * the last room's cover URL.
     */
    @BindView(R.id.iv_anl_surface)
    ImageView ivAnlSurface;

    @BindView(R.id.tv_anl_location)
    TextView tvAnlLocation;

    @BindView(R.id.tv_anl_roomNo)
    TextView tvAnlRoomNo;                   //房间号

    @BindView(R.id.iv_anl_wb)
    ImageView ivAnlWb;

    @BindView(R.id.iv_anl_wx)
    ImageView ivAnlWx;

    @BindView(R.id.iv_anl_friendCircle)
    ImageView ivAnlFriendCircle;

    /**
     * Back button in the live layout. During a visible PK it runs the exit-PK request flow;
     * otherwise it calls onBackPressed.
     */
    @BindView(R.id.iv_anl_zbBack)
    ImageView ivAnlZbBack;

    /**
     * Opens the room type popup anchored at ivAnlType; the chosen type comes back to onHandleMsg
     * as message 12.
     */
    @BindView(R.id.ll_anl_type)
    LinearLayout llAnlType;

    /**
     * Pre-live camera and back controls, hidden once the IM room is created.
     */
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
    ImageView ivAnlGoodsLink;               //商品链接
    @BindView(R.id.ll_anl_normalRoom)
    LinearLayout llAnlNormalRoom;

    /**
     * Placeholder over the rival's half while its stream is not playing: 501 shows it, the remote
     * view's onBegin hides it, and onError shows it again.
     */
    @BindView(R.id.iv_anl_pkWaiting)
    ImageView ivAnlPkWaiting;
    /**
     * Co-host cool-down timer built by twoMinCountTime. Each call cancels the previous timer
     * first, so only the newest one runs.
     */
    private CountDownTimer mCountDownTimer;


    @BindView(R.id.iv_anl_pay)
    ImageView ivAnlPay;//付费直播间


    @BindView(R.id.iv_anl_normal)
    ImageView ivAnlNormal;

    @BindView(R.id.iv_anl_psd)
    ImageView ivAnlPsd;//密码直播间


    /**
     * Pre-live close button. It shares a click case with ivAnlFinishTwo and is hidden when the
     * room is created.
     */
    @BindView(R.id.iv_anl_finish)
    ImageView ivAnlFinish;

    /**
     * Local camera preview. It fills the screen normally; message 501 shrinks it to half the
     * screen width and 237 dp tall for the PK split, and 503 makes it fill the screen again.
     */
    @BindView(R.id.tvv_anl_preview)
    TXCloudVideoView tvvAnlPreview;

    // 拉流观看
    @BindView(R.id.tvv_anl_pk_otherFace)
    TXCloudVideoView tvvAnlPyOtherFace;

    /**
     * Live duration clock, started from the current elapsedRealtime when the room is created and
     * stopped in tuichu.
     */
    @BindView(R.id.ct_anl_timer)
    Chronometer ctAnlTimer;

    /**
     * Danmu layer. It receives incoming messages whose messageType is "1", the host's own danmu
     * sends, and "barrage" notices from the hot listener.
     */
    @BindView(R.id.xcv_anl_danMuView)
    XCDanmuView xcdDanMuView;


    /**
     * PK entry button. Its visibility follows the server's pkNoOrOff value: "on" sends message 60
     * to show it, any other value sends 61 to hide it.
     */
    @BindView(R.id.iv_anl_pk)
    ImageView ivAnlPk;

    /**
     * Plays pkstart.svga once when a PK starts; its callback in setdonghuaonclick hides it when
     * the animation finishes.
     */
    @BindView(R.id.svg_anl_startPkAnim)
    SVGAImageView svgAnlStartPkAnim;

    /**
     * Gift banner showing the head of mGiftList. showGiftViews makes it visible and the queue step
     * hides it.
     */
    @BindView(R.id.rl_anl_giftAll)
    RelativeLayout rlAnlGiftAll;

    /**
     * Top gifter badge, shown when the first audience entry has a positive giftNum and no PK is
     * running; message 501 hides it for the PK.
     */
    @BindView(R.id.rl_anl_giftOne)
    RelativeLayout rlAnlGiftOne;

    @BindView(R.id.civ_anl_giftFirst)
    CircleImageView civAnlGiftFirst;

    @BindView(R.id.tv_anl_giverName)
    TextView tvAnlGiverName;

    @BindView(R.id.tv_anl_giftNum)
    TextView tvAnlGiftNum;

    /**
     * Top-three gifters strip for the PK. Message 500 shows it only while the PK panel is visible;
     * 503 and 513 hide it.
     */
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

    /**
     * Pre-live setup panel. Its visibility decides what the finish button does: visible closes the
     * screen, gone brings the panel back.
     */
    @BindView(R.id.rl_anl_top)
    RelativeLayout rlAnlTop;

    /**
     * Chat list backed by msgList. Message 70 scrolls it to the end unless the host has scrolled
     * away from the bottom.
     */
    @BindView(R.id.lv_anl_listView)
    ListView lvAnlListView;
    /**
     * Entrance line. Message 250 writes the next queued entrant's name here and hides it after the
     * queue has stayed empty for a few rounds.
     */
    @BindView(R.id.tv_anl_enter_room)
    TextView tvAnlEnterRoom;

    /**
     * Unread hint. Message 70 shows it instead of scrolling while msgScore is true; tapping it
     * clears msgScore and scrolls down.
     */
    @BindView(R.id.tv_anl_newMsg)
    TextView tvAnlNewMsg;

    /**
     * Chat container. Messages 50, 51 and 52 replace its layout params to lift it above the
     * keyboard, put it back, or place it under the PK split.
     */
    @BindView(R.id.rl_anl_recycleAll)
    RelativeLayout rlAnlRecycleAll;

    @BindView(R.id.ll_anl_recyclerView)
    RecyclerView llAnlRecyclerView;

    /**
     * System notice strip that scrolls the head of gunList across the screen, driven by
     * setRepeatViewAnmi.
     */
    @BindView(R.id.tv_anl_sysMsgDynamic)
    TextView tvAnlSysMsgDynamic;

    @BindView(R.id.et_ani_desc)
    EditText etAniDesc;                     //简介

    /**
     * Audience count label. Counts above 10000 are shown in units of ten thousand with one
     * decimal, and a tap opens the audience dialog.
     */
    @BindView(R.id.tv_anl_more)
    TextView tvAnlMore;

    @BindView(R.id.ll_anl_bigBg)
    LinearLayout mLlAnlBigBg;

    /**
     * Props control, wired in initView to the same FaceUnity renderer as plvAnlBeauty.
     */
    @BindView(R.id.ecv_anl_control)
    EffectControlView ecvAnlControl;

    @BindView(R.id.rl_anl_headAndDesc)
    RelativeLayout rlAnlHeadAndDesc;

    /**
     * Live-mode controls, made visible only after createRoom succeeds.
     */
    @BindView(R.id.rl_anl_zhiBoAll)
    RelativeLayout rlAnlZhiBoAll;

    /**
     * Start countdown number, set and animated each second by message 1 and hidden by message 0.
     */
    @BindView(R.id.tv_anl_daoJiShi)
    TextView tvAnlDaoJiShi;


    @BindView(R.id.iv_anl_pk_vs)
    ImageView ivAnlPkVs;           // vs 的控件

    @BindView(R.id.civ_anl_head)
    CircleImageView civAnlHead;

    @BindView(R.id.tv_anl_pk_countDown)
    TextView tvAnlPkCountDown;     // PK倒计时的控件

    /**
     * Room type label, written from the last room data, from the first usable dictionary entry, or
     * from the popup choice in message 12.
     */
    @BindView(R.id.tv_ani_liveType)
    TextView tvAniLiveType;

    /**
     * Noble entrance banner that setGuiZu_ slides in and out for each queued entry.
     */
    @BindView(R.id.ll_anl_gunDongAll)
    LinearLayout llAnlGunDongAll;

    /**
     * Banner background, chosen by setGuiZu_ from the entrant's upgrade level.
     */
    @BindView(R.id.ll_anl_gdAnim)
    LinearLayout llAnlGdAnim;

    /**
     * Props panel. operation(1) shows it, and tapping the preview or pressing back hides it.
     */
    @BindView(R.id.ll_anl_daoJu)
    LinearLayout llAnlDaoJu;

    /**
     * Like counter, rewritten from likeNum for each text message of type "11".
     */
    @BindView(R.id.tv_anl_likeNum)
    TextView tvAnlLikeNum;

    @BindView(R.id.tv_anl_guiZuPersonNick)
    TextView tvAnlGuiZuPersonNick;

    @BindView(R.id.tv_anl_guiZuLevel)
    TextView tvAnlGuiZuLevel;

    /**
     * Gift income total, formatted with the pattern ##0.00, so 12.5 shows as 12.50 and 0 as 0.00.
     */
    @BindView(R.id.tv_anl_huoDou)
    TextView tvAnlHuoDou;

    /**
     * Plays each queued gift's SVGA animation once; its finish callback advances the gift queue
     * through showNextGift.
     */
    @BindView(R.id.donghua)
    SVGAImageView donghua;

    @BindView(R.id.tv_anl_psd)
    View tvAnlPsd;

    /**
     * Price for a paid room, set by message 10 from the pay popups. A missing or non-numeric value
     * becomes 0, and getJudgeState rejects 0 while the pay type is selected.
     */
    private int huoDouNum = 0;
    /**
     * The room type is held as a string, with "0" as its starting value rather than a number.
     *
     * "0" until a room type comes from the last-data or type requests.
     *
     * "0" means no room type has been chosen, and getJudgeState rejects it.
     */
    private String roomType = "0";
    /**
     * Like total from type "11" messages; it is sent to zhuBoFinish and passed to LiveCloseDialog
     * and LiveEndActivity.
     */
    private int likeNum=0;
    /**
     * Set once createRoom succeeds. Before that, back only finishes the screen instead of asking
     * whether to end the live.
     */
    private boolean isCreateRoomSuccess=false;
    /**
     * None of these five strings has an initializer, so each one is null until it is assigned, not
     * empty.
     *
     * Target user for mute, unmute and kick. These actions use it without taking it as a
     * parameter.
     */
    private String serverLiveId,tiid,tiname,tiphoto,firstWarningContent;
    /**
     * Both lists are created at construction, so they are empty rather than null before any entry
     * arrives. They are also package-private, unlike most of this class's state.
     *
     * Chat rows shown by msgAdapter. Rows are added in place, so notifyDataSetChanged must follow
     * any change.
     *
     * Chat shown under the stream. sendmsg caps it at 201 entries.
     *
     * Chat messages shown in the room. Mute and kick flags are written into these entries in
     * place.
     */
    ArrayList<PersonObj> msgList = new ArrayList<>();
    /**
     * Entrance queue of type "0" messages. Message 250 removes and shows its head, and the delay
     * to the next entry shrinks as the queue grows.
     */
    ArrayList<PersonObj> enterList = new ArrayList<>();
    /**
     * Chat adapter over msgList; every change to msgList is followed by notifyDataSetChanged,
     * either directly or through message 600.
     */
    private LiveMsgNewAdapter msgAdapter;
    /**
     * Horizontal audience strip adapter over audienceList.
     */
    private LivingUserAdapter listAdapter;
    /**
     * Comment dialog used as a fragment. It reports typed text through sendBack and receives the
     * danmu price from getBarrageConfig.
     */
    private CommentDailog mDialog1;
    /**
     * Gift income shown in tvAnlHuoDou. Each incoming gift adds basicPrice times its count;
     * getFireDouNum replaces it only with a larger server value.
     */
    private double price=0;
    private FURenderer mFURenderer;
    /**
     * Runtime permission helper for storage and camera, used by the cover image chooser.
     */
    private RxPermissions mPermissions;
    /**
     * Shared MLVB room from sharedInstance. It carries the push, the IM room, co-host links and PK
     * requests; onDestroy only detaches this screen's preview and listener from it.
     */
    private MLVBLiveRoom liveRoom;
    private String liveRoomId;          //房间Id
    /**
     * Gift queue. Its head is the gift on screen; new gifts are appended, and isfinish tells
     * whether the queue has to be started for a new gift.
     */
    private List<PushGift> mGiftList = new ArrayList<>();
    /**
     * Audience shown in the strip. getRoomUserList replaces its whole contents; mute and kick
     * updates change entries in place or remove them.
     */
    private List<Livelist.ObjBeans.ObjBean> audienceList = new ArrayList<>();
    /**
     * User id of the sender that started the current gift run; showGiftViews compares the next
     * sender with it to continue a flower combo.
     */
    private String fauserId="";
    private String upgradeLevel;        //升级等级
    /**
     * Combo count shown on the gift banner as "x" followed by the number. showGiftViews resets it
     * to 1 for a new sender or gift and adds sendCount while the same sender keeps sending
     * flowers.
     */
    private int flowerCount=1;
    private boolean isfinish = true;//动画执行完成
    /**
     * Noble entrance queue, holding entrance messages whose upgradeLevel is above 7; setGuiZu_
     * shows and removes its head.
     */
    private List<PersonObj> guiZuList = new ArrayList<>();
    /**
     * True while no noble banner is running; the first queued entry clears it and sends message
     * 200.
     */
    private boolean isGuiZu = true;
    /**
     * Set when the account is logged in elsewhere, so exitRoom skips opening LiveEndActivity.
     */
    private boolean isForceOffline = false;
    /**
     * Queue of hot-room, broadcast and message notices; the head is the one scrolling in
     * tvAnlSysMsgDynamic.
     */
    private List<GunDong.HotRoomBean> gunList = new ArrayList<>();
    /**
     * True while the notice scroller is idle; the next queued notice clears it and starts
     * setRepeatViewAnmi.
     */
    private boolean isshijie = true;
    /**
     * Lets a "cutoffLive" notice end the live only once, even if the notice arrives again.
     */
    private boolean isliu = true;
    /**
     * Countdown start value for startAnima, decremented once per second.
     *
     * Shown by message 1 as the countdown number; this handler never changes it.
     */
    private int index = 6;
    /**
     * True while the host has scrolled the chat away from its bottom. Message 70 then shows the
     * unread hint instead of jumping to the newest row.
     */
    private boolean msgScore = false;
    //pk 属性
    /**
     * 主播是否开启连麦
     */
    /*是否开始连麦*/
    private boolean isStartLianMai = false;
    private LiveCloseDialog closeDialog;
    /**
     * Audience dialog, built on the first tap of the count label and reused afterwards.
     */
    private LivePersonDialog liveListDialog;
    private LiveOperationChooseDialog operationDialog;
    /**
     * Single user-info dialog. Every opener returns early while it is showing, so at most one is
     * visible at a time.
     */
    private LivePersonInfoDialog dialog;
    private PKDashangDialog pkDashangDialog; //pk打赏僵尸对战
    /**
     * Gift record dialog, created only after the live starts; before that the gift button skips it
     * and only refreshes the income.
     */
    private LiveGiftRecordDialog liveGiftRecordDialog;
    private FireShopingDialog fireShopingDialog1;
    /**
     * Last tapped access type: 0 normal, 1 paid, 2 password. initView selects type 0 through
     * setRoomState.
     */
    private int chooseType = 0;
    /**
     * Invitee details kept while an own invite waits, so the PK button can reopen the waiting
     * invite dialog with them.
     */
    private AnchorInfo waitChorIno;
    private LiveLianMaiAffirmDialog liveLianMaiAffirmDialog;//确定结束连麦
    private String leftDetailPkId;//左端pkDetailId
    /**
     * Set by onRequestRoomPK or by an accepted invite. Messages 504 and 508 read its userID and
     * roomNo, and quitRoomPk stops its remote view.
     */
    private AnchorInfo rivalAnchorInfo;//pk对手的info对象
    /**
     * Neither name has an initializer, so both start as null.
     *
     * 连麦主播为主播视频
     */
    private String lianMainNick,rightPKDetailPkId;
    /**
     * Presenter that sends mute (option "2") and kick (option "3") requests; it answers through
     * opitionResult or fail.
     */
    private LiveOpitionPresentImpl liveOpitionPresent;
    /**
     * Matching wait dialog, shown for 1.5 s by operationType.
     */
    private PKWaitingDialog pkWaitingDialog; //pk匹配等待
    private PKBattleDialog pkBattleDialog; // pk页面
    private PKQuanMinDuiZhanDialog pkQuanMinDuiZhanDialog; //pk全民对战
    //pk战弹窗
    private PKInviteConfirmDialog pkInviteConfirmDialog; //pk邀约确认
    /**
     * Exit-PK confirm dialog. Its callbacks null the field, so each new exit request builds a
     * fresh dialog with its own callbacks.
     */
    private PKExitConfirmDialog pkExitConfirmDialog;
    /**
     * Shows the wait messages during an exit request and the PK-unavailable notice; message 503
     * dismisses and clears it.
     */
    private PKExitWaitingDialog pkExitWaitingDialog;

    /**
     * 连麦主播是否异常退出
     */
    private boolean lianMaiExceptionExit = false;  //连麦时异常退出
    /**
     * Set when the user leaves through Home. onResume then restarts the preview and reapplies the
     * camera side, and message 80 clears it.
     */
    private boolean isHome = false;

    /**
     * Room description. getUserLastData or getLiveType fill it before going live; httpStartLive
     * then replaces it with the trimmed text of etAniDesc.
     */
    private String roomDescribe;
    /**
     * Camera facing flag. A value of 1 makes onResume call switchCamera after the preview
     * restarts.
     *
     * Toggled between 0 and 1 on each camera tap so it follows liveRoom.switchCamera().
     */
    private int creamDirection = 0; // 当前使用的摄像头方向

    /**
     * Access-type popups. The pay and password popups collect one value each; popAllRoomView
     * collects both when paid and password are selected together.
     */
    private PopWindowAllRoomView popAllRoomView;
    private PopWindowPayRoomView popPayRoomView;
    private PopWindowPsdRoomView popPsdRoomView;
    private PopWindowStateTypeView popWindowStateTypeView;

    //polling module
    private List<NoticeLiveObj> patrolContentList;
    /**
     * True for 30 s after a co-host request is sent or a link ends; lianMai refuses new links
     * meanwhile.
     */
    private boolean isTwoMinComplete = false;
    /**
     * Seconds left of the co-host cool-down, quoted in lianMai's refusal toast.
     */
    private long lianMaiCountTime;
    /**
     * PK clock length in ms, computed from the startPK reply and passed to startPKCountTime by
     * message 506.
     */
    private long pkCountTimer;//PK倒计时
    /**
     * Ticks message 507 once a second for the PK clock and sends 508 when it runs out.
     */
    private CountDownTimer mPkCountDownTimer;
    /**
     * Punishment phase length in ms from the startPK reply; message 513 sets it back to 1000.
     */
    private long chenFaCountTimer;//惩罚时间
    private CountDownTimer mPkChengFaTimer;//pk惩罚时间
    /**
     * Zero until the first successful audience list reply.
     *
     * Zero makes the first 333 pass request the count at once.
     */
    private long lastRequestLongTime=0;
    /**
     * Room types from the dictionary request, shared with the type popup through setItems.
     */
    private ArrayList<TypeStateObj> stateList = new ArrayList<>();
    /**
     * True while the beauty panel was opened from its button, so a preview tap does not close it.
     */
    private boolean setBeautyState = false;
    /**
     * Set for paid or password rooms; the first entrance afterwards starts audience polling (334)
     * instead of a single refresh, then clears it.
     */
    private boolean isTiaoJianEnter = false;
    /**
     * Counts the 1.9 s idle rounds of message 250 with an empty entrance queue: from 4 the
     * entrance line is hidden, and above 5 the loop stops.
     */
    private int enterMember = 0;

    /**
     * Read by message 50 to place the chat container above the keyboard.
     */
    private int softInputHeight;//软键盘高度
    /**
     * Chat container x position recorded on its first layout; messages 50, 51 and 52 all reuse it
     * as the left margin.
     */
    private int x;
    /**
     * Chat container y position from the first layout; message 51 restores it as the top margin.
     */
    private int y;
    /**
     * Cover path sent to startLiving: the uploaded path, or the last cover URL with
     * Constant.IMGURL removed. getJudgeState refuses to go live while it is empty.
     */
    private String roomPicUrl;
    /**
     * True while the message 250 loop is running, so new entrants only join the queue.
     */
    private boolean isStartUserEnter = false;
    /**
     * Room password from message 11, null for none. It must be exactly 6 characters when the
     * password type is selected.
     */
    private String inputPsdStr = null;
    //计算左右两方火势 pk
    private int pkGiftNum = 0;
    /**
     * Rival's fire total in the PK, from the same replies.
     */
    private int pkRightFireNum = 0;
    /**
     * While true, keyboard-shown events are ignored. Keyboard-hidden events are still handled.
     *
     * True from acceptance, or from a repeat request, until a rejection, timeout, error or failed
     * start clears it.
     */
    private boolean isPKing = false;
    /**
     * Makes the layout listener record x and y only on the first layout pass.
     */
    private boolean isFirstLayout = true;
    /**
     * True while the chat container may be out of its first-layout place; message 51 restores the
     * layout only when it is set, and 503 and 513 set it to force that restore.
     */
    private boolean isZhixing = false;
    /**
     * Keeps the start countdown thread looping; cleared once index drops below 0.
     */
    private boolean isStart = true;
    /**
     * Keeps the 3-2-1 thread looping; set before each start and cleared when pkStartNum drops
     * below 1.
     */
    private boolean pkAnimStart = true;
    /**
     * Countdown start value for startPkTimeAnim.
     *
     * The initial 4 lies outside the 1 to 3 range that 505 maps to images.
     */
    private int pkStartNum = 4;
    /**
     * Goods for the goods dialog, cleared and refilled on each request.
     */
    private List<GoodsList.ObjBean> list = new ArrayList<>();
    //连麦 数据
    private int lianMaiType = 2;//2视频,其他为语音

    /**
     * Only lianMaiUserNick gets the empty-string initializer. audienceUserId in the same
     * declaration starts as null, so code that reads it before assignment must allow for null.
     *
     * 连麦主播名称
     */
    private String audienceUserId,lianMaiUserNick="";
    /**
     * True after a gift that started a new run; the next flower from the same sender then restarts
     * the count instead of adding to it.
     */
    private boolean isSendOtherGift = false;
    /**
     * Name of the gift that started the current run, checked when a flower continues the run.
     */
    private String lastGiftName = "";

    /**
     * While false, the PK exit button only shows a toast and does not start another exit request.
     *
     * Starts true, so the first exit attempt during PK is allowed.
     */
    private boolean isContinueExitClick = true;//是否可以再次点击取消，true可以

    /**
     * Both head bitmaps start null, so any drawing code must handle the case where they have not
     * been loaded yet.
     *
     * Recycled and nulled by 503 and 513 when a PK ends.
     */
    private Bitmap myselfHeadBitmap = null;
    private Bitmap otherHeadBitmap =null;
    /**
     * True while this host's own invite waits for an answer; the PK button then reopens the
     * waiting invite dialog. Any answer clears it.
     */
    private boolean isWaiting = false;
    //pk模块
    private CountDownTimer pkExitCountDownTimer;//退出pk计时器
    /**
     * Local time when startPK was sent; the PK clock subtracts the time since then so the
     * request's round trip is not counted.
     */
    private long currentSystemTime=0;

    /**
     * Prepares the screen before going live: marks the host as living in prefs, starts the camera
     * preview with FaceUnity beauty, builds the access-type popups around the shared handler,
     * fires the setup requests, and wires the chat list and audience strip. The IM room itself is
     * not created here; that waits for the start button and httpStartLive.
     */
    @Override
    protected void initView() {
        // onDestroy sets both flags back to false, and SUI_JI_STATE is also cleared each time a PK
        // starts or ends.
        LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);
        LKPrefUtil.putBoolean(PreKey.ZHUBO_LIVING, true);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPermissions = new RxPermissions(this);
        // Same instance every caller of sharedInstance gets, so onDestroy detaches rather than
        // destroys it.
        liveRoom = MLVBLiveRoom.sharedInstance(getApplicationContext());
        mFURenderer = new FURenderer.Builder(this)
                .setNeedFaceBeauty(true)
                .build();
        // The preview starts as soon as the screen opens, before any room exists; creamDirection 0
        // records the camera side it starts with.
        liveRoom.startLocalPreview(true, tvvAnlPreview);
        creamDirection = 0;
        if (plvAnlBeauty != null) {
            plvAnlBeauty.setOnFaceUnityControlListener(mFURenderer);
        }
        if (ecvAnlControl != null) {
            ecvAnlControl.setOnFaceUnityControlListener(mFURenderer);
        }
        // Sets the room's four beauty levels to 0 and hands the FaceUnity renderer over through
        // setmeiyan.
        liveRoom.setBeautyStyle(0, 0, 0, 0);
        liveRoom.setmeiyan(mFURenderer);
        // The popups report choices through the shared handler: price as message 10, password as
        // 11 and room type as 12. They start with huoDouNum 0 and a null password.
        popPayRoomView = new PopWindowPayRoomView(this, getHandler(), huoDouNum);//付费房间
        popPsdRoomView = new PopWindowPsdRoomView(this, getHandler(), inputPsdStr);//密码房间
        popAllRoomView = new PopWindowAllRoomView(this, getHandler(), huoDouNum, inputPsdStr);
        popWindowStateTypeView = new PopWindowStateTypeView(this, getHandler());
        mDialog1 = new CommentDailog(APP.getContext(), this);

        liveOpitionPresent = new LiveOpitionPresentImpl(this);

        // chooseType is 0 here, so the normal type starts selected and httpStartLive's
        // at-least-one-type check passes by default.
        setRoomState(chooseType);


        // These requests run independently and may answer in any order; getLiveType fills the
        // default type only while roomDescribe is still empty.
        getLiveNoticeInfo();
        getUserInfo();
        getUserLastData();
        try {
            getLiveType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getBarrageConfig();


        msgAdapter = new LiveMsgNewAdapter(this, msgList);
        lvAnlListView.setAdapter(msgAdapter);
        listAdapter = new LivingUserAdapter(audienceList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        llAnlRecyclerView.setLayoutManager(linearLayoutManager);
        llAnlRecyclerView.setAdapter(listAdapter);
        // Strip taps open the user dialog built with Constant.LIVE_PULL, while
        // showPersonInfoDialog uses LIVE_PUSH. A kicked user only gets a toast, and a dialog
        // already showing blocks a second one.
        listAdapter.setOnItemClickListener((itemView, position) -> {
                    try {
                        if (audienceList.get(position).isTiChu()) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_gyh_already_tc));
                            return;
                        }

                        if (dialog != null && dialog.isShowing()) {
                            return;
                        }

                        dialog = new LivePersonInfoDialog(this, Constant.LIVE_PULL,
                                audienceList.get(position).getId(), liveRoomId,
                                serverLiveId, audienceList.get(position).getNickname(),
                                audienceList.get(position).isSuperAdmin(), false);
                        dialog.setMoreData(getHandler(), audienceList.get(position).notSpeak);
                        dialog.setCallBack(this::callta);
                        dialog.setClick(this);
                        dialog.setShowLianMai(true);
                        dialog.setCallLianMai(this::lianMai);
                        dialog.showDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        );

        if (tvAnlZhName != null) {
            tvAnlZhName.setText(AccountUtils.getUserNickName());
        }
        if (civAnlHead != null) {
            GlideUtil.setImgUrl(PKLivingActivity.this, AccountUtils.getUserPhoto1(), civAnlHead);
        }
        if (tvAnlLocation != null) {
            tvAnlLocation.setText(Constant.cityName);
        }
        if (tvAnlHuoDou != null) {
            // Starts the income label at the current price, 0.00 before any gift.
            tvAnlHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + new DecimalFormat("##0.00").format(price));
        }
    }

    /**
     * Reads the system dimension named navigation_bar_height by resource identifier, logs it and
     * returns its size in pixels.
     */
    private int getNavigationBarHeight() {
        Resources rs = mActivity.getResources();
        int navigationBarHeight = rs.getDimensionPixelSize(rs.getIdentifier("navigation_bar_height", "dimen", "android"));
        Log.e("tester","Navi height-------------:"+navigationBarHeight);
        return navigationBarHeight;
    }

    /**
     * Called when the user leaves through Home: viewers see the pause image while the push is
     * paused, and isHome makes onResume restart the preview.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        isHome = true;
        if (liveRoom != null) {
            liveRoom.setCameraMuteImage(R.mipmap.icon_liv_zb_pause);
            liveRoom.pausePusher();
        }
    }

    /**
     * Fetches the live notice and shows it only when its id differs from the one stored by
     * AccountUtils; the new id is then stored, so each notice is shown once.
     */
    private void getLiveNoticeInfo() {
        Map<String, Object> requestData = RequestUtil.getRequestData(-1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).getLiveInfo(requestBody).map(json -> GsonUtil.praseJsonToModel(json, LiveInfoBean.class));
        HttpManager.get().subscriber(observable, new SimpleObserver<LiveInfoBean>() {
            @Override
            public void onSuccess(LiveInfoBean bean) {

                if (bean == null) return;

                if (TextUtils.equals("200", bean.getStatus())) {
                    String liveInfoId = AccountUtils.getLiveInfoId();
                    LiveInfoBean.ObjBean obj = bean.getObj();
                    if (obj != null) {
                        if (!liveInfoId.equals(obj.getId())) {
                            showNoticeDialog(obj);
                            AccountUtils.putLiveInfoId(obj.getId());
                        }
                    }

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });

    }

    private void showNoticeDialog(LiveInfoBean.ObjBean obj) {
        LiveInfoDialog dialog = new LiveInfoDialog(this, 1.0f, Gravity.CENTER, obj);
        dialog.show();
    }

    /**
     * Keyboard events from the event bus. Shown events store the height and send message 50,
     * unless a PK is running, so the PK layout from message 52 stays in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KeyboardVisibleEvent event) {

        if (event == null) return;

        if (event.isVisible) {
            if (isPKing) {
                return;
            }
            softInputHeight = event.height;
            getHandler().sendEmptyMessage(50);
        } else {
            // Hidden events always send 51, which changes nothing unless the chat container was
            // moved.
            getHandler().sendEmptyMessage(51);
        }
    }

    /**
     * Sets the gift animation callbacks, chat taps, the first-layout capture of the chat position,
     * and the scroll tracking that drives msgScore.
     */
    @Override
    protected void initListener() {

        setdonghuaonclick();

        if (lvAnlListView != null) {
            try {
                // A tap on someone else's message opens their dialog with co-host and moderation
                // state; a tap on the host's own message opens it with every option off. Rows
                // without a userId do nothing.
                lvAnlListView.setOnItemClickListener((parent, view, position, id) -> {

                    if (!TextUtils.isEmpty(msgList.get(position).userId)) {
                        if (!TextUtils.equals(msgList.get(position).userId, AccountUtils.getUerId())) {
                            showPersonInfoDialog(msgList.get(position).userId, msgList.get(position).nickName,
                                    true, msgList.get(position).notSpeak, msgList.get(position).isTiChu, msgList.get(position).isSuperAdmin, false);
                        } else {
                            showPersonInfoDialog(msgList.get(position).userId, msgList.get(position).nickName,
                                    false, false, false, false, false);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (rlAnlRecycleAll != null) {
            try {
                // The first layout pass records the chat container's starting position, which
                // messages 50, 51 and 52 place it against later.
                rlAnlRecycleAll.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    if (isFirstLayout)//首次走，保存初始x,y.
                    {
                        x = (int) rlAnlRecycleAll.getX();
                        y = (int) rlAnlRecycleAll.getY();
                        isFirstLayout = false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //监听listView滚动
        if (lvAnlListView != null) {
            // Scroll state decides msgScore: dragging sets it, and coming to rest clears it only
            // at the bottom, so new messages auto-scroll only when the host is already there.
            lvAnlListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    switch (scrollState) {
                        case SCROLL_STATE_TOUCH_SCROLL:
                            if (tvAnlNewMsg != null) {
                                tvAnlNewMsg.setVisibility(View.GONE);
                            }
                            msgScore = true;
                            break;
                        case SCROLL_STATE_IDLE:
                            if (tvAnlNewMsg != null) {
                                tvAnlNewMsg.setVisibility(View.GONE);
                            }
                            if (isListViewReachBottomEdge(view)) {
                                msgScore = false;
                            } else {
                                msgScore = true;

                            }
                            break;
                        case SCROLL_STATE_FLING:

                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        }
    }

    /**
     * 判断listview是否滑动到底部
     */
    private boolean isListViewReachBottomEdge(final AbsListView listView) {
        // Returns true only when the last row is visible and its bottom lies within the list
        // height; with height 800, a bottom of 790 gives true and 820 gives false. Any error, such
        // as no child at the computed index, leaves false.
        boolean result = false;
        try {
            if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
                final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition()
                        - listView.getFirstVisiblePosition());
                result = (listView.getHeight() >= bottomChildView.getBottom());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Resumes the preview view and the push. After a Home exit the local preview is restarted, and
     * a switched camera (creamDirection 1) is switched again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (tvvAnlPreview != null) {
            tvvAnlPreview.onResume();
        }
        if (isHome && liveRoom != null) {
            if (tvvAnlPreview != null) {
                liveRoom.startLocalPreview(true, tvvAnlPreview);    // 从后台切换到前台后，需要恢复预览
            }
            if (creamDirection == 1) {
                liveRoom.switchCamera();
            }
        }
        if (liveRoom != null) {
            liveRoom.resumePusher();
        }
    }

    /**
     * Pauses only the preview view; the push is paused in onUserLeaveHint.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (tvvAnlPreview != null) {
            tvvAnlPreview.onPause();
        }
    }

    /**
     * Clears the living flags and removes every pending handler message and post, so polling (333,
     * 334) and queue loops (250) do not run after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);
        LKPrefUtil.putBoolean(PreKey.ZHUBO_LIVING, false);
        try {
            getHandler().removeCallbacksAndMessages(null);
            if (tvvAnlPreview != null) {
                tvvAnlPreview.onDestroy();
            }
            // The shared room lets go of this screen's camera preview and listener.
            if (liveRoom != null) {
                liveRoom.stopLocalPreview();
                liveRoom.setListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the user dialog in push mode for a chat user. Kicked users get a toast instead, and
     * nothing opens while another user dialog is showing.
     */
    private void showPersonInfoDialog(String userId, String nickName, boolean showLianMai, boolean notSpeak, boolean isTiChu, boolean isSuperAdmin, boolean isAdminFlag) {

        if (isTiChu) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_gyh_already_tc));
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            return;
        }
        try {
            dialog = new LivePersonInfoDialog(this, Constant.LIVE_PUSH, userId
                    , liveRoomId, serverLiveId, nickName, isSuperAdmin, isAdminFlag);
            dialog.setMoreData(getHandler(), notSpeak);
            dialog.setCallBack(this);
            dialog.setShowLianMai(showLianMai);
            dialog.setCallLianMai(this);
            dialog.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 登录
     */
    private void login() {
        // Registers the IM listeners first, then logs in with LivingServer's login info. Success
        // creates the room under serverLiveId; any error closes the loading view and ends the live
        // on the server.
        if (liveRoom == null) {
            return;
        }
        onRecvRoomCustomMsg1();
        liveRoom.login(LivingServer.getInstance().getLoginInfo(), new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errMsg) {
                // Any error closes the loading view, warns the user (errCode -1 is a timeout, other
                // codes show the IM's message) and asks the server to end the live.
                getLoading().closeLoading();
                Toast.makeText(PKLivingActivity.this, errCode == -1 ? APP.getContext().getString(R.string.str_la_timeout_live_fail) : errMsg, Toast.LENGTH_LONG).show();
                LivingServer.getInstance().zhuBoFinish(liveRoomId, serverLiveId, likeNum);
            }

            @Override
            public void onSuccess() {
                try {
                    createRoom(serverLiveId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建直播间
     */
    private void createRoom(String liveId) {
        // Creates the IM room with a JSON info holding the title made from the nickname; on
        // success it switches the screen to live mode, seeds the chat with warnings and starts the
        // clocks and polling.
        String roomInfo;
        try {
            roomInfo = new JSONObject()
                    .put("title", AccountUtils.getUserNickName() + APP.getContext().getString(R.string.str_sra_live))
                    .put("frontcover", "")
                    .put("location", "")
                    .toString();
        } catch (JSONException e) {
            // If the JSON cannot be built, the plain title string is used as room info instead.
            roomInfo = APP.getContext().getString(R.string.str_sra_live);
            e.printStackTrace();
        }

        if (liveRoom == null) {
            return;
        }

        liveRoom.createRoom(liveId, roomInfo, new IMLVBLiveRoomListener.CreateRoomCallback() {
            @Override
            public void onError(int errCode, String errMsg) {
                // Room creation failed, so the live already started on the server is ended there.
                LivingServer.getInstance().zhuBoFinish(liveRoomId, liveId, likeNum);//创建房间失败，服务器结束房间
                getLoading().closeLoading();
            }

            @Override
            public void onSuccess(String info) {
                // Marks the room as created, which changes back-button handling from finish to the
                // close dialog.
                isCreateRoomSuccess = true;
                if (rlAnlTop != null) {
                    rlAnlTop.setVisibility(View.GONE);
                }
                if (llAnlCameraAndBack != null) {
                    llAnlCameraAndBack.setVisibility(View.GONE);
                }
                if (ivAnlFinishTwo != null) {
                    ivAnlFinishTwo.setVisibility(View.GONE);
                }
                if (ivAnlFinish != null) {
                    ivAnlFinish.setVisibility(View.GONE);
                }
                if (rlAnlZhiBoAll != null) {
                    rlAnlZhiBoAll.setVisibility(View.VISIBLE);
                }
                // Starts the 5-to-0 start countdown on a background thread.
                startAnima();

                // The first chat row is the warning text returned by startLiving, as a type "100"
                // system row.
                PersonObj msg = new PersonObj();
                msg.type = "100";
                msg.nickName = "";
                msg.content = firstWarningContent;
                msg.upgradeLevel = "0";
                msg.msgType = "0";
                msgList.add(msg);

                try {
                    // Patrol warnings from startLiving follow the first warning in the same row
                    // format.
                    if (patrolContentList != null && patrolContentList.size() > 0) {
                        PersonObj msg1;
                        for (int i = 0; i < patrolContentList.size(); i++) {
                            msg1 = new PersonObj();
                            msg1.type = "100";
                            msg1.nickName = "";
                            msg1.content = patrolContentList.get(i).getContent();
                            msg1.upgradeLevel = "0";
                            msg1.msgType = "0";
                            msgList.add(msg1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (msgAdapter != null) {
                    msgAdapter.notifyDataSetChanged();
                }
                // Global flag that a live is open; tuichu clears it.
                Constant.isOpenLive = true;
                if (ctAnlTimer != null) {
                    ctAnlTimer.setBase(SystemClock.elapsedRealtime());
                    ctAnlTimer.start();//计时时间开始
                }
                // Loads the audience strip once and starts the count polling loop of message 333.
                upDataUserList();
                getHandler().sendEmptyMessage(333);
                getLoading().closeLoading();
            }
        });
    }

    /**
     * Sends message 250 to run one step of the entrance queue.
     */
    private void startUserEnter() {
        getHandler().sendEmptyMessage(250);
    }


    /**
     * 获取直播间的观众列表
     */
    private void getRoomUserList() {
        // Fetches the audience, replaces audienceList, updates the count label and top-gifter
        // badge, and mirrors the PK switch through messages 60 and 61.
        LivingServer.getInstance().httpFriendData(liveRoomId, serverLiveId, AccountUtils.getUerId(), new RequestResultInterface<Livelist>() {
            @Override
            public void httpRequestSuccess(Livelist result) {
                if (result != null && TextUtils.equals("200", result.getStatus())) {
                    if (result.getObj() != null) {
                        try {
                            // Records the time of this reply; message 333 skips its count request
                            // within 60 s of it.
                            lastRequestLongTime = System.currentTimeMillis();
                            audienceList.clear();
                            audienceList.addAll(result.getObj().getList());
                            listAdapter.notifyDataSetChanged();
                            String count = result.getObj().getCount();
                            //如果取道值是纯数字
                            if (LKAppUtil.getInstance().isNumeric(count)) {
                                // A numeric count above 10000 is shown in ten-thousands with one
                                // decimal: "12345" becomes 1.2345, formatted as "1.2" plus the
                                // unit. Smaller or non-numeric counts are shown as they are.
                                float v = Float.parseFloat(count);
                                if (v > 10000) {
                                    DecimalFormat df = new DecimalFormat(".0");
                                    String format = df.format(v / 10000);
                                    if (tvAnlMore != null) {
                                        tvAnlMore.setText(format + "万");
                                    }
                                } else {
                                    if (tvAnlMore != null) {
                                        tvAnlMore.setText(count);
                                    }
                                }
                            } else {
                                if (tvAnlMore != null) {
                                    tvAnlMore.setText(count);
                                }
                            }
                            // The badge shows the first audience entry's photo when its giftNum is
                            // above 0. A giftNum that cannot be parsed lands in the catch below,
                            // which hides the badge.
                            if (audienceList.size() > 0 && Double.parseDouble(audienceList.get(0).giftNum) > 0) {
                                if (rlAnlGiftOne != null &&!isPKing) {
                                    rlAnlGiftOne.setVisibility(View.VISIBLE);
                                }
                                if (civAnlGiftFirst != null) {
                                    GlideUtil.setUserImgUrl(PKLivingActivity.this, audienceList.get(0).photo, civAnlGiftFirst);
                                }
                            } else {
                                if (rlAnlGiftOne != null) {
                                    rlAnlGiftOne.setVisibility(View.GONE);
                                }
                            }
                        } catch (NumberFormatException e) {
                            if (rlAnlGiftOne != null) {
                                rlAnlGiftOne.setVisibility(View.GONE);
                            }
                            e.printStackTrace();
                        }
                    }
                    // The PK switch is mirrored on every successful reply, whether or not a list
                    // came back.
                    if ("on".equals(result.getPkNoOrOff())) {
                        //开启PK
                        getHandler().sendEmptyMessage(60);
                    } else {
                        //关闭pk
                        getHandler().sendEmptyMessage(61);
                    }
                }
            }

            @Override
            public void httpRequestFail(String error) {

            }
        });
    }

    /**
     * 获取直播间的观众人数
     */
    private void getAudienceCountNum() {
        // Fetches only the audience count. A count of "0" or a missing body leaves the label
        // alone; a numeric count below 10 that differs from the strip size triggers a full list
        // refresh.
        Map<String, String> map = new HashMap<>();
        map.put("roomId", liveRoomId);
        map.put("liveRecId", serverLiveId);
        Map<String, Object> mapNet = new HashMap<>();
        mapNet.put("obj", map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(mapNet));
        Observable<CountUserObj> countUser = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).countLiveUser(requestBody);
        HttpManager.get().subscriberOther(countUser, new SimpleObserver<CountUserObj>() {

            @Override
            public void onSuccess(CountUserObj result) {
                try {
                    if (result != null) {
                        if (result.getObj() != null && !"0".equals(result.getObj().getCount())) {
                            String count = result.getObj().getCount();
                            //如果取道值是纯数字
                            if (LKAppUtil.getInstance().isNumeric(count)) {
                                float v = Float.parseFloat(count);
                                // Same ten-thousands rule as getRoomUserList, but the unit comes
                                // from a string resource.
                                if (v > 10000) {
                                    DecimalFormat df = new DecimalFormat(".0");
                                    String format = df.format(v / 10000);
                                    if (tvAnlMore != null) {
                                        tvAnlMore.setText(format + APP.getContext().getString(R.string.str_la_live_account_num));
                                    }
                                } else {
                                    if (tvAnlMore != null) {
                                        tvAnlMore.setText(count);
                                    }
                                }
                                // Example: count "7" while the strip holds 5 entries sends message
                                // 21 for a list refresh; a count of 12 never does.
                                int countNum = Integer.parseInt(count);
                                if (countNum < 10 && countNum != audienceList.size()) {
                                    upDataUserList();
                                }
                            } else {
                                if (tvAnlMore != null) {
                                    tvAnlMore.setText(count);
                                }
                            }
                        }
                    }
                    // The PK switch is mirrored whenever a body is present, even when the count is
                    // "0".
                    if (result != null && result.getObj() != null) {
                        if ("on".equals(result.getObj().getPkNoOrOff())) {
                            //开启PK
                            getHandler().sendEmptyMessage(60);
                        } else {
                            //关闭pk
                            getHandler().sendEmptyMessage(61);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * Every return from another activity restarts the local preview before the result is handled.
     * Only OK results continue, and the crop step alone shows and uploads the picture.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (liveRoom == null) {
            return;
        }
        if (tvvAnlPreview != null) {
            liveRoom.startLocalPreview(true, tvvAnlPreview);
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 拍照返回
                case CAMERA_REQUEST_CODE:
                    // Camera and gallery results both go through cropping under
                    // CROP_PIC_REQUEST_CODE. Only the crop result is shown and uploaded.
                    PhotoUtils.cropImage(this, PhotoUtils.imageUriFromCamera, CROP_PIC_REQUEST_CODE);
                    break;
                // 相册选图返回
                case PHOTO_REQUEST_CODE:
                    if (data != null) {
                        PhotoUtils.cropImage(this, data.getData(), CROP_PIC_REQUEST_CODE);
                    }
                    break;
                // 裁剪返回
                case CROP_PIC_REQUEST_CODE:
                    try {
                        // The cropped image is shown at once, but roomPicUrl is only set when the
                        // upload succeeds.
                        Glide.with(this).load(PhotoUtils.cropImageUri).into(ivAnlSurface);
                        String imageAbsolutePath = PhotoUtils.getImageAbsolutePath(this, PhotoUtils.cropImageUri);
                        upLoadPic(imageAbsolutePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    private void upLoadPic(String PhotoPaths) {
        // Uploads one picture. Only the success callback sets roomPicUrl, to the first returned
        // path, so a failed upload leaves the previous value.
        try {
            List<String> mPathLists = new ArrayList<>();
            mPathLists.add(PhotoPaths);
            PhotoUploadUtils photoUploadUtils = new PhotoUploadUtils();
            photoUploadUtils.setSuccessCallBack(() -> {
                //上传成功
                roomPicUrl = photoUploadUtils.getSuccessPath().get(0);
            });
            photoUploadUtils.uploadFiles(AccountUtils.getUerId(), mPathLists);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示选图片对话框
     */
    private void initChoosePhotoDialogView() {
        // Offers gallery or camera. Each choice requests its permissions first: granted opens the
        // picker, a plain denial shows a toast, and a permanent denial shows the settings dialog.
        final ChooseImageDialog chooseImageDialog = new ChooseImageDialog(this, ChooseImageDialog.LayoutType.TITLE);
        chooseImageDialog.getFromFileView().setOnClickListener(view -> {
            chooseImageDialog.cancel();
            // The subscription goes into mCompositeDisposable so it can be disposed with the
            // activity.
            Disposable subscribe = mPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            PhotoUtils.openLocalImage(mActivity, PHOTO_REQUEST_CODE);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_xc));
                        } else {
                            new AppSettingsDialog.Builder(mActivity)
                                    .setRationale(APP.getContext().getString(R.string.str_cga_all_dq_set))
                                    .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get)).build().show();
                        }
                    });
            mCompositeDisposable.add(subscribe);
        });
        chooseImageDialog.getFromCameraView().setOnClickListener(view -> {
            chooseImageDialog.cancel();
            // Camera needs storage and camera permission together; requestEachCombined reports
            // them as one result.
            Disposable subscribe = mPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            PhotoUtils.openCameraImage(mActivity, CAMERA_REQUEST_CODE);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_sxt));
                        } else {
                            new AppSettingsDialog.Builder(mActivity)
                                    .setRationale(APP.getContext().getString(R.string.str_pexa_qx_perpetual_jj))
                                    .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get)).build().show();
                        }
                    });
            mCompositeDisposable.add(subscribe);
        });
        chooseImageDialog.show();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Refreshes the user's profile and stores nickname, photo, sex, money and experience
        // values through GlobalAPPData and AccountUtils. addShareExp also calls it after a share.
        LivingServer.getInstance().getUserInfo(AccountUtils.getUerId(), new RequestResultInterface<UserInfoResult>() {
            @Override
            public void httpRequestSuccess(UserInfoResult result) {
                if (result != null && TextUtils.equals("200", result.getStatus())) {
                    UserInfo user = result.getUser();
                    GlobalAPPData.photo = user.getPhoto();
                    GlobalAPPData.NICK_NAME = user.getNickname();
                    // 保存
                    AccountUtils.setSex(user.getSex() + "");
                    AccountUtils.putUserTotalMoney(user.getTotalMoney());
                    AccountUtils.putUserMoneyLevel(user.getMoneyLevel());
                    AccountUtils.putUserMoneyGrade(user.getMoneyGrade());
                    AccountUtils.putUserTotalExp(user.getTotalExper());
                    AccountUtils.putUserExpLevel(user.getExperLevel());
                    AccountUtils.putUserExpGrade(user.getExperGrade());
                    AccountUtils.putIsSuperAdmin(user.getIsLive());
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void httpRequestFail(String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 获取直播间的类型
     */
    private void getLiveType() {
        // Loads the room type dictionary into stateList and, when no description is set yet, picks
        // a default type for the label.
        LivingServer.getInstance().getLiveType(new RequestResultInterface<DataDictionaryResult>() {
            @Override
            public void httpRequestSuccess(DataDictionaryResult result) {
                try {
                    if (result != null && TextUtils.equals("200", result.getState())) {
                        // Entries are appended, so each successful call adds to the list; all
                        // start unselected.
                        for (SysDictBean dictBean : result.getSysDict()) {
                            TypeStateObj typeStateObj = new TypeStateObj();
                            typeStateObj.setRoomType(dictBean.getValue());
                            typeStateObj.setSelectState(false);
                            typeStateObj.setTypeTitle(dictBean.getLabel());
                            stateList.add(typeStateObj);
                        }
                        if (stateList.size() > 0) {
                            if (TextUtils.isEmpty(roomDescribe)) {
                                // The default is the first entry unless its type is "15", in which
                                // case the second entry is used if there is one.
                                if (!"15".equals(stateList.get(0).getRoomType())) {
                                    roomDescribe = stateList.get(0).getTypeTitle();
                                    roomType = stateList.get(0).getRoomType();
                                } else {
                                    if (stateList.size() > 1) {
                                        roomDescribe = stateList.get(1).getTypeTitle();
                                        roomType = stateList.get(1).getRoomType();
                                    }
                                }
                                // The label is written through the handler, so it changes on the
                                // main thread.
                                getHandler().post(() -> {
                                    if (tvAniLiveType != null) {
                                        tvAniLiveType.setText(roomDescribe);
                                    }
                                });
                            }
                        }
                        if (popWindowStateTypeView != null) {
                            popWindowStateTypeView.setItems(stateList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void httpRequestFail(String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 获取用户上次操作的数据
     */
    private void getUserLastData() {
        // Restores the last room's settings: type name and type, description with the cursor at
        // its end, and the cover.
        LivingServer.getInstance().getData(AccountUtils.getUerId(), new RequestResultInterface<RoomDetail>() {
            @Override
            public void httpRequestSuccess(RoomDetail result) {
                try {
                    if (result != null) {
                        if ("200".equals(result.getStatus())) {
                            if (result.getObj() != null) {
                                roomDescribe = result.getObj().getRoomTypeName();
                                tvAniLiveType.setText(roomDescribe);
                                // Overrides any default type from getLiveType, since both write
                                // roomType.
                                roomType = result.getObj().getRoomType() + "";
                                if (!TextUtils.isEmpty(result.getObj().getRoomDescribe())) {
                                    etAniDesc.setText(result.getObj().getRoomDescribe());
                                    etAniDesc.setSelection(result.getObj().getRoomDescribe().length());
                                }
                                String roomPicUrl = result.getObj().getRoomPicUrl();
                                if (!TextUtils.isEmpty(roomPicUrl)) {
                                    // The full URL is shown, but the stored value drops
                                    // Constant.IMGURL, so startLiving receives the path form.
                                    PKLivingActivity.this.roomPicUrl = roomPicUrl.replace(Constant.IMGURL, "");
                                    GlideUtil.setImgUrl(PKLivingActivity.this, roomPicUrl, ivAnlSurface);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void httpRequestFail(String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 倒计时方法
     */
    private void startAnima() {
        // Background loop that wakes every second and decrements index. From 6 it sends message 1
        // with 5, 4, 3, 2, 1 and 0, then at -1 stops and sends message 0 to hide the number.
        new Thread(() -> {
            while (isStart) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                index--;
                if (index < 0) {
                    isStart = false;
                    getHandler().sendEmptyMessage(0);
                } else {
                    getHandler().sendEmptyMessage(1);
                }
            }
        }).start();
    }

    /**
     * 开启PK动画
     */
    private void startPkTimeAnim() {
        // Background loop for the PK 3-2-1. From pkStartNum 4 it sends 505 with 3, 2 and 1, one
        // per second, then at 0 stops and sends 506 to start the PK clock.
        new Thread(() -> {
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
                } else {
                    getHandler().sendEmptyMessage(505);
                }
            }
        }).start();
    }



    /**
     * Main-thread dispatcher for every numbered message this screen sends; each case changes views
     * or starts requests, and several cases send further messages to chain steps.
     */
    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        int what = msg.what;
        boolean isNumberJson;
        switch (what) {

            // End of the start countdown: hides the number and stops the loop.
            case 0:
                if (tvAnlDaoJiShi != null) {
                    tvAnlDaoJiShi.setVisibility(View.GONE);
                }
                isStart = false;
                break;
            // Shows the current index with a 1 s fade-in and a 1 s grow from half to double size;
            // the scale animation replaces the fade on the view.
            case 1:  // 准备开始
                if (tvAnlDaoJiShi != null) {
                    tvAnlDaoJiShi.setVisibility(View.VISIBLE);
                    tvAnlDaoJiShi.setText(index + "");
                    AlphaAnimation alpha = new AlphaAnimation(0, 1.0f);
                    alpha.setDuration(1000);
                    tvAnlDaoJiShi.startAnimation(alpha);
                    ScaleAnimation scale = new ScaleAnimation(0.5f, 2.0f, 0.5f,
                            2.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);

                    scale.setDuration(1000);
                    tvAnlDaoJiShi.startAnimation(scale);
                }
                break;
            // Paid-room price from the popups; null or non-numeric text becomes 0.
            case 10:

                if (msg.obj == null) {
                    huoDouNum = 0;
                } else {
                    String strNum = msg.obj.toString().trim();
                    isNumberJson = LKAppUtil.getInstance().isNumeric(strNum);
                    if (isNumberJson) {
                        huoDouNum = Integer.parseInt(strNum);
                    } else {
                        huoDouNum = 0;
                    }
                }

                break;
            // Password from the popups; a null object clears it.
            case 11:
                try {
                    if (msg.obj != null) {
                        inputPsdStr = (String) msg.obj;
                    } else {
                        inputPsdStr = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Room type chosen in the type popup; updates the type, its title and the label.
            case 12:// 切换房间类型
                try {
                    if (msg.obj != null) {
                        TypeStateObj typeStateObj = (TypeStateObj) msg.obj;
                        roomType = typeStateObj.getRoomType();
                        roomDescribe = typeStateObj.getTypeTitle();
                        if (tvAniLiveType != null) {
                            tvAniLiveType.setText(roomDescribe);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Lifts the chat above the keyboard while the comment dialog shows. Example with 1 dp
            // = 3 px, screen height 2000 and keyboard 800: top = 2000 − 800 − 600 − 60 = 540 px.
            case 50: //显示底部dialog

                if (mDialog1 != null && mDialog1.isShowing()) {
                    int oneControllerAndOperationWidth = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(oneControllerAndOperationWidth, LKScreenUtil.dp2px(200));
                    params.topMargin = LKScreenUtil.getScreenHeight() - softInputHeight - LKScreenUtil.dp2px(200) - LKScreenUtil.dp2px(20);
                    params.leftMargin = x;
                    if (rlAnlRecycleAll != null) {
                        rlAnlRecycleAll.setLayoutParams(params);
                    }
                    isZhixing = true;
                }
                break;
            // Puts the chat container back at its first-layout position, only if message 50 moved
            // it or a PK reset asked for it.
            case 51: //dialog消失，回到原来的位置

                if (isZhixing) {
                    int oneControllerAndOperationWidth = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(oneControllerAndOperationWidth, LKScreenUtil.dp2px(200));
                    params.topMargin = y;
                    params.leftMargin = x;
                    if (rlAnlRecycleAll != null) {
                        rlAnlRecycleAll.setLayoutParams(params);
                    }
                    isZhixing = false;
                }
                break;

            // PK layout for the chat: full height with a 420 dp top and 65 dp bottom margin, below
            // the split video.
            case 52:     //PK中调用
                if (isPKing) {
                    int oneControllerAndOperationWidth = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(oneControllerAndOperationWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.topMargin = LKScreenUtil.dp2px(420);
                    params.bottomMargin = LKScreenUtil.dp2px(65);
                    params.leftMargin = x;
                    if (rlAnlRecycleAll != null) {
                        rlAnlRecycleAll.setLayoutParams(params);
                    }
                }
                break;
            // Shows the PK button when the server reports the PK switch on.
            case 60:  // 显示PK标志
                if (ivAnlPk != null) {
                    ivAnlPk.setVisibility(View.VISIBLE);
                }
                break;
            case 61:  // 隐藏PK标志
                if (ivAnlPk != null) {
                    ivAnlPk.setVisibility(View.GONE);
                }
                break;
            // Kick requested from a dialog through the handler; wraps the id and name in an
            // ObjBean so tiChu can use them.
            case 100:
                try {
                    PersonOperationObj obj1 = (PersonOperationObj) msg.obj;
                    Livelist.ObjBeans.ObjBean objBean = new Livelist.ObjBeans.ObjBean();
                    objBean.setId(obj1.userId);
                    objBean.setNickname(obj1.userName);
                    tiChu(objBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Mute requested from a dialog, routed through jinYan the same way.
            case 101:
                try {
                    PersonOperationObj obj1 = (PersonOperationObj) msg.obj;
                    Livelist.ObjBeans.ObjBean objBean = new Livelist.ObjBeans.ObjBean();
                    objBean.setId(obj1.userId);
                    objBean.setNickname(obj1.userName);
                    jinYan(objBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Unmute requested from a dialog, routed through cancleJinYan.
            case 102:
                try {
                    PersonOperationObj obj1 = (PersonOperationObj) msg.obj;
                    Livelist.ObjBeans.ObjBean objBean = new Livelist.ObjBeans.ObjBean();
                    objBean.setId(obj1.userId);
                    objBean.setNickname(obj1.userName);
                    cancleJinYan(objBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Makes the user a room admin on the server. On status "200" tiid and tiname are set
            // first because sendmsg reads them for the type "18" announcement.
            case 103:
                try {
                    if (dialog != null) {
                        dialog.dialogDismiss();
                    }
                    final PersonOperationObj pObj = (PersonOperationObj) msg.obj;
                    LivingServer.getInstance().setRoomAdmin(liveRoomId, pObj.userId, new RequestResultInterface<String>() {
                        @Override
                        public void httpRequestSuccess(String mObject) {
                            try {
                                JSONObject object = new JSONObject(mObject);
                                if ("200".equals(object.optString("status", ""))) {
                                    tiid = pObj.userId;
                                    tiname = pObj.userName;
                                    sendmsg("18", APP.getContext().getString(R.string.str_la_zb_set_room_admin), false, "", "", 0);
                                    ToastUtils.showShort(object.optString("msg", ""));
                                } else {
                                    ToastUtils.showShort(object.optString("msg", ""));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void httpRequestFail(String error) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Removes a room admin on the server and, on status "200", announces it as type "19".
            case 104:
                try {
                    if (dialog != null) {
                        dialog.dialogDismiss();
                    }
                    final PersonOperationObj pObj = (PersonOperationObj) msg.obj;
                    LivingServer.getInstance().delLiveManager(liveRoomId, pObj.userId, new RequestResultInterface<String>() {
                        @Override
                        public void httpRequestSuccess(String mObject) {
                            try {
                                JSONObject object = new JSONObject(mObject);
                                if ("200".equals(object.optString("status", ""))) {
                                    tiid = pObj.userId;
                                    tiname = pObj.userName;
                                    sendmsg("19", APP.getContext().getString(R.string.str_la_zb_cancel_room_admin), false, "", "", 0);
                                    ToastUtils.showShort(object.optString("msg", ""));
                                } else {
                                    ToastUtils.showShort(object.optString("msg", ""));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void httpRequestFail(String error) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Opens the room admin list dialog, which reports back through this handler.
            case 105:
                if (dialog != null) {
                    dialog.dialogDismiss();
                }
                new RoomAdminListDialog(PKLivingActivity.this, getHandler()).showDialog(liveRoomId);

                break;
            // Only announces an admin removal as type "19" for the given user; no server call is
            // made here.
            case 106:


                try {
                    PersonOperationObj obj1 = (PersonOperationObj) msg.obj;
                    tiid = obj1.userId;
                    tiname = obj1.userName;
                    sendmsg("19", APP.getContext().getString(R.string.str_la_zb_cancel_room_admin), false, "", "", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Shows the head of the noble queue.
            case 200:

                setGuiZu_();

                break;
            // One step of the entrance queue: shows and removes the head, then schedules the next
            // step sooner the longer the queue is, for example 60 waiting gives 1000 ms and 12
            // waiting gives 1600 ms.
            case 250:


                isStartUserEnter = true;
                if (enterList.size() > 0) {
                    PersonObj personObj = enterList.get(0);
                    if (tvAnlEnterRoom != null) {
                        tvAnlEnterRoom.setVisibility(View.VISIBLE);
                        tvAnlEnterRoom.setText(personObj.nickName + " " + APP.getContext().getString(R.string.str_la_enter_live_room));
                    }
                    enterList.remove(0);
                    enterMember = 0;
                }


                if (enterList.size() > 250) {
                    getHandler().postDelayed(this::startUserEnter, 200);
                } else if (enterList.size() > 200) {
                    getHandler().postDelayed(this::startUserEnter, 400);
                } else if (enterList.size() > 150) {
                    getHandler().postDelayed(this::startUserEnter, 600);
                } else if (enterList.size() > 100) {
                    getHandler().postDelayed(this::startUserEnter, 800);
                } else if (enterList.size() > 50) {
                    getHandler().postDelayed(this::startUserEnter, 1000);
                } else if (enterList.size() > 30) {
                    getHandler().postDelayed(this::startUserEnter, 1300);
                } else if (enterList.size() > 10) {
                    getHandler().postDelayed(this::startUserEnter, 1600);
                } else {
                    // With an empty queue and more than 5 idle rounds the loop stops and the line
                    // hides; a new entrant restarts it.
                    if (enterList.size() == 0 && enterMember > 5) {
                        isStartUserEnter = false;
                        if (tvAnlEnterRoom != null) {
                            tvAnlEnterRoom.setVisibility(View.GONE);
                        }
                        break;
                    }

                    // Idle round with 10 or fewer waiting: after 1.9 s the line hides once 4
                    // rounds have passed, and the step runs again.
                    getHandler().postDelayed(() -> {
                        if (enterMember >= 4) {
                            if (tvAnlEnterRoom != null) {
                                tvAnlEnterRoom.setVisibility(View.GONE);
                            }
                        }
                        enterMember++;
                        startUserEnter();
                    }, 1900);
                }
                break;
            // Count polling: requests the count only when the last list reply is over 60 s old,
            // then reposts itself after a random 30 to 59 s.
            case 333:  //获取人数
                if ((System.currentTimeMillis() - lastRequestLongTime) > (1000 * 60)) {
                    getAudienceCountNum();
                }
                Random ran = new Random();
                int nextInt = ran.nextInt(30) + 30;
                nextInt = nextInt * 1000;
                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(333), nextInt);
                break;
            // List polling while the strip holds fewer than 10 people, every 30 to 39 s; once it
            // reaches 10 the loop stops.
            case 334:  // 观众列表
                if (audienceList != null && audienceList.size() < 10) {
                    getRoomUserList();
                    Random ran1 = new Random();
                    int nextInt1 = ran1.nextInt(10) + 30;
                    nextInt1 = nextInt1 * 1000;
                    getHandler().postDelayed(() -> getHandler().sendEmptyMessage(334), nextInt1);
                } else {
                    getHandler().removeMessages(334);
                }
                break;
            // Single audience list refresh, sent by upDataUserList.
            case 21:
                getRoomUserList();
                break;
            // Scrolls the chat to its end unless the host is reading older rows, in which case
            // only the unread hint is shown.
            case 70:

                try {
                    if (msgScore) {
                        if (tvAnlNewMsg != null) {
                            tvAnlNewMsg.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    msgScore = false;
                    if (tvAnlNewMsg != null) {
                        tvAnlNewMsg.setVisibility(View.GONE);
                    }
                    if (lvAnlListView != null) {
                        lvAnlListView.setSelection(lvAnlListView.getBottom());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Sent after a share: clears isHome, adds share experience and announces the share as
            // type "12".
            case 80://处理分享活动增加经验
                isHome = false;
                addShareExp();
                sendmsg("12", APP.getContext().getString(R.string.str_la_share_live_room), false, "", "", 0);
                break;
            // Refreshes both adapters after a background thread changed msgList or audienceList.
            case 600:
                if (msgAdapter != null) {
                    msgAdapter.notifyDataSetChanged();
                }
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                break;


            // Fetches the two PK detail ids, only during a PK and only while one of them is
            // missing; message 514 needs both.
            case 499:// 获取双方的PK ID
                if (!isPKing) return;
                if (TextUtils.isEmpty(leftDetailPkId) || TextUtils.isEmpty(rightPKDetailPkId)) {
                    LivingServer.getInstance().getPKDetailIdPKId(AccountUtils.getUerId(), new RequestResultInterface<String>() {
                        @Override
                        public void httpRequestSuccess(String result) {
                            try {
                                JSONObject object = new JSONObject(result);
                                if ("200".equals(object.optString("status"))) {
                                    JSONObject object1 = object.optJSONObject("obj");
                                    if (object1 != null) {
                                        leftDetailPkId = object1.optString("ownPKId", "");
                                        Log.e("pk_live", "result:自己的kid" + leftDetailPkId);
                                        rightPKDetailPkId = object1.optString("rivalPKId", "");
                                        Log.e("pk_live", "result:對方得分的kid" + rightPKDetailPkId);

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


                break;


            // Shows the top-three strip only while the PK panel is visible.
            case 500:
                if (llAnlGiftThree != null) {
                    if (rlAnlPkAll != null && rlAnlPkAll.getVisibility() == View.VISIBLE) {
                        llAnlGiftThree.setVisibility(View.VISIBLE);
                    } else {
                        llAnlGiftThree.setVisibility(View.GONE);
                    }
                }
                break;

            // PK clock ran out: asks the server to stop the PK and compares the final fire totals.
            // Without a rival there is nothing to stop, and the case returns with no reset.
            case 508: // 请求结束PK，根据双方火豆数判断输赢
                if (rivalAnchorInfo == null) return;
                LivingServer.getInstance().stopPK(liveRoomId, AccountUtils.getUerId(), rivalAnchorInfo.roomNo, new RequestResultInterface<PkStopObj>() {
                    @Override
                    public void httpRequestSuccess(PkStopObj object) {

                        try {
                            // A failed or non-"200" reply skips the result display and goes
                            // straight to the 513 reset.
                            if (object == null || !"200".equals(object.getStatus())) {
                                Log.e("pk_live", "result:按時發大師傅士大夫撒法發沙發沙發------513");
                                getHandler().sendEmptyMessage(513);
                                return;
                            }

                            PkStopObj.PKStopData pkStopData = object.getObj();
                            if (pkStopData != null) {
                                // Example: own "120" against rival "80" sends 509, "80" against
                                // "120" sends 510, and equal totals send 511.
                                pkGiftNum = Integer.parseInt(pkStopData.getOwnFire());
                                pkRightFireNum = Integer.parseInt(pkStopData.getRivalFire());
                                if (pkAnlProgressView != null) {
                                    pkAnlProgressView.setRateWithAnim(pkGiftNum, pkRightFireNum);
                                }

                                if (pkGiftNum > pkRightFireNum) {
                                    getHandler().sendEmptyMessage(509);
                                } else if (pkGiftNum < pkRightFireNum) {
                                    getHandler().sendEmptyMessage(510);
                                } else {
                                    getHandler().sendEmptyMessage(511);
                                }
                            } else {
                                Log.e("pk_live", "result:数据为空了513");
                                getHandler().sendEmptyMessage(513);
                            }

                            Log.e("pk_live", "result自己的火豆---:" + pkGiftNum);
                            Log.e("pk_live", "result对方的火豆--------:" + pkRightFireNum);
                        } catch (Exception e) {
                            Log.e("pk_live", "result:撒发大水范德萨分------513");
                            getHandler().sendEmptyMessage(513);
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void httpRequestFail(String result) {
                        Log.e("pk_live", "result:爱上发达市场的撒防辐射服撒发发生的方法撒------513");
                        getHandler().sendEmptyMessage(513);
                    }
                }, getHandler());

                break;
            // Restores the normal live layout after a PK: announces the end as type "16", resizes
            // the preview to full screen, clears the PK ids, hides PK views, frees the head
            // bitmaps and closes the exit dialogs.
            case 503: // PK 结束，恢复直播界面
                isPKing = false;
                sendmsg("16", "pk结束", false, "", "pk", 0);
                LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);

                if (tvvAnlPreview != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvvAnlPreview.getLayoutParams();
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    params.topMargin = LKScreenUtil.dp2px(0);
                    tvvAnlPreview.setLayoutParams(params);
                }
                leftDetailPkId = "";
                rightPKDetailPkId = "";
                // Setting isZhixing before sending 51 makes 51 restore the chat container from the
                // PK layout.
                isZhixing = true;
                getHandler().sendEmptyMessage(51);
                if (rlAnlPkAll != null) {
                    rlAnlPkAll.setVisibility(View.GONE);
                }
                if (pkAnlProgressView != null) {
                    pkAnlProgressView.setVisibility(View.GONE);
                    pkAnlProgressView.setRateWithAnim(0, 0);
                }
                if (rlAnlPkDjs != null) {
                    rlAnlPkDjs.setVisibility(View.GONE);
                }
                if (tvAnlPkCf != null) {
                    tvAnlPkCf.setVisibility(View.GONE);
                }
                if (llAnlGiftThree != null) {
                    llAnlGiftThree.setVisibility(View.GONE);
                }
                if (rlAnlPkWinOrLoss != null) {
                    rlAnlPkWinOrLoss.setVisibility(View.GONE);
                }

                //回收PK 的时候的显示的Bitmap
                if (myselfHeadBitmap != null) {
                    // The circle head bitmaps were made for the PK start animation; recycling and
                    // nulling them lets the next PK load new ones.
                    myselfHeadBitmap.recycle();
                    myselfHeadBitmap = null;
                }

                if (otherHeadBitmap != null) {
                    otherHeadBitmap.recycle();
                    otherHeadBitmap = null;
                }
                if (pkExitWaitingDialog != null) {
                    pkExitWaitingDialog.dismissDialog();
                    pkExitWaitingDialog = null;
                }
                if (pkExitConfirmDialog != null) {
                    pkExitConfirmDialog.dismissDialog();
                    pkExitConfirmDialog = null;
                }
                upDataUserList();
                break;


            // One PK clock tick carrying the remaining ms. When the second value LKAppUtil derives
            // from it is even, 504 refreshes the fire totals; when it is a multiple of 5, 514
            // refreshes the top three.
            case 507: // PK 倒计时每秒的刷新
                try {
                    long time = (Long) msg.obj;

                    if (LKAppUtil.getInstance().getSecond(time) % 2 == 0) {
                        getHandler().sendEmptyMessage(504); // 获取火豆数
                    }
                    if (LKAppUtil.getInstance().getSecond(time) % 5 == 0) {
                        getHandler().sendEmptyMessage(514);
                    }

                    if (tvAnlPkCountDown != null) {
                        tvAnlPkCountDown.setText(LKAppUtil.getInstance().getMinSecond(time));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // PK started on the server: marks the PK, moves the chat (52), shows the PK panel and
            // reset bar, halves the preview, shows the waiting placeholder and closes every PK
            // dialog.
            case 501: // PK 开始，展示 PK 的View
                isPKing = true;
                LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);
                getHandler().sendEmptyMessage(52); // XY 坐标改变了
                if (rlAnlPkAll != null) {
                    rlAnlPkAll.setVisibility(View.VISIBLE);
                }
                if (pkAnlProgressView != null) {
                    pkAnlProgressView.setVisibility(View.VISIBLE);
                    pkAnlProgressView.setRateWithAnim(0, 0);
                }

                if (rlAnlGiftOne != null) {
                    rlAnlGiftOne.setVisibility(View.GONE);
                }
                if (tvvAnlPreview != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvvAnlPreview.getLayoutParams();
                    params.width = LKScreenUtil.getScreenWidth() / 2;
                    params.height = LKScreenUtil.dp2px(237);
                    params.topMargin = LKScreenUtil.dp2px(130);
                    tvvAnlPreview.setLayoutParams(params);
                }


                if (ivAnlPkWaiting != null) {
                    ivAnlPkWaiting.setVisibility(View.VISIBLE);
                }
                if (pkBattleDialog != null) {
                    pkBattleDialog.removeBttleAllDialog();
                }
                removeDialog();
                break;
            // Fetches both fire totals and updates the split bar; needs rivalAnchorInfo for the
            // rival's user id.
            case 504:// 获取火豆数

                if (rivalAnchorInfo != null) {
                    LivingServer.getInstance().getFireTotal(AccountUtils.getUerId(), rivalAnchorInfo.userID, new RequestResultInterface<String>() {
                        @Override
                        public void httpRequestSuccess(String result) {
                            try {
                                JSONObject object = new JSONObject(result);
                                if ("200".equals(object.optString("status"))) {
                                    JSONObject object1 = object.optJSONObject("obj");
                                    pkGiftNum = Integer.parseInt(object1.optString("ownPKDetails"));
                                    pkRightFireNum = Integer.parseInt(object1.optString("rivalPKDetails"));
                                    if (pkAnlProgressView != null) {
                                        pkAnlProgressView.setRateWithAnim(pkGiftNum, pkRightFireNum);
                                    }

                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }

                        @Override
                        public void httpRequestFail(String error) {
                        }
                    });
                }

                break;

            // Punishment tick: the same label now shows the punishment time left.
            case 512:// 惩罚倒计时的刷新
                try {
                    long times = (Long) msg.obj;

                    if (tvAnlPkCountDown != null) {
                        tvAnlPkCountDown.setText(LKAppUtil.getInstance().getMinSecond(times));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Own win: hides the VS mark, shows the punishment label, starts the punishment
            // countdown and plays the win animation.
            case 509:  //PK 结束，自己赢了

                if (ivAnlPkVs != null) {
                    ivAnlPkVs.setVisibility(View.INVISIBLE);
                }
                if (tvAnlPkCf != null) {
                    tvAnlPkCf.setVisibility(View.VISIBLE);
                }
                // When the punishment countdown finishes it sends 513, which ends the PK.
                startChengFaCountTime(chenFaCountTimer);
                setWinState(0);
                break;
            // Rival win: same steps as 509 with the images swapped by setWinState(1).
            case 510: //PK 结束，对方赢了
                if (ivAnlPkVs != null) {
                    ivAnlPkVs.setVisibility(View.INVISIBLE);
                }
                if (tvAnlPkCf != null) {
                    tvAnlPkCf.setVisibility(View.VISIBLE);
                }
                startChengFaCountTime(chenFaCountTimer);
                setWinState(1);

                break;
            // Tie: no punishment phase; the tie image fades in and out, and the end of the fade
            // sends 513.
            case 511: //PK 结束，平局

                if (rlAnlPkWinOrLoss != null) {
                    rlAnlPkWinOrLoss.setVisibility(View.VISIBLE);
                }
                if (llAnlPkWinState != null) {
                    llAnlPkWinState.setVisibility(View.GONE);
                }
                if (ivAnlpjStateState != null) {
                    ivAnlpjStateState.setVisibility(View.VISIBLE);
                }
                AlphaAnimation alphaPk = new AlphaAnimation(0, 1.0f);
                alphaPk.setDuration(500);
                if (ivAnlpjStateState != null) {
                    ivAnlpjStateState.startAnimation(alphaPk);
                }

                try {
                    getHandler().postDelayed(() -> {
                        AlphaAnimation alphaPk1 = new AlphaAnimation(1.0f, 0);
                        alphaPk1.setDuration(2500);
                        if (ivAnlpjStateState != null) {
                            ivAnlpjStateState.startAnimation(alphaPk1);
                        }
                        alphaPk1.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (ivAnlpjStateState != null) {
                                    ivAnlpjStateState.setVisibility(View.GONE);
                                }
                                Log.e("pk_live", "result:啊士大夫萨芬发大水发士大夫撒发撒旦飞洒 富士达------513");
                                getHandler().sendEmptyMessage(513);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }, 500);
                } catch (Exception e1) {
                    getHandler().sendEmptyMessage(513);
                    e1.printStackTrace();
                }

                break;

            // Full PK teardown: clears PK, waiting and random flags, asks quitRoomPk for the 503
            // layout reset, stops the PK, punishment and exit timers and frees the head bitmaps.
            case 513: // PK 彻底结束，重置状态并停止计时
                isPKing = false;
                isWaiting = false;
                isZhixing = true;
                if (llAnlGiftThree != null) {
                    llAnlGiftThree.setVisibility(View.GONE);
                }
                LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);
                quitRoomPk();
                leftDetailPkId = "";
                rightPKDetailPkId = "";
                isPKing = false;
                pkGiftNum = 0;
                pkRightFireNum = 0;
                // Resets the punishment length to 1000 ms until the next startPK reply sets it.
                chenFaCountTimer = 1000;
                stopPkCountTimer();
                stopChengFaCountTimer();
                stopExitPkTs();
                pkGiftNum = 0;
                pkRightFireNum = 0;
                if (myselfHeadBitmap != null) {
                    myselfHeadBitmap.recycle();
                    myselfHeadBitmap = null;
                }
                if (otherHeadBitmap != null) {
                    otherHeadBitmap.recycle();
                    otherHeadBitmap = null;
                }
                break;

            // Loads both sides' top three gifters, and shows the strip when either list exists.
            // Each side's view gets its own list.
            case 514: // 获取双方送礼前三名
                if (!TextUtils.isEmpty(leftDetailPkId) && !TextUtils.isEmpty(rightPKDetailPkId)) {
                    LivingLookServer.getInstance().selectPkRewardListTop(leftDetailPkId, rightPKDetailPkId, Constant.defPage, new RequestResultInterface<PKTopThreeObj>() {
                        @Override
                        public void httpRequestSuccess(PKTopThreeObj object) {
                            if (object != null && "200".equals(object.getStatus())) {
                                PKTopThreeObj.GiftThreeObj giftThreeObj = object.getObj();
                                if (giftThreeObj != null) {
                                    if (giftThreeObj.getListTop3() != null || giftThreeObj.getOpponenListTop3() != null) {
                                        getHandler().sendEmptyMessage(500);
                                    }
                                    if (pkAnlLeftGift != null) {
                                        pkAnlLeftGift.addShopImgView(giftThreeObj.getListTop3());
                                    }
                                    if (pkAnlRightGift != null) {
                                        pkAnlRightGift.addShopImgView(giftThreeObj.getOpponenListTop3());
                                    }
                                }
                            }
                        }

                        @Override
                        public void httpRequestFail(String error) {

                        }
                    });
                    break;
                }
                // 还没有 PK 的 ID，先去获取
                getHandler().sendEmptyMessage(499);
                // Without both ids only 499 is sent, so the top three are loaded on a later tick.
                return;

            // One 3-2-1 step: pkStartNum 3, 2 and 1 select their images; any other value keeps the
            // current image. The image fades in and grows from half to double size over 1 s.
            case 505:
                Log.e("pk_live", "result:505");

                if (ivAnlPkZbTime != null) {
                    switch (pkStartNum) {
                        case 1:
                            ivAnlPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_one);
                            break;
                        case 2:
                            ivAnlPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_two);
                            break;
                        case 3:
                            ivAnlPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_three);
                            break;
                        default:
                            break;
                    }
                    AlphaAnimation alphaPkZbTimeEnd0 = new AlphaAnimation(0, 1.0f);
                    alphaPkZbTimeEnd0.setDuration(1000);
                    if (ivAnlPkZbTime != null) {
                        ivAnlPkZbTime.startAnimation(alphaPkZbTimeEnd0);
                    }


                    ScaleAnimation scale0 = new ScaleAnimation(0.5f, 2.0f, 0.5f,
                            2.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);

                    scale0.setDuration(1000);

                    if (ivAnlPkZbTime != null) {
                        ivAnlPkZbTime.startAnimation(scale0);
                    }
                }
                if (rlAnlPkTimeAll != null) {
                    rlAnlPkTimeAll.setVisibility(View.VISIBLE);
                }
                if (ivAnlPkZbTime != null) {
                    ivAnlPkZbTime.setVisibility(View.VISIBLE);
                }
                break;

            // 3-2-1 done: hides the count image, shows the clock and VS mark, hides the punishment
            // label and starts the PK clock with pkCountTimer.
            case 506: // 显示PK 倒计时并开始计时

                if (rlAnlPkTimeAll != null) {
                    rlAnlPkTimeAll.setVisibility(View.VISIBLE);
                }

                if (ivAnlPkZbTime != null) {
                    ivAnlPkZbTime.setVisibility(View.GONE);
                }
                if (rlAnlPkDjs != null) {
                    rlAnlPkDjs.setVisibility(View.VISIBLE);
                }
                if (ivAnlPkVs != null) {
                    ivAnlPkVs.setVisibility(View.VISIBLE);
                }
                if (tvAnlPkCf != null) {
                    tvAnlPkCf.setVisibility(View.GONE);
                }

                startPKCountTime(pkCountTimer);


                break;

            default:
                break;
        }


    }


    /**
     * 赢、输动画
     *
     * @param winResult:winResult==0我赢，否则对方赢
     */
    private void setWinState(int winResult) {

        // Shows the result overlay with the win and loss images placed by winResult, fades it in
        // over 0.5 s, then after 0.5 s fades it out over 2.5 s and switches to the punishment
        // view. Nothing happens when the win-state view is missing.
        if (llAnlPkWinState != null) {

            if (rlAnlPkWinOrLoss != null) rlAnlPkWinOrLoss.setVisibility(View.VISIBLE);

            //胜负显示、打平隐藏

            llAnlPkWinState.setVisibility(View.VISIBLE);
            if (ivAnlpjStateState != null) ivAnlpjStateState.setVisibility(View.GONE);

            // winResult 0 puts the win image on the own side; any other value puts it on the
            // rival's.
            if (winResult == 0) {

                //表示赢

                ivAnlPkMySelfWinState.setImageResource(R.mipmap.icon_liv_pk_win);
                ivAnlPkotherWinState.setImageResource(R.mipmap.icon_liv_pk_loss);

            } else {

                //表示输

                ivAnlPkotherWinState.setImageResource(R.mipmap.icon_liv_pk_win);
                ivAnlPkMySelfWinState.setImageResource(R.mipmap.icon_liv_pk_loss);

            }

            AlphaAnimation switchBT = new AlphaAnimation(0.0f, 1.0f);
            switchBT.setDuration(500);

            llAnlPkWinState.startAnimation(switchBT);


            getHandler().postDelayed(() -> {

                //隐藏动画

                AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setDuration(2500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // After the fade the overlay stays visible with the punishment label,
                        // until 503 hides it.
                        if (rlAnlPkWinOrLoss != null) rlAnlPkWinOrLoss.setVisibility(View.VISIBLE);
                        if (llAnlPkWinState != null) llAnlPkWinState.setVisibility(View.GONE);

                        if (ivAnlPkVs != null) ivAnlPkVs.setVisibility(View.INVISIBLE);
                        if (tvAnlPkCf != null) tvAnlPkCf.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                if (llAnlPkWinState != null) llAnlPkWinState.startAnimation(animation);

            }, 500);


        }

    }

    /**
     * 直播间提交参数验证
     */
    private boolean getJudgeState(String roomDes,
                                        String roomType,
                                        String fmPicUrl,
                                        boolean isPay,
                                        int goldNum,
                                        boolean isPsd,
                                        String psdStr) {

        // Checks every field before going live and shows a toast for each failure, so several
        // toasts can appear at once; returns false if any check fails.
        boolean judge = true;

        if (TextUtils.isEmpty(roomDes)) {

            judge = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_input_room_desc));

        }

        // "0" is the unset room type, so a type must have been loaded or picked.
        if ("0".equals(roomType)) {

            judge = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_choose_room_type));

        }

        if (TextUtils.isEmpty(fmPicUrl)) {

            judge = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_upload_fm_pic));
        }

        if (isPay && goldNum == 0) {

            judge = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_input_hd_num));
        }

        // A selected password type needs exactly 6 characters: "123456" passes, "12345" fails.
        if (isPsd && (TextUtils.isEmpty(psdStr) || psdStr.length() != 6)) {
            judge = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_input_six_pic));
        }


        return judge;

    }

    /**
     * 开始直播
     */
    public void httpStartLive() {

        //类型‘： 0、无限制、1：收费公开、2：密码公开

        if (!getRoomState(0) && !getRoomState(1) && !getRoomState(2)) {

            // httpStartLive needs at least one access type selected; with none it stops here with
            // a toast.
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_choose_room));
            return;
        }

        // A normal room clears both the password and price. Paid alone clears the password and
        // password alone clears the price; with both selected neither branch runs and both values
        // are kept.
        if (getRoomState(0)) {

            //表示无限制

            isTiaoJianEnter = false;
            inputPsdStr = null;
            huoDouNum = 0;

        } else {

            //表示有条件（收费或者密码）

            if (getRoomState(1) && !getRoomState(2)) {

                //选择了收费

                inputPsdStr = null;
                isTiaoJianEnter = true;

            } else if (getRoomState(2) && !getRoomState(1)) {

                //选择了密码

                huoDouNum = 0;
                isTiaoJianEnter = true;

            }

        }

        // The description comes from the edit box at this moment, overriding any loaded
        // description.
        roomDescribe = etAniDesc.getText().toString().trim();


        if (getJudgeState(roomDescribe, roomType, roomPicUrl, ivAnlPay.isSelected(), huoDouNum, ivAnlPsd.isSelected(), inputPsdStr)) {

            // The loading view stays up until login or room creation finishes or fails.
            getLoading().showLoading();

            LivingServer.getInstance().startLiving(roomDescribe, roomType, inputPsdStr, huoDouNum, roomPicUrl, new RequestResultInterface<StartLive>() {
                @Override
                public void httpRequestSuccess(StartLive startLive) {

                    if (startLive == null) return;
                    // A non-200 status closes the loading view and shows the server message; a
                    // null reply returns with the loading view still shown.
                    if (startLive.getStatus() != 200){

                        getLoading().closeLoading();
                        ToastUtils.showShort(startLive.getMsg());
                    }else {

                        try {

                            // The live id and description are also stored in GlobalAPPData for the
                            // share dialog.
                            GlobalAPPData.LIVEID = startLive.getObjBean().getLiveId();
                            GlobalAPPData.LIVEDES = roomDescribe;

                            //获得警告

                            firstWarningContent = startLive.getObjBean().getContent();

                            // serverLiveId and liveRoomId identify this live in almost every later
                            // request, so they must be set before login.
                            serverLiveId = GlobalAPPData.LIVEID;                                    //直播ID
                            upgradeLevel = startLive.getObjBean().getUpgradeLevel();                //当前房间等级
                            liveRoomId = startLive.getObjBean().getRoomId();                        //当前房间Id
                            patrolContentList = startLive.getObjBean().getPatrolContentList();      //所有巡场警告

                            tvAnlRoomNo.setText("ID：" + liveRoomId);                               //room id set

                            // Login leads on to room creation; the warnings read by createRoom
                            // were stored just above.
                            login();

                            // The gift record dialog can only be built now that the room and live
                            // ids exist.
                            liveGiftRecordDialog= new LiveGiftRecordDialog(PKLivingActivity.this,liveRoomId,serverLiveId);

                            //商品

                            if (startLive.getObjBean().isWhereisGoods()){

                                if (ivAnlGoodsLink != null) ivAnlGoodsLink.setVisibility(View.VISIBLE);
                            }else {

                                if (ivAnlGoodsLink != null) ivAnlGoodsLink.setVisibility(View.GONE);
                            }


                        }catch (Exception e){

                            e.printStackTrace();

                        }

                    }
                }

                @Override
                public void httpRequestFail(String msg) {

                    getLoading().closeLoading();
                    ToastUtils.showShort(msg);

                }
            });

        }

    }


 /**
  * Handles every bound button. Many cases depend on whether the room is created and whether a PK
  * or co-host link is running.
  */
 @OnClick({R.id.ll_anl_type,R.id.ll_anl_huoDou,R.id.ll_anl_normalRoom, R.id.ll_anl_payRoom, R.id.ll_anl_psdRoom, R.id.iv_anl_surface, R.id.iv_anl_finishTwo, R.id.allhead,
          R.id.iv_anl_camera, R.id.ll_anl_meiyan, R.id.iv_anl_goodsLink,R.id.ll_anl_start, R.id.iv_anl_finish, R.id.tvv_anl_preview, R.id.iv_anl_operation, R.id.iv_anl_share, R.id.tv_anl_more, R.id.tv_anl_newMsg, R.id.iv_anl_msg, R.id.civ_anl_giftFirst, R.id.iv_anl_gift, R.id.iv_anl_lmAudienceVoiceClose, R.id.iv_anl_lmClose,
          R.id.iv_anl_pk, R.id.pk_anl_leftGift, R.id.pk_anl_rightGift, R.id.iv_anl_zbBack})
 public void onViewClicked(View view) {
  switch (view.getId()) {
   case R.id.iv_anl_finishTwo:
   case R.id.iv_anl_finish: //退出直播间或者返回
    // Before going live the finish button closes the screen. While the setup panel is hidden, it
    // brings the panel and camera button back and closes the beauty panel.
    if (rlAnlTop != null && rlAnlTop.getVisibility() == View.VISIBLE) {
     finish();
    } else if (rlAnlTop != null && rlAnlTop.getVisibility() == View.GONE) {
     rlAnlTop.setVisibility(View.VISIBLE);
     if (ivAnlCamera != null){
      ivAnlCamera.setVisibility(View.VISIBLE);
     }
     if (llAnlBeauty != null){
      llAnlBeauty.setVisibility(View.GONE);
     }

    }
    setBeautyState = false;
    break;
   case R.id.iv_anl_zbBack:
    // During a visible PK, back asks the server whether forced exit is allowed; "on" opens the
    // exit confirm, anything else only shows a toast.
    if (rlAnlPkAll!=null && rlAnlPkAll.getVisibility() == View.VISIBLE && isPKing){
     LivingServer.getInstance().getShowForceStopPKButton(new RequestResultInterface<String>() {
      @Override
      public void httpRequestSuccess(String result) {
       try {
        JSONObject root = new JSONObject(result);
        if ("200".equals(root.optString("status",""))){
         JSONObject obj = root.optJSONObject("obj");
         String  noOrOff = obj.optString("noOrOff","off");
         if ("on".equals(noOrOff)){
          // Within 60 s of the rival refusing an exit, only a toast is shown.
          if(!isContinueExitClick){
           ToastUtils.showShort(APP.getContext().getString(R.string.str_pk_exit_time_ts));
           return;
          }
               /*
              主播点击PK的退出按钮，弹出确认框
                如果结束PK
                    1：弹出一个正在操作的框
                    2:发送pkType为3的请求
                如果继续PK
                    1：关闭弹出框和不做操作
              */
          if (pkExitConfirmDialog==null){
           // Confirming shows the wait dialog and sends pkType "3" to the rival. The rival's
           // answer arrives as a PK request of type "5" (agree) or "6" (refuse) in
           // onRequestRoomPK.
           pkExitConfirmDialog = new PKExitConfirmDialog(PKLivingActivity.this, new PKExitConfirmDialog.PKExitConfirmInterface() {
            @Override
            public void clickOk() {
             pkExitConfirmDialog = null;
             if (pkExitWaitingDialog==null){
              pkExitWaitingDialog= new PKExitWaitingDialog(PKLivingActivity.this);
             }
             pkExitWaitingDialog.showDialog(APP.getContext().getString(R.string.str_pk_exit_wait_dh) ,"",0);
             AnchorInfo anchorInfo = new AnchorInfo();
             anchorInfo.sex =  AccountUtils.getSex();
             anchorInfo.roomNo =  liveRoomId;
             anchorInfo.userAvatar =   AccountUtils.getUserPhoto1();
             anchorInfo.userName =  AccountUtils.getUserNickName();
             anchorInfo.liveRecId = serverLiveId;
             anchorInfo.pkType = "3";
             liveRoom.requestRoomPK(rivalAnchorInfo.userID, anchorInfo, new IMLVBLiveRoomListener.RequestRoomPKCallback() {
              @Override
              public void onAccept(AnchorInfo anchorInfo) {

              }
              @Override
              public void onReject(String s, AnchorInfo anchorInfo) {

              }
              @Override
              public void onError(int i, String s, AnchorInfo anchorInfo) {
              }
              @Override
              public void onTimeOut(AnchorInfo anchorInfo) {
              }
             });
            }
            @Override
            public void clickCancel() {
             pkExitConfirmDialog = null;
            }
           });
          }
          pkExitConfirmDialog.showDialog(3);
         }else {
          ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_pk_not_exit));
         }
        }
       } catch (JSONException e) {
        e.printStackTrace();
       }
      }
      @Override
      public void httpRequestFail(String result) {
      }
     });
     return;
    }else {
     // With no PK running, back runs the normal back handling.
     onBackPressed();
     return;
    }

   // Switching the camera toggles creamDirection between 0 and 1, so onResume can restore the side
   // after a Home exit.
   case R.id.iv_anl_camera:
    if (liveRoom != null) {
     liveRoom.switchCamera();
    }
    if (creamDirection == 0) {
     creamDirection = 1;
    } else {
     creamDirection = 0;
    }
    break;
   case R.id.allhead: //个人中心
    showPersonInfoDialog(AccountUtils.getUerId(), AccountUtils.getUserNickName(),false,false,false,false,false);
    break;
   case R.id.tvv_anl_preview:
    // A preview tap closes the beauty and props panels unless the beauty panel came from its own
    // button, and hides the keyboard for the description box.
    try {
     if (!setBeautyState && llAnlBeauty != null && llAnlDaoJu != null && (llAnlBeauty.getVisibility() == View.VISIBLE || llAnlDaoJu.getVisibility() == View.VISIBLE)) {
      llAnlBeauty.setVisibility(View.GONE);
      llAnlDaoJu.setVisibility(View.GONE);
     }
     if (etAniDesc != null && etAniDesc.getVisibility() == View.VISIBLE) {
      LKAppUtil.getInstance().closeInput(this, etAniDesc);
     }
    } catch (Exception e) {
     e.printStackTrace();
    }
    break;
   case R.id.iv_anl_operation: //摄像头操作
    setBeautyState = false;
    // The camera operation dialog is built once; its choices come back through operation.
    if (operationDialog == null) {
     operationDialog = new LiveOperationChooseDialog(this, this);
    }
    operationDialog.showDialog(this);
    break;
   case R.id.tv_anl_more:
    // Built once and reused; co-host options are always enabled in it.
    if (liveListDialog == null) {
     liveListDialog = new LivePersonDialog(this, Constant.LIVE_PUSH, serverLiveId, liveRoomId);
     liveListDialog.setCallBack(this);
    }
    liveListDialog.setShowLianMai(true);
    liveListDialog.showDialog(false);
    break;
   case R.id.tv_anl_newMsg:
    msgScore = false;
    getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);
    break;
   // Shares the current live using the ids and description stored in GlobalAPPData; the share
   // dialog reports back with message 80.
   case R.id.iv_anl_share : {
    LiveRoom.ObjBean anorItem = new LiveRoom.ObjBean();
    anorItem.setLiveId(GlobalAPPData.LIVEID);
    anorItem.setRoomDescribe(GlobalAPPData.LIVEDES);
    anorItem.setNickName(GlobalAPPData.NICK_NAME);
    anorItem.setUserId(AccountUtils.getUerId());
    ShareLiveingDialog dialog = new ShareLiveingDialog(this, anorItem);
    dialog.setHandler(getHandler());
    dialog.showDialog();
    break;
   }
   case R.id.iv_anl_surface:
    initChoosePhotoDialogView();
    break;
   case R.id.iv_anl_msg: //评论
    showInputMsgDialog();
    break;
   // Opens the top gifter's dialog, the same way as a strip tap. Nothing happens with an empty
   // strip, and a kicked user only gets a toast.
   case R.id.civ_anl_giftFirst:
    if (audienceList.size() == 0) {
     return;
    }
    if (audienceList.get(0).isTiChu()) {
     ToastUtils.showShort(APP.getContext().getString(R.string.str_la_gyh_already_tc));
     return;
    }
    if (dialog != null && dialog.isShowing()) {
     return;
    }
    dialog = new LivePersonInfoDialog(this, Constant.LIVE_PULL, audienceList.get(0).getId(),
            liveRoomId,
            serverLiveId,
            audienceList.get(0).getNickname(),
            audienceList.get(0).isSuperAdmin(),
            false);
    dialog.setMoreData(getHandler(),audienceList.get(0).notSpeak);
    dialog.setCallBack(this::callta);
    dialog.setClick(this);
    dialog.setShowLianMai(true);
    dialog.setCallLianMai(this::lianMai);
    dialog.showDialog();
    break;
   // Shows the gift record once the live has started and refreshes the income total from the
   // server.
   case R.id.iv_anl_gift:
    try {
     if (liveGiftRecordDialog != null) {
      liveGiftRecordDialog.showDialog();
     }
     getFireDouNum();
    } catch (Exception e) {
     e.printStackTrace();
    }
    break;
   case R.id.iv_anl_lmAudienceVoiceClose: // 关闭连麦,语音
   case R.id.iv_anl_lmClose: //主播关闭连麦
    if (liveLianMaiAffirmDialog != null && liveLianMaiAffirmDialog.isShowDialog()) {
     return;
    }
    // Confirming ends the link: starts the 30 s cool-down, kicks the co-host by audienceUserId,
    // hides both co-host panels and stops both timers.
    liveLianMaiAffirmDialog = new LiveLianMaiAffirmDialog(this, result -> {
     if (result == 1) {
      twoMinCountTime();
      isStartLianMai = false;
      if (liveRoom != null) {
       liveRoom.kickoutJoinAnchor(audienceUserId);
      }
      if (rlAnlLmZb != null) {
       rlAnlLmZb.setVisibility(View.GONE);
      }
      if (rlAnlLmAudienceVoice != null) {
       rlAnlLmAudienceVoice.setVisibility(View.GONE);
      }
      if (ctAnlLmTime != null) {
       ctAnlLmTime.stop();
      }
      if (ctAnlLmVoiceTime != null) {
       ctAnlLmVoiceTime.stop();
      }
     }
    });
    if (liveLianMaiAffirmDialog != null) {
     liveLianMaiAffirmDialog.showDialog(APP.getContext().getString(R.string.str_la_close_lm));
    }
    break;
   case R.id.iv_anl_goodsLink:
    getZhuBoTuiJianGoods();
    break;
   //选择美颜美白功能
   case R.id.ll_anl_meiyan:
    // Opening beauty from its button hides the top panel and camera button; setBeautyState keeps a
    // preview tap from closing it.
    setBeautyState = true;
    if (rlAnlTop != null) {
     rlAnlTop.setVisibility(View.GONE);
    }
    if (ivAnlCamera!=null){
     ivAnlCamera.setVisibility(View.INVISIBLE);
    }
    if (llAnlBeauty != null) {
     llAnlBeauty.setVisibility(View.VISIBLE);
    }
    break;
   case R.id.iv_anl_pk: //全民PK
    // A PK cannot start during a co-host link.
    if (isStartLianMai) {
     ToastUtils.showShort(APP.getContext().getString(R.string.str_la_zz_lm_dk));
     return;
    }
    // During a PK this button offers a forced stop when the server allows it: the server stop,
    // pkType "4" to the rival, a type "17" announcement and the local 513 teardown, all without
    // waiting for the rival.
    if (isPKing){//显示强制退出PK功能
     LivingServer.getInstance().getShowForceStopPKButton(new RequestResultInterface<String>() {
      @Override
      public void httpRequestSuccess(String result) {
       try {
        JSONObject root = new JSONObject(result);
        if ("200".equals(root.optString("status",""))){
         JSONObject obj = root.optJSONObject("obj");
         String  noOrOff = obj.optString("noOrOff","off");
         if ("on".equals(noOrOff)){
          if (pkExitConfirmDialog==null){
           pkExitConfirmDialog = new PKExitConfirmDialog(PKLivingActivity.this, new PKExitConfirmDialog.PKExitConfirmInterface() {
            @Override
            public void clickOk() {
             pkExitConfirmDialog = null;
             LivingServer.getInstance().forceStopPk(liveRoomId,AccountUtils.getUerId());
             //强制结束PK 发送一个4的标记
             AnchorInfo anchorInfo = new AnchorInfo();
             anchorInfo.sex =  AccountUtils.getSex();
             anchorInfo.roomNo =  liveRoomId;
             anchorInfo.userAvatar =   AccountUtils.getUserPhoto1();
             anchorInfo.userName =  AccountUtils.getUserNickName();
             anchorInfo.liveRecId = serverLiveId;
             anchorInfo.pkType = "4";//标记pk结束
             liveRoom.requestRoomPK(rivalAnchorInfo.userID, anchorInfo, new IMLVBLiveRoomListener.RequestRoomPKCallback() {
              @Override
              public void onAccept(AnchorInfo anchorInfo) {}
              @Override
              public void onReject(String s, AnchorInfo anchorInfo) {}
              @Override
              public void onError(int i, String s, AnchorInfo anchorInfo) {}
              @Override
              public void onTimeOut(AnchorInfo anchorInfo) {}
             });
             //主播方发送一条强制结束PK的消息
             sendmsg("17","我方主播强制结束，PK结束",false,"","pk",0);
             getHandler().sendEmptyMessage(513);
            }

            @Override
            public void clickCancel() {
             pkExitConfirmDialog = null;
            }
           });
          }
          pkExitConfirmDialog.showDialog(4);
         }else {
          ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_pk_not_exit));
         }

        }
       } catch (JSONException e) {
        e.printStackTrace();
       }
      }

      @Override
      public void httpRequestFail(String result) {

      }
     });
     return;
    }
    // Otherwise asks the server for this host's PK status before opening a PK dialog.
    LivingServer.getInstance().getMySelfLivingStatus(liveRoomId,serverLiveId, AccountUtils.getUerId(),new RequestResultInterface<String>() {
     @Override
     public void httpRequestSuccess(String result) {
      try {
       Log.e("PKLivingActivity","result:77777777777777777777777"+result);
       JSONObject root = new JSONObject(result);
       String status = root.optString("status","");
       String msg = root.optString("msg","");
       JSONObject data = root.optJSONObject("obj");
       String isNotPK = data.optString("isNotPK","");
       // isNotPK "1" means PK is not available now; the wait dialog shows expirTime, or its
       // default text when missing.
       if ("1".equals(isNotPK)){//PK功能暂不可用
        String expirTime = data.optString("expirTime","若干");
        if (pkExitWaitingDialog==null){
         pkExitWaitingDialog = new PKExitWaitingDialog(PKLivingActivity.this);
        }
        pkExitWaitingDialog.showDialog(APP.getContext().getString(R.string.str_pk_exit_not_use),expirTime,1);
        return;
       }
       String pkStatus = data.optString("pkStatus","");
       // Server-side PK status in a local that hides the field of the same name.
       boolean isPKing = "1".equals(pkStatus);
       String isMatch = data.optString("isMatch","");
       // isMatch "1" marks random matching; the flag is stored so the next check picks the
       // random-battle dialog.
       if ("1".equals(isMatch)){  //随机状态
        LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE,true);
       }else { //不是随机状态
        LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE,false);
       }
       if ("200".equals(status)){
        if (isPKing){
         ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_pk_ing));
        }else { //弹出dialog
         PkRequestParamObj obj = new PkRequestParamObj();
         obj.setRoomNo(liveRoomId);
         obj.setLiveRecId(serverLiveId);
         obj.setUserId(AccountUtils.getUerId());
         if (LKPrefUtil.getBoolean(PreKey.SUI_JI_STATE,false)){
          if (pkQuanMinDuiZhanDialog == null) {
           pkQuanMinDuiZhanDialog = new PKQuanMinDuiZhanDialog(PKLivingActivity.this, PKLivingActivity.this,obj);
          }
          pkQuanMinDuiZhanDialog.showDialog();

         }else if (isWaiting){
          // While an own invite waits, the waiting invite dialog is reopened with the stored
          // invitee.
          if (pkInviteConfirmDialog==null){
           pkInviteConfirmDialog = new PKInviteConfirmDialog(PKLivingActivity.this,liveRoomId);
          }
          pkInviteConfirmDialog.setPkOperationInterface(PKLivingActivity.this,waitChorIno);
          pkInviteConfirmDialog.showDialog(2, waitChorIno);
         }else {
          // With no random match and no waiting invite, the battle dialog is opened to choose an
          // opponent.
          if (pkBattleDialog==null){
           pkBattleDialog= new PKBattleDialog(PKLivingActivity.this,PKLivingActivity.this,obj);
          }
          pkBattleDialog.showDialog();
         }


        }
       }else {
        ToastUtils.showShort(msg);
       }
      } catch (JSONException e) {
       e.printStackTrace();
      }
     }

     @Override
     public void httpRequestFail(String result) {

     }
    });
    break;
   case R.id.pk_anl_leftGift:
    // Rewards only open during a PK. Missing ids are fetched first, and the dialog opens only when
    // both are present.
    if (!isPKing){
     return;
    }
    //打赏左边的主播
    if (TextUtils.isEmpty(leftDetailPkId)|| TextUtils.isEmpty(rightPKDetailPkId)){
     LivingServer.getInstance().getPKDetailIdPKId(AccountUtils.getUerId(), new RequestResultInterface<String>() {
      @Override
      public void httpRequestSuccess(String result) {
       try {
        JSONObject root = new JSONObject(result);
        String status = root.optString("status");
        if ("200".equals(status)){
         JSONObject obj = root.optJSONObject("obj");
         if (obj!=null){
          leftDetailPkId = obj.optString("ownPKId", "");  //左侧的标记
          rightPKDetailPkId = obj.optString("rivalPKId", ""); //右侧的标记
         }
        }
        if (!TextUtils.isEmpty(leftDetailPkId)
                && !TextUtils.isEmpty(rightPKDetailPkId)){
         if (pkDashangDialog==null){
          pkDashangDialog = new PKDashangDialog(PKLivingActivity.this);
         }
         pkDashangDialog.showDialog(leftDetailPkId,rightPKDetailPkId);
        }
       } catch (JSONException e) {
        e.printStackTrace();
       }
      }
      @Override
      public void httpRequestFail(String result) {

      }
     });

    }else {
     if (pkDashangDialog==null){
      pkDashangDialog = new PKDashangDialog(PKLivingActivity.this);
     }
     // Left side: the own PK id is passed first.
     pkDashangDialog.showDialog(leftDetailPkId,rightPKDetailPkId);
    }
    break;
   case R.id.pk_anl_rightGift:
    if (!isPKing){
     return;
    }
    if (TextUtils.isEmpty(leftDetailPkId)|| TextUtils.isEmpty(rightPKDetailPkId)){
     LivingServer.getInstance().getPKDetailIdPKId(AccountUtils.getUerId(), new RequestResultInterface<String>() {
      @Override
      public void httpRequestSuccess(String result) {
       try {
        JSONObject root = new JSONObject(result);
        String status = root.optString("status");
        if ("200".equals(status)){
         JSONObject obj = root.optJSONObject("obj");
         if (obj!=null){
          leftDetailPkId = obj.optString("ownPKId", "");  //左侧的标记
          rightPKDetailPkId = obj.optString("rivalPKId", ""); //右侧的标记
         }
        }
        if (pkDashangDialog==null){
         pkDashangDialog = new PKDashangDialog(PKLivingActivity.this);
        }
        // Right side: the rival's id is passed first; here the dialog opens even if the fetched
        // ids are still empty.
        pkDashangDialog.showDialog(rightPKDetailPkId,leftDetailPkId);
       } catch (JSONException e) {
        e.printStackTrace();
       }
      }
      @Override
      public void httpRequestFail(String result) {

      }
     });

    }else {
     if (pkDashangDialog==null){
      pkDashangDialog = new PKDashangDialog(PKLivingActivity.this);
     }
     pkDashangDialog.showDialog(rightPKDetailPkId,leftDetailPkId);
    }

    break;
   // Starts going live; any exception from the validation or request setup is only logged.
   case R.id.ll_anl_start: //点击开始直播
    try {
     httpStartLive();
    } catch (Exception e) {
     e.printStackTrace();
    }
    break;
   // Opens the ranking dialog for this host's room.
   case R.id.ll_anl_huoDou:
    LiveBangDialog liveBangDialog = new LiveBangDialog(this, Constant.LIVE_PUSH, AccountUtils.getUerId(), liveRoomId, serverLiveId);
    liveBangDialog.showDialog();
    liveBangDialog.setCallBack(this);
    break;
   case R.id.ll_anl_type:
    if (popWindowStateTypeView != null && ivAnlType != null) {
     popWindowStateTypeView.showPopupWindow(ivAnlType);
    }
    break;
   // Tapping an already selected normal type deselects it, leaving no type and closing the popups;
   // otherwise normal is selected and the other two are cleared.
   case R.id.ll_anl_normalRoom:
    chooseType = 0;
    if (getRoomState(chooseType)) {
     if (ivAnlNormal != null) {
      ivAnlNormal.setSelected(false);
     }
     popWindowAllCancel();
    } else {
     setRoomState(chooseType);
    }
    break;
   // Paid toggles the same way. Selecting it while password is also selected opens the combined
   // popup so both values can be entered; otherwise the price popup opens.
   case R.id.ll_anl_payRoom:
    chooseType = 1;
    if (getRoomState(chooseType)) {
     if (ivAnlPay != null) {
      ivAnlPay.setSelected(false);
     }
     popWindowAllCancel();
    } else {
     setRoomState(chooseType);

     if (ivAnlPsd != null && ivAnlPsd.isSelected()) {
      if (popAllRoomView != null) {
       popAllRoomView.showPopupWindow(ivAnlPay, huoDouNum, inputPsdStr);
      }
     } else {
      if (popPayRoomView != null) {
       popPayRoomView.showPopupWindow(ivAnlPay, huoDouNum);
      }
     }
    }
    break;
   // Password mirrors paid: with paid already selected the combined popup opens, otherwise the
   // password popup anchored at the room panel.
   case R.id.ll_anl_psdRoom:
    chooseType = 2;
    if (getRoomState(chooseType)) {
     if (ivAnlPsd != null) {
      ivAnlPsd.setSelected(false);
     }
     popWindowAllCancel();
    } else {
     setRoomState(chooseType);
     if (ivAnlPay != null && ivAnlPay.isSelected()) {
      if (popAllRoomView != null) {
       popAllRoomView.showPopupWindow(ivAnlPay, huoDouNum, inputPsdStr);
      }
     } else {
      if (popPsdRoomView != null) {
       popPsdRoomView.showPopupWindow(llAnlRoomAll, inputPsdStr);
      }
     }
    }
    break;
  }
 }


    /**
     * Loads this host's goods with delFlag "0" and shows them in a new goods dialog; a parse
     * failure shows nothing.
     */
    private void getZhuBoTuiJianGoods(){
        Map<String,Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("delFlag",0+"");
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        GsonUtil.mapToJson(RequestUtil.getRequestData(map,Constant.defPage)));
        Observable<String> goodsObservable =
                HttpManager.get()
                        .localBaseUrl(Constant.baseUrl)
                        .getApiService(MineServiceApi.class)
                        .getUserGoods(requestBody);
        HttpManager.get().subscriber( goodsObservable,new SimpleObserver<String>(){

            @Override
            public void onSuccess(String resultM) {

                try {
                    GoodsList result = new Gson().fromJson(resultM,GoodsList.class);
                    if(result!=null){
                        list.clear();

                        list.addAll(result.getObj());
                        // A new dialog is built on each tap, with list refilled just before.
                        fireShopingDialog1 = new FireShopingDialog(PKLivingActivity.this,list,1);
                        if(!fireShopingDialog1.isShow())
                            fireShopingDialog1.showDialog();

                    }
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });

    }

    /**
     * Fetches the gift total from the server and shows it only when it is larger than the local
     * price, so the label never goes down.
     */
    private void getFireDouNum() {
        LivingLookServer.getInstance().getFireDouHttp(AccountUtils.getUerId(), serverLiveId, liveRoomId, new RequestResultInterface<FireDouNumObj>() {
            @Override
            public void httpRequestSuccess(FireDouNumObj responBody) {
                if (null == responBody) {
                    return;
                }

                if ("200".equals(responBody.getStatus())) {
                    //获取成功
                    if (responBody.getObj() != null) {

                        try {
                            double pricelive = Double.parseDouble(responBody.getObj().getGiftNum());
                            // Example: local 30.0 and server 25.5 leaves 30.00 shown; a server
                            // value of 31.2 shows 31.20.
                            if(price<pricelive) {
                                price = pricelive;
                                runOnUiThread(()->{
                                    if (tvAnlHuoDou!=null) {
                                        String huodou = APP.getContext().getString(R.string.str_gda_huo_dou)+": ";
                                        DecimalFormat df = new DecimalFormat("##0.00");

                                        tvAnlHuoDou.setText(huodou+(df.format(price)));
                                    }
                                });
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void httpRequestFail(String error) {

            }
        });
    }





    /**
     * Marks an access type selected. Normal clears both others, while paid and password only clear
     * normal, so those two can be selected together.
     */
    private void setRoomState(int pos) {
        switch (pos) {
            case 0://普通房间
                try {
                    ivAnlNormal.setSelected(true);
                    ivAnlPay.setSelected(false);
                    ivAnlPsd.setSelected(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1://付费房间
                try {
                    ivAnlNormal.setSelected(false);
                    ivAnlPay.setSelected(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2://密码房
                try {
                    ivAnlNormal.setSelected(false);
                    ivAnlPsd.setSelected(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }


    }

    /**
     * Returns the selection state of type 0, 1 or 2; any other value returns false.
     */
    private boolean getRoomState(int pos) {
        boolean state = false;
        switch (pos) {
            case 0://普通房间
                try {
                    state = ivAnlNormal.isSelected();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1://付费房间
                try {
                    state = ivAnlPay.isSelected();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2://密码房
                try {
                    state = ivAnlPsd.isSelected();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        return state;
    }

    /**
     * Closes all three access popups, whether or not they are showing.
     */
    private void popWindowAllCancel() {
        if (null != popPayRoomView) {
            popPayRoomView.popDisMiss();
        }
        if (null != popPsdRoomView) {
            popPsdRoomView.popDisMiss();
        }
        if (null != popAllRoomView) {
            popAllRoomView.popDisMiss();
        }
    }

    /**
     * 处理自定义消息
     */
    public void onRecvRoomCustomMsg1() {
        //热门公告处理
        IMMessageMgr mMsg = new IMMessageMgr(APP.getContext());
        // Hot notices arrive as JSON with a type field, and each type is handled separately;
        // malformed JSON is only logged.
        mMsg.sethot(msg -> {
            if (!TextUtils.isEmpty(msg)) {
                try {
                    String type;
                    JSONObject notice = new JSONObject(msg);
                    Log.e("jsonObject3", "------------" + new Gson().toJson(msg));
                    type = notice.getString("type");
                    // A server cut-off ends the live both locally (tuichu) and on the server.
                    if ("cutoffLive".equals(type) && isliu) {
                        isliu = false;
                        tuichu();
                        LivingServer.getInstance().zhuBoFinish(liveRoomId, serverLiveId, likeNum);
                    } else if ("robotUser".equals(type)) {
                        JSONObject robotUser = notice.getJSONObject("robotUser");
                        PersonObj robotMsg = new PersonObj();
                        robotMsg.upgradeLevel = "0";
                        robotMsg.type = "0";
                        robotMsg.nickName = robotUser.getString("nick_name");
                        robotMsg.content = APP.getContext().getString(R.string.str_la_enter_live_room);
                        robotMsg.nobleLevel = 1;
                        robotMsg.img = robotUser.getString("avatar");
                        robotMsg.userId = robotUser.getString("user_id");
                        robotMsg.isVip = robotUser.getString("isVip");
                        msgAdapter.notifyDataSetChanged();
                        getHandler().postDelayed(() -> {
                            getHandler().sendEmptyMessage(70);
                        }, 100);
                    } else if ("hotRoom".equals(type)) {
                        // Each hot room becomes a type 0 notice; they are appended and the
                        // scroller starts if idle.
                        JSONArray hotRoom = notice.getJSONArray("hotRoom");
                        List<GunDong.HotRoomBean> hotRoomItems = new ArrayList<>();
                        for (int i = 0; i < hotRoom.length(); i++) {
                            JSONObject jsonObject = hotRoom.getJSONObject(i);
                            GunDong.HotRoomBean item = new GunDong.HotRoomBean();
                            item.setNickName(jsonObject.getString("nickName"));
                            item.setRoomRank(jsonObject.getString("roomRank"));
                            item.setType(0);
                            hotRoomItems.add(item);
                        }
                        gunList.addAll(hotRoomItems);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isshijie) {
                                    isshijie = false;
                                    try {
                                        setRepeatViewAnmi();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } else if ("broadCast".equals(type)) {
                        JSONObject broadCast = notice.getJSONObject("broadCast");
                        GunDong.HotRoomBean item = new GunDong.HotRoomBean();
                        String roomID = broadCast.getString("roomId");
                        String conDesc = broadCast.getString("conDesc");
                        String liveRecId = broadCast.getString("liveRecId");
                        item.setRoomID(roomID);
                        item.setConDesc(conDesc);
                        item.setLiveRecId(liveRecId);
                        item.setType(1);
                        try {
                            if (gunList.size() > 0) {
                                // Inserting at index 1 places the notice right after the one
                                // scrolling now, so it is shown next; an empty queue just takes
                                // it.
                                gunList.add(1, item);
                            } else {
                                gunList.add(item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isshijie) {
                                    isshijie = false;
                                    try {
                                        setRepeatViewAnmi();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } else if ("message".equals(type)) {
                        JSONObject message = notice.getJSONObject("message");
                        GunDong.HotRoomBean item = new GunDong.HotRoomBean();
                        String conDesc = message.optString("conDesc", "");
                        // A message notice without text is dropped.
                        if (TextUtils.isEmpty(conDesc)) {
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
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isshijie) {
                                    isshijie = false;
                                    try {
                                        setRepeatViewAnmi();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } else if ("barrage".equals(type)) {//弹幕消息
                        // Barrage notices go to the danmu layer under the host's own nickname and
                        // sex.
                        String mess = notice.optString("mess", "");
                        if (!TextUtils.isEmpty(mess) && xcdDanMuView != null) {
                            xcdDanMuView.initDanmuItemViews(type, AccountUtils.getUserNickName(), AccountUtils.getSex(), mess, true);
                        }
                    } else if ("report".equals(type)) {//被后台总管理员强行踢出房间,禁言
                        // Moderation by a back-office admin; the target is stored in tiid and
                        // tiname so sendmsg names them. An empty userId is ignored.
                        String userId = notice.optString("userId", "");
                        String userName = notice.optString("userName", "用户**");
                        if (TextUtils.isEmpty(userId)) {
                            return;
                        }
                        String checkType = notice.optString("checkType", "-100");
                        tiid = userId;
                        tiname = userName;
                        // checkType "2" mutes, "3" kicks and "1" blacklists; each announces the
                        // action and updates the lists on a background thread, then sends 600.
                        switch (checkType) {
                            case "2"://禁言
                                sendmsg("3", APP.getContext().getString(R.string.str_la_manager_jy), false, "", "", 0);
                                try {
                                    // Every chat row from the user is flagged, but only the first
                                    // matching audience entry.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (int i = 0; i < msgList.size(); i++) {
                                                if (userId.equals(msgList.get(i).userId)) {
                                                    msgList.get(i).notSpeak = true;
                                                }
                                            }
                                            for (int i = 0; i < audienceList.size(); i++) {
                                                if (userId.equals(audienceList.get(i).id)) {
                                                    audienceList.get(i).notSpeak = true;
                                                    break;
                                                }
                                            }
                                            getHandler().sendEmptyMessage(600);

                                        }
                                    }).start();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                break;
                            // A kick flags the chat rows and removes the first matching audience
                            // entry.
                            case "3"://踢出
                                sendmsg("6", APP.getContext().getString(R.string.str_la_manager_tc), false, "", "", 0);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < msgList.size(); i++) {
                                            if (userId.equals(msgList.get(i).userId)) {
                                                msgList.get(i).isTiChu = true;
                                            }
                                        }
                                        for (int i = 0; i < audienceList.size(); i++) {
                                            if (userId.equals(audienceList.get(i).id)) {
                                                audienceList.get(i).setTiChu(true);
                                                audienceList.remove(audienceList.get(i));
                                                break;
                                            }
                                        }
                                        getHandler().sendEmptyMessage(600);

                                    }
                                }).start();
                                break;
                            // A blacklist is handled like a kick, but announced as type "10".
                            case "1"://拉黑
                                sendmsg("10", APP.getContext().getString(R.string.str_la_manager_lh), false, "", "", 0);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < msgList.size(); i++) {
                                            if (userId.equals(msgList.get(i).userId)) {
                                                msgList.get(i).isTiChu = true;
                                            }
                                        }
                                        for (int i = 0; i < audienceList.size(); i++) {
                                            if (userId.equals(audienceList.get(i).id)) {
                                                audienceList.get(i).setTiChu(true);
                                                audienceList.remove(audienceList.get(i));
                                                break;
                                            }
                                        }
                                        getHandler().sendEmptyMessage(600);

                                    }
                                }).start();

                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Without a room there is nothing to listen to; the hot-notice listener above still works.
        if (liveRoom == null) return;
        // 用来定义事件回调
        liveRoom.setListener(new IMLVBLiveRoomListener() {
            @Override
            public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
                // 账号在其他设备登录
                if (errorCode == -7) {
                    // Error -7 means the account was logged in elsewhere: the push alias and
                    // stored account are cleared, the login screen opens, and the live is ended
                    // without LiveEndActivity.
                    UIUtils.toastLongMessage(APP.getContext().getString(R.string.str_la_other_login));
                    PushManager.getInstance().unBindAlias(APP.getContext().getApplicationContext(), AccountUtils.getUerId(), true);
                    AccountUtils.putToken("");
                    AccountUtils.putUserId("");
                    AccountUtils.setVipType("");
                    AccountUtils.putUserNo("");
                    AccountUtils.putDisplayApplyStoreOnece(false);
                    Intent intent = new Intent(PKLivingActivity.this, LoginMineAccountActivity.class);
                    intent.putExtra("from", "push");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("exit", "exit");
                    startActivity(intent);
                    isForceOffline = true;
                    forceOffline();
                }
            }

            @Override
            public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            }

            @Override
            public void onDebugLog(String log) {
            }

            @Override
            public void onRoomDestroy(String roomID) {
            }

            @Override
            public void onAnchorEnter(AnchorInfo anchorInfo) {

                try {
                    // A co-host joined. lianMaiType 2 shows the video panel with its timer; any
                    // other type shows the voice panel.
                    if (lianMaiType == 2) {
                        rlAnlLmZb.setVisibility(View.VISIBLE);
                        tvAnlLmNickVideo.setText(lianMainNick);
                        rlAnlLmAudienceVoice.setVisibility(View.GONE);
                        ctAnlLmTime.setBase(SystemClock.elapsedRealtime());
                        ctAnlLmTime.start();
                    } else {
                        rlAnlLmZb.setVisibility(View.INVISIBLE);
                        rlAnlLmAudienceVoice.setVisibility(View.VISIBLE);
                        tvAnlLmNick.setText(lianMainNick);
                        ctAnlLmVoiceTime.setBase(SystemClock.elapsedRealtime());
                        ctAnlLmVoiceTime.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // lianMaiUserNick is read by sendmsg for the type "13" and "14" chat rows.
                lianMaiUserNick = anchorInfo.userName;
                sendmsg("14", AccountUtils.getUserNickName() + APP.getContext().getString(R.string.str_la_lm_zb), false, anchorInfo.accelerateURL, anchorInfo.userID, lianMaiType);
                // Plays the co-host's stream in the co-host view. If playback fails the link is
                // treated as ended, with the exit announcement sent here.
                liveRoom.startRemoteView(anchorInfo, tvvAnlLmZhuBo, new IMLVBLiveRoomListener.PlayCallback() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onError(int errCode, String errInfo) {
                        isStartLianMai = false;
                        // Marks the exit as already announced, so onAnchorExit does not send "13"
                        // a second time.
                        lianMaiExceptionExit = true;
                        sendmsg("13", APP.getContext().getString(R.string.str_la_lm_exit), false, "", "", 0);
                        twoMinCountTime();
                    }

                    @Override
                    public void onEvent(int event, Bundle param) {
                    }
                });
                // Tells the server about the co-host's push URL and link type.
                addEvenPushUrl(anchorInfo.userID, anchorInfo.accelerateURL, lianMaiType + "");
            }

            @Override
            public void onAnchorExit(AnchorInfo anchorInfo) {
                // A co-host left: starts the cool-down, announces the exit unless playback failure
                // already did, stops the stream and panels, and tells the server.
                isStartLianMai = false;
                twoMinCountTime();
                if (!lianMaiExceptionExit) {
                    sendmsg("13", APP.getContext().getString(R.string.str_la_lm_exit), false, "", "", 0);
                }
                try {
                    liveRoom.stopRemoteView(anchorInfo);
                    rlAnlLmZb.setVisibility(View.GONE);
                    rlAnlLmAudienceVoice.setVisibility(View.GONE);
                    ctAnlLmTime.stop();
                    ctAnlLmVoiceTime.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                stopEvenPushUrl(anchorInfo.userID, anchorInfo.accelerateURL);
                lianMaiExceptionExit = false;
            }

            @Override
            public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {

            }

            @Override
            public void onKickoutJoinAnchor() {

            }

            // PK messages from another anchor. During a PK they carry exit signals 3 to 6 in
            // pkType; otherwise they are new invites.
            @Override
            public void onRequestRoomPK(AnchorInfo anchorInfo) {


                if (isPKing) {
                    if (anchorInfo != null) {
                        String result = "";
                        // pkType may arrive as a decimal: trailing zeros and then a trailing dot
                        // are removed, so "3.0" becomes "3" and "3.00" also becomes "3". An empty
                        // pkType stays "" and matches no case.
                        if (!TextUtils.isEmpty(anchorInfo.pkType)) {
                            if (anchorInfo.pkType.indexOf(".") > 0) {
                                result = anchorInfo.pkType.replaceAll("0+?$", "");//去掉多余的0
                                result = result.replaceAll("[.]$", "");//如最后一位是.则去掉
                                if (TextUtils.isEmpty(result)) {
                                    result = "-1";
                                }
                            } else if (TextUtils.isEmpty(anchorInfo.pkType)) {
                                result = "-1";
                            } else {
                                result = anchorInfo.pkType;
                            }
                        }
                        switch (result) {
                            case "3"://中途退出PK(接收者):
                                // "3": the rival asks to end early. This side confirms or refuses
                                // in a dialog.
                                if (pkExitConfirmDialog == null) {
                                    pkExitConfirmDialog = new PKExitConfirmDialog(PKLivingActivity.this, new PKExitConfirmDialog.PKExitConfirmInterface() {
                                        @Override
                                        public void clickOk() {
                                            pkExitConfirmDialog = null;
                                            //结束PK
                                            LivingServer.getInstance().passivityForceStopPk(liveRoomId, AccountUtils.getUerId());
                                            // Agreeing stops the PK on the server, answers with
                                            // pkType "5", announces the end and tears down
                                            // locally.
                                            AnchorInfo info = new AnchorInfo();
                                            info.sex = AccountUtils.getSex();
                                            info.roomNo = liveRoomId;
                                            info.userAvatar = AccountUtils.getUserPhoto1();
                                            info.userName = AccountUtils.getUserNickName();
                                            info.liveRecId = serverLiveId;
                                            info.pkType = "5";
                                            liveRoom.requestRoomPK(anchorInfo.userID, info, new IMLVBLiveRoomListener.RequestRoomPKCallback() {
                                                @Override
                                                public void onAccept(AnchorInfo anchorInfo) {

                                                }

                                                @Override
                                                public void onReject(String reason, AnchorInfo anchorInfo) {

                                                }

                                                @Override
                                                public void onTimeOut(AnchorInfo anchorInfo) {

                                                }

                                                @Override
                                                public void onError(int errcode, String errMsg, AnchorInfo anchorInfo) {

                                                }
                                            });

                                            sendmsg("17", "对方主播结束PK", false, "", "pk", 0);
                                            getHandler().sendEmptyMessage(513);
                                        }

                                        @Override
                                        public void clickCancel() {
                                            pkExitConfirmDialog = null;
                                            // Refusing answers with pkType "6", and the PK
                                            // continues.
                                            AnchorInfo info = new AnchorInfo();
                                            info.sex = AccountUtils.getSex();
                                            info.roomNo = liveRoomId;
                                            info.userAvatar = AccountUtils.getUserPhoto1();
                                            info.userName = AccountUtils.getUserNickName();
                                            info.liveRecId = serverLiveId;
                                            info.pkType = "6";
                                            liveRoom.requestRoomPK(anchorInfo.userID, info, new IMLVBLiveRoomListener.RequestRoomPKCallback() {
                                                @Override
                                                public void onAccept(AnchorInfo anchorInfo) {

                                                }

                                                @Override
                                                public void onReject(String reason, AnchorInfo anchorInfo) {

                                                }

                                                @Override
                                                public void onTimeOut(AnchorInfo anchorInfo) {

                                                }

                                                @Override
                                                public void onError(int errcode, String errMsg, AnchorInfo anchorInfo) {

                                                }
                                            });
                                        }
                                    });
                                }
                                pkExitConfirmDialog.showDialog(5);
                                break;
                            // "4": the rival forced the PK to stop; this side stops it on the
                            // server too and tears down.
                            case "4"://中途退出PK (发起者)
                                //结束PK

                                LivingServer.getInstance().initiativeForceStopPk(liveRoomId, AccountUtils.getUerId());
                                sendmsg("17", "对方主播强制结束，PK结束", false, "", "pk", 0);
                                ToastUtils.showShort("对方强制结束，pk结束");
                                getHandler().sendEmptyMessage(513);
                                break;
                            // "5": the rival agreed to this side's exit request; the PK ends here
                            // as well.
                            case "5"://（同意退出PK为5）：

                                LivingServer.getInstance().initiativeForceStopPk(liveRoomId, AccountUtils.getUerId());
                                ToastUtils.showShort("对方同意，pk结束");
                                sendmsg("17", "我方主播结束PK", false, "", "pk", 0);
                                getHandler().sendEmptyMessage(513);
                                break;
                            // "6": the rival refused. The wait dialog shows the refusal, and
                            // pkExitTx blocks another exit request for 60 s.
                            case "6"://拒绝退出(等待拒绝结果)
                                if (pkExitWaitingDialog == null) {
                                    pkExitWaitingDialog = new PKExitWaitingDialog(PKLivingActivity.this);
                                }
                                pkExitWaitingDialog.showDialog(APP.getContext().getString(R.string.str_pk_exit_wait_jujue), "", 0);
                                pkExitTx();
                                break;
                        }
                    }
                } else {
                    // Invites are refused with only a toast during a co-host link.
                    if (isStartLianMai) {
                        //连麦中,禁止PK
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_la_zz_lm_dk));
                    } else {
                        if (anchorInfo != null) {
                            rivalAnchorInfo = anchorInfo;
                            // Default when pkType is missing is "2", so an invite without a type
                            // is shown for confirmation.
                            String result = "2";
                            Log.e("chenqi", "result收到pk请求的数据:" + rivalAnchorInfo.toString());
                            if (!TextUtils.isEmpty(anchorInfo.pkType)) {
                                if (anchorInfo.pkType.indexOf(".") > 0) {
                                    result = anchorInfo.pkType.replaceAll("0+?$", "");//去掉多余的0
                                    result = result.replaceAll("[.]$", "");//如最后一位是.则去掉
                                    if (TextUtils.isEmpty(result)) {
                                        result = "2";
                                    }
                                } else if (TextUtils.isEmpty(anchorInfo.pkType)) {
                                    result = "2";
                                } else {
                                    result = anchorInfo.pkType;
                                }
                            }


                            switch (result) {
                                // "0": auto-accept. Answers yes at once, marks the PK and starts
                                // it on the server without a dialog.
                                case "0"://直接开始PK
                                    if (liveRoom != null) {
                                        AnchorInfo info = new AnchorInfo();
                                        info.roomNo = liveRoomId;
                                        info.userName = AccountUtils.getUserNickName();
                                        info.pkType = result;
                                        info.userID = AccountUtils.getUerId();
                                        liveRoom.responseRoomPK(anchorInfo.userID, true, "pk请求", info);
                                        isPKing = true;
                                        // Start time of the startPK request, for the clock
                                        // correction below.
                                        currentSystemTime = System.currentTimeMillis();
                                        LivingServer.getInstance().startPK(serverLiveId, liveRoomId, AccountUtils.getUerId(), anchorInfo.userID, anchorInfo.roomNo, anchorInfo.pkType, new RequestResultInterface<PkStartObj>() {
                                            @Override
                                            public void httpRequestSuccess(PkStartObj pkStartObj) {

                                                if (pkStartObj != null && "200".equals(pkStartObj.getStatus()) && liveRoom != null) {
                                                    getHandler().sendEmptyMessage(501);
                                                    sendmsg("15", "pk开始", false, anchorInfo.accelerateURL, "pk", 0);
                                                    showStartPkAnim(AccountUtils.getUserNickName(), anchorInfo.userName, myselfHeadBitmap, otherHeadBitmap);
                                                    pkAnimStart = true;
                                                    pkStartNum = 4;
                                                    startPkTimeAnim();

                                                    //计算pk实际时长
                                                    long nowSystemCurrentTime = System.currentTimeMillis();//当前手机系统时间
                                                    // Clock correction: pkTime minus the local round
                                                    // trip minus the server's time since start. Example:
                                                    // 300000 − 600 − 2000 = 297400 ms left.
                                                    pkCountTimer = pkStartObj.getObj().getPkTime() - (nowSystemCurrentTime - currentSystemTime) - (pkStartObj.getObj().getServerTime() - pkStartObj.getObj().getStartTime());
                                                    //惩罚时间
                                                    chenFaCountTimer = pkStartObj.getObj().getPunishmentTime();
                                                    // Fetch the PK ids now so the top-three refresh has
                                                    // them.
                                                    getHandler().sendEmptyMessage(499);
                                                    // Plays the rival's stream in the right half; the
                                                    // waiting placeholder follows its start and errors.
                                                    liveRoom.startRemoteView(anchorInfo, tvvAnlPyOtherFace, new IMLVBLiveRoomListener.PlayCallback() {
                                                        @Override
                                                        public void onBegin() {
                                                            Log.e("chenqi", "---PK--result:--onBegin");
                                                            if (ivAnlPkWaiting != null) {
                                                                ivAnlPkWaiting.setVisibility(View.GONE);
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(int i, String s) {
                                                            Log.e("chenqi", "---PK--啊撒旦范德萨范德萨发萨法--513:--onError");
                                                            if (ivAnlPkWaiting != null) {
                                                                ivAnlPkWaiting.setVisibility(View.VISIBLE);
                                                            }
                                                        }

                                                        @Override
                                                        public void onEvent(int i, Bundle bundle) {
                                                            Log.e("chenqi", "---PK--result:--成功---onEvent");
                                                        }
                                                    });
                                                } else {
                                                    // A rejected start clears the PK flag and shows the
                                                    // server message, without a reset message.
                                                    isPKing = false;
                                                    if (pkStartObj != null) {
                                                        ToastUtils.showShort(pkStartObj.getMsg());
                                                    }
                                                }
                                            }

                                            @Override
                                            public void httpRequestFail(String error) {
                                                // A failed request runs the full 513 teardown.
                                                isPKing = false;

                                                Log.e("chenqi", "result:1萨1放视啊放视放撒啊------513");
                                                getHandler().sendEmptyMessage(513);
                                            }
                                        });
                                    }
                                    break;
                                // "1" and "2": load both heads for the start animation, then show
                                // the invite dialog, which answers through pkAccept or pkReject.
                                case "1":
                                case "2":
                                    //获取双方头像
                                    try {
                                        Glide.with(APP.getContext()).load(AccountUtils.getUserPhoto1()).into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                myselfHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                                            }
                                        });
                                        Glide.with(APP.getContext()).load(anchorInfo.userAvatar).into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                otherHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (pkInviteConfirmDialog == null) {
                                        pkInviteConfirmDialog = new PKInviteConfirmDialog(PKLivingActivity.this, liveRoomId);
                                    }
                                    pkInviteConfirmDialog.setPkOperationInterface(PKLivingActivity.this, anchorInfo);
                                    pkInviteConfirmDialog.showDialog(1, anchorInfo);
                                    // An unanswered invite dialog is dismissed after 10 s.
                                    getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (pkInviteConfirmDialog != null) {
                                                pkInviteConfirmDialog.dismissDialog();
                                            }
                                        }
                                    }, 10000);
                                    break;
                            }
                        }
                    }
                }
            }

            /**
             作用:收到文本消息
             */
            @Override
            public void onRecvRoomTextMsg(String roomID, final String userID, String userName, String userAvatar, String cmd) {

                // Chat messages arrive as JSON. Type "1" only refreshes a small audience; messages
                // tagged with another room's number are dropped.
                try {
                    Log.e("chenqi", "result收到的消息啊:" + cmd);
                    JSONObject jsonObject = new JSONObject(cmd);
                    String type = jsonObject.optString("type", "");
                    if ("1".equals(type)) {//小于10人时刷新用户列表
                        if (audienceList != null) {
                            if (audienceList.size() < 10) {
                                upDataUserList();
                            }
                        }
                        return;
                    } else {
                        if (!TextUtils.isEmpty(jsonObject.optString("RoomNo", ""))) {
                            if (!jsonObject.optString("RoomNo", "").equals(liveRoomId)) {
                                return;
                            }
                        }
                    }
                    PersonObj obj = new PersonObj();
                    obj.nickName = jsonObject.optString("nick_name", "");
                    obj.userId = jsonObject.optString("user_id", "");
                    obj.content = jsonObject.optString("conentStr", "");
                    obj.type = type;
                    // System types such as entrances, likes and moderation get msgType "0"; any
                    // other type is treated as user chat, msgType "1".
                    switch (obj.type) {
                        case "0"://进房
                        case "2":
                        case "3":
                        case "6":
                        case "9":
                        case "10":
                        case "11"://点赞
                        case "12":
                        case "13"://主播连麦退出
                        case "14":
                        case "17":
                        case "18":
                        case "19":
                            obj.msgType = "0";
                            break;
                        default:
                            obj.msgType = "1";
                            break;
                    }
                    obj.upgradeLevel = jsonObject.optString("upgradeLevel", "0");
                    String messageType = jsonObject.optString("messageType", "2");//1是弹幕消息
                    obj.senderSex = jsonObject.optInt("sex", 1);
                    obj.audienceLevel = jsonObject.optInt("audienceLevel", 0);
                    // upgradeLevel is rewritten from optInt, so the later parse always gets
                    // digits, 0 when the field is missing.
                    obj.upgradeLevel = jsonObject.optInt("upgradeLevel", 0) + "";
                    obj.isAttention = jsonObject.optBoolean("isAttention", false);
                    obj.isAnchor = jsonObject.optBoolean("isAnchor", false);
                    obj.giftSenderGrade = Integer.parseInt(jsonObject.optString("giftSenderGrade", "0"));
                    obj.isRoomAdmin = jsonObject.optBoolean("isRoomAdmin", false);
                    // messageType "1" goes to the danmu layer only; otherwise entrances join the
                    // entrance queue and other types are added to the chat.
                    if ("1".equals(messageType)) {
                        xcdDanMuView.initDanmuItemViews(type, obj.nickName, jsonObject.optString("sex", "1"), obj.content);
                    } else {
                        if (!"1".equals(obj.type)) {
                            if ("0".equals(type)) {//进房间排队
                                enterList.add(obj);
                                if (!isStartUserEnter) {
                                    startUserEnter();
                                }
                            } else {
                                // The chat keeps at most 201 rows by dropping the oldest one
                                // before adding.
                                if (msgList.size() > 200) {
                                    msgList.remove(0);
                                }
                                msgList.add(obj);
                                msgAdapter.notifyDataSetChanged();
                                getHandler().postDelayed(() -> {
                                    getHandler().sendEmptyMessage(70);
                                }, 100);
                            }
                        }
                    }
                    // Entrances also refresh a small audience; in a paid or password room the
                    // first one starts polling (334) instead.
                    if ("0".equals(type)) {
                        if (audienceList != null) {
                            if (audienceList.size() < 10) {
                                if (isTiaoJianEnter) {
                                    isTiaoJianEnter = false;
                                    getHandler().sendEmptyMessage(334);
                                } else {
                                    upDataUserList();
                                }
                            }
                        }
                        // Entrants above level 7 join the noble banner queue; the first one starts
                        // it.
                        if (Integer.parseInt(obj.upgradeLevel) > 7) {
                            guiZuList.add(obj);
                            if (isGuiZu) {
                                isGuiZu = false;
                                getHandler().sendEmptyMessage(200);
                            }
                        }
                    } else if ("11".equals(type)) {//点赞
                        // This callback may run off the main thread, so the label is written
                        // through runOnUiThread.
                        likeNum++;
                        runOnUiThread(() -> {
                            if (tvAnlLikeNum != null) {
                                tvAnlLikeNum.setText(likeNum + "");
                            }
                        });
                    } else if ("13".equals(type)) {//主播退出连麦
                        // Type "13" means the co-host left: the link flag clears and the cool-down
                        // starts.
                        isStartLianMai = false;
                        twoMinCountTime();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            /**
             作用:收到自定义消息(礼物)
             */
            @Override
            public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmdID, String receiveText) {

                // Gifts arrive as JSON; required fields use getString and getInt, so a gift
                // missing one of them is dropped by the catch.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(receiveText);
                    if (!TextUtils.isEmpty(jsonObject.optString("RoomNo", ""))) {
                        if (!jsonObject.optString("RoomNo", "").equals(liveRoomId)) {
                            return;
                        }
                    }
                    PushGift gift = new PushGift();
                    gift.setDefaultCount(jsonObject.getInt("defaultCount"));
                    gift.setGiftIcon(jsonObject.getString("giftIcon"));
                    gift.setGiftID(jsonObject.getString("giftID"));
                    gift.setGiftName(jsonObject.getString("giftName"));
                    gift.setSendCount(jsonObject.getInt("sendCount"));
                    gift.setUserIcon(jsonObject.getString("userIcon"));
                    gift.setUserID(jsonObject.getString("userID"));
                    gift.setUserName(jsonObject.getString("userName"));
                    gift.setCartoonUrlSvga(jsonObject.optString("cartoonUrlSvga", ""));
                    PersonObj obj = new PersonObj();
                    obj.img = jsonObject.getString("userIcon");
                    obj.nickName = jsonObject.getString("userName");
                    obj.content = APP.getContext().getString(R.string.str_la_sg_zb_one) + jsonObject.getString("giftName");
                    obj.type = "8";
                    obj.msgType = "0";
                    obj.userId = jsonObject.optString("userID", "");
                    obj.upgradeLevel = jsonObject.optString("upgradeLevel", "0");
                    // The gift is also added to the chat as a type "8" row, with the same 201-row
                    // cap.
                    if (msgList.size() > 200) {
                        msgList.remove(0);
                    }
                    msgList.add(obj);
                    msgAdapter.notifyDataSetChanged();
                    getHandler().postDelayed(() -> {
                        getHandler().sendEmptyMessage(70);
                    }, 100);
                    // Income grows by basicPrice times count: "2.5" times 4 adds 10.
                    price += Double.parseDouble(jsonObject.getString("basicPrice")) * gift.getSendCount();
                    runOnUiThread(() -> {
                        if (tvAnlHuoDou != null) {
                            tvAnlHuoDou.setText(APP.getContext().getString(R.string.str_gda_huo_dou) + ": " + new DecimalFormat("##0.00").format(price));
                        }
                    });
                    // A gift may change the gift ranking, so the audience strip is refreshed.
                    upDataUserList();//用户列表刷新

                    mGiftList.add(gift);//处理显示礼物逻辑
                    // Only an idle queue starts the display; a running one picks up this gift
                    // later.
                    if (isfinish) {
                        isfinish = false;
                        showGiftViews(gift);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAudienceEnter(AudienceInfo userInfo) {
            }

            @Override
            public void onAudienceExit(AudienceInfo userInfo) {
            }

            @Override
            public void onQuitRoomPK(AnchorInfo anchorInfo) {
            }


        });
    }

    /**
     * Ends the live on the server and then locally.
     */
    private void forceOffline() {
        LivingServer.getInstance().zhuBoFinish(liveRoomId, serverLiveId, likeNum);
        tuichu();
    }


    /**
     * Reports a co-host's push URL and link type for this live to the server; only failures are
     * shown.
     */
    public void addEvenPushUrl(String evenMan, String evenPushUrl, String evenType) {
        Map<String, Object> requestDataMap = new HashMap<>();
        requestDataMap.put("liveId", serverLiveId);
        requestDataMap.put("anchMan", AccountUtils.getUerId());
        requestDataMap.put("evenMan", evenMan);
        requestDataMap.put("evenPushUrl", evenPushUrl);
        requestDataMap.put("evenType", evenType);
        Map<String, Object> mapdata = RequestUtil.getRequestData(requestDataMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(mapdata));

        Observable observable = HttpManager.get().getApiService(LiveApiService.class).addEvenPushUrl(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailure(int code, String message) {

                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Tells the server a co-host link ended; only failures are shown.
     */
    public void stopEvenPushUrl(String evenMan, String evenPushUrl) {
        Map<String, Object> requestDataMap = new HashMap<>();
        requestDataMap.put("liveId", serverLiveId);
        requestDataMap.put("anchMan", AccountUtils.getUerId());
        requestDataMap.put("evenMan", evenMan);
        Map<String, Object> mapdata = RequestUtil.getRequestData(requestDataMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(mapdata));

        Observable observable = HttpManager.get().getApiService(LiveApiService.class).stopEvenPushUrl(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailure(int code, String message) {

                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Ends the local live: clears the global live flag, stops the duration clock, leaves the IM
     * room and finishes the screen.
     */
    private void tuichu(){
        Constant.isOpenLive=false;

        if(ctAnlTimer!=null)
        ctAnlTimer.stop();
        exitRoom();
        this.finish();
    }

    /**
     * Leaves the IM room and logs out. Either outcome opens LiveEndActivity with the live id, room
     * id and likes unless the account was forced offline, then finishes.
     */
    public void exitRoom() {
        if (liveRoom == null) {
            return;
        }
        liveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                liveRoom.logout();
                if (!isForceOffline) {
                    Intent intent = new Intent();
                    intent.setClass(PKLivingActivity.this, LiveEndActivity.class);
                    intent.putExtra("recordId", serverLiveId);
                    intent.putExtra("roomid", liveRoomId);
                    intent.putExtra("zhang", "" + likeNum);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void onSuccess() {
                liveRoom.logout();
                if (!isForceOffline) {
                    Intent intent = new Intent();
                    intent.setClass(PKLivingActivity.this, LiveEndActivity.class);
                    intent.putExtra("recordId", serverLiveId);
                    intent.putExtra("roomid", liveRoomId);
                    intent.putExtra("zhang", "" + likeNum);
                    startActivity(intent);
                }

                finish();
            }
        });
    }


    /**
     * Passes key events straight to the base class; back is handled in onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back first closes an open beauty or props panel. Once live it runs the exit-PK flow during a
     * visible PK, or the close dialog otherwise; before the room exists it only finishes.
     */
    @Override
    public void onBackPressed() {
        try {
            if (llAnlBeauty.getVisibility() == View.VISIBLE||llAnlDaoJu.getVisibility()==View.VISIBLE) {
                llAnlBeauty.setVisibility(View.GONE);
                llAnlDaoJu.setVisibility(View.GONE);
            } else {
                if (isCreateRoomSuccess) {
                    if (rlAnlPkAll.getVisibility()==View.VISIBLE&&isPKing) {
                        LivingServer.getInstance().getShowForceStopPKButton(new RequestResultInterface<String>() {
                            @Override
                            public void httpRequestSuccess(String response) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    String status = object.optString("status", "");
                                    if ("200".equals(status)) {
                                        //是否显示强制结束PK按钮 on-显示  off-不显示
                                        String noOrOff = object.optJSONObject("obj").optString("noOrOff", "off");
                                        if ("on".equals(noOrOff)) {
                                            if(!isContinueExitClick){
                                                ToastUtils.showShort(APP.getContext().getString(R.string.str_pk_exit_time_ts));
                                                return;
                                            }
                                            if (pkExitConfirmDialog == null)
                                                pkExitConfirmDialog = new PKExitConfirmDialog(PKLivingActivity.this,  new PKExitConfirmDialog.PKExitConfirmInterface() {
                                                    @Override
                                                    public void clickOk() {
                                                        pkExitConfirmDialog = null;
                                                        if (pkExitWaitingDialog == null) {
                                                            pkExitWaitingDialog = new PKExitWaitingDialog(PKLivingActivity.this);
                                                        }
                                                        pkExitWaitingDialog.showDialog(APP.getContext().getString(R.string.str_pk_exit_wait_dh), "", 0);

                                                        AnchorInfo pkRequest = new AnchorInfo();
                                                        pkRequest.sex = AccountUtils.getSex();
                                                        pkRequest.roomNo = liveRoomId;
                                                        pkRequest.userAvatar = AccountUtils.getUserPhoto1();
                                                        pkRequest.userName = AccountUtils.getUserNickName();
                                                        pkRequest.liveRecId = serverLiveId;
                                                        pkRequest.pkType = "3";
                                                        liveRoom.requestRoomPK(rivalAnchorInfo.userID, pkRequest, new IMLVBLiveRoomListener.RequestRoomPKCallback() {
                                                            @Override
                                                            public void onAccept(AnchorInfo userInfo) {
                                                            }

                                                            @Override
                                                            public void onError(int errorCode, String errorMsg, AnchorInfo userInfo) {

                                                            }

                                                            @Override
                                                            public void onReject(String reason, AnchorInfo userInfo) {

                                                            }

                                                            @Override
                                                            public void onTimeOut(AnchorInfo userInfo) {

                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void clickCancel() {
                                                        pkExitConfirmDialog = null;
                                                    }
                                                });
                                            pkExitConfirmDialog.showDialog(3);
                                        } else {
                                            ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_pk_not_exit));
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void httpRequestFail(String errorCode) {
                            }
                        });
                    }else{
                        // The close dialog's confirm comes back through exit, which ends the live.
                        closeDialog = new LiveCloseDialog(PKLivingActivity.this, Constant.LIVE_PUSH, liveRoomId, likeNum, serverLiveId);
                        closeDialog.setCallBack(PKLivingActivity.this);
                        closeDialog.showDialog();
                    }
                } else {
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends 503 for the layout reset and stops the rival's stream if a rival is set.
     */
    private void quitRoomPk() {
        Log.e("livedev", "result:--退出pk房间--503" );

        getHandler().sendEmptyMessage(503);
        if (rivalAnchorInfo != null) {
            liveRoom.stopRemoteView(rivalAnchorInfo);
        }
    }

    /**
     * LiveCloseDialog's callback: ends the live on the server and then locally.
     */
    @Override
    public void exit() {
        Log.e("livedev", "result:exit--------------------------" );
             LivingServer.getInstance().zhuBoFinish(liveRoomId, serverLiveId, likeNum);
                tuichu();
    }

    /**
     * Operation dialog choices: 0 opens the beauty panel, 1 the props panel, and 2 switches the
     * camera and toggles creamDirection.
     */
    @Override
    public void operation(int type) {
        try {
            switch (type) {
                case 0:
                    llAnlBeauty.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    llAnlDaoJu.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    liveRoom.switchCamera();
                    if (creamDirection == 0) {
                        creamDirection = 1;
                    } else {
                        creamDirection = 0;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shows the comment dialog. A copy still attached to the fragment manager is removed first, so
     * show does not meet an already-added fragment.
     */
    private void showInputMsgDialog() {
        try {
            if (mDialog1 == null) {
                mDialog1 = new CommentDailog(APP.getContext(), this);
            }
            if (mDialog1.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mDialog1).commit();
            }
            if (mDialog1 != null) {
                mDialog1.show(getSupportFragmentManager(), "dialog1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a room message from the type, text and gift fields plus tiid, tiname and
     * lianMaiUserNick, and sends it. On success most types are also echoed into the local chat or
     * danmu.
     */
    public void sendmsg(final String type, final String conentstr, final boolean isDanMuMsg, String gift_type, String gift_num, int gift_count) {
        String messageBody = "";
        String rPkid="";
        String rPKPic="";
        String rPKName="";
            // PK start ("15") and end ("16") messages also carry the rival's id, avatar and name
            // when a rival is set.
            if("15".equals(type)||"16".equals(type))
            if(rivalAnchorInfo!=null){
                rPkid= rivalAnchorInfo.userID;
                rPKPic=rivalAnchorInfo.userAvatar;
                rPKName=rivalAnchorInfo.userName;
            }
        messageBody = LivingServer.getInstance().getMessageBody(tiid, tiname, type, conentstr, liveRoomId, upgradeLevel, isDanMuMsg, true, gift_type, gift_num, gift_count, lianMaiUserNick,rPkid,rPKPic,rPKName);
        if (liveRoom == null) {
            return;
        }

        liveRoom.sendRoomTextMsg(messageBody, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onSuccess() {
                // PK start/end and admin changes are sent but not echoed locally.
                if ("15".equals(type)||"16".equals(type)||"18".equals(type)||"19".equals(type)){
                 return;
                }
                PersonObj personObj = new PersonObj();
                // Moderation types name the target user from tiid and tiname; other types name the
                // host.
                if ("6".equals(type)||"10".equals(type)||"2".equals(type)||"3".equals(type)||"18".equals(type)||"19".equals(type)) {
                    personObj.nickName = tiname;
                    personObj.userId = tiid;
                } else {
                    personObj.nickName = AccountUtils.getUserNickName();
                    personObj.userId = AccountUtils.getUerId();
                }

                personObj.content = conentstr;
                personObj.type = type;
                personObj.upgradeLevel = upgradeLevel;

                if ("1".equals(AccountUtils.getSex())) {
                    personObj.senderSex = 1;
                } else {
                    personObj.senderSex = 0;
                }
                // Unmute ("2") and mute ("3") also update the first matching audience entry.
                if ("2".equals(type)) {

                    personObj.notSpeak = false;
                    for (int i = 0; i < audienceList.size(); i++) {
                        if (audienceList.get(i).id.equals(personObj.userId)) {
                            audienceList.get(i).notSpeak =false;
                            break;
                        }
                    }
                } else if ("3".equals(type)) {
                    personObj.notSpeak = true;
                    for (int i = 0; i < audienceList.size(); i++) {
                        if (audienceList.get(i).id.equals(personObj.userId)) {
                            audienceList.get(i).notSpeak = true;
                            break;
                        }
                    }
                } else if ("13".equals(type) || "14".equals(type)) {
                    personObj.nickName = lianMaiUserNick;
                }
                // These types are marked as system rows in the local echo.
                if ("0".equals(type) || "2".equals(type) || "3".equals(type) || "10".equals(type) ||
                        "6".equals(type) || "12".equals(type) || "13".equals(type) || "14".equals(type) || "17".equals(type)) {
                    personObj.msgType = "0";
                }
                if (!TextUtils.isEmpty(AccountUtils.getUserExpLevel())) {
                    personObj.audienceLevel = Integer.parseInt(AccountUtils.getUserExpLevel());
                } else {
                    personObj.audienceLevel = 0;
                }

                personObj.isAnchor = true;

                personObj.giftSenderGrade = 0;
                // Danmu echoes go to the danmu layer; others join the chat with the 201-row cap.
                // Both then scroll to the newest row.
                if (isDanMuMsg) {
                    xcdDanMuView.initDanmuItemViews(type, AccountUtils.getUserNickName(), AccountUtils.getSex(), conentstr);
                } else {
                    if (msgList.size() > 200) {
                        msgList.remove(0);
                    }
                    msgList.add(personObj);
                    msgAdapter.notifyDataSetChanged();

                }
                msgScore=false;
                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(70), 100);

            }

            @Override
            public void onError(int errCode, String errInfo) {

            }
        });
    }

    /**
     * Mute: stores the target for later messages and sends option "2"; the answer arrives in
     * opitionResult.
     */
    @Override
    public void jinYan(Livelist.ObjBeans.ObjBean objBean) {
        try {
            tiid = objBean.getId();
            tiname = objBean.getNickname();
            tiphoto = objBean.getPhoto();
            liveOpitionPresent.liveOption(liveRoomId, objBean.getId(), serverLiveId, "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unmute: stores the target, closes the audience dialog and asks the server through
     * delViewerStatus.
     */
    @Override
    public void cancleJinYan(Livelist.ObjBeans.ObjBean objBean) {
        try {
            tiid = objBean.getId();
            tiname = objBean.getNickname();
            tiphoto = objBean.getPhoto();

            if (liveListDialog != null) {
                liveListDialog.cancel();
            }
            delViewerStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the user from the co-host link by user id before sending option "3" for the same
     * user.
     */
    @Override
    public void tiChu(Livelist.ObjBeans.ObjBean objBean) {
        // tiid, tiname and tiphoto are set first because the kick result in opitionResult and the
        // announcement read them.
        try {
            tiid = objBean.getId();
            tiname = objBean.getNickname();
            tiphoto = objBean.getPhoto();
            liveRoom.kickoutJoinAnchor(objBean.getId());
            liveOpitionPresent.liveOption(liveRoomId, objBean.getId(), serverLiveId, "3");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void lahei(UserInfo info) {
        if (dialog != null) {
            dialog.cancel();
        }
        try {
            if (mDialog1 != null) {
                mDialog1.setEditContent("@" + info.getNickname() + "  ");
                mDialog1.show(getSupportFragmentManager(), "dialog1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a co-host request after checks in order: no PK, no active link, no cool-down (the
     * toast quotes its seconds left), and both co-host panels hidden.
     */
    @Override
    public void lianMai(int type, final String userId, final String userNick) {
        if(isPKing){
            ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_pk_not_lm));
            return;
        }
        if (isStartLianMai) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_zz_other_lm));
            return;
        }
        if (isTwoMinComplete) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_pleases_sh)+lianMaiCountTime+APP.getContext().getString(R.string.str_la_zc_fq_second));
            return;
        }
        if (rlAnlLmZb.getVisibility() != View.VISIBLE && rlAnlLmAudienceVoice.getVisibility() != View.VISIBLE) {
            if(liveLianMaiAffirmDialog!=null&&liveLianMaiAffirmDialog.isShowDialog()){
                return;
            }
            liveLianMaiAffirmDialog = new LiveLianMaiAffirmDialog(this, new LiveLianMaiAffirmDialog.ConfirmRequestInterface() {
                @Override
                public void confirmRequest(int result) {
                    // Confirming stores the type, nickname and user id the join callbacks need,
                    // then sends the request with the type as signature.
                    if (result == 1) {
                        lianMaiType = type;
                        lianMainNick=userNick;
                        audienceUserId = userId;
                        requestJoinAnchor(userId, type+"");
                    }
                }
            });
            liveLianMaiAffirmDialog.showDialog(APP.getContext().getString(R.string.str_la_sf_qr_and)+userNick+APP.getContext().getString(R.string.str_la_lm));
        } else {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_zz_lm_dk));
        }
    }


    @Override
    public void callta(UserInfo info) {
        try {
            if (mDialog1 != null) {
                mDialog1.setEditContent("@" + info.getNickname() + "  ");
                mDialog1.show(getSupportFragmentManager(), "dialog1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Results from the mute and kick presenter; a non-200 status only shows the server message.
     * Type "1" announces a blacklist as type "10".
     */
    @Override
    public void opitionResult(StatusBean statusBean) {
        if (statusBean == null) return;
        try {
            if ("200".equals(statusBean.getStatus())) {
                if (liveListDialog != null) {
                    liveListDialog.cancel();
                }
                switch (statusBean.getType()) {
                    case "1":
                        try {
                            sendmsg("10", APP.getContext().getString(R.string.str_la_bla_zb), false, "", "", 0);
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_lh_success));
                            if (dialog != null) {
                                dialog.cancel();
                            }
                            if (audienceList != null && audienceList.size() < 10) {
                                upDataUserList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Mute succeeded: flags the user locally and announces it as type "3".
                    case "2"://禁言
                        setLocalUserData(true);
                        sendmsg("3", APP.getContext().getString(R.string.str_la_zb_jy), false, "", "", 0);
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_jy_success));

                        break;
                    case "3"://踢出房间
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_la_tc_room_success));
                        sendmsg("6", APP.getContext().getString(R.string.str_la_btc_room), false, "", "", 0);
                        if (dialog != null) {
                            dialog.cancel();
                        }
                        try {
                            // Kick succeeded: flags the user's chat rows and removes them from the
                            // strip on a background thread, then refreshes through 600.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < msgList.size(); i++) {
                                        if (tiid.equals(msgList.get(i).userId)) {
                                            msgList.get(i).isTiChu = true;
                                        }
                                    }

                                    for (int i = 0; i < audienceList.size(); i++) {
                                        if (tiid.equals(audienceList.get(i).id)) {
                                            audienceList.get(i).setTiChu(true);
                                            audienceList.remove(audienceList.get(i));
                                            break;
                                        }
                                    }
                                    getHandler().sendEmptyMessage(600);
                                }
                            }).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (audienceList != null && audienceList.size() < 10) {
                            upDataUserList();
                        }
                        break;

                }
            } else {
                ToastUtils.showShort(statusBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新本地消息列表和观众列表中该用户的禁言状态
     */
    private void setLocalUserData(final boolean speak) {
        // Writes the mute flag for tiid into the open dialog, every chat row and the first
        // audience entry; needs tiid set.
        if (TextUtils.isEmpty(tiid)) {
            return;
        }
        if (dialog != null) {
            dialog.setSpeak(speak);
        }
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    for (int i = 0; i < msgList.size(); i++) {
                        if (tiid.equals(msgList.get(i).userId)) {
                            msgList.get(i).notSpeak = speak;
                        }
                    }

                    for (int i = 0; i < audienceList.size(); i++) {
                        if (tiid.equals(audienceList.get(i).id)) {
                            audienceList.get(i).notSpeak = speak;
                            break;
                        }
                    }
                    getHandler().sendEmptyMessage(600);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Presenter failure; only shows the error.
     */
    @Override
    public void fail(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * Asks the server to unmute tiid in this live; on status 200 the lists are updated and the
     * unmute is announced as type "2".
     */
    public void delViewerStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", liveRoomId);
        map.put("viewerId", tiid);
        map.put("liveRecId", serverLiveId);
        map.put("type", "2");
        Map<String, Object> map1 = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map1));
        Observable observable = HttpManager.get().getApiService(LiveApiService.class).delViewerStatus(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<BaseData>() {
            @Override
            public void onSuccess(BaseData baseData) {
                try {
                    if (baseData != null && baseData.getStatus() == 200) {
                        setLocalUserData(false);
                        sendmsg("2", APP.getContext().getString(R.string.str_la_zb_jc_jy), false, "", "", 0);
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_la_jc_jy_success));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String error) {
                ToastUtils.showShort(error);
            }
        });
    }


    /*svga礼物动画完成*/
    public void setdonghuaonclick() {
        // Sets the SVGA callbacks: the gift animation's finish advances the gift queue, and the PK
        // start animation's finish hides its view.
        if (donghua != null) {
            try {
                donghua.setCallback(new SVGACallback() {

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFinished() {
                        showNextGift();
                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (svgAnlStartPkAnim != null) {
            try {
                svgAnlStartPkAnim.setCallback(new SVGACallback() {

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFinished() {
                        Log.e("PKLiving", "result:执行完了呀---");
                        if (svgAnlStartPkAnim != null) {
                            svgAnlStartPkAnim.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * toUserName and leftHead go to the left-side keys, fromUserName and rightHead to the right-side
     * keys. A null bitmap leaves that layer's image from the file unchanged.
     */
    private void showStartPkAnim(String toUserName, String fromUserName, Bitmap leftHead, Bitmap rightHead) {
        SVGAParser parser = new SVGAParser(this);
        try {
            // Reads pkstart.svga by name through SVGAParser; on completion the names and heads are
            // put into the animation and it plays once. A parse error shows nothing.
            parser.parse("pkstart.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    try {
                        if (svgAnlStartPkAnim != null) {
                            svgAnlStartPkAnim.setVisibility(View.VISIBLE);
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                            TextPaint textPaint = new TextPaint();
                            // White bold text at size 24 for both names.
                            textPaint.setTextSize(24.0f);
                            textPaint.setFakeBoldText(true);
                            textPaint.setARGB(255, 255, 255, 255);
                            textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
                            dynamicEntity.setDynamicText(toUserName, textPaint, "nameL");//图文替换
                            dynamicEntity.setDynamicText(fromUserName, textPaint, "nameR");
                            if (leftHead != null) {
                                dynamicEntity.setDynamicImage(leftHead, "img_120");//头像替换
                            }
                            if (rightHead != null) {
                                dynamicEntity.setDynamicImage(rightHead, "img_122");
                            }
                            svgAnlStartPkAnim.setImageDrawable(drawable);
                            svgAnlStartPkAnim.setLoops(1);
                            svgAnlStartPkAnim.startAnimation();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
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
     * Same queue step as the flower path: the head leaves when its animation finishes or can't be
     * read, and the next gift is shown. isfinish goes back to true only when nothing is left.
     */
    private void showNextGift() {
        if (rlAnlGiftAll != null) {
            rlAnlGiftAll.setVisibility(View.GONE);
        }
        mGiftList.remove(0);
        if (mGiftList.size() > 0) {
            showGiftViews(mGiftList.get(0));
        } else {
            isfinish = true;
        }
    }

    /**
     * Shows one gift: starts its SVGA animation if it has a URL, fills the banner, and updates the
     * flower combo count. A null gift is ignored.
     */
    private void showGiftViews(PushGift giftMsg) {

        if (giftMsg == null) {
            return;
        }

        // An SVGA gift leaves the queue when donghua finishes. An unreadable animation skips to
        // the next gift; a malformed URL only logs.
        if (!TextUtils.isEmpty(giftMsg.getCartoonUrlSvga())) {
            SVGAParser parser = new SVGAParser(this);
            try {
                parser.parse(new URL(giftMsg.getCartoonUrlSvga()), new SVGAParser.ParseCompletion() {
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
                        runOnUiThread(PKLivingActivity.this::showNextGift);
                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }


        if (rlAnlGiftAll != null) {
            rlAnlGiftAll.setVisibility(View.VISIBLE);
        }

        if (civAnlGiverHead != null) {
            GlideUtil.setUserImgUrl(this, giftMsg.getUserIcon(), civAnlGiverHead);
        }

        if (tvAnlGiverName != null) {
            tvAnlGiverName.setText(giftMsg.getUserName());
        }

        if (tvaAnlGiftDesc != null) {
            tvaAnlGiftDesc.setText(giftMsg.getGiftName());
        }

        if (ivAnlGiftPic != null) {
            GlideUtil.setImgUrl(this, giftMsg.getGiftIcon(), ivAnlGiftPic);
        }

        // Same sender sending flowers continues a run. After a run break the count restarts at 2
        // when the last run was flowers, else 1; otherwise sendCount is added.
        if (!TextUtils.isEmpty(giftMsg.getUserID()) && giftMsg.getUserID().equals(fauserId)
                && "鲜花".equals(giftMsg.getGiftName())) {
            if (isSendOtherGift) {//这里是处理两个不同人连赠鲜花的问题
                if ("鲜花".equals(lastGiftName)) {
                    flowerCount = 2;
                } else {
                    flowerCount = 1;
                }
            } else {
                // Example: A sends a flower (count 1, run starts), then another flower (count 2),
                // then one more with sendCount 1 (count 3).
                flowerCount += giftMsg.getSendCount();
            }
            isSendOtherGift = false;
        } else {

            // Any other sender or gift starts a new run with count 1 and records its sender and
            // name.
            lastGiftName = giftMsg.getGiftName();
            isSendOtherGift = true;
            fauserId = giftMsg.getUserID();
            flowerCount = 1;
        }

        if (tvAnlGiftNum != null) {
            tvAnlGiftNum.setText("x" + flowerCount);
        }

        // Flower gifts, and gifts with no SVGA URL, leave the queue on a 2 s timer. Other gifts
        // leave it when the donghua animation finishes or can't be read.
        if ("鲜花".equals(giftMsg.getGiftName()) || TextUtils.isEmpty(giftMsg.getCartoonUrlSvga())) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        // Waits 2 s off the main thread, then hides the banner and advances the
                        // queue on the UI thread.
                        sleep(2 * 1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (rlAnlGiftAll != null) {
                                    rlAnlGiftAll.setVisibility(View.INVISIBLE);
                                }
                                mGiftList.remove(0);
                                if (mGiftList.size() > 0) {
                                    showGiftViews(mGiftList.get(0));
                                } else {
                                    isfinish = true;
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * Starts the 30 s co-host cool-down, replacing any running one; isTwoMinComplete blocks new
     * links until it finishes.
     */
    private void twoMinCountTime() {
        try {
            isTwoMinComplete = true;
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            mCountDownTimer = new CountDownTimer(30 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 18400 ms left gives 18 in the refusal toast.
                    lianMaiCountTime = millisUntilFinished / 1000;
                }

                @Override
                public void onFinish() {
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                        mCountDownTimer = null;
                    }
                    isTwoMinComplete = false;
                }
            };
            mCountDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Punishment countdown of mill ms, replacing any running one. Each second sends 512 with the
     * time left, and the end sends 513.
     */
    private void startChengFaCountTime(long mill) {
        if (mPkChengFaTimer != null) {
            mPkChengFaTimer.cancel();
            mPkChengFaTimer = null;
        }
        mPkChengFaTimer = new CountDownTimer(mill, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message message = new Message();
                message.what = 512;
                message.obj = millisUntilFinished;
                getHandler().sendMessage(message);
            }

            @Override
            public void onFinish() {
                stopChengFaCountTimer();
                getHandler().sendEmptyMessage(513);
            }
        };
        mPkChengFaTimer.start();
    }

    /**
     * PK clock of mill ms, replacing any running one. Each second sends 507 with the time left,
     * and the end sends 508 for the result.
     */
    private void startPKCountTime(long mill) {
        if (mPkCountDownTimer != null) {
            mPkCountDownTimer.cancel();
            mPkCountDownTimer = null;
        }
        mPkCountDownTimer = new CountDownTimer(mill, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                Message message = new Message();
                message.what = 507;
                message.obj = millisUntilFinished;
                getHandler().sendMessage(message);

            }

            @Override
            public void onFinish() {
                getHandler().sendEmptyMessage(508);
                stopPkCountTimer();
            }
        };
        mPkCountDownTimer.start();
    }

    /**
     * 60 s lock after the rival refuses an exit; each tick keeps exit clicks blocked and the end
     * allows them again.
     */
    private void pkExitTx() {

        if (pkExitCountDownTimer != null) {
            pkExitCountDownTimer.cancel();
            pkExitCountDownTimer = null;
        }
        pkExitCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                isContinueExitClick = false;
            }

            @Override
            public void onFinish() {
                isContinueExitClick = true;
                stopExitPkTs();
            }
        };
        pkExitCountDownTimer.start();
    }

    /**
     * Cancels the exit lock; isContinueExitClick is set back only when a timer existed.
     */
    private void stopExitPkTs() {
        if (pkExitCountDownTimer != null) {
            pkExitCountDownTimer.cancel();
            pkExitCountDownTimer = null;
            isContinueExitClick = true;
        }
    }

    /**
     * Cancels and clears the PK clock if one runs.
     */
    private void stopPkCountTimer() {
        if (mPkCountDownTimer != null) {
            mPkCountDownTimer.cancel();
            mPkCountDownTimer = null;
        }
    }

    /**
     * Cancels and clears the punishment countdown if one runs.
     */
    private void stopChengFaCountTimer() {
        if (mPkChengFaTimer != null) {
            mPkChengFaTimer.cancel();
            mPkChengFaTimer = null;
        }
    }

    /**
     * Marks the link active and starts the cool-down before asking, so a second request is blocked
     * while waiting. Reject, timeout or error clear the flag and restart the cool-down.
     */
    private void requestJoinAnchor(final String uid, String signature) {
        isStartLianMai = true;
        twoMinCountTime();
        if (liveRoom == null) {
            return;
        }
        liveRoom.requestJoinAnchor(uid, AccountUtils.getUserNickName() + APP.getContext().getString(R.string.str_la_fq_lm_req), signature, new IMLVBLiveRoomListener.RequestJoinAnchorCallback() {
            @Override
            public void onAccept() {
                isStartLianMai = true;
            }

            @Override
            public void onReject(String reason) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_la_gz_jujue));
                isStartLianMai = false;
                twoMinCountTime();
            }

            @Override
            public void onTimeOut() {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_la_lm_gz_no));
                isStartLianMai = false;
                twoMinCountTime();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_la_lm_exception));
                isStartLianMai = false;
                twoMinCountTime();
            }
        });
    }


    /**
     * Comment dialog's send: the text goes through the keyword filter as a normal message.
     */
    @Override
    public void sendBack(String data, boolean tanMuOpen) {
        fileTextStr(MsgType.ENUM_SEND_NORMAL_MSG.getValue(), data, tanMuOpen);
    }

    /**
     * Runs text through the server keyword filter. On status 200 the filtered text is sent as chat
     * or danmu; other statuses send the original text, and a request failure sends nothing.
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
        // Slides the first noble entrant's banner in from 360 dp over 2 s, then after 1 s slides
        // it out by the screen width in 0.5 s and shows the next entry.
        if (llAnlGunDongAll != null) {
            llAnlGunDongAll.setVisibility(View.VISIBLE);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;

            int level = Integer.parseInt(guiZuList.get(0).upgradeLevel);
            tvAnlGuiZuPersonNick.setText(guiZuList.get(0).nickName);
            // Levels 7 to 20, 21 to 30, 31 to 40 and 41 to 50 each get their own background;
            // others get the last one. Only levels above 7 are queued, so level 8 falls in the
            // first band.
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
                    // The queue step runs when the slide-out ends; the banner goes idle when the
                    // queue is empty.
                    guiZuList.remove(0);
                    if (guiZuList.size() > 0) {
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
        // Registers a danmu send for this live with barrageType "1"; on status 200 the text is
        // sent as a danmu message, otherwise the server message is shown.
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
        // Strip width for a notice: 400 dp up to 3 characters, then 10 dp more per character up to
        // 500 dp from 13 characters. Example: 5 characters give 420 dp.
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
        // Scrolls the head notice across the strip and, when done, removes it and starts the next,
        // or marks the scroller idle.
        if (tvAnlSysMsgDynamic != null) {
            tvAnlSysMsgDynamic.setVisibility(View.VISIBLE);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (gunList.size() > 0) {
                ViewGroup.LayoutParams layoutParams = tvAnlSysMsgDynamic.getLayoutParams();
                if (gunList.get(0).getType() == 0) {
                    String hyTxt = gunList.get(0).getNickName() + gunList.get(0).getRoomRank();
                    // A type 0 notice whose rank equals the literal checked here uses a shorter
                    // wording; other ranks include the rank in the text.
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
                    // Broadcast and message notices use LivingServer's width for their text.
                    layoutParams.width = LivingServer.getInstance().textWidthDesc(gunList.get(0).getConDesc());
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    tvAnlSysMsgDynamic.setLayoutParams(layoutParams);
                    tvAnlSysMsgDynamic.setText(gunList.get(0).getConDesc());
                }
            }

            // Moves from +500 dp to −500 dp over 15 s; repeat count 2 plays it three times, 45 s
            // per notice.
            int width = DensityUtils.dp2px(PKLivingActivity.this, 500);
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
                    gunList.remove(0);
                    if (gunList.size() > 0) {
                        try {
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
        // Adds share experience for the user and then reloads the profile.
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
        // Loads the danmu price setting and passes its obj value, or "10" when missing, to the
        // comment dialog.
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
                    String status1 = jsonObject.optString("status", "0");
                    if ("200".equals(status1)) {
                        if (mDialog1 != null) {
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
        // Refreshes the audience strip through message 21.
        getHandler().sendEmptyMessage(21);
    }


    /**
     * 邀请别人进行PK
     *
     */
    @Override
    public void inviteUserPk(String type, InviteFriendObj.FriendListObj obj) {
        // Sends a PK invite to the chosen friend. The waiting dialog shows at once, and the answer
        // arrives in this request's callbacks.
        if (liveRoom == null) {
            return;
        }

        AnchorInfo myAnchorInfo = new AnchorInfo();
        myAnchorInfo.sex = AccountUtils.getSex();
        myAnchorInfo.roomNo = liveRoomId;
        myAnchorInfo.userAvatar = AccountUtils.getUserPhoto1();
        myAnchorInfo.userName = AccountUtils.getUserNickName();
        myAnchorInfo.liveRecId = serverLiveId;
        myAnchorInfo.pkType = type;


        // Lets the PK button reopen the waiting dialog until an answer arrives.
        isWaiting = true;

        waitChorIno = new AnchorInfo();
        waitChorIno.sex = obj.getSex();
        waitChorIno.roomNo = obj.getUserNo();
        waitChorIno.userAvatar = obj.getPhoto();
        waitChorIno.userName = obj.getNickname();
        if (pkInviteConfirmDialog == null) {
            pkInviteConfirmDialog = new PKInviteConfirmDialog(this, liveRoomId);
        }
        pkInviteConfirmDialog.setPkOperationInterface(this, waitChorIno);
        pkInviteConfirmDialog.showDialog(2, waitChorIno);

        if(liveRoom == null){
            return;
        }

        // 请求pk
        liveRoom.requestRoomPK(obj.getUserAnchorId(), myAnchorInfo, new IMLVBLiveRoomListener.RequestRoomPKCallback() {
            @Override
            public void onAccept(AnchorInfo anchorInfo) {
                // Invite accepted: records the rival, closes the invite dialog, starts the PK on
                // the server, and loads both heads for the start animation.
                isPKing = true;
                isWaiting = false;
                rivalAnchorInfo = anchorInfo;

                if(pkInviteConfirmDialog != null){
                    pkInviteConfirmDialog.dismissDialog();
                }
                currentSystemTime = System.currentTimeMillis();

                Log.e("pkdebug", "onAccept:--onAccept对方接受了pk请求呀-------------" + anchorInfo.toString());
                LivingServer.getInstance().startPK(serverLiveId, liveRoomId, AccountUtils.getUerId(), anchorInfo.userID, anchorInfo.roomNo, type, new RequestResultInterface<PkStartObj>() {
                    @Override
                    public void httpRequestSuccess(PkStartObj result) {
                        if (result != null && "200".equals(result.getStatus()) && liveRoom != null) {
                            getHandler().sendEmptyMessage(501);

                            sendmsg("15", "pk开始", false, anchorInfo.accelerateURL, "pk", 0);

                            showStartPkAnim(AccountUtils.getUserNickName(), anchorInfo.userName, myselfHeadBitmap, otherHeadBitmap);

                            pkAnimStart = true;
                            pkStartNum = 4;
                            startPkTimeAnim();

                            long currentTimeMillis = System.currentTimeMillis();

                            // Same clock correction as the auto-accept path: pkTime minus the
                            // local round trip minus the server's elapsed time.
                            pkCountTimer = result.getObj().getPkTime() - (currentTimeMillis - currentSystemTime) - (result.getObj().getServerTime() - result.getObj().getStartTime());
                            chenFaCountTimer = result.getObj().getPunishmentTime();
                            getHandler().sendEmptyMessage(499);



                            liveRoom.startRemoteView(anchorInfo, tvvAnlPyOtherFace, new IMLVBLiveRoomListener.PlayCallback() {
                                @Override
                                public void onBegin() {
                                    Log.e("pkdebug", "---PK--result:--onBegin");
                                    if(ivAnlPkWaiting != null){
                                        ivAnlPkWaiting.setVisibility(View.GONE);

                                    }
                                }

                                @Override
                                public void onError(int errCode, String errMsg) {
                                    Log.e("pkdebug", "result:4\u8428\u53d1\u5927\u6c34\u55c451\u5206\u989d\u5206\u989de5w\u5206\u6492\u520615------513" );
                                    if(ivAnlPkWaiting != null){
                                        ivAnlPkWaiting.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onEvent(int event, Bundle param) {
                                    Log.e("pkdebug", "---PK--result:--成功---onEvent");
                                }
                            });
                        } else {
                            isPKing = false;
                            if(result != null){
                                ToastUtils.showShort(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void httpRequestFail(String failResult) {
                        isPKing = false;
                    }
                });


                // Heads load asynchronously, so the start animation may run before they arrive and
                // then keeps the file's own images.
                try {
                    Glide.with(APP.getContext()).load(AccountUtils.getUserPhoto1()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            myselfHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                        }
                    });

                    Glide.with(APP.getContext()).load(anchorInfo.userAvatar).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            otherHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onReject(String reason, AnchorInfo anchorInfo) {
                Log.e("pkdebug", "onReject:--onReject");

                // Refused: both flags clear and the invite dialog shows the refusal (-1).
                isWaiting = false;
                isPKing = false;

                // 本地对方头像,防止对方没有回传
                if(TextUtils.isEmpty(anchorInfo.userAvatar)){
                    // Uses the invitee's stored avatar when the reply has none.
                    if(waitChorIno != null){
                        anchorInfo.userAvatar = waitChorIno.userAvatar;
                    }
                }

                if(pkInviteConfirmDialog == null){
                    pkInviteConfirmDialog = new PKInviteConfirmDialog(PKLivingActivity.this, liveRoomId);
                }
                pkInviteConfirmDialog.showDialog(-1, anchorInfo);
            }

            @Override
            public void onTimeOut(AnchorInfo anchorInfo) {
                Log.e("pkdebug", "onTimeOut:--onTimeOut");

                isWaiting = false;
                isPKing = false;

                if(pkInviteConfirmDialog == null){
                    pkInviteConfirmDialog = new PKInviteConfirmDialog(PKLivingActivity.this, liveRoomId);
                }
                // Timed out: the dialog shows mode -2 with the stored invitee.
                pkInviteConfirmDialog.showDialog(-2, waitChorIno);
            }

            @Override
            public void onError(int errCode, String errMsg, AnchorInfo anchorInfo) {
                Log.e("pkdebug", "onErrorrequestRoomPK--请求PK异常，辉煌已下线:--onError");
                isWaiting = false;
                isPKing = false;
            }
        });
    }

    /** 自己 (回应邀请的主播) 的信息: 邀请方收到的回应里是回应者的名字和房间 */
    private AnchorInfo myAnchorInfo(String pkType) {
        // Builds this host's own details with the given pkType for PK answers.
        AnchorInfo info = new AnchorInfo();
        info.userID = AccountUtils.getUerId();
        info.sex = AccountUtils.getSex();
        info.roomNo = liveRoomId;
        info.userAvatar = AccountUtils.getUserPhoto1();
        info.userName = AccountUtils.getUserNickName();
        info.liveRecId = serverLiveId;
        info.pkType = pkType;
        return info;
    }

    @Override
    public void pkReject(String userId, AnchorInfo anchorInfo) {
        // Refuses an invite and clears the random-match flag.
        LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);
        if(liveRoom != null){
            liveRoom.responseRoomPK(userId, false, "pk拒绝", myAnchorInfo(anchorInfo.pkType));
        }
    }

    @Override
    public void pkAccept(String userId, AnchorInfo anchorInfo) {
        // Accepts an invite, then starts the PK against rivalAnchorInfo, which onRequestRoomPK
        // stored. Without it the accept is sent but no PK starts here.
        if(liveRoom == null){
            return;
        }
        liveRoom.responseRoomPK(userId, true, "pk同意", myAnchorInfo(anchorInfo.pkType));
        LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);

        if(rivalAnchorInfo == null){
            return;
        }

        currentSystemTime = System.currentTimeMillis();

        // Same start sequence as the other PK paths, but with rivalAnchorInfo's stream and name.
        LivingServer.getInstance().startPK(serverLiveId, liveRoomId, AccountUtils.getUerId(), rivalAnchorInfo.userID, rivalAnchorInfo.roomNo, anchorInfo.pkType, new RequestResultInterface<PkStartObj>() {
            @Override
            public void httpRequestSuccess(PkStartObj result) {
                if (result != null && "200".equals(result.getStatus()) && liveRoom != null) {
                    getHandler().sendEmptyMessage(501);
                    sendmsg("15", "pk开始", false, rivalAnchorInfo.accelerateURL, "pk", 0);

                    showStartPkAnim(AccountUtils.getUserNickName(), rivalAnchorInfo.userName, myselfHeadBitmap, otherHeadBitmap);
                    pkAnimStart = true;
                    pkStartNum = 4;
                    startPkTimeAnim();

                    long currentTimeMillis = System.currentTimeMillis();

                    pkCountTimer = result.getObj().getPkTime() - (currentTimeMillis - currentSystemTime) - (result.getObj().getServerTime() - result.getObj().getStartTime());
                    chenFaCountTimer = result.getObj().getPunishmentTime();
                    getHandler().sendEmptyMessage(499);


                    liveRoom.startRemoteView(rivalAnchorInfo, tvvAnlPyOtherFace, new IMLVBLiveRoomListener.PlayCallback() {
                        @Override
                        public void onBegin() {
                            // 拉流对方视频流成功
                            Log.e("pkdebug", "pkAccept:----onBegin");
                            if(ivAnlPkWaiting != null){
                                ivAnlPkWaiting.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            Log.e("pkdebug", "afjasfjdkfjsakfj:----onError--513" );
                            // 拉流对方视频流出错
                            if(ivAnlPkWaiting != null){
                                ivAnlPkWaiting.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onEvent(int event, Bundle param) {
                            Log.e("pkdebug", "pkAccept:----onEvent");

                        }
                    });
                } else {
                    isPKing = false;
                    if(result != null){
                        ToastUtils.showShort(result.getMsg());
                    }
                }
            }

            @Override
            public void httpRequestFail(String failResult) {
                isPKing = false;
            }
        });

    }

    /**
     * Battle dialog result. With no last opponent, type 0 with code 10 shows the wait dialog for
     * 1.5 s; with one, an invite of pkType type is sent to that anchor.
     */
    @Override
    public void operationType(int type, int code, AnchorInfo last) {
        if(last == null){
            if(type == 0 && code == 10){
                if(pkWaitingDialog == null){
                    pkWaitingDialog = new PKWaitingDialog(this);
                }
                pkWaitingDialog.showDialog();
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(pkWaitingDialog != null){
                            pkWaitingDialog.dismissDialog();
                        }
                    }
                }, 1500);
            }
        }else{
            // The PK flag is set before the answer, so invites received meanwhile are read as exit
            // signals; refusal, timeout and errors clear it.
            isPKing = true;
            AnchorInfo myAnchorInfo = new AnchorInfo();
            myAnchorInfo.sex = AccountUtils.getSex();
            myAnchorInfo.roomNo = liveRoomId;
            myAnchorInfo.userAvatar = AccountUtils.getUserPhoto1();
            myAnchorInfo.userName = AccountUtils.getUserNickName();
            myAnchorInfo.liveRecId = serverLiveId;
            myAnchorInfo.pkType = "" + type;
            if(liveRoom == null){
                return ;
            }
            liveRoom.requestRoomPK(last.userID, myAnchorInfo, new IMLVBLiveRoomListener.RequestRoomPKCallback() {
                @Override
                public void onAccept(AnchorInfo anchorInfo) {
                    isPKing = true;
                    rivalAnchorInfo = anchorInfo;
                    Log.e("pkdebug", "onAccept:--onAccept对方接受了pk请求呀-------------" + anchorInfo.toString());
                    currentSystemTime = System.currentTimeMillis();
                    LivingServer.getInstance().startPK(serverLiveId, liveRoomId, AccountUtils.getUerId(), anchorInfo.userID, anchorInfo.roomNo, "" + type, new RequestResultInterface<PkStartObj>() {
                        @Override
                        public void httpRequestSuccess(PkStartObj result) {
                            if (result != null && "200".equals(result.getStatus())) {
                                getHandler().sendEmptyMessage(501);

                                sendmsg("15", "pk开始", false, anchorInfo.accelerateURL, "pk", 0);
                                showStartPkAnim(AccountUtils.getUserNickName(), anchorInfo.userName, myselfHeadBitmap, otherHeadBitmap);
                                pkAnimStart = true;
                                pkStartNum = 4;
                                startPkTimeAnim();

                                long currentTimeMillis = System.currentTimeMillis();

                                pkCountTimer = result.getObj().getPkTime() - (currentTimeMillis - currentSystemTime) - (result.getObj().getServerTime() - result.getObj().getStartTime());
                                chenFaCountTimer = result.getObj().getPunishmentTime();
                                getHandler().sendEmptyMessage(499);


                                liveRoom.startRemoteView(anchorInfo, tvvAnlPyOtherFace, new IMLVBLiveRoomListener.PlayCallback() {
                                    @Override
                                    public void onBegin() {
                                        Log.e("pkdebug", "---PK--result:--onBegin");
                                        if(ivAnlPkWaiting != null){
                                            ivAnlPkWaiting.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onError(int errCode, String errMsg) {
                                        Log.e("pkdebug", "ujfaijfsafjskfjsadkfjsakfjs:--onError--513" );
                                        if(ivAnlPkWaiting != null){
                                            ivAnlPkWaiting.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onEvent(int event, Bundle param) {
                                        Log.e("pkdebug", "---PK--result:--成功---onEvent");
                                    }
                                });
                            } else {
                                isPKing = false;
                                if(result != null){
                                    // Status 201 leaves random matching: the flag clears and a
                                    // fixed toast replaces the server message.
                                    if("201".equals(result.getStatus())){
                                        LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);
                                        ToastUtils.showShort(APP.getContext().getString(R.string.str_liv_pk_exit_random));
                                    } else {
                                        ToastUtils.showShort(result.getMsg());
                                    }
                                }
                            }
                        }
                        @Override
                        public void httpRequestFail(String failResult) {
                            isPKing = false;
                        }
                    });
                    try {
                        Glide.with(APP.getContext()).load(AccountUtils.getUserPhoto1()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                myselfHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                            }
                        });

                        Glide.with(APP.getContext()).load(anchorInfo.userAvatar).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                otherHeadBitmap = LKImageUtil.createCircleBitmap(LKImageUtil.drawable2Bitmap(resource));
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onReject(String reason, AnchorInfo anchorInfo) {
                    Log.e("pkdebug", "onReject:--onReject");
                    isPKing = false;
                    if(pkInviteConfirmDialog == null){
                        pkInviteConfirmDialog = new PKInviteConfirmDialog(PKLivingActivity.this, liveRoomId);
                    }
                    pkInviteConfirmDialog.showDialog(-1, anchorInfo);
                }

                @Override
                public void onTimeOut(AnchorInfo anchorInfo) {
                    Log.e("pkdebug", "onTimeOut:--onTimeOut");
                    isPKing = false;
                    if(pkInviteConfirmDialog == null){
                        pkInviteConfirmDialog = new PKInviteConfirmDialog(PKLivingActivity.this, liveRoomId);
                    }
                    pkInviteConfirmDialog.showDialog(-2, anchorInfo);
                }

                @Override
                public void onError(int errCode, String errMsg, AnchorInfo anchorInfo) {
                    Log.e("pkdebug", "onErrorrequestRoomPK--请求PK异常，辉煌已下线:--onErro--513");
                    isPKing = false;
                    // An error shows the waiting placeholder.
                    if(ivAnlPkWaiting != null){
                        ivAnlPkWaiting.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }



    /**
     * Layout inflated for this screen, which holds every view bound above.
     */
    @Override
    protected int getLayoutId() {
        return com.video.v8090.R.layout.activity_new_living_pk;
    }


    /**
     * Empty pointer capture hook.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Empty follow callback from the user dialog.
     */
    @Override
    public void guanZhu(boolean favorite) {

    }

    /**
     * Empty cancel-kick callback.
     */
    @Override
    public void cancleKicOut(int type) {

    }


    /**
     * Dismisses and clears every PK dialog field, so the next opener builds a new one; message 501
     * calls it when a PK starts.
     */
    private void removeDialog() {
        if (pkInviteConfirmDialog != null) {
            pkInviteConfirmDialog.dismissDialog();
            pkInviteConfirmDialog = null;
        }
        if (pkBattleDialog != null) {
            pkBattleDialog.dismissDialog();
            pkBattleDialog = null;
        }
        if (pkQuanMinDuiZhanDialog != null) {
            pkQuanMinDuiZhanDialog.dismissDialog();
            pkQuanMinDuiZhanDialog = null;
        }
        if (pkWaitingDialog != null) {
            pkWaitingDialog.dismissDialog();
            pkWaitingDialog = null;
        }
        if (pkDashangDialog != null) {
            pkDashangDialog.dismissDialog();
            pkDashangDialog = null;
        }
    }
}
