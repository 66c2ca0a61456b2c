/*
 * Drives SleepActivity through Robolectric using the rows from SleepRulesTest.storeNight, or using
 * none at all. It checks the daily texts, the weekly and monthly charts and their markers, and
 * picking a day two years back before the daily tab returns to today. It also checks the empty
 * state, and a SleepChartView built in code and drawn after a touch under native graphics. The
 * screen fills its views asynchronously, so each check first waits on the main looper until the
 * text or view it reads has settled.
 */
package com.calveza.wearsense.app.ui.health;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.DaySleepDataEntity;
import com.calveza.wearsense.app.ui.activity.SleepActivity;
import com.calveza.wearsense.app.ui.activity.SleepDateListener;
import com.calveza.wearsense.app.ui.view.SleepChartValueBean;
import com.calveza.wearsense.app.ui.view.SleepChartView;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The sleep screen: a stored night's stages, nap and score; the week's and the month's charts; a day without a night. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SleepScreenTest extends HealthTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aStoredNightShowsItsStagesNapAndScore() throws Exception {
        SleepRulesTest.storeNight(this);
        Activity a = Robolectric.buildActivity(SleepActivity.class).setup().get();
        // Until the data arrives, the score view holds no positive number, so the wait matches
        // only a nonzero integer.
        waitFor(() -> text(a, R.id.tv_sleep_Optimal_number).matches("[1-9]\\d*"));
        // The ring SDK's score for 8 h with 60 deep, 330 light, 60 REM and 30 awake minutes and one awakening.
        assertEquals("59", text(a, R.id.tv_sleep_Optimal_number));
        assertEquals("8", text(a, R.id.tv_hours_number));
        // Stage minutes as a share of 480, cut down to whole numbers: 60/480 = 12.5% shows 12%,
        // 330/480 = 68.75% shows 68%, and 30/480 = 6.25% shows 6%.
        assertEquals("12%", text(a, R.id.tv_Deep_percent));
        assertEquals("68%", text(a, R.id.tv_Light_percent));
        assertEquals("12%", text(a, R.id.tv_REM_percent));
        assertEquals("6%", text(a, R.id.tv_Awake_percent));
        assertEquals("22:00", text(a, R.id.tv_start_time));
        assertEquals("06:00", text(a, R.id.tv_end_time));
        // The afternoon nap adds one child view.
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.catnaps_container)).getChildCount());
        // The lower of the night's heart rates, 52 and 60.
        assertEquals("52 bpm", text(a, R.id.tv_Resting_Heart_Rate_number));
    }

    @Test
    public void weekAndMonthShowTheirCharts() throws Exception {
        SleepRulesTest.storeNight(this);
        Activity a = Robolectric.buildActivity(SleepActivity.class).setup().get();
        a.findViewById(R.id.btn_weekly).performClick();
        // The chart's data is awaited first; then the average must move past both the no-data text
        // and "0" before it is read.
        waitFor(() -> a.findViewById(R.id.week_sleep_lineChart) != null && ((BarChart) a.findViewById(R.id.week_sleep_lineChart)).getBarData() != null);
        waitFor(() -> !text(a, R.id.tv_weekly_average_number).equals(a.getString(R.string.no_data_)) && !text(a, R.id.tv_weekly_average_number).equals("0"));
        assertEquals("8h 0min", text(a, R.id.tv_sleep_score_time));
        assertEquals("59", text(a, R.id.tv_weekly_average_number));
        assertEquals("52", text(a, R.id.tv_weekly_Heart_Rate_number));
        // Tapping today's bar shows its marker: the night's length and window.
        ((BarChart) a.findViewById(R.id.week_sleep_lineChart)).highlightValue(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1, 0);
        // The marker is the first child of the marker container.
        View weekMarker = ((ViewGroup) a.findViewById(R.id.marker_container)).getChildAt(0);
        waitFor(() -> weekMarker.getVisibility() == View.VISIBLE);
        assertEquals("8h 0m", ((TextView) weekMarker.findViewById(R.id.tv_unit)).getText().toString());
        assertEquals("22:00-06:00", ((TextView) weekMarker.findViewById(R.id.tv_time_range2)).getText().toString());
        a.findViewById(R.id.btn_monthly).performClick();
        waitFor(() -> a.findViewById(R.id.month_sleep_lineChart) != null && ((BarChart) a.findViewById(R.id.month_sleep_lineChart)).getBarData() != null);
        waitFor(() -> !text(a, R.id.tv_monthly_average_number).equals(a.getString(R.string.no_data_)) && !text(a, R.id.tv_monthly_average_number).equals("0"));
        assertEquals("8h 0min", text(a, R.id.tv_monthly_score_time));
        assertEquals("59", text(a, R.id.tv_monthly_average_number));
        ((BarChart) a.findViewById(R.id.month_sleep_lineChart)).highlightValue(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 0.5f, 0);
        waitFor(() -> a.findViewById(R.id.tv_monthly_score_time).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void todaysDateTwoYearsAgoShowsItsNightAndTheDailyTabShowsTodayAgain() throws Exception {
        SleepRulesTest.storeNight(this);
        Calendar day = aDayOfAnEarlierYear();
        // One day before aDayOfAnEarlierYear is today's date two years ago.
        day.add(Calendar.DAY_OF_MONTH, -1);
        long key = day.getTimeInMillis();
        // This night lasts 360 minutes, so it shows 6 hours, against 8 for today's night.
        offMain(() -> db.sleepDataDao().insertAll(Collections.singletonList(
                new DaySleepDataEntity("ring", key, 0, 0, 3L, key - 120 * SleepRulesTest.MIN, key + 240 * SleepRulesTest.MIN, 60, 210, 60, 30, 1, 360, ""))));
        SleepActivity a = Robolectric.buildActivity(SleepActivity.class).setup().get();
        // The screen first opens on today's 8-hour night.
        waitFor(() -> text(a, R.id.tv_hours_number).equals("8"));
        // The date goes to the listener as "yyyy-MM-dd", the same way a picked date arrives.
        new SleepDateListener(a).onDateSelected(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime()));
        waitFor(() -> text(a, R.id.tv_hours_number).equals("6"));
        // The daily tab brings back today's 8-hour night.
        a.findViewById(R.id.btn_daily).performClick();
        waitFor(() -> text(a, R.id.tv_hours_number).equals("8"));
    }

    @Test
    public void aDayWithoutANightShowsTheEmptyState() throws Exception {
        // The base class emptied the database, so no night exists for today.
        Activity a = Robolectric.buildActivity(SleepActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.no_data_), text(a, R.id.tv_hours_number));
        assertEquals(View.GONE, a.findViewById(R.id.tv_sleep_Optimal_number).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBarTappedOnAChartBuiltInCodeDrawsItsSelectionLine() {
        // Built with null attributes, with no layout inflation.
        SleepChartView chart = new SleepChartView(RuntimeEnvironment.getApplication(), null, 0);
        // One stage of the bean's default 20 minutes fills the chart.
        chart.setTotalTime(20);
        chart.setData(Collections.singletonList(new SleepChartValueBean()));
        // An explicit layout gives the chart a 400 x 200 size without a parent.
        chart.layout(0, 0, 400, 200);
        // A touch at (100, 50) falls inside the single bar that fills the chart and selects it.
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // Native graphics mode makes the Canvas really draw. With no assertion, the test passes as
        // long as drawing the selected bar completes without an exception.
        chart.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));
    }
}
