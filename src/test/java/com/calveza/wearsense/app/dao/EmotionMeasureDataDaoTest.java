/*
 * Stores emotion measurements through EmotionMeasureDataDao and checks several reads. A day read
 * returns that day's rows in time order, week and month reads count rows between bounds, and a
 * second insert at the same datetime replaces the first.
 */
package com.calveza.wearsense.app.dao;

import static org.junit.Assert.assertEquals;

import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Emotion and stress measurements of the stress screen and the calendar. */
@RunWith(RobolectricTestRunner.class)
public class EmotionMeasureDataDaoTest extends DaoTestBase {
    private static final long D = 60 * DAY;

    private static EmotionMeasureDataEntity measure(long datetime, int stress) {
        EmotionMeasureDataEntity e = new EmotionMeasureDataEntity();
        e.setDatetime(datetime);
        // date is the start of the measurement's day. D is a whole number of days, so D +
        // 9_000_000 gives D.
        e.setDate(datetime - datetime % DAY);
        e.setStress(stress);
        e.setEmotionLevel(4);
        return e;
    }

    @Test
    public void measurementsAreReadByDayAndRangeAndOnePerTime() {
        EmotionMeasureDataDao dao = db.emotionMeasureDataDao();
        dao.insert(measure(D + 9_000_000L, 40));
        dao.insert(measure(D + 3_000_000L, 55));
        dao.insert(measure(D + 5_000_000L, 0));
        dao.insert(measure(D + DAY + 1_000L, 20));
        // The same measurement time replaces the stored one.
        dao.insert(measure(D + 9_000_000L, 45));

        List<EmotionMeasureDataEntity> day = dao.getDayEmotionData(D);
        // Day D holds three measurements but only two come back: the row with stress 0 is left
        // out, and the 3_000_000 one (55) comes before the 9_000_000 one (45).
        assertEquals(2, day.size());
        assertEquals(55, day.get(0).getStress());
        assertEquals(45, day.get(1).getStress());
        // Three rows: the two stressed ones from day D plus the next day's 20, with the stress-0
        // row left out here too.
        assertEquals(3, dao.getWeekEmotionData(D, D + 6 * DAY).size());
        assertEquals(3, dao.getMonthEmotionData(D, D + 29 * DAY).size());
        List<EmotionMeasureDataEntity> all = dao.getAllEmotionData();
        assertEquals(4, all.size());
        // The full list keeps the stress-0 row, making four, and starts with the newest
        // measurement.
        assertEquals(D + DAY + 1_000L, all.get(0).getDatetime());
    }
}
