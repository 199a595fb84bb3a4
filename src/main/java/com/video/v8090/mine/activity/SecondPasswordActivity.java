/*
 * Sets the secondary password. The user requests a verification code for the stored account phone,
 * then submits name, ID number, code and a six-digit password entered twice. sendCode and commit
 * both build a map, wrap it through body() and subscribe through HttpManager with a
 * ProgressObserver; the code request goes to Constant.baseUrl and the update to Constant.baseUrlF.
 * commit checks the fields locally and sends nothing until every check passes. The eye icons
 * switch each password field between hidden and plain text.
 */
package com.video.v8090.mine.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.video.v8090.util.KeyboardUtils;
import com.video.v8090.util.MyToast;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.StringUtils;
import com.video.v8090.util.TimeCountUtil;
import com.video.v8090.view.EditClearText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 二级 (提现) 密码: 填姓名、身份证号, 用发到本人手机的验证码确认, 输入两次 6 位数字密码。
 */
public class SecondPasswordActivity extends BaseActivity {
    /** 验证码类型: 二级密码 */
    private static final String TYPE_CIPHER = "7";
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_name)
    EditClearText personName;
    @BindView(R.id.et_card_number)
    EditClearText cardNumber;
    @BindView(R.id.et_password2)
    EditText et_password2;
    @BindView(R.id.et_password3)
    EditText et_password3;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.issall)
    LinearLayout issall;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.image_see3)
    ImageView image_see3;
    @BindView(R.id.image_see2)
    ImageView image_see2;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;
    @BindView(R.id.defaultLayout)
    LinearLayout defaultLayout;
    @BindView(R.id.identify)
    LinearLayout identify;
    @BindView(R.id.et_code)
    EditClearText et_code;
    @BindView(R.id.btn_code)
    Button btn_code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_password;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(R.string.str_second_pwd_title);
        String phone = AccountUtils.getPhone();
        // An 11-character phone keeps its first three and last four characters, e.g. "12345678901"
        // becomes "123****8901"; any other length is shown as is.
        tv_phone.setText(phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
    }

    @Override
    protected void initListener() {
        // Tapping the background container closes the soft keyboard.
        issall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(v);
            }
        });
    }

    /**
     * Back and the left icon both finish; both commit ids submit, so either button in the layout
     * works.
     */
    @OnClick({R.id.btn_commit, R.id.iv_back, R.id.image_see3, R.id.image_see2, R.id.btn_code, R.id.iv_left, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_left:
                finish();
                break;
            case R.id.image_see2:
                toggle(et_password2, image_see2);
                break;
            case R.id.image_see3:
                toggle(et_password3, image_see3);
                break;
            case R.id.btn_code:
                sendCode();
                break;
            case R.id.btn_commit:
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    /**
     * The current transformation decides the direction: a masked field becomes plain with the
     * open-eye icon, and a plain one becomes masked with the closed-eye icon. The cursor is then
     * put after the last character.
     */
    private void toggle(EditText editText, ImageView eye) {
        boolean hidden = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        editText.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        eye.setImageResource(hidden ? R.mipmap.eye : R.mipmap.eye_close);
        editText.setSelection(editText.getText().length());
    }

    /**
     * Passes the fields through RequestUtil.getRequestData, serialises the result with GsonUtil
     * and posts it as UTF-8 JSON; both requests here use it.
     */
    private RequestBody body(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
    }

    /**
     * Asks for a code of type "7" for the account phone, not a typed number. Status "200" starts
     * TimeCountUtil's countdown on btn_code with 1000 * 60 and 1000 plus the retry label, and
     * toasts success.
     */
    private void sendCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", AccountUtils.getPhone());
        map.put("type", TYPE_CIPHER);
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class)
                .getIdentifyingCode(body(map)), new ProgressObserver<GetIdentifyingCodeResultBean>(this) {
            @Override
            public void onSuccess(GetIdentifyingCodeResultBean bean) {
                if (StringUtils.equals(bean.getStatus(), "200")) {
                    TimeCountUtil.countDown(SecondPasswordActivity.this, btn_code, 1000 * 60, 1000,
                            APP.getContext().getString(R.string.str_bpa_again_get_code));
                    MyToast.show(SecondPasswordActivity.this, APP.getContext().getString(R.string.str_bpa_code_send_success_look));
                } else {
                    MyToast.show(SecondPasswordActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToast.show(SecondPasswordActivity.this, msg);
            }
        });
    }

    private void commit() {
        // Name, ID number and code are trimmed but the passwords are not, so a space in a password
        // fails the digit check below.
        String name = personName.getText().toString().trim();
        String idNumber = cardNumber.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String pwd = et_password2.getText().toString();
        String again = et_password3.getText().toString();
        // Checks run in order and stop at the first failure, each with its own toast: name, ID
        // number, code, six-digit password, then match.
        if (StringUtils.isEmpty(name)) {
            MyToast.show(this, APP.getContext().getString(R.string.str_spa_name_empty));
            return;
        }
        if (StringUtils.isEmpty(idNumber)) {
            MyToast.show(this, APP.getContext().getString(R.string.str_spa_card_empty));
            return;
        }
        if (StringUtils.isEmpty(code)) {
            MyToast.show(this, APP.getContext().getString(R.string.str_spa_input_code));
            return;
        }
        // matches needs the whole string to be exactly six digits: "123456" passes; "12345",
        // "1234567" and "12345a" fail.
        if (!pwd.matches("\\d{6}")) {
            MyToast.show(this, APP.getContext().getString(R.string.str_spa_cipher_six));
            return;
        }
        // The repeat must equal the first entry character for character.
        if (!StringUtils.equals(pwd, again)) {
            MyToast.show(this, APP.getContext().getString(R.string.str_spa_two_psd_not));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("phone", AccountUtils.getPhone());
        map.put("checkNum", code);
        map.put("name", name);
        map.put("idNumber", idNumber);
        map.put("cipher", pwd);
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class)
                .updateCipher(body(map)), new ProgressObserver<StatusBean>(this) {
            @Override
            public void onSuccess(StatusBean bean) {
                // "200" toasts success and closes the page. "204" shows the wrong-code message and
                // keeps the form for another try. Anything else shows the server's msg.
                if (StringUtils.equals(bean.getStatus(), "200")) {
                    MyToast.show(SecondPasswordActivity.this, APP.getContext().getString(R.string.str_spa_change_success));
                    finish();
                } else if (StringUtils.equals(bean.getStatus(), "204")) {
                    MyToast.show(SecondPasswordActivity.this, APP.getContext().getString(R.string.str_wra_code_error));
                } else {
                    MyToast.show(SecondPasswordActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToast.show(SecondPasswordActivity.this, msg);
            }
        });
    }
}
