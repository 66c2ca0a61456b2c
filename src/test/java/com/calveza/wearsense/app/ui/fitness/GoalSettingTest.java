/*
 * Walks the goal editing path from the goals entry screen and checks that a new step goal is both
 * shown and stored. Each screen is built from the intent that the previous one started. The step
 * sheet is found by its tag, and its wheel is tapped once layout has given the wheel a height. The
 * stored goal is then read from the database on a worker thread and compared with the seeded 10000
 * changed to 12000.
 */
package com.calveza.wearsense.app.ui.fitness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.activity.GoalSettingActivity;
import com.calveza.wearsense.app.ui.activity.GoalSettingDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goals: from the goals entry, the step goal sheet picks a new goal, which is kept and shown. */
@RunWith(RobolectricTestRunner.class)
public class GoalSettingTest extends FitnessTestBase {

    /** Taps the wheel rows below its middle (the wheel shows five rows). */
    static void tapWheel(View wheel, int rowsDown) {
        // For a wheel 500 px high and rowsDown 2, y is 250 + 2 × 100 = 450, the centre of the
        // second row below the middle.
        float y = wheel.getHeight() / 2f + rowsDown * wheel.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        // The down and up events share one point, with the up 50 ms later, so the wheel receives a
        // tap with no movement.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void aNewStepGoalIsPickedKeptAndShown() throws Exception {
        GoalSettingDataActivity entry = Robolectric.buildActivity(GoalSettingDataActivity.class).setup().get();
        entry.findViewById(R.id.rel_goal_container).performClick();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(GoalSettingActivity.class.getName(), next.getComponent().getClassName());

        GoalSettingActivity goals = Robolectric.buildActivity(GoalSettingActivity.class, next).setup().get();
        TextView steps = goals.findViewById(R.id.tv_steps_goal);
        // Waits for the seeded 10000 to load before anything is changed.
        waitFor(() -> steps.getText().toString().contains("10000"));

        goals.findViewById(R.id.rel_steps_goal).performClick();
        waitFor(() -> goals.getSupportFragmentManager().findFragmentByTag("set_step_goal") != null);
        Dialog sheet = ((DialogFragment) goals.getSupportFragmentManager().findFragmentByTag("set_step_goal")).requireDialog();
        View wheel = ((ViewGroup) sheet.findViewById(R.id.stepPickerView)).getChildAt(0);
        // Before layout the height is 0, and every tap would land at y 0.
        waitFor(() -> wheel.getHeight() > 0);
        // The test expects two rows down to move the goal from 10000 to 12000.
        tapWheel(wheel, 2);
        sheet.findViewById(R.id.btn_confirm).performClick();

        waitFor(() -> steps.getText().toString().contains("12000"));
        int[] kept = new int[1];
        // The one-element array lets the lambda hand its result out, because a lambda cannot
        // assign a local variable.
        offMain(() -> kept[0] = db.goalSettingDataDao().getFirst().getStepGoal());
        assertEquals(12000, kept[0]);
    }
}
