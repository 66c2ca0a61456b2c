/*
 * Packs several unrelated mappings into one raw java.util.function.Function and chooses which to
 * run by the selector fixed at construction.
 */
package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.dao.base.DayReadinessScoreEntity;
import com.calveza.wearsense.app.ui.viewmodel.CalendarViewModel;

import java.util.function.Function;

public final class SwitchFunction implements Function {
    public final int selector;

    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public Object apply(Object value) {
        // The argument must match the selected case's type or the cast throws ClassCastException.
        // Any selector outside 0 to 5 falls through to the readiness-score key mapping.
        switch (this.selector) {
            case 0:
                return AllExercisesActivity.mapExerciseName((String) value);
            case 1:
                return HeartRateActivity.mapTimestamp((Long) value);
            case 2:
                return HeartRateActivity.mapTimestampGroup((Long) value);
            case 3:
                return TemperatureActivity.mapTimestamp((Long) value);
            case 4:
                return TemperatureActivity.mapTimestampGroup((Long) value);
            case 5:
                return CalendarViewModel.mapReadinessScore((DayReadinessScoreEntity) value);
            default:
                return CalendarViewModel.mapReadinessScoreKey((DayReadinessScoreEntity) value);
        }
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }

    public SwitchFunction(int selector) {
        this.selector = selector;
    }
}
