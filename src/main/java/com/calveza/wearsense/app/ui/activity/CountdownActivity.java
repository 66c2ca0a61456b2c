/*
 * Counts down on the main thread by reposting a single Runnable, playStep, every 1000 ms. count
 * starts at 3, so the screen shows 3, 2 and 1, and the fourth run opens StartActivityActivity,
 * passing on the workout extras. onDestroy removes the pending step.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.databinding.ActivityCountdownBinding;

/**
 * 3, 2, 1 before a workout; then the workout screen opens with the chosen kind of workout
 * ("sport_title", "sport_sdk_type") and this screen closes.
 */
public class CountdownActivity extends AppCompatActivity {
    private ActivityCountdownBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The same instance is posted each second and removed in onDestroy, so at most one step is
     * ever pending.
     */
    private final Runnable playStep = new MultiTargetTask(2, this);
    private int count = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCountdownBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        handler.post(playStep);
    }

    // Entry point of MultiTargetTask: one second of the countdown.
    static void runPlayStep(CountdownActivity activity) {
        if (activity.count > 0) {
            // The post-decrement shows the current value, then lowers it. For example, 3 is shown
            // and count becomes 2, and after the step that shows 1, count is 0.
            activity.binding.tvCountdown.setText(String.valueOf(activity.count--));
            activity.handler.postDelayed(activity.playStep, 1000);
            return;
        }
        Intent intent = new Intent(activity, StartActivityActivity.class);
        intent.putExtra("sport_title", activity.getIntent().getStringExtra("sport_title"));
        // The value 10 is used when the caller gave no workout type.
        intent.putExtra("sport_sdk_type", activity.getIntent().getIntExtra("sport_sdk_type", 10));
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending step keeps the workout screen from opening after the countdown has
        // already closed.
        handler.removeCallbacks(playStep);
    }
}
