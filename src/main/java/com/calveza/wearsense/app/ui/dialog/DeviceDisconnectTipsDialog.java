/*
 * Shows a fixed-size 273 by 332 dp dialog about the device disconnecting. Its button opens the
 * system Bluetooth settings and closes the dialog, falling back to general settings if that fails.
 * A tap outside never closes it but the back key does. show() and dismiss() ignore repeat calls.
 */
package com.calveza.wearsense.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.calveza.wearsense.app.R;

/**
 * 设备断开连接提示对话框
 * 点击空白处不会关闭
 */
public class DeviceDisconnectTipsDialog extends Dialog {

    public DeviceDisconnectTipsDialog(@NonNull Context context) {
        super(context, R.style.CustomLoadingDialogStyle);
        init();
    }

    private void init() {
        // 设置对话框属性
        setCanceledOnTouchOutside(false);  // 点击外部不关闭
        setCancelable(true);  // 允许返回键关闭
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 加载布局
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_device_disconnect, null);
        
        // 设置按钮点击事件
        View btnGotIt = v.findViewById(R.id.btn_got_it);
        // btn_got_it must exist in dialog_device_disconnect, otherwise this line throws a
        // NullPointerException.
        btnGotIt.setOnClickListener(this::openSettings);
        
        setContentView(v);

        // 设置窗口属性
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // 宽度设置为273dp，高度设置为332dp
            int width = dpToPx(273);
            int height = dpToPx(332);
            lp.width = width;  
            lp.height = height;
            lp.gravity = Gravity.CENTER;  // 确保居中显示
            window.setAttributes(lp);
        }
    }

    private int dpToPx(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }
    
    /**
     * 打开系统蓝牙设置
     */
    private void openSettings(View view) {
        try {
            // If this start throws, the dismiss below is skipped and the dialog stays open while
            // general settings is opened.
            ActivityUtils.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            // 如果没有蓝牙设置界面，打开通用设置
            ActivityUtils.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
    
    @Override
    public void show() {
        android.util.Log.d("DeviceDisconnectTipsDialog", "show: show dialog");
        // Guards against showing the same dialog twice.
        if (!isShowing()) {
            super.show();
        }
    }
    
    @Override
    public void dismiss() {
        // Dismisses only when visible and ignores framework exceptions, so extra calls are
        // harmless.
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (Exception ignore) {}
        }
    }

}
