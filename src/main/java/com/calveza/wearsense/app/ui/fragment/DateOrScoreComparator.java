/*
 * Supplies one of two orderings as a raw Comparator, with kind choosing between calendar dates and
 * readiness score entities.
 */
package com.calveza.wearsense.app.ui.fragment;

import com.calveza.wearsense.app.dao.base.DayReadinessScoreEntity;

import java.util.Calendar;
import java.util.Comparator;

public final class DateOrScoreComparator implements Comparator {
    public final int kind;

    public DateOrScoreComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Kind 0 casts both arguments to Calendar and uses compareByDate. Any other value casts
        // them to DayReadinessScoreEntity, so sorting elements of the wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return CalendarMonthListObserver.compareByDate((Calendar) first, (Calendar) second);
            default:
                return HomeFragment.compareReadinessScoreEntities((DayReadinessScoreEntity) first, (DayReadinessScoreEntity) second);
        }
    }
}
