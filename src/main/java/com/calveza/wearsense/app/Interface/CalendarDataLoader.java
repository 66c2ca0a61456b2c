package com.calveza.wearsense.app.Interface;

import androidx.lifecycle.LiveData;

public interface CalendarDataLoader {
    /**
     * The number of years back is passed as an int, and the data type the loader is registered under as a string.
     */
    LiveData loadAvailableDates(int years, String dataType);
}
