/*
 * Checks the main screen through AppHost: switching tabs by their labels, writing the default
 * goals only once, and offering to add a device while no ring is bound. The tabs are fragments
 * shown or hidden under fixed tags, which shows() reads from whichever activity is on top.
 * goalRows reads goal_setting_data straight from the database, so the stored row is checked apart
 * from the screen. The last test builds MainActivity directly, recreates it, and counts the tab
 * fragments left in the container.
 */
package com.calveza.wearsense.app.ui.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.calveza.wearsense.app.AppHost;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.MainActivity;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.activity.AddDeviceActivity;
import com.calveza.wearsense.app.ui.dialog.NoDeviceAddTipsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen: its four tabs, the goal defaults, the add-device banner while no ring is bound. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final AppHost host = new AppHost();

    private boolean shows(String tag) {
        // The tag must exist in the top activity's fragment manager; a missing tab ends in a
        // NullPointerException here.
        return !((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag(tag).isHidden();
    }

    private int goalRows() {
        try (Cursor c = AppDatabase.getInstance(host.app).getOpenHelper().getReadableDatabase()
                .query("SELECT stepGoal, calorieGoal, distanceGoal FROM goal_setting_data")) {
            // Returns the row count if the first row holds 10000 steps, 500 calories and 5
            // distance, or minus the count if it does not; no rows gives 0. So 1 means exactly one
            // row with the defaults, and a single wrong row gives -1.
            return c.moveToFirst() && c.getInt(0) == 10000 && c.getInt(1) == 500 && c.getInt(2) == 5 ? c.getCount() : -c.getCount();
        }
    }

    @Test
    public void theTabsSwitchTheGoalsAreStoredOnceAndTheBannerAddsADevice() {
        // The table is emptied first, so the row checked below must have been written by this
        // start of MainActivity.
        AppDatabase.getInstance(host.app).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM goal_setting_data");
        host.start(new Intent(host.app, MainActivity.class));
        host.run(500);
        assertTrue(shows("home"));
        host.tap("Fitness");
        assertTrue(shows("fitness"));
        assertFalse(shows("home"));
        // The rounded layout is hidden on the Fitness tab and shown again on Health.
        assertEquals(View.GONE, host.top().findViewById(AppResources.id.rounded_layout).getVisibility());
        host.tap("Devices");
        assertTrue(shows("devices"));
        host.tap("Profile");
        assertTrue(shows("profile"));
        assertFalse(shows("devices"));
        host.tap("Health");
        assertTrue(shows("home"));
        assertEquals(View.VISIBLE, host.top().findViewById(AppResources.id.rounded_layout).getVisibility());

        assertEquals(1, goalRows());
        // A second start must find the existing row and add none, so the count stays at 1.
        host.start(new Intent(host.app, MainActivity.class));
        host.run(500);
        assertEquals(1, goalRows());

        host.tap("Add device");
        assertEquals(AddDeviceActivity.class, host.top().getClass());
    }

    @Test
    public void withNoRingBoundAWorkoutOffersToAddOne() {
        host.start(new Intent(host.app, MainActivity.class));
        host.run(500);
        host.tap("Fitness");
        host.tap("Exercise outdoor running");
        host.tap("GO");
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoDeviceAddTipsDialog);
        // The tap finds the dialog's "Add device" button; it must open AddDeviceActivity and close
        // the dialog.
        host.tap("Add device");
        assertEquals(AddDeviceActivity.class, host.top().getClass());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRecreatedMainScreenKeepsOneSetOfTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        host.run(500);
        int tabs = 0, shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the tab container are counted, so any other fragment the activity
            // holds does not change the count.
            if (f.getId() != AppResources.id.container) continue;
            tabs++;
            if (!f.isHidden()) shown++;
        }
        // Four tabs after recreate means the tabs restored by the fragment manager were not added
        // a second time; exactly one of them may be visible.
        assertEquals(4, tabs);
        assertEquals(1, shown);
    }
}
