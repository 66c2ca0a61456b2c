/*
 * Screen for the incoming-call reminder, plus a vibration test row. The reminder switch state is
 * saved under call_reminder_enabled, sent to the device by DeviceConnectHelper.setVibrateToggle,
 * and backed by CallManager's call listener. Turning the switch on needs READ_PHONE_STATE; without
 * it the switch is forced back off, pendingSwitchState records the request, and a runtime prompt
 * or a settings dialog follows. onRequestPermissionsResult, or onResume when
 * isWaitingForPermission is set, then completes the enable. Each device request shows a loading
 * dialog that its callback or a 3-second background timer dismisses.
 */
package com.calveza.wearsense.app.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import app.util.StringHelpers;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obdevex.ringsdk.callback.BCallback;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.databinding.ActivityPhoneRemindBinding;
import com.calveza.wearsense.app.ui.dialog.CustomLoadingDialog;
import com.calveza.wearsense.app.ui.dialog.ShowVibratingDialog;
import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;
import com.calveza.wearsense.app.utils.CallManager;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;
import statusbar.StatusBarHelper;

public class PhoneRemindActivity extends AppCompatActivity {
    private ActivityPhoneRemindBinding binding;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the phone-state prompt.
     */
    private static final int REQUEST_PHONE_STATE_PERMISSION = 1001;
    private static final String CALL_REMINDER_ENABLED_KEY = "call_reminder_enabled";
    /**
     * While true, onCallReminderChanged ignores switch changes; it is set around every
     * programmatic setChecked.
     */
    private boolean isRestoringState = false;
    /**
     * True while a runtime prompt or the settings dialog is outstanding; onResume rechecks the
     * permission only when it is set.
     */
    private boolean isWaitingForPermission = false;
    /**
     * True when the user turned the switch on without permission; it is consumed and cleared once
     * the permission is granted.
     */
    private boolean pendingSwitchState = false;
    
    /**
     * Kept in a field so that onCallReminderChanged can detach it and attach it again around a
     * silent revert.
     */
    private CompoundButton.OnCheckedChangeListener  switchChangeListener;
    private CustomLoadingDialog loadingDialog;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhoneRemindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupStatusBar();
        setupNoteAndStepsText();
        loadCallReminderState();
        setupClickListeners();
        
