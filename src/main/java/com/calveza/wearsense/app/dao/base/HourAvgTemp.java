/*
 * Pairs avgTemp with the hourStart time it belongs to; both are public and start at zero.
 */
package com.calveza.wearsense.app.dao.base;

public class HourAvgTemp {

    /**
     * 每小时平均体温
     */
    public float avgTemp;

    public long hourStart;

}
