/*
 * Binds the views of a live-room fragment's layout onto that fragment's fields, and wires click
 * listeners that all route to one handler, `onViewClicked`. The constructor looks up each required
 * id in the `source` view, casts it to the declared type and stores it in the matching field of
 * `target`. For views that take clicks, it also installs a debouncing listener and keeps its own
 * reference to that view. `unbind` reverses this once: it nulls the fragment's view fields, then
 * detaches every listener this class installed, and it refuses a second call.
 */
package com.video.v8090.newlive.fragment;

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

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.R;
import com.video.v8090.newlive.weight.AwesomeProgressBar;
import com.video.v8090.newlive.weight.PKLeftGiftView;
import com.video.v8090.newlive.weight.PKRightGiftView;
import com.video.v8090.newlive.weight.XCDanmuView;
import com.video.v8090.newlive.weight.slide.RelativeRootView;

import de.hdodenhof.circleimageview.CircleImageView;

import lib.homhomlib.view2.DivergeView;

/**
 * Lives from construction until `unbind`; the object that created it holds the returned `Unbinder`
 * and must call `unbind` when the layout goes away, otherwise listeners keep referencing the
 * fragment.
 */
public class NewLiveLookFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first `unbind`; `unbind` uses null here as its
   * "already cleared" marker, so this field is both the binding target and the one-shot guard.
   */
  private NewLiveLookFragment target;

  /**
   * The 22 fields from here to the end of the block hold every view that got a click listener, so
   * `unbind` can detach them. They are needed because `unbind` nulls the fragment's own fields
   * first. Three of these views (zbInfo, ffCancel, ffOK) also have no fragment field at all, so
   * this class holds the only reference to them.
   */
  private View tvAllAttentionView;
  private View ivAllGzBackView;
  private View ivAllMsgView;
  private View ivAllLiveShopView;
  private View ivAllLiveGoodsView;
  private View ivAllGoodsLinkView;
  private View ivAllGiftView;
  private View ivAllShareView;
  private View ivAllLikeView;
  private View tvAllNewMsgView;
  private View tvAllMoreView;
  private View ivAllLmAudienceCloseView;
  private View llAllHuoDouView;
  private View ivAllLmAudienceVoiceCloseView;
  private View civAllGiftFirstView;
  private View pkAllLeftGiftView;
  private View pkAllRightGiftView;
  private View tvAllPkZhuBoNickView;
  private View tvAllPkZhuBoAttentionView;
  private View llAllZbInfoView;
  /**
   * ffCancel and ffOK, like `llAllZbInfoView`, are held only here; they are click-only views with
   * no counterpart field on the fragment.
   */
  private View tvAllFfCancelView;
  private View tvAllFfOKView;

  /**
   * Must run on the main thread, since it touches views and sets listeners. `source` must already
   * contain every id below. A missing id or a view of the wrong class throws at that lookup, and
   * then no binding is returned, so no `unbind` is possible for the partly bound fragment.
   */
  @UiThread
  public NewLiveLookFragment_ViewBinding(final NewLiveLookFragment target, View source) {
    // Stored before any lookup so `unbind` later knows which fragment's fields to clear; the
    // anonymous listeners capture the `target` parameter itself, not this field.
    this.target = target;

    // One reusable local for the views that need both a field cast and a listener; it is
    // reassigned before each click-bound view.
    View view;
    // `findRequiredViewAsType` does the lookup and cast in one step. The quoted text only feeds
    // the exception message when the id is missing or the class does not match, for example naming
    // `tvvAllPreview` if `tv_all_preview` is absent.
    target.tvvAllPreview = Utils.findRequiredViewAsType(source, R.id.tvv_all_preview, "field 'tvvAllPreview'", TXCloudVideoView.class);
    target.civAllHead = Utils.findRequiredViewAsType(source, R.id.civ_all_head, "field 'civAllHead'", CircleImageView.class);
    target.tvAllZbNick = Utils.findRequiredViewAsType(source, R.id.tv_all_zbNick, "field 'tvAllZbNick'", TextView.class);
    target.tvAllRoomNo = Utils.findRequiredViewAsType(source, R.id.tv_all_roomNo, "field 'tvAllRoomNo'", TextView.class);
    // Click-bound views are split into two steps, `findRequiredView` then `castView`, because the
    // raw `View` is needed both for the fragment field and for the listener. The description
    // mentions the method too, so a failure message explains why the view was required.
    view = Utils.findRequiredView(source, R.id.tv_all_attention, "field 'tvAllAttention' and method 'onViewClicked'");
    // Throws if the found view is not a `TextView`. The same `view` object is stored on the
    // fragment and, on the next line, in this binding.
    target.tvAllAttention = Utils.castView(view, R.id.tv_all_attention, "field 'tvAllAttention'", TextView.class);
    // Kept here so `unbind` can still reach the view after it has nulled `target.tvAllAttention`.
    tvAllAttentionView = view;
    // `DebouncingOnClickListener` guards with one flag shared by all its instances and re-enables
    // it by posting to the view. A second tap on any debounced view, landing before that post
    // runs, is dropped, so two of these buttons cannot both fire in the same burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each of the 22 listeners forwards to this same method with the clicked view.
        // `onViewClicked` gets no other hint of the source, so it must tell them apart from the
        // view it receives.
        target.onViewClicked(clicked);
      }
    });
    // Same two-step lookup, cast and debounced forwarding as the attention view; only the id, the
    // field and the expected class change.
    view = Utils.findRequiredView(source, R.id.iv_all_gzBack, "field 'ivAllGzBack' and method 'onViewClicked'");
    target.ivAllGzBack = Utils.castView(view, R.id.iv_all_gzBack, "field 'ivAllGzBack'", ImageView.class);
    ivAllGzBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The views from here to the next click-bound view are bound for display only. No listener is
    // set, so `unbind` only nulls their fragment fields.
    target.tvAllLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_all_likeNum, "field 'tvAllLikeNum'", TextView.class);
    target.llAllHeat = Utils.findRequiredViewAsType(source, R.id.ll_all_heat, "field 'llAllHeat'", LinearLayout.class);
    target.tvAllHuoDou = Utils.findRequiredViewAsType(source, R.id.tv_all_huoDou, "field 'tvAllHuoDou'", TextView.class);
    // Every click-bound view from here to the end of the constructor repeats the pattern: find,
    // cast to the fragment's field type, remember locally, set a forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_all_msg, "field 'ivAllMsg' and method 'onViewClicked'");
    target.ivAllMsg = Utils.castView(view, R.id.iv_all_msg, "field 'ivAllMsg'", ImageView.class);
    ivAllMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_liveShop, "field 'ivAllLiveShop' and method 'onViewClicked'");
    target.ivAllLiveShop = Utils.castView(view, R.id.iv_all_liveShop, "field 'ivAllLiveShop'", ImageView.class);
    ivAllLiveShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_liveGoods, "field 'ivAllLiveGoods' and method 'onViewClicked'");
    target.ivAllLiveGoods = Utils.castView(view, R.id.iv_all_liveGoods, "field 'ivAllLiveGoods'", ImageView.class);
    ivAllLiveGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_goodsLink, "field 'ivAllGoodsLink' and method 'onViewClicked'");
    target.ivAllGoodsLink = Utils.castView(view, R.id.iv_all_goodsLink, "field 'ivAllGoodsLink'", ImageView.class);
    ivAllGoodsLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_gift, "field 'ivAllGift' and method 'onViewClicked'");
    target.ivAllGift = Utils.castView(view, R.id.iv_all_gift, "field 'ivAllGift'", ImageView.class);
    ivAllGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_share, "field 'ivAllShare' and method 'onViewClicked'");
    target.ivAllShare = Utils.castView(view, R.id.iv_all_share, "field 'ivAllShare'", ImageView.class);
    ivAllShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_like, "field 'ivAllLike' and method 'onViewClicked'");
    target.ivAllLike = Utils.castView(view, R.id.iv_all_like, "field 'ivAllLike'", ImageView.class);
    ivAllLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Lookups run in this fixed order. If one id is missing, the fields and listeners bound above
    // it stay assigned while the ones below are never touched.
    target.llAllOperation = Utils.findRequiredViewAsType(source, R.id.ll_all_operation, "field 'llAllOperation'", LinearLayout.class);
    target.lvAllListView = Utils.findRequiredViewAsType(source, R.id.lv_all_listView, "field 'lvAllListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_newMsg, "field 'tvAllNewMsg' and method 'onViewClicked'");
    target.tvAllNewMsg = Utils.castView(view, R.id.tv_all_newMsg, "field 'tvAllNewMsg'", TextView.class);
    tvAllNewMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // `rlAllZhiBoAll` is cast to the project's `RelativeRootView` rather than a plain layout. The
    // XML element for `rl_all_zhiBoAll` must be that class or a subclass, or the cast throws.
    target.rlAllRecycleAll = Utils.findRequiredViewAsType(source, R.id.rl_all_recycleAll, "field 'rlAllRecycleAll'", RelativeLayout.class);
    target.rlAllZhiBoAll = Utils.findRequiredViewAsType(source, R.id.rl_all_zhiBoAll, "field 'rlAllZhiBoAll'", RelativeRootView.class);
    target.rlAllGiftAll = Utils.findRequiredViewAsType(source, R.id.rl_all_giftAll, "field 'rlAllGiftAll'", RelativeLayout.class);
    target.civAllGiverHead = Utils.findRequiredViewAsType(source, R.id.civ_all_giverHead, "field 'civAllGiverHead'", CircleImageView.class);
    target.tvAllGiverName = Utils.findRequiredViewAsType(source, R.id.tv_all_giverName, "field 'tvAllGiverName'", TextView.class);
    target.tvAllGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_all_giftDesc, "field 'tvAllGiftDesc'", TextView.class);
    target.ivAllGiftPic = Utils.findRequiredViewAsType(source, R.id.iv_all_giftPic, "field 'ivAllGiftPic'", ImageView.class);
    target.tvAllGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_all_giftNum, "field 'tvAllGiftNum'", TextView.class);
    // The field name and the id differ here: field `favor` receives the `DivergeView` found under
    // `dv_all_like`. The description string uses the field name, so error messages will say
    // `favor`.
    target.favor = Utils.findRequiredViewAsType(source, R.id.dv_all_like, "field 'favor'", DivergeView.class);
    target.llAllRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_all_recyclerView, "field 'llAllRecyclerView'", RecyclerView.class);
    // Bound like the other click views; its listener calls the same `onViewClicked` as the message
    // and gift buttons above.
    view = Utils.findRequiredView(source, R.id.tv_all_more, "field 'tvAllMore' and method 'onViewClicked'");
    target.tvAllMore = Utils.castView(view, R.id.tv_all_more, "field 'tvAllMore'", TextView.class);
    tvAllMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field `xcdDanMuView` comes from id `xcv_all_danMuView` and must be the project's
    // `XCDanmuView` type.
    target.xcdDanMuView = Utils.findRequiredViewAsType(source, R.id.xcv_all_danMuView, "field 'xcdDanMuView'", XCDanmuView.class);
    target.rlAllLmAudience = Utils.findRequiredViewAsType(source, R.id.rl_all_lmAudience, "field 'rlAllLmAudience'", RelativeLayout.class);
    target.tvvAllLmAudience = Utils.findRequiredViewAsType(source, R.id.tvv_all_lmAudience, "field 'tvvAllLmAudience'", TXCloudVideoView.class);
    target.tvAllLmNickVideo = Utils.findRequiredViewAsType(source, R.id.tv_all_lmNickVideo, "field 'tvAllLmNickVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_all_lmAudienceClose, "field 'ivAllLmAudienceClose' and method 'onViewClicked'");
    target.ivAllLmAudienceClose = Utils.castView(view, R.id.iv_all_lmAudienceClose, "field 'ivAllLmAudienceClose'", ImageView.class);
    ivAllLmAudienceCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // `Chronometer` is a platform widget; both timers in this area are only bound here, and
    // starting or stopping them is left to the fragment.
    target.ctAllLmTimeAudience = Utils.findRequiredViewAsType(source, R.id.ct_all_lmTimeAudience, "field 'ctAllLmTimeAudience'", Chronometer.class);
    target.rlAllLmAudienceVoice = Utils.findRequiredViewAsType(source, R.id.rl_all_lmAudienceVoice, "field 'rlAllLmAudienceVoice'", RelativeLayout.class);
    target.tvAllLmNick = Utils.findRequiredViewAsType(source, R.id.tv_all_lm_nick, "field 'tvAllLmNick'", TextView.class);
    target.ctAllLmVoiceTime = Utils.findRequiredViewAsType(source, R.id.ct_all_lm_voiceTime, "field 'ctAllLmVoiceTime'", Chronometer.class);
    target.llAllGunDongAll = Utils.findRequiredViewAsType(source, R.id.ll_all_gunDongAll, "field 'llAllGunDongAll'", LinearLayout.class);
    target.llAllGdAnim = Utils.findRequiredViewAsType(source, R.id.ll_all_gdAnim, "field 'llAllGdAnim'", LinearLayout.class);
    target.tvAllGuiZuPersonNick = Utils.findRequiredViewAsType(source, R.id.tv_all_guiZuPersonNick, "field 'tvAllGuiZuPersonNick'", TextView.class);
    target.tvAllGuiZuLevel = Utils.findRequiredViewAsType(source, R.id.tv_all_guiZuLevel, "field 'tvAllGuiZuLevel'", TextView.class);
    // `llAllHuoDou` is a `LinearLayout` that takes clicks, so the whole row forwards to
    // `onViewClicked`, not just one child. This is a different id from the display-only
    // `tv_all_huoDou` bound earlier.
    view = Utils.findRequiredView(source, R.id.ll_all_huoDou, "field 'llAllHuoDou' and method 'onViewClicked'");
    target.llAllHuoDou = Utils.castView(view, R.id.ll_all_huoDou, "field 'llAllHuoDou'", LinearLayout.class);
    llAllHuoDouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivAllLmVoice = Utils.findRequiredViewAsType(source, R.id.iv_all_lm_voice, "field 'ivAllLmVoice'", ImageView.class);
    // The voice close button gets its own listener, separate from the video close button at
    // `iv_all_lmAudienceClose`; both end in the same handler.
    view = Utils.findRequiredView(source, R.id.iv_all_lmAudienceVoiceClose, "field 'ivAllLmAudienceVoiceClose' and method 'onViewClicked'");
    target.ivAllLmAudienceVoiceClose = Utils.castView(view, R.id.iv_all_lmAudienceVoiceClose, "field 'ivAllLmAudienceVoiceClose'", ImageView.class);
    ivAllLmAudienceVoiceCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlAllOtherShiPin = Utils.findRequiredViewAsType(source, R.id.rl_all_otherShiPin, "field 'rlAllOtherShiPin'", RelativeLayout.class);
    target.tvvAllOtherShiPin = Utils.findRequiredViewAsType(source, R.id.tvv_all_otherShiPin, "field 'tvvAllOtherShiPin'", TXCloudVideoView.class);
    target.tvAllLmOtherNickVideo = Utils.findRequiredViewAsType(source, R.id.tv_all_lmOtherNickVideo, "field 'tvAllLmOtherNickVideo'", TextView.class);
    target.rlAllYuYin = Utils.findRequiredViewAsType(source, R.id.rl_all_yuYin, "field 'rlAllYuYin'", RelativeLayout.class);
    target.tvAllSysMsgDynamic = Utils.findRequiredViewAsType(source, R.id.tv_all_sysMsgDynamic, "field 'tvAllSysMsgDynamic'", TextView.class);
    target.tvAllSysMsgDynamicQwzbj = Utils.findRequiredViewAsType(source, R.id.tv_all_sysMsgDynamic_qwzbj, "field 'tvAllSysMsgDynamicQwzbj'", TextView.class);
    target.tvAllLmOtherNickVoice = Utils.findRequiredViewAsType(source, R.id.tv_all_lmOtherNickVoice, "field 'tvAllLmOtherNickVoice'", TextView.class);
    // `donghua` and `svgAllStartPkAnim` are typed as `SVGAImageView`, the SVGA player's view, so
    // the layout must use that class for these ids.
    target.donghua = Utils.findRequiredViewAsType(source, R.id.donghua, "field 'donghua'", SVGAImageView.class);
    // A `CircleImageView` from the hdodenhof library can take clicks like any view; here it is
    // both a fragment field and a click source.
    view = Utils.findRequiredView(source, R.id.civ_all_giftFirst, "field 'civAllGiftFirst' and method 'onViewClicked'");
    target.civAllGiftFirst = Utils.castView(view, R.id.civ_all_giftFirst, "field 'civAllGiftFirst'", CircleImageView.class);
    civAllGiftFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlAllGiftOne = Utils.findRequiredViewAsType(source, R.id.rl_all_giftOne, "field 'rlAllGiftOne'", RelativeLayout.class);
    // The fragment field keeps the snake_case name `ll_all_zhuBoInfo`. It is display-only and a
    // different id from the click-only `ll_all_zbInfo` wired near the end.
    target.ll_all_zhuBoInfo = Utils.findRequiredViewAsType(source, R.id.ll_all_zhuBoInfo, "field 'll_all_zhuBoInfo'", LinearLayout.class);
    target.rlAllFfPayInfo = Utils.findRequiredViewAsType(source, R.id.rl_all_ffPayInfo, "field 'rlAllFfPayInfo'", RelativeLayout.class);
    target.ivAllFfZhuBoHead = Utils.findRequiredViewAsType(source, R.id.iv_all_ffZhuBoHead, "field 'ivAllFfZhuBoHead'", ImageView.class);
    target.tvAllFfZhuBoNick = Utils.findRequiredViewAsType(source, R.id.tv_all_ffZhuBoNick, "field 'tvAllFfZhuBoNick'", TextView.class);
    target.tvAllFfPayHuoDou = Utils.findRequiredViewAsType(source, R.id.tv_all_ffPayHuoDou, "field 'tvAllFfPayHuoDou'", TextView.class);
    // Only the `EditText` reference is bound; no text watcher or action listener is attached here,
    // so reading its content is up to the fragment.
    target.etAllFfInputPsd = Utils.findRequiredViewAsType(source, R.id.et_all_ffInputPsd, "field 'etAllFfInputPsd'", EditText.class);
    target.tvAllEnterRoom = Utils.findRequiredViewAsType(source, R.id.tv_all_enter_room, "field 'tvAllEnterRoom'", TextView.class);
    target.ivAllTiChuOrLaHei = Utils.findRequiredViewAsType(source, R.id.iv_all_tiChuOrLaHei, "field 'ivAllTiChuOrLaHei'", ImageView.class);
    target.rlAllPkAll = Utils.findRequiredViewAsType(source, R.id.rl_all_pk_all, "field 'rlAllPkAll'", RelativeLayout.class);
    // `pkAllProgressView` must be the project's `AwesomeProgressBar`; a layout swap to a stock
    // progress bar would throw here at bind time.
    target.pkAllProgressView = Utils.findRequiredViewAsType(source, R.id.pk_all_progressView, "field 'pkAllProgressView'", AwesomeProgressBar.class);
    // This is the third `TXCloudVideoView` bound, after the preview and the two link-mic views;
    // each is a separate surface the fragment can attach a stream to.
    target.tvvAllPkOtherFace = Utils.findRequiredViewAsType(source, R.id.tvv_all_pk_otherFace, "field 'tvvAllPkOtherFace'", TXCloudVideoView.class);
    target.ivAllPkWaiting = Utils.findRequiredViewAsType(source, R.id.iv_all_pk_waiting, "field 'ivAllPkWaiting'", ImageView.class);
    target.rlAllPkWinOrLoss = Utils.findRequiredViewAsType(source, R.id.rl_all_pkWinOrLoss, "field 'rlAllPkWinOrLoss'", RelativeLayout.class);
    target.llAllPkWinState = Utils.findRequiredViewAsType(source, R.id.ll_all_pkWinState, "field 'llAllPkWinState'", LinearLayout.class);
    target.ivAllPkMySelfWinState = Utils.findRequiredViewAsType(source, R.id.iv_all_pk_mySelfWinState, "field 'ivAllPkMySelfWinState'", ImageView.class);
    target.ivAllPkOtherWinState = Utils.findRequiredViewAsType(source, R.id.iv_all_pk_otherWinState, "field 'ivAllPkOtherWinState'", ImageView.class);
    target.ivAllPkPjState = Utils.findRequiredViewAsType(source, R.id.iv_all_pk_pjState, "field 'ivAllPkPjState'", ImageView.class);
    target.rlAllPkTimeAll = Utils.findRequiredViewAsType(source, R.id.rl_all_pkTimeAll, "field 'rlAllPkTimeAll'", RelativeLayout.class);
    target.ivAllPkZbTime = Utils.findRequiredViewAsType(source, R.id.iv_all_pkZbTime, "field 'ivAllPkZbTime'", ImageView.class);
    target.rlAllPkDjs = Utils.findRequiredViewAsType(source, R.id.rl_all_pk_djs, "field 'rlAllPkDjs'", RelativeLayout.class);
    target.ivAllPkVs = Utils.findRequiredViewAsType(source, R.id.iv_all_pk_vs, "field 'ivAllPkVs'", ImageView.class);
    target.tvAllPkCF = Utils.findRequiredViewAsType(source, R.id.tv_all_pk_cf, "field 'tvAllPkCF'", TextView.class);
    target.tvAllPkCountDown = Utils.findRequiredViewAsType(source, R.id.tv_all_pk_countDown, "field 'tvAllPkCountDown'", TextView.class);
    target.svgAllStartPkAnim = Utils.findRequiredViewAsType(source, R.id.svg_all_startPkAnim, "field 'svgAllStartPkAnim'", SVGAImageView.class);
    target.rlAllPkGift = Utils.findRequiredViewAsType(source, R.id.rl_all_pkGift, "field 'rlAllPkGift'", RelativeLayout.class);
    // The two PK gift views have their own classes, `PKLeftGiftView` and `PKRightGiftView`. The
    // cast checks each side, so swapping their ids in the layout would throw.
    view = Utils.findRequiredView(source, R.id.pk_all_leftGift, "field 'pkAllLeftGift' and method 'onViewClicked'");
    target.pkAllLeftGift = Utils.castView(view, R.id.pk_all_leftGift, "field 'pkAllLeftGift'", PKLeftGiftView.class);
    pkAllLeftGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pk_all_rightGift, "field 'pkAllRightGift' and method 'onViewClicked'");
    target.pkAllRightGift = Utils.castView(view, R.id.pk_all_rightGift, "field 'pkAllRightGift'", PKRightGiftView.class);
    pkAllRightGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only container; the nick and attention views after it are the clickable parts of the
    // PK follow area.
    target.llAllPkGuanZhuOther = Utils.findRequiredViewAsType(source, R.id.ll_all_pkGuanZhuOther, "field 'llAllPkGuanZhuOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_pkZhuBoNick, "field 'tvAllPkZhuBoNick' and method 'onViewClicked'");
    target.tvAllPkZhuBoNick = Utils.castView(view, R.id.tv_all_pkZhuBoNick, "field 'tvAllPkZhuBoNick'", TextView.class);
    tvAllPkZhuBoNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_pkZhuBoAttention, "field 'tvAllPkZhuBoAttention' and method 'onViewClicked'");
    target.tvAllPkZhuBoAttention = Utils.castView(view, R.id.tv_all_pkZhuBoAttention, "field 'tvAllPkZhuBoAttention'", TextView.class);
    tvAllPkZhuBoAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Click-only binding: the description names only the method, and the found view is never cast
    // or stored on the fragment. The only reference it has here is `llAllZbInfoView`.
    view = Utils.findRequiredView(source, R.id.ll_all_zbInfo, "method 'onViewClicked'");
    llAllZbInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Click-only like `ll_all_zbInfo`; the ffCancel and ffOK buttons share the one handler, and
    // the pay-info views bound above are left untouched by their listeners.
    view = Utils.findRequiredView(source, R.id.tv_all_ffCancel, "method 'onViewClicked'");
    tvAllFfCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last lookup. Once it succeeds, all fragment fields and all 22 listeners are in place and the
    // constructor returns normally.
    view = Utils.findRequiredView(source, R.id.tv_all_ffOK, "method 'onViewClicked'");
    tvAllFfOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Subclasses that override this must call it, since only this method clears these fields and
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled immediately below, yet every following line
    // still needs the fragment.
    NewLiveLookFragment target = this.target;
    // A second call finds `this.target` null and throws instead of silently repeating. Callers
    // must therefore invoke `unbind` exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing, so a call that is re-entered partway sees the binding as already
    // cleared.
    this.target = null;

    // Every fragment field that the constructor assigned is set back to null. The fragment drops
    // its view references while it may outlive its layout, and any later use of one of these
    // fields fails with a NullPointerException instead of touching a detached view.
    target.tvvAllPreview = null;
    target.civAllHead = null;
    target.tvAllZbNick = null;
    target.tvAllRoomNo = null;
    target.tvAllAttention = null;
    target.ivAllGzBack = null;
    target.tvAllLikeNum = null;
    target.llAllHeat = null;
    target.tvAllHuoDou = null;
    target.ivAllMsg = null;
    target.ivAllLiveShop = null;
    target.ivAllLiveGoods = null;
    target.ivAllGoodsLink = null;
    target.ivAllGift = null;
    target.ivAllShare = null;
    target.ivAllLike = null;
    target.llAllOperation = null;
    target.lvAllListView = null;
    target.tvAllNewMsg = null;
    target.rlAllRecycleAll = null;
    target.rlAllZhiBoAll = null;
    target.rlAllGiftAll = null;
    target.civAllGiverHead = null;
    target.tvAllGiverName = null;
    target.tvAllGiftDesc = null;
    target.ivAllGiftPic = null;
    target.tvAllGiftNum = null;
    target.favor = null;
    target.llAllRecyclerView = null;
    target.tvAllMore = null;
    target.xcdDanMuView = null;
    target.rlAllLmAudience = null;
    target.tvvAllLmAudience = null;
    target.tvAllLmNickVideo = null;
    target.ivAllLmAudienceClose = null;
    target.ctAllLmTimeAudience = null;
    target.rlAllLmAudienceVoice = null;
    target.tvAllLmNick = null;
    target.ctAllLmVoiceTime = null;
    target.llAllGunDongAll = null;
    target.llAllGdAnim = null;
    target.tvAllGuiZuPersonNick = null;
    target.tvAllGuiZuLevel = null;
    target.llAllHuoDou = null;
    target.ivAllLmVoice = null;
    target.ivAllLmAudienceVoiceClose = null;
    target.rlAllOtherShiPin = null;
    target.tvvAllOtherShiPin = null;
    target.tvAllLmOtherNickVideo = null;
    target.rlAllYuYin = null;
    target.tvAllSysMsgDynamic = null;
    target.tvAllSysMsgDynamicQwzbj = null;
    target.tvAllLmOtherNickVoice = null;
    target.donghua = null;
    target.civAllGiftFirst = null;
    target.rlAllGiftOne = null;
    // Includes the snake_case field; the three click-only views have no fragment field, so nothing
    // is nulled for them in this block.
    target.ll_all_zhuBoInfo = null;
    target.rlAllFfPayInfo = null;
    target.ivAllFfZhuBoHead = null;
    target.tvAllFfZhuBoNick = null;
    target.tvAllFfPayHuoDou = null;
    target.etAllFfInputPsd = null;
    target.tvAllEnterRoom = null;
    target.ivAllTiChuOrLaHei = null;
    target.rlAllPkAll = null;
    target.pkAllProgressView = null;
    target.tvvAllPkOtherFace = null;
    target.ivAllPkWaiting = null;
    target.rlAllPkWinOrLoss = null;
    target.llAllPkWinState = null;
    target.ivAllPkMySelfWinState = null;
    target.ivAllPkOtherWinState = null;
    target.ivAllPkPjState = null;
    target.rlAllPkTimeAll = null;
    target.ivAllPkZbTime = null;
    target.rlAllPkDjs = null;
    target.ivAllPkVs = null;
    target.tvAllPkCF = null;
    target.tvAllPkCountDown = null;
    target.svgAllStartPkAnim = null;
    target.rlAllPkGift = null;
    target.pkAllLeftGift = null;
    target.pkAllRightGift = null;
    target.llAllPkGuanZhuOther = null;
    target.tvAllPkZhuBoNick = null;
    // The last fragment field; from here on only this binding's own view references remain to
    // clear.
    target.tvAllPkZhuBoAttention = null;

    // Listeners are removed through this binding's saved views because the fragment fields were
    // nulled above. Each anonymous listener holds the fragment, so leaving one set would keep the
    // fragment reachable through the view tree.
    tvAllAttentionView.setOnClickListener(null);
    tvAllAttentionView = null;
    ivAllGzBackView.setOnClickListener(null);
    ivAllGzBackView = null;
    ivAllMsgView.setOnClickListener(null);
    ivAllMsgView = null;
    ivAllLiveShopView.setOnClickListener(null);
    ivAllLiveShopView = null;
    ivAllLiveGoodsView.setOnClickListener(null);
    ivAllLiveGoodsView = null;
    ivAllGoodsLinkView.setOnClickListener(null);
    ivAllGoodsLinkView = null;
    ivAllGiftView.setOnClickListener(null);
    ivAllGiftView = null;
    ivAllShareView.setOnClickListener(null);
    ivAllShareView = null;
    ivAllLikeView.setOnClickListener(null);
    ivAllLikeView = null;
    tvAllNewMsgView.setOnClickListener(null);
    tvAllNewMsgView = null;
    tvAllMoreView.setOnClickListener(null);
    tvAllMoreView = null;
    ivAllLmAudienceCloseView.setOnClickListener(null);
    ivAllLmAudienceCloseView = null;
    llAllHuoDouView.setOnClickListener(null);
    llAllHuoDouView = null;
    ivAllLmAudienceVoiceCloseView.setOnClickListener(null);
    ivAllLmAudienceVoiceCloseView = null;
    civAllGiftFirstView.setOnClickListener(null);
    civAllGiftFirstView = null;
    pkAllLeftGiftView.setOnClickListener(null);
    pkAllLeftGiftView = null;
    pkAllRightGiftView.setOnClickListener(null);
    pkAllRightGiftView = null;
    tvAllPkZhuBoNickView.setOnClickListener(null);
    tvAllPkZhuBoNickView = null;
    tvAllPkZhuBoAttentionView.setOnClickListener(null);
    tvAllPkZhuBoAttentionView = null;
    // These three views have no fragment field, so clearing their listener through the saved
    // reference is the only cleanup they get.
    llAllZbInfoView.setOnClickListener(null);
    llAllZbInfoView = null;
    tvAllFfCancelView.setOnClickListener(null);
    tvAllFfCancelView = null;
    // After this line the binding references neither the fragment nor any view; it cannot be
    // rebound and a further `unbind` throws.
    tvAllFfOKView.setOnClickListener(null);
    tvAllFfOKView = null;
  }
}
