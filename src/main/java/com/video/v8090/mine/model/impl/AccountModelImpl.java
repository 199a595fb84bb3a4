/*
 * Checks login input locally before any request, in this order: the phone is not empty, the phone
 * passes RegexUtils.isMobileExact, and the password is not empty.
 */
package com.video.v8090.mine.model.impl;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.util.RegexUtils;
import com.video.v8090.util.StringUtils;

/**
 * 登录输入的本地检查。
 */
public class AccountModelImpl {
    /** 检查通过 */
    public static final String OK = "100";

    /**
     * 账号、密码都合格时返回 "100", 否则返回要提示的文字。
     */
    public String LoginInformationJudgment(String accountName, String accountPassword) {
        // The first failing check wins, so an empty phone reports only the empty message, never
        // the format one.
        if (StringUtils.isEmpty(accountName)) {
            return APP.getContext().getString(R.string.str_bpa_tel_not_empty);
        }
        if (!RegexUtils.isMobileExact(accountName)) {
            return APP.getContext().getString(R.string.str_bpa_input_right_tel);
        }
        if (StringUtils.isEmpty(accountPassword)) {
            return APP.getContext().getString(R.string.str_ac_psd_not_empty);
        }
        // The caller must compare the result with OK, since every other return is display text.
        return OK;
    }
}
