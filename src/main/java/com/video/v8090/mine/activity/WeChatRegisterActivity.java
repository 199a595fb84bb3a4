/*
 * Completes sign-up for a user whose open id, nickname, avatar URL and sex arrive in the launching
 * Intent, by tying that account to a phone number and a verification code. The flow is three
 * chained requests. The code button asks the server to send a code. The commit button first
 * verifies the entered code, and only a "200" status leads on to the registration request. A "200"
 * registration stores the returned token and profile locally, then logs into IM. Each request
 * builds a map, passes it through RequestUtil.getRequestData, serializes it as a JSON body and
 * subscribes through HttpManager, while the Intent fields and edit texts hold the state each step
 * reads.
 */
package com.video.v8090.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.WebAcitivity;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.respond.GetIdentifyingCodeResultBean;
import com.video.v8090.mine.model.bean.respond.LoginIfoResult;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.model.bean.respond.UserInfo;
import com.video.v8090.shoping.fragment.WebFragment;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.KeyboardUtils;
import com.video.v8090.util.MyToast;
import com.video.v8090.util.RegexUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.StringUtils;
import com.video.v8090.util.TimeCountUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.EditClearText;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Activity whose layout views are injected by WeChatRegisterActivity_ViewBinding; every listed
 * click lands in onViewClicked.
 */
