/*
 * Binds an ApplyForAfterSaleStatusActivity to the views of its layout. The constructor looks up
 * each required view by resource id, casts it to the type of the matching activity field and
 * stores it there. For every clickable view it attaches a debouncing listener that forwards to the
 * activity's single onViewClicked handler. The clicked views are also kept in private fields so
 * that unbind can detach those listeners later. unbind may run only once after binding; it nulls
 * the activity's view fields and removes the listeners, and a second call throws.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;
import com.video.v8090.shops.weiget.ShopPicView;

/**
 * Holds one activity's bindings; the activity (or a helper) keeps this Unbinder and calls unbind
 * when its views are no longer needed.
 */
public class ApplyForAfterSaleStatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the flag that tells unbind whether the
   * bindings were already cleared.
   */
  private ApplyForAfterSaleStatusActivity target;
  /**
   * These ten view references exist only so unbind can clear click listeners; the tracking-number
   * row, send button and allkuaidi views have no matching field on the activity.
   */
  private View viewIvAscBBack;
  private View viewTvAscBTextCopy;
  private View viewTvCxsq;
  private View viewTvAscBRefuse;
  private View viewTvAscBAgree;
  private View viewRlAscBKuaiDiInfo;
  private View viewTvQrsk;
  private View viewLlAmdTrackingNum;
  private View viewTvAmdSendHuo;
  private View viewAllkuaidi;

  /**
   * Must run on the main thread, after the activity's content view is set, or the required lookups
   * below find nothing.
   */
  @UiThread
  public ApplyForAfterSaleStatusActivity_ViewBinding(ApplyForAfterSaleStatusActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window rather than one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForAfterSaleStatusActivity_ViewBinding(ApplyForAfterSaleStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description if the id is
    // absent. The raw view is kept so the same instance can be cast into the field, remembered for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_ascB_back, "field 'ivAscBBack' and method 'onViewClicked'");
    target.ivAscBBack = Utils.castView(view, R.id.iv_ascB_back, "field 'ivAscBBack'", ImageView.class);
    viewIvAscBBack = view;
    // ButterKnife's debouncing listeners share one enabled flag that is reset on the next
    // main-thread post, so a second click on any bound view within the same frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this one handler with the clicked view as argument, so
        // the handler has to tell sources apart from that view, for example by its id.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines lookup and cast; if the layout's view is not the given
    // class, the cast fails with an IllegalStateException carrying the description.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvAscBTitle = Utils.findRequiredViewAsType(source, R.id.tv_ascB_title, "field 'tvAscBTitle'", TextView.class);
    target.rlAscBTitle = Utils.findRequiredViewAsType(source, R.id.rl_ascB_title, "field 'rlAscBTitle'", RelativeLayout.class);
    target.tvAscBState = Utils.findRequiredViewAsType(source, R.id.tv_ascB_state, "field 'tvAscBState'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The field and its id are named differently here, so renaming either the layout id or the
    // field means updating this line by hand.
    target.tvAscBDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_desc_shops, "field 'tvAscBDesc'", TextView.class);
    target.ivAscBStatus = Utils.findRequiredViewAsType(source, R.id.iv_ascB_status, "field 'ivAscBStatus'", ImageView.class);
    target.tvAscBKuaiDiInfo = Utils.findRequiredViewAsType(source, R.id.tv_ascB_kuaiDiInfo, "field 'tvAscBKuaiDiInfo'", TextView.class);
    target.llAscBKuiaDi = Utils.findRequiredViewAsType(source, R.id.ll_ascB_kuiaDi, "field 'llAscBKuiaDi'", LinearLayout.class);
    target.tvAscBMore = Utils.findRequiredViewAsType(source, R.id.tv_ascB_more, "field 'tvAscBMore'", TextView.class);
    target.tvAscBNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_numDesc, "field 'tvAscBNumDesc'", TextView.class);
    target.tvAscBCount = Utils.findRequiredViewAsType(source, R.id.tv_ascB_count, "field 'tvAscBCount'", TextView.class);
    target.tvAscBMoneyDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_moneyDesc, "field 'tvAscBMoneyDesc'", TextView.class);
    target.tvAscBRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_ascB_refundAmount, "field 'tvAscBRefundAmount'", TextView.class);
    target.tvAscBReasonDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_reasonDesc, "field 'tvAscBReasonDesc'", TextView.class);
    target.tvAscBRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_ascB_refundReason, "field 'tvAscBRefundReason'", TextView.class);
    target.tvAscBQuDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_quDesc, "field 'tvAscBQuDesc'", TextView.class);
    target.spvAscBShopImg = Utils.findRequiredViewAsType(source, R.id.spv_ascB_shopImg, "field 'spvAscBShopImg'", ShopPicView.class);
    target.tvAscBAfterNumber = Utils.findRequiredViewAsType(source, R.id.tv_ascB_afterNumber, "field 'tvAscBAfterNumber'", TextView.class);
    // Same bind-then-listen pattern as the back button: the view is cast into the field, kept for
    // unbind, then given a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_ascB_textCopy, "field 'tvAscBTextCopy' and method 'onViewClicked'");
    target.tvAscBTextCopy = Utils.castView(view, R.id.tv_ascB_textCopy, "field 'tvAscBTextCopy'", TextView.class);
    viewTvAscBTextCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAscBAfterTime = Utils.findRequiredViewAsType(source, R.id.tv_ascB_afterTime, "field 'tvAscBAfterTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cxsq, "field 'tvCxsq' and method 'onViewClicked'");
    target.tvCxsq = Utils.castView(view, R.id.tv_cxsq, "field 'tvCxsq'", TextView.class);
    viewTvCxsq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ascB_refuse, "field 'tvAscBRefuse' and method 'onViewClicked'");
    target.tvAscBRefuse = Utils.castView(view, R.id.tv_ascB_refuse, "field 'tvAscBRefuse'", TextView.class);
    viewTvAscBRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ascB_agree, "field 'tvAscBAgree' and method 'onViewClicked'");
    target.tvAscBAgree = Utils.castView(view, R.id.tv_ascB_agree, "field 'tvAscBAgree'", TextView.class);
    viewTvAscBAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAscBOkState = Utils.findRequiredViewAsType(source, R.id.ll_ascB_okState, "field 'llAscBOkState'", LinearLayout.class);
    // Views from here on are bound without listeners, so the activity reads or updates them but
    // gets no click callbacks from them.
    target.rl_tkje = Utils.findRequiredViewAsType(source, R.id.rl_tkje, "field 'rl_tkje'", RelativeLayout.class);
    // The cast decides what the layout must hold: this id must be a TextView or a subclass such as
    // EditText.
    target.etAmdInputCompany = Utils.findRequiredViewAsType(source, R.id.et_amd_inputCompany, "field 'etAmdInputCompany'", TextView.class);
    // This id must be an EditText in the layout, regardless of the field's name.
    target.tvAmdCode = Utils.findRequiredViewAsType(source, R.id.tv_amd_code, "field 'tvAmdCode'", EditText.class);
    target.rlAmdTop = Utils.findRequiredViewAsType(source, R.id.rl_amd_top, "field 'rlAmdTop'", RelativeLayout.class);
    // The two fields bound here take their views from ids that share no name with the fields
    // themselves.
    target.tvAmdLastPosition = Utils.findRequiredViewAsType(source, R.id.tv_ascB_zuiXinPosInfo, "field 'tvAmdLastPosition'", TextView.class);
    target.tvAmdKuaiDiTime = Utils.findRequiredViewAsType(source, R.id.tv_ascB_zuiXinTime, "field 'tvAmdKuaiDiTime'", TextView.class);
    target.ll_amd_faHuo = Utils.findRequiredViewAsType(source, R.id.ll_amd_faHuo, "field 'll_amd_faHuo'", LinearLayout.class);
    target.ll_amd_userAddressAndPhoneInfo = Utils.findRequiredViewAsType(source, R.id.ll_amd_userAddressAndPhoneInfo, "field 'll_amd_userAddressAndPhoneInfo'", LinearLayout.class);
    // The express-info row is both stored on the activity as a RelativeLayout and wired to the
    // click handler.
    view = Utils.findRequiredView(source, R.id.rl_ascB_kuaiDiInfo, "field 'rl_ascB_kuaiDiInfo' and method 'onViewClicked'");
    target.rl_ascB_kuaiDiInfo = Utils.castView(view, R.id.rl_ascB_kuaiDiInfo, "field 'rl_ascB_kuaiDiInfo'", RelativeLayout.class);
    viewRlAscBKuaiDiInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_acd_userName = Utils.findRequiredViewAsType(source, R.id.tv_acd_userName, "field 'tv_acd_userName'", TextView.class);
    target.tv_acd_userTel = Utils.findRequiredViewAsType(source, R.id.tv_acd_userTel, "field 'tv_acd_userTel'", TextView.class);
    target.tv_acd_userAddress = Utils.findRequiredViewAsType(source, R.id.tv_acd_userAddress, "field 'tv_acd_userAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qrsk, "field 'tv_qrsk' and method 'onViewClicked'");
    target.tv_qrsk = Utils.castView(view, R.id.tv_qrsk, "field 'tv_qrsk'", TextView.class);
    viewTvQrsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_shenheTime = Utils.findRequiredViewAsType(source, R.id.tv_shenheTime, "field 'tv_shenheTime'", TextView.class);
    target.ll_shenhe_time = Utils.findRequiredViewAsType(source, R.id.ll_shenhe_time, "field 'll_shenhe_time'", LinearLayout.class);
    // Bound for clicks only, so the description omits a field name and the view lives solely in
    // this class until unbind.
    view = Utils.findRequiredView(source, R.id.ll_amd_trackingNum, "method 'onViewClicked'");
    viewLlAmdTrackingNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Also click-only; the activity reaches this view only through the view passed into
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_amd_sendHuo, "method 'onViewClicked'");
    viewTvAmdSendHuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last click-only view; its listener, like the others, captures the activity through the
    // constructor parameter.
    view = Utils.findRequiredView(source, R.id.allkuaidi, "method 'onViewClicked'");
    viewAllkuaidi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up; callers that override must call through because of
   * CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyForAfterSaleStatusActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, any repeat call is
    // still rejected.
    this.target = null;

    // After these assignments every view field on the activity is null, so activity code that
    // touches them after unbind gets a NullPointerException.
    target.ivAscBBack = null;
    target.recycler = null;
    target.tvAscBTitle = null;
    target.rlAscBTitle = null;
    target.tvAscBState = null;
    target.tv_time = null;
    target.tvAscBDesc = null;
    target.ivAscBStatus = null;
    target.tvAscBKuaiDiInfo = null;
    target.llAscBKuiaDi = null;
    target.tvAscBMore = null;
    target.tvAscBNumDesc = null;
    target.tvAscBCount = null;
    target.tvAscBMoneyDesc = null;
    target.tvAscBRefundAmount = null;
    target.tvAscBReasonDesc = null;
    target.tvAscBRefundReason = null;
    target.tvAscBQuDesc = null;
    target.spvAscBShopImg = null;
    target.tvAscBAfterNumber = null;
    target.tvAscBTextCopy = null;
    target.tvAscBAfterTime = null;
    target.tvCxsq = null;
    target.tvAscBRefuse = null;
    target.tvAscBAgree = null;
    target.llAscBOkState = null;
    target.rl_tkje = null;
    target.etAmdInputCompany = null;
    target.tvAmdCode = null;
    target.rlAmdTop = null;
    target.tvAmdLastPosition = null;
    target.tvAmdKuaiDiTime = null;
    target.ll_amd_faHuo = null;
    target.ll_amd_userAddressAndPhoneInfo = null;
    target.rl_ascB_kuaiDiInfo = null;
    target.tv_acd_userName = null;
    target.tv_acd_userTel = null;
    target.tv_acd_userAddress = null;
    target.tv_qrsk = null;
    target.tv_shenheTime = null;
    target.ll_shenhe_time = null;

    // Each anonymous listener holds the activity, so leaving it on a view would keep the activity
    // reachable through the view tree; removing it breaks that link before the reference is
    // dropped.
    viewIvAscBBack.setOnClickListener(null);
    viewIvAscBBack = null;
    viewTvAscBTextCopy.setOnClickListener(null);
    viewTvAscBTextCopy = null;
    viewTvCxsq.setOnClickListener(null);
    viewTvCxsq = null;
    viewTvAscBRefuse.setOnClickListener(null);
    viewTvAscBRefuse = null;
    viewTvAscBAgree.setOnClickListener(null);
    viewTvAscBAgree = null;
    viewRlAscBKuaiDiInfo.setOnClickListener(null);
    viewRlAscBKuaiDiInfo = null;
    viewTvQrsk.setOnClickListener(null);
    viewTvQrsk = null;
    // The click-only views are released the same way even though the activity never held them.
    viewLlAmdTrackingNum.setOnClickListener(null);
    viewLlAmdTrackingNum = null;
    viewTvAmdSendHuo.setOnClickListener(null);
    viewTvAmdSendHuo = null;
    viewAllkuaidi.setOnClickListener(null);
    viewAllkuaidi = null;
  }
}
