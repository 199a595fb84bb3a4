/*
 * Connects AffirmCartOrderActivity's view fields to the views in a layout and routes clicks to its
 * onClick. The constructor looks up each id under a root view and stores it in the activity's
 * field. It also gives four clickable views a debounced listener that calls target.onClick, and
 * keeps its own references to those four views. unbind reverses this once: it clears the
 * activity's fields and the listeners, and a second call throws.
 */
package com.video.v8090.shoping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class AffirmCartOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private AffirmCartOrderActivity target;

  /**
   * The four view fields hold the clickable views apart from the activity's fields, so unbind can
   * still reach them to remove listeners; viewTvCommit has no activity field at all.
   */
  private View viewIvBack;

  private View viewRelNoAddress;

  private View viewRelAddress;

  private View viewTvCommit;

  @UiThread
  public AffirmCartOrderActivity_ViewBinding(AffirmCartOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffirmCartOrderActivity_ViewBinding(final AffirmCartOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source, and the quoted text names the
    // field in that error.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTitleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mTitleLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // Butter Knife's debouncing listener drops a click that arrives while the re-enable posted
    // after the previous click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, so the activity tells them apart by v.getId().
        target.onClick(v);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mIvDizhi = Utils.findRequiredViewAsType(source, R.id.iv_dizhi, "field 'mIvDizhi'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvJinru = Utils.findRequiredViewAsType(source, R.id.iv_jinru, "field 'mIvJinru'", ImageView.class);
    target.mTvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'mTvNoAddress'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_no_address, "field 'mRelNoAddress' and method 'onClick'");
    target.mRelNoAddress = Utils.castView(view, R.id.rel_no_address, "field 'mRelNoAddress'", RelativeLayout.class);
    viewRelNoAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_address, "field 'mRelAddress' and method 'onClick'");
    target.mRelAddress = Utils.castView(view, R.id.rel_address, "field 'mRelAddress'", RelativeLayout.class);
    viewRelAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerOrder = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'mRecyclerOrder'", RecyclerView.class);
    // tv_commit is bound for its click only, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    AffirmCartOrderActivity target = this.target;
    // A second unbind throws here instead of failing on views that were already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mView = null;
    target.mTitleLl = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mIvDizhi = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mIvJinru = null;
    target.mTvNoAddress = null;
    target.mTvTotal = null;
    target.mTvCount = null;
    target.mRelNoAddress = null;
    target.mRelAddress = null;
    target.mRecyclerOrder = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds
    // target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRelNoAddress.setOnClickListener(null);
    viewRelNoAddress = null;
    viewRelAddress.setOnClickListener(null);
    viewRelAddress = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
