/*
 * Connects LoginFragment's fields and click handler to views in the inflated layout, and
 * disconnects them again. The constructor looks up the phone field, the password field and the eye
 * icon. It then attaches a debouncing click listener to the eye icon, the forgot-password link,
 * the login button and the register link, each forwarding to onViewClicked. unbind clears those
 * fields and listeners and can run only once per binding.
 */
package com.video.v8090.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;
import com.video.v8090.view.EditClearText;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private LoginFragment target;

  /**
   * Each of these view fields keeps a clicked view so that unbind can remove its listener.
   */
  private View view2131297408;

  private View view2131300048;

  private View view2131296624;

  private View view2131300359;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type; the
    // description string names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditClearText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // img_eye is both stored on the fragment and given a click listener, so it is looked up once
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.img_eye, "field 'imgEye' and method 'onViewClicked'");
    target.imgEye = Utils.castView(view, R.id.img_eye, "field 'imgEye'", ImageView.class);
    view2131297408 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // moved past the first one, so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    view2131300048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view2131300359 = view;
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
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are released so the fragment no longer holds the old view tree after its view is
    // destroyed.
    target.etPhone = null;
    target.etPwd = null;
    target.imgEye = null;

    // The listeners are removed so the views stop referencing the fragment through this binding.
    view2131297408.setOnClickListener(null);
    view2131297408 = null;
    view2131300048.setOnClickListener(null);
    view2131300048 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131300359.setOnClickListener(null);
    view2131300359 = null;
  }
}
