/*
 * Holds what one entry needs for display: an hour and a stage, timeStr and title text, an imageRes
 * string and an MMEmoDataModel. Only the implicit no-argument constructor exists, so the ints
 * start at 0 and the references at null until the setters run.
 */
package com.calveza.wearsense.app.dao.base;

public class MMMoodAllDayChatModel {
    private int hour;
    private String imageRes;
    private MMEmoDataModel moodModel;
    private int stage;
    private String timeStr;
    private String title;

    public int getHour() {
        return this.hour;
    }

    public String getImageRes() {
        return this.imageRes;
    }

    public MMEmoDataModel getMoodModel() {
        return this.moodModel;
    }

    public int getStage() {
        return this.stage;
    }

    public String getTimeStr() {
        return this.timeStr;
    }

    public String getTitle() {
        return this.title;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setImageRes(String imageRes) {
        this.imageRes = imageRes;
    }

    /**
     * Stores the passed reference itself, so the caller and this model share one MMEmoDataModel
     * object.
     */
    public void setMoodModel(MMEmoDataModel moodModel) {
        this.moodModel = moodModel;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
