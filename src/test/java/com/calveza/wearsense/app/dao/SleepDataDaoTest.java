/*
 * Checks the sleep DAOs. A night is stored once per sleepId and read by day and by range, with the
 * newest first. A night counts as pending until a readiness score exists for its day. Sleep and
 * health scores are read by day, and the live health score follows a later insert.
 */
package com.calveza.wearsense.app.dao;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.DayHealthScoreEntity;
import com.calveza.wearsense.app.dao.base.DayReadinessScoreEntity;
import com.calveza.wearsense.app.dao.base.DaySleepDataEntity;
import com.calveza.wearsense.app.dao.base.SleepScoreEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Nights in day_sleep_data and the day scores of the sleep, readiness and calendar screens. */
@RunWith(RobolectricTestRunner.class)
public class SleepDataDaoTest extends DaoTestBase {
    private static final long D = 20 * DAY;

    private static DaySleepDataEntity night(long day, long sleepId, int total) {
        DaySleepDataEntity e = new DaySleepDataEntity();
        e.data = day;
        e.sleepId = sleepId;
        // Each night spans from two hours before its day value to six hours after it. The fixed
        // sleepDetails string gives every row the same details.
        e.startTime = day - 7_200_000L;
        e.endTime = day + 21_600_000L;
        e.totalDuration = total;
        e.sleepDetails = "SleepStage(time=1, mode=2)";
        return e;
    }

    @Test
    public void nightsAreStoredOncePerSleepIdAndReadByDayAndRange() {
        SleepDataDao dao = db.sleepDataDao();
        dao.insertAll(Arrays.asList(night(D, 1, 400), night(D + DAY, 2, 420)));
        LiveData<List<DaySleepDataEntity>> day = dao.getSleepDataByTimestamp(D);
        assertEquals(400, observe(day).get(0).totalDuration);

        // The ring sends a night again: the same sleepId replaces the stored row.
        dao.insertAll(Collections.singletonList(night(D, 1, 410)));
        // Re-sending sleepId 1 with 410 minutes replaces the row, so the day still holds one
        // night.
        assertEquals(1, valueNow(day).size());
        assertEquals(410, valueNow(day).get(0).totalDuration);

        List<DaySleepDataEntity> week = observe(dao.getSleepDataByDateRange(D, D + 6 * DAY));
        // Range results run newest first, so D + DAY leads.
        assertEquals(Long.valueOf(D + DAY), week.get(0).data);
        // Both ends are included: D to D + DAY returns both nights.
        assertEquals(2, dao.getSleepDataByDateRangeSync(D, D + DAY).size());
        assertEquals(Long.valueOf(D + DAY), dao.getLatestSleepDateSync());

        dao.deleteById(week.get(0).id);
        // After the newest night is deleted, the latest date falls back to D.
        assertEquals(Long.valueOf(D), dao.getLatestSleepDateSync());
    }

    @Test
    public void readinessIsPendingForNightsWithoutAScore() {
        db.sleepDataDao().insertAll(Arrays.asList(night(D, 1, 400), night(D + DAY, 2, 420)));
        // Both nights are pending, oldest first, when called with the argument 10.
        assertEquals(Arrays.asList(D, D + DAY), db.sleepDataDao().findPendingSleepDatesWithoutReadiness(10));

        DayReadinessScoreEntity score = new DayReadinessScoreEntity();
        score.date = D;
        score.readinessScore = 81;
        DayReadinessScoreDao readiness = db.dayReadinessScoreDao();
        readiness.insertAll(Collections.singletonList(score));
        // A readiness score for D removes that night from the pending list.
        assertEquals(Collections.singletonList(D + DAY), db.sleepDataDao().findPendingSleepDatesWithoutReadiness(10));
        assertEquals(Integer.valueOf(81), observe(readiness.getByDate(D)).get(0).readinessScore);
        // A range from the day before D to the day after finds the single score.
        assertEquals(1, readiness.getReadinessScoreByDateRangeSync(D - DAY, D + DAY).size());
    }

    @Test
    public void sleepAndHealthScoresAreObservedByDay() {
        // D is the date and 77 the sleep score read back below.
        SleepScoreEntity sleep = new SleepScoreEntity(D, 20, 18, 15, 5, 12, 7, 77);
        db.sleepScoreDao().insertAll(Collections.singletonList(sleep));
        assertEquals(Integer.valueOf(77), observe(db.sleepScoreDao().getSleepScoreByTimestamp(D)).sleepScore);
        assertEquals(Integer.valueOf(77), db.sleepScoreDao().getByDate(D).sleepScore);

        DayHealthScoreEntity health = new DayHealthScoreEntity();
        health.date = D;
        health.activityScore = 64;
        LiveData<DayHealthScoreEntity> live = db.healthScoreDao().getByDateLive(D);
        // The live health score is null until a row exists for D, and valueNow then shows the
        // inserted 64.
        assertEquals(null, observe(live));
        db.healthScoreDao().insertAll(Collections.singletonList(health));
        assertEquals(Integer.valueOf(64), valueNow(live).activityScore);
    }
}
