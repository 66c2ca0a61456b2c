/*
 * Shows stored heart-rate readings as a line chart in daily, weekly or monthly mode, with a marker
 * for the selected slot or day and a summary of range and average. The chart mode and date held in
 * a shared view model are observed in onCreate. Each change turns the date string into a
 * millisecond range (getDayTimestamp, getWeekRange, getMonthRange), and observeHeartRateRange
 * swaps the database query for that range. onHeartRateDataChanged, which the static
 * applyHeartRateRange forwards to, buckets readings into entries that carry a min/max interval,
 * and setupLineChart draws them, picks the selection and fills the summary. Calendar picks set
 * pickedDay before the date string so later parsing finds the right year, save the pick and move
 * the chart fragment's pager.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calveza.wearsense.app.MeasurementType;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.HealthDataDao;
import com.calveza.wearsense.app.dao.base.HeartRateData;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.dialog.DeviceDisconnectTipsDialog;
import com.calveza.wearsense.app.ui.dialog.NoDeviceAddTipsDialog;
import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;
import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.GenericChartFragment;
import com.calveza.wearsense.app.ui.fragment.MeasurementBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.UnderstandBottomSheetFragment;
import com.calveza.wearsense.app.ui.view.CalendarConfig;
import com.calveza.wearsense.app.ui.view.HeartRateLineChartRenderer;
import com.calveza.wearsense.app.ui.view.Spo2IntervalData;
import com.calveza.wearsense.app.ui.viewmodel.CalendarViewModel;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;
import com.calveza.wearsense.app.ui.viewmodel.TemperatureViewModel;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.DeviceHelperUtil;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import statusbar.StatusBarHelper;

/**
 * The activity serves GenericChartFragment as its own view-model provider, settings listener and
 * calendar listener. getChartViewModel hands the fragment the TemperatureViewModel instance that
 * this activity observes, so mode and date changes made in the fragment reach the observers set up
 * in onCreate.
 */
