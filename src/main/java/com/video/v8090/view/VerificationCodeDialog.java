/*
 * A plain Dialog with a nested callback interface; the class itself builds no content and does not
 * call the callback.
 */
package com.video.v8090.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 图形验证码对话框; 输入后通过 ImgCodeCallBack 交回手机号和图形码。
 */
public class VerificationCodeDialog extends Dialog {

    public interface ImgCodeCallBack {
        void returnCode(String phone, String imgCode);
    }

    public VerificationCodeDialog(Context context) {
        super(context);
    }
}
