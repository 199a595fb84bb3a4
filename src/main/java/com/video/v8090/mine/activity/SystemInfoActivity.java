/*
 * Shows one system message that arrives in the launching intent under SYSTEM_MSG. It fills the
 * time and content views once the base activity has installed the layout.
 */
package com.video.v8090.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseBannerActivity;
import com.video.v8090.mine.model.bean.SystemMsg;
import com.video.v8090.util.DataUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 系统消息详情
 */
public class SystemInfoActivity extends BaseBannerActivity {
    /**
     * Extra key under which callers put a serializable SystemMsg.ListBean.
     */
    public static String SYSTEM_MSG = "systemMsg";
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_content)
    TextView tvContext;
    @BindView(R.id.tv_time)
    TextView tvTime;
    SystemMsg.ListBean listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContextView(R.layout.activity_system_info);//将自定义的布局添加进去

        setColumnText(APP.getContext().getString(R.string.str_spa_msg_detail));
        listBean = (SystemMsg.ListBean) getIntent().getSerializableExtra(SYSTEM_MSG);
        // DataUtils.getTime formats the message's creation time before it is displayed.
        tvTime.setText(DataUtils.getTime(listBean.getCreateTime()));
        tvContext.setText(listBean.getContent());
    }

}
