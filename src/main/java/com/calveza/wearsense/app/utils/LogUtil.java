package com.calveza.wearsense.app.utils;

import android.util.Log;

/**
 * Android日志工具类
 * 提供统一的日志输出接口，自动添加调用类名前缀
 * 所有日志使用统一的TAG "calveza"
 */
public class LogUtil {
    /**
     * 统一日志TAG
     */
    private static final String TAG = "calveza";

    /**
     * 获取调用类的类名
     * 跳过LogUtil类，返回实际调用方法的类名
     */
    private static String getCallerClassName() {
        // The trace begins with VM and Thread frames, then LogUtil's own, so the first frame
        // outside those is the caller. The package is cut off: "com.example.MainActivity" becomes
        // "MainActivity", and nested or anonymous classes keep their "$" suffix.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        
        // 查找第一个不是LogUtil的类
        for (StackTraceElement element : stackTrace) {
            String className = element.getClassName();
            // 跳过LogUtil、Thread和VMStack类
            if (!className.equals(LogUtil.class.getName()) 
                && !className.startsWith("java.lang.Thread")
                && !className.startsWith("dalvik.system.VMStack")) {
                // 提取类名（去掉包名）
                int lastDot = className.lastIndexOf(".");
                if (lastDot != -1) {
                    className = className.substring(lastDot + 1);
                }
                return className;
            }
        }
        // Reached only if every frame was skipped.
        return "Unknown";
    }
    
    /**
     * 格式化日志消息
     * 添加 [类名] 前缀
     * @param message 日志消息
     * @return 格式化后的消息
     */
    private static String formatMessage(String message) {
        // Walks the full stack on every log call.
        String className = getCallerClassName();
        return "[" + className + "] " + message;
    }

    /**
     * 输出Debug级别日志
     * @param msg 日志消息内容
     * @param obj 扩展信息对象（未使用）
     */
    public static void d(String msg, Object obj) {
        // obj is ignored, and every level logs under the single tag "calveza".
        String formattedMsg = formatMessage(msg);
        Log.d(TAG, formattedMsg);
    }

    /**
     * 输出Info级别日志
     * @param msg 日志消息内容
     * @param obj 扩展信息对象（未使用）
     */
    public static void i(String msg, Object obj) {
        String formattedMsg = formatMessage(msg);
        Log.i(TAG, formattedMsg);
    }

    /**
     * 输出Error级别日志
     * @param msg 日志消息内容
     * @param obj 扩展信息对象（未使用）
     */
    public static void e(String msg, Object obj) {
        String formattedMsg = formatMessage(msg);
        Log.e(TAG, formattedMsg);
    }
    
    /**
     * 输出Warning级别日志
     * @param msg 日志消息内容
     * @param obj 扩展信息对象（未使用）
     */
    public static void w(String msg, Object obj) {
        String formattedMsg = formatMessage(msg);
        Log.w(TAG, formattedMsg);
    }

}
