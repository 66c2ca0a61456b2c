/*
 * Subclasses share db, which is opened before and closed after each test. They read LiveData
 * either through observe, which attaches a lasting observer, or through valueNow, which only
 * drains the main looper.
 */
package com.calveza.wearsense.app.dao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;

import com.calveza.wearsense.app.db.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** A fresh in-memory AppDatabase per test; Room's queries run on the calling thread so LiveData settles at once. */
public abstract class DaoTestBase {
    protected static final long DAY = 86_400_000L;
    protected AppDatabase db;

    @Before
    public void openDatabase() {
        // Runnable::run runs Room's queries inline instead of on a pool. With
        // allowMainThreadQueries, this lets a test read results right after a write.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    /** Observes the LiveData and returns its value once the main looper is idle; the observer stays, so later writes show. */
    protected static <T> T observe(LiveData<T> live) {
        // A do-nothing observer is enough, since LiveData only computes and updates its value
        // while it has an active observer.
        Observer<T> observer = value -> { };
        live.observeForever(observer);
        shadowOf(Looper.getMainLooper()).idle();
        return live.getValue();
    }

    /**
     * Meant for LiveData already passed to observe. Without an observer, idling the looper does
     * not refresh the value.
     */
    protected static <T> T valueNow(LiveData<T> live) {
        shadowOf(Looper.getMainLooper()).idle();
        return live.getValue();
    }
}
