/*
 * Binds ChoicenessShopActivity's tab layout, view pager and back button from a root view into the
 * activity's fields, and sends back-button clicks to onClickView through a debouncing listener,
 * which ignores rapid repeat taps. Create it after the activity's content view is set, and call
 * unbind once when the screen is torn down.
 */
package com.video.v8090.shoping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;
import com.video.v8090.view.SlidingTabLayout;

/**
 * Hand-written binding (butterknife-compiler is not run): the tab row, the pager and the back
 * button, whose clicks go to target.onClickView.
 */
public class ChoicenessShopActivity_ViewBinding implements Unbinder {
  private ChoicenessShopActivity target;

  private View viewIvAscSBack;

  @UiThread
  public ChoicenessShopActivity_ViewBinding(ChoicenessShopActivity target) {
    // Searches from the window's decor view, so the layout must already be inflated or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoicenessShopActivity_ViewBinding(final ChoicenessShopActivity target, View source) {
    this.target = target;

    View view;
    target.stlAscSTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_ascS_tabLayout, "field 'stlAscSTabLayout'", SlidingTabLayout.class);
    target.vpAscSViewPager = Utils.findRequiredViewAsType(source, R.id.vp_ascS_viewPager, "field 'vpAscSViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_ascS_back, "method 'onClickView'");
    viewIvAscSBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicenessShopActivity target = this.target;
    // Clearing target first means a second unbind fails with this exception instead of
    // dereferencing the back view, which is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlAscSTabLayout = null;
    target.vpAscSViewPager = null;

    // Removing the listener drops the anonymous listener's hold on the activity through target.
    viewIvAscSBack.setOnClickListener(null);
    viewIvAscSBack = null;
  }
}
