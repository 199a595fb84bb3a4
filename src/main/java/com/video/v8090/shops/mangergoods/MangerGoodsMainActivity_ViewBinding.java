/*
 * Looks up six views in the activity's window by resource id and stores each in a field of the
 * activity, then sets those fields back to null on unbind. Binding must happen after the layout is
 * in place, and unbind works only once. No listeners are attached here.
 */
package com.video.v8090.shops.mangergoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.v8090.R;
import com.video.v8090.view.SlidingTabLayout;

public class MangerGoodsMainActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; unbind sets it to null, which also marks the
   * binding as used up.
   */
  private MangerGoodsMainActivity target;

  @UiThread
  public MangerGoodsMainActivity_ViewBinding(MangerGoodsMainActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MangerGoodsMainActivity_ViewBinding(MangerGoodsMainActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent under source,
    // and fails if the view found has a different type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tianjia = Utils.findRequiredViewAsType(source, R.id.rel_jia, "field 'tianjia'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MangerGoodsMainActivity target = this.target;
    // A second unbind call ends here because the first call set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.tianjia = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.sousuo = null;
  }
}
