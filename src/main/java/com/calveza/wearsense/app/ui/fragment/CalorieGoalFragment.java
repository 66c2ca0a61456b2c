/*
 * Calorie goal picker: a wheel lists 200 to 2000 kcal in steps of 100, the picker callback turns
 * the chosen index back into a calorie value, and confirming writes that value into the first
 * goal-settings row on a background thread before dismissing. The application context is captured
 * on the UI thread before the thread starts, because the sheet is dismissed at once and the
 * database work must not need the fragment to stay attached.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.GoalSettingDataEntity;
import com.calveza.wearsense.app.databinding.FragmentCalorieGoalBinding;
import com.calveza.wearsense.app.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡路里目标设置弹框
 * 使用StepPickerView选择卡路里目标
 */
public class CalorieGoalFragment extends BaseBottomSheetFragment {
    
    private FragmentCalorieGoalBinding binding;
    
    // 卡路里目标配置 (200-2000大卡，每次增加100)
    private static final int MIN_CALORIES = 200;
    private static final int MAX_CALORIES = 2000;
    private static final int CALORIE_INCREMENT = 100;
    
    /**
     * Must be a multiple of 100 between the bounds, or the default index computed from it points
     * at the wrong entry.
     */
    private int selectedCalories = 500; // 默认选择500大卡
    /**
     * Set just before the save thread starts and read only by that thread.
     */
    private Context appContext;
    
    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_calorie_goal;
    }
    
    @Override
    public int getDialogHeight() {
        // 半屏高度
        return ScreenUtils.getScreenHeight() / 2;
    }

    @Override
    public void initContentView(View contentView) {
        binding = FragmentCalorieGoalBinding.bind(contentView);
        
        // 初始化StepPickerView
        List<String> calorieList = new ArrayList<>();
        // Inclusive bounds give 19 entries, index 0 being "200 kcal" and 18 being "2000 kcal"; the
        // default of 500 maps to index (500 − 200) / 100 = 3.
        for (int cal = MIN_CALORIES; cal <= MAX_CALORIES; cal += CALORIE_INCREMENT) {
            calorieList.add(cal + " kcal");
        }
        
        // 计算默认选中位置
        int defaultIndex = (selectedCalories - MIN_CALORIES) / CALORIE_INCREMENT;
        
        // 设置选择监听器
        binding.stepPickerView.setData(calorieList, defaultIndex, new GoalSelectionFunction(this, 0));
        
        // 设置确认按钮点击事件
        binding.btnConfirm.setOnClickListener(new FragmentClickListener(this, 1));
    }
    
    static kotlin.Unit updateSelectedCalories(CalorieGoalFragment fragment, Integer index) {
        // Inverse of the default-index formula: index 5 gives 200 + 5 × 100 = 700.
        fragment.selectedCalories = MIN_CALORIES + (index * CALORIE_INCREMENT);
        return null;
    }
    
    static void handleClick(CalorieGoalFragment fragment, View view) {
        fragment.confirmSelection(view);
    }

    /**
     * The save is only started here, so dismiss runs without waiting and the write may finish
     * after the sheet is gone.
     */
    private void confirmSelection(View view) {
        Log.d("TAG", "Selected calories: " + selectedCalories);
        
        // 保存到数据库
        updateCalorieGoalInDatabase();
        
        // 关闭弹框
        dismiss();
    }
    
    /**
     * 保存卡路里目标到数据库
     */
    static void onCalorieGoalSaved(CalorieGoalFragment fragment) {
        fragment.saveToDatabase();
    }

    private void saveToDatabase() {
        // Only an existing first row is updated; with no row nothing is written, and any exception
        // is only logged, with no error shown to the user.
        try {
            AppDatabase db = AppDatabase.getInstance(appContext);
            GoalSettingDataEntity goalData = db.goalSettingDataDao().getFirst();
            if (goalData != null) {
                goalData.setCalorieGoal(selectedCalories);
                // Stamped with wall-clock milliseconds at the moment the goal changes.
                goalData.setUpdateTime(System.currentTimeMillis());
                db.goalSettingDataDao().update(goalData);
                Log.d("TAG", "卡路里目标已更新: " + selectedCalories);
            }
        } catch (Exception e) {
            Log.e("TAG", "更新卡路里目标失败", e);
        }
    }
    
    /**
     * 更新数据库中的卡路里目标
     */
    private void updateCalorieGoalInDatabase() {
        // 在后台线程中执行数据库操作
        appContext = requireContext().getApplicationContext();
        new Thread(new FragmentActionRunnable(2, this)).start();
    }
}
