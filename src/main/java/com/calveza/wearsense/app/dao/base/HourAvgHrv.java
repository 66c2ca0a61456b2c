/*
 * Pairs avgHrv with the hourStart time it belongs to; both are public and start at zero.
 */
package com.calveza.wearsense.app.dao.base;

public class HourAvgHrv {

    /**
     * 每小时平均心率变异性
     */
    public float avgHrv;

    public long hourStart;

}
