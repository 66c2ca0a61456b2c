/*
 * Shows one night, one week or one month of sleep data on a single screen by swapping three
 * pre-inflated layouts into sleep_marker_view as the chart mode changes. Each mode re-subscribes
 * an observer to its SleepViewModel LiveData stream, and the on…DataChanged methods take each
 * state and render it into text views, progress bars and MPAndroidChart bar and line charts.
 * Calendar pickers turn a chosen day, week or month into a picked-day timestamp and a date label
 * on the view model, then reload the data and move the chart fragment's pager. Marker views and
 * summary views are shared with listener classes through static accessors, and dispatchTouchEvent
 * hides any open marker when a touch lands outside its chart.
 */
package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.base.DaySleepDataEntity;
import com.obdevex.ringsdk.bean.SleepStage;
import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.GenericChartFragment;
import com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.UnderstandBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.UnderstandSleepContributorsBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.UnderstandSleepScoreBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.UnderstandSleepStagesBottomSheetFragment;
import com.calveza.wearsense.app.ui.view.CalendarConfig;
import com.calveza.wearsense.app.ui.view.SleepChartValueBean;
import com.calveza.wearsense.app.ui.view.SleepChartView;
import com.calveza.wearsense.app.ui.view.SleepCustomBarChartRenderer;
import com.calveza.wearsense.app.ui.view.SleepRoundedBarChartRenderer;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;
import com.calveza.wearsense.app.ui.viewmodel.SleepViewModel;

import statusbar.StatusBarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Hosts the GenericChartFragment in container_chart and serves it in three roles: it hands the
 * fragment the SleepViewModel through getChartViewModel, receives its calendar and settings
 * clicks, and, as a ChartViewModel itself, forwards setChartMode and setDate to that same view
 * model.
 */
