/*
 * Connects a MoreSearchActivity to its layout. The constructor finds the search input, the list
 * and the clear text view and assigns them to the activity's fields. It then routes clicks on the
 * clear and cancel views to the activity's single onViewClicked handler. Both clicked views are
 * kept in fields so unbind can later detach their listeners and release every reference, and a
 * second unbind call throws.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class MoreSearchActivity_ViewBinding implements Unbinder {
  private MoreSearchActivity target;

  private View clearView;

  private View cancelView;

  @UiThread
  public MoreSearchActivity_ViewBinding(MoreSearchActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSearchActivity_ViewBinding(final MoreSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mContentEt'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'mListView'", ListView.class);
    // One lookup serves both the field and the click handler, so the same view object is cast for
    // mClearTv and also kept in clearView.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mClearTv' and method 'onViewClicked'");
    target.mClearTv = Utils.castView(view, R.id.tv_clear, "field 'mClearTv'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onViewClicked'");
    cancelView = view;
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
    MoreSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEt = null;
    target.mListView = null;
    target.mClearTv = null;

    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
