/*
 * Runs the stress warning screen, which has a single on/off switch. The switch is edited as a
 * draft under TEMP_Stress_high_switch and is copied to Stress_high_switch only when the save text
 * is tapped; loading prefers the draft whenever that key exists. Any toggle sets hasChanges, which
 * enables save and makes leaving ask for confirmation. Saving persists the switch, drops the
 * draft, closes the screen and sends the setting to the ring through DeviceConnectHelper.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdevex.ringsdk.bean.VibrateWainingModel;
import com.obdevex.ringsdk.callback.BCallback;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.dialog.TipsDialog;
import com.calveza.wearsense.app.ui.view.CustomSwitch;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import androidx.core.content.ContextCompat;
import statusbar.StatusBarHelper;

public class StressWarningSettingActivity extends AppCompatActivity {

    private CustomSwitch highCustomSwitch;
    private TextView settingsTextView;

    private RelativeLayout relWarningRecord;

    // ===== 修改状态 =====
    private boolean hasChanges = false;

    // ===== 当前值 =====
    private boolean highSwitchState = false;

    // ===== 提示语资源 =====
    private String heart_Rate_setting_tips;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stress_warning_setting);

        setupStatusBar();

        ImageView backButton = findViewById(R.id.back_button);
        highCustomSwitch = findViewById(R.id.high_custom_switch);
        settingsTextView = findViewById(R.id.settings);
        relWarningRecord = findViewById(R.id.rel_warning_record);

        heart_Rate_setting_tips = ContextCompat.getString(this, R.string.dialog_tips);

        // 加载初始值
        loadStressThresholdSettings();

        backButton.setOnClickListener(view -> handleBackPress());

        // Attached after loading, so the setChecked in loadStressThresholdSettings cannot reach
        // this listener.
        highCustomSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));

        // 如果有修改，点击保存按钮保存修改
        settingsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored unless hasChanges is set. Clearing the flag before finish means
                // onDestroy finds nothing to clear, and saving has already removed the draft.
                if (hasChanges) {
                    hasChanges = false;
                    updateSaveButtonState();
                    // 保存修改进行保存操作
                    saveHeartRateThresholdSettings();
                    finish();
                }
            }
        });

        // 跳转日志记录
        relWarningRecord.setOnClickListener(new ActivityClickListener(11, this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 如果没有保存修改，清理临时数据
        if (hasChanges) {
            // Reached only with unsaved edits. The save path, the no-change back and the confirmed
            // back have each already removed the draft.
            clearTemporaryHeartRateSettings();
        }
    }

    /* ==================== 状态栏 ==================== */

    private void setupStatusBar() {
        // API 30 and above use the helper; older versions use the system UI flags. Either way, a
        // task is posted to the decor view to run on a later main-thread pass.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            StatusBarHelper.applyTransparent(getWindow());
            getWindow().getDecorView().post(new StressWarningRunnable(this, 0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().post(new StressWarningRunnable(this, 1));
        }
    }

    static void applyStatusBarTransparent(StressWarningSettingActivity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    static void applyStatusBarTransparentDelayed(StressWarningSettingActivity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The clicked view is ignored; only the stress warning type extra is passed.
     */
    static void openWarningRecordsFromStress(StressWarningSettingActivity activity, View v) {
        // 跳转到日志记录页面，并传递参数
        Intent intent = new Intent(activity, WarningSettingRecordsActivity.class);
        // 传递参数：来自压力测量
        intent.putExtra("warning_type", 4);
        activity.startActivity(intent);
    }


    /* ==================== 页面退出逻辑 ==================== */

    private void handleBackPress() {
        // Confirm drops the draft and closes without saving. Cancel leaves the page and its draft
        // as they are.
        if (hasChanges) {
            // 有修改时,弹出确认对话框
            TipsDialog tipsDialog = new TipsDialog(this, heart_Rate_setting_tips, new TipsDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                    clearTemporaryHeartRateSettings();
                    finish();
                }

                @Override
                public void onCancel() {
                }
            });
            tipsDialog.show();
        } else {
            // 没有修改直接返回
            clearTemporaryHeartRateSettings();
            // A toggle switched back still counts as a change, so this branch runs only when the
            // switch was never toggled on this visit.
            finish();
        }
    }

    /* ==================== 压力阈值设置 View ==================== */

    static void handleHighSwitchChange(StressWarningSettingActivity activity, CompoundButton buttonView, boolean isChecked) {
        // Forwards to the instance handler of the same activity.
        activity.onHighSwitchChanged(activity, buttonView, isChecked);
    }

    private void onHighSwitchChanged(StressWarningSettingActivity activity, CompoundButton buttonView, boolean isChecked) {
        // Every toggle sets hasChanges, even one back to the loaded state, because nothing
        // compares against the stored value. The draft is written after the flag.
        highSwitchState = isChecked;
        activity.markAsChanged();
        // 保存到临时缓存
        SharedPreferencesUtil.putBoolean(this, "TEMP_Stress_high_switch", isChecked);
    }

    private void markAsChanged() {
        // 设置为正在修改
        hasChanges = true;
        updateSaveButtonState();
    }

    // 清除临时缓存
    private void clearTemporaryHeartRateSettings() {
        SharedPreferencesUtil.remove(this, "TEMP_Stress_high_switch");
    }

    // 加载压力阈值
    private void loadStressThresholdSettings() {
        // 检查是否有临时设置存在
        boolean hasTempSettings = SharedPreferencesUtil.contains(this, "TEMP_Stress_high_switch");
        // contains is checked first, so a stored false draft still wins over a permanent true.
        Log.d("StressWarningSetting", "hasTempSettings: " + hasTempSettings);

        if (hasTempSettings) {
            // 从临时设置加载
            highSwitchState = SharedPreferencesUtil.getBoolean(this, "TEMP_Stress_high_switch", false);
            Log.d("StressWarningSetting", "Loaded from temp - Switch: " + highSwitchState);
        } else {
            // 从永久存储加载
            highSwitchState = SharedPreferencesUtil.getBoolean(this, "Stress_high_switch", false);
            Log.d("StressWarningSetting", "Loaded from permanent - Switch: " + highSwitchState);
        }

        // 设置开关状态
        highCustomSwitch.setChecked(highSwitchState);
        Log.d("StressWarningSetting", "Switch set to: " + highSwitchState);
    }

    // 保存压力阈值
    private void saveHeartRateThresholdSettings() {
        // 保存高阈值开关
        SharedPreferencesUtil.putBoolean(this, "Stress_high_switch", highSwitchState);

        long timestamp = System.currentTimeMillis();
        // 如果开启了开关，保存当前时间戳
        if (highSwitchState) {
            // The timestamp is written only when the switch is on. Turning it off keeps the
            // previous timestamp.
            SharedPreferencesUtil.putLong(this, "Stress_high_switch_timestamp", timestamp);
        }
        // 清除临时缓存
        SharedPreferencesUtil.remove(this, "TEMP_Stress_high_switch");
        // The draft is removed before the sync, so a failed sync leaves no draft behind.
        syncThresholdSettingsToSDK();
    }

    private void syncThresholdSettingsToSDK() {
        // The switch goes in as 1 or 0 in the second argument; the other arguments are fixed.
        VibrateWainingModel model = new VibrateWainingModel(4,
                highSwitchState ? 1 : 0, 80,
                0,
                0
        );
        // The result is only logged. The local save stays and nothing is retried.
        DeviceConnectHelper.setVibrateWarning(model, new BCallback() {
            @Override
            public void result(boolean success) {
                if (success) {
                    Log.d("StressSetting", "压力阈值设置同步到设备成功" + model);
                } else {
                    Log.e("StressSetting", "压力阈值设置同步到设备失败");
                }
            }
        });
    }


    private void updateSaveButtonState() {
        // With changes, the button is enabled at full opacity; without them, it is disabled at
        // half opacity.
        settingsTextView.setEnabled(hasChanges);
        settingsTextView.setAlpha(hasChanges ? 1.0f : 0.5f);
    }

}
