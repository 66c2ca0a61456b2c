package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.R;

import statusbar.StatusBarHelper;

/**
 * Neither button does anything beyond closing this screen. The activate button finishes exactly as
 * back does.
 */
public class HealthConnectActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_connect);
        setupStatusBar();

        findViewById(R.id.btn_activate_health_connect).setOnClickListener(this::finishFromClick);
        findViewById(R.id.back_button).setOnClickListener(this::finishFromSecondClick);
    }

    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyTransparentStatusBar(getWindow());
            getWindow().getDecorView().post(() -> clearStatusBar(this));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().getDecorView().post(() -> clearStatusBarAlt(this));
        }
    }

    private void clearStatusBar(HealthConnectActivity context) {
        context.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void clearStatusBarAlt(HealthConnectActivity context) {
        context.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void finishFromClick(View unusedView) {
        finish();
    }

    private void finishFromSecondClick(View unusedView) {
        finish();
    }
}
