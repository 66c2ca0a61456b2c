/*
 * Shows a short, centered toast built from the custom_toast layout, with a rounded dark background
 * and light text. The two show methods differ only in that the three-argument one adds 20dp
 * padding, while the one-argument one calls isDarkMode and ignores the answer. showDark and
 * showLight both go through the three-argument show, so they produce the same toast.
 */
package com.calveza.wearsense.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calveza.wearsense.app.R;

public class CustomToast {
    
    // 深色背景色和文字颜色
    private static final String DARK_MODE_BG_COLOR = "#333333";
    private static final String DARK_MODE_TEXT_COLOR = "#E5FFFFFF"; // 90%透明度白色

    public static void show(Context context, String message) {
        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        TextView textView = view.findViewById(R.id.toast_text);
        textView.setText(message);
        // 检测系统主题模式，结果不影响样式，始终使用深色样式
        isDarkMode(context);
        GradientDrawable shape = new GradientDrawable();
        // Multiplying by density turns dp into pixels: at density 3.0 the corner radius is 48px.
        shape.setCornerRadius(16 * context.getResources().getDisplayMetrics().density); // 圆角16dp
        shape.setColor(Color.parseColor(DARK_MODE_BG_COLOR));
        textView.setTextColor(Color.parseColor(DARK_MODE_TEXT_COLOR));
        
        view.setBackground(shape); // 直接给视图设置背景，替换xml中的背景
        
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0); // 居中显示
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
    
    private static boolean isDarkMode(Context context) {
        // Masking uiMode keeps only the night bits, so only UI_MODE_NIGHT_YES counts as dark, and
        // NO and UNDEFINED both give false.
        int nightMode = context.getResources().getConfiguration().uiMode 
                & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    public static void showDark(Context context, String message) {
        show(context, message, true);
    }
    
    public static void showLight(Context context, String message) {
        show(context, message, false);
    }

    // 模式参数不影响样式，始终使用深色样式并加内边距
    public static void show(Context context, String message, boolean forceDarkMode) {
        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        TextView textView = view.findViewById(R.id.toast_text);
        textView.setText(message);
        
        // 创建圆角背景
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(16 * context.getResources().getDisplayMetrics().density);
        shape.setColor(Color.parseColor(DARK_MODE_BG_COLOR));
        textView.setTextColor(Color.parseColor(DARK_MODE_TEXT_COLOR));
        
        view.setBackground(shape);
        
        int paddingInDp = 20;
        // The cast truncates: at density 2.625, 20dp is 52.5 and becomes 52px.
        int paddingInPx = (int) (paddingInDp * context.getResources().getDisplayMetrics().density);
        // The padding is set after setBackground, so it replaces any padding the background might
        // have applied.
        view.setPadding(paddingInPx, paddingInPx, paddingInPx, paddingInPx);

        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
