/*
 * Lets the user pick a period length in days, either as an onboarding step or from settings,
 * chosen by the from_setting extra. onCreate fills a 3–15 day picker that starts at the
 * temp_periodLength extra or 7, and wires the back and continue buttons through listener objects
 * to the static entry points. The continue handler clamps the pick. It then either returns the
 * value as a result and stores it under TEMP_period_length, or starts the start-date screen with
 * both lengths.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.ActivityMenstrualPeriodBinding;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import statusbar.StatusBarHelper;

public class MenstrualPeriodLengthActivity extends AppCompatActivity {

    private ActivityMenstrualPeriodBinding binding;
    private static final String TEMP_PERIOD = "TEMP_period_length";

    // 供点击监听器和 Runnable 调用的入口
    static void clearStatusBarColorLegacy(MenstrualPeriodLengthActivity activity) {
        activity.clearStatusBarColorLegacy();
    }

    static void handleViewClick(MenstrualPeriodLengthActivity activity, View view) {
        activity.onBackClicked(view);
    }

    static void onContinueClicked(MenstrualPeriodLengthActivity activity, boolean fromSetting, View view) {
        activity.onContinueClicked(fromSetting, view);
    }

    static void clearStatusBarColorNewApi(MenstrualPeriodLengthActivity activity) {
        activity.clearStatusBarColorNewApi();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onContinueClicked(boolean fromSetting, View view) {
        // Only the first element of the picker's result array is read, so the array must not be
        // empty.
        int periodLength = binding.datePickerView.getResult()[0];
        // Clamp example: 20 gives min(15, 20) = 15, then max(3, 15) = 15; 1 gives min(15, 1) = 1,
        // then max(3, 1) = 3.
        if (periodLength < 3 || periodLength > 15) {
            periodLength = Math.max(3, Math.min(15, periodLength));
        }
        // fromSetting is the from_setting flag. When true, the value goes back to the caller and is also
        // stored under TEMP_period_length. When false, onboarding moves on to the start-date
        // screen.
        if (fromSetting) {
            Intent intent = new Intent();
            intent.putExtra("periodLength", periodLength);
            SharedPreferencesUtil.putInt(this, TEMP_PERIOD, periodLength);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(this, MenstrualPeriodStartActivity.class);
            intent.putExtra("periodLength", periodLength);
            // cycleLength is relayed from the extra set by the cycle screen; if it is absent it
            // goes on as 0.
            intent.putExtra("cycleLength", getIntent().getIntExtra("cycleLength", 0));
            startActivity(intent);
            // This is logged after startActivity; finish is not called, so this screen stays on
            // the back stack.
            Log.d("MenstrualCycle", "月经期持续天数: " + periodLength);
        }
    }

    private void setupStatusBar() {
        // API 30 and up prepares the window with StatusBarHelper, while older versions request a
        // stable, fullscreen layout; both post a task to the decor view to run later on the UI
        // thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { StatusBarHelper.prepareWindow(getWindow()); getWindow().getDecorView().post(new MenstrualPeriodLengthRunnable(this, 0)); return; }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().getDecorView().post(new MenstrualPeriodLengthRunnable(this, 1));
    }
    
    private void clearStatusBarColorNewApi() { getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT); }
    private void clearStatusBarColorLegacy() { getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT); }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMenstrualPeriodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupStatusBar();

        boolean isFromSetting = getIntent().getBooleanExtra("from_setting", false);

        binding.backButton.setOnClickListener(new ActivityClickListener(5, this));
        
        int initialPeriod = getIntent().getIntExtra("temp_periodLength", 7);
        binding.datePickerView.setDaysRange(3, 15, getString(AppResources.string.days), initialPeriod);
        
        // The dispatcher gets the from_setting flag when it is created, so the mode is fixed for
        // this instance.
        binding.btnContinue.setOnClickListener(new MenstrualLengthClickDispatcher(this, isFromSetting, 1));
    }
}
