package com.calveza.wearsense.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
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
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.dialog.TipsDialog;
import com.calveza.wearsense.app.ui.fragment.ComprehensiveSelectorAlertFragment;
import com.calveza.wearsense.app.ui.fragment.ComprehensiveSelectorAlertFragment.FragmentType;
import com.calveza.wearsense.app.ui.fragment.CustomHeartRatePickerFragment;
import com.calveza.wearsense.app.ui.view.CustomSwitch;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import statusbar.StatusBarHelper;

/**
 * Settings page for the ring's heart-rate measuring interval (10, 20 or 30) and the high and low
 * heart-rate alert thresholds. Edits are kept in memory and TEMP_ preference keys until Save
 * commits them and pushes them to the device.
 */
public class HeartRateRingSettingActivity extends AppCompatActivity implements CustomHeartRatePickerFragment.OnCustomValueSelectedForActivityListener {
    private static final String TAG = "HeartRateRingSetting";
    private TextView settingsTextView;
    private int selectedOption = 30; // Default option
    /**
     * Holds the last committed interval. selectedOption is compared against it to decide whether
     * the interval counts as a change.
     */
    private int currentOption = 30;   // Current selected option, initialized with saved value
    /**
     * Drives the Save button state and the discard prompt on back. Switch and threshold edits set
     * it to true.
     */
    private boolean hasChanges = false; // Track if changes have been made
    /**
     * Set by switch and threshold edits, so a later interval tap keeps them counted as changes.
     */
    private boolean thresholdsChanged = false;
    private RelativeLayout relWarningRecord;

    private LinearLayout line_vibrate;

    // Heart rate threshold related views
    private CustomSwitch highCustomSwitch;
    private CustomSwitch lowCustomSwitch;
    private TextView textLimitHigh;
    private TextView textLimitLow;
    private TextView textLimitHighValue;
    private TextView textLimitLowValue;
    /**
     * These rows open the threshold picker only while their switch is on. The listener is attached
     * and removed to match the switch state.
     */
    private View relLimitHighValue;
    private View relLimitLowValue;

    // Threshold values
    private int highThresholdValue = 120; // Default high threshold
    private int lowThresholdValue = 50;  // Default low threshold
    private boolean highSwitchState = false;
    private boolean lowSwitchState = false;


