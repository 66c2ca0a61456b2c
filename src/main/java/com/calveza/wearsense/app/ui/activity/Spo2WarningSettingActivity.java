/*
 * Runs the blood-oxygen low-threshold warning screen, which has one on/off switch and one percent
 * value. Both are edited as drafts under TEMP_ preference keys and are copied to the permanent
 * keys only when the save text is tapped. Loading reads each draft first and falls back to the
 * stored value, and only then are listeners wired, so later edits mark the page dirty and redraw
 * the card. hasChanges drives the save button and decides whether leaving asks for confirmation.
 * Saving persists the values, drops the drafts, closes the screen and pushes the settings to the
 * ring through DeviceConnectHelper.
 */
package com.calveza.wearsense.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdevex.ringsdk.bean.VibrateWainingModel;
import com.obdevex.ringsdk.callback.BCallback;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.dialog.TipsDialog;
import com.calveza.wearsense.app.ui.fragment.CustomSpo2PickerFragment;
import com.calveza.wearsense.app.ui.view.CustomSwitch;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import androidx.core.content.ContextCompat;
import statusbar.StatusBarHelper;

public class Spo2WarningSettingActivity extends AppCompatActivity {

    private TextView settingsTextView;
    private LinearLayout line_vibrate;
    private int selectedOption = 10;
    private int currentOption = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spo2_warning_setting);

        setupStatusBar();
        // The unsaved-changes prompt is read once here and reused by handleBackPress each time the
        // dialog is built.
        heart_Rate_setting_tips = ContextCompat.getString(this, R.string.dialog_tips);

        // 初始化Spo2阈值设置 View
        initSpo2ThresholdViews();

        ImageView backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(view -> handleBackPress());

        // 跳转日志记录
        relWarningRecord = findViewById(R.id.rel_warning_record);
        relWarningRecord.setOnClickListener(new Spo2WarningSettingClickDispatcher(this, 2));
    }

    /**
     * Starts the warning records list with the Spo2 warning type extra. The clicked view is
     * ignored.
     */
    static void openWarningRecords(Spo2WarningSettingActivity activity, View view) {
        Intent intent = new Intent(activity, WarningSettingRecordsActivity.class);
        intent.putExtra("warning_type", 2);
        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drafts are dropped on every destroy, saved or not, so a later visit starts again from
        // the permanent values.
        clearTemporarySpo2Settings();
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same check as the toolbar arrow, so unsaved edits prompt on
        // both paths.
        handleBackPress();
    }

    /* ==================== 状态栏 ==================== */

    private void setupStatusBar() {
        // API 30 and above use the helper for transparency. Older versions request layout behind
        // the status bar through the system UI flags. Both branches then post a task to the decor
        // view, so it runs on a later main-thread pass rather than inside onCreate.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            StatusBarHelper.applyTransparent(getWindow());
            getWindow().getDecorView().post(new Spo2WarningSettingTask(this, 2));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().post(new Spo2WarningSettingTask(this, 3));
        }
    }

    static void applyStatusBarTransparent(Spo2WarningSettingActivity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    static void applyStatusBarTransparentDelayed(Spo2WarningSettingActivity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /* ==================== 页面退出逻辑 ==================== */

    private void handleBackPress() {
        // Confirm discards the drafts and closes without saving. Cancel does nothing, so the user
        // stays on the page with the drafts and hasChanges untouched.
        if (hasChanges) {
            TipsDialog tipsDialog = new TipsDialog(this, heart_Rate_setting_tips, new TipsDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                    clearTemporarySpo2Settings();
                    finish();
                }

                @Override
                public void onCancel() {
                }
            });
            tipsDialog.show();
        } else {
            // 没有修改直接返回
            clearTemporarySpo2Settings();
            // Drafts can exist even here, because toggling or picking and then returning to the
            // stored values still wrote TEMP_ keys. They are removed before finishing.
            finish();
        }
    }

    /* ==================== Spo2阈值设置 View ==================== */
    private CustomSwitch lowCustomSwitch;
    private TextView textLimitLow;
    private TextView textLimitLowValue;
    private View relLimitLowValue;

    private RelativeLayout relWarningRecord;

    // ===== 默认值 =====
    private static final int LOW_THRESHOLD_DEFAULT = 85;

    // ===== 当前值 =====
    private int lowThresholdValue = LOW_THRESHOLD_DEFAULT;
    /**
     * lowThresholdValue and lowSwitchState are the working values. They mirror the drafts and are
     * what checkForChanges compares with the permanent keys.
     */
    private boolean lowSwitchState = false;

    // ===== 当前操作类型 =====
    private boolean isSelectingHighThreshold = false;

    // ===== 修改状态 =====
    private boolean hasChanges = false;

    // ===== 提示语资源 =====
    private String heart_Rate_setting_tips;

    /**
     * Must run after setContentView, since it looks up views and the load step calls setChecked on
     * the switch.
     */
    private void initSpo2ThresholdViews() {
        lowCustomSwitch = findViewById(R.id.low_custom_switch);

        settingsTextView = findViewById(R.id.settings);
        textLimitLow = findViewById(R.id.text_limit_low);
        textLimitLowValue = findViewById(R.id.text_limit_low_value);
        relLimitLowValue = findViewById(R.id.rel_limit_low_value);

        // 加载初始值
        loadSpo2ThresholdSettings();

        // Captures the switch state as loaded, draft included, so toggles are compared with what
        // the page opened with. Toggling back to it falls back to checkForChanges, which compares
        // against the permanent values instead.
        boolean initLowSwitch = lowSwitchState;
        Log.d(TAG, "LowSwitchState: " + lowSwitchState);
        // The listener is attached only after the load above, so the initial setChecked cannot
        // reach it and does not mark the page as changed.
        lowCustomSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            lowSwitchState = isChecked;

            // 检查开关状态是否真的改变了
            if (isChecked != initLowSwitch) {
                markAsChanged();
            } else {
                // 如果改回了原始状态，检查是否所有值都恢复原状
                checkForChanges();
            }

            // 保存到临时缓存
            SharedPreferencesUtil.putBoolean(this, "TEMP_Spo2_low_switch", isChecked);

            updateText();

            // The value row accepts taps only while the switch is on. Turning it off removes the
            // click listener, so no picker can open.
            if (lowSwitchState) {
                relLimitLowValue.setOnClickListener(new Spo2WarningSettingClickDispatcher(this, 0));
            } else {
                relLimitLowValue.setOnClickListener(null);
            }
        });


        // 纯展示
        updateText();
        // Applies the same gating once for the loaded state, since no toggle has happened yet.
        if (lowSwitchState) {
            relLimitLowValue.setOnClickListener(new Spo2WarningSettingClickDispatcher(this, 1));
        } else {
            relLimitLowValue.setOnClickListener(null);
        }


        settingsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored unless hasChanges is set. The flag is cleared and the button
                // dimmed before saving, and finish follows right after the write.
                if (hasChanges) {
                    hasChanges = false;
                    updateSaveButtonState();
                    // 保存修改进行保存操作
                    saveHeartRateThresholdSettings();
                    finish();
                }
            }
        });

    }

    /* ==================== Spo2自定义选择器 ==================== */

    // 低阈值点击（开关切换后） - 显示自定义选择器
    static void showCustomPickerOnClick(Spo2WarningSettingActivity activity, View v) {
        CustomSpo2PickerFragment customSpo2PickerFragment = new CustomSpo2PickerFragment();
        // The picker opens at the working value, draft included. For example, after an unsaved
        // pick of 88 it opens at 88, not at the stored threshold.
        CustomSpo2PickerFragment picker = CustomSpo2PickerFragment.newInstance(activity.lowThresholdValue);
        picker.setOnCustomValueSelectedListener(new Spo2WarningSettingValueListener(activity, 0));
        // A value listener and a dismiss task are attached before show. Both picker paths share
        // the fragment tag custom_spo2_picker.
        picker.setOnDismissListener(new Spo2WarningSettingTask(activity, 1));
        picker.show(activity.getSupportFragmentManager(), "custom_spo2_picker");
    }

    /**
     * runOnUiThread runs the task at once when already on the main thread, and otherwise queues it
     * there.
     */
    static void refreshThresholdDisplay(Spo2WarningSettingActivity activity) {
        // 确保UI更新
        activity.runOnUiThread(new Spo2WarningSettingTask(activity, 0));
    }

    static void runPercentRefresh(Spo2WarningSettingActivity activity) {
        activity.runOnUiThread(new Spo2WarningSettingTask(activity, 0));
    }

    /**
     * Rewrites only the value text. Unlike updateText, it leaves colours and background alone.
     */
    static void refreshCustomPercent(Spo2WarningSettingActivity activity) {
        // 强制更新UI显示
        activity.updateCustomPercentDisplay();
    }

    // 低阈值点击（页面初始） - 显示自定义选择器
    static void showCustomPickerFromLimit(Spo2WarningSettingActivity activity, View v) {
        CustomSpo2PickerFragment customSpo2PickerFragment = new CustomSpo2PickerFragment();
        CustomSpo2PickerFragment picker = CustomSpo2PickerFragment.newInstance(activity.lowThresholdValue);
        picker.setOnCustomValueSelectedListener(new Spo2WarningSettingValueListener(activity, 1));
        picker.setOnDismissListener(new Spo2WarningSettingTask(activity, 4));
        picker.show(activity.getSupportFragmentManager(), "custom_spo2_picker");
    }

    //自定义选择器保存
    static void onLowThresholdSelected(Spo2WarningSettingActivity activity, int value) {
        // Stores the pick as both the draft and the working value, then sets the dirty flag. A
        // pick that differs from the stored threshold marks the page changed, while an equal pick
        // rechecks both fields. For example, with 90 stored and the switch unchanged, picking 90
        // clears hasChanges and dims save. The value text is not redrawn here.
        Log.d(TAG, "保存低阈值到SharedPreferences: " + value);
        SharedPreferencesUtil.putInt(activity, "TEMP_Spo2_low_threshold", value);
        activity.lowThresholdValue = value;
        if (value != SharedPreferencesUtil.getInt(activity, "Spo2_low_threshold", LOW_THRESHOLD_DEFAULT)) {
            activity.markAsChanged();
        } else {
            activity.checkForChanges();
        }
    }

    static void onLowThresholdChosen(Spo2WarningSettingActivity activity, int value) {
        // Unlike onLowThresholdSelected, this always marks the page changed, even when the pick
        // equals the stored threshold, so save stays enabled.
        Log.d(TAG, "保存低阈值到SharedPreferences: " + value);
        SharedPreferencesUtil.putInt(activity, "TEMP_Spo2_low_threshold", value);
        activity.lowThresholdValue = value;
        activity.markAsChanged();
    }

    /* ==================== 卡片刷新/点击 ==================== */

    // 更新spo2百分比显示
    @SuppressLint("SetTextI18n")
    private void updateCustomPercentDisplay() {
        // Appends R.string.percent to the raw integer, so no number formatting or locale handling
        // is applied.
        textLimitLowValue.setText(lowThresholdValue + ContextCompat.getString(this, R.string.percent));
    }

    // 根据开关状态更新文字颜色、阈值显示和点击背景
    @SuppressLint("SetTextI18n")
    private void updateText() {
        int mainColor = ContextCompat.getColor(this, R.color.text_main);
        int noteColor = ContextCompat.getColor(this, R.color.text_note);
        int saveColor = ContextCompat.getColor(this, R.color.save_color);
        Log.d(TAG, "LowSwitchState2: " + lowSwitchState);
        // With the switch on, the label uses the main colour and the value the save colour. With
        // it off, both use the note colour.
        textLimitLow.setTextColor(lowSwitchState ? mainColor : noteColor);
        textLimitLowValue.setTextColor(lowSwitchState ? saveColor : noteColor);
        textLimitLowValue.setText(lowThresholdValue + ContextCompat.getString(this, R.string.percent));
        // The ripple background is applied only while the switch is on, matching the rule that the
        // row is clickable only then.
        if (lowSwitchState) {
            relLimitLowValue.setBackgroundResource(getSelectableBackgroundResource());
        } else {
            relLimitLowValue.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    /* ==================== Spo2阈值设置 View ==================== */

    /**
     * 加载Spo2阈值设置（优先临时缓存，如果没有则从永久存储加载）
     */
    private void loadSpo2ThresholdSettings() {
        // 加载Spo2阈值（优先临时缓存）
        lowThresholdValue = SharedPreferencesUtil.getInt(this, "TEMP_Spo2_low_threshold",
                SharedPreferencesUtil.getInt(this, "Spo2_low_threshold", LOW_THRESHOLD_DEFAULT));
        // 加载Spo2开关（优先临时缓存）
        lowSwitchState = SharedPreferencesUtil.getBoolean(this, "TEMP_Spo2_low_switch",
                SharedPreferencesUtil.getBoolean(this, "Spo2_low_switch", false));
        // 设置开关状态
        lowCustomSwitch.setChecked(lowSwitchState);
    }

    /* ==================== 修改状态管理 ==================== */

    private void markAsChanged() {
        hasChanges = true;
        updateSaveButtonState();

    }

    // 更新保存按钮状态
    private void updateSaveButtonState() {

        // With changes, the button is enabled at full opacity; without them, it is disabled at
        // half opacity. This is the only place the button's look follows hasChanges.
        settingsTextView.setEnabled(hasChanges);
        settingsTextView.setAlpha(hasChanges ? 1.0f : 0.5f);
    }

    /**
     * 检查是否所有值都恢复到原始状态
     */
    private void checkForChanges() {
        // 比较当前值与原始值
        boolean isLowSwitchOriginal = lowSwitchState == SharedPreferencesUtil.getBoolean(this, "Spo2_low_switch", false);
        // Uses the same defaults as loading. For example, with nothing stored, switch off and
        // threshold 85 count as unchanged.
        boolean isLowThresholdOriginal = lowThresholdValue == SharedPreferencesUtil.getInt(this, "Spo2_low_threshold", LOW_THRESHOLD_DEFAULT);

        // 如果所有值都恢复原状，则hasChanges应该为false
        hasChanges = !isLowSwitchOriginal || !isLowThresholdOriginal;

        // hasChanges can become false here, which dims save again.
        updateSaveButtonState();
    }

    /* ==================== 工具 / 辅助 ==================== */

    private static final String TAG = "HeartRateRingSetting";

    /**
     * Resolves selectableItemBackground from the theme, following references. A fresh TypedValue
     * leaves the id at 0 if the attribute does not resolve.
     */
    private int getSelectableBackgroundResource() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        return typedValue.resourceId;
    }

    /**
     * Removes only the two draft keys; the permanent keys are untouched.
     */
    private void clearTemporarySpo2Settings() {
        SharedPreferencesUtil.remove(this, "TEMP_Spo2_low_threshold");
        SharedPreferencesUtil.remove(this, "TEMP_Spo2_low_switch");
    }

    private void saveHeartRateThresholdSettings() {
        // 保存低阈值和开关
        SharedPreferencesUtil.putInt(this, "Spo2_low_threshold", lowThresholdValue);
        // The permanent keys are written before the sync, so the local save stands whatever the
        // device reports.
        SharedPreferencesUtil.putBoolean(this, "Spo2_low_switch", lowSwitchState);

        // The timestamp is written only when the warning is on. Turning it off keeps whatever
        // timestamp was stored before.
        long timestamp = System.currentTimeMillis();
        // 如果开启了开关，保存当前时间戳
        if (lowSwitchState) {
            SharedPreferencesUtil.putLong(this, "Spo2_low_switch_timestamp", timestamp);
        }

        // 清除临时缓存
        SharedPreferencesUtil.remove(this, "TEMP_Spo2_low_threshold");
        SharedPreferencesUtil.remove(this, "TEMP_Spo2_low_switch");

        // 设置阈值数据，并同步到设备
        syncThresholdSettingsToSDK();
    }

    /**
     * Built from the working values just persisted. The switch goes in as 1 or 0 in the fourth
     * argument and the threshold in the fifth.
     */
    private void syncThresholdSettingsToSDK() {
        VibrateWainingModel model = new VibrateWainingModel(
                2,
                0,
                101,
                lowSwitchState ? 1 : 0, // 低阈值开关
                lowThresholdValue // 低阈值
        );
        // The outcome is only logged. Nothing is undone or retried on failure.
        DeviceConnectHelper.setVibrateWarning(model, new BCallback() {
            @Override
            public void result(boolean success) {
                if (success) {
                    Log.d(TAG, "Spo2阈值设置同步到设备成功" + model);
                } else {
                    Log.e(TAG, "Spo2阈值设置同步到设备失败");
                }
            }
        });
    }

}