public class SleepActivity extends AppCompatActivity implements
        GenericChartFragment.ChartViewModelProvider,
        GenericChartFragment.OnSettingsClickListener,
        ChartViewModel,
        GenericChartFragment.OnCalendarClickListener{

    /**
     * Each of the three init methods reassigns this field, so after initAllLayouts it holds the
     * monthly layout's view; the daily and weekly views keep the click listeners that were set on
     * them before the reassignment.
     */
    private RelativeLayout rel_understand;
    /**
     * Shared by the weekly and monthly bar charts: each chart's setup method points it at the
     * container inside its own layout, so it refers to whichever of the two was built last.
     */
    private RelativeLayout markerContainer;
    /**
     * Shared the same way by the weekly and monthly score line charts; each score-chart setup
     * method repoints it to its own layout's container.
     */
    private RelativeLayout marker_container2;

    private LineChart scoreLineChart;
    private LineChart month_score_line_chart;

    private TextView tv_start_time;
    private TextView tv_end_time;

    private SleepViewModel viewModel;
    /**
     * The three observer fields hold the instance currently subscribed to each stream, so the
     * update methods can remove it before they subscribe a fresh one.
     */
    private Observer<SleepViewModel.SleepDataState> sleepDataObserver;
    private Observer<SleepViewModel.SleepMonthlyDataState> sleepMonthlyDataStateObserver;
    private Observer<SleepViewModel.SleepWeeklyDataState> sleepWeeklyDataStateObserver;

    private TextView tv_sleep_Optimal_number;
    private TextView tv_Optimal;
    private TextView tv_sleep_score;
    private TextView tv_no_data;
    private TextView tv_sleep_tips2;
    private TextView tv_hours_number;
    private TextView tv_hour;

    private SleepChartView sleepChartView;

    private TextView tv_minutes_number;
    private TextView tv_minute;
    private TextView tv_bpm;
    private TextView tv_percent_number;
    private TextView tv_times_number;
    private TextView tv_wake_up_time;

    private ProgressBar progress_Awake;
    private ProgressBar progress_REM;
    private ProgressBar progress_Light;
    private ProgressBar progress_Deep;
    private ProgressBar progress_total_sleep;

    private TextView tv_Awake_percent;
    private TextView tv_REM_percent;
    private TextView tv_Light_percent;
    private TextView tv_Deep_percent;

    private TextView tv_Deep_time;
    private TextView tv_REM_time;
    private TextView tv_Light_time;
    private TextView tv_Awake_time;

    private TextView tv_sleep_hours_number;
    private TextView tv_sleep_hour;
    private TextView tv_sleep_minutes_number;
    private TextView tv_sleep_minutes;

    private ProgressBar progress_deep_sleep;
    private ProgressBar progress_rem_sleep;
    private ProgressBar progress_restfulness_sleep;
    private ProgressBar progress_breathing_sleep;

    private TextView tv_weekly_average_number;

    private TextView tv_weekly_Heart_Rate_number;
    private TextView tv_weekly_Heart_Rate_number2;
    private TextView tv_weekly_HRV_number;
    private TextView tv_weekly_HRV_number2;

    private TextView tv_monthly_average_number;
    private TextView tv_monthly_average_types;
    private TextView tv_monthly_average_types2;

    private TextView tv_monthly_Heart_Rate_number;
    private TextView tv_monthly_Heart_Rate_number2;
    private TextView tv_monthly_HRV_number;
    private TextView tv_monthly_HRV_number2;

    private TextView tv_monthly_score_time;
    private TextView tv_sleep_score_time;
    private TextView tv_weekly_average_types;


    private TextView tv_Total_sleep_times;

    private TextView tv_deep_times;

    private TextView tv_rem_times;

    private TextView tv_Restfulness_times;

    private TextView tv_Breathing_quality_times;

    private TextView tv_Breathing_Quality;
    private TextView tv_Breathing_Quality_number;

    private TextView tv_sleep_tips4;

    private TextView tv_Resting_Heart_Rate_number;
    private TextView tv_Resting_Heart_Rate_number2;
    private TextView tv_HRV_number;
    private TextView tv_HRV_number2;

    private TextView tv_Deep_no_data;
    private TextView tv_Light_no_data;
    private TextView tv_REM_no_data;
    private TextView tv_Awake_no_data;

    private TextView tv_start_time_Heart_Rate;
    private TextView tv_end_time_Heart_Rate;

    private TextView tv_start_time_Hrv;
    private TextView tv_end_time_Hrv;


    private LinearLayout line_monthly_average;
    private LinearLayout line_monthly_average2;
    private LinearLayout line_monthly_sleep_number;

    private View line_monthly_sleep_score_tips;
    private View line_sleep_score_tips;
    private LinearLayout line_weekly_sleep_number;
    private View line_weekly_average;
    private View line_weekly_average2;

    private View image_sleep_score;
    private View image_sleep_stages;
    private View image_sleep_contributors;

    private View dailyView;
    private View weeklyView;
    private View monthlyView;
    private ViewGroup sleep_marker_view;

    private BarChart week_sleep_lineChart;
    private BarChart month_sleep_lineChart;
    private LineChart lineChart;
    private LineChart HRV_lineChart;

    private LinearLayout catnapsContainer;
    private TextView tv_Total_duration_time;
    private View lineNumberView;
    private View sleepMarker;
    private View markerWeeklySleep;
    private View markerMonthlySleep;

    private View markerWeeklyScore;
    private View markerMonthlyScoreSleep;
    /**
     * Starts at DAILY, and switchToMode is the only method that changes it; onCalendarClick and
     * onCalendarDateSelected branch on it to choose a picker and a handler.
     */
    private ChartMode chartMode = ChartMode.DAILY;

    private boolean isDrawingHighlight = false;

    // Views read by the chart listeners SleepActivity$8, $12, $14 and $18.
    static View getMarkerWeeklySleep(SleepActivity a) { return a.markerWeeklySleep; }
    static View getMarkerMonthlySleep(SleepActivity a) { return a.markerMonthlySleep; }
    static View getMarkerWeeklyScore(SleepActivity a) { return a.markerWeeklyScore; }
    static View getMarkerMonthlyScoreSleep(SleepActivity a) { return a.markerMonthlyScoreSleep; }
    static RelativeLayout getMarkerContainer(SleepActivity a) { return a.markerContainer; }
    static RelativeLayout getMarkerContainer2(SleepActivity a) { return a.marker_container2; }
    static LineChart getScoreLineChart(SleepActivity a) { return a.scoreLineChart; }
    static LineChart getMonthScoreLineChart(SleepActivity a) { return a.month_score_line_chart; }
    static BarChart getWeekSleepLineChart(SleepActivity a) { return a.week_sleep_lineChart; }
    static BarChart getMonthSleepLineChart(SleepActivity a) { return a.month_sleep_lineChart; }
    static TextView getTvWeeklyAverageNumber(SleepActivity a) { return a.tv_weekly_average_number; }
    static TextView getTvWeeklyAverageTypes(SleepActivity a) { return a.tv_weekly_average_types; }
    static View getLineWeeklyAverage(SleepActivity a) { return a.line_weekly_average; }
    static View getLineWeeklyAverage2(SleepActivity a) { return a.line_weekly_average2; }
    static TextView getTvMonthlyAverageNumber(SleepActivity a) { return a.tv_monthly_average_number; }
    static TextView getTvMonthlyAverageTypes(SleepActivity a) { return a.tv_monthly_average_types; }
    static LinearLayout getLineMonthlyAverage(SleepActivity a) { return a.line_monthly_average; }
    static LinearLayout getLineMonthlyAverage2(SleepActivity a) { return a.line_monthly_average2; }
    static TextView getTvSleepScoreTime(SleepActivity a) { return a.tv_sleep_score_time; }
    static View getLineSleepScoreTips(SleepActivity a) { return a.line_sleep_score_tips; }
    static TextView getTvMonthlyScoreTime(SleepActivity a) { return a.tv_monthly_score_time; }
    static View getLineMonthlySleepScoreTips(SleepActivity a) { return a.line_monthly_sleep_score_tips; }

    /**
     * Fills the monthly layout from a state that has data, in this order: the stacked bar chart,
     * the average sleep time, the average score with its level word, the score chart, and last the
     * four heart-rate and HRV figures.
     */
    private void ShowMonthlyDataUI(SleepViewModel.SleepMonthlyDataState sleepMonthlyDataState) {

        Log.d("SleepActivity", "ShowMonthlyDataUI: state="+sleepMonthlyDataState.dailySleepSummaries);

        Log.d("SleepActivity", "ShowMonthlyDataUI: state="+sleepMonthlyDataState.avgSleepTime);
        Log.d("SleepActivity", "ShowMonthlyDataUI: state="+sleepMonthlyDataState.dailySleepScores);
        Log.d("SleepActivity", "ShowMonthlyDataUI: state="+sleepMonthlyDataState.avgSleepScore);

        Log.d("SleepActivity", "ShowMonthlyDataUI: state="+sleepMonthlyDataState.Lowest_HeartRate);
        Log.d("SleepActivity", "ShowMonthlyDataUI: state="+sleepMonthlyDataState.Max_Hrv);
        Log.d("SleepActivity", "ShowMonthlyDataUI: state="+sleepMonthlyDataState.Average_Hrv);

        line_monthly_sleep_number.setVisibility(View.VISIBLE);
        setupMonthlySleepChart(sleepMonthlyDataState);

        Log.d("SleepActivity", "ShowWeeklyDataUI dailySleepSummaries: " + sleepMonthlyDataState.dailySleepSummaries);

        tv_monthly_score_time.setVisibility(View.VISIBLE);
        // avgSleepTime is in minutes and is split by integer division; for example 455 gives 455 /
        // 60 = 7 hours and 455 % 60 = 35 minutes for the format string.
        int totalMinutes = sleepMonthlyDataState.avgSleepTime;
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        tv_monthly_score_time.setText(getString(AppResources.string.total_sleep_time_format,
                hours, minutes));

        // The score comes from the view model's current LiveData value, not from the argument;
        // requireNonNull throws NullPointerException if that value was never set.
        SleepViewModel.SleepMonthlyDataState sleepMonthlyDataState2 = viewModel.getSleepMonthlyDataState().getValue();
        Objects.requireNonNull(sleepMonthlyDataState2);
        int  sleepMonthlyScore= sleepMonthlyDataState2.avgSleepScore;

        tv_monthly_average_number.setText(String.valueOf(sleepMonthlyScore));

        String levelText;
        // Three bands: 85 and up, 70 to 84, and below 70. For example 85 shows good, 84 shows
        // Normal and 69 shows pay attention.
        if (sleepMonthlyScore >= 85) {
            levelText = getString(AppResources.string.good);
        } else if (sleepMonthlyScore >= 70) {
            levelText = getString(AppResources.string.Normal);
        } else {
            levelText = getString(AppResources.string.pay_attention);
        }
        tv_monthly_average_types.setText(levelText);
        // The score map is read again from the live value; the chart places its "MM/dd" keys in
        // the month that monthStartTimestamp falls in.
        setupMonthlySleepScoreChart(viewModel.getSleepMonthlyDataState().getValue().dailySleepScores,sleepMonthlyDataState.monthStartTimestamp);

            // Each of the four figures treats 0 as no reading. The view then keeps whatever text
            // it already had, for instance the no-data text that ShowMonthlyNoDataUI set.
            int   Lowest_HeartRate = sleepMonthlyDataState.Lowest_HeartRate;
            if (Lowest_HeartRate!=0){
                tv_monthly_Heart_Rate_number.setText(String.valueOf(Lowest_HeartRate));
            }

            int   Average_HeartRate = sleepMonthlyDataState.Average_HeartRate;
            if (Average_HeartRate!=0){

                tv_monthly_Heart_Rate_number2.setText(String.valueOf(Average_HeartRate));
            }


            int Max_Hrv = sleepMonthlyDataState.Max_Hrv;
            if (Max_Hrv!=0){
                tv_monthly_HRV_number.setText(String.valueOf(Max_Hrv));
            }

            int Average_Hrv = sleepMonthlyDataState.Average_Hrv;
            if (Average_Hrv!=0){

                tv_monthly_HRV_number2.setText(String.valueOf(Average_Hrv));
            }



    }

    /**
     * Puts the no-data text into every monthly figure but still rebuilds both charts, so their
     * axes follow the selected month and the bars and points of an earlier month are cleared.
     */
    private void ShowMonthlyNoDataUI(SleepViewModel.SleepMonthlyDataState sleepMonthlyDataState) {
        tv_monthly_score_time.setText(AppResources.string.no_data_);
        tv_monthly_average_number.setText(AppResources.string.no_data_);
        tv_monthly_average_types.setText(AppResources.string.no_data_);

        tv_monthly_HRV_number.setText(AppResources.string.no_data_);
        tv_monthly_HRV_number2.setText(AppResources.string.no_data_);

        tv_monthly_Heart_Rate_number.setText(AppResources.string.no_data_);
        tv_monthly_Heart_Rate_number2.setText(AppResources.string.no_data_);

        setupMonthlySleepChart(sleepMonthlyDataState);
        // Like the data path, this dereferences the view model's current monthly value, so that
        // LiveData must already hold a state when this runs.
        setupMonthlySleepScoreChart(viewModel.getSleepMonthlyDataState().getValue().dailySleepScores,sleepMonthlyDataState.monthStartTimestamp);
    }

    /**
     * Weekly counterpart of ShowMonthlyDataUI, with the same order of steps, the same minute
     * split, the same level bands and the same zero-means-missing rule. The bar chart gets only
     * the summaries list because its slots are weekdays and not days of a month.
     */
    private void ShowWeeklyDataUI(SleepViewModel.SleepWeeklyDataState sleepWeeklyDataState) {


        line_weekly_sleep_number.setVisibility(View.VISIBLE);
        setupWeeklySleepChart(sleepWeeklyDataState.dailySleepSummaries);

        Log.d("SleepActivity", "ShowWeeklyDataUI dailySleepSummaries: " + sleepWeeklyDataState.dailySleepSummaries);


            tv_sleep_score_time.setVisibility(View.VISIBLE);
        // avgSleepTime is in minutes, split into hours and minutes the same way as in the monthly
        // view.
        int totalMinutes = sleepWeeklyDataState.avgSleepTime;
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        tv_sleep_score_time.setText(getString(AppResources.string.total_sleep_time_format,
                hours, minutes));


        // Read back from the view model's live weekly value rather than the argument;
        // requireNonNull throws if no state has been posted yet.
        SleepViewModel.SleepWeeklyDataState sleepWeeklyDataState2 = viewModel.getSleepWeeklyDataState().getValue();
        Objects.requireNonNull(sleepWeeklyDataState2);
        int  sleepWeeklyScore= sleepWeeklyDataState2.avgSleepScore;

        tv_weekly_average_number.setText(String.valueOf(sleepWeeklyScore));

        String levelText;
        if (sleepWeeklyScore >= 85) {
            levelText = getString(AppResources.string.good);
        } else if (sleepWeeklyScore >= 70) {
            levelText = getString(AppResources.string.Normal);
        } else {
            levelText = getString(AppResources.string.pay_attention);
        }
        tv_weekly_average_types.setText(levelText);
        // The raw score map goes to the chart, which works out each key's weekday through
        // inPickedYear.
        setupWeeklySleepScoreChart(viewModel.getSleepWeeklyDataState().getValue().dailySleepScores);

        // A zero reading leaves the view's previous text untouched.
        int   Lowest_HeartRate = sleepWeeklyDataState.Lowest_HeartRate;
        if (Lowest_HeartRate!=0){
            tv_weekly_Heart_Rate_number.setText(String.valueOf(Lowest_HeartRate));
        }

        int   Average_HeartRate = sleepWeeklyDataState.Average_HeartRate;
        if (Average_HeartRate!=0){

            tv_weekly_Heart_Rate_number2.setText(String.valueOf(Average_HeartRate));
        }


        int Max_Hrv = sleepWeeklyDataState.Max_Hrv;
        if (Max_Hrv!=0){
            tv_weekly_HRV_number.setText(String.valueOf(Max_Hrv));
        }

        int Average_Hrv = sleepWeeklyDataState.Average_Hrv;
        if (Average_Hrv!=0){

            tv_weekly_HRV_number2.setText(String.valueOf(Average_Hrv));
        }
    }

    /**
     * Rebuilds both weekly charts from whatever the state holds, which clears old bars and points,
     * and then sets the no-data text on the average, heart-rate and HRV figures.
     */
    private void ShowWeeklyNoDataUI(SleepViewModel.SleepWeeklyDataState sleepWeeklyDataState) {


        tv_sleep_score_time.setText(AppResources.string.no_data_);
        setupWeeklySleepChart(sleepWeeklyDataState.dailySleepSummaries);
        setupWeeklySleepScoreChart(viewModel.getSleepWeeklyDataState().getValue().dailySleepScores);
        
        tv_weekly_average_number.setText(AppResources.string.no_data_);
        tv_weekly_average_types.setText(AppResources.string.no_data_);


        tv_weekly_HRV_number.setText(AppResources.string.no_data_);
        tv_weekly_HRV_number2.setText(AppResources.string.no_data_);

        tv_weekly_Heart_Rate_number.setText(AppResources.string.no_data_);
        tv_weekly_Heart_Rate_number2.setText(AppResources.string.no_data_);
    }

    /**
     * Returns a one-element list holding the minutes per stage in the order awake, REM, light,
     * deep. When a details string is present, each parsed stage lasts until the next one starts
     * and is credited to its own mode. Modes other than 1, 2, 3 and 5 add nothing, and neither
     * does the last stage, which has no successor. Without details, the stored per-stage durations
     * are used as they are.
     */
    private List<float[]> calculateSleepStages(DaySleepDataEntity sleepData) {
        List<float[]> data = new ArrayList<>();

        float deepSleep = 0f;
        float lightSleep = 0f;
        float remSleep = 0f;
        float awake = 0f;

        // 获取睡眠详情
        String sleepDetails = sleepData.getSleepDetails();
        // A null string and an empty string both fall back to the stored totals.
        if (sleepDetails != null && !sleepDetails.isEmpty()) {
            // 解析睡眠详情字符串
            // 格式如: SleepStage(time=1584, mode=2), SleepStage(time=6400, mode=3)

            // 使用正则表达式解析
            Pattern pattern = Pattern.compile("SleepStage\\(time=(\\d+), mode=(\\d+)\\)");
            Matcher matcher = pattern.matcher(sleepDetails);

            List<SleepStage> stages = new ArrayList<>();
            while (matcher.find()) {
                long time = Long.parseLong(matcher.group(1));
                int mode = Integer.parseInt(matcher.group(2));
                stages.add(new SleepStage(time, mode));
            }

            // 按时间顺序处理睡眠阶段
            for (int i = 0; i < stages.size() - 1; i++) {
                SleepStage currentStage = stages.get(i);
                SleepStage nextStage = stages.get(i + 1);

                // 计算当前阶段时长（分钟）
                float durationMinutes = (nextStage.getTime() - currentStage.getTime()) / 60000f;

                // 根据模式分配到对应的睡眠阶段
                switch (currentStage.getMode()) {
                    case 1: // 浅睡眠
                        lightSleep += durationMinutes;
                        break;
                    case 2: // 深睡眠
                        deepSleep += durationMinutes;
                        break;
                    case 3: // 清醒
                        awake += durationMinutes;
                        break;
                    case 5: // REM睡眠
                        remSleep += durationMinutes;
                        break;
                }
            }
        } else {
            // 如果没有睡眠详情，使用已有的聚合数据
            lightSleep = sleepData.getLightSleepDuration();
            deepSleep = sleepData.getDeepSleepDuration();
            remSleep = sleepData.getRemSleepDuration();
            awake = sleepData.getAwakeDuration();
        }

        // 数组顺序：awake, rem, light, deep
        data.add(new float[]{awake, remSleep, lightSleep, deepSleep});
        return data;
    }

    /**
     * Turns "yyyy-MM-dd" into "MM/dd" in the default locale. Any failure is logged and returns
     * null, which handleDailyDateSelection treats as "ignore this pick". parse reads only a
     * leading date, so trailing text after a valid date does not cause a failure.
     */
    private String convertToMonthDayFormat(String dateStr) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
            Date date = inputFormat.parse(dateStr);
            return outputFormat.format(date);
        } catch (Exception e) {
            Log.e("SleepActivity", "Error converting date format", e);
            return null;
        }
    }

    /**
     * Returns the first whole-night entry (sleepType 0) in list order whose date falls on the
     * given weekday, where 0 is Sunday and 6 is Saturday. It returns null when no entry matches or
     * when the list is null or empty. Only the weekday is compared, so if two entries share a
     * weekday the earlier one in the list wins.
     */
    private DaySleepDataEntity findSleepDataForDayOfWeek(List<DaySleepDataEntity> sleepDataList, int dayOfWeek) {
        // 检查列表是否为空
        if (sleepDataList == null || sleepDataList.isEmpty()) {
            return null;
        }

        // A single Calendar in the default time zone is reused for every entry; setting its time
        // is enough to recompute the weekday.
        Calendar calendar = Calendar.getInstance();

        // 遍历查找匹配的睡眠数据
        for (DaySleepDataEntity sleepData : sleepDataList) {
            if (sleepData.getSleepType() != 0) continue; // 只处理整夜睡眠 (sleepType=0)

            calendar.setTimeInMillis(sleepData.getData());

            // 将Calendar.DAY_OF_WEEK转换为图表的索引 (0=周日, 1=周一, ..., 6=周六)
            int chartDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

            // 检查是否匹配当前的星期几
            if (chartDayOfWeek == dayOfWeek) {
                return sleepData;
            }
        }

        return null;
    }

    /**
     * For a "yyyy-MM-dd" pick, stores the day's midnight as the picked day, sets the "MM/dd"
     * label, re-subscribes to the daily state and moves the fragment's pager to that label. When
     * the string fails to parse, nothing changes.
     */
    private void handleDailyDateSelection(String selectedDate) {
        Log.d("SleepActivity", "Daily date selected: " + selectedDate);
        String formattedDate = convertToMonthDayFormat(selectedDate);
        if (formattedDate != null) {
            // The picked day's midnight; the string has just parsed, so this is never null.
            viewModel.setPickedDay(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(selectedDate, new java.text.ParsePosition(0)).getTime());
            viewModel.setDate(formattedDate);
            updateDailyData();
            updateDailyViewPager(formattedDate);
        }
    }

    /**
     * Hands the month string, unchanged, to the view model as its date and to the pager as its
     * month. Its format is whatever the month picker delivers.
     */
    private void handleMonthlyDateSelection(String selectedDate) {
        Log.d("SleepActivity", "Monthly date selected: " + selectedDate);
        viewModel.setDate(selectedDate);
        updateMonthlyData();
        updateMonthlyViewPager(selectedDate);
    }

    /**
     * Expands a picked day into its Sunday-to-Saturday week and publishes that week both as a
     * picked-day timestamp and as an "MM/dd - MM/dd" label, then reloads the weekly data and moves
     * the pager to the week.
     */
    private void handleWeeklyDateSelection(String selectedDate) {
        Log.d("SleepActivity", "Weekly date selected: " + selectedDate);
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = sdf.parse(selectedDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            Calendar tempCal = (Calendar) calendar.clone();
            // DAY_OF_WEEK minus SUNDAY counts the days since Sunday. For a Wednesday that is 4 - 1
            // = 3, so stepping back 3 days reaches Sunday, and adding 6 then reaches Saturday. add
            // on DAY_OF_MONTH rolls across month and year ends.
            int daysFromSunday = tempCal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            tempCal.add(Calendar.DAY_OF_MONTH, -daysFromSunday);
            // Cloned before the +6 step because tempCal itself moves on to become the end of the
            // week.
            Calendar startOfWeek = (Calendar) tempCal.clone();
            tempCal.add(Calendar.DAY_OF_MONTH, 6);
            Calendar endOfWeek = tempCal;

            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
            String weekRange = outputFormat.format(startOfWeek.getTime()) + " - " + outputFormat.format(endOfWeek.getTime());
            // The picked day is the Saturday that closes the week, at midnight since the date
            // parsed without a time. This lets inPickedYear place every score key of the shown
            // week on or before it.
            viewModel.setPickedDay(endOfWeek.getTimeInMillis());
            viewModel.setDate(weekRange);
            updateWeeklyData();
            updateWeeklyViewPager(weekRange);
        } catch (Exception e) {
            Log.e("SleepActivity", "Error handling weekly date selection", e);
        }
    }

    /**
     * Inflates all three mode layouts once with no parent, so the layout attributes on each root
     * are not applied until switchToMode adds one to sleep_marker_view. The view fields bound here
     * stay valid across mode switches because the same instances are reused every time.
     */
    private void initAllLayouts() {
        dailyView = getLayoutInflater().inflate(AppResources.layout.daily_sleep, null);
        weeklyView = getLayoutInflater().inflate(AppResources.layout.weekly_sleep, null);
        monthlyView = getLayoutInflater().inflate(AppResources.layout.monthly_sleep, null);

        initDailyViews(dailyView);
        initWeeklyViews(weeklyView);
        initMonthlyViews(monthlyView);
    }

    /**
     * Binds every daily-layout field and sets the click handlers for the four help entries. It
     * must run before any daily render, because showDataUI and showNoDataUI use these fields
     * directly.
     */
    private void initDailyViews(View view) {

        tv_sleep_Optimal_number = view.findViewById(AppResources.id.tv_sleep_Optimal_number);

        tv_Optimal = view.findViewById(AppResources.id.tv_Optimal);

        tv_sleep_score = view.findViewById(AppResources.id.tv_sleep_score);

        tv_no_data = view.findViewById(AppResources.id.tv_no_data);

        tv_sleep_tips2= view.findViewById(AppResources.id.tv_sleep_tips2);

        tv_hours_number = view.findViewById(AppResources.id.tv_hours_number);

        tv_hour = view.findViewById(AppResources.id.tv_hour);

        tv_minutes_number = view.findViewById(AppResources.id.tv_minutes_number);

        tv_minute = view.findViewById(AppResources.id.tv_minute);

        tv_bpm = view.findViewById(AppResources.id.tv_bpm);

        tv_percent_number = view.findViewById(AppResources.id.tv_percent_number);

        tv_times_number = view.findViewById(AppResources.id.tv_times_number);

        tv_wake_up_time = view.findViewById(AppResources.id.tv_wake_up_time);



        progress_Awake = view.findViewById(AppResources.id.progress_Awake);
        progress_REM = view.findViewById(AppResources.id.progress_REM);
        progress_Light = view.findViewById(AppResources.id.progress_Light);
        progress_Deep = view.findViewById(AppResources.id.progress_Deep);
        progress_total_sleep = view.findViewById(AppResources.id.progress_total_sleep);



        tv_Awake_percent = view.findViewById(AppResources.id.tv_Awake_percent);
        tv_REM_percent = view.findViewById(AppResources.id.tv_REM_percent);
        tv_Light_percent = view.findViewById(AppResources.id.tv_Light_percent);
        tv_Deep_percent = view.findViewById(AppResources.id.tv_Deep_percent);

        tv_Deep_time = view.findViewById(AppResources.id.tv_Deep_time);
        tv_REM_time = view.findViewById(AppResources.id.tv_REM_time);
        tv_Light_time = view.findViewById(AppResources.id.tv_Light_time);
        tv_Awake_time = view.findViewById(AppResources.id.tv_Awake_time);



        tv_start_time = view.findViewById(AppResources.id.tv_start_time);
        tv_end_time = view.findViewById(AppResources.id.tv_end_time);

        tv_sleep_hours_number = view.findViewById(AppResources.id.tv_sleep_hours_number);
        tv_sleep_hour = view.findViewById(AppResources.id.tv_sleep_hour);
        tv_sleep_minutes_number = view.findViewById(AppResources.id.tv_sleep_minutes_number);
        tv_sleep_minutes = view.findViewById(AppResources.id.tv_sleep_minutes);

        sleepMarker = view.findViewById(AppResources.id.sleep_marker);

        sleepChartView = view.findViewById(AppResources.id.sleepChartView);
        

        tv_Total_duration_time = view.findViewById(AppResources.id.tv_Total_duration_time);

        // 初始化 HR 图表和 HRV 图表
        lineChart = view.findViewById(AppResources.id.Heart_Rate_lineChart);
        HRV_lineChart = view.findViewById(AppResources.id.HRV_lineChart);


        Log.d("SleepActivity", "initDailyViews: sleepChartView = " + sleepChartView);



        // Dash lines are turned on once here; showNoDataUI turns them on again whenever an empty
        // night is shown.
        if (sleepChartView != null) {
            sleepChartView.setShowDashLines(true);
        }

        tv_Total_sleep_times = view.findViewById(AppResources.id.tv_Total_sleep_times);

        tv_deep_times = view.findViewById(AppResources.id.tv_deep_times);
        progress_deep_sleep = view.findViewById(AppResources.id.progress_deep_sleep);

        tv_rem_times = view.findViewById(AppResources.id.tv_rem_times);
        progress_rem_sleep = view.findViewById(AppResources.id.progress_rem_sleep);

        tv_Restfulness_times = view.findViewById(AppResources.id.tv_Restfulness_times);
        progress_restfulness_sleep = view.findViewById(AppResources.id.progress_restfulness_sleep);

        tv_Breathing_quality_times = view.findViewById(AppResources.id.tv_Breathing_quality_times);

        tv_Breathing_Quality_number = view.findViewById(AppResources.id.tv_Breathing_Quality_number);
        progress_breathing_sleep = view.findViewById(AppResources.id.progress_breathing_sleep);

        tv_Breathing_Quality = view.findViewById(AppResources.id.tv_Breathing_Quality);

        tv_sleep_tips4= view.findViewById(AppResources.id.tv_sleep_tips4);

        tv_Resting_Heart_Rate_number= view.findViewById(AppResources.id.tv_Resting_Heart_Rate_number);

        tv_Resting_Heart_Rate_number2= view.findViewById(AppResources.id.tv_Resting_Heart_Rate_number2);


        tv_HRV_number= view.findViewById(AppResources.id.tv_HRV_number);

        tv_HRV_number2= view.findViewById(AppResources.id.tv_HRV_number2);

        lineNumberView = view.findViewById(AppResources.id.line_sleep_number);

        catnapsContainer = view.findViewById(AppResources.id.catnaps_container);

        rel_understand = view.findViewById(AppResources.id.rel_understand);

        tv_Deep_no_data = view.findViewById(AppResources.id.tv_Deep_no_data);
        tv_Light_no_data = view.findViewById(AppResources.id.tv_Light_no_data);
        tv_REM_no_data = view.findViewById(AppResources.id.tv_REM_no_data);
        tv_Awake_no_data = view.findViewById(AppResources.id.tv_Awake_no_data);

        tv_start_time_Heart_Rate = view.findViewById(AppResources.id.tv_start_time_Heart_Rate);
        tv_end_time_Heart_Rate = view.findViewById(AppResources.id.tv_end_time_Heart_Rate);

        tv_start_time_Hrv = view.findViewById(AppResources.id.tv_start_time_Hrv);
        tv_end_time_Hrv = view.findViewById(AppResources.id.tv_end_time_Hrv);

        image_sleep_score = view.findViewById(AppResources.id.image_sleep_score);
        image_sleep_stages = view.findViewById(AppResources.id.image_sleep_stages);
        image_sleep_contributors = view.findViewById(AppResources.id.image_sleep_contributors);

        // Each tap builds a new sheet sized to six eighths of the screen height, for example 1800
        // px on a 2400 px screen, and shows it under the tag "understand".
        rel_understand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnderstandBottomSheetFragment bottomSheetDialogFragment = 
                        new UnderstandBottomSheetFragment(AppResources.layout.fragment_understand_sleep);
                int height2 = ScreenUtils.getScreenHeight();
                bottomSheetDialogFragment.setHeight(6 * height2 / 8);
                bottomSheetDialogFragment.setHeartImageResId(AppResources.drawable.sleep);
                bottomSheetDialogFragment.setTitleText(AppResources.string.Sleep);
                bottomSheetDialogFragment.show(
                        getSupportFragmentManager(),
                        "understand"
                );
            }
        });


        // Each of the three help icons creates a new bottom-sheet instance per tap and shows it
        // under its own fixed tag.
        image_sleep_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new UnderstandSleepScoreBottomSheetFragment().show(
                        getSupportFragmentManager(),
                        "understand_sleep_score"
                );
            }
        });
        image_sleep_stages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new UnderstandSleepStagesBottomSheetFragment().show(
                        getSupportFragmentManager(),
                        "understand_sleep_stages"
                );
            }
        });
        image_sleep_contributors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new UnderstandSleepContributorsBottomSheetFragment().show(
                        getSupportFragmentManager(),
                        "understand_sleep_contributors"
                );
            }
        });

    }

    /**
     * Binds the monthly layout's fields. setupMonthlySleepChart and setupMonthlySleepScoreChart
     * look the two charts up again if these fields are null. The tips icon gets a
     * SleepClickListener built with 1, while the weekly icon's listener is built with 0.
     */
    private void initMonthlyViews(View view) {
        tv_monthly_score_time = view.findViewById(AppResources.id.tv_monthly_score_time);
        tv_monthly_average_number = view.findViewById(AppResources.id.tv_monthly_average_number);
        tv_monthly_average_types = view.findViewById(AppResources.id.tv_monthly_average_types);
        line_monthly_sleep_score_tips= view.findViewById(AppResources.id.line_monthly_sleep_score_tips);

        tv_monthly_Heart_Rate_number = view.findViewById(AppResources.id.tv_monthly_Heart_Rate_number);
        tv_monthly_Heart_Rate_number2 = view.findViewById(AppResources.id.tv_monthly_Heart_Rate_number2);
        tv_monthly_HRV_number2 = view.findViewById(AppResources.id.tv_monthly_HRV_number2);
        tv_monthly_HRV_number = view.findViewById(AppResources.id.tv_monthly_HRV_number);

        line_monthly_average = view.findViewById(AppResources.id.line_monthly_average);
        line_monthly_average2 = view.findViewById(AppResources.id.line_monthly_average2);
        month_sleep_lineChart = view.findViewById(AppResources.id.month_sleep_lineChart);
        month_score_line_chart = view.findViewById(AppResources.id.month_score_line_chart);
        line_monthly_sleep_number = view.findViewById(AppResources.id.line_monthly_sleep_number);

        rel_understand = view.findViewById(AppResources.id.rel_understand);

        // Same help sheet as the daily layout, attached to this layout's own view before the field
        // moves on.
        rel_understand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnderstandBottomSheetFragment bottomSheetDialogFragment = 
                        new UnderstandBottomSheetFragment(AppResources.layout.fragment_understand_sleep);
                int height2 = ScreenUtils.getScreenHeight();
                bottomSheetDialogFragment.setHeight(6 * height2 / 8);
                bottomSheetDialogFragment.setHeartImageResId(AppResources.drawable.sleep);
                bottomSheetDialogFragment.setTitleText(AppResources.string.Sleep);
                bottomSheetDialogFragment.show(
                        getSupportFragmentManager(),
                        "understand"
                );
            }
        });

        View image_tips = view.findViewById(AppResources.id.image_tips);
        image_tips.setOnClickListener(new SleepClickListener(this, 1));
    }

    /**
     * Finds the marker and the tip text through the activity, so both are found only while the
     * daily layout is attached under sleep_marker_view; a detached layout makes findViewById
     * return null. It hands them to SleepChartView together with lineNumberView and sets the
     * night's start time label.
     */
    private void initSleepChart(String startTime) {
        // 获取相关View引用
        View sleepMarker = findViewById(AppResources.id.sleep_marker);
        TextView tvSleepTips = findViewById(AppResources.id.tv_sleep_tips);

        // 设置SleepChartView的相关View引用
        sleepChartView.setRelatedViews(sleepMarker, lineNumberView, tvSleepTips);

        // 设置睡眠周期的开始时间
        sleepChartView.setStartTime(startTime);
    }

    /**
     * Binds the weekly layout's fields. The score chart itself is looked up again each time
     * setupWeeklySleepScoreChart runs.
     */
    private void initWeeklyViews(View view) {

        tv_sleep_score_time= view.findViewById(AppResources.id.tv_sleep_score_time);

        tv_weekly_average_number = view.findViewById(AppResources.id.tv_weekly_average_number);

        tv_weekly_average_types = view.findViewById(AppResources.id.tv_weekly_average_types);
        line_sleep_score_tips= view.findViewById(AppResources.id.line_sleep_score_tips);

        tv_weekly_Heart_Rate_number = view.findViewById(AppResources.id.tv_weekly_Heart_Rate_number);

        tv_weekly_Heart_Rate_number2 = view.findViewById(AppResources.id.tv_weekly_Heart_Rate_number2);
        tv_weekly_HRV_number2 = view.findViewById(AppResources.id.tv_weekly_HRV_number2);

        tv_weekly_HRV_number = view.findViewById(AppResources.id.tv_weekly_HRV_number);

        line_weekly_average = view.findViewById(AppResources.id.line_weekly_average);
        line_weekly_average2 = view.findViewById(AppResources.id.line_weekly_average2);

        week_sleep_lineChart = view.findViewById(AppResources.id.week_sleep_lineChart);
        line_weekly_sleep_number = view.findViewById(AppResources.id.line_weekly_sleep_number);

        rel_understand = view.findViewById(AppResources.id.rel_understand);

        rel_understand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnderstandBottomSheetFragment bottomSheetDialogFragment = 
                        new UnderstandBottomSheetFragment(AppResources.layout.fragment_understand_sleep);
                int height2 = ScreenUtils.getScreenHeight();
                bottomSheetDialogFragment.setHeight(6 * height2 / 8);
                bottomSheetDialogFragment.setHeartImageResId(AppResources.drawable.sleep);
                bottomSheetDialogFragment.setTitleText(AppResources.string.Sleep);
                bottomSheetDialogFragment.show(
                        getSupportFragmentManager(),
                        "understand"
                );
            }
        });

        View image_tips = view.findViewById(AppResources.id.image_tips);
        image_tips.setOnClickListener(new SleepClickListener(this, 0));
    }

    /**
     * Opens the sleep-score explanation sheet; onWeeklyTipsClick opens the same sheet under the
     * same tag.
     */
    void onMonthlyTipsClick(View view) {

        new UnderstandSleepScoreBottomSheetFragment().show(
                getSupportFragmentManager(),
                "understand_sleep_score"
        );
    }

    void onWeeklyTipsClick(View view) {

        new UnderstandSleepScoreBottomSheetFragment().show(
                getSupportFragmentManager(),
                "understand_sleep_score"
        );
    }

    /**
     * Runs the monthly score chart's data notification, offset calculation and redraw in that
     * order, so the offsets match the current data before invalidate draws it. It does nothing
     * while the chart field is still null.
     */
    void refreshMonthScoreChart() {
        if (month_score_line_chart != null) {
            month_score_line_chart.notifyDataSetChanged();
            month_score_line_chart.calculateOffsets();
            month_score_line_chart.invalidate();
        }
    }

    /**
     * Sets a transparent status bar; resetStatusBarColor2 does exactly the same.
     */
    void resetStatusBarColor() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    void resetStatusBarColor2() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Routes a day pick by the current mode. In MONTHLY mode the pick is ignored here, because
     * months arrive through onMonthSelected.
     */
    void onCalendarDateSelected(String selectedDate) {
        if (chartMode == ChartMode.DAILY) {
            handleDailyDateSelection(selectedDate);
        } else if (chartMode == ChartMode.WEEKLY) {
            handleWeeklyDateSelection(selectedDate);
        }
    }

    /**
     * Months go straight to handleMonthlyDateSelection whatever chartMode currently is.
     */
    void onMonthSelected(String selectedDate) {
        Log.d("SleepActivity", "Month selected: " + selectedDate);
        handleMonthlyDateSelection(selectedDate);
    }

    /**
     * Both branches refresh the naps and both line charts; they differ only in using showDataUI or
     * showNoDataUI and in the order of calls. In the no-data branch the naps are drawn first, and
     * showNoDataUI then overwrites tv_Total_duration_time with the no-data text.
     */
    void onDailyDataChanged(SleepViewModel.SleepDataState state) {
        Log.d("SleepActivity", "Updating daily data2");
        Log.d("SleepActivity", "Updating daily data3"+state.startTime);
        if (state.hasData) {
            showDataUI(state);
            updateNapDataInUI(state);
            setupHeartRateChart(state.heartRatePoints, state.startTime, state.endTime);
            setupHrvChart(state.HRVPoints, state.startTime, state.endTime);
        } else {
            updateNapDataInUI(state);
            showNoDataUI();
            setupHeartRateChart(state.heartRatePoints, state.startTime, state.endTime);
            setupHrvChart(state.HRVPoints, state.startTime, state.endTime);
        }
    }

    /**
     * hasData decides which renderer runs; both paths rebuild the two monthly charts.
     */
    void onMonthlyDataChanged(SleepViewModel.SleepMonthlyDataState state) {
        if (state.hasData) {
            ShowMonthlyDataUI(state);
        } else {
            ShowMonthlyNoDataUI(state);
        }
    }

    /**
     * Same split for the weekly stream, and both paths rebuild the two weekly charts.
     */
    void onWeeklyDataChanged(SleepViewModel.SleepWeeklyDataState state) {
        if (state.hasData) {
            ShowWeeklyDataUI(state);
        } else {
            ShowWeeklyNoDataUI(state);
        }
    }

    /**
     * Rebuilds the heart-rate line chart from scratch on every call: a fixed 40 to 90 scale,
     * labels only on the right at 40, 65 and 90, dashed lines at those same values behind the
     * data, and no touch handling. A null or empty list sets an empty LineData, so only the axis
     * lines and labels show.
     */
    private void setupHeartRateChart(List<SleepViewModel.HeartRatePoint> heartRatePoints,
                                     String startTime, String endTime) {
        Log.d("SleepViewModel", "setupHeartRateChart: heartRatePoints=" + heartRatePoints);


        tv_start_time_Heart_Rate.setText(startTime);
        tv_end_time_Heart_Rate.setText(endTime);

        // clear() removes the data but not the axis settings, which is why every axis property is
        // set again below.
        lineChart.clear();
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.setDrawGridBackground(false);

        Description desc = lineChart.getDescription();
        desc.setEnabled(false);

        lineChart.getLegend().setEnabled(false);
        lineChart.setDrawBorders(false);

        lineChart.setExtraBottomOffset(10f);
        lineChart.setExtraTopOffset(5f);
        // 配置X轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(false);

        // 配置左侧Y轴
        AxisBase leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        // The data set keeps its default left-axis dependency, so this hidden axis's 40 to 90
        // range is what scales the line; the right axis mirrors the range only to carry the
        // labels.
        leftAxis.setAxisMinimum(40f);
        leftAxis.setAxisMaximum(90f);

        // 配置右侧Y轴
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setAxisMinimum(40f);
        rightAxis.setAxisMaximum(90f);
        // A forced count of 3 labels over 40 to 90 puts them at 40, 65 and 90. The formatter
        // prints those three values within 0.1 and returns an empty string for anything else.
        rightAxis.setLabelCount(3, true);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (Math.abs(value - 40f) < 0.1f) return "40";
                if (Math.abs(value - 65f) < 0.1f) return "65";
                if (Math.abs(value - 90f) < 0.1f) return "90";
                return "";
            }
        });

        // 数据集配置
        if (heartRatePoints != null && !heartRatePoints.isEmpty()) {
            List<Entry> entries = new ArrayList<>();

            // 使用第一个数据点的时间戳作为基准
            long baseTimestamp = heartRatePoints.get(0).getTimestamp();

            // 转换数据点，计算相对于基准时间的分钟数
            for (SleepViewModel.HeartRatePoint point : heartRatePoints) {
                float minutes = (point.getTimestamp() - baseTimestamp) / (60 * 1000f); // 转换为分钟
                entries.add(new Entry(minutes, point.getHeartRate()));
            }
            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.setColor(Color.parseColor("#F5ACCC"));
            dataSet.setLineWidth(2f);
            dataSet.setDrawCircles(false);
            dataSet.setDrawValues(false);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            dataSet.setHighlightEnabled(false);

            // 渐变色填充
            dataSet.setDrawFilled(true);
            int[] gradientColors = {
                    Color.parseColor("#1FF5ACCC"),
                    Color.parseColor("#0AF5ACCC")
            };
            dataSet.setFillDrawable(new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    gradientColors
            ));

            LineData lineData = new LineData(dataSet);
            lineChart.setData(lineData);
        } else {
            // 处理空数据情况
            LineData emptyData = new LineData();
            lineChart.setData(emptyData);
        }

        // 添加Y轴网格线
        float[] yValues = {40f, 65f, 90f};
        // The axis object survives clear(), so its old limit lines are removed first; without
        // this, every refresh would stack another set of three.
        rightAxis.removeAllLimitLines();

        for (float value : yValues) {
            LimitLine line = new LimitLine(value);
            line.setLineColor(ContextCompat.getColor(this, AppResources.color.chart_border));
            line.setLineWidth(0.5f);
            line.enableDashedLine(10f, 10f, 0f);  // 添加虚线效果
            rightAxis.addLimitLine(line);
        }

        // 禁用所有交互
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);

        // 将网格线显示在数据下方
        rightAxis.setDrawLimitLinesBehindData(true);
        lineChart.setNoDataText("");

        lineChart.invalidate();
    }

    /**
     * Same construction as the heart-rate chart but on a 15 to 80 scale, with dashed lines at 15,
     * 50 and 80. Touch is disabled, and a null or empty list sets empty data.
     */
    private void setupHrvChart(List<SleepViewModel.HRVPoint> HrvPoints, String startTime, String endTime) {
        Log.d("CalveZa_DB", "准备设置HRV图表: " + HrvPoints);
        // 设置时间标签
        tv_start_time_Hrv.setText(startTime);
        tv_end_time_Hrv.setText(endTime);



        HRV_lineChart.clear();
        YAxis rightAxis = HRV_lineChart.getAxisRight();
        HRV_lineChart.setBackgroundColor(Color.TRANSPARENT);
        HRV_lineChart.setDrawGridBackground(false);

        Description desc = HRV_lineChart.getDescription();
        desc.setEnabled(false);

        HRV_lineChart.getLegend().setEnabled(false);
        HRV_lineChart.setDrawBorders(false);

        HRV_lineChart.setExtraBottomOffset(10f);
        HRV_lineChart.setExtraTopOffset(5f);
        // 配置X轴
        XAxis xAxis = HRV_lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(false);


        // 配置左侧Y轴
        AxisBase leftAxis = HRV_lineChart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        // As in the heart-rate chart, the line uses the default left axis, so this hidden 15 to 80
        // range is what actually scales the points.
        leftAxis.setAxisMinimum(15f);    // 设置最小值为15
        leftAxis.setAxisMaximum(80f);    // 设置最大值为80


        // 配置右侧Y轴
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setAxisMinimum(15f);
        rightAxis.setAxisMaximum(80f);
        rightAxis.setLabelCount(3, true);
        // Prints a label only for values within 0.1 of 15, 50 or 80; every other label position
        // comes back empty.
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (Math.abs(value -15f) < 0.1f) return "15";
                if (Math.abs(value - 50f) < 0.1f) return "50";
                if (Math.abs(value - 80f) < 0.1f) return "80";
                return "";
            }
        });
        float[] yValues = {15f, 50f, 80f};
        // Old limit lines are removed before adding new ones because the axis persists across
        // clear().
        rightAxis.removeAllLimitLines();

        for (float value : yValues) {
            LimitLine line = new LimitLine(value);
            line.setLineColor(ContextCompat.getColor(this, AppResources.color.chart_border));
            line.setLineWidth(0.5f);
            line.enableDashedLine(10f, 10f, 0f);
            rightAxis.addLimitLine(line);
        }
        if (HrvPoints != null && !HrvPoints.isEmpty()) {
            List<Entry> entries = new ArrayList<>();

            // 获取基准时间（第一个数据点）
            long baseTimestamp = HrvPoints.get(0).getTimestamp();

            // 计算相对时间（分钟）
            for (SleepViewModel.HRVPoint point : HrvPoints) {
                // Minutes after the first point in list order, computed the same way as for heart
                // rate.
                float relativeMinutes = (point.getTimestamp() - baseTimestamp) / (60f * 1000f);  // 转换为分钟
                entries.add(new Entry(relativeMinutes, point.getHRV()));
            }

            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.setColor(Color.parseColor("#ED7E66"));
            dataSet.setLineWidth(2f);
            dataSet.setDrawCircles(false);
            dataSet.setDrawValues(false);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setHighlightEnabled(false);

            // 渐变填充
            dataSet.setDrawFilled(true);
            int[] gradientColors = {
                    Color.parseColor("#1FF77B34"),
                    Color.parseColor("#0AF77B34")
            };
            dataSet.setFillDrawable(new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    gradientColors
            ));

            HRV_lineChart.setData(new LineData(dataSet));
        } else {
            LineData emptyData = new LineData();
            HRV_lineChart.setData(emptyData);
        }
        // 禁用所有交互
        HRV_lineChart.setTouchEnabled(false);
        HRV_lineChart.setDragEnabled(false);
        HRV_lineChart.setScaleEnabled(false);
        HRV_lineChart.setPinchZoom(false);

        rightAxis.setDrawLimitLinesBehindData(true);

        HRV_lineChart.setNoDataText("");
        HRV_lineChart.invalidate();
    }

    /**
     * Draws one stacked bar per day of the month that monthStartTimestamp falls in. Each bar
     * stacks deep, light, REM and awake minutes, and empty days get all-zero stacks. It also
     * installs the rounded renderer, the 0 to 12 hour right axis and a selection listener that
     * receives a day-index map. The bar marker is recreated hidden on every call.
     */
    private void setupMonthlySleepChart(SleepViewModel.SleepMonthlyDataState sleepData) {
        List<DaySleepDataEntity> sleepDataList = sleepData.dailySleepSummaries;
        Log.d("SleepActivity", "Setting up monthly sleep chart with data size: " + (sleepDataList != null ? sleepDataList.size() : 0));

        // 从sleepData中获取月份信息
        String currentMonth = sleepData.monthStr;
        long monthStartTimestamp = sleepData.monthStartTimestamp;
        long monthEndTimestamp = sleepData.monthEndTimestamp;

        Log.d("SleepActivity", "Monthly sleep chart setup with month: " + currentMonth);
        Log.d("SleepActivity", "Monthly sleep chart setup with monthStartTimestamp: " + monthStartTimestamp);
        Log.d("SleepActivity", "Monthly sleep chart setup with monthEndTimestamp: " + monthEndTimestamp);


        // The field can still be null if initMonthlyViews did not find the chart, so it is looked
        // up once more; if it is still null, the method returns without drawing.
        if (month_sleep_lineChart == null) {
            Log.e("SleepActivity", "month_sleep_lineChart is null, initializing...");
            month_sleep_lineChart = monthlyView.findViewById(AppResources.id.month_sleep_lineChart);
        }

        if (month_sleep_lineChart == null) {
            Log.e("SleepActivity", "Failed to initialize month_sleep_lineChart");
            return;
        }

        // 清除现有数据和视图
        month_sleep_lineChart.clear();

        // The marker is inflated again on every call and starts hidden, and markerContainer is
        // repointed to the monthly layout's container, replacing any weekly one it held.
        markerContainer = monthlyView.findViewById(AppResources.id.marker_container);
        markerContainer.removeAllViews();
        markerMonthlySleep = getLayoutInflater().inflate(AppResources.layout.marker_monthly_sleep, markerContainer, false);
        markerContainer.addView(markerMonthlySleep);
        markerMonthlySleep.setVisibility(View.GONE);

        // 设置图表样式
        month_sleep_lineChart.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        month_sleep_lineChart.getDescription().setEnabled(false);
        month_sleep_lineChart.setDrawGridBackground(false);
        month_sleep_lineChart.setDrawBarShadow(false);
        month_sleep_lineChart.setHighlightPerTapEnabled(true);
        month_sleep_lineChart.getLegend().setEnabled(false);

        // 使用传入的monthStartTimestamp获取年份、月份和当月天数
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(monthStartTimestamp);
        int year = startCal.get(Calendar.YEAR);
        int month = startCal.get(Calendar.MONTH) + 1;
        // getActualMaximum gives the real length of that month, 28 to 31, leap years included.
        int daysInMonth = startCal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 准备X轴标签
        final List<String> xLabels = new ArrayList<>();
        // Five fixed day texts plus the month's last day make the six labels, each shaped as a
        // zero-padded month, a slash and a day.
        String[] positions = {"01", "06", "12", "18", "24"};

        // 格式化固定日期的5个标签
        for (String day : positions) {
            String formattedDay = String.format("%02d/%s", month, day);
            xLabels.add(formattedDay);
        }
        // 添加当月最后一天
        xLabels.add(String.format("%02d/%02d", month, daysInMonth));

        // 准备数据
        Map<Integer, DaySleepDataEntity> sleepDataMap = new HashMap<>();
        // Keyed by day of month. Only whole-night entries (sleepType 0) are kept, and a later one
        // for the same day replaces an earlier one.
        if (sleepDataList != null) {
            for (DaySleepDataEntity data : sleepDataList) {
                if (data.getSleepType() != 0) continue;
                Calendar sleepCal = Calendar.getInstance();
                sleepCal.setTimeInMillis(data.getData());
                sleepDataMap.put(sleepCal.get(Calendar.DAY_OF_MONTH), data);
            }
        }

        // 准备图表数据
        List<BarEntry> entries = new ArrayList<>();
        float maxTotalTime = 0f;
        final Map<Integer, DaySleepDataEntity> sleepDataIndexMap = new HashMap<>();
        // 处理每一天的数据
        for (int day = 1; day <= daysInMonth; day++) {
            float[] stageTimes = new float[]{0f, 0f, 0f, 0f};
            // Bars sit centred in their day slot: day 1 at 0.5 and day 30 at 29.5, inside the x
            // range from 0 to daysInMonth.
            float xPosition = (float) (day - 1) + 0.5f;
            DaySleepDataEntity dayData = sleepDataMap.get(day);
            if (dayData != null && dayData.getSleepType() == 0) {
                List<float[]> stages = calculateSleepStages(dayData);
                // Reorders calculateSleepStages' awake, REM, light, deep into deep, light, REM,
                // awake to match the colour and stack-label order below. The first value is drawn
                // as the bottom segment.
                stageTimes[0] = stages.get(0)[3]; // Deep
                stageTimes[1] = stages.get(0)[2]; // Light
                stageTimes[2] = stages.get(0)[1]; // REM
                stageTimes[3] = stages.get(0)[0]; // Awake

                float totalTime = stageTimes[0] + stageTimes[1] + stageTimes[2] + stageTimes[3];
                maxTotalTime = Math.max(maxTotalTime, totalTime);

                // 使用原始索引（day-1）作为键，而不是实际的X轴位置
                sleepDataIndexMap.put(day - 1, dayData);
            }


            entries.add(new BarEntry(xPosition, stageTimes));
        }

        // 设置数据集
        BarDataSet dataSet = new BarDataSet(entries, "Sleep Stages");
        dataSet.setColors(
                ContextCompat.getColor(this, AppResources.color.deep_color),
                ContextCompat.getColor(this, AppResources.color.light_color),
                ContextCompat.getColor(this, AppResources.color.rem_color),
                ContextCompat.getColor(this, AppResources.color.wake_color)
        );
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(true);
        dataSet.setStackLabels(new String[]{"Deep", "Light", "REM", "Awake"});
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

        BarData barData = new BarData(dataSet);
        // Each bar takes 0.6 of its one-day slot, leaving 0.4 as the gap between neighbours.
        barData.setBarWidth(0.6f);



        // 设置X轴
        XAxis xAxis = month_sleep_lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum((float)daysInMonth);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setCenterAxisLabels(false);
        // Six forced labels spread evenly from 0 to daysInMonth; for a 30-day month they fall at
        // 0, 6, 12, 18, 24 and 30.
        xAxis.setLabelCount(6, true); // 设置为6个标签（包括最后一天）

        final int totalDays = daysInMonth;
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Picks one of the six labels by the position's share of the month. With 30 days,
                // a value of 12 gives 12 / 30 = 0.4, and 0.4 × 5 = 2 selects the third label,
                // while 30 selects the last-day label. The clamps keep the index within 0 to 5 for
                // positions outside the axis.
                if (totalDays <= 0) return "";
                float normalizedPosition = value / totalDays;
                normalizedPosition = Math.max(0f, Math.min(1f, normalizedPosition));
                int labelIndex = Math.round(normalizedPosition * (xLabels.size() - 1));
                labelIndex = Math.max(0, Math.min(xLabels.size() - 1, labelIndex));
                return xLabels.get(labelIndex);
            }
        });

        // 设置Y轴
        month_sleep_lineChart.setData(barData);
        month_sleep_lineChart.getAxisLeft().setEnabled(false);
        month_sleep_lineChart.getAxisLeft().setEnabled(false);

        YAxis rightAxis = month_sleep_lineChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The scale is fixed at 0 to 720 minutes. Five forced labels land at 0, 180, 360, 540 and
        // 720, and the formatter below prints them as whole hours 0, 3, 6, 9 and 12.
        rightAxis.setAxisMinimum(0f);

        rightAxis.setAxisMaximum(720f);

        rightAxis.setLabelCount(5, true);

        // Replaces the default bar renderer; initBuffers is called once the renderer is installed
        // and the data is already set.
        SleepRoundedBarChartRenderer renderer = new SleepCustomBarChartRenderer(month_sleep_lineChart,
                month_sleep_lineChart.getAnimator(),
                month_sleep_lineChart.getViewPortHandler(),
                12f,  // 设置圆角半径
                "#8177B7");
        month_sleep_lineChart.setRenderer(renderer);
        renderer.initBuffers();

        // The listener gets the map keyed by bar index (day - 1), which holds only days with a
        // whole-night entry.
        month_sleep_lineChart.setOnChartValueSelectedListener(new SleepActivity$8(this, sleepDataIndexMap));

        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Integer division drops any remainder, so 540 prints as 9 and a value of 200
                // would print as 3.
                int hours = (int) (value / 60);
                return String.valueOf(hours);
            }
        });

        rightAxis.removeAllLimitLines();

        // Dashed lines at the same five values as the labels, 0 to 720 in steps of 180.
        int numLines = 4;
        for (int i = 0; i <= numLines; i++) {
            float value = 180f * i;
            LimitLine line = new LimitLine(value, "");
            line.setLineColor(ContextCompat.getColor(this, AppResources.color.chart_border));
            line.setLineWidth(0.5f);
            line.enableDashedLine(10f, 10f, 0f);  // 虚线参数：实线长度，空隙长度，相位
            rightAxis.addLimitLine(line);
        }

        // 确保网格显示在数据后方
        rightAxis.setDrawLimitLinesBehindData(true);

        // Without bottom space, the zero line sits exactly at the bottom of the plot, so bars rise
        // from it.
        month_sleep_lineChart.getAxisRight().setSpaceBottom(0f);  // 设置底部空间为0
        month_sleep_lineChart.getAxisLeft().setSpaceBottom(0f);

        month_sleep_lineChart.setDragEnabled(false);    // 禁用拖动
        month_sleep_lineChart.setScaleEnabled(false);   // 禁用缩放
        month_sleep_lineChart.setPinchZoom(false);      // 禁用捏合缩放
        rightAxis.setDrawLimitLinesBehindData(true);
        month_sleep_lineChart.setNoDataText("");
        month_sleep_lineChart.invalidate();
    }

    /**
     * Plots the month's scores as a line over day slots 0 to daysInMonth - 1. Only days with a
     * positive score under an "MM/dd" key of this month become points. The right axis range and
     * its three dashed lines follow the spread of the data, and the score marker is recreated
     * invisible on every call.
     */
    private void setupMonthlySleepScoreChart(Map<String, Integer> dailySleepScores, long monthStartTimestamp) {
        Log.d("SleepActivity", "setupMonthlySleepScoreChart: dailySleepScores=" + dailySleepScores);
        // 确保图表实例存在
        if (month_score_line_chart == null) {
            Log.e("SleepActivity", "month_score_line_chart is null, initializing...");
            month_score_line_chart = monthlyView.findViewById(AppResources.id.month_score_line_chart);
        }

        if (month_score_line_chart == null) {
            Log.e("SleepActivity", "Failed to initialize month_score_line_chart");
            return;
        }

        // 清除现有数据
        month_score_line_chart.clear();

        // 设置图表样式
        month_score_line_chart.setBackgroundColor(Color.TRANSPARENT);
        month_score_line_chart.setDrawGridBackground(false);

        // 禁用描述和图例
        month_score_line_chart.getDescription().setEnabled(false);
        month_score_line_chart.getLegend().setEnabled(false);

        // 设置图表边界
        month_score_line_chart.setDrawBorders(false);

        // 设置图表边距
        month_score_line_chart.setViewPortOffsets(80f, 20f, 70f, 60f);

        // 使用传入的monthStartTimestamp获取月份和当月天数
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(monthStartTimestamp);
        int month = startCal.get(Calendar.MONTH) + 1;
        int daysInMonth = startCal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 准备X轴标签
        final List<String> xLabels = new ArrayList<>();
        String[] positions = {"01", "06", "12", "18", "24"};

        // 格式化固定日期的5个标签
        for (String day : positions) {
            String formattedDay = String.format("%02d/%s", month, day);
            xLabels.add(formattedDay);
        }
        // 添加当月最后一天
        xLabels.add(String.format("%02d/%02d", month, daysInMonth));


        // 配置 X 轴
        XAxis xAxis = month_score_line_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));
        xAxis.setGranularity(1f);

        xAxis.setLabelCount(6, true);
        // 设置为6个标签（包括最后一天）

        // 设置数据范围（从第一天到最后一天）
        xAxis.setAxisMinimum(-0.5f);  // 向左偏移0.5个单位
        xAxis.setAxisMaximum(daysInMonth - 0.5f);  // 向右偏移0.5个单位
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setCenterAxisLabels(false);
        xAxis.setGranularityEnabled(true);

        final int totalDays = daysInMonth;
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (totalDays <= 0) return "";

                // 调整计算位置的方式
                float adjustedValue = value + 0.5f;  // 抵消初始偏移量
                float normalizedPosition = adjustedValue / totalDays;
                normalizedPosition = Math.max(0f, Math.min(1f, normalizedPosition));

                int labelIndex = Math.round(normalizedPosition * 5);
                labelIndex = Math.max(0, Math.min(5, labelIndex));

                return xLabels.get(labelIndex);
            }
        });


        // 配置左侧Y轴
        YAxis leftAxis = month_score_line_chart.getAxisLeft();
        leftAxis.setEnabled(false);

        // 配置右侧Y轴
        YAxis rightAxis = month_score_line_chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setLabelCount(3, true);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(100f);

        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // 确保显示为整数
                return String.valueOf((int)value);
            }
        });


        // 准备数据
        if (dailySleepScores != null && !dailySleepScores.isEmpty()) {
            List<Entry> entries = new ArrayList<>();
            float minScore = Float.MAX_VALUE;
            float maxScore = Float.MIN_VALUE;

            // 添加数据点
            for (int day = 1; day <= daysInMonth; day++) {
                // 使用动态月份生成日期键
                String dateKey = String.format("%02d/%02d", month, day);
                int score = (dailySleepScores != null)
                        ? dailySleepScores.getOrDefault(dateKey, 0)
                        : 0;

                // Scores of 0 or less are skipped, and the linear line joins the nearest scored
                // days directly across the gaps.
                if (score > 0) {
                    entries.add(new Entry(day - 1, (float) score));
                    minScore = Math.min(minScore, (float) score);
                    maxScore = Math.max(maxScore, (float) score);
                }
            }

            // 根据实际数据范围设置Y轴和网格线
            float yMin, yMax, gridStep;
            // With one point or none the 0 to 100 scale stays. Otherwise the range is widened by
            // 10% of the spread on both sides, with a floor of 0: scores 60 and 80 give a padding
            // of 2, a range of 58 to 82 and dashed lines at 58, 70 and 82.
            if (entries.size() <= 1) {
                // 如果只有一个点或没有数据，使用默认范围
                yMin = 0f;
                yMax = 100f;
                gridStep = 50f;
            } else {
                // 添加10%的边距
                float padding = (maxScore - minScore) * 0.1f;
                yMin = Math.max(0f, minScore - padding);
                yMax = maxScore + padding;
                gridStep = (yMax - yMin) / 2f;
            }

            // 设置Y轴范围
            rightAxis.setAxisMinimum(yMin);
            rightAxis.setAxisMaximum(yMax);

            // 添加网格线
            rightAxis.removeAllLimitLines();
            for (int i = 0; i < 3; i++) {
                float gridValue = yMin + (gridStep * i);
                LimitLine line = new LimitLine(gridValue, "");
                line.setLineColor(ContextCompat.getColor(this, AppResources.color.text_note));
                line.setLineWidth(0.5f);
                line.enableDashedLine(10f, 10f, 0f);
                rightAxis.addLimitLine(line);
            }

            // 创建数据集
            LineDataSet dataSet = new LineDataSet(entries, "Sleep Scores");
            dataSet.setColor(ContextCompat.getColor(this, AppResources.color.lineColor));
            dataSet.setLineWidth(1.5f);
            dataSet.setCircleColor(Color.parseColor("#9386D9"));
            dataSet.setCircleHoleColor(ContextCompat.getColor(this, AppResources.color.CircleColor));
            dataSet.setCircleRadius(4f);
            dataSet.setCircleHoleRadius(2f);
            dataSet.setDrawCircleHole(true);
            dataSet.setHighLightColor(Color.parseColor("#9385D9"));
            dataSet.setHighlightLineWidth(1.5f);
            dataSet.setDrawHighlightIndicators(true);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setDrawVerticalHighlightIndicator(true);
            dataSet.setDrawValues(false);
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

            // 设置数据
            LineData lineData = new LineData(dataSet);
            month_score_line_chart.setData(lineData);
        } else {
            // 如果没有数据，设置默认网格线
            rightAxis.setAxisMinimum(0f);
            rightAxis.setAxisMaximum(100f);
            rightAxis.removeAllLimitLines();


            for (int i = 0; i < 3; i++) {
                float value = i * 50f;
                LimitLine line = new LimitLine(value, "");
                line.setLineColor(ContextCompat.getColor(this, AppResources.color.text_note));
                line.setLineWidth(0.5f);
                line.enableDashedLine(10f, 10f, 0f);
                rightAxis.addLimitLine(line);
            }

            // 设置空数据集
            List<Entry> emptyEntries = new ArrayList<>();
            emptyEntries.add(new Entry(0, 0));

            LineDataSet emptyDataSet = new LineDataSet(emptyEntries, "");
            emptyDataSet.setColor(Color.TRANSPARENT);
            emptyDataSet.setDrawCircles(false);
            emptyDataSet.setDrawValues(false);

            LineData emptyData = new LineData(emptyDataSet);
            month_score_line_chart.setData(emptyData);
        }
        // marker_container2 is repointed to the monthly layout, and its old marker is replaced
        // with a freshly inflated one that starts invisible.
        marker_container2 = monthlyView.findViewById(AppResources.id.marker_container2);
        markerMonthlyScoreSleep = getLayoutInflater().inflate(AppResources.layout.marker_monthly_sleep_score, marker_container2, false);
        marker_container2.removeAllViews();
        marker_container2.addView(markerMonthlyScoreSleep);
        markerMonthlyScoreSleep.setVisibility(View.INVISIBLE);

        // The listener receives the month start and its length, which are enough to map an x slot
        // back to a day.
        month_score_line_chart.setOnChartValueSelectedListener(new SleepActivity$18(this, monthStartTimestamp, daysInMonth));

        rightAxis.setDrawLimitLinesBehindData(true);
        // 设置图表显示状态
        month_score_line_chart.setDragEnabled(false);
        month_score_line_chart.setScaleEnabled(false);
        month_score_line_chart.setPinchZoom(false);

        // 通知图表数据已更改
        month_score_line_chart.notifyDataSetChanged();
        month_score_line_chart.calculateOffsets();
        month_score_line_chart.setNoDataText("");
        month_score_line_chart.invalidate();
        month_score_line_chart.postDelayed(new SleepRunnable(this, 2), 100);
    }

    /**
     * From Android 11 (API 30) StatusBarHelper prepares the window; earlier versions use the
     * legacy flags that let content extend under the status bar. In both cases a follow-up
     * runnable is posted to the decor view, so it runs later on the main thread rather than inside
     * onCreate.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyToWindow(getWindow());
            getWindow().getDecorView().post(new SleepRunnable(this, 0));

        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().post(new SleepRunnable(this, 1));

        }
    }

    /**
     * Builds seven stacked bars, Sunday to Saturday, each from the first whole-night entry that
     * falls on that weekday. A weekday with no entry gets an all-zero bar, so x always equals the
     * weekday index. It shares the monthly chart's 0 to 720 minute scale, hour labels, dashed
     * lines and rounded renderer.
     */
    private void setupWeeklySleepChart(List<DaySleepDataEntity> sleepDataList) {
        Log.d("SleepActivity", "Setting up weekly sleep chart with data size: " + (sleepDataList != null ? sleepDataList.size() : 0));

        // 清除现有数据
        week_sleep_lineChart.clear();

        // markerContainer is repointed to the weekly layout's container; its marker is recreated
        // on every call and starts hidden.
        markerContainer = weeklyView.findViewById(AppResources.id.marker_container);
        markerContainer.removeAllViews();
        markerWeeklySleep = getLayoutInflater().inflate(AppResources.layout.marker_weekly_sleep, markerContainer, false);
        markerContainer.addView(markerWeeklySleep);
        markerWeeklySleep.setVisibility(View.GONE);
        // 设置图表样式
        week_sleep_lineChart.setBackgroundColor(Color.TRANSPARENT);
        week_sleep_lineChart.getDescription().setEnabled(false);
        week_sleep_lineChart.setDrawGridBackground(false);
        week_sleep_lineChart.setDrawBarShadow(false);
        week_sleep_lineChart.setHighlightPerTapEnabled(true);
        week_sleep_lineChart.getLegend().setEnabled(false);

        // 准备数据
        List<BarEntry> entries = new ArrayList<>();
        // Index 0 is Sunday, matching the weekday numbering in findSleepDataForDayOfWeek and the x
        // positions of the bars.
        String[] daysOfWeek = {
                getResources().getString(AppResources.string.Sun),
                getResources().getString(AppResources.string.Mon),
                getResources().getString(AppResources.string.Tue),
                getResources().getString(AppResources.string.Wed),
                getResources().getString(AppResources.string.Thu),
                getResources().getString(AppResources.string.Fri),
                getResources().getString(AppResources.string.Sat)
        };

        float maxTotalHours = 0f;
        Map<Integer, DaySleepDataEntity> sleepDataMap = new HashMap<>();

        // 处理每一天的数据
        for (int i = 0; i < 7; i++) {
            DaySleepDataEntity sleepEntry = null;

            if (sleepDataList != null && !sleepDataList.isEmpty()) {
                sleepEntry = findSleepDataForDayOfWeek(sleepDataList, i);
            }

            if (sleepEntry != null && sleepEntry.getSleepType() == 0) {
                Log.d("SleepActivity", "Processing sleep data for day: " + daysOfWeek[i]);
                // 计算睡眠阶段
                List<float[]> sleepStages = this.calculateSleepStages(sleepEntry);
                float totalAwake = sleepStages.get(0)[0];
                float totalREM = sleepStages.get(0)[1];
                float totalLight = sleepStages.get(0)[2];
                float totalDeep = sleepStages.get(0)[3];

                float totalTime = totalAwake + totalREM + totalLight + totalDeep;
                if (totalTime > maxTotalHours) {
                    maxTotalHours = totalTime;
                }

                // 添加数据点
                float[] stageData = new float[]{
                        totalDeep,
                        totalLight,
                        totalREM,
                        totalAwake
                };
                Log.d("SleepActivity", "Adding entry for " + daysOfWeek[i] + ": " + stageData[0] + ", " + stageData[1] + ", " + stageData[2] + ", " + stageData[3]);
                entries.add(new BarEntry(i, stageData));
                sleepDataMap.put(i, sleepEntry);
            } else {
                // 如果没有数据，添加一个空的数据点
                entries.add(new BarEntry(i, new float[]{0f, 0f, 0f, 0f}));
            }
        }

        // 设置数据集
        BarDataSet dataSet = new BarDataSet(entries, "Sleep Stages");
        dataSet.setColors(
                ContextCompat.getColor(this, AppResources.color.deep_color),    // deep
                ContextCompat.getColor(this, AppResources.color.light_color),   // light
                ContextCompat.getColor(this, AppResources.color.rem_color),     // REM
                ContextCompat.getColor(this, AppResources.color.wake_color)     // awake
        );
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(true);
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

        BarData barData = new BarData(dataSet);
        barData.setBarWidth(0.6f);
        week_sleep_lineChart.setData(barData);

        // 设置X轴
        XAxis xAxis = week_sleep_lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));
        // Maps each integer x from 0 to 6 to its weekday name; granularity 1 stops labels from
        // appearing between bars.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(daysOfWeek));
        xAxis.setGranularity(1f);

        // 设置Y轴
        week_sleep_lineChart.getAxisLeft().setEnabled(false);
        week_sleep_lineChart.getAxisLeft().setEnabled(false);

        YAxis rightAxis = week_sleep_lineChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setAxisMinimum(0f);

        // The same fixed 12-hour minute scale as the monthly bars, so bars in the two views
        // compare directly.
        rightAxis.setAxisMaximum(720f);

        rightAxis.setLabelCount(5, true);

        SleepCustomBarChartRenderer renderer = new SleepCustomBarChartRenderer(week_sleep_lineChart,
                week_sleep_lineChart.getAnimator(),
                week_sleep_lineChart.getViewPortHandler(),
                12f,  // 设置圆角半径
                "#8177B7");
        week_sleep_lineChart.setRenderer(renderer);


        // The listener gets a map keyed by weekday index that holds only days with data.
        week_sleep_lineChart.setOnChartValueSelectedListener(new SleepActivity$12(this, sleepDataMap));

        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Whole hours by integer division, so 180 prints as 3.
                int hours = (int)(value / 60);
                return String.valueOf(hours);
            }
        });

        rightAxis.removeAllLimitLines();

        // 添加水平网格线
        int numLines = 4;

        // 从0开始到720，步长为180
        for (int i = 0; i <= numLines; i++) {
            float value = 180f * i;  // 0, 180, 360, 540, 720

            LimitLine line = new LimitLine(value, "");
            line.setLineColor(ContextCompat.getColor(this, AppResources.color.chart_border));
            line.setLineWidth(0.5f);
            line.enableDashedLine(10f, 10f, 0f);  // 虚线参数：实线长度，空隙长度，相位
            rightAxis.addLimitLine(line);
        }

                // 确保网格显示在数据后方
        rightAxis.setDrawLimitLinesBehindData(true);

        week_sleep_lineChart.getAxisRight().setSpaceBottom(0f);  // 设置底部空间为0
        week_sleep_lineChart.getAxisLeft().setSpaceBottom(0f);

        week_sleep_lineChart.setDragEnabled(false);    // 禁用拖动
        week_sleep_lineChart.setScaleEnabled(false);   // 禁用缩放
        week_sleep_lineChart.setPinchZoom(false);      // 禁用捏合缩放

        // 确保网格显示在数据后方
        rightAxis.setDrawLimitLinesBehindData(true);
        week_sleep_lineChart.setNoDataText("");
        week_sleep_lineChart.invalidate();
    }

    /**
     * A score key's month and day in the latest year that puts them on or before the day picked in
     * the calendar, or now while none is picked, the year the shown week's keys belong to.
     */
    static Calendar inPickedYear(SleepActivity a, int month, int day) {
        // A picked day of 0 means none has been chosen, and the current time is then the reference
        // point.
        long pickedDay = a.viewModel.getPickedDay();
        Calendar cal = Calendar.getInstance();
        // The time of day also comes from the reference, so the comparison below works on the same
        // clock time.
        if (pickedDay != 0) cal.setTimeInMillis(pickedDay);
        cal.set(Calendar.MONTH, month);
        // The Calendar is lenient, so a day past the end of the month rolls into the next month
        // instead of throwing.
        cal.set(Calendar.DAY_OF_MONTH, day);
        // For example, a key late in December with a picked day early in January first lands in
        // the picked day's year, which is after it, so the year is stepped back by one.
        if (cal.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) cal.add(Calendar.YEAR, -1);
        return cal;
    }

    /**
     * Plots one point per weekday that has a positive score, finding each key's weekday through
     * inPickedYear. The right axis range and dashed lines follow the data's spread the same way as
     * in the monthly score chart. The weekly score marker is recreated invisible, and the listener
     * receives the raw score map.
     */
    private void setupWeeklySleepScoreChart(Map<String, Integer> dailySleepScores) {
        Log.d("SleepActivity", "setupWeeklySleepScoreChart: dailySleepScores=" + dailySleepScores);

        // The chart is looked up from the weekly layout on every call, which also sets the field
        // that the accessors and dispatchTouchEvent read.
        scoreLineChart = weeklyView.findViewById(AppResources.id.score_line_chart);

        // 清除现有数据
        scoreLineChart.clear();

        // 设置图表样式
        scoreLineChart.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        scoreLineChart.setDrawGridBackground(false);

        // 禁用描述和图例
        scoreLineChart.getDescription().setEnabled(false);
        scoreLineChart.getLegend().setEnabled(false);

        // 设置图表边界
        scoreLineChart.setDrawBorders(false);

        // 设置图表边距
        scoreLineChart.setViewPortOffsets(80f, 20f, 70f, 60f);



        // 配置 X 轴
        XAxis xAxis = scoreLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));

        // 设置星期标签
        String[] daysOfWeek = {
                getResources().getString(AppResources.string.Sun),
                getResources().getString(AppResources.string.Mon),
                getResources().getString(AppResources.string.Tue),
                getResources().getString(AppResources.string.Wed),
                getResources().getString(AppResources.string.Thu),
                getResources().getString(AppResources.string.Fri),
                getResources().getString(AppResources.string.Sat)
        };
        xAxis.setValueFormatter(new IndexAxisValueFormatter(daysOfWeek));
        xAxis.setGranularity(1f);
        // Seven forced labels over 0 to 6 give one label per weekday; the half-unit spaces keep
        // the Sunday and Saturday points off the edges.
        xAxis.setLabelCount(7, true);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(6f);
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);

        // 配置左侧Y轴
        YAxis leftAxis = scoreLineChart.getAxisLeft();
        leftAxis.setEnabled(false);

        // 配置右侧Y轴
        YAxis rightAxis = scoreLineChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setLabelCount(3, true);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(100f);

        // 准备数据
        if (dailySleepScores != null && !dailySleepScores.isEmpty()) {
            List<Entry> entries = new ArrayList<>();
            float minScore = Float.MAX_VALUE;
            float maxScore = Float.MIN_VALUE;

            // 添加数据点
            for (int i = 0; i < 7; i++) {
                int score = 0;
                // For each weekday the map is scanned, and the first key that falls on that day
                // supplies the score. If two keys share a weekday, whichever the map's iteration
                // order meets first is used.
                for (String dateKey : dailySleepScores.keySet()) {
                    // Keys are month and day numbers separated by a slash; any other shape makes
                    // parseInt throw or the index lookup fail.
                    String[] dateParts = dateKey.split("/");
                    int month = Integer.parseInt(dateParts[0]) - 1; // Calendar months are 0-based
                    int day = Integer.parseInt(dateParts[1]);
                    // inPickedYear gives each key the year of the shown week, so the weekday comes
                    // out right for weeks that span the turn of the year.
                    Calendar cal = inPickedYear(this, month, day);
                    int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1; // 0 (Sunday) to 6 (Saturday)
                    if (dayOfWeek == i) {
                        score = dailySleepScores.get(dateKey);
                        break;
                    }
                }
                if (score > 0) {
                    entries.add(new Entry(i, (float) score));
                    minScore = Math.min(minScore, (float) score);
                    maxScore = Math.max(maxScore, (float) score);
                }
            }

            // 计算Y轴范围和网格线
            float yMin, yMax, gridStep;
            // The same range rule as the monthly chart: one point or none keeps 0 to 100, and
            // otherwise the range is padded by 10% of the spread and floored at 0.
            if (entries.size() <= 1) {
                // 如果只有一个点或没有数据，使用默认范围
                yMin = 0f;
                yMax = 100f;
                gridStep = 50f;
            } else {
                // 添加10%的边距
                float padding = (maxScore - minScore) * 0.1f;
                yMin = Math.max(0f, minScore - padding);
                yMax = maxScore + padding;
                gridStep = (yMax - yMin) / 2f;
            }

            // 设置Y轴范围
            rightAxis.setAxisMinimum(yMin);
            rightAxis.setAxisMaximum(yMax);

            // 添加网格线
            rightAxis.removeAllLimitLines();
            for (int i = 0; i < 3; i++) {
                float value = yMin + (gridStep * i);
                LimitLine line = new LimitLine(value, "");
                line.setLineColor(ContextCompat.getColor(this, AppResources.color.text_note));
                line.setLineWidth(0.5f);
                line.enableDashedLine(10f, 10f, 0f);
                rightAxis.addLimitLine(line);
            }

            // 创建数据集
            LineDataSet dataSet = new LineDataSet(entries, "Sleep Scores");
            dataSet.setColor(ContextCompat.getColor(this, AppResources.color.lineColor));
            dataSet.setLineWidth(1.5f);
            dataSet.setCircleColor(Color.parseColor("#9386D9"));
            dataSet.setCircleHoleColor(ContextCompat.getColor(this, AppResources.color.CircleColor));
            dataSet.setCircleRadius(4f);
            dataSet.setCircleHoleRadius(2f);
            dataSet.setDrawCircleHole(true);
            dataSet.setHighLightColor(Color.parseColor("#9385D9"));
            dataSet.setHighlightLineWidth(1.5f);
            dataSet.setDrawHighlightIndicators(true);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setDrawVerticalHighlightIndicator(true);
            dataSet.setDrawValues(false);
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

            // 设置数据
            LineData lineData = new LineData(dataSet);
            scoreLineChart.setData(lineData);
        } else {
            // 如果没有数据，设置默认网格线
            scoreLineChart.getAxisRight().setAxisMinimum(0f);
            scoreLineChart.getAxisRight().setAxisMaximum(100f);
            scoreLineChart.getAxisRight().removeAllLimitLines();
            for (int i = 0; i < 3; i++) {
                float value = i * 50f;
                LimitLine line = new LimitLine(value, "");
                line.setLineColor(ContextCompat.getColor(this, AppResources.color.text_note));
                line.setLineWidth(0.5f);
                line.enableDashedLine(10f, 10f, 0f);
                scoreLineChart.getAxisRight().addLimitLine(line);
            }

            // 设置空数据集
            List<Entry> emptyEntries = new ArrayList<>();
            emptyEntries.add(new Entry(0, 0));

            LineDataSet emptyDataSet = new LineDataSet(emptyEntries, "");
            emptyDataSet.setColor(Color.TRANSPARENT);
            emptyDataSet.setDrawCircles(false);
            emptyDataSet.setDrawValues(false);

            LineData emptyData = new LineData(emptyDataSet);
            scoreLineChart.setData(emptyData);
        }
        // marker_container2 is repointed to the weekly layout and given a fresh invisible marker.
        marker_container2 = weeklyView.findViewById(AppResources.id.marker_container2);

        markerWeeklyScore = getLayoutInflater().inflate(AppResources.layout.marker_weekly_sleep_score, marker_container2, false);

        marker_container2.removeAllViews();
        marker_container2.addView(markerWeeklyScore);

        markerWeeklyScore.setVisibility(View.INVISIBLE);

        scoreLineChart.setOnChartValueSelectedListener(new SleepActivity$14(this, dailySleepScores));

        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int)value);
            }
        });

        // 确保网格显示在数据后方
        rightAxis.setDrawLimitLinesBehindData(true);
        // 设置图表显示状态
        scoreLineChart.setDragEnabled(false);
        scoreLineChart.setScaleEnabled(false);
        scoreLineChart.setPinchZoom(false);

        // 确保网格显示在数据后方
        rightAxis.setDrawLimitLinesBehindData(true);

        scoreLineChart.setNoDataText("");
        scoreLineChart.invalidate();
    }

    /**
     * One day-picker serves both the daily and the weekly mode; the shared SleepDateListener hands
     * the pick back, and onCalendarDateSelected then routes it by chartMode.
     */
    private void showCalendarDialog() {

            CalendarBottomSheetFragment calendarDialog = CalendarBottomSheetFragment.newInstance(
                    new CalendarConfig.Builder()
                            .setDataType("sleep")
                            .build()
            );

            calendarDialog.setOnDateSelectedListener(new SleepDateListener(this));

            calendarDialog.show(getSupportFragmentManager(), "sleep_calendar");
    }

    /**
     * Renders a night that has data. It shows the data views, derives each stage's total and share
     * from state.chartData, feeds the stage chart, and then sets the contributor bars, the score
     * label and tip, the restfulness and breathing levels, and the heart-rate and HRV figures.
     */
    private void showDataUI(SleepViewModel.SleepDataState state) {
        Log.d("SleepActivity", "Showing data UI");

        sleepChartView.setSelectedLineVisible(true);


        tv_no_data.setVisibility(View.GONE);
        tv_sleep_Optimal_number.setVisibility(View.VISIBLE);
        tv_Optimal.setVisibility(View.VISIBLE);
        tv_sleep_score.setVisibility(View.VISIBLE);
        tv_hour.setVisibility(View.VISIBLE);
        tv_minutes_number.setVisibility(View.VISIBLE);
        tv_minute.setVisibility(View.VISIBLE);
        tv_bpm.setVisibility(View.VISIBLE);
        tv_Awake_time.setVisibility(View.VISIBLE);
        tv_REM_time.setVisibility(View.VISIBLE);
        tv_Light_time.setVisibility(View.VISIBLE);
        tv_Deep_time.setVisibility(View.VISIBLE);
        tv_sleep_hour.setVisibility(View.VISIBLE);
        tv_sleep_minutes.setVisibility(View.VISIBLE);
        tv_sleep_minutes_number.setVisibility(View.VISIBLE);
        sleepMarker.setVisibility(View.VISIBLE);

        tv_Breathing_Quality.setVisibility(View.VISIBLE);

        tv_Deep_no_data.setVisibility(View.GONE);
        tv_Light_no_data.setVisibility(View.GONE);
        tv_REM_no_data.setVisibility(View.GONE);
        tv_Awake_no_data.setVisibility(View.GONE);

        tv_Awake_percent.setVisibility(View.VISIBLE);
        tv_REM_percent.setVisibility(View.VISIBLE);
        tv_Light_percent.setVisibility(View.VISIBLE);
        tv_Deep_percent.setVisibility(View.VISIBLE);





        // 设置睡眠时长数据
        tv_hours_number.setText(String.valueOf(state.sleepHours));
        tv_minutes_number.setText(String.valueOf(state.sleepMinutes));
        tv_sleep_hours_number.setText(String.valueOf(state.sleepHours));
        tv_sleep_minutes_number.setText(String.valueOf(state.sleepMinutes));

        
        // 设置时间点数据
        tv_times_number.setText(state.startTime);
        tv_start_time.setText(state.startTime);
        tv_wake_up_time.setText(state.endTime);
        tv_end_time.setText(state.endTime);
        
        // 显示必要的UI元素
        lineNumberView.setVisibility(View.VISIBLE);
        
        // 更新睡眠阶段百分比和时间
        sleepChartView.setTotalTime(state.totalTime);
        sleepChartView.setData(state.chartData);

        // Larger text for the hour number than showNoDataUI uses, since a number replaces the
        // no-data word there.
        tv_sleep_hours_number.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(AppResources.dimen.dp_20));

        int awakeTimeTotal = 0;
        int remSleepTimeTotal = 0;
        int lightSleepTimeTotal = 0;
        int deepSleepTimeTotal = 0;
        // Status codes here are 0 awake, 1 REM, 2 light and 3 deep, unlike the mode codes parsed
        // in calculateSleepStages; any other status counts toward nothing. Times are summed into
        // ints and treated as minutes by the hour and minute split below.
        for (SleepChartValueBean bean : state.chartData) {
            switch (bean.getStatus()) {
                case 0:  // 清醒
                    awakeTimeTotal += bean.getTimeLong();
                    break;
                case 1:  // REM睡眠
                    remSleepTimeTotal += bean.getTimeLong();
                    break;
                case 2:  // 浅睡眠
                    lightSleepTimeTotal += bean.getTimeLong();
                    break;
                case 3:  // 深睡眠
                    deepSleepTimeTotal += bean.getTimeLong();
                    break;
            }
        }

        int totalSleepTime = awakeTimeTotal + remSleepTimeTotal + lightSleepTimeTotal + deepSleepTimeTotal;

        // 计算每个阶段占总睡眠时间的百分比
        int awakePercent = (totalSleepTime > 0) ? (awakeTimeTotal * 100) / totalSleepTime : 0;
        int remSleepPercent = (totalSleepTime > 0) ? (remSleepTimeTotal * 100) / totalSleepTime : 0;
        int lightSleepPercent = (totalSleepTime > 0) ? (lightSleepTimeTotal * 100) / totalSleepTime : 0;
        int deepSleepPercent = (totalSleepTime > 0) ? (deepSleepTimeTotal * 100) / totalSleepTime : 0;

        // 设置进度条
        progress_Awake.setProgress(awakePercent);
        progress_REM.setProgress(remSleepPercent);
        progress_Light.setProgress(lightSleepPercent);
        progress_Deep.setProgress(deepSleepPercent);

