/*
 * Records one sos event by date and time, with an isDeleted flag. Only the implicit no-argument
 * constructor exists, so id, date and time start null while sos and isDeleted start at 0; toString
 * prints all five fields.
 */
package com.calveza.wearsense.app.dao.base;

public class SOSRecordsEntity {

    /**
     * Public, unlike the other fields, yet still backed by getId and setId.
     */
    public Long id;
    private Long date;
    private Long time;
    private int sos;
    /**
     * A plain int; the class gives its values no meaning beyond storing them.
     */
    private int isDeleted;


    public Long getDate() {
        return this.date;
    }

    public Long getId() {
        return this.id;
    }

    public int getIsDeleted() {
        return this.isDeleted;
    }

    public int getSos() {
        return this.sos;
    }

    public Long getTime() {
        return this.time;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setSos(int sos) {
        this.sos = sos;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        StringBuilder accum = new StringBuilder();
        accum.append("SOSRecordsEntity").append("{");
        accum.append("id=").append(this.id);
        accum.append(", date=").append(this.date);
        accum.append(", time=").append(this.time);
        accum.append(", sos=").append(this.sos);
        accum.append(", isDeleted=").append(this.isDeleted);
        accum.append("}");
        return accum.toString();
    }
}
