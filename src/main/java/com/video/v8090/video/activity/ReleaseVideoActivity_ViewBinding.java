/*
 * Binds the layout views of ReleaseVideoActivity into that activity's fields, wires eight
 * clickable views to its onViewClicked(View), and undoes both in unbind. Either constructor looks
 * up each id under a root view and throws at once if an id is missing or the view has the wrong
 * type. The views that get listeners are also kept in fields here, so that unbind can detach them.
 * The target reference is set on construction and nulled by the first unbind, which is how a
 * second unbind is detected.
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

public class ReleaseVideoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and nothing sets it again, so one binding object serves a single
   * bind and unbind cycle.
   */
  private ReleaseVideoActivity target;

  /**
   * Each View field below holds a view that got a click listener and is kept only so unbind can
   * remove it; rlCoverView is the same instance stored in target.rlCover.
   */
  private View rlCoverView;

  private View ivBackView;

  private View layoutAddressView;

  private View btnReleaseView;

  private View btnDraftView;

  private View topicBtView;

  private View topicGscoBtView;

  private View tvFmBjView;

  @UiThread
  public ReleaseVideoActivity_ViewBinding(ReleaseVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseVideoActivity_ViewBinding(final ReleaseVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
    // is absent under source or the view is not of the given class, so a layout change that drops
    // or retypes a view fails here rather than later as a null field.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.centertext = Utils.findRequiredViewAsType(source, R.id.centertext, "field 'centertext'", TextView.class);
    target.isloading = Utils.findRequiredViewAsType(source, R.id.isloading, "field 'isloading'", RelativeLayout.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'mCircleProgressView'", CircleProgressView.class);
    target.editEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editEditText'", TagEditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // rl_cover is both a field and a click target: it is found once as a plain View, cast
    // separately for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_cover, "field 'rlCover' and method 'onViewClicked'");
    target.rlCover = Utils.castView(view, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    rlCoverView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; all eight
    // listeners pass the clicked view to the one onViewClicked(View), which must tell the sources
    // apart, for example by R.id.btn_release versus R.id.btn_draft.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.image_video = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'image_video'", ImageView.class);
    target.picviewlist = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'picviewlist'", HorizontalListView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.topic_recycler = Utils.findRequiredViewAsType(source, R.id.topic_recycler, "field 'topic_recycler'", RecyclerView.class);
    target.ivFm = Utils.findRequiredViewAsType(source, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    target.rlFm = Utils.findRequiredViewAsType(source, R.id.rl_fm, "field 'rlFm'", RelativeLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoscorGridview.class);
    // iv_back and the six views after it are click targets only, with no activity field, so
    // findRequiredView without a cast is enough.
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
    // The local copy lets this.target be nulled before any clearing, so a second call hits the
    // null check and throws instead of running again.
    ReleaseVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.centertext = null;
    target.isloading = null;
    target.mCircleProgressView = null;
    target.editEditText = null;
    target.tvAddress = null;
    target.rlCover = null;
    target.image_video = null;
    target.picviewlist = null;
    target.labels = null;
    target.topic_recycler = null;
    target.ivFm = null;
    target.rlFm = null;
    target.gridview = null;

    // Each listener captures target, so it is set to null before the reference is dropped;
    // otherwise the views would keep the activity reachable after unbinding.
    rlCoverView.setOnClickListener(null);
    rlCoverView = null;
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
