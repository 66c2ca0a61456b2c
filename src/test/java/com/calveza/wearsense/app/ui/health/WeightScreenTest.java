/*
 * Drives WeightActivity and its two bottom sheets: the BMI sheet opened from the analysis line and
 * the edit sheet opened from settings. Rows are written and read through offMain against the
 * body-parameter table, and after each click the test waits until the views show the expected
 * text. Sheets are found by their fragment tags once pending transactions have run, and
 * letSheetsShow is called before any click that opens one.
 */
package com.calveza.wearsense.app.ui.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.BodyParamEntity;
import com.calveza.wearsense.app.ui.activity.WeightActivity;
import com.calveza.wearsense.app.ui.fragment.BMIBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.EditWeightBottomSheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The weight screen: the day's weight and BMI, week and month, the BMI sheet; adding a weight (BMI from the stored height), and a refused one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeightScreenTest extends HealthTestBase {

    private static String text(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Fills a list created before offMain, because the lambda can only add to an existing list,
     * and returns every row getAllGroupedData yields.
     */
    private List<BodyParamEntity> stored() throws Exception {
        List<BodyParamEntity> all = new ArrayList<>();
        offMain(() -> all.addAll(db.bodyParamDao().getAllGroupedData()));
        return all;
    }

    /**
     * Runs pending transactions first so that a sheet just shown can be found by its tag. It
     * returns null for an unknown tag, and the unchecked cast lets each caller name the sheet type
     * it expects.
     */
    private <T extends Fragment> T sheet(FragmentActivity a, String tag) {
        a.getSupportFragmentManager().executePendingTransactions();
        @SuppressWarnings("unchecked") T f = (T) a.getSupportFragmentManager().findFragmentByTag(tag);
        return f;
    }

    @Test
    public void dayWeekAndMonthShowTheWeightAndTheBmiSheetItsBmi() throws Exception {
        offMain(() -> db.bodyParamDao().insertAll(Collections.singletonList(
                new BodyParamEntity(-1L, ChartScreensTest.todayAt(0, 1), 70f, 22.9f, 175f))));
        FragmentActivity a = Robolectric.buildActivity(WeightActivity.class).setup().get();
        // The single 70 kg row drives every view here, and values are shown with one decimal.
        waitFor(() -> text(a, R.id.tv_bmi_number).equals("22.9"));
        assertEquals("70.0 kg", text(a, R.id.tv_annual_average_weight));
        a.findViewById(R.id.btn_weekly).performClick();
        // With one weight, the week's range runs from 70.0 to 70.0.
        waitFor(() -> text(a, R.id.tv_range2).equals("70.0-70.0 kg"));
        a.findViewById(R.id.btn_monthly).performClick();
        waitFor(() -> text(a, R.id.tv_average2).equals("70.0 kg"));

        letSheetsShow();
        a.findViewById(R.id.line_weight_analysis).performClick();
        BMIBottomSheetFragment bmi = sheet(a, "BMIBottomSheet");
        // tv_bmi_number is read from the sheet's dialog, not the activity, which has a view with
        // the same id.
        assertEquals("22.9", ((TextView) bmi.getDialog().findViewById(R.id.tv_bmi_number)).getText().toString());
    }

    @Test
    public void theAnnualAverageStaysOnADayAndAWeekWithoutWeights() throws Exception {
        offMain(() -> db.bodyParamDao().insertAll(Collections.singletonList(
                new BodyParamEntity(-1L, ChartScreensTest.todayAt(8, 0) - 40 * 86_400_000L, 70f, 22.9f, 175f))));
        FragmentActivity a = Robolectric.buildActivity(WeightActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tv_annual_average_weight).equals("70.0 kg"));
        ((TextView) a.findViewById(R.id.tv_range2)).setText("");
        a.findViewById(R.id.btn_weekly).performClick();
        waitFor(() -> text(a, R.id.tv_range2).equals(a.getString(R.string.no_data_)));
        // The annual average keeps its 70.0 kg through the empty week.
        assertEquals("70.0 kg", text(a, R.id.tv_annual_average_weight));
    }

    @Test
    public void aWeightIsAddedWithItsTimeAndTheBmiOfTheStoredHeight() throws Exception {
        // Height comes from the "user_profile" preferences as the string "175". 70 / 1.75² = 70 /
        // 3.0625 ≈ 22.857, and the assert below expects 22.9, so the stored BMI is rounded to one
        // decimal.
        app.getSharedPreferences("user_profile", Context.MODE_PRIVATE).edit().putString("user_height", "175").apply();
        FragmentActivity a = Robolectric.buildActivity(WeightActivity.class).setup().get();
        letSheetsShow();
        a.findViewById(R.id.settings).performClick();
        EditWeightBottomSheetFragment edit = sheet(a, "EditWeight");
        ((EditText) edit.getDialog().findViewById(R.id.tv_weight_number)).setText("70");
        // Takes the date and time the sheet offers before saving; the stored time must format to
        // the same text under "yyyy-MM-dd HH:mm".
        String when = ((TextView) edit.getDialog().findViewById(R.id.text_enter_date)).getText() + " "
                + ((TextView) edit.getDialog().findViewById(R.id.text_enter_time)).getText();
        edit.getDialog().findViewById(R.id.btn_save).performClick();
        List<BodyParamEntity> all = new ArrayList<>();
        // Polls the table until exactly one row exists, since the row may arrive after the click.
        // stored() throws a checked exception, so it is rethrown unchecked inside the
        // BooleanSupplier.
        waitFor(() -> {
            try {
                all.clear();
                all.addAll(stored());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return all.size() == 1;
        });
        assertEquals(70f, all.get(0).weight, 0.001f);
        assertEquals(22.9f, all.get(0).bmi, 0.001f);
        assertEquals(when, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(all.get(0).time));
        // The day's chart takes the new weight.
        waitFor(() -> text(a, R.id.tv_bmi_number).equals("22.9"));
    }

    @Test
    public void aWeightOutOfRangeIsRefused() throws Exception {
        FragmentActivity a = Robolectric.buildActivity(WeightActivity.class).setup().get();
        letSheetsShow();
        a.findViewById(R.id.settings).performClick();
        EditWeightBottomSheetFragment edit = sheet(a, "EditWeight");
        ((EditText) edit.getDialog().findViewById(R.id.tv_weight_number)).setText("25");
        edit.getDialog().findViewById(R.id.btn_save).performClick();
        waitFor(() -> true);
        assertTrue(edit.getDialog().isShowing());
        assertEquals(0, stored().size());
    }
}
