/*
 * Finds the head image, content and time views of SystemInfoActivity under a root view and stores
 * them on the activity. unbind sets these fields back to null and throws if the bindings were
 * already cleared. No click listeners are attached, so there is nothing to detach.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.v8090.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SystemInfoActivity_ViewBinding implements Unbinder {
  private SystemInfoActivity target;

  @UiThread
  public SystemInfoActivity_ViewBinding(SystemInfoActivity target) {
    // The window's decor view is the lookup root, so these ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemInfoActivity_ViewBinding(SystemInfoActivity target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    // The content view is stored in the field tvContext. A missing id or a view of the wrong type
    // makes the lookup throw here.
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContext'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvContext = null;
    target.tvTime = null;
  }
}
