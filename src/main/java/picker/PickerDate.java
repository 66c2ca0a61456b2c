/*
 * A mutable year and month for the date wheels. today() converts Calendar's 0-based month to the
 * 1-based month that the getters and setters use.
 */
package picker;

import java.util.Calendar;

/**
 * A date on a date wheel: year and month (1 to 12).
 */
public class PickerDate {
    /**
     * Both fields are 0 after new until set, and nothing checks their range.
     */
    private int year;
    private int month;

    /** The current date, month counted from 1. */
    public static PickerDate today() {
        Calendar calendar = Calendar.getInstance();
        PickerDate date = new PickerDate();
        date.setYear(calendar.get(Calendar.YEAR));
        date.setMonth(calendar.get(Calendar.MONTH) + 1);
        return date;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
