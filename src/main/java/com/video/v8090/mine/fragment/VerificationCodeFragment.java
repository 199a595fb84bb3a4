/*
 * Lets a user sign in with a phone number and an SMS code, or go on to registration. Tapping the
 * code button checks the number and passes it to a behaviour-verification helper, whose success
 * callback shows a toast and starts a 60-second countdown on the button; getCodeNum is a second
 * way to request a code, entered only through returnCode. Tapping login checks both fields and
 * posts a JSON body. On status "200" it logs into the IM service and updates the IM profile, and
 * only after both succeed does it save the account fields and call setnickname, which finishes the
 * activity. The phone and code fields carry the user's input between the click handler,
 * checkLoginData and login.
 */
package com.video.v8090.mine.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.http.ApiService;
import com.video.v8090.mine.model.bean.respond.GetIdentifyingCodeResultBean;
import com.video.v8090.mine.model.bean.respond.LoginIfoResult;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.model.bean.respond.UserInfo;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.BehaviorVerificationUtils;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.KeyboardUtils;
import com.video.v8090.util.LogUtils;
import com.video.v8090.util.MyToast;
import com.video.v8090.util.NetworkUtils;
import com.video.v8090.util.OneRegistUtils;
import com.video.v8090.util.RegexUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.StringUtils;
import com.video.v8090.util.TimeCountUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.EditClearText;
import com.video.v8090.view.VerificationCodeDialog;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements ImgCodeCallBack so an image-code dialog can hand back the phone number and image code
 * through returnCode.
 */
public class VerificationCodeFragment extends BaseFragment implements VerificationCodeDialog.ImgCodeCallBack{
    @BindView(R.id.et_phone)
    EditClearText etPhone;
    @BindView(R.id.et_code)
    EditClearText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    /**
     * Filled from the fragment arguments in initView, so whoever creates this fragment must set
     * arguments, or getArguments() returns null and initView throws.
     */
    private String from;

    /**
     * Overwritten from the text fields before each use; login() reads these fields instead of
     * taking parameters, so checkLoginData must fill them first.
     */
    String phone;//用户手机号码
    String code;//用户输入的验证码

    /**
     * Created in initVer during initView, so onViewClicked relies on initView having run before
     * the code button can be tapped.
     */
    private BehaviorVerificationUtils bvUtils;
    Intent intent;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_verification_code;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // getArguments() is null when no arguments were set, and the getString call would then
        // throw NullPointerException.
        from = getArguments().getString("from");

        phone = etPhone.getText().toString();
        code = etCode.getText().toString();

