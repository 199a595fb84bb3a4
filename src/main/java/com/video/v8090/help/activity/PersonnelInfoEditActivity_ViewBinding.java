/*
 * Attaches the views of a PersonnelInfoEditActivity layout to the activity's fields and sends
 * clicks on five of them to its single onViewClicked handler. unbind reverses all of this. The
 * constructor looks up each id under a root view and casts the result to the field's type. It also
 * stores each click source in a private field, which unbind later reads to remove the listeners.
 * Lookups go through ButterKnife's Utils, which throws IllegalStateException when an id is absent
 * or the view has another type, so the layout must contain every id used here. The binding allows
 * one unbind; a second call throws.
 */
package com.video.v8090.help.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class PersonnelInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PersonnelInfoEditActivity target;

  /**
   * Each ...ClickView field holds a view that got a click listener, kept only so unbind can remove
   * that listener again.
   */
  private View addImgClickView;

  private View registerTimeClickView;

  private View setTopRlClickView;

  private View backClickView;

  private View nextClickView;

  @UiThread
  public PersonnelInfoEditActivity_ViewBinding(PersonnelInfoEditActivity target) {
    // Uses the window's decor view as the root, so an id anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelInfoEditActivity_ViewBinding(final PersonnelInfoEditActivity target,
      View source) {
    this.target = target;

    // Reused for every view that both fills a field and takes a click listener.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'titleName'", TextView.class);
    target.activeState = Utils.findRequiredViewAsType(source, R.id.active_state, "field 'activeState'", TextView.class);
    target.artistCategory = Utils.findRequiredViewAsType(source, R.id.rl_category_artist, "field 'artistCategory'", RelativeLayout.class);
    target.valuationCategory = Utils.findRequiredViewAsType(source, R.id.rl_category_mode, "field 'valuationCategory'", RelativeLayout.class);
    target.artistCategoryTv = Utils.findRequiredViewAsType(source, R.id.tv_artist_category, "field 'artistCategoryTv'", EditText.class);
    target.priceModeTv = Utils.findRequiredViewAsType(source, R.id.tv_price_mode, "field 'priceModeTv'", EditText.class);
    // The description string only feeds the exception message if the id is missing or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.iv_add_picture, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.iv_add_picture, "field 'addImg'", ImageView.class);
    addImgClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap yields one onViewClicked call. All five listeners pass the clicked view to
    // the same method, so the handler must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewGray = Utils.findRequiredView(source, R.id.fire_gray_view_line, "field 'viewGray'");
    target.ll_add_layout = Utils.findRequiredViewAsType(source, R.id.ll_add_layout, "field 'll_add_layout'", RecyclerView.class);
    target.activeIcon = Utils.findRequiredViewAsType(source, R.id.iv_active_icon, "field 'activeIcon'", ImageView.class);
    target.activeName = Utils.findRequiredViewAsType(source, R.id.active_name, "field 'activeName'", TextView.class);
    target.activeDes = Utils.findRequiredViewAsType(source, R.id.active_des, "field 'activeDes'", TextView.class);
    target.activeStartTime = Utils.findRequiredViewAsType(source, R.id.active_time, "field 'activeStartTime'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'money'", EditText.class);
    target.workingTime = Utils.findRequiredViewAsType(source, R.id.tv_working_time, "field 'workingTime'", EditText.class);
    target.peopleCount = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'peopleCount'", EditText.class);
    target.setTop = Utils.findRequiredViewAsType(source, R.id.tv_set_top_hint, "field 'setTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_hint, "field 'registerTime' and method 'onViewClicked'");
    target.registerTime = Utils.castView(view, R.id.tv_register_hint, "field 'registerTime'", EditText.class);
    registerTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_top, "field 'setTopRl' and method 'onViewClicked'");
    target.setTopRl = Utils.castView(view, R.id.rl_set_top, "field 'setTopRl'", RelativeLayout.class);
    setTopRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and next views are bound for clicks only and fill no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    nextClickView = view;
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
    PersonnelInfoEditActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching freed views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.activeState = null;
    target.artistCategory = null;
    target.valuationCategory = null;
    target.artistCategoryTv = null;
    target.priceModeTv = null;
    target.addImg = null;
    target.viewGray = null;
    target.ll_add_layout = null;
    target.activeIcon = null;
    target.activeName = null;
    target.activeDes = null;
    target.activeStartTime = null;
    target.money = null;
    target.workingTime = null;
    target.peopleCount = null;
    target.setTop = null;
    target.registerTime = null;
    target.setTopRl = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they
    // captured through the final target parameter.
    addImgClickView.setOnClickListener(null);
    addImgClickView = null;
    registerTimeClickView.setOnClickListener(null);
    registerTimeClickView = null;
    setTopRlClickView.setOnClickListener(null);
    setTopRlClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
