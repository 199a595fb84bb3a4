/*
 * Connects a TestPhoneNumberActivity to its layout. The constructor looks up the title text view
 * and three clickable views, and routes each view's clicks through a debouncing listener to the
 * activity's single onViewClicked handler, which must tell the views apart by the clicked view.
 * The views are kept in fields so that unbind can later detach their listeners.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class TestPhoneNumberActivity_ViewBinding implements Unbinder {
  private TestPhoneNumberActivity target;

  private View viewBack;

  private View viewGetTestNumber;

  private View viewConfirm;

  @UiThread
  public TestPhoneNumberActivity_ViewBinding(TestPhoneNumberActivity target) {
    // Searching the window's decor view only finds these ids once the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestPhoneNumberActivity_ViewBinding(final TestPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, and the quoted description names the
    // missing field or method.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_test_number, "method 'onViewClicked'");
    viewGetTestNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestPhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail at the check above.
    this.target = null;

    target.titleName = null;

    // Removing the listeners drops their captured reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGetTestNumber.setOnClickListener(null);
    viewGetTestNumber = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
