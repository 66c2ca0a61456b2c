/*
 * onResult keeps the ring's SportRecord in a field and posts a FragmentActionRunnable. That
 * runnable runs runPostedAction on the main thread to save the record, show the success dialog and
 * clear the ongoing-workout fields. onError only hides loading and logs, leaving those fields as
 * they were.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.util.Log;

import com.obdevex.ringsdk.bean.SportRecord;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;

/**
 * Answer to stopping the running workout: the ring's record of it is saved and the user is told
 * it was synced.
 */
final class StartExerciseBottomSheetFragment$7 implements DeviceConnectHelper.SportRecordResultCallback {
    final StartExerciseBottomSheetFragment fragment;
    /**
     * Written in onResult before the post and read in runPostedAction after it, so the post hands
     * it to the main thread.
     */
    private SportRecord sportRecord;

    StartExerciseBottomSheetFragment$7(StartExerciseBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    // Entry point of FragmentActionRunnable.
    static void runPostedAction(StartExerciseBottomSheetFragment$7 callback) {
        StartExerciseBottomSheetFragment fragment = callback.fragment;
        // The insert runs on its own thread, so the success dialog appears without
        // waiting for it to finish.
        fragment.saveSportRecordToDatabase(callback.sportRecord);
        fragment.showSyncSuccessDialog();
        fragment.hideLoading();

        // Logged before the reset so the stopped workout's id still appears.
        Log.d("StartExerciseBottomSheet", "停止运动成功: " + fragment.ongoingSportId + ", 运动记录获取成功");
        // Zeroed so the next workout query starts with no leftover id, type or status.
        fragment.ongoingSportId = 0;
        fragment.ongoingSportType = 0;
        fragment.ongoingSportStatus = 0;
    }

    @Override
    public void onResult(SportRecord sportRecord) {
        if (fragment.getContext() == null) {
            fragment.hideLoading();
            return;
        }
        this.sportRecord = sportRecord;
        fragment.requireActivity().runOnUiThread(new FragmentActionRunnable(1, this));
    }

    @Override
    public void onError(String error) {
        if (fragment.getContext() == null) {
            fragment.hideLoading();
            return;
        }
        fragment.requireActivity().runOnUiThread(() -> {
            fragment.hideLoading();
            Log.e("StartExerciseBottomSheet", "停止运动失败: " + error);
        });
    }
}
