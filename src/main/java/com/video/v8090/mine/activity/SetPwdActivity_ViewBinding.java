/*
 * Binds the set-password screen's input fields, eye icons and container to SetPwdActivity's
 * fields, and sends clicks on four views to the activity's single onViewClicked handler.
 * Construction looks up each required view by id in the source hierarchy and then wires a
 * debouncing listener to each clickable view. The clickable views are kept in fields so that
 * unbind can detach their listeners later. unbind reverses the binding and works once per
 * instance; a second call throws.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View ivBackView;

  private View chickEyeView;

  private View clickAgainEyeView;

  private View btnCommitView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // The one-argument form searches from the activity window's decor view, so every id below must
    // exist somewhere in the activity's full view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout change breaks at construction rather than on first use.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.imgEye = Utils.findRequiredViewAsType(source, R.id.img_eye, "field 'imgEye'", ImageView.class);
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'etAgainPwd'", EditText.class);
    target.imgAgainEye = Utils.findRequiredViewAsType(source, R.id.img_again_eye, "field 'imgAgainEye'", ImageView.class);
    target.issall = Utils.findRequiredViewAsType(source, R.id.issall, "field 'issall'", LinearLayout.class);
    // All four click targets call the same target.onViewClicked, which must tell them apart by
    // v.getId(); the View is stored only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chick_eye, "method 'onViewClicked'");
    chickEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_again_eye, "method 'onViewClicked'");
    clickAgainEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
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
    SetPwdActivity target = this.target;
    // this.target is nulled right after this check, so a second unbind call lands here and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.imgEye = null;
    target.etAgainPwd = null;
    target.imgAgainEye = null;
    target.issall = null;

    // Removing each listener drops the anonymous class, which holds the old activity through the
    // final target parameter.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    chickEyeView.setOnClickListener(null);
    chickEyeView = null;
    clickAgainEyeView.setOnClickListener(null);
    clickAgainEyeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
