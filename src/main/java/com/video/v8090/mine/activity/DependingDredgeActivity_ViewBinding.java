/*
 * Binds a DependingDredgeActivity to its layout: six fields are looked up by id under a root view,
 * and taps on the search and back views both go to the activity's onViewClicked. The constructor
 * fills the fields and listeners, and unbind, which may be called only once, nulls the fields and
 * removes both listeners.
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

/**
 * @desc : 我的-依赖-去解除
 */
public class DependingDredgeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to reject a second call.
     */
    private DependingDredgeActivity target;

    /**
     * Kept so unbind can detach listeners; the back view has no matching activity field.
     */
    private View searchView;
    private View backView;

    @UiThread
    public DependingDredgeActivity_ViewBinding(DependingDredgeActivity target) {
        // The decor view root lets lookups reach any view in the activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DependingDredgeActivity_ViewBinding(final DependingDredgeActivity target, View source) {
        this.target = target;

        View view;
        target.etAddInputCode = Utils.findRequiredViewAsType(source, R.id.et_add_inputCode, "field 'etAddInputCode'", EditText.class);
        // The search view is both a field and a click source, so it is fetched once, cast for the
        // field and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_add_search, "field 'tvAddSearch' and method 'onViewClicked'");
        target.tvAddSearch = Utils.castView(view, R.id.tv_add_search, "field 'tvAddSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvAddRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_add_recyclerView, "field 'rvAddRecyclerView'", RecyclerView.class);
        target.srlAddRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_add_refreshLayout, "field 'srlAddRefreshLayout'", SmartRefreshLayout.class);
        target.tvAddKaiTongCode = Utils.findRequiredViewAsType(source, R.id.tv_add_kaiTongCode, "field 'tvAddKaiTongCode'", TextView.class);
        target.llAddLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_add_layoutEmpty, "field 'llAddLayoutEmpty'", LinearLayout.class);
        // The lookup throws if this id is missing from the layout, naming the handler in its
        // message.
        view = Utils.findRequiredView(source, R.id.iv_adb_back, "method 'onViewClicked'");
        backView = view;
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
        DependingDredgeActivity target = this.target;
        // A repeated unbind stops here and leaves the activity unchanged.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAddInputCode = null;
        target.tvAddSearch = null;
        target.rvAddRecyclerView = null;
        target.srlAddRefreshLayout = null;
        target.tvAddKaiTongCode = null;
        target.llAddLayoutEmpty = null;

        // Clearing the listeners keeps the views from calling into a released activity.
        searchView.setOnClickListener(null);
        searchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
