/*
 * Pairs avgSpo2 with the hourStart time it belongs to; both are public and start at zero.
 */
package com.calveza.wearsense.app.dao.base;

public class HourAvgSpo2 {

    /**
     * 每小时平均血氧
     */
    public float avgSpo2;

    public long hourStart;

}
