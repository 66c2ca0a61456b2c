/*
 * Called off the main thread with the ring's live data. It reads the elapsed time and posts a
 * TimestampRunnable carrying it, which calls updateElapsed on the main thread. updateElapsed picks
 * either the short-workout dialog or stopAndSaveOngoingWorkoutInternal. An error posts a
 * FragmentActionRunnable instead, which reaches finishCountdown and saves directly.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.util.Log;

import com.obdevex.ringsdk.bean.SportLiveData;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;

/**
 * Answer to the live-data query made before stopping a running workout: a workout under a minute
 * is offered to be dropped, a longer one is stopped and saved.
 */
final class StartExerciseBottomSheetFragment$4 implements DeviceConnectHelper.SportLiveDataResultCallback {
    final StartExerciseBottomSheetFragment fragment;

    StartExerciseBottomSheetFragment$4(StartExerciseBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    // Entry point of TimestampRunnable.
    static void updateElapsed(StartExerciseBottomSheetFragment$4 callback, long finalDuration) {
        // Workouts shorter than 60 seconds are offered to be stopped without saving
        if (finalDuration < 60) {
            // For example, 45 shows the dialog, while exactly 60 already takes the save path.
            callback.fragment.hideLoading();
            callback.fragment.showShortWorkoutDialog();
        } else {
            callback.fragment.stopAndSaveOngoingWorkoutInternal();
        }
    }

    // Entry point of FragmentActionRunnable.
    static void finishCountdown(StartExerciseBottomSheetFragment$4 callback) {
        // Skips the duration check, since no duration was read.
        callback.fragment.stopAndSaveOngoingWorkoutInternal();
    }

    @Override
    public void onResult(SportLiveData sportLiveData) {
        if (fragment.getContext() == null) {
            // Nothing to post to once detached, so only the loading state is cleared.
            fragment.hideLoading();
            return;
        }

        // Duration stays 0 when live data is null or reading it throws, which sends the
        // user down the short-workout path.
        long duration = 0;
        try {
            if (sportLiveData != null) {
                duration = sportLiveData.getTime();
            }
        } catch (Exception e) {
            Log.e("StartExerciseBottomSheet", "读取运动时长失败: " + e.getMessage());
        }

        // The duration is captured in the runnable, so the main thread sees the value read here.
        fragment.requireActivity().runOnUiThread(new TimestampRunnable(this, duration, 0));
    }

    @Override
    public void onError(String error) {
        // Without a duration to check, the workout is stopped and saved as usual rather
        // than left running.
        Log.e("StartExerciseBottomSheet", "获取运动实时数据失败，按正常流程停止: " + error);
        if (fragment.getContext() == null) {
            fragment.hideLoading();
            return;
        }
        fragment.requireActivity().runOnUiThread(new FragmentActionRunnable(0, this));
    }
}
