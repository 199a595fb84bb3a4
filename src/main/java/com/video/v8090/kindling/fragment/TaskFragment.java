/*
 * Shows the exchangeable scrolls by returning null from getScrollStatus, and overrides the
 * parent's click handling. A click sends the scroll's typeId to exchangeScroll instead of opening
 * its detail page. On a "200" reply it calls autoRefresh on the host activity's refreshLayout, if
 * there is one.
 */
package com.video.v8090.kindling.fragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.R;
import com.video.v8090.kindling.bean.ScrollInfo;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 火种计划第一页: 可兑换的卷轴。兑换成功后整页刷新 (火种、每日任务、卷轴数)。
 */
public class TaskFragment extends ScrollListFragment {

    @Override
    protected String getScrollStatus() {
        return null;
    }

    @Override
    public void onScrollClick(ScrollInfo.ObjBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", bean.getTypeId());
        HttpManager.get().subscriber(api().exchangeScroll(body(map)), new ProgressObserver<StatusBean>(getActivity()) {
            @Override
            public void onSuccess(StatusBean response) {
                if ("200".equals(response.getStatus())) {
                    ToastUtils.showShort(R.string.str_kpa_exchange_ok);
                    // The reply may arrive after the fragment has left its activity, so
                    // getActivity is checked first. A host without a refreshLayout view skips the
                    // refresh quietly.
                    if (getActivity() != null) {
                        SmartRefreshLayout refreshLayout = getActivity().findViewById(R.id.refreshLayout);
                        if (refreshLayout != null) {
                            refreshLayout.autoRefresh();
                        }
                    }
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
