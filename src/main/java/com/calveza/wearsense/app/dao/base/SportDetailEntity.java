/*
 * Holds one detail row of a sport record, linked through sportId: time, step, dist, calorie, hr,
 * cadence, pace and speed. hr, cadence, pace and speed are boxed and may be null, while the
 * primitive fields start at zero. createTime and updateTime are both filled from
 * System.currentTimeMillis() when the instance is created, in milliseconds since the epoch.
 */
package com.calveza.wearsense.app.dao.base;

public class SportDetailEntity {

    /**
     * 步频
     */
    public Integer cadence;
    /**
     * 运动卡路里
     */
    public float calorie;
    /**
     * Field initialisers run during construction, so this value and updateTime come from two
     * separate clock reads and may differ by a millisecond.
     */
    public long createTime = System.currentTimeMillis();
    /**
     * 距离
     */
    public float dist;
    /**
     * 心率
     */
    public Integer hr;
    /**
     * Null until setId or a direct write.
     */
    public Long id;
    /**
     * 配速
     */
    public Float pace;
    /**
     * 速度
     */
    public Float speed;
    /**
     * 运动记录表id
     */
    public long sportId;
    /**
     * 步数
     */
    public int  step;
    public int time;

    public Integer getCadence() {
        return this.cadence;
    }

    public float getCalorie() {
        return this.calorie;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public float getDist() {
        return this.dist;
    }

    public Integer getHr() {
        return this.hr;
    }

    public Long getId() {
        return this.id;
    }

    public Float getPace() {
        return this.pace;
    }

    public Float getSpeed() {
        return this.speed;
    }

    public long getSportId() {
        return this.sportId;
    }

    public int getStep() {
        return this.step;
    }

    public int getTime() {
        return this.time;
    }

    /**
     * Reads updateTime, which is declared at the end of the class; a method may use a field
     * declared later.
     */
    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setCadence(Integer cadence) {
        this.cadence = cadence;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDist(float dist) {
        this.dist = dist;
    }

    public void setHr(Integer hr) {
        this.hr = hr;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPace(Float pace) {
        this.pace = pace;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public void setSportId(long sportId) {
        this.sportId = sportId;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Only this setter or a direct write changes updateTime; the other setters leave it at its
     * creation value.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 记录更新时间
     */
    public long updateTime = System.currentTimeMillis();
}
