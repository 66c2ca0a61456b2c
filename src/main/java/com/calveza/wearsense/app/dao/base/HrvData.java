/*
 * Holds one hrv sample for a device with its date and time, plus optional max and min values; all
 * fields are private boxed types reached through getters and setters. No toString is defined, so
 * printing an instance shows Object's default form.
 */
package com.calveza.wearsense.app.dao.base;

public class HrvData {


    private Long date;
    private String device;
    private Integer hrv;
    private Long time;
    /**
     * max and min are set only through their setters; the four-argument constructor leaves them
     * null.
     */
    private Integer max;
    private Integer min;

    public HrvData() {
    }


    public Long getDate() {
        return this.date;
    }

    public String getDevice() {
        return this.device;
    }

    public Integer getHrv() {
        return this.hrv;
    }

    public Integer getMax() {
        return this.max;
    }

    public Integer getMin() {
        return this.min;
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

    public void setHrv(Integer hrv) {
        this.hrv = hrv;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public HrvData(Long date, String device, Integer hrv, Long time) {
        this.date = date;
        this.device = device;
        this.hrv = hrv;
        this.time = time;
    }

}
