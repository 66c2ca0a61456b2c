/*
 * Holds one date's step count together with calorie and distance values.
 */
package com.calveza.wearsense.app.dao.base;

public class DailyActivityAgg {
  public long date;

  public long step;

  public int calorie;

  public int distance;
}
