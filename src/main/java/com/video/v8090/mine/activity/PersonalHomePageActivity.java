package com.video.v8090.mine.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;
import com.video.v8090.mine.model.bean.respond.UserInfoResult;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.server.LivingLookServer;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.ToastUtils;

/**
 * 个人主页: "user_id" 这个用户的头像、昵称和号码; 发私信 (SendMsgActivity, 带上是否关注了他 "isguan")。
 */
public class PersonalHomePageActivity extends BaseTitleActivity {
    private String userId;
    private String isguan;

    @Override
    protected int getTitleId() {
        return R.string.title_personal_home_page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_home_page;
    }

    @Override
    protected void initView() {
        super.initView();
        userId = getIntent().getStringExtra("user_id");
        LivingServer.getInstance().getUserInfo(userId, new RequestResultInterface<UserInfoResult>() {
            @Override
            public void httpRequestSuccess(UserInfoResult result) {
                if (result.getUser() == null) {
                    ToastUtils.showShort(result.getMsg());
                    return;
                }
                ((TextView) findViewById(R.id.tv_home_nick)).setText(result.getUser().getNickname());
                ((TextView) findViewById(R.id.tv_home_no)).setText(getString(R.string.str_search_user_no, result.getUser().getUserNo()));
                GlideUtil.setUserImgUrl(PersonalHomePageActivity.this, result.getUser().getPhoto(), (ImageView) findViewById(R.id.iv_home_head));
            }

            @Override
            public void httpRequestFail(String msg) {
                ToastUtils.showShort(msg);
            }
        });
        // 私信要知道是否关注了他, 问到以后才能点
        LivingLookServer.getInstance().isAttentionZhuBoHttp(userId, new RequestResultInterface<String>() {
            @Override
            public void httpRequestSuccess(String json) {
                isguan = JsonParser.parseString(json).getAsJsonObject().get("isAttention").getAsString();
                findViewById(R.id.btn_home_msg).setEnabled(true);
            }

            @Override
            public void httpRequestFail(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.btn_home_msg).setOnClickListener(v -> startActivity(new Intent(this, SendMsgActivity.class)
                .putExtra("user_id", userId).putExtra("isguan", isguan)));
    }
}
