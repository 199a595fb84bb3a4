/*
 * Connects StoreAppliSuccessActivity's back view to its onViewClicked() through a debouncing click
 * listener, keeping that view so unbind() can remove the listener; unbind() clears it once and
 * throws if called again.
 */
package com.video.v8090.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class StoreAppliSuccessActivity_ViewBinding implements Unbinder {
  private StoreAppliSuccessActivity target;

  private View backView;

  @UiThread
  public StoreAppliSuccessActivity_ViewBinding(StoreAppliSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreAppliSuccessActivity_ViewBinding(final StoreAppliSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view has no activity field; the binding's backView is the only reference used to
    // detach the listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAppliSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing it drops the listener's captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
