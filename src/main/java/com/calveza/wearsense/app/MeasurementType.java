/*
 * Maps three measurement kinds to fixed integer codes and back.
 */
package com.calveza.wearsense.app;

public enum MeasurementType {
    HEART_RATE(1),
    SPO2(2),
    TEMPERATURE(6);

    private final int value;

    MeasurementType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans every constant in turn; a code not listed, such as 3, throws IllegalArgumentException
     * rather than returning null.
     */
    public static MeasurementType fromValue(int value) {
        for (MeasurementType measurementType : MeasurementType.values()) {
            if (measurementType.getValue() == value) {
                return measurementType;
            }
        }
        throw new IllegalArgumentException("Unknown MeasurementType value: " + value);
    }
}
