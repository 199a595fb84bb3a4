/*
 * Connects NearFragment's annotated fields and click handler to views in its inflated layout, and
 * undoes that on unbind. The constructor looks up the list, refresh container and empty view,
 * failing if any is missing, and sends clicks on the address view to onViewClicked. unbind nulls
 * those fields and removes the listener.
 */
package com.video.v8090.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.v8090.R;

public class NearFragment_ViewBinding implements Unbinder {
  private NearFragment target;

  private View nearAddView;

  @UiThread
  public NearFragment_ViewBinding(final NearFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.near_add_view, "method 'onViewClicked'");
    nearAddView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens one address
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearFragment target = this.target;
    if (target == null) {
      // A second unbind fails here because the first one already cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;

    nearAddView.setOnClickListener(null);
    nearAddView = null;
  }
}
