/*
 * Shows the day's activity assessment card: an overall activity score with a status word and a
 * description, plus four sub-score progress bars with tip text. bind works out today's date. When
 * that date differs from the one already bound, setupObserver attaches forever-observers to that
 * date's health score row and sport record list. Each score emission redraws the card through
 * updateUI, or shows the no-data state when the row is null. Each non-empty record emission asks
 * the HomeViewModel to recompute the assessment, and the isUpdating flag stops another request
 * from starting while one is pending. The observers are not lifecycle-bound, so cleanup must be
 * called to detach them.
 */
package com.calveza.wearsense.app.ui.viewholder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obdevex.ringsdk.util.TimeUtil;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.HealthScoreDao;
import com.calveza.wearsense.app.dao.SportRecordDao;
import com.calveza.wearsense.app.dao.base.DayHealthScoreEntity;
import com.calveza.wearsense.app.dao.base.SportRecordEntity;
import com.calveza.wearsense.app.databinding.ItemAssessmentActivityBinding;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.model.ActivityHomeSectionInfo;
import com.calveza.wearsense.app.ui.fragment.UnderstandAssessmentBottomSheetFragment;
import com.calveza.wearsense.app.ui.viewmodel.HomeViewModel;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 运动评估卡片ViewHolder
 * 负责显示每日活动评估数据，包括运动评分、评估信息和改进建议
 * 关联的布局文件：item_assessment_activity.xml
 */
public class AssessmentActivityViewHolder extends RecyclerView.ViewHolder {

    // 核心组件
    private final ItemAssessmentActivityBinding binding;
    /**
     * Raw-typed references to the LiveData currently observed, kept so the matching observer can
     * be removed on rebind and in cleanup.
     */
    private LiveData currentScoreObserver;
    private LiveData currentRecordObserver;
    private androidx.lifecycle.Observer scoreObserver;
    private androidx.lifecycle.Observer recordObserver;
    /**
     * Null when the application context is not an Application instance; the record observer then
     * never triggers a recompute.
     */
    private HomeViewModel homeViewModel;
    
    // Database and DAO
    private final AppDatabase database;
    private final HealthScoreDao healthScoreDao;
    private final SportRecordDao sportRecordDao;
    /**
     * Single worker thread owned by this holder; cleanup shuts it down.
     */
    private final ExecutorService executorService;
    
    // 状态标志：避免递归刷新（刷新 -> DB 更新 -> compute -> 刷新 ...）
    private boolean isUpdating = false;

    // 当前绑定的日期
    private long currentDate = 0L;

    /**
     * 构造函数
     * 
     * @param binding ItemAssessmentActivityBinding实例
     */
    public AssessmentActivityViewHolder(ItemAssessmentActivityBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        // Database init
        this.database = AppDatabase.getInstance(binding.getRoot().getContext());
        this.healthScoreDao = database.healthScoreDao();
        this.sportRecordDao = database.sportRecordDao();
        this.executorService = Executors.newSingleThreadExecutor();

        // HomeViewModel 初始化（用于在运动记录变更时触发健康评估重算）
        Context ctx = binding.getRoot().getContext().getApplicationContext();
        // The check guards the cast, so a context of any other type leaves homeViewModel null
        // instead of throwing.
        if (ctx instanceof android.app.Application) {
            this.homeViewModel = new HomeViewModel((android.app.Application) ctx);
        }
        
        // 设置点击事件
        binding.ivTips.setOnClickListener(v -> {
            Context context = binding.getRoot().getContext();
            // Showing the bottom sheet needs a FragmentManager, so the tip icon does nothing when
            // the view's context is not a FragmentActivity.
            if (context instanceof FragmentActivity) {
                UnderstandAssessmentBottomSheetFragment fragment = new UnderstandAssessmentBottomSheetFragment();
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                fragment.show(fragmentManager, "understand_activity_data");
            }
        });
    }

    /**
     * Called by the record observer right after it sets isUpdating. After requesting the
     * computation it posts a DeferredHolderAction to the root view, so the follow-up runs on a
     * later pass of the UI message queue rather than inside the observer callback.
     */
    private void fetchHealthAssessmentForToday() {

        // Without a view model nothing is computed, and a DeferredHolderAction with code 1 is
        // posted instead of code 0.
        if (homeViewModel == null) {
            Log.e("AssessmentActivity", "HomeViewModel \u672a\u521d\u59cb\u5316\uff0c\u65e0\u6cd5\u89e6\u53d1\u5065\u5eb7\u8bc4\u4f30");
            binding.getRoot().post(new DeferredHolderAction(this, 1));
            return;
        }
        Log.d("AssessmentActivity", "\u89e6\u53d1 HomeViewModel \u7684\u5065\u5eb7\u8bc4\u4f30\u8ba1\u7b97 - Date: " + currentDate);
        homeViewModel.fetchTodaySleepAndHealthAssessment();
        // 稍后允许再次刷新
        binding.getRoot().post(new DeferredHolderAction(this, 0));
    }

