/*
 * Attaches PrenticeActivity's six annotated fields to their views and sends clicks on four views
 * to onViewClicked, which dispatches on the view id. The constructor finds each id under the
 * source view and throws if one is missing or has the wrong type. Only this binding holds the four
 * clickable views, since the activity has no fields for them, so unbind can remove their
 * listeners. unbind clears the fields and listeners once; a second call throws.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.v8090.R;

public class PrenticeActivity_ViewBinding  implements Unbinder {

    /**
     * unbind sets this to null and treats that null as the sign that bindings are already cleared.
     */
    private PrenticeActivity target;
    /**
     * These four fields hold the click-only views so unbind can reach them.
     */
    private View ivBackView;
    private View textDateView;
    private View rightImgView;
    private View rlImgView;

    @UiThread
    public PrenticeActivity_ViewBinding(PrenticeActivity target) {
        // The decor view is the root, so lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrenticeActivity_ViewBinding(final PrenticeActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field, if the id is missing from
        // the layout or the view has another type.
        target.rvTudi = Utils.findRequiredViewAsType(source, R.id.rv_tudi,
                "field 'rvTudi'", RecyclerView.class);
        target.sfTudi = Utils.findRequiredViewAsType(source, R.id.sf_tudi,
                "field 'sfTudi'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search,
                "field 'etSearch'", EditText.class);
        target.nohave = Utils.findRequiredViewAsType(source, R.id.nohave,
                "field 'nohave'", LinearLayout.class);
        target.tvOpenNumber = Utils.findRequiredViewAsType(source, R.id.tv_open_number,
                "field 'tvOpenNumber'", TextView.class);
        // Fetched only for its click; no activity field receives it.
        View view = Utils.findRequiredView(source, R.id.iv_back,
                "method 'onViewClicked'");
        ivBackView = view;
        // Debounced, so a double tap runs finish or startActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_date,
                "method 'onViewClicked'");
        textDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_img,
                "method 'onViewClicked'");
        rightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_img,
                "method 'onViewClicked'");
        rlImgView = view;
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
        PrenticeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's callbacks see null views, which the null checks on sfTudi and
        // nohave in PrenticeActivity handle.
        target.rvTudi = null;
        target.sfTudi = null;
        target.tvTitle = null;
        target.etSearch = null;
        target.nohave = null;
        target.tvOpenNumber = null;

        // Removing the listeners drops the views' references to the anonymous listeners, and each
        // of those listeners holds the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        textDateView.setOnClickListener(null);
        textDateView = null;
        rightImgView.setOnClickListener(null);
        rightImgView = null;
        rlImgView.setOnClickListener(null);
        rlImgView = null;
    }

}
