/*
 * Attaches one UnFriendListAdapter row's views to its MyViewHolder and later releases them. The
 * constructor looks up each of the six views by id inside the row and casts it. unbind clears the
 * holder reference before nulling the fields, so the binding can be released only once.
 */
package com.video.v8090.im.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.v8090.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UnFriendListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UnFriendListAdapter.MyViewHolder target;

  @UiThread
  public UnFriendListAdapter$MyViewHolder_ViewBinding(UnFriendListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails at once if the id is absent from source or the view is not of the
    // given class; the quoted field name is used in that error.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnFriendListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of nulling fields on a holder
    // it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_no = null;
    target.tv_add = null;
    target.iv_sex = null;
  }
}
