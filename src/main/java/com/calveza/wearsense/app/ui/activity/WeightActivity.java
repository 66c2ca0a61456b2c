package com.calveza.wearsense.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.BodyParamEntity;
import com.calveza.wearsense.app.databinding.ActivityWeightBinding;
import com.calveza.wearsense.app.ui.fragment.BMIBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.EditWeightBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.GenericChartFragment;
import com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.view.CalendarConfig;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;
import com.calveza.wearsense.app.ui.viewmodel.WeightViewModel;

import statusbar.StatusBarHelper;

import app.util.StringHelpers;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Activity class for weight chart
 * Supports daily, weekly, monthly mode
 */
public class WeightActivity extends AppCompatActivity implements
        GenericChartFragment.ChartViewModelProvider,
        ChartViewModel,
        GenericChartFragment.OnCalendarClickListener,
        GenericChartFragment.OnSettingsClickListener {

    ActivityWeightBinding binding;
    WeightViewModel viewModel;
    private Observer<WeightViewModel.WeightDailyDataState> weightDailyDataStateObserver;
    private Observer<WeightViewModel.WeightWeeklyDataState> weeklyDataStateObserver;
    private Observer<WeightViewModel.WeightMonthlyDataState> monthlyDataStateObserver;
    private ChartMode chartMode = ChartMode.DAILY;
    private View fixedMarker;
    private TextView rangeNumber;
    private TextView tvTimeRange;
    private TextView tvUnit;
    private Float avgBmi;
    /**
     * These are the half-year window bounds in milliseconds. They stay 0 until half-year data
     * arrives, and dragging past the left edge moves them back one day at a time.
     */
    long chartStart = 0L;
    long chartEnd = 0L;

    /**
     * Handle callback of DAILY mode in observer pattern
     * @param weightDailyDataState - model class for weight daily state
     */
    public void showDailyDataUI(final WeightViewModel.WeightDailyDataState weightDailyDataState) {

        Log.d("WeightActivity", "getDailyState callback triggered with hasData: " + weightDailyDataState.weights);
        final List<BodyParamEntity> rawData = weightDailyDataState.weights;
        updateBmiAndSuggestedWeight(rawData);
        showWeightChart(rawData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWeightBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        setupStatusBar();

        // Initialize view
        fixedMarker = findViewById(R.id.fixed_marker);
        rangeNumber = fixedMarker.findViewById(R.id.range_number);
        tvTimeRange = fixedMarker.findViewById(R.id.tv_time_range);
        tvUnit = fixedMarker.findViewById(R.id.tv_unit);

        // Initialize ViewModel
        viewModel = new ViewModelProvider(this).get(WeightViewModel.class);

        // Initialize GenericChartFragment
        if (savedInstanceState == null) {
            // Only on first creation: after recreation, the fragment manager restores the fragment
            // in container_chart, and adding it again would stack a second copy.
            Bundle bundle = new Bundle();
            bundle.putInt("selectedIndex", 4);  // Select Weight tab
            GenericChartFragment chartFragment = new GenericChartFragment();
            chartFragment.setArguments(bundle);
            chartFragment.setTitleResId(R.string.weight);  // Sets "Weight" as page title
            chartFragment.setSettingsVisibility(true, R.drawable.edit_icon);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container_chart, chartFragment)
                    .commit();
        }

        // Set up line weight analysis
        binding.lineWeightAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BMIBottomSheetFragment dialog = new BMIBottomSheetFragment();
                Bundle bundle = new Bundle();
                // The "bmi" key is left out until an average has been computed.
                if (avgBmi != null) {
                    bundle.putFloat("bmi", avgBmi);
                }
                // Pass the corresponding date based on the current mode (Day/Week/Month).
                bundle.putString("date", (String) viewModel.date.getValue());
                // chartMode is the mode last applied by switchToMode.
                bundle.putSerializable("mode", chartMode);

                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "BMIBottomSheet");
            }
        });

        binding.relDisplay.setOnClickListener(new ActivityClickListener(15, this));

        // Switch the chart whenever the mode changes
        viewModel.getChartMode().observe(this, new WeightLiveDataObserver(this, 1));

       // Query annual average weight
        viewModel.queryAnnualAverageWeight();
        // The observer receives the latest value when it attaches, so a result that arrives before
        // this line is still shown.
        viewModel.getAnnualAverageWeightLive().observe(this, new WeightLiveDataObserver(this, 2));
    }

    /**
     * Add bottom half year chart
     * @param relatedData - Input half year weight data
     */
    private void drawHalfYearLineChart(List<BodyParamEntity> relatedData) {
        List<Entry> entries = new ArrayList<>();
        long startTime = !relatedData.isEmpty() ? relatedData.get(0).getTime() : 0;
        long endTime = !relatedData.isEmpty() ? relatedData.get(relatedData.size() - 1).getTime() : 0;

        // Generate chart entries (x = days since the first record)
        for (BodyParamEntity data : relatedData) {
            if (data.getWeight() != null && data.getTime() != null) {
                // x is fractional days since the first record, so a record 36 hours after it gets
                // x = 1.5. The first element is the origin and the last gives the end label, so
                // the list is taken to be in time order.
                float x = (data.getTime() - startTime) / (24f * 60 * 60 * 1000);
                float y = data.getWeight();
                entries.add(new Entry(x, y));
            }
        }

        // Get minimum and maximum values on the Y-axis
        float minY = Float.MAX_VALUE;
        float maxY = Float.MIN_VALUE;
        for (Entry entry : entries) {
            minY = Math.min(minY, entry.getY());
            maxY = Math.max(maxY, entry.getY());
        }

        // Dynamically calculate the Y-axis step size
        float yAxisMin, yAxisMax;
        float range = maxY - minY;
        // Ranges up to 3 kg get a fixed 15 kg window centred on the data. For example, min 70 and
        // max 72 give 63.5 to 78.5.
        if (range <= 3) {
            // For a small range, center a 15-kg span on the data.
            float center = (minY + maxY) / 2;
            yAxisMin = center - 7.5f;
            yAxisMax = center + 7.5f;
        } else {
            // For a large range, dynamically adjust the step size.
            float yStep = range <= 10 ? 5 : 10; // Use 5-kg for small ranges and 10-kg for large ranges.
            // Otherwise the bounds snap outward to the step. 62.3 to 70.1 (range 7.8, step 5)
            // gives 60 to 75, and 58 to 76 (range 18, step 10) gives 50 to 80.
            yAxisMin = (float) (Math.floor(minY / yStep) * yStep);
            yAxisMax = (float) (Math.ceil(maxY / yStep) * yStep);
        }

        // Set X axis
        XAxis xAxis = binding.lineChart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(2, true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setXOffset(10f);

        // Dynamically calculate the X-axis range (data + empty regions)
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        long todayStart = StringHelpers.setCalendarFieldsMillis(calendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);

        long baseStart = 180L * 24 * 60 * 60 * 1000; // 180 days
        long timeRange = todayStart - baseStart;
        // timeRange is todayStart minus 180 days, so todayStart - timeRange is exactly 180 days of
        // milliseconds. xMax is therefore always 180, whatever the data or the current day.
        final float xMax = (todayStart - timeRange) / (24f * 60 * 60 * 1000);

        xAxis.setAxisMinimum(0);
        // The axis runs to 210, which leaves 30 empty days to the right of the 180-day mark.
        xAxis.setAxisMaximum(xMax + 30);
        final long start = startTime;
        final long end = endTime;

        // Dynamic label placement (start/end aligned with data)
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                    if (value == 0) {
                        return formatDate(start);
                    } else if (Math.abs(value - xMax) < 0.5f) {
                        return formatDate(end);
                    } else {
                        return "";
                    }
            }
        });

        // Set up the right Y axis
        YAxis rightYAxis = binding.lineChart2.getAxisRight();
        rightYAxis.setEnabled(true);
        rightYAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        rightYAxis.setDrawGridLines(true);
        rightYAxis.setGridColor(ContextCompat.getColor(this, R.color.text_disabled));
        rightYAxis.setGridLineWidth(1f);
        rightYAxis.enableGridDashedLine(10f, 10f, 0f);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setLabelCount(3, true);

        // Set the dynamic step size and range
        rightYAxis.setAxisMinimum(yAxisMin);
        rightYAxis.setAxisMaximum(yAxisMax);

        // When there is no data
        Log.d("WeightActivity", "No data1 " + entries.isEmpty());
        if (entries.isEmpty()) {
            Log.d("WeightActivity", "No data2");
            // With no entries the chart still draws an empty frame: blank no-data text, a 0 to 60
            // axis and one dashed line at 30.
            binding.lineChart2.setNoDataText("");

            // Custom Y axis (3 levels)
            YAxis rightYAxisEmpty = binding.lineChart2.getAxisRight();
            rightYAxisEmpty.setAxisMinimum(0f);
            rightYAxisEmpty.setAxisMaximum(60f);
            rightYAxisEmpty.removeAllLimitLines();
            // Only the middle level gets a dashed limit line
            float[] levels = {0f, 30f, 60f};
            for (int i = 1; i < levels.length - 1; i++) {
                LimitLine limitLine = new LimitLine(levels[i]);
                limitLine.setLineColor(ContextCompat.getColor(this, R.color.chart_border));
                limitLine.setLineWidth(1f);
                limitLine.enableDashedLine(10f, 10f, 0f);
                rightYAxisEmpty.addLimitLine(limitLine);
            }

            // Set X-axis range (180 days)
            XAxis xAxisEmpty = binding.lineChart2.getXAxis();
            xAxisEmpty.setAxisMinimum(0f);
            xAxisEmpty.setAxisMaximum(180f);
            xAxisEmpty.setLabelCount(2, true);
            xAxis.setDrawLabels(false);
            xAxis.setDrawAxisLine(false);

            // Hide other settings
            binding.lineChart2.getAxisLeft().setEnabled(false);
            binding.lineChart2.getDescription().setEnabled(false);
            // An empty data set is given instead of no data, so the chart has something to render
            // its axes and limit line with.
            binding.lineChart2.setData(new LineData(new LineDataSet(new ArrayList<>(), "")));
            binding.lineChart2.invalidate();
            return;
        }

        // 创建数据集
        LineDataSet dataSet = new LineDataSet(entries, "Weight_year");
        dataSet.setColor(ContextCompat.getColor(this, R.color.weight_line_color2));
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.weight_chart_fill));
        dataSet.setDrawCircles(false);
        dataSet.setLineWidth(1.5f);
        dataSet.setDrawValues(false);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawVerticalHighlightIndicator(true);
        dataSet.setHighLightColor(ContextCompat.getColor(this, R.color.weight_color));
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

        // Hide the border and left Y axis
        binding.lineChart2.setDrawBorders(false);
        binding.lineChart2.getAxisLeft().setEnabled(false);

        // Other settings
        binding.lineChart2.getLegend().setEnabled(false);
        binding.lineChart2.getDescription().setEnabled(false);
        binding.lineChart2.setData(new LineData(dataSet));
        binding.lineChart2.setScaleEnabled(false);

        // Enable drag
        binding.lineChart2.setDragEnabled(true);

        // Set the visible X-axis range (to enable dragging)
        binding.lineChart2.setVisibleXRangeMaximum(180f);
        binding.lineChart2.setVisibleXRangeMinimum(180f);

        // Set the initial view to the "right-most position" of the data (current time)
        if (xMax > 180f) {
            binding.lineChart2.moveViewToX(xMax - 180f);
        } else {
            binding.lineChart2.moveViewToX(0f);
        }

        // Invalidate chart to refresh
        binding.lineChart2.invalidate();

        // Set selected value to null to clear the highlight
        binding.lineChart2.highlightValue(null);
        // Dragging pans the window instead of moving the highlight.
        binding.lineChart2.setHighlightPerDragEnabled(false);

        // Listen for drag events
        binding.lineChart2.setOnChartGestureListener(new WeightActivity$9(this));
    }

    /**
     * Handle callback of WEEKLY mode in observer pattern
     * @param weightWeeklyDataState - model class for weight weekly state
     */
    public void showWeeklyDataUI(final WeightViewModel.WeightWeeklyDataState weightWeeklyDataState) {

        final List<BodyParamEntity> rawData = weightWeeklyDataState.weights;

        updateBmiAndSuggestedWeight(rawData);

        setupWeeklyWeightLineChart(rawData);

        updateWeeklyLineData(rawData);
    }

    /**
     * Handle callback of MONTHLY mode in observer pattern
     * @param weightMonthlyDataState - model class for weight monthly state
     */
    public void showMonthlyDataUI(final WeightViewModel.WeightMonthlyDataState weightMonthlyDataState) {

        final List<BodyParamEntity> rawData = weightMonthlyDataState.weights;

        updateBmiAndSuggestedWeight(rawData);

        String monthText = (String) viewModel.date.getValue();
        setupMonthlyWeightLineChart(rawData, monthText);

        updateMonthlyLineData(rawData);
    }

    /**
     * Show data for DAILY mode
     * @param rawData - Raw data of daily weight
     */
    private void showWeightChart(List<BodyParamEntity> rawData) {
        binding.lineChart.setVisibility(View.VISIBLE);
        binding.tvNoData.setVisibility(View.GONE);
        fixedMarker.setVisibility(View.VISIBLE);
        setupWeightLineChart(rawData);
    }

    /**
     * Setting up WEEKLY weight Data Chart
     * @param rawData - Raw weight data list
     */
    private void setupWeeklyWeightLineChart(List<BodyParamEntity> rawData) {
        // Logging for debugging
        AppUtils.logDebugWithList("setupWeeklyWeightLineChart", rawData, "WeightActivity");

        binding.lineChart.setVisibility(View.VISIBLE);

        //Initialize weight value array for weeks
        Float[] dailyWeights = new Float[7];

        // Initialize timestamp array of data points for each day
        Long[] dailyTimestamps = new Long[7];

        // Traverse the original data and record the weight and timestamp for each day
        for (BodyParamEntity data : rawData) {
            // Skip invalid data entries
            if (data == null || data.getTime() == null || data.getWeight() == null) continue;

            // Convert a data timestamp to the corresponding day of the week (Sunday = 0)
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(data.getTime());
            // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so the index runs 0 to 6 in the
            // same order as weekLabels.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

            // Several records on the same weekday overwrite each other. The one later in the list
            // wins, which is not necessarily the latest by time.
            dailyWeights[dayOfWeek] = data.getWeight();
            dailyTimestamps[dayOfWeek] = data.getTime();
        }

        // Build chart data points and save X/Y values and time stamps
        List<Entry> entries = new ArrayList<>();
        float yMin = Float.MAX_VALUE;
        // Float.MIN_VALUE is the smallest positive float. This value and Float.MAX_VALUE stay as
        // they are when no entry is added, which is what the Y-axis branch below tests for.
        float yMax = Float.MIN_VALUE;

        // Iterate through a 7-day data point to build a Chart Entry
        for (int i = 0; i < 7; i++) {
            if (dailyWeights[i] != null) {
                Entry chartEntry = new Entry(i, dailyWeights[i]);

                // Associate timestamp (for highlight)
                chartEntry.setData(dailyTimestamps[i]);
                entries.add(chartEntry);
                yMin = Math.min(yMin, dailyWeights[i]);
                yMax = Math.max(yMax, dailyWeights[i]);
            }
        }

        // Visibility follows this chart's own entries, so it overrides what showWeeklyNoDataUI set
        // before calling this.
        if (entries.isEmpty()) {
            fixedMarker.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            fixedMarker.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
        }

        // Set X axis: show Sun-Sat
        String[] weekLabels = {
                getResources().getString(R.string.Sun),
                getResources().getString(R.string.Mon),
                getResources().getString(R.string.Tue),
                getResources().getString(R.string.Wed),
                getResources().getString(R.string.Thu),
                getResources().getString(R.string.Fri),
                getResources().getString(R.string.Sat)
        };
        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        xAxis.setTextSize(8f);

        // Set the initial and end positions of the X axis to 0 and 6
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(6);

        // Set tags to be displayed as integer values
        xAxis.setGranularity(1f);
        // Seven forced labels over 0 to 6 land on each integer, one per weekday.
        xAxis.setLabelCount(7, true);
        xAxis.setAvoidFirstLastClipping(true);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                return index >= 0 && index < 7 ? weekLabels[index] : "";
            }
        });

        // Set up the right Y axis
        float minY;
        float maxY;
        float[] rightYValues;
        int labelCount;

        // Determine the boundaries of Y-axis
        if (yMin == Float.MAX_VALUE || yMax == Float.MIN_VALUE) {
            // default Y axis
            rightYValues = new float[]{0f, 15f, 30f, 45f, 60f};
            minY = 0f;
            maxY = 60f;
            labelCount = 5;
        } else if (yMin == yMax) {
            // If the data is the same, extend a step up and down
            float step = 5f;
            yMin = yMin - step;
            // Equal values get one 5 kg step on each side. For example, 70 gives 65 to 75 with
            // labels at 65, 70 and 75.
            yMax = yMin + step * 2;
            rightYValues = new float[]{yMin, yMin + step, yMin + step * 2};
            minY = yMin;
            maxY = yMax;
            labelCount = 3;
        } else {
            // Calculate dynamic step size
            float range = yMax - yMin;
            // The step is 5 when the range is at most 20 kg, otherwise 10. For example, 62.4 to
            // 71.8 snaps to 60 to 75, and the five values are 60, 63.75, 67.5, 71.25 and 75.
            float step = range / 4 <= 5 ? 5f : 10f;
            minY = (float) (Math.floor(yMin / step) * step);
            maxY = (float) (Math.ceil(yMax / step) * step);

            // Generate five evenly distributed Y values
            rightYValues = new float[5];
            for (int i = 0; i < 5; i++) {
                rightYValues[i] = minY + (maxY - minY) / 4 * i;
            }
            minY = rightYValues[0];
            maxY = rightYValues[rightYValues.length - 1];
            labelCount = 5;
        }

        binding.lineChart.getAxisLeft().setEnabled(false); // Hide the left Y axis

        // Set up the right Y axis
        YAxis rightYAxis = binding.lineChart.getAxisRight();
        rightYAxis.setEnabled(true);
        rightYAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        rightYAxis.setGridColor(ContextCompat.getColor(this, R.color.text_disabled));
        rightYAxis.setGridLineWidth(1f);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawZeroLine(false);

        // Limit lines build up on the axis across redraws, so they are cleared before new ones are
        // added.
        rightYAxis.removeAllLimitLines();
        rightYAxis.setTextSize(8f);

        // Set up the lowest and highest Y axis to avoid overlapping chart points
        rightYAxis.setAxisMinimum(minY);
        rightYAxis.setAxisMaximum(maxY);

        // Forcing the label count puts the labels on the rightYValues, so they line up with the
        // dashed lines added next.
        rightYAxis.setLabelCount(labelCount, true);

        // Add the middle grid lines (excluding the largest and smallest ends)
        for (int i = 1; i < rightYValues.length - 1; i++) {
            LimitLine limitLine = new LimitLine(rightYValues[i]);
            limitLine.setLineColor(ContextCompat.getColor(this, R.color.chart_border));
            limitLine.setLineWidth(1f);
            limitLine.enableDashedLine(10f, 10f, 0f);
            rightYAxis.addLimitLine(limitLine);
        }

        // Set up dataset
        LineDataSet dataSet = new LineDataSet(entries, "Weight_week");
        dataSet.setColor(ContextCompat.getColor(this, R.color.weight_line_color));  // Lines use theme colors
        dataSet.setDrawFilled(false);  // Disable fill
        dataSet.setDrawCircles(true);
        dataSet.setLineWidth(1.5f);
        dataSet.setHighLightColor(ContextCompat.getColor(this, R.color.weight_color));  // The highlight color is the theme color
        dataSet.setHighlightLineWidth(1f);
        dataSet.setDrawHorizontalHighlightIndicator(false);  // disable Horizontal Highlight
        dataSet.setDrawVerticalHighlightIndicator(true);     // Highlight vertical line
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setDrawValues(false);  // Hide numeric labels

        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

        // Dot style (solid dot)
        dataSet.setCircleColor(ContextCompat.getColor(this, R.color.weight_color));
        dataSet.setCircleHoleColor(ContextCompat.getColor(this, R.color.weight_color2));
        dataSet.setCircleRadius(4f);
        dataSet.setCircleHoleRadius(2f);
        dataSet.setDrawCircleHole(true);

        // Set up line chart
        binding.lineChart.setData(new LineData(dataSet));

        // border
        binding.lineChart.setDrawBorders(true);
        binding.lineChart.setBorderColor(ContextCompat.getColor(this, R.color.chart_border));
        binding.lineChart.setBorderWidth(1f);

        binding.lineChart.getDescription().setEnabled(false);
        binding.lineChart.getLegend().setEnabled(false);
        binding.lineChart.setTouchEnabled(true);
        binding.lineChart.setBackgroundColor(android.graphics.Color.TRANSPARENT);  // transparent background
        binding.lineChart.setScaleEnabled(false);  // Prohibition Zoom

        // Disable pinch zoom
        binding.lineChart.setPinchZoom(false);
        binding.lineChart.invalidate();

        // Set selected value to null to clear the highlight
        binding.lineChart.highlightValue(null);

        // Set up chart click events, click to highlight and display specific weight data
        binding.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e == null || e.getData() == null) {
                    binding.lineChart.highlightValue(null);
                    return;
                }
                float weight = e.getY();
                int index = (int) e.getX();
                // x is an integer from 0 to 6 here, so it indexes weekLabels directly.
                String timeText = weekLabels[index];

                // Update FixedMarkerView weight and time
                rangeNumber.setText(String.format(Locale.getDefault(), "%.1f", weight));
                tvTimeRange.setText(timeText);

                binding.lineChart.highlightValue(h);
            }

            @Override
            public void onNothingSelected() {
                // Nothing is done here, and the default highlight logic will continue to be used.
            }
        });

        // Show the most recent data point in the fixed marker
        if (!entries.isEmpty()) {
            // The marker starts on the entry with the largest timestamp.
            long maxValidTimestamp = Long.MIN_VALUE;
            Entry latestValidEntry = null;
            for (Entry e : entries) {
                Long ts = (Long) e.getData();
                if (ts != null && ts > maxValidTimestamp) {
                    maxValidTimestamp = ts;
                    latestValidEntry = e;
                }
            }
            if (latestValidEntry != null) {
                float latestWeight = latestValidEntry.getY();
                int latestIndex = (int) latestValidEntry.getX();
                String timeText = weekLabels[latestIndex];

                rangeNumber.setText(String.format(Locale.getDefault(), "%.1f", latestWeight));
                tvTimeRange.setText(timeText);
            }
        }
    }

    /** Generic Month Weight Charts and Y-axis grids
     * @param rawData weight Monthly data list
     * @param date Current date (format: yyyy-MM)
     */
    private void setupMonthlyWeightLineChart(List<BodyParamEntity> rawData, String date) {
        // validate the format of date
        if (date == null || !date.matches("\\d{4}-\\d{2}")) {
            StringHelpers.logDebugConcat("拦截非月区间格式: ", date, "setupMonthlyWeightLineChart");
            return;
        }
        binding.lineChart.setVisibility(View.VISIBLE);

        // Parse date (yyyy-MM)
        String[] dateParts = date.split("-");
        int year = Integer.parseInt(dateParts[0]);
        int month = Integer.parseInt(dateParts[1]);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // Day 1 is set so that, when today's day number is larger than the target month's length,
        // the date does not roll into the next month before getActualMaximum reads it.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // Get the total number of days in the current month
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Generate X-axis labels "MM/01", "MM/08", "MM/15", "MM/22" and the last day (only five labels are displayed)
        List<String> labels = new ArrayList<>();

        for (int day = 1; day <= maxDay; day++) {
            // There is one label slot per day, and only days 1, 8, 15, 22 and the last day get
            // text. For month 4 with 30 days this gives 04/01, 04/08, 04/15, 04/22 and 04/30.
            if (day == 1 || day == 8 || day == 15 || day == 22 || day == maxDay) {
                String label = String.format("%02d/%02d", month, day);
                labels.add(label);
            } else {
                labels.add("");
            }
        }

        // Organize data and fill in missing days (for display gap)
        BodyParamEntity[] dailyData = new BodyParamEntity[maxDay];
        for (BodyParamEntity data : rawData) {
            Calendar dataCalendar = Calendar.getInstance();
            dataCalendar.setTimeInMillis(data.getTime());
            // Records are placed by day of month alone, so they are expected to fall within the
            // selected month. Each record needs a time here, and each kept record a weight,
            // because both are unboxed.
            int day = dataCalendar.get(Calendar.DAY_OF_MONTH) - 1; // 0-based index
            // Keeps the latest record of each day. When two records have equal times, the first
            // one seen stays.
            if (dailyData[day] == null || data.getTime() > dailyData[day].getTime()) {
                dailyData[day] = data; // Keep only the latest record of the day
            }
        }

        // Generate chart entries with X-axis ranging from 0 to maxDay-1
        List<Entry> entries = new ArrayList<>();
        float yMin = Float.MAX_VALUE;
        float yMax = Float.MIN_VALUE;


        for (int i = 0; i < maxDay; i++) {
            BodyParamEntity data = dailyData[i];
            if (data != null) {
                float weight = data.getWeight();
                entries.add(new Entry(i, weight));
                yMin = Math.min(yMin, weight);
                yMax = Math.max(yMax, weight);
            }
        }

        if (entries.isEmpty()) {
            fixedMarker.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            fixedMarker.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
        }

        Log.d("WeightActivity", "setupMonthlyWeightLineChart: entries size = " + labels.size());

        // Set X axis
        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        xAxis.setTextSize(8f);
        xAxis.setAxisMinimum(0);
        // x runs from 0 to maxDay - 1, so day n sits at x = n - 1.
        xAxis.setAxisMaximum(maxDay - 1); // Set the maximum value to the maximum number of days in the month minus 1
        xAxis.setGranularity(1f);

        xAxis.setLabelCount(labels.size(), false);  // Set the label number to the actual number

        xAxis.setAvoidFirstLastClipping(true);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                return index >= 0 && index < labels.size() ? labels.get(index) : "";
            }
        });

        // Set up the right Y axis
        float minY;
        float maxY;
        float[] rightYValues;
        int labelCount;

        if (yMin == Float.MAX_VALUE || yMax == Float.MIN_VALUE) {
            // default Y axis
            rightYValues = new float[]{0f, 15f, 30f, 45f, 60f};
            minY = 0f;
            maxY = 60f;
            labelCount = 5;
        } else if (yMin == yMax) {
            // If the data is the same, extend a step up and down
            float step = 5f;
            yMin = yMin - step;
            yMax = yMin + step * 2;
            rightYValues = new float[]{yMin, yMin + step, yMin + step * 2};
            minY = yMin;
            maxY = yMax;
            labelCount = 3;
        } else {
            // Calculate dynamic step size
            float range = yMax - yMin;
            float step = range / 4 <= 5 ? 5f : 10f;
            minY = (float) (Math.floor(yMin / step) * step);
            maxY = (float) (Math.ceil(yMax / step) * step);

            // Generate five evenly distributed Y values
            rightYValues = new float[5];
            for (int i = 0; i < 5; i++) {
                rightYValues[i] = minY + (maxY - minY) / 4 * i;
            }
            minY = rightYValues[0];
            maxY = rightYValues[rightYValues.length - 1];
            labelCount = 5;
        }

        // Set the left Y axis to be hidden
        binding.lineChart.getAxisLeft().setEnabled(false);

        // Set up the right Y axis
        YAxis rightYAxis = binding.lineChart.getAxisRight();
        rightYAxis.setEnabled(true);
        rightYAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        rightYAxis.setGridColor(ContextCompat.getColor(this, R.color.text_disabled));
        rightYAxis.setGridLineWidth(1f);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawZeroLine(false);

        rightYAxis.removeAllLimitLines();
        rightYAxis.setTextSize(8f);

        // Set up the lowest and highest Y axis to avoid overlapping chart points
        rightYAxis.setAxisMinimum(minY);
        rightYAxis.setAxisMaximum(maxY);

        rightYAxis.setLabelCount(labelCount, true);

        // Add the middle grid lines (excluding the largest and smallest ends)
        for (int i = 1; i < rightYValues.length - 1; i++) {
            LimitLine limitLine = new LimitLine(rightYValues[i]);
            limitLine.setLineColor(ContextCompat.getColor(this, R.color.chart_border));
            limitLine.setLineWidth(1f);
            limitLine.enableDashedLine(10f, 10f, 0f);
            rightYAxis.addLimitLine(limitLine);
        }

        // Set up dataset
        LineDataSet dataSet = new LineDataSet(entries, "Weight_month");
        dataSet.setColor(ContextCompat.getColor(this, R.color.weight_line_color));
        dataSet.setDrawFilled(false);
        dataSet.setDrawCircles(true);
        dataSet.setLineWidth(1.5f);
        dataSet.setHighLightColor(ContextCompat.getColor(this, R.color.weight_color));
        dataSet.setHighlightLineWidth(1f);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawVerticalHighlightIndicator(true);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setDrawValues(false);
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

        // Dot style (solid dot)
        dataSet.setCircleColor(ContextCompat.getColor(this, R.color.weight_color));
        dataSet.setCircleHoleColor(ContextCompat.getColor(this, R.color.weight_color2));
        dataSet.setCircleRadius(4f);
        dataSet.setCircleHoleRadius(2f);
        dataSet.setDrawCircleHole(true);

        // Set data to chart
        binding.lineChart.setData(new LineData(dataSet));

        // border
        binding.lineChart.setDrawBorders(true);
        binding.lineChart.setBorderColor(ContextCompat.getColor(this, R.color.chart_border));
        binding.lineChart.setBorderWidth(1f);

        binding.lineChart.getDescription().setEnabled(false);
        binding.lineChart.getLegend().setEnabled(false);
        binding.lineChart.setTouchEnabled(true);
        binding.lineChart.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        binding.lineChart.setScaleEnabled(false);
        binding.lineChart.setPinchZoom(false);
        binding.lineChart.invalidate();

        binding.lineChart.highlightValue(null);

        // Set up chart click events to highlight and display specific weight data
        binding.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.d("WeightActivity", "monthly onValueSelected: e=" + e + ", h=" + h);
                if (e == null) {
                    return;
                }
                float weight = e.getY();
                int index = (int) e.getX();

                // Recovers the record behind the tapped point to get its day. A point without one
                // clears the highlight.
                BodyParamEntity data = index >= 0 && index < dailyData.length ? dailyData[index] : null;
                if (data != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(data.getTime());
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    // Update the FixedMarkerView weight + date
                    rangeNumber.setText(String.format(Locale.getDefault(), "%.1f", weight));
                    tvTimeRange.setText(String.format(Locale.getDefault(), "%02d/%02d", month, day));
                    // Only the monthly chart writes the unit text.
                    tvUnit.setText(getString(R.string.unit_kg));

                    // Synchronize highlight
                    if (h != null) {
                        binding.lineChart.highlightValue(h);
                    } else {
                        // Without a Highlight from the chart, one is built for data set 0, which
                        // is the only set in this chart.
                        Highlight manualHighlight = new Highlight(e.getX(), e.getY(), 0);
                        binding.lineChart.highlightValue(manualHighlight);
                    }

                    Log.d("WeightActivity", "monthly updated fixedMarker: weight=" + weight + ", date=" + month + "/" + day);
                } else {
                    binding.lineChart.highlightValue(null);
                }
            }

            @Override
            public void onNothingSelected() {
                Log.d("WeightActivity", "monthly onNothingSelected");
            }
        });

        // Show the most recent data point in the fixed marker
        if (!entries.isEmpty()) {
            long maxValidTimestamp = Long.MIN_VALUE;
            Entry latestValidEntry = null;
            for (Entry e : entries) {
                // Monthly entries carry no data object, so the timestamp is read from dailyData
                // instead.
                Long ts = dailyData[(int) e.getX()] != null ? dailyData[(int) e.getX()].getTime() : null;
                if (ts != null && ts > maxValidTimestamp) {
                    maxValidTimestamp = ts;
                    latestValidEntry = e;
                }
            }
            if (latestValidEntry != null) {
                float latestWeight = latestValidEntry.getY();
                BodyParamEntity data = dailyData[(int) latestValidEntry.getX()];
                if (data != null) {
                    Calendar latestCalendar = Calendar.getInstance();
                    latestCalendar.setTimeInMillis(data.getTime());
                    int day = latestCalendar.get(Calendar.DAY_OF_MONTH);

                    rangeNumber.setText(String.format(Locale.getDefault(), "%.1f", latestWeight));
                    tvTimeRange.setText(String.format(Locale.getDefault(), "%02d/%02d", month, day));
                    tvUnit.setText(getString(R.string.unit_kg));
                    Log.d("WeightActivity", "monthly initial fixedMarker: weight=" + latestWeight + ", date=" + month + "/" + day);
                }
            }
        }
    }

    /** Generic Chart and Y-axis grids
    * @param rawData Weight daily data list
    */
    private void setupWeightLineChart(final List<BodyParamEntity> rawData) {

        List<Entry> entries = new ArrayList<>();

        // 1. Start of the day of the first record
        long todayStartMillis = 0;
        // Slots are measured from midnight of the first record's day. If there is no usable first
        // time, the base stays 0.
        if (!rawData.isEmpty() && rawData.get(0).getTime() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(rawData.get(0).getTime());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            todayStartMillis = StringHelpers.setCalendarFieldsMillis(calendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
        }

        // 2. Initialize arrays by half-hour slot (latest record per slot)
        Float[] weights = new Float[48];
        Long[] timestamps = new Long[48];

        for (BodyParamEntity data : rawData) {
            if (data.getTime() == null || data.getWeight() == null) continue;

            // Minutes since that midnight, divided by 30, give the half-hour slot. For example,
            // 07:45 is 465 minutes, which is slot 15. Records from other days fall outside 0 to 47
            // and are dropped.
            int index = (int) ((data.getTime() - todayStartMillis) / (60 * 1000));
            index /= 30;

            if (index >= 0 && index < 48) {
                // Keeps the latest record in each slot.
                if (timestamps[index] == null || data.getTime() > timestamps[index]) {
                    weights[index] = data.getWeight();
                    timestamps[index] = data.getTime();
                }
            }
        }

        // 3. Generate Chart Entry and update Y range
        float yMin = Float.MAX_VALUE;
        float yMax = Float.MIN_VALUE;
        for (int i = 0; i < 48; i++) {
            if (weights[i] != null) {
                Entry entry = new Entry(i, weights[i]);
                entry.setData(timestamps[i]);
                entries.add(entry);
                yMin = Math.min(yMin, weights[i]);
                yMax = Math.max(yMax, weights[i]);
            }
        }

        // Set the listener
        binding.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.d("onValueSelected", "e: " + e);
                if (e == null || e.getData() == null) {
                    binding.lineChart.highlightValue(null);
                    return;
                }
                Log.d("onValueSelected", "getData: ");
                float weight = e.getY();
                int index = (int) e.getX();
                // Slot 15 reads 07:30-08:00, and slot 47 reads 23:30-24:00.
                int hour = index / 2;
                int minute = (index % 2) * 30;
                int nextHour = (index + 1) / 2;
                int nextMinute = ((index + 1) % 2) * 30;
                String timeLabel = String.format(Locale.getDefault(), "%02d:%02d-%02d:%02d", hour, minute, nextHour, nextMinute);
                rangeNumber.setText(String.format(Locale.getDefault(), "%.1f", weight));
                tvTimeRange.setText(timeLabel);
                binding.lineChart.highlightValue(h);
            }
            @Override
            public void onNothingSelected() {
                // Nothing is done here, and the default highlight logic will continue to be used.
            }
        });

        // Show the data point closest to the current time in the fixed marker
        if (!entries.isEmpty()) {
            // The marker starts on the point nearest the current time, whether that point is
            // before or after now.
            long currentTimeMillis = System.currentTimeMillis();
            long minTimeDiff = Long.MAX_VALUE;
            Entry latestValidEntry = null;
            for (Entry e : entries) {
                Long ts = (Long) e.getData();
                if (ts != null) {
                    long diff = Math.abs(currentTimeMillis - ts);
                    if (diff < minTimeDiff) {
                        minTimeDiff = diff;
                        latestValidEntry = e;
                    }
                }
            }
            if (latestValidEntry != null) {
                int index = (int) latestValidEntry.getX();
                float latestWeight = latestValidEntry.getY();
                int hour = index / 2;
                int minute = (index % 2) * 30;
                int nextHour = (index + 1) / 2;
                int nextMinute = ((index + 1) % 2) * 30;
                String timeLabel = String.format(Locale.getDefault(), "%02d:%02d-%02d:%02d", hour, minute, nextHour, nextMinute);
                rangeNumber.setText(String.format(Locale.getDefault(), "%.1f", latestWeight));
                tvTimeRange.setText(timeLabel);
            }
        }

        // Set the minimum and maximum values of the Y axis
        float minY;
        float maxY;
        float[] rightYValues;
        int labelCount;

        // Determine the boundaries of Y-axis
        if (yMin == Float.MAX_VALUE || yMax == Float.MIN_VALUE) {
            // default Y axis
            rightYValues = new float[]{0f, 15f, 30f, 45f, 60f};
            minY = 0f;
            maxY = 60f;
            labelCount = 5;
        } else if (yMin == yMax) {
            // If the data is the same, extend a step up and down
            float step = 5f;
            // yMin equals yMax here, so this gives the same 5 kg margin each side as the weekly
            // and monthly charts.
            yMin = yMax - step;
            yMax = yMin + step * 2;
            rightYValues = new float[]{yMin, yMin + step, yMin + step * 2};
            minY = yMin;
            maxY = yMax;
            labelCount = 3;
        } else {
            // Calculate dynamic step size
            float range = yMax - yMin;
            float step = range / 4 <= 5 ? 5f : 10f;
            minY = (float) (Math.floor(yMin / step) * step);
            maxY = (float) (Math.ceil(yMax / step) * step);

            // Generate five evenly distributed Y values
            rightYValues = new float[5];
            for (int i = 0; i < 5; i++) {
                rightYValues[i] = minY + (maxY - minY) / 4 * i;
            }
            minY = rightYValues[0];
            maxY = rightYValues[rightYValues.length - 1];
            labelCount = 5;
        }

        // Initialize the X-axis label
        List<String> times = new ArrayList<>();
        for (int i = 0; i < 48; i++) {
            if (i == 0) {
                times.add("00");
            } else if (i == 12) {
                times.add("06");
            } else if (i == 24) {
                times.add("12");
            } else if (i == 36) {
                times.add("18");
            } else if (i == 47) {
                times.add("24");
            } else {
                times.add("");
            }
        }

        // Other chart display settings
        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        xAxis.setTextSize(8f);

        // Set the initial and end positions of the X axis to 0 and 48
        xAxis.setAxisMinimum(0);
        // The axis runs to 48, one past the last slot, so the "24" label has a place at the end of
        // the day.
        xAxis.setAxisMaximum(48);

        // Set tags to be displayed as integer values
        xAxis.setGranularity(1f);
        xAxis.setAvoidFirstLastClipping(true);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float half_hour) {
                // Slot values are halved to hours. Multiples of 6 get a two-digit label, and slot
                // 48 gives "24".
                float full_hour = half_hour / 2;
                if (full_hour == 24f) return "24";
                if (full_hour % 6 == 0) {
                    if (full_hour == 0) return "00";
                    return String.format(Locale.getDefault(), "%02d", (int) full_hour);
                }
                return "";
            }
        });
        // Set the number of labels to ensure that only 00, 06, 12, 18, and 24 are displayed.
        xAxis.setLabelCount(5, true);

        binding.lineChart.getAxisLeft().setEnabled(false); // Hide the left Y axis

        // Set up the right Y axis
        YAxis rightYAxis = binding.lineChart.getAxisRight();
        rightYAxis.setEnabled(true);
        rightYAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        rightYAxis.setGridColor(ContextCompat.getColor(this, R.color.text_disabled));
        rightYAxis.setGridLineWidth(1f);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawZeroLine(false);

        rightYAxis.removeAllLimitLines();
        rightYAxis.setTextSize(8f);

        // Set the minimum and maximum values of the Y-axis
        rightYAxis.setAxisMinimum(minY);
        rightYAxis.setAxisMaximum(maxY);
        rightYAxis.setLabelCount(labelCount, true);

        // Add the middle grid lines (excluding the largest and smallest ends)
        for (int i = 1; i < rightYValues.length - 1; i++) {
            LimitLine limitLine = new LimitLine(rightYValues[i]);
            limitLine.setLineColor(ContextCompat.getColor(this, R.color.chart_border));
            limitLine.setLineWidth(1f);
            limitLine.enableDashedLine(10f, 10f, 0f);
            rightYAxis.addLimitLine(limitLine);
        }

        // Set up dataset
        LineDataSet dataSet = new LineDataSet(entries, "Weight");
        dataSet.setColor(ContextCompat.getColor(this, R.color.weight_line_color));
        dataSet.setDrawFilled(false);
        dataSet.setDrawCircles(true);
        dataSet.setLineWidth(1.5f);
        dataSet.setHighLightColor(ContextCompat.getColor(this, R.color.weight_color));
        dataSet.setHighlightLineWidth(1f);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawVerticalHighlightIndicator(true);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setDrawValues(false);
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

        // Dot style (solid dot)
        dataSet.setCircleColor(ContextCompat.getColor(this, R.color.weight_color));
        dataSet.setCircleHoleColor(ContextCompat.getColor(this, R.color.weight_color2));
        dataSet.setCircleRadius(4f);
        dataSet.setCircleHoleRadius(2f);
        dataSet.setDrawCircleHole(true);

        binding.lineChart.setData(new LineData(dataSet));

        // border
        binding.lineChart.setDrawBorders(true);
        binding.lineChart.setBorderColor(ContextCompat.getColor(this, R.color.chart_border));
        binding.lineChart.setBorderWidth(1f);

        binding.lineChart.getDescription().setEnabled(false);
        binding.lineChart.getLegend().setEnabled(false);
        binding.lineChart.setTouchEnabled(true);
        binding.lineChart.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        binding.lineChart.setScaleEnabled(false);
        binding.lineChart.setPinchZoom(false);

        binding.lineChart.invalidate();
        // Clears any selection carried over from the previous data set.
        binding.lineChart.highlightValue(null);
    }

    /**
     * Calculate BMI
     * @param rawData weight data
     */
    private void updateBmiAndSuggestedWeight(List<BodyParamEntity> rawData) {
        // Returning here leaves avgBmi at whatever was last computed, and the BMI sheet still
        // receives that value.
        if (rawData == null || rawData.isEmpty()) {
            binding.tvBmiNumber.setText(getString(R.string.no_data_));
            binding.tvSuggestedWeight.setText(getString(R.string.no_data_));
            return;
        }

        float totalBmi = 0f;
        int validBmiCount = 0;
        float maxHeight = 0f;

        // First traverse the data to calculate the BMI and the highest height
        for (BodyParamEntity data : rawData) {
            if (data == null) continue; // Skip invalid entries
            Float height = data.getHeight();
            Float weight = data.getWeight();

            if (height != null && height > 0 && weight != null) {
                // Heights above 3 are taken as centimetres
                float heightInM = height > 3 ? height / 100f : height;

                // Calculated BMI
                totalBmi += weight / (heightInM * heightInM);
                validBmiCount++;

                // Update the highest height
                if (heightInM > maxHeight) {
                    maxHeight = heightInM;
                }
            }
        }

        // Update average BMI
        if (validBmiCount > 0) {
            // This is the mean of the per-record BMIs, not the BMI of the mean weight.
            avgBmi = totalBmi / validBmiCount;
            binding.tvBmiNumber.setText(String.format(Locale.getDefault(), "%.1f", avgBmi));
        } else {
            binding.tvBmiNumber.setText(getString(R.string.no_data_));
        }

        // Update suggested weight (based on height)
        if (maxHeight > 0) {
            // Uses the tallest height seen. At 1.75 m the range is 56.7 to 73.5 kg.
            float weightLow = 18.5f * maxHeight * maxHeight; // lower limit (18.5)
            float weightHigh = 24.0f * maxHeight * maxHeight; // upper limit (24.0)
            binding.tvSuggestedWeight.setText(String.format(Locale.getDefault(), "%.1f-%.1f kg", weightLow, weightHigh));
        } else {
            binding.tvSuggestedWeight.setText(getString(R.string.no_data_));
        }
    }

    /**
     * Calculate range and average in week
     * @param rawData List of weight data
     */
    private void updateWeeklyLineData(List<BodyParamEntity> rawData) {

        // Data validation: If the data is empty, show the no-data text directly
        if (rawData == null || rawData.isEmpty()) {
            binding.tvRange2.setText(getString(R.string.no_data_));
            binding.tvAverage2.setText(getString(R.string.no_data_));
            return;
        }

        float minWeight = Float.MAX_VALUE;
        float maxWeight = Float.MIN_VALUE;
        float totalWeight = 0f;
        int validCount = 0;

        for (BodyParamEntity data : rawData) {
            // Skip null data and weight values
            if (data == null || data.getWeight() == null) continue;

            float weight = data.getWeight();
            minWeight = Math.min(minWeight, weight);
            maxWeight = Math.max(maxWeight, weight);
            totalWeight += weight;
            validCount++;
        }

        // Output formatted data to layout
        if (validCount > 0) {
            binding.tvRange2.setText(String.format(Locale.getDefault(), "%.1f-%.1f kg", minWeight, maxWeight));
            binding.tvAverage2.setText(String.format(Locale.getDefault(), "%.1f kg", totalWeight / validCount));
        } else {
            binding.tvRange2.setText(getString(R.string.no_data_));
            binding.tvAverage2.setText(getString(R.string.no_data_));
        }
    }

    /**
     * Calculate average and range in month
     * @param rawData Raw weight monthly data list
     */
    private void updateMonthlyLineData(List<BodyParamEntity> rawData) {

        // Data validation: If the data is empty, show the no-data text directly
        if (rawData == null || rawData.isEmpty()) {
            binding.tvRange2.setText(getString(R.string.no_data_));
            binding.tvAverage2.setText(getString(R.string.no_data_));
            return;
        }

        float minWeight = Float.MAX_VALUE;
        float maxWeight = Float.MIN_VALUE;
        float totalWeight = 0f;
        int validCount = 0;

        for (BodyParamEntity data : rawData) {
            if (data == null || data.getWeight() == null) continue;

            float weight = data.getWeight();
            minWeight = Math.min(minWeight, weight);
            maxWeight = Math.max(maxWeight, weight);
            totalWeight += weight;
            validCount++;
        }

        if (validCount > 0) {
            binding.tvRange2.setText(String.format(Locale.getDefault(), "%.1f-%.1f kg", minWeight, maxWeight));
            binding.tvAverage2.setText(String.format(Locale.getDefault(), "%.1f kg", totalWeight / validCount));
        } else {
            binding.tvRange2.setText(getString(R.string.no_data_));
            binding.tvAverage2.setText(getString(R.string.no_data_));
        }
    }

    /**
     * Show no data setup for DAILY mode
     * @param rawData - Raw data
     */
    private void showNoDataUI(List<BodyParamEntity> rawData) {

        // The daily chart setup does not change these visibilities, so the no-data text set here
        // stays shown.
        fixedMarker.setVisibility(View.GONE);
        binding.tvNoData.setVisibility(View.VISIBLE);

        // Set default text
        binding.tvBmiNumber.setText(ContextCompat.getString(this, R.string.no_data_));
        binding.tvSuggestedWeight.setText(ContextCompat.getString(this, R.string.no_data_));
        showAnnualAverage((Float) viewModel.getAnnualAverageWeightLive().getValue());

        setupWeightLineChart(rawData);
    }

    /**
     * Show no data setup for WEEKLY mode
     * @param rawData - Input data list
     */
    private void showWeeklyNoDataUI(List<BodyParamEntity> rawData) {

        // setupWeeklyWeightLineChart sets these visibilities again from its own entries.
        fixedMarker.setVisibility(View.GONE);
        binding.tvNoData.setVisibility(View.VISIBLE);

        // Set default text
        binding.tvBmiNumber.setText(ContextCompat.getString(this, R.string.no_data_));
        binding.tvSuggestedWeight.setText(ContextCompat.getString(this, R.string.no_data_));
        showAnnualAverage((Float) viewModel.getAnnualAverageWeightLive().getValue());

        setupWeeklyWeightLineChart(rawData);
        updateWeeklyLineData(rawData);
    }

    /**
     * Show no data setup for MONTHLY mode
     * @param rawData - Input data list
     */
    private void showMonthlyNoDataUI(List<BodyParamEntity> rawData) {

        // setupMonthlyWeightLineChart sets these visibilities again, unless the date check makes
        // it return first.
        fixedMarker.setVisibility(View.GONE);
        binding.tvNoData.setVisibility(View.VISIBLE);

        // Set default text
        binding.tvBmiNumber.setText(ContextCompat.getString(this, R.string.no_data_));
        binding.tvSuggestedWeight.setText(ContextCompat.getString(this, R.string.no_data_));
        showAnnualAverage((Float) viewModel.getAnnualAverageWeightLive().getValue());

        String monthText = (String) viewModel.date.getValue();
        setupMonthlyWeightLineChart(rawData, monthText);
        updateMonthlyLineData(rawData);
    }

    /**
     * Clear status bar and post a runnable to ensure the change is applied
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.configureWindow(getWindow());
            // Posting to the decor view runs the call on a later pass of the main loop, after the
            // window configuration above.
            getWindow().getDecorView().post(new WeightRunnable(this, 0));
        } else {
            // For API levels below 30, lay out behind the status bar
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            getWindow().getDecorView().post(new WeightRunnable(this, 1));
        }
    }

    static void onDailyDataChanged(WeightActivity activity, WeightViewModel.WeightDailyDataState state) { activity.handleDailyState(state); }
    static void onChartModeChanged(WeightActivity activity, ChartMode mode) { activity.switchToMode(mode); }
    static void onWeightValueChanged(WeightActivity activity, Float avg) { activity.showAnnualAverage(avg); }
    static void onWeeklyDataChanged(WeightActivity activity, WeightViewModel.WeightWeeklyDataState state) { activity.handleWeeklyState(state); }
    static void onListChanged(WeightActivity activity, List<BodyParamEntity> weights) { activity.handleHalfYearWeights(weights); }
    static void onMonthlyDataChanged(WeightActivity activity, WeightViewModel.WeightMonthlyDataState state) { activity.handleMonthlyState(state); }
    static void runPrimaryTask(WeightActivity activity) { activity.clearStatusBarColorAgain(); }
    static void runSecondaryTask(WeightActivity activity) { activity.clearStatusBarColor(); }
    static void handleViewClick(WeightActivity activity, View view) {
        activity.startActivity(new Intent(activity, HistoricalDataActivity.class));
    }

    static void handleDateSelected(WeightActivity activity, String date) {
        if (activity.chartMode == ChartMode.DAILY) {
            activity.handleDailyDateSelection(date);
        } else if (activity.chartMode == ChartMode.WEEKLY) {
            activity.handleWeeklyDateSelection(date);
        }
    }

    static void handleMonthSelected(WeightActivity activity, String month) {
        StringHelpers.logDebugConcat("Month selected: ", month, "WeightActivity");
        activity.handleMonthlyDateSelection(month);
    }

    // Helper method for API level below 30
    private void clearStatusBarColor() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    // Helper method for API level 30 and above
    private void clearStatusBarColorAgain() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Observe the daily state, replacing any previous observer.
     */
    private void updateDailyData() {
        // Each call makes a new observer object. Without this removal, every mode switch
        // would add another observer, and each state change would redraw the chart once per
        // observer.
        if (weightDailyDataStateObserver != null) {
            viewModel.getDailyState().removeObserver(weightDailyDataStateObserver);
        }
        weightDailyDataStateObserver = new WeightLiveDataObserver(this, 0);
        viewModel.getDailyState().observe(this, weightDailyDataStateObserver);
    }

    /**
     * Observe the weekly state, replacing any previous observer.
     */
    private void updateWeeklyData() {
        if (weeklyDataStateObserver != null) {
            viewModel.getWeeklyState().removeObserver(weeklyDataStateObserver);
        }
        weeklyDataStateObserver = new WeightLiveDataObserver(this, 3);
        viewModel.getWeeklyState().observe(this, weeklyDataStateObserver);
    }

    /**
     * Observe the monthly state, replacing any previous observer.
     */
    private void updateMonthlyData() {
        if (monthlyDataStateObserver != null) {
            viewModel.getMonthlyState().removeObserver(monthlyDataStateObserver);
        }
        monthlyDataStateObserver = new WeightLiveDataObserver(this, 5);
        viewModel.getMonthlyState().observe(this, monthlyDataStateObserver);
    }

    /**
     * Show the annual average weight.
     */
    private void showAnnualAverage(Float avg) {
        // A zero or negative average is shown as no data.
        if (avg != null && avg> 0) {
            binding.tvAnnualAverageWeight.setText(String.format(Locale.getDefault(), "%.1f kg", avg));
        } else {
            binding.tvAnnualAverageWeight.setText(getString(R.string.no_data_));
        }
    }

    /**
     * Update the ViewPager to the page corresponding to the selected date.
     */
    private void updateDailyViewPager(String date) {
        GenericChartFragment chartFragment = (GenericChartFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container_chart);
        if (chartFragment != null) {
            chartFragment.updateDailyViewPagerForDate(date);
        }
    }

    /**
     * Update the ViewPager to reflect the selected week
     *
     * @param weekRange The selected week range in format "MM/dd - MM/dd"
     */
    private void updateWeeklyViewPager(String weekRange) {
        GenericChartFragment chartFragment = (GenericChartFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container_chart);
        if (chartFragment != null) {
            chartFragment.updateWeeklyViewPagerForWeek(weekRange);
        }
    }

    /**
     * Update the ViewPager to the page corresponding to the selected month.
     */
    private void updateMonthlyViewPager(String month) {
        GenericChartFragment chartFragment = (GenericChartFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container_chart);
        if (chartFragment != null) {
            chartFragment.updateMonthlyViewPagerForMonth(month);
        }
    }

    /**
     * Save the selected date for the specified mode to SharedPreferences.
     */
    private void saveSelectedDate(ChartMode mode, String date) {
        SharedPreferences prefs = getSharedPreferences("WeightPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The key is the mode name plus "_selected_date", for example "WEEKLY_selected_date", so
        // there is one stored value per mode.
        editor.putString(mode.name() + "_selected_date", date);
        editor.apply();
    }

    private void observeHalfYearWeights() {
        viewModel.getHalfYearWeightsLive().observe(this, new WeightLiveDataObserver(this, 4));
    }

    /**
     * Handle and display half-year weight data updates from the ViewModel.
     */
    private void handleHalfYearWeights(List<BodyParamEntity> halfYearWeights) {
        if (halfYearWeights != null && !halfYearWeights.isEmpty()) {
            chartEnd = halfYearWeights.get(halfYearWeights.size() - 1).getTime();
            // The window ends at the last record's time and starts 180 days (15,552,000,000 ms)
            // earlier. onChartTranslate later shifts both bounds.
            chartStart = chartEnd - (180L * 24 * 60 * 60 * 1000);
            drawHalfYearLineChart(halfYearWeights);
        } else {
            // Without data, both bounds are 0, so a later drag passes 0 as the start to the
            // history check.
            chartStart = 0;
            chartEnd = 0;
            drawHalfYearLineChart(new ArrayList<>());
        }
    }

    private String formatDate(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }

    /**
     * Save and refresh the UI for the week containing the selected date.
     * @param weekRange A date in "yyyy-MM-dd" format within the selected week.
     */
    private void handleWeeklyDateSelection(String weekRange) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            java.util.Date selectedDate = inputFormat.parse(weekRange);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedDate);

            Calendar weekStart = (Calendar) calendar.clone();
            // Weeks start on Sunday. A Wednesday (DAY_OF_WEEK 4) moves back 3 days, and the end is
            // the Saturday 6 days after the start.
            int daysToSubtract = weekStart.get(Calendar.DAY_OF_WEEK) - 1;
            weekStart.add(Calendar.DAY_OF_MONTH, -daysToSubtract);

            Calendar weekEnd = (Calendar) weekStart.clone();
            weekEnd.add(Calendar.DAY_OF_MONTH, 6);

            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
            String weekStartStr = outputFormat.format(weekStart.getTime());
            String weekEndStr = outputFormat.format(weekEnd.getTime());
            String formattedWeekRange = weekStartStr + " - " + weekEndStr;

            // The view model, pager and preferences all receive the "MM/dd - MM/dd" range, not the
            // input date.
            viewModel.setPickedDay(weekEnd.getTimeInMillis());
            viewModel.setDate(formattedWeekRange);
            updateWeeklyViewPager(formattedWeekRange);

            saveSelectedDate(ChartMode.WEEKLY, formattedWeekRange);
        } catch (Exception e) {
            // A parse failure is only logged, and date, pager and preferences stay as they were.
            Log.e("HeartRateActivity", "Error handling weekly date selection", e);
        }
    }

    /**
     * Save and refresh the UI for the selected daily date.
     * @param inputDate The selected date string in "yyyy-MM-dd" format.
     */
    private void handleDailyDateSelection(String inputDate) {
        String dailyDate = convertToMonthDayFormat(inputDate);
        // null means the input did not parse, and in that case nothing is updated.
        if (dailyDate != null) {
            // The picked day's midnight; the string has just parsed, so this is never null.
            viewModel.setPickedDay(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(inputDate, new java.text.ParsePosition(0)).getTime());
            viewModel.setDate(dailyDate);
            updateDailyViewPager(dailyDate);
            // Preferences get the original "yyyy-MM-dd" string, while the view model and pager get
            // "MM/dd".
            saveSelectedDate(ChartMode.DAILY, inputDate);
        }
    }

    /**
     * Handle the date selected in the monthly calendar view.
     * Save and refresh the UI for the selected month.
     * @param monthKey The selected month string in "yyyy-MM" format.
     */
    private void handleMonthlyDateSelection(String monthKey) {
        StringHelpers.logDebugConcat("Monthly calendar selection: ", monthKey, "HeartRateActivity");
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            // Parsing and reformatting yields a zero-padded "yyyy-MM". Input that does not parse
            // is logged and ignored.
            java.util.Date date = inputFormat.parse(monthKey);

            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            String formattedMonth = outputFormat.format(date);

            viewModel.setDate(formattedMonth);
            updateMonthlyViewPager(formattedMonth);
            saveSelectedDate(ChartMode.MONTHLY, formattedMonth);
        } catch (Exception e) {
            Log.e("HeartRateActivity", "Error handling monthly date selection", e);
        }
    }

    /**
     * Convert input date string to "MM/dd" format.
     * @param inputDate The input date string in "yyyy-MM-dd" format.
     * @return The formatted date string in "MM/dd" format, or null if conversion fails.
     */
    private String convertToMonthDayFormat(String inputDate) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            java.util.Date date = inputFormat.parse(inputDate);
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
            return outputFormat.format(date);
        } catch (Exception e) {
            Log.e("HeartRateActivity", "Error converting date format", e);
            return null;
        }
    }

    /**
     * Switches the UI and data to the specified chart mode (daily, weekly, or monthly).
     * Updates the chart mode and loads corresponding data.
     */
    private void switchToMode(ChartMode mode) {
        Log.d("SleepActivity", "Switching to mode: " + mode);
        chartMode = mode;
        switch (mode) {
            case DAILY:
                // The range and average block is shown only in weekly and monthly modes.
                binding.lineData.setVisibility(View.GONE);
                updateDailyData();

                // Only daily mode loads and observes the half-year chart.
                viewModel.queryWeightsLastHalfYear();
                observeHalfYearWeights();
                break;
            case WEEKLY:
                binding.lineData.setVisibility(View.VISIBLE);
                updateWeeklyData();
                break;
            case MONTHLY:
                binding.lineData.setVisibility(View.VISIBLE);
                updateMonthlyData();
                break;
            default:
                break;
        }
    }

    @Override
    public void setChartMode(ChartMode mode) {
    }

    /**
     * As a ChartViewModel, the activity ignores these calls. Mode and date live in viewModel,
     * which getChartViewModel returns.
     */
    @Override
    public void setDate(String date) {}

    @Override
    public ChartViewModel getChartViewModel() {
        return viewModel;
    }

    @Override
    public void onCalendarClick() {
        Log.d("WeightActivity", "Calendar icon clicked：" + chartMode);

        // Daily and weekly share the day calendar. The listener checks chartMode when a date is
        // picked, so the mode at that moment chooses the handler.
        if (chartMode == ChartMode.DAILY) {
            showCalendarDialog();
        } else if (chartMode == ChartMode.WEEKLY) {
            showCalendarDialog();
        } else if (chartMode == ChartMode.MONTHLY){
            showMonthCalendarDialog();
        }
    }

    @Override
    public void onSettingsClick() {
        EditWeightBottomSheetFragment dialog = new EditWeightBottomSheetFragment();
        dialog.show(getSupportFragmentManager(), "EditWeight");
    }

    private void showCalendarDialog() {
        CalendarBottomSheetFragment dialog = CalendarBottomSheetFragment.newInstance(
                new CalendarConfig.Builder()
                        .setDataType("Weight")
                        .build());
        dialog.setOnDateSelectedListener(new WeightSelectionListener(this));
        dialog.show(getSupportFragmentManager(), "Weight_calendar");
    }

    private void showMonthCalendarDialog() {
        MonthCalendarBottomSheetFragment dialog = MonthCalendarBottomSheetFragment.newInstance("Weight", "WeightActivity");
        dialog.setOnMonthSelectedListener(new WeightSelectionListener(this));
        dialog.show(getSupportFragmentManager(), "month_calendar");
    }

    /**
     * Handles the daily weight state and updates the UI accordingly.
     * If data exists, it displays the daily weight UI; otherwise, it shows the no-data UI.
     */
    private void handleDailyState(WeightViewModel.WeightDailyDataState dailyState) {
        // When hasData is set but weights is null, the current chart is left as it is.
        if (dailyState.hasData) {
            if (dailyState.weights != null) {
                showDailyDataUI(dailyState);
            }
        } else {
            // If there is no data, show no data UI
            showNoDataUI(dailyState.weights);
        }

    }

    /**
     * Handles the monthly weight state and updates the UI accordingly.
     * If data exists, it displays the monthly weight UI; otherwise, it shows the no-data UI.
     */
    private void handleMonthlyState(WeightViewModel.WeightMonthlyDataState monthlyState) {
        if (monthlyState.hasData) {
            Log.d("WeightActivity", "getMonthlyState callback triggered with hasData: " + monthlyState.weights);
            if (monthlyState.weights != null) {
                showMonthlyDataUI(monthlyState);
            }
        } else {
            // If there is no data, show no data UI
            showMonthlyNoDataUI(monthlyState.weights);
        }
    }

    /**
     * Handles the weekly weight state and updates the UI accordingly.
     * If data exists, it displays the weekly weight UI; otherwise, it shows the no-data UI.
     */
    private void handleWeeklyState(WeightViewModel.WeightWeeklyDataState weeklyState) {
        if (weeklyState.hasData) {
            Log.d("WeightActivity", "getWeeklyState callback triggered with hasData: " + weeklyState.weights);
            if (weeklyState.weights != null) {
                showWeeklyDataUI(weeklyState);
            }
        } else {
            // If there is no data, show no data UI
            showWeeklyNoDataUI(weeklyState.weights);
        }
    }

}
