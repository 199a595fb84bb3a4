/*
 * Applies the saved app language to a Context. wrap returns a new context built with
 * createConfigurationContext and leaves the original untouched. changeAppLanguage changes the
 * given context's resources in place. Both turn the language code into a Locale through toLocale.
 */
package com.video.v8090.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 应用语言: AccountUtils.getLanguage() 里存的 "zh" / "en", 没存时跟随系统。
 */
public class LanguageUtil {

    /**
     * 改写 context 的资源语言 (Android N 以下用)。
     */
    public static void changeAppLanguage(Context context, String language) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // Changes the Configuration object owned by these resources, so anything else that shares
        // them sees the new locale too.
        config.setLocale(toLocale(language));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * 返回按已存语言取资源的 Context; 没存语言时原样返回。
     */
    public static Context wrap(Context context) {
        String language = AccountUtils.getLanguage(context);
        if (TextUtils.isEmpty(language)) {
            return context;
        }
        // Copies the configuration so the source context keeps its own locale.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(toLocale(language));
        return context.createConfigurationContext(config);
    }

    private static Locale toLocale(String language) {
        // "zh" maps to the simplified Chinese locale with region CN. Any other code becomes a
        // Locale with a language only, so "en" gives English with no country.
        return "zh".equals(language) ? Locale.SIMPLIFIED_CHINESE : new Locale(language);
    }
}
