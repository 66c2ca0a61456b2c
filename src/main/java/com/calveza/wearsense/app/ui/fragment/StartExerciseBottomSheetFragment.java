/*
 * Bottom sheet that shows a chosen exercise title and, when its go area is tapped, starts that
 * exercise only if three checks pass: Bluetooth is on, a saved flag says a device has been
 * connected, and no connection is in progress. Each failed check shows its own dialog. If all
 * pass, it asks the device for its current sport status through DeviceConnectHelper. Status 1 or 2
 * fills the ongoing fields and fetches live data; any other status, or an error, runs the supplied
 * start action. The ongoing fields are shared by the continue, stop and save paths, and a new
 * workout ends in startCountdown, which closes the sheet and opens the countdown screen.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.obdevex.ringsdk.bean.SportLiveData;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.base.SportRecordEntity;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.activity.CountdownActivity;
import com.calveza.wearsense.app.ui.activity.StartActivityActivity;
import com.calveza.wearsense.app.ui.dialog.CustomLoadingDialog;
import com.calveza.wearsense.app.ui.dialog.DeviceDisconnectTipsDialog;
import com.calveza.wearsense.app.ui.dialog.NoDeviceAddTipsDialog;
import com.calveza.wearsense.app.ui.dialog.TipsDialog;
import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.DeviceHelperUtil;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

public class StartExerciseBottomSheetFragment extends BaseBottomSheetFragment {

    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_SDK_TYPE = "arg_sdk_type";

    private CustomLoadingDialog loadingDialog;

    /**
     * These three fields are set together from one status query when the device reports status 1
     * or 2. They are reset to zero together after a short workout is stopped without saving. An id
     * of zero or less makes the continue and stop paths return without acting.
     */
    long ongoingSportId = 0;
    int ongoingSportType = 0;
    int ongoingSportStatus = 0;

    /**
     * Values go into the arguments Bundle rather than fields, so they survive the fragment being
     * re-created by the framework.
     */
    public static StartExerciseBottomSheetFragment newInstance(String title,int sdkType) {
        StartExerciseBottomSheetFragment fragment = new StartExerciseBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_SDK_TYPE, sdkType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.fragment_start_exercise;
    }

    @Override
    public int getDialogHeight() {
        // Multiplying before dividing keeps integer precision. A 2400 pixel screen gives 2400 * 2
        // / 5 = 960, while 2 / 5 alone would truncate to 0.
        return ScreenUtils.getScreenHeight() * 2 / 5;
    }

    @Override
    public void initContentView(View contentView) {
        TextView tvTitle = contentView.findViewById(AppResources.id.tv_title);
        TextView tvSubtitle = contentView.findViewById(AppResources.id.tv_subtitle);
        ImageView ivClose = contentView.findViewById(AppResources.id.iv_close);
        View goContainer = contentView.findViewById(AppResources.id.go_container);

        // These defaults apply when the fragment has no arguments, or when the keys are absent
        // from them.
        String title = "Outdoor Running";
        int sdkType = 10;
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE, "Outdoor Running");
        }
        if (getArguments() != null) {
            sdkType = getArguments().getInt(ARG_SDK_TYPE, 10);
        }

        if (title != null) {
            // A multi-line title such as "Outdoor\nRunning" becomes "Outdoor Running", so it fits
            // the single ellipsized line configured below.
            title = title.replace("\n", " ");
        }

        // These copies go to the go listener, so the exercise it starts has the same title and
        // type as the one displayed.
        final String finalTitle = title;
        final int finalSdkType = sdkType;

        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(android.text.TextUtils.TruncateAt.END);

        tvTitle.setText(finalTitle);
        tvSubtitle.setText(AppResources.string.please_get_ready);

        ivClose.setOnClickListener(new FragmentClickListener(this, 12));

        goContainer.setOnClickListener(new ComprehensiveCheckBoxClickListener(this, finalTitle, finalSdkType));
    }

    /**
     * Closes the sheet whatever view was clicked.
     */
    static void handleClick(StartExerciseBottomSheetFragment fragment, View v) {
        fragment.dismiss();
    }

    /**
     * The checks run in order, and the first one that fails shows its dialog and returns. So the
     * device-connecting check is reached only with Bluetooth on and the connected flag set.
     */
    static void onGoClick(StartExerciseBottomSheetFragment fragment, String finalTitle, int finalSdkType, View v) {
        if (!DeviceHelperUtil.isBluetoothEnabled(fragment.requireContext())) {
            new DeviceDisconnectTipsDialog(fragment.requireContext()).show();
            return;
        }
        if (!SharedPreferencesUtil.getBoolean(fragment.requireContext(), "is_connect_bluetoothConnect", false)) {
            new NoDeviceAddTipsDialog(fragment.requireContext()).show();
            return;
        }
        if (DeviceHelperUtil.isDeviceConnecting(fragment.requireContext())) {
            // Informational single-button dialog; nothing proceeds after it, and the user must tap
            // go again.
            new TwoButtonDialog.Builder(fragment.requireContext())
                    .setTitle(fragment.getString(AppResources.string.device_connecting_title))
                    .setMessage(fragment.getString(AppResources.string.device_connecting_tips))
                    .setRightColor(AppResources.color.restart_cancel_color)
                    .setRightText(fragment.getString(AppResources.string.Got_it))
                    .singleButtonMode(fragment.getString(AppResources.string.Got_it),AppResources.color.restart_cancel_color)
                    .show();
            return;
        }
        // With every check passed, the start action is deferred until the device confirms that no
        // workout is already running.
        fragment.checkForOngoingWorkout(new DevicesActionRunnable(fragment, finalSdkType, 2, finalTitle));
    }

    static void applyTextUpdate(StartExerciseBottomSheetFragment fragment, String finalTitle, int finalSdkType) {
        fragment.startCountdown(finalTitle, finalSdkType);
    }

    /**
     * Repeats the three checks, but here a failing check skips the device query and runs
     * onStartNew directly instead of showing a dialog. A null onStartNew makes those paths finish
     * without further action.
     */
    private void checkForOngoingWorkout(Runnable onStartNew) {
        if (!DeviceHelperUtil.isBluetoothEnabled(requireContext())) {
            if (onStartNew != null) {
                onStartNew.run();
            }
            return;
        }
        if (!SharedPreferencesUtil.getBoolean(requireContext(), "is_connect_bluetoothConnect", false)) {
            if (onStartNew != null) {
                onStartNew.run();
            }
            return;
        }
        if (DeviceHelperUtil.isDeviceConnecting(requireContext())) {
            if (onStartNew != null) {
                onStartNew.run();
            }
            return;
        }
        
        // The loading dialog stays up across the asynchronous query. Each callback branch hides
        // it, except the status 1 or 2 branch, which leaves it shown while live data is fetched.
        showLoading();
        DeviceConnectHelper.getSportStatusWithType(new DeviceConnectHelper.SportStatusWithTypeCallback() {
            @Override
            public void onResult(long sportId, int sportStatus, int sportType) {
                // The result can arrive after the fragment has detached. Stopping here avoids
                // calling requireContext on a detached fragment.
                if (getContext() == null) {
                    hideLoading();
                    return;
                }

                Log.d("StartExerciseBottomSheet", "检测到运动状态 - ID: " + sportId + ", Status: " + sportStatus + ", Type: " + sportType);

                // Example: a report of id 57 with status 2 stores 57, 2 and the type, then fetches
                // live data. A report with status 0 hides loading and starts a new workout.
                if (sportStatus == 1 || sportStatus == 2) {
                    ongoingSportId = sportId;
                    ongoingSportStatus = sportStatus;
                    ongoingSportType = sportType;
                    getSportType(sportId,sportStatus);
                } else {
                    hideLoading();
                    if (onStartNew != null) {
                        onStartNew.run();
                    }
                }
            }

            @Override
            public void onError(String error) {
                Log.e("StartExerciseBottomSheet", "获取运动状态失败: " + error);
                hideLoading();
                if (onStartNew != null) {
                    onStartNew.run();
                }
            }
        });
    }

    private void getSportType(long sportId, int sdkType) {
        // The query uses the ongoingSportType stored just before this call, not the second
        // parameter.
        DeviceConnectHelper.getSportLiveData(ongoingSportType, sportId, new StartExerciseBottomSheetFragment$2(this));
    }

    /**
     * Stop keeps the sheet open so the stop flow can show further dialogs. Continue hands over to
     * the workout screen and closes both the dialog and the sheet.
     */
    void showWorkoutInProgressDialog() {
        new TwoButtonDialog.Builder(requireContext())
                .setTitle(getString(AppResources.string.tips_workout_in_progress))
                .setMessage(getString(AppResources.string.workout_active_tips))
                .setLeftText(getString(AppResources.string.stop))
                .setRightText(getString(AppResources.string.Continue))
                .setCancelable(true)
                .setLeftColor(AppResources.color.restart_cancel_color)
                .setRightColor(AppResources.color.text_main)
                .setListener(new TwoButtonDialog.OnClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        stopOngoingWorkout();
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        // Both dismissals happen even when continueOngoingWorkout returns early
                        // because no id is tracked.
                        continueOngoingWorkout();
                        dialog.dismiss();
                        dismiss();
                    }
                })
                .show();
    }

    private void continueOngoingWorkout() {
        if (ongoingSportId <= 0) {
            return;
        }

        Intent intent = new Intent(requireContext(), StartActivityActivity.class);
        Log.d("StartExerciseBottomSheet", "继续运动: " + ongoingSportId + ", 类型: " + ongoingSportType);

        // Passing the existing id, type and status lets the receiving activity resume this workout
        // instead of creating a new one.
        intent.putExtra("existing_sport_id", ongoingSportId);
        intent.putExtra("existing_sport_type", ongoingSportType);
        intent.putExtra("existing_sport_status", ongoingSportStatus);
        startActivity(intent);
    }

    private void stopOngoingWorkout() {
        if (ongoingSportId <= 0) {
            return;
        }
        // Shows loading, then fetches the tracked workout's live data; the callback object handed
        // to DeviceConnectHelper receives the result.
        showLoading();
        DeviceConnectHelper.getSportLiveData(ongoingSportType, ongoingSportId, new StartExerciseBottomSheetFragment$4(this));
    }

    /**
     * Cancel does nothing and leaves the workout running on the device; confirm stops it without
     * saving.
     */
    void showShortWorkoutDialog() {
        new TipsDialog(requireContext(), getString(AppResources.string.tips_workout_too_short), new TipsDialog.OnActionListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                stopShortWorkoutWithoutSave();
            }
        }).show();
    }

    private void stopShortWorkoutWithoutSave() {
        if (ongoingSportId <= 0) {
            return;
        }
        showLoading();
        // The SportRecord returned on success is ignored, so nothing is written to the database on
        // this path.
        DeviceConnectHelper.stopSport(ongoingSportType, ongoingSportId, new DeviceConnectHelper.SportRecordResultCallback() {
            @Override
            public void onResult(com.obdevex.ringsdk.bean.SportRecord sportRecord) {
                if (getContext() == null) {
                    hideLoading();
                    return;
                }
                // UI work and the field reset run on the main thread. After the reset, later
                // continue and stop calls return early at their id checks.
                requireActivity().runOnUiThread(() -> {
                    hideLoading();
                    Log.d("StartExerciseBottomSheet", "短运动停止成功(不保存记录): " + ongoingSportId);
                    ongoingSportId = 0;
                    ongoingSportType = 0;
                    ongoingSportStatus = 0;
                });
            }

            @Override
            public void onError(String error) {
                if (getContext() == null) {
                    hideLoading();
                    return;
                }
                // On failure the ongoing fields are kept, so the stop can be attempted again.
                requireActivity().runOnUiThread(() -> {
                    hideLoading();
                    Log.e("StartExerciseBottomSheet", "短运动停止失败: " + error);
                });
            }
        });
    }

    void stopAndSaveOngoingWorkoutInternal() {
        showLoading();

        // Stops the tracked type and id with loading shown; the result goes to the callback object
        // passed here.
        DeviceConnectHelper.stopSport(ongoingSportType, ongoingSportId, new StartExerciseBottomSheetFragment$7(this));
    }

    void saveSportRecordToDatabase(com.obdevex.ringsdk.bean.SportRecord sportRecord) {
        // The insert runs on a new thread to stay off the main thread. Failures are only logged,
        // and the caller and UI get no result either way.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AppDatabase db = AppDatabase.getInstance(getContext());
                    
                    SportRecordEntity entity = convertToSportRecordEntity(sportRecord);
                    
                    db.sportRecordDao().insert(entity);
                    
                    Log.d("StartExerciseBottomSheet", "Sport record saved to database successfully");
                } catch (Exception e) {
                    Log.e("StartExerciseBottomSheet", "Failed to save sport record to database", e);
                }
            }
        }).start();
    }

    /**
     * Copies 23 fields one-to-one by name. A field added to both classes needs its own line here,
     * or it keeps the entity's default value.
     */
    private SportRecordEntity convertToSportRecordEntity(com.obdevex.ringsdk.bean.SportRecord sportRecord) {
        SportRecordEntity entity = new SportRecordEntity();
        entity.setDevice(sportRecord.getDevice());
        entity.setDate(sportRecord.getDate());
        entity.setSportId(sportRecord.getSportId());
        entity.setSportType(sportRecord.getSportType());
        entity.setStartTime(sportRecord.getStartTime());
        entity.setEndTime(sportRecord.getEndTime());
        entity.setDuration(sportRecord.getDuration());
        entity.setInterval(sportRecord.getInterval());
        entity.setSteps(sportRecord.getSteps());
        entity.setCalorie(sportRecord.getCalorie());
        entity.setDistance(sportRecord.getDistance());
        entity.setAvgPace(sportRecord.getAvgPace());
        entity.setMaxPace(sportRecord.getMaxPace());
        entity.setMinPace(sportRecord.getMinPace());
        entity.setAvgSpeed(sportRecord.getAvgSpeed());
        entity.setMaxSpeed(sportRecord.getMaxSpeed());
        entity.setMinSpeed(sportRecord.getMinSpeed());
        entity.setAvgCadence(sportRecord.getAvgCadence());
        entity.setMaxCadence(sportRecord.getMaxCadence());
        entity.setMinCadence(sportRecord.getMinCadence());
        entity.setAvgHr(sportRecord.getAvgHr());
        entity.setMaxHr(sportRecord.getMaxHr());
        entity.setMinHr(sportRecord.getMinHr());
        return entity;
    }

    /**
     * Purely informational: both handlers are empty and a single OK button closes it.
     */
    void showSyncSuccessDialog() {
        new TipsDialog(requireContext(),
                getString(AppResources.string.workout_data_synced_tips),
                new TipsDialog.OnActionListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                    }
                })
                .singleButtonMode(getString(AppResources.string.OK), AppResources.color.restart_cancel_color)
                .show();
    }

    /**
     * One loading dialog is created lazily and reused on later calls. Nothing is shown once the
     * fragment has no context.
     */
    private void showLoading() {
        if (getContext() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new CustomLoadingDialog(requireContext());
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if showLoading never created the dialog.
     */
    void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The sheet is closed first, then the countdown screen opens with the title and sdk type as
     * extras.
     */
    private void startCountdown(String title, int sdkType) {
        dismiss();
        Intent intent = new Intent(requireContext(), CountdownActivity.class);
        intent.putExtra("sport_title", title);
        intent.putExtra("sport_sdk_type", sdkType);
        startActivity(intent);
    }
}
