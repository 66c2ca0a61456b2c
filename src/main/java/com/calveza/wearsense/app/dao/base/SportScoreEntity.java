/*
 * A mutable holder for a set of daily scores keyed by date, with public fields, pass-through
 * getters and setters, and a toString for logging. Each score is a boxed Integer that stays null
 * until set. Unlike the sport entities, it has no createTime or updateTime.
 */
package com.calveza.wearsense.app.dao.base;

public class SportScoreEntity {

  public Long id;

  public long date;

  public Integer activityScore;

  public Integer exerciseFrequencyScore;

  public Integer exerciseVolumeScore;

  public Integer meatDailyGoalScore;

  public Integer stayActivityScore;


  public Long getId() {
    return id;
  }

  public long getDate() {
    return date;
  }

  public Integer getActivityScore() {
    return activityScore;
  }

  public Integer getExerciseFrequencyScore() {
    return exerciseFrequencyScore;
  }

  public Integer getExerciseVolumeScore() {
    return exerciseVolumeScore;
  }

  public Integer getMeatDailyGoalScore() {
    return meatDailyGoalScore;
  }

  public Integer getStayActivityScore() {
    return stayActivityScore;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setDate(long date) {
    this.date = date;
  }

  public void setActivityScore(Integer activityScore) {
    this.activityScore = activityScore;
  }

  public void setExerciseFrequencyScore(Integer exerciseFrequencyScore) {
    this.exerciseFrequencyScore = exerciseFrequencyScore;
  }

  public void setExerciseVolumeScore(Integer exerciseVolumeScore) {
    this.exerciseVolumeScore = exerciseVolumeScore;
  }

  public void setMeatDailyGoalScore(Integer meatDailyGoalScore) {
    this.meatDailyGoalScore = meatDailyGoalScore;
  }

  public void setStayActivityScore(Integer stayActivityScore) {
    this.stayActivityScore = stayActivityScore;
  }

  @Override
  public String toString() {
    // Concatenation prints unset values as the text null; for example, a fresh instance with only
    // date 5 set gives SportScoreEntity{id=null, date=5, activityScore=null, ...} with every
    // remaining score also null.
    return "SportScoreEntity{" +
        "id=" + id +
        ", date=" + date +
        ", activityScore=" + activityScore +
        ", exerciseFrequencyScore=" + exerciseFrequencyScore +
        ", exerciseVolumeScore=" + exerciseVolumeScore +
        ", meatDailyGoalScore=" + meatDailyGoalScore +
        ", stayActivityScore=" + stayActivityScore +
        '}';
  }
}
