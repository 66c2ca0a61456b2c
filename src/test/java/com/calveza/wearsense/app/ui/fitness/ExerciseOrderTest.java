/*
 * Exercises the exercise type editor, which is reached by the edit button on the Fitness tab's
 * second card and stores its order through ExerciseOrderManager. The base class clears the
 * "exercise_prefs" preferences, so the editor starts from its default six types. One test removes
 * a type and saves, then reads the stored order back. The other stores only three types first and
 * checks that no further type can be removed.
 */
package com.calveza.wearsense.app.ui.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.MainActivity;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.activity.ExerciseOrderEditActivity;
import com.calveza.wearsense.app.ui.fragment.FitnessFragment;
import com.calveza.wearsense.app.util.ExerciseOrderManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The exercise types: from the Fitness tab's edit button, one type is removed and the new order is kept. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseOrderTest extends FitnessTestBase {

    @Test
    public void aRemovedTypeLeavesTheKeptOrder() {
        MainActivity host = openFitnessTab();
        FitnessFragment tab = fitnessTab(host);
        RecyclerView cards = tab.requireView().findViewById(R.id.recycler_view);
        // Position 1 is the card carrying the edit button; scrolling makes the list bind it before
        // it is looked up as child 1.
        cards.scrollToPosition(1);
        waitFor(() -> cards.getChildCount() > 1);
        cards.getChildAt(1).findViewById(R.id.btn_edit).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ExerciseOrderEditActivity.class.getName(), next.getComponent().getClassName());

        // Built from the recorded intent, so the editor gets whatever the tab passed it.
        ExerciseOrderEditActivity edit = Robolectric.buildActivity(ExerciseOrderEditActivity.class, next).setup().get();
        RecyclerView mine = edit.findViewById(R.id.recycler);
        RecyclerView addable = edit.findViewById(R.id.recycler_addable);
        // With no stored order, six types are listed, and the addable list is hidden because it is
        // empty.
        waitFor(() -> mine.getChildCount() == 6);
        assertEquals(View.GONE, addable.getVisibility());
        // Removing the first row moves it across: mine goes from 6 to 5 and addable from 0 to 1,
        // which makes the addable list visible.
        mine.getChildAt(0).findViewById(R.id.iv_action_button).performClick();
        waitFor(() -> mine.getAdapter().getItemCount() == 5 && addable.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, addable.getVisibility());

        // Saving finishes the editor and stores the order; the five expected names are the kept
        // types in their listed order.
        edit.findViewById(R.id.btn_exercise_save).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(Arrays.asList("Indoor Running", "Outdoor Cycling", "Indoor Cycling", "Outdoor Walking", "Indoor Walking"),
                ExerciseOrderManager.loadOrder(edit));
    }

    @Test
    public void theLastThreeTypesCannotBeRemoved() {
        // Stored before the editor is built, so it loads these three instead of the default six.
        ExerciseOrderManager.saveOrder(app, Arrays.asList("Indoor Running", "Outdoor Cycling", "Indoor Cycling"));
        ExerciseOrderEditActivity edit = Robolectric.buildActivity(ExerciseOrderEditActivity.class).setup().get();
        RecyclerView mine = edit.findViewById(R.id.recycler);
        waitFor(() -> mine.getChildCount() == 3);
        // At three types the removal is refused: a dialog shows and the count stays at 3.
        mine.getChildAt(0).findViewById(R.id.iv_action_button).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, mine.getAdapter().getItemCount());
    }
}
