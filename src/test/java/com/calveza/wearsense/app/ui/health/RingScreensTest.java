/*
 * Exercises ring-related screens by building activities with Robolectric on top of the ring SDK
 * test base. One test opens the heart rate screen's measurement sheet and waits for a result. One
 * checks that each of three screens' settings icon starts the matching alert settings activity.
 * One checks that the low SpO2 sheet is restored after the activity is recreated.
 */
package com.calveza.wearsense.app.ui.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.activity.HeartRateActivity;
import com.calveza.wearsense.app.ui.activity.HeartRateRingSettingActivity;
import com.calveza.wearsense.app.ui.activity.Spo2Activity;
import com.calveza.wearsense.app.ui.activity.Spo2SettingActivity;
import com.calveza.wearsense.app.ui.activity.Spo2WarningSettingActivity;
import com.calveza.wearsense.app.ui.activity.TemperatureActivity;
import com.calveza.wearsense.app.ui.activity.TemperatureWarningSettingActivity;
import com.calveza.wearsense.app.ui.fragment.BaseBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.MeasurementBottomSheetFragment;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;
import com.obdevex.ringsdk.RingSdkTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** With the ring stand-in bound: "measure now" from the heart rate screen, and the links to the alert settings. */
@Config(application = android.app.Application.class)
public class RingScreensTest extends RingSdkTestBase {

    @Test
    public void measureNowFromTheHeartRateScreen() {
        // The base class connects and binds before any screen is built.
        connectAndBind();
        // The preference is stored before buildActivity, so it is already in place when setup()
        // runs the screen's lifecycle.
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "is_connect_bluetoothConnect", true);
        FragmentActivity activity = Robolectric.buildActivity(HeartRateActivity.class).setup().get();
        activity.findViewById(R.id.btn_measure).performClick();
        // Fragment commits are asynchronous; without this, findFragmentByTag would not yet see the
        // sheet that the click added.
        activity.getSupportFragmentManager().executePendingTransactions();
        MeasurementBottomSheetFragment sheet = (MeasurementBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("measurement");
        sheet.getDialog().findViewById(R.id.btn_start_measurement).performClick();
        // The base class's waitFor keeps polling until the result layout is visible; only then is
        // the number read.
        waitFor(20, () -> sheet.getDialog().findViewById(R.id.ll_measurement_result).getVisibility() == View.VISIBLE);
        assertEquals("72", ((TextView) sheet.getDialog().findViewById(R.id.tv_number)).getText().toString());
    }

    /**
     * Builds the screen, clicks its settings icon and compares the class of the activity that the
     * click asked to start. If nothing was started, getNextStartedActivity yields null and the
     * test fails.
     */
    private void settingsOpen(Class<? extends Activity> screen, Class<? extends Activity> settings) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(R.id.settings).performClick();
        assertEquals(settings.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSettingsIconsOpenTheAlertSettings() {
        connectAndBind();
        settingsOpen(HeartRateActivity.class, HeartRateRingSettingActivity.class);
        settingsOpen(Spo2Activity.class, Spo2WarningSettingActivity.class);
        settingsOpen(TemperatureActivity.class, TemperatureWarningSettingActivity.class);
    }

    @Test
    public void theLowSpo2SheetComesBackWhenTheScreenIsRecreated() throws Exception {
        // BaseBottomSheetFragment keeps its last show time in a static field, so a sheet shown by
        // an earlier test could make this show() be ignored. Passing null to setLong resets the
        // static field through reflection.
        java.lang.reflect.Field lastShow = BaseBottomSheetFragment.class.getDeclaredField("lastShowTime");
        lastShow.setAccessible(true);
        lastShow.setLong(null, 0L);
        ActivityController<Spo2SettingActivity> controller = Robolectric.buildActivity(Spo2SettingActivity.class).setup();
        controller.get().findViewById(R.id.rel_low_value).performClick();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        // recreate() destroys and rebuilds the activity; the sheet must be found again by its tag
        // in the new fragment manager, and requireDialog throws if the sheet came back without a
        // dialog.
        controller.recreate();
        BaseBottomSheetFragment sheet = (BaseBottomSheetFragment) controller.get().getSupportFragmentManager().findFragmentByTag("heart_rate_alert");
        assertNotNull(sheet.requireDialog().findViewById(R.id.np_percentage));
    }
}
