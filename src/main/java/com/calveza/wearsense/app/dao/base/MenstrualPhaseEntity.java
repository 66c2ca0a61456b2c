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
     * 0:false,1:true
     */
    public int isPredicted;
    /**
     * 记录创建的unix时间戳
     */
    public long createTime;
    public long updateTime;
}
