/*
 * Runs the password login screen: it checks the phone and password, sends them through a behavior
 * verification step, and then logs in to the account server and the IM service. A login click goes
 * to BehaviorVerificationUtils.customVerity, whose onSuccess hands the returned code to the
 * presenter. Login JSON is handled the same way whether it arrives at the listener's loginSuccess
 * or at loginResult: a status of "200" leads to loginIM. loginIM logs in to TUIKit, updates the IM
 * profile, stores the user's details in AccountUtils and SpUtils, and then setnickname updates the
 * profile again and finishes the activity.
 */
package com.video.v8090.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.mine.activity.PhoneVerifyActivity;
import com.video.v8090.mine.model.bean.respond.LoginIfoResult;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.model.bean.respond.UserInfo;
import com.video.v8090.mine.model.impl.AccountModelImpl;
import com.video.v8090.mine.present.impl.AccountPresenterImpl;
import com.video.v8090.mine.present.ipresenter.IAccountPresenter;
import com.video.v8090.mine.view.iview.ILoginView;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.BehaviorVerificationUtils;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.KeyboardUtils;
import com.video.v8090.util.LogUtils;
import com.video.v8090.util.NetworkUtils;
import com.video.v8090.util.OneRegistUtils;
import com.video.v8090.util.StringUtils;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.EditClearText;
import com.video.v8090.view.VerificationCodeDialog;

import java.util.HashMap;

public class LoginFragment extends BaseFragment implements ILoginView, VerificationCodeDialog.ImgCodeCallBack {
    @BindView(R.id.et_phone)
    EditClearText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    Intent intent;
    /**
     * True while the password is shown as plain text; the eye icon toggles it.
     */
    boolean isShowPwd = false;
    private IAccountPresenter mAccountPresenter;
    private VerificationCodeDialog verificationCodeDialog;
    private BehaviorVerificationUtils bvUtils;
    private String from;

    /**
     * Reads the optional "from" argument, builds the presenter with this fragment as its view, and
     * registers the verification listener; this must run before any login click, since
     * onViewClicked uses bvUtils.
     */
    @Override
    protected void initView() {
        Bundle bundleExtra = getArguments();
        if (bundleExtra != null) {
            from = bundleExtra.getString("from");
        }
        mAccountPresenter = new AccountPresenterImpl(this);
        initVer();
    }

