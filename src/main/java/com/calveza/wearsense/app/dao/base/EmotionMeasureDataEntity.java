/*
 * Carries one emotion measurement for a device: a datetime and a date, a stress value, float
 * valence and rpe, and two int emotion levels. Only the implicit no-argument constructor exists,
 * so each instance starts with numbers at zero and device null and is filled through the setters.
 * toString lists every field, id included.
 */
package com.calveza.wearsense.app.dao.base;

public class EmotionMeasureDataEntity {

    /**
     * Unlike the other fields it is public and a primitive int, so it reads 0 rather than null
     * until assigned, whether through setId or directly.
     */
    public int id;
    private String device;
    /**
     * datetime and date are kept as separate longs; nothing in the class derives one from the
     * other.
     */
    private long datetime;
    private long date;
    private int stress;
    private float valence;
    private int emotionLevel;
    private float rpe;
    private int personalEmotionLevel;

    public long getDate() {
        return this.date;
    }

    public long getDatetime() {
        return this.datetime;
    }

    public String getDevice() {
        return this.device;
    }

    public int getEmotionLevel() {
        return this.emotionLevel;
    }

    public int getId() {
        return this.id;
    }

    public int getPersonalEmotionLevel() {
        return this.personalEmotionLevel;
    }

    public float getRpe() {
        return this.rpe;
    }

    public int getStress() {
        return this.stress;
    }

    public float getValence() {
        return this.valence;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setEmotionLevel(int emotionLevel) {
        this.emotionLevel = emotionLevel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPersonalEmotionLevel(int personalEmotionLevel) {
        this.personalEmotionLevel = personalEmotionLevel;
    }

    public void setRpe(float rpe) {
        this.rpe = rpe;
    }

    public void setStress(int stress) {
        this.stress = stress;
    }

    public void setValence(float valence) {
        this.valence = valence;
    }

    /**
     * Floats are appended in their decimal string form, so valence 0.5f shows as valence=0.5, and
     * a null device appears as device='null'.
     */
    @Override
    public String toString() {
        StringBuilder accum = new StringBuilder();
        accum.append("EmotionMeasureDataEntity").append("{");
        accum.append("id=").append(this.id);
        accum.append(", device='").append(this.device).append("'");
        accum.append(", datetime=").append(this.datetime);
        accum.append(", date=").append(this.date);
        accum.append(", stress=").append(this.stress);
        accum.append(", valence=").append(this.valence);
        accum.append(", emotionLevel=").append(this.emotionLevel);
        accum.append(", rpe=").append(this.rpe);
        accum.append(", personalEmotionLevel=").append(this.personalEmotionLevel);
        accum.append("}");
        return accum.toString();
    }
}
