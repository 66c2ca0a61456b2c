/*
 * Holds the sleep scores for one date: deep, rem, restfulness, breath, duration and efficiency
 * sub-scores plus an overall sleepScore, each a nullable Integer. Fields are public and also
 * behind getters and setters. The only constructor takes the date and all seven scores but not id,
 * and because it is declared, Java provides no no-argument constructor. No method combines the
 * sub-scores, so sleepScore holds whatever value was passed in.
 */
package com.calveza.wearsense.app.dao.base;

public class SleepScoreEntity {

    /**
     * Null after construction; only setId or a direct write gives it a value.
     */
    public Long id;
    /**
     * Primitive, so the constructor always needs a real long here, while any score may be null.
     */
    public long date;
    public Integer deepSleepScore;
    public Integer remSleepScore;
    public Integer restfulnessScore;
    public Integer sleepBreathScore;
    public Integer sleepDurationScore;
    public Integer sleepEfficiencyScore;
    public Integer sleepScore;


    public long getDate() {
        return this.date;
    }

    public Integer getDeepSleepScore() {
        return this.deepSleepScore;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getRemSleepScore() {
        return this.remSleepScore;
    }

    public Integer getRestfulnessScore() {
        return this.restfulnessScore;
    }

    public Integer getSleepBreathScore() {
        return this.sleepBreathScore;
    }

    public Integer getSleepDurationScore() {
        return this.sleepDurationScore;
    }

    public Integer getSleepEfficiencyScore() {
        return this.sleepEfficiencyScore;
    }

    public Integer getSleepScore() {
        return this.sleepScore;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDeepSleepScore(Integer deepSleepScore) {
        this.deepSleepScore = deepSleepScore;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRemSleepScore(Integer remSleepScore) {
        this.remSleepScore = remSleepScore;
    }

    public void setRestfulnessScore(Integer restfulnessScore) {
        this.restfulnessScore = restfulnessScore;
    }

    public void setSleepBreathScore(Integer sleepBreathScore) {
        this.sleepBreathScore = sleepBreathScore;
    }

    public void setSleepDurationScore(Integer sleepDurationScore) {
        this.sleepDurationScore = sleepDurationScore;
    }

    public void setSleepEfficiencyScore(Integer sleepEfficiencyScore) {
        this.sleepEfficiencyScore = sleepEfficiencyScore;
    }

    public void setSleepScore(Integer sleepScore) {
        this.sleepScore = sleepScore;
    }

    /**
     * Unset scores print as null, so building with deepSleepScore null yields
     * "deepSleepScore=null" in the output; unlike some sibling classes, id is printed too.
     */
    @Override
    public String toString() {
        StringBuilder accum = new StringBuilder();
        accum.append("SleepScoreEntity").append("{");
        accum.append("id=").append(this.id);
        accum.append(", date=").append(this.date);
        accum.append(", deepSleepScore=").append(this.deepSleepScore);
        accum.append(", remSleepScore=").append(this.remSleepScore);
        accum.append(", restfulnessScore=").append(this.restfulnessScore);
        accum.append(", sleepBreathScore=").append(this.sleepBreathScore);
        accum.append(", sleepDurationScore=").append(this.sleepDurationScore);
        accum.append(", sleepEfficiencyScore=").append(this.sleepEfficiencyScore);
        accum.append(", sleepScore=").append(this.sleepScore);
        accum.append("}");
        return accum.toString();
    }


    /**
     * Assigns the arguments in field declaration order; the seven Integer parameters are
     * interchangeable to the compiler, so passing remSleepScore where deepSleepScore belongs
     * compiles and is stored without complaint.
     */
    public SleepScoreEntity(long date, Integer deepSleepScore, Integer remSleepScore, Integer restfulnessScore, Integer sleepBreathScore, Integer sleepDurationScore, Integer sleepEfficiencyScore, Integer sleepScore) {
        this.date = date;
        this.deepSleepScore = deepSleepScore;
        this.remSleepScore = remSleepScore;
        this.restfulnessScore = restfulnessScore;
        this.sleepBreathScore = sleepBreathScore;
        this.sleepDurationScore = sleepDurationScore;
        this.sleepEfficiencyScore = sleepEfficiencyScore;
        this.sleepScore = sleepScore;
    }
}
