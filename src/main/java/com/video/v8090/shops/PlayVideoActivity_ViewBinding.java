/*
 * Binds PlayVideoActivity's back button and player frame by id and routes back-button clicks to
 * onViewClicked(); unbind() nulls both fields, removes the listener and throws if called a second
 * time.
 */
package com.video.v8090.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
    private PlayVideoActivity target;
    private View btnBackView;

    @UiThread
    public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: a layout without btn_back makes construction throw, naming both the
        // field and the method that need it.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
        target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mPlayer = Utils.findRequiredViewAsType(source, R.id.layout_palyer, "field 'mPlayer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_back = null;
        target.mPlayer = null;

        // The listener holds the activity, so it is detached before the view reference is dropped.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
