/*
 * Holds one day's readiness scores for a user and device: the readiness score plus previous sleep,
 * previous activity, recovery index, temperature and rhr scores. The scores default to 0 and are
 * exposed through int getters and setters, while `id`, `userId`, `device` and `date` start null.
 */
package com.calveza.wearsense.app.dao.base;

public class DayReadinessScoreEntity {
    public Long id;

    public Long userId;
    public String device;
    public Long date;

    /**
     * These 0 defaults apply only to the no-argument constructor. The nine-argument constructor
     * copies its Integer arguments as given, replacing these values.
     */
    public Integer readinessScore = 0;
    public Integer previousSleepScore = 0;
    public Integer previousActivityScore = 0;
    public Integer recoveryIndexScore = 0;
    public Integer temperatureScore = 0;
    public Integer rhrScore = 0;

    public Long getDate() {
        return date;
    }

    public String getDevice() {
        return device;
    }

    public Long getId() {
        return id;
    }

    /**
     * Each score getter unboxes its Integer field, so that field must not be null, for example
     * after a null was passed to the full constructor.
     */
    public int getPreviousActivityScore() {
        return previousActivityScore;
    }

    public int getPreviousSleepScore() {
        return previousSleepScore;
    }

    public int getReadinessScore() {
        return readinessScore;
    }

    public int getRecoveryIndexScore() {
        return recoveryIndexScore;
    }

    public int getRhrScore() {
        return rhrScore;
    }

    public int getTemperatureScore() {
        return temperatureScore;
    }

    public Long getUserId() {
        return userId;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Score setters take a primitive int and box it, so they can never store a null.
     */
    public void setPreviousActivityScore(int previousActivityScore) {
        this.previousActivityScore = previousActivityScore;
    }

    public void setPreviousSleepScore(int previousSleepScore) {
        this.previousSleepScore = previousSleepScore;
    }

    public void setReadinessScore(int readinessScore) {
        this.readinessScore = readinessScore;
    }

    public void setRecoveryIndexScore(int recoveryIndexScore) {
        this.recoveryIndexScore = recoveryIndexScore;
    }

    public void setRhrScore(int rhrScore) {
        this.rhrScore = rhrScore;
    }

    public void setTemperatureScore(int temperatureScore) {
        this.temperatureScore = temperatureScore;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // `device` is single-quoted, and the remaining fields, including a null id, print as their
        // plain string form.
        return "DayReadinessScoreEntity{" +
                "id=" + id +
                ", userId=" + userId +
                ", device='" + device + '\'' +
                ", date=" + date +
                ", readinessScore=" + readinessScore +
                ", previousSleepScore=" + previousSleepScore +
                ", previousActivityScore=" + previousActivityScore +
                ", recoveryIndexScore=" + recoveryIndexScore +
                ", temperatureScore=" + temperatureScore +
                ", rhrScore=" + rhrScore +
                '}';
    }

    /**
     * Leaves `id` null. A null passed for any score is stored as null and later makes the matching
     * int getter throw when it unboxes.
     */
    public DayReadinessScoreEntity(
            Long userId, String device, Long date,
            Integer readinessScore, Integer previousSleepScore, Integer previousActivityScore,
            Integer recoveryIndexScore, Integer temperatureScore, Integer rhrScore) {
        this.userId = userId;
        this.device = device;
        this.date = date;
        this.readinessScore = readinessScore;
        this.previousSleepScore = previousSleepScore;
        this.previousActivityScore = previousActivityScore;
        this.recoveryIndexScore = recoveryIndexScore;
        this.temperatureScore = temperatureScore;
        this.rhrScore = rhrScore;
    }

    /**
     * Keeps the 0 score defaults and leaves `id`, `userId`, `device` and `date` null.
     */
    public DayReadinessScoreEntity(){

    }
}
