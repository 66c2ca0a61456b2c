/*
 * Runs off the main thread: onResult and onError record what they can and post a
 * StartExerciseStepRunnable to the activity. That runnable calls back into showPostedState or
 * resetPostedState. Both of those hide the loading state and show the workout-in-progress dialog,
 * so success, null data and error all end on the same dialog.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.util.Log;

import com.obdevex.ringsdk.bean.SportLiveData;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;

/**
 * Answer to the live-data query made when the ring reports a workout already running: it learns
 * the workout's type and then offers to stop or continue it.
 */
final class StartExerciseBottomSheetFragment$2 implements DeviceConnectHelper.SportLiveDataResultCallback {
    final StartExerciseBottomSheetFragment fragment;

    StartExerciseBottomSheetFragment$2(StartExerciseBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    // Entry points of StartExerciseStepRunnable.
    static void showPostedState(StartExerciseBottomSheetFragment$2 callback) {
        callback.fragment.hideLoading();
        callback.fragment.showWorkoutInProgressDialog();
    }

    static void resetPostedState(StartExerciseBottomSheetFragment$2 callback) {
        callback.fragment.hideLoading();
        callback.fragment.showWorkoutInProgressDialog();
    }

    @Override
    public void onResult(SportLiveData sportLiveData) {
        // A detached fragment has no activity to post to, so only the loading state is hidden.
        if (fragment.getContext() == null) {
            fragment.hideLoading();
            return;
        }

        if (sportLiveData != null) {
            // Stored before posting so the dialog can read it; null data leaves the previous type
            // in place.
            fragment.ongoingSportType = sportLiveData.getSportType();

            // Dialog work is posted to the UI thread before any view is touched.
            fragment.requireActivity().runOnUiThread(new StartExerciseStepRunnable(this, 0));
        } else {
            fragment.requireActivity().runOnUiThread(new StartExerciseStepRunnable(this, 1));
        }
    }

    @Override
    public void onError(String error) {
        Log.e("StartExerciseBottomSheet", "获取运动实时数据失败: " + error);
        if (fragment.getContext() == null) {
            fragment.hideLoading();
            return;
        }
        fragment.requireActivity().runOnUiThread(new StartExerciseStepRunnable(this, 1));
    }
}
