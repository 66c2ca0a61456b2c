/*
 * Pairs avgHr with the hourStart time it belongs to; both are public and start at zero.
 */
package com.calveza.wearsense.app.dao.base;

public class HourAvgHr {

    /**
     * 每小时平均心率
     */
    public float avgHr;

    public long hourStart;

}
