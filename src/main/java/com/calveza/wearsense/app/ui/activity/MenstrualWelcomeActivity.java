/*
 * Entry page of the period setup. Start opens MenstrualCycleLengthActivity for a result, and this
 * page closes itself only when that step returns RESULT_OK under request code 1, so cancelling the
 * first step lands back here. Exit finishes directly, while the top back button goes through the
 * normal back handling. onCreate sets a transparent status bar and gives each button its own
 * instance of one listener class.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.databinding.ActivityMenstrualWelcomeBinding;
import statusbar.StatusBarHelper;

/**
 * 经期功能的欢迎引导页。
 * <p>
 * 点击“开始”进入 {@link com.calveza.wearsense.app.ui.activity.MenstrualCycleLengthActivity}，
 * 该页面返回成功结果后关闭本页；点击“退出”直接结束本页；顶部返回键按系统返回处理。
 */
public class MenstrualWelcomeActivity extends AppCompatActivity {
    
    /**
     * Inflated in onCreate before setupStatusBar and the listeners, which both use its views.
     */
    private ActivityMenstrualWelcomeBinding binding;

    // Entry points of MenstrualWelcomeClickListener and MenstrualWelcomeRunnable.
    static void onBackClick(MenstrualWelcomeActivity a, View v) { a.onBackClick(v); }
    /**
     * Package-private bridges let the helper listener and runnable classes call the private
     * handlers.
     */
    static void onExitClick(MenstrualWelcomeActivity a, View v) { a.onExitClick(v); }
    static void onAgreeClick(MenstrualWelcomeActivity a, View v) { a.onAgreeClick(v); }
    static void setStatusBarTransparentOnPost(MenstrualWelcomeActivity a) { a.setStatusBarTransparentOnPost(); }
    static void setStatusBarTransparentOnPostLegacy(MenstrualWelcomeActivity a) { a.setStatusBarTransparentOnPostLegacy(); }
    
    /**
     * 页面生命周期入口：初始化 ViewBinding、设置状态栏并注册点击监听。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMenstrualWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        // 设置状态栏透明
        setupStatusBar();

        binding.backButton.setOnClickListener(new MenstrualWelcomeClickListener(this, 0));
        binding.tvExit.setOnClickListener(new MenstrualWelcomeClickListener(this, 1));
        // 点击“开始”进入经期第一步（{@link MenstrualCycleLengthActivity}）
        binding.btnAgree.setOnClickListener(new MenstrualWelcomeClickListener(this, 2));

        
    }
    
    /**
     * 处理欢迎页的返回操作，交给系统返回处理。
     */
    private void onBackClick(View v) {
        // Unlike Exit, this goes through onBackPressed, so the activity's back handling applies.
        onBackPressed();
    }
    
    /**
     * 处理用户选择“退出”：直接结束页面。
     */
    private void onExitClick(View v) {
        finish();
    }
    
    /**
     * 处理用户点击“开始/同意”进入参数第一步。
     */
    private void onAgreeClick(View v) {
        // 点击开始 - 进入经期第一步
        Intent intent = new Intent(MenstrualWelcomeActivity.this, MenstrualCycleLengthActivity.class);
        // Request code 1 must match the check in onActivityResult, or success would not close this
        // page.
        startActivityForResult(intent, 1);
    }
    
    /**
     * 设置状态栏透明，适配不同Android版本
     */
    private void setupStatusBar() {
        // 获取 DecorView
        View decor = getWindow().getDecorView();
        
        // 针对 Android 11 (API 30) 及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above StatusBarHelper sets the window layout; the colour change is
            // posted to run on the main thread after this setup.
            StatusBarHelper.applyFullscreenLayout(getWindow());
            // 延迟到 DecorView 的下一帧设置状态栏颜色
            getWindow().getDecorView().post(new MenstrualWelcomeRunnable(this, 0));

        } else {
            // 针对 Android 11 以下版本
            decor.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |             // 保持布局稳定
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN           // 内容延伸到状态栏下方
            );
            // Older versions use deprecated visibility flags before the posted runnable runs.
            getWindow().getDecorView().post(new MenstrualWelcomeRunnable(this, 1));
        }
    }
    
    /**
     * 设置状态栏透明（Android 11 以下）
     */
    private void setStatusBarTransparentOnPostLegacy() {
        // 设置状态栏颜色为透明
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    private void setStatusBarTransparentOnPost() {
        // 设置状态栏颜色为透明
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Only a successful first step closes this page; a cancelled or failed one keeps it open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 第一步返回成功结果后关闭欢迎页
            finish();
        }
    }
    

}
