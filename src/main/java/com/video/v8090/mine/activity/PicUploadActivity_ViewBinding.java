/*
 * Wires PicUploadActivity's views to its fields and sends clicks on two of them to onViewClick,
 * then undoes all of it in unbind. The constructor finds each required view by id under the source
 * view and checks its type. It keeps the two clickable views in private fields so unbind can
 * detach their listeners. unbind may run once per binding; a second call throws.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class PicUploadActivity_ViewBinding  implements Unbinder {

    /**
     * The activity that receives the views; unbind sets this to null, and that null marks the
     * bindings as cleared.
     */
    private PicUploadActivity target;
    /**
     * Kept so unbind can remove the click listener; the activity's rightTv field holds the same
     * view.
     */
    private View tvIncomeDetailsView;
    private View ivBackView;

    @UiThread
    public PicUploadActivity_ViewBinding(PicUploadActivity target) {
        // The window's decor view is the root, so each id is searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicUploadActivity_ViewBinding(final PicUploadActivity target, View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException, naming the field in the message, if
        // the id is missing or the view has another type.
        target.noPictureTip = Utils.findRequiredViewAsType(source, R.id.ll_no_pic, "field 'noPictureTip'",
                LinearLayout.class);
        // Fetched as a plain View because it serves both the rightTv field and the click handler;
        // castView checks its type next.
        View view = Utils.findRequiredView(source, R.id.tv_income_details,
                "field 'rightTv' and method 'onViewClick'");
        target.rightTv = Utils.castView(view, R.id.tv_income_details, "field 'rightTv'", TextView.class);
        tvIncomeDetailsView = view;
        // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled on
        // the main thread, so a double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'",
                TextView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'",
                ImageView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is nulled, so the activity's fields can still be
        // cleared below.
        PicUploadActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.noPictureTip = null;
        target.rightTv = null;
        target.recyclerView = null;
        target.mIvBack = null;
        target.mTvTitleName = null;
        target.mRightImg = null;
        target.layoutEmpty = null;

        // Removing the listeners drops the views' references to the anonymous listeners, and each
        // of those listeners holds the activity.
        tvIncomeDetailsView.setOnClickListener(null);
        tvIncomeDetailsView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }

}
