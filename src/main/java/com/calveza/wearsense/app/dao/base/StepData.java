/*
 * A mutable step sample for one device and date, holding a step count, a time, and calorie and
 * distance values. The four-argument constructor fills only date, device, step and time, leaving
 * calorie and distance at 0. The no-argument constructor leaves every boxed field null.
 */
package com.calveza.wearsense.app.dao.base;

public class StepData {

    private Long date;

    private String device;

    private Long step;

    /**
     * time is declared below this constructor, which does not matter: the assignment works
     * regardless of field declaration order.
     */
    public StepData(Long date, String device, Long step, Long time) {
        this.date = date;
        this.device = device;
        this.step = step;
        this.time = time;
    }

    private Long time;

    private int calorie;

    private int distance;

    public StepData() {
    }

    public int getCalorie() {
        return this.calorie;
    }

    public Long getDate() {
        return this.date;
    }

    public String getDevice() {
        return this.device;
    }

    public int getDistance() {
        return this.distance;
    }

    public Long getStep() {
        return this.step;
    }

    public Long getTime() {
        return this.time;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setStep(Long step) {
        this.step = step;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
