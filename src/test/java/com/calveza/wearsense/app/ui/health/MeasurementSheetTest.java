/*
 * Opens the measurement bottom sheet on a bare AppCompatActivity, with a ring bound through
 * RingSdkTestBase, and walks its panels: start, progress, then result or failure. The value the
 * ring returns is set through getData().getMeasures() before a measurement starts, which lets one
 * test force a failure and then a success on retry.
 */
package com.calveza.wearsense.app.ui.health;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.MeasurementType;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.fragment.MeasurementBottomSheetFragment;
import com.obdevex.ringsdk.RingSdkTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** "Measure now" on the ring stand-in: progress, the result; a failed measurement and its retry. */
@Config(application = android.app.Application.class)
public class MeasurementSheetTest extends RingSdkTestBase {

    /**
     * The sheet's views live in its dialog's window, not in the host activity.
     */
    private View sheetView(MeasurementBottomSheetFragment sheet, int id) {
        return sheet.getDialog().findViewById(id);
    }

    private MeasurementBottomSheetFragment open(int type) throws InterruptedException {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() creates the activity, so the sheet inflates with the
        // app's theme.
        controller.get().setTheme(R.style.Theme_CalvezaWearsense);
        AppCompatActivity host = controller.setup().get();
        // The sheets ignore a second show() within half a second (BaseBottomSheetFragment).
        Thread.sleep(600);
        MeasurementBottomSheetFragment sheet = new MeasurementBottomSheetFragment();
        sheet.setMeasurementType(type);
        sheet.show(host.getSupportFragmentManager(), "measurement");
        // Commits the show() immediately, so the dialog and its views exist when this returns.
        host.getSupportFragmentManager().executePendingTransactions();
        return sheet;
    }

    @Test
    public void aHeartRateMeasurementShowsItsResult() throws Exception {
        connectAndBind();
        MeasurementBottomSheetFragment sheet = open(MeasurementType.HEART_RATE.getValue());
        assertEquals(View.VISIBLE, sheetView(sheet, R.id.ll_start_measurement).getVisibility());
        sheetView(sheet, R.id.btn_start_measurement).performClick();
        // The progress panel shows right after the click, before any result arrives.
        assertEquals(View.VISIBLE, sheetView(sheet, R.id.ll_measuring_progress).getVisibility());
        waitFor(20, () -> sheetView(sheet, R.id.ll_measurement_result).getVisibility() == View.VISIBLE);
        assertEquals("72", ((TextView) sheetView(sheet, R.id.tv_number)).getText().toString());
        assertEquals("bpm", ((TextView) sheetView(sheet, R.id.tv_unit)).getText().toString());
        sheetView(sheet, R.id.btn_Complete).performClick();
    }

    @Test
    public void aFailedTemperatureMeasurementIsRetried() throws Exception {
        connectAndBind();
        // A stored temperature of 0 is expected to end in the failed panel.
        getData().getMeasures().put(MeasurementType.TEMPERATURE.getValue(), 0);
        MeasurementBottomSheetFragment sheet = open(MeasurementType.TEMPERATURE.getValue());
        sheetView(sheet, R.id.btn_start_measurement).performClick();
        waitFor(20, () -> sheetView(sheet, R.id.ll_measurement_failed).getVisibility() == View.VISIBLE);

        // 366 is shown as 36.6, so the value is read as tenths of a degree.
        getData().getMeasures().put(MeasurementType.TEMPERATURE.getValue(), 366);
        // Retry reuses the same sheet, so the new value must be in place before it is clicked.
        sheetView(sheet, R.id.btn_Retry).performClick();
        waitFor(20, () -> sheetView(sheet, R.id.ll_measurement_result).getVisibility() == View.VISIBLE);
        assertEquals("36.6", ((TextView) sheetView(sheet, R.id.tv_number)).getText().toString());
    }
}
