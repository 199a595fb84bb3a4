/*
 * Connects views from an inflated layout to fields of a PKLivingActivity and routes taps on chosen
 * views to that activity's single onViewClicked handler. The constructor looks up each view by
 * resource id under a root view and checks its type. It stores each view in the matching activity
 * field and, for tappable views, installs a debouncing click listener and keeps its own reference
 * to the view. unbind undoes both halves: it nulls every activity field, then removes every
 * listener recorded during construction. Construction must run on the UI thread after the layout
 * exists, and unbind may run only once per instance.
 */
package com.video.v8090.newlive.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.faceunity.beautycontrolview.BeautyControlView;
import com.faceunity.beautycontrolview.EffectControlView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.R;
import com.video.v8090.newlive.weight.AwesomeProgressBar;
import com.video.v8090.newlive.weight.PKLeftGiftView;
import com.video.v8090.newlive.weight.PKRightGiftView;
import com.video.v8090.newlive.weight.XCDanmuView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PKLivingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it also serves as the bound/unbound flag, because unbind
   * sets it to null and refuses to run when it already is null.
   */
  private PKLivingActivity target;

  /**
   * References to each view that received a click listener, kept only so unbind can remove that
   * listener later; views bound without a listener are not recorded here.
   */
  private View tvvAnlPreviewView;
  private View ivAnlCameraView;
  private View ivAnlFinishView;
  private View ivAnlFinishTwoView;
  private View ivAnlSurfaceView;
  private View llAnlNormalRoomView;
  private View llAnlPayRoomView;
  private View llAnlPsdRoomView;
  private View llAnlTypeView;
  private View ivAnlZbBackView;
  private View tvAnlNewMsgView;
  private View tvAnlMoreView;
  private View ivAnlImCloseView;
  private View civAnlGiftFirstView;
  private View ivAnlPkView;
  private View pkAnlLeftGiftView;
  private View pkAnlRightGiftView;
  private View ivAnlGoodsLinkView;
  /**
   * From here down, the views were looked up only to attach a click listener and have no matching
   * field on the activity.
   */
  private View meiyanView;
  private View startView;
  private View operationView;
  private View shareView;
  private View msgView;
  private View allheadView;
  private View lmAudienceVoiceCloseView;
  private View huoDouView;
  private View giftView;

  /**
   * Convenience constructor that searches the whole window, because the decor view is the root of
   * the activity's view hierarchy and so contains every id in the content layout.
   */
  @UiThread
  public PKLivingActivity_ViewBinding(PKLivingActivity target) {
    // getDecorView installs the decor if it is not there yet, so this call itself succeeds early,
    // but the required lookups that follow throw unless the content layout has already been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Every lookup below is required, so a missing id throws
   * IllegalStateException and construction stops at that point, leaving the activity fields
   * assigned before it in place.
   */
  @UiThread
  public PKLivingActivity_ViewBinding(final PKLivingActivity target, View source) {
    // Stored first so that unbind later clears this same activity.
    this.target = target;

    // Scratch variable reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    // The description string is used only in the exception message, which is why it names both the
    // field and the handler this view serves.
    view = Utils.findRequiredView(source, R.id.tvv_anl_preview, "field 'tvvAnlPreview' and method 'onViewClicked'");
    // castView throws IllegalStateException at bind time if the view under this id is not a
    // TXCloudVideoView, rather than failing later with a ClassCastException.
    target.tvvAnlPreview = Utils.castView(view, R.id.tvv_anl_preview, "field 'tvvAnlPreview'", TXCloudVideoView.class);
    // Recorded so unbind can clear this view's listener.
    tvvAnlPreviewView = view;
    // The binding library's debouncing listener disables clicks through a flag shared by all such
    // listeners and re-enables them by posting to the main thread, so a second tap on any
    // debounced view before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to this same method with the tapped view as argument; that view
        // is the only thing that tells the handler which control fired.
        target.onViewClicked(v);
      }
    });
    // Views that need only a field use the combined find-and-cast call and are not recorded in the
    // binding, since there is no listener to detach later.
    target.llAnlCameraAndBack = Utils.findRequiredViewAsType(source, R.id.ll_anl_cameraAndBack, "field 'llAnlCameraAndBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_anl_camera, "field 'ivAnlCamera' and method 'onViewClicked'");
    target.ivAnlCamera = Utils.castView(view, R.id.iv_anl_camera, "field 'ivAnlCamera'", ImageView.class);
    ivAnlCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anl_finish, "field 'ivAnlFinish' and method 'onViewClicked'");
    target.ivAnlFinish = Utils.castView(view, R.id.iv_anl_finish, "field 'ivAnlFinish'", ImageView.class);
    ivAnlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anl_finishTwo, "field 'ivAnlFinishTwo' and method 'onViewClicked'");
    target.ivAnlFinishTwo = Utils.castView(view, R.id.iv_anl_finishTwo, "field 'ivAnlFinishTwo'", ImageView.class);
    ivAnlFinishTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anl_surface, "field 'ivAnlSurface' and method 'onViewClicked'");
    target.ivAnlSurface = Utils.castView(view, R.id.iv_anl_surface, "field 'ivAnlSurface'", ImageView.class);
    ivAnlSurfaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Typed as EditText, so if the layout puts a different widget type under this id, binding
    // fails here instead of at first use.
    target.etAniDesc = Utils.findRequiredViewAsType(source, R.id.et_ani_desc, "field 'etAniDesc'", EditText.class);
    target.rlAnlHeadAndDesc = Utils.findRequiredViewAsType(source, R.id.rl_anl_headAndDesc, "field 'rlAnlHeadAndDesc'", RelativeLayout.class);
    target.ivAnlNormal = Utils.findRequiredViewAsType(source, R.id.iv_anl_normal, "field 'ivAnlNormal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_anl_normalRoom, "field 'llAnlNormalRoom' and method 'onViewClicked'");
    target.llAnlNormalRoom = Utils.castView(view, R.id.ll_anl_normalRoom, "field 'llAnlNormalRoom'", LinearLayout.class);
    llAnlNormalRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAnlPay = Utils.findRequiredViewAsType(source, R.id.iv_anl_pay, "field 'ivAnlPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_anl_payRoom, "field 'llAnlPayRoom' and method 'onViewClicked'");
    target.llAnlPayRoom = Utils.castView(view, R.id.ll_anl_payRoom, "field 'llAnlPayRoom'", LinearLayout.class);
    llAnlPayRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAnlPsd = Utils.findRequiredViewAsType(source, R.id.iv_anl_psd, "field 'ivAnlPsd'", ImageView.class);
    // Stored with no cast at all, so this field takes whatever View the id resolves to, and any
    // narrower type must be checked where the field is used.
    target.tvAnlPsd = Utils.findRequiredView(source, R.id.tv_anl_psd, "field 'tvAnlPsd'");
    view = Utils.findRequiredView(source, R.id.ll_anl_psdRoom, "field 'llAnlPsdRoom' and method 'onViewClicked'");
    target.llAnlPsdRoom = Utils.castView(view, R.id.ll_anl_psdRoom, "field 'llAnlPsdRoom'", LinearLayout.class);
    llAnlPsdRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings; their order matters only for which missing id is reported first when
    // the layout lacks several.
    target.llAnlRoomAll = Utils.findRequiredViewAsType(source, R.id.ll_anl_roomAll, "field 'llAnlRoomAll'", LinearLayout.class);
    target.tvAnlLocation = Utils.findRequiredViewAsType(source, R.id.tv_anl_location, "field 'tvAnlLocation'", TextView.class);
    target.tvAniLiveType = Utils.findRequiredViewAsType(source, R.id.tv_ani_liveType, "field 'tvAniLiveType'", TextView.class);
    target.ivAnlFriendCircle = Utils.findRequiredViewAsType(source, R.id.iv_anl_friendCircle, "field 'ivAnlFriendCircle'", ImageView.class);
    target.ivAnlWx = Utils.findRequiredViewAsType(source, R.id.iv_anl_wx, "field 'ivAnlWx'", ImageView.class);
    target.ivAnlWb = Utils.findRequiredViewAsType(source, R.id.iv_anl_wb, "field 'ivAnlWb'", ImageView.class);
    target.plvAnlBeauty = Utils.findRequiredViewAsType(source, R.id.plv_anl_beauty, "field 'plvAnlBeauty'", BeautyControlView.class);
    target.ecvAnlControl = Utils.findRequiredViewAsType(source, R.id.ecv_anl_control, "field 'ecvAnlControl'", EffectControlView.class);
    target.llAnlBeauty = Utils.findRequiredViewAsType(source, R.id.ll_anl_beauty, "field 'llAnlBeauty'", LinearLayout.class);
    target.llAnlDaoJu = Utils.findRequiredViewAsType(source, R.id.ll_anl_daoJu, "field 'llAnlDaoJu'", LinearLayout.class);
    target.rlAnlTop = Utils.findRequiredViewAsType(source, R.id.rl_anl_top, "field 'rlAnlTop'", RelativeLayout.class);
    target.ivAnlType = Utils.findRequiredViewAsType(source, R.id.iv_anl_type, "field 'ivAnlType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_anl_type, "field 'llAnlType' and method 'onViewClicked'");
    target.llAnlType = Utils.castView(view, R.id.ll_anl_type, "field 'llAnlType'", LinearLayout.class);
    llAnlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name here has a different prefix from its neighbours, but it is used exactly as
    // written; renaming the activity field means changing both this assignment and the matching
    // line in unbind.
    target.mLlAnlBigBg = Utils.findRequiredViewAsType(source, R.id.ll_anl_bigBg, "field 'mLlAnlBigBg'", LinearLayout.class);
    target.rlAnlZhiBoAll = Utils.findRequiredViewAsType(source, R.id.rl_anl_zhiBoAll, "field 'rlAnlZhiBoAll'", RelativeLayout.class);
    target.civAnlHead = Utils.findRequiredViewAsType(source, R.id.civ_anl_head, "field 'civAnlHead'", CircleImageView.class);
    target.tvAnlZhName = Utils.findRequiredViewAsType(source, R.id.tv_anl_zhName, "field 'tvAnlZhName'", TextView.class);
    target.tvAnlRoomNo = Utils.findRequiredViewAsType(source, R.id.tv_anl_roomNo, "field 'tvAnlRoomNo'", TextView.class);
    target.tvAnlLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_anl_likeNum, "field 'tvAnlLikeNum'", TextView.class);
    target.tvAnlHuoDou = Utils.findRequiredViewAsType(source, R.id.tv_anl_huoDou, "field 'tvAnlHuoDou'", TextView.class);
    target.rlAnlGiftAll = Utils.findRequiredViewAsType(source, R.id.rl_anl_giftAll, "field 'rlAnlGiftAll'", RelativeLayout.class);
    target.civAnlGiverHead = Utils.findRequiredViewAsType(source, R.id.civ_anl_giverHead, "field 'civAnlGiverHead'", CircleImageView.class);
    target.tvAnlGiverName = Utils.findRequiredViewAsType(source, R.id.tv_anl_giverName, "field 'tvAnlGiverName'", TextView.class);
    // The field name does not match the id exactly, so when tracing a layout element, search by
    // the R.id constant rather than by the field name.
    target.tvaAnlGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_anl_giftDesc, "field 'tvaAnlGiftDesc'", TextView.class);
    target.ivAnlGiftPic = Utils.findRequiredViewAsType(source, R.id.iv_anl_giftPic, "field 'ivAnlGiftPic'", ImageView.class);
    target.tvAnlGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_anl_giftNum, "field 'tvAnlGiftNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_anl_zbBack, "field 'ivAnlZbBack' and method 'onViewClicked'");
    target.ivAnlZbBack = Utils.castView(view, R.id.iv_anl_zbBack, "field 'ivAnlZbBack'", ImageView.class);
    ivAnlZbBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Chronometer views are bound like any other field; nothing here starts or stops them.
    target.ctAnlTimer = Utils.findRequiredViewAsType(source, R.id.ct_anl_timer, "field 'ctAnlTimer'", Chronometer.class);
    target.rlAnlRecycleAll = Utils.findRequiredViewAsType(source, R.id.rl_anl_recycleAll, "field 'rlAnlRecycleAll'", RelativeLayout.class);
    target.lvAnlListView = Utils.findRequiredViewAsType(source, R.id.lv_anl_listView, "field 'lvAnlListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_anl_newMsg, "field 'tvAnlNewMsg' and method 'onViewClicked'");
    target.tvAnlNewMsg = Utils.castView(view, R.id.tv_anl_newMsg, "field 'tvAnlNewMsg'", TextView.class);
    tvAnlNewMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAnlRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_anl_recyclerView, "field 'llAnlRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_anl_more, "field 'tvAnlMore' and method 'onViewClicked'");
    target.tvAnlMore = Utils.castView(view, R.id.tv_anl_more, "field 'tvAnlMore'", TextView.class);
    tvAnlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Custom widgets are checked against their concrete class, so the layout must inflate this
    // class or a subclass of it under this id.
    target.xcdDanMuView = Utils.findRequiredViewAsType(source, R.id.xcv_anl_danMuView, "field 'xcdDanMuView'", XCDanmuView.class);
    target.rlAnlLmZb = Utils.findRequiredViewAsType(source, R.id.rl_anl_lmZb, "field 'rlAnlLmZb'", RelativeLayout.class);
    target.tvvAnlLmZhuBo = Utils.findRequiredViewAsType(source, R.id.tvv_anl_lmZhuBo, "field 'tvvAnlLmZhuBo'", TXCloudVideoView.class);
    target.tvAnlLmNickVideo = Utils.findRequiredViewAsType(source, R.id.tv_anl_lmNickVideo, "field 'tvAnlLmNickVideo'", TextView.class);
    // The field is named with Im while the id says lm; the binding goes by the id, so both
    // spellings must stay in step with the activity and the layout.
    view = Utils.findRequiredView(source, R.id.iv_anl_lmClose, "field 'ivAnlImClose' and method 'onViewClicked'");
    target.ivAnlImClose = Utils.castView(view, R.id.iv_anl_lmClose, "field 'ivAnlImClose'", ImageView.class);
    ivAnlImCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ctAnlLmTime = Utils.findRequiredViewAsType(source, R.id.ct_anl_lmTime, "field 'ctAnlLmTime'", Chronometer.class);
    target.rlAnlLmAudienceVoice = Utils.findRequiredViewAsType(source, R.id.rl_anl_lmAudienceVoice, "field 'rlAnlLmAudienceVoice'", RelativeLayout.class);
    target.tvAnlLmNick = Utils.findRequiredViewAsType(source, R.id.tv_anl_lm_nick, "field 'tvAnlLmNick'", TextView.class);
    target.ctAnlLmVoiceTime = Utils.findRequiredViewAsType(source, R.id.ct_anl_lm_voiceTime, "field 'ctAnlLmVoiceTime'", Chronometer.class);
    target.llAnlGunDongAll = Utils.findRequiredViewAsType(source, R.id.ll_anl_gunDongAll, "field 'llAnlGunDongAll'", LinearLayout.class);
    target.llAnlGdAnim = Utils.findRequiredViewAsType(source, R.id.ll_anl_gdAnim, "field 'llAnlGdAnim'", LinearLayout.class);
    target.tvAnlGuiZuPersonNick = Utils.findRequiredViewAsType(source, R.id.tv_anl_guiZuPersonNick, "field 'tvAnlGuiZuPersonNick'", TextView.class);
    target.tvAnlGuiZuLevel = Utils.findRequiredViewAsType(source, R.id.tv_anl_guiZuLevel, "field 'tvAnlGuiZuLevel'", TextView.class);
    target.tvAnlSysMsgDynamic = Utils.findRequiredViewAsType(source, R.id.tv_anl_sysMsgDynamic, "field 'tvAnlSysMsgDynamic'", TextView.class);
    target.tvAnlDaoJiShi = Utils.findRequiredViewAsType(source, R.id.tv_anl_daoJiShi, "field 'tvAnlDaoJiShi'", TextView.class);
    // Only the reference is stored; no animation is loaded or started during binding.
    target.donghua = Utils.findRequiredViewAsType(source, R.id.donghua, "field 'donghua'", SVGAImageView.class);
    view = Utils.findRequiredView(source, R.id.civ_anl_giftFirst, "field 'civAnlGiftFirst' and method 'onViewClicked'");
    target.civAnlGiftFirst = Utils.castView(view, R.id.civ_anl_giftFirst, "field 'civAnlGiftFirst'", CircleImageView.class);
    civAnlGiftFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAnlGiftOne = Utils.findRequiredViewAsType(source, R.id.rl_anl_giftOne, "field 'rlAnlGiftOne'", RelativeLayout.class);
    target.tvAnlEnterRoom = Utils.findRequiredViewAsType(source, R.id.tv_anl_enter_room, "field 'tvAnlEnterRoom'", TextView.class);
    // Another video view, separate from the one under tvv_anl_preview; its field name also differs
    // from its id, and binding connects neither view to any stream.
    target.tvvAnlPyOtherFace = Utils.findRequiredViewAsType(source, R.id.tvv_anl_pk_otherFace, "field 'tvvAnlPyOtherFace'", TXCloudVideoView.class);
    target.ivAnlPkWaiting = Utils.findRequiredViewAsType(source, R.id.iv_anl_pkWaiting, "field 'ivAnlPkWaiting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_anl_pk, "field 'ivAnlPk' and method 'onViewClicked'");
    target.ivAnlPk = Utils.castView(view, R.id.iv_anl_pk, "field 'ivAnlPk'", ImageView.class);
    ivAnlPkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAnlPkAll = Utils.findRequiredViewAsType(source, R.id.rl_anl_pk_all, "field 'rlAnlPkAll'", RelativeLayout.class);
    // Only the reference is stored; no progress value is set during binding.
    target.pkAnlProgressView = Utils.findRequiredViewAsType(source, R.id.pk_anl_progressView, "field 'pkAnlProgressView'", AwesomeProgressBar.class);
    target.svgAnlStartPkAnim = Utils.findRequiredViewAsType(source, R.id.svg_anl_startPkAnim, "field 'svgAnlStartPkAnim'", SVGAImageView.class);
    target.ivAnlPkZbTime = Utils.findRequiredViewAsType(source, R.id.iv_anl_pkZbTime, "field 'ivAnlPkZbTime'", ImageView.class);
    target.rlAnlPkTimeAll = Utils.findRequiredViewAsType(source, R.id.rl_anl_pkTimeAll, "field 'rlAnlPkTimeAll'", RelativeLayout.class);
    target.rlAnlPkDjs = Utils.findRequiredViewAsType(source, R.id.rl_anl_pk_djs, "field 'rlAnlPkDjs'", RelativeLayout.class);
    target.ivAnlPkVs = Utils.findRequiredViewAsType(source, R.id.iv_anl_pk_vs, "field 'ivAnlPkVs'", ImageView.class);
    target.tvAnlPkCf = Utils.findRequiredViewAsType(source, R.id.tv_anl_pk_cf, "field 'tvAnlPkCf'", TextView.class);
    target.tvAnlPkCountDown = Utils.findRequiredViewAsType(source, R.id.tv_anl_pk_countDown, "field 'tvAnlPkCountDown'", TextView.class);
    // setOnClickListener replaces any single listener the custom gift view may have set on itself
    // during inflation, so after this line taps on it go only to the activity handler.
    view = Utils.findRequiredView(source, R.id.pk_anl_leftGift, "field 'pkAnlLeftGift' and method 'onViewClicked'");
    target.pkAnlLeftGift = Utils.castView(view, R.id.pk_anl_leftGift, "field 'pkAnlLeftGift'", PKLeftGiftView.class);
    pkAnlLeftGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the left gift view, with its own recorded reference so unbind removes each
    // listener separately.
    view = Utils.findRequiredView(source, R.id.pk_anl_rightGift, "field 'pkAnlRightGift' and method 'onViewClicked'");
    target.pkAnlRightGift = Utils.castView(view, R.id.pk_anl_rightGift, "field 'pkAnlRightGift'", PKRightGiftView.class);
    pkAnlRightGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAnlGiftThree = Utils.findRequiredViewAsType(source, R.id.ll_anl_giftThree, "field 'llAnlGiftThree'", LinearLayout.class);
    target.rlAnlPkWinOrLoss = Utils.findRequiredViewAsType(source, R.id.rl_anl_pkWinOrLoss, "field 'rlAnlPkWinOrLoss'", RelativeLayout.class);
    target.llAnlPkWinState = Utils.findRequiredViewAsType(source, R.id.ll_anl_pkWinState, "field 'llAnlPkWinState'", LinearLayout.class);
    target.ivAnlPkMySelfWinState = Utils.findRequiredViewAsType(source, R.id.iv_anl_pk_mySelfWinState, "field 'ivAnlPkMySelfWinState'", ImageView.class);
    target.ivAnlPkotherWinState = Utils.findRequiredViewAsType(source, R.id.iv_anl_pk_otherWinState, "field 'ivAnlPkotherWinState'", ImageView.class);
    target.ivAnlpjStateState = Utils.findRequiredViewAsType(source, R.id.iv_anl_pk_pjState, "field 'ivAnlpjStateState'", ImageView.class);
    // Last view that gets both a field and a listener.
    view = Utils.findRequiredView(source, R.id.iv_anl_goodsLink, "field 'ivAnlGoodsLink' and method 'onViewClicked'");
    target.ivAnlGoodsLink = Utils.castView(view, R.id.iv_anl_goodsLink, "field 'ivAnlGoodsLink'", ImageView.class);
    ivAnlGoodsLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click-only binding: the description names just the method, and the view is kept only in
    // meiyanView so unbind can find it.
    view = Utils.findRequiredView(source, R.id.ll_anl_meiyan, "method 'onViewClicked'");
    meiyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_anl_start, "method 'onViewClicked'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anl_operation, "method 'onViewClicked'");
    operationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anl_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anl_msg, "method 'onViewClicked'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click-only bindings follow the same steps; the id is resolved under the same root as the
    // fields above, so it must exist in the same layout.
    view = Utils.findRequiredView(source, R.id.allhead, "method 'onViewClicked'");
    allheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anl_lmAudienceVoiceClose, "method 'onViewClicked'");
    lmAudienceVoiceCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_anl_huoDou, "method 'onViewClicked'");
    huoDouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last listener; once the constructor returns, every id in this class has been resolved and
    // type-checked against the layout.
    view = Utils.findRequiredView(source, R.id.iv_anl_gift, "method 'onViewClicked'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the rest of the teardown uses the
    // activity.
    PKLivingActivity target = this.target;
    // A repeated unbind throws instead of quietly doing nothing, because the first call already
    // nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before teardown, so from this line on the binding no longer refers to the activity.
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity stops holding
    // view references; activity code that reads these fields afterwards sees null.
    target.tvvAnlPreview = null;
    target.llAnlCameraAndBack = null;
    target.ivAnlCamera = null;
    target.ivAnlFinish = null;
    target.ivAnlFinishTwo = null;
    target.ivAnlSurface = null;
    target.etAniDesc = null;
    target.rlAnlHeadAndDesc = null;
    target.ivAnlNormal = null;
    target.llAnlNormalRoom = null;
    target.ivAnlPay = null;
    target.llAnlPayRoom = null;
    target.ivAnlPsd = null;
    target.tvAnlPsd = null;
    target.llAnlPsdRoom = null;
    target.llAnlRoomAll = null;
    target.tvAnlLocation = null;
    target.tvAniLiveType = null;
    target.ivAnlFriendCircle = null;
    target.ivAnlWx = null;
    target.ivAnlWb = null;
    target.plvAnlBeauty = null;
    target.ecvAnlControl = null;
    target.llAnlBeauty = null;
    target.llAnlDaoJu = null;
    target.rlAnlTop = null;
    target.ivAnlType = null;
    target.llAnlType = null;
    target.mLlAnlBigBg = null;
    target.rlAnlZhiBoAll = null;
    target.civAnlHead = null;
    target.tvAnlZhName = null;
    target.tvAnlRoomNo = null;
    target.tvAnlLikeNum = null;
    target.tvAnlHuoDou = null;
    target.rlAnlGiftAll = null;
    target.civAnlGiverHead = null;
    target.tvAnlGiverName = null;
    target.tvaAnlGiftDesc = null;
    target.ivAnlGiftPic = null;
    target.tvAnlGiftNum = null;
    target.ivAnlZbBack = null;
    target.ctAnlTimer = null;
    target.rlAnlRecycleAll = null;
    target.lvAnlListView = null;
    target.tvAnlNewMsg = null;
    target.llAnlRecyclerView = null;
    target.tvAnlMore = null;
    target.xcdDanMuView = null;
    target.rlAnlLmZb = null;
    target.tvvAnlLmZhuBo = null;
    target.tvAnlLmNickVideo = null;
    target.ivAnlImClose = null;
    target.ctAnlLmTime = null;
    target.rlAnlLmAudienceVoice = null;
    target.tvAnlLmNick = null;
    target.ctAnlLmVoiceTime = null;
    target.llAnlGunDongAll = null;
    target.llAnlGdAnim = null;
    target.tvAnlGuiZuPersonNick = null;
    target.tvAnlGuiZuLevel = null;
    target.tvAnlSysMsgDynamic = null;
    target.tvAnlDaoJiShi = null;
    target.donghua = null;
    target.civAnlGiftFirst = null;
    target.rlAnlGiftOne = null;
    target.tvAnlEnterRoom = null;
    target.tvvAnlPyOtherFace = null;
    target.ivAnlPkWaiting = null;
    target.ivAnlPk = null;
    target.rlAnlPkAll = null;
    target.pkAnlProgressView = null;
    target.svgAnlStartPkAnim = null;
    target.ivAnlPkZbTime = null;
    target.rlAnlPkTimeAll = null;
    target.rlAnlPkDjs = null;
    target.ivAnlPkVs = null;
    target.tvAnlPkCf = null;
    target.tvAnlPkCountDown = null;
    target.pkAnlLeftGift = null;
    target.pkAnlRightGift = null;
    target.llAnlGiftThree = null;
    target.rlAnlPkWinOrLoss = null;
    target.llAnlPkWinState = null;
    target.ivAnlPkMySelfWinState = null;
    target.ivAnlPkotherWinState = null;
    target.ivAnlpjStateState = null;
    target.ivAnlGoodsLink = null;

    // Each anonymous listener captures the final target parameter, so a listener left on a view
    // that outlives this binding would keep the activity reachable and still forward taps to it.
    tvvAnlPreviewView.setOnClickListener(null);
    // Dropping the stored reference lets the binding itself release the view.
    tvvAnlPreviewView = null;
    ivAnlCameraView.setOnClickListener(null);
    ivAnlCameraView = null;
    ivAnlFinishView.setOnClickListener(null);
    ivAnlFinishView = null;
    ivAnlFinishTwoView.setOnClickListener(null);
    ivAnlFinishTwoView = null;
    ivAnlSurfaceView.setOnClickListener(null);
    ivAnlSurfaceView = null;
    llAnlNormalRoomView.setOnClickListener(null);
    llAnlNormalRoomView = null;
    llAnlPayRoomView.setOnClickListener(null);
    llAnlPayRoomView = null;
    llAnlPsdRoomView.setOnClickListener(null);
    llAnlPsdRoomView = null;
    llAnlTypeView.setOnClickListener(null);
    llAnlTypeView = null;
    ivAnlZbBackView.setOnClickListener(null);
    ivAnlZbBackView = null;
    tvAnlNewMsgView.setOnClickListener(null);
    tvAnlNewMsgView = null;
    tvAnlMoreView.setOnClickListener(null);
    tvAnlMoreView = null;
    ivAnlImCloseView.setOnClickListener(null);
    ivAnlImCloseView = null;
    civAnlGiftFirstView.setOnClickListener(null);
    civAnlGiftFirstView = null;
    ivAnlPkView.setOnClickListener(null);
    ivAnlPkView = null;
    pkAnlLeftGiftView.setOnClickListener(null);
    pkAnlLeftGiftView = null;
    pkAnlRightGiftView.setOnClickListener(null);
    pkAnlRightGiftView = null;
    ivAnlGoodsLinkView.setOnClickListener(null);
    ivAnlGoodsLinkView = null;
    // Click-only views are detached the same way; they had no activity field to clear above.
    meiyanView.setOnClickListener(null);
    meiyanView = null;
    startView.setOnClickListener(null);
    startView = null;
    operationView.setOnClickListener(null);
    operationView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    allheadView.setOnClickListener(null);
    allheadView = null;
    lmAudienceVoiceCloseView.setOnClickListener(null);
    lmAudienceVoiceCloseView = null;
    huoDouView.setOnClickListener(null);
    huoDouView = null;
    // After this last pair, the binding holds no views and no listener it created remains on any
    // view.
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
