/*
 * Looks up SearchLiveActivity's search box, grid, refresh layout and container under a root view
 * and stores them in the activity's fields. It also sends grid item taps to onItemClick and cancel
 * taps to onViewClicked. The constructor has to run before the activity uses those fields, and
 * unbind reverses everything exactly once.
 */
package com.video.v8090.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.video.v8090.R;

public class SearchLiveActivity_ViewBinding implements Unbinder {
    private SearchLiveActivity target;

    private View gridViewView;
    private View tvCancelView;

    @UiThread
    public SearchLiveActivity_ViewBinding(SearchLiveActivity target) {
        // With no root given, the lookup starts at the window's decor view, so the activity's
        // content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchLiveActivity_ViewBinding(final SearchLiveActivity target, View source) {
        this.target = target;

        View view;
        target.search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'search'", EditText.class);
        // The grid is kept both as the typed field and in gridViewView, so unbind can still detach
        // its listener after the activity's field is nulled.
        view = Utils.findRequiredView(source, R.id.grid_view, "field 'gridView' and method 'onItemClick'");
        target.gridView = Utils.castView(view, R.id.grid_view, "field 'gridView'", GridView.class);
        gridViewView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the tapped position is passed on, so tapping the third cell calls
                // onItemClick(2); the row id and the views are dropped.
                target.onItemClick(p2);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        // DebouncingOnClickListener collapses rapid repeat taps on cancel, so onViewClicked is not
        // run for each one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchLiveActivity target = this.target;
        // target is nulled by the first unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search = null;
        target.gridView = null;
        target.refreshLayout = null;
        target.layout = null;

        ((AdapterView<?>) gridViewView).setOnItemClickListener(null);
        gridViewView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