    /**
     * Static helpers that reset isUpdating on the given holder, so the next non-empty record
     * emission can trigger another recompute; the two differ only in name.
     */
    static void clearUpdatingAfterFetch(AssessmentActivityViewHolder holder) {
        holder.isUpdating = false;
    }

    static void clearUpdatingAfterNoViewModel(AssessmentActivityViewHolder holder) {
        holder.isUpdating = false;
    }

    /**
     * 初始化观察者（监听健康评估结果和运动记录变化）
     */
    private void setupObserver() {
        // 移除之前的观察者（如果有）
        if (currentScoreObserver != null && scoreObserver != null) {
            // Detaching must happen before the fields are reassigned. Once they point at the new
            // LiveData, the old forever-observer can no longer be reached and would keep redrawing
            // this card with the previous date's data.
            currentScoreObserver.removeObserver(scoreObserver);
        }
        if (currentRecordObserver != null && recordObserver != null) {
            currentRecordObserver.removeObserver(recordObserver);
        }
        
        // 添加健康评估结果观察者
        currentScoreObserver = healthScoreDao.getByDateLive(currentDate);

        // A null row means no assessment is stored for currentDate, so the card falls back to the
        // no-data state instead of keeping the last drawn values.
        scoreObserver = new androidx.lifecycle.Observer<DayHealthScoreEntity>() {
            @Override
            public void onChanged(DayHealthScoreEntity score) {
                if (score != null) {
                    updateUI(score);
                }else {
                    showNoDataState();
                }
            }
        };
        
        // observeForever is not tied to any lifecycle, so the observer stays active, and keeps
        // this holder reachable, until setupObserver or cleanup removes it.
        currentScoreObserver.observeForever(scoreObserver);
        
        // 监听运动记录变化，自动触发健康评估计算
        currentRecordObserver = sportRecordDao.getRecordsByDateLiveData(currentDate);
        recordObserver = new androidx.lifecycle.Observer<java.util.List<SportRecordEntity>>() {
            @Override
            public void onChanged(java.util.List<SportRecordEntity> records) {
                // A null or empty list triggers nothing, so a day without records never requests a
                // recompute and the score observer alone decides what the card shows.
                if (records != null && !records.isEmpty()) {
                    // 有运动记录，触发健康评估计算（避免与手动刷新递归）
                    if (!isUpdating && homeViewModel != null) {
                        Log.d("AssessmentActivity", "\u68c0\u6d4b\u5230\u8fd0\u52a8\u8bb0\u5f55\u53d8\u5316\uff0c\u89e6\u53d1\u5065\u5eb7\u8bc4\u4f30\u8ba1\u7b97\uff0c\u8bb0\u5f55\u6570\u91cf: " + records.size());
                        // Setting the flag before the call keeps further record emissions from
                        // starting another recompute until one of the static reset helpers clears
                        // it.
                        isUpdating = true;
                        // 调用 HomeViewModel 的方法
                        fetchHealthAssessmentForToday();
                    }
                }
            }
        };
        currentRecordObserver.observeForever(recordObserver);
    }

    /**
     * 显示无数据状态
     */
    private void showNoDataState() {
        // 显示 --
        binding.tvOptimalNumber.setText("--");
        binding.tvOptimal.setVisibility(View.GONE);

        String noDataText = binding.getRoot().getContext().getString(AppResources.string.no_data_to_show);
        
        // 所有进度清零并显示无数据文字
        binding.progressActivityHours.setProgress(0);
        binding.tvTips.setText(noDataText);
        
        binding.progressBeneficialActivities.setProgress(0);
        binding.tvTips1.setText(noDataText);
        
        binding.progressExerciseVolume.setProgress(0);
        binding.tvTips2.setText(noDataText);
        
        binding.progressExerciseFrequency.setProgress(0);
        binding.tvTips3.setText(noDataText);
    }
    
    /**
     * 更新"Optimal"等状态文字和颜色
     */
    private void updateOptimalText(int score) {
        // Each branch uses the same status_color resource, so only the text varies with the score:
        // 85 or more gives Optimal, 70 to 84 gives good, anything lower gives pay_attention (e.g.
        // 72 shows good).
        binding.tvOptimal.setVisibility(View.VISIBLE);
        int colorRes;
        String statusText;
        
        if (score >= 85) {
            colorRes = AppResources.color.status_color;
            statusText = binding.getRoot().getContext().getString(AppResources.string.Optimal);
        } else if (score >= 70) {
            colorRes = AppResources.color.status_color;
            statusText = binding.getRoot().getContext().getString(AppResources.string.good);
        } else {
            colorRes = AppResources.color.status_color;
            statusText = binding.getRoot().getContext().getString(AppResources.string.pay_attention);
        }
        
        binding.tvOptimal.setText(statusText);
        binding.tvOptimal.setTextColor(binding.getRoot().getContext().getColor(colorRes));
    }
    
