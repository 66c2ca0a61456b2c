/*
 * Shows today's steps, distance and calories against goal values read from the database, and opens
 * the activity detail screen when the card is tapped. bind writes the three raw values from the
 * section's daily model. It then subscribes to the goal-settings LiveData, using the view's
 * context as lifecycle owner. Each goal emission rewrites the three target labels and redraws the
 * multi-ring view with this bind's values. The holder keeps the current LiveData and observer, so
 * a rebind replaces the subscription rather than adding another.
 */
package com.calveza.wearsense.app.ui.viewholder;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.base.GoalSettingDataEntity;
import com.calveza.wearsense.app.databinding.ItemDailyActivityBinding;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.model.ActivityHomeSectionInfo;
import com.calveza.wearsense.app.model.DailyActivityModel;
import com.calveza.wearsense.app.ui.activity.ActivityDataActivity;
import com.calveza.wearsense.app.ui.view.MultiRingProgressView;

import java.util.Locale;

/**
 * 每日活动统计ViewHolder
 * 负责显示每日活动统计数据，包括步数、距离和卡路里
 */
public class DailyActivityViewHolder extends RecyclerView.ViewHolder {
    
    // 核心组件
    private final ItemDailyActivityBinding binding;
    private boolean goalsObserved = false;
    /**
     * Set together on each bind; a non-null goalsObserver implies goalsLiveData is non-null too,
     * which the removal step relies on.
     */
    private LiveData<GoalSettingDataEntity> goalsLiveData;
    private Observer<GoalSettingDataEntity> goalsObserver;
    
    /**
     * 构造函数
     * 
     * @param binding ItemDailyActivityBinding实例
     */
    public DailyActivityViewHolder(ItemDailyActivityBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        
        // 设置点击事件
        binding.getRoot().setOnClickListener(v -> {
            // 跳转到ActivityDataActivity页面
            navigateToActivityDetail();
        });
    }
    
    /**
     * 跳转到ActivityDataActivity页面
     */
    private void navigateToActivityDetail() {
        Intent intent = new Intent(binding.getRoot().getContext(), ActivityDataActivity.class);
        binding.getRoot().getContext().startActivity(intent);
    }
    
    /**
     * 从数据库获取目标设置并更新进度条
     */
    private void updateProgressWithDatabaseGoals(DailyActivityModel dailyData) {
        Context context = binding.getRoot().getContext();
        
        // Observing needs a LifecycleOwner; with any other context the targets and rings are left
        // unchanged.
        if (context instanceof LifecycleOwner) {
            // 从数据库获取目标设置
            AppDatabase db = AppDatabase.getInstance(context);
            
            // 订阅目标设置变化
            if (goalsObserver != null) goalsLiveData.removeObserver(goalsObserver);
            // The previous bind's observer is detached just before this, so only one goal observer
            // per holder is active at a time.
            goalsLiveData = db.goalSettingDataDao().getAll();
            goalsObserver = (GoalSettingDataEntity goalSettingDataEntity) -> {
                // A null entity leaves targets and rings as they were. Otherwise each label reads
                // like /8000 followed by the unit string, with the goal value concatenated as
                // returned and no number formatting.
                if (goalSettingDataEntity != null) {
                    // 更新文本显示 - 使用从数据库获取的目标值
                    binding.stepsTarget.setText("/" + goalSettingDataEntity.getStepGoal() + " " + context.getString(AppResources.string.str_steps));
                    binding.distanceTarget.setText("/" + goalSettingDataEntity.getDistanceGoal() + " " + context.getString(AppResources.string.km));
                    binding.caloriesTarget.setText("/" + goalSettingDataEntity.getCalorieGoal() + " " + context.getString(AppResources.string.kcal));
                    
                    // 更新多环进度视图 - 使用数据库中的目标值
                    MultiRingProgressView multiRingView = binding.multiRingProgressView;
                    if (multiRingView != null) {
                        // The lambda captures this bind's dailyData, so each goal emission until
                        // the next bind redraws the rings with the values from this bind.
                        multiRingView.setAllProgress(
                            dailyData.getSteps(), goalSettingDataEntity.getStepGoal(),           // 步数
                            dailyData.getDistance(), goalSettingDataEntity.getDistanceGoal(),    // 公里
                            dailyData.getCalories(), goalSettingDataEntity.getCalorieGoal(),     // 卡路里
                            true
                        );
                    }
                }
            };
            // Observation follows the hosting activity's lifecycle, so the latest observer is
            // dropped when that activity is destroyed.
            goalsLiveData.observe((LifecycleOwner) context, goalsObserver);
        }
    }
    
    /**
     * 绑定数据到ViewHolder
     * 
     * @param sectionInfo 首页区块信息
     * @param position 数据位置
     */
    public void bind(ActivityHomeSectionInfo sectionInfo, int position) {
        DailyActivityModel dailyData = sectionInfo.getDailyData();
        
        // Without daily data the method returns before touching any view, so the card keeps
        // whatever the previous bind displayed.
        if (dailyData == null) {
            return;
        }
        
        // 更新标题显示
        binding.dailyTitle.setText(AppResources.string.daily_activity);
        
        // 更新数值显示
        binding.stepsValue.setText(String.valueOf(dailyData.getSteps()));
        // One decimal in the default locale, e.g. 3.46 becomes 3.5, or 3,5 in locales that use a
        // decimal comma.
        binding.distanceValue.setText(String.format(Locale.getDefault(), "%.1f", dailyData.getDistance()));
        binding.caloriesValue.setText(String.valueOf(dailyData.getCalories()));

        // 从数据库获取目标设置并更新进度条
        updateProgressWithDatabaseGoals(dailyData);
    }
}
