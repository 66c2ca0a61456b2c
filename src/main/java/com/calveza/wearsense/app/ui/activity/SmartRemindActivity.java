/*
 * Shows the smart-reminder menu, where the back button finishes the screen and each of four rows
 * opens its own settings activity. onCreate inflates the view binding, sets up the status bar and
 * attaches a SmartRemindClickListener with indices 0 to 4. On API 30 and up the window goes edge
 * to edge through StatusBarHelper; older versions use layout flags instead. Either way a
 * SmartRemindRunnable is then posted to the decor view. The public static methods forward to
 * private ones, so each click or runnable path reaches exactly one private action.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.databinding.ActivitySmartRemindBinding;

import statusbar.StatusBarHelper;

public class SmartRemindActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate; null before that.
     */
    private ActivitySmartRemindBinding binding;

    // Entry points used by SmartRemindRunnable and SmartRemindClickListener.
    public static void refreshReminders(SmartRemindActivity activity) {
        // Only makes the status bar transparent; it reloads no reminder data.
        activity.clearStatusBarColor();
    }

    /**
     * Opens ApplicationTipsActivity.
     */
    public static void onSetupClick4(SmartRemindActivity activity, View view) {
        activity.onOpenApplicationTipsClicked(view);
    }

    /**
     * Despite its name, it sets the same transparent color as refreshReminders.
     */
    public static void applyStatusBarColor(SmartRemindActivity activity) {
        activity.clearStatusBarColorFallback();
    }

    /**
     * Opens ActivityHealthWarning.
     */
    public static void onSetupClick2(SmartRemindActivity activity, View view) {
        activity.onOpenHealthWarningClicked(view);
    }

    /**
     * Closes this screen.
     */
    public static void onSetupClick1(SmartRemindActivity activity, View view) {
        activity.onFinishClicked(view);
    }

    /**
     * Opens PhoneRemindActivity.
     */
    public static void onSetupClick3(SmartRemindActivity activity, View view) {
        activity.onOpenPhoneRemindClicked(view);
    }

    private void onFinishClicked(View view) {
        finish();
    }

    private void onOpenClockClicked(View view) {
        Intent intent = new Intent(this, ActivityClock.class);
        startActivity(intent);
    }

    private void onOpenPhoneRemindClicked(View view) {
        Intent intent = new Intent(this, PhoneRemindActivity.class);
        startActivity(intent);
    }

    private void onOpenHealthWarningClicked(View view) {
        Intent intent = new Intent(this, ActivityHealthWarning.class);
        startActivity(intent);
    }

    private void onOpenApplicationTipsClicked(View view) {
        Intent intent = new Intent(this, ApplicationTipsActivity.class);
        startActivity(intent);
    }

    private void clearStatusBarColor() {
        // ARGB with alpha 0, so content behind the bar shows through.
        getWindow().setStatusBarColor(0x00000000);
    }
    
    private void clearStatusBarColorFallback() {
        getWindow().setStatusBarColor(0x00000000);
    }

    /**
     * Opens ActivityClock.
     */
    public static void onSetupClick5(SmartRemindActivity activity, View view) {
        activity.onOpenClockClicked(view);
    }

    private void setupStatusBar() {
        // VERSION_CODES.R is API 30; only there and later is StatusBarHelper used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyEdgeToEdge(getWindow());
            // Posting defers the runnable until after onCreate returns; 0 is the value for this
            // branch and 1 for the older one.
            getWindow().getDecorView().post(new SmartRemindRunnable(this, 0));
        } else {
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw behind the status bar while
            // keeping stable insets.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(flags);
            getWindow().getDecorView().post(new SmartRemindRunnable(this, 1));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupStatusBar and the listener setup below, which both
        // rely on this activity's views.
        binding = ActivitySmartRemindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        setupStatusBar();

        // Indices 0 to 4 go to back, clock, phone, warning and notification in that order.
        binding.backButton.setOnClickListener(new SmartRemindClickListener(this, 0));
        binding.relClock.setOnClickListener(new SmartRemindClickListener(this, 1));
        binding.relPhone.setOnClickListener(new SmartRemindClickListener(this, 2));
        binding.relWarning.setOnClickListener(new SmartRemindClickListener(this, 3));
        binding.relNotification.setOnClickListener(new SmartRemindClickListener(this, 4));
    }
}