    /**
     * 更新单个进度条状态
     * 有分值时更新进度条和提示文字，无分值时显示无数据
     */
    private void updateProgress(ProgressBar progressBar, Integer score, TextView textView) {
        // A null sub-score means that metric has no value; the bar is reset to 0 rather than left
        // at a value from an earlier emission.
        if (score != null) {
            progressBar.setProgress(score);
            updateTipText(score, textView);
        } else {
            progressBar.setProgress(0);
            textView.setText(binding.getRoot().getContext().getString(AppResources.string.no_data_to_show));
        }
    }
    
    /**
     * 根据分值更新提示文字
     */
    private void updateTipText(int score, TextView textView) {
        String tipText;
        
        // Same 85 and 70 cut-offs as updateOptimalText, so a sub-score's tip word matches what the
        // status word would say for that value.
        if (score >= 85) {
            tipText = binding.getRoot().getContext().getString(AppResources.string.Optimal);
        } else if (score >= 70) {
            tipText = binding.getRoot().getContext().getString(AppResources.string.good);
        } else {
            tipText = binding.getRoot().getContext().getString(AppResources.string.pay_attention);
        }
        
        textView.setText(tipText);
    }

    /**
     * 更新UI
     */
    private void updateUI(DayHealthScoreEntity score) {

        if (score == null) {
            showNoDataState();
            return;
        }

        // Zero or negative is treated as no measured activity. The header then shows -- with a
        // wear-the-device hint, but the four sub-bars below are still drawn from their own fields.
        int actualScore = score.getActivityScore();

        // 更新卡片标题分数和描述
        if (actualScore > 0) {
            // 有实际数据时显示分数
            binding.tvOptimalNumber.setText(String.valueOf(actualScore));

            // 更新"Optimal"状态文字和颜色
            updateOptimalText(actualScore);

            // 根据实际分数更新描述
            if (actualScore >= 90) {
                // The description uses its own cut-offs (90, 75, 50), which differ from the status
                // word's (85, 70). For example, 72 shows good as status with the Fair description,
                // and 88 shows Optimal with the Good description.
                binding.tvFitnessScoreTips.setText(binding.getRoot().getContext().getString(AppResources.string.activity_Optimal_tips));
            } else if (actualScore >= 75) {
                binding.tvFitnessScoreTips.setText(binding.getRoot().getContext().getString(AppResources.string.activity_Good_tips));
            } else if (actualScore >= 50) {
                binding.tvFitnessScoreTips.setText(binding.getRoot().getContext().getString(AppResources.string.activity_Fair_tips));
            } else {
                binding.tvFitnessScoreTips.setText(binding.getRoot().getContext().getString(AppResources.string.activity_pay_attention_tips));
            }
        } else {

            binding.tvOptimalNumber.setText("--");
            binding.tvOptimal.setVisibility(View.GONE);
            binding.tvFitnessScoreTips.setText(binding.getRoot().getContext().getString(AppResources.string.tips_wear_device));
        }
        
        // 更新各项指标的进度条和描述（支持null值）- 使用统一的逻辑
        updateProgress(binding.progressActivityHours, score.getStayActivityScore(), binding.tvTips);
        updateProgress(binding.progressBeneficialActivities, score.getMeatDailyGoalScore(), binding.tvTips1);
        updateProgress(binding.progressExerciseVolume, score.getExerciseVolumeScore(), binding.tvTips2);
        updateProgress(binding.progressExerciseFrequency, score.getExerciseFrequencyScore(), binding.tvTips3);
    }

    /**
     * 绑定数据到ViewHolder
     * 
     * @param sectionInfo 首页区块信息
     * @param position 数据位置
     */
    public void bind(ActivityHomeSectionInfo sectionInfo, int position) {
        // 使用当前日期
        Calendar cal = Calendar.getInstance();
        // The date is rebuilt from the device clock on every bind, so a holder bound again after
        // midnight switches to the new day's observers.
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        long date = TimeUtil.INSTANCE.yearMonthDay(year, month, day);
        
        // currentDate starts at 0, so the first bind always registers observers; later binds on
        // the same day keep the existing ones.
        if (currentDate != date) {
            currentDate = date;
            setupObserver();
        }
    }

    /**
     * 清理资源
     */
    public void cleanup() {
        // Must be called when the holder is discarded, because forever-observers are never removed
        // automatically.
        if (currentScoreObserver != null && scoreObserver != null) {
            currentScoreObserver.removeObserver(scoreObserver);
        }
        if (currentRecordObserver != null && recordObserver != null) {
            currentRecordObserver.removeObserver(recordObserver);
        }
        
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
    }
}