    private void initVer() {
        bvUtils = new BehaviorVerificationUtils(mActivity);
        bvUtils.setVerificationListener(new BehaviorVerificationUtils.VerificationListener() {
            @Override
            public void onSuccess(StatusBean vertity) {
                // A status other than "200" shows the verification message and stops there, and no
                // login request is made.
                if (vertity.getStatus().equals("200")) {//登录校验成功
                    mAccountPresenter.login(mActivity, vertity.getCode());
                } else ToastUtils.showShort(vertity.getMsg());
            }

            @Override
            public void loginSuccess(String loginReulst) {
                // A parse error or a missing field is printed, and the user gets the fixed failure text.
                try {
                    LoginIfoResult loginInfoResult = GsonUtil.praseJsonToModel(loginReulst, LoginIfoResult.class);
                    // Only "200" goes on: the IM signature from the reply is stored first, then it
                    // is passed to loginIM together with the user id.
                    switch (loginInfoResult.getStatus()) {
                        case "200":
                            String userid = loginInfoResult.getUser().getId();
                            String usersig = loginInfoResult.getUser().getUserImSig();
                            AccountUtils.putUserImSig(usersig);
                            loginIM(loginInfoResult, userid, usersig);
                            break;
                        default:
                            ToastUtils.showShort(loginInfoResult.getMsg());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_iaa_not_common_use));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget_pwd, R.id.img_eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_eye:
                // HideReturnsTransformationMethod shows the text as typed and
                // PasswordTransformationMethod masks it; the icon shows the new state, and both
                // branches put the cursor after the last character.
                if (isShowPwd) { //vis
                    isShowPwd = false;
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgEye.setImageResource(R.mipmap.eye_close);
                    etPwd.setSelection(etPwd.getText().toString().length());
                } else { //invis
                    isShowPwd = true;
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgEye.setImageResource(R.mipmap.eye);
                    etPwd.setSelection(etPwd.getText().toString().length());
                }
                break;
            case R.id.btn_login:
                String accountName = getAccountName();
                String accountPassword = getAccountPassword();
                // LoginInformationJudgment returns AccountModelImpl.OK when the input passes and
                // otherwise returns the message to show; on a failed check the method returns
                // before any verification starts.
                String resultStr = new AccountModelImpl().LoginInformationJudgment(accountName, accountPassword);
                LogUtils.dTag(TAG, resultStr);
                String defaultVerityType = "100";
                if (!StringUtils.equals(resultStr, AccountModelImpl.OK)) {
                    ToastUtils.showShort(resultStr);//错误
                    return;
                }
                // Starts verification; the login then goes on asynchronously in the listener set
                // up by initVer, and the keyboard is hidden as soon as the request starts.
                bvUtils.customVerity(accountName, defaultVerityType, accountPassword, getClientId());
                if (KeyboardUtils.isSoftInputVisible(mActivity))
                    KeyboardUtils.hideSoftInput(mActivity);
                break;
            case R.id.tv_forget_pwd:
                intent = new Intent(getActivity(), PhoneVerifyActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_register:
                // One-step registration through OneRegistUtils is used only when NetworkUtils
                // reports mobile data mode and APP.oneLogin is set; otherwise the registration
                // screen opens.
                if (NetworkUtils.getMobileDateMode(getActivity()) && APP.oneLogin){
                    OneRegistUtils.getInstance().requestToken(getActivity());
                }else {
                    Intent intent=new Intent(getActivity(), RegistActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_login;
    }

    //提供：账号
    @Override
    public String getAccountName() {
        // Returns the raw field text, without trimming.
        return etPhone.getText().toString();
    }

    //提供：密码
    @Override
    public String getAccountPassword() {
        return etPwd.getText().toString();
    }

    //提供：clientId
    @Override
    public String getClientId() {
        return AccountUtils.getClientId();
    }

    //点击登录result
    @Override
    public void loginResult(String loginReulst) {
        // Same handling as loginSuccess in initVer: status "200" stores the IM signature and
        // starts loginIM, and any other status shows the server message.
        LoginIfoResult loginInfoResult = GsonUtil.praseJsonToModel(loginReulst, LoginIfoResult.class);
        switch (loginInfoResult.getStatus()) {
            case "200":
                String userid = loginInfoResult.getUser().getId();
                String usersig = loginInfoResult.getUser().getUserImSig();
                AccountUtils.putUserImSig(usersig);
                loginIM(loginInfoResult, userid, usersig);
                break;
            default:
                ToastUtils.showShort(loginInfoResult.getMsg());
                break;
        }
    }

    //初始化监听
    @Override
    protected void initListener() {
    }

    /**
     * Works in two stages: a TUIKit login with the user id and signature, then an IM profile
     * update. The nickname and photo read here are the ones stored before this login; the new
     * values are saved below and sent again by setnickname. Account details from the reply are
     * saved only after the profile update succeeds.
     */
    private void loginIM(final LoginIfoResult loginInfoResult, String id, String usersig) {

        TUIKit.login(id, usersig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                HashMap<String, Object> profileParam = new HashMap<String, Object>();
                profileParam.put("Tag_Profile_IM_Nick", AccountUtils.getUserNickName());
                profileParam.put("Tag_Profile_IM_Image", AccountUtils.getUserPhotoString());
                profileParam.put("Tag_Profile_IM_AllowType","AllowType_Type_NeedConfirm");
                TIMFriendshipManager.getInstance().modifySelfProfile(profileParam, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        // On failure only a log line is written: no login details are saved, the
                        // activity stays open and no message is shown.
                        Log.e("tag", "modifySelfProfile failed: " + code + " desc" + desc);
                    }

                    @Override
                    public void onSuccess() {
                        if (verificationCodeDialog != null)
                            verificationCodeDialog.dismiss();
                        try {   //绑定推送别名
                            // An exception anywhere in this block is printed and stops the
                            // remaining writes as well as the success message.
                            PushManager.getInstance().bindAlias(getActivity(),loginInfoResult.getUser().getId());
                            AccountUtils.putToken(loginInfoResult.getToken());
                            AccountUtils.putUserId(loginInfoResult.getUser().getId());
                            AccountUtils.putUserNickName(loginInfoResult.getUser().getNickname());
                            SpUtils.put(mContext, "chat", "userMame", loginInfoResult.getUser().getNickname());
                            SpUtils.put(mContext, "chat", "userIcon", loginInfoResult.getUser().getPhoto());
                            AccountUtils.putUserPhotoString(loginInfoResult.getUser().getPhoto());
                            AccountUtils.putIsActor(String.valueOf(loginInfoResult.getUser().getIsActor()));
                            AccountUtils.putNobleLive(loginInfoResult.getUser().getNobleLevel());
                            AccountUtils.putVipLive(loginInfoResult.getUser().getVipLevel());
                            AccountUtils.putUpgradeLevel(loginInfoResult.getUser().getUpgradeLevel());
                            // isVip is stored as true only for the exact string "1"; null, empty
                            // or any other value stores false.
                            if (!TextUtils.isEmpty(loginInfoResult.getUser().getIsVip()) && "1".equals(loginInfoResult.getUser().getIsVip())) {
                                AccountUtils.setIsVip(true);
                            } else {
                                AccountUtils.setIsVip(false);
                            }
                            AccountUtils.setVipType(loginInfoResult.getUser().getVipType());
                            AccountUtils.putUserNo(loginInfoResult.getUser().getUserNo());
                            AccountUtils.setPeas(loginInfoResult.getUser().getPeas());
                            AccountUtils.putPhone(loginInfoResult.getUser().getPhone());
                            UserInfo obj = loginInfoResult.getUser();
                            AccountUtils.setSex(obj.getSex()+"");
                            AccountUtils.putUserTotalMoney(obj.getTotalMoney());
                            AccountUtils.putUserMoneyLevel(obj.getMoneyLevel());
                            AccountUtils.putUserMoneyGrade(obj.getMoneyGrade());
                            AccountUtils.putUserTotalExp(obj.getTotalExper());
                            AccountUtils.putUserExpLevel(obj.getExperLevel());
                            AccountUtils.putUserExpGrade(obj.getExperGrade());
                            AccountUtils.putIsSuperAdmin(obj.getIsLive());
                            AccountUtils.putRealNameAuthentication(obj.getActivityPersonnelId());
                            // The IM login flag is stored as the string "true".
                            AccountUtils.putImLogin("true");
                            // Runs after all the AccountUtils writes above, so it sends the
                            // nickname and photo from this login.
                            setnickname();
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_iaa_login_success));


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

                // A failed IM login shows the generic failure text, and nothing from the reply is
                // stored.
                ToastUtils.showShort(APP.getContext().getString(R.string.str_iaa_not_common_use));
            }
        });
    }

    /**
     * Sends the stored nickname, photo and friend-request setting to the IM profile. The activity
     * is finished only when this update succeeds; an error leaves the screen open with no message.
     */
    public void setnickname() {
        HashMap<String, Object> profileParam = new HashMap<String, Object>();
        profileParam.put("Tag_Profile_IM_Nick", AccountUtils.getUserNickName());
        profileParam.put("Tag_Profile_IM_Image", AccountUtils.getUserPhotoString());
        profileParam.put("Tag_Profile_IM_AllowType","AllowType_Type_NeedConfirm");
        TIMFriendshipManager.getInstance().modifySelfProfile(profileParam, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {
                // getActivity() returns null once the fragment is detached, so in that case the
                // finish is skipped.
                if (getActivity() != null)
                    getActivity().finish();
            }
        });
    }

    /**
     * Callback from VerificationCodeDialog: the entered image code goes straight to the presenter
     * login.
     */
    @Override
    public void returnCode(String phone, String imgCode) {
        mAccountPresenter.login(mActivity, imgCode);
    }
}
