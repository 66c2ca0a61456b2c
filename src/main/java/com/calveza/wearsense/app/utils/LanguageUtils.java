/*
 * Reads the current language and region from two sources: getAppLanguageCode uses the given
 * Context's configuration, which can carry an in-app override, while the other locale queries use
 * Resources.getSystem(), the device-wide setting. Each getter takes the first entry of the locale
 * list on Android N and later and the single legacy locale field before that. The remaining
 * helpers classify that system language (group name, single-language checks, Chinese by country,
 * right-to-left) or work on plain tag strings without reading any configuration. No state is kept;
 * each call reads the configuration again.
 */
package com.calveza.wearsense.app.utils;

import android.content.Context;

import java.util.Locale;

/**
 * 语言工具类
 */
public class LanguageUtils {
    private LanguageUtils() {
    }

    /**
     * 获取应用内当前语言代码
     * @return 语言代码（如 "zh", "en", "ja", "ko" 等）
     */
    public static String getAppLanguageCode(Context context) {
        // A context whose configuration was switched to English gives "en" here even on a device
        // set to Chinese.
        return 
                (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N ? 
                        context.getResources().getConfiguration().getLocales().get(0) : 
                        context.getResources().getConfiguration().locale)
                .getLanguage();
    }

    /**
     * 获取语言显示名称
     * @param languageTag 语言标签（如 "zh-CN", "en-US"）
     * @return 语言显示名称
     */
    public static String getLanguageDisplayName(String languageTag) {
        try {
            // Splits on hyphen or underscore and uses at most the first two parts as language and
            // country; "en_US" and "en-US" both build Locale("en","US"), whose name is then
            // written in English itself.
            String[] parts = languageTag.split("-|_");
            Locale locale;

            if (parts.length > 1) {
                locale = new Locale(parts[0], parts[1]);
            } else {
                locale = new Locale(parts[0]);
            }

            return locale.getDisplayName(locale);
        } catch (Exception e) {
            // A null tag throws inside the try and comes back unchanged as null.
            return languageTag;
        }
    }

    /**
     * 获取语言分组名称
     * @return 语言分组名称
     */
    public static String getLanguageGroup() {
        // Uses the device language, not the app's; any code other than the nine listed gives
        // "other".
        String code = getSystemLanguageCode();

        // 语言分组
        switch (code) {
            case "zh":
                return "chinese";
            case "en":
                return "english";
            case "ja":
                return "japanese";
            case "ko":
                return "korean";
            case "es":
                return "spanish";
            case "fr":
                return "french";
            case "de":
                return "german";
            case "ru":
                return "russian";
            case "ar":
                return "arabic";
            default:
                return "other";
        }
    }

    /**
     * 获取应用支持的语言列表
     * @return 支持的语言列表
     */
    public static String[] getSupportedLanguages() {
        // Builds a new array on each call, so a caller that changes it affects no one else.
        return new String[]{"zh-CN", "zh-TW", "en-US", "en-GB", "ja-JP", "ko-KR",
                "es-ES", "fr-FR", "de-DE", "ru-RU", "ar-SA"};
    }

    /**
     * 获取系统国家/地区代码
     * @return 国家代码（如 "CN", "US", "JP" 等）
     */
    public static String getSystemCountryCode() {
        // Empty string when the system locale carries no region.
        return 
                (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N ? 
                        android.content.res.Resources.getSystem().getConfiguration().getLocales().get(0) : 
                        android.content.res.Resources.getSystem().getConfiguration().locale)
                .getCountry();
    }

    /**
     * 获取系统语言代码
     * @return 语言代码（如 "zh", "en", "ja", "ko" 等）
     */
    public static String getSystemLanguageCode() {
        return 
                (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N ? 
                        android.content.res.Resources.getSystem().getConfiguration().getLocales().get(0) : 
                        android.content.res.Resources.getSystem().getConfiguration().locale)
                .getLanguage();
    }

    /**
     * 获取系统语言显示名称
     * @return 语言显示名称
     */
    public static String getSystemLanguageDisplayName() {
        Locale locale = 
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N ? 
                        android.content.res.Resources.getSystem().getConfiguration().getLocales().get(0) : 
                        android.content.res.Resources.getSystem().getConfiguration().locale;

        return locale.getDisplayName(locale);
    }

