/*
 * Shows stored blood-oxygen readings, one value per reading, on a line chart in a daily, weekly or
 * monthly view, and lets the user open a measurement sheet or the warning settings. The view
 * model's mode and date LiveData drive everything. Each change turns the date string into a start
 * and end time through getDayTimestamp, getWeekRange or getMonthRange. observeSpo2Range then
 * watches the DAO query for that range, and handleSpo2RangeResult turns the rows into chart
 * entries: 30-minute slots for a day, or one entry per day for a week or month. setupLineChart
 * draws them, fills in the range and average text, and picks a default selection, which flows back
 * through the view model to the marker. chartMode and pickedDay are shared by the range, label and
 * bucketing methods, so a calendar pick must set pickedDay before it changes the date.
 */
package com.calveza.wearsense.app.ui.activity;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import android.content.Intent;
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
import com.calveza.wearsense.app.MeasurementType;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.HealthDataDao;
import com.calveza.wearsense.app.dao.base.Spo2Data;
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
import com.calveza.wearsense.app.ui.view.Spo2LineChartRenderer;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;
import com.calveza.wearsense.app.ui.viewmodel.Spo2ViewModel;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.DeviceHelperUtil;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import statusbar.StatusBarHelper;
import app.util.StringHelpers;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the chart fragment's host: it supplies the view model and handles the fragment's
 * settings and calendar taps. Its own ChartViewModel methods do nothing.
 */
