/*
 * Formats a date as a short day-and-month title chosen by the default locale's language. Chinese
 * is built by hand from a Calendar, and the other languages use SimpleDateFormat patterns. The
 * Calendar overload passes its instant to the Date version.
 */
package com.calveza.wearsense.app.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatHelper {
    
    public static String formatDateForTitle(Date date) {
        if (date == null) return "";
        
        // Only the language part is used, so zh_TW and zh_CN both take the zh branch, and any
        // unlisted language falls through to the English-style default.
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        
        switch (language) {
            case "zh":
                // 中文：3月 12日
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                return (cal.get(Calendar.MONTH) + 1) + "月 " + cal.get(Calendar.DAY_OF_MONTH) + "日";
            case "fr":
                // 法语
                SimpleDateFormat frFormat = new SimpleDateFormat("d MMM", locale);
                return frFormat.format(date);
            case "de":
                // 德语
                SimpleDateFormat deFormat = new SimpleDateFormat("d. MMM", locale);
                return deFormat.format(date);
            case "es":
                // 西班牙语
                SimpleDateFormat esFormat = new SimpleDateFormat("d MMM", locale);
                return esFormat.format(date);
            case "it":
                // 意大利语
                SimpleDateFormat itFormat = new SimpleDateFormat("d MMM", locale);
                return itFormat.format(date);
            case "ja":
                // 日语：3月12日
                SimpleDateFormat jaFormat = new SimpleDateFormat("M月d日", locale);
                return jaFormat.format(date);
            case "ko":
                // 韩语：3월 12일
                SimpleDateFormat koFormat = new SimpleDateFormat("M월 d일", locale);
                return koFormat.format(date);
            case "pt":
                // 葡萄牙语
                SimpleDateFormat ptFormat = new SimpleDateFormat("d MMM", locale);
                return ptFormat.format(date);
            case "ru":
                // 俄语
                SimpleDateFormat ruFormat = new SimpleDateFormat("d MMM", locale);
                return ruFormat.format(date);
            default:
                // 默认使用英文格式：Mar 12
                SimpleDateFormat defaultFormat = new SimpleDateFormat("MMM d", locale);
                return defaultFormat.format(date);
        }
    }
    
    public static String formatDateForTitle(Calendar calendar) {
        if (calendar == null) return "";
        // Only the instant is passed on, so the result uses the default time zone rather than the
        // calendar's own.
        return formatDateForTitle(calendar.getTime());
    }
}
