/*
 * Connects WeChatRegisterActivity to its layout with ButterKnife. The constructor looks up each
 * required view in the source view, casts it to the field's type, stores it in the activity, and
 * adds a DebouncingOnClickListener to most of them that forwards to onViewClicked. Private copies
 * of the clickable views are kept so unbind can still detach their listeners after the activity's
 * fields are cleared. unbind runs once: it nulls the target first, so a second call throws.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;
import com.video.v8090.view.EditClearText;

public class WeChatRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings are already
   * released.
   */
  private WeChatRegisterActivity target;

  /**
   * Held only so unbind can remove the click listener after target.ivBack has been nulled; the
   * other view fields below do the same for their views.
   */
  private View viewIvBack;

  private View viewEtPhone;

  private View viewEtCode;

  private View viewBtnCode;

  private View viewBtnRecommend;

  private View viewCheckbox;

  private View viewBtnCommit;

  private View viewRegAgment;

  @UiThread
  public WeChatRegisterActivity_ViewBinding(WeChatRegisterActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatRegisterActivity_ViewBinding(final WeChatRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout, naming
    // both the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked,
    // where onViewClicked chooses its action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onViewClicked'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditClearText.class);
    viewEtPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onViewClicked'");
    target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditClearText.class);
    viewEtCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    viewBtnCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a click listener, so no extra view field is kept for it.
    target.etRecommend = Utils.findRequiredViewAsType(source, R.id.et_recommend, "field 'etRecommend'", EditClearText.class);
    view = Utils.findRequiredView(source, R.id.btn_recommend, "field 'btnRecommend' and method 'onViewClicked'");
    target.btnRecommend = Utils.castView(view, R.id.btn_recommend, "field 'btnRecommend'", Button.class);
    viewBtnRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_agment, "field 'regAgment' and method 'onViewClicked'");
    target.regAgment = Utils.castView(view, R.id.reg_agment, "field 'regAgment'", TextView.class);
    viewRegAgment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a click listener, like etRecommend.
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", ImageView.class);
    // The listener is attached through the target field rather than a saved view, so unbind
    // detaches it before clearing that field.
    target.introduction.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatRegisterActivity target = this.target;
    // Guards against a second call: the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.etRecommend = null;
    target.btnRecommend = null;
    target.checkbox = null;
    target.regAgment = null;
    target.llAgreement = null;
    target.btnCommit = null;
    // Must run before the next line, because once the field is null this listener can no longer be
    // reached.
    target.introduction.setOnClickListener(null);
    target.introduction = null;

    // The saved views detach their listeners here, after the activity fields are already null,
    // which is why they were stored separately.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewEtPhone.setOnClickListener(null);
    viewEtPhone = null;
    viewEtCode.setOnClickListener(null);
    viewEtCode = null;
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnRecommend.setOnClickListener(null);
    viewBtnRecommend = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewRegAgment.setOnClickListener(null);
    viewRegAgment = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
