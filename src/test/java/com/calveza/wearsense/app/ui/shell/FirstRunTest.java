/*
 * Walks a new user's first run through AppHost from the launcher, tapping and typing by visible
 * text, and checks the screens reached and the preferences written. After launch, run(1600) lets
 * the splash pass to the guidelines screen. Agreeing sets the user_state flag needs_info, and
 * profile entry keeps the typed nickname under temp_user_nickname. Completing the profile clears
 * both and stores the final values. Each test gets a fresh AppHost from its field, so the tests
 * share no state.
 */
package com.calveza.wearsense.app.ui.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.calveza.wearsense.app.AppHost;
import com.calveza.wearsense.app.MainActivity;
import com.calveza.wearsense.app.ui.activity.EnterInformationActivity;
import com.calveza.wearsense.app.ui.activity.PrivacyPolicyActivity;
import com.calveza.wearsense.app.ui.activity.UserAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new user's first run, from the launcher: splash, guidelines, profile entry, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private final AppHost host = new AppHost();

    @Test
    public void agreeThenTheProfileSheetsLeadToMainAndAreKept() {
        host.launch();
        host.run(1600);
        host.tap("Agree");
        assertEquals(EnterInformationActivity.class, host.top().getClass());
        // The flag is false by default, so the check passes only if agreeing really wrote it.
        assertTrue(host.app.getSharedPreferences("user_state", 0).getBoolean("needs_info", false));

        // nothing chosen yet: Complete takes no tap
        host.tap("Complete");
        assertEquals(EnterInformationActivity.class, host.top().getClass());

        // Typing goes into the field found by its hint.
        host.type("Please enter a nickname", "Ann");
        host.tap("Gender");
        host.tap("Female");
        host.tap("Confirm");
        host.tap("Date of Birth");
        // Each picker is confirmed without a change, so its default is stored: 2001/1 for the date
        // of birth, 165cm for height and 55kg for weight, as checked below.
        host.tap("Confirm");
        host.tap("Height");
        host.tap("Confirm");
        // the weight is still empty: refused
        host.tap("Complete");
        assertEquals(EnterInformationActivity.class, host.top().getClass());
        host.tap("Weight");
        host.tap("Confirm");
        host.tap("Complete");

        assertEquals(MainActivity.class, host.top().getClass());
        // started.get(0) is the first activity the launch opened; it must finish rather than stay
        // under the main screen.
        assertTrue(host.started.get(0).isFinishing());
        SharedPreferences profile = host.app.getSharedPreferences("user_profile", 0);
        assertEquals("Ann", profile.getString("user_nickname", ""));
        assertEquals("Female", profile.getString("user_gender", ""));
        assertEquals("2001/1", profile.getString("user_birth", ""));
        assertEquals("165cm", profile.getString("user_height", ""));
        assertEquals("metric", profile.getString("user_height_unit", ""));
        assertEquals("55kg", profile.getString("user_weight", ""));
        assertFalse(profile.getBoolean("is_first_time", true));
        // The draft nickname is removed once the profile is complete, so a later launch does not
        // treat the profile as unfinished.
        assertFalse(profile.contains("temp_user_nickname"));
        assertFalse(host.app.getSharedPreferences("user_state", 0).getBoolean("needs_info", true));
    }

    @Test
    public void theGuidelineLinksOpenTheirScreensAndExitFinishes() {
        host.launch();
        host.run(1600);
        host.tap("User Agreement");
        assertEquals(UserAgreementActivity.class, host.top().getClass());
        host.top().finish();
        host.tap("Privacy Policy");
        assertEquals(PrivacyPolicyActivity.class, host.top().getClass());
        host.top().finish();

        host.tap("Exit");
        assertTrue(host.started.get(0).isFinishing());
        // top() is null once nothing is left on the stack, so Exit left no screen open.
        assertEquals(null, host.top());
    }

    @Test
    public void anUnfinishedProfileReopensProfileEntryWithWhatWasTyped() {
        // needs_info plus a draft nickname describes a run left during profile entry; the launch
        // must go straight to EnterInformationActivity.
        host.app.getSharedPreferences("user_state", 0).edit().putBoolean("needs_info", true).commit();
        host.app.getSharedPreferences("user_profile", 0).edit().putString("temp_user_nickname", "Bo").commit();
        host.launch();
        host.run(1600);
        assertEquals(EnterInformationActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("Bo"));
    }

    @Test
    public void aNicknameIsCutAtSixteenCharacters() {
        host.launch();
        host.run(1600);
        host.tap("Agree");
        // The 20 letters typed are cut to the first 16, "ABCDEFGHIJKLMNOP", as the field shows.
        host.type("Please enter a nickname", "ABCDEFGHIJKLMNOPQRST");
        assertTrue(host.texts().contains("ABCDEFGHIJKLMNOP"));
    }
}