// 设置百分比文本
        tv_Awake_percent.setText(String.format("%d%%", awakePercent));
        tv_REM_percent.setText(String.format("%d%%", remSleepPercent));
        tv_Light_percent.setText(String.format("%d%%", lightSleepPercent));
        tv_Deep_percent.setText(String.format("%d%%", deepSleepPercent));

// 设置时间文本
// Awake
        tv_Awake_time.setText(getString(AppResources.string.total_sleep_time_format,
                awakeTimeTotal / 60,  // 小时
                awakeTimeTotal % 60   // 分钟
        ));

// REM Sleep
        tv_REM_time.setText(getString(AppResources.string.total_sleep_time_format,
                remSleepTimeTotal / 60,
                remSleepTimeTotal % 60
        ));

// Light Sleep
        tv_Light_time.setText(getString(AppResources.string.total_sleep_time_format,
                lightSleepTimeTotal / 60,
                lightSleepTimeTotal % 60
        ));

// Deep Sleep
        tv_Deep_time.setText(getString(AppResources.string.total_sleep_time_format,
                deepSleepTimeTotal / 60,
                deepSleepTimeTotal % 60
        ));


        // 设置睡眠时长数据
        tv_hours_number.setText(String.valueOf(state.sleepHours));
        tv_minutes_number.setText(String.valueOf(state.sleepMinutes));
        tv_sleep_hours_number.setText(String.valueOf(state.sleepHours));
        tv_sleep_minutes_number.setText(String.valueOf(state.sleepMinutes));

