/*
 * Lets the user pick a cycle length in days and passes it on in one of two modes, chosen by the
 * from_setting extra. onCreate inflates the binding, sets up the status bar, fills the picker and
 * wires the back and continue buttons to listener objects that call back through the static entry
 * points below. The continue handler clamps the picked value to 17–60. It then either returns the
 * value as a result and stores it in preferences, or starts the period-length screen with it.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.ActivityMenstrualCycleBinding;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import statusbar.StatusBarHelper;

public class MenstrualCycleLengthActivity extends AppCompatActivity {
    
    private ActivityMenstrualCycleBinding binding;
    /**
     * This preference key is written only in settings mode; the picker's start value comes from
     * the temp_cycleLength extra instead.
     */
    private static final String TEMP_CYCLE = "TEMP_cycle_length";

    // 供点击监听器和 Runnable 调用的入口
    static void clearStatusBarColorLegacy(MenstrualCycleLengthActivity activity) {
        activity.clearStatusBarColorLegacy();
    }

    static void handleViewClick(MenstrualCycleLengthActivity activity, View view) {
        activity.onBackClicked(view);
    }

    static void clearStatusBarColorNewApi(MenstrualCycleLengthActivity activity) {
        activity.clearStatusBarColorNewApi();
    }

    static void onContinueClicked(MenstrualCycleLengthActivity activity, boolean fromSetting, View view) {
        activity.onContinueClicked(fromSetting, view);
    }

    private void onContinueClicked(boolean fromSetting, View view) {
        // The picker returns an array and only its first element is used, so the array must hold
        // at least one entry.
        int cycleLength = binding.datePickerView.getResult()[0];
        // Clamp example: 70 gives min(60, 70) = 60, then max(17, 60) = 60; 10 gives min(60, 10) =
        // 10, then max(17, 10) = 17.
        if (cycleLength < 17 || cycleLength > 60) {
            cycleLength = Math.max(17, Math.min(60, cycleLength));
        }
        // fromSetting is the from_setting flag. When true, the value goes back to the caller and is also
        // stored under TEMP_cycle_length. When false, onboarding moves on to the period-length
        // screen.
        if (fromSetting) {
            Intent intent = new Intent();
            intent.putExtra("cycleLength", cycleLength);
            SharedPreferencesUtil.putInt(this, TEMP_CYCLE, cycleLength);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Only cycleLength is forwarded, and the period screen relays it further; finish is
            // not called, so this screen stays on the back stack.
            Intent intent = new Intent(this, MenstrualPeriodLengthActivity.class);
            intent.putExtra("cycleLength", cycleLength);
            startActivity(intent);
        }
    }

    private void onBackClicked(View view) { onBackPressed(); }

    private void setupStatusBar() {
        // API 30 and up prepares the window through StatusBarHelper; older versions set layout
        // flags so content is drawn under the status bar. Both then post a task to the decor view,
        // so it runs on the UI thread after the current work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { StatusBarHelper.prepareWindow(getWindow()); getWindow().getDecorView().post(new MenstrualCycleLengthTask(this, 0)); return; }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().getDecorView().post(new MenstrualCycleLengthTask(this, 1));
    }
    
    private void clearStatusBarColorNewApi() { getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT); }
    private void clearStatusBarColorLegacy() { getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT); }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMenstrualCycleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupStatusBar();

        boolean isFromSetting = getIntent().getBooleanExtra("from_setting", false);
        
        if (isFromSetting) {
            binding.btnContinue.setText(getString(AppResources.string.save));
        }

        binding.backButton.setOnClickListener(new ActivityClickListener(4, this));
        
        int initialCycle = getIntent().getIntExtra("temp_cycleLength", 28);
        binding.datePickerView.setDaysRange(17, 60, getString(AppResources.string.days), initialCycle);
        
        binding.btnContinue.setOnClickListener(new MenstrualLengthClickDispatcher(this, isFromSetting, 0));
    }
}
