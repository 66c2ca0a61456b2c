/*
 * Enumerates three picker modes in ordinal order DATE, TIME, DAYS.
 */
package picker;

public enum PickerMode {
    DATE,
    TIME,
    DAYS;

    PickerMode() {
    }
}
