/*
 * Connects DuihuanDetailActivity's fields to views in its layout and routes back-button clicks to
 * onClickView; unbind undoes this once.
 */
package com.video.v8090.kindling;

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

public class DuihuanDetailActivity_ViewBinding implements Unbinder {
  private DuihuanDetailActivity target;

  private View backView;

  @UiThread
  public DuihuanDetailActivity_ViewBinding(DuihuanDetailActivity target) {
    // Uses the window's decor view as the root in which to look up every view by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuihuanDetailActivity_ViewBinding(final DuihuanDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or has the wrong type, so a layout change
    // breaks here rather than with a null later.
    target.rvAktDRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_aktD_recyclerView, "field 'rvAktDRecyclerView'", RecyclerView.class);
    target.srlAktDRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_aktD_refreshLayout, "field 'srlAktDRefreshLayout'", SmartRefreshLayout.class);
    target.llAktDLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_aktD_layoutEmpty, "field 'llAktDLayoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_aktD_back, "method 'onClickView'");
    // Kept so that unbind can remove the click listener.
    backView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them to the activity.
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
    DuihuanDetailActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are set to null here, so any code that runs after unbind sees
    // null instead of the old views.
    target.rvAktDRecyclerView = null;
    target.srlAktDRefreshLayout = null;
    target.llAktDLayoutEmpty = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
