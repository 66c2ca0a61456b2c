/*
 * Pairs avgStress with the hourStart time it belongs to; both are public and start at zero.
 */
package com.calveza.wearsense.app.dao.base;

public class HourAvgStress {

    /**
     * 每小时平均压力
     */
    public float avgStress;

    public long hourStart;

}
