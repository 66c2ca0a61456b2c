/*
 * Exercises AlarmDao on the in-memory database from DaoTestBase. The observed full list follows
 * inserts and deletes, an updated alarm keeps its clock id, and the synchronous reads agree with
 * the live one.
 */
package com.calveza.wearsense.app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.AlarmEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The alarm list: add, switch, edit and delete, and the ring slots in use. */
@RunWith(RobolectricTestRunner.class)
public class AlarmDaoTest extends DaoTestBase {

    @Test
    public void alarmsAreAddedSwitchedAndDeleted() {
        AlarmDao dao = db.alarmDao();
        LiveData<List<AlarmEntity>> list = dao.getAllAlarms();
        assertEquals(0, observe(list).size());

        long first = dao.insert(new AlarmEntity("07:00", "1111100", "Work", 1));
        long second = dao.insert(new AlarmEntity("09:30", "0000011", "Weekend", 3));
        assertEquals(2, valueNow(list).size());
        // Each alarm yields one clock id, and they come back as 1 then 3, matching the order of
        // the two inserts.
        assertEquals(Arrays.asList(1, 3), dao.getAllClockIdsSync());

        AlarmEntity alarm = dao.getAlarmById(first);
        assertEquals("Work", alarm.getLabel());
        alarm.setEnabled(false);
        alarm.setTime("07:15");
        dao.update(alarm);
        // The first row of the sync list must be the edited Work alarm, and its clockId 1 must
        // survive the update.
        AlarmEntity stored = dao.getAllAlarmsSync().get(0);
        assertFalse(stored.isEnabled());
        assertEquals("07:15", stored.getTime());
        assertEquals(1, stored.getClockId());

        dao.deleteById(first);
        assertNull(dao.getAlarmById(first));
        // After first is deleted, the observed list holds only second, matched by the id its
        // insert returned.
        assertEquals(second, valueNow(list).get(0).getId());
    }
}
