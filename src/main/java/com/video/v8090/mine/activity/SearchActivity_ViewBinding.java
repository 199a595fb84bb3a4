/*
 * Wires SearchActivity's layout to its fields and click handling. The constructor looks up twelve
 * views by resource id and stores eleven of them in activity fields. It attaches debounced click
 * listeners to the more, clear and cancel views, and all three call the same onViewClicked method.
 * unbind reverses this exactly once, nulling the activity fields and detaching the three
 * listeners. The constructor needs the activity's content view already set, and unbind must follow
 * it once only.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.video.v8090.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  private SearchActivity target;

  /**
   * The three listener views are held so unbind can detach their listeners. The cancel view has no
   * activity field, so this binding holds the only reference to it.
   */
  private View moreTvView;

  private View clearTvView;

  private View cancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type. The quoted
    // text names the field in that error, and a failure leaves every later field unassigned.
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mContentEt'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.search_lv, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onViewClicked'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    moreTvView = view;
    // The debouncing listener drops further clicks until it re-enables, so a quick double tap
    // calls onViewClicked once. The handler tells the three buttons apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.isnull = Utils.findRequiredViewAsType(source, R.id.isnull, "field 'isnull'", LinearLayout.class);
    target.mViewSearchHostory = Utils.findRequiredView(source, R.id.view_serch_history, "field 'mViewSearchHostory'");
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onViewClicked'");
    target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    clearTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.search_topic_lv = Utils.findRequiredViewAsType(source, R.id.search_topic_lv, "field 'search_topic_lv'", ListView.class);
    target.view_serch_topic = Utils.findRequiredViewAsType(source, R.id.view_serch_topic, "field 'view_serch_topic'", LinearLayout.class);
    target.rm_labels = Utils.findRequiredViewAsType(source, R.id.rm_labels, "field 'rm_labels'", LabelsView.class);
    target.rmsp_recycler = Utils.findRequiredViewAsType(source, R.id.rmsp_recycler, "field 'rmsp_recycler'", RecyclerView.class);
    target.rmzb_recycler = Utils.findRequiredViewAsType(source, R.id.rmzb_recycler, "field 'rmzb_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEt = null;
    target.mListView = null;
    target.moreTv = null;
    target.isnull = null;
    target.mViewSearchHostory = null;
    target.mTvClear = null;
    target.search_topic_lv = null;
    target.view_serch_topic = null;
    target.rm_labels = null;
    target.rmsp_recycler = null;
    target.rmzb_recycler = null;

    // Removing the listeners means these views no longer hold the activity through the anonymous
    // listener's captured target.
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    clearTvView.setOnClickListener(null);
    clearTvView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
