/*
 * Assigns SetPersonInfoActivity's tab layout and view pager from the given view tree and clears
 * them again on unbind. No click listeners are set, so unbind only nulls the two fields. It throws
 * if the bindings were already cleared.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.v8090.R;
import com.video.v8090.view.SlidingTabLayout;
import com.video.v8090.widget.NewViewPager;

public class SetPersonInfoActivity_ViewBinding implements Unbinder {
  private SetPersonInfoActivity target;

  @UiThread
  public SetPersonInfoActivity_ViewBinding(SetPersonInfoActivity target) {
    // With only the activity given, lookups search its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPersonInfoActivity_ViewBinding(SetPersonInfoActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing ID or a view of another type makes the constructor
    // throw.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_personal, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NewViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat unbind fails at the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
