/*
 * Builds a popup menu with two items, create group and add friend, and forwards each tap to the
 * OnMediaClick set through setOnMediaClick. The caller builds the popup, sets the callback and
 * then calls showPop with the view it should drop below.
 */
package com.video.v8090.im.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.video.v8090.R;
import com.video.v8090.view.DialogViews;

/**
 * 群聊首页右上角的菜单: 创建群聊 (onOneClick)、添加好友 (onTwoClick)。
 */
public class DropdownPop extends PopupWindow {
    private OnMediaClick onMediaClick;

    public DropdownPop(Context context) {
        super(context);
        DialogViews.popup(this, DialogViews.column(context));
        // Each item reads onMediaClick when it is tapped, not when it is built, so setting the
        // callback after construction still works, and a tap with no callback does nothing.
        DialogViews.item(this, R.string.im_pop_create_group, R.id.tv_pop_one, new Runnable() {
            @Override
            public void run() {
                if (onMediaClick != null) {
                    onMediaClick.onOneClick();
                }
            }
        });
        DialogViews.item(this, R.string.im_pop_add_friend, R.id.tv_pop_two, new Runnable() {
            @Override
            public void run() {
                if (onMediaClick != null) {
                    onMediaClick.onTwoClick();
                }
            }
        });
    }

    public void showPop(View anchor) {
        DialogViews.showBelow(this, anchor);
    }

    public void setOnMediaClick(OnMediaClick onMediaClick) {
        this.onMediaClick = onMediaClick;
    }

    /**
     * The menu wires only onOneClick and onTwoClick, so implementers still have to provide all
     * four methods.
     */
    public interface OnMediaClick {
        void onOneClick();

        void onTwoClick();

        void onThreeClick();

        void onFourClick();
    }
}
