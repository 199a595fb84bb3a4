package com.video.v8090.help.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 实名认证。The live room only opens it (extra Constant.START_TYPE); its form is the help screens'
 * issue (PublisherExamineActivity_ViewBinding stays out of the build until then).
 */
public class PublisherExamineActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.str_live_publisher_examine;
    }
}
