/*
 * Opens the app's database in two ways. The shared getInstance must return one object at schema
 * version 4. A separate file has its Room identity table dropped, so reopening it makes Room check
 * every table. The second open succeeding and a query returning an empty list show that the stored
 * tables match what Room expects.
 */
package com.calveza.wearsense.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The database opens at schema version 4, and an existing file passes Room's check of all eighteen tables. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void opensAtVersion4AndAStoredFilePassesTheSchemaCheck() {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase shared = AppDatabase.getInstance(app);
        assertSame(shared, AppDatabase.getInstance(app));
        assertEquals(4, shared.getOpenHelper().getWritableDatabase().getVersion());

        // A separate file leaves the shared instance's database untouched; main-thread queries are
        // allowed because the test calls the DAO on its own thread.
        AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "check.db").allowMainThreadQueries().build();
        String path = db.getOpenHelper().getWritableDatabase().getPath();
        // Closed before the raw connection edits the file, so no Room connection holds it open.
        db.close();
        // Without its identity row Room validates every table against what AppDatabase_Impl expects.
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        raw.execSQL("DROP TABLE room_master_table");
        raw.close();
        db = Room.databaseBuilder(app, AppDatabase.class, "check.db").allowMainThreadQueries().build();
        assertEquals(4, db.getOpenHelper().getWritableDatabase().getVersion());
        // Any query would do here; it only proves the validated database is usable.
        assertEquals(0, db.alarmDao().getAllAlarmsSync().size());
        db.close();
    }
}
