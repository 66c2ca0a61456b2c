/*
 * Takes a snapshot of one workout's displayed fields when constructed; the boxed fields cannot
 * change afterward, so later edits to the entity do not reach the card. Each one may be null if
 * the entity's value is.
 */
package com.calveza.wearsense.app.model;

import com.calveza.wearsense.app.dao.base.SportRecordEntity;

/**
 * A saved workout as the Fitness tab's record card shows it: the ring's sport type code, distance
 * in metres, duration in seconds, kcal and the start in epoch milliseconds.
 */
public class RecordItemModel {
    private final Integer sportType;
    private final Float distance;
    private final Long duration;
    private final Float calorie;
    private final Long startTime;

    /**
     * record must be non-null; for a missing workout the view model passes an empty list instead
     * of calling this.
     */
    public RecordItemModel(SportRecordEntity record) {
        this.sportType = record.getSportType();
        this.distance = record.getDistance();
        this.duration = record.getDuration();
        this.calorie = record.getCalorie();
        this.startTime = record.getStartTime();
    }

    public Integer getSportType() {
        return sportType;
    }

    public Float getDistance() {
        return distance;
    }

    public Long getDuration() {
        return duration;
    }

    public Float getCalorie() {
        return calorie;
    }

    public Long getStartTime() {
        return startTime;
    }
}
