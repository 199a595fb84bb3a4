/*
 * Wires KindlingPlanActivity's view fields and click handling to its layout. The constructor finds
 * every required view in the source tree, assigns it to the matching field on the target and, for
 * clickable ones, sets a debouncing listener that calls target.onClick. unbind reverses all of
 * this once, clearing the fields and removing the listeners.
 */
package com.video.v8090.kindling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.v8090.R;

public class KindlingPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so its being null marks the bindings as already
   * released.
   */
  private KindlingPlanActivity target;

  /**
   * Each view*-prefixed field keeps a view that has a click listener, so unbind can remove that
   * listener later. Views bound only as fields are not kept here.
   */
  private View viewIvBack;

  private View viewIvMingxi;

  private View viewRelTask;

  private View viewRelTodo;

  private View viewRelIng;

  private View viewRelFinsh;

  private View viewTvShifang;

  private View viewTvHzShifang;

  @UiThread
  public KindlingPlanActivity_ViewBinding(KindlingPlanActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KindlingPlanActivity_ViewBinding(final KindlingPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView throws if the view found is not an ImageView, so a layout change of type fails here
    // at bind time.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores clicks that come in before the previous click has finished,
    // and every clickable view sends its click to the same target.onClick, which has to tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mingxi, "field 'mIvMingxi' and method 'onClick'");
    target.mIvMingxi = Utils.castView(view, R.id.iv_mingxi, "field 'mIvMingxi'", ImageView.class);
    viewIvMingxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that only need a
    // field and no click handler.
    target.mTvDongjie = Utils.findRequiredViewAsType(source, R.id.tv_dongjie, "field 'mTvDongjie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shifang, "field 'mTvShifang' and method 'onClick'");
    target.mTvShifang = Utils.castView(view, R.id.tv_shifang, "field 'mTvShifang'", TextView.class);
    viewTvShifang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four fields are typed as plain View, so no cast is made.
    target.mViewTask = Utils.findRequiredView(source, R.id.view_task, "field 'mViewTask'");
    target.mViewTodo = Utils.findRequiredView(source, R.id.view_todo, "field 'mViewTodo'");
    target.mViewIng = Utils.findRequiredView(source, R.id.view_ing, "field 'mViewIng'");
    target.mViewFinsh = Utils.findRequiredView(source, R.id.view_finsh, "field 'mViewFinsh'");
    // The refresh layout and the ViewPager are checked against their library classes, so swapping
    // either widget in the layout means changing the field type as well.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mNewsMainPager = Utils.findRequiredViewAsType(source, R.id.news_main_pager, "field 'mNewsMainPager'", ViewPager.class);
    target.mFabu = Utils.findRequiredViewAsType(source, R.id.fabu, "field 'mFabu'", TextView.class);
    target.mTaskFabu = Utils.findRequiredViewAsType(source, R.id.task_fabu, "field 'mTaskFabu'", TextView.class);
    target.mTvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
    target.mTaskZan = Utils.findRequiredViewAsType(source, R.id.task_zan, "field 'mTaskZan'", TextView.class);
    target.mTvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'mTvPinglun'", TextView.class);
    target.mTaskPinglun = Utils.findRequiredViewAsType(source, R.id.task_pinglun, "field 'mTaskPinglun'", TextView.class);
    target.mTvZhuanfa = Utils.findRequiredViewAsType(source, R.id.tv_zhuanfa, "field 'mTvZhuanfa'", TextView.class);
    target.mTaskZhuanfa = Utils.findRequiredViewAsType(source, R.id.task_zhuanfa, "field 'mTaskZhuanfa'", TextView.class);
    target.mTvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'mTvLook'", TextView.class);
    target.mTaskLook = Utils.findRequiredViewAsType(source, R.id.task_look, "field 'mTaskLook'", TextView.class);
    target.mLinTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'mLinTab'", LinearLayout.class);
    target.mTvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'mTvTask'", TextView.class);
    target.mTvTodo = Utils.findRequiredViewAsType(source, R.id.tv_todo, "field 'mTvTodo'", TextView.class);
    target.mTvIng = Utils.findRequiredViewAsType(source, R.id.tv_ing, "field 'mTvIng'", TextView.class);
    target.mTvFinsh = Utils.findRequiredViewAsType(source, R.id.tv_finsh, "field 'mTvFinsh'", TextView.class);
    target.mTvHz = Utils.findRequiredViewAsType(source, R.id.tv_hz, "field 'mTvHz'", TextView.class);
    // Like iv_back, this view is both a field and a click source, so it is stored in
    // viewTvHzShifang for unbind.
    view = Utils.findRequiredView(source, R.id.tv_hz_shifang, "field 'mTvHzShifang' and method 'onClick'");
    target.mTvHzShifang = Utils.castView(view, R.id.tv_hz_shifang, "field 'mTvHzShifang'", TextView.class);
    viewTvHzShifang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvIngCount = Utils.findRequiredViewAsType(source, R.id.tv_ing_count, "field 'mTvIngCount'", TextView.class);
    target.mTvTodoCount = Utils.findRequiredViewAsType(source, R.id.tv_todo_count, "field 'mTvTodoCount'", TextView.class);
    // These four rows only handle clicks and get no target field, so the stored view reference is
    // the only hold on them.
    view = Utils.findRequiredView(source, R.id.rel_task, "method 'onClick'");
    viewRelTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_todo, "method 'onClick'");
    viewRelTodo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_ing, "method 'onClick'");
    viewRelIng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_finsh, "method 'onClick'");
    viewRelFinsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first, so the null check and the clearing below work on one
    // reference.
    KindlingPlanActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance reads as unbound from this point on.
    this.target = null;

    // Nulling every field lets the activity drop its view references, so later use of any of them
    // gives NullPointerException.
    target.mIvBack = null;
    target.mIvMingxi = null;
    target.mTvDongjie = null;
    target.mTvShifang = null;
    target.mViewTask = null;
    target.mViewTodo = null;
    target.mViewIng = null;
    target.mViewFinsh = null;
    target.mRefreshLayout = null;
    target.mNewsMainPager = null;
    target.mFabu = null;
    target.mTaskFabu = null;
    target.mTvZan = null;
    target.mTaskZan = null;
    target.mTvPinglun = null;
    target.mTaskPinglun = null;
    target.mTvZhuanfa = null;
    target.mTaskZhuanfa = null;
    target.mTvLook = null;
    target.mTaskLook = null;
    target.mLinTab = null;
    target.mTvTask = null;
    target.mTvTodo = null;
    target.mTvIng = null;
    target.mTvFinsh = null;
    target.mTvHz = null;
    target.mTvHzShifang = null;
    target.mTvIngCount = null;
    target.mTvTodoCount = null;

    // Each listener is removed before its reference is dropped, so a late click cannot reach the
    // target's onClick after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvMingxi.setOnClickListener(null);
    viewIvMingxi = null;
    viewRelTask.setOnClickListener(null);
    viewRelTask = null;
    viewRelTodo.setOnClickListener(null);
    viewRelTodo = null;
    viewRelIng.setOnClickListener(null);
    viewRelIng = null;
    viewRelFinsh.setOnClickListener(null);
    viewRelFinsh = null;
    viewTvShifang.setOnClickListener(null);
    viewTvShifang = null;
    viewTvHzShifang.setOnClickListener(null);
    viewTvHzShifang = null;
  }
}
