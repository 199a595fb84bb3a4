/*
 * Binds SettingActivity's four TextView fields and gives eight clickable rows a click listener
 * that calls the same onViewClicked method; unbind reverses all of it. The constructor first
 * assigns the fields, then finds, stores and wires each clickable view in turn. A missing or
 * wrongly typed id throws during construction. unbind clears the activity's fields, detaches the
 * listeners and nulls the stored views, and it can run only once.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View ivBackView;

  private View rlAsoVersionView;

  private View rlAsoSqglView;

  private View rlAsoCleanCacheView;

  private View rlAsoUpLoginPsdView;

  private View rlAsoChangeErJiPsdView;

  private View rlAsoExitLoginView;

  private View rlChangeLanView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The search root is the activity window's decor view, so every id must be found in the
    // activity's whole hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Writes straight into SettingActivity's fields, so those @BindView fields must stay
    // accessible from this package and cannot be private.
    target.tvAsoCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_aso_cacheSize, "field 'tvAsoCacheSize'", TextView.class);
    target.tvAsoVersion = Utils.findRequiredViewAsType(source, R.id.tv_aso_version, "field 'tvAsoVersion'", TextView.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.tvBbh = Utils.findRequiredViewAsType(source, R.id.tv_bbh, "field 'tvBbh'", TextView.class);
    // Each id here needs a matching case in SettingActivity.onViewClicked; that switch has no
    // default branch, so an unmatched id would make the click do nothing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // quick repeat taps do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aso_version, "method 'onViewClicked'");
    rlAsoVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aso_sqgl, "method 'onViewClicked'");
    rlAsoSqglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aso_cleanCache, "method 'onViewClicked'");
    rlAsoCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aso_upLoginPsd, "method 'onViewClicked'");
    rlAsoUpLoginPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aso_changeErJiPsd, "method 'onViewClicked'");
    rlAsoChangeErJiPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aso_exitLogin, "method 'onViewClicked'");
    rlAsoExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_lan, "method 'onViewClicked'");
    rlChangeLanView = view;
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
    SettingActivity target = this.target;
    // this.target is cleared just below, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's fields are null; this is why onHandleMsg checks tvAsoCacheSize
    // before using it.
    target.tvAsoCacheSize = null;
    target.tvAsoVersion = null;
    target.mTvTitleName = null;
    target.tvBbh = null;

    // Clearing each listener drops the anonymous class that holds the old activity through the
    // final target parameter.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAsoVersionView.setOnClickListener(null);
    rlAsoVersionView = null;
    rlAsoSqglView.setOnClickListener(null);
    rlAsoSqglView = null;
    rlAsoCleanCacheView.setOnClickListener(null);
    rlAsoCleanCacheView = null;
    rlAsoUpLoginPsdView.setOnClickListener(null);
    rlAsoUpLoginPsdView = null;
    rlAsoChangeErJiPsdView.setOnClickListener(null);
    rlAsoChangeErJiPsdView = null;
    rlAsoExitLoginView.setOnClickListener(null);
    rlAsoExitLoginView = null;
    rlChangeLanView.setOnClickListener(null);
    rlChangeLanView = null;
  }
}
