/*
 * Holds one bo sample for a device with its date and time, plus optional max and min values; all
 * fields are private boxed types behind getters and setters. No toString is defined, so printing
 * an instance shows Object's default form.
 */
package com.calveza.wearsense.app.dao.base;

public class Spo2Data {


    private Long date;
    private String device;
    private Integer bo;
    private Long time;
    /**
     * Only the setters write max and min; the four-argument constructor leaves both null.
     */
    private Integer max;
    private Integer min;

    public Spo2Data() {
    }

    public Integer getBo() {
        return this.bo;
    }

    public Long getDate() {
        return this.date;
    }

    public String getDevice() {
        return this.device;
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

    public void setBo(Integer bo) {
        this.bo = bo;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setDevice(String device) {
        this.device = device;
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


    public Spo2Data(Long date, String device, Integer bo, Long time) {
        this.date = date;
        this.device = device;
        this.bo = bo;
        this.time = time;
    }

}
