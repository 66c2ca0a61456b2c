/*
 * Lets the user turn a high body-temperature alert on or off and pick its threshold, then saves
 * both and sends them to the connected ring. Edits go first to TEMP_-prefixed preference keys and
 * mark the screen as changed, which enables the save button. Saving copies the values to the
 * permanent keys, clears the TEMP_ keys and pushes a VibrateWainingModel through
 * DeviceConnectHelper. Leaving with changes asks for confirmation, and the TEMP_ keys are also
 * cleared on destroy, so unsaved edits do not outlive the screen.
 */
package com.calveza.wearsense.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.obdevex.ringsdk.bean.VibrateWainingModel;
import com.obdevex.ringsdk.callback.BCallback;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.dialog.TipsDialog;
import com.calveza.wearsense.app.ui.fragment.ComprehensiveSelectorAlertFragment;
import com.calveza.wearsense.app.ui.fragment.CustomTempPickerFragment;
import com.calveza.wearsense.app.ui.view.CustomSwitch;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;
import statusbar.StatusBarHelper;

public class TemperatureWarningSettingActivity extends AppCompatActivity implements CustomTempPickerFragment.OnCustomValueSelectedForActivityListener{

    private RelativeLayout relWarningRecord;
    private CustomSwitch highCustomSwitch;
    private TextView textLimitHigh,textLimitHighValue;
    private View relLimitHighValue;

