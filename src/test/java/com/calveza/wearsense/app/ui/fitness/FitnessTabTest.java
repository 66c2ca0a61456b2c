package com.calveza.wearsense.app.ui.fitness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.MainActivity;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.ui.activity.ActivityDataActivity;
import com.calveza.wearsense.app.ui.fragment.FitnessFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Collections;

/** The Fitness tab: today's steps, distance and kcal against the goals; the daily card opens the activity data. */
@RunWith(RobolectricTestRunner.class)
public class FitnessTabTest extends FitnessTestBase {

    static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysActivityShowsAgainstTheGoalsAndOpensTheActivityData() throws Exception {
        offMain(() -> db.healthDataDao().insertAll(Collections.singletonList(
                new HealthDataEntity(System.currentTimeMillis(), 0, 320, today(), "ring", 4200, 0f, 0, 0, 0, 7500, 0, 0f))));
        MainActivity host = openFitnessTab();
        FitnessFragment tab = fitnessTab(host);
        RecyclerView cards = tab.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> cards.getChildCount() > 0 && "7500".equals(text(cards.getChildAt(0), R.id.steps_value))
                && text(cards.getChildAt(0), R.id.steps_target).startsWith("/10000"));
        View daily = cards.getChildAt(0);
        assertEquals("4.2", text(daily, R.id.distance_value));
        assertEquals("320", text(daily, R.id.calories_value));
        assertEquals("/5 " + host.getString(R.string.km), text(daily, R.id.distance_target));

        daily.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityDataActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theAssessmentCardExplainsItself() {
        MainActivity host = openFitnessTab();
        FitnessFragment tab = fitnessTab(host);
        RecyclerView cards = tab.requireView().findViewById(R.id.recycler_view);
        cards.scrollToPosition(3);
        waitFor(() -> cards.findViewById(R.id.iv_tips) != null);
        cards.findViewById(R.id.iv_tips).performClick();
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("understand_activity_data") != null);
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) host.getSupportFragmentManager().findFragmentByTag("understand_activity_data");
        waitFor(() -> sheet.getDialog() != null && sheet.getDialog().isShowing());
        sheet.requireDialog().findViewById(R.id.image_close).performClick();
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("understand_activity_data") == null);
    }
}
