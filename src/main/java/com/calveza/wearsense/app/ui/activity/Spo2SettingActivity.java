/*
 * Provides the SpO2 settings screen. It has a low-SpO2 switch whose changes go to a separate
 * listener, a row that opens a bottom sheet for the low-value warning, and a back path that asks
 * for confirmation. The toolbar back button and the system back key build the same TipsDialog, and
 * only its confirm callback finishes the activity. The class has no fields; the views are local to
 * onCreate and captured by the anonymous listeners.
 */
package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.dialog.TipsDialog;
import com.calveza.wearsense.app.ui.fragment.Spo2LowValueWarningFragment;
import com.calveza.wearsense.app.ui.view.CustomSwitch;

import statusbar.StatusBarHelper;

public class Spo2SettingActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_spo2_setting);
        // Called before the view lookups; it only touches the window, so this order does not
        // affect them.
        setupStatusBar();
        
        ImageView backButton = findViewById(AppResources.id.back_button);
        CustomSwitch lowSpo2Switch = findViewById(AppResources.id.low_spo2_switch);
        RelativeLayout relLowValue = findViewById(AppResources.id.rel_low_value);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCancel below is empty, so cancelling keeps the user on this screen. Only
                // onConfirm leaves it.
                TipsDialog tipsDialog = new TipsDialog(Spo2SettingActivity.this, getString(AppResources.string.dialog_tips), new TipsDialog.OnActionListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                tipsDialog.show();
            }
        });
        
        // 设置开关监听器
        lowSpo2Switch.setOnCheckedChangeListener(new Spo2SettingCheckListener());
        
        relLowValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new fragment instance is created on each tap and shown through the support
                // fragment manager under this tag.
                Spo2LowValueWarningFragment bottomSheetFragment = new Spo2LowValueWarningFragment(AppResources.layout.fragment_spo2_warning_alert);
                bottomSheetFragment.show(getSupportFragmentManager(), "heart_rate_alert");
            }
        });

    }

    /**
     * Only writes the new checked state to the debug log; nothing here stores it or changes a
     * setting.
     */
    static void logCheckedChange(CompoundButton buttonView, boolean isChecked) {
        Log.d("high_custom_switch", "onCheckedChanged: " + isChecked);
    }

    /**
     * 处理返回键按下事件
     * 显示确认对话框，确保用户意图返回
     */
    @Override
    public void onBackPressed() {
        // 创建并显示对话框，询问用户是否确定返回
        TipsDialog tipsDialog = new TipsDialog(
            this,
            getString(AppResources.string.dialog_tips),
            new TipsDialog.OnActionListener() {
                /**
                 * 用户确认返回时调用
                 * 结束当前活动，返回上一页面
                 */
                @Override
                public void onConfirm() {
                    // super.onBackPressed is never called, so this callback is the only way the
                    // back key closes the screen.
                    finish();
                }

                /**
                 * 用户取消返回时调用
                 * 保持在当前页面
                 */
                @Override
                public void onCancel() {
                    // 用户取消返回，不执行任何操作
                }
            }
        );
        // 显示对话框
        tipsDialog.show();
    }



    /**
     * 设置状态栏为透明
     * 适配不同版本的Android系统
     */
    private void setupStatusBar() {
        // On API 30 and later the window setup is left to StatusBarHelper. Older versions set the
        // legacy layout flags directly. Either way a Spo2SettingRunnable is posted, so it runs on
        // the UI thread after onCreate returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30+
            StatusBarHelper.setupWindow(getWindow());
            // 在视图上延后设置状态栏颜色
            getWindow().getDecorView().post(new Spo2SettingRunnable(this, 1));
        } else { // API < 30
            // 让布局延伸到状态栏下方
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 在视图上延后设置状态栏颜色
            getWindow().getDecorView().post(new Spo2SettingRunnable(this, 0));
        }
    }
    
    /**
     * 应用透明状态栏
     * 设置状态栏颜色为透明
     */
    static void applyTransparentStatusBar(Spo2SettingActivity activity) {
        // Package-private and static, taking the activity explicitly, so code in this package can
        // call it with only an activity reference. It sets the same transparent color as
        // applyTransparentStatusBarAgain.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    
    /**
     * 再次应用透明状态栏
     */
    static void applyTransparentStatusBarAgain(Spo2SettingActivity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

}
