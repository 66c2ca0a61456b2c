/*
 * A mutable stress sample for one device and date, with a stress value and a time. The no-argument
 * constructor leaves date, device and time null and stress at 0, while the four-argument one sets
 * every field. Getters and setters pass values through unchanged.
 */
package com.calveza.wearsense.app.dao.base;

public class StressData {

    private Long date;

    private String device;

    private int stress;

    private Long time;

    public StressData() {
    }

    public StressData(Long date, String device, int stress, Long time) {
        this.date = date;
        this.device = device;
        this.stress = stress;
        this.time = time;
    }

    public Long getDate() {
        return this.date;
    }

    public String getDevice() {
        return this.device;
    }

    public int getStress() {
        return this.stress;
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

    public void setStress(int stress) {
        this.stress = stress;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
