/*
 * A mutable temperature sample for one device and date, with a float temp and a time. The
 * four-argument constructor sets every field, and the no-argument one leaves date, device and time
 * null and temp at 0.0f. Getters and setters do no conversion or checking.
 */
package com.calveza.wearsense.app.dao.base;

public class TemperatureData {

    private Long date;

    private String device;

    private float temp;

    private Long time;

    public TemperatureData(Long date, String device, float temp, Long time) {
        this.date = date;
        this.device = device;
        this.temp = temp;
        this.time = time;
    }

    public TemperatureData() {
    }

    public Long getDate() {
        return this.date;
    }

    public String getDevice() {
        return this.device;
    }

    public float getTemp() {
        return this.temp;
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

    public void setTemp(float temp) {
        this.temp = temp;
    }

    public void setTime(Long time) {
        this.time = time;
    }



}
