/*
 * Binds VerificationActivity's title bar, code field and three clickable views into its fields,
 * and sends every click to onViewClicked. The three views with listeners are also kept here, so
 * unbind can detach their listeners after the activity fields are set to null. The activity's
 * content view must be set before construction, and unbind may be called only once.
 */
package com.video.v8090.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

/**
 * Hand-written binding (butterknife-compiler is not run): the title bar, the code field, and the
 * back, scan and check buttons, whose clicks go to target.onViewClicked.
 */
public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  /**
   * Kept apart from target's fields because unbind sets those to null before it removes the
   * listeners.
   */
  private View viewIvBack;

  private View viewSaoyisao;

  private View viewBtLjkt;

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where a listener is attached, because the
    // listener is set on the plain view. A missing id or a wrong class throws with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after a click. A quick double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler gets the clicked view, so onViewClicked must tell the back, scan and check
        // buttons apart by id.
        target.onViewClicked(v);
      }
    });
    // The title and the code field get no listener, so no reference to them is kept for unbind.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saoyisao, "field 'saoyisao' and method 'onViewClicked'");
    target.saoyisao = Utils.castView(view, R.id.saoyisao, "field 'saoyisao'", ImageView.class);
    viewSaoyisao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yanzhengma = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_ljkt, "field 'btLjkt' and method 'onViewClicked'");
    target.btLjkt = Utils.castView(view, R.id.bt_ljkt, "field 'btLjkt'", TextView.class);
    viewBtLjkt = view;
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
    VerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.saoyisao = null;
    target.yanzhengma = null;
    target.btLjkt = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture
    // target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSaoyisao.setOnClickListener(null);
    viewSaoyisao = null;
    viewBtLjkt.setOnClickListener(null);
    viewBtLjkt = null;
  }
}
