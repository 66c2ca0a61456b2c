/*
 * Pairs a date with boxed max and min values; all three are public and null until assigned.
 */
package com.calveza.wearsense.app.dao.base;

public class HeartRateRangeData {


    public Long date;

    public Integer max;
    public Integer min;

}