// Duration Time, Deep, REM, Restfulness, Breathing Quality
        tv_Total_sleep_times.setText(getString(AppResources.string.total_sleep_time_format,
                state.sleepHours,
                state.sleepMinutes
        ));
        tv_Total_sleep_times.setTextColor(ContextCompat.getColor(this, AppResources.color.text_main));
        tv_deep_times.setTextColor(ContextCompat.getColor(this, AppResources.color.text_main));
        tv_rem_times.setTextColor(ContextCompat.getColor(this, AppResources.color.text_main));
        tv_Restfulness_times.setTextColor(ContextCompat.getColor(this, AppResources.color.text_main));
        tv_Breathing_quality_times.setTextColor(ContextCompat.getColor(this, AppResources.color.text_main));

// Deep
        int deepHours = deepSleepTimeTotal / 60;
        int deepMinutes = deepSleepTimeTotal % 60;
        tv_deep_times.setText(getString(AppResources.string.total_sleep_time_format,
                deepHours, deepMinutes));

// REM
        int remHours = remSleepTimeTotal / 60;
        int remMinutes = remSleepTimeTotal % 60;
        tv_rem_times.setText(getString(AppResources.string.total_sleep_time_format,
                remHours, remMinutes));

        tv_times_number.setText(state.startTime);
        tv_start_time.setText(state.startTime);
        tv_wake_up_time.setText(state.endTime);
        tv_end_time.setText(state.endTime);

        // 显示必要的UI元素
        lineNumberView.setVisibility(View.VISIBLE);

        // 更新睡眠阶段百分比和时间
        sleepChartView.setTotalTime(state.totalTime);
        sleepChartView.setData(state.chartData);

        // 重新初始化SleepChartView的相关View引用
        initSleepChart(state.startTime);

        progress_total_sleep.setProgress(state.totalSleepScore);
        progress_deep_sleep.setProgress(state.deepSleepScore);
        progress_rem_sleep.setProgress(state.remSleepScore);


        // A score of 0 or less shows the no-data text as the number, yet still falls into the
        // lowest band below.
        int totalSleepScore = state.totalSleepScore;
        if (totalSleepScore > 0) {
            tv_sleep_Optimal_number.setText(String.valueOf(totalSleepScore));
        } else {
            tv_sleep_Optimal_number.setText(getString(AppResources.string.no_data_));
        }


        // The label and tip follow totalSleepScore, the number shown above.
        // Thresholds: 90 and up, 75–89, 55–74, and below 55.
        if (totalSleepScore >= 90) {
            Log.d("SleepActivity", "deepSleepScore: " + state.deepSleepScore);
            tv_Optimal.setText(AppResources.string.Optimal);
            tv_sleep_tips2.setText(AppResources.string.sleep_Optimal_tips);
        } else if (totalSleepScore >= 75) {
            Log.d("SleepActivity", "deepSleepScore2: " + state.deepSleepScore);
            tv_Optimal.setText(AppResources.string.good);
            tv_sleep_tips2.setText(AppResources.string.sleep_Good_tips);
        } else if (totalSleepScore >= 55) {
            Log.d("SleepActivity", "deepSleepScore3: " + state.deepSleepScore);
            Log.d("SleepActivity", "deepSleepScore4: " + tv_sleep_tips2);
            tv_Optimal.setText(AppResources.string.Fair);
            tv_sleep_tips2.setText(AppResources.string.sleep_Fair_tips);
        } else {
            tv_Optimal.setText(AppResources.string.pay_attention);
            tv_sleep_tips2.setText(AppResources.string.sleep_pay_attention_tips);
        }

        progress_restfulness_sleep.setProgress(state.restfulnessScore);

        // A switch on a null String throws NullPointerException, so the level must be set. A value
        // other than the three listed leaves the previous text in place.
        switch (state.restfulnessLevel) {
            case "NORMAL":
                tv_Restfulness_times.setText(AppResources.string.Normal);
                break;
            case "ATTENTION":
                tv_Restfulness_times.setText(AppResources.string.pay_attention);
                break;
            case "GOOD":
                tv_Restfulness_times.setText(AppResources.string.good);
                break;
        }

        progress_breathing_sleep.setProgress(state.sleepBreathScore);

        tv_Breathing_Quality_number.setText(String.valueOf(state.sleepBreathScore));

        // Same rules as for restfulness: a null level throws, and an unknown one leaves both
        // breathing texts as they were.
        switch (state.breathingLevel) {
            case "NORMAL":
                tv_Breathing_Quality.setText(AppResources.string.Normal);
                tv_Breathing_quality_times.setText(AppResources.string.Normal);
                tv_Breathing_Quality.setTextColor(ContextCompat.getColor(this, AppResources.color.score_normal));
                break;
            case "ATTENTION":
                tv_Breathing_Quality.setText(AppResources.string.pay_attention);
                tv_Breathing_quality_times.setText(AppResources.string.pay_attention);
                tv_Breathing_Quality.setTextColor(ContextCompat.getColor(this, AppResources.color.score_normal));
                break;
            case "GOOD":
                tv_Breathing_Quality.setText(AppResources.string.good);
                tv_Breathing_quality_times.setText(AppResources.string.good);
                tv_Breathing_Quality.setTextColor(ContextCompat.getColor(this, AppResources.color.score_normal));
                break;
        }

        // Three bands for the breathing tip: 85 and up, 70 to 84, and below 70.
        if (state.sleepBreathScore >= 85) {
            tv_sleep_tips4.setText(AppResources.string.breathing_Optimal_tips);
        } else if (state.sleepBreathScore >= 70) {
            tv_sleep_tips4.setText(AppResources.string.breathing_Normal_tips);
        } else {
            tv_sleep_tips4.setText(AppResources.string.breathing_pay_attention_tips);
        }
        int avgHeartRate = state.avgHeartRate;
        // An average of 0 or less counts as missing, here and again for the second resting figure
        // below.
        if (avgHeartRate > 0) {
            tv_percent_number.setText(String.valueOf(avgHeartRate));
        } else {
            tv_percent_number.setText(getString(AppResources.string.no_data_));
        }

        int   minHeartRate = state.minHeartRate ;

        if (minHeartRate>0){

            tv_Resting_Heart_Rate_number.setText(getString(AppResources.string.heart_rate_bpm_format,
                    minHeartRate
            ));

        }else {
            tv_Resting_Heart_Rate_number.setText(getString(AppResources.string.no_data_));
        }

        int  avgHeartRate2 = state.avgHeartRate;
        if (avgHeartRate2>0){


            tv_Resting_Heart_Rate_number2.setText(getString(AppResources.string.heart_rate_bpm_format,
                    avgHeartRate2
            ));
        }else {

            tv_Resting_Heart_Rate_number2.setText(getString(AppResources.string.no_data_));
        }

        int maxHRV= state.maxHRV;
        if (maxHRV>0){


            tv_HRV_number.setText(getString(AppResources.string.heart_rate_bpm_format,
                    maxHRV
            ));
        }else {
            tv_HRV_number.setText(getString(AppResources.string.no_data_));

        }
       int avgHRV =  state.avgHRV;
        if (avgHRV>0){


            tv_HRV_number2.setText(getString(AppResources.string.heart_rate_bpm_format,
                    avgHRV
            ));
        }else {

            tv_HRV_number2.setText(getString(AppResources.string.no_data_));
        }
    }

    private void showMonthCalendarDialog() {

        MonthCalendarBottomSheetFragment calendarDialog = MonthCalendarBottomSheetFragment.newInstance(
                "sleep", "SleepActivity");
        calendarDialog.setOnMonthSelectedListener(new SleepDateListener(this));
        calendarDialog.show(getSupportFragmentManager(), "month_calendar");
    }

    /**
     * Resets the daily layout to its empty look. It hides the number views, shows the per-stage
     * no-data labels, zeroes every progress bar, grays the contributor texts, shows the wear tip
     * and empties the stage chart.
     */
    private void showNoDataUI() {
        Log.d("CalveZa_DB", "显示无数据UI");
        sleepChartView.setSelectedLineVisible(false);

        if (sleepChartView != null) {
            sleepChartView.setShowDashLines(true);
        }

        tv_sleep_Optimal_number.setVisibility(View.GONE);
        tv_Optimal.setVisibility(View.GONE);
        tv_sleep_score.setVisibility(View.GONE);
        tv_hour.setVisibility(View.GONE);
        tv_minutes_number.setVisibility(View.GONE);
        tv_minute.setVisibility(View.GONE);
        tv_bpm.setVisibility(View.GONE);
        tv_Awake_time.setVisibility(View.GONE);
        tv_REM_time.setVisibility(View.GONE);
        tv_Light_time.setVisibility(View.GONE);
        tv_Deep_time.setVisibility(View.GONE);
        tv_sleep_hour.setVisibility(View.GONE);
        tv_sleep_minutes.setVisibility(View.GONE);
        tv_sleep_minutes_number.setVisibility(View.GONE);
        sleepMarker.setVisibility(View.GONE);
        tv_Breathing_Quality.setVisibility(View.GONE);
        tv_start_time.setText(AppResources.string.no_data_);
        tv_end_time.setText(AppResources.string.no_data_);


        tv_no_data.setVisibility(View.VISIBLE);
        tv_sleep_tips2.setText(AppResources.string.sleep_wear_tips);

        tv_hours_number.setText(AppResources.string.no_data_);
        tv_percent_number.setText(AppResources.string.no_data_);
        tv_times_number.setText(AppResources.string.no_data_);
        tv_wake_up_time.setText(AppResources.string.no_data_);
        tv_Total_duration_time.setText(AppResources.string.no_data_);
        tv_Breathing_Quality_number.setText(AppResources.string.no_data_);


        tv_Resting_Heart_Rate_number.setText(AppResources.string.no_data_);
        tv_Resting_Heart_Rate_number2.setText(AppResources.string.no_data_);
        tv_HRV_number.setText(AppResources.string.no_data_);
        tv_HRV_number2.setText(AppResources.string.no_data_);



        progress_Awake.setProgress(0);
        progress_REM.setProgress(0);
        progress_Light.setProgress(0);
        progress_Deep.setProgress(0);
        progress_total_sleep.setProgress(0);
        progress_deep_sleep.setProgress(0);
        progress_rem_sleep.setProgress(0);
        progress_restfulness_sleep.setProgress(0);
        progress_breathing_sleep.setProgress(0);

        tv_Deep_no_data.setVisibility(View.VISIBLE);
        tv_Light_no_data.setVisibility(View.VISIBLE);
        tv_REM_no_data.setVisibility(View.VISIBLE);
        tv_Awake_no_data.setVisibility(View.VISIBLE);

        tv_Awake_percent.setVisibility(View.GONE);
        tv_REM_percent.setVisibility(View.GONE);
        tv_Light_percent.setVisibility(View.GONE);
        tv_Deep_percent.setVisibility(View.GONE);

        tv_Total_sleep_times.setText(AppResources.string.no_data_to_show);
        tv_deep_times.setText(AppResources.string.no_data_to_show);
        tv_rem_times.setText(AppResources.string.no_data_to_show);
        tv_Restfulness_times.setText(AppResources.string.no_data_to_show);
        tv_Breathing_quality_times.setText(AppResources.string.no_data_to_show);

        tv_Deep_percent.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));
        tv_Total_sleep_times.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));

        tv_Awake_percent.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));
        tv_REM_percent.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));
        tv_Light_percent.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));

        tv_deep_times.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));
        tv_rem_times.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));
        tv_Restfulness_times.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));
        tv_Breathing_quality_times.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));

        tv_sleep_tips4.setTextColor(ContextCompat.getColor(this, AppResources.color.text_note));


