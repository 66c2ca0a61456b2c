/*
 * Loads three samples on day D and one the next day, then reads them through HealthDataDao.
 * Covered are day and range reads, live reads that follow later writes, per-hour averages, stress
 * and activity aggregates, and threshold and SOS lookups. Zero values are dropped by some series
 * and kept by others.
 */
package com.calveza.wearsense.app.dao;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.DailyActivityAgg;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.dao.base.HeartRateData;
import com.calveza.wearsense.app.dao.base.HourAvgHr;
import com.calveza.wearsense.app.dao.base.StepData;
import com.calveza.wearsense.app.dao.base.StressData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The ring's samples in health_data: the day, range, per-hour and threshold queries of the health screens. */
@RunWith(RobolectricTestRunner.class)
public class HealthDataDaoTest extends DaoTestBase {
    private static final long D = 10 * DAY;
    private static final long H = 3_600_000L;

    private static HealthDataEntity sample(long time, int hr, int bo, int stress, long step, int sos) {
        // The date argument is the time rounded down to its day, which puts the first three
        // samples on day D and the fourth on D + DAY.
        return new HealthDataEntity(time, bo, 50, time - time % DAY, "ring", 700, 0f, hr, 40, sos, step, stress, 36.5f);
    }

    private HealthDataDao daoWithOneDay() {
        HealthDataDao dao = db.healthDataDao();
        // The second sample has blood oxygen 0 and stress 0, and the third has heart rate 0 and
        // the only sos flag. The zero fields are what tell the series below apart.
        dao.insertAll(Arrays.asList(sample(D + H, 60, 97, 30, 1000, 0), sample(D + H + H / 2, 80, 0, 0, 3000, 0),
                sample(D + 2 * H, 0, 95, 70, 2000, 1), sample(D + DAY + H, 100, 98, 20, 500, 0)));
        return dao;
    }

    @Test
    public void aSyncedDayIsReadByDayAndObservedByRange() {
        HealthDataDao dao = daoWithOneDay();
        assertEquals(3, dao.getDataByDate(D).size());

        LiveData<List<HeartRateData>> range = dao.getHeartRateDataBetween(D, D + DAY - 1);
        List<HeartRateData> hr = observe(range);
        // The third sample's heart rate 0 leaves it out, so only 60 and 80 remain.
        assertEquals(2, hr.size());
        assertEquals(Integer.valueOf(60), hr.get(0).getHeartrate());

        // A sample with a stored time replaces it, and the observed range follows the write.
        dao.insertAll(Arrays.asList(sample(D + H, 65, 97, 30, 1000, 0), sample(D + 3 * H, 70, 96, 10, 4000, 0)));
        hr = valueNow(range);
        assertEquals(3, hr.size());
        assertEquals(Integer.valueOf(65), hr.get(0).getHeartrate());
        assertEquals(4, dao.getDataByDate(D).size());
        // The newest sample, on the next day, is returned as the latest heart rate.
        assertEquals(D + DAY + H, observe(dao.getLatestHr()).time);
    }

    @Test
    public void dayAggregatesStressHoursThresholdsAndSos() {
        HealthDataDao dao = daoWithOneDay();
        List<StressData> stress = dao.getDayStressData(D);
        // Stress 0 drops the second sample, leaving 30 and 70 in time order.
        assertEquals(2, stress.size());
        assertEquals(70, stress.get(1).getStress());
        // Two rows come back for D to D + DAY; the next day's sample at D + DAY + H is not among
        // them.
        assertEquals(2, dao.getWeekStressData(D, D + DAY).size());

        List<HourAvgHr> hours = dao.getAvgHrByHour(D, D + DAY - 1);
        assertEquals(1, hours.size());
        // The one hour starting at D + H averages (60 + 80) / 2 = 70. The heart rate 0 at D + 2H
        // adds no second hour.
        assertEquals(70f, hours.get(0).avgHr, 0.01f);
        assertEquals(D + H, hours.get(0).hourStart);

        DailyActivityAgg agg = observe(dao.getDayActivityAggMax(D));
        // The day's activity aggregate takes the largest step count of the three samples, 3000.
        assertEquals(3000, agg.step);
        assertEquals(2, dao.getDayActivityAggMaxByRange(D, D + DAY).size());

        // Two samples pass: 80 on day D and 100 on the next day, so D acts as a lower bound and
        // not as a single day.
        assertEquals(2, dao.getHrDataExceedingThreshold(70, D).size());
        assertEquals(1, dao.getSOSRecords().size());
        assertEquals(D + 2 * H, dao.getSOSRecords().get(0).time);
    }

    @Test
    public void stepAndHrvSeriesKeepSamplesWithoutBloodOxygenOrHeartRate() {
        HealthDataDao dao = daoWithOneDay();
        List<StepData> steps = observe(dao.getStepDataBetween(D, D + DAY - 1));
        // All three day-D samples are kept even with zero blood oxygen or heart rate, and the
        // second one's 3000 steps sit in the middle.
        assertEquals(3, steps.size());
        assertEquals(Long.valueOf(3000), steps.get(1).getStep());
        assertEquals(3, observe(dao.getHRVData(D, D + DAY - 1)).size());
    }
}
