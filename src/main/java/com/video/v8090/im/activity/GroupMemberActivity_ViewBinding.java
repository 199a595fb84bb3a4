/*
 * Connects the group member screen's layout to eight activity fields, and sends clicks on the back
 * arrow and on iv_nospeak to onViewClicked. The constructor binds the two clickable views first
 * and keeps them here for unbind. It then binds six display-only views by type. unbind clears the
 * activity fields, then detaches both listeners and drops the kept views.
 */
package com.video.v8090.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.video.v8090.im.view.WaveSideBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

/**
 * Binds GroupMemberActivity's views and click handlers (written by hand in ButterKnife's shape); every
 * id is required and unbind() may run only once.
 */
public class GroupMemberActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null marks the binding as used up, so a second unbind throws.
   */
  private GroupMemberActivity target;

  private View ivLeftView;

  private View ivNospeakView;

  @UiThread
  public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
    // Searches the window's whole decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberActivity_ViewBinding(final GroupMemberActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException on a missing id or a wrong class. Binding
    // stops at that view, and the earlier assignments stay in place.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nospeak, "field 'iv_nospeak' and method 'onViewClicked'");
    target.iv_nospeak = Utils.castView(view, R.id.iv_nospeak, "field 'iv_nospeak'", ImageView.class);
    ivNospeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    // refreshLayout is typed as the RefreshLayout interface, so the view at this id must implement
    // it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The field is named sideBar while the id is side_bar. The description string names the field,
    // and that name is what an error for a missing view reports.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
    target.rl_onspeak = Utils.findRequiredViewAsType(source, R.id.rl_onspeak, "field 'rl_onspeak'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields assigned in the constructor are nulled here, and then both listeners and
    // both kept views are dropped.
    target.iv_left = null;
    target.tv_center = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.et_search = null;
    target.sideBar = null;
    target.iv_nospeak = null;
    target.rl_onspeak = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivNospeakView.setOnClickListener(null);
    ivNospeakView = null;
  }
}
