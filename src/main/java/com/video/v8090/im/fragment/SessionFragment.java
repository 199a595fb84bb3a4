package com.video.v8090.im.fragment;

import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;

/**
 * 会话页 (群聊首页的第一个标签)。代码里只创建了它, 没有更多内容: 只显示"暂无会话"。
 */
public class SessionFragment extends BaseFragment {

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_session;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }
}
