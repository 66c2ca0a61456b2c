/*
 * Drives the app's reminder screens under Robolectric against a connected ring from
 * RingSdkTestBase. It checks what each screen action leaves in the ring's data, in the app's
 * preferences and on screen. Each test starts with an empty Room database, so alarms from an
 * earlier test cannot reach the list. next follows the intent an activity just started into a
 * fully set-up instance of the expected screen, and sheet opens a dialog fragment by a click and
 * returns its views. The three heart-rate setting tests that skip connectAndBind check only screen
 * state.
 */
package com.calveza.wearsense.app.ui.reminders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.activity.ActivityAddClock;
import com.calveza.wearsense.app.ui.activity.ActivityClock;
import com.calveza.wearsense.app.ui.activity.ActivityHealthWarning;
import com.calveza.wearsense.app.ui.activity.ApplicationTipsActivity;
import com.calveza.wearsense.app.ui.activity.HeartRateRingSettingActivity;
import com.calveza.wearsense.app.ui.activity.PhoneRemindActivity;
import com.calveza.wearsense.app.ui.activity.SmartRemindActivity;
import com.calveza.wearsense.app.ui.view.SwipeRevealLayout;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;
import com.obdevex.ringsdk.RingSdkTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Executors;

/** Reminders on a connected ring stand-in: an alarm, a heart-rate alert threshold and the call vibration. */
public class RemindersTest extends RingSdkTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void emptyDatabase() throws Exception {
        // Runs on its own thread and blocks on get(). Room refuses clearAllTables on the main
        // thread, which is the test thread here, and get() rethrows any failure so the test stops
        // before it uses a half-cleared database.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).clearAllTables()).get();
    }

    /** Starts the activity that the given one asked for. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call sees
        // the next start; if nothing was started it is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent keeps its extras, and setup() runs create, start and
        // resume so views can be clicked at once.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens a sheet by a click (sheets ignore a show within half a second of the last, on the app's clock) and returns its dialog's views. */
    private View sheet(FragmentActivity activity, int clicked, String tag) throws InterruptedException {
        // Both clocks move past half a second: the sleep moves real time and idleFor moves the
        // main looper's time, so the sheet's guard lets the show through whichever clock it reads.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(clicked).performClick();
        // The fragment is added through the fragment manager asynchronously, so the lookup is
        // polled rather than done once.
        waitFor(5, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // The decor view is the dialog's root, so findViewById on it reaches the sheet's buttons
        // and rows.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog().getWindow().getDecorView();
    }

    @Test
    public void anAddedAlarmReachesTheRingAndTheList() throws Exception {
        connectAndBind();
        SmartRemindActivity menu = Robolectric.buildActivity(SmartRemindActivity.class).setup().get();
        menu.findViewById(R.id.rel_clock).performClick();
        ActivityClock clock = next(menu, ActivityClock.class);
        clock.findViewById(R.id.btn_add_clock).performClick();
        // The add screen is started for a result, so the request is taken from the result queue
        // and its intent is later passed back to receiveResult.
        ShadowActivity.IntentForResult add = shadowOf(clock).getNextStartedActivityForResult();
        ActivityAddClock addClock = Robolectric.buildActivity(ActivityAddClock.class, add.intent).setup().get();

        // Confirming the time picker untouched keeps its initial time, which is read back from the
        // screen below rather than fixed by the test.
        sheet(addClock, R.id.rel_TIME, "time_picker").findViewById(R.id.btn_confirm).performClick();
        View repeat = sheet(addClock, R.id.rel_Repeat, "repeat_picker");
        repeat.findViewById(R.id.cb_monday).performClick();
        repeat.findViewById(R.id.cb_wednesday).performClick();
        repeat.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Mon Wed", ((TextView) addClock.findViewById(R.id.text_repeat_type)).getText().toString());
        String time = ((TextView) addClock.findViewById(R.id.text_enter_time)).getText().toString();
        addClock.findViewById(R.id.btn_save).performClick();
        // Robolectric passes no result between activities on its own, so the add screen's result
        // intent is delivered to the clock screen by hand.
        shadowOf(clock).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(addClock).getResultIntent());

        // the ring keeps it in its first slot: id 1, Monday and Wednesday (+ the fixed eighth bit), the time, switched on
        waitFor(20, () -> getData().getAlarms().containsKey(1));
        // Byte 1 of the entry is not compared.
        byte[] entry = getData().getAlarms().get(1);
        // The shown time is read as two hour digits, one separator, then the minutes; for example
        // "07:30" gives 7 and 30.
        int hour = Integer.parseInt(time.substring(0, 2)), minute = Integer.parseInt(time.substring(3));
        // 133 is 0x85: 128 for the eighth bit plus 1 and 4 for the two days. The mask with 0xff is
        // needed because the same byte reads as -123 when signed.
        assertArrayEquals(new int[] {1, 133, hour, minute, 1},
                new int[] {entry[0], entry[2] & 0xff, entry[3], entry[4], entry[5]});
        ViewGroup list = clock.findViewById(R.id.linearLayout);
        // The list is filled asynchronously and may hold other views first, so the wait is for a
        // SwipeRevealLayout row.
        waitFor(5, () -> list.getChildCount() > 0 && list.getChildAt(0) instanceof SwipeRevealLayout);
        assertEquals(time, ((TextView) list.getChildAt(0).findViewById(R.id.text_time)).getText().toString());
        assertEquals("Mon Wed", ((TextView) list.getChildAt(0).findViewById(R.id.text_repeat)).getText().toString());

        // switched off, then swiped away: the ring follows
        list.getChildAt(0).findViewById(R.id.switch_clock).performClick();
        // Index 5 is the on/off byte that was 1 above.
        waitFor(20, () -> getData().getAlarms().get(1)[5] == 0);
        // The row is looked up again on each poll, so the check reads the list as it is now and
        // not a view held from before the change.
        waitFor(5, () -> list.getChildAt(0) instanceof SwipeRevealLayout && !((Checkable) list.getChildAt(0).findViewById(R.id.switch_clock)).isChecked());
        list.getChildAt(0).findViewById(R.id.layout_delete).performClick();
        // Deleting the only alarm empties the ring's alarm map, after which the clock screen shows
        // its no-alarm text.
        waitFor(20, () -> getData().getAlarms().isEmpty());
        assertEquals(View.VISIBLE, clock.findViewById(R.id.text_no_clock).getVisibility());
    }

    @Test
    public void aSavedHeartRateThresholdReachesTheRing() throws Exception {
        connectAndBind();
        // The vibration dialog's text starts with this stored name, which is why the expected text
        // begins with "Smart Ring".
        SharedPreferencesUtil.putString(app, "last_device_name", "Smart Ring");
        ActivityHealthWarning warnings = Robolectric.buildActivity(ActivityHealthWarning.class).setup().get();
        // the vibration experience: the ring's name over "Vibrating" until the ring has vibrated (16 10, type 2)
        warnings.findViewById(R.id.layout_vibration).performClick();
        // getLatestDialog returns the most recently shown dialog, the one the click above opened.
        Dialog vibrating = ShadowDialog.getLatestDialog();
        assertTrue(vibrating.isShowing());
        assertTrue(hasText(vibrating.getWindow().getDecorView(), "Smart Ring\nVibrating"));
        waitFor(20, () -> !vibrating.isShowing());
        // The packet is searched for among everything the ring has received, so other packets sent
        // during binding do not matter.
        assertTrue(getRing().getReceived().stream().anyMatch(p -> p[0] == 0x16 && p[1] == 0x10 && p[2] == 2));

        warnings.findViewById(R.id.rel_heart_rate).performClick();
        HeartRateRingSettingActivity setting = next(warnings, HeartRateRingSettingActivity.class);
        setting.findViewById(R.id.high_custom_switch).performClick();
        // the high threshold's picker: 100 to 150 bpm and a custom row; 140 is picked
        View picker = sheet(setting, R.id.rel_limit_high_value, "heart_rate_alert");
        ((ViewGroup) picker.findViewById(R.id.ll_bpm_container)).getChildAt(4).findViewById(R.id.rel_item_bpm).performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        // Clicking settings sends the thresholds, stores the switch and closes the screen, as the
        // three checks below show.
        setting.findViewById(R.id.settings).performClick();

        // 16 13: type 1, high alert on at 140 bpm (two bytes), low alert off (its value sent as ff ff)
        waitFor(20, () -> getData().getWarnings().containsKey(1));
        byte[] sent = getData().getWarnings().get(1);
        // Only the first seven bytes are compared. 140 needs the (byte) cast because it exceeds
        // 127, and the zero before it is the high byte, so the value goes out high byte first.
        assertArrayEquals(new byte[] {1, 1, 0, (byte) 140, 0, -1, -1}, Arrays.copyOf(sent, 7));
        // With a default of false, the check passes only if true was actually stored.
        assertTrue(SharedPreferencesUtil.getBoolean(app, "heart_rate_high_switch", false));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void aThresholdEditStaysPendingWhenTheSavedIntervalIsTapped() {
        HeartRateRingSettingActivity setting = Robolectric.buildActivity(HeartRateRingSettingActivity.class).setup().get();
        setting.findViewById(R.id.high_custom_switch).performClick();
        // 30 is the saved interval
        setting.findViewById(R.id.line_Allow_30).performClick();
        // Tapping the interval that is already saved does not drop the pending switch change, so
        // the save button stays enabled.
        assertTrue(setting.findViewById(R.id.settings).isEnabled());
    }

    @Test
    public void pendingHeartRateEditsOutliveARotation() {
        ActivityController<HeartRateRingSettingActivity> controller = Robolectric.buildActivity(HeartRateRingSettingActivity.class).setup();
        controller.get().findViewById(R.id.high_custom_switch).performClick();
        controller.get().findViewById(R.id.line_Allow).performClick();
        // recreate destroys the activity and builds a new one from its saved state, so the checks
        // below see only what was carried over.
        controller.recreate();
        HeartRateRingSettingActivity setting = controller.get();
        assertTrue(((Checkable) setting.findViewById(R.id.high_custom_switch)).isChecked());
        // The visible check_10 shows that the line_Allow choice came back, and the enabled save
        // button shows that the edit is still pending.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.check_10).getVisibility());
        assertTrue(setting.findViewById(R.id.settings).isEnabled());
    }

    @Test
    public void theThresholdSheetComesBackAndStillSetsTheThresholdWhenTheScreenIsRecreated() throws Exception {
        ActivityController<HeartRateRingSettingActivity> controller = Robolectric.buildActivity(HeartRateRingSettingActivity.class).setup();
        controller.get().findViewById(R.id.high_custom_switch).performClick();
        // The sheet is only opened here; nothing is picked until after the activity is rebuilt.
        sheet(controller.get(), R.id.rel_limit_high_value, "heart_rate_alert");
        controller.recreate();
        HeartRateRingSettingActivity setting = controller.get();
        // The fragment manager restores the dialog fragment with the new activity, so the sheet is
        // found again by its tag instead of reusing views from before.
        View picker = ((DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("heart_rate_alert")).requireDialog().getWindow().getDecorView();
        ((ViewGroup) picker.findViewById(R.id.ll_bpm_container)).getChildAt(4).findViewById(R.id.rel_item_bpm).performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        // The picked value must land in the new activity's label, followed by the bpm string
        // resource.
        assertEquals("140" + app.getString(R.string.bpm), ((TextView) setting.findViewById(R.id.text_limit_high_value)).getText().toString());
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given one exactly.
     * The loop condition skips views that are not groups, and an empty group yields false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void theCallAndAppVibrationsAreSwitchedOnTheRing() {
        connectAndBind();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SmartRemindActivity menu = Robolectric.buildActivity(SmartRemindActivity.class).setup().get();
        menu.findViewById(R.id.rel_phone).performClick();
        PhoneRemindActivity phone = next(menu, PhoneRemindActivity.class);
        View callSwitch = phone.findViewById(R.id.switch_call_reminder);

        callSwitch.performClick();
        // Key 4 of the vibrate toggles holds the call setting. Integer.valueOf(1).equals is false
        // while the map has no entry yet, so the poll waits without failing on null.
        waitFor(20, () -> Integer.valueOf(1).equals(getData().getVibrateToggles().get(4)));
        // With a default of false, this passes only if true was stored.
        assertTrue(SharedPreferencesUtil.getBoolean(app, "call_reminder_enabled", false));

        callSwitch.performClick();
        waitFor(20, () -> Integer.valueOf(0).equals(getData().getVibrateToggles().get(4)));
        // The default is true here, so false can only come from a stored value.
        assertEquals(false, SharedPreferencesUtil.getBoolean(app, "call_reminder_enabled", true));

        // the app notifications' vibration: on by default (the ring holds no setting yet), switched off on the ring
        menu.findViewById(R.id.rel_notification).performClick();
        ApplicationTipsActivity tips = next(menu, ApplicationTipsActivity.class);
        Checkable appSwitch = tips.findViewById(R.id.switch_application_reminder);
        // Clicking only after the switch shows checked makes the click switch it off.
        waitFor(20, () -> appSwitch.isChecked());
        ((View) appSwitch).performClick();
        // Key 1 holds the app notification vibration.
        waitFor(20, () -> Integer.valueOf(0).equals(getData().getVibrateToggles().get(1)));
        assertEquals(false, SharedPreferencesUtil.getBoolean(app, "application_reminder_enabled", true));
    }
}
