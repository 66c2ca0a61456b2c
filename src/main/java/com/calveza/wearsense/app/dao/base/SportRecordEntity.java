/*
 * A plain mutable holder for one finished sport session: totals, start and end times, and minimum,
 * average and maximum heart rate, speed, cadence and pace. Every field is public and mirrored by a
 * getter and setter that pass the value straight through. createTime and updateTime start at the
 * construction time in epoch milliseconds. The optional statistics are boxed and start null, while
 * the totals and times start at 0.
 */
package com.calveza.wearsense.app.dao.base;

public class SportRecordEntity {

    /**
     * Null until assigned, so a new record can be told apart from one that already carries an id.
     */
    public Long id;

    public long createTime = System.currentTimeMillis();

    public long updateTime = System.currentTimeMillis();

    public long date;

    public long sportId;

    public int sportType;

    /**
     * Starts null; no default device string is set.
     */
    public String device;

    public float distance;

    /**
     * duration is stored on its own and is not computed from startTime and endTime, so the three
     * can disagree if set separately.
     */
    public long duration;

    public float calorie;

    /**
     * steps is a long here, while SportLiveDataEntity.step is an int.
     */
    public long steps;

    public long startTime;

    public long endTime;

    /**
     * The min, avg and max statistics are set independently, and nothing here keeps minHr <= avgHr
     * <= maxHr, so a reader must not assume that order. Null in any of them means the value was
     * never set.
     */
    public Integer maxHr;

    public Float maxSpeed;

    public Integer maxCadence;

    public Float avgSpeed;

    public Integer avgHr;

    public Integer avgCadence;

    public Float minSpeed;

    public Integer minHr;

    public Integer minCadence;

    /**
     * interval is a primitive int, so an unset interval reads as 0, not null.
     */
    public int interval;

    /**
     * These boxed pace values come back null when unset, so a caller that unboxes, as in
     * getMaxPace().floatValue(), throws NullPointerException.
     */
    public Float maxPace;

    public Float avgPace;

    public Float minPace;


    public Long getId() {
        return id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getDate() {
        return date;
    }

    public long getSportId() {
        return sportId;
    }

    public int getSportType() {
        return sportType;
    }

    public String getDevice() {
        return device;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public float getCalorie() {
        return calorie;
    }

    public long getSteps() {
        return steps;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Integer getMaxHr() {
        return maxHr;
    }

    public Float getMaxSpeed() {
        return maxSpeed;
    }

    public Integer getMaxCadence() {
        return maxCadence;
    }

    public Float getAvgSpeed() {
        return avgSpeed;
    }

    public Integer getAvgHr() {
        return avgHr;
    }

    public Integer getAvgCadence() {
        return avgCadence;
    }

    public Float getMinSpeed() {
        return minSpeed;
    }

    public Integer getMinHr() {
        return minHr;
    }

    public Integer getMinCadence() {
        return minCadence;
    }

    public int getInterval() {
        return interval;
    }

    public Float getMaxPace() {
        return maxPace;
    }

    public Float getAvgPace() {
        return avgPace;
    }

    public Float getMinPace() {
        return minPace;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setSportId(long sportId) {
        this.sportId = sportId;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public void setSteps(long steps) {
        this.steps = steps;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMaxHr(Integer maxHr) {
        this.maxHr = maxHr;
    }

    public void setMaxSpeed(Float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMaxCadence(Integer maxCadence) {
        this.maxCadence = maxCadence;
    }

    public void setAvgSpeed(Float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setAvgHr(Integer avgHr) {
        this.avgHr = avgHr;
    }

    public void setAvgCadence(Integer avgCadence) {
        this.avgCadence = avgCadence;
    }

    public void setMinSpeed(Float minSpeed) {
        this.minSpeed = minSpeed;
    }

    public void setMinHr(Integer minHr) {
        this.minHr = minHr;
    }

    public void setMinCadence(Integer minCadence) {
        this.minCadence = minCadence;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setMaxPace(Float maxPace) {
        this.maxPace = maxPace;
    }

    public void setAvgPace(Float avgPace) {
        this.avgPace = avgPace;
    }

    public void setMinPace(Float minPace) {
        this.minPace = minPace;
    }
}
