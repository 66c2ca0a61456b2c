/*
 * Tests the header shared by the chart screens, driving HeartRateActivity under Robolectric.
 * Before each test the database is emptied on a worker thread, and the bottom sheets' static
 * last-show time is zeroed by reflection so that a sheet shown by an earlier test does not block
 * the next. Clicks go through the real views, and after each one the paused main looper is run so
 * that dialogs and fragment transactions complete; waitFor polls wherever data loads on another
 * thread. The dropdown test follows the "dropdown" dialog to Spo2Activity. The calendar test finds
 * the marked day cell in the "heart_rate_calendar" sheet and checks that the date pager moves to
 * it, and the last test asks CalendarViewModel directly for days with data of any type.
 */
package com.calveza.wearsense.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.activity.HeartRateActivity;
import com.calveza.wearsense.app.ui.activity.Spo2Activity;
import com.calveza.wearsense.app.ui.adapter.DatePagerAdapter;
import com.calveza.wearsense.app.ui.view.CalendarConfig;
import com.calveza.wearsense.app.ui.viewmodel.CalendarViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** The chart screens' shared header: the dropdown to another chart, a day picked in the calendar, and the days it marks for all types. */
@RunWith(RobolectricTestRunner.class)
public class ChartKitTest {
    @Before
    public void emptyDatabase() throws Exception {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // clearAllTables runs on a one-thread executor, off the main thread, and get() waits for
        // it and rethrows any failure.
        Executors.newSingleThreadExecutor().submit(db::clearAllTables).get();
        // The sheets refuse a show within half a second of the last (one static for the process): clear it, as a person's pause would.
        java.lang.reflect.Field lastShow = com.calveza.wearsense.app.ui.fragment.BaseBottomSheetFragment.class.getDeclaredField("lastShowTime");
        lastShow.setAccessible(true);
        // The field is static, so the receiver passed to setLong is null.
        lastShow.setLong(null, 0L);
    }

    private static void waitFor(BooleanSupplier done) {
        // Gives up after 10 seconds; the final assertion then fails if the condition is still
        // false.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Robolectric's main looper is paused, so work posted to it, such as results of
            // background queries, runs only when idled here; the sleep gives the worker threads
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theDropdownSwitchesToTheChosenChart() {
        HeartRateActivity heartRate = Robolectric.buildActivity(HeartRateActivity.class).setup().get();
        // The title opens the dropdown; its posted fragment transaction runs on the following
        // idle.
        heartRate.findViewById(R.id.title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dropdown = (DialogFragment) heartRate.getSupportFragmentManager().findFragmentByTag("dropdown");
        assertNotNull(dropdown);
        LinearLayout menu = dropdown.requireDialog().findViewById(R.id.dropdown_menu);
        // Row index 1 is the SpO2 option, and clicking it should start that chart.
        assertEquals(heartRate.getString(R.string.spo2), ((TextView) menu.getChildAt(1).findViewById(R.id.tv_option)).getText().toString());
        menu.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is only recorded, not launched, so the target class is read from its
        // component.
        Intent next = shadowOf(heartRate).getNextStartedActivity();
        assertEquals(Spo2Activity.class.getName(), next.getComponent().getClassName());
        // The switch finishes the heart rate screen instead of leaving it under the new one.
        assertTrue(heartRate.isFinishing());
    }

    @Test
    public void aDayPickedInTheCalendarIsTheDayShown() throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        // Only the hour is set, so the minutes and seconds of now are kept; three days back may
        // fall in the previous month.
        day.set(Calendar.HOUR_OF_DAY, 9);
        long time = day.getTimeInMillis();
        // One record three days ago, inserted off the main thread, so that day has data to mark.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).healthDataDao().insertAll(
                Collections.singletonList(new HealthDataEntity(time, 97, 0, time, "ring", 0, 0f, 66, 40, 0, 0, 20, 36.4f)))).get();
        HeartRateActivity heartRate = Robolectric.buildActivity(HeartRateActivity.class).setup().get();
        heartRate.findViewById(R.id.calendar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The calendar sheet is found by the tag its screen shows it under.
        DialogFragment sheet = (DialogFragment) heartRate.getSupportFragmentManager().findFragmentByTag("heart_rate_calendar");
        assertNotNull(sheet);
        // the day with data is marked and can be picked
        String dayText = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
        // A one-slot array lets the lambda hand back the cell it found, since a lambda can't
        // assign a local variable.
        View[] found = new View[1];
        // The marks load after the sheet opens, so the search repeats until a cell has the
        // has-data colour.
        waitFor(() -> (found[0] = findDay(sheet.requireDialog().getWindow().getDecorView(), dayText, heartRate.getColor(R.color.calendar_has_data))) != null);
        found[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = heartRate.findViewById(R.id.viewPagerDate);
        // The date of the pager's current page, in MM/dd, should equal the picked day.
        String shown = ((DatePagerAdapter) pager.getAdapter()).getDateAt(pager.getCurrentItem());
        assertEquals(new SimpleDateFormat("MM/dd", Locale.getDefault()).format(day.getTime()), shown);
    }

    @Test
    public void theCalendarForAllTypesMarksADayWithOnlyHeartRate() throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        long time = day.getTimeInMillis();
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).healthDataDao().insertAll(
                Collections.singletonList(new HealthDataEntity(time, 0, 0, time, "ring", 0, 0f, 66, 0, 0, 0, 0, 0f)))).get();
        CalendarViewModel calendar = new CalendarViewModel(RuntimeEnvironment.getApplication());
        // The view model is used directly, without a screen; "all" asks for days with any data.
        calendar.loadCalendarData(new CalendarConfig.Builder().setDataType("all").build());
        // Available dates are compared as yyyy-MM-dd text.
        String key = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime());
        waitFor(() -> calendar.getAvailableDates().getValue().contains(key));
    }

    /** The day cell with this number drawn in the has-data colour. */
    private static View findDay(View view, String text, int hasDataColor) {
        // All four checks matter: the number alone could match an unmarked cell or another cell
        // with the same number, and only a cell with a click listener can be picked.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && ((TextView) view).getCurrentTextColor() == hasDataColor && view.hasOnClickListeners()) {
            return view;
        }
        // Depth-first over the children, returning the first match in child order, or null when
        // none matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findDay(((ViewGroup) view).getChildAt(i), text, hasDataColor);
                if (found != null) return found;
            }
        }
        return null;
    }
}
