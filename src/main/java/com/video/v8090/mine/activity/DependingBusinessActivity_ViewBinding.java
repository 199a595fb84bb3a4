/*
 * Connects a DependingBusinessActivity to the views under a root view. Five fields are looked up
 * by id and cast, and taps on five views all go to the activity's one onViewClicked method, which
 * tells them apart by the view passed in. The constructor must run on the UI thread once the
 * layout exists, and unbind undoes its work. The target and the clickable views are kept so that
 * unbind can clear the fields and detach the listeners, and a second unbind call throws.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

/**
 * @desc : 我的-依赖-开通商务
 */
public class DependingBusinessActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks bindings already released.
     */
    private DependingBusinessActivity target;

    /**
     * Clickable views are held only so unbind can remove their listeners; the back and help views
     * have no activity field of their own.
     */
    private View chooseImgView;
    private View xieYiView;
    private View nowPayView;
    private View backView;
    private View helpKtView;

    @UiThread
    public DependingBusinessActivity_ViewBinding(DependingBusinessActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DependingBusinessActivity_ViewBinding(final DependingBusinessActivity target, View source) {
        this.target = target;

        View view;
        target.tvAdbIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_adb_introduction, "field 'tvAdbIntroduction'", TextView.class);
        target.tvAdbKaiTongMoeny = Utils.findRequiredViewAsType(source, R.id.tv_adb_kaiTongMoeny, "field 'tvAdbKaiTongMoeny'", TextView.class);
        // Each required lookup throws if the id is absent, and the quoted text names the field or
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_adb_chooseImg, "field 'ivAdbChooseImg' and method 'onViewClicked'");
        target.ivAdbChooseImg = Utils.castView(view, R.id.iv_adb_chooseImg, "field 'ivAdbChooseImg'", ImageView.class);
        chooseImgView = view;
        // Clicks go through a debouncing listener, which drops a repeat tap that arrives before
        // the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_adb_xieYi, "field 'tvAdbXieYi' and method 'onViewClicked'");
        target.tvAdbXieYi = Utils.castView(view, R.id.tv_adb_xieYi, "field 'tvAdbXieYi'", TextView.class);
        xieYiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_adb_nowPay, "field 'tvAdbNowPay' and method 'onViewClicked'");
        target.tvAdbNowPay = Utils.castView(view, R.id.tv_adb_nowPay, "field 'tvAdbNowPay'", TextView.class);
        nowPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_adb_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_adb_helpKt, "method 'onViewClicked'");
        helpKtView = view;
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
        DependingBusinessActivity target = this.target;
        // Calling unbind twice fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAdbIntroduction = null;
        target.tvAdbKaiTongMoeny = null;
        target.ivAdbChooseImg = null;
        target.tvAdbXieYi = null;
        target.tvAdbNowPay = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        chooseImgView.setOnClickListener(null);
        chooseImgView = null;
        xieYiView.setOnClickListener(null);
        xieYiView = null;
        nowPayView.setOnClickListener(null);
        nowPayView = null;
        backView.setOnClickListener(null);
        backView = null;
        helpKtView.setOnClickListener(null);
        helpKtView = null;
    }
}
