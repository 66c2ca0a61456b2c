/*
 * Holds one sleep stage as two ints: a duration that defaults to 20 and a level that defaults to
 * 0. getElementLevel returns the same value as getStatus.
 */
package com.calveza.wearsense.app.ui.view;

/**
 * 睡眠数据实体类
 */
public class SleepChartValueBean {
    /**
     * 阶段时长
     */
    private int timeLong = 20;
    
    /**
     * 阶段级别
     */
    private int status = 0;
    
    /**
     * 设置阶段时长
     */
    public void setTimeLong(int timeLong) {
        this.timeLong = timeLong;
    }
    
    /**
     * 设置阶段级别
     */
    public void setStatus(int status) {
        this.status = status;
    }
    
    /**
     * 获取阶段时长
     */
    public int getTimeLong() {
        return timeLong;
    }
    
    /**
     * 获取阶段级别
     */
    public int getStatus() {
        return status;
    }
    
    /**
     * 获取阶段级别（同 getStatus）
     */
    public int getElementLevel() {
        return status;
    }
}
