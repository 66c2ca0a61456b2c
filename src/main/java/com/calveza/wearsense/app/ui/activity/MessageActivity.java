package com.calveza.wearsense.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.ActivityMessageBinding;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import statusbar.StatusBarHelper;

/**
 * Screen showing the health warning entry with a red dot; whether the dot shows is stored under
 * "has_unread_health_warnings", which reads as false when never set.
 */
public class MessageActivity extends AppCompatActivity {
    private ActivityMessageBinding binding;
    
    // 红点状态广播接收器
    private BroadcastReceiver redDotReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Constant-first equals keeps a null action from throwing; any other action is
            // ignored.
            if ("ACTION_RED_DOT_UPDATE".equals(intent.getAction())) {
                initRedDotStatus();
            }
        }
    };

    /**
     * These static bridges let the separate listener and runnable classes reach this activity's
     * private methods.
     */
    public static void makeStatusBarTransparentAfterLayout(MessageActivity activity) {
        activity.makeStatusBarTransparentAgain();
    }

    public static void openHealthWarningRecords(MessageActivity activity, View view) {
        activity.onHealthWarningRecordClick(view);
    }

    public static void makeStatusBarTransparentLegacy(MessageActivity activity) {
        activity.makeStatusBarTransparent();
    }

    public static void finishOnClick(MessageActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void invokeInitRedDotStatus(MessageActivity activity) {
        activity.initRedDotStatus();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onHealthWarningRecordClick(View view) {
        // Clears the stored flag before leaving, so the refresh in onResume keeps the dot hidden
        // on return.
        hideRedDot();
        startActivity(new Intent(this, HealthWarningRecordsActivity.class));
    }

    private void makeStatusBarTransparent() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void makeStatusBarTransparentAgain() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to exist before the listeners below are wired to its views.
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        // 设置状态栏
        setupStatusBar();
        
        // 初始化返回按钮
        binding.backButton.setOnClickListener(new MessageClickListener(this, 0));
        
        // 初始化布局点击
        binding.relHealthWarningRecord.setOnClickListener(new MessageClickListener(this, 1));
        
        // 初始化红点状态
        initRedDotStatus();
        
        // 注册广播接收器
        registerRedDotReceiver();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // 取消注册广播接收器
        unregisterRedDotReceiver();
        
        // Dropped after unregistering so the destroyed view tree isn't kept alive.
        binding = null;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return, since the flag may have changed while another screen was in
        // front.
        initRedDotStatus();
    }
    
    /**
     * 初始化红点状态
     */
    private void initRedDotStatus() {
        // Looked up by id instead of through the binding; if the view is absent, nothing is
        // changed.
        View viewStatus = findViewById(AppResources.id.view_status);
        if (viewStatus != null) {
            boolean hasUnreadWarnings = SharedPreferencesUtil.getBoolean(this, 
                "has_unread_health_warnings", false);
            viewStatus.setVisibility(hasUnreadWarnings ? View.VISIBLE : View.GONE);
        }
    }
    
    /**
     * 注册红点更新广播接收器
     */
    private void registerRedDotReceiver() {
        IntentFilter filter = new IntentFilter("ACTION_RED_DOT_UPDATE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(redDotReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            androidx.core.content.ContextCompat.registerReceiver(this, redDotReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
    }
    
    /**
     * 取消注册广播接收器
     */
    private void unregisterRedDotReceiver() {
        try {
            // Catches the exception thrown when the receiver was never registered, so onDestroy
            // doesn't crash.
            unregisterReceiver(redDotReceiver);
        } catch (Exception e) {
            // Receiver may not be registered
        }
    }
    
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ (API 30+)
            Window window = getWindow();
            StatusBarHelper.applyEdgeToEdge(window);
            
            // 确保状态栏透明
            window.getDecorView().post(new MessageRunnable(this, 0));
        } else {
            // Android 10-
            Window window = getWindow();
            // Before API 30, these flags let content draw under the status bar.
            window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | 
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            
            window.getDecorView().post(new MessageRunnable(this, 1));
        }
    }
    
    /**
     * 显示红点
     */
    public void showRedDot() {
        // Persists the flag only when the view is found.
        View viewStatus = findViewById(AppResources.id.view_status);
        if (viewStatus != null) {
            viewStatus.setVisibility(View.VISIBLE);
            // 同时更新SharedPreferences
            SharedPreferencesUtil.putBoolean(this, "has_unread_health_warnings", true);
        }
    }
    
    /**
     * 隐藏红点
     */
    public void hideRedDot() {
        View viewStatus = findViewById(AppResources.id.view_status);
        if (viewStatus != null) {
            viewStatus.setVisibility(View.GONE);
            // 同时更新SharedPreferences
            SharedPreferencesUtil.putBoolean(this, "has_unread_health_warnings", false);
        }
    }
}
