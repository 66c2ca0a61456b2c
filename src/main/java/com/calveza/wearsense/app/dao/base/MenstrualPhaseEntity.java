package com.calveza.wearsense.app.dao.base;

public class MenstrualPhaseEntity {

    public Long id;
    public Long userId;
    /**
     * date is a String; nothing here checks its format.
     */
    public String date;
    public int phaseType;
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
