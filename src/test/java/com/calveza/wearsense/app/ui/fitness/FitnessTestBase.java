package com.calveza.wearsense.app.ui.fitness;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calveza.wearsense.app.dao.base.GoalSettingDataEntity;
import com.calveza.wearsense.app.db.AppDatabase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** The app's database, emptied before each test and seeded with the goals the app starts with (10000 steps, 500 kcal, 5 km). */
public abstract class FitnessTestBase {
    protected Application app;
    protected AppDatabase db;

    @Before
    public void emptyDatabase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(app);
        offMain(db::clearAllTables);
        GoalSettingDataEntity goals = new GoalSettingDataEntity();
        goals.setStepGoal(10000);
        goals.setCalorieGoal(500);
        goals.setDistanceGoal(5);
        offMain(() -> db.goalSettingDataDao().insertAll(Collections.singletonList(goals)));
        app.getSharedPreferences("exercise_prefs", 0).edit().clear().commit();
    }

    /** Runs a DAO call on a worker thread, as Room requires, and waits for it. */
    protected static void offMain(Runnable work) throws Exception {
        Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * Runs the main looper at real time until done holds (Room's LiveData, the screens' threads and the ring SDK post back to it;
     * pumping faster would let the SDK's timeouts expire before the ring stand-in answers).
     */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The Fitness tab, shown in an activity of its own. */
    protected static AppCompatActivity showTab(Fragment tab) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }
}