public class WeChatRegisterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditClearText etPhone;
    @BindView(R.id.et_code)
    EditClearText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.et_recommend)
    EditClearText etRecommend;
    @BindView(R.id.btn_recommend)
    Button btnRecommend;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.reg_agment)
    TextView regAgment;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.introduction)
    ImageView introduction;

    /**
     * Copied from the Intent in initView and sent unchanged by getWeChatRegister; they stay null,
     * and sex stays 0, when the Intent carries no extras.
     */
    private String wechatOpenId;
    private String nickname;
    private String headimgurl;
    private int sex;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is added to the window, so these
        // calls come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_register;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Without extras nothing is read, so the later registration request carries null profile
        // values.
        if (getIntent() != null && getIntent().getExtras() != null) {
            wechatOpenId = getIntent().getStringExtra("wechatOpenId");
            nickname = getIntent().getStringExtra("nickname");
            headimgurl = getIntent().getStringExtra("headimgurl");
            // Defaults to 0 when the "sex" extra is missing.
            sex = getIntent().getIntExtra("sex", 0);
        }
    }

    /**
     * et_phone, et_code and checkbox are bound here but have no case below, so clicking them does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.et_phone, R.id.et_code, R.id.btn_code, R.id.btn_recommend, R.id.checkbox, R.id.btn_commit, R.id.reg_agment, R.id.introduction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (KeyboardUtils.isSoftInputVisible(this))
                    KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            // Checks run in order: empty first, then format, so an empty field shows the "not
            // empty" message rather than the format message.
            case R.id.btn_code:
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    MyToast.show(this, APP.getContext().getString(R.string.str_bpa_tel_not_empty));
                    return;
                }
                if (!RegexUtils.isMobileExact(etPhone.getText().toString())) {
                    MyToast.show(this, APP.getContext().getString(R.string.str_aaa_input_right_tel_num));
                    return;
                }
                // The keyboard is hidden only after the request has been started, and only when
                // the input is valid.
                getIdentifyingCode();
                if (KeyboardUtils.isSoftInputVisible(this))
                    KeyboardUtils.hideSoftInput(this);
                break;
            // Shows the full-screen introduction image; tapping that image (case below) hides it
            // again.
            case R.id.btn_recommend:
                introduction.setVisibility(View.VISIBLE);
                introduction.setImageResource(R.drawable.agreement);
                break;
            case R.id.introduction:
                introduction.setVisibility(View.GONE);
                break;
            // Opens the user agreement page by passing its URL to WebAcitivity.
            case R.id.reg_agment:
                Intent intent = new Intent(this, WebAcitivity.class);
                intent.putExtra(WebFragment.INTENT_KEY_URL, Constant.PROTOCAL_USER);
                startActivity(intent);
                break;
            case R.id.btn_commit:
                // Nothing is sent unless the agreement box is ticked; phone, code and phone format
                // are then checked in that order, and the referrer field is never validated.
                if (checkbox.isChecked()) {
                    if (StringUtils.isEmpty(etPhone.getText().toString())) {
                        MyToast.show(this, APP.getContext().getString(R.string.str_bpa_tel_not_empty));
                        return;
                    }
                    if (StringUtils.isEmpty(etCode.getText().toString())) {
                        MyToast.show(this, APP.getContext().getString(R.string.str_ac_code_not_empty));
                        return;
                    }
                    if (RegexUtils.isMobileExact(etPhone.getText().toString()) == false) {
                        MyToast.show(this, APP.getContext().getString(R.string.str_aaa_input_right_tel_num));
                        return;
                    }
                    if (KeyboardUtils.isSoftInputVisible(this))
                        KeyboardUtils.hideSoftInput(this);
                    // Starts the chain: verify the code, then register on success.
                    getIdentifyingResult();
                } else {
                    MyToast.show(this, APP.getContext().getString(R.string.str_order_agree_xy));
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getIdentifyingCode() {
        Map<String, Object> requestDataMap = new HashMap<>();
        requestDataMap.put("phone", etPhone.getText().toString());
        // The same "type" value is sent again when the code is verified in getIdentifyingResult,
        // so both requests refer to the same kind of code.
        requestDataMap.put("type", "6");

        Map<String, Object> map = RequestUtil.getRequestData(requestDataMap);
        // The map returned by RequestUtil.getRequestData, not the raw map, is what gets serialized
        // into the UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.mapToJson(map));

        Observable<GetIdentifyingCodeResultBean> getIdentifyingCode = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).getIdentifyingCode(requestBody);
        HttpManager.get().subscriber(getIdentifyingCode, new SimpleObserver<GetIdentifyingCodeResultBean>() {
            @Override
            public void onSuccess(GetIdentifyingCodeResultBean getIdentifyingCodeResultBean) {
                // Status handling lives in getCheckNum, so the countdown and the toasts are driven
                // only by the server's status string.
                WeChatRegisterActivity.this.getCheckNum(getIdentifyingCodeResultBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 校验验证码，成功后进行微信注册
     */
    private void getIdentifyingResult() {
        Map<String, Object> requestDataMap = new HashMap<>();
        requestDataMap.put("phone", etPhone.getText().toString());
        requestDataMap.put("checkNum", etCode.getText().toString());
        // Phone, entered code and type are sent together so the server can match this check to the
        // code requested earlier.
        requestDataMap.put("type", "6");
        Map<String, Object> map = RequestUtil.getRequestData(requestDataMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.mapToJson(map));

        Observable<StatusBean> getIdentifyingResult = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).identifyingResult(requestBody);
        HttpManager.get().subscriber(getIdentifyingResult, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                // Only "200" moves on to registration; "204", "300" and "500" each show a message,
                // and any other status is ignored without feedback.
                switch (statusBean.getStatus()) {
                    case "200":
                        getWeChatRegister();
                        break;
                    case "204":
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_code_error));
                        break;
                    case "300":
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_tjr_not_exist));
                        break;
                    case "500":
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_asa_server_error));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 微信注册
     */
    private void getWeChatRegister() {
        // Builds the registration body from the Intent profile, the cached location and client id
        // from AccountUtils, and the phone and referrer as they are in the form at this moment.
        Map<String, Object> requestDataMap = new HashMap<>();
        requestDataMap.put("wechatOpenId", wechatOpenId);
        requestDataMap.put("nickname", nickname);
        requestDataMap.put("headimgurl", headimgurl);
        requestDataMap.put("sex", sex);
        requestDataMap.put("longitude", AccountUtils.getCityLng());
        requestDataMap.put("dimensional", AccountUtils.getCityLat());
        requestDataMap.put("areaCode", AccountUtils.getAdCode());
        // Sent as fixed strings; their meaning is set by the server.
        requestDataMap.put("logWay", "1");
        requestDataMap.put("logDevice", "2");
        requestDataMap.put("clientId", AccountUtils.getClientId());
        // An empty referrer field is sent as an empty string, not left out.
        requestDataMap.put("referrer", etRecommend.getText().toString());
        requestDataMap.put("phone", etPhone.getText().toString());
        Map<String, Object> map = RequestUtil.getRequestData(requestDataMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.mapToJson(map));

        Observable<LoginIfoResult> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).getUserWeChatRegister(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<LoginIfoResult>() {
            @Override
            public void onSuccess(LoginIfoResult loginIfoResult) {
                Log.e("wechat", loginIfoResult.toString());
                // Success and every failure status are handled in getCheckLoginResultStatus.
                WeChatRegisterActivity.this.getCheckLoginResultStatus(loginIfoResult);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 处理注册结果，成功时保存登录信息
     */
    private void getCheckLoginResultStatus(LoginIfoResult loginIfoResult) {
        // Any exception thrown while reading the result, for example from a missing user object,
        // is printed and swallowed, so the screen stays open with no message.
        try {
            switch (loginIfoResult.getStatus()) {
                case "200":
                    // Binds the push alias to the new user id before local state is saved. The
                    // screen only closes after every value is stored and IM is logged in.
                    PushManager.getInstance().bindAlias(this, loginIfoResult.getUser().getId());
                    // The success toast appears before anything is stored or IM login is
                    // attempted, so it shows even if IM login later fails.
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_iaa_login_success));
                    AccountUtils.putToken(loginIfoResult.getToken());
                    AccountUtils.putUserId(loginIfoResult.getUser().getId());
                    AccountUtils.putUserNickName(loginIfoResult.getUser().getNickname());
                    AccountUtils.putUserPhotoString(loginIfoResult.getUser().getPhoto());

                    // Kept separately under the "chat" preferences file, with the key names
                    // exactly as written, for the chat UI.
                    SpUtils.put(mContext, "chat", "userMame", loginIfoResult.getUser().getNickname());
                    SpUtils.put(mContext, "chat", "userIcon", loginIfoResult.getUser().getPhoto());

                    AccountUtils.putIsActor(String.valueOf(loginIfoResult.getUser().getIsActor()));
                    AccountUtils.putUserNo(loginIfoResult.getUser().getUserNo());
                    AccountUtils.setVipType(loginIfoResult.getUser().getVipType());

                    // Reads the same user object again into a local variable for the remaining
                    // fields.
                    UserInfo user = loginIfoResult.getUser();
                    AccountUtils.setSex(user.getSex() + "");
                    AccountUtils.putUserTotalMoney(user.getTotalMoney());
                    AccountUtils.putUserMoneyLevel(user.getMoneyLevel());
                    AccountUtils.putUserMoneyGrade(user.getMoneyGrade());

                    AccountUtils.putUserTotalExp(user.getTotalExper());
                    AccountUtils.putUserExpLevel(user.getExperLevel());
                    AccountUtils.putUserExpGrade(user.getExperGrade());
                    AccountUtils.putIsSuperAdmin(user.getIsLive());
                    // IM 登录和 IM 资料 (同 VerificationCodeFragment), 之后关闭
                    AccountUtils.putUserImSig(user.getUserImSig());
                    // Uses the IM signature from the response just stored; the profile update
                    // inside reads nickname and photo back from AccountUtils, so those puts must
                    // come first.
                    TUIKit.login(user.getId(), user.getUserImSig(), new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            HashMap<String, Object> profileMap = new HashMap<>();
                            profileMap.put("Tag_Profile_IM_Nick", AccountUtils.getUserNickName());
                            profileMap.put("Tag_Profile_IM_Image", AccountUtils.getUserPhotoString());
                            // Makes others need this user's confirmation before adding them as a
                            // friend.
                            profileMap.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");
                            TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {
                                    // A profile update failure is only logged: the IM login flag
                                    // is not set and the activity stays open.
                                    Log.e("tag", "modifySelfProfile failed: " + code + " desc" + desc);
                                }

                                @Override
                                public void onSuccess() {
                                    // Marks IM as logged in only once both IM login and the
                                    // profile update have succeeded.
                                    AccountUtils.putImLogin("true");
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            // On IM login failure the account data stored above is kept, but the
                            // screen stays open.
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_iaa_login_fail_im));
                        }
                    });
                    break;
                case "204":
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_tel_already_register));
                    break;
                case "500":
                    ToastUtils.showShort(APP.getContext().getString(R.string.server_error));
                    break;
                case "300":
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_tjr_not_exist));
                    break;
                default:
                    // Unknown statuses are shown as the raw status string.
                    ToastUtils.showShort(loginIfoResult.getStatus());
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public because it is called from the anonymous observer in getIdentifyingCode. It compares
     * status strings with StringUtils.equals, checking each known code in order, and falls back to
     * a generic server error.
     */
    public void getCheckNum(GetIdentifyingCodeResultBean getIdentifyingCodeResultBean) {
        if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "200")) {
            // Locks the code button into a countdown: a 1000 * 60 = 60,000 ms total at 1,000 ms
            // steps gives sixty one-second ticks, with the retry label passed along.
            TimeCountUtil.countDown(this, btnCode, 1000 * 60, 1000, APP.getContext().getString(R.string.str_bpa_again_get_code));
            ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_code_send_success_look));
        } else if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "201")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_tel_not_exist));
        } else if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "202")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_illegality_tel_num));
        } else if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "203")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_bpa_send_fail));
        } else if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "300")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_tel_already_register));
        } else if (StringUtils.equals(getIdentifyingCodeResultBean.getStatus(), "500")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_app_exception));
        } else {
            ToastUtils.showShort(APP.getContext().getString(R.string.server_error));
        }
    }
}
