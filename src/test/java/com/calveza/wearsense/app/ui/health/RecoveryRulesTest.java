/*
 * Checks the recovery report view model against rows stored straight into the database, which the
 * base class empties before each test. The first test stores one night, two vitals samples, a
 * sleep score and a readiness row for today, selects that day by its "yyyy-MM-dd" string, checks
 * the derived report, then checks that the day before comes back empty. The second shows that a
 * readiness change for a day no longer selected leaves the selected day's values alone. Both tests
 * observe the view model's LiveData and wait on the main looper, because the results arrive
 * asynchronously.
 */
package com.calveza.wearsense.app.ui.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.DayReadinessScoreEntity;
import com.calveza.wearsense.app.dao.base.DaySleepDataEntity;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.dao.base.SleepScoreEntity;
import com.calveza.wearsense.app.ui.viewmodel.BodyRecoveryReportViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The recovery report's rules: a day's readiness, its night's length and scores, and the vitals within that night. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecoveryRulesTest extends HealthTestBase {

    @Test
    public void aDaysReportGathersItsNightAndScoresAndAnEmptyDayHasNone() throws Exception {
        // Today's midnight is the day key; the night starts two hours earlier, at 22:00 the
        // evening before.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long day = c.getTimeInMillis(), start = day - 2 * 3_600_000L;
        DayReadinessScoreEntity readiness = new DayReadinessScoreEntity();
        readiness.date = day;
        readiness.readinessScore = 81;
        readiness.previousActivityScore = 70;
        offMain(() -> {
            // The night ends 455 minutes after its start, which is 7 h 35 min, the length asserted
            // below.
            db.sleepDataDao().insertAll(Collections.singletonList(
                    new DaySleepDataEntity("ring", day, 0, 0, 1L, start, start + 455 * 60_000L, 90, 300, 50, 15, 1, 455, "")));
            // Both samples fall inside the night window, at 23:00 and 00:00. Heart rates 52 and 60
            // give the asserted minimum and maximum, HRV 40 and 60 average to 50, and temperatures
            // 36.4 and 36.6 average to 36.5, 0.2 apart.
            db.healthDataDao().insertAll(Arrays.asList(
                    new HealthDataEntity(start + 3_600_000L, 97, 0, day, "ring", 0, 0f, 52, 40, 0, 0, 0, 36.4f),
                    new HealthDataEntity(start + 7_200_000L, 98, 0, day, "ring", 0, 0f, 60, 60, 0, 0, 0, 36.6f)));
            // The 77 stored here is the totalSleepScore that the wait below looks for.
            db.sleepScoreDao().insertAll(Collections.singletonList(new SleepScoreEntity(day, 80, 70, 75, 90, 85, 90, 77)));
            db.dayReadinessScoreDao().insertAll(Collections.singletonList(readiness));
        });

        BodyRecoveryReportViewModel vm = new BodyRecoveryReportViewModel(app);
        // The no-op observers keep both LiveData active, so their values are produced and can be
        // read with getValue().
        vm.getSleepDataState().observeForever(s -> { });
        vm.getReadinessScore().observeForever(s -> { });
        vm.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day));
        // Each source arrives separately, so the wait covers the score, the vitals and the
        // readiness together; waiting on one field alone could read a report that is only partly
        // filled.
        waitFor(() -> vm.getSleepDataState().getValue() != null && vm.getSleepDataState().getValue().totalSleepScore == 77
                && vm.getSleepDataState().getValue().maxHeartRate == 60 && vm.getSleepDataState().getValue().avgTemperature > 0
                && vm.getReadinessScore().getValue() == 81);
        BodyRecoveryReportViewModel.SleepDataState report = vm.getSleepDataState().getValue();
        assertEquals(7, report.sleepHours);
        assertEquals(35, report.sleepMinutes);
        assertEquals(52, report.minHeartRate);
        assertEquals(50, report.avgHrv);
        assertEquals(97, report.minSpo2);
        assertEquals(36.5f, report.avgTemperature, 0.001f);
        assertEquals(0.2f, report.variation, 0.001f);
        // This comes from the readiness row's previousActivityScore of 70.
        assertEquals(70, report.ActivityScore);

        // No rows are keyed to the day before, so its report has no data and its readiness reads
        // 0.
        c.add(Calendar.DAY_OF_MONTH, -1);
        vm.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.getTime()));
        waitFor(() -> !vm.getSleepDataState().getValue().hasData && vm.getReadinessScore().getValue() == 0);
        assertFalse(vm.getSleepDataState().getValue().hasData);
    }

    @Test
    public void aDayLeftBehindNoLongerOverwritesTheDayShown() throws Exception {
        // storeNight keys its night to today's midnight, the same key as the readiness row.
        SleepRulesTest.storeNight(this);
        long day = SleepRulesTest.today();
        DayReadinessScoreEntity readiness = new DayReadinessScoreEntity();
        readiness.date = day;
        readiness.readinessScore = 81;
        offMain(() -> db.dayReadinessScoreDao().insertAll(Collections.singletonList(readiness)));
        BodyRecoveryReportViewModel vm = new BodyRecoveryReportViewModel(app);
        vm.getSleepDataState().observeForever(s -> { });
        vm.getReadinessScore().observeForever(s -> { });
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        vm.setDate(ymd.format(day));
        waitFor(() -> vm.getReadinessScore().getValue() == 81);
        Calendar before = Calendar.getInstance();
        before.add(Calendar.DAY_OF_MONTH, -1);
        String shown = ymd.format(before.getTime());
        vm.setDate(shown);
        // The shown date and the readiness are both awaited, so the readiness 0 is known to belong
        // to the day before, not to a stale update.
        waitFor(() -> shown.equals(vm.getSleepDataState().getValue().date) && vm.getReadinessScore().getValue() == 0);

        // Today's score changes while the day before is shown; the test's own query tells when it is stored.
        readiness.readinessScore = 90;
        offMain(() -> db.dayReadinessScoreDao().insertAll(Collections.singletonList(readiness)));
        // It reads on the main thread; getByDate returns LiveData, so Room runs the query itself
        // once the query is observed.
        LiveData<List<DayReadinessScoreEntity>> today = db.dayReadinessScoreDao().getByDate(day);
        today.observeForever(rows -> { });
        waitFor(() -> today.getValue() != null && today.getValue().get(0).getReadinessScore() == 90);
        // After the new row is visible, another half second of looper time lets any update for
        // today reach the view model before the asserts.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        // The shown day still reads 0 readiness, and the date is unchanged, even though today's
        // row became 90.
        assertEquals(0, (int) vm.getReadinessScore().getValue());
        assertEquals(shown, vm.getSleepDataState().getValue().date);
    }
}
