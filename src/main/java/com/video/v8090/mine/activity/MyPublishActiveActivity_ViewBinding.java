/*
 * Binds MyPublishActiveActivity's back button, title, tab layout and pager fields to their layout
 * views, and forwards back-button clicks to onViewClicked. unbind clears those four fields and the
 * click listener, and throws if it is called twice.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class MyPublishActiveActivity_ViewBinding implements Unbinder {
  private MyPublishActiveActivity target;

  /**
   * Held only so unbind can detach the back button's listener.
   */
  private View backView;

  @UiThread
  public MyPublishActiveActivity_ViewBinding(MyPublishActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishActiveActivity_ViewBinding(final MyPublishActiveActivity target, View source) {
    this.target = target;

    View view;
    // Only the back button is clickable; the other three views are looked up and cast without a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_my_publish, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_publish_active, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishActiveActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener stops the view from reaching back to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
