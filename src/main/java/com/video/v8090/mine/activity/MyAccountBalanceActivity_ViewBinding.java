/*
 * Links MyAccountBalanceActivity to its layout. The constructor fills the titleName and
 * inComeDetails fields and attaches debounced click listeners to the income details,
 * rl_put_forward and rl_recharge views, each forwarding to onViewClicked. The three clicked views
 * are held in fields so unbind can detach their listeners. Unbind drops the target first, then the
 * fields and listeners, and a repeated call throws IllegalStateException.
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

public class MyAccountBalanceActivity_ViewBinding implements Unbinder {
  private MyAccountBalanceActivity target;

  private View incomeDetailsView;

  private View putForwardView;

  private View rechargeView;

  @UiThread
  public MyAccountBalanceActivity_ViewBinding(MyAccountBalanceActivity target) {
    // Searches the decor view, which covers the whole window, for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountBalanceActivity_ViewBinding(final MyAccountBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'titleName'", TextView.class);
    // The income details view is both a bound field and a click source, so it is looked up once,
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_income_details, "field 'inComeDetails' and method 'onViewClicked'");
    target.inComeDetails = Utils.castView(view, R.id.tv_income_details, "field 'inComeDetails'", TextView.class);
    incomeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_put_forward, "method 'onViewClicked'");
    putForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge, "method 'onViewClicked'");
    rechargeView = view;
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
    MyAccountBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a later unbind call hit the
    // already-cleared check.
    this.target = null;

    target.titleName = null;
    target.inComeDetails = null;

    incomeDetailsView.setOnClickListener(null);
    incomeDetailsView = null;
    putForwardView.setOnClickListener(null);
    putForwardView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
