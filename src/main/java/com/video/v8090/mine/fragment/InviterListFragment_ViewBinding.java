/*
 * Links InviterListFragment's recyclerView field to the inviter_recycler view when constructed,
 * and clears that field in unbind. The target is held until unbind, which may be called only once.
 */
package com.video.v8090.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.v8090.R;

/**
 * Binds InviterListFragment's list (written by hand in the shape of ButterKnife's generated code).
 */
public class InviterListFragment_ViewBinding implements Unbinder {
  private InviterListFragment target;

  @UiThread
  public InviterListFragment_ViewBinding(InviterListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or is not a RecyclerView, so the field is
    // never silently left null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.inviter_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviterListFragment target = this.target;
    // Because the first unbind nulls target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
