/*
 * Shows a goal container row and a back button, each given a GoalSettingClickListener that is told
 * apart by id 0 or 1. The static openGoalSettingOnClick and finishOnClick handlers take the
 * activity and the clicked view. The status bar is set up the same way as in GoalSettingActivity.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.R;

import statusbar.StatusBarHelper;

public class GoalSettingDataActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal_setting_data);
        setupStatusBar();
        findViewById(R.id.rel_goal_container).setOnClickListener(new GoalSettingClickListener(this, 0));
        findViewById(R.id.back_button).setOnClickListener(new GoalSettingClickListener(this, 1));
    }

    /**
     * Same split as in GoalSettingActivity: StatusBarHelper on API 30 and later, stable fullscreen
     * layout flags below that. A GoalSettingRunnable2 tagged 0 or 1 is then posted to the decor
     * view.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyTransparentStatusBar(getWindow());
            getWindow().getDecorView().post(new GoalSettingRunnable2(this, 0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().getDecorView().post(new GoalSettingRunnable2(this, 1));
        }
    }

    static void clearStatusBar(GoalSettingDataActivity context) {
        context.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    static void clearStatusBarAlt(GoalSettingDataActivity context) {
        context.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Starts GoalSettingActivity on top of this one, which stays on the back stack; the view
     * argument is ignored.
     */
    static void openGoalSettingOnClick(GoalSettingDataActivity activity, View unused) {
        activity.startActivity(new Intent(activity, GoalSettingActivity.class));
    }

    static void finishOnClick(GoalSettingDataActivity activity, View unused) {
        activity.finish();
    }
}
