/*
 * Bundles one set of readings for a device at a given time and date: bo, calorie, distance, envtp,
 * hr, hrv, sos, step, stress and temp. All fields are public with no accessors; the full
 * constructor fills them, while the empty one leaves numbers at zero and device null.
 */
package com.calveza.wearsense.app.dao.base;

public class HealthDataEntity {

    /**
     * time and date are separate longs; nothing here relates them.
     */
    public long time;
    public int bo;
    public int calorie;
    public long date;
    public String device;
    public int distance;
    public float envtp;
    public int hr;
    public int hrv;
    public int sos;
    public long step;
    public int stress;
    public float temp;

    @Override
    public String toString() {
        StringBuilder accum = new StringBuilder();
        accum.append("HealthDataEntity").append("{");
        accum.append("time=").append(this.time);
        accum.append(", bo=").append(this.bo);
        accum.append(", calorie=").append(this.calorie);
        accum.append(", date=").append(this.date);
        accum.append(", device='").append(this.device).append("'");
        accum.append(", distance=").append(this.distance);
        accum.append(", envtp=").append(this.envtp);
        accum.append(", hr=").append(this.hr);
        accum.append(", hrv=").append(this.hrv);
        accum.append(", sos=").append(this.sos);
        accum.append(", step=").append(this.step);
        accum.append(", stress=").append(this.stress);
        accum.append(", temp=").append(this.temp);
        accum.append("}");
        return accum.toString();
    }


    /**
     * Assigns the arguments in field declaration order; bo, calorie, distance, hr, hrv, sos and
     * stress are all ints, so swapping two of them compiles and stores each value under the
     * other's name.
     */
    public HealthDataEntity(long time, int bo, int calorie, long date, String device, int distance, float envtp, int hr, int hrv, int sos, long step, int stress, float temp) {
        this.time = time;
        this.bo = bo;
        this.calorie = calorie;
        this.date = date;
        this.device = device;
        this.distance = distance;
        this.envtp = envtp;
        this.hr = hr;
        this.hrv = hrv;
        this.sos = sos;
        this.step = step;
        this.stress = stress;
        this.temp = temp;
    }

    public HealthDataEntity() {
    }
}
