/*
 * Plain mutable pair of an emotion row's id, kept as text, and its measuring time; setters store
 * values unchecked, getters return them unchanged, and timestamp defaults to 0.
 */
package com.calveza.wearsense.app.dao.base;

/**
 * The measurement behind one mood icon of the day timeline: the emotion row's id, as text, and its
 * time in epoch milliseconds.
 */
public class MMEmoDataModel {
    private String id;
    private long timestamp;

    public String getId() {
        return this.id;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
