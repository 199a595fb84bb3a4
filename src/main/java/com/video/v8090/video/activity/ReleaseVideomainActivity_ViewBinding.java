/*
 * Binds ReleaseVideomainActivity's layout views into its fields, connects seven clickable views to
 * its onViewClicked(View), and lets unbind reverse both. Either constructor looks up every id
 * under a root view and throws on a missing or mistyped view. The views that carry listeners are
 * also kept in fields here, only so that unbind can detach them later. The target reference is set
 * on construction and nulled by the first unbind, and that is what makes a repeated unbind fail.
 */
package com.video.v8090.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.eralp.circleprogressview.CircleProgressView;
import com.video.v8090.R;
import com.video.v8090.live.weight.HorizontalListView;
import com.video.v8090.live.weight.NoscorGridview;
import com.video.v8090.view.TagEditText;

public class ReleaseVideomainActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; nothing resets it, so this object cannot be bound again.
   */
  private ReleaseVideomainActivity target;

  /**
   * Seven listener holders follow; unlike ReleaseVideoActivity's binding there is no cover view
   * among them, so no rlCover field is bound for this screen.
   */
  private View ivBackView;

  private View layoutAddressView;

  private View btnReleaseView;

  private View btnDraftView;

  private View topicBtView;

  private View topicGscoBtView;

  private View tvFmBjView;

  @UiThread
  public ReleaseVideomainActivity_ViewBinding(ReleaseVideomainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseVideomainActivity_ViewBinding(final ReleaseVideomainActivity target, View source) {
    this.target = target;

    View view;
    // The lookups are independent of one another, and the first id that is missing or of the wrong
    // class throws IllegalStateException with the quoted field name, leaving the later fields
    // unassigned.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.editEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editEditText'", TagEditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'mCircleProgressView'", CircleProgressView.class);
    target.centertext = Utils.findRequiredViewAsType(source, R.id.centertext, "field 'centertext'", TextView.class);
    target.isloading = Utils.findRequiredViewAsType(source, R.id.isloading, "field 'isloading'", RelativeLayout.class);
    target.picviewlist = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'picviewlist'", HorizontalListView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoscorGridview.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.topic_recycler = Utils.findRequiredViewAsType(source, R.id.topic_recycler, "field 'topic_recycler'", RecyclerView.class);
    target.ivFm = Utils.findRequiredViewAsType(source, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    target.rlFm = Utils.findRequiredViewAsType(source, R.id.rl_fm, "field 'rlFm'", RelativeLayout.class);
    // From here on each view is a click target only: it is stored for unbind, then given a
    // DebouncingOnClickListener that filters rapid repeat clicks and forwards the clicked view to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_draft, "method 'onViewClicked'");
    btnDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_bt, "method 'onViewClicked'");
    topicBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_gsco_bt, "method 'onViewClicked'");
    topicGscoBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_fm_bj is the last of the seven targets; they all share one handler, so onViewClicked must
    // branch on the view it receives, for example on its id.
    view = Utils.findRequiredView(source, R.id.tv_fm_bj, "method 'onViewClicked'");
    tvFmBjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is nulled before anything else so that a second call throws
    // IllegalStateException, while the local copy keeps the activity reachable for the field
    // clearing below.
    ReleaseVideomainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.editEditText = null;
    target.tvAddress = null;
    target.mCircleProgressView = null;
    target.centertext = null;
    target.isloading = null;
    target.picviewlist = null;
    target.gridview = null;
    target.labels = null;
    target.topic_recycler = null;
    target.ivFm = null;
    target.rlFm = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // referenced after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    btnDraftView.setOnClickListener(null);
    btnDraftView = null;
    topicBtView.setOnClickListener(null);
    topicBtView = null;
    topicGscoBtView.setOnClickListener(null);
    topicGscoBtView = null;
    tvFmBjView.setOnClickListener(null);
    tvFmBjView = null;
  }
}
