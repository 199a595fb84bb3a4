/*
 * Shows a screen whose only code supplies the title string to the base title activity.
 */
package com.video.v8090.im.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 系统消息 (好友页的"系统消息"一行按类名打开)。代码里只打开了它: 标题栏和返回。
 */
public class ChatDefaultMessageActivity extends BaseTitleActivity {
    @Override
    protected int getTitleId() {
        return R.string.im_system_messages;
    }
}
