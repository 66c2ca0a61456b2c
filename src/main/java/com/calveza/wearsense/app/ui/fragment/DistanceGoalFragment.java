/*
 * Bottom sheet that lets the user pick a whole-kilometre distance goal from 1 to 15 km and writes
 * it into the first goal-settings row of the local database. initContentView fills a picker with
 * one label per kilometre, starting at the index of selectedDistance. onDistanceSelected maps a
 * picker index back to kilometres. onConfirmClick logs the value, starts a background thread and
 * dismisses the sheet. saveDistanceGoal reads appContext, which updateDistanceGoalInDatabase
 * assigns just before starting that thread.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.GoalSettingDataEntity;
import com.calveza.wearsense.app.databinding.FragmentDistanceGoalBinding;
import com.calveza.wearsense.app.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class DistanceGoalFragment extends BaseBottomSheetFragment {
    private FragmentDistanceGoalBinding binding;
    /**
     * Distance in km. The default 5 gives the initial picker index (5 - 1) / 1 = 4, which is the
     * "5 km" label.
     */
    private int selectedDistance = 5;
    private Context appContext;

    private static final int MIN_DISTANCE = 1;
    private static final int MAX_DISTANCE = 15;
    private static final int DISTANCE_INCREMENT = 1;

    @Override
    public int getDialogHeight() {
        // The sheet takes half the screen height.
        return ScreenUtils.getScreenHeight() / 2;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_distance_goal;
    }

    @Override
    public void initContentView(View contentView) {
        binding = FragmentDistanceGoalBinding.bind(contentView);
        List<String> distanceData = new ArrayList<>();
        for (int i = MIN_DISTANCE; i <= MAX_DISTANCE; i += DISTANCE_INCREMENT) {
            distanceData.add(i + " km");
        }
        int initialIndex = (selectedDistance - MIN_DISTANCE) / DISTANCE_INCREMENT;
        binding.stepPickerView.setData(distanceData, initialIndex, new GoalSelectionFunction(this, 1));

        binding.btnConfirm.setOnClickListener(new FragmentClickListener(this, 7));
    }

    static kotlin.Unit callOnDistanceSelected(DistanceGoalFragment fragment, Integer index) {
        return fragment.onDistanceSelected(index);
    }

    private kotlin.Unit onDistanceSelected(Integer index) {
        // Inverse of the index computed in initContentView: index 0 gives 1 km and index 14 gives
        // 15 km.
        int distanceValue = MIN_DISTANCE + (index * DISTANCE_INCREMENT);
        selectedDistance = distanceValue;
        return null;
    }

    static void handleClick(DistanceGoalFragment fragment, View view) {
        fragment.onConfirmClick(view);
    }

    private void onConfirmClick(View view) {
        Log.d("TAG", "Selected distance: " + selectedDistance);
        updateDistanceGoalInDatabase();
        dismiss();
    }

    static void onDistanceGoalSaved(DistanceGoalFragment fragment) {
        fragment.saveDistanceGoal();
    }

    private void saveDistanceGoal() {
        try {
            AppDatabase db = AppDatabase.getInstance(appContext);
            GoalSettingDataEntity currentGoalSettingData = db.goalSettingDataDao().getFirst();
            // When no goal-settings row exists, nothing is written, because this method has no
            // insert path.
            if (currentGoalSettingData != null) {

                currentGoalSettingData.setDistanceGoal(selectedDistance);
                currentGoalSettingData.setUpdateTime(System.currentTimeMillis());
                db.goalSettingDataDao().update(currentGoalSettingData);
                Log.d("TAG", "距离目标已更新: " + selectedDistance);
            }
        } catch (Exception e) {
            Log.e("TAG", "更新距离目标失败", e);
        }
    }

    private void updateDistanceGoalInDatabase() {
        // The application context is captured on the calling thread before dismiss runs, because
        // it stays valid after the fragment is gone.
        appContext = requireContext().getApplicationContext();
        new Thread(new FragmentActionRunnable(3, this)).start();
    }
}
