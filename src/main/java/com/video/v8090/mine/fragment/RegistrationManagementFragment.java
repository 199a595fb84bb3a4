/*
 * A tab page that only inflates fragment_publish_manage; initView and initListener are empty.
 * newInstance stores the "type" string in its arguments, which this class never reads.
 */
package com.video.v8090.mine.fragment;

import android.os.Bundle;

import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;

/**
 * 我的发布里的一页: 报名管理 (参数 "type")。显示暂无内容。
 */
public class RegistrationManagementFragment extends BaseFragment {

    /**
     * Putting type in the arguments bundle keeps it when the system re-creates the fragment.
     */
    public static RegistrationManagementFragment newInstance(String type) {
        RegistrationManagementFragment fragment = new RegistrationManagementFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_publish_manage;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }
}
