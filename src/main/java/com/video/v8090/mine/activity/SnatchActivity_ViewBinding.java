/*
 * Wires SnatchActivity's layout views into its fields and sends clicks on the snatch button and
 * the back arrow to the activity's onViewClicked, and unbind undoes that wiring. Every lookup is
 * required, so Butterknife throws when an id is missing from the layout. The constructor must
 * therefore run after the activity's content view is set. unbind may run only once per binding,
 * and afterwards the activity's view fields are null.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class SnatchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SnatchActivity target;

  /**
   * Held only so unbind can remove the listener set on the snatch button.
   */
  private View viewBtnSnatch;

  /**
   * The back arrow has no activity field, so this is the only reference unbind can use to detach
   * its listener.
   */
  private View viewIvBack;

  /**
   * Binds against the window's decor view, so lookups search the whole activity layout.
   */
  @UiThread
  public SnatchActivity_ViewBinding(SnatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SnatchActivity_ViewBinding(final SnatchActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llLimit = Utils.findRequiredViewAsType(source, R.id.ll_limit, "field 'llLimit'", LinearLayout.class);
    target.llRemain = Utils.findRequiredViewAsType(source, R.id.ll_remain, "field 'llRemain'", LinearLayout.class);
    target.clSnatch = Utils.findRequiredViewAsType(source, R.id.cl_snatch, "field 'clSnatch'", ConstraintLayout.class);
    target.ivBug = Utils.findRequiredViewAsType(source, R.id.iv_bug, "field 'ivBug'", ImageView.class);
    // One lookup serves both the field and the click listener, and the description names both for
    // the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_snatch, "field 'btnSnatch' and method 'onViewClicked'");
    target.btnSnatch = Utils.castView(view, R.id.btn_snatch, "field 'btnSnatch'", Button.class);
    viewBtnSnatch = view;
    // Butterknife's debouncing listener ignores further clicks until a reset posted to the main
    // thread runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalRemain = Utils.findRequiredViewAsType(source, R.id.tv_total_remain, "field 'tvTotalRemain'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLimitCount = Utils.findRequiredViewAsType(source, R.id.tv_limit_count, "field 'tvLimitCount'", TextView.class);
    target.tvSnatchCount = Utils.findRequiredViewAsType(source, R.id.tv_snatch_count, "field 'tvSnatchCount'", TextView.class);
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
    // The back arrow is looked up only for its click, so nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws on a second call. Otherwise it nulls each bound field and removes both listeners, so
   * the views no longer reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SnatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.llLimit = null;
    target.llRemain = null;
    target.clSnatch = null;
    target.ivBug = null;
    target.btnSnatch = null;
    target.tvTotalRemain = null;
    target.tvPrice = null;
    target.tvLimitCount = null;
    target.tvSnatchCount = null;
    target.tvInstructions = null;

    viewBtnSnatch.setOnClickListener(null);
    viewBtnSnatch = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
