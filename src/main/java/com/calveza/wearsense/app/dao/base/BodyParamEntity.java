/*
 * Holds one body reading for a user at a given time: weight, BMI and height. Every field is boxed,
 * so any value may be null, including the id.
 */
package com.calveza.wearsense.app.dao.base;

public class BodyParamEntity {
    public Long id;
    public Long userId;
    public Long time;
    public Float weight;
    public Float bmi;
    public Float height;

    public Float getBmi() {
        return bmi;
    }

    public Float getHeight() {
        return height;
    }

    public Long getId() {
        return id;
    }

    public Long getTime() {
        return time;
    }

    public Long getUserId() {
        return userId;
    }

    public Float getWeight() {
        return weight;
    }

    public void setBmi(Float bmi) {
        this.bmi = bmi;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    /**
     * Leaves `id` null. The BMI is stored as given and is not computed from the weight and height.
     */
    public BodyParamEntity(Long userId, Long time, Float weight, Float bmi, Float height) {
        this.userId = userId;
        this.time = time;
        this.weight = weight;
        this.bmi = bmi;
        this.height = height;
    }

    /**
     * Leaves every field null.
     */
    public BodyParamEntity() {}

    @Override
    public String toString() {
        // Unset fields print as "null", for example `id=null` before the id is assigned.
        return "BodyParamEntity{" +
                "id=" + id +
                ", userId=" + userId +
                ", time=" + time +
                ", weight=" + weight +
                ", bmi=" + bmi +
                ", height=" + height +
                '}';
    }
}