        // Created last. Nothing earlier shows it, because loadCallReminderState sets the switch
        // with isRestoringState raised and with no listener attached.
        loadingDialog = new CustomLoadingDialog(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PHONE_STATE_PERMISSION) {
            isWaitingForPermission = false;
            // An empty grantResults array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingSwitchState) {
                    pendingSwitchState = false;
                    enableCallReminder();
                    // The switch was forced off when the request began; it is set back on
                    // silently, since enableCallReminder has already run.
                    isRestoringState = true;
                    binding.switchCallReminder.setChecked(true);
                    isRestoringState = false;
                }

            } else {
                // After a denial, a false rationale flag means the system prompt will not help, so
                // the settings dialog is offered only if the user still wants the reminder. If a
                // rationale could be shown, the pending request is dropped.
                boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE);
                if (!shouldShowRationale) {
                    if (pendingSwitchState) {
                        showPermissionDialog();
                    }
                } else {
                    pendingSwitchState = false;
                }
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // Covers the return from the system settings screen, where no permission result callback
        // arrives.
        if (isWaitingForPermission) {
            checkPermissionAndUpdateSwitch();
        }
    }
    
    /**
     * Same completion as the granted branch of onRequestPermissionsResult; if the permission is
     * still missing, both flags stay as they are.
     */
    private void checkPermissionAndUpdateSwitch() {
        if (hasCallPermission()) {
            isWaitingForPermission = false;
            if (pendingSwitchState) {
                pendingSwitchState = false;
                enableCallReminder();

                isRestoringState = true;
                binding.switchCallReminder.setChecked(true);
                isRestoringState = false;
            }
        }
    }

    private void setupStatusBar() {
        // API 30 and above configure the window through StatusBarHelper; older versions set layout
        // flags. Both post PhoneRemindRunnable, with mode 0 or 1, to the decor view so that it
        // runs after this setup.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            StatusBarHelper.configureWindow(getWindow());
            getWindow().getDecorView().post(new PhoneRemindRunnable(this, 0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            getWindow().getDecorView().post(new PhoneRemindRunnable(this, 1));
        }
    }

    /**
     * Static bridges that let helper classes reach the private setter; both do the same thing.
     */
    static void invokeSetupStatusBar(PhoneRemindActivity activity) {
        activity.setStatusBarTransparentLater();
    }

    static void invokeSetupStatusBarColor(PhoneRemindActivity activity) {
        activity.setStatusBarTransparentLater();
    }

    private void setupNoteAndStepsText() {
        
        String prefix = getString(R.string.phone_reminder_note) + " ";
        String note = AppUtils.concatStrings(prefix, getString(AppResources.string.view_operation_steps));
        
        SpannableString spannableString = new SpannableString(note);
        // The clickable part starts right after the prefix
        int start = prefix.length();
        // The span covers only the steps text. For example, a prefix of 6 characters in a
        // 20-character note makes characters 6 to 19 clickable.
        int end = note.length();

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                handleViewOperationStepsClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link takes vibration_color and has no underline, so it looks like coloured
                // text rather than a default link.
                ds.setColor(ContextCompat.getColor(PhoneRemindActivity.this, AppResources.color.vibration_color));
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.textNoteAndSteps.setText(spannableString);
        
        // LinkMovementMethod is needed for a ClickableSpan to receive taps; the transparent
        // highlight avoids a coloured flash on press.
        binding.textNoteAndSteps.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        binding.textNoteAndSteps.setHighlightColor(Color.TRANSPARENT);
    }

    private void handleViewOperationStepsClick() {
    }

    private void setupClickListeners() {
        
        binding.backButton.setOnClickListener(new ActivityClickListener(7, this));

        // Replaces the listener that loadCallReminderState attached. The field must hold the
        // attached instance, because onCallReminderChanged reattaches whatever is stored here.
        switchChangeListener = new PhoneRemindCheckedListener(this, 0);
        
        binding.switchCallReminder.setOnCheckedChangeListener(switchChangeListener);

        // Read once at setup; it is an empty string when no device name has been saved, and it is
        // passed to the vibration dialog.
        String lastDeviceName = SharedPreferencesUtil.getString(this,"last_device_name", "");
        
        binding.layoutVibration.setOnClickListener(new MultiActionClickListener(8, this, lastDeviceName));
    }

    static void invokeBackClick(PhoneRemindActivity activity, View view) {
        activity.finish();
    }

    static void invokeVibrationClick(PhoneRemindActivity activity, String deviceName, View view) {
        activity.onVibrationClicked(deviceName, view);
    }

    static void invokeSetupCallReminderChange(PhoneRemindActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onCallReminderChanged(buttonView, isChecked);
    }

    static void invokeLoadCallReminderChange(PhoneRemindActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onCallReminderChanged(buttonView, isChecked);
    }

    private void onVibrationClicked(String deviceName, View view) {
        
        // The value stored under battery_level defaults to 0, and 0 skips the check. Only a known
        // level below 10 blocks the test: 7 shows the unavailable dialog, while 0 or 10 goes on to
        // vibrate.
        int vibrationExperience = SharedPreferencesUtil.getInt(this, "battery_level", 0);
        StringHelpers.logDebugInt("vibrationExperience: ",vibrationExperience,"ActivityClock");
        
        if (vibrationExperience!=0) {

            StringHelpers.logDebugInt("battery_level: ",vibrationExperience,"ActivityClock");
             
             if (vibrationExperience < 10) {

                 Log.d("ActivityClock", "battery_level2: " + vibrationExperience);
                 new TwoButtonDialog.Builder(this)
                     .setTitle(getString(AppResources.string.vibration_experience_unavailable))
                     .setMessage(getString(AppResources.string.vibration_experience_unavailable_tips))
                     .setRightColor(AppResources.color.restart_cancel_color)
                     .setRightText(getString(AppResources.string.Got_it))
                     .singleButtonMode(getString(AppResources.string.Got_it), AppResources.color.restart_cancel_color)
                     .show();
                 return;
            }
        }

        // The test dialog is shown before the request is sent, and the callback dismisses it
        // whether the result is true or false.
        Dialog dialog = new ShowVibratingDialog.Builder(this).setDeviceName(deviceName).show();
        DeviceConnectHelper.setVibrationExperience(4, new BCallback() {
            @Override
            public void result(boolean b) {
                Log.d("ActivityClock", "setVibrationExperience4: " + b);
                dialog.dismiss();
            }

        });
    }
    
    /**
     * Handles user toggles. Turning on proceeds only with READ_PHONE_STATE, otherwise it reverts
     * and starts the permission flow; turning off always runs disableCallReminder.
     */
    private void onCallReminderChanged(CompoundButton buttonView, boolean isChecked) {
        if (isRestoringState) {
            return;
        }
        
        if (isChecked) {
        
            if (hasCallPermission()) {
                enableCallReminder();
            } else {
                
                // The listener is removed for the revert so that setChecked(false) does not
                // re-enter here and run disableCallReminder.
                binding.switchCallReminder.setOnCheckedChangeListener(null);
                binding.switchCallReminder.setChecked(false);
                binding.switchCallReminder.setOnCheckedChangeListener(switchChangeListener);

                pendingSwitchState = true;
                handlePermissionRequest();
            }
        } else {
            disableCallReminder();
        }
    }

    /**
     * The flag and the call listener are set before the device request. If the device reports
     * failure, PhoneRemindActivity$4 reverts both and unchecks the switch.
     */
    private void enableCallReminder() {
        SharedPreferencesUtil.putBoolean(this, CALL_REMINDER_ENABLED_KEY, true);
        CallManager.INSTANCE.checkAndRegisterCallListener(this);


        loadingDialog.show();
        DeviceConnectHelper.setVibrateToggle(true, 4, new PhoneRemindActivity$4(this));

        // Starts the 3-second timeout thread, whose dismiss step does nothing if the device
        // callback has already closed the dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            new Thread(new PhoneRemindRunnable(this, 5)).start();
        }
    }

    /**
     * The device is told only when CallManager reports the permission; otherwise only the saved
     * flag changes and no dialog is shown.
     */
    private void disableCallReminder() {
        SharedPreferencesUtil.putBoolean(this, CALL_REMINDER_ENABLED_KEY, false);

        CallManager callManager = CallManager.INSTANCE;
        if (callManager.hasCallPermission(this)) {
            callManager.unregisterCallListener(this);

            loadingDialog.show();

            DeviceConnectHelper.setVibrateToggle(false, 4, new PhoneRemindActivity$5(this));

            if (loadingDialog != null && loadingDialog.isShowing()) {
                new Thread(new PhoneRemindRunnable(this, 3)).start();
            }
        }
    }

    /**
     * Runs on the background thread. An interrupt only cuts the 3000 ms wait short, and the
     * dismiss is still posted to the UI thread.
     */
    static void invokeEnableReminderDelay(PhoneRemindActivity activity) {
        // Dismiss the loading dialog after a 3 s timeout
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(new PhoneRemindRunnable(activity, 2));
    }

    /**
     * Checks isShowing because the device callback may already have dismissed the dialog.
     */
    static void invokeEnableReminderDismiss(PhoneRemindActivity activity) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    /**
     * Same timeout as the enable path, applied to the disable request.
     */
    static void invokeDisableReminderDelay(PhoneRemindActivity activity) {
        // Dismiss the loading dialog after a 3 s timeout
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(new PhoneRemindRunnable(activity, 4));
    }

    static void invokeDisableReminderDismiss(PhoneRemindActivity activity) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    private boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) 
               == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPhoneStatePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE_PERMISSION);
    }

    private void setStatusBarTransparentLater() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Applies the saved flag, false by default, with no listener and the guard raised, so that
     * opening the screen never sends a device request.
     */
    private void loadCallReminderState() {
        boolean isEnabled = SharedPreferencesUtil.getBoolean(this, CALL_REMINDER_ENABLED_KEY, false);
        
        isRestoringState = true;

        binding.switchCallReminder.setOnCheckedChangeListener(null);
        binding.switchCallReminder.setChecked(isEnabled);

        switchChangeListener = new PhoneRemindCheckedListener(this, 1);
        binding.switchCallReminder.setOnCheckedChangeListener(switchChangeListener);
        isRestoringState = false;
    }

    /**
     * If a rationale is due, the explanation dialog comes first; otherwise the system prompt is
     * shown directly and the screen waits for its result.
     */
    private void handlePermissionRequest() {
        
        boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.READ_PHONE_STATE);
        
        if (shouldShowRationale) {
            showPermissionDialog();
        } else {            
            isWaitingForPermission = true;
            requestPhoneStatePermission();
        }
    }

    /**
     * isWaitingForPermission is set so that onResume rechecks after a trip to settings. Cancel
     * clears both flags, which ends the attempt.
     */
    private void showPermissionDialog() {
        
        isWaitingForPermission = true;
        new TwoButtonDialog.Builder(this)
                .setTitle(getString(AppResources.string.call_remind_setting_tips_title))
                .setMessage(getString(AppResources.string.call_remind_setting_tips))
                .setLeftText(getString(AppResources.string.Cancel))
                .setRightText(getString(AppResources.string.go_to_enable))
                .setCancelable(true)
                .setListener(new TwoButtonDialog.OnClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        isWaitingForPermission = false;
                        pendingSwitchState = false;
                        dialog.dismiss();
                    }
                    
                    @Override
                    public void onRightClick(Dialog dialog) {
                        // pendingSwitchState stays true, so onResume can complete the enable if
                        // the user grants the permission in settings.
                        navigateToAppPermissionSettings();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Opens this app's details page; if that cannot start, it falls back to the general settings
     * screen, and a second failure is ignored.
     */
    private void navigateToAppPermissionSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Static accessors used by the PhoneRemindActivity$4 and $5 callbacks, which cannot reach the
     * private fields directly.
     */
    public static ActivityPhoneRemindBinding getBinding(PhoneRemindActivity activity) {
        return activity.binding;
    }

    public static CustomLoadingDialog getLoadingDialog(PhoneRemindActivity activity) {
        return activity.loadingDialog;
    }

    public static void setRestoringState(PhoneRemindActivity activity, boolean isRestoringState) {
        activity.isRestoringState = isRestoringState;
    }
}