    /**
     * 37.5 is the same fallback that loadHeartRateThresholdSettings uses when neither the TEMP_
     * key nor the saved key exists.
     */
    private float highThresholdValue = 37.5f;
    private boolean highSwitchState = false;
    private TextView settingsTextView;
    /**
     * Message text of the discard-confirmation dialog shown by handleBackPress; it is loaded
     * before any back press can happen.
     */
    private String heart_Rate_setting_tips;
    private LinearLayout line_vibrate;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature_warining_setting);

        setupStatusBar();

        ImageView backButton = findViewById(R.id.back_button);

        settingsTextView = findViewById(R.id.settings);

        heart_Rate_setting_tips = ContextCompat.getString(this, R.string.dialog_tips);

        // Must come after setContentView and after settingsTextView is found, since it looks up
        // views and can lead to updateSaveButtonState.
        initHeartRateThresholdViews();
        backButton.setOnClickListener(v -> {
            handleBackPress();
        });

        // A tap does nothing until an edit has set hasChanges, whatever enabled state the layout
        // starts with. The flag is cleared before saving, so the button dims even though the
        // screen finishes right after.
        settingsTextView.setOnClickListener(v -> {
            if (hasChanges) {
                hasChanges = false;      // 恢复到未修改状态
                updateSaveButtonState(); // 更新按钮显示状态
                saveHeartRateThresholdSettings();
                finish();
            }
        });

        relWarningRecord = findViewById(R.id.rel_warning_record);
        relWarningRecord.setOnClickListener(new TemperatureWarningSettingClickListener(this,2));
    }

    /**
     * On Android 11 and later StatusBarHelper configures the window; earlier versions ask to lay
     * out behind the status bar through system UI flags. Either way a runnable is posted to the
     * decor view, so the transparent colour is set on a later turn of the main-thread queue, after
     * onCreate returns.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 使用新的API
            StatusBarHelper.setupWindow(getWindow());
            getWindow().getDecorView().post(new TemperatureWarningSettingRunnable(this,0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );

            getWindow().getDecorView().post(new TemperatureWarningSettingRunnable(this,1));
        }
    }

    private void resetStatusBarColorOnDecor() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    private void resetStatusBarColorAfterLayout() {
        // 再次确保状态栏颜色
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * System back goes through the same unsaved-changes check as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Opens the records list with warning_type 3, the same code sent as the first field of the
     * model in syncThresholdSettingsToSDK.
     */
    private void onOpenWarningRecords(View view) {
        Intent intent = new Intent(this, WarningSettingRecordsActivity.class);
        intent.putExtra("warning_type", 3);
        startActivity(intent);
    }

    /**
     * Set by any edit to the switch or threshold and cleared only by the save tap. It drives the
     * save button's look and whether leaving asks for confirmation.
     */
    private boolean hasChanges = false;

    /**
     * With unsaved changes, confirming the dialog discards the TEMP_ values and closes, while
     * cancelling leaves the screen and its edits as they are. Without changes it clears and closes
     * at once.
     */
    private void handleBackPress() {
        if (hasChanges) {
            new TipsDialog(this, heart_Rate_setting_tips, new TipsDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                    clearTemporaryHeartRateSettings();
                    finish();
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else {
            clearTemporaryHeartRateSettings();
            finish();
        }
    }

    private void markAsChanged() {
        hasChanges = true;
        updateSaveButtonState();
    }

    /**
     * Enabled and fully opaque when there is something to save; otherwise disabled at half
     * opacity.
     */
    private void updateSaveButtonState() {
        settingsTextView.setEnabled(hasChanges);
        settingsTextView.setAlpha(hasChanges ? 1.0f : 0.5f);
    }

    private void initHeartRateThresholdViews() {
        highCustomSwitch = findViewById(R.id.high_custom_switch);
        textLimitHigh = findViewById(R.id.text_limit_high);
        textLimitHighValue = findViewById(R.id.text_limit_high_value);
        relLimitHighValue = findViewById(R.id.rel_limit_high_value);
        loadHeartRateThresholdSettings();
        // The listener is attached after loadHeartRateThresholdSettings has called setChecked, so
        // restoring the stored state does not count as a user change.
        highCustomSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this,3));
        // The value row is clickable only while the alert is on. onHighSwitchToggled later
        // replaces or removes this listener as the switch changes; this path uses type 1 and the
        // toggle path uses type 0.
        if (highSwitchState) {
            relLimitHighValue.setOnClickListener(new TemperatureWarningSettingClickListener(this,1));
        }
        updateUIWithThresholdValues();
    }

    /**
     * A TEMP_ value wins over the saved value, which wins over the default. For example, saved
     * 38.0 with TEMP_ 38.5 gives 38.5; saved 38.0 alone gives 38.0; neither key gives 37.5.
     */
    private void loadHeartRateThresholdSettings() {
        // 优先读取未保存的临时值
        highThresholdValue = SharedPreferencesUtil.getFloat(this, "TEMP_Temperature_high_threshold",
                SharedPreferencesUtil.getFloat(this, "Temperature_high_threshold", 37.5f));
        highSwitchState = SharedPreferencesUtil.getBoolean(this, "TEMP_Temperature_high_switch",
                SharedPreferencesUtil.getBoolean(this, "Temperature_high_switch", false));
        highCustomSwitch.setChecked(highSwitchState);

    }

    /**
     * Writes the edited values to the permanent keys, drops the TEMP_ copies, then pushes to the
     * device. Each save with the switch on refreshes the timestamp, even if the switch was already
     * on. The sync result is only logged, so the preferences stay saved when the device sync
     * fails.
     */
    private void saveHeartRateThresholdSettings() {
        SharedPreferencesUtil.putFloat(this, "Temperature_high_threshold", highThresholdValue);
        SharedPreferencesUtil.putBoolean(this, "Temperature_high_switch", highSwitchState);
        // 开关打开时记录开启时间戳
        long currentTime = System.currentTimeMillis();
        if (highSwitchState) {
            SharedPreferencesUtil.putLong(this, "Temperature_high_switch_timestamp", currentTime);
        }
        SharedPreferencesUtil.remove(this, "TEMP_Temperature_high_threshold");
        SharedPreferencesUtil.remove(this, "TEMP_Temperature_high_switch");
        syncThresholdSettingsToSDK();
    }

    /**
     * Removes both TEMP_ keys plus the two percent keys, so the next visit starts from the
     * permanently saved values.
     */
    private void clearTemporaryHeartRateSettings() {
        SharedPreferencesUtil.remove(this, "TEMP_Temperature_high_threshold");
        SharedPreferencesUtil.remove(this, "TEMP_Temperature_high_switch");
        SharedPreferencesUtil.remove(this, "temp_selected_percent_high");

        SharedPreferencesUtil.remove(this, "temp_custom_percent_high");
    }

    /**
     * Runs on every destruction, including after a save, when the TEMP_ keys are already gone and
     * removing them again has no effect.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearTemporaryHeartRateSettings();
    }

    @SuppressLint("SetTextI18n")
    private void updateUIWithThresholdValues() {
        String percent = ContextCompat.getString(this,R.string.temp);
        textLimitHighValue.setText(highThresholdValue + percent);
        updateTextColors();
    }

    @Override
    public void onCustomTempValueSelected(float newTemp) {
        String percent = ContextCompat.getString(this,R.string.temp);
        this.highThresholdValue = newTemp;
        textLimitHighValue.setText(newTemp + percent);
        SharedPreferencesUtil.putFloat(this, "TEMP_Temperature_high_threshold", newTemp);
        markAsChanged();
    }

    /**
     * Switch on shows the label in text_main and the value in save_color; switch off shows both in
     * text_note.
     */
    private void updateTextColors() {

        int normalColor = ContextCompat.getColor(this,R.color.text_main);
        int alertColor = ContextCompat.getColor(this,R.color.text_note);
        int disabledColor = ContextCompat.getColor(this,R.color.save_color);

        textLimitHigh.setTextColor(highSwitchState ? normalColor : alertColor);
        textLimitHighValue.setTextColor(highSwitchState ? disabledColor : alertColor);
    }

    /**
     * Opens the temperature selector seeded with the current threshold. A pick updates the field
     * and the label, stores the value under the TEMP_ key and marks the screen changed; both
     * value-row click paths arrive here with HIGH_TEMP_WARNING.
     */
    private void showHeartRateAlertFragment(ComprehensiveSelectorAlertFragment.FragmentType fragmentType) {
        String percent = ContextCompat.getString(this,R.string.temp);
        ComprehensiveSelectorAlertFragment alertFragment = new ComprehensiveSelectorAlertFragment(R.layout.fragment_temprature_alert, true, fragmentType);
        alertFragment.setCustomTempValue(highThresholdValue);

        alertFragment.setOnPercentSelectedListener(new ComprehensiveSelectorAlertFragment.OnPercentSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void OnPercentSelected(float percentValue) {
                highThresholdValue = percentValue;
                textLimitHighValue.setText(percentValue + percent);
                SharedPreferencesUtil.putFloat(TemperatureWarningSettingActivity.this, "TEMP_Temperature_high_threshold", percentValue);
                markAsChanged();
            }
        });
        alertFragment.show(getSupportFragmentManager(), "Temperature_alert");
    }

    private void onHighValueViewClicked(View view) {
        showHeartRateAlertFragment(ComprehensiveSelectorAlertFragment.FragmentType.HIGH_TEMP_WARNING);
    }

    private void onHighValueSelectorClicked(View view) {
        showHeartRateAlertFragment(ComprehensiveSelectorAlertFragment.FragmentType.HIGH_TEMP_WARNING);
    }

    /**
     * The new switch state goes only to the TEMP_ key until save. Turning it off removes the value
     * row's click listener, so the threshold cannot be edited while the alert is off.
     */
    private void onHighSwitchToggled(CompoundButton buttonView, boolean isChecked) {
        highSwitchState = isChecked;
        updateTextColors();
        markAsChanged();

        // 暂存开关状态，保存时才写入正式配置
        SharedPreferencesUtil.putBoolean(this, "TEMP_Temperature_high_switch", isChecked);

        if (highSwitchState) {
            relLimitHighValue.setOnClickListener(new TemperatureWarningSettingClickListener(this,0));

        } else {
            relLimitHighValue.setOnClickListener(null);
        }
    }

    // 供监听器类调用的入口
    public static void onHighValueSelectorClicked(TemperatureWarningSettingActivity activity, View view) {
        activity.onHighValueSelectorClicked(view);
    }

    /**
     * These static bridges let the separate listener and runnable classes reach private instance
     * methods; each one only forwards to the instance.
     */
    public static void handleHighSwitchChange(TemperatureWarningSettingActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onHighSwitchToggled(buttonView, isChecked);
    }

    public static void setStatusBarTransparentOnPostLegacy(TemperatureWarningSettingActivity activity) {
        activity.resetStatusBarColorAfterLayout();
    }

    public static void setStatusBarTransparentOnPost(TemperatureWarningSettingActivity activity) {
        activity.resetStatusBarColorOnDecor();
    }

    public static void onOpenWarningRecords(TemperatureWarningSettingActivity activity, View view) {
        activity.onOpenWarningRecords(view);
    }

    public static void onHighValueViewClicked(TemperatureWarningSettingActivity activity, View view) {
        activity.onHighValueViewClicked(view);
    }

    /**
     * 同步体温阈值设置到设备端
     */
    private void syncThresholdSettingsToSDK() {

        // Packs the alert as type 3, switch 1 or 0, and the threshold in tenths. 37.5 becomes 375,
        // and 38.25 becomes 382 because the int cast truncates 382.5. The last two arguments are
        // fixed at 0 and 37.
        final VibrateWainingModel vibrateWainingModel = new VibrateWainingModel(
                3,
                highSwitchState ? 1 : 0,  // 高阈值开关
                (int) (highThresholdValue * 10),  // 高阈值
                0,
                37
        );

        // The callback only logs success or failure; nothing is retried and the screen is not
        // updated.
        DeviceConnectHelper.setVibrateWarning(vibrateWainingModel, new BCallback() {
            @Override
            public void result(boolean b) {
                if (b) {
                    Log.d("HeartRateRingSetting", "体温阈值设置同步到设备成功" +String.valueOf(vibrateWainingModel));
                } else {
                    Log.e("HeartRateRingSetting", "体温阈值设置同步到设备失败");
                }
            }
        });
    }

}
