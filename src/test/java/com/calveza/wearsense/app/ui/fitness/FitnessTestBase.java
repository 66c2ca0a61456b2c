/*
 * Gives every fitness test the same starting state and the same ways to wait. Before each test it
 * empties the database, inserts one goals row, clears the "exercise_prefs" preferences and zeroes
 * the sheets' last-show time. offMain runs database work on a worker thread and waits for it.
 * waitFor drives the main looper at the pace of real time until a condition holds, so the screens,
 * Room's LiveData and the ring SDK can deliver their results. openFitnessTab and fitnessTab give
 * the tests the main screen and its Fitness fragment.
 */
package com.calveza.wearsense.app.ui.fitness;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.calveza.wearsense.app.MainActivity;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.GoalSettingDataEntity;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.fragment.BaseBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.FitnessFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** The app's database, emptied before each test and seeded with the goals the app starts with (10000 steps, 500 kcal, 5 km); no exercise order kept. */
public abstract class FitnessTestBase {
    protected Application app;
    protected AppDatabase db;

    @Before
    public void emptyDatabase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(app);
        // Clearing runs before the goals insert, so the goals row is the only row when a test
        // starts.
        offMain(db::clearAllTables);
        GoalSettingDataEntity goals = new GoalSettingDataEntity();
        goals.setStepGoal(10000);
        goals.setCalorieGoal(500);
        goals.setDistanceGoal(5);
        offMain(() -> db.goalSettingDataDao().insertAll(Collections.singletonList(goals)));
        // commit writes synchronously, so the cleared preferences are in place before the test
        // opens any screen.
        app.getSharedPreferences("exercise_prefs", 0).edit().clear().commit();
        // The sheets refuse a show within half a second of the last (one static for the process): clear it, as a person's pause would.
        Field lastShow = BaseBottomSheetFragment.class.getDeclaredField("lastShowTime");
        lastShow.setAccessible(true);
        lastShow.setLong(null, 0L);
    }

    /** Runs a DAO call on a worker thread, as Room requires, and waits for it. */
    protected static void offMain(Runnable work) throws Exception {
        // get() blocks until the work ends and rethrows its failure wrapped in an
        // ExecutionException, so an assertion inside work fails the calling test.
        Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * Runs the main looper at real time until done holds (Room's LiveData, the screens' threads and the ring SDK post back to it;
     * pumping faster would let the SDK's timeouts expire before the ring stand-in answers).
     */
    protected static void waitFor(BooleanSupplier done) {
        long last = System.currentTimeMillis();
        // The deadline is 20 s. The loop returns as soon as done holds; after the deadline, the
        // final assertion fails.
        long end = last + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // The looper's clock moves on by the time that really passed, so the workout screen's ticks keep step with its real-time clock.
            long now = System.currentTimeMillis();
            // The looper moves on by exactly the measured gap; if 12 ms passed since the last
            // round, it advances 12 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        }
        // Evaluates done once more, so a condition that turned true at the deadline still passes.
        assertTrue(done.getAsBoolean());
    }

    /** The main screen with its Fitness tab chosen in the bottom navigation. */
    protected static MainActivity openFitnessTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_dashboard);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    protected static FitnessFragment fitnessTab(MainActivity main) {
        // Returns null if the tab was never selected.
        return (FitnessFragment) main.getSupportFragmentManager().findFragmentByTag("fitness");
    }
}
