/*
 * Reports visibility changes to onFragmentVisibleChange only when they change something.
 * Subclasses must set rootView themselves. Until rootView is set, setUserVisibleHint does nothing,
 * and onViewCreated reports a fragment that was already marked visible.
 */
package com.video.v8090.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 懒加载 Fragment: 子类自己创建 rootView; 可见性变化时回调 onFragmentVisibleChange。
 */
public class BaseLazyFragment extends Fragment {
    protected View rootView;
    protected Activity mActivity;
    protected Context mContext;
    private boolean isVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that comes before the view exists is not reported here. onViewCreated checks it
        // later.
        if (rootView == null) {
            return;
        }
        // Repeated hints with the same value cause no callback.
        if (isVisibleToUser != isVisible) {
            isVisible = isVisibleToUser;
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment that was shown before its view existed, so the first visible state is
        // still reported.
        if (getUserVisibleHint() && !isVisible) {
            isVisible = true;
            onFragmentVisibleChange(true);
        }
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
