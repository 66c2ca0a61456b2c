/*
 * Exercises each Profile tab entry. The tab is hosted alone in a plain AppCompatActivity, and the
 * screens it starts are followed by building them from the intents it issues. Tests share the
 * "user_profile" preferences, which are cleared before each test, along with the static
 * half-second guard on bottom sheets. Changes that last beyond one test are undone afterwards: the
 * default night mode and the SDK server system property. Sheets are found by fragment tag once the
 * looper has run, and their dialogs are driven directly.
 */
package com.calveza.wearsense.app.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.HealthWarningDao;
import com.calveza.wearsense.app.dao.base.HealthWarningEntity;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.activity.AboutCalvezaWearSenseActivity;
import com.calveza.wearsense.app.ui.activity.AppearanceActivity;
import com.calveza.wearsense.app.ui.activity.DebuggingActivity;
import com.calveza.wearsense.app.ui.activity.FeedbackActivity;
import com.calveza.wearsense.app.ui.activity.GoalSettingDataActivity;
import com.calveza.wearsense.app.ui.activity.HealthConnectActivity;
import com.calveza.wearsense.app.ui.activity.HealthWarningRecordsActivity;
import com.calveza.wearsense.app.ui.activity.MessageActivity;
import com.calveza.wearsense.app.ui.activity.PersonInformationActivity;
import com.calveza.wearsense.app.ui.activity.UnitSettingActivity;
import com.calveza.wearsense.app.ui.activity.UserAgreementActivity;
import com.calveza.wearsense.app.ui.activity.VersionInformationActivity;
import com.calveza.wearsense.app.ui.fragment.BaseBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.ProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;

