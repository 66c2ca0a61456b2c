/*
 * Checks BodyParamDao's weight queries on the in-memory database. The live earliest time and range
 * start empty and follow inserts, and day and average reads cover a window. A second insert at a
 * stored time replaces that row, and deleting a list of ids leaves the rest.
 */
package com.calveza.wearsense.app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.BodyParamEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Weights of the weight screen, its history list and the edit sheet. */
@RunWith(RobolectricTestRunner.class)
public class BodyParamDaoTest extends DaoTestBase {
    /**
     * D is day 30, so D - 40 * DAY is ten days before the epoch. That negative time is still the
     * earliest weight, and it lies outside the week range.
     */
    private static final long D = 30 * DAY;

    @Test
    public void weightsAreSavedObservedAveragedAndDeleted() {
        BodyParamDao dao = db.bodyParamDao();
        LiveData<Long> earliest = dao.getEarliestWeightTimeLive();
        assertNull(observe(earliest));
        LiveData<List<BodyParamEntity>> range = dao.getWeightsByRangeLive(D, D + 6 * DAY);
        assertEquals(0, observe(range).size());

        dao.insertAll(Arrays.asList(new BodyParamEntity(-1L, D + DAY, 70f, 22.9f, 175f),
                new BodyParamEntity(-1L, D, 72f, 23.5f, 175f), new BodyParamEntity(-1L, D - 40 * DAY, 75f, 24.5f, 175f)));
        List<BodyParamEntity> week = valueNow(range);
        assertEquals(Arrays.asList(D, D + DAY), Arrays.asList(week.get(0).time, week.get(1).time));
        assertEquals(Long.valueOf(D - 40 * DAY), valueNow(earliest));
        assertEquals(1, observe(dao.getWeightsByDayLive(D, D + DAY - 1)).size());
        // Both the 72 at D and the 70 at D + DAY fall between the bounds, and (72 + 70) / 2 = 71,
        // so the upper bound is included.
        assertEquals(71f, observe(dao.getAverageWeightByYear(D, D + DAY)), 0.001f);

        // Editing the weight of a stored time replaces it.
        dao.insertAll(Collections.singletonList(new BodyParamEntity(-1L, D, 71f, 23.2f, 175f)));
        List<BodyParamEntity> all = dao.getAllGroupedData();
        // Still three rows, because the re-insert at D replaced the 72 and added nothing. The
        // grouped list runs newest first, so D + DAY comes first and the edited 71 second.
        assertEquals(3, all.size());
        assertEquals(Long.valueOf(D + DAY), all.get(0).time);
        assertEquals(Float.valueOf(71f), all.get(1).weight);

        // Deleting the first and third entries, the newest and the oldest, leaves only the row at
        // D.
        dao.deleteByIds(Arrays.asList(all.get(0).id, all.get(2).id));
        all = dao.getAllGroupedData();
        assertEquals(1, all.size());
        assertEquals(Long.valueOf(D), all.get(0).time);
    }
}
