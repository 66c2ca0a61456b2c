/*
 * Covers the three menstrual DAOs on the in-memory database, all scoped to one user id. It checks
 * the latest rule and its update, cycle records found by start day or by a day inside them, and
 * one phase per day. It also covers entered period starts taken from runs of entered days, and
 * deletes of predicted rows after a day or of a day range.
 */
package com.calveza.wearsense.app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calveza.wearsense.app.dao.base.MenstrualPhaseEntity;
import com.calveza.wearsense.app.dao.base.MenstrualRecordEntity;
import com.calveza.wearsense.app.dao.base.MenstrualRuleEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The cycle screens: the rule, the cycles and their day phases; isPredicted 1 is what the user entered. */
@RunWith(RobolectricTestRunner.class)
public class MenstrualDaoTest extends DaoTestBase {
    /**
     * Every row uses this user id, so each user-scoped query sees all inserted rows.
     */
    private static final Long USER = -1L;

    @Test
    public void theLatestRuleIsReadAndUpdated() {
        MenstrualRuleDao dao = db.menstrualRuleDao();
        dao.insert(rule(28, 100));
        dao.insert(rule(30, 200));
        // The rule returned is the second insert, which also has the higher updateTime of 200.
        MenstrualRuleEntity latest = dao.getLatestRule();
        assertEquals(30, latest.cycleLength);
        latest.periodLength = 6;
        latest.updateTime = 300;
        dao.update(latest);
        // The lookup by user sees the edited 6, so update changed the stored row.
        assertEquals(6, dao.getLatestRuleByUserId(USER).periodLength);
    }

    @Test
    public void cyclesAreFoundByStartAndContainedDayAndPredictionsAfterADayGo() {
        MenstrualRecordDao dao = db.menstrualRecordDao();
        dao.insert(record("2024-03-01", "2024-03-05", 1));
        dao.insert(record("2024-03-29", "2024-04-02", 0));
        assertEquals("2024-03-05", dao.getCycleByStartDate(USER, "2024-03-01").endDate);
        // A day inside a record's start and end finds that record.
        assertEquals("2024-03-01", dao.getCycleContainingDate(USER, "2024-03-03").startDate);

        dao.updateEndDate(USER, "2024-03-01", "2024-03-06", 500);
        // After the end is moved one day later, that last day still finds the cycle, so the end is
        // inclusive.
        assertEquals("2024-03-06", dao.getCycleContainingDate(USER, "2024-03-06").endDate);
        dao.deletePredictedRecordsAfter(USER, "2024-03-10");
        // Only the record with isPredicted 0 that starts after the cutoff goes; the entered record
        // stays.
        assertNull(dao.getCycleByStartDate(USER, "2024-03-29"));
        assertEquals(1, dao.getRecordsByUserId(USER).size());
    }

    @Test
    public void phasesAreOnePerDayAndGiveTheEnteredPeriodStarts() {
        MenstrualPhaseDao dao = db.menstrualPhaseDao();
        for (String day : Arrays.asList("2024-03-01", "2024-03-02", "2024-03-29", "2024-03-30")) {
            dao.insert(phase(day, 0, 1));
        }
        dao.insert(phase("2024-03-14", 2, 0));
        dao.insert(phase("2024-04-26", 0, 0));
        // Of the four entered type-0 days, only the first of each run of consecutive days counts
        // as a start. The later predicted type-0 day does not count.
        assertEquals(Arrays.asList("2024-03-01", "2024-03-29"), dao.getUserInputMenstrualStartDates(USER));
        // Type 0 matches five days, entered and predicted alike.
        assertEquals(5, dao.getPhasesByType(USER, 0).size());
        // Both range ends are included: the two early days, the mid-month day and the range's last
        // day.
        assertEquals(4, dao.getPhasesByDateRange(USER, "2024-03-01", "2024-03-29").size());

        // A day holds one phase: writing it again replaces it.
        dao.insert(phase("2024-03-14", 3, 1));
        assertEquals(3, dao.getPhaseByDateWithPriority(USER, "2024-03-14").phaseType);
        // The rewritten day now also carries the entered flag from the second write.
        assertEquals(1, dao.getPhaseByDate(USER, "2024-03-14").isPredicted);

        dao.deletePredictedPhasesAfter(USER, "2024-04-01");
        // The predicted phase after the cutoff is deleted.
        assertNull(dao.getPhaseByDate(USER, "2024-04-26"));
        dao.deletePhasesByDateRange(USER, "2024-03-29", "2024-03-30");
        // Removing the second run of entered days leaves one start.
        assertEquals(Collections.singletonList("2024-03-01"), dao.getUserInputMenstrualStartDates(USER));
    }

    private static MenstrualRuleEntity rule(int cycle, long updateTime) {
        MenstrualRuleEntity e = new MenstrualRuleEntity();
        e.userId = USER;
        e.startDate = "2024-01-" + (10 + cycle);
        e.cycleLength = cycle;
        e.periodLength = 5;
        e.updateTime = updateTime;
        return e;
    }

    private static MenstrualRecordEntity record(String start, String end, int entered) {
        MenstrualRecordEntity e = new MenstrualRecordEntity();
        e.userId = USER;
        e.startDate = start;
        e.endDate = end;
        e.isPredicted = entered;
        return e;
    }

    private static MenstrualPhaseEntity phase(String day, int type, int entered) {
        MenstrualPhaseEntity e = new MenstrualPhaseEntity();
        e.userId = USER;
        e.date = day;
        e.phaseType = type;
        e.isPredicted = entered;
        return e;
    }
}
