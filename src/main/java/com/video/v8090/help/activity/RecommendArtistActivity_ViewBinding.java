/*
 * Binds the TabLayout and ViewPager of RecommendArtistActivity into its fields and clears them on
 * unbind. Both ids must be present, since each lookup throws IllegalStateException if an id is
 * missing or the view has another type.
 */
package com.video.v8090.help.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class RecommendArtistActivity_ViewBinding implements Unbinder {
  private RecommendArtistActivity target;

  @UiThread
  public RecommendArtistActivity_ViewBinding(RecommendArtistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendArtistActivity_ViewBinding(RecommendArtistActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.tl, "field 'indicator'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendArtistActivity target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
