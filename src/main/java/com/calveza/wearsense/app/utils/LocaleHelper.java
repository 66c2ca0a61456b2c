/*
 * Keeps the user's chosen app language and country in SharedPreferences and applies them to a
 * Context's resources. An empty stored value means "use the Context's own locale", which is what
 * resetToSystemLanguage restores. setLocale(context) reapplies the stored choice, while
 * setLocale(context, language, country) stores a new choice first; on Android N and later both
 * return a new Context, which callers must use to see the new locale. Applying a locale also
 * replaces the process-wide default Locale.
 */
package com.calveza.wearsense.app.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class LocaleHelper {
    private static final String PREF_SELECTED_LANGUAGE = "selected_language";
    private static final String PREF_SELECTED_COUNTRY = "selected_country";

    /**
     * 获取当前存储的国家/地区代码
     */
    public static String getCountry(Context context) {
        // Language and country are stored and read separately: a saved "en" with an empty saved
        // country and a context country of "CN" yields en_CN.
        String savedCountry = SharedPreferencesUtil.getString(context, PREF_SELECTED_COUNTRY, "");
        if (!savedCountry.isEmpty()) {
            return savedCountry;
        }

        Locale systemLocale = getSystemLocale(context);
        return systemLocale.getCountry();
    }

    /**
     * 获取当前语言显示名称（用于UI展示）
     */
    public static String getCurrentLanguageDisplayName(Context context) {
        String language = getLanguage(context);
        String country = getCountry(context);

        Locale locale;
        if (country != null && !country.isEmpty()) {
            locale = new Locale(language, country);
        } else {
            locale = new Locale(language);
        }

        return locale.getDisplayName(locale);
    }

    /**
     * 获取当前存储的语言代码
     */
    public static String getLanguage(Context context) {
        // 1. 检查SharedPreferences中是否有手动设置的语言
        String savedLang = SharedPreferencesUtil.getString(context, PREF_SELECTED_LANGUAGE, "");
        if (!savedLang.isEmpty()) {
            return savedLang;
        }

        // 2. 获取系统语言
        Locale systemLocale = getSystemLocale(context);
        return systemLocale.getLanguage();
    }

    /**
     * 获取系统当前语言区域（兼容Android N+）
     */
    private static Locale getSystemLocale(Context context) {
        // Takes the first locale of the list on N and later; an empty list falls through to the
        // legacy single-locale field below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = context.getResources().getConfiguration().getLocales();
            if (localeList != null && localeList.size() > 0) {
                return localeList.get(0);
            }
        }

        @SuppressWarnings("deprecation")
        Locale locale = context.getResources().getConfiguration().locale;
        return locale;
    }

    /**
     * 判断是否支持指定语言
     */
    public static boolean isLanguageSupported(String language, String country) {
        // 中文仅支持简体（CN）
        if ("zh".equals(language)) {
            // Example: ("zh","TW") and ("zh", null) give false, while "en" with any country,
            // including null, gives true.
            return "CN".equals(country);
        }

        // 其他语言仅支持英语
        return "en".equals(language);
    }

    /**
     * 保存语言设置到SharedPreferences
     */
    private static void persistLanguage(Context context, String language, String country) {
        SharedPreferencesUtil.putString(context, PREF_SELECTED_LANGUAGE, language);
        // A null or empty country is stored as "", which makes getCountry fall back to the
        // context's country later.
        if (country != null && !country.isEmpty()) {
            SharedPreferencesUtil.putString(context, PREF_SELECTED_COUNTRY, country);
        } else {
            SharedPreferencesUtil.putString(context, PREF_SELECTED_COUNTRY, "");
        }
    }

    /**
     * 重置为系统语言
     */
    public static void resetToSystemLanguage(Context context) {
        // Only the stored choice is cleared; resources change on the next setLocale call.
        SharedPreferencesUtil.putString(context, PREF_SELECTED_LANGUAGE, "");
        SharedPreferencesUtil.putString(context, PREF_SELECTED_COUNTRY, "");
    }

    /**
     * 设置应用语言（应用启动时使用）
     */
    public static Context setLocale(Context context) {
        String language = getLanguage(context);
        String country = getCountry(context);
        return updateResources(context, language, country);
    }

    /**
     * 设置应用语言并持久化（用户选择语言时使用）
     */
    public static Context setLocale(Context context, String language, String country) {
        persistLanguage(context, language, country);
        return updateResources(context, language, country);
    }

    /**
     * 更新资源配置
     */
    private static Context updateResources(Context context, String language, String country) {
        Locale locale;
        if (country != null && !country.isEmpty()) {
            locale = new Locale(language, country);
        } else {
            locale = new Locale(language);
        }

        // Changes the default Locale for the whole process, which affects formatting and any code
        // that reads Locale.getDefault().
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));
            // Returns a new Context built from the changed configuration; callers must use it to
            // get the new locale's resources.
            return context.createConfigurationContext(configuration);
        } else {
            @SuppressWarnings("deprecation")
            Configuration config = configuration;
            // Before N the existing resources are updated in place and the same Context is
            // returned.
            config.locale = locale;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
            return context;
        }
    }
}
