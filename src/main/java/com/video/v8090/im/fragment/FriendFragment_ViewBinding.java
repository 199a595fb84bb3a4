/*
 * Attaches FriendFragment's eight annotated view fields from its root view and releases them. The
 * constructor looks up each id and casts it to the declared type. unbind clears target before
 * nulling the fields, so release works only once. FriendFragment calls unbind from onDestroyView,
 * so SDK callbacks arriving after that see null fields, which is why they check before touching
 * views.
 */
package com.video.v8090.im.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.v8090.R;
import com.video.v8090.im.view.WaveSideBar;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  @UiThread
  public FriendFragment_ViewBinding(FriendFragment target, View source) {
    this.target = target;

    // Each lookup fails on a missing or wrongly typed view, so the layout must contain all eight
    // ids with matching classes.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
    target.mSessionLastMsg = Utils.findRequiredViewAsType(source, R.id.session_last_msg, "field 'mSessionLastMsg'", TextView.class);
    target.mSessionTime = Utils.findRequiredViewAsType(source, R.id.session_time, "field 'mSessionTime'", TextView.class);
    target.mSessionUnRead = Utils.findRequiredViewAsType(source, R.id.session_unRead, "field 'mSessionUnRead'", TextView.class);
    target.mRelSysMes = Utils.findRequiredViewAsType(source, R.id.rel_sys_mes, "field 'mRelSysMes'", RelativeLayout.class);
    target.isnull = Utils.findRequiredViewAsType(source, R.id.isnull, "field 'isnull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    // A repeated unbind throws here instead of clearing fields on a fragment it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view hierarchy.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.sideBar = null;
    target.mSessionLastMsg = null;
    target.mSessionTime = null;
    target.mSessionUnRead = null;
    target.mRelSysMes = null;
    target.isnull = null;
  }
}
