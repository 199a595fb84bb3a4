/*
 * Connects an OrderFragment to the views of its layout: the constructor finds each required view
 * by id in source, assigns it to the fragment's fields and sends debounced clicks on the search
 * icon to onViewClick. unbind clears the same fields and detaches that listener. After unbind the
 * binding holds no fragment, so a repeated call throws instead of touching views again.
 */
package com.video.v8090.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.video.v8090.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Kept apart from the fragment field so the listener can be removed in unbind even after target
   * is set to null.
   */
  private View orderSearchView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.order_search = Utils.findRequiredViewAsType(source, R.id.order_search, "field 'order_search'", CardView.class);
    // Found once, then cast to ImageView, so the field and the click listener share one instance;
    // the description string names both uses for the exception raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_order_search, "field 'iv_order_search' and method 'onViewClick'");
    target.iv_order_search = Utils.castView(view, R.id.iv_order_search, "field 'iv_order_search'", ImageView.class);
    orderSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.ed_order_search = Utils.findRequiredViewAsType(source, R.id.ed_order_search, "field 'ed_order_search'", EditText.class);
    target.alltype = Utils.findRequiredViewAsType(source, R.id.alltype, "field 'alltype'", LinearLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // target is nulled just below, so this check makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;
    target.order_search = null;
    target.iv_order_search = null;
    target.ed_order_search = null;
    target.alltype = null;
    target.type = null;

    // Detaching the listener breaks the anonymous class's hold on the fragment, which the nulled
    // target field alone would not do.
    orderSearchView.setOnClickListener(null);
    orderSearchView = null;
  }
}
