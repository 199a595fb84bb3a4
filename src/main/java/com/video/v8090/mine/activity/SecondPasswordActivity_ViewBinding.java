/*
 * Wires SecondPasswordActivity's layout views into its fields and sends clicks on seven views to
 * its single onViewClicked method. The constructor finds each view by resource ID and casts it to
 * the field's declared type. It also keeps its own reference to every clickable view, so that
 * unbind can detach the listeners later. unbind clears the activity fields, removes all seven
 * listeners and drops the stored views. A second call to unbind throws.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;
import com.video.v8090.view.EditClearText;

public class SecondPasswordActivity_ViewBinding implements Unbinder {
  private SecondPasswordActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. iv_left and tv_commit have no
   * activity field, so these references are their only handles.
   */
  private View btnCommitView;
  private View ivBackView;
  private View image_see3View;
  private View image_see2View;
  private View btn_codeView;
  private View iv_leftView;
  private View tv_commitView;

  @UiThread
  public SecondPasswordActivity_ViewBinding(SecondPasswordActivity target) {
    // With only the activity given, the window's decor view is the search root, so each ID is
    // looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondPasswordActivity_ViewBinding(final SecondPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'personName'", EditClearText.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'cardNumber'", EditClearText.class);
    target.et_password2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'et_password2'", EditText.class);
    target.et_password3 = Utils.findRequiredViewAsType(source, R.id.et_password3, "field 'et_password3'", EditText.class);
    // A required lookup throws if the ID is absent from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable runs on the main
    // thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.issall = Utils.findRequiredViewAsType(source, R.id.issall, "field 'issall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_see3, "field 'image_see3' and method 'onViewClicked'");
    target.image_see3 = Utils.castView(view, R.id.image_see3, "field 'image_see3'", ImageView.class);
    image_see3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_see2, "field 'image_see2' and method 'onViewClicked'");
    target.image_see2 = Utils.castView(view, R.id.image_see2, "field 'image_see2'", ImageView.class);
    image_see2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", LinearLayout.class);
    target.identify = Utils.findRequiredViewAsType(source, R.id.identify, "field 'identify'", LinearLayout.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditClearText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onViewClicked'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", Button.class);
    btn_codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_left is found only to attach the click handler and nothing is assigned on the activity,
    // so onViewClicked has to tell it apart by its view ID.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    iv_leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tv_commitView = view;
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
    SecondPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the exception above instead of working on
    // fields that are already null.
    this.target = null;

    target.tv_phone = null;
    target.personName = null;
    target.cardNumber = null;
    target.et_password2 = null;
    target.et_password3 = null;
    target.btnCommit = null;
    target.issall = null;
    target.ivBack = null;
    target.image_see3 = null;
    target.image_see2 = null;
    target.tvTitleName = null;
    target.layoutPhone = null;
    target.defaultLayout = null;
    target.identify = null;
    target.et_code = null;
    target.btn_code = null;

    // Removing each listener stops the views from holding the anonymous listeners, which reference
    // the activity through target.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    image_see3View.setOnClickListener(null);
    image_see3View = null;
    image_see2View.setOnClickListener(null);
    image_see2View = null;
    btn_codeView.setOnClickListener(null);
    btn_codeView = null;
    iv_leftView.setOnClickListener(null);
    iv_leftView = null;
    tv_commitView.setOnClickListener(null);
    tv_commitView = null;
  }
}
