/*
 * Binds four views of ShopsPayFinishActivity into its fields when constructed, and sets them back
 * to null on unbind. The activity's content view must already be set when the binding is created,
 * and unbind may be called only once.
 */
package com.video.v8090.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.v8090.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Hand-written binding (butterknife-compiler is not run): the payee's avatar, name, amount and the
 * finish button; the activity sets the button's listener itself.
 */
public class ShopsPayFinishActivity_ViewBinding implements Unbinder {
  private ShopsPayFinishActivity target;

  @UiThread
  public ShopsPayFinishActivity_ViewBinding(ShopsPayFinishActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopsPayFinishActivity_ViewBinding(ShopsPayFinishActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // quoted text names the field in that error.
    target.zxHeadIcon = Utils.findRequiredViewAsType(source, R.id.zx_head_icon, "field 'zxHeadIcon'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.tijiao = Utils.findRequiredViewAsType(source, R.id.tijiao, "field 'tijiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsPayFinishActivity target = this.target;
    // A second unbind fails here instead of doing nothing, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxHeadIcon = null;
    target.name = null;
    target.money = null;
    target.tijiao = null;
  }
}
