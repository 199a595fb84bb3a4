/*
 * A titled screen whose only own behaviour is returning title_regist to BaseTitleActivity.
 */
package com.video.v8090.mine.fragment;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 注册 (登录页的"注册"打开)。
 */
public class RegistActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_regist;
    }
}
