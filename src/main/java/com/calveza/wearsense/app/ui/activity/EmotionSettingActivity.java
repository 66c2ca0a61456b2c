/*
 * Screen that lets the user pick one of three emotion-measurement intervals, stores the choice in
 * private shared preferences and sends it to the ring through DeviceConnectHelper. Options 1, 2
 * and 3 map to 20, 30 and 60 minutes. Two fields hold the stored value and the pending selection,
 * and hasChanges is derived from them. That flag decides whether the save button is enabled and
 * whether leaving asks for confirmation. Click listeners and posted runnables are separate classes
 * built with this activity and an index, and the package-private static methods forward to the
 * private actions.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdevex.ringsdk.callback.BCallback;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.dialog.TipsDialog;
import com.calveza.wearsense.app.utils.CustomToast;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;

import statusbar.StatusBarHelper;

public class EmotionSettingActivity extends AppCompatActivity {

    /**
     * Option chosen on screen, from 1 to 3. Any other value is shown as the 30-minute option by
     * updateSelectionUI.
     */
    private int selectedFrequency = 2; // Default to 30m
    /**
     * Last value loaded from or written to preferences. hasChanges is true only while
     * selectedFrequency differs from it.
     */
    private int currentFrequency = 2; // For tracking changes
    
    private ImageView lineAllowImg;
    private ImageView lineAllowImg2;
    private ImageView lineAllowImg3;
    private TextView saveButton;
    /**
     * Read once in onCreate and used as the message of the leave-without-saving dialog.
     */
    private String emotionSettingTips;
    private boolean hasChanges = false;
    /**
     * The option number (1 to 3) is persisted under this file and key, not the minutes.
     */
    private static final String PREFS_NAME = "emotion_settings";
    private static final String KEY_FREQUENCY = "measurement_frequency";
    

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views. initViews must run before
        // setupClickListeners and setupInitialState, because both dereference saveButton and the
        // three check images.
        setContentView(AppResources.layout.activity_emotion_setting);
        
        // Setup status bar
        setupStatusBar();
        
        // Get string resources
        emotionSettingTips = getString(AppResources.string.dialog_tips);
        
        // Initialize views
        initViews();
        
        // Setup click listeners
        setupClickListeners();
        
        // Setup initial state
        setupInitialState();
    }
    
    /**
     * Setup status bar
     */
    private void setupStatusBar() {
        // Both branches end by clearing the status bar color in a runnable posted to the decor
        // view, so it runs on the UI thread after the current setup work rather than inline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30+
            StatusBarHelper.configureWindow(getWindow());
            // Status bar layout
            getWindow().getDecorView().post(new EmotionSettingRunnable(this, 0));
        } else {
            // Configure status bar for Android 10 and below
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().getDecorView().post(new EmotionSettingRunnable(this, 1));
        }
    }
    
    /**
     * These static wrappers let helper classes in this package reach private methods without
     * widening their visibility. The View argument of the click wrappers is ignored.
     */
    static void setTransparentStatusBarPost30(EmotionSettingActivity activity) {
        activity.setTransparentStatusBarPost30();
    }

    static void setTransparentStatusBarLegacy(EmotionSettingActivity activity) {
        activity.setTransparentStatusBarLegacy();
    }

    static void onFrequency1Clicked(EmotionSettingActivity activity, View view) {
        activity.selectFrequency(1);
    }

    static void onFrequency2Clicked(EmotionSettingActivity activity, View view) {
        activity.selectFrequency(2);
    }

    static void onFrequency3Clicked(EmotionSettingActivity activity, View view) {
        activity.selectFrequency(3);
    }

    static void onSaveClicked(EmotionSettingActivity activity, View view) {
        activity.saveSettings();
    }

    static void onBackClicked(EmotionSettingActivity activity, View view) {
        activity.handleBackPress();
    }

    /**
     * Setup status bar behavior for Android 11+ (API 30+)
     */
    private void setTransparentStatusBarPost30() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }
    
    /**
     * Setup status bar behavior for Android 10 and below
     */
    private void setTransparentStatusBarLegacy() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }
    
    private void initViews() {
        // This TextView, found by the id settings, acts as the save button. Its enabled look is
        // set by updateSaveButtonState.
        saveButton = findViewById(AppResources.id.settings);
        lineAllowImg = findViewById(AppResources.id.line_Allow_img);
        lineAllowImg2 = findViewById(AppResources.id.line_Allow_img2);
        lineAllowImg3 = findViewById(AppResources.id.line_Allow_img3);
        
        // Setup back button
        ImageView backButton = findViewById(AppResources.id.back_button);
        backButton.setOnClickListener(new EmotionSettingClickListener(this, 4));
    }
    
    private void setupClickListeners() {
        // The local named backButton holds the line_Allow view, not the back arrow. The other two
        // rows are taken by position inside line_notification, so reordering that layout's
        // children changes which views receive these listeners.
        View backButton = findViewById(AppResources.id.line_Allow);
        ViewGroup lineNotification = findViewById(AppResources.id.line_notification);
        
        // Get the second and third child views (30 min and 60 min options)
        View line4 = lineNotification.getChildAt(1);  // 30 min
        View line5 = lineNotification.getChildAt(2);  // 60 min
        
        backButton.setOnClickListener(new EmotionSettingClickListener(this, 0));
        line4.setOnClickListener(new EmotionSettingClickListener(this, 1));
        line5.setOnClickListener(new EmotionSettingClickListener(this, 2));
        
        saveButton.setOnClickListener(new EmotionSettingClickListener(this, 3));
    }
    
    private void setupInitialState() {
        // Load saved settings
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // A missing key yields 2. Both fields get the same value, so the screen opens with no
        // pending change and a dimmed save button.
        int savedFrequency = prefs.getInt(KEY_FREQUENCY, 2); // Default to 30m if not saved
        selectedFrequency = savedFrequency;
        currentFrequency = savedFrequency;
        hasChanges = false;
        updateSelectionUI();
        updateSaveButtonState();
    }
    
    private void selectFrequency(int frequency) {
        // Tapping the already selected option does nothing. Example: stored 2, tap 3 sets
        // hasChanges true; tapping 2 again sets it false and dims save.
        if (selectedFrequency != frequency) {
            selectedFrequency = frequency;
            updateSelectionUI();
            hasChanges = (selectedFrequency != currentFrequency);
            updateSaveButtonState();
        }
    }
    
    private void updateSelectionUI() {
        // Reset to the first option first
        lineAllowImg.setVisibility(View.VISIBLE);
        lineAllowImg2.setVisibility(View.GONE);
        lineAllowImg3.setVisibility(View.GONE);
        
        // Then show the selected one
        switch (selectedFrequency) {
            // Every branch sets all three images, so exactly one check mark is visible and the
            // result depends only on selectedFrequency, not on the reset above.
            case 1: // 20 min
                lineAllowImg.setVisibility(View.VISIBLE);
                lineAllowImg2.setVisibility(View.GONE);
                lineAllowImg3.setVisibility(View.GONE);
                break;
            case 2: // 30 min
                lineAllowImg.setVisibility(View.GONE);
                lineAllowImg2.setVisibility(View.VISIBLE);
                lineAllowImg3.setVisibility(View.GONE);
                break;
            case 3: // 60 min
                lineAllowImg.setVisibility(View.GONE);
                lineAllowImg2.setVisibility(View.GONE);
                lineAllowImg3.setVisibility(View.VISIBLE);
                break;
            default: // Unknown value falls back to 30 min
                lineAllowImg.setVisibility(View.GONE);
                lineAllowImg2.setVisibility(View.VISIBLE);
                lineAllowImg3.setVisibility(View.GONE);
                break;
        }
    }
    
    private void updateSaveButtonState() {
        if (hasChanges) {
            saveButton.setClickable(true);
            saveButton.setEnabled(true);
            saveButton.setTextColor(getColor(AppResources.color.save_color));
        } else {
            saveButton.setClickable(false);
            saveButton.setEnabled(false);
            // Semi-transparent save color for disabled state
            int baseColor = getColor(AppResources.color.save_color);
            // 153 of 255 is 60 percent opacity. The RGB of save_color is kept, so the disabled
            // text is the same hue, faded.
            int alpha = 153;
            int disabledColor = Color.argb(alpha, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
            saveButton.setTextColor(disabledColor);
        }
    }
    
    private void saveSettings() {
        // Returns without storing, setting a result or finishing when the selection equals the
        // stored value.
        if (!hasChanges) {
            return;
        }
        
        // Save the new setting to local storage
        saveFrequencyToStorage(selectedFrequency);
        
        // Update current state
        currentFrequency = selectedFrequency;
        hasChanges = false;
        
        // Update save button state
        updateSaveButtonState();
        
        // Set result and finish
        setResult(RESULT_OK);
        // finish is requested right after the device call starts, without waiting for its
        // callback. Any success or failure toast therefore appears after the screen begins
        // closing.
        finish();
    }
    
    private void saveFrequencyToStorage(int frequency) {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_FREQUENCY, frequency);
        // apply writes in the background. The preference keeps the new option even if the device
        // call below later reports failure.
        editor.apply();

        // Options 1, 2 and 3 send 20, 30 and 60 minutes. Any other number is stored but sends
        // nothing to the device.
        switch (frequency) {
            case 1:
                DeviceConnectHelper.setEmotionMeasureInterval(20, new BCallback() {
                    @Override
                    public void result(boolean isSuccess) {
                        // The callback only logs and shows a toast. Stored state is not rolled
                        // back when isSuccess is false.
                        if (isSuccess) {
                            Log.d("EmotionSettingActivity", "setEmotionMeasureInterval 20m success");
                            CustomToast.show(EmotionSettingActivity.this, getString(AppResources.string.settings_save_success));
                        } else {
                            CustomToast.show(EmotionSettingActivity.this, getString(AppResources.string.settings_save_failed));
                        }
                    }
                });
                break;
            case 2:
                DeviceConnectHelper.setEmotionMeasureInterval(30, new BCallback() {
                    @Override
                    public void result(boolean isSuccess) {
                        if (isSuccess) {
                            Log.d("EmotionSettingActivity", "setEmotionMeasureInterval 30m success");
                            CustomToast.show(EmotionSettingActivity.this, getString(AppResources.string.settings_save_success));
                        } else {
                            CustomToast.show(EmotionSettingActivity.this, getString(AppResources.string.settings_save_failed));
                        }
                    }
                });
                break;
            case 3:
                DeviceConnectHelper.setEmotionMeasureInterval(60, new BCallback() {
                    @Override
                    public void result(boolean isSuccess) {
                        if (isSuccess) {
                            Log.d("EmotionSettingActivity", "setEmotionMeasureInterval 60m success");
                            CustomToast.show(EmotionSettingActivity.this, getString(AppResources.string.settings_save_success));
                        } else {
                            CustomToast.show(EmotionSettingActivity.this, getString(AppResources.string.settings_save_failed));
                        }
                    }
                });
                break;
        }
    }
    
    private String getFrequencyText(int frequency) {
        switch (frequency) {
            case 1: return getString(AppResources.string.str_emotion_measurement_frequency); // 20 min
            case 2: return getString(AppResources.string.str_emotion_measurement_frequency2); // 30 min
            case 3: return getString(AppResources.string.str_emotion_measurement_frequency3); // 60 min
            default: return "";
        }
    }
    
    private void handleBackPress() {
        // The dialog appears only while a change is pending. Confirming leaves without saving;
        // cancelling keeps the selection and the enabled save button.
        if (hasChanges) {
            // Show confirmation dialog
            TipsDialog tipsDialog = new TipsDialog(this, emotionSettingTips, new TipsDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
                
                @Override
                public void onCancel() {
                    // Stay on page
                }
            });
            tipsDialog.show();
        } else {
            // No changes, just finish
            finish();
        }
    }
}
