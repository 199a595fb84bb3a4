/*
 * Lists the user's scrolls by asking ScrollListFragment for status "0".
 */
package com.video.v8090.kindling.fragment;

/**
 * 火种计划的一页: 已兑换、明天才开始释放的卷轴。
 */
public class TaskTodoFragment extends ScrollListFragment {

    @Override
    protected String getScrollStatus() {
        return "0";
    }
}
