/*
 * Exercises the Room DAOs for sport records, goal settings and sport scores against the test
 * database that DaoTestBase supplies as db. Each test builds entities in memory and writes them
 * through a DAO. It then checks what a direct query or an observed LiveData returns. This pins the
 * expected ordering, the replace-on-insert behaviour and the results on an empty table.
 */
package com.calveza.wearsense.app.dao;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.GoalSettingDataEntity;
import com.calveza.wearsense.app.dao.base.SportRecordEntity;
import com.calveza.wearsense.app.dao.base.SportScoreEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** Workouts of a day, the activity goals and the day's sport score, as the fitness screens use them. */
@RunWith(RobolectricTestRunner.class)
public class SportDaoTest extends DaoTestBase {
    /**
     * One fixed day, used both as the date key of every row and as the base of its start times.
     */
    private static final long D = 50 * DAY;

    /**
     * Builds a half-hour workout on day D, since the end is start plus 1,800,000 ms. sportId and
     * startTime are the values the replace test repeats.
     */
    private static SportRecordEntity workout(long sportId, long start, long steps) {
        SportRecordEntity e = new SportRecordEntity();
        e.date = D;
        e.sportId = sportId;
        e.startTime = start;
        e.endTime = start + 1_800_000L;
        e.steps = steps;
        return e;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aDaysWorkoutsAreObservedAndASavedWorkoutReplacesItself() {
        SportRecordDao dao = db.sportRecordDao();
        LiveData<List<SportRecordEntity>> day = dao.getRecordsByDateLiveData(D);
        // An empty day is expected to come back as an empty list, not null.
        assertEquals(0, observe(day).size());
        dao.insert(workout(7, D + 7_200_000L, 3000));
        dao.insertAll(Collections.singletonList(workout(5, D + 3_600_000L, 1000)));
        // Sport 5 starts at D plus one hour and sport 7 at D plus two hours, but they were
        // inserted in the opposite order, so index 0 being sport 5 shows the list is ordered by
        // start time.
        List<SportRecordEntity> records = valueNow(day);
        assertEquals(5, records.get(0).sportId);
        // Same sport and start as the first insert, but 3500 steps: the size staying 2 and index 1
        // reading 3500 show the row was replaced rather than added.
        dao.insert(workout(7, D + 7_200_000L, 3500));
        records = valueNow(day);
        assertEquals(2, records.size());
        assertEquals(3500, records.get(1).steps);
    }

    @Test
    public void goalsAreObservedAndUpdated() {
        GoalSettingDataDao dao = db.goalSettingDataDao();
        LiveData<GoalSettingDataEntity> goals = dao.getAll();
        // With no goal row, the observed single-entity query is expected to yield null.
        assertEquals(null, observe(goals));
        GoalSettingDataEntity goal = new GoalSettingDataEntity();
        goal.stepGoal = 8000;
        goal.calorieGoal = 400;
        dao.insertAll(Collections.singletonList(goal));
        // The row is read back so the update carries the primary key the insert gave it, which is
        // what Room matches an update on.
        GoalSettingDataEntity first = dao.getFirst();
        first.setStepGoal(10000);
        dao.update(first);
        assertEquals(10000, valueNow(goals).stepGoal);

        SportScoreEntity score = new SportScoreEntity();
        score.date = D;
        score.activityScore = 72;
        db.sportScoreDao().insert(score);
        // activityScore is boxed, so the expected value is an Integer for assertEquals(Object,
        // Object).
        assertEquals(Integer.valueOf(72), db.sportScoreDao().getByDate(D).activityScore);
    }
}
