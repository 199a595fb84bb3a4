/*
 * Binds SendMsgActivity's edit field and sends clicks on the back and send views to onViewClicked.
 * It keeps both clickable views so unbind can detach their listeners. unbind clears the field and
 * the listeners, and it throws if called a second time.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class SendMsgActivity_ViewBinding implements Unbinder {
  private SendMsgActivity target;

  private View backView;
  private View img_sendView;

  @UiThread
  public SendMsgActivity_ViewBinding(SendMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendMsgActivity_ViewBinding(final SendMsgActivity target, View source) {
    this.target = target;

    View view;
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // back and img_send have no activity fields. They are looked up only to attach the shared
    // handler, which switches on the view ID.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_send, "method 'onViewClicked'");
    img_sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything turns a second unbind into the exception above.
    this.target = null;

    target.edit = null;

    backView.setOnClickListener(null);
    backView = null;
    img_sendView.setOnClickListener(null);
    img_sendView = null;
  }
}
