/*
 * Marks the user as not first-time, launches the app and checks that the splash hands over to the
 * main screen. After 1400 only the splash has started; 200 later MainActivity is on top and the
 * splash is finishing, so the handover falls inside that window.
 */
package com.calveza.wearsense.app.ui.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calveza.wearsense.app.AppHost;
import com.calveza.wearsense.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A returning user: from the splash straight to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ReturningUserTest {
    @Test
    public void theSplashGoesStraightToMain() {
        AppHost host = new AppHost();
        // commit writes synchronously, so the flag is already stored when launch reads it.
        host.app.getSharedPreferences("user_profile", 0).edit().putBoolean("is_first_time", false).commit();
        host.launch();
        host.run(1400);
        assertEquals(1, host.started.size());
        host.run(200);
        assertEquals(MainActivity.class, host.top().getClass());
        assertTrue(host.started.get(0).isFinishing());
    }
}
