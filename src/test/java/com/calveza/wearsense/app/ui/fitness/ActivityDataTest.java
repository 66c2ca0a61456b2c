/*
 * Checks the activity data screen and its view model against health_data rows inserted off the
 * main thread. The screen test reads the day's numbers and progress bars, follows the settings
 * click to the goals screen, then switches to the week. The view model tests set the mode and date
 * directly, in the order the screen's handlers do, observe a state LiveData and poll its value
 * until the expected state arrives. Two of them use the week "12/28 - 01/03", which spans the
 * change of year.
 */
package com.calveza.wearsense.app.ui.fitness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.ui.activity.ActivityDataActivity;
import com.calveza.wearsense.app.ui.activity.GoalSettingActivity;
import com.calveza.wearsense.app.ui.health.HealthTestBase;
import com.calveza.wearsense.app.ui.viewmodel.ActivityDataActivityViewModel;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

/** The activity data: the day's steps, kcal and distance against the goals, then the week's totals; the settings open the goals. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDataTest extends FitnessTestBase {

    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void theDayAndTheWeekShowAgainstTheGoals() throws Exception {
        offMain(() -> db.healthDataDao().insertAll(Collections.singletonList(
                new HealthDataEntity(System.currentTimeMillis(), 0, 320, FitnessTabTest.today(), "ring", 4200, 0f, 0, 0, 0, 7500, 0, 0f))));
        ActivityDataActivity activity = Robolectric.buildActivity(ActivityDataActivity.class).setup().get();
        waitFor(() -> "7500".equals(text(activity, R.id.tv_step_number)) && "10000".equals(text(activity, R.id.tv_steps_target)));
        assertEquals("320", text(activity, R.id.tv_calorie_number));
        assertEquals("4.2", text(activity, R.id.tv_Distance_number));
        // Progress is a percentage of the goal: 7500 / 10000 gives 75, and 84 puts the distance
        // goal at 5, since 4.2 / 5 = 0.84.
        assertEquals(75, ((ProgressBar) activity.findViewById(R.id.progress_Activity_steps)).getProgress());
        assertEquals(84, ((ProgressBar) activity.findViewById(R.id.progress_Activity_distance)).getProgress());

        activity.findViewById(R.id.rel_setting).performClick();
        // Robolectric records started intents instead of starting them, so the next one names the
        // goals screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoalSettingActivity.class.getName(), next.getComponent().getClassName());

        activity.findViewById(R.id.btn_weekly).performClick();
        // The week holds only today's row, so its totals equal the day's numbers.
        waitFor(() -> "7500".equals(text(activity, R.id.tv_steps_number)));
        assertEquals("320", text(activity, R.id.tv_calories_number));
        assertEquals("4.2", text(activity, R.id.tv_distance_number));
    }

    @Test
    public void aDayOfAnEarlierYearShowsItsSteps() throws Exception {
        Calendar day = HealthTestBase.aDayOfAnEarlierYear();
        long midnight = day.getTimeInMillis();
        offMain(() -> db.healthDataDao().insertAll(Collections.singletonList(
                new HealthDataEntity(midnight + 3_600_000L, 0, 320, midnight, "ring", 4200, 0f, 0, 0, 0, 7500, 0, 0f))));
        ActivityDataActivityViewModel vm = new ActivityDataActivityViewModel(app);
        // The observer makes the LiveData active while the test polls getValue(); the observer
        // itself does nothing.
        vm.getDailyState().observeForever(state -> { });
        vm.setChartMode(ChartMode.DAILY);
        // As the screen's daily pick handler does: the picked day's midnight, then its "MM/dd".
        vm.setPickedDay(midnight);
        // The date alone carries no year; the picked day set just before it is what places it two
        // years back.
        vm.setDate(new SimpleDateFormat("MM/dd", Locale.getDefault()).format(day.getTime()));
        waitFor(() -> vm.getDailyState().getValue() != null && vm.getDailyState().getValue().steps == 7500);
    }

    @Test
    public void theMonthOpensFromAWeekAcrossTheNewYear() {
        ActivityDataActivityViewModel vm = new ActivityDataActivityViewModel(app);
        vm.getMonthlyState().observeForever(state -> { });
        vm.setChartMode(ChartMode.WEEKLY);
        vm.setDate("12/28 - 01/03");
        // The month's tab sets the mode before its month, so the week is read as a month first.
        vm.setChartMode(ChartMode.MONTHLY);
        // The test passes once any monthly state arrives, with the week's text still standing as
        // the date.
        waitFor(() -> vm.getMonthlyState().getValue() != null);
    }

    @Test
    public void aWeekAcrossTheNewYearHasSevenDays() {
        ActivityDataActivityViewModel vm = new ActivityDataActivityViewModel(app);
        vm.getWeeklyState().observeForever(state -> { });
        vm.setChartMode(ChartMode.WEEKLY);
        vm.setDate("12/28 - 01/03");
        waitFor(() -> vm.getWeeklyState().getValue() != null);
        // 12/28 to 12/31 is four days and 01/01 to 01/03 is three, so the week keeps seven days
        // across the year change.
        assertEquals(7, vm.getWeeklyState().getValue().stepsByDay.size());
    }
}
