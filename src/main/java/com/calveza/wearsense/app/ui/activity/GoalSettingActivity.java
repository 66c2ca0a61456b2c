/*
 * Shows the user's step, calorie and distance goals and lets each one be edited in a dialog
 * fragment. onCreate inflates the layout, makes the status bar transparent, caches the three goal
 * text views and wires the rows and back button. It then observes the goal row from AppDatabase,
 * so the labels refresh whenever the stored goals change. The text views must be cached before the
 * observer starts, because its callback writes straight into them.
 */
package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.fragment.CalorieGoalFragment;
import com.calveza.wearsense.app.ui.fragment.DistanceGoalFragment;
import com.calveza.wearsense.app.ui.fragment.StepGoalFragment;

import statusbar.StatusBarHelper;

public class GoalSettingActivity extends AppCompatActivity {

    /**
     * Goal labels, filled in by initViews and rewritten by the database observer.
     */
    private TextView tvStepsGoal;
    private TextView tvCaloriesGoal;
    private TextView tvDistanceGoal;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal_setting);
        setupStatusBar();
        initViews();
        setupClickListeners();
        setupDataObserver();
    }

    /**
     * On API 30 and later StatusBarHelper prepares the window; below that, the layout flags let
     * content draw under the status bar. Either way a GoalSettingRunnable tagged 0 or 1 is posted
     * to the decor view, so it runs from the main thread's queue after the current setup work
     * rather than inside onCreate.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyTransparentStatusBar(getWindow());
            getWindow().getDecorView().post(new GoalSettingRunnable(this, 0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().getDecorView().post(new GoalSettingRunnable(this, 1));
        }
    }

    private void initViews() {
        tvStepsGoal = findViewById(R.id.tv_steps_goal);
        tvCaloriesGoal = findViewById(R.id.tv_calories_goal);
        tvDistanceGoal = findViewById(R.id.tv_distance_goal);
    }

    private void setupClickListeners() {
        RelativeLayout mvStepsGoal = findViewById(R.id.rel_steps_goal);
        RelativeLayout mvCaloriesGoal = findViewById(R.id.rel_calories_goal);
        RelativeLayout mvDistanceGoal = findViewById(R.id.rel_Distance_goal);
        ImageView ivFinish = findViewById(R.id.back_button);

        // Each click creates a fresh dialog fragment, and the tag names it in the support fragment
        // manager.
        mvStepsGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new StepGoalFragment().show(getSupportFragmentManager(), "set_step_goal");
            }
        });

        mvCaloriesGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CalorieGoalFragment().show(getSupportFragmentManager(), "set_calorie_goal");
            }
        });

        mvDistanceGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DistanceGoalFragment().show(getSupportFragmentManager(), "set_distance_goal");
            }
        });

        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * The observer is bound to this activity's lifecycle, so updates arrive only while it is
     * active. A null row leaves the labels as the layout defined them; otherwise a step goal of
     * 8000 becomes " 8000 " followed by the steps string.
     */
    private void setupDataObserver() {
        AppDatabase db = AppDatabase.getInstance(this);
        db.goalSettingDataDao().getAll().observe(this, data -> {
            if (data != null) {
                tvStepsGoal.setText(" " + data.getStepGoal() + " " + getString(R.string.str_steps));
                tvCaloriesGoal.setText(" " + data.getCalorieGoal() + " " + getString(R.string.kcal));
                tvDistanceGoal.setText(" " + data.getDistanceGoal() + " " + getString(R.string.km));
            }
        });
    }

    /**
     * Package-visible so other classes in this package can set the status bar colour to
     * transparent; clearStatusBarAlt does the same.
     */
    static void clearStatusBar(GoalSettingActivity context) {
        context.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    static void clearStatusBarAlt(GoalSettingActivity context) {
        context.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
