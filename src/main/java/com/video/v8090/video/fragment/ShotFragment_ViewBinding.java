/*
 * Connects ShotFragment to the views of its inflated layout in the ButterKnife style. The
 * constructor looks up each required view by id, stores five of them in the fragment's fields and
 * gives nine a debouncing click listener that forwards to onViewClicked. unbind undoes this and
 * can run only once; the target field doubles as the marker of whether bindings are still live.
 */
package com.video.v8090.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;
import com.video.v8090.video.base.widget.RecordTimelineView;
import com.video.v8090.view.AliyunSVideoGlSurfaceView;

public class ShotFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are active.
   */
  private ShotFragment target;

  /**
   * Views holding click listeners, kept so unbind can detach them.
   */
  private View flashView;
  private View beautyView;
  private View backView;
  private View cameraView;
  private View verySlowView;
  private View slowView;
  private View standardView;
  private View fastView;
  private View veryFastView;

  /**
   * Must run on the UI thread. A missing id makes Utils throw, and the quoted field or method
   * description in the message names what was expected.
   */
  @UiThread
  public ShotFragment_ViewBinding(ShotFragment target, View source) {
    this.target = target;

    View view;
    target.mGlSurfaceView =
        Utils.findRequiredViewAsType(source, R.id.aliyun_preview, "field 'mGlSurfaceView'",
            AliyunSVideoGlSurfaceView.class);
    // Flash and beauty views are both stored in a field and click-bound, so one lookup serves both
    // and castView checks the type.
    view = Utils.findRequiredView(source, R.id.flash, "field 'mSwitchLightBtn' and method 'onViewClicked'");
    target.mSwitchLightBtn = Utils.castView(view, R.id.flash, "field 'mSwitchLightBtn'", ImageView.class);
    flashView = view;
    // The listeners capture the constructor's target parameter, not the field, so they keep
    // calling the fragment until unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecordTimelineView =
        Utils.findRequiredViewAsType(source, R.id.aliyun_record_timeline, "field 'mRecordTimelineView'",
            RecordTimelineView.class);
    view = Utils.findRequiredView(source, R.id.mSwitchBeautyBtn, "field 'mSwitchBeautyBtn' and method 'onViewClicked'");
    target.mSwitchBeautyBtn = Utils.castView(view, R.id.mSwitchBeautyBtn, "field 'mSwitchBeautyBtn'", ImageView.class);
    beautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The record button only gets a field; its touches are handled by the fragment's onTouch.
    target.mRecordBtn = Utils.findRequiredViewAsType(source, R.id.record_btn, "field 'mRecordBtn'", ImageView.class);
    // Back, camera and the five speed views are looked up only for click wiring and are not stored
    // in the fragment.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera, "method 'onViewClicked'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.very_slow, "method 'onViewClicked'");
    verySlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.slow, "method 'onViewClicked'");
    slowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.standard, "method 'onViewClicked'");
    standardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast, "method 'onViewClicked'");
    fastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.very_fast, "method 'onViewClicked'");
    veryFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShotFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it keeps no views after its view is destroyed.
    target.mGlSurfaceView = null;
    target.mSwitchLightBtn = null;
    target.mRecordTimelineView = null;
    target.mSwitchBeautyBtn = null;
    target.mRecordBtn = null;

    // Each listener is removed and its reference dropped. Because the listeners hold the fragment,
    // this also frees the fragment from these views.
    flashView.setOnClickListener(null);
    flashView = null;
    beautyView.setOnClickListener(null);
    beautyView = null;
    backView.setOnClickListener(null);
    backView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    verySlowView.setOnClickListener(null);
    verySlowView = null;
    slowView.setOnClickListener(null);
    slowView = null;
    standardView.setOnClickListener(null);
    standardView = null;
    fastView.setOnClickListener(null);
    fastView = null;
    veryFastView.setOnClickListener(null);
    veryFastView = null;
  }
}
