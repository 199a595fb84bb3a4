/*
 * Page showing only the title bar, with title_new_information as its title.
 */
package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 通知: 只有标题栏的页面。
 */
public class NewInformationActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_new_information;
    }
}
