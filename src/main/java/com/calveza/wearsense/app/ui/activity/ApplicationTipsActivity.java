package com.calveza.wearsense.app.ui.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdevex.ringsdk.bean.VibrateToggleModel;
import com.obdevex.ringsdk.callback.BCallback;
import com.obdevex.ringsdk.callback.VibrateToggleCallback;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.dialog.CustomLoadingDialog;
import com.calveza.wearsense.app.ui.dialog.ShowVibratingDialog;
import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;
import com.calveza.wearsense.app.ui.view.CustomSwitch;
import com.calveza.wearsense.app.utils.CustomToast;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import statusbar.StatusBarHelper;
import app.util.StringHelpers;

import java.util.List;

/**
 * Screen for the application-reminder vibrate toggle (type 1) and a vibration preview. The switch
 * shows the device's state, or the stored preference when the device reports no type 1 entry or
 * gives no answer within TIMEOUT_DELAY_MS.
 */
public class ApplicationTipsActivity extends AppCompatActivity {

    private CustomSwitch customSwitch;
    private Handler handler;
    private static final String KEY_APPLICATION_REMINDER_ENABLED = "application_reminder_enabled";
    private CustomLoadingDialog loadingDialog;
    private static final long TIMEOUT_DELAY_MS = 3000; // 3 seconds timeout
    private Runnable timeoutRunnable;
    /**
     * Set by the device reply. The timeout checks it, so it cannot replace a value that already
     * arrived.
     */
    private boolean hasReceivedCallback = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_tips);

        setupStatusBar();

        // The handler runs on the main looper, so the timeout touches the switch and dialog on the
        // UI thread.
        handler = new Handler(Looper.getMainLooper());

        // Setup back button
        ImageView backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Initialize switch and load state from device
        customSwitch = findViewById(R.id.switch_application_reminder);
        // initSwitchState attaches the switch listener only once a state is known. Until then,
        // moving the switch saves and sends nothing.
        initSwitchState();

        // Setup vibration layout click listener
        String lastDeviceName = SharedPreferencesUtil.getString(this, "last_device_name", "");
        // The device name is read once in onCreate, so the dialog shows the name stored when the
        // screen opened.
        findViewById(R.id.layout_vibration).setOnClickListener(new MultiActionClickListener(6, this, lastDeviceName));
    }

    static void onVibrationClick(ApplicationTipsActivity activity, String deviceName, View v) {
        activity.onVibrationClick(deviceName, v);
    }

    /**
     * Handle vibration click with battery check.
     *
     * @param deviceName The device name to display in the dialog
     * @param v          The view that was clicked
     */
    private void onVibrationClick(String deviceName, View v) {
        // Check battery level before showing vibration dialog
        String func = "ActivityClock";
        // A stored level of 0 counts as unknown and lets the preview run. Only a known level below
        // 10 blocks it: 9 shows the error dialog, while 10 proceeds.
        int vibrationExperience = SharedPreferencesUtil.getInt(this, "battery_level", 0);
        StringHelpers.logDebugInt("vibrationExperience: ", vibrationExperience, func);
        if (vibrationExperience != 0) {
            StringHelpers.logDebugInt("battery_level: ", vibrationExperience, func);
            if (vibrationExperience < 10) {
                Log.d(func, "battery_level2: " + vibrationExperience);
                // Battery too low, show error dialog
                new TwoButtonDialog.Builder(this)
                        .setTitle(getString(R.string.vibration_experience_unavailable))
                        .setMessage(getString(R.string.vibration_experience_unavailable_tips))
                        .setRightColor(R.color.restart_cancel_color)
                        .setRightText(getString(R.string.Got_it))
                        .singleButtonMode(getString(R.string.Got_it), R.color.restart_cancel_color)
                        .show();
                return;
            }
        }

        // Battery sufficient, proceed with showing vibration dialog
        Dialog dialog = new ShowVibratingDialog.Builder(ApplicationTipsActivity.this)
                .setDeviceName(deviceName)
                .show();

        // The preview dialog stays up until the device acknowledges, and is dismissed whether b is
        // true or false.
        DeviceConnectHelper.setVibrationExperience(1, new BCallback() {
            @Override
            public void result (boolean b){
                String func = "ActivityClock";
                Log.d(func, "setVibrationExperience1: " + b);
                dialog.dismiss();
            }
        });
    }

    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.setupWindow(getWindow());
            getWindow().getDecorView().post(new ApplicationTipsRunnable(this, 1));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().post(new ApplicationTipsRunnable(this, 2));
        }
    }

    static void applyStatusBarColor(ApplicationTipsActivity activity) {
        activity.applyTransparentStatusBarDelayed();
    }

    static void resetStatusBarColor(ApplicationTipsActivity activity) {
        activity.applyTransparentStatusBar();
    }

    private void applyTransparentStatusBarDelayed() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    private void applyTransparentStatusBar() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Initialize switch state by querying device via callback.
     * Shows loading dialog, sets a timeout to handle cases where device doesn't respond,
     * and uses stored SharedPreferences value during timeout.
     */
    private void initSwitchState() {
        // Show loading dialog
        loadingDialog = new CustomLoadingDialog(this);
        loadingDialog.show();

        // Reset callback flag
        hasReceivedCallback = false;

        // Set timeout - if device doesn't respond within TIMEOUT_DELAY_MS, use stored value
        timeoutRunnable = new ApplicationTipsRunnable(this, 0);
        // The timeout is posted before the query, so a reply delivered straight away can still
        // cancel it.
        handler.postDelayed(timeoutRunnable, TIMEOUT_DELAY_MS);

        // Query device state via callback
        DeviceConnectHelper.getVibrateToggle(1, new VibrateToggleCallback() {
            // A reply that arrives after the timeout still runs in full and overwrites the switch
            // and the stored value. Only the dialog dismissal does nothing then.
            @Override
            public void onVibrateToggle(List<VibrateToggleModel> list) {
                // Mark that we received a callback
                hasReceivedCallback = true;

                // Remove timeout callback since we received response
                if (timeoutRunnable != null) {
                    handler.removeCallbacks(timeoutRunnable);
                }

                // Log the received list for debugging
                AppUtils.logDebugWithList("getVibrateToggle 1: ", list, "ApplicationTipsActivity");

                // Find VibrateToggleModel with type = 1 (for application reminder) and read its status
                boolean isEnabled = false;
                boolean foundType1 = false; // Flag to track if we found type 1 data
                // A null or empty list falls through to the stored or default path.
                if (list != null && !list.isEmpty()) {
                    for (VibrateToggleModel model : list) {
                        // Only the first type 1 entry counts, and later duplicates are ignored.
                        // Status 1 means enabled, and any other status means disabled.
                        if (model.getType() == 1) {
                            foundType1 = true; // Mark that we found type 1 data
                            // status: 1 = open/enabled
                            isEnabled = (model.getStatus() == 1);
                            Log.d("ApplicationTipsActivity", "Found type=1, status=" + model.getStatus() + ", isEnabled=" + isEnabled);
                            break;
                        }
                    }
                }

                // If no type=1 data from device, check SharedPreferences
                if (!foundType1) {
                    // Check if key exists in SharedPreferences
                    boolean hasStoredValue = SharedPreferencesUtil.contains(ApplicationTipsActivity.this,
                            KEY_APPLICATION_REMINDER_ENABLED);
                    // A missing key means first open and defaults to enabled. A stored false stays
                    // false.
                    if (!hasStoredValue) {
                        // First time opening: default to enabled (true)
                        isEnabled = true;
                        Log.d("ApplicationTipsActivity", "No type=1 data found, first time opening, default to enabled");
                    } else {
                        // Key exists, use stored value
                        isEnabled = SharedPreferencesUtil.getBoolean(ApplicationTipsActivity.this,
                                KEY_APPLICATION_REMINDER_ENABLED, false);
                        Log.d("ApplicationTipsActivity", "No type=1 data found, using stored value: " + isEnabled);
                    }
                }

                // Update switch state and save it to storage
                updateSwitchState(isEnabled, true);

                // Dismiss loading dialog
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Handle timeout when device doesn't respond to getVibrateToggle request.
     * Uses stored value from SharedPreferences.
     */
    static void runLogCurrentState(ApplicationTipsActivity activity) {
        activity.onSwitchStateTimeout();
    }

    private void onSwitchStateTimeout() {
        // Does nothing once the device has answered.
        if (!hasReceivedCallback) {
            // Use stored value from SharedPreferences, or default to enabled (true) for first time
            Log.d("ApplicationTipsActivity", "Timeout: Using default value from SharedPreferences");

            // Check if key exists in SharedPreferences
            boolean hasStoredValue = SharedPreferencesUtil.contains(this, KEY_APPLICATION_REMINDER_ENABLED);
            boolean isEnabled;
            // Missing key means first open, so the default is enabled and gets stored. An existing
            // value is left untouched.
            if (!hasStoredValue) {
                // First time opening: default to enabled (true)
                isEnabled = true;
                Log.d("ApplicationTipsActivity", "First time opening, default to enabled");
            } else {
                // Key exists, use stored value
                isEnabled = SharedPreferencesUtil.getBoolean(this, KEY_APPLICATION_REMINDER_ENABLED, false);
                Log.d("ApplicationTipsActivity", "Using stored value from SharedPreferences: " + isEnabled);
            }

            // Update switch state; only the first-time default is saved to storage
            updateSwitchState(isEnabled, !hasStoredValue);

            // Dismiss loading dialog
            dismissLoadingDialog();
        }
    }

    /**
     * The preference is saved and the success toast shown before the device replies. The device
     * result is only logged and never reverts the switch.
     */
    static void handleSwitchChange(ApplicationTipsActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onReminderToggled(buttonView, isChecked);
    }

    private void onReminderToggled(CompoundButton buttonView, boolean isChecked) {
        // Save state to SharedPreferences
        SharedPreferencesUtil.putBoolean(this, KEY_APPLICATION_REMINDER_ENABLED, isChecked);

        // Show success Toast using CustomToast
        CustomToast.show(this, getString(R.string.Modification_successful));

        // Send command to device based on switch state
        if (isChecked) {
            // Switch to ON: send VibrateToggle with status true
            DeviceConnectHelper.setVibrateToggle(true, 1, new BCallback() {
                @Override
                public void result(boolean b) {
                    Log.d("ApplicationTipsActivity", "setVibrateToggle true: " + b);
                }
            });
        } else {
            // Switch to OFF: send VibrateToggle with status false
            DeviceConnectHelper.setVibrateToggle(false, 1, new BCallback() {
                @Override

                public void result(boolean b) {
                    Log.d("ApplicationTipsActivity", "setVibrateToggle false: " + b);
                }
            });
        }
    }

    /**
     * Update switch state and optionally save to storage.
     * This method safely updates the switch without triggering the listener.
     *
     * @param enabled Whether the switch should be enabled
     * @param saveToStorage Whether to save the value to SharedPreferences
     */
    private void updateSwitchState(boolean enabled, boolean saveToStorage) {
        // Temporarily remove listener to avoid triggering callback when setting initial state
        customSwitch.setOnCheckedChangeListener(null);
        // Set switch state
        customSwitch.setChecked(enabled);
        // Save to storage if requested
        if (saveToStorage) {
            // This writes storage directly while the listener is detached, so no toast or device
            // command follows a programmatic update.
            SharedPreferencesUtil.putBoolean(this, KEY_APPLICATION_REMINDER_ENABLED, enabled);
        }
        // Re-attach the change listener
        customSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
    }

    /**
     * Dismiss loading dialog if it's showing.
     */
    private void dismissLoadingDialog() {
        // Clearing the reference makes later calls no-ops, so both the reply path and the timeout
        // can call this.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Remove timeout callback
        if (timeoutRunnable != null && handler != null) {
            // Stops a pending timeout from touching views after the activity is destroyed.
            handler.removeCallbacks(timeoutRunnable);
        }
        // Dismiss loading dialog if showing
        dismissLoadingDialog();
    }
}