        initVer();

    }

    private void initVer() {
        // The listener decides the result only by the status string: "200" means the code was
        // sent, and any other status shows the bean's own message.
        bvUtils = new BehaviorVerificationUtils(mActivity);
        bvUtils.setVerificationListener(new BehaviorVerificationUtils.VerificationListener() {
            @Override
            public void onSuccess(StatusBean bean) {
                // The literal comes first in neither order, so a null status from the helper would
                // throw here rather than fall to the else branch.
                if (bean.getStatus().equals("200")){
                    MyToast.show(getActivity(), APP.getContext().getString(R.string.str_bpa_code_send_success_look));

                    // The dialog is null-checked because no other step in this flow is needed for
                    // it to exist. The countdown that follows runs 1000*60 = 60000 ms in 1000 ms
                    // ticks, so the button counts down for 60 ticks before it shows the retry
                    // text.
                    if (verificationCodeDialog != null) {
                        verificationCodeDialog.dismiss();
                    }

                    /**
                     *获取验证码成功倒计时
                     */
                    TimeCountUtil.countDown(getActivity(), btnCode, 1000*60, 1000,APP.getContext().getString(R.string.str_bpa_again_get_code));
                }else{
                    MyToast.show(getActivity(),bean.getMsg());
                }
            }

            // Left empty, so a login reported by the helper has no effect in this fragment.
            @Override
            public void loginSuccess(String loginWay) {

            }
        });
    }

    /**
     * One handler serves three views; the binding class routes each of their clicks here after a
     * debounce.
     */
    @OnClick({R.id.btn_code, R.id.btn_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.btn_code:
                // Re-read at click time because the values captured in initView were taken before
                // the user typed anything.
                phone = etPhone.getText().toString();
                code = etCode.getText().toString();

                // The empty check runs before the format check, so an empty field gets the "not
                // empty" message rather than the "wrong number" one; either failure returns before
                // any request.
                if (StringUtils.isEmpty(phone)) {
                    MyToast.show(getActivity(), APP.getContext().getString(R.string.str_bpa_tel_not_empty));
                    return;
                } else if (!RegexUtils.isMobileExact(phone)) {
                    MyToast.show(getActivity(), APP.getContext().getString(R.string.str_bpa_input_right_tel));
                    return;
                }

                // Uses type "4", the same type that getCodeNum and login send, so the code
                // requested here is the one the login request checks.
                bvUtils.customVerity(phone,"4",""," ");
                break;
            //登录
            case R.id.btn_login:
                // The keyboard is hidden after validation whatever its outcome, including when a
                // toast has just reported a missing field.
                checkLoginData();
                //隐藏键盘
                if (KeyboardUtils.isSoftInputVisible(mActivity))
                    KeyboardUtils.hideSoftInput(mActivity);
                break;
            //注册
            case R.id.tv_register:
                // One-tap registration is used only when NetworkUtils reports mobile data mode and
                // APP.oneLogin is set; in every other case the ordinary RegistActivity opens.
                if(NetworkUtils.getMobileDateMode(getActivity())&& APP.oneLogin) {
                    OneRegistUtils.getInstance().requestToken(getActivity());//一键注册
                } else {
                    startActivity(new Intent(getActivity(), RegistActivity.class));//普通注册
                }
                break;
        }
    }



    /**
     * Both code-success paths dismiss this dialog only when it is non-null.
     */
    private VerificationCodeDialog verificationCodeDialog;
    /**
     * 获取验证码
     * @param phoneNum
     * @param imgCode
     */
    private void getCodeNum(String phoneNum, String imgCode){
        // Keys are phone, type "4" and imgcode; RequestUtil wraps them with Constant.defPage, and
        // the result is serialized to a UTF-8 JSON request body.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phoneNum);
        map.put("type", "4");//4-手机验证码登录
        map.put("imgcode", imgCode);

        Map<String, Object> args = RequestUtil.getRequestData(map, Constant.defPage);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(args));
        Observable<GetIdentifyingCodeResultBean> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class)
                .getPhoneCode(body);

        // A status of "200" counts as sent and triggers the same toast, dismiss and 60-second
        // countdown as the verification listener. Any other status shows the server's message, and
        // transport errors reach onFailure with their message.
        ProgressObserver<GetIdentifyingCodeResultBean> observer = new ProgressObserver<GetIdentifyingCodeResultBean>(mActivity) {

            @Override
            public void onSuccess(GetIdentifyingCodeResultBean result) {
                if (result.getStatus().equals("200")){
                    MyToast.show(getActivity(), APP.getContext().getString(R.string.str_bpa_code_send_success_look));

                    if (verificationCodeDialog != null) {
                        verificationCodeDialog.dismiss();
                    }

                    /**
                     *获取验证码成功倒计时
                     */
                    TimeCountUtil.countDown(getActivity(), btnCode, 1000*60, 1000,APP.getContext().getString(R.string.str_bpa_again_get_code));
                }else{
                    MyToast.show(getActivity(),result.getMsg());
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                MyToast.show(getActivity(), msg);
            }
        };

        // Nothing is sent until the observable is subscribed here.
        HttpManager.get().subscriber(observable, observer);
    }

    /**
     * Checks run in order (phone empty, phone format, code empty), and the first failure shows a
     * toast and returns. For example, a valid phone with an empty code shows the code prompt and
     * never calls login().
     */
    private void checkLoginData() {

        phone = etPhone.getText().toString();
        code = etCode.getText().toString();

        if (phone.isEmpty()) {
            MyToast.show(getActivity(), APP.getContext().getString(R.string.str_bpa_tel_not_empty));
            return;
        } else if (!RegexUtils.isMobileExact(phone)) {
            MyToast.show(getActivity(), APP.getContext().getString(R.string.str_bpa_input_right_tel));
            return;
        }

        if (StringUtils.isEmpty(code)) {
            MyToast.show(getActivity(), APP.getContext().getString(R.string.str_spa_input_code));
            return;
        }

        login();
    }

    /**
     * The body carries the phone and code saved by checkLoginData, type "4", logWay "1", logDevice
     * "2" and the stored client id, wrapped by RequestUtil like the code request.
     */
    private void login() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("checkNum", code);
        map.put("type", "4"); //4-手机验证码登录
        map.put("logWay", "1");
        map.put("logDevice", "2");
        map.put("clientId", AccountUtils.getClientId());

        Map<String, Object> args = RequestUtil.getRequestData(map, Constant.defPage);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(args));
        Observable<LoginIfoResult> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class)
                .codeLogin(body);

        SimpleObserver<LoginIfoResult> observer = new SimpleObserver<LoginIfoResult>() {
            @Override
            public void onSuccess(LoginIfoResult result) {
                LogUtils.json(GsonUtil.toJson(result));

                // A "200" response without a user would throw inside the switch; the catch only
                // prints the stack trace, so the user sees no message.
                try {
                    // Only "200" proceeds to the IM login. "300", "400", "201" and "500" each show
                    // their own message, and any other status is ignored without feedback.
                    switch (result.getStatus()){
                        case "200":
                            // The IM signature is saved before the IM login starts, so it stays
                            // stored even if that login fails.
                            String id = result.getUser().getId();
                            String userImSig = result.getUser().getUserImSig();

                            AccountUtils.putUserImSig(userImSig);
                            loginIM(result, id, userImSig);


                            break;
                        case "300":
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_wra_code_error));
                            break;
                        case "400":
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_vcf_not_get_code));
                            break;
                        case "201":
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_vcf_account_jy));
                            break;
                        //服务器错误
                        case "500":
                            ToastUtils.showShort(R.string.server_error);
                            break;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                MyToast.show(getActivity(), msg);
            }
        };

        HttpManager.get().subscriber(observable, observer);
    }

    /**
     * The first profile update reads the nickname and photo that AccountUtils holds before this
     * login's values are saved. setnickname, called after saving, then sends the new values.
     */
    private void loginIM(LoginIfoResult loginIfoResult, String userId, String userSig) {
        TUIKit.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

                HashMap<String, Object> profileMap = new HashMap<>();
                profileMap.put("Tag_Profile_IM_Nick", AccountUtils.getUserNickName());
                profileMap.put("Tag_Profile_IM_Image",AccountUtils.getUserPhotoString());
                profileMap.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");

                // Account data is saved only inside this success callback; if the profile update
                // fails, only a log line is written and nothing is stored.
                TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("tag", "modifySelfProfile failed: " + code + " desc" + desc);
                    }

                    @Override
                    public void onSuccess() {

                        // The saves run in sequence inside one try, so an exception, such as a
                        // null user, stops every later save and also skips setnickname.
                        try {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_iaa_login_success));
                            PushManager.getInstance().bindAlias(APP.getContext().getApplicationContext(), loginIfoResult.getUser().getId());

                            AccountUtils.putToken(loginIfoResult.getToken());
                            AccountUtils.putUserId(loginIfoResult.getUser().getId());
                            AccountUtils.putUserNickName(loginIfoResult.getUser().getNickname());
                            AccountUtils.putUserPhotoString(loginIfoResult.getUser().getPhoto());

                            // These keys are written exactly as spelled into the "chat"
                            // preferences, so any reader must use the same names.
                            SpUtils.put(mContext, "chat", "userMame", loginIfoResult.getUser().getNickname());
                            SpUtils.put(mContext, "chat", "userIcon", loginIfoResult.getUser().getPhoto());

                            AccountUtils.putIsActor(String.valueOf(loginIfoResult.getUser().getIsActor()));
                            AccountUtils.setVipType(loginIfoResult.getUser().getVipType());
                            AccountUtils.putUserNo(loginIfoResult.getUser().getUserNo());
                            AccountUtils.putUpgradeLevel(loginIfoResult.getUser().getUpgradeLevel());

                            AccountUtils.putPhone(loginIfoResult.getUser().getPhone());
                            UserInfo user = loginIfoResult.getUser();
                            // Appending an empty string turns the sex value into a string for
                            // storage.
                            AccountUtils.setSex(user.getSex()+"");//性别

                            AccountUtils.putUserTotalMoney(user.getTotalMoney());//总资产
                            AccountUtils.putUserMoneyLevel(user.getMoneyLevel());
                            AccountUtils.putUserMoneyGrade(user.getMoneyGrade());

                            AccountUtils.putUserTotalExp(user.getTotalExper());//总经验值
                            AccountUtils.putUserExpLevel(user.getExperLevel());
                            AccountUtils.putUserExpGrade(user.getExperGrade());

                            // The super-admin flag is saved from the user's isLive value.
                            AccountUtils.putIsSuperAdmin(user.getIsLive());

                            // The IM login flag is saved as the string "true", not as a boolean.
                            AccountUtils.putImLogin("true");

                            // Called last, so the profile it sends carries the nickname and photo
                            // saved just above.
                            setnickname();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        Log.e("tag", "modifySelfProfile success");
                    }
                });
            }

            // On IM login failure only a toast is shown; the account fields stay unsaved, but the
            // signature saved earlier remains.
            @Override
            public void onError(String module, final int errCode, String errMsg) {
                Log.e("imlogin fail", errMsg);
                ToastUtils.showShort(APP.getContext().getString(R.string.str_iaa_login_fail_im));

            }
        });
    }

    /**
     * Sends the stored nickname, photo and allow type again and, on success, closes the host
     * activity. The null check covers a callback that arrives after the fragment has been
     * detached, when there is no activity to finish.
     */
    public void setnickname(){
        HashMap<String, Object> profileMap = new HashMap<>();
        profileMap.put("Tag_Profile_IM_Nick", AccountUtils.getUserNickName());
        profileMap.put("Tag_Profile_IM_Image",AccountUtils.getUserPhotoString());
        profileMap.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");

        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("tag", "modifySelfProfile failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                if(getActivity()!=null){
                    getActivity().finish();
                }

                Log.e("tag", "modifySelfProfile success");
            }
        });
    }



    /**
     * Forwards the dialog's phone number and image code to getCodeNum, which is the only way that
     * request is made.
     */
    @Override
    public void returnCode(String phoneNum, String imgCode) {
        getCodeNum(phoneNum, imgCode);
    }
}
