/*
 * Shows a warning-settings menu: four rows each open their own settings screen, and a fifth row
 * triggers a vibration test on the wearable. The vibration row's listener is built with the last
 * device name saved in preferences when the screen is created. onVibrationExperienceClicked reads
 * the battery level cached in preferences, blocks the test below 10, and otherwise shows a waiting
 * dialog while the device helper runs it. The static methods take the activity explicitly instead
 * of using this.
 */
package com.calveza.wearsense.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.util.StringHelpers;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obdevex.ringsdk.callback.BCallback;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.ActivityHealthWarningBinding;
import com.calveza.wearsense.app.ui.dialog.ShowVibratingDialog;
import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import statusbar.StatusBarHelper;

public class ActivityHealthWarning extends AppCompatActivity {
    private ActivityHealthWarningBinding binding;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHealthWarningBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupStatusBar();

        // 心率点击事件
        binding.relHeartRate
                .setOnClickListener(new HealthWarningClickListener(this, 0));

        // 血氧点击事件
        binding.relSpo2
                .setOnClickListener(new HealthWarningClickListener(this, 1));

        // 体温点击事件
        binding.relTemperature
                .setOnClickListener(new HealthWarningClickListener(this, 2));

        // 压力点击事件
        binding.relStress
                .setOnClickListener(new HealthWarningClickListener(this, 3));

        // 震动体验点击事件
        String lastDeviceName = SharedPreferencesUtil.getString(this, "last_device_name", "");
        binding.layoutVibration
                        .setOnClickListener(new MultiActionClickListener(5, this, lastDeviceName));
    }

    public static void onVibrationExperienceClicked(ActivityHealthWarning activity, String deviceName, View view) {
        // 0 is both the stored "unknown" value and the default when nothing is saved, and it skips
        // the low-battery check so the test is still tried.
        int battery_level = SharedPreferencesUtil.getInt(activity, "battery_level", 0);
        StringHelpers.logDebugInt("vibrationExperience: ", battery_level, "ActivityClock");
        if (battery_level != 0) {
            StringHelpers.logDebugInt("battery_level: ", battery_level, "ActivityClock");
            // For example, a level of 9 shows the unavailable dialog and returns without
            // vibrating, while 10 goes on to the test.
            if(battery_level < 10){
                Log.d("ActivityClock", "battery_level2: " +battery_level);
                new TwoButtonDialog.Builder(activity)
                        .setTitle(activity.getString(AppResources.string.vibration_experience_unavailable))
                        .setMessage(activity.getString(AppResources.string.vibration_experience_unavailable_tips))
                        .setRightColor(AppResources.color.restart_cancel_color)
                        .setRightText(activity.getString(AppResources.string.Got_it))
                        .singleButtonMode(activity.getString(AppResources.string.Got_it), AppResources.color.restart_cancel_color)
                        .show();
                return;
            }
        }
                // The dialog appears before the request and is closed only from the callback.
                Dialog loadingDialog =
                        new ShowVibratingDialog.Builder(activity)
                                .setDeviceName(deviceName)
                                .show();
                // The dialog is dismissed whether b is true or false; the result is only logged.
                DeviceConnectHelper.setVibrationExperience(2, new BCallback() {
                    @Override
                    public void result(boolean b) {
                        Log.d("ActivityClock", "setVibrationExperience2: " + b);

                        loadingDialog.dismiss();
                    }
                });
       
    }

    public static void openHeartRateSetting(ActivityHealthWarning activity, View view) {
        Intent intent = new Intent(activity, HeartRateRingSettingActivity.class);
        activity.startActivity(intent);
    }

    public static void openSpo2Warning(ActivityHealthWarning activity, View view) {
        Intent intent = new Intent(activity, Spo2WarningSettingActivity.class);
        activity.startActivity(intent);
    }

    public static void openTemperatureWarning(ActivityHealthWarning activity, View view) {
        Intent intent = new Intent(activity, TemperatureWarningSettingActivity.class);
        activity.startActivity(intent);
    }

    public static void openStressWarning(ActivityHealthWarning activity, View view) {
        Intent intent = new Intent(activity, StressWarningSettingActivity.class);
        activity.startActivity(intent);
    }

    public static void clearStatusBarColor(ActivityHealthWarning activity) {
        // A color of 0 is fully transparent in ARGB.
        activity.getWindow().setStatusBarColor(0);
    }

    public static void clearStatusBarColorDelayed(ActivityHealthWarning activity) {
        // Has the same effect as clearStatusBarColor.
        activity.getWindow().setStatusBarColor(0);
    }



    private void setupStatusBar() {
        // 使用StatusBarHelper实现沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+使用新API
            StatusBarHelper.enableEdgeToEdge(getWindow());
            
            // 延迟将状态栏设为透明，确保在主要UI加载后执行
            getWindow().getDecorView().post(new HealthWarningRunnable2(this, 0));
        } else {
            // Android 11以下使用旧API
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // Before Android 11, these flags let the layout extend under the status bar while
            // keeping the insets stable.
            getWindow().getDecorView().setSystemUiVisibility(flags);
            getWindow().getDecorView().post(
                    new HealthWarningRunnable2(this, 1));
        }
    }
}
