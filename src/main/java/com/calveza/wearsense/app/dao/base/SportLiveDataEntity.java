/*
 * A plain mutable holder for one live sport sample: step, distance, calorie and time counters,
 * plus optional heart rate, speed, cadence and pace. Every field is public and also has a getter
 * and setter that pass the value through unchanged, with no checks or derived values. The two
 * timestamps start at the construction time in epoch milliseconds. The boxed fields start null,
 * while the primitive counters start at 0.
 */
package com.calveza.wearsense.app.dao.base;

public class SportLiveDataEntity {

    public Long id;

    /**
     * Set by its own currentTimeMillis call, as is updateTime below, so the two can differ by a
     * millisecond if construction crosses a clock tick.
     */
    public long createTime = System.currentTimeMillis();

    public long updateTime = System.currentTimeMillis();

    public long sportId;

    public int sportType;

    public int sportStatus;

    public int step;

    public float dist;

    public float calorie;

    public int time;

    /**
     * Boxed so that null can mean no reading, unlike step or dist, which read 0 when unset;
     * unboxing a null hr into an int throws NullPointerException.
     */
    public Integer hr;

    public Float speed;

    public Integer cadence;

    public Float pace;


    public Long getId() {
        return id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getSportId() {
        return sportId;
    }

    public int getSportType() {
        return sportType;
    }

    public int getSportStatus() {
        return sportStatus;
    }

    public int getStep() {
        return step;
    }

    public float getDist() {
        return dist;
    }

    public float getCalorie() {
        return calorie;
    }

    public int getTime() {
        return time;
    }

    public Integer getHr() {
        return hr;
    }

    public Float getSpeed() {
        return speed;
    }

    public Integer getCadence() {
        return cadence;
    }

    public Float getPace() {
        return pace;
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

    public void setSportId(long sportId) {
        this.sportId = sportId;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setSportStatus(int sportStatus) {
        this.sportStatus = sportStatus;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setDist(float dist) {
        this.dist = dist;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setHr(Integer hr) {
        this.hr = hr;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public void setCadence(Integer cadence) {
        this.cadence = cadence;
    }

    public void setPace(Float pace) {
        this.pace = pace;
    }


}
