/*
 * Finds health readings that cross alert thresholds and shapes them for a warning list. Each
 * getter wraps a full-history DAO LiveData in Transformations.map with a function object built
 * from the thresholds, so the mapping reruns on the main thread whenever the stored data changes,
 * and only while the result is observed. The static filters keep readings strictly beyond their
 * limits, keep input order, and turn a null list into an empty one. The convert methods then turn
 * kept readings into adapter items of time and value.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.calveza.wearsense.app.dao.HealthDataDao;
import com.calveza.wearsense.app.dao.base.HeartRateData;
import com.calveza.wearsense.app.dao.base.Spo2Data;
import com.calveza.wearsense.app.dao.base.StressData;
import com.calveza.wearsense.app.dao.base.TemperatureData;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.activity.AppUtils;
import com.calveza.wearsense.app.ui.adapter.WarningRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class WarningRecordsViewModel extends AndroidViewModel {
    private final MutableLiveData heartRateWarningRecords = new MutableLiveData();
    private final MutableLiveData spo2WarningRecords = new MutableLiveData();
    private final MutableLiveData temperatureWarningRecords = new MutableLiveData();
    private final MutableLiveData stressWarningRecords = new MutableLiveData();
    /**
     * Obtained once in the constructor from the AppDatabase singleton; every getter queries
     * through it.
     */
    private final HealthDataDao healthDataDao;

    public WarningRecordsViewModel(Application application) {
        super(application);
        healthDataDao = AppDatabase.getInstance(application).healthDataDao();
    }

    /**
     * Keeps readings whose stress is strictly above threshold: with threshold 80, a reading of 81
     * is kept and 80 is dropped. Every reading is logged, so large lists produce one log line per
     * record.
     */
    public static List<StressData> filterStressRecords(int threshold, List<StressData> allData)
    {
        List<StressData> list = new ArrayList<>();
        Log.d("CalveZa_DB", "getStressWarningRecords allData "+allData);
        Log.d("CalveZa_DB", "getStressWarningRecords allData  threshold "+threshold);
        if (allData != null) {
            for (StressData data : allData) {
                Log.d("CalveZa_DB", "getStressWarningRecords data2 "+data.getStress());
                if (data.getStress() > threshold) {
                    Log.d("CalveZa_DB", "getStressWarningRecords data3 "+data.getStress());
                    list.add(data);
                }
            }
        }
        return list;
    }

    /**
     * A reading is kept when either enabled check fires, both strict: above highThreshold or below
     * lowThreshold. With both on at 100 and 50, readings 120 and 40 are kept while 100, 75 and 50
     * are dropped. With both off, the result is always empty.
     */
    public static List<HeartRateData> filterHeartRateRecords(boolean highOn, int highThreshold
            , boolean lowOn, int lowThreshold, List<HeartRateData> allData) {
        List<HeartRateData> list = new ArrayList<>();
        AppUtils.logDebugWithList("getHeartRateWarningRecords allData ", allData, "CalveZa_DB");
        if (allData != null) {
            for (HeartRateData heartData : allData) {
                if ((highOn && heartData.getHeartrate().intValue() > highThreshold) ||
                        (lowOn && heartData.getHeartrate().intValue() < lowThreshold)) {
                    list.add(heartData);
                }
            }
        }
        return list;
    }

    /**
     * Keeps oxygen readings strictly below threshold and has no on/off switch: at 90, a reading of
     * 89 is kept and 90 is dropped.
     */
    public static List<Spo2Data> filterSpo2Records(int threshold, List<Spo2Data> allData) {
        List<Spo2Data> list = new ArrayList<>();
        AppUtils.logDebugWithList("getSpo2WarningRecords allData ", allData, "CalveZa_DB");
        if (allData != null) {
            for (Spo2Data data : allData) {
                if (data.getBo().intValue() < threshold) {
                    list.add(data);
                }
            }
        }
        return list;
    }

    /**
     * When on is false the loop still runs but nothing passes, so the result is empty. Otherwise
     * temperatures strictly above threshold are kept, compared as floats.
     */
    public static List<TemperatureData> filterTemperatureRecords(boolean on, float threshold, List<TemperatureData> allData) {
        List<TemperatureData> list = new ArrayList<>();
        AppUtils.logDebugWithList("getTemperatureWarningRecords allData ", allData, "CalveZa_DB");
        if (allData != null) {
            for (TemperatureData data : allData) {
                if (on && data.getTemp() > threshold) {
                    list.add(data);
                }
            }
        }
        return list;
    }

    /**
     * Maps each reading to an item of its timestamp and heart rate, in input order; null input
     * gives an empty list.
     */
    public List<WarningRecordAdapter.WarningRecordItem> convertToHeartWarningRecordItems(List<HeartRateData> records) {
        List<WarningRecordAdapter.WarningRecordItem> items = new ArrayList<>();
        if (records != null) {
            for (HeartRateData record : records) {
                items.add(new WarningRecordAdapter.WarningRecordItem(record.getTime().longValue(), record.getHeartrate().intValue()));
            }
        }
        return items;
    }

    public List<WarningRecordAdapter.WarningRecordItem> convertToSpo2WarningRecordItems(List<Spo2Data> records) {
        List<WarningRecordAdapter.WarningRecordItem> items = new ArrayList<>();
        if (records != null) {
            for (Spo2Data record : records) {
                items.add(new WarningRecordAdapter.WarningRecordItem(record.getTime().longValue(), record.getBo().intValue()));
            }
        }
        return items;
    }

    /**
     * Passes getTemp directly instead of taking an intValue as the heart rate and oxygen versions
     * do.
     */
    public List<WarningRecordAdapter.WarningRecordItem> convertToTempWarningRecordItems(List<TemperatureData> records) {
        List<WarningRecordAdapter.WarningRecordItem> items = new ArrayList<>();
        if (records != null) {
            for (TemperatureData record : records) {
                items.add(new WarningRecordAdapter.WarningRecordItem(record.getTime().longValue(), record.getTemp()));
            }
        }
        return items;
    }

    /**
     * Despite the general name, this converts stress readings only.
     */
    public List<WarningRecordAdapter.WarningRecordItem> convertToWarningRecordItems(List<StressData> records) {
        List<WarningRecordAdapter.WarningRecordItem> items = new ArrayList<>();
        if (records != null) {
            for (StressData record : records) {
                items.add(new WarningRecordAdapter.WarningRecordItem(record.getTime().longValue(), record.getStress()));
            }
        }
        return items;
    }

    public void deleteAllWarningRecords() {
    }


    /**
     * Each call builds a new mapped LiveData, and the thresholds go into the function object at
     * that moment, so changed thresholds need a new call and a new observer.
     */
    public LiveData<List<HeartRateData>> getHeartRateWarningRecords(int highThreshold, int lowThreshold, boolean highOn, boolean lowOn) {
        return Transformations.map(healthDataDao.getAllHeartRateData(), new WarningRecordsFilter(highThreshold, lowThreshold, highOn, lowOn));
    }

    public LiveData getSpo2WarningRecords(int threshold) {
        // Oxygen and stress share one function class, told apart by its second argument: 1 here
        // and 0 for stress.
        return Transformations.map(healthDataDao.getAllSpo2Data(), new WarningRecordsListFunction(threshold, 1));
    }

    public LiveData getStressWarningRecords(int threshold) {
        return Transformations.map(healthDataDao.getAllStressData(), new WarningRecordsListFunction(threshold, 0));
    }

    public LiveData getTemperatureWarningRecords(float threshold, boolean on) {
        return Transformations.map(healthDataDao.getAllTempData(), new WarningRecordsFunction(threshold, on));
    }
}
