/*
 * Tests the heart rate, SpO2, temperature and HRV screens through shared helpers. storeReadings
 * writes two health_data rows at 00:10 and 00:20 under today's midnight key, shifted by a number
 * of ms to move them onto another day, and withData counts the chart entries that carry a reading.
 * chartsDayWeekMonth runs one screen through its daily, weekly and monthly tabs, expecting one
 * entry with data each time, plus the day's range built from the two readings. The calendar tests
 * pick a day either through the bottom sheet, found by its tag and clicked through lastWithText,
 * or by calling a screen's calendar listener with a "yyyy-MM-dd" date.
 */
package com.calveza.wearsense.app.ui.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.ui.activity.HeartRateActivity;
import com.calveza.wearsense.app.ui.activity.HeartRateCalendarListener;
import com.calveza.wearsense.app.ui.activity.HrvActivity;
import com.calveza.wearsense.app.ui.activity.HrvCalendarListener;
import com.calveza.wearsense.app.ui.activity.SpO2SelectionListener;
import com.calveza.wearsense.app.ui.activity.Spo2Activity;
import com.calveza.wearsense.app.ui.activity.TemperatureActivity;
import com.calveza.wearsense.app.ui.activity.TemperatureCalendarListener;
import com.calveza.wearsense.app.ui.dialog.NoDeviceAddTipsDialog;
import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.view.LineChartBackgroundHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.Function;

