/*
 * Declares inserting a daily sport score and looking one up by date, directly or through LiveData.
 */
package com.calveza.wearsense.app.dao;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.SportScoreEntity;

public interface SportScoreDao {
    void insert(SportScoreEntity score);

    SportScoreEntity getByDate(long date);

    LiveData getByDateLive(long date);
}