public class Spo2Activity extends AppCompatActivity
        implements GenericChartFragment.ChartViewModelProvider,
        GenericChartFragment.OnSettingsClickListener,
        ChartViewModel,GenericChartFragment.OnCalendarClickListener {

    private LineChart lineChart;
    /**
     * Activity-scoped, so GenericChartFragment receives the same instance through
     * getChartViewModel. It holds the mode, the displayed date string and the selected entry.
     */
    private Spo2ViewModel viewModel;
    private HealthDataDao healthDataDao;
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L; // 一天的毫秒数
    /**
     * Replaced by generateOtherData with the weekly or monthly labels. setupLineChart formats the
     * axis from its own parameter, not from this field.
     */
    private List<String> xLabels = new ArrayList<>();
    private TextView tvNodata;
    /**
     * Kept together with spo2Observer so the previous range's observation can be removed before a
     * new query is observed.
     */
    private LiveData<List<Spo2Data>> currentSpo2LiveData;
    private Observer<List<Spo2Data>> spo2Observer;
    /**
     * Mirrors the view model's mode. The range, label and bucketing code all branch on it, and it
     * starts as DAILY until the first mode emission.
     */
    private ChartMode chartMode = ChartMode.DAILY;
    /** Midnight of the day last picked in the calendar (the Saturday of a picked week), or 0 while
     *  the pager shows the periods ending today. "MM/dd" dates are read in the latest year that puts
     *  them on or before it. */
    private long pickedDay;
    private Boolean isConnected = false;

    @Override
    public void setDate(String date) {
        // No-op.
    }

    @Override
    public void setChartMode(ChartMode mode) {
        // No-op.
    }

    @Override
    public ChartViewModel getChartViewModel() {
        return viewModel; // Provide the ViewModel to the fragment
    }

    /**
     * Daily and weekly views share the day calendar, and onCalendarSelected later branches on the
     * mode. The monthly view opens the month picker instead.
     */
    @Override
    public void onCalendarClick() {
        // 根据当前 chartMode 决定弹哪个日历
        if (chartMode == ChartMode.DAILY) {
            showCalendarDialog();
        } else if (chartMode == ChartMode.WEEKLY) {
            showCalendarDialog();
        } else if (chartMode == ChartMode.MONTHLY) {
            showMonthCalendarDialog();
        }
    }
    
    /**
     * The view model and its three observers are set up before the fragment is added and before
     * the first daily load, so every later mode or date change reaches them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spo2);

        lineChart = findViewById(R.id.lineChart);
        setupStatusBar();
        healthDataDao = AppDatabase.getInstance(getApplicationContext()).healthDataDao();
        View fixedMarker = findViewById(R.id.fixed_marker);
        TextView rangeNumber = fixedMarker.findViewById(R.id.range_number);
        TextView timeRange = fixedMarker.findViewById(R.id.tv_time_range);
        TextView tvUnit = fixedMarker.findViewById(R.id.tv_unit);
        tvNodata = findViewById(R.id.tv_no_data);
        tvUnit.setText("%");

        RelativeLayout relUnderstand = findViewById(R.id.rel_understand);
        isConnected = DeviceConnectHelper.checkDeviceConnected();
        // Opens the explanation sheet with the SpO2 layout, icon and title.
        relUnderstand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnderstandBottomSheetFragment bottomSheetFragment = new UnderstandBottomSheetFragment(R.layout.fragment_understand_spo2);
                bottomSheetFragment.setHeartImageResId(R.drawable.health_icon_spo2);
                bottomSheetFragment.setTitleText(R.string.spo2);
                bottomSheetFragment.show(getSupportFragmentManager(), "understand");
            }
        });

        viewModel = new ViewModelProvider(this).get(Spo2ViewModel.class);
        // Taps on the chart only change the view model's selection. The marker views are updated
        // by the selectedEntry observer.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.d("Spo2Activity", "onValueSelected触发，点击的Entry: " + e.getX());
                // SpO2用yMin或yMax
                if (!(e.getData() instanceof Spo2IntervalData)) {
                    lineChart.highlightValue(null);
                    return;
                }
                Spo2IntervalData data = e.getData() instanceof Spo2IntervalData ? (Spo2IntervalData) e.getData() : null;
                // The casts to int drop any fractional part of the slot's bounds.
                int min = data != null ? (int) data.yMin : (int) e.getY();
                int max = data != null ? (int) data.yMax : (int) e.getY();
                viewModel.setSelectedEntry(e.getX(), min, max);
            }
            @Override
            public void onNothingSelected() {
                Log.d("Spo2Activity", "onNothingSelected触发");
                viewModel.clearSelectedEntry();
                lineChart.highlightValue(null);
            }
        });
        // A mode change reloads data for the new mode using the date string currently held, so
        // that string may still be in the previous mode's format.
        viewModel.getChartMode().observe(this, new Observer<ChartMode>() {
            @Override
            public void onChanged(ChartMode mode) {
                chartMode = mode;
                // A mode tap shows the periods ending today again.
                pickedDay = 0;
                // Update data for all modes by re-triggering observation
                if (chartMode == ChartMode.DAILY) {
                    loadDailyData();
                } else if (chartMode == ChartMode.WEEKLY) {
                    // When the held string has no " - " (a daily "MM/dd" or a monthly "yyyy-MM"),
                    // getWeekRange falls back to today, because pickedDay was just reset to 0.
                    String date = viewModel.getDate().getValue();
                    Pair<Long, Long> range = getWeekRange(date);
                    observeSpo2Range(range.first, range.second, chartMode);
                } else if (chartMode == ChartMode.MONTHLY) {
                    // A weekly string such as "MM/dd - MM/dd" passes the length check, but its
                    // first four characters are not a number, so getMonthRange falls back to the
                    // current month.
                    String date = viewModel.getDate().getValue();
                    Pair<Long, Long> range = getMonthRange(date);
                    observeSpo2Range(range.first, range.second, chartMode);
                }
            }
        });

        // Date changes reload the range for whichever mode is current. The mode observer covers
        // the other trigger.
        viewModel.getDate().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String date) {
                // Update data for all modes by re-triggering observation
                if (chartMode == ChartMode.DAILY) {
                    loadDailyData();
                } else if (chartMode == ChartMode.WEEKLY) {
                    Pair<Long, Long> range = getWeekRange(date);
                    observeSpo2Range(range.first, range.second, chartMode);
                } else if (chartMode == ChartMode.MONTHLY) {
                    Pair<Long, Long> range = getMonthRange(date);
                    observeSpo2Range(range.first, range.second, chartMode);
                }
            }
        });

        // The triple carries the x index and the slot's min and max. Null means nothing is
        // selected.
        viewModel.getSelectedEntry().observe(this, new Observer<Spo2ViewModel.Triple<Float, Float, Float>>() {
            @Override
            public void onChanged(Spo2ViewModel.Triple<Float, Float, Float> triple) {
                if (triple != null) {
                    // Daily mode shows the average, other modes show min - max
                    if (chartMode == ChartMode.DAILY) {
                        // Daily mode shows the rounded midpoint. For min 94 and max 97, (94 + 97)
                        // / 2 = 95.5, which rounds to 96.
                        rangeNumber.setText(String.format("%d", Math.round(((float) triple.second + (float) triple.third) / 2)));
                    } else {
                        // Weekly and monthly modes show the rounded bounds, for example "93-98".
                        rangeNumber.setText(String.format("%d-%d", Math.round((float) triple.second), Math.round((float) triple.third)));
                    }
                    getTimeLabel(triple.first);
                    timeRange.setText(getTimeLabel(triple.first));
                    // The marker and the no-data text are always toggled together, so exactly one
                    // of them is visible.
                    fixedMarker.setVisibility(View.VISIBLE);
                    tvNodata.setVisibility(View.GONE);
                } else {
                    fixedMarker.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);
                }
            }
        });

        // Create GenericChartFragment with settings enabled and pass its index to selection.
        if (savedInstanceState == null) {
            // The fragment is only created on a fresh start. After recreation the FragmentManager
            // restores the one already in container_chart.
            Bundle args = new Bundle();
            args.putInt("selectedIndex", 1);

            GenericChartFragment fragment = new GenericChartFragment();
            fragment.setSettingsVisibility(true, R.drawable.setting);
            fragment.setArguments(args);
            fragment.setTitleResId(R.string.spo2);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container_chart, fragment)
                    .commit();
        }

        // Loads the day named by the current date string. Because observeSpo2Range drops any
        // earlier observation, repeated loads from the observers do not stack.
        loadDailyData();

        Button btnMeasure = findViewById(R.id.btn_measure);
        btnMeasure.setOnClickListener(v -> onMeasureButtonClicked(v));

    }

    /**
     * Bluetooth being on is checked before the connecting state, so with Bluetooth off the
     * disconnect dialog wins.
     */
    @Override
    public void onSettingsClick() {
        // Open the warning settings after Bluetooth checks
        if (!isBluetoothEnabled()) {
            new DeviceDisconnectTipsDialog(this).show();
            return;
        }
        if (DeviceHelperUtil.isDeviceConnecting(this)) {
            Log.d("Spo2Activity", "btnMeasure onClick: Device is connecting");
            // A single-button dialog: the builder's singleButtonMode is given the same "Got it"
            // text and colour.
            new TwoButtonDialog.Builder(Spo2Activity.this)
                .setTitle(getString(R.string.device_connecting_title))
                .setMessage(getString(R.string.device_connecting_tips))
                .setRightColor(R.color.restart_cancel_color)
                .setRightText(getString(R.string.Got_it))
                .singleButtonMode(getString(R.string.Got_it), R.color.restart_cancel_color)
                .show();
            return;
        }
        Intent intent = new Intent(this, Spo2WarningSettingActivity.class);
        startActivity(intent);
    }

    /**
     * Three gates in order: Bluetooth enabled, the stored "is_connect_bluetoothConnect" flag
     * (false when never written), then no connection attempt in progress. Only after all three
     * does the measurement sheet open, set to the SPO2 type.
     */
    private void onMeasureButtonClicked(View v) {
        if (isBluetoothEnabled()) {
            if (SharedPreferencesUtil.getBoolean(this, "is_connect_bluetoothConnect", false)) {
                if (DeviceHelperUtil.isDeviceConnecting(this)) {
                    Log.d("Spo2Activity", "btnMeasure onClick: Device is connecting");
                    new TwoButtonDialog.Builder(Spo2Activity.this)
                        .setTitle(getString(R.string.device_connecting_title))
                        .setMessage(getString(R.string.device_connecting_tips))
                        .setRightColor(R.color.restart_cancel_color)
                        .setRightText(getString(R.string.Got_it))
                        .singleButtonMode(getString(R.string.Got_it), R.color.restart_cancel_color)
                        .show();
                    return;
                }
                MeasurementBottomSheetFragment bottomSheetFragment = new MeasurementBottomSheetFragment();
                bottomSheetFragment.setMeasurementType(MeasurementType.SPO2.getValue());
                bottomSheetFragment.show(getSupportFragmentManager(), "measurement");
            } else {
                new NoDeviceAddTipsDialog(this).show();
            }
        } else {
            new DeviceDisconnectTipsDialog(this).show();
        }

    }

    /**
     * getDefaultAdapter returns null on hardware without Bluetooth, which counts as disabled here.
     */
    private boolean isBluetoothEnabled() {
        android.bluetooth.BluetoothAdapter bluetoothAdapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * Collapses readings into one Spo2Data per local day, holding the lowest and highest getBo()
     * of that day. Readings of 93, 97 and 95 on one day give min 93 and max 97. Days keep the
     * order in which they first appear.
     */
    private List<Spo2Data> aggregateRange(List<Spo2Data> dataList, long startTime, long endTime) {
        Calendar cal = Calendar.getInstance(); // 预分配，循环复用
        List<Spo2Data> result = new ArrayList<>();
        for (Spo2Data d : dataList) {
            cal.setTimeInMillis(d.getDate());
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            // The day key must equal the keys generateOtherData builds, because matching there is
            // by exact equality of getDate().
            long bucket = StringHelpers.setCalendarFieldsMillis(cal, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
            Spo2Data agg = null;
            // A linear scan over the days found so far; a week or month yields at most 31 of them.
            for (Spo2Data r : result) if (r.getDate() == bucket) { agg = r; break; }
            if (agg == null) {
                agg = new Spo2Data();
                agg.setDate(bucket);
                // The first reading of a day seeds both bounds.
                agg.setMin(d.getBo());
                agg.setMax(d.getBo());
                result.add(agg);
            } else {
                agg.setMin(Math.min(agg.getMin(), d.getBo()));
                agg.setMax(Math.max(agg.getMax(), d.getBo()));
            }
        }
        return result;
    }

    /**
     * Builds the marker's time text for an x index in the current mode. Indexes outside the mode's
     * range give an empty string.
     */
    private String getTimeLabel(float x) {
        if (chartMode == ChartMode.DAILY) {
            int idx = (int) x;
            // 48 half-hour slots per day. Index 3 gives 01:30-02:00.
            if (idx < 0 || idx >= 48) return "";
            int startHour = idx / 2;
            int startMin = (idx % 2) * 30;
            int endMin = startMin + 30;
            // Only odd indexes reach this branch. Index 47 gives startHour 23, startMin 30 and
            // endMin 60, so the text is "23:30-24:00".
            if (endMin >= 60) {
                // 跨小时，分别格式化
                return String.format("%02d:%02d-%02d:%02d", startHour, startMin, startHour + 1, endMin % 60);
            } else {
                return String.format("%02d:%02d-%02d:%02d", startHour, startMin, startHour, endMin);
            }
        } else if (chartMode == ChartMode.WEEKLY) {
            int idx = (int) x;
            if (idx < 0 || idx > 6) return "";
            String[] weekDays = {
                getResources().getString(R.string.Sun),
                getResources().getString(R.string.Mon),
                getResources().getString(R.string.Tue),
                getResources().getString(R.string.Wed),
                getResources().getString(R.string.Thu),
                getResources().getString(R.string.Fri),
                getResources().getString(R.string.Sat)
            };
            // Get current displayed date range
            String currentDate = viewModel.getDate().getValue();
            Calendar cal = Calendar.getInstance();
            // The base day and the year rule match getWeekRange and generateOtherData, so the
            // labelled date matches the queried day.
            if (pickedDay != 0) cal.setTimeInMillis(pickedDay);
            if (currentDate != null && currentDate.contains(" - ")) {
                String weekStartDate = currentDate.split(" - ")[0];
                try {
                    int month = Integer.parseInt(weekStartDate.substring(0, 2)) - 1;
                    int day = Integer.parseInt(weekStartDate.substring(3, 5));
                    cal.set(Calendar.MONTH, month);
                    cal.set(Calendar.DAY_OF_MONTH, day);
                } catch (Exception e) {
                    // fallback to current (or picked) date
                }
            }
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            // When the parsed Sunday lies after the reference day, the year is taken as the
            // previous one. A week starting in late December, viewed in early January with nothing
            // picked, is placed in last year's December.
            if (cal.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) cal.add(Calendar.YEAR, -1);
            // Calendar.add rolls across month ends, so index 6 of a week starting on the 29th
            // lands in the next month.
            cal.add(Calendar.DAY_OF_MONTH, idx);
            String week = weekDays[idx];
            String date = String.format("%02d/%02d", cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH));
            return StringHelpers.INSTANCE.concatThree(week, ", ", date).toString();
        } else if (chartMode == ChartMode.MONTHLY) {
            // Get current displayed month
            String currentDate = viewModel.getDate().getValue();
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            // Expects "yyyy-MM". Other text keeps the current month.
            if (currentDate != null && currentDate.length() >= 7) {
                try {
                    year = Integer.parseInt(currentDate.substring(0, 4));
                    month = Integer.parseInt(currentDate.substring(5, 7)) - 1;
                } catch (Exception e) {
                    // fallback to current month
                }
            }
            // Entry x is the day of the month minus one, so x 0 is the 1st.
            int day = (int) x + 1;
            return String.format("%02d/%02d", month+1, day);
        }
        return "";
    }

    /**
     * Monthly picks arrive through onMonthCalendarSelected instead, so the monthly mode is not
     * handled here.
     */
    private void onCalendarSelected(String selectedDate) {
        if (chartMode == ChartMode.DAILY) {
            handleDailyDateSelection(selectedDate);
        } else if (chartMode == ChartMode.WEEKLY) {
            handleWeeklyDateSelection(selectedDate);
        }
    }

    private void onMonthCalendarSelected(String selectedDate) {
        StringHelpers.logDebugConcat("Month selected: ", selectedDate, "Spo2Activity");
        handleMonthlyDateSelection(selectedDate);
    }

    /**
     * The date string is read from the view model, and getDayTimestamp resolves its year against
     * pickedDay.
     */
    private void loadDailyData() {
        String date = viewModel.getDate().getValue(); // 格式为 MM/dd
        long startOfDay = getDayTimestamp(date);
        // The end is the last millisecond of the day, so the range is inclusive at both ends.
        long endOfDay = startOfDay + DAY_MILLIS - 1;
        
        observeSpo2Range(startOfDay, endOfDay, ChartMode.DAILY);
    }

    /**
     * Only one range is observed at a time. Without the removal, results from an older range could
     * arrive later and redraw over the newer one.
     */
    private void observeSpo2Range(long start, long end, ChartMode mode) {
        if (currentSpo2LiveData != null && spo2Observer != null) {
            currentSpo2LiveData.removeObserver(spo2Observer);
        }
        
        // A fresh observer is built for each range because the mode and start are fixed when it is
        // created.
        spo2Observer = new ChartDataObserver(this, mode, start, 1);
        currentSpo2LiveData = healthDataDao.getSpo2DataBetween(start, end);
        currentSpo2LiveData.observe(this, spo2Observer);
    }

    /**
     * Draws the given entries on the right axis and sets up axes, limit lines and the custom
     * renderer. In weekly and monthly modes it also picks the default selection. It then fills in
     * the range and average summary.
     */
    private void setupLineChart(List<Entry> values, final List<String> xLabels) {
        int borderColor = ContextCompat.getColor(this, R.color.chart_border);
        int textColor = ContextCompat.getColor(this, R.color.text_note);
        LineDataSet set = new LineDataSet(values, "Spo2");
        // The dataset's own line, circles and values are hidden; only the highlight line stays
        // visible. Drawing is left to the renderer set further down.
        set.setColor(Color.TRANSPARENT);
        set.setDrawCircles(false);
        set.setLineWidth(0f);
        set.setDrawValues(false);
        set.setHighlightEnabled(true);
        set.setHighLightColor(Color.parseColor("#5DBDEB"));
        set.setHighlightLineWidth(1f);
        set.setDrawHorizontalHighlightIndicator(false);
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        LineData lineData = new LineData(set);
        lineChart.setData(lineData);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(textColor);
        xAxis.setTextSize(10f);
        // One label slot per entry, with blank strings where no label should show.
        xAxis.setLabelCount(xLabels.size());
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Out-of-range positions give an empty label instead of an
                // IndexOutOfBoundsException.
                int idx = (int) value;
                if (idx < 0 || idx >= xLabels.size()) return "";
                return xLabels.get(idx);
            }
        });
        xAxis.setGranularity(1f);
        lineChart.getAxisLeft().setEnabled(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setGridColor(borderColor);
        rightAxis.setGridLineWidth(1f);
        rightAxis.setTextColor(textColor);
        rightAxis.setTextSize(10f);
        // The axis is fixed at 85–100, so empty slots at y = 0 fall below the visible range.
        rightAxis.setAxisMinimum(85f);
        rightAxis.setAxisMaximum(100f);
        rightAxis.setLabelCount(4, true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawZeroLine(false);
        // Grid lines are off; the four limit lines below stand in for them.
        rightAxis.setDrawGridLines(false);
        rightAxis.removeAllLimitLines();
        // 仅绘制指定的4条Y轴线，90和95为虚线
        float[] yVals = {85f, 90f, 95f, 100f };
        for (float yVal : yVals) {
            LimitLine ll = new LimitLine(yVal);
            ll.setLineColor(borderColor);
            ll.setLineWidth(1f);
            if (yVal == 90f || yVal == 95f) {
                ll.enableDashedLine(10f, 10f, 0f);
            }
            rightAxis.addLimitLine(ll);
        }
        lineChart.setDrawBorders(true); // 确保底部轴线
        lineChart.setBorderColor(borderColor);
        lineChart.setBorderWidth(1f);
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        // Colour and three size values go to the renderer. It replaces the chart's default
        // renderer before the invalidate below draws.
        lineChart.setRenderer(new Spo2LineChartRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler(), Color.parseColor("#5DBDEB"), 8f, 8f, 8f));
        lineChart.invalidate();
        
        // For WEEKLY/MONTHLY modes, select the last entry by default
        if (chartMode == ChartMode.WEEKLY || chartMode == ChartMode.MONTHLY) {
            // Find the last data entry (with data) and set it as selected
            boolean found = false;
            // Scans from the end so the latest day that has data becomes the default selection.
            for (int i = values.size() - 1; i >= 0; i--) {
                Entry entry = values.get(i);
                if (entry.getData() instanceof Spo2IntervalData) {
                    Spo2IntervalData intervalData = (Spo2IntervalData) entry.getData();
                    viewModel.setSelectedEntry(entry.getX(), intervalData.yMin, intervalData.yMax);
                    found = true;
                    break;
                }
            }
            if (!found) {
                // 没有数据时不选中任何点
                viewModel.clearSelectedEntry();
            }
        }

        // 计算range和average并更新UI
        int min = Integer.MAX_VALUE;
        // Range is the lowest yMin to the highest yMax over all slots that have data. The average
        // is the mean of the slot midpoints, rounded.
        int max = Integer.MIN_VALUE;
        int sum = 0;
        int count = 0;
        for (Entry entry : values) {
            if (entry.getData() instanceof Spo2IntervalData) {
                Spo2IntervalData data = (Spo2IntervalData) entry.getData();
                if (data.yMin < min) min = (int)data.yMin;
                if (data.yMax > max) max = (int)data.yMax;
                sum += (data.yMin + data.yMax) / 2f;
                count++;
            }
        }
        TextView tvRange = findViewById(R.id.tv_range);
        TextView tvAverage = findViewById(R.id.tv_average);
        // With no data in range, both texts show "-- %".
        if (count > 0) {
            tvRange.setText(String.format("%d-%d %%", min, max));
            tvAverage.setText(String.format("%d %%", Math.round((float)sum / count)));
        } else {
            tvRange.setText("-- %");
            tvAverage.setText("-- %");
        }
        // Clears any chart highlight. applyDailyData highlights its own target after this returns.
        lineChart.highlightValues(null);
    }

    /**
     * Returns the local midnight of the held "MM/dd" date as epoch milliseconds.
     */
    private long getDayTimestamp(String date) {
        Calendar cal = Calendar.getInstance();
        if (pickedDay != 0) cal.setTimeInMillis(pickedDay);
        // Only an exact "MM/dd" is applied, in the latest year that puts it on or before the picked
        // day (today while none is picked); other lengths fall back to that day. Both parts must be
        // digits, since no parse failure is caught here.
        if (date != null && date.length() == 5) {
            // A five-character string such as "07/04" splits into month field 6 and day 4. A
            // string with non-digits throws NumberFormatException.
            String[] parts = date.split("/");
            int month = Integer.parseInt(parts[0]) - 1;
            int day = Integer.parseInt(parts[1]);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, day);
            // If the date is after the reference moment, it belongs to the previous year. Viewing
            // "12/31" in January with nothing picked resolves to last year's December 31.
            if (cal.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) cal.add(Calendar.YEAR, -1);
        }
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        return StringHelpers.setCalendarFieldsMillis(cal, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
    }


    /**
     * Expects "MM/dd - MM/dd". Only the first date is read, in the latest year that puts it on or
     * before the picked day (today while none is picked); unparseable text leaves that day as the
     * start.
     */
    private Pair<Long, Long> getWeekRange(String weekStr) {
        Calendar cal = Calendar.getInstance();
        if (pickedDay != 0) cal.setTimeInMillis(pickedDay);
        // A string without " - " leaves cal at the picked day or now, and that day becomes the
        // week's start.
        if (weekStr != null && weekStr.contains(" - ")) {
            String startDateStr = weekStr.split(" - ")[0];
            try {
                int month = Integer.parseInt(startDateStr.substring(0, 2)) - 1;
                int day = Integer.parseInt(startDateStr.substring(3, 5));
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DAY_OF_MONTH, day);
                // Same previous-year rule as getDayTimestamp. It is checked against the Sunday,
                // before midnight is applied.
                if (cal.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) {
                    cal.add(Calendar.YEAR, -1);
                }
            } catch (Exception e) {
                // fallback to current date
            }
        }
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        long start = StringHelpers.setCalendarFieldsMillis(cal, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
        
        // The week ends on Saturday at 23:59:59.999, so Saturday's readings are queried too.
        cal.add(Calendar.DAY_OF_MONTH, 6);
        // Adding DAY_MILLIS - 1 to Saturday's midnight gives the last millisecond of Saturday.
        long end = cal.getTimeInMillis() + DAY_MILLIS - 1;
        
        return new Pair<>(start, end);
    }

    /**
     * Builds the range from the first to the last millisecond of a "yyyy-MM" month. Other text, or
     * text whose digits do not parse, gives the current month.
     */
    private Pair<Long, Long> getMonthRange(String monthStr) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        // Index 4 is skipped, so both "yyyy-MM" and "yyyy/MM" work. Month field "02" becomes
        // Calendar month 1.
        if (monthStr != null && monthStr.length() >= 7) {
            // 期望格式为 yyyy-MM 或 yyyy/MM
            try {
                year = Integer.parseInt(monthStr.substring(0, 4));
                month = Integer.parseInt(monthStr.substring(5, 7)) - 1;
            } catch (Exception e) {
                // fallback to current month
            }
        }
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        long start = StringHelpers.setCalendarFieldsMillis(cal, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);

        // Handles months of 28 to 31 days; end is the last day at 23:59:59.999.
        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, lastDay);
        // For a 30-day month, lastDay is 30, and the end is the 30th at 23:59:59.999.
        long end = cal.getTimeInMillis() + DAY_MILLIS - 1;


        return new Pair<>(start, end);
    }


    /**
     * Immutable two-value holder used for time ranges and for entry and label lists.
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
     * Routes query results to the builder for the given mode. It is static with the activity
     * passed in, so it can be called from outside an instance.
     */
    static void handleSpo2RangeResult(Spo2Activity activity, ChartMode mode, long start, List<Spo2Data> dataList) {
        // A null result is treated as empty, which draws blank slots and the "--" summary.
        List<Spo2Data> list = dataList != null ? dataList : new ArrayList<>();
        if (mode == ChartMode.DAILY) {
            activity.applyDailyData(list, start);
        } else if (mode == ChartMode.WEEKLY) {
            // The weekly and monthly builders read chartMode, not the mode argument, to decide
            // what to build.
            Pair<List<Entry>, List<String>> processed = activity.generateOtherDataFromLive(list);
            activity.setupLineChart(processed.first, processed.second);
        } else if (mode == ChartMode.MONTHLY) {
            Pair<List<Entry>, List<String>> processed = activity.generateOtherDataFromLive(list);
            activity.setupLineChart(processed.first, processed.second);
        }
    }

    /**
     * These static forwards let other classes in the package reach private members of this
     * activity.
     */
    static void resetStatusBarColor(Spo2Activity activity) { activity.getWindow().setStatusBarColor(Color.TRANSPARENT); }
    static void resetStatusBarColorLegacy(Spo2Activity activity) { activity.getWindow().setStatusBarColor(Color.TRANSPARENT); }
    static void onCalendarSelected(Spo2Activity activity, String date) { activity.onCalendarSelected(date); }
    static void onMonthCalendarSelected(Spo2Activity activity, String month) { activity.onMonthCalendarSelected(month); }
    static void onMeasureButtonClicked(Spo2Activity activity, View view) { activity.onMeasureButtonClicked(view); }

    /**
     * From API 30 up, StatusBarHelper applies the edge-to-edge layout; older versions use the
     * layout-fullscreen and layout-stable flags. Both then post Spo2Runnable to the decor view,
     * with 0 or 1 marking the path taken, so it runs after the view is attached.
     */
    private void setupStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // Android 11+ 侵入式状态栏
            android.view.Window window = getWindow();
            StatusBarHelper.applyEdgeToEdge(window);
            getWindow().getDecorView().post(new Spo2Runnable(this, 0));
        } else {
            // Android 11以下，布局延伸到状态栏并设置透明状态栏
            getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().post(new Spo2Runnable(this, 1));
        }
    }

    /**
     * Both the day and week views use this sheet. The listener hands the chosen date back for
     * onCalendarSelected to handle by mode.
     */
    private void showCalendarDialog() {
        CalendarBottomSheetFragment sheet = CalendarBottomSheetFragment.newInstance(
            new CalendarConfig.Builder()
                .setDataType("Spo2")
                .build()
        );
        sheet.setOnDateSelectedListener(new SpO2SelectionListener(this));
        sheet.show(getSupportFragmentManager(), "Spo2_calendar");
    }

    private void showMonthCalendarDialog() {
        MonthCalendarBottomSheetFragment monthSheet = MonthCalendarBottomSheetFragment.newInstance("Spo2", "Spo2Activity");
        monthSheet.setOnMonthSelectedListener(new SpO2SelectionListener(this));
        monthSheet.show(getSupportFragmentManager(), "month_calendar");
    }

    /**
     * Expects "yyyy-MM-dd". If conversion fails, nothing changes.
     */
    private void handleDailyDateSelection(String selectedDate) {
        // 转换日期格式：从 yyyy-MM-dd 到 MM/dd
        String convertedDate = convertToMonthDayFormat(selectedDate);
        if (convertedDate != null) {
            // This parse cannot return null here, because convertToMonthDayFormat already parsed
            // the same text with the same pattern. pickedDay is set before setDate so the loaders
            // that read it resolve the year from the picked day.
            pickedDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(selectedDate, new ParsePosition(0)).getTime();
            viewModel.setDate(convertedDate);
            updateDailyViewPager(convertedDate);
            // Save to SharedPreferences
            saveSelectedDate(ChartMode.DAILY, selectedDate);
        }
    }

    /**
     * Expands the picked day to its Sunday-to-Saturday week, stored as "MM/dd - MM/dd". pickedDay
     * becomes that Saturday, which anchors the year of the week's start. Any parse failure is only
     * logged.
     */
    private void handleWeeklyDateSelection(String selectedDate) {
        try {
            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = dayFormat.parse(selectedDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // 计算本周的星期天和星期六
            Calendar weekStart = (Calendar) calendar.clone();
            int dayOfWeek = weekStart.get(Calendar.DAY_OF_WEEK); // SUNDAY = 1, SATURDAY = 7
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. A Wednesday (4) steps back 3 days
            // to Sunday.
            weekStart.add(Calendar.DAY_OF_MONTH, -(dayOfWeek - Calendar.SUNDAY));

            Calendar weekEnd = (Calendar) weekStart.clone();
            weekEnd.add(Calendar.DAY_OF_MONTH, 6); // 加 6 天得到周六

            SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
            String weekRange = monthDayFormat.format(weekStart.getTime()) + " - " + monthDayFormat.format(weekEnd.getTime());

            // Since the parsed day has no time part, weekEnd is Saturday's midnight, which is what
            // the year rule compares against.
            pickedDay = weekEnd.getTimeInMillis();
            viewModel.setDate(weekRange);
            updateWeeklyViewPager(weekRange);
            // Save to SharedPreferences
            saveSelectedDate(ChartMode.WEEKLY, weekRange);
        } catch (Exception e) {
            Log.e("HeartRateActivity", "Error handling weekly date selection", e);
        }
    }

    // 月历选择处理方法
    private void handleMonthlyDateSelection(String selectedDate) {
        // selectedDate 格式为 yyyy-MM
        StringHelpers.logDebugConcat("Monthly calendar selection: ", selectedDate, "HeartRateActivity");
        // Monthly strings carry their own year, so pickedDay is left as it is.
        try {
            SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            Date date = monthFormat.parse(selectedDate);
            SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            // Re-formatting the parsed month normalizes the text, so "yyyy-M" input comes out as
            // "yyyy-MM".
            String monthStr = outFormat.format(date);
            viewModel.setDate(monthStr);
            updateMonthlyViewPager(monthStr);
            // Save to SharedPreferences
            saveSelectedDate(ChartMode.MONTHLY, monthStr);
        } catch (Exception e) {
            Log.e("HeartRateActivity", "Error handling monthly date selection", e);
        }
    }

    // 更新日数据 ViewPager
    private void updateDailyViewPager(String date) {
        // The fragment may not be attached yet, in which case the pager update is skipped.
        GenericChartFragment fragment = (GenericChartFragment) getSupportFragmentManager().findFragmentById(R.id.container_chart);
        if (fragment != null) {
            fragment.updateDailyViewPagerForDate(date);
        }
    }

    // 更新周数据 ViewPager
    private void updateWeeklyViewPager(String weekRange) {
        GenericChartFragment fragment = (GenericChartFragment) getSupportFragmentManager().findFragmentById(R.id.container_chart);
        if (fragment != null) {
            fragment.updateWeeklyViewPagerForWeek(weekRange);
        }
    }

    // 更新月数据 ViewPager
    private void updateMonthlyViewPager(String date) {
        GenericChartFragment fragment = (GenericChartFragment) getSupportFragmentManager().findFragmentById(R.id.container_chart);
        if (fragment != null) {
            fragment.updateMonthlyViewPagerForMonth(date);
        }
    }

    // 保存选中的日期到 SharedPreferences
    private void saveSelectedDate(ChartMode mode, String date) {
        // Each mode keeps its last pick under its own key, for example "WEEKLY_selected_date".
        android.content.SharedPreferences prefs = getSharedPreferences("Spo2Prefs", MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putString(mode.name() + "_selected_date", date);
        editor.apply();
    }

    /**
     * Builds the day's 48 slots, draws them, then selects and highlights the latest slot with
     * data. If there is none, the selection and highlight are cleared.
     */
    private void applyDailyData(List<Spo2Data> dataList, long startOfDay) {
        Pair<List<Entry>, List<String>> processed = generateDailyData(dataList, startOfDay);
        setupLineChart(processed.first, processed.second);
        Entry target = null;
        for (int i = processed.first.size() - 1; i >= 0; i--) {
            Entry e = processed.first.get(i);
            if (e.getData() instanceof Spo2IntervalData) { target = e; break; }
        }
        if (target != null) {
            Spo2IntervalData data = (Spo2IntervalData) target.getData();
            viewModel.setSelectedEntry(target.getX(), data.yMin, data.yMax);
            // Dataset index 0, since setupLineChart builds a single dataset.
            lineChart.highlightValue(target.getX(), 0);
        } else {
            viewModel.clearSelectedEntry();
            lineChart.highlightValue(null);
        }
    }

    /**
     * Splits the day into 30-minute slots keyed from startOfDay. Readings outside the day are
     * dropped.
     */
    private Pair<List<Entry>, List<String>> generateDailyData(List<Spo2Data> data, long startOfDay) {
        List<Entry> entries = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        int intervalMinutes = 30;
        int buckets = 24 * 60 / intervalMinutes;
        List<List<Spo2Data>> bucketList = new ArrayList<>();
        for (int i = 0; i < buckets; i++) bucketList.add(new ArrayList<>());
        for (Spo2Data d : data) {
            // A reading 95 minutes after midnight gives 95 / 30 = 3, so it lands in slot 3
            // (01:30–02:00).
            int idx = (int) ((d.getTime() - startOfDay) / 60000L) / intervalMinutes;
            if (idx >= 0 && idx < buckets) bucketList.get(idx).add(d);
        }
        for (int i = 0; i < buckets; i++) {
            List<Spo2Data> bucket = bucketList.get(i);
            if (bucket.isEmpty()) {
                // Empty slots keep their x position but carry no interval data, which the
                // selection code uses to skip them.
                entries.add(new Entry(i, 0f));
            } else {
                int min = Integer.MAX_VALUE;
                int max = Integer.MIN_VALUE;
                for (Spo2Data d : bucket) {
                    int val = d.getBo();
                    if (val > max) max = val;
                    if (val < min) min = val;
                }
                // The entry sits at the midpoint of the slot's min and max. For 92 and 97, y =
                // 94.5.
                float yCenter = (min + max) / 2f;
                Entry newEntry = new Entry(i, yCenter);
                newEntry.setData(new Spo2IntervalData(min, max, Color.parseColor("#5DBDEB"), true));
                entries.add(newEntry);
            }
        }
        for (int i = 0; i < buckets; i++) {
            // Only slots 0, 12, 24, 36 and 46 get a label; the rest stay blank.
            if (i == 0) labels.add("00");
            else if (i == 12) labels.add("06");
            else if (i == 24) labels.add("12");
            else if (i == 36) labels.add("18");
            else if (i == 46) labels.add("24");
            else labels.add("");
        }
        return new Pair<>(entries, labels);
    }

    // Convert from yyyy-MM-dd format to MM/dd format
    private String convertToMonthDayFormat(String yyyyMMdd) {
        // Returns null when the input is not "yyyy-MM-dd", which callers treat as no change.
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = inputFormat.parse(yyyyMMdd);
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
            return outputFormat.format(date);
        } catch (Exception e) {
            Log.e("HeartRateActivity", "Error converting date format", e);
            return null;
        }
    }

    /**
     * Groups the rows into days and maps them onto the week or month grid. In daily mode it
     * returns empty lists.
     */
    private Pair<List<Entry>, List<String>> generateOtherDataFromLive(List<Spo2Data> dataList) {
        if (chartMode == ChartMode.WEEKLY) {
            Pair<Long, Long> range = getWeekRange(viewModel.getDate().getValue());
            List<Spo2Data> aggregated = aggregateRange(dataList, range.first, range.second);
            return generateOtherData(aggregated);
        } else if (chartMode == ChartMode.MONTHLY) {
            Pair<Long, Long> range = getMonthRange(viewModel.getDate().getValue());
            List<Spo2Data> aggregated = aggregateRange(dataList, range.first, range.second);
            return generateOtherData(aggregated);
        }
        return new Pair<>(new ArrayList<>(), new ArrayList<>());
    }

    // 将聚合后的 DB 数据转换为带 label 的 Entry 列表
    private Pair<List<Entry>, List<String>> generateOtherData(List<Spo2Data> data) {
        // Builds one entry per day, 7 for a week or the month's length for a month. Days found in
        // the aggregated rows get a min/max interval; the others get y = 0 with no data.
        List<Entry> processedEntries = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (chartMode == ChartMode.WEEKLY) {
            List<String> weekDays = Arrays.asList(
                    getResources().getString(R.string.Sun),
                    getResources().getString(R.string.Mon),
                    getResources().getString(R.string.Tue),
                    getResources().getString(R.string.Wed),
                    getResources().getString(R.string.Thu),
                    getResources().getString(R.string.Fri),
                    getResources().getString(R.string.Sat)
            );
            String currentDate = viewModel.getDate().getValue();
            Calendar cal = Calendar.getInstance();
            // The week's Sunday is found with the same base day and year rule as getWeekRange, so
            // the day keys match the queried range.
            if (pickedDay != 0) cal.setTimeInMillis(pickedDay);
            if (currentDate != null && currentDate.contains(" - ")) {
                String weekStart = currentDate.split(" - ")[0];
                try {
                    int month = Integer.parseInt(weekStart.substring(0, 2)) - 1;
                    int day = Integer.parseInt(weekStart.substring(3, 5));
                    cal.set(Calendar.MONTH, month);
                    cal.set(Calendar.DAY_OF_MONTH, day);
                } catch (Exception ignored) {}
            }
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            if (cal.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) cal.add(Calendar.YEAR, -1);
            List<Long> bucketTimes = new ArrayList<>();
            // Seven consecutive local midnights, Sunday through Saturday, built by adding one day
            // at a time.
            for (int i = 0; i < 7; i++) { bucketTimes.add(cal.getTimeInMillis()); cal.add(Calendar.DAY_OF_MONTH, 1); }
            for (int i = 0; i < 7; i++) {
                long day = bucketTimes.get(i);
                Spo2Data match = null;
                for (Spo2Data d : data) {
                    // Exact equality with the aggregated day keys; a key built at any other time
                    // of day would never match.
                    if (d.getDate() == day) { match = d; break; }
                }
                if (match != null) {
                    int min = match.getMin();
                    int max = match.getMax();
                    Entry newEntry = new Entry(i, (min + max) / 2f);
                    newEntry.setData(new Spo2IntervalData(min, max, Color.parseColor("#5DBDEB"), false));
                    processedEntries.add(newEntry);
                } else {
                    processedEntries.add(new Entry(i, 0f));
                }
            }
            // The localized weekday names become the axis labels.
            labels = weekDays;
            xLabels = labels;
        } else if (chartMode == ChartMode.MONTHLY) {
            String currentDate = viewModel.getDate().getValue();
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            if (currentDate != null && currentDate.length() >= 7) {
                try {
                    year = Integer.parseInt(currentDate.substring(0, 4));
                    month = Integer.parseInt(currentDate.substring(5, 7)) - 1;
                } catch (Exception e) {}
            }
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Labels fall on the 1st, 8th, 15th, 22nd and the last day. For a 30-day month that is
            // days 1, 8, 15, 22 and 30.
            List<Integer> labelDays = Arrays.asList(1, 8, 15, 22, maxDay);
            List<String> monthLabels = new ArrayList<>();
            for (int d = 1; d <= maxDay; d++) {
                if (labelDays.contains(d)) {
                    monthLabels.add(String.format("%02d/%02d", month + 1, d));
                } else {
                    monthLabels.add("");
                }
            }
            // 关键：每一天生成一个 Entry，x=天-1，y=最小值与最大值的均值，无数据填0
            List<Long> bucketTimes = new ArrayList<>();
            // Day keys are built from the same month Calendar as the labels. Entry x is day minus
            // one.
            for (int i = 1; i <= maxDay; i++) {
                cal.set(Calendar.DAY_OF_MONTH, i);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                long bucket = StringHelpers.setCalendarFieldsMillis(cal, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
                bucketTimes.add(bucket);
            }
            for (int i = 0; i < maxDay; i++) {
                long day = bucketTimes.get(i);
                Spo2Data match = null;
                for (Spo2Data d : data) {
                    if (d.getDate() == day) { match = d; break; }
                }
                if (match != null) {
                    int min = match.getMin();
                    int max = match.getMax();
                    Entry newEntry = new Entry(i, (min + max) / 2f);
                    newEntry.setData(new Spo2IntervalData(min, max, Color.parseColor("#5DBDEB"), false));
                    processedEntries.add(newEntry);
                } else {
                    processedEntries.add(new Entry(i, 0f));
                }
            }
            labels = monthLabels;
            xLabels = labels;
        }
        return new Pair<>(processedEntries, labels);
    }
}
