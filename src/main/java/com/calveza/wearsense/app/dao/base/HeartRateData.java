/*
 * Holds one heartrate sample: a date, the device, the value and a time, all as nullable boxed
 * types in private fields behind getters and setters. It can be built empty and filled by setters,
 * or in one step through the four-argument constructor; toString prints each field, writing null
 * for any unset one.
 */
package com.calveza.wearsense.app.dao.base;

public class HeartRateData {

    private Long date;
    private String device;
    /**
     * Boxed, so a missing value stays null; unboxing it into an int throws NullPointerException.
     */
    private Integer heartrate;
    private Long time;

    public HeartRateData() {
    }

    public Long getDate() {
        return this.date;
    }

    public String getDevice() {
        return this.device;
    }

    public Integer getHeartrate() {
        return this.heartrate;
    }

    public Long getTime() {
        return this.time;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setHeartrate(Integer heartrate) {
        this.heartrate = heartrate;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        StringBuilder accum = new StringBuilder();
        accum.append("HeartRateData").append("{");
        accum.append("date=").append(this.date);
        accum.append(", device='").append(this.device).append("'");
        accum.append(", heartrate=").append(this.heartrate);
        accum.append(", time=").append(this.time);
        accum.append("}");
        return accum.toString();
    }

    public HeartRateData(Long date, String device, Integer heartrate, Long time) {
        this.date = date;
        this.device = device;
        this.heartrate = heartrate;
        this.time = time;
    }

}
