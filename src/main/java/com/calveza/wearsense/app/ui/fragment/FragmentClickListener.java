/*
 * One View.OnClickListener class serves twenty-two screens. Each screen builds an instance with
 * itself as target and a fixed selector. Every click then goes to that screen's static
 * handleClick, along with the clicked view. Only the callers keep the pairing of selector and
 * target type. The switch casts target to the class its case expects, so a mismatched pair throws
 * ClassCastException on the first click rather than at construction.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.app.Dialog;
import android.view.View;

// Routes clicks to the click handler of the target chosen by the selector.
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Values 0 through 20 each have their own case. Every other int, including negatives and
     * anything above 20, reaches the default UnderstandStressBottomSheetFragment branch.
     */
    public final int selector;
    /**
     * The field is declared as View.OnCreateContextMenuListener because it has to hold both the
     * fragments and the Dialog used by case 9. Any such object is accepted here, so only the cast
     * in the switch checks the real type.
     */
    public final View.OnCreateContextMenuListener target;

    public FragmentClickListener(View.OnCreateContextMenuListener target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its call, so exactly one handler runs per click.
        switch (this.selector) {
            case 0:
                BMIBottomSheetFragment.handleClick((BMIBottomSheetFragment) this.target, view);
                return;
            case 1:
                CalorieGoalFragment.handleClick((CalorieGoalFragment) this.target, view);
                return;
            case 2:
                ChartDropdownDialogFragment.handleClick((ChartDropdownDialogFragment) this.target, view);
                return;
            case 3:
                CustomSpo2PickerFragment.handleClick((CustomSpo2PickerFragment) this.target, view);
                return;
            case 4:
                CustomTimeBottomSheetFragment.handleClick((CustomTimeBottomSheetFragment) this.target, view);
                return;
            case 5:
                DateOfBirthBottomSheetFragment.handleClick((DateOfBirthBottomSheetFragment) this.target, view);
                return;
            case 6:
                DefaultAvatarFragment.handleClick((DefaultAvatarFragment) this.target, view);
                return;
            case 7:
                DistanceGoalFragment.handleClick((DistanceGoalFragment) this.target, view);
                return;
            case 8:
                MonthCalendarBottomSheetFragment.handleClick((MonthCalendarBottomSheetFragment) this.target, view);
                return;
            // Unlike the other cases, the target here is a Dialog rather than a fragment, and it
            // is handed to ProfileFragment's handleDialogClick.
            case 9:
                ProfileFragment.handleDialogClick((Dialog) this.target, view);
                return;
            case 10:
                RecordMoodFragment.handleClick((RecordMoodFragment) this.target, view);
                return;
            case 11:
                SlidesGuideFragment.handleClick((SlidesGuideFragment) this.target, view);
                return;
            case 12:
                StartExerciseBottomSheetFragment.handleClick((StartExerciseBottomSheetFragment) this.target, view);
                return;
            case 13:
                StepGoalFragment.handleClick((StepGoalFragment) this.target, view);
                return;
            case 14:
                TimeBottomSheetFragment.handleClick((TimeBottomSheetFragment) this.target, view);
                return;
            case 15:
                TodayMoodBottomSheetFragment.handleClick((TodayMoodBottomSheetFragment) this.target, view);
                return;
            case 16:
                UnderstandAssessmentBottomSheetFragment.handleClick((UnderstandAssessmentBottomSheetFragment) this.target, view);
                return;
            case 17:
                UnderstandBottomSheetFragment.handleClick((UnderstandBottomSheetFragment) this.target, view);
                return;
            case 18:
                UnderstandSleepContributorsBottomSheetFragment.handleClick((UnderstandSleepContributorsBottomSheetFragment) this.target, view);
                return;
            case 19:
                UnderstandSleepScoreBottomSheetFragment.handleClick((UnderstandSleepScoreBottomSheetFragment) this.target, view);
                return;
            case 20:
                UnderstandSleepStagesBottomSheetFragment.handleClick((UnderstandSleepStagesBottomSheetFragment) this.target, view);
                return;
            // Reached by 21 and by any other unmatched selector. A wrong selector therefore shows
            // up here as a cast failure or a misrouted click instead of being ignored.
            default:
                UnderstandStressBottomSheetFragment.handleClick((UnderstandStressBottomSheetFragment) this.target, view);
                return;
        }
    }
}