/** Each job of the Profile tab, from the tab as a person does it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {
    /**
     * The application context supplies the preferences and the database for every test.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;
    /**
     * Set by profileTab(); tests that pass host to tapAndOpen must call profileTab() first.
     */
    private FragmentActivity host;
    /**
     * JUnit creates a new instance for each test, so this holds the property's value before that
     * test; restoreSettings puts it back.
     */
    private final String server = System.getProperty("ringsdk.server");

    @Before
    public void clearProfile() throws Exception {
        prefs = app.getSharedPreferences("user_profile", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the screens built next see an empty profile.
        prefs.edit().clear().commit();
        allowNextSheet();
    }

    /** The sheets refuse a show within half a second of the last (one static for the process): clear it, as a person's pause would. */
    private static void allowNextSheet() throws Exception {
        Field lastShow = BaseBottomSheetFragment.class.getDeclaredField("lastShowTime");
        lastShow.setAccessible(true);
        // The field is static, so set() takes null for the instance; setting it to 0 lets the next
        // show pass the time check.
        lastShow.setLong(null, 0L);
    }

    @After
    public void restoreSettings() {
        // The night mode is held statically by AppCompatDelegate, so a mode set in one test would
        // otherwise carry into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // System.setProperty does not accept null, so a property that was absent is cleared
        // instead.
        if (server == null) System.clearProperty("ringsdk.server");
        else System.setProperty("ringsdk.server", server);
    }

    /** The Profile tab, shown in an activity of its own. */
    private View profileTab() {
        // A plain activity hosts only this fragment, without MainActivity's other tabs.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProfileFragment tab = new ProfileFragment();
        // commitNow adds the fragment at once, so its view exists by the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.requireView();
    }

    /** Taps the view and runs the screen that the tap started. */
    private static <T extends Activity> T tapAndOpen(Activity from, View view, Class<T> screen) {
        view.performClick();
        // Runs the work the click posted before the started intent is read; getNextStartedActivity
        // then removes it from the queue.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the view and returns the sheet it shows. */
    private static Dialog tapForSheet(FragmentActivity on, View view, String tag) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Fails with an exception if no fragment has the tag or its dialog is not created.
        return ((DialogFragment) on.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog();
    }

    @Test
    public void showsTheAvatarAndNickname() {
        // The avatar is stored as a drawable resource id, which the tab loads.
        prefs.edit().putString("user_nickname", "Mia").putInt("synced_avatar", R.drawable.avatar_girl).commit();
        View tab = profileTab();
        assertEquals("Mia", ((TextView) tab.findViewById(R.id.tv_nick_name)).getText().toString());
        ImageView avatar = tab.findViewById(R.id.avatar);
        // getCreatedFromResId reports which resource the shown drawable was loaded from.
        assertEquals(R.drawable.avatar_girl, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void messagesListTheHealthWarnings() throws Exception {
        HealthWarningDao dao = AppDatabase.getInstance(app).healthWarningDao();
        // A fixed instant in epoch milliseconds. The second warning is dated 86,400,000 ms
        // earlier, exactly one day, so the two fall on different days.
        long day = 1_700_000_000_000L;
        Executors.newSingleThreadExecutor().submit(() -> {
            // This class does not clear the database, so old warnings are deleted first.
            dao.deleteAll();
            dao.insert(warning(day, day + 3_600_000L, "1", "130"));
            dao.insert(warning(day - 86_400_000L, day - 80_000_000L, "3", "88"));
        }).get();
        // The unread flag makes the tab and the messages screen show the status dot.
        prefs.edit().putBoolean("has_unread_health_warnings", true).commit();

        View tab = profileTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.view_status).getVisibility());
        MessageActivity messages = tapAndOpen(host, tab.findViewById(R.id.iv_message), MessageActivity.class);
        assertEquals(View.VISIBLE, messages.findViewById(R.id.view_status).getVisibility());
        HealthWarningRecordsActivity records = tapAndOpen(messages,
                messages.findViewById(R.id.rel_health_warning_record), HealthWarningRecordsActivity.class);
        // Opening the records screen clears the unread flag.
        assertFalse(prefs.getBoolean("has_unread_health_warnings", true));

        RecyclerView list = records.findViewById(R.id.recycler_view_warnings);
        // Waits up to 100 rounds of 20 ms for the list to load in the background.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Two days, newest first, each a header and its warning, then the end-of-list row.
        assertEquals(5, list.getAdapter().getItemCount());
        // Positions run: header, warning, header, warning, end row. Position 1 is a warning row
        // (type 1), and position 4 is the end row (type 2).
        assertEquals(1, list.getAdapter().getItemViewType(1));
        assertEquals(2, list.getAdapter().getItemViewType(4));
    }

    private static HealthWarningEntity warning(long date, long time, String type, String value) {
        HealthWarningEntity w = new HealthWarningEntity();
        w.date = date;
        w.time = time;
        w.type = type;
        w.value = value;
        return w;
    }

    @Test
    public void personalInformationChangesTheNicknameAndAvatar() throws Exception {
        View tab = profileTab();
        PersonInformationActivity info = tapAndOpen(host, tab.findViewById(R.id.rel_personal_profile), PersonInformationActivity.class);

        // Sheets are looked up by the tags they are shown under.
        Dialog nickname = tapForSheet(info, info.findViewById(R.id.rel_nick_name), "ChangeNickNameFragment");
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("Leo");
        nickname.findViewById(R.id.btn_save_changes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Leo", prefs.getString("user_nickname", ""));
        assertEquals("Leo", ((TextView) info.findViewById(R.id.tv_nick_name)).getText().toString());

        // Two sheets are shown here within half a second of each other, so the guard is reset
        // before each one.
        allowNextSheet();
        Dialog picture = tapForSheet(info, info.findViewById(R.id.rel_profile_picture), "SetProfilePictureFragment");
        allowNextSheet();
        picture.findViewById(R.id.rel_default_avatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The avatar sheet is shown from the picture sheet, so it is found in that sheet's child
        // fragment manager.
        DialogFragment avatars = (DialogFragment) info.getSupportFragmentManager()
                .findFragmentByTag("SetProfilePictureFragment").getChildFragmentManager().findFragmentByTag("FragmentDefaultAvatar");
        Dialog sheet = avatars.requireDialog();
        ((View) sheet.findViewById(R.id.iv_select_boy_check).getParent()).performClick();
        sheet.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.avatar_boy, prefs.getInt("synced_avatar", 0));
        ImageView avatar = info.findViewById(R.id.image_avatar);
        assertEquals(R.drawable.avatar_boy, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        // Confirming an avatar also closes the picture sheet.
        assertNull(info.getSupportFragmentManager().findFragmentByTag("SetProfilePictureFragment"));
    }

    @Test
    public void aNicknameIsOneToSixteenCharacters() {
        // The activity is built directly; this test needs nothing from the tab.
        PersonInformationActivity info = Robolectric.buildActivity(PersonInformationActivity.class).setup().get();
        Dialog sheet = tapForSheet(info, info.findViewById(R.id.rel_nick_name), "ChangeNickNameFragment");
        EditText field = sheet.findViewById(R.id.et_nickname);
        // A name made only of spaces and a 17-letter name are both refused.
        for (String refused : new String[] {"   ", "ABCDEFGHIJKLMNOPQ"}) {
            field.setText(refused);
            sheet.findViewById(R.id.btn_save_changes).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A refused name keeps the sheet open and stores nothing.
            assertTrue(sheet.isShowing());
            assertEquals("", prefs.getString("user_nickname", ""));
        }
    }

    @Test
    public void unitsSwitchTheLengthToImperial() {
        View tab = profileTab();
        UnitSettingActivity units = tapAndOpen(host, tab.findViewById(R.id.rel_unit_settings), UnitSettingActivity.class);
        Dialog sheet = tapForSheet(units, units.findViewById(R.id.rel_Length_Units), "LengthUnitsFragment");
        sheet.findViewById(R.id.rel_Imperial).performClick();
        sheet.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("imperial", prefs.getString("user_height_unit", ""));
        assertEquals(units.getString(R.string.Imperial), ((TextView) units.findViewById(R.id.tv_Length_Units)).getText().toString());
    }

    @Test
    public void tappingTheCheckedWeightUnitKeepsIt() {
        View tab = profileTab();
        UnitSettingActivity units = tapAndOpen(host, tab.findViewById(R.id.rel_unit_settings), UnitSettingActivity.class);
        Dialog sheet = tapForSheet(units, units.findViewById(R.id.rel_Weight_Units), "WeightUnitsFragment");
        // Tapping the box that is already checked leaves it checked.
        sheet.findViewById(R.id.cb_metric).performClick();
        assertTrue(((android.widget.CheckBox) sheet.findViewById(R.id.cb_metric)).isChecked());
        sheet.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("metric", prefs.getString("user_weight_unit", ""));
    }

    @Test
    public void goalsOpenTheGoalScreen() {
        View tab = profileTab();
        tab.findViewById(R.id.rel_goal_setting).performClick();
        // Here the intent is read without running the screen.
        assertEquals(GoalSettingDataActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void healthConnectOpensAndCloses() {
        View tab = profileTab();
        HealthConnectActivity screen = tapAndOpen(host, tab.findViewById(R.id.rel_health_connect), HealthConnectActivity.class);
        screen.findViewById(R.id.btn_activate_health_connect).performClick();
        // The activate button closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void appearanceStoresDarkMode() {
        View tab = profileTab();
        AppearanceActivity screen = tapAndOpen(host, tab.findViewById(R.id.rel_appearance), AppearanceActivity.class);
        screen.findViewById(R.id.ll_dark_mode).performClick();
        // Dark mode is stored as 1 and applied as the app-wide night mode.
        assertEquals(1, prefs.getInt("app_theme_mode", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void feedbackNeedsFiveCharactersAndAValidEmail() {
        View tab = profileTab();
        FeedbackActivity screen = tapAndOpen(host, tab.findViewById(R.id.rel_feedback), FeedbackActivity.class);
        EditText text = screen.findViewById(R.id.et_feedback);
        EditText email = screen.findViewById(R.id.et_email);
        View submit = screen.findViewById(R.id.btn_Submit);

        // Three characters is below the five-character minimum, so a hint appears.
        text.setText("bad");
        submit.performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_least_tips).getVisibility());
        text.setText("The sleep chart is great");
        // With enough text, an invalid email shows its own hint and the screen stays open.
        email.setText("not-an-email");
        submit.performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_email_tips).getVisibility());
        assertFalse(screen.isFinishing());

        // Calls the picker callback directly in place of a real image pick; the counter then shows
        // 1 of 5.
        screen.onImageSelected(Uri.parse("content://media/1"));
        assertEquals("(1/5)", ((TextView) screen.findViewById(R.id.tv_screenshot_count)).getText().toString());
        email.setText("me@example.org");
        submit.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreementAtTheLocalServer() {
        // The agreement page address is built from this property, which restoreSettings puts back
        // afterwards.
        System.setProperty("ringsdk.server", "127.0.0.1:8181");
        View tab = profileTab();
        AboutCalvezaWearSenseActivity about = tapAndOpen(host, tab.findViewById(R.id.rel_about), AboutCalvezaWearSenseActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.tv_firmware_version)).getText().toString().endsWith(" 1.0.0"));

        UserAgreementActivity agreement = tapAndOpen(about, about.findViewById(R.id.rel_User_Agreement), UserAgreementActivity.class);
        WebView page = agreement.findViewById(R.id.webview);
        // The loaded page uses https with the property as host and port.
        assertEquals("https://127.0.0.1:8181/UerAgreementen/", shadowOf(page).getLastLoadedUrl());

        VersionInformationActivity version = tapAndOpen(about, about.findViewById(R.id.rel_Version_Information), VersionInformationActivity.class);
        assertTrue(((TextView) version.findViewById(R.id.tv_firmware_version)).getText().toString().endsWith(" 1.0.0"));
    }

    @Test
    public void tenTapsOnThePictureAndTheCodeOpenDebugging() {
        View tab = profileTab();
        View picture = tab.findViewById(R.id.rel_profile_picture);
        // Ten taps on the picture open the code dialog.
        for (int i = 0; i < 10; i++) picture.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.et_debug_input);

        code.setText("1234");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // A wrong code keeps the dialog open and starts no screen.
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());

        // The accepted code, with spaces around it, closes the dialog and opens debugging.
        code.setText(" my|unique ");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(DebuggingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
