/*
 * Connects MyProfitActivity's sixteen annotated view fields to the views in its layout and sends
 * clicks on nine of them to onViewClicked. The constructor looks up each id under a root view,
 * casts the view to the field's declared type and stores it on the activity. Clickable views are
 * also kept in private fields so unbind can detach their listeners. unbind undoes all of this and
 * can run only once, because it clears the target reference that it checks. Field names and id
 * strings must stay in step with the activity's @BindView and @OnClick annotations.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class MyProfitActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as used up.
   */
  private MyProfitActivity target;

  /**
   * Each of these nine fields holds a clickable view, so unbind can remove its listener after the
   * activity's own field has been nulled.
   */
  private View backView;
  private View tixianView;
  private View shouyimingxiView;
  private View dashangView;
  private View xuanyaoView;
  private View xiaofeimingxiView;
  private View wodeliwuView;
  private View chongzhiView;
  private View chakanmingxiView;

  @UiThread
  public MyProfitActivity_ViewBinding(MyProfitActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitActivity_ViewBinding(final MyProfitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception carrying this description string if the id is absent,
    // so a layout change that drops an id fails here at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the view found is a LinearLayout, matching the field's declared type.
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // The debouncing listener filters rapid repeat clicks, then forwards the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are found and cast in one call and get no stored view or
    // listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.allmoney = Utils.findRequiredViewAsType(source, R.id.allmoney, "field 'allmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onViewClicked'");
    target.tixian = Utils.castView(view, R.id.tixian, "field 'tixian'", TextView.class);
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shouyimingxi, "field 'shouyimingxi' and method 'onViewClicked'");
    target.shouyimingxi = Utils.castView(view, R.id.shouyimingxi, "field 'shouyimingxi'", TextView.class);
    shouyimingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dashang, "field 'dashang' and method 'onViewClicked'");
    target.dashang = Utils.castView(view, R.id.dashang, "field 'dashang'", TextView.class);
    dashangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allshouyi = Utils.findRequiredViewAsType(source, R.id.allshouyi, "field 'allshouyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xuanyao, "field 'xuanyao' and method 'onViewClicked'");
    target.xuanyao = Utils.castView(view, R.id.xuanyao, "field 'xuanyao'", TextView.class);
    xuanyaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ketixian = Utils.findRequiredViewAsType(source, R.id.ketixian, "field 'ketixian'", TextView.class);
    target.butixian = Utils.findRequiredViewAsType(source, R.id.butixian, "field 'butixian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xiaofeimingxi, "field 'xiaofeimingxi' and method 'onViewClicked'");
    target.xiaofeimingxi = Utils.castView(view, R.id.xiaofeimingxi, "field 'xiaofeimingxi'", TextView.class);
    xiaofeimingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodeliwu, "field 'wodeliwu' and method 'onViewClicked'");
    target.wodeliwu = Utils.castView(view, R.id.wodeliwu, "field 'wodeliwu'", TextView.class);
    wodeliwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.douzi = Utils.findRequiredViewAsType(source, R.id.douzi, "field 'douzi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'onViewClicked'");
    target.chongzhi = Utils.castView(view, R.id.chongzhi, "field 'chongzhi'", TextView.class);
    chongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chakanmingxi, "field 'chakanmingxi' and method 'onViewClicked'");
    target.chakanmingxi = Utils.castView(view, R.id.chakanmingxi, "field 'chakanmingxi'", TextView.class);
    chakanmingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls every bound field on the activity so it no longer holds the views.
    target.back = null;
    target.title = null;
    target.allmoney = null;
    target.tixian = null;
    target.lin = null;
    target.shouyimingxi = null;
    target.dashang = null;
    target.allshouyi = null;
    target.xuanyao = null;
    target.ketixian = null;
    target.butixian = null;
    target.xiaofeimingxi = null;
    target.wodeliwu = null;
    target.douzi = null;
    target.chongzhi = null;
    target.chakanmingxi = null;

    // Each listener is removed before its stored view is dropped, so the view no longer reaches
    // back to the activity through the forwarding listener.
    backView.setOnClickListener(null);
    backView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
    shouyimingxiView.setOnClickListener(null);
    shouyimingxiView = null;
    dashangView.setOnClickListener(null);
    dashangView = null;
    xuanyaoView.setOnClickListener(null);
    xuanyaoView = null;
    xiaofeimingxiView.setOnClickListener(null);
    xiaofeimingxiView = null;
    wodeliwuView.setOnClickListener(null);
    wodeliwuView = null;
    chongzhiView.setOnClickListener(null);
    chongzhiView = null;
    chakanmingxiView.setOnClickListener(null);
    chakanmingxiView = null;
  }
}
