/*
 * Checks the DAOs behind the SOS record and health warning screens. SOS deletion only flags a row,
 * and the flag keeps its time taken against later inserts. Health warnings are observed through
 * LiveData, filtered by type, counted per day and deleted by id. Every row is built by the sos or
 * warning helper, dated D, and differs only in time, type and value.
 */
package com.calveza.wearsense.app.dao;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.HealthWarningEntity;
import com.calveza.wearsense.app.dao.base.SOSRecordsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The SOS records screen (soft delete) and the health warning records screen. */
@RunWith(RobolectricTestRunner.class)
public class WarningRecordsDaoTest extends DaoTestBase {
    private static final long D = 40 * DAY;

    private static SOSRecordsEntity sos(long time) {
        SOSRecordsEntity e = new SOSRecordsEntity();
        e.setDate(D);
        e.setTime(time);
        e.setSos(1);
        return e;
    }

    @Test
    public void deletedSosRecordsAreHiddenAndNotBroughtBackBySync() {
        SOSRecordsDao dao = db.sosRecordsDao();
        dao.insertAll(Arrays.asList(sos(D + 1000), sos(D + 2000)));
        List<SOSRecordsEntity> records = dao.getAllSOSRecords();
        // D+2000 comes first, so the list is newest first; isRecordExistsAndNotDeleted returns 1
        // for a live row.
        assertEquals(Long.valueOf(D + 2000), records.get(0).getTime());
        assertEquals(1, dao.isRecordExistsAndNotDeleted(D + 1000));

        // Index 1 is the older D+1000 event, which is flagged deleted by its id.
        dao.updateSOSRecordsToDeleted(Collections.singletonList(records.get(1).getId()));
        assertEquals(0, dao.isRecordExistsAndNotDeleted(D + 1000));
        // A later sync offers the deleted event again; its time is taken, so it stays deleted.
        dao.insertAll(Arrays.asList(sos(D + 1000), sos(D + 3000)));
        records = dao.getAllSOSRecords();
        // Two rows stay visible, D+3000 and D+2000, with the newest at index 0.
        assertEquals(2, records.size());
        assertEquals(Long.valueOf(D + 3000), records.get(0).getTime());
    }

    @Test
    public void warningsAreObservedNewestFirstAndCountedByDay() {
        HealthWarningDao dao = db.healthWarningDao();
        LiveData<List<HealthWarningEntity>> all = dao.getAllWarnings();
        assertEquals(0, observe(all).size());
        // Two warnings share time D+5000 and two share type "1", so each query below sees a
        // different subset.
        dao.insertAll(Arrays.asList(warning(D + 1000, "1", "130"), warning(D + 5000, "3", "88"), warning(D + 5000, "1", "131")));
        List<HealthWarningEntity> warnings = valueNow(all);
        assertEquals(3, warnings.size());
        assertEquals(Long.valueOf(D + 5000), warnings.get(0).time);
        // The type is passed as an int although it is stored as the string "1"; both type-1
        // warnings are expected to match.
        assertEquals(2, observe(dao.getWarningsByType(1)).size());
        // All three warnings are dated D, so the day's count is 3.
        assertEquals(Integer.valueOf(3), observe(dao.getWarningCountByDate(D)));
        assertEquals("88", dao.getWarningByTypeValueTimeDate("3", "88", D + 5000, D).value);

        // Index 0 is one of the two D+5000 warnings; whichever it is, one delete leaves two.
        dao.deleteById(warnings.get(0).id);
        assertEquals(2, valueNow(all).size());
    }

    private static HealthWarningEntity warning(long time, String type, String value) {
        HealthWarningEntity e = new HealthWarningEntity();
        e.date = D;
        e.time = time;
        e.type = type;
        e.value = value;
        return e;
    }
}
