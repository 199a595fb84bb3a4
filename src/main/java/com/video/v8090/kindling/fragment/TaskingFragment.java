/*
 * Lists the user's scrolls by asking ScrollListFragment for status "1".
 */
package com.video.v8090.kindling.fragment;

/**
 * 火种计划的一页: 进行中的卷轴。
 */
public class TaskingFragment extends ScrollListFragment {

    @Override
    protected String getScrollStatus() {
        return "1";
    }
}
