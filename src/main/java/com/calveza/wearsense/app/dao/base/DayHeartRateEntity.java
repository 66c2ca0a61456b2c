/*
 * Holds one day's heart-rate summary for a user and device; primitive fields default to 0, boxed
 * fields to null.
 */
package com.calveza.wearsense.app.dao.base;

public class DayHeartRateEntity {
    public long id;
    public Long userId;
    public String device;
    public Long date;
    public float averageData;
    public int maxData;
    public int minData;
    public Long maxNumberDate;
    public Long minNumberDate;
}