/** The heart rate, SpO2, temperature and HRV screens: day, week and month charts from health_data, the calendar, and measuring without a ring. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChartScreensTest extends HealthTestBase {

    /**
     * Returns today at hour:minute with seconds and ms cleared; todayAt(0, 0) is today's midnight,
     * the day key of the stored rows.
     */
    static long todayAt(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Entries of the chart that carry a reading (empty slots and days carry none), or -1 before any data. */
    static int withData(LineChart chart) {
        // Returning -1 keeps "no data yet" apart from 0, which is a chart drawn with only empty
        // slots.
        if (chart.getData() == null || chart.getData().getDataSetCount() == 0) return -1;
        int n = 0;
        for (int i = 0; i < chart.getData().getDataSetByIndex(0).getEntryCount(); i++) {
            Entry e = chart.getData().getDataSetByIndex(0).getEntryForIndex(i);
            if (e.getData() != null) n++;
        }
        return n;
    }

    /** Two readings in the first half hour of today moved by shift ms: heart rate 60 and 80, SpO2 96 and 98, 36.4 and 36.8 °C. */
    private void storeReadings(long shift) throws Exception {
        // Both rows get the same shift on their time and their day key, so a shift of whole days
        // moves the day as a unit. The pairs 96/98, 60/80, 40/60 and 36.4/36.8 give the expected
        // ranges.
        offMain(() -> db.healthDataDao().insertAll(Arrays.asList(
                new HealthDataEntity(todayAt(0, 10) + shift, 96, 0, todayAt(0, 0) + shift, "ring", 0, 30f, 60, 40, 0, 0, 0, 36.4f),
                new HealthDataEntity(todayAt(0, 20) + shift, 98, 0, todayAt(0, 0) + shift, "ring", 0, 30f, 80, 60, 0, 0, 0, 36.8f))));
    }

    /** Opens the screen, checks the day's range, then the week's and the month's charts. */
    private Activity chartsDayWeekMonth(Class<? extends Activity> screen, String dayRange) throws Exception {
        storeReadings(0);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        LineChart chart = activity.findViewById(R.id.lineChart);
        // The two readings, ten minutes apart, fill one slot of the day chart, so one entry
        // carries data.
        waitFor(() -> withData(chart) == 1);
        // The range runs from the lower reading to the higher one: heart rates 60 and 80 give
        // "60-80 bpm".
        assertEquals(dayRange, ((TextView) activity.findViewById(R.id.tv_range)).getText().toString());
        activity.findViewById(R.id.btn_weekly).performClick();
        // The week has seven entries, one of them with data for today.
        waitFor(() -> chart.getData().getDataSetByIndex(0).getEntryCount() == 7 && withData(chart) == 1);
        activity.findViewById(R.id.btn_monthly).performClick();
        // The month has one entry a day, so a 30-day month gives 30 entries, still with one
        // carrying data.
        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        waitFor(() -> chart.getData().getDataSetByIndex(0).getEntryCount() == days && withData(chart) == 1);
        return activity;
    }

    @Test
    public void heartRateDayWeekAndMonth() throws Exception {
        chartsDayWeekMonth(HeartRateActivity.class, "60-80 bpm");
    }

    @Test
    public void spo2DayWeekAndMonth() throws Exception {
        chartsDayWeekMonth(Spo2Activity.class, "96-98 %");
    }

    @Test
    public void temperatureDayWeekAndMonth() throws Exception {
        chartsDayWeekMonth(TemperatureActivity.class, "36.4-36.8 °C");
    }

    @Test
    public void hrvDayWeekAndMonth() throws Exception {
        chartsDayWeekMonth(HrvActivity.class, "40-60 ms");
    }

    @Test
    public void aRecreatedHeartRateScreenKeepsItsChartTabs() throws Exception {
        storeReadings(0);
        ActivityController<HeartRateActivity> controller = Robolectric.buildActivity(HeartRateActivity.class).setup();
        // A rotation: the chart fragment comes back before the new screen has made its view model.
        Activity activity = controller.recreate().get();
        LineChart chart = activity.findViewById(R.id.lineChart);
        // The tab clicks must still reach the new screen's chart: 7 entries for the week, then the
        // day's entry and range again.
        activity.findViewById(R.id.btn_weekly).performClick();
        waitFor(() -> withData(chart) != -1 && chart.getData().getDataSetByIndex(0).getEntryCount() == 7);
        activity.findViewById(R.id.btn_daily).performClick();
        waitFor(() -> withData(chart) == 1);
        assertEquals("60-80 bpm", ((TextView) activity.findViewById(R.id.tv_range)).getText().toString());
    }

    @Test
    public void theCalendarPicksAnEarlierDay() throws Exception {
        // Yesterday, unless that was last month (the calendar opens on this month): then today.
        Calendar target = Calendar.getInstance();
        // back is 1 on any day but the 1st and 0 on the 1st; the rows move back by that many days.
        int back = target.get(Calendar.DAY_OF_MONTH) > 1 ? 1 : 0;
        target.add(Calendar.DAY_OF_MONTH, -back);
        storeReadings(-back * DAY);
        FragmentActivity activity = Robolectric.buildActivity(HeartRateActivity.class).setup().get();
        LineChart chart = activity.findViewById(R.id.lineChart);
        // With back 1 the readings are yesterday's, so today's chart shows 1 - 1 = 0 readings;
        // with back 0 it shows one.
        waitFor(() -> withData(chart) == 1 - back);
        letSheetsShow();
        activity.findViewById(R.id.calendar).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("heart_rate_calendar") != null);
        CalendarBottomSheetFragment sheet = (CalendarBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("heart_rate_calendar");
        // The day is found by its number as text, which other days in the sheet can share;
        // lastWithText takes the last match.
        String day = String.valueOf(target.get(Calendar.DAY_OF_MONTH));
        waitFor(() -> lastWithText(sheet.getDialog().getWindow().getDecorView(), day) != null);
        lastWithText(sheet.getDialog().getWindow().getDecorView(), day).performClick();
        waitFor(() -> withData(chart) == 1);
        assertEquals("60-80 bpm", ((TextView) activity.findViewById(R.id.tv_range)).getText().toString());
    }

    /** Readings on tomorrow's date two years ago fill the day's chart once that day is picked. */
    private void aDayPickedFromAnEarlierYear(Class<? extends FragmentActivity> screen, Function<FragmentActivity, CalendarBottomSheetFragment.OnDateSelectedListener> calendar, String dayRange) throws Exception {
        Calendar day = aDayOfAnEarlierYear();
        // The shift, that day's midnight minus today's, moves both readings onto the earlier day
        // at the same times.
        storeReadings(day.getTimeInMillis() - todayAt(0, 0));
        FragmentActivity activity = Robolectric.buildActivity(screen).setup().get();
        LineChart chart = activity.findViewById(R.id.lineChart);
        // The listener takes the date in the calendar's "yyyy-MM-dd" form.
        calendar.apply(activity).onDateSelected(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime()));
        waitFor(() -> withData(chart) == 1);
        assertEquals(dayRange, ((TextView) activity.findViewById(R.id.tv_range)).getText().toString());
    }

    @Test
    public void aHeartRateDayPickedFromAnEarlierYear() throws Exception {
        aDayPickedFromAnEarlierYear(HeartRateActivity.class, a -> new HeartRateCalendarListener((HeartRateActivity) a), "60-80 bpm");
    }

    @Test
    public void anHrvDayPickedFromAnEarlierYear() throws Exception {
        aDayPickedFromAnEarlierYear(HrvActivity.class, a -> new HrvCalendarListener((HrvActivity) a), "40-60 ms");
    }

    @Test
    public void anSpo2DayPickedFromAnEarlierYear() throws Exception {
        aDayPickedFromAnEarlierYear(Spo2Activity.class, a -> new SpO2SelectionListener((Spo2Activity) a), "96-98 %");
    }

    @Test
    public void aTemperatureDayPickedFromAnEarlierYear() throws Exception {
        aDayPickedFromAnEarlierYear(TemperatureActivity.class, a -> new TemperatureCalendarListener((TemperatureActivity) a), "36.4-36.8 °C");
    }

    @Test
    public void theDailyTabAfterAPickFromAnEarlierYearShowsTodayAgain() throws Exception {
        storeReadings(0);
        TemperatureActivity activity = Robolectric.buildActivity(TemperatureActivity.class).setup().get();
        LineChart chart = activity.findViewById(R.id.lineChart);
        waitFor(() -> withData(chart) == 1);
        new TemperatureCalendarListener(activity).onDateSelected(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(aDayOfAnEarlierYear().getTime()));
        // The earlier-year day holds no readings, so the chart shows none: 0, or -1 while it still
        // has no data set.
        waitFor(() -> withData(chart) <= 0);
        activity.findViewById(R.id.btn_daily).performClick();
        // Back on the daily tab, the chart shows today's readings and their range again.
        waitFor(() -> withData(chart) == 1);
        assertEquals("36.4-36.8 °C", ((TextView) activity.findViewById(R.id.tv_range)).getText().toString());
    }

    @Test
    public void measuringWithoutABoundRingOffersToAddOne() throws Exception {
        // Bluetooth is on in the shadow adapter, so the only thing the screen lacks is a bound
        // ring.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity activity = Robolectric.buildActivity(HeartRateActivity.class).setup().get();
        activity.findViewById(R.id.btn_measure).performClick();
        // The dialog is checked right after the click, with no wait.
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoDeviceAddTipsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The last view under root showing exactly this text (the calendar's current month comes last). */
    static View lastWithText(View root, String text) {
        View found = null;
        // The root is checked first, then each child in order; a later match replaces an earlier
        // one, so the last match in traversal order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) found = root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View inner = lastWithText(((ViewGroup) root).getChildAt(i), text);
                if (inner != null) found = inner;
            }
        }
        return found;
    }

    @Test
    public void theMonthBackgroundLabelsEachDayAtItsOwnPoint() {
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication());
        LineChartBackgroundHelper.setupBackground(RuntimeEnvironment.getApplication(), chart, LineChartBackgroundHelper.ChartMode.MONTHLY);
        // One point a day at x = day - 1, as the month charts place them: day 8 is x 7, day 2 is x 1.
        String month = String.format("%02d", Calendar.getInstance().get(Calendar.MONTH) + 1);
        // The month is written with two digits, so in March day 8 at x 7 reads "03/08".
        assertEquals(month + "/08", chart.getXAxis().getValueFormatter().getFormattedValue(7f));
        // Day 2 at x 1 gets no label, only an empty string.
        assertEquals("", chart.getXAxis().getValueFormatter().getFormattedValue(1f));
    }
}
