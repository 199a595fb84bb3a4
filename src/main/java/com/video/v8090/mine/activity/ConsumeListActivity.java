/*
 * Title-only page; BaseTitleActivity provides the rest for the resource returned here.
 */
package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 消费明细: 只有标题栏的页面。
 */
public class ConsumeListActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_consume_list;
    }
}
