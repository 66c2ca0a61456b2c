/*
 * Settings screen with a back button and two custom switches, one for high and one for low heart
 * rate alerts. Switching either one on opens a selector dialog fragment for that alert type;
 * switching it off does nothing in this class. Leaving, whether by the back button or system back,
 * first shows a tips dialog, and the activity finishes only if the user confirms. The transparent
 * status bar is applied from a task posted to the decor view, so it runs after onCreate returns.
 */
package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.dialog.TipsDialog;
import com.calveza.wearsense.app.ui.fragment.ComprehensiveSelectorAlertFragment;
import com.calveza.wearsense.app.ui.view.CustomSwitch;

import androidx.core.content.ContextCompat;
import statusbar.StatusBarHelper;

public class HeartRateWatchSettingActivity extends AppCompatActivity {

    /**
     * Loaded in onCreate and shown by both exit paths, so both dialogs show the same text.
     */
    private String heart_Rate_setting_tips;
    private void setupStatusBar() {
        // Both branches post the color change to the decor view instead of applying it inline, so
        // it runs on a later pass of the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 先配置窗口，再将状态栏设为透明
            StatusBarHelper.prepareStatusBar(
                    getWindow());
            getWindow().getDecorView().post(new HeartRateWatchRunnable(this, 0));
        } else {
            // Android 10 及以下设置布局标志后将状态栏设为透明
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            getWindow().getDecorView().post(new HeartRateWatchRunnable(this, 1));
        }
    }

    /**
     * Both static helpers end with a fully transparent status bar, because 0 and Color.TRANSPARENT
     * are the same int.
     */
    static void clearStatusBarColorPostA(HeartRateWatchSettingActivity activity) {
        activity.getWindow().setStatusBarColor(0);
    }

    static void clearStatusBarColorPostB(HeartRateWatchSettingActivity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onBackPressed() {

                        new TipsDialog(this, heart_Rate_setting_tips, new TipsDialog.OnActionListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_heart_watch_setting);
        setupStatusBar();
        ImageView back_button = findViewById(AppResources.id.back_button);
        CustomSwitch high_heart_rate_alert_switch = findViewById(AppResources.id.high_custom_switch);
        CustomSwitch low_heart_rate_alert_switch = findViewById(AppResources.id.low_custom_switch);

        // Must be set before either exit dialog can be shown.
        heart_Rate_setting_tips = ContextCompat.getString(this, AppResources.string.dialog_tips);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TipsDialog(HeartRateWatchSettingActivity.this, heart_Rate_setting_tips, new TipsDialog.OnActionListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }
        });
        // Each switch gets a listener with its own kind value, so the two switches can be told
        // apart.
        high_heart_rate_alert_switch.setOnCheckedChangeListener(new HeartRateWatchCheckListener(this, 0));
        low_heart_rate_alert_switch.setOnCheckedChangeListener(new HeartRateWatchCheckListener(this, 1));
    }

    /**
     * Logs every change. On true it shows a new alert fragment of type HIGH_HEART_RATE with the
     * boolean argument true; unchecking shows nothing. Both switches use the tag heart_rate_alert,
     * so a lookup by tag cannot tell their fragments apart.
     */
    static void dispatchHighSwitchChanged(HeartRateWatchSettingActivity activity, CompoundButton compoundButton, boolean b) {
        Log.d("high_custom_switch", "onCheckedChanged: " + b);
        if (b) {
            ComprehensiveSelectorAlertFragment selectorAlertFragment1 = new ComprehensiveSelectorAlertFragment(AppResources.layout.fragment_heart_rate_alert, true, ComprehensiveSelectorAlertFragment.FragmentType.HIGH_HEART_RATE);
            selectorAlertFragment1.show(activity.getSupportFragmentManager(), "heart_rate_alert");
        }
    }

    /**
     * Same as the high handler but without logging: it passes false and LOW_HEART_RATE with the
     * same layout.
     */
    static void dispatchLowSwitchChanged(HeartRateWatchSettingActivity activity, CompoundButton compoundButton, boolean b) {
        if (b) {
            ComprehensiveSelectorAlertFragment selectorAlertFragment1 = new ComprehensiveSelectorAlertFragment(AppResources.layout.fragment_heart_rate_alert, false, ComprehensiveSelectorAlertFragment.FragmentType.LOW_HEART_RATE);
            selectorAlertFragment1.show(activity.getSupportFragmentManager(), "heart_rate_alert");
        }
    }
}
