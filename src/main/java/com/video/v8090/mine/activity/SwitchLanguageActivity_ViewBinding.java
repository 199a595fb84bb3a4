/*
 * Looks up the language list and the back and save controls in the activity's window, and stores
 * the list on the activity. Clicks on both controls are sent to the activity's onViewClicked.
 * unbind clears the list field and both listeners, and throws if it is called a second time.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class SwitchLanguageActivity_ViewBinding implements Unbinder {
  private SwitchLanguageActivity target;

  /**
   * The back and save views are kept here only so unbind can remove their listeners; the activity
   * has no fields for them.
   */
  private View viewIvAdbBack;

  private View viewSave;

  @UiThread
  public SwitchLanguageActivity_ViewBinding(SwitchLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchLanguageActivity_ViewBinding(final SwitchLanguageActivity target, View source) {
    this.target = target;

    View view;
    target.changeLanRecycler = Utils.findRequiredViewAsType(source, R.id.change_lan_recycler, "field 'changeLanRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_adb_back, "method 'onViewClicked'");
    viewIvAdbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // If the layout lacks the save or back id, this lookup throws during binding.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    viewSave = view;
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
    SwitchLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeLanRecycler = null;

    viewIvAdbBack.setOnClickListener(null);
    viewIvAdbBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
