/*
 * Connects the group detail screen's layout to the activity's fields and sends clicks from
 * eighteen views to one onViewClicked handler. The constructor looks up each clickable id in the
 * source view. It casts and stores into the activity the views that the activity keeps as fields.
 * It also keeps its own reference to every clickable view, so unbind can later detach that view's
 * listener. Fifteen more views are stored only as typed fields and get no listener. unbind first
 * nulls all twenty-five activity fields, then clears each listener and drops the kept view
 * references.
 */
package com.video.v8090.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

/**
 * Binds GroupDetailActivity's views and click handlers (written by hand in ButterKnife's shape); every
 * id is required and unbind() may run only once.
 */
public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads null here as a sign of a second call and
   * throws.
   */
  private GroupDetailActivity target;

  /**
   * Each of these eighteen View fields keeps a clickable view only so that unbind can remove its
   * listener. Eight of them (tv_right, ll_notice, ll_nickname, ll_money, ll_password, ll_label,
   * ll_type, ll_addOption) have no field on the activity, so these fields are the only references
   * held to those views.
   */
  private View ivLeftView;

  private View tvRightView;

  private View llHostView;

  private View llNoticeView;

  private View llNicknameView;

  private View llEnterView;

  private View llGroupNameView;

  private View llMoneyView;

  private View llPasswordView;

  private View llAdminView;

  private View llLabelView;

  private View llTypeView;

  private View tvClearView;

  private View tvDeleteView;

  private View ivDisturbView;

  private View ivQrcodeView;

  private View ivHeadView;

  private View llAddOptionView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * activity window. The content view must already be set, or the first required lookup throws.
   */
  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found once, cast into the activity field where
    // there is one, remembered in the matching field here, and then given a listener.
    View view;
    // The @OnClick list names ids pinned in res/values/public.xml, and one number: 2131298193 names
    // no id of the app (nothing pinned, no view, no case in onViewClicked), so it is not bound.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    // castView checks the class against ImageView. A different widget class at this id throws
    // IllegalStateException naming the field, not a bare ClassCastException.
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // Every listener forwards to the same onViewClicked, which must tell the views apart by id.
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on only with a posted main-thread message. So a second tap on any bound view before that
    // message runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_right gets a listener but no activity field. The activity can react to it only through
    // the id of the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_host is both stored on the activity and given a listener, so the activity can change the
    // row and also receive its clicks.
    view = Utils.findRequiredView(source, R.id.ll_host, "field 'll_host' and method 'onViewClicked'");
    target.ll_host = Utils.castView(view, R.id.ll_host, "field 'll_host'", LinearLayout.class);
    llHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onViewClicked'");
    llNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onViewClicked'");
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enter, "field 'll_enter' and method 'onViewClicked'");
    target.ll_enter = Utils.castView(view, R.id.ll_enter, "field 'll_enter'", LinearLayout.class);
    llEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_name, "field 'll_group_name' and method 'onViewClicked'");
    target.ll_group_name = Utils.castView(view, R.id.ll_group_name, "field 'll_group_name'", LinearLayout.class);
    llGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "method 'onViewClicked'");
    llPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_admin, "field 'll_admin' and method 'onViewClicked'");
    target.ll_admin = Utils.castView(view, R.id.ll_admin, "field 'll_admin'", LinearLayout.class);
    llAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_label, "method 'onViewClicked'");
    llLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onViewClicked'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_disturb, "field 'iv_disturb' and method 'onViewClicked'");
    target.iv_disturb = Utils.castView(view, R.id.iv_disturb, "field 'iv_disturb'", ImageView.class);
    ivDisturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'iv_qrcode' and method 'onViewClicked'");
    target.iv_qrcode = Utils.castView(view, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    ivQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    // iv_head is cast to CircleImageView, so the layout must use that class, or a subclass of it,
    // at this id.
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_addOption is the last clickable view. Like the other rows that have only a listener, it
    // is reachable afterwards only through llAddOptionView.
    view = Utils.findRequiredView(source, R.id.ll_addOption, "method 'onViewClicked'");
    llAddOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These fifteen views are only displayed. findRequiredViewAsType finds and casts each in one
    // step and sets no listener, so unbind only has to clear the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_dui = Utils.findRequiredViewAsType(source, R.id.iv_dui, "field 'iv_dui'", ImageView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.text_no = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'text_no'", TextView.class);
    target.iv_huodou = Utils.findRequiredViewAsType(source, R.id.iv_huodou, "field 'iv_huodou'", ImageView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before anything else, so a repeated call stops at the null check. The
    // local copy lets the rest of the method still reach the activity.
    GroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-five activity fields set in the constructor. A field added to the
    // constructor must also be added here, or the activity keeps a reference to its view after
    // unbind.
    target.iv_left = null;
    target.iv_disturb = null;
    target.recyclerView = null;
    target.tv_clear = null;
    target.tv_delete = null;
    target.ll_enter = null;
    target.iv_qrcode = null;
    target.ll_admin = null;
    target.iv_dui = null;
    target.tv_total = null;
    target.ll_host = null;
    target.tv_center = null;
    target.tv_notice = null;
    target.iv_head = null;
    target.tv_name = null;
    target.text_no = null;
    target.iv_huodou = null;
    target.tv_money = null;
    target.tv_count = null;
    target.tv_group_name = null;
    target.tv_nickname = null;
    target.tv_type = null;
    target.tv_label = null;
    target.ll_group_name = null;
    target.tv_option = null;

    // Removes each listener so the views drop the anonymous listeners, which capture the activity.
    // Every View field here is non-null, because the constructor either assigned all eighteen or
    // threw.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llHostView.setOnClickListener(null);
    llHostView = null;
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    llEnterView.setOnClickListener(null);
    llEnterView = null;
    llGroupNameView.setOnClickListener(null);
    llGroupNameView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    llPasswordView.setOnClickListener(null);
    llPasswordView = null;
    llAdminView.setOnClickListener(null);
    llAdminView = null;
    llLabelView.setOnClickListener(null);
    llLabelView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    ivDisturbView.setOnClickListener(null);
    ivDisturbView = null;
    ivQrcodeView.setOnClickListener(null);
    ivQrcodeView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llAddOptionView.setOnClickListener(null);
    llAddOptionView = null;
  }
}
