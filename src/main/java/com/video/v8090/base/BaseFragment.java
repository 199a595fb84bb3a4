/*
 * Base for the app's Fragments. onCreateView inflates the layout, binds ButterKnife views into
 * unbinder, and calls initData, initView and initListener in that order. getHandler gives a
 * main-thread Handler made on first use. onDestroy clears its pending messages so onHandleMsg does
 * not run after the fragment is destroyed.
 */
package com.video.v8090.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类: 加载 getFragmentLayoutId(), 绑定 ButterKnife (unbinder 由子类在 onDestroyView 里解绑),
 * 然后 initData、initView、initListener。
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected Context mContext;
    protected Unbinder unbinder;
    protected final String TAG = getClass().getSimpleName();
    private Handler mHandler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach so the fields are usable before onCreateView, and set again there.
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getFragmentLayoutId(), container, false);
        // Subclasses must unbind this in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        mContext = getContext();
        // The bound views exist here, so the init methods can use them.
        initData();
        initView();
        initListener();
        return view;
    }

    protected abstract int getFragmentLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected void initData() {
    }

    public Handler getHandler() {
        if (mHandler == null) {
            // Made on first use. Its messages go to onHandleMsg on the main thread.
            mHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    onHandleMsg(msg);
                }
            };
        }
        return mHandler;
    }

    protected void onHandleMsg(Message msg) {
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Clears pending messages so onHandleMsg does not run after the fragment is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
