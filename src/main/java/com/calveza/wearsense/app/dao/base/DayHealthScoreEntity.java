/*
 * Holds one day's health scores for a user and device: activity, stay-activity, daily-goal,
 * exercise-frequency and exercise-volume. The score fields default to 0 and are exposed through
 * int getters and setters, while `id`, `userId`, `device` and `date` start null.
 */
package com.calveza.wearsense.app.dao.base;

public class DayHealthScoreEntity {
    public Long id;

    public Long userId;
    public String device;
    public Long date;

    /**
     * These 0 defaults hold only for the no-argument constructor. The full constructor overwrites
     * them with its Integer arguments, and a null passed there makes the matching int getter throw
     * when it unboxes.
     */
    public Integer activityScore = 0;
    public Integer stayActivityScore = 0;
    public Integer meatDailyGoalScore = 0;
    public Integer exerciseFrequencyScore = 0;
    public Integer exerciseVolumeScore = 0;

    /**
     * Each score getter unboxes its Integer field to an int, so the field must not be null when
     * the getter is called.
     */
    public int getActivityScore() {
        return activityScore;
    }

    public Long getDate() {
        return date;
    }

    public String getDevice() {
        return device;
    }

    public int getExerciseFrequencyScore() {
        return exerciseFrequencyScore;
    }

    public int getExerciseVolumeScore() {
        return exerciseVolumeScore;
    }

    public Long getId() {
        return id;
    }

    public int getMeatDailyGoalScore() {
        return meatDailyGoalScore;
    }

    public int getStayActivityScore() {
        return stayActivityScore;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Score setters take a primitive int, so they can never store a null.
     */
    public void setActivityScore(int activityScore) {
        this.activityScore = activityScore;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setExerciseFrequencyScore(int exerciseFrequencyScore) {
        this.exerciseFrequencyScore = exerciseFrequencyScore;
    }

    public void setExerciseVolumeScore(int exerciseVolumeScore) {
        this.exerciseVolumeScore = exerciseVolumeScore;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMeatDailyGoalScore(int meatDailyGoalScore) {
        this.meatDailyGoalScore = meatDailyGoalScore;
    }

    public void setStayActivityScore(int stayActivityScore) {
        this.stayActivityScore = stayActivityScore;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Leaves `id` null; every other field takes the argument exactly as passed, replacing the 0
     * defaults.
     */
    public DayHealthScoreEntity(
            Long userId, String device, Long date,
            Integer activityScore, Integer stayActivityScore, Integer meatDailyGoalScore,
            Integer exerciseFrequencyScore, Integer exerciseVolumeScore) {
        this.userId = userId;
        this.device = device;
        this.date = date;
        this.activityScore = activityScore;
        this.stayActivityScore = stayActivityScore;
        this.meatDailyGoalScore = meatDailyGoalScore;
        this.exerciseFrequencyScore = exerciseFrequencyScore;
        this.exerciseVolumeScore = exerciseVolumeScore;
    }

    /**
     * Keeps the 0 score defaults and leaves `id`, `userId`, `device` and `date` null.
     */
    public DayHealthScoreEntity(){

    }
}
