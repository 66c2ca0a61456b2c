/*
 * Shows a history of stored temperature readings for one day, week or month. It draws them on a
 * line chart, with a fixed marker for the selected point and a range and average summary for the
 * whole period. The view model's chart-mode and date LiveData drive loading. Each change turns the
 * date string into a millisecond window, and observeTemperatureRange swaps in one DAO observation
 * for that window. The daily, weekly or monthly builder then turns the readings into chart
 * entries, and setupLineChart draws them. Chart taps and default picks go through the view model's
 * selected entry, whose observer fills the marker. Calendar picks set pickedDay, the view-model
 * date, the pager and a saved preference; pickedDay fixes the year for "MM/dd" strings.
 */
package com.calveza.wearsense.app.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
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

import com.blankj.utilcode.util.ScreenUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calveza.wearsense.app.MeasurementType;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.HealthDataDao;
import com.calveza.wearsense.app.dao.base.TemperatureData;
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
import com.calveza.wearsense.app.ui.view.Spo2IntervalData;
import com.calveza.wearsense.app.ui.view.TempLineChartRenderer;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;
import com.calveza.wearsense.app.ui.viewmodel.TemperatureViewModel;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.DeviceHelperUtil;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import statusbar.StatusBarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Implements the chart fragment's callbacks for supplying the view model and for settings and
 * calendar clicks, plus the ChartViewModel interface. That interface's setChartMode and setDate
 * are empty here, so mode and date changes reach this screen only through the TemperatureViewModel
 * LiveData that getChartViewModel hands to the fragment.
 */