// 清空睡眠阶段数据
        sleepChartView.setTotalTime(1);
        sleepChartView.setData(new ArrayList<>()); // 传入空列表清空数据
        
        tv_sleep_hours_number.setText(AppResources.string.no_data);
        tv_sleep_tips4.setText(AppResources.string.sleep_wear_tips);
        // Smaller text than in showDataUI, because a word replaces the hour number here.
        tv_sleep_hours_number.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(AppResources.dimen.dp_16));

    }

    /**
     * Swaps the visible layout and re-subscribes for that layout's data. The same inflated
     * instance is added each time, and removeAllViews detaches the previous one first; adding a
     * view that still has a parent would throw IllegalStateException.
     */
    void switchToMode(ChartMode newMode) {
        Log.d("SleepActivity", "Switching to mode: " + newMode);
        sleep_marker_view.removeAllViews();
        chartMode = newMode;

        switch (newMode) {
            case DAILY:
                sleep_marker_view.addView(dailyView);
                updateDailyData();
                break;
            case WEEKLY:
                sleep_marker_view.addView(weeklyView);
                updateWeeklyData();
                break;
            case MONTHLY:
                sleep_marker_view.addView(monthlyView);
                updateMonthlyData();
                break;
        }

    }

    /**
     * A newly added observer receives the LiveData's latest value as soon as the activity is at
     * least started, so re-subscribing also redraws the current state at once.
     */
    private void updateDailyData() {
        Log.d("SleepActivity", "Updating daily data");
        if (sleepDataObserver != null) {
            viewModel.getSleepDataState().removeObserver(sleepDataObserver);
        }
        // Each call creates a new Observer instance, which is why the old instance is
        // kept in a field and removed first.
        sleepDataObserver = new SleepLiveDataObserver(this, 1);
        viewModel.getSleepDataState().observe(this, sleepDataObserver);
    }

    /**
     * When the fragment is not in container_chart, for example before its transaction has run, the
     * pager is simply left alone.
     */
    private void updateDailyViewPager(String currentDate) {
        GenericChartFragment chartFragment = (GenericChartFragment) getSupportFragmentManager().findFragmentById(AppResources.id.container_chart);
        if (chartFragment != null) {
            chartFragment.updateDailyViewPagerForDate(currentDate);
        }
    }

    /**
     * Same remove-then-observe pattern as updateDailyData, which leaves one monthly observer and
     * redelivers the latest value.
     */
    private void updateMonthlyData() {
        if (sleepMonthlyDataStateObserver != null) {
            viewModel.getSleepMonthlyDataState().removeObserver(sleepMonthlyDataStateObserver);
        }
        sleepMonthlyDataStateObserver = new SleepLiveDataObserver(this, 0);
        viewModel.getSleepMonthlyDataState().observe(this, sleepMonthlyDataStateObserver);
    }

    private void updateMonthlyViewPager(String monthStr) {
        GenericChartFragment chartFragment = (GenericChartFragment)
                getSupportFragmentManager().findFragmentById(AppResources.id.container_chart);
        if (chartFragment != null) {
            chartFragment.updateMonthlyViewPagerForMonth(monthStr);
        }
    }

    /**
     * Rebuilds the nap list from state.napList. It sums all durations in minutes for the total,
     * then adds one inflated row per nap in list order. A null or empty list hides the container
     * and shows the no-data text as the total.
     */
    private void updateNapDataInUI(SleepViewModel.SleepDataState state) {
        Log.d("SleepActivity", "updateNapDataInUI:" + state.napList);

        // 清除现有的小睡条目
        catnapsContainer.removeAllViews();

        int totalDuration = 0;
        if (state.napList != null && !state.napList.isEmpty()) {
            // 计算总时长
            for (SleepViewModel.NapData nap : state.napList) {

                totalDuration += nap.getDuration();
            }

            // For example, naps of 20 and 45 minutes total 65, which shows as 1 hour and 5
            // minutes.
            int hours = totalDuration / 60;
            int minutes = totalDuration % 60;

            tv_Total_duration_time.setText(getString(AppResources.string.total_sleep_time_format,
                    hours, minutes));

            catnapsContainer.setVisibility(View.VISIBLE);

            // Fresh RelativeLayout parameters on every call place the container full width below
            // the Catnaps_line_sleep_number view, wrapping its rows in height.
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            containerParams.addRule(RelativeLayout.BELOW, AppResources.id.Catnaps_line_sleep_number);
            catnapsContainer.setLayoutParams(containerParams);

            // 强制重新布局
            catnapsContainer.requestLayout();
            catnapsContainer.setOrientation(LinearLayout.VERTICAL);

            Log.d("SleepActivity", "catnapsContainer visibility: " + catnapsContainer.getVisibility());
            Log.d("SleepActivity", "catnapsContainer width: " + catnapsContainer.getWidth());
            Log.d("SleepActivity", "catnapsContainer height: " + catnapsContainer.getHeight());

            for (SleepViewModel.NapData napData : state.napList) {
                // Inflating with the parent but without attaching keeps the row root's own layout
                // parameters; addView below then attaches it.
                View catnapItemView = getLayoutInflater().inflate(
                        AppResources.layout.item_catnap,
                        catnapsContainer,
                        false
                );

                Log.d("NapData Original", "TimeRange: " + napData.getTimeRange() +
                        ", Duration: " + napData.getDuration());

                TextView timeRangeTextView = catnapItemView.findViewById(AppResources.id.tv_between);
                TextView durationTextView = catnapItemView.findViewById(AppResources.id.tv_times_number2);

                timeRangeTextView.setText(napData.getTimeRange());
                
                int hours1 = napData.getDuration() / 60;
                int minutes1 = napData.getDuration() % 60;
                durationTextView.setText(getString(AppResources.string.total_sleep_time_format,
                        hours1, minutes1));
                
                catnapsContainer.addView(catnapItemView);
            }
        } else {
            // 没有小睡数据时隐藏容器
            tv_Total_duration_time.setText(AppResources.string.no_data_);
            catnapsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same remove-then-observe pattern for the weekly stream.
     */
    private void updateWeeklyData() {
        Log.d("SleepActivity", "Updating weekly data");
        if (sleepWeeklyDataStateObserver != null) {
            viewModel.getSleepWeeklyDataState().removeObserver(sleepWeeklyDataStateObserver);
        }
        sleepWeeklyDataStateObserver = new SleepLiveDataObserver(this, 3);
        viewModel.getSleepWeeklyDataState().observe(this, sleepWeeklyDataStateObserver);
    }

    private void updateWeeklyViewPager(String weekRange) {
        GenericChartFragment chartFragment = (GenericChartFragment) getSupportFragmentManager().findFragmentById(AppResources.id.container_chart);
        if (chartFragment != null) {
            chartFragment.updateWeeklyViewPagerForWeek(weekRange);
        }
    }

    /**
     * On each finger-down, closes every open chart marker whose chart the touch falls outside of.
     * It hides the marker, clears the chart's highlight and shows the summary views again. The
     * event always continues to the normal dispatch, so the touch still reaches whatever it landed
     * on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Raw screen coordinates are compared with each chart's on-screen position; a point
        // exactly on an edge counts as inside.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float touchX = event.getRawX();
            float touchY = event.getRawY();

            // 处理 SleepChartView
            if (sleepChartView != null) {
                int[] chartLocation = new int[2];
                sleepChartView.getLocationOnScreen(chartLocation);
                if (touchX < chartLocation[0] ||
                        touchX > chartLocation[0] + sleepChartView.getWidth() ||
                        touchY < chartLocation[1] ||
                        touchY > chartLocation[1] + sleepChartView.getHeight()) {
                    // The stage chart's selection is cleared on any touch outside it, whether or
                    // not a selection exists.
                    sleepChartView.clearSelection();
                }
            }

            // 处理 week_sleep_lineChart
            if (week_sleep_lineChart != null && markerWeeklySleep != null &&
                    markerWeeklySleep.getVisibility() == View.VISIBLE) {
                int[] chartLocation = new int[2];
                week_sleep_lineChart.getLocationOnScreen(chartLocation);
                if (touchX < chartLocation[0] ||
                        touchX > chartLocation[0] + week_sleep_lineChart.getWidth() ||
                        touchY < chartLocation[1] ||
                        touchY > chartLocation[1] + week_sleep_lineChart.getHeight()) {
                    Log.d("SleepActivity", "Clicked outside the container");
                    markerWeeklySleep.setVisibility(View.GONE);
                    week_sleep_lineChart.highlightValues(null);
                    // Looks the two views up in the weekly layout again rather than reading the
                    // fields, and finds the same views that initWeeklyViews bound.
                    View tvSleepScoreTime = weeklyView.findViewById(AppResources.id.tv_sleep_score_time);
                    View lineSleepScoreTips = weeklyView.findViewById(AppResources.id.line_sleep_score_tips);
                    if (tvSleepScoreTime != null) {
                        tvSleepScoreTime.setVisibility(View.VISIBLE);
                    }
                    if (lineSleepScoreTips != null) {
                        lineSleepScoreTips.setVisibility(View.VISIBLE);
                    }
                }
            }

            // 处理 scoreLineChart
            if (scoreLineChart != null && markerWeeklyScore != null &&
                    markerWeeklyScore.getVisibility() == View.VISIBLE) {
                Log.d("SleepActivity", "Clicked outside the container66");
                int[] chartLocation = new int[2];
                scoreLineChart.getLocationOnScreen(chartLocation);
                if (touchX < chartLocation[0] ||
                        touchX > chartLocation[0] + scoreLineChart.getWidth() ||
                        touchY < chartLocation[1] ||
                        touchY > chartLocation[1] + scoreLineChart.getHeight()) {
                    Log.d("SleepActivity", "Clicked outside the container2");
                    markerWeeklyScore.setVisibility(View.GONE);
                    scoreLineChart.highlightValues(null);
                    if (tv_weekly_average_number != null) {
                        tv_weekly_average_number.setVisibility(View.VISIBLE);
                    }
                    if (tv_weekly_average_types != null) {
                        tv_weekly_average_types.setVisibility(View.VISIBLE);
                    }
                    if (line_weekly_average != null) {
                        line_weekly_average.setVisibility(View.VISIBLE);
                    }
                    if (line_weekly_average2 != null) {
                        line_weekly_average2.setVisibility(View.VISIBLE);
                    }
                }
            }

            // 处理 month_sleep_lineChart
            if (month_sleep_lineChart != null && markerMonthlySleep != null &&
                    markerMonthlySleep.getVisibility() == View.VISIBLE) {
                int[] chartLocation = new int[2];
                month_sleep_lineChart.getLocationOnScreen(chartLocation);
                if (touchX < chartLocation[0] ||
                        touchX > chartLocation[0] + month_sleep_lineChart.getWidth() ||
                        touchY < chartLocation[1] ||
                        touchY > chartLocation[1] + month_sleep_lineChart.getHeight()) {
                    Log.d("SleepActivity", "Clicked outside the container2");
                    markerMonthlySleep.setVisibility(View.GONE);
                    month_sleep_lineChart.highlightValues(null);
                    tv_monthly_score_time.setVisibility(View.VISIBLE);
                    line_monthly_sleep_score_tips.setVisibility(View.VISIBLE);
                }
            }
        }

        // 处理 month_score_line_chart
        if (event.getAction() == MotionEvent.ACTION_DOWN &&
                month_score_line_chart != null &&
                markerMonthlyScoreSleep != null &&
                markerMonthlyScoreSleep.getVisibility() == View.VISIBLE) {
            float x = event.getRawX();
            float y = event.getRawY();

            int[] chartLocation = new int[2];
            month_score_line_chart.getLocationOnScreen(chartLocation);

            if (x < chartLocation[0] ||
                    x > chartLocation[0] + month_score_line_chart.getWidth() ||
                    y < chartLocation[1] ||
                    y > chartLocation[1] + month_score_line_chart.getHeight()) {

                month_score_line_chart.highlightValue(null);
                markerMonthlyScoreSleep.setVisibility(View.GONE);
                tv_monthly_average_number.setVisibility(View.VISIBLE);
                tv_monthly_average_types.setVisibility(View.VISIBLE);
                line_monthly_average.setVisibility(View.VISIBLE);
                line_monthly_average2.setVisibility(View.VISIBLE);
            }
        }

        // Hiding a marker never consumes the event; super decides where it goes.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns the SleepViewModel, which is null until onCreate has assigned it.
     */
    @Override
    public ChartViewModel getChartViewModel() {
        return viewModel;
    }

    /**
     * Returns true for null and for an array made only of zeros; -0.0f counts as zero, while NaN
     * counts as nonzero because NaN != 0 is true.
     */
    public boolean isAllZero(float[] stageTimes) {
        if (stageTimes == null) return true;
        for (float time : stageTimes) {
            if (time != 0) return false;
        }
        return true;
    }

    /**
     * Daily and weekly modes share the day picker, and weekly turns the picked day into its week;
     * monthly mode opens the month picker instead.
     */
    @Override
    public void onCalendarClick() {
        if (chartMode == ChartMode.DAILY) {
            showCalendarDialog();
        } else if (chartMode == ChartMode.WEEKLY) {
            showCalendarDialog();
        } else if (chartMode == ChartMode.MONTHLY) {
            showMonthCalendarDialog();
        }
    }

    /**
     * onCreate calls setSettingsVisibility(false, 0) on the fragment; this handler does nothing.
     */
    @Override
    public void onSettingsClick() {

    }



    /**
     * The order matters: the content view exists before any findViewById, the view model exists
     * before anything reads it, all three layouts are bound before the chart-mode observer is
     * registered, and that observer comes last, so anything it triggers finds every view in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_sleep);
        setupStatusBar();


        // Scoped to this activity, so the same SleepViewModel instance survives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(SleepViewModel.class);

        sleep_marker_view = findViewById(AppResources.id.sleep_marker_view);

        initAllLayouts();

        // After recreation the FragmentManager restores the existing fragment by itself, so the
        // fragment is added only on a fresh start to avoid a second copy.
        if (savedInstanceState == null) {
            GenericChartFragment chartFragment = new GenericChartFragment();
            chartFragment.setSettingsVisibility(false,0);
            chartFragment.setDownVisibility(false);
            chartFragment.setTitleResId(AppResources.string.sleep);
            getSupportFragmentManager().beginTransaction()
                    .replace(AppResources.id.container_chart, chartFragment)
                    .commit();
        }

        // The chart-mode stream is observed for the activity's whole life with a
        // SleepLiveDataObserver built with 2.
        viewModel.getChartMode().observe(this, new SleepLiveDataObserver(this, 2));

    }

    /**
     * Forwards the mode to the view model; the null check covers calls that arrive before onCreate
     * has assigned it.
     */
    @Override
    public void setChartMode(ChartMode mode) {
        Log.d("SleepActivity", "setChartMode called with: " + mode);
        if (viewModel != null) {
            viewModel.setChartMode(mode);
        }
    }

    /**
     * Forwards the date string unchanged, with the same null check as setChartMode.
     */
    @Override
    public void setDate(String date) {
        Log.d("SleepActivity", "setDate called with: " + date);
        if (viewModel != null) {
            viewModel.setDate(date);
        }
    }


}
