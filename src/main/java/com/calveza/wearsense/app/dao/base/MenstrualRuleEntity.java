/*
 * Holds one user's cycle settings from a startDate string, with regularity, cycleLength,
 * periodLength and createTime and updateTime, all as public fields with no accessors.
 */
package com.calveza.wearsense.app.dao.base;

public class MenstrualRuleEntity {

    public Long id;
    public Long userId;
    public String startDate;
    /**
     * 周期规律性
     */
    public int regularity;
    /**
     * 周期长度
     */
    public int cycleLength;
    /**
     * 周期时长;
     */
    public int periodLength;
    /**
     * 记录创建的unix时间戳
     */

    public long createTime;
    public long updateTime;


}