    /**
     * Read by the picker callback, not captured, so the result goes to whichever side was opened
     * most recently.
     */
    private boolean isSelectingHighThreshold = false;
    private String heart_Rate_setting_tips;

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_heart_ring_setting);
        setupStatusBar();

        ImageView backButton = findViewById(AppResources.id.back_button);
        settingsTextView = findViewById(AppResources.id.settings);
        line_vibrate=findViewById(AppResources.id.line_vibrate);
        heart_Rate_setting_tips=  ContextCompat.getString(this, AppResources.string.dialog_tips);

        relWarningRecord = findViewById(AppResources.id.rel_warning_record);
        relWarningRecord.setOnClickListener(new HeartRateRingClickListener(this, 4));
        // Initialize heart rate threshold views
        initHeartRateThresholdViews();
        initOptions();
        // A recreated screen gets its threshold edits back from the TEMP_ keys, and its interval
        // pick and change state from the saved state.
        if (savedInstanceState != null) {
            thresholdsChanged = savedInstanceState.getBoolean("thresholds_changed");
            selectOption(savedInstanceState.getInt("selected_option", currentOption));
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPress();
            }
        });

        settingsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save does nothing without changes; updateSaveButtonState also disables the view
                // in that case.
                if (hasChanges) {
                    currentOption = selectedOption;
                    hasChanges = false;
                    updateSaveButtonState();
                    // The interval goes to the device before it is stored locally. No result is
                    // awaited, so the preference is written even if the device call fails.
                    DeviceConnectHelper.setDeviceMeasureTime(selectedOption);

                    // Same key initOptions reads on the next open.
                    SharedPreferencesUtil.putInt(HeartRateRingSettingActivity.this, "heart_rate_interval", selectedOption);
                    
                    // Save heart rate threshold settings
                    saveHeartRateThresholdSettings();
                    // Finishing triggers onDestroy, which clears the TEMP_ keys again after
                    // saveHeartRateThresholdSettings already removed them.
                    finish();
                }
            }
        });


        DeviceConnectHelper.getDeviceMeasureTime();

        String deviceName = SharedPreferencesUtil.getString(HeartRateRingSettingActivity.this, "last_device_name", "");
        // The vibrate section is shown only when the last device name contains one of these
        // strings. An unset name uses the "" default and hides it.
        if(deviceName.contains("1-Sense Soul")||deviceName.contains("AIZO RING")){
            line_vibrate.setVisibility(View.VISIBLE);
        }else{
            line_vibrate.setVisibility(View.GONE);
        }

    }


    private void initHeartRateThresholdViews() {
        highCustomSwitch = findViewById(AppResources.id.high_custom_switch);
        lowCustomSwitch = findViewById(AppResources.id.low_custom_switch);
        textLimitHigh = findViewById(AppResources.id.text_limit_high);
        textLimitLow = findViewById(AppResources.id.text_limit_low);
        textLimitHighValue = findViewById(AppResources.id.text_limit_high_value);
        textLimitLowValue = findViewById(AppResources.id.text_limit_low_value);
        relLimitHighValue = findViewById(AppResources.id.rel_limit_high_value);
        relLimitLowValue = findViewById(AppResources.id.rel_limit_low_value);

        // Load saved threshold values
        loadHeartRateThresholdSettings();


        // Set switch listeners
        highCustomSwitch.setOnCheckedChangeListener(new HeartRateRingCheckListener(this, 0));
        // The listeners are attached after loadHeartRateThresholdSettings has called setChecked.
        // Restoring the saved state therefore does not mark the page as changed or rewrite the
        // TEMP_ keys.
        lowCustomSwitch.setOnCheckedChangeListener(new HeartRateRingCheckListener(this, 1));

        // Set click listeners for when switches are enabled
        
        if(highSwitchState)
        relLimitHighValue.setOnClickListener(new HeartRateRingClickListener(this, 3));
        // Rows are made clickable here only for switches that load as on. Later toggles attach or
        // remove the listener in the switch handlers.
        if(lowSwitchState)
        relLimitLowValue.setOnClickListener(new HeartRateRingClickListener(this, 1));
        
        // Update UI with current values
        updateUIWithThresholdValues();
    }

    private void onHighSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        highSwitchState = isChecked;

        updateTextColors();
        markAsChanged();
        
        // Save the temporary state
        SharedPreferencesUtil.putBoolean(this, "TEMP_heart_rate_high_switch", isChecked);
        
        if (isChecked) {
            relLimitHighValue.setOnClickListener(new HeartRateRingClickListener(this, 0));
        } else {
            // Clearing the listener stops the row opening the picker. showHeartRateAlertFragment
            // also checks the switch.
            relLimitHighValue.setOnClickListener(null);
        }
    }

    private void onLowSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        lowSwitchState = isChecked;

        updateTextColors();
        markAsChanged();
        
        // Save the temporary state
        SharedPreferencesUtil.putBoolean(this, "TEMP_heart_rate_low_switch", isChecked);
        
        if (isChecked) {
            relLimitLowValue.setOnClickListener(new HeartRateRingClickListener(this, 2));
        } else {
            relLimitLowValue.setOnClickListener(null);
        }
    }

    private void onHighRangeClick(View v) {
        showHeartRateAlertFragment(true, FragmentType.HIGH_HEART_RATE);
    }

    private void onLowRangeClick(View v) {
        showHeartRateAlertFragment(false, FragmentType.LOW_HEART_RATE);
    }

    private void openWarningRecords(View v) {
        Intent intent = new Intent(HeartRateRingSettingActivity.this, WarningSettingRecordsActivity.class);
        intent.putExtra("warning_type", 1);
        startActivity(intent);
    }


    static void bridgeHighSwitchChanged(HeartRateRingSettingActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onHighSwitchChanged(buttonView, isChecked);
    }

    static void bridgeLowSwitchChanged(HeartRateRingSettingActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onLowSwitchChanged(buttonView, isChecked);
    }

    static void bridgeHighRangeTap(HeartRateRingSettingActivity activity, View v) {
        activity.onHighRangeClick(v);
    }

    static void bridgeHighRangeClick(HeartRateRingSettingActivity activity, View v) {
        activity.onHighRangeClick(v);
    }

    static void bridgeLowRangeTap(HeartRateRingSettingActivity activity, View v) {
        activity.onLowRangeClick(v);
    }

    static void bridgeLowRangeClick(HeartRateRingSettingActivity activity, View v) {
        activity.onLowRangeClick(v);
    }

    static void bridgeOpenWarningRecords(HeartRateRingSettingActivity activity, View v) {
        activity.openWarningRecords(v);
    }

    static void bridgeStatusBarColorClear(HeartRateRingSettingActivity activity) {
        activity.clearStatusBarColor();
    }

    static void bridgeStatusBarColorReset(HeartRateRingSettingActivity activity) {
        activity.resetStatusBarColor();
    }

    private void clearStatusBarColor() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void resetStatusBarColor() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void setupStatusBar() {
        // Lay the content out behind a transparent status bar
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            StatusBarHelper.setupWindow(getWindow());
            // Posted to the decor view, so the colour is set after onCreate returns rather than
            // during it.
            getWindow().getDecorView().post(new HeartRateRingRunnable(this, 0));
        } else {
            // Before API R, these flags let the content draw behind the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().post(new HeartRateRingRunnable(this, 1));
        }
    }

    private void handleBackPress() {
        // Any pending edit asks for confirmation. Confirming discards the TEMP_ values, and the
        // committed preferences are left as they were.
        if (hasChanges) {
            // Show confirmation dialog when changes are made
            new TipsDialog(HeartRateRingSettingActivity.this, heart_Rate_setting_tips, new TipsDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                    // Exit without saving
                    // Clear temporary settings to avoid residual data
                    clearTemporaryHeartRateSettings();
                    
                    finish();
                }

                @Override
                public void onCancel() {
                    // Stay on the page
                }
            }).show();
        } else {
            // Clear temporary settings to avoid residual data
            clearTemporaryHeartRateSettings();
            
            finish();
        }
    }
    
    /**
     * Clear all temporary heart rate threshold settings
     * This ensures no residual data remains if user exits without saving
     */
    private void clearTemporaryHeartRateSettings() {
        // Clear temporary values and switch states
        SharedPreferencesUtil.remove(this, "TEMP_heart_rate_high_threshold");
        SharedPreferencesUtil.remove(this, "TEMP_heart_rate_low_threshold");
        SharedPreferencesUtil.remove(this, "TEMP_heart_rate_high_switch");
        SharedPreferencesUtil.remove(this, "TEMP_heart_rate_low_switch");
        
        // Clear temporary selection values
        SharedPreferencesUtil.remove(this, "temp_selected_bpm_high");
        SharedPreferencesUtil.remove(this, "temp_selected_bpm_low");
        SharedPreferencesUtil.remove(this, "temp_custom_bpm_high");
        SharedPreferencesUtil.remove(this, "temp_custom_bpm_low");
    }

    private void initOptions() {
        View line_Allow = findViewById(AppResources.id.line_Allow);
        View line_Allow_20 = findViewById(AppResources.id.line_Allow_20);
        View line_Allow_30 = findViewById(AppResources.id.line_Allow_30);

        // Load saved setting value instead of using default
        int savedValue = SharedPreferencesUtil.getInt(HeartRateRingSettingActivity.this, "heart_rate_interval", 30);
        selectedOption = savedValue;
        currentOption = savedValue;
        updateOptionChecks();

        line_Allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOption(10);
            }
        });

        line_Allow_20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOption(20);
            }
        });

        line_Allow_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOption(30);
            }
        });
    }

    private void selectOption(int option) {
        selectOption(option, true);
    }

    private void selectOption(int option, boolean isUserAction) {
        selectedOption = option;

        if (isUserAction) {
            // User-initiated change - track changes
            hasChanges = thresholdsChanged || selectedOption != currentOption;
            updateSaveButtonState();

        }

        updateOptionChecks();
    }

    private void updateSaveButtonState() {
        settingsTextView.setEnabled(hasChanges);
        settingsTextView.setAlpha(hasChanges ? 1.0f : 0.5f);
    }

    private void updateOptionChecks() {
        // Only 10, 20 and 30 have a check mark. Any other saved value shows none.
        findViewById(AppResources.id.check_10).setVisibility(selectedOption == 10 ? View.VISIBLE : View.GONE);
        findViewById(AppResources.id.check_20).setVisibility(selectedOption == 20 ? View.VISIBLE : View.GONE);
        findViewById(AppResources.id.check_30).setVisibility(selectedOption == 30 ? View.VISIBLE : View.GONE);
    }
    
    /**
     * Load saved heart rate threshold settings with temporary state persistence
     */
    private void loadHeartRateThresholdSettings() {
        // Confirmed saved values serve as fallback
        int savedHighThreshold = SharedPreferencesUtil.getInt(this, "heart_rate_high_threshold", 120);
        int savedLowThreshold = SharedPreferencesUtil.getInt(this, "heart_rate_low_threshold", 50);
        boolean savedHighSwitch = SharedPreferencesUtil.getBoolean(this, "heart_rate_high_switch", false);
        boolean savedLowSwitch = SharedPreferencesUtil.getBoolean(this, "heart_rate_low_switch", false);

        // Apply temporary values if they exist, otherwise use confirmed saved values
        highThresholdValue = SharedPreferencesUtil.getInt(this, "TEMP_heart_rate_high_threshold", savedHighThreshold);
        lowThresholdValue = SharedPreferencesUtil.getInt(this, "TEMP_heart_rate_low_threshold", savedLowThreshold);
        highSwitchState = SharedPreferencesUtil.getBoolean(this, "TEMP_heart_rate_high_switch", savedHighSwitch);
        lowSwitchState = SharedPreferencesUtil.getBoolean(this, "TEMP_heart_rate_low_switch", savedLowSwitch);

        // Apply to UI
        highCustomSwitch.setChecked(highSwitchState);
        lowCustomSwitch.setChecked(lowSwitchState);
    }
    
    /**
     * Mark that changes have been made and update UI accordingly
     */
    private void markAsChanged() {
        thresholdsChanged = true;
        hasChanges = true;
        updateSaveButtonState();
    }
    
    /**
     * Save heart rate threshold settings
     */
    private void saveHeartRateThresholdSettings() {
        // Save current threshold values and switch states
        SharedPreferencesUtil.putInt(this, "heart_rate_high_threshold", highThresholdValue);
        SharedPreferencesUtil.putInt(this, "heart_rate_low_threshold", lowThresholdValue);
        SharedPreferencesUtil.putBoolean(this, "heart_rate_high_switch", highSwitchState);
        SharedPreferencesUtil.putBoolean(this, "heart_rate_low_switch", lowSwitchState);
        
        // Save timestamps for active switches
        long currentTime = System.currentTimeMillis();
        // A timestamp is written only for a switch that is on. Turning a switch off keeps its
        // earlier timestamp.
        if (highSwitchState) {
            SharedPreferencesUtil.putLong(this, "heart_rate_high_switch_timestamp", currentTime);
        }
        if (lowSwitchState) {
            SharedPreferencesUtil.putLong(this, "heart_rate_low_switch_timestamp", currentTime);
        }
        
        // Clear temporary values after successful save
        SharedPreferencesUtil.remove(this, "TEMP_heart_rate_high_threshold");
        SharedPreferencesUtil.remove(this, "TEMP_heart_rate_low_threshold");
        SharedPreferencesUtil.remove(this, "TEMP_heart_rate_high_switch");
        SharedPreferencesUtil.remove(this, "TEMP_heart_rate_low_switch");

        // Sync the threshold settings to the device via SDK
        syncThresholdSettingsToSDK();
    }
    
    /**
     * Sync heart rate threshold settings to the device via SDK
     */
    private void syncThresholdSettingsToSDK() {

        // Each switch state is sent as 1 for on and 0 for off, paired with its threshold value.
        VibrateWainingModel vibrateWainingModel = new VibrateWainingModel(1, highSwitchState ? 1 : 0, highThresholdValue, lowSwitchState ? 1 : 0, lowThresholdValue);
        DeviceConnectHelper.setVibrateWarning(vibrateWainingModel, new BCallback() {
            @Override
            public void result(boolean b) {
                if (b) {
                    Log.d(TAG, "心率阈值设置同步到设备成功"+vibrateWainingModel);
                } else {
                    Log.e(TAG, "心率阈值设置同步到设备失败");
                }
            }
        });
    }
    
    /**
     * Update UI with current threshold values
     */
    @SuppressLint("SetTextI18n")
    private void updateUIWithThresholdValues() {
        String bpmString = ContextCompat.getString(this, AppResources.string.bpm);
        // The number is concatenated directly with the bpm string. For example, 120 followed by
        // that string.
        textLimitHighValue.setText(highThresholdValue + bpmString);
        textLimitLowValue.setText(lowThresholdValue + bpmString);
        updateTextColors();
    }
    
    /**
     * Update text colors based on switch states
     */
    private void updateTextColors() {
        int activeColor = ContextCompat.getColor(this, AppResources.color.text_main);
        int inactiveColor = ContextCompat.getColor(this, AppResources.color.text_note);
        int saveColor = ContextCompat.getColor(this, AppResources.color.save_color);
        
        // Update high range texts
        textLimitHigh.setTextColor(highSwitchState ? activeColor : inactiveColor);
        // Threshold values use the save colour while their switch is on, and the note colour while
        // it is off.
        textLimitHighValue.setTextColor(highSwitchState ? saveColor : inactiveColor);
        
        // Update low range texts
        textLimitLow.setTextColor(lowSwitchState ? activeColor : inactiveColor);
        textLimitLowValue.setTextColor(lowSwitchState ? saveColor : inactiveColor);
    }
    
    /**
     * Show custom heart rate alert fragment
     */
    private void showHeartRateAlertFragment(boolean isHigh, FragmentType type) {
        // Check if the corresponding switch is enabled before showing the dialog
        boolean isEnabled = isHigh ? highSwitchState : lowSwitchState;
        // This guard blocks the picker even if a row listener is still attached while its switch
        // is off.
        if (!isEnabled) {
            return; // Don't show dialog if switch is off
        }
        
        // Track which threshold is being set
        isSelectingHighThreshold = isHigh;
        // Fetched once and captured by the callback below.
        String bpmString = ContextCompat.getString(HeartRateRingSettingActivity.this, AppResources.string.bpm);
        // Create custom alert fragment with current threshold value as initial value
        ComprehensiveSelectorAlertFragment alertFragment = new ComprehensiveSelectorAlertFragment(
            AppResources.layout.fragment_heart_rate_alert,
            isHigh,
            type
        );
        
        // Set the current threshold value as initial value for the edit text
        int currentValue = isHigh ? highThresholdValue : lowThresholdValue;
        // The picker opens at the current value, which may still be an unsaved TEMP_ value.
        alertFragment.setCustomBpmValue(currentValue);

        alertFragment.setOnBpmSelectedListener(new ComprehensiveSelectorAlertFragment.OnBpmSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onBpmSelected(int bpm) {
                if (isSelectingHighThreshold) {
                    highThresholdValue = bpm;
                    textLimitHighValue.setText(bpm + bpmString);
                    // Save the selected value to SharedPreferences
                    SharedPreferencesUtil.putInt(HeartRateRingSettingActivity.this, "TEMP_heart_rate_high_threshold", bpm);
                } else {
                    lowThresholdValue = bpm;
                    textLimitLowValue.setText(bpm + bpmString);
                    // Save the selected value to SharedPreferences
                    SharedPreferencesUtil.putInt(HeartRateRingSettingActivity.this, "TEMP_heart_rate_low_threshold", bpm);
                }
                // Any pick counts as a change, even if it equals the previous value.
                markAsChanged();
            }
        });

        alertFragment.show(getSupportFragmentManager(), "heart_rate_alert");
    }
    
    // Interface implementation for a selected custom heart rate value
    @Override
    public void onCustomHeartRateValueSelected(int bpm, boolean isHighRate) {
        String bpmString = ContextCompat.getString(this, AppResources.string.bpm);
        if (isHighRate) {
            highThresholdValue = bpm;
            textLimitHighValue.setText(bpm + bpmString);
            // Save the selected value to SharedPreferences
            SharedPreferencesUtil.putInt(this, "TEMP_heart_rate_high_threshold", bpm);
        } else {
            lowThresholdValue = bpm;
            textLimitLowValue.setText(bpm + bpmString);
            // Save the selected value to SharedPreferences
            SharedPreferencesUtil.putInt(this, "TEMP_heart_rate_low_threshold", bpm);
        }
        markAsChanged();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected_option", selectedOption);
        outState.putBoolean("thresholds_changed", thresholdsChanged);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clear any temporary settings when activity is destroyed, except when it is recreated for
        // a configuration change, whose new instance reads the pending edits back from them
        // Note: This will be called even when user saves, but clearing is safe since values are already committed
        if (!isChangingConfigurations()) {
            clearTemporaryHeartRateSettings();
        }
    }
}