public class HeartRateActivity extends AppCompatActivity implements
        GenericChartFragment.ChartViewModelProvider,
        GenericChartFragment.OnSettingsClickListener,
        ChartViewModel,
        GenericChartFragment.OnCalendarClickListener {

    private static final long DAY_MILLIS = 86400000L;

    // UI组件
    private LineChart lineChart;
    /**
     * rangeNumber, tvTimeRange and tvUnit are looked up inside the fixed marker layout, while
     * tvRange and tvAverage are the summary fields that setupLineChart and generateWeekData write.
     */
    private TextView rangeNumber, tvTimeRange, tvRange, tvAverage, tvUnit, tvNodata;

    // ViewModels
    private TemperatureViewModel viewModel;
    private CalendarViewModel calendarViewModel;

    // 数据库相关
    private HealthDataDao healthDataDao;
    /**
     * The observer and the LiveData it is attached to are kept as a pair so observeHeartRateRange
     * can detach the previous query before starting a new one; without that, an older range would
     * keep redrawing the chart whenever its rows changed.
     */
    private Observer<List<HeartRateData>> heartRateObserver;
    private LiveData<List<HeartRateData>> currentHeartRateLiveData;

    // 状态相关
    private ChartMode chartMode = ChartMode.DAILY;
    private Boolean isConnected = false;
    /** Midnight of the day last picked in the calendar (a picked week's Saturday), or 0 while the
     *  pager shows the periods ending today. "MM/dd" dates are read in the latest year that puts
     *  them on or before it. */
    private long pickedDay;

    /**
     * Immutable holder used for (chart entries, x labels) results and for (start, end) millisecond
     * ranges.
     */
    public static class Pair<F, S> {
        public final F first;
        public final S second;

        public Pair(F first, S second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * Parses a yyyy-MM-dd string and rewrites it as MM/dd in the default locale. It returns null
     * when parsing fails, and handleDailyDateSelection treats that null as "ignore this pick".
     */
    private String convertToMonthDayFormat(String dateStr) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());

            java.util.Date date = inputFormat.parse(dateStr);
            return outputFormat.format(date);
        } catch (Exception e) {
            Log.e("HeartRateActivity", "Error converting date format", e);
            return null;
        }
    }

    /**
     * Only daily and weekly modes are handled here; month picks arrive through onMonthSelected, so
     * in monthly mode this does nothing.
     */
    private void onCalendarDateSelected(String dateString) {
        // 按当前图表模式处理选定的日期
        if (chartMode == ChartMode.DAILY) {
            handleDailyDateSelection(dateString);
        } else if (chartMode == ChartMode.WEEKLY) {
            handleWeeklyDateSelection(dateString);
        }
    }

    /**
     * Splits one day starting at dayStart into 48 half-hour slots and returns one entry per slot,
     * so the x value is always the slot index 0..47. Slots with readings get a y at the midpoint
     * of their min and max and carry a Spo2IntervalData with that min and max. Empty slots get y 0
     * and no data, which the selection and summary code uses to tell them apart. Readings whose
     * slot falls outside 0..47 are dropped.
     */
    private Pair<List<Entry>, List<String>> generateDailyData(List<HeartRateData> heartRateData, long dayStart) {
        // 创建固定的48个时间段（每半小时）
        final int TOTAL_SEGMENTS = 48; // 24小时 * 2（每半小时一段）
        final int MINUTES_PER_SEGMENT = 30; // 每段30分钟
        // 创建数据结构来存储每个时间段的心率数据
        List<List<HeartRateData>> segmentedData = new ArrayList<>(TOTAL_SEGMENTS);
        for (int i = 0; i < TOTAL_SEGMENTS; i++) {
            segmentedData.add(new ArrayList<>());
        }
        // 将心率数据分配到各个时间段
        for (HeartRateData data : heartRateData) {
            // 计算数据点位于哪个时间段
            int minutesSinceMidnight = (int) ((data.getTime() - dayStart) / (60 * 1000));
            // Example: a reading 465 minutes after dayStart (07:45) lands in slot 465 / 30 = 15,
            // the 07:30-08:00 slot.
            int segmentIndex = minutesSinceMidnight / MINUTES_PER_SEGMENT;
            // 确保索引在有效范围内
            if (segmentIndex >= 0 && segmentIndex < TOTAL_SEGMENTS) {
                // Only indexes 0..47 are kept, so readings from before dayStart or from the
                // following day never reach a slot.
                segmentedData.get(segmentIndex).add(data);
            }
        }
        // 创建图表数据点
        List<Entry> chartEntries = new ArrayList<>();

        for (int i = 0; i < TOTAL_SEGMENTS; i++) {
            List<HeartRateData> segmentData = segmentedData.get(i);

            if (!segmentData.isEmpty()) {
                for (HeartRateData data : segmentData) {
                    data.getHeartrate();
                }
            }

            // 对每个时间段计算最小值和最大值
            if (segmentData.isEmpty()) {
                // 没有数据点，创建空entry
                chartEntries.add(new Entry(i, 0));
            } else {
                // 首先计算所有值的最大值和最小值
                int minValue = Integer.MAX_VALUE;
                int maxValue = Integer.MIN_VALUE;

                for (HeartRateData data : segmentData) {
                    int value = data.getHeartrate();
                    if (value > maxValue) maxValue = value;
                    if (value < minValue) minValue = value;
                }
                // 计算最大值与最小值的中点作为y轴位置
                float average = (maxValue + minValue) / 2.0f;
                // Example: readings 62, 75 and 90 in one slot give min 62, max 90 and a y of (62 +
                // 90) / 2 = 76.
                Entry entry = new Entry(i, average);

                // 设置IntervalData
                Spo2IntervalData intervalData = new Spo2IntervalData(minValue, maxValue,
                        ContextCompat.getColor(this, R.color.chart_marker_color));
                entry.setData(intervalData);
                chartEntries.add(entry);
            }
        }

        // 标签：显示00,06,12,18,24
        List<String> labels = new ArrayList<>();
        // Labels are blank except at slots 0, 12, 24 and 36 and at slot 46, which shows "24". The
        // axis formatter in setupLineChart looks labels up by the truncated x value, so this list
        // must have one item per slot.
        for (int i = 0; i < TOTAL_SEGMENTS; i++) {
            if (i == 0) {
                labels.add("00");
            } else if (i == 12) { // 6小时处
                labels.add("06");
            } else if (i == 24) { // 12小时处
                labels.add("12");
            } else if (i == 36) { // 18小时处
                labels.add("18");
            } else if (i == 46) {
                labels.add("24");
            } else {
                labels.add("");
            }
        }
        return new Pair<>(chartEntries, labels);
    }

    /**
     * Builds one entry per day of the month named by the view model's "yyyy-MM" date, falling back
     * to the current month when the string is missing or malformed. Readings are grouped by local
     * midnight and matched to each calendar day by the same midnight value. Unlike the daily and
     * weekly charts, y here is the mean of the day's readings, while the attached interval still
     * holds min and max. Example: 60, 70 and 95 give y 75 and interval 60-95.
     */
    private Pair<List<Entry>, List<String>> generateMonthData(List<HeartRateData> heartRateData) {
        // 按照实际日期（00:00:00到23:59:59）分组数据
        Map<Long, List<HeartRateData>> dailyDataMap = new HashMap<>();

        // 分组数据到每天，使用日期开始时间作为键
        for (HeartRateData data : heartRateData) {
            // The grouping key is the reading's local midnight, so it must be built exactly as the
            // per-day keys below, with all time fields zeroed, or days would not match.
            long dayStart = getDayStart(data.getDate());
            ((List<HeartRateData>) dailyDataMap.computeIfAbsent(dayStart, new SwitchFunction(1))).add(data);
        }

        // 从ViewModel获取当前显示的日期，而不是使用当前日期
        String currentDateStr = viewModel.getDate().getValue();
        Calendar calendar = Calendar.getInstance();
        int year;
        int month;

        // 尝试从字符串中解析年月，格式应为"yyyy-MM"
        try {
            // The regex guards substring and parseInt; a value in weekly or daily format, such as
            // "MM/dd", takes the fallback branch and the chart shows the current month instead.
            if (currentDateStr != null && currentDateStr.matches("\\d{4}-\\d{2}")) {
                year = Integer.parseInt(currentDateStr.substring(0, 4));
                month = Integer.parseInt(currentDateStr.substring(5, 7)) - 1; // 月份从0开始
            } else {
                // 如果无法解析，使用当前日历值
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                Log.w("HeartRateActivity", "Invalid month format, using current month: " + currentDateStr);
            }
        } catch (Exception e) {
            // 发生异常时使用当前日历值
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            Log.e("HeartRateActivity", "Error parsing month date, using current month", e);
        }

        // 设置日历为该月的第一天
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // 获取特定日期和标签的逻辑
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Label positions are days 1, 8, 15 and 22 plus the last day, so a 30-day month is
        // labelled at 1, 8, 15, 22 and 30.
        List<Integer> labelDays = Arrays.asList(1, 8, 15, 22, daysInMonth);

        // 生成标签
        List<String> labels = new ArrayList<>();
        // The label list has exactly daysInMonth items, and setupLineChart sizes the x axis from
        // that count.
        for (int i = 1; i <= daysInMonth; i++) {
            if (labelDays.contains(i)) {
                labels.add(String.format("%02d/%02d", month + 1, i));
            } else {
                labels.add("");
            }
        }

        // 计算每个日期的平均心率并创建图表条目
        List<Entry> chartEntries = new ArrayList<>();

        // 生成所有日期的条目
        for (int i = 1; i <= daysInMonth; i++) {
            final int day = i;
            // The same Calendar is moved day by day and reset to midnight each time, so dayStart
            // equals the key getDayStart produced for readings on that day.
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            final long dayStart = calendar.getTimeInMillis();
            // Days absent from the map get an empty list, which takes the zero-entry branch below.
            List<HeartRateData> dayData = dailyDataMap.getOrDefault(dayStart, new ArrayList<>());

            if (!dayData.isEmpty()) {
                int minValue = Integer.MAX_VALUE;
                int maxValue = Integer.MIN_VALUE;
                int sum = 0;

                for (HeartRateData data : dayData) {
                    int value = data.getHeartrate();
                    minValue = Math.min(minValue, value);
                    maxValue = Math.max(maxValue, value);
                    sum += value;
                }

                // The mean is computed in float from an int sum; x is day - 1, so the first of the
                // month sits at x 0.
                float average = (float) sum / dayData.size();
                // X坐标从0到daysInMonth-1
                Entry entry = new Entry(day - 1, average);

                Spo2IntervalData intervalData = new Spo2IntervalData(minValue, maxValue,
                        ContextCompat.getColor(this, R.color.chart_marker_color));
                entry.setData(intervalData);

                chartEntries.add(entry);
            } else {
                // 创建一个默认的数据点，X坐标从0到daysInMonth-1
                chartEntries.add(new Entry(day - 1, 0f));
            }
        }

        return new Pair<>(chartEntries, labels);
    }

    /**
     * Returns seven entries, Sunday to Saturday, for the week that contains the latest day with
     * readings, or the current week when the list is empty. Each day's y is the midpoint of its
     * min and max. As side effects it writes the latest day's range and label into the marker,
     * selects that day in the view model, and writes the range and rounded average of all readings
     * into the summary fields.
     */
    private Pair<List<Entry>, List<String>> generateWeekData(List<HeartRateData> heartRateData) {
        // 周数据处理，按每日聚合（7天）
        Map<Long, List<HeartRateData>> dailyDataMap = new HashMap<>();
        for (HeartRateData data : heartRateData) {
            long dayStart = getDayStart(data.getDate());
            ((List<HeartRateData>) dailyDataMap.computeIfAbsent(dayStart, new SwitchFunction(2))).add(data);
        }

        // 找到最新的日期
        Long latestDayStart = dailyDataMap.keySet().stream()
                .max(Comparator.naturalOrder())
                .orElse(null);
        // 计算整个周的最大值、最小值、总和与数据点数
        int weekMin = Integer.MAX_VALUE;
        // These totals cover every grouped reading, not only those in the drawn Sunday-to-Saturday
        // span.
        int weekMax = Integer.MIN_VALUE;
        int sum = 0;
        int count = 0;

        // 数据聚合（取所有点的最大值和最小值）
        for (Map.Entry<Long, List<HeartRateData>> entry : dailyDataMap.entrySet()) {
            // dayData is never empty here, because a list is only created when a reading is added
            // to it.
            List<HeartRateData> dayData = entry.getValue();
            int dayMin = Integer.MAX_VALUE;
            int dayMax = Integer.MIN_VALUE;

            for (HeartRateData data : dayData) {
                int value = data.getHeartrate();
                weekMin = Math.min(weekMin, value);
                weekMax = Math.max(weekMax, value);
                sum += value;
                count++;
                dayMin = Math.min(dayMin, value);
                dayMax = Math.max(dayMax, value);
            }
        }

        // 最新日期的数据，用于标记的范围
        int latestMin = Integer.MAX_VALUE;
        int latestMax = Integer.MIN_VALUE;

        // latestDayStart is null only when the input list is empty; then latestMin and latestMax
        // stay at their sentinels and the selection is cleared further down.
        if (latestDayStart != null) {
            List<HeartRateData> latestDayData = dailyDataMap.get(latestDayStart);
            for (HeartRateData data : latestDayData) {
                int value = data.getHeartrate();
                latestMin = Math.min(latestMin, value);
                latestMax = Math.max(latestMax, value);
            }
        }


        // 周几标签 - 从资源文件获取
        List<String> labels = Arrays.asList(
                getResources().getString(R.string.Sun),
                getResources().getString(R.string.Mon),
                getResources().getString(R.string.Tue),
                getResources().getString(R.string.Wed),
                getResources().getString(R.string.Thu),
                getResources().getString(R.string.Fri),
                getResources().getString(R.string.Sat)
        );
        // 以数据中最新日期所在的周生成图表条目
        List<Entry> chartEntries = new ArrayList<>();
        // Without readings the calendar stays at the current time, so the drawn week is the one
        // containing today.
        Calendar calendar = Calendar.getInstance();
        if (latestDayStart != null) {
            calendar.setTimeInMillis(latestDayStart);
        }

        // 找到当前日期所在周的周日
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // 计算当前周的第一天（周日）
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar.SUNDAY is 1, so a Wednesday (DAY_OF_WEEK 4) moves back 3 days to the Sunday
        // that starts its week.
        int daysToSubtract = dayOfWeek - Calendar.SUNDAY;
        calendar.add(Calendar.DAY_OF_MONTH, -daysToSubtract);

        // 每天的心率区间（7天）
        for (int i = 0; i < 7; i++) {
            // Each day works on a clone so the Sunday anchor is never moved by the loop.
            Calendar dayCal = (Calendar) calendar.clone();
            dayCal.add(Calendar.DAY_OF_MONTH, i);
            long dayStart = dayCal.getTimeInMillis(); // 每天本地零点
            List<HeartRateData> dayData = dailyDataMap.getOrDefault(dayStart, new ArrayList<>());
            if (!dayData.isEmpty()) {
                int minValue = Integer.MAX_VALUE;
                int maxValue = Integer.MIN_VALUE;

                for (HeartRateData data : dayData) {
                    int value = data.getHeartrate();
                    minValue = Math.min(minValue, value);
                    maxValue = Math.max(maxValue, value);

                }
                // Empty days get y 0 without interval data, so the selection loop and summary in
                // setupLineChart skip them.
                Entry entry = new Entry(i, (minValue + maxValue) / 2f);
                // 设置IntervalData用于绘制卡片
                Spo2IntervalData intervalData = new Spo2IntervalData(
                        minValue,
                        maxValue,
                        ContextCompat.getColor(this, R.color.chart_marker_color)
                );
                entry.setData(intervalData);
                chartEntries.add(entry);
            } else {
                // 如果某天没有数据，使用位置i创建空条目
                chartEntries.add(new Entry(i, 0f));
            }
        }

        // 如果找到最新的一天，保存其数据到ViewModel
        if (latestDayStart != null && latestMin != Integer.MAX_VALUE && latestMax != Integer.MIN_VALUE) {
            // 获取显示在标签上的日期（最新日期）
            Calendar displayCal = Calendar.getInstance();
            // The marker label is the latest day's weekday name and MM/dd date; that day always
            // falls inside the drawn week because the week was anchored on it.
            displayCal.setTimeInMillis(latestDayStart);

            String[] weekNames = {
                    getResources().getString(R.string.Sun),
                    getResources().getString(R.string.Mon),
                    getResources().getString(R.string.Tue),
                    getResources().getString(R.string.Wed),
                    getResources().getString(R.string.Thu),
                    getResources().getString(R.string.Fri),
                    getResources().getString(R.string.Sat)
            };
            // DAY_OF_WEEK - 1 maps Sunday to 0 through Saturday to 6, the same x positions used
            // for the entries and the weekNames index.
            int index = displayCal.get(Calendar.DAY_OF_WEEK) - 1;

            String labelText = weekNames[index] + ", " +
                    String.format("%02d/%02d", displayCal.get(Calendar.MONTH) + 1, displayCal.get(Calendar.DAY_OF_MONTH));
            // 保存到ViewModel，包括日期信息
            final String finalLabelText = labelText;
            final int finalLatestMin = latestMin;
            final int finalLatestMax = latestMax;
            // The view writes go through runOnUiThread, which runs them at once when already on
            // the main thread and otherwise posts them there.
            runOnUiThread(() -> {
                rangeNumber.setText(String.format("%d-%d", finalLatestMin, finalLatestMax));
                tvTimeRange.setText(finalLabelText);
            });
            // The x index stored in the view model is what getTimeLabel later turns back into the
            // weekday and date for the marker.
            viewModel.setSelectedEntry(index, latestMin, latestMax);
        } else {
            viewModel.clearSelectedEntry();
        }

        // 更新统计区域（宣告为final以便在lambda中使用）
        final int finalWeekMin = weekMin;
        final int finalWeekMax = weekMax;

        // 计算平均心率
        final int finalSum = sum;
        final int finalCount = count;
        // With no readings the summary fields are left as they were here; setupLineChart then
        // writes them from the entries.
        if (finalCount > 0) {
            runOnUiThread(() -> {
                tvRange.setText(String.format("%d-%d bpm", finalWeekMin, finalWeekMax));
                tvAverage.setText(String.format("%d bpm", Math.round((float) finalSum / finalCount)));
            });
        }

        return new Pair<>(chartEntries, labels);
    }

    /**
     * Local midnight of the timestamp in the default time zone; used as the per-day grouping key.
     */
    private long getDayStart(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private long getDayTimestamp(String dateString) {
        // MM/dd as a timestamp in the latest year that puts it on or before pickedDay (or today)
        Calendar calendar = Calendar.getInstance();
        if (pickedDay != 0) calendar.setTimeInMillis(pickedDay);
        if (dateString != null && dateString.length() == 5) {
            // Only a five-character "MM/dd" is parsed. For null or any other length, the result is
            // the midnight of pickedDay (or today).
            String[] parts = dateString.split("/");
            // Both parts pass through Integer.parseInt, which throws NumberFormatException on a
            // non-numeric part, and split throws no error but gives a single part when there is no
            // slash; none of this is caught here.
            int month = Integer.parseInt(parts[0]) - 1;
            int day = Integer.parseInt(parts[1]);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The year is rolled back when the date would lie after pickedDay, or after now when
        // nothing is picked. Example: with no pick and today in mid-January, "12/30" first
        // resolves to December of this year, which is later than now, so it becomes December 30 of
        // the previous year.
        if (calendar.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) calendar.add(Calendar.YEAR, -1);
        return calendar.getTimeInMillis();
    }

    /**
     * Returns the first and last millisecond of the "yyyy-MM" month, keeping the current year and
     * month when the string is null, shorter than 7 characters or fails to parse. Setting the day
     * to getActualMaximum after the month is set gives that month's real length, so a leap-year
     * February ends on the 29th at 23:59:59.999.
     */
    private Pair<Long, Long> getMonthRange(String monthDate) {
        // 从当前日期获取年月
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        // 尝试解析传入的月份字符串，格式应为"yyyy-MM"
        if (monthDate != null && monthDate.length() >= 7) {
            try {
                year = Integer.parseInt(monthDate.substring(0, 4));
                month = Integer.parseInt(monthDate.substring(5, 7)) - 1; // 月份从0开始
            } catch (Exception e) {
                // 解析失败时使用当前年月
            }
        }

        // 设置为该月第一天
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();

        // 设置为该月最后一天
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long end = calendar.getTimeInMillis();

        return new Pair<>(start, end);
    }

    /**
     * Reads the "<MODE>_selected_date" string from the "HeartRatePrefs" preferences, the same key
     * saveSelectedDate writes; null when nothing was saved for that mode.
     */
    private String getSavedSelectedDate(ChartMode mode) {
        return getSharedPreferences("HeartRatePrefs", MODE_PRIVATE).getString(mode.name() + "_selected_date", null);
    }

    /**
     * Turns a selected x value into the marker's time text for the current mode; the x is
     * truncated to an index first.
     */
    private String getTimeLabel(float xValue) {
        int index = (int) xValue;
        if (chartMode == ChartMode.DAILY) {
            if (index >= 0 && index < 48) {
                // Example: index 15 gives hour 7 and minute 30, whose end minute 60 rolls into the
                // next hour, giving "07:30-08:00"; index 47 gives "23:30-24:00".
                int hour = index / 2;
                int min = (index % 2) * 30;
                int endMin = min + 30;
                return endMin >= 60
                        ? String.format("%02d:%02d-%02d:%02d", hour, min, hour + 1, endMin % 60)
                        : String.format("%02d:%02d-%02d:%02d", hour, min, hour, endMin);
            }
        } else if (chartMode == ChartMode.WEEKLY) {
            // 周图格式：星期, MM/dd
            if (index >= 0 && index <= 6) {
                // The weekday name comes from the index alone, so it agrees with the computed date
                // when the week range starts on a Sunday, as handleWeeklyDateSelection builds it.
                String[] weekDays = {
                        getResources().getString(R.string.Sun),
                        getResources().getString(R.string.Mon),
                        getResources().getString(R.string.Tue),
                        getResources().getString(R.string.Wed),
                        getResources().getString(R.string.Thu),
                        getResources().getString(R.string.Fri),
                        getResources().getString(R.string.Sat)
                };

                // 尝试从ViewModel获取日期信息
                String dateString = viewModel.getDate().getValue();
                Calendar calendar = Calendar.getInstance();
                if (pickedDay != 0) calendar.setTimeInMillis(pickedDay);

                // 如果日期格式是"MM/dd - MM/dd"，解析起始日期
                if (dateString != null && dateString.contains(" - ")) {
                    String startDateStr = dateString.split(" - ")[0];
                    try {
                        int month = Integer.parseInt(startDateStr.substring(0, 2)) - 1;
                        int day = Integer.parseInt(startDateStr.substring(3, 5));
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                    } catch (Exception e) {
                        // 使用当前日期
                    }
                }

                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // The same year roll-back as getWeekRange, so the marker date belongs to the same
                // year as the range that was queried.
                if (calendar.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) calendar.add(Calendar.YEAR, -1);

                // 添加天数到日期
                calendar.add(Calendar.DAY_OF_MONTH, index);

                // The date is the week's start date plus the index in days, so index 6 shows the
                // week's last day.
                return weekDays[index] + ", " +
                        String.format("%02d/%02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            }
        } else if (chartMode == ChartMode.MONTHLY) {
            // 月图格式：MM/dd
            // 从ViewModel获取日期信息
            String dateString = viewModel.getDate().getValue();
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);

            // 尝试从日期字符串中解析年月
            if (dateString != null && dateString.length() >= 7) {
                try {
                    year = Integer.parseInt(dateString.substring(0, 4));
                    month = Integer.parseInt(dateString.substring(5, 7)) - 1; // 月份从0开始
                } catch (Exception e) {
                    // 使用当前年月
                }
            }

            // 日期基于索引
            int day = index + 1;
            // Only the month from the date string is used; the day is index + 1, so x 0 is the
            // first of the month.
            return String.format("%02d/%02d", month + 1, day);
        }
        // Reached for indexes outside a mode's range, where no label is shown.
        return "";
    }

    /**
     * Resolves a "MM/dd - MM/dd" string to the midnight of its first date and 23:59:59.999 six
     * days later. Only the first date is read. Without " - ", or when parsing fails, the start is
     * pickedDay or today. Example across a year end: viewed in early January, "12/29 - 01/04"
     * resolves 12/29 to the current year, which is in the future, so it moves back a year, and the
     * end lands on January 4 of the current year.
     */
    private Pair<Long, Long> getWeekRange(String weekDate) {
        Calendar calendar = Calendar.getInstance();
        if (pickedDay != 0) calendar.setTimeInMillis(pickedDay);

        // 尝试解析传入的周日期字符串
        if (weekDate != null && weekDate.contains(" - ")) {
            // 从"MM/dd - MM/dd"格式中提取起始日期
            String startDateStr = weekDate.split(" - ")[0];
            try {
                // 尝试解析
                int month = Integer.parseInt(startDateStr.substring(0, 2)) - 1; // 月份从0开始
                int day = Integer.parseInt(startDateStr.substring(3, 5));
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
            } catch (Exception e) {
                // 解析失败时保持当前日期
            }
        }

        // 起始日期的00:00作为开始时间
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The roll-back compares against pickedDay, which handleWeeklyDateSelection sets to the
        // week's Saturday, so a picked week's start never falls after its own end.
        if (calendar.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) calendar.add(Calendar.YEAR, -1);
        long start = calendar.getTimeInMillis();

        // 起始日期加6天作为结束日期
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        // The end is derived from the start plus six days, not parsed from the second date in the
        // string.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long end = calendar.getTimeInMillis();

        return new Pair<>(start, end);
    }

    /**
     * Checks run in a fixed order: Bluetooth must be on, a device must be recorded as connected in
     * preferences, and no connection attempt may be under way. Only then does the heart-rate
     * measurement bottom sheet open; each failed check shows its own dialog instead.
     */
    private void onMeasureButtonClicked(View view) {
        // 首先检查蓝牙是否开启
        if (!isBluetoothEnabled()) {
            Log.d("HeartRateActivity", "btnMeasure onClick: Bluetooth is not enabled");
            // 蓝牙未开启，显示蓝牙未开启提示弹窗
            new DeviceDisconnectTipsDialog(this).show();
            return;
        }

        // This reads the "is_connect_bluetoothConnect" flag from SharedPreferencesUtil, defaulting
        // to false, rather than asking the adapter.
        boolean isBluetoothConnect = SharedPreferencesUtil.getBoolean(this, "is_connect_bluetoothConnect", false);
        if (!isBluetoothConnect) {
            new NoDeviceAddTipsDialog(this).show();
        } else {
            // 首先检查设备是否正在连接
            if (DeviceHelperUtil.isDeviceConnecting(this)) {
                Log.d("HeartRateActivity", "btnMeasure onClick: Device is connecting");
                new TwoButtonDialog.Builder(this)
                        .setTitle(getString(R.string.device_connecting_title))
                        .setMessage(getString(R.string.device_connecting_tips))
                        .setRightColor(R.color.restart_cancel_color)
                        .setRightText(getString(R.string.Got_it))
                        .singleButtonMode(getString(R.string.Got_it), R.color.restart_cancel_color)
                        .show();
            } else {
                // The sheet is told which measurement to run through the HEART_RATE type's value.
                MeasurementBottomSheetFragment bottomSheet = new MeasurementBottomSheetFragment();
                bottomSheet.setMeasurementType(MeasurementType.HEART_RATE.getValue());
                bottomSheet.show(getSupportFragmentManager(), "measurement");
            }
        }
    }

    /**
     * pickedDay is set to the picked day's midnight before the date string reaches the view model,
     * because the date observer calls loadDailyData, whose getDayTimestamp reads pickedDay to put
     * the "MM/dd" string in the right year. Swapping the two steps would load the picked day in
     * the wrong year for picks in an earlier year.
     */
    private void handleDailyDateSelection(String dateString) {
        // 将yyyy-MM-dd转换为MM/dd
        String convertedDate = convertToMonthDayFormat(dateString);
        if (convertedDate != null) {
            // This parse cannot return null here, because convertToMonthDayFormat has just parsed
            // the same string with the same pattern.
            pickedDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateString, new java.text.ParsePosition(0)).getTime();
            // 更新ViewModel以触发数据更新
            viewModel.setDate(convertedDate);

            // 直接调用GenericChartFragment中的公共方法
            updateDailyViewPager(convertedDate);

            // 保存选定的日期
            saveSelectedDate(ChartMode.DAILY, dateString);
        }
    }
    /**
     * Parsing and reformatting with the same "yyyy-MM" pattern normalises the month, so a
     * one-digit month is written back with two digits, which the date observer's "\d{4}-\d{2}"
     * check needs. Input that does not parse is logged and nothing changes. pickedDay is left
     * alone because a month string carries its own year.
     */
    private void handleMonthlyDateSelection(String dateString) {
        Log.d("HeartRateActivity", "Monthly calendar selection: " + dateString);

        try {
            // 解析选定的月份（格式为"yyyy-MM"）
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

            // 解析日期
            java.util.Date date = inputFormat.parse(dateString);
            String formattedDate = outputFormat.format(date);

            // 更新ViewModel以触发数据更新
            viewModel.setDate(formattedDate);

            // 调用GenericChartFragment中的公共方法来更新月的ViewPager
            updateMonthlyViewPager(formattedDate);

            // 保存选定的日期
            saveSelectedDate(ChartMode.MONTHLY, formattedDate);
        } catch (Exception e) {
            Log.e("HeartRateActivity", "Error handling monthly date selection", e);
        }
    }

    /**
     * Expands a picked day to its Sunday-to-Saturday week and publishes it as "MM/dd - MM/dd".
     * Example: a picked Thursday has DAY_OF_WEEK 5, so the start moves back 4 days to Sunday and
     * the end is Sunday plus 6, the Saturday.
     */
    private void handleWeeklyDateSelection(String dateString) {
        try {
            // 解析选定的日期（格式为"yyyy-MM-dd"）
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            java.util.Date inputDate = sdf.parse(dateString);

            // 创建日历对象并设置选定的日期
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(inputDate);

            // 获取该周的周日作为起始日期
            Calendar startDate = (Calendar) calendar.clone();
            int differToSunday = startDate.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            startDate.add(Calendar.DAY_OF_MONTH, -differToSunday);

            // 获取该周的星期六作为结束日期
            Calendar endDate = (Calendar) startDate.clone();
            endDate.add(Calendar.DAY_OF_MONTH, 6);

            // 创建用于导航的周范围字符串
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
            String weekRangeDate = outputFormat.format(startDate.getTime()) +
                    " - " + outputFormat.format(endDate.getTime());

            // pickedDay becomes the Saturday's midnight before setDate, so getWeekRange and
            // getTimeLabel resolve the start date into the picked year, including a week that
            // begins in December and ends in January.
            pickedDay = endDate.getTimeInMillis();
            // 更新ViewModel以触发数据更新
            viewModel.setDate(weekRangeDate);

            // 直接调用GenericChartFragment中的公共方法
            updateWeeklyViewPager(weekRangeDate);

            // 保存选定的日期
            saveSelectedDate(ChartMode.WEEKLY, weekRangeDate);
        } catch (Exception e) {
            Log.e("HeartRateActivity", "Error handling weekly date selection", e);
        }
    }

    /**
     * Both helpers return a new empty list whatever key they are given.
     */
    static List<HeartRateData> mapTimestamp(Long dayStart) { return new ArrayList<>(); }
    static List<HeartRateData> mapTimestampGroup(Long dayStart) { return new ArrayList<>(); }
    /**
     * Package-level static bridges that let other classes reach this activity's private handlers
     * with an explicit instance.
     */
    static void handleViewClick(HeartRateActivity activity, View view) { activity.onMeasureButtonClicked(view); }
    static void applyHeartRateRange(HeartRateActivity activity, ChartMode mode, long start, List<HeartRateData> list) { activity.onHeartRateDataChanged(mode, start, list); }
    static void onCalendarDateSelected(HeartRateActivity activity, String date) { activity.onCalendarDateSelected(date); }
    static void onCalendarMonthSelected(HeartRateActivity activity, String month) { activity.onMonthSelected(month); }
    // The two status bar resets that setupStatusBar posts.
    static void refreshData(HeartRateActivity activity) { activity.clearStatusBarColor(); }
    static void initData(HeartRateActivity activity) { activity.resetStatusBarColor(); }

    private void clearStatusBarColor() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void resetStatusBarColor() {
        // 清除任何状态栏颜色（保持透明）
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    // Bluetooth相关方法
    private boolean isBluetoothEnabled() {
        // getDefaultAdapter returns null on hardware without Bluetooth, which counts as disabled.
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    private void onMonthSelected(String selectedItem) {
        Log.d("HeartRateActivity", "Month selected: " + selectedItem);

        // 直接使用handleMonthlyDateSelection来解析和处理月份选择
        handleMonthlyDateSelection(selectedItem);
    }

    /**
     * A null list is treated as empty so every mode still draws its full set of empty slots. The
     * parameter chooses which generator runs, while setupLineChart styles the chart from the
     * chartMode field.
     */
    private void onHeartRateDataChanged(ChartMode chartMode, long timestamp, List<HeartRateData> heartRateDataList) {
        if(heartRateDataList==null){
            heartRateDataList=new ArrayList<>();
        }

        // In daily mode the selection is made here, after setupLineChart has drawn the chart and
        // cleared its highlights, so the highlight set below is not wiped out.
        if (chartMode == ChartMode.DAILY) {
            Pair<List<Entry>, List<String>> result =
                    generateDailyData(heartRateDataList, timestamp);
            setupLineChart(result.first, result.second);
            // 选择最后一个有效的条目

            for (int i = result.first.size() - 1; i >= 0; i--) {
                // Walking back from slot 47 selects the most recent half hour that has readings.
                Entry entry = result.first.get(i);
                if (entry.getData() instanceof Spo2IntervalData) {
                    Spo2IntervalData intervalData = (Spo2IntervalData) entry.getData();

                    viewModel.setSelectedEntry(
                            entry.getX(),
                            intervalData.yMin,
                            intervalData.yMax
                    );

                    // 确保图表也有此选择
                    lineChart.highlightValue(entry.getX(), 0);
                    return;
                }
            }
            // 没有有效条目时清除选择和高亮
            viewModel.clearSelectedEntry();
            // With no readings the marker switches to the no-data view through the cleared
            // selection.
            lineChart.highlightValue(null);
        } else if (chartMode == ChartMode.WEEKLY) {
            Pair<List<Entry>, List<String>> result =
                    generateWeekData(heartRateDataList);
            setupLineChart(result.first, result.second);
        } else if (chartMode == ChartMode.MONTHLY) {
            Pair<List<Entry>, List<String>> result =
                    generateMonthData(heartRateDataList);
            setupLineChart(result.first, result.second);
        }
    }

    /**
     * The day is resolved from the view model's "MM/dd" date; a null or differently shaped date
     * gives the midnight of pickedDay or today.
     */
    private void loadDailyData() {
        // 使用00:00-23:59全天范围
        long start = getDayTimestamp(viewModel.getDate().getValue());
        // The end is 86,399,999 ms after the start, the last millisecond before the next midnight
        // on a 24-hour day.
        long end = start + 24 * 60 * 60 * 1000L - 1; // 00:00到23:59:59.999

        // 观察数据库数据
        observeHeartRateRange(start, end, ChartMode.DAILY);
    }
    /**
     * Each call runs a new query, even for the same range, and the observer is bound to this
     * activity's lifecycle, so updates stop after it is destroyed.
     */
    private void observeHeartRateRange(long start, long end, ChartMode mode) {
        // 清理之前的任何观察者
        if (currentHeartRateLiveData != null && heartRateObserver != null) {
            // Both fields are null only before the first call.
            currentHeartRateLiveData.removeObserver(heartRateObserver);
        }

        // 创建新的观察者
        heartRateObserver = new ChartDataObserver(this, mode, start, 0);
        // The DAO returns LiveData, so the query runs asynchronously and results arrive through
        // the observer, again whenever matching rows change.
        currentHeartRateLiveData = healthDataDao.getHeartRateDataBetween(start, end);

        // 观察数据并更新UI
        currentHeartRateLiveData.observe(this, heartRateObserver);
    }

    /**
     * Stores the pick under "<MODE>_selected_date" in "HeartRatePrefs", one value per mode,
     * overwriting the previous one.
     */
    private void saveSelectedDate(ChartMode mode, String date) {
        SharedPreferences prefs = getSharedPreferences("HeartRatePrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // 保存日期
        editor.putString(mode.name() + "_selected_date", date);
        // apply writes to disk in the background, while the in-memory value is visible at once.
        editor.apply();
    }


    /**
     * Replaces the chart's data with one data set and restyles both axes, the renderer and the
     * summary on every call, so nothing from a previous mode or range carries over. Weekly and
     * monthly entries are drawn with a transparent line, so the interval cards painted by
     * HeartRateLineChartRenderer are what shows. It finishes by clearing chart highlights, which
     * is why the daily selection is made by the caller afterwards.
     */
    private void setupLineChart(List<Entry> entries, List<String> labels) {
        int borderColor = ContextCompat.getColor(this, R.color.chart_border);
        int labelColor = ContextCompat.getColor(this, R.color.text_note);
        // The label is not shown, because the legend is disabled below.
        LineDataSet dataSet = new LineDataSet(entries, "Heart Rate");

        // 根据图表模式设置不同的绘制样式
        if (chartMode == ChartMode.DAILY) {
            // 日图样式: 显示线条，不显示圆点
            dataSet.setColor(ContextCompat.getColor(this, R.color.line_color));
            // The daily line runs through every slot, including empty slots at y 0.
            dataSet.setDrawFilled(false);
            dataSet.setDrawCircles(false); // 不绘制圆点
            dataSet.setLineWidth(1f);
            dataSet.setHighLightColor(ContextCompat.getColor(this, R.color.chart_marker_color));
            dataSet.setHighlightLineWidth(1f);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setCubicIntensity(0.2f);
            dataSet.setDrawValues(false); // 不显示值
            dataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);
        } else {
            // 周图和月图样式: 不显示线条，只显示卡片
            dataSet.setColor(0x00000000); // 透明线条
            // Line color is fully transparent, so only the renderer's cards and the highlight line
            // appear.
            dataSet.setDrawCircles(false); // 不绘制圆点
            dataSet.setLineWidth(1f);
            dataSet.setDrawValues(false); // 不显示值
            dataSet.setHighlightEnabled(true); // 确保高亮启用
            dataSet.setHighLightColor(ContextCompat.getColor(this, R.color.chart_marker_color)); // 高亮颜色
            dataSet.setHighlightLineWidth(1f);
            dataSet.setDrawHorizontalHighlightIndicator(false); // 不绘制水平指示线
            dataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);
        }
        com.github.mikephil.charting.data.LineData lineData = new com.github.mikephil.charting.data.LineData(dataSet);
        // setData is called before the axes are configured; invalidate further down redraws with
        // the final settings.
        lineChart.setData(lineData);
        // X轴样式
        com.github.mikephil.charting.components.XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(labelColor);
        xAxis.setTextSize(10f);
        // One label per entry: 48 for a day, 7 for a week, or the number of days in the month.
        xAxis.setLabelCount(labels.size());
        // 根据图表模式设置X轴范围
        if (chartMode == ChartMode.DAILY) {
            // 日图显示48个数据点（0-47）并添加边距
            xAxis.setAxisMinimum(-0.5f);  // 添加小的负边距
            xAxis.setAxisMaximum(47.5f);  // 添加小的正边距
        } else if (chartMode == ChartMode.WEEKLY) {
            // 周图显示7个数据点（每周0-6）并添加边距
            xAxis.setAxisMinimum(-0.25f);  // 添加小的负边距
            xAxis.setAxisMaximum(6.25f);   // 添加小的正边距
        } else if (chartMode == ChartMode.MONTHLY) {
            // The month axis runs from -1 to the label count, one unit of padding on each side;
            // for 31 days that is -1 to 31.
            int labelCount = labels.size();
            xAxis.setAxisMinimum(-1f);
            xAxis.setAxisMaximum(labelCount - 1 + 1f);
        }

        // 自定义标签显示
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float x is truncated to an index; padding positions such as -1 or past the
                // end get a blank label.
                int index = (int) value;
                if (index >= 0 && index < labels.size()) {
                    return labels.get(index);
                }
                return "";
            }
        });
        xAxis.setGranularity(1f);
        // 右侧Y轴
        lineChart.getAxisLeft().setEnabled(false);
        com.github.mikephil.charting.components.YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setGridColor(borderColor);
        rightAxis.setGridLineWidth(1f);
        rightAxis.setTextColor(labelColor);
        rightAxis.setTextSize(10f);
        // The y axis is fixed at 0 to 200 bpm whatever the data holds, so values above 200 lie
        // beyond the axis range.
        rightAxis.setAxisMinimum(0);
        rightAxis.setAxisMaximum(200);
        rightAxis.setLabelCount(5);
        rightAxis.setDrawAxisLine(false); // 不绘制坐标轴线
        rightAxis.setDrawZeroLine(false); // 不绘制零线

        // Grid lines are off and dashed limit lines at 40, 80, 120 and 160 take their place.
        rightAxis.setDrawGridLines(false);
        // 为右轴Y轴添加横线
        rightAxis.removeAllLimitLines();
        // 每隔40一条虚线
        float[] yLines = {40f, 80f, 120f, 160f};
        // removeAllLimitLines above is needed because this method runs on every data change;
        // without it the same lines would be added again each time.
        for (float y : yLines) {
            com.github.mikephil.charting.components.LimitLine line = new com.github.mikephil.charting.components.LimitLine(y);
            line.setLineColor(ContextCompat.getColor(this, R.color.chart_border));
            line.setLineWidth(1f);
            line.enableDashedLine(10f, 10f, 0f);
            rightAxis.addLimitLine(line);
        }
        // 设置图表边框
        lineChart.setDrawBorders(true);
        lineChart.setBorderColor(borderColor);
        lineChart.setBorderWidth(1f);
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        // 使用自定义渲染器
        HeartRateLineChartRenderer renderer =
                new HeartRateLineChartRenderer(
                        lineChart,
                        lineChart.getAnimator(),
                        lineChart.getViewPortHandler(),
                        ContextCompat.getColor(this, R.color.chart_marker_color),
                        12f,  // 垂直间距
                        15f,  // 水平边距
                        36f   // 卡片最大宽度
                );
        // A new renderer is built on every call and replaces the chart's current one.
        lineChart.setRenderer(renderer);
        lineChart.invalidate();

        // 周图和月图：选择最后一个可用条目
        // The selection falls on the last day that has readings. With none, any earlier selection
        // is cleared, which switches the marker to the no-data view.
        if (chartMode == ChartMode.WEEKLY || chartMode == ChartMode.MONTHLY) {
            for (int i = entries.size() - 1; i >= 0; i--) {
                Entry entry = entries.get(i);
                if (entry.getData() instanceof Spo2IntervalData) {
                    Spo2IntervalData intervalData = (Spo2IntervalData) entry.getData();

                    viewModel.setSelectedEntry(
                            entry.getX(),
                            intervalData.yMin,
                            intervalData.yMax
                    );
                    break;
                }
            }

            // 清除ViewModel中任何先前的选择（如果没有有效条目可用）
            if (!hasVisibleEntry(entries)) {
                viewModel.clearSelectedEntry();
            }
        }
        // 计算所有区间数据的全局最小值和最大值
        int rangeMin = Integer.MAX_VALUE;
        int rangeMax = Integer.MIN_VALUE;
        // avgSum is an int, so each midpoint added to it is truncated to a whole number by the
        // compound assignment.
        int avgSum = 0;
        int validEntries = 0;

        // The summary is built from entries that carry Spo2IntervalData. The average is the mean of
        // their midpoints. For example, ranges 60-80 and 70-100 give midpoints 70 and 85, so the
        // average is round(77.5) = 78.
        for (Entry entry : entries) {
            if (entry.getData() instanceof Spo2IntervalData) {
                Spo2IntervalData intervalData = (Spo2IntervalData) entry.getData();
                rangeMin = Math.min(rangeMin, (int)intervalData.yMin);
                rangeMax = Math.max(rangeMax, (int)intervalData.yMax);
                avgSum += (intervalData.yMin + intervalData.yMax) / 2;
                validEntries++;
            }
        }

        // 有有效条目时更新统计信息
        if (validEntries > 0) {
            // 更新统计信息
            tvRange.setText(String.format("%d-%d bpm", rangeMin, rangeMax));
            tvAverage.setText(String.format("%d bpm", Math.round((float)avgSum / validEntries)));
        } else {
            // 如果没有有效数据，显示默认值
            tvRange.setText("-- bpm");
            tvAverage.setText("-- bpm");
        }

        // 清除任何现有的图表高亮
        lineChart.highlightValues(null);
    }

    // 辅助方法来检查图表是否有可见的条目
    private boolean hasVisibleEntry(List<Entry> entries) {
        // This is true when at least one entry carries Spo2IntervalData, meaning at least one slot or
        // day has readings.
        for (Entry entry : entries) {
            if (entry.getData() instanceof Spo2IntervalData) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets the layout extend behind the status bar, with StatusBarHelper on Android 11 and above
     * and the older layout flags below it. In both branches a HeartRateRunnable is posted to the
     * decor view, so it runs on the main thread after the current message, once the window is
     * being laid out.
     */
    private void setupStatusBar() {
        // 使背景延伸到状态栏后面
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // 对于Android 11+，使用新的API
            StatusBarHelper.setupWindow(getWindow());
            // The int argument differs between the two branches, 0 here and 1 in the older-version
            // branch.
            getWindow().getDecorView().post(new HeartRateRunnable(this, 0));
        } else {
            // 对于较低版本，使用传统方法
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            getWindow().getDecorView().post(new HeartRateRunnable(this, 1));
        }
    }

    /**
     * The same day calendar serves daily and weekly mode; the date handlers decide from chartMode
     * whether a pick means a day or its week.
     */
    private void showCalendarDialog() {
        CalendarBottomSheetFragment calendarDialog = CalendarBottomSheetFragment.newInstance(
            new CalendarConfig.Builder()
                .setDataType("heart_rate")
                .build()
        );

        // A new listener object is created for each dialog that is shown.
        calendarDialog.setOnDateSelectedListener(new HeartRateCalendarListener(this));
        calendarDialog.show(getSupportFragmentManager(), "heart_rate_calendar");
    }

    /**
     * 显示月份日历对话框，用于月心率视图
     */
    private void showMonthCalendarDialog() {
        // The ("heart_rate", "HeartRateActivity") pair given here is the same pair onDestroy
        // passes to clearSavedMonth.
        MonthCalendarBottomSheetFragment monthCalendar = MonthCalendarBottomSheetFragment.newInstance("heart_rate", "HeartRateActivity");
        monthCalendar.setOnMonthSelectedListener(new HeartRateCalendarListener(this));
        monthCalendar.show(getSupportFragmentManager(), "month_calendar");
    }

    /**
     * 更新GenericChartFragment中每日ViewPager的日期
     * @param dateString MM/dd格式的日期字符串
     */
    private void updateDailyViewPager(String dateString) {
        // The fragment can be null, for example if the container does not hold it yet; then the
        // pager is not moved, but the view-model date set by the caller still drives the data
        // load.
        GenericChartFragment chartFragment = (GenericChartFragment) getSupportFragmentManager()
            .findFragmentById(R.id.container_chart);

        if (chartFragment != null) {
            chartFragment.updateDailyViewPagerForDate(dateString);
        }
    }

    /**
     * 更新GenericChartFragment中月的ViewPager的月份
     * @param monthString 格式为yyyy-MM的日期字符串
     */
    private void updateMonthlyViewPager(String monthString) {
        GenericChartFragment chartFragment = (GenericChartFragment) getSupportFragmentManager()
            .findFragmentById(R.id.container_chart);

        if (chartFragment != null) {
            chartFragment.updateMonthlyViewPagerForMonth(monthString);
        }
    }

    /**
     * 更新GenericChartFragment中周的ViewPager的周
     * @param weekRangeString MM/dd - MM/dd格式的周范围字符串
     */
    private void updateWeeklyViewPager(String weekRangeString) {
        GenericChartFragment chartFragment = (GenericChartFragment) getSupportFragmentManager()
            .findFragmentById(R.id.container_chart);

        if (chartFragment != null) {
            chartFragment.updateWeeklyViewPagerForWeek(weekRangeString);
        }
    }

    /**
     * The fragment receives the same view model the activity observes, so mode and date changes
     * made there trigger the loads set up in onCreate.
     */
    @Override
    public ChartViewModel getChartViewModel() {
        return viewModel;
    }

    /**
     * Daily and weekly mode share the day calendar, while monthly mode uses the month picker.
     */
    @Override
    public void onCalendarClick() {
        // 根据当前图表模式处理日历点击
        if (chartMode == ChartMode.DAILY) {
            // 日模式 - 显示日历对话框
            showCalendarDialog();
        } else if (chartMode == ChartMode.WEEKLY) {
            // 周模式 - 显示日历对话框以选择周
            showCalendarDialog();
        } else if (chartMode == ChartMode.MONTHLY) {
            // 月模式 - 显示月份日历对话框以选择按月数据
            showMonthCalendarDialog();
        }
    }

    /**
     * The order matters: views and the DAO are set before any observer or loadDailyData can run,
     * the view model exists before the chart listener and observers use it, and the initial daily
     * load runs directly after the fragment is added, so the chart has data before any mode change
     * arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate);

        // setupStatusBar runs after setContentView because it posts to the decor view.
        lineChart = findViewById(R.id.lineChart);
        setupStatusBar();
        // The DAO comes from the application context, not the activity.
        healthDataDao = AppDatabase.getInstance(getApplicationContext()).healthDataDao();

        View markerLayout = findViewById(R.id.fixed_marker);
        rangeNumber = markerLayout.findViewById(R.id.range_number);
        tvTimeRange = markerLayout.findViewById(R.id.tv_time_range);
        RelativeLayout rel_understand = findViewById(R.id.rel_understand);
        tvRange = findViewById(R.id.tv_range);
        tvAverage = findViewById(R.id.tv_average);
        tvUnit = markerLayout.findViewById(R.id.tv_unit);
        tvNodata =findViewById(R.id.tv_no_data);

        // 初始化日历ViewModel
        calendarViewModel = new ViewModelProvider(this).get(CalendarViewModel.class);
        // 设置Understand click侦听器
        rel_understand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnderstandBottomSheetFragment fragment = new UnderstandBottomSheetFragment(R.layout.fragment_understand_heart_rate);
                fragment.setHeartImageResId(R.drawable.health_icon_heart);
                fragment.setTitleText(R.string.heart_rate);
                fragment.show(getSupportFragmentManager(), "understand");
            }
        });

        // Scoped to this activity, so the instance and its LiveData values survive configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(TemperatureViewModel.class);

        // 为lineChart添加值选择监听器，以更新我们的自定义标记
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Taps on slots without readings remove the highlight and keep the previous marker
                // text.
                if (e == null || !(e.getData() instanceof Spo2IntervalData)) {
                    // 如果没有数据或不是IntervalData实例，不要高亮图表
                    lineChart.highlightValue(null);
                    return;
                }

                Spo2IntervalData intervalData = (Spo2IntervalData) e.getData();
                int min = (int) intervalData.yMin;
                int max = (int) intervalData.yMax;

                viewModel.setSelectedEntry(
                        e.getX(),
                        min,
                        max
                );

                // 仅当我们有有效数据时才保持图表高亮
                lineChart.highlightValue(h);
            }

            @Override
            public void onNothingSelected() {
                viewModel.clearSelectedEntry();
            }
        });
        // Switching mode always reloads, and pickedDay is cleared first so the current date string
        // resolves against today. Weekly and monthly mode reuse whatever date is in the view
        // model, and their range helpers fall back to the current week or month when it is in
        // another mode's format.
        viewModel.getChartMode().observe(this, mode -> {
            chartMode = mode;
            // A mode tap shows the periods ending today again.
            pickedDay = 0;
            if (chartMode == ChartMode.DAILY) {
                loadDailyData();
            } else if (chartMode == ChartMode.WEEKLY) {
                // 从ViewModel获取当前日期而不是使用默认值
                String currentDate = viewModel.getDate().getValue();
                // getWeekRange reads pickedDay, which was just cleared, so the week is placed in
                // the latest year not after today.
                Pair<Long, Long> range = getWeekRange(currentDate);
                observeHeartRateRange(range.first, range.second, ChartMode.WEEKLY);
            } else if (chartMode == ChartMode.MONTHLY) {
                // 从ViewModel获取当前日期而不是使用默认值
                String currentDate = viewModel.getDate().getValue();
                Pair<Long, Long> range = getMonthRange(currentDate);
                observeHeartRateRange(range.first, range.second, ChartMode.MONTHLY);
            }
        });
        // The date LiveData holds a different format in each mode, "MM/dd", "MM/dd - MM/dd" or
        // "yyyy-MM", so only a value in the current mode's format starts a load. When a mode
        // change and a date change both fire, the second load replaces the first through
        // observeHeartRateRange.
        viewModel.getDate().observe(this, date -> {
            Log.d("getDate_date ", date + ", current mode: " + chartMode);

            // Null or empty dates are ignored, leaving the current query in place.
            if (date == null || date.isEmpty()) {
                return;
            }

            if (chartMode == ChartMode.DAILY) {
                if (date.matches("\\d{2}/\\d{2}")) {
                    loadDailyData();
                }
            } else if (chartMode == ChartMode.WEEKLY) {
                if (date.contains(" - ")) {
                    Pair<Long, Long> range = getWeekRange(date);
                    observeHeartRateRange(range.first, range.second, ChartMode.WEEKLY);
                }
            } else if (chartMode == ChartMode.MONTHLY) {
                if (date.matches("\\d{4}-\\d{2}")) {
                    Pair<Long, Long> range = getMonthRange(date);
                    observeHeartRateRange(range.first, range.second, ChartMode.MONTHLY);
                }
            }
        });

        // The selection triple is x, min and max. A null value hides the marker and shows the
        // no-data text; otherwise the marker shows "min-max" and the label getTimeLabel builds
        // from x for the current mode.
        viewModel.getSelectedEntry().observe(this, triple -> {
            if (triple == null) {
                markerLayout.setVisibility(View.GONE);
                tvNodata.setVisibility(View.VISIBLE);
                return;
            }

            // Min and max are truncated to ints for display.
            rangeNumber.setText(String.format("%d-%d", triple.second.intValue(), triple.third.intValue()));
            tvTimeRange.setText(getTimeLabel(triple.first));
            markerLayout.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.GONE);
        });

        // 检查设备连接状态
        isConnected = DeviceConnectHelper.checkDeviceConnected();

        // 只有在第一次创建活动时才添加GenericChartFragment
        if (savedInstanceState == null) {
            // 创建带有默认选项卡索引的Bundle
            Bundle args = new Bundle();
            // Index 0 opens the fragment on its first tab.
            args.putInt("selectedIndex", 0); // 默认选择第一个选项卡（Daily）

            // 创建并显示GenericChartFragment
            GenericChartFragment chartFragment = new GenericChartFragment();
            chartFragment.setSettingsVisibility(true, R.drawable.setting); // 显示设置按钮
            chartFragment.setArguments(args);
            // The fragment is added only on first creation; after recreation the fragment manager
            // restores it, and adding it again would create a duplicate.
            getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_chart, chartFragment)
                .commit();
        }
        // 初始化图表显示
        loadDailyData();

        // 为测量按钮设置点击监听器
        Button btnMeasure = findViewById(R.id.btn_measure);
        // The method reference keeps the click handling in onMeasureButtonClicked.
        btnMeasure.setOnClickListener(this::onMeasureButtonClicked);
    }

    /**
     * Clears the month picker's saved month for this screen, so the next visit starts fresh.
     * onDestroy also runs when the activity is recreated after a configuration change, which
     * clears it as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清理该实例保存的月份状态
        MonthCalendarBottomSheetFragment.clearSavedMonth(this, "heart_rate", "HeartRateActivity");
        Log.d("HeartRateActivity", "Cleared saved month state on activity destroy");
    }

    /**
     * Uses the same Bluetooth and connecting checks as the measure button, but without the
     * saved-connection flag, then opens HeartRateRingSettingActivity.
     */
    @Override
    public void onSettingsClick() {
        // 首先检查蓝牙是否启用
        if (!isBluetoothEnabled()) {
            // 蓝牙不可用，显示蓝牙不可用对话框
            new DeviceDisconnectTipsDialog(this).show();
            return;
        }

        // 首先检查设备是否正在连接
        if (DeviceHelperUtil.isDeviceConnecting(this)) {
            Log.d("HeartRateActivity", "onSettingsClick: Device is connecting");
            new TwoButtonDialog.Builder(this)
                    .setTitle(getString(R.string.device_connecting_title))
                    .setMessage(getString(R.string.device_connecting_tips))
                    .setRightColor(R.color.restart_cancel_color)
                    .setRightText(getString(R.string.Got_it))
                    .singleButtonMode(getString(R.string.Got_it), R.color.restart_cancel_color)
                    .show();
        } else {
            // 启动相应的心率设置页面
            Intent intent = new Intent(this, HeartRateRingSettingActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void setChartMode(ChartMode chartMode) {
    }

    @Override
    public void setDate(String date) {
    }
}
