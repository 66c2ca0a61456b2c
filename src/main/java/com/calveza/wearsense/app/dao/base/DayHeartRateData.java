/*
 * Holds one heart rate value for a device, with a date and a time. All four fields are boxed and
 * start null until they are set.
 */
package com.calveza.wearsense.app.dao.base;

public class DayHeartRateData {
    public Long date;
    public String device;
    public Integer heartrate;
    public Long time;

    public Long getDate() {
        return date;
    }

    public String getDevice() {
        return device;
    }

    public Integer getHeartrate() {
        return heartrate;
    }

    public Long getTime() {
        return time;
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
        // Only `device` is wrapped in single quotes. Null fields print as "null", for example
        // `heartrate=null`.
        return "DayHeartRateData{" +
                "date=" + date +
                ", device='" + device + '\'' +
                ", heartrate=" + heartrate +
                ", time=" + time +
                '}';
    }
}
