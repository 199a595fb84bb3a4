/*
 * Connects KindlingDetailActivity's four view fields to its layout and sends clicks on the back
 * button and the time row to the same onClickView method, where they are told apart by view id.
 * unbind clears the fields and both click listeners, and it may be called only once.
 */
package com.video.v8090.kindling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.v8090.R;

public class KindlingDetailActivity_ViewBinding implements Unbinder {
  private KindlingDetailActivity target;

  private View backView;

  /**
   * Kept, like backView, only so that unbind can detach its listener.
   */
  private View timeView;

  @UiThread
  public KindlingDetailActivity_ViewBinding(KindlingDetailActivity target) {
    // The window's decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KindlingDetailActivity_ViewBinding(final KindlingDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails at once here, naming the field in the
    // message.
    target.tvAkdTime = Utils.findRequiredViewAsType(source, R.id.tv_akd_time, "field 'tvAkdTime'", TextView.class);
    target.rvAkdRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_akd_recyclerView, "field 'rvAkdRecyclerView'", RecyclerView.class);
    target.srlAkdRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_akd_refreshLayout, "field 'srlAkdRefreshLayout'", SmartRefreshLayout.class);
    target.llAkdLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_akd_layoutEmpty, "field 'llAkdLayoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_akd_back, "method 'onClickView'");
    backView = view;
    // Both clickable views forward to onClickView, which switches on the view's id to choose
    // between closing the screen and opening the date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_adk_time, "method 'onClickView'");
    timeView = view;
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
    KindlingDetailActivity target = this.target;
    // This guard makes a second unbind call throw, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are set to null, the null checks in the activity's response handler stop a late
    // response from touching views that are gone.
    target.tvAkdTime = null;
    target.rvAkdRecyclerView = null;
    target.srlAkdRefreshLayout = null;
    target.llAkdLayoutEmpty = null;

    // Listeners are removed from both views so they no longer hold a reference back to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
