/*
 * Binds ApplyAcivity's ten annotated fields to layout views and routes clicks on btn_commit,
 * iv_back and reg_agment to onViewClicked(View), which switches on the view id. Views that got a
 * listener are kept so unbind() can remove them. unbind() works once and throws if called again.
 */
package com.video.v8090.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class ApplyAcivity_ViewBinding implements Unbinder {
  private ApplyAcivity target;

  private View btnCommitView;
  private View ivBackView;
  private View regAgmentView;

  @UiThread
  public ApplyAcivity_ViewBinding(ApplyAcivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAcivity_ViewBinding(final ApplyAcivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    target.isbang = Utils.findRequiredViewAsType(source, R.id.isbang, "field 'isbang'", TextView.class);
    // The layout id isshen is stored in the field ishen, which initView() uses for the real-name
    // status.
    target.ishen = Utils.findRequiredViewAsType(source, R.id.isshen, "field 'ishen'", TextView.class);
    target.iskai = Utils.findRequiredViewAsType(source, R.id.iskai, "field 'iskai'", TextView.class);
    // The checkbox with id checkbox is stored in isyes, which onViewClicked checks before opening
    // a room.
    target.isyes = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'isyes'", CheckBox.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    // btn_commit is both a field, enabled or disabled by initView(), and a click source.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.huoyue = Utils.findRequiredViewAsType(source, R.id.huoyue, "field 'huoyue'", TextView.class);
    target.ishuo = Utils.findRequiredViewAsType(source, R.id.ishuo, "field 'ishuo'", TextView.class);
    // iv_back and reg_agment only need clicks, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_agment, "method 'onViewClicked'");
    regAgmentView = view;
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
    ApplyAcivity target = this.target;
    // A repeated unbind() fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.isbang = null;
    target.ishen = null;
    target.iskai = null;
    target.isyes = null;
    target.title = null;
    target.btn_commit = null;
    target.fans = null;
    target.huoyue = null;
    target.ishuo = null;

    // The listeners capture target, so they are removed to stop the views from holding a reference
    // to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    regAgmentView.setOnClickListener(null);
    regAgmentView = null;
  }
}
