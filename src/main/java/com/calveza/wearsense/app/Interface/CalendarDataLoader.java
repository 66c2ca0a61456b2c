package com.calveza.wearsense.app.Interface;

import androidx.lifecycle.M_2;

public interface CalendarDataLoader {
    /**
     * The year is passed as an int, but the month is passed as a string.
     */
    M_2 loadAvailableDates(int year, String monthStr);
}
