package com.calveza.wearsense.app.ui.health;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calveza.wearsense.app.db.AppDatabase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** The app's database, emptied before each test; Room answers off the main thread, so tests wait for it. */
public abstract class HealthTestBase {
    protected static final long DAY = 86_400_000L;
    protected Application app;
    protected AppDatabase db;

    @Before
    public void emptyDatabase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(app);
        offMain(db::clearAllTables);
    }

    /** Runs a DAO call on a worker thread, as Room requires, and waits for it. */
    protected static void offMain(Runnable work) throws Exception {
        Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** BaseBottomSheetFragment ignores a show() within half a second of the last one, in any test: wait it out before opening a sheet. */
    protected static void letSheetsShow() throws InterruptedException {
        Thread.sleep(600);
    }

    /** Tomorrow's date two years ago, at midnight: a day of an earlier year, neither this year's date nor last year's. */
    public static Calendar aDayOfAnEarlierYear() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -2);
        day.add(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /** Runs the main looper until done holds (Room's LiveData and the screens' threads post back to it). */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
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
}