    /**
     * 获取系统语言标签
     * @return 语言标签（如 "zh-CN", "en-US" 等）
     */
    public static String getSystemLanguageTag() {
        // Produces a hyphenated BCP 47 tag, so a zh_CN locale becomes "zh-CN".
        return 
                (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N ? 
                        android.content.res.Resources.getSystem().getConfiguration().getLocales().get(0) : 
                        android.content.res.Resources.getSystem().getConfiguration().locale)
                .toLanguageTag();
    }

    /**
     * 获取系统当前语言区域
     * @return 系统当前语言区域
     */
    public static Locale getSystemLocale() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return android.content.res.Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            return android.content.res.Resources.getSystem().getConfiguration().locale;
        }
    }

    /**
     * 判断当前系统语言是否为中文
     * @return true表示系统语言是中文
     */
    public static boolean isChinese() {
        // Compares the language only, so zh-CN, zh-TW and zh-HK all count as Chinese.
        String languageCode = getSystemLanguageCode();
        return "zh".equals(languageCode);
    }

    /**
     * 判断当前系统语言是否为英语
     * @return true表示系统语言是英语
     */
    public static boolean isEnglish() {
        String languageCode = getSystemLanguageCode();
        return "en".equals(languageCode);
    }

    /**
     * 判断当前系统语言是否为日语
     * @return true表示系统语言是日语
     */
    public static boolean isJapanese() {
        String languageCode = getSystemLanguageCode();
        return "ja".equals(languageCode);
    }

    /**
     * 判断当前系统语言是否为韩语
     * @return true表示系统语言是韩语
     */
    public static boolean isKorean() {
        String languageCode = getSystemLanguageCode();
        return "ko".equals(languageCode);
    }

    /**
     * 判断系统语言是否为从右向左(RTL)布局语言
     * @return true表示系统语言是RTL语言
     */
    public static boolean isRTL() {
        // Reads the layout direction of the system configuration, not of the current app or
        // activity.
        return android.content.res.Resources.getSystem().getConfiguration().getLayoutDirection() ==
                android.util.LayoutDirection.RTL;
    }

    /**
     * 判断两种语言是否相同
     * @param languageTag1 语言标签1
     * @param languageTag2 语言标签2
     * @return true表示两种语言相同
     */
    public static boolean isSameLanguage(String languageTag1, String languageTag2) {
        // Either tag null gives false, even when both are null.
        if (languageTag1 == null || languageTag2 == null) {
            return false;
        }

        // 简单比较语言代码部分
        String[] parts1 = languageTag1.split("-|_");
        String[] parts2 = languageTag2.split("-|_");

        // Only the language part is compared, case-sensitively: "zh-CN" against "zh_TW" is true,
        // "EN" against "en" is false.
        return parts1[0].equals(parts2[0]);
    }

    /**
     * 判断当前系统语言是否为简体中文
     * @return true表示系统语言是简体中文
     */
    public static boolean isSimplifiedChinese() {
        Locale locale = getSystemLocale();
        // Locale.SIMPLIFIED_CHINESE is zh_CN; the second test also accepts zh locales with country
        // CN that carry a script, such as zh-Hans-CN.
        return Locale.SIMPLIFIED_CHINESE.equals(locale) ||
                "zh".equals(locale.getLanguage()) && "CN".equals(locale.getCountry());
    }

    /**
     * 判断当前系统语言是否为繁体中文
     * @return true表示系统语言是繁体中文
     */
    public static boolean isTraditionalChinese() {
        Locale locale = getSystemLocale();
        // Requires language zh with country TW, HK or MO; a zh locale with no country matches
        // neither this nor isSimplifiedChinese.
        return Locale.TRADITIONAL_CHINESE.equals(locale) ||
                "zh".equals(locale.getLanguage()) &&
                        ("TW".equals(locale.getCountry()) ||
                                "HK".equals(locale.getCountry()) ||
                                "MO".equals(locale.getCountry()));
    }
}
