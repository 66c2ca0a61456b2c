package com.calveza.wearsense.app.dao.base;

public class MenstrualRecordEntity {
    public Long id;
    public Long userId;
    /**
     * startDate and endDate are Strings; nothing here checks their format or order.
     */
    public String startDate;
    public String endDate;
    /**
     * 1: entered by the user, 0: predicted (despite the name), as the DAOs read it
     */
    public int isPredicted;
    /**
     * 记录创建的unix时间戳
     */
    public long createTime;
    public long updateTime;
}
