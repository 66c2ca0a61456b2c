/*
 * Immutable day totals; ActivityHomeViewModel builds it with steps and kcal clamped at zero and
 * distance already converted from metres to kilometres.
 */
package com.calveza.wearsense.app.model;

/**
 * Today's totals from the ring: steps, distance in km and kcal.
 */
public class DailyActivityModel {
    private final int steps;
    private final float distance;
    private final int calories;

    public DailyActivityModel(int steps, float distance, int calories) {
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
    }

    public int getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }
}
