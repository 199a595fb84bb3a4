/*
 * Profile page for the user id passed in "user_id". One request fills in the nickname, number and
 * avatar, and a second asks whether the current user follows this user. That answer is kept in
 * isguan, where "1" means followed. It sets the follow button's label, decides whether a tap
 * removes or adds the follow, and is passed on to SendMsgActivity. Follow requests go through
 * FollowPresentLive, which reports back through the FollowView methods. Both insertFollow and
 * cancelFollow go through followed, which updates isguan and the button.
 */
package com.video.v8090.mine.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.model.bean.respond.UserInfoResult;
import com.video.v8090.mine.model.imodel.FollowView;
import com.video.v8090.mine.model.impl.FollowPresentLive;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.server.LivingLookServer;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人主页: "user_id" 这个用户的头像、昵称和号码; 关注、取消关注 (同直播间的 FollowPresentLive);
 * 发私信 (SendMsgActivity, 带上是否关注了他 "isguan")。
 */
public class PersonalHomePageActivity extends BaseTitleActivity implements FollowView {
    /**
     * Id of the profile's user, read from the intent. Both requests, the follow map and the
     * message intent use it.
     */
    private String userId;
    /**
     * Follow state as text: "1" means followed and any other value counts as not followed. It
     * stays null until the attention request succeeds.
     */
    private String isguan;
    private final FollowPresentLive followPresent = new FollowPresentLive(this);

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
                // A response without a user shows the server's message and leaves the header
                // empty.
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
                // Reads isAttention as a string from the raw JSON, so {"isAttention":"1"} gives
                // "1".
                isguan = JsonParser.parseString(json).getAsJsonObject().get("isAttention").getAsString();
                // The message button is enabled only here, once isguan holds an answer.
                findViewById(R.id.btn_home_msg).setEnabled(true);
                showFollow();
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
        findViewById(R.id.btn_home_follow).setOnClickListener(v -> {
            // firstRelatePerson is the logged-in user and relatedPerson is the profile user. The
            // same map serves both follow and unfollow.
            Map<String, Object> map = new HashMap<>();
            map.put("firstRelatePerson", AccountUtils.getUerId());
            map.put("relatedPerson", userId);
            // Example: isguan "1" sends cancelFollow, while "0" or null sends insertFollow.
            if ("1".equals(isguan)) {
                followPresent.cancelFollow(RequestUtil.getRequestData(map, Constant.default_page));
            } else {
                followPresent.insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
            }
        });
    }

    /** 关注按钮: 已关注时点了取消关注 */
    private void showFollow() {
        Button follow = findViewById(R.id.btn_home_follow);
        follow.setText("1".equals(isguan) ? R.string.str_gma_already_gz : R.string.str_gma_gz);
        // Enabling the button here also covers the call from the attention answer, which is the
        // first time the button gets a state.
        follow.setEnabled(true);
    }

    private void followed(StatusBean result, String state, int fail) {
        // Anything other than a result with status "200" shows the given failure string and keeps
        // the old state, so the label does not change.
        if (result == null || !"200".equals(result.getStatus())) {
            ToastUtils.showShort(getString(fail));
            return;
        }
        // state is "1" after a follow and "0" after an unfollow.
        isguan = state;
        showFollow();
    }

    @Override
    public void insertFollow(StatusBean info) {
        followed(info, "1", R.string.str_fay_gz_fail);
    }

    /**
     * Not used by this page.
     */
    @Override
    public void isFocus(String info) {
    }

    @Override
    public void cancelFollow(StatusBean result) {
        followed(result, "0", R.string.str_fay_cancel_fail);
    }

    @Override
    public void error(String msg) {
        ToastUtils.showShort(msg);
    }
}
