/*
 * The Application. It stores itself for static access and points HttpManager at the main API URL
 * at startup. getContext rebuilds a language-wrapped Context whenever the saved language differs
 * from the one last used.
 */
package com.video.v8090;

import android.app.Application;
import android.content.Context;

import com.v8090.dev.http.HttpManager;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.LanguageUtil;

/**
 * 应用入口。getContext() 返回按所选语言取资源的 Context。
 */
public class APP extends Application {
    private static APP instance;
    private static Context context;
    private static String contextLanguage;
    /**
     * 是否已用一键登录。
     */
    public static boolean oneLogin;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // This must run before any getApiService call that does not use localBaseUrl.
        HttpManager.get().setDefaultBaseUrl(Constant.baseUrl);
    }

    public static APP getApp() {
        return instance;
    }

    public static Context getContext() {
        // 语言改过之后重新生成
        String language = AccountUtils.getLanguage();
        // Rebuilds the context only on the first call or after the saved language changes. For
        // example, a change from "zh" to "en" gives a new wrapped context on the next call.
        if (context == null || !language.equals(contextLanguage)) {
            context = LanguageUtil.wrap(instance);
            contextLanguage = language;
        }
        return context;
    }
}
