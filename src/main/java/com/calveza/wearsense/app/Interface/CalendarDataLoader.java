package com.calveza.wearsense.app.Interface;

import androidx.lifecycle.LiveData;

public interface CalendarDataLoader {
    /**
     * The year is passed as an int, but the month is passed as a string.
     */
    LiveData loadAvailableDates(int year, String monthStr);
}
