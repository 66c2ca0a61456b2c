/*
 * Holds one sleep record for a device: start and end times, the deep, light, rem and awake
 * durations, the awake count, a total, two type codes, a sleepId and a free-form details string.
 * Every field is public and also has a plain getter and setter, so direct assignment and accessor
 * calls reach the same state. Instances come from the full constructor, which sets everything but
 * id, or from the no-argument one, which leaves every reference field null. No method checks or
 * relates values, so totalDuration and the stage durations hold whatever the caller supplied.
 */
package com.calveza.wearsense.app.dao.base;

    public class  DaySleepDataEntity {
        /**
         * Boxed so it can be null; neither constructor assigns it, so it stays null until setId or
         * a direct write, and toString never prints it.
         */
        public Long id;
        public String device;
        /**
         * Boxed Long: getData returns null when unset, and unboxing that into a long throws
         * NullPointerException.
         */
        public Long data;
        public int sleepType;
        public int measureType;
        /**
         * Also boxed, and null until a constructor or setter supplies it.
         */
        public Long sleepId;
        /**
         * Primitive, so 0 when unset; nothing here checks that endTime is at or after startTime.
         */
        public long startTime;
        public long endTime;
        public int deepSleepDuration;
        public int lightSleepDuration;
        public int remSleepDuration;
        public int awakeDuration;
        public int awakeTimes;
        /**
         * Stored as given rather than derived: with deep 120, light 200, rem 60 and awake 20, a
         * caller may still pass 380 or any other value.
         */
        public int totalDuration;
        public String sleepDetails;

        public int getAwakeDuration() {
            return this.awakeDuration;
        }

        public int getAwakeTimes() {
            return this.awakeTimes;
        }

        public Long getData() {
            return this.data;
        }

        public int getDeepSleepDuration() {
            return this.deepSleepDuration;
        }

        public String getDevice() {
            return this.device;
        }

        public long getEndTime() {
            return this.endTime;
        }

        public Long getId() {
            return this.id;
        }

        public int getLightSleepDuration() {
            return this.lightSleepDuration;
        }

        public int getMeasureType() {
            return this.measureType;
        }

        public int getRemSleepDuration() {
            return this.remSleepDuration;
        }

        public String getSleepDetails() {
            return this.sleepDetails;
        }

        public Long getSleepId() {
            return this.sleepId;
        }

        public int getSleepType() {
            return this.sleepType;
        }

        public long getStartTime() {
            return this.startTime;
        }

        public int getTotalDuration() {
            return this.totalDuration;
        }

        public void setAwakeDuration(int awakeDuration) {
            this.awakeDuration = awakeDuration;
        }

        public void setAwakeTimes(int awakeTimes) {
            this.awakeTimes = awakeTimes;
        }

        public void setData(Long data) {
            this.data = data;
        }

        public void setDeepSleepDuration(int deepSleepDuration) {
            this.deepSleepDuration = deepSleepDuration;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setLightSleepDuration(int lightSleepDuration) {
            this.lightSleepDuration = lightSleepDuration;
        }

        public void setMeasureType(int measureType) {
            this.measureType = measureType;
        }

        public void setRemSleepDuration(int remSleepDuration) {
            this.remSleepDuration = remSleepDuration;
        }

        public void setSleepDetails(String sleepDetails) {
            this.sleepDetails = sleepDetails;
        }

        public void setSleepId(Long sleepId) {
            this.sleepId = sleepId;
        }

        public void setSleepType(int sleepType) {
            this.sleepType = sleepType;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        /**
         * Builds a one-line dump of every field except id; the text has a comma straight after the
         * brace, so a default instance prints "DaySleepDataEntity{, device='null', data=null,
         * sleepType=0, ...}", with null references written as the word null.
         */
        @Override
        public String toString() {
            StringBuilder accum = new StringBuilder();
            accum.append("DaySleepDataEntity").append("{");
            accum.append(", device='").append(this.device).append("'");
            accum.append(", data=").append(this.data);
            accum.append(", sleepType=").append(this.sleepType);
            accum.append(", measureType=").append(this.measureType);
            accum.append(", sleepId=").append(this.sleepId);
            accum.append(", startTime=").append(this.startTime);
            accum.append(", endTime=").append(this.endTime);
            accum.append(", deepSleepDuration=").append(this.deepSleepDuration);
            accum.append(", lightSleepDuration=").append(this.lightSleepDuration);
            accum.append(", remSleepDuration=").append(this.remSleepDuration);
            accum.append(", awakeDuration=").append(this.awakeDuration);
            accum.append(", awakeTimes=").append(this.awakeTimes);
            accum.append(", totalDuration=").append(this.totalDuration);
            accum.append(", sleepDetails=").append(this.sleepDetails);
            accum.append("}");
            return accum.toString();
        }

        /**
         * Copies each argument into the field of the same name; the ten int and long parameters
         * sit side by side, so two swapped arguments still compile and are stored silently. id is
         * not a parameter.
         */
        public DaySleepDataEntity(String device, Long data, int sleepType, int measureType, Long sleepId, long startTime, long endTime, int deepSleepDuration, int lightSleepDuration, int remSleepDuration, int awakeDuration, int awakeTimes, int totalDuration, String sleepDetails) {
            this.device = device;
            this.data = data;
            this.sleepType = sleepType;
            this.measureType = measureType;
            this.sleepId = sleepId;
            this.startTime = startTime;
            this.endTime = endTime;
            this.deepSleepDuration = deepSleepDuration;
            this.lightSleepDuration = lightSleepDuration;
            this.remSleepDuration = remSleepDuration;
            this.awakeDuration = awakeDuration;
            this.awakeTimes = awakeTimes;
            this.totalDuration = totalDuration;
            this.sleepDetails = sleepDetails;
        }

        /**
         * The zero assignments repeat Java's defaults for int and long fields, so dropping them
         * changes nothing; sleepType is 0 as well, and id, device, data, sleepId and sleepDetails
         * stay null.
         */
        public DaySleepDataEntity() {
            this.measureType = 0;
            this.startTime = 0;
            this.endTime = 0;
            this.deepSleepDuration = 0;
            this.lightSleepDuration = 0;
            this.remSleepDuration = 0;
            this.awakeDuration = 0;
            this.awakeTimes = 0;
            this.totalDuration = 0;
        }
    }
