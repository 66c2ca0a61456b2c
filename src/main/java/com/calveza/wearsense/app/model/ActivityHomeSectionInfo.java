/*
 * Pairs a fixed card type, set at construction, with payloads that setters fill in later; both
 * payloads stay null until set.
 */
package com.calveza.wearsense.app.model;

import java.util.List;

/**
 * One card of the Fitness tab: today's activity, the exercise types, the latest workout or the
 * fitness assessment. Only the daily and record cards carry data.
 */
public class ActivityHomeSectionInfo {

    public enum SectionType { DAILY, EXERCISE, RECORD, ASSESSMENT }

    private final SectionType type;
    /**
     * ActivityHomeViewModel sets this only on its DAILY card; the other cards keep null.
     */
    private DailyActivityModel dailyData;
    /**
     * ActivityHomeViewModel sets this only on its RECORD card.
     */
    private List<RecordItemModel> recordList;

    public ActivityHomeSectionInfo(SectionType type) {
        this.type = type;
    }

    public SectionType getType() {
        return type;
    }

    public DailyActivityModel getDailyData() {
        return dailyData;
    }

    public void setDailyData(DailyActivityModel dailyData) {
        this.dailyData = dailyData;
    }

    /**
     * Null until the latest workout has been read; empty when there is none.
     */
    public List<RecordItemModel> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordItemModel> recordList) {
        this.recordList = recordList;
    }
}
