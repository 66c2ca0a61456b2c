/*
 * Shows the dialog_all_day_mood layout as a dialog that closes on its one button, the back key or
 * a tap outside.
 */
package com.calveza.wearsense.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.calveza.wearsense.app.R;

/**
 * 全天情绪监测说明对话框
 */
public class AllDayMoodDialog extends Dialog {
    
    public AllDayMoodDialog(@NonNull Context context) {
        super(context);
    }
    
    /**
     * The no-title request has to come before setContentView, since the framework rejects feature
     * requests once content is added. The transparent window background lets the layout's own
     * shape form the visible card, while the 0.5 dim darkens what lies behind it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 设置无标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // 设置布局
        setContentView(R.layout.dialog_all_day_mood);
        
        // 设置窗口属性
        if (getWindow() != null) {
            // 设置透明背景
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 设置半透明遮罩
            getWindow().setDimAmount(0.5f);
        }
        
        // 设置点击外部可关闭
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        
        // 初始化视图
        initViews();
    }
    
    /**
     * 初始化视图
     */
    private void initViews() {
        // 了解了按钮
        Button btnGotIt = findViewById(R.id.btn_got_it);
        // The null check keeps the dialog usable with a layout lacking btn_got_it; then only the
        // back key or an outside tap closes it.
        if (btnGotIt != null) {
            btnGotIt.setOnClickListener(this::onGotItClick);
        }
    }
    
    /**
     * 了解了按钮点击事件
     */
    private void onGotItClick(View v) {
        dismiss();
    }
}
