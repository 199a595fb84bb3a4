/*
 * Binds the seven report checkboxes of ReporLivetActivity into its fields and routes clicks on the
 * commit button to its no-argument onViewClicked, with unbind clearing both. Any missing or
 * mistyped id makes the constructor throw, and unbind may run only once.
 */
package com.video.v8090.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class ReporLivetActivity_ViewBinding implements Unbinder {
  private ReporLivetActivity target;

  private View btnCommitView;

  @UiThread
  public ReporLivetActivity_ViewBinding(ReporLivetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReporLivetActivity_ViewBinding(final ReporLivetActivity target, View source) {
    this.target = target;

    View view;
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
    target.checkbox5 = Utils.findRequiredViewAsType(source, R.id.checkbox5, "field 'checkbox5'", CheckBox.class);
    target.checkbox6 = Utils.findRequiredViewAsType(source, R.id.checkbox6, "field 'checkbox6'", CheckBox.class);
    target.checkbox7 = Utils.findRequiredViewAsType(source, R.id.checkbox7, "field 'checkbox7'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    // The clicked view is ignored because onViewClicked takes no arguments; the debouncing
    // listener filters rapid repeat clicks before the submit logic runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before clearing so that a second unbind throws; the commit listener is
    // removed because it captures the activity.
    ReporLivetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.checkbox5 = null;
    target.checkbox6 = null;
    target.checkbox7 = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
