/*
 * Binds SnatchPayActivity's payment-screen views to its fields. Clicks on the back arrow, both
 * payment radio buttons, the agreement checkbox and the pay button all go to the activity's single
 * onViewClicked, which switches on the view id. Every lookup is required, so a layout lacking any
 * of these ids fails when the binding is constructed. unbind clears all fourteen fields and the
 * five listeners and may be called only once.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class SnatchPayActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a repeated unbind call throw.
   */
  private SnatchPayActivity target;

  /**
   * These five references exist only so unbind can detach the click listeners it set.
   */
  private View viewIvBack;

  private View viewBtnWechatPay;

  private View viewBtnZfbPay;

  private View viewCheckbox;

  private View viewBtnPay;

  /**
   * Searches the window's decor view, so every id in the activity layout is reachable.
   */
  @UiThread
  public SnatchPayActivity_ViewBinding(SnatchPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SnatchPayActivity_ViewBinding(final SnatchPayActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup both fills the field and attaches the listener, and the description names
    // both for the missing-id error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops further clicks until a reset posted to the main thread runs,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvIncomeDetails = Utils.findRequiredViewAsType(source, R.id.tv_income_details, "field 'tvIncomeDetails'", TextView.class);
    target.etSnatchCount = Utils.findRequiredViewAsType(source, R.id.et_snatch_count, "field 'etSnatchCount'", EditText.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wechat_pay, "field 'btnWechatPay' and method 'onViewClicked'");
    target.btnWechatPay = Utils.castView(view, R.id.btn_wechat_pay, "field 'btnWechatPay'", RadioButton.class);
    viewBtnWechatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zfb_pay, "field 'btnZfbPay' and method 'onViewClicked'");
    target.btnZfbPay = Utils.castView(view, R.id.btn_zfb_pay, "field 'btnZfbPay'", RadioButton.class);
    viewBtnZfbPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox gets a listener too, but onViewClicked has no case for its id, so the click
    // only toggles it.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAgment = Utils.findRequiredViewAsType(source, R.id.tv_agment, "field 'tvAgment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_weChat, "field 'relativeLayout'", RelativeLayout.class);
    // Bound without a cast because the field is a plain View.
    target.underView = Utils.findRequiredView(source, R.id.under_view, "field 'underView'");
  }

  /**
   * Throws on a second call. Otherwise it nulls each bound field and removes all five listeners,
   * so the views no longer reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SnatchPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.tvIncomeDetails = null;
    target.etSnatchCount = null;
    target.tvBuyCount = null;
    target.tvSinglePrice = null;
    target.tvPrice = null;
    target.btnWechatPay = null;
    target.btnZfbPay = null;
    target.checkbox = null;
    target.tvAgment = null;
    target.btnPay = null;
    target.relativeLayout = null;
    target.underView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnWechatPay.setOnClickListener(null);
    viewBtnWechatPay = null;
    viewBtnZfbPay.setOnClickListener(null);
    viewBtnZfbPay = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
