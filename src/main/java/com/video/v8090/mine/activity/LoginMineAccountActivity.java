/*
 * Login screen that switches between password and verification-code fragments with hide/show
 * transactions and offers WeChat login through the Umeng share API. Both fragments receive the
 * caller's Constant.from value in their arguments. For WeChat, the authorized profile goes to
 * WeChatRegisterActivity. On return, the page closes only if the stored token is now non-empty and
 * differs from the one saved just before launch.
 */
package com.video.v8090.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.mine.fragment.LoginFragment;
import com.video.v8090.mine.fragment.VerificationCodeFragment;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.StringUtils;
import com.video.v8090.util.ToastUtils;

import java.util.Map;

/**
 * 登录页: 密码登录 (LoginFragment) 和验证码登录 (VerificationCodeFragment) 两个标签, 以及微信登录
 * (授权后到 WeChatRegisterActivity 绑定手机号)。登录成功后由 Fragment 关闭本页。
 */
public class LoginMineAccountActivity extends BaseActivity {
    /**
     * Request code for the WeChat registration screen; onActivityResult checks it.
     */
    private static final int WECHAT_REGISTER = 1;
    /**
     * Built once in initView and reused; index 0 is password login and index 1 is code login,
     * matching the tab order.
     */
    private final Fragment[] fragments = new Fragment[2];
    /**
     * The fragment currently visible; it is hidden before the next one is shown.
     */
    private Fragment current;
    /**
     * Token snapshot taken right before opening registration and compared on return to detect a
     * new login.
     */
    private String tokenBeforeWeChat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_mine_account;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText(R.string.str_login);
        Bundle args = new Bundle();
        args.putString(Constant.from, getIntent().getStringExtra(Constant.from));
        fragments[0] = new LoginFragment();
        fragments[0].setArguments(args);
        fragments[1] = new VerificationCodeFragment();
        // A separate Bundle copy, so each fragment owns its own arguments object.
        fragments[1].setArguments(new Bundle(args));
        TabLayout tabs = findViewById(R.id.tab_login);
        // The first tab is added already selected and show(0) runs directly, because the listener
        // is attached afterwards and would not fire for this initial selection.
        tabs.addTab(tabs.newTab().setText(R.string.str_login_pwd), true);
        tabs.addTab(tabs.newTab().setText(R.string.str_login_code), false);
        show(0);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Hides the current fragment, then adds the target on first use or merely shows it later, so
     * each fragment keeps its entered state across tab switches. commitNow applies the change at
     * once, so isAdded is already accurate when the next switch happens.
     */
    private void show(int position) {
        Fragment fragment = fragments[position];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_login, fragment);
        }
        transaction.commitNow();
        current = fragment;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_wechat_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weChatLogin();
            }
        });
    }

    /**
     * 微信授权, 拿到 openid、昵称、头像、性别后去绑定手机号。
     */
    private void weChatLogin() {
        // getPlatformInfo authorizes with WeChat and returns the profile map in onComplete; only
        // openid, name, iconurl and gender are read from it.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Intent intent = new Intent(LoginMineAccountActivity.this, WeChatRegisterActivity.class);
                intent.putExtra("wechatOpenId", data.get("openid"));
                intent.putExtra("nickname", data.get("name"));
                intent.putExtra("headimgurl", data.get("iconurl"));
                // Falls back to 0 when gender is missing or not a number, since parseInt throws
                // NumberFormatException in both cases.
                int sex = 0;
                try {
                    sex = Integer.parseInt(data.get("gender"));
                } catch (NumberFormatException ignored) {
                }
                intent.putExtra("sex", sex);
                // Saved immediately before launching, so any token change seen on return can only
                // come from the registration screen.
                tokenBeforeWeChat = AccountUtils.getToken();
                startActivityForResult(intent, WECHAT_REGISTER);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtils.showShort(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 微信注册页保存了新的登录信息, 登录页随之关闭
        if (requestCode == WECHAT_REGISTER && !StringUtils.isEmpty(AccountUtils.getToken())
                && !StringUtils.equals(AccountUtils.getToken(), tokenBeforeWeChat)) {
            finish();
        }
    }
}
