/*
 * Connects a NobleFragment to the views of its layout: the constructor looks up each required view
 * by id in source, stores it in the fragment's fields and routes debounced clicks on the buy view
 * to onViewClicked. unbind undoes this by nulling those fields and detaching the listener, and can
 * succeed only once per binding.
 */
package com.video.v8090.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class NobleFragment_ViewBinding implements Unbinder {
  private NobleFragment target;

  /**
   * Holds the buy view separately so unbind can still detach its listener after the fragment
   * reference is cleared.
   */
  private View buyView;

  @UiThread
  public NobleFragment_ViewBinding(final NobleFragment target, View source) {
    this.target = target;

    View view;
    target.mLvIv = Utils.findRequiredViewAsType(source, R.id.noble_lv_iv, "field 'mLvIv'", ImageView.class);
    target.mLvTv = Utils.findRequiredViewAsType(source, R.id.noble_lv, "field 'mLvTv'", TextView.class);
    target.mLvMoneyTv = Utils.findRequiredViewAsType(source, R.id.noble_lv_money, "field 'mLvMoneyTv'", TextView.class);
    target.mLvDesTv = Utils.findRequiredViewAsType(source, R.id.noble_lv_des, "field 'mLvDesTv'", TextView.class);
    // The view is found once and then cast, so the same instance fills mBuyTv and receives the
    // click listener; a missing id makes ButterKnife throw with this field-and-method description.
    view = Utils.findRequiredView(source, R.id.noble_buy, "field 'mBuyTv' and method 'onViewClicked'");
    target.mBuyTv = Utils.castView(view, R.id.noble_buy, "field 'mBuyTv'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mGv = Utils.findRequiredViewAsType(source, R.id.noble_gv, "field 'mGv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NobleFragment target = this.target;
    // A second unbind call finds target already nulled by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvIv = null;
    target.mLvTv = null;
    target.mLvMoneyTv = null;
    target.mLvDesTv = null;
    target.mBuyTv = null;
    target.mGv = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
