/*
 * Holds step, calorie and distance goals for a device and user, plus creation and update times.
 * Only the implicit no-argument constructor exists, leaving the int goals at 0 and id, userId and
 * both times null; nothing here fills the timestamps, so callers must set them.
 */
package com.calveza.wearsense.app.dao.base;

public class GoalSettingDataEntity {

    /**
     * Public with no accessor and left out of toString, so it is reached only through the field.
     */
    public Long id;
    public String deviceId;
    public Long userId;
    public int stepGoal;
    public int calorieGoal;
    public int distanceGoal;
    /**
     * Both times are boxed Longs: their getters return null until set, and unboxing such a value
     * into a long throws NullPointerException.
     */
    public Long createTime;
    public Long updateTime;


    public int getCalorieGoal() {
        return this.calorieGoal;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public int getDistanceGoal() {
        return this.distanceGoal;
    }

    public int getStepGoal() {
        return this.stepGoal;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setCalorieGoal(int calorieGoal) {
        this.calorieGoal = calorieGoal;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDistanceGoal(int distanceGoal) {
        this.distanceGoal = distanceGoal;
    }

    public void setStepGoal(int stepGoal) {
        this.stepGoal = stepGoal;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Opens directly with deviceId because id is skipped, and prints null for any unset boxed
     * value.
     */
    @Override
    public String toString() {
        StringBuilder accum = new StringBuilder();
        accum.append("GoalSettingDataEntity").append("{");
        accum.append("deviceId='").append(this.deviceId).append("'");
        accum.append(", userId=").append(this.userId);
        accum.append(", stepGoal=").append(this.stepGoal);
        accum.append(", calorieGoal=").append(this.calorieGoal);
        accum.append(", distanceGoal=").append(this.distanceGoal);
        accum.append(", createTime=").append(this.createTime);
        accum.append(", updateTime=").append(this.updateTime);
        accum.append("}");
        return accum.toString();
    }
}
