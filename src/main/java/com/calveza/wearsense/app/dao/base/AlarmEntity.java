/*
 * Holds one alarm: a time string and a repeat string, a label, a clock id, an enabled flag,
 * creation and update timestamps, and a next trigger time. Each constructor stamps both timestamps
 * with the current wall clock in milliseconds, enables the alarm and sets `nextTriggerTime` to 0.
 */
package com.calveza.wearsense.app.dao.base;

public class AlarmEntity {
    public Long id;

    private long createTime;

    private long updateTime;

    private String time;

    private String repeat;

    private String label;

    private boolean isEnabled;

    private int clockId;

    private long nextTriggerTime;

    public AlarmEntity(String time, String repeat, String label, int clockId) {
        this.time = time;
        this.repeat = repeat;
        this.label = label;
        this.clockId = clockId;
        this.isEnabled = true;
        // The two `currentTimeMillis` calls are separate, so `createTime` and `updateTime` can
        // differ by a millisecond.
        this.createTime = System.currentTimeMillis();
        this.updateTime = System.currentTimeMillis();
        this.nextTriggerTime = 0;
    }

    /**
     * This constructor leaves `clockId` at its default of 0.
     */
    public AlarmEntity(String time, String repeat, String label) {
        this.time = time;
        this.repeat = repeat;
        this.label = label;
        this.isEnabled = true;
        this.createTime = System.currentTimeMillis();
        this.updateTime = System.currentTimeMillis();
        this.nextTriggerTime = 0;
    }

    /**
     * `time`, `repeat` and `label` stay null and `clockId` stays 0 until the setters fill them.
     */
    public AlarmEntity() {
        this.createTime = System.currentTimeMillis();
        this.updateTime = System.currentTimeMillis();
        this.isEnabled = true;
        this.nextTriggerTime = 0;
    }

    public int getClockId() {
        return clockId;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Unboxes the `Long` id, so `id` must have been set, by `setId` or directly, before this is
     * called.
     */
    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public long getNextTriggerTime() {
        return nextTriggerTime;
    }

    public String getRepeat() {
        return repeat;
    }

    public String getTime() {
        return time;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setClockId(int clockId) {
        this.clockId = clockId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * The parameter is named `enabled`, but it writes the `isEnabled` field read by `isEnabled()`.
     */
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNextTriggerTime(long nextTriggerTime) {
        this.nextTriggerTime = nextTriggerTime;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
