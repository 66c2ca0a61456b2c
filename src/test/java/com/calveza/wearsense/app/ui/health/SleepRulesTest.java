/*
 * Tests SleepViewModel against a night stored by storeNight, a helper also used by the recovery
 * and sleep screen tests. Daily mode takes "MM/dd" strings; weekly mode takes a "MM/dd - MM/dd"
 * range; monthly mode takes "yyyy-MM", with setChartMode called before setDate. A night from an
 * earlier year is chosen with setPickedDay before setDate. Every test observes the state LiveData
 * and waits on the main looper for the asynchronous results.
 */
package com.calveza.wearsense.app.ui.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calveza.wearsense.app.dao.base.DaySleepDataEntity;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.SleepViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The sleep rules under the sleep screen: a night's stages, naps, vitals and score; empty days; week and month sums. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SleepRulesTest extends HealthTestBase {
    /**
     * Milliseconds in a minute.
     */
    static final long MIN = 60_000L;

    /** Today's midnight, the key a night is stored under. */
    static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Stores last night (22:00-06:00: deep 60, light 330, REM 60, awake 30 minutes), an afternoon nap and night heart rates. */
    static void storeNight(HealthTestBase test) throws Exception {
        long day = today();
        // 120 minutes before midnight, so the night starts at 22:00 the evening before.
        long start = day - 120 * MIN;
        // The offsets are minutes from the start, paired with mode codes. Each stage lasts until
        // the next offset, and the last entry at 480 marks 06:00. Mode 2 lasts 60, mode 1 lasts
        // 120 + 210 = 330, mode 5 lasts 60 and mode 3 lasts 30, matching the totals stored in the
        // entity.
        long[] at = {0, 60, 180, 240, 450, 480};
        int[] mode = {2, 1, 5, 1, 3, 1};
        StringBuilder details = new StringBuilder("[");
        for (int i = 0; i < at.length; i++) {
            // Produces "[SleepStage(time=..., mode=...), ...]", one entry per stage start, with
            // absolute times in milliseconds.
            details.append(i == 0 ? "" : ", ").append("SleepStage(time=").append(start + at[i] * MIN).append(", mode=").append(mode[i]).append(")");
        }
        // The night runs 480 minutes, from 22:00 to 06:00, and is keyed to today's midnight.
        DaySleepDataEntity night = new DaySleepDataEntity("ring", day, 0, 0, 1L, start, start + 480 * MIN, 60, 330, 60, 30, 1, 480, details + "]");
        // The nap runs from 780 to 820 minutes after midnight, which is 13:00-13:40, the range
        // asserted for it.
        DaySleepDataEntity nap = new DaySleepDataEntity("ring", day, 1, 0, 2L, day + 780 * MIN, day + 820 * MIN, 0, 40, 0, 0, 0, 40, "");
        test.offMain(() -> {
            test.db.sleepDataDao().insertAll(Arrays.asList(night, nap));
            // Heart rates 52 at 22:30 and 60 at 03:00 fall within the night, giving a minimum of
            // 52, an average of 56 and a maximum HRV of 60.
            test.db.healthDataDao().insertAll(Arrays.asList(
                    new HealthDataEntity(start + 30 * MIN, 0, 0, day, "ring", 0, 0f, 52, 40, 0, 0, 0, 0f),
                    new HealthDataEntity(start + 300 * MIN, 0, 0, day, "ring", 0, 0f, 60, 60, 0, 0, 0, 0f)));
        });
    }

    @Test
    public void aNightShowsItsStagesNapsVitalsAndScoreAndAnEmptyDayHasNoData() throws Exception {
        storeNight(this);
        SleepViewModel vm = new SleepViewModel(app);
        vm.getSleepDataState().observeForever(state -> { });
        vm.setDate(new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date(today())));
        // Scores and vitals arrive separately, so the wait needs both before any assert reads the
        // state.
        waitFor(() -> vm.getSleepDataState().getValue() != null && vm.getSleepDataState().getValue().totalSleepScore > 0
                && vm.getSleepDataState().getValue().avgHeartRate > 0);
        SleepViewModel.SleepDataState night = vm.getSleepDataState().getValue();
        // 480 minutes make 8 h 0 min.
        assertEquals(8, night.sleepHours);
        assertEquals(0, night.sleepMinutes);
        assertEquals("22:00", night.startTime);
        // One bar per stage until the next one starts: deep, light, REM, light, awake.
        assertEquals(5, night.chartData.size());
        assertEquals(480, night.totalTime);
        assertEquals(1, night.napList.size());
        assertEquals("13:00-13:40", night.napList.get(0).getTimeRange());
        assertEquals(52, night.minHeartRate);
        assertEquals(56, night.avgHeartRate);
        assertEquals(60, night.maxHRV);
        // The ring SDK's scorer: 60 deep minutes score 65; one awakening and 30 awake minutes leave 80.
        assertEquals(65, night.deepSleepScore);
        assertEquals(80, night.restfulnessScore);

        // Yesterday has no night stored under its key, so its state has no data and a zero score.
        Calendar other = Calendar.getInstance();
        other.add(Calendar.DAY_OF_MONTH, -1);
        vm.setDate(new SimpleDateFormat("MM/dd", Locale.getDefault()).format(other.getTime()));
        waitFor(() -> !vm.getSleepDataState().getValue().hasData);
        assertEquals(0, vm.getSleepDataState().getValue().totalSleepScore);
    }

    @Test
    public void aNightOfAnEarlierYearShowsItsSleep() throws Exception {
        Calendar day = aDayOfAnEarlierYear();
        long key = day.getTimeInMillis();
        // The night spans 22:00 to 06:00 around the earlier year's midnight.
        offMain(() -> db.sleepDataDao().insertAll(Arrays.asList(
                new DaySleepDataEntity("ring", key, 0, 0, 1L, key - 120 * MIN, key + 360 * MIN, 60, 330, 60, 30, 1, 480, ""))));
        SleepViewModel vm = new SleepViewModel(app);
        vm.getSleepDataState().observeForever(state -> { });
        // As the screen's daily pick handler does: the picked day's midnight, then its "MM/dd".
        vm.setPickedDay(key);
        // A "MM/dd" string carries no year, so the picked midnight is the only thing that names
        // the earlier year.
        vm.setDate(new SimpleDateFormat("MM/dd", Locale.getDefault()).format(day.getTime()));
        waitFor(() -> vm.getSleepDataState().getValue() != null && vm.getSleepDataState().getValue().hasData);
    }

    @Test
    public void weekAndMonthAverageTheNightsAndScoreEachDay() throws Exception {
        storeNight(this);
        SleepViewModel vm = new SleepViewModel(app);
        vm.getSleepWeeklyDataState().observeForever(state -> { });
        vm.getSleepMonthlyDataState().observeForever(state -> { });
        Calendar sunday = Calendar.getInstance();
        // Goes back to this week's Sunday: for example, a Wednesday (DAY_OF_WEEK 4) minus SUNDAY
        // (1) goes back 3 days.
        sunday.add(Calendar.DAY_OF_MONTH, -(sunday.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        Calendar saturday = (Calendar) sunday.clone();
        saturday.add(Calendar.DAY_OF_MONTH, 6);
        SimpleDateFormat md = new SimpleDateFormat("MM/dd", Locale.getDefault());
        String key = md.format(new Date(today()));
        // The mode is set before the date, so the range string is read as a week.
        vm.setChartMode(ChartMode.WEEKLY);
        vm.setDate(md.format(sunday.getTime()) + " - " + md.format(saturday.getTime()));
        waitFor(() -> vm.getSleepWeeklyDataState().getValue() != null && vm.getSleepWeeklyDataState().getValue().avgSleepScore > 0
                && vm.getSleepWeeklyDataState().getValue().Lowest_HeartRate > 0);
        SleepViewModel.SleepWeeklyDataState week = vm.getSleepWeeklyDataState().getValue();
        assertTrue(week.hasData);
        // Naps do not count towards the nightly average.
        assertEquals(480, week.avgSleepTime);
        // Today's is the only night in the week, so today's daily score under its "MM/dd" key
        // equals the week's average.
        assertEquals(Integer.valueOf(week.avgSleepScore), week.dailySleepScores.get(key));
        assertEquals(52, week.Lowest_HeartRate);

        vm.setChartMode(ChartMode.MONTHLY);
        vm.setDate(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date(today())));
        waitFor(() -> vm.getSleepMonthlyDataState().getValue() != null && vm.getSleepMonthlyDataState().getValue().avgSleepScore > 0);
        SleepViewModel.SleepMonthlyDataState month = vm.getSleepMonthlyDataState().getValue();
        // Only today has a night, and the nap shares its day, so the month has one daily summary.
        assertEquals(1, month.dailySleepSummaries.size());
        assertEquals(480, month.avgSleepTime);
        assertFalse(month.dailySleepScores.isEmpty());
    }
}
