/*
 * Declares, without implementing them, the SOS record operations: batch insert, listing, deleting,
 * marking one or more origin ids deleted, and an int-valued check per origin id.
 */
package com.calveza.wearsense.app.dao;

import com.calveza.wearsense.app.dao.base.SOSRecordsEntity;

import java.util.List;

/**
 * SOS记录数据访问对象（DAO）
 * 提供对SOS记录本地数据库的操作方法，支持增删查、软删除等
 */
public interface SOSRecordsDao {

    void insertAll(List<SOSRecordsEntity> records);

    List<SOSRecordsEntity> getAllSOSRecords();

    void deleteSOSRecords(List<SOSRecordsEntity> recordsToDelete);

    void deleteSOSRecordById(long originId);

    void updateSOSRecordToDeleted(long originId);

    int isRecordExistsAndNotDeleted(long originId);

    void updateSOSRecordsToDeleted(List<Long> originIds);
}
