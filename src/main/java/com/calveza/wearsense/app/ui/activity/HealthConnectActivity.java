/*
 * Shows the Health Connect screen with a transparent status bar. The activate button and the back
 * button each get a HealthConnectClickListener, with ids 0 and 1. Both static entry points end by
 * finishing the activity and ignore the clicked view.
 */
package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.R;

import statusbar.StatusBarHelper;

public class HealthConnectActivity extends AppCompatActivity {
    // Entry points of HealthConnectClickListener.
    static void finishOnClick(HealthConnectActivity a, View v) { a.finishFromClick(v); }
    static void finishOnSecondClick(HealthConnectActivity a, View v) { a.finishFromSecondClick(v); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_connect);
        setupStatusBar();

        findViewById(R.id.btn_activate_health_connect).setOnClickListener(new HealthConnectClickListener(this, 0));
        findViewById(R.id.back_button).setOnClickListener(new HealthConnectClickListener(this, 1));
    }

    /**
     * API 30 and later use StatusBarHelper, while older versions set stable fullscreen layout
     * flags. A HealthConnectRunnable tagged 0 or 1 is then posted to the decor view so it runs
     * after the current setup.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyTransparentStatusBar(getWindow());
            getWindow().getDecorView().post(new HealthConnectRunnable(this, 0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().getDecorView().post(new HealthConnectRunnable(this, 1));
        }
    }

    /**
     * Both static helpers set the status bar colour to transparent, and being package-visible they
     * can be called from other classes in this package.
     */
    static void clearStatusBar(HealthConnectActivity context) {
        context.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    static void clearStatusBarAlt(HealthConnectActivity context) {
        context.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void finishFromClick(View unusedView) {
        finish();
    }

    private void finishFromSecondClick(View unusedView) {
        finish();
    }
}
