/*
 * Connects EditNoticeActivity's fields to its layout views with ButterKnife and routes taps on
 * iv_left, tv_right and tv_publish to the activity's onViewClicked. unbind reverses this once,
 * clearing the fields and the three listeners.
 */
package com.video.v8090.im.activity;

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
 * Keeps one View per click-bound id so that unbind can still remove the listeners after the
 * activity's fields have been cleared.
 */
public class EditNoticeActivity_ViewBinding implements Unbinder {
  private EditNoticeActivity target;

  private View ivLeftView;

  private View tvRightView;

  private View tvPublishView;

  @UiThread
  public EditNoticeActivity_ViewBinding(EditNoticeActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNoticeActivity_ViewBinding(final EditNoticeActivity target, View source) {
    this.target = target;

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
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // tv_publish has no matching field on the activity, so it is only found, not cast, and the
    // error text names just the method. Its View is still kept so that its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    tvPublishView = view;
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
    // Nulling target before anything else means a second unbind throws IllegalStateException
    // instead of touching released views.
    EditNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_right = null;
    target.tv_center = null;
    target.et_content = null;

    // The stored references are needed here because the activity fields were already nulled above;
    // dropping them afterwards releases the views.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
