/*
 * Verifies a phone number by SMS code before a login password is set. The code button sends a
 * code, the next button checks it, and on success SetPwdActivity opens with the phone and the
 * code. Both requests send TYPE_PWD as the type and post JSON built by body. The xiu flag changes
 * the title, fills in the saved phone number and is passed on as "from"="xiu". checkPhone guards
 * both buttons, so no request is sent unless the number is non-empty and RegexUtils accepts it as
 * a mobile number.
 */
package com.video.v8090.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.respond.GetIdentifyingCodeResultBean;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.MyToast;
import com.video.v8090.util.RegexUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.StringUtils;
import com.video.v8090.util.TimeCountUtil;
import com.video.v8090.view.EditClearText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 验证手机号: 发短信验证码并校验, 通过后到 SetPwdActivity 设置新的登录密码。
 * 从设置页打开时带 extra "xiu" (修改密码), 否则是登录页的忘记密码。
 */
public class PhoneVerifyActivity extends BaseActivity {
    /** 验证码类型: 找回 / 修改登录密码 */
    private static final String TYPE_PWD = "3";
    private EditClearText etPhone;
    private EditClearText etCode;
    private Button btnCode;
    /**
     * True when the intent carries a "xiu" extra at all; its value is never read.
     */
    private boolean xiu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_verify;
    }

    @Override
    protected void initView() {
        xiu = getIntent().hasExtra("xiu");
        ((TextView) findViewById(R.id.tv_title_name)).setText(xiu ? R.string.str_pva_change_pwd : R.string.str_pva_forget_pwd);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        btnCode = findViewById(R.id.btn_code);
        if (xiu) {
            // In change-password mode the phone field starts filled with the saved account's
            // number.
            etPhone.setText(AccountUtils.getPhone());
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPhone()) {
                    sendCode();
                }
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPhone()) {
                    return;
                }
                // Here the code is only checked for being empty; whether it is correct is left to
                // the server.
                if (StringUtils.isEmpty(etCode.getText().toString())) {
                    MyToast.show(PhoneVerifyActivity.this, APP.getContext().getString(R.string.str_spa_input_code));
                    return;
                }
                checkCode();
            }
        });
    }

    private boolean checkPhone() {
        String phone = etPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            MyToast.show(this, APP.getContext().getString(R.string.str_bpa_tel_not_empty));
            return false;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            MyToast.show(this, APP.getContext().getString(R.string.str_bpa_input_right_tel));
            return false;
        }
        return true;
    }

    private RequestBody body(Map<String, Object> map) {
        // Wraps map in RequestUtil's request data and sends it as a UTF-8 JSON body; sendCode and
        // checkCode both use it.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
    }

    private void sendCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        map.put("type", TYPE_PWD);
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class)
                .getIdentifyingCode(body(map)), new ProgressObserver<GetIdentifyingCodeResultBean>(this) {
            @Override
            public void onSuccess(GetIdentifyingCodeResultBean bean) {
                // The status is compared as a string, and "200" means the code was sent.
                if (StringUtils.equals(bean.getStatus(), "200")) {
                    // Starts a countdown on the code button: 1000 * 60 = 60000 ms in total,
                    // ticking every 1000 ms (60 ticks), with str_bpa_again_get_code passed in.
                    TimeCountUtil.countDown(PhoneVerifyActivity.this, btnCode, 1000 * 60, 1000,
                            APP.getContext().getString(R.string.str_bpa_again_get_code));
                    MyToast.show(PhoneVerifyActivity.this, APP.getContext().getString(R.string.str_bpa_code_send_success_look));
                } else if (StringUtils.equals(bean.getStatus(), "201")) {
                    // Status "201" is shown as the number not being registered.
                    MyToast.show(PhoneVerifyActivity.this, APP.getContext().getString(R.string.str_bpa_tel_not_exist));
                } else {
                    MyToast.show(PhoneVerifyActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToast.show(PhoneVerifyActivity.this, msg);
            }
        });
    }

    private void checkCode() {
        // Phone and code are read once here and captured, so SetPwdActivity receives exactly what
        // the server checked, even if the fields change during the request.
        final String phone = etPhone.getText().toString();
        final String code = etCode.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("checkNum", code);
        map.put("type", TYPE_PWD);
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class)
                .identifyingResult(body(map)), new ProgressObserver<StatusBean>(this) {
            @Override
            public void onSuccess(StatusBean bean) {
                if (StringUtils.equals(bean.getStatus(), "200")) {
                    Intent intent = new Intent(PhoneVerifyActivity.this, SetPwdActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("code", code);
                    if (xiu) {
                        intent.putExtra("from", "xiu");
                    }
                    startActivity(intent);
                    // finish removes this page, so going back from SetPwdActivity does not return
                    // here.
                    finish();
                } else if (StringUtils.equals(bean.getStatus(), "204")) {
                    // Status "204" is shown as a wrong code; any other status shows the server's
                    // own message.
                    MyToast.show(PhoneVerifyActivity.this, APP.getContext().getString(R.string.str_wra_code_error));
                } else {
                    MyToast.show(PhoneVerifyActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToast.show(PhoneVerifyActivity.this, msg);
            }
        });
    }
}
