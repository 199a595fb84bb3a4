/*
 * Lists the user's scrolls by asking ScrollListFragment for status "2".
 */
package com.video.v8090.kindling.fragment;

/**
 * 火种计划的一页: 已释放完的卷轴。
 */
public class TaskFinshFragment extends ScrollListFragment {

    @Override
    protected String getScrollStatus() {
        return "2";
    }
}
