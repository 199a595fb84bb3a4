/*
 * Binds the CreateGroupActivity screen's views into the activity's fields with ButterKnife and
 * routes taps on nine of them to the activity's single onViewClicked handler. The constructor
 * finds each required view under a root view and casts it to its field type. For each clickable
 * view it also keeps a private reference, so unbind can later detach the listener. unbind may run
 * only once after construction; it clears the activity's view fields and every stored listener so
 * the views stop holding the activity.
 */
package com.video.v8090.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

/**
 * Holds the target activity plus one View per click-bound id; these references exist only so
 * unbind can remove the listeners the constructor installed.
 */
public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  private View ivLeftView;

  private View ivRightView;

  private View llTypeView;

  private View llScaleView;

  private View llNameView;

  private View tvDeclareView;

  private View ivTeamView;

  private View ivHeadView;

  private View tvCreateView;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_center, tv_type, tv_scale and tv_name only display values: they are found and cast in one
    // call and get no listener, so no View reference is kept for them.
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onViewClicked'");
    target.ll_type = Utils.castView(view, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scale, "field 'll_scale' and method 'onViewClicked'");
    target.ll_scale = Utils.castView(view, R.id.ll_scale, "field 'll_scale'", LinearLayout.class);
    llScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'll_name' and method 'onViewClicked'");
    target.ll_name = Utils.castView(view, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_scale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tv_scale'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_declare, "field 'tv_declare' and method 'onViewClicked'");
    target.tv_declare = Utils.castView(view, R.id.tv_declare, "field 'tv_declare'", TextView.class);
    tvDeclareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_team, "field 'iv_team' and method 'onViewClicked'");
    target.iv_team = Utils.castView(view, R.id.iv_team, "field 'iv_team'", ImageView.class);
    ivTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tv_create' and method 'onViewClicked'");
    target.tv_create = Utils.castView(view, R.id.tv_create, "field 'tv_create'", TextView.class);
    tvCreateView = view;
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
    // Copies and then nulls target first, so a second call hits the null check and throws instead
    // of clearing views that are already released.
    CreateGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every injected field on the activity so it cannot reach these views after unbinding.
    target.iv_left = null;
    target.iv_right = null;
    target.tv_center = null;
    target.ll_type = null;
    target.ll_scale = null;
    target.ll_name = null;
    target.tv_type = null;
    target.tv_scale = null;
    target.tv_name = null;
    target.tv_declare = null;
    target.iv_team = null;
    target.iv_head = null;
    target.tv_create = null;

    // Listener removal has to go through the stored View references because the activity fields
    // were nulled just above; each reference is then dropped so this object no longer holds the
    // view tree.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llScaleView.setOnClickListener(null);
    llScaleView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    tvDeclareView.setOnClickListener(null);
    tvDeclareView = null;
    ivTeamView.setOnClickListener(null);
    ivTeamView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
  }
}