public class TemperatureActivity extends AppCompatActivity
        implements GenericChartFragment.ChartViewModelProvider, GenericChartFragment.OnSettingsClickListener,
        ChartViewModel, GenericChartFragment.OnCalendarClickListener {

    // ═══════════════════════════════════════════
    // CONSTANTS
    // ═══════════════════════════════════════════

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000;

    // ═══════════════════════════════════════════
    // UI COMPONENTS
    // ═══════════════════════════════════════════

    private LineChart lineChart;
    /**
     * Lives inside the fixed marker view and shows the selected slot's average in daily mode, or
     * the selected day's "min-max" range in weekly and monthly mode.
     */
    private TextView range_number;
    /**
     * Shows the selected point's label: a slot end time such as "08:00" after a default daily
     * pick, or a text from getTimeLabel after a weekly or monthly selection.
     */
    private TextView tvTimeRange;
    private TextView tvUnit;
    /**
     * tvRange and tvAverage summarise every reading of the loaded period, not just the selected
     * point, and fall back to "-- °C" when the period has no readings.
     */
    private TextView tvRange;
    private TextView tvAverage;
    /**
     * Becomes visible whenever the selection observer hides the fixed marker, and is hidden again
     * when a point is selected.
     */
    private TextView tvNoData;

    // ═══════════════════════════════════════════
    // STATE VARIABLES
    // ═══════════════════════════════════════════

    private ChartMode chartMode = ChartMode.DAILY;
    /**
     * Scoped to this activity by ViewModelProvider, so the fragment reading it through
     * getChartViewModel and this activity share one selection, mode and date.
     */
    private TemperatureViewModel viewModel;
    /**
     * Obtained from the singleton database; every time window is queried through its
     * getTempDataBetween.
     */
    private HealthDataDao healthDataDao;
    private List<String> xLabels = new ArrayList<>();
    /** Midnight of the day last picked in the calendar (a picked week's Saturday), or 0 while the
     *  pager shows the periods ending today. "MM/dd" dates are read in the latest year that puts
     *  them on or before it. */
    private long pickedDay;

    // ═══════════════════════════════════════════
    // OBSERVABLE DATA MANAGEMENT
    // ═══════════════════════════════════════════

    private LiveData<List<TemperatureData>> currentTemperatureLiveData;
    /**
     * Always replaced together with currentTemperatureLiveData in observeTemperatureRange, so at
     * most one DAO query is observed at a time and an older window cannot redraw the chart.
     */
    private Observer<List<TemperatureData>> temperatureObserver;

    // ═══════════════════════════════════════════
    // LIFECYCLE METHODS
    // ═══════════════════════════════════════════

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, and lineChart must exist
        // before the chart listener is attached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature);
        lineChart = findViewById(R.id.lineChart);
        
        // Transparent status bar
        setupStatusBar();
        
        // The application context is passed so the database instance does not hold this activity.
        healthDataDao = AppDatabase.getInstance(getApplicationContext()).healthDataDao();
        // Kept as a local because the selection observer lambda below captures it to show and hide
        // the whole marker.
        View temp_fixed_marker = findViewById(R.id.fixed_marker);
        range_number = temp_fixed_marker.findViewById(R.id.range_number);
        tvTimeRange = temp_fixed_marker.findViewById(R.id.tv_time_range);
        tvUnit = temp_fixed_marker.findViewById(R.id.tv_unit);
        RelativeLayout temp_rel_understand = findViewById(R.id.rel_understand);
        tvRange = findViewById(R.id.tv_range);
        tvAverage = findViewById(R.id.tv_average);
        tvNoData = findViewById(R.id.tv_no_data);
        temp_rel_understand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the temperature explanation sheet with its own layout, icon and title.
                UnderstandBottomSheetFragment fragment = new UnderstandBottomSheetFragment(R.layout.fragment_understand_temp);
                fragment.setHeartImageResId(R.drawable.health_icon_temp);
                // Integer arithmetic multiplies before dividing, so a 2400-pixel screen gives 2400
                // * 6 = 14400, then / 8 = 1800 pixels.
                fragment.setHeight(ScreenUtils.getScreenHeight() * 6/8);
                fragment.setTitleText(R.string.temperature);
                fragment.show(getSupportFragmentManager(), "understand");
            }
        });
        // Created before the chart listener and the observers below, which all call into it.
        viewModel = new ViewModelProvider(this).get(TemperatureViewModel.class);

        // Turns chart taps into view-model selections. The marker text is then written by the
        // getSelectedEntry observer, not here.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // In daily mode, double-check it's a daily data point
                if (chartMode == ChartMode.DAILY) {
                    // NaN slots are left out of the daily data sets, so any tappable daily entry
                    // normally carries DailyIntervalData. A null or foreign payload still clears
                    // the highlight rather than showing stale marker text.
                    if (entry == null || !(entry.getData() instanceof DailyIntervalData)) {
                        lineChart.highlightValue(null); // Clear invalid highlights
                        return;
                    }
                    // Valid daily data point, proceed with normal handling
                    viewModel.setSelectedEntry(entry.getX(), entry.getY(), entry.getY());
                    // Re-applies the library's highlight after the view model has been updated, so
                    // the highlight line and the marker text describe the same entry.
                    lineChart.highlightValue(highlight);
                } else {
                    // Week and month placeholders carry no Spo2IntervalData. Tapping a day with no
                    // readings therefore leaves nothing selected.
                    if (entry == null || !(entry.getData() instanceof Spo2IntervalData)) {
                        lineChart.highlightValue(null); // Clear invalid highlights
                        return;
                    }
                    // Week entries have the day's midpoint as y and month entries the day's
                    // average, so the real low and high come from the attached interval rather
                    // than from entry.getY().
                    Spo2IntervalData interval = (Spo2IntervalData) entry.getData();
                    float yMin = interval.yMin;
                    float yMax = interval.yMax;

                    // Debug trace of the range that is about to be selected.
                    Log.d("ChartDebug", "onValueSelected: min=" + yMin + ", max=" + yMax);

                    // The x stays the entry index (weekday 0-6, or day of month minus one), which
                    // getTimeLabel later turns into a date label.
                    viewModel.setSelectedEntry(entry.getX(), yMin, yMax);
                    lineChart.highlightValue(highlight);
                }
            }

            @Override
            public void onNothingSelected() {
                // Clears both the view-model selection and the drawn highlight, so the observer
                // hides the marker and shows tvNoData.
                viewModel.clearSelectedEntry(); // Clear selection
                lineChart.highlightValue(null); // Clear highlight
            }
        });

        // Runs whenever the mode tab changes. chartMode is assigned first because the loaders, the
        // selection observer and setupLineChart all read this field rather than the mode argument.
        viewModel.getChartMode().observe(this, mode -> {
            chartMode = mode;
            // A mode tap shows the periods ending today again.
            pickedDay = 0;
            if (chartMode == ChartMode.DAILY) {
                // Use getDayTimestamp to get correct timestamp
                loadDailyData();
            } else if (chartMode == ChartMode.WEEKLY) {
                // Uses whatever date string the view model holds now. getWeekRange falls back to
                // today's midnight as the start when the string is null or lacks " - ".
                String weekRange = viewModel.getDate().getValue();
                Pair<Long, Long> weekTimeRange = getWeekRange(weekRange);
                observeTemperatureRange(weekTimeRange.first, weekTimeRange.second, ChartMode.WEEKLY);
            } else if (chartMode == ChartMode.MONTHLY) {
                // getMonthRange falls back to the current month when the string is null, shorter
                // than seven characters or unparsable.
                String monthDate = viewModel.getDate().getValue();
                Pair<Long, Long> monthTimeRange = getMonthRange(monthDate);
                observeTemperatureRange(monthTimeRange.first, monthTimeRange.second, ChartMode.MONTHLY);
            }
        });

        // Dispatches on the chartMode field, not on the date's shape. If this and the mode
        // observer both load, the later call replaces the earlier observation, so only the newest
        // window stays observed.
        viewModel.getDate().observe(this, date -> {
            if (chartMode == ChartMode.DAILY) {
                // Use getDayTimestamp to get correct timestamp
                loadDailyData();
            } else if (chartMode == ChartMode.WEEKLY) {
                Pair<Long, Long> weekRange = getWeekRange(date);
                observeTemperatureRange(weekRange.first, weekRange.second, ChartMode.WEEKLY);
            } else if (chartMode == ChartMode.MONTHLY) {
                Pair<Long, Long> monthRange = getMonthRange(date);
                observeTemperatureRange(monthRange.first, monthRange.second, ChartMode.MONTHLY);
            }
        });

        // Keeps the fixed marker in step with the selection. Daily mode reads only the x and looks
        // the entry up again; the other modes format the second and third values as a range and
        // pass the first to getTimeLabel.
        viewModel.getSelectedEntry().observe(this, dataPoint -> {
            if (chartMode == ChartMode.DAILY) {
                if (dataPoint != null) {
                    // Daily x values are half-hour slot indices 0 to 47, so truncating to int
                    // loses nothing.
                    int x = dataPoint.first.intValue();
                    Entry e = null;
                    if (lineChart.getData() != null) {
                        // Daily data is split into one data set per continuous run, so each set is
                        // searched. getEntryForXValue returns the closest entry in that set, which
                        // is why the exact x is compared before stopping.
                        for (ILineDataSet set : lineChart.getData().getDataSets()) {
                            e = set.getEntryForXValue(x, Float.NaN);
                            if (e != null && e.getX() == x) {
                                break;
                            }
                        }
                    }
                    // Shows the slot's average with one decimal, for example 36.46 becomes "36.5",
                    // together with its end-time label.
                    if (e != null && e.getData() instanceof DailyIntervalData) {
                        DailyIntervalData interval = (DailyIntervalData) e.getData();
                        range_number.setText(String.format("%.1f", interval.avg));
                        tvUnit.setText("°C");
                        tvTimeRange.setText(interval.endTimeLabel);
                        temp_fixed_marker.setVisibility(View.VISIBLE);
                        tvNoData.setVisibility(View.GONE);
                    } else {
                        temp_fixed_marker.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    temp_fixed_marker.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
            } else {
                if (dataPoint != null) {
                    // Formats the range with one decimal each, for example 36.04 and 37.15 become
                    // "36.0-37.2".
                    range_number.setText(String.format("%.1f-%.1f", dataPoint.second, dataPoint.third));
                    tvTimeRange.setText(getTimeLabel(dataPoint.first));
                    temp_fixed_marker.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                } else {
                    temp_fixed_marker.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        });

        DeviceConnectHelper.checkDeviceConnected();

        // Load initial fragment only once
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putInt("selectedIndex", 3);
            GenericChartFragment fragment = new GenericChartFragment();
            // The settings icon in the fragment leads to onSettingsClick through the
            // OnSettingsClickListener interface.
            fragment.setSettingsVisibility(true, R.drawable.setting);
            fragment.setArguments(args);
            fragment.setTitleResId(R.string.temperature);
            // replace rather than add, so the container holds exactly one chart fragment.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_chart, fragment)
                    .commit();
        }

        // Initial data loading
        loadDailyData();

        Button btnMeasure = findViewById(R.id.btn_measure);

        // Temperature-related button click events
        btnMeasure.setOnClickListener(new ActivityClickListener(12, this));
    }

    // ═══════════════════════════════════════════
    // DATE AND TIME UTILITY METHODS
    // ═══════════════════════════════════════════

    private long getDayTimestamp(String date) {
        // The base day is pickedDay when a calendar pick is active, otherwise now. Any field not
        // taken from the string keeps the base day's value, including the year.
        Calendar queryCalendar = Calendar.getInstance();
        if (pickedDay != 0) queryCalendar.setTimeInMillis(pickedDay);
        // Only strings of exactly five characters are read as MM/dd; null or any other length
        // keeps the base day. Unlike getWeekRange, this parsing is not wrapped in a try.
        if (date != null && date.length() == 5) {
            // Handle MM/dd format when date is MM/dd
            String[] parts = date.split("/");
            // Calendar months are zero-based, so "07" becomes 6.
            int month = Integer.parseInt(parts[0]) - 1;
            int day = Integer.parseInt(parts[1]);
            // Setting month then day on a lenient Calendar can roll over; a day past the month's
            // end moves into the next month.
            queryCalendar.set(Calendar.MONTH, month);
            queryCalendar.set(Calendar.DAY_OF_MONTH, day);
        }
        // Zeroing the time fields gives local midnight, which loadDailyData uses as the window
        // start.
        queryCalendar.set(Calendar.HOUR_OF_DAY, 0);
        queryCalendar.set(Calendar.MINUTE, 0);
        queryCalendar.set(Calendar.SECOND, 0);
        queryCalendar.set(Calendar.MILLISECOND, 0);
        // A day after the picked day (or today) is a year earlier.
        if (queryCalendar.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) queryCalendar.add(Calendar.YEAR, -1);
        // Example: with no pick active, a late-December "MM/dd" read in January first lands in the
        // coming December, which is after now, so it is moved back to the December just past.
        return queryCalendar.getTimeInMillis();
    }

    /**
     * Parses the first "MM/dd" of "MM/dd - MM/dd" using chars 0-1 for the month and 3-4 for the
     * day. The year is the latest that puts that start on or before pickedDay (or today). A
     * missing or unparsable string falls back to that day.
     */
    private Pair<Long, Long> getWeekRange(String weekRange) {
        // weekRange format: MM/dd - MM/dd
        Calendar calendar = Calendar.getInstance();
        // Same anchoring as getDayTimestamp: the year comes from pickedDay or today unless the
        // start date moves it back below.
        if (pickedDay != 0) calendar.setTimeInMillis(pickedDay);
        // Only the part before " - " is parsed; the end date in the string is ignored because the
        // window is always seven days.
        if (weekRange != null && weekRange.contains(" - ")) {
            // Fixed positions mean a start without zero padding either throws and is ignored or
            // reads the wrong digits, and the base day stays in those fields.
            String startDate = weekRange.split(" - ")[0];
            try {
                int month = Integer.parseInt(startDate.substring(0, 2)) - 1;
                int day = Integer.parseInt(startDate.substring(3, 5));
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
            } catch (Exception ignored) {}
        }
        // Midnight of the start day, before the year check below compares it with the anchor.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Because a picked week stores its Saturday in pickedDay, a week from late December into
        // January puts its Sunday in Saturday's year, which is later than Saturday, so one year is
        // subtracted.
        if (calendar.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) calendar.add(Calendar.YEAR, -1);
        // start is the Sunday's midnight when the string came from handleWeeklyDateSelection.
        long start = calendar.getTimeInMillis();
        // end is the last millisecond of the sixth day after start, so that day's readings count.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        // Example: the end is the sixth day's midnight plus 86,400,000 milliseconds minus one,
        // which is 23:59:59.999 on that day.
        long end = calendar.getTimeInMillis() + DAY_MILLIS - 1;
        return new Pair<>(start, end);
    }

    /**
     * Unlike the daily and weekly helpers, this ignores pickedDay, because "yyyy-MM" carries its
     * own year.
     */
    private Pair<Long, Long> getMonthRange(String monthYearDate) {
        // monthYearDate format: yyyy-MM
        Calendar calendar = Calendar.getInstance();
        // Defaults are the current year and month, used when the string is missing or does not
        // parse.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Characters 0-3 are read as the year and 5-6 as the month; the separator at index 4 is
        // not checked.
        if (monthYearDate != null && monthYearDate.length() >= 7) {
            try {
                year = Integer.parseInt(monthYearDate.substring(0, 4));
                month = Integer.parseInt(monthYearDate.substring(5, 7)) - 1;
            } catch (Exception ignored) {}
        }
        // On a lenient Calendar a month value of 12 or more rolls into the following year.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Midnight of the first day of the month.
        long start = calendar.getTimeInMillis();
        // end is the last millisecond of the month's last day. getActualMaximum covers 28-, 29-,
        // 30- and 31-day months.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Example: in a 30-day month the end is day 30's midnight plus one day minus one
        // millisecond, which is 23:59:59.999 on day 30.
        long end = calendar.getTimeInMillis() + DAY_MILLIS - 1;
        return new Pair<>(start, end);
    }

    /**
     * Turns "yyyy-MM-dd" into "MM/dd", the form the view model and the daily pager use. It returns
     * null when parsing fails, and handleDailyDateSelection then ignores the pick.
     */
    private String convertToMonthDayFormat(String fullDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = sdf.parse(fullDate);
            SimpleDateFormat targetSdf = new SimpleDateFormat("MM/dd", Locale.getDefault());
            return targetSdf.format(date);
        } catch (Exception e) {
            // The parse exception is logged and swallowed so a bad calendar value does not crash
            // the screen.
            Log.e("HeartRateActivity", "Error converting date format", e);
            return null;
        }
    }

    // ═══════════════════════════════════════════
    // DATA LOADING AND PROCESSING METHODS
    // ═══════════════════════════════════════════

    private void loadDailyData() {
        // Get actual day timestamp
        long dayStart = getDayTimestamp(viewModel.getDate().getValue());
        // The window spans one full day, from midnight to the last millisecond before the next
        // midnight.
        long dayEnd = dayStart + 24 * 60 * 60 * 1000 - 1;
        observeTemperatureRange(dayStart, dayEnd, ChartMode.DAILY);
    }

    /**
     * The previous observation is removed before the new one is added. Otherwise a finished query
     * for an older window could still deliver and redraw the chart over the newer one.
     */
    private void observeTemperatureRange(long startTime, long endTime, ChartMode currentMode) {
        // Release previous observer to prevent memory leaks
        if (currentTemperatureLiveData != null && temperatureObserver != null) {
            // Only the observer this method registered is removed, so other observers of the same
            // LiveData are unaffected.
            currentTemperatureLiveData.removeObserver(temperatureObserver);
        }

        // Render the chart for the requested mode whenever the data changes
        temperatureObserver = new ChartDataObserver(this, currentMode, startTime, 2);

        // A fresh LiveData is requested for every window rather than filtering an existing one.
        currentTemperatureLiveData = healthDataDao.getTempDataBetween(startTime, endTime);
        // Bound to the activity's lifecycle, so results arrive only while the screen is started
        // and the observer is dropped on destroy.
        currentTemperatureLiveData.observe(this, temperatureObserver);
    }

    /**
     * Required by ChartViewModel but does nothing here; mode changes come from the view model's
     * getChartMode LiveData.
     */
    @Override
    public void setChartMode(ChartMode mode) {
    }

    /**
     * Also a no-op; dates come from the view model's getDate LiveData.
     */
    @Override
    public void setDate(String date) {
    }

    /**
     * Lets GenericChartFragment reach the same activity-scoped view model instance that this
     * activity observes.
     */
    @Override
    public ChartViewModel getChartViewModel() {
        return viewModel;
    }

    /**
     * Show daily data on the chart and select the latest half-hour slot that has data
     * @param tempData The temperature data of the day
     * @param dayStart The start timestamp of the day
     */
    private void applyDailyData(List<TemperatureData> tempData, long dayStart) {
        // The chart is filled first so that the highlight call below finds data in lineChart.
        Pair<List<Entry>, List<String>> pair = generateDailyData(tempData, dayStart);
        setupLineChart(pair.first, pair.second);

        // Find the latest slot with data
        Entry lastEntry = null;
        // Walks from slot 47 down to slot 0, so the first entry with a payload is the latest half
        // hour that has readings.
        for (int i = pair.first.size() - 1; i >= 0; i--) {
            Entry entry = pair.first.get(i);
            if (entry.getData() instanceof DailyIntervalData) {
                lastEntry = entry;
                break;
            }
        }

        if (lastEntry != null && lastEntry.getData() instanceof DailyIntervalData) {
            DailyIntervalData interval = (DailyIntervalData) lastEntry.getData();
            // The marker is looked up again here because the onCreate local is not in scope.
            View fixedMarker = findViewById(R.id.fixed_marker);
            range_number.setText(String.format("%.1f", interval.avg));
            tvUnit.setText("°C");
            tvTimeRange.setText(interval.endTimeLabel);
            fixedMarker.setVisibility(View.VISIBLE);

            // Day statistics for the top area
            float dayMin = Float.MAX_VALUE, dayMax = Float.MIN_VALUE, daySum = 0f;
            // The summary uses the raw readings, not the half-hour averages. Example: readings
            // 36.1, 36.5 and 36.9 give "36.1-36.9 °C" and an average of 109.5 / 3 = "36.5 °C".
            for (TemperatureData data : tempData) {
                float t = data.getTemp();
                if (t < dayMin) dayMin = t;
                if (t > dayMax) dayMax = t;
                daySum += t;
            }
            if (!tempData.isEmpty()) {
                tvRange.setText(String.format("%.1f-%.1f °C", dayMin, dayMax));
                tvAverage.setText(String.format("%.1f °C", daySum / tempData.size()));
            } else {
                tvRange.setText("-- °C");
                tvAverage.setText("-- °C");
            }

            // Passes y as both low and high, matching what a tap in daily mode sends.
            viewModel.setSelectedEntry(lastEntry.getX(), lastEntry.getY(), lastEntry.getY());
            // Highlights by x in the last data set, which holds the latest run.
            lineChart.highlightValue(lastEntry.getX(), lineChart.getData().getDataSetCount() - 1);
        } else {
            // No slot has readings, so the marker is hidden and both summaries show placeholders.
            findViewById(R.id.fixed_marker).setVisibility(View.GONE);
            // With no readings, tvRange and tvAverage show placeholders.
            findViewById(R.id.tv_range).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_average).setVisibility(View.VISIBLE);
            tvRange.setText("-- °C");
            tvAverage.setText("-- °C");
            // Clearing the selection makes the observer show tvNoData.
            viewModel.clearSelectedEntry();
            lineChart.highlightValue(null);
        }
    }

    /**
     * Buckets the day into 48 half-hour slots and returns one entry per slot plus 48 axis labels,
     * one for each x value.
     */
    private Pair<List<Entry>, List<String>> generateDailyData(List<TemperatureData> tempData, long dayStart) {
        // Data preprocessing: Group by 30 minute intervals
        List<List<TemperatureData>> groupedByHalfHour = new ArrayList<>();
        // All 48 buckets are created up front so empty slots still produce an entry below.
        for (int i = 0; i < 48; i++) groupedByHalfHour.add(new ArrayList<>());
        for (TemperatureData data : tempData) {
            // Example: a reading 7 h 45 min after dayStart is 465 minutes, and 465 / 30 = 15, so
            // it lands in slot 15 (07:30-08:00).
            int slot = (int) ((data.getTime() - dayStart) / 60000) / 30;
            // Readings outside the day, which would give a slot below 0 or above 47, are dropped.
            if (slot >= 0 && slot < 48) groupedByHalfHour.get(slot).add(data);
        }

        // Build Entry and labels
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 48; i++) {
            List<TemperatureData> bucket = groupedByHalfHour.get(i);
            if (!bucket.isEmpty()) {
                float sum = 0f;
                for (TemperatureData d : bucket) sum += d.getTemp();
                // The bucket size is at least one here, so the division is defined.
                float avg = sum / bucket.size();
                // The label is the slot's end time. Slot 15 gives hour 7 and minute 30 + 30 = 60,
                // which rolls over to "08:00"; slot 47 gives "24:00".
                int hour = i / 2;
                int min = (i % 2) * 30 + 30;
                if (min >= 60) {
                    hour += 1;
                    min = 0;
                }
                String endTimeLabel = String.format("%02d:%02d", hour, min);
                // x is the slot index, matching the daily axis range of 0 to 47.
                Entry entry = new Entry(i, avg);
                entry.setData(new DailyIntervalData(avg, endTimeLabel));
                entries.add(entry);
            } else {
                // NaN marks an empty slot; setupLineChart splits the line at these points and
                // leaves them out of every data set.
                entries.add(new Entry(i, Float.NaN));
            }
        }

        // Only five of the 48 labels are non-empty. The "24" label sits at index 46, one slot
        // before the axis maximum of 47.
        List<String> xLabels = new ArrayList<>();
        for (int i = 0; i < 48; i++) {
            // Dynamically generate X-axis labels
            if (i == 0) {
                // First label
                xLabels.add("00");
            } else if (i == 12) {
                xLabels.add("06");
            } else if (i == 24) {
                xLabels.add("12");
            } else if (i == 36) {
                xLabels.add("18");
            } else if (i == 46) {
                // Tail labels
                xLabels.add("24");
            } else {
                // Other positions use blank placeholders
                xLabels.add("");
            }
        }

        // The label list is built here and captured by the axis formatter in setupLineChart.
        return new Pair<>(entries, xLabels);
    }

    /**
     * Builds seven weekday entries, Sunday first, for the week in the view-model date. As side
     * effects it fills the summary fields and sets a default selection for the latest day with
     * readings.
     */
    private Pair<List<Entry>, List<String>> generateWeekData(List<TemperatureData> allData) {
        // Aggregate by natural day
        Map<Long, List<TemperatureData>> dayMap = new HashMap<>();
        for (TemperatureData data : allData) {
            // Readings are grouped by the local midnight of getDate(), so the keys match the day
            // keys computed in the loop further down.
            long dayKey = getDayStart(data.getDate());
            ((List<TemperatureData>) dayMap.computeIfAbsent(dayKey, new SwitchFunction(3))).add(data);
        }

        // week overall statistics
        float overallMax = Float.MIN_VALUE, overallMin = Float.MAX_VALUE, overallSum = 0, overallCount = 0;
        // The overall figures cover every reading the week query returned.
        for (List<TemperatureData> dayList : dayMap.values()) {
            float dayMax = Float.MIN_VALUE, dayMin = Float.MAX_VALUE;
            for (TemperatureData data : dayList) {
                float t = data.getTemp();
                if (t < overallMin) overallMin = t;
                if (t > overallMax) overallMax = t;
                overallSum += t;
                overallCount++;
                if (t < dayMin) dayMin = t;
                if (t > dayMax) dayMax = t;
            }
        }

       // Range of the latest day with data
        Long selectedDay = dayMap.keySet().stream().max(Long::compareTo).orElse(null);
        // The latest day's low and high feed the fixed marker text and the provisional selection
        // below.
        float selectedMin = Float.MAX_VALUE, selectedMax = Float.MIN_VALUE;
        if (selectedDay != null) {
            List<TemperatureData> selectedDayList = dayMap.get(selectedDay);
            for (TemperatureData data : selectedDayList) {
                float t = data.getTemp();
                if (t < selectedMin) selectedMin = t;
                if (t > selectedMax) selectedMax = t;
            }
        }

        // Index 0 is Sunday, matching the order of the seven entries built below.
        String[] weekdaysEn = {getResources().getString(R.string.Sun),
                getResources().getString(R.string.Mon),
                getResources().getString(R.string.Tue),
                getResources().getString(R.string.Wed),
                getResources().getString(R.string.Thu),
                getResources().getString(R.string.Fri),
                getResources().getString(R.string.Sat)};

        // Build 7 days of data (Order from start of week)
        List<Entry> weekEntries = new ArrayList<>();
        // Repeats getWeekRange's parsing and year rule so the entries line up with the window that
        // was queried.
        Calendar calendar = Calendar.getInstance();
        if (pickedDay != 0) calendar.setTimeInMillis(pickedDay);
        String dateStr = viewModel.getDate().getValue();
        if (dateStr != null && dateStr.contains(" - ")) {
            String startDateStr = dateStr.split(" - ")[0];
            try {
                int month = Integer.parseInt(startDateStr.substring(0,2)) - 1;
                int day = Integer.parseInt(startDateStr.substring(3,5));
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
            } catch (Exception ignored) {}
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) calendar.add(Calendar.YEAR, -1);
        // DAY_OF_WEEK is 1 for Sunday, so a Wednesday (4) moves back three days to the week's
        // Sunday. A start that is already a Sunday does not move.
        calendar.add(Calendar.DAY_OF_MONTH, -(calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        // weekStart is reused below to turn the latest day's key into an x index.
        long weekStart = calendar.getTimeInMillis();
        // Each day's midnight key is found by adding whole calendar days to a clone, so the base
        // calendar keeps the week's Sunday.
        for (int i = 0; i < 7; i++) {
            Calendar dayCalendar = (Calendar) calendar.clone();
            dayCalendar.add(Calendar.DAY_OF_MONTH, i);
            long key = dayCalendar.getTimeInMillis();
            // A day missing from the map gets an empty list and therefore a placeholder entry.
            List<TemperatureData> dayList = dayMap.getOrDefault(key, new ArrayList<>());
            if (!dayList.isEmpty()) {
                float dayMax = Float.MIN_VALUE, dayMin = Float.MAX_VALUE;
                for (TemperatureData data : dayList) {
                    float t = data.getTemp();
                    if (t < dayMin) dayMin = t;
                    if (t > dayMax) dayMax = t;
                }
                // The entry's y is the midpoint of the day's range. The full min..max range
                // travels in Spo2IntervalData for the renderer and the selection.
                Entry entry = new Entry(i, (dayMin + dayMax) / 2f);
                // Example: a day with readings from 36.0 to 37.0 gets y = 36.5 and carries the
                // full 36.0-37.0 range.
                Spo2IntervalData interval = new Spo2IntervalData(dayMin, dayMax, 
                    ContextCompat.getColor(this, R.color.temp_marker_color));
                entry.setData(interval);
                weekEntries.add(entry);
            } else {
                // The placeholder has no Spo2IntervalData, so a tap on it is cleared by the chart
                // listener. Its y of 0 lies below the right axis minimum of 26.
                weekEntries.add(new Entry(i, 0f)); // Placeholder for missing data
            }
        }

        // Create highlightedDay based on selectedDay
        if (selectedDay != null && selectedMax != Float.MIN_VALUE && selectedMin != Float.MAX_VALUE) {
            // Calculate the actual date of the selected day
            Calendar selectedCalendar = Calendar.getInstance();
            // The calendar is used only to format the month and day of the latest day.
            selectedCalendar.setTimeInMillis(selectedDay);
            
            // Calculate position based on offset between selectedDay and weekStart (in days)
            long dayOffset = Math.round((selectedDay - weekStart) / (double) DAY_MILLIS);
            int idx = (int) dayOffset;
            
            // The marker is only written when the latest day falls inside the displayed week.
            if (idx >= 0 && idx < 7) {
                String[] weekdayNames = {getResources().getString(R.string.Sun),
                        getResources().getString(R.string.Mon),
                        getResources().getString(R.string.Tue),
                        getResources().getString(R.string.Wed),
                        getResources().getString(R.string.Thu),
                        getResources().getString(R.string.Fri),
                        getResources().getString(R.string.Sat)};
                
                // Example label: "Fri, " followed by the zero-padded month and day from
                // selectedCalendar.
                String startTime = weekdayNames[idx] + ", ";
                // Format: "Fri, 07/25"
                String endTime = String.format("%02d/%02d", selectedCalendar.get(Calendar.MONTH) + 1, selectedCalendar.get(Calendar.DAY_OF_MONTH));
                String formattedTime = startTime + endTime;
                
                float finalSelectedMin = selectedMin;
                float finalSelectedMax = selectedMax;
                // Posts the marker update to the UI thread's queue; the range text is formatted
                // like the selection observer's.
                runOnUiThread(() -> {
                    // Set the selected data to the view
                    View fixed_marker_view = findViewById(R.id.fixed_marker);
                    TextView range_number = fixed_marker_view.findViewById(R.id.range_number);
                    TextView tv_time_range = fixed_marker_view.findViewById(R.id.tv_time_range);
                    range_number.setText(String.format("%.1f-%.1f", finalSelectedMin, finalSelectedMax));
                    tv_time_range.setText(formattedTime);
                });
                
                // setupLineChart runs after this method and sets the selection again, from the
                // last entry carrying Spo2IntervalData. That later call determines the final
                // selection.
                viewModel.setSelectedEntry(idx, selectedMin, selectedMax);
            }
        } else {
            // With no readings in the week there is nothing to select.
            viewModel.clearSelectedEntry();
        }

        // update top area
        if (overallCount > 0) {
            // Copied into effectively final locals so the lambda can capture them.
            float finalOverallMax = overallMax;
            float finalOverallMin = overallMin;
            float finalOverallSum = overallSum;
            float finalOverallCount = overallCount;
            runOnUiThread(() -> {
                tvRange.setText(String.format("%.1f-%.1f °C", finalOverallMin, finalOverallMax));
                tvAverage.setText(String.format("%.1f °C", finalOverallSum / finalOverallCount));
            });
        } else {
            // No readings this week, so the summary gets its empty state through the shared
            // runnable.
            runOnUiThread(new TemperatureActivityRunnable(this, 1));
        }
        // The labels are a fixed-size list backed by the array, one per weekday index.
        return new Pair<>(weekEntries, Arrays.asList(weekdaysEn));
    }

    // ═══════════════════════════════════════════
    // EMPTY STATE HANDLING
    // ═══════════════════════════════════════════

    static List<TemperatureData> mapTimestamp(Long dayStart) { return new ArrayList<>(); }
    /**
     * Ignores its argument and returns a new empty list on each call.
     */
    static List<TemperatureData> mapTimestampGroup(Long dayStart) { return new ArrayList<>(); }
    /**
     * Static bridges like these let code outside this class that holds the activity reach its
     * private members.
     */
    static void showMonthEmptyStats(TemperatureActivity activity) { activity.showMonthEmptyStats(); }
    static void showWeekEmptyStats(TemperatureActivity activity) { activity.showWeekEmptyStats(); }
    /**
     * This and the next helper both set the status bar color to transparent.
     */
    static void resetStatusBarColor(TemperatureActivity activity) { activity.getWindow().setStatusBarColor(Color.TRANSPARENT); }
    static void setStatusBarTransparent(TemperatureActivity activity) { activity.getWindow().setStatusBarColor(Color.TRANSPARENT); }

    /**
     * Checks in order that Bluetooth is on, that a device has been saved, and that it is not still
     * connecting. Only when all three pass does it open the temperature measurement sheet; each
     * failure shows its own dialog.
     */
    static void handleMeasureClick(TemperatureActivity activity, View v) {
        if (!activity.isBluetoothEnabled()) {
            DeviceDisconnectTipsDialog dialog = new DeviceDisconnectTipsDialog(activity);
            dialog.show();
            return;
        }
        // The saved flag defaults to false, so a fresh install shows the add-device tips.
        boolean connectBluetooth = SharedPreferencesUtil.getBoolean(activity, "is_connect_bluetoothConnect", false);
        if (!connectBluetooth) {
            NoDeviceAddTipsDialog noDeviceAddTipsDialog = new NoDeviceAddTipsDialog(activity);
            noDeviceAddTipsDialog.show();
        } else {
            if (DeviceHelperUtil.isDeviceConnecting(activity)){
                Log.d("TemperatureActivity", "btnMeasure onClick: Device is connecting");
                // Uses the dialog in single-button mode with a "Got it" button.
                new TwoButtonDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.device_connecting_title))
                        .setMessage(activity.getString(R.string.device_connecting_tips))
                        .setRightColor(R.color.restart_cancel_color)
                        .setRightText(activity.getString(R.string.Got_it))
                        .singleButtonMode(activity.getString(R.string.Got_it), R.color.restart_cancel_color)
                        .show();
            } else {
                MeasurementBottomSheetFragment measurementFragment = new MeasurementBottomSheetFragment();
                // Tells the measurement sheet which measurement to run.
                measurementFragment.setMeasurementType(MeasurementType.TEMPERATURE.getValue());
                measurementFragment.show(activity.getSupportFragmentManager(), "measurement");
            }
        }
    }

    /**
     * Dispatches on the currentMode argument, but setupLineChart styles the chart from the
     * activity's chartMode field, so the two are expected to agree.
     */
    static void applyTemperatureRange(TemperatureActivity activity, ChartMode currentMode, long startTime, List<TemperatureData> tempData) {
        List<TemperatureData> safeData = tempData;
        // A null list is treated as no readings, so each builder shows its empty state instead of
        // failing.
        if (safeData == null) {
            safeData = new ArrayList<>();
        }
        
        if (currentMode == ChartMode.DAILY) {
            // Daily mode selects and highlights inside applyDailyData. Weekly and monthly
            // selection happens in setupLineChart.
            activity.applyDailyData(safeData, startTime);
        } else if (currentMode == ChartMode.WEEKLY) {
            Pair<List<Entry>, List<String>> pair = activity.generateWeekData(safeData);
            activity.setupLineChart(pair.first, pair.second);
        } else if (currentMode == ChartMode.MONTHLY) {
            Pair<List<Entry>, List<String>> pair = activity.generateMonthData(safeData);
            activity.setupLineChart(pair.first, pair.second);
        }
    }

    /**
     * Months are not handled here; they go through handleMonthCalendarSelection.
     */
    static void handleCalendarSelection(TemperatureActivity activity, String dateYmd) {
        if (activity.chartMode == ChartMode.DAILY) {
            activity.handleDailyDateSelection(dateYmd);
        } else if (activity.chartMode == ChartMode.WEEKLY) {
            activity.handleWeeklyDateSelection(dateYmd);
        }
    }

    static void handleMonthCalendarSelection(TemperatureActivity activity, String yearMonth) {
        // Logs the picked month before handing it on.
        Log.d("TemperatureActivity", "Month selected: " + yearMonth);
        activity.handleMonthlyDateSelection(yearMonth);
    }

    // Show empty state for month view
    private void showMonthEmptyStats() {
        // Placeholders shown when a month has no readings.
        tvRange.setText("-- °C");
        tvAverage.setText("-- °C");
    }

    // Show empty state for week view
    private void showWeekEmptyStats() {
        // Placeholders shown when a week has no readings.
        tvRange.setText("-- °C");
        tvAverage.setText("-- °C");
    }

    /**
     * Returns the local-midnight timestamp in the device's default time zone; the week and month
     * builders use it as their grouping key.
     */
    private long getDayStart(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        cal.set(Calendar.HOUR_OF_DAY, 0); cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Rebuilds the chart data, axes, renderer and default selection for the current chartMode on
     * every call, so it must run after that field has been set.
     */
    private void setupLineChart(List<Entry> entries, List<String> xLabels) {
        int borderColor = ContextCompat.getColor(this, R.color.chart_border);
        int textColor = ContextCompat.getColor(this, R.color.text_note);
        
        // Create multiple DataSets, each DataSet corresponds to a continuous data segment
        List<ILineDataSet> dataSets = new ArrayList<>();
        
        // A daily line must break at empty slots, so each run of consecutive non-NaN entries gets
        // its own data set.
        if (chartMode == ChartMode.DAILY) {
            List<List<Entry>> continuousSegments = new ArrayList<>();
            List<Entry> currentSegment = new ArrayList<>();
            
            // Example: slots 3 and 4 with data, 5 empty and 6 with data give two sets, [3, 4] and
            // [6].
            for (Entry entry : entries) {
                if (!Float.isNaN(entry.getY())) {
                    currentSegment.add(entry);
                } else {
                    if (!currentSegment.isEmpty()) {
                        // A copy is stored because currentSegment is cleared and reused for the
                        // next run.
                        continuousSegments.add(new ArrayList<>(currentSegment));
                        currentSegment.clear();
                    }
                }
            }
            
            // Add the last segment
            if (!currentSegment.isEmpty()) {
                // The final run is stored without a copy since the list is not reused afterwards.
                continuousSegments.add(currentSegment);
            }
            
            // Create DataSet for each continuous data segment
            for (List<Entry> segment : continuousSegments) {
                // Every segment gets identical styling so the separate sets read as one line with
                // gaps.
                LineDataSet segmentSet = new LineDataSet(segment, "TemperatureData");
                segmentSet.setColor(ContextCompat.getColor(this, R.color.temp_line_color));
                segmentSet.setDrawFilled(true);
                segmentSet.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.temp_chart_fill));
                segmentSet.setDrawCircles(false);
                segmentSet.setLineWidth(1f);
                segmentSet.setHighLightColor(ContextCompat.getColor(this, R.color.temp_marker_color));
                segmentSet.setHighlightLineWidth(1);
                segmentSet.setDrawHorizontalHighlightIndicator(false);
                // Horizontal Bézier smooths within a segment without bending the curve past the
                // neighbouring points' x positions.
                segmentSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                segmentSet.setCubicIntensity(0.1f);
                segmentSet.setDrawValues(false);
                // Every data set is bound to the right axis because the left one is disabled
                // below.
                segmentSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                dataSets.add(segmentSet);
            }
        } else {
            // Weekly and monthly use one data set whose line is transparent with zero width, so
            // only the highlight line and the installed renderer draw anything.
            LineDataSet set = new LineDataSet(entries, "TemperatureData");
            set.setColor(Color.TRANSPARENT);
            set.setDrawCircles(false);
            set.setLineWidth(0f);
            set.setDrawValues(false);
            
            // only cursor marker in month/week mode
            set.setHighlightEnabled(true);
            set.setHighLightColor(ContextCompat.getColor(this, R.color.temp_marker_color));
            set.setHighlightLineWidth(1);
            set.setDrawHorizontalHighlightIndicator(false);
            set.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSets.add(set);
        }
        
        LineData lineData = new LineData(dataSets);
        // Setting the data before the axis setup lets the formatters below run against the new
        // entries.
        lineChart.setData(lineData);
        
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(textColor);
        xAxis.setTextSize(10f);
        xAxis.setGranularityEnabled(true);
        xAxis.setAvoidFirstLastClipping(false);
        // A granularity of 1 keeps labels on whole x values, which index the label list.
        xAxis.setGranularity(1f);

        if (chartMode == ChartMode.DAILY) {
            // The range 0 to 47 matches the 48 slot indices.
            xAxis.setAxisMinimum(0);
            xAxis.setAxisMaximum(47);
            xAxis.setLabelCount(xLabels.size());
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // The value is truncated to an index into the label list; anything outside it
                    // shows no label.
                    int idx = (int) value;
                    if (idx >= 0 && idx < xLabels.size()) return xLabels.get(idx);
                    return "";
                }
            });
            xAxis.setGranularity(1f);
        } else if (chartMode == ChartMode.WEEKLY) {
            // Half a unit of margin keeps the Sunday and Saturday entries off the chart's borders.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(6.5f);
            // Forces exactly seven labels, one per weekday.
            xAxis.setLabelCount(7, true);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    int idx = (int) value;
                    if (idx >= 0 && idx < xLabels.size()) return xLabels.get(idx);
                    return "";
                }
            });
        } else if (chartMode == ChartMode.MONTHLY) {
            xAxis.setAxisMinimum(-0.5f);
            // Example: a 30-day month spans -0.5 to 29.5, with day d at x = d - 1.
            xAxis.setAxisMaximum(xLabels.size() - 0.5f);
            // One label position per day; most labels are blank strings from generateMonthData.
            xAxis.setLabelCount(xLabels.size(), false);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    int idx = (int) value;
                    if (idx >= 0 && idx < xLabels.size()) return xLabels.get(idx);
                    return "";
                }
            });
        }
        
        // Only the right axis is used
        lineChart.getAxisLeft().setEnabled(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setGridColor(borderColor);
        rightAxis.setGridLineWidth(1f);
        rightAxis.setTextColor(textColor);
        rightAxis.setTextSize(10f);
        // The temperature scale is fixed at 26 to 42 °C, so placeholder entries at 0 fall outside
        // the visible area.
        rightAxis.setAxisMinimum(26f);
        rightAxis.setAxisMaximum(42f);
        rightAxis.setLabelCount(5);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawGridLines(false);

        // Replace previous limit lines
        rightAxis.removeAllLimitLines();
        
        // Add dotted-line limit line at 30°C, 34°C, 38°C
        float[] limitValues = {30f, 34f, 38f};
        // Limit lines are added after removeAllLimitLines so repeated calls do not stack
        // duplicates.
        for (float value : limitValues) {
            LimitLine limitLine = new LimitLine(value);
            limitLine.setLineColor(ContextCompat.getColor(this, R.color.chart_border));
            limitLine.setLineWidth(1f);
            limitLine.enableDashedLine(10f, 10f, 0f);
            rightAxis.addLimitLine(limitLine);
        }
        
        // A border frames the chart while the grid lines stay off.
        lineChart.setDrawBorders(true);
        lineChart.setBorderColor(borderColor);
        lineChart.setBorderWidth(1f);
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setBackgroundColor(Color.TRANSPARENT);
    
        // Scaling and pinch zoom are off, so the axis ranges set above always stay in view.
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
    
        // Ensure interval shading renderers for weekly/monthly
        if (chartMode == ChartMode.WEEKLY || chartMode == ChartMode.MONTHLY) {
            // Weekly and monthly get the custom renderer, built with this chart's animator and
            // viewport handler.
            lineChart.setRenderer(new TempLineChartRenderer(
                lineChart,
                lineChart.getAnimator(),
                lineChart.getViewPortHandler(),
                ContextCompat.getColor(this, R.color.temp_marker_color),
                12f,
                15f,
                36f
            ));
        } else {
            lineChart.setRenderer(null); // Default renderer for daily
        }
    
        // Redraws with the new data and settings.
        lineChart.invalidate();
    
        // Select the latest interval entry by default
        if (chartMode == ChartMode.WEEKLY || chartMode == ChartMode.MONTHLY) {
            // Default selection is the right-most entry that holds Spo2IntervalData. If no day has
            // readings, the selection is cleared.
            int selectIdx = entries.size() - 1;
            // Steps left past every entry without Spo2IntervalData, including placeholders.
            while (selectIdx >= 0 && !(entries.get(selectIdx).getData() instanceof Spo2IntervalData)) {
                selectIdx--;
            }
            if (selectIdx >= 0 && entries.get(selectIdx).getData() instanceof Spo2IntervalData) {
                Spo2IntervalData interval = (Spo2IntervalData) entries.get(selectIdx).getData();
                // This selection replaces the one generateWeekData set, and sends the interval's
                // low and high.
                viewModel.setSelectedEntry(entries.get(selectIdx).getX(), interval.yMin, interval.yMax);
            } else {
                viewModel.clearSelectedEntry();
            }
        }
    
        // Clears any highlight left from the previous data; a daily highlight is re-applied
        // afterwards by applyDailyData.
        lineChart.highlightValues(null);
        // Makes the chart recompute its data bounds for the new data sets.
        lineChart.notifyDataSetChanged();
        
        if (chartMode == ChartMode.DAILY) {
            // A second invalidate is queued for after the current layout pass in daily mode.
            lineChart.post(new Runnable() {
                @Override
                public void run() {
                    lineChart.invalidate();
                }
            });
        }
    }

    /**
     * Opens the temperature warning settings only when Bluetooth is on and the device is not still
     * connecting. Unlike handleMeasureClick, it does not check the saved-device flag.
     */
    @Override
    public void onSettingsClick() {
        // Check if Bluetooth is enabled
        if (!isBluetoothEnabled()) {
            DeviceDisconnectTipsDialog dialog = new DeviceDisconnectTipsDialog(TemperatureActivity.this);
            dialog.show();
            return;
        }
        // Check if device is connecting
        if (DeviceHelperUtil.isDeviceConnecting(TemperatureActivity.this)) {
            Log.d("HeartRateActivity", "onSettingsClick: Device is connecting");
            new TwoButtonDialog.Builder(TemperatureActivity.this)
            .setTitle(getString(R.string.device_connecting_title))
            .setMessage(getString(R.string.device_connecting_tips))
            .setRightColor(R.color.restart_cancel_color)
            .setRightText(getString(R.string.Got_it))
            .singleButtonMode(getString(R.string.Got_it), R.color.restart_cancel_color) 
            .show();
            return;
        }
        // Reached only when both checks above pass.
        startActivity(new Intent(this, TemperatureWarningSettingActivity.class));
    }

    /**
     * Check if Bluetooth is enabled
     * @return true if Bluetooth is enabled, false otherwise
     */
    private boolean isBluetoothEnabled() {
        // getDefaultAdapter returns null on hardware without Bluetooth, which counts as disabled
        // here.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * A small immutable two-value holder, declared here and used in place of android.util.Pair for
     * window bounds and entry/label results.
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
     * Attached to daily entries through Entry.setData; the listener, the observer and
     * applyDailyData use it to tell real half-hour averages from empty slots.
     */
    public static class DailyIntervalData {
        public final float avg;
        public final String endTimeLabel;
        public DailyIntervalData(float avg, String endTimeLabel) {
            this.avg = avg;
            this.endTimeLabel = endTimeLabel;
        }
    }

    /**
     * Daily and weekly both use the day calendar; weekly turns the picked day into its
     * Sunday-to-Saturday week.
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
     * Show calendar dialog for date selection
     */
    private void showCalendarDialog() {
        // The data type tells the calendar sheet which measurement it is picking for.
        CalendarConfig config = new CalendarConfig.Builder()
                .setDataType("Temperature")
                .build();
        CalendarBottomSheetFragment dialog = CalendarBottomSheetFragment.newInstance(config);
        // The listener wraps this activity; selections reach the static handleCalendarSelection
        // and handleMonthCalendarSelection helpers, which take the activity as a parameter.
        dialog.setOnDateSelectedListener(new TemperatureCalendarListener(this));
        dialog.show(getSupportFragmentManager(), "Temperature_calendar");
    }
    
    /**
     * Handle calendar date selection for daily mode
     * @param fullDate The selected date in yyyy-MM-dd format
     */
    private void handleDailyDateSelection(String fullDate) {
        // A null result means the string did not parse, and the whole pick is ignored.
        String monthDayFormat = convertToMonthDayFormat(fullDate);
        if (monthDayFormat != null) {
            // pickedDay is set before viewModel.setDate, so any load the date change triggers
            // resolves "MM/dd" in the picked day's year rather than today's.
            pickedDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(fullDate, new java.text.ParsePosition(0)).getTime();
            viewModel.setDate(monthDayFormat);
            // Moves the fragment's daily pager to the same date the view model now holds.
            updateDailyViewPager(monthDayFormat);
            // Stored under the key "DAILY_selected_date" in the TemperaturePrefs file.
            saveSelectedDate(ChartMode.DAILY, fullDate);
        }
    }
    
    /**
     * Handle calendar date selection for weekly mode
     * @param fullDate The selected date in yyyy-MM-dd format
     */
    private void handleWeeklyDateSelection(String fullDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = sdf.parse(fullDate);
            Calendar calendar = Calendar.getInstance();
            // The parsed date is at local midnight, so the derived Sunday and Saturday are
            // midnights too.
            calendar.setTime(date);
            
            // Sunday that starts the selected week
            Calendar sundayCalendar = (Calendar) calendar.clone();
            // DAY_OF_WEEK is 1 for Sunday, so a Thursday (5) moves back four days.
            sundayCalendar.add(Calendar.DAY_OF_MONTH, -(sundayCalendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
            Calendar saturdayCalendar = (Calendar) sundayCalendar.clone();
            saturdayCalendar.add(Calendar.DAY_OF_MONTH, 6);
            
            SimpleDateFormat weekFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
            // Builds the "MM/dd - MM/dd" string that getWeekRange and generateWeekData parse.
            String weekRange = weekFormat.format(sundayCalendar.getTime()) + " - " + 
                            weekFormat.format(saturdayCalendar.getTime());                            
            // Storing Saturday, the week's last day, lets a week that crosses into January still
            // resolve its December Sunday into the previous year.
            pickedDay = saturdayCalendar.getTimeInMillis();
            viewModel.setDate(weekRange);
            updateWeeklyViewPager(weekRange);
            // Stored under "WEEKLY_selected_date"; any failure above is logged and the pick is
            // dropped.
            saveSelectedDate(ChartMode.WEEKLY, weekRange);
        } catch (Exception e) {
            Log.e("HeartRateActivity", "Error handling weekly date selection", e);
        }
    }
    /**
     * Show calendar dialog for monthly date selection
     */
    private void showMonthCalendarDialog() {
        // The month sheet is given the data type and a caller tag.
        MonthCalendarBottomSheetFragment dialog = MonthCalendarBottomSheetFragment.newInstance("Temperature", "TemperatureActivity");
        dialog.setOnMonthSelectedListener(new TemperatureCalendarListener(this));
        dialog.show(getSupportFragmentManager(), "month_calendar");
    }
    
    /**
     * Handle calendar date selection for monthly mode
     * @param monthYearDate The selected month/year in yyyy-MM format
     */
    private void handleMonthlyDateSelection(String monthYearDate) {
        // Monthly picks leave pickedDay unchanged, because "yyyy-MM" already carries its year.
        Log.d("HeartRateActivity", "Monthly calendar selection: " + monthYearDate);
        try {
            // Format to yyyy-MM format for consistency
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            // Parsing and formatting again normalises the string, for example padding a
            // single-digit month to two digits.
            Date date = sdf.parse(monthYearDate);
            SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            String formattedDate = monthFormat.format(date);
            // The date observer then loads the month window for this string.
            viewModel.setDate(formattedDate);
            updateMonthlyViewPager(formattedDate);
            saveSelectedDate(ChartMode.MONTHLY, formattedDate);
        } catch (Exception e) {
            Log.e("HeartRateActivity", "Error handling monthly date selection", e);
        }
    }
    
    /**
     * Save selected date to SharedPreferences
     * @param mode The chart mode
     * @param date The selected date
     */
    private void saveSelectedDate(ChartMode mode, String date) {
        // Each chart mode has its own key in the private "TemperaturePrefs" file.
        SharedPreferences prefs = getSharedPreferences("TemperaturePrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(mode.name() + "_selected_date", date);
        // apply writes in the background and does not report failure.
        editor.apply();
    }

    /**
     * Update daily ViewPager with selected date
     * @param date The selected date in MM/dd format
     */
    private void updateDailyViewPager(String date) {
        // Finds whatever fragment currently occupies the chart container; it is null before the
        // first commit has run.
        GenericChartFragment fragment = (GenericChartFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container_chart);
        if (fragment != null) {
            fragment.updateDailyViewPagerForDate(date);
        }
    }

    /**
     * Update weekly view pager with selected week
     * @param weekRange The selected week range
     */
    private void updateWeeklyViewPager(String weekRange) {
        // Same lookup as the daily pager update.
        GenericChartFragment fragment = (GenericChartFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container_chart);
        if (fragment != null) {
            fragment.updateWeeklyViewPagerForWeek(weekRange);
        }
    }

    /**
     * Update monthly view pager with selected month
     * @param monthDate The selected month in yyyy-MM format
     */
    private void updateMonthlyViewPager(String monthDate) {
        // Same lookup as the daily pager update.
        GenericChartFragment fragment = (GenericChartFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container_chart);
        if (fragment != null) {
            fragment.updateMonthlyViewPagerForMonth(monthDate);
        }
    }

    /**
     * Make the status bar transparent
     */
    private void setupStatusBar() {
        // Draw behind the status bar and clear its color once the decor view is laid out
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and newer, edge-to-edge drawing is applied through the helper, and a
            // runnable is posted to run after the decor view's next layout.
            StatusBarHelper.applyEdgeToEdge(getWindow());
            getWindow().getDecorView().post(new TemperatureActivityRunnable(this, 2));
        } else {
            // Older versions lay the content out behind the status bar with system UI flags.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | 
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            
            getWindow().getDecorView().post(new TemperatureActivityRunnable(this, 3));
        }
    }

    // ═══════════════════════════════════════════
    // MONTHLY DATA PROCESSING
    // ═══════════════════════════════════════════

    /**
     * Generate monthly temperature data
     * @param allData All temperature data
     * @return Pair of Entry list and String list
     */
   private Pair<List<Entry>, List<String>> generateMonthData(List<TemperatureData> allData) {
        // Group data by day
        Map<Long, List<TemperatureData>> dayMap = new HashMap<>();
        // Groups readings by local midnight of getDate(), exactly like generateWeekData.
        for (TemperatureData data : allData) {
            long dayKey = getDayStart(data.getDate());
            ((List<TemperatureData>) dayMap.computeIfAbsent(dayKey, new SwitchFunction(4))).add(data);
        }

        // Build x Label: Display MM/dd only at key points
        List<Integer> keyDays;
        // The month shown comes from the view-model date, not from pickedDay.
        String selectedMonth = viewModel.getDate().getValue();
        Calendar calendar = Calendar.getInstance();

        int year, month;
        try {
            // Requires exactly four digits, a dash and two digits, which is stricter than
            // getMonthRange; anything else uses the current month.
            if (selectedMonth != null && selectedMonth.matches("\\d{4}-\\d{2}")) {
                year = Integer.parseInt(selectedMonth.substring(0, 4));
                month = Integer.parseInt(selectedMonth.substring(5, 7)) - 1;
            } else {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                Log.w("TemperatureActivity", "Invalid month format, using current month: " + selectedMonth);
            }
        } catch (Exception e) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            Log.e("TemperatureActivity", "Error parsing month date, using current month", e);
        }

        // The same month start that getMonthRange queried, so entries match the loaded window.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // The number of days in that month, from 28 to 31; it sets the entry and label counts.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Example: a 28-day month labels days 1, 8, 15, 22 and 28.
        keyDays = Arrays.asList(1, 8, 15, 22, days);

        // Set x-axis labels: Display MM/dd only at key points
        List<String> xLabels = new ArrayList<>();
        // Label index d - 1 belongs to day d, matching each entry's x.
        for (int d = 1; d <= days; d++) {
            if (keyDays.contains(d)) {
                xLabels.add(String.format("%02d/%02d", month + 1, d));
            } else {
                xLabels.add("");
            }
        }

        Log.d("TemperatureActivity", "Month: " + (month + 1) + ", days: " + days + ", keyDays: " + keyDays);

        // Build one entry per day of the month
        List<Entry> monthEntries = new ArrayList<>();
        float overallMax = Float.MIN_VALUE, overallMin = Float.MAX_VALUE, overallSum = 0, overallCount = 0;
        for (int d = 1; d <= days; d++) {
            // The day is set first and the time fields zeroed again, so dayKey is that day's
            // midnight, like getDayStart's keys.
            calendar.set(Calendar.DAY_OF_MONTH, d);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long dayKey = calendar.getTimeInMillis();
            // A missing day gets an empty list and therefore a zero placeholder.
            List<TemperatureData> dayList = dayMap.getOrDefault(dayKey, new ArrayList<>());
            if (!dayList.isEmpty()) {
                float dayMax = Float.MIN_VALUE, dayMin = Float.MAX_VALUE, sum = 0;
                for (TemperatureData data : dayList) {
                    float t = data.getTemp();
                    if (t < dayMin) dayMin = t;
                    if (t > dayMax) dayMax = t;
                    sum += t;
                    // The month summary is accumulated in the same pass as the per-day figures.
                    if (t < overallMin) overallMin = t;
                    if (t > overallMax) overallMax = t;
                    overallSum += t;
                    overallCount++;
                }
                // Monthly y is the day's average, unlike the weekly midpoint. Readings 36.0, 36.2
                // and 37.0 give 109.2 / 3 = 36.4, with a 36.0-37.0 interval.
                float dayAvg = sum / dayList.size();
                // x is the zero-based day, so day 1 is at x = 0.
                Entry entry = new Entry(d - 1, dayAvg); 
                Spo2IntervalData interval = new Spo2IntervalData(dayMin, dayMax, 
                    ContextCompat.getColor(this, R.color.temp_marker_color));
                entry.setData(interval);
                monthEntries.add(entry);
            } else {
                // Days without data get a zero placeholder
                Entry entry = new Entry(d - 1, 0f);
                // The placeholder carries no interval, so a tap on it is cleared and it is never
                // picked as the default selection.
                monthEntries.add(entry);
            }
        }

        // update top area
        if (overallCount > 0) {
            float finalOverallMin = overallMin;
            float finalOverallMax = overallMax;
            float finalOverallSum = overallSum;
            float finalOverallCount = overallCount;
            // Posts the month summary to the UI thread, formatted like the weekly one.
            runOnUiThread(() -> {
                tvRange.setText(String.format("%.1f-%.1f °C", finalOverallMin, finalOverallMax));
                tvAverage.setText(String.format("%.1f °C", finalOverallSum / finalOverallCount));
            });
        } else {
            // No readings this month, so the summary gets its empty state through the shared
            // runnable.
            runOnUiThread(new TemperatureActivityRunnable(this, 0));
        }

        // Logs the entry and label counts, which are both the number of days in the month.
        Log.d("TemperatureActivity", "Month data generated: " + monthEntries.size() + " entries, " + xLabels.size() + " labels, key days: " + keyDays);
        return new Pair<>(monthEntries, xLabels);
   }

    /**
     * Get time label for chart display
     * @param x X-axis value
     * @return Formatted time label
     */
    private String getTimeLabel(float x) {
        // x is truncated to a whole index before each mode's lookup.
        int idx = (int) x;
        if (chartMode == ChartMode.DAILY) {
            if (idx >= 0 && idx < 48) {
                // Example: index 15 gives hour 7 and minute 30, ending at 08:00, so "07:30-08:00";
                // index 47 ends at "24:00".
                int hour = idx / 2;
                int min = (idx % 2) * 30;
                int endHour = hour;
                int endMin = min + 30;
                if (endMin >= 60) {
                    endHour = hour + 1;
                    endMin = 0;
                }
                return String.format("%02d:%02d-%02d:%02d", hour, min, endHour, endMin);
            }
            return "";
        } else if (chartMode == ChartMode.WEEKLY) {
            // Only weekday indexes 0 to 6 get a label; anything else returns an empty string.
            if (idx >= 0 && idx <= 6) {
                String[] weekdaysEn = {getResources().getString(R.string.Sun),
                        getResources().getString(R.string.Mon),
                        getResources().getString(R.string.Tue),
                        getResources().getString(R.string.Wed),
                        getResources().getString(R.string.Thu),
                        getResources().getString(R.string.Fri),
                        getResources().getString(R.string.Sat)};
                // The week start is resolved as in getWeekRange, then moved forward idx days; it
                // is not snapped back to a Sunday here.
                String weekRange = viewModel.getDate().getValue();
                Calendar calendar = Calendar.getInstance();
                if (pickedDay != 0) calendar.setTimeInMillis(pickedDay);
                if (weekRange != null && weekRange.contains(" - ")) {
                    String startDateStr = weekRange.split(" - ")[0];
                    try {
                        int month = Integer.parseInt(startDateStr.substring(0,2)) - 1;
                        int day = Integer.parseInt(startDateStr.substring(3,5));
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                    } catch (Exception ignored) {}
                }
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                
                // Same year rule as the other week parsers, so the label's date agrees with the
                // queried window.
                if (calendar.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) calendar.add(Calendar.YEAR, -1);
                // Calculate the selected date
                calendar.add(Calendar.DAY_OF_MONTH, idx);
                
                // Format: "Fri, 07/25"
                String startTime = weekdaysEn[idx] + ", ";
                // Example: idx 5 from a Sunday start gives "Fri, " plus that Friday's zero-padded
                // month and day.
                String endTime = String.format("%02d/%02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                return startTime + endTime;
            }
            return "";
        } else if (chartMode == ChartMode.MONTHLY) {
            // The month label reads the month from the view-model string; the parsed year does not
            // appear in the result.
            String selectedMonth = viewModel.getDate().getValue();
            Calendar calendar = Calendar.getInstance();
            int year, month;
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            if (selectedMonth != null && selectedMonth.length() >= 7) {
                try {
                    year = Integer.parseInt(selectedMonth.substring(0, 4));
                    month = Integer.parseInt(selectedMonth.substring(5, 7)) - 1;
                } catch (Exception e) {
                }
            }
            // x is the zero-based day of the month
            int day = idx + 1;
            // Example: x = 9 is the tenth day, so the result is the month number followed by
            // "/10".
            return String.format("%02d/%02d", month + 1, day);
        }
        return "";
    }

}
