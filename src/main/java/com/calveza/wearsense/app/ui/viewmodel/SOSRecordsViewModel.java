/*
 * Keeps a separate SOS record table in step with the SOS rows of the health data and publishes
 * that table as LiveData. All database work runs on a single-thread executor, so tasks run one at
 * a time in the order they were submitted. Each write queues a reload that posts the full list
 * from getAllSOSRecords. The public entry points only queue work, mostly through SosRecordsTask
 * with a numeric code and the static bridges, and onCleared shuts the executor down.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calveza.wearsense.app.dao.HealthDataDao;
import com.calveza.wearsense.app.dao.SOSRecordsDao;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.dao.base.SOSRecordsEntity;
import com.calveza.wearsense.app.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SOSRecordsViewModel extends AndroidViewModel {
    private final HealthDataDao healthDataDao;
    private final SOSRecordsDao sosRecordsDao;
    /**
     * One worker thread: a reload queued from inside a task runs after that task finishes, never
     * alongside it.
     */
    private final ExecutorService executorService;

    /**
     * Written only with postValue from the worker thread; it holds null after a failed load.
     */
    private final MutableLiveData<List<SOSRecordsEntity>> sosRecordsLiveData;

    public SOSRecordsViewModel(Application application) {
        super(application);
        AppDatabase db = AppDatabase.getInstance(application);
        healthDataDao = db.healthDataDao();
        sosRecordsDao = db.sosRecordsDao();
        executorService = Executors.newSingleThreadExecutor();

        sosRecordsLiveData = new MutableLiveData<>();

        // 初始化时加载SOS记录
        loadSOSRecords();
    }

    public LiveData<List<SOSRecordsEntity>> getSOSRecords() {
        return sosRecordsLiveData;
    }

    public void loadAndInsertSOSRecords() {
        // Hands this view model and code 0 to SosRecordsTask, which runs on the worker thread.
        executorService.execute(new SosRecordsTask(this, 0));
    }

    private void loadAndInsertSOSRecordsInternal() {
        try {
            // A health row is copied unless isRecordExistsAndNotDeleted finds a record with the
            // same time, so time is the key used to avoid duplicates. New rows start with
            // isDeleted 0.
            List<HealthDataEntity> healthDataList = healthDataDao.getSOSRecords();
            if (healthDataList != null && !healthDataList.isEmpty()) {
                List<SOSRecordsEntity> sosRecords = new ArrayList<>();

                for (HealthDataEntity healthData : healthDataList) {
                    // 检查记录是否已存在
                    int existingCount = sosRecordsDao.isRecordExistsAndNotDeleted(healthData.time);
                    if (existingCount == 0) {
                        SOSRecordsEntity sosRecord = new SOSRecordsEntity();
                        sosRecord.setDate(healthData.date);
                        sosRecord.setTime(healthData.time);
                        sosRecord.setSos(healthData.sos);
                        sosRecord.setIsDeleted(0);
                        sosRecords.add(sosRecord);
                    }
                }

                // Reloads only when something was inserted; with nothing new, the LiveData keeps
                // its last list.
                if (!sosRecords.isEmpty()) {
                    sosRecordsDao.insertAll(sosRecords);
                    // 重新加载数据到LiveData
                    loadSOSRecords();
                }
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, and the LiveData is not updated in that case.
            e.printStackTrace();
        }
    }

    public void deleteSOSRecords(List<SOSRecordsEntity> records) {
        // Returns before queuing anything, so an empty selection triggers no reload.
        if (records == null || records.isEmpty()) {
            return;
        }

        executorService.execute(() -> deleteSOSRecordsInternal(records));
    }

    private void deleteSOSRecordsInternal(List<SOSRecordsEntity> records) {
        try {
            List<Long> ids = new ArrayList<>();
            for (SOSRecordsEntity record : records) {
                // Null and non-positive ids are left out. The rest are flagged deleted in one
                // updateSOSRecordsToDeleted call rather than removed.
                if (record.getId() != null && record.getId() > 0) {
                    ids.add(record.getId());
                }
            }

            if (!ids.isEmpty()) {
                sosRecordsDao.updateSOSRecordsToDeleted(ids);
            }
            // 重新加载数据到LiveData
            loadSOSRecords();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteAllSOSRecords() {
        // Queues SosRecordsTask with code 2.
        executorService.execute(new SosRecordsTask(this, 2));
    }

    private void deleteAllSOSRecordsInternal() {
        try {
            // Collects ids from the full list and flags them with the same soft-delete call that
            // deleteSOSRecordsInternal uses. A reload follows even when the list was empty.
            List<SOSRecordsEntity> records = sosRecordsDao.getAllSOSRecords();
            if (records != null && !records.isEmpty()) {
                List<Long> ids = new ArrayList<>();
                for (SOSRecordsEntity record : records) {
                    if (record.getId() != null && record.getId() > 0) {
                        ids.add(record.getId());
                    }
                }

                if (!ids.isEmpty()) {
                    sosRecordsDao.updateSOSRecordsToDeleted(ids);
                }
            }
            // 重新加载数据到LiveData
            loadSOSRecords();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadSOSRecords() {
        // Only queues the load; the list arrives later through postValue, so the LiveData is still
        // unset right after construction.
        executorService.execute(new SosRecordsTask(this, 1));
    }

    private void loadSOSRecordsInternal() {
        try {
            List<SOSRecordsEntity> records = sosRecordsDao.getAllSOSRecords();
            // postValue is needed because this runs on the worker thread. If several posts happen
            // before the main thread picks them up, observers see only the last list.
            sosRecordsLiveData.postValue(records);
        } catch (Exception e) {
            e.printStackTrace();
            // 出错时返回null
            sosRecordsLiveData.postValue(null);
        }
    }

    /**
     * These static bridges let SosRecordsTask and DispatchRunnable (its default case) reach the
     * private workers above.
     */
    static void invokeLoadAndInsertSOSRecords(SOSRecordsViewModel viewModel) {
        viewModel.loadAndInsertSOSRecordsInternal();
    }

    static void invokeLoadSOSRecords(SOSRecordsViewModel viewModel) {
        viewModel.loadSOSRecordsInternal();
    }

    static void invokeDeleteAllSOSRecords(SOSRecordsViewModel viewModel) {
        viewModel.deleteAllSOSRecordsInternal();
    }

    /**
     * Takes a raw List and passes it on unchecked. An element that isn't an SOSRecordsEntity fails
     * with ClassCastException inside the worker's try block, where it is only printed.
     */
    @SuppressWarnings("unchecked")
    static void invokeDeleteSOSRecords(SOSRecordsViewModel viewModel, List records) {
        viewModel.deleteSOSRecordsInternal(records);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // shutdown lets tasks already queued finish but accepts no new ones.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
    }
}
