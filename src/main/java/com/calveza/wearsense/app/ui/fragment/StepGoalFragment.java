/*
 * Bottom sheet that lets the user pick a daily step goal from a wheel running from 1000 to 25000
 * steps in steps of 1000. The picker reports the chosen index through onStepPicked, which turns it
 * back into a step count kept in selectedSteps. Confirm logs the count, starts a background thread
 * and dismisses the sheet. onStepGoalSaved writes selectedSteps and the current time into the
 * first goal settings row, using the application context captured before the thread starts.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.base.GoalSettingDataEntity;
import com.calveza.wearsense.app.databinding.FragmentStepGoalBinding;
import com.calveza.wearsense.app.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class StepGoalFragment extends BaseBottomSheetFragment {

    private FragmentStepGoalBinding binding;

    // 步数范围配置
    private static final int MIN_STEPS = 1000;
    private static final int MAX_STEPS = 25000;
    private static final int STEP_INCREMENT = 1000;

    // 当前选中的步数 - 使用成员变量
    private int selectedSteps = 10000;
    private Context appContext;

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.fragment_step_goal;
    }

    @Override
    public int getDialogHeight() {
        return ScreenUtils.getScreenHeight() / 2;
    }

    @Override
    public void initContentView(View contentView) {
        binding = FragmentStepGoalBinding.bind(contentView);

        // 准备步数数据
        List<String> stepsData = new ArrayList<>();
        for (int i = MIN_STEPS; i <= MAX_STEPS; i += STEP_INCREMENT) {
            stepsData.add(i + " steps");
        }

        // With the default of 10000 this gives (10000 - 1000) / 1000 = 9, the tenth entry, "10000
        // steps".
        int selectedIndex = (selectedSteps - MIN_STEPS) / STEP_INCREMENT;

        binding.stepPickerView.setData(stepsData, selectedIndex, new GoalSelectionFunction(this, 2));

        // 设置确认按钮点击事件
        binding.btnConfirm.setOnClickListener(new FragmentClickListener(this, 13));
    }

    static kotlin.Unit onStepPicked(StepGoalFragment fragment, Integer firstIndex) {
        // Inverse of the index mapping: index 4 gives 1000 + 4 * 1000 = 5000 steps.
        fragment.selectedSteps = MIN_STEPS + (firstIndex * STEP_INCREMENT);
        return null;
    }

    static void handleClick(StepGoalFragment fragment, View v) {
        Log.d("TAG", "Selected steps: " + fragment.selectedSteps);
        // 更新数据库中的步数目标
        fragment.updateStepGoalInDatabase();
        fragment.dismiss(); // 关闭BottomSheet
    }

    /**
     * 更新数据库中的步数目标
     */
    private void updateStepGoalInDatabase() {
        // Captured here on the calling thread while the fragment is attached; onStepGoalSaved
        // reads this field instead of asking the fragment for a context.
        appContext = requireContext().getApplicationContext();
        new Thread(new FragmentActionRunnable(5, this)).start();
    }

    static void onStepGoalSaved(StepGoalFragment fragment) {
        try {
            AppDatabase db = AppDatabase.getInstance(fragment.appContext);
            GoalSettingDataEntity entity = db.goalSettingDataDao().getFirst();
            // If no goal settings row exists, nothing is written and no new row is created.
            if (entity != null) {
                entity.setStepGoal(fragment.selectedSteps);
                entity.setUpdateTime(System.currentTimeMillis());
                db.goalSettingDataDao().update(entity);
                Log.d("TAG", "步数目标已更新: " + fragment.selectedSteps);
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so the caller gets no signal that the goal
            // was not saved.
            Log.e("TAG", "更新步数目标失败", e);
        }
    }
}
