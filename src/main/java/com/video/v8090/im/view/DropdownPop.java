package com.video.v8090.im.view;

import android.content.Context;

import com.video.v8090.R;

/**
 * 群聊首页右上角的菜单: 创建群聊 (onOneClick)、添加好友 (onTwoClick)。
 */
public class DropdownPop extends ImPop {
    private OnMediaClick onMediaClick;

    public DropdownPop(Context context) {
        super(context);
        item(R.string.im_pop_create_group, R.id.tv_pop_one, new Runnable() {
            @Override
            public void run() {
                if (onMediaClick != null) {
                    onMediaClick.onOneClick();
                }
            }
        });
        item(R.string.im_pop_add_friend, R.id.tv_pop_two, new Runnable() {
            @Override
            public void run() {
                if (onMediaClick != null) {
                    onMediaClick.onTwoClick();
                }
            }
        });
    }

    public void setOnMediaClick(OnMediaClick onMediaClick) {
        this.onMediaClick = onMediaClick;
    }

    public interface OnMediaClick {
        void onOneClick();

        void onTwoClick();

        void onThreeClick();

        void onFourClick();
    }
}
