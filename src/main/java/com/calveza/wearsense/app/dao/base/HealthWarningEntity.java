/*
 * Plain mutable row with public fields and no checks; every field, id included, may be null until
 * set.
 */
package com.calveza.wearsense.app.dao.base;

/**
 * One row of health_warning_records. type is the warning code as text ("1" high heart rate, "2" low
 * heart rate, "3" low SpO2, "4" high temperature, "5" high stress) and value the reading as text.
 */
public class HealthWarningEntity {
    public Long id;
    public Long date;
    public Long time;
    public String type;
    public String value;
}
