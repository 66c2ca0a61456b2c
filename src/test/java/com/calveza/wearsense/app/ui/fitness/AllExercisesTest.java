/*
 * Seeds workout records, reaches the history through the Fitness tab's record card, and checks the
 * week's figures and then the all-time figures. The records are written off the main thread before
 * the main screen opens. The tab's card must show the latest record and open the history from the
 * intent it starts. The history is built from that recorded intent and is polled with waitFor,
 * because its lists and totals fill in asynchronously.
 */
package com.calveza.wearsense.app.ui.fitness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.MainActivity;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.SportRecordEntity;
import com.calveza.wearsense.app.ui.activity.AllExercisesActivity;
import com.calveza.wearsense.app.ui.fragment.FitnessFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The workout history: the latest workout on the tab's record card, then the week's workouts with their totals and all of them in total. */
@RunWith(RobolectricTestRunner.class)
public class AllExercisesTest extends FitnessTestBase {

    /**
     * Builds a record of one type on one day. The start time doubles as the sport id, so records
     * with different starts get distinct ids. The end time is start plus seconds in milliseconds;
     * for example, 1800 s ends 1 800 000 ms after the start.
     */
    static SportRecordEntity workout(int type, long day, long start, long seconds, float metres, float kcal) {
        SportRecordEntity record = new SportRecordEntity();
        record.setSportType(type);
        record.setDate(day);
        record.setSportId(start);
        record.setStartTime(start);
        record.setEndTime(start + seconds * 1000);
        record.setDuration(seconds);
        record.setDistance(metres);
        record.setCalorie(kcal);
        return record;
    }

    /**
     * Casts without a null check, so a missing id fails the test with an exception rather than an
     * assertion.
     */
    static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theHistoryShowsTheWeekAndTheTotal() throws Exception {
        // Shared by all three records, so the two recent ones land on today.
        long today = FitnessTabTest.today();
        long now = System.currentTimeMillis();
        // Two workouts fall today, one and two hours back, and one falls 400 days back, so it is
        // outside this week but inside the total. The L suffix makes 400 times 86 400 000 (34 560
        // 000 000) long arithmetic, which would overflow an int.
        offMain(() -> db.sportRecordDao().insertAll(Arrays.asList(
                workout(10, today, now - 7_200_000, 1800, 5000f, 300f),
                workout(9, today, now - 3_600_000, 1200, 2000f, 100f),
                workout(10, today - 400 * 86_400_000L, now - 400 * 86_400_000L, 3600, 10000f, 600f))));

        MainActivity host = openFitnessTab();
        FitnessFragment tab = fitnessTab(host);
        RecyclerView cards = tab.requireView().findViewById(R.id.recycler_view);
        // Scrolling makes the list bind position 2, the record card, so its view holder exists.
        cards.scrollToPosition(2);
        // "2.0 km" is the 2000 m workout from an hour back, the most recent record, not the 5000 m
        // one started earlier.
        waitFor(() -> cards.findViewHolderForAdapterPosition(2) != null && "2.0 km".equals(((TextView) cards.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.exercise_data)).getText().toString()));
        cards.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AllExercisesActivity.class.getName(), next.getComponent().getClassName());

        // Built from the recorded intent, so whatever the card put in it reaches the history.
        AllExercisesActivity history = Robolectric.buildActivity(AllExercisesActivity.class, next).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_records);
        // The week holds only today's two workouts: 5000 + 2000 m gives 7.00 and 300 + 100 gives
        // 400 kcal, while the old record stays out of the two-item list.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && text(history, R.id.txt_total_distance).startsWith("7.00"));
        assertEquals("400 kcal", text(history, R.id.txt_total_calorie));

        // The total adds the old workout: 7000 + 10000 m gives 17.00 and 400 + 600 gives 1000
        // kcal, and the week's list is hidden in this mode.
        history.findViewById(R.id.btn_Total).performClick();
        waitFor(() -> text(history, R.id.txt_total_distance).startsWith("17.00") && text(history, R.id.txt_total_note).contains(" - "));
        assertEquals("1000 kcal", text(history, R.id.txt_total_calorie));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(2, ((android.view.ViewGroup) history.findViewById(R.id.dist_container)).getChildCount());
    }
}
