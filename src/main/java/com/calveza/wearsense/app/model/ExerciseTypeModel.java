/*
 * Mutable holder pairing a display title with a SportType and an enabled flag, all filled through
 * setters after construction and null or false until then.
 */
package com.calveza.wearsense.app.model;

/**
 * An exercise type of the Fitness tab's grid, keyed by its English title.
 */
public class ExerciseTypeModel {
    private String title;
    private SportActivityModel.SportType type;
    private boolean enabled;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SportActivityModel.SportType getType() {
        return type;
    }

    public void setType(SportActivityModel.SportType type) {
        this.type = type;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
