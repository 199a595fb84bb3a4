/*
 * Shows one notice passed as a serializable "information" extra, joining its title, formatted
 * creation time and content into the base class's content area.
 */
package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;
import com.video.v8090.mine.model.bean.NewInformationBean;
import com.video.v8090.util.DataUtils;

/**
 * 通知详情: 标题下面是交来的通知 ("information") 的标题、时间和内容。
 */
public class InformationActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_information;
    }

    @Override
    protected void initView() {
        super.initView();
        NewInformationBean.ObjBean notice = (NewInformationBean.ObjBean) getIntent().getSerializableExtra("information");
        // One newline after the title, then a blank line between the time and the content.
        showContent(notice.getTitle() + "\n" + DataUtils.getTime(notice.getCreateTime()) + "\n\n" + notice.getContent());
    }
}
