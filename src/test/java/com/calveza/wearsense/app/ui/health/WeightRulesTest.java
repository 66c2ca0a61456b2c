/*
 * Checks which stored weights WeightViewModel hands each chart: every weight of a day, one per
 * weekday of a Sunday-to-Saturday week, every weight of a month, and the mean of the year so far.
 * Each test inserts BodyParamEntity rows through offMain and observes the LiveData it reads so
 * that they stay active. It then sets the chart mode, sometimes a picked day, and last the date
 * text the screen shows, and polls with waitFor until a state arrives. The MM/dd texts carry no
 * year, so the earlier-year test passes the picked day's midnight before each date.
 */
package com.calveza.wearsense.app.ui.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calveza.wearsense.app.dao.base.BodyParamEntity;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.WeightViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The weight chart's rules: a day's weights, the week's latest weight per weekday, the month, the year's average. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeightRulesTest extends HealthTestBase {

    /** A moment early today: the year's average only counts weights up to now. */
    private static long todayAt(int minute) {
        // Today's midnight plus the given minutes, with seconds and milliseconds cleared so that
        // stored times compare exactly.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void dayWeekMonthAndYearPickTheirWeights() throws Exception {
        // Two weights a minute apart today and a third 40 days back; 40 days always reaches an
        // earlier month, since no month has more than 31 days.
        long morning = todayAt(0), evening = todayAt(1);
        offMain(() -> db.bodyParamDao().insertAll(Arrays.asList(
                new BodyParamEntity(-1L, morning, 70f, 22.9f, 175f),
                new BodyParamEntity(-1L, evening, 71f, 23.2f, 175f),
                new BodyParamEntity(-1L, morning - 40 * DAY, 75f, 24.5f, 175f))));
        WeightViewModel vm = new WeightViewModel(app);
        // An observer with an empty body keeps each LiveData active; LiveData built from other
        // sources updates only while observed, so getValue could otherwise stay null.
        vm.getDailyState().observeForever(s -> { });
        vm.getWeeklyState().observeForever(s -> { });
        vm.getMonthlyState().observeForever(s -> { });
        vm.getAnnualAverageWeightLive().observeForever(s -> { });

        // The day is given as MM/dd, the way the date pager shows it; no chart mode is set before
        // this.
        vm.setDate(new SimpleDateFormat("MM/dd", Locale.getDefault()).format(morning));
        waitFor(() -> vm.getDailyState().getValue() != null);
        // Both of today's weights count, but not the one 40 days earlier.
        assertEquals(2, ((WeightViewModel.WeightDailyDataState) vm.getDailyState().getValue()).weights.size());

        Calendar sunday = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so on a Wednesday (4) this steps
        // back 3 days to this week's Sunday.
        sunday.add(Calendar.DAY_OF_MONTH, -(sunday.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        Calendar saturday = (Calendar) sunday.clone();
        saturday.add(Calendar.DAY_OF_MONTH, 6);
        SimpleDateFormat md = new SimpleDateFormat("MM/dd", Locale.getDefault());
        vm.setChartMode(ChartMode.WEEKLY);
        vm.setDate(md.format(sunday.getTime()) + " - " + md.format(saturday.getTime()));
        waitFor(() -> vm.getWeeklyState().getValue() != null);
        List<BodyParamEntity> week = ((WeightViewModel.WeightWeeklyDataState) vm.getWeeklyState().getValue()).weights;
        // Slot 0 is Sunday, so on a Wednesday today's slot is 4 - 1 = 3.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // The week has seven slots, with null where a weekday has no weight.
        assertEquals(7, week.size());
        // Of today's two weights the slot holds the later one, at minute 1.
        assertEquals(Long.valueOf(evening), week.get(today).time);
        // The modulo wraps Saturday (6) to Sunday (0); either way that day has no weight this
        // week.
        assertNull(week.get((today + 1) % 7));

        vm.setChartMode(ChartMode.MONTHLY);
        vm.setDate(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(morning));
        waitFor(() -> vm.getMonthlyState().getValue() != null);
        // Only today's two weights fall in this month, as the third is more than 31 days back.
        assertEquals(2, ((WeightViewModel.WeightMonthlyDataState) vm.getMonthlyState().getValue()).weights.size());

        vm.queryAnnualAverageWeight();
        waitFor(() -> vm.getAnnualAverageWeightLive().getValue() != null);
        // The mean of all three weights: (70 + 71 + 75) / 3 = 72.
        assertEquals(72f, (Float) vm.getAnnualAverageWeightLive().getValue(), 0.01f);
    }

    @Test
    public void aDayAndAWeekOfAnEarlierYearShowTheirWeights() throws Exception {
        // Noon, a week after tomorrow's date two years ago: an earlier year than last year.
        Calendar day = aDayOfAnEarlierYear();
        day.add(Calendar.DAY_OF_MONTH, 7);
        long midnight = day.getTimeInMillis();
        day.set(Calendar.HOUR_OF_DAY, 12);
        long noon = day.getTimeInMillis();
        offMain(() -> db.bodyParamDao().insertAll(Arrays.asList(new BodyParamEntity(-1L, noon, 70f, 22.9f, 175f))));
        WeightViewModel vm = new WeightViewModel(app);
        vm.getDailyState().observeForever(s -> { });
        vm.getWeeklyState().observeForever(s -> { });
        SimpleDateFormat md = new SimpleDateFormat("MM/dd", Locale.getDefault());
        // As the screen's pick handlers do: the picked day's midnight (a week's Saturday), then the date.
        vm.setPickedDay(midnight);
        vm.setDate(md.format(noon));
        // The wait checks for one weight, not just for a state, because a state for another date
        // may be posted first.
        waitFor(() -> vm.getDailyState().getValue() != null
                && ((WeightViewModel.WeightDailyDataState) vm.getDailyState().getValue()).weights.size() == 1);

        Calendar sunday = (Calendar) day.clone();
        // Back to the Sunday of the week that holds the weight, as for today's week above.
        sunday.add(Calendar.DAY_OF_MONTH, -(sunday.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        Calendar saturday = (Calendar) sunday.clone();
        saturday.add(Calendar.DAY_OF_MONTH, 6);
        // Saturday at hour 0 is the picked day for a week pick, as the screen's handler passes it.
        saturday.set(Calendar.HOUR_OF_DAY, 0);
        vm.setChartMode(ChartMode.WEEKLY);
        vm.setPickedDay(saturday.getTimeInMillis());
        vm.setDate(md.format(sunday.getTime()) + " - " + md.format(saturday.getTime()));
        // The weight's slot in the week, 0 for Sunday.
        int weekday = day.get(Calendar.DAY_OF_WEEK) - 1;
        // Waits until that slot is filled, since a week state without it may arrive first.
        waitFor(() -> vm.getWeeklyState().getValue() != null
                && ((WeightViewModel.WeightWeeklyDataState) vm.getWeeklyState().getValue()).weights.get(weekday) != null);
        assertEquals(Long.valueOf(noon), ((WeightViewModel.WeightWeeklyDataState) vm.getWeeklyState().getValue()).weights.get(weekday).time);
    }

    @Test
    public void aWeekAcrossTheNewYearShowsItsWeights() throws Exception {
        // A weight at noon on 12/30 in the latest week from 12/28 to 01/03 that has begun.
        Calendar day = Calendar.getInstance();
        day.set(day.get(Calendar.YEAR), Calendar.DECEMBER, 28, 0, 0, 0);
        // If this year's December 28 is still ahead, last year's is used, so that the week has
        // begun.
        if (day.getTimeInMillis() > System.currentTimeMillis()) day.add(Calendar.YEAR, -1);
        // December 30, two days on; its weekday changes from year to year.
        day.add(Calendar.DAY_OF_MONTH, 2);
        day.set(Calendar.HOUR_OF_DAY, 12);
        // The six-field set above leaves the milliseconds of the current time; clearing them keeps
        // noon exact for the comparison.
        day.set(Calendar.MILLISECOND, 0);
        long noon = day.getTimeInMillis();
        offMain(() -> db.bodyParamDao().insertAll(Arrays.asList(new BodyParamEntity(-1L, noon, 70f, 22.9f, 175f))));
        WeightViewModel vm = new WeightViewModel(app);
        vm.getWeeklyState().observeForever(s -> { });
        vm.setChartMode(ChartMode.WEEKLY);
        // The range's two halves fall in different years and neither carries a year.
        vm.setDate("12/28 - 01/03");
        waitFor(() -> vm.getWeeklyState().getValue() != null);
        List<BodyParamEntity> week = ((WeightViewModel.WeightWeeklyDataState) vm.getWeeklyState().getValue()).weights;
        // The slot is December 30's weekday less one.
        assertEquals(Long.valueOf(noon), week.get(day.get(Calendar.DAY_OF_WEEK) - 1).time);
    }
}
