/*
 * Lets the user enter a new password twice and submits it through ChangePresentImpl, either as a
 * change or as a first-time set, depending on the launching intent. onCreate reads the phone, from
 * and code extras and creates the presenter that the commit button later uses. The two eye buttons
 * toggle whether each field shows its text in plain form. The presenter reports through
 * ChangePwdView callbacks, and only commitPwd and error act here. A successful commit clears the
 * stored account data and opens the login screen.
 */
package com.video.v8090.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.present.impl.ChangePresentImpl;
import com.video.v8090.mine.present.ipresenter.ChangePwdView;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.KeyboardUtils;
import com.video.v8090.util.MyToast;
import com.video.v8090.util.RegexUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：设置登录密码和修改密码界面
 * =================================================
 */

public class SetPwdActivity extends AppCompatActivity implements ChangePwdView {
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_again_pwd)
    EditText etAgainPwd;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.img_again_eye)
    ImageView imgAgainEye;
    @BindView(R.id.issall)
    LinearLayout issall;
    Intent intent;
    /**
     * One map is created in onCreate and reused for every commit. Each submit writes the same four
     * keys, so no value from an earlier attempt remains.
     */
    Map<String, Object> map;
    ChangePresentImpl changePresent;
    /**
     * When this is non-empty, commit calls xiugai. When it is null or empty, commit calls setPwd.
     */
    private String from;//更改密码的入口
    String pwd;
    String pwdAgain;
    String phone;
    private String code;//验证码

    /**
     * Both flags start false, so the first tap on either eye shows that field's text in plain
     * form.
     */
    boolean isShowPwd = false;
    boolean isAgainShowPwd = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        ButterKnife.bind(this);
        map = new HashMap<>();
        phone = getIntent().getStringExtra("phone");
        from = getIntent().getStringExtra("from");
        code = getIntent().getStringExtra("code");
        Log.i("phone", phone);
        changePresent = new ChangePresentImpl(this);
        // Tapping the background container hides the soft keyboard, using the tapped view's window
        // token.
        issall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) SetPwdActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
    }


    @OnClick({R.id.btn_commit, R.id.iv_back, R.id.chick_eye, R.id.click_again_eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.chick_eye:

                if (isShowPwd) {
                    isShowPwd = false;
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgEye.setImageResource(R.mipmap.eye_close);
                    // The cursor is put after the last character after each switch, so typing
                    // carries on at the end.
                    etPwd.setSelection(etPwd.getText().toString().length());
                } else {
                    isShowPwd = true;
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgEye.setImageResource(R.mipmap.eye);
                    etPwd.setSelection(etPwd.getText().toString().length());
                }
                break;
            case R.id.click_again_eye:
                if (isAgainShowPwd) {
                    isAgainShowPwd = false;
                    etAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgAgainEye.setImageResource(R.mipmap.eye_close);
                    etAgainPwd.setSelection(etAgainPwd.getText().toString().length());
                } else {
                    isAgainShowPwd = true;
                    etAgainPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgAgainEye.setImageResource(R.mipmap.eye);
                    etAgainPwd.setSelection(etAgainPwd.getText().toString().length());
                }
                break;
            case R.id.btn_commit:
                // Both entries are trimmed, so leading and trailing spaces count neither in the
                // length check nor in the comparison.
                pwd = etPwd.getText().toString().trim();
                pwdAgain = etAgainPwd.getText().toString().trim();
                if (KeyboardUtils.isSoftInputVisible(SetPwdActivity.this)){
                    KeyboardUtils.hideSoftInput(SetPwdActivity.this);
                }
                // The checks run in order: more than 5 characters, then RegexUtils.isPwd, then a
                // match with the second entry. For example, "abc12" has 5 characters, so it gets
                // the first toast whatever its content.
                if (pwd.length() > 5) {
                    if (RegexUtils.isPwd(pwd)) {
                        if (!pwd.isEmpty()) {
                            // A mismatch between the two trimmed entries shows a toast and sends
                            // nothing.
                            if (StringUtils.equals(pwd, pwdAgain)) {
                                // The request carries the phone and code from the intent, the
                                // trimmed password and the logged-in user's ID.
                                map.put("phone", phone);
                                map.put("userPassword", pwd.trim());
                                map.put("userId", AccountUtils.getUerId());
                                map.put("checkNum", code);
                                if (!TextUtils.isEmpty(from)) {
                                    changePresent.xiugai(RequestUtil.getRequestData(map), SetPwdActivity.this);
                                } else {

                                    changePresent.setPwd(RequestUtil.getRequestData(map), SetPwdActivity.this);
                                }
                            } else {
                                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_spa_two_psd_not));
                            }
                        } else {
                            MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_ac_psd_not_empty));
                        }
                    } else {
                        MyToast.show(SetPwdActivity.this, APP.getContext().getString(R.string.str_spa_psd_need_zm));
                    }
                } else {
                    MyToast.show(SetPwdActivity.this, APP.getContext().getString(R.string.str_spa_psd_input_psd));
                }

                break;
        }
    }

    @Override
    public void successCheckPhone(StatusBean statusBean) {

    }

    @Override
    public void successCode(StatusBean statusBean) {

    }

    @Override
    public void commitPwd(StatusBean statusBean) {

        Log.i("pwd", statusBean.toString());
        // Only status "200" counts as success. Any other status shows the failure toast and leaves
        // the screen open.
        switch (statusBean.getStatus()) {
            case "200":
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_spa_change_success));
                // The push alias is unbound with the current user ID before that ID is cleared
                // below. Clearing it first would lose the ID this call needs.
                PushManager.getInstance().unBindAlias(SetPwdActivity.this, AccountUtils.getUerId(), true);
                // Token, user ID, VIP type and user number are emptied and
                // putDisplayApplyStoreOnece is set to false, so no account data stays stored.
                AccountUtils.putToken("");
                AccountUtils.putUserId("");
                AccountUtils.setVipType("");
                AccountUtils.putUserNo("");
                AccountUtils.putDisplayApplyStoreOnece(false);
                Intent intent = new Intent(SetPwdActivity.this, LoginMineAccountActivity.class);
                // The login intent carries the extra exit=exit, and finish removes this screen so
                // Back does not return to it.
                intent.putExtra("exit", "exit");
                startActivity(intent);
                finish();
                break;
            default:
                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_spa_tj_fail));

        }
    }


    /**
     * Errors are only logged, and the user sees no message.
     */
    @Override
    public void error(String msg) {
        Log.e("error", "pwd:" + msg);
    }
}
