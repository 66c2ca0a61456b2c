/*
 * Wraps the ring SDK singleton behind static methods and keeps the connection-related state that
 * the screens share. Power reports arrive through powerStateCallback, which updates
 * currentPowerState, drops repeats by checking against lastPowerState, saves the battery level and
 * notifies the one PowerStateChangeListener. checkDeviceStatus combines that state with the
 * Bluetooth and link checks. Health and sleep syncs are chains of one request per day, and their
 * final result is queued on the same single dbExecutor that the save methods write through. The
 * remaining methods forward one command each, mostly turning SDK result codes into the app's
 * callback interfaces.
 */
package com.calveza.wearsense.app.utils;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.dao.base.DaySleepDataEntity;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.fragment.DeviceConnectionStatus;
import com.hjq.permissions.XXPermissions;
import com.obdevex.be.algorithm.HealthScore;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.battery.PowerState;
import com.obdevex.ringsdk.be.DeviceManager;
import com.obdevex.ringsdk.bean.AlarmModel;
import com.obdevex.ringsdk.bean.DeviceOtaInfo;
import com.obdevex.ringsdk.bean.DeviceSmartTouchMode;
import com.obdevex.ringsdk.bean.FirmwareParams;
import com.obdevex.ringsdk.bean.HealthDataBean;
import com.obdevex.ringsdk.bean.HealthRecord;
import com.obdevex.ringsdk.bean.SleepRecord;
import com.obdevex.ringsdk.bean.SportLiveData;
import com.obdevex.ringsdk.bean.SportRecord;
import com.obdevex.ringsdk.bean.VibrateToggleModel;
import com.obdevex.ringsdk.bean.VibrateWainingModel;
import com.obdevex.ringsdk.callback.BCallback;
import com.obdevex.ringsdk.callback.DeviceOtaResultCallback;
import com.obdevex.ringsdk.callback.DeviceSmartTouchModeCallback;
import com.obdevex.ringsdk.callback.HealthScoreCallback;
import com.obdevex.ringsdk.callback.ICallback;
import com.obdevex.ringsdk.callback.OnBluetoothSearchListener;
import com.obdevex.ringsdk.callback.PowerStateCallback;
import com.obdevex.ringsdk.callback.VibrateAlarmsCallback;
import com.obdevex.ringsdk.callback.VibrateToggleCallback;
import com.obdevex.ringsdk.util.TimeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import permission.PermissionCallback;

/**
 * The app's bridge to the ring SDK (ServiceSdkCommandV2): connection, power and status state for the
 * screens, and each device job under the name the screens call it by.
 */
public final class DeviceConnectHelper {
    private static final String TAG = "DeviceConnectHelper";
    /** Days the health and sleep syncs walk back from now, today first. */
    public static final int SYNC_DAYS = 7;
    /**
     * 86,400,000 ms. It is declared long, so currentDayIndex * DAY_MILLIS is computed in long
     * arithmetic.
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    /** Writes the synced data to the database off the main thread, in the order it arrived. */
    private static final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();

    /** The one connection callback: added to the SDK before each connect, removed after a disconnect. */
    public static final ConnectCallback connectCallback = ConnectCallbackProviderKt.getConnectCallbackProvider().invoke();
    /**
     * Each listener slot holds a single listener; its setter replaces the previous one, and null
     * clears it.
     */
    public static ExternalConnectListener externalConnectListener;
    public static DeviceStatusListener deviceStatusListener;
    public static PowerStateChangeListener powerStateChangeListener;
    /** The last power state the ring reported; the screens show it at once. */
    public static PowerState currentPowerState;
    /** The last state handed to the power listener; cleared on disconnect so the next one is handed on. */
    public static PowerState lastPowerState;

    /**
     * Runs for every power report once registerPowerStateChangeListener has added it.
     * currentPowerState is updated before the repeat check, so even an unchanged report refreshes
     * it. A report equal to lastPowerState stops there, so the stored battery_level and the
     * listener only see changes. The first report, or the first after lastPowerState is cleared,
     * always passes, because by the equals contract equals(null) is false.
     */
    private static final PowerStateCallback powerStateCallback = bean -> {
        currentPowerState = bean;
        if (bean.equals(lastPowerState)) return;
        SharedPreferencesUtil.putInt(ServiceSdkCommandV2.context, "battery_level", bean.getElectricity());
        lastPowerState = bean;
        if (powerStateChangeListener != null) {
            // isOnLine is read from the SDK when the report arrives. isCharging is true for
            // working mode 1, the same test checkDeviceStatus uses for CHARGING.
            powerStateChangeListener.onPowerStateChanged(bean, checkDeviceConnected(), bean.getWorkingMode() == 1);
        }
    };

    /**
     * Static members only; the class is never instantiated.
     */
    private DeviceConnectHelper() {
    }

    public interface ExternalConnectListener {
        void onConnected();

        void onConnectError(Throwable throwable, int state);

        void onDisconnected();
    }

    public interface DeviceStatusListener {
        void onStatusChanged(DeviceConnectionStatus status, int batteryLevel);
    }

    public interface PowerStateChangeListener {
        void onPowerStateChanged(PowerState powerState, boolean isOnLine, boolean isCharging);
    }

    /**
     * never is the flag XXPermissions passes with a refusal, handed on unchanged.
     */
    public interface PermissionDeniedCallback {
        void onPermissionDenied(AppCompatActivity activity, boolean never);
    }

    public interface HealthDataResultCallback {
        void onResult(List<HealthDataBean> value);
    }

    public interface DaySleepDataResultCallback {
        void onResult(List<SleepRecord> value);
    }

    public interface DeviceOtaInfoCallback {
        void onResult(DeviceOtaInfo info);
    }

    /**
     * Receives the result code of start, pause and resume as sorted by operationResult.
     */
    public interface SportOperationResultCallback {
        void onSuccess();

        void onFailure(String error);

        /** The ring had already ended the sport (its answer 3). */
        void onDeviceEndedSport();
    }

    /**
     * Used by stopSport, stopAndGetSportRecord and getSportRecord. onError comes from stopResult,
     * and onResult carries the ring's record.
     */
    public interface SportRecordResultCallback {
        void onResult(SportRecord record);

        void onError(String error);
    }

    public interface SportLiveDataResultCallback {
        void onResult(SportLiveData data);

        void onError(String error);
    }

    public interface SportStatusResultCallback {
        void onResult(long sportId, int status);

        void onError(String error);
    }

    public interface SportStatusWithTypeCallback {
        void onResult(long sportId, int sportStatus, int sportType);

        void onError(String error);
    }

    // ---------------------------------------------------------------- connection and state

    /** Asks for the Bluetooth permissions, then connects to mac (ConnectDeviceCallback; a connected ring is disconnected instead). */
    public static void connectDevice(Context context, String mac) {
        XXPermissions.with(context).permission(connectPermissions()).request(new ConnectDeviceCallback(mac));
    }

    /** A device operation that drops the link: 1 factory reset, 2 unbind (both forget the ring), 4 restart (reconnects). */
    public static void disconnectDevice(Context context, int type) {
        ServiceSdkCommandV2.INSTANCE.handleDevice(type, r -> Log.d(TAG, "handleDevice " + type + ": " + r));
    }

    public static boolean checkDeviceConnected() {
        return DeviceManager.INSTANCE.isConnect();
    }

    public static void setExternalConnectListener(ExternalConnectListener listener) {
        externalConnectListener = listener;
    }

    public static void setDeviceStatusListener(DeviceStatusListener listener) {
        deviceStatusListener = listener;
    }

    public static void setPowerStateChangeListener(PowerStateChangeListener listener) {
        powerStateChangeListener = listener;
    }

    /** Tells the status listener what the ring is now: Bluetooth off, connecting, charging or connected, with its battery. */
    public static void checkDeviceStatus(Context context) {
        if (deviceStatusListener == null) return;
        // The report is read once into a local, so the null check and the later reads use the same
        // report even if powerStateCallback replaces it meanwhile.
        PowerState power = currentPowerState;
        // The checks run in this order, so Bluetooth off takes precedence over the link state, and
        // anything short of a known connected report gives battery 0. Example: connected, working
        // mode 1 and electricity 80 give CHARGING with 80; connected before any report gives
        // CONNECTED with 0.
        if (!DeviceHelperUtil.isBluetoothEnabled(context)) {
            deviceStatusListener.onStatusChanged(DeviceConnectionStatus.BLUETOOTH_OFF, 0);
        } else if (!checkDeviceConnected()) {
            deviceStatusListener.onStatusChanged(DeviceConnectionStatus.CONNECTING, 0);
        } else if (power == null) {
            deviceStatusListener.onStatusChanged(DeviceConnectionStatus.CONNECTED, 0);
        } else {
            deviceStatusListener.onStatusChanged(power.getWorkingMode() == 1 ? DeviceConnectionStatus.CHARGING : DeviceConnectionStatus.CONNECTED, power.getElectricity());
        }
    }

    public static PowerState getCurrentPowerState() {
        return currentPowerState;
    }

    public static void registerPowerStateChangeListener() {
        // Removing the callback first means that calling this again does not leave the same
        // callback registered twice.
        ServiceSdkCommandV2.INSTANCE.unregisterPowerStateListener(powerStateCallback);
        ServiceSdkCommandV2.INSTANCE.registerPowerStateListener(powerStateCallback);
    }

    public static void unregisterPowerStateListener() {
        ServiceSdkCommandV2.INSTANCE.unregisterPowerStateListener(powerStateCallback);
    }

    public static FirmwareParams getFirmwareParams() {
        return ServiceSdkCommandV2.INSTANCE.getFirmwareParams();
    }

    /** Stores the ring's brand, model and firmware version (as the SDK read them at bind) for the device screens. */
    public static void getDeviceInformation() {
        // The values go to the shared settings file through SharedPreferencesUtil, using the SDK's
        // stored context.
        FirmwareParams params = getFirmwareParams();
        Context context = ServiceSdkCommandV2.context;
        SharedPreferencesUtil.putString(context, "brandName", params.getBrandName());
        SharedPreferencesUtil.putString(context, "modelName", params.getModelName());
        SharedPreferencesUtil.putString(context, "fwmVersion", params.getFwmVersion());
    }

    // ---------------------------------------------------------------- scan

    public static void searchBtDevice(AppCompatActivity activity, Integer timeout, List<String> filters, boolean keepOnce,
                                      OnBluetoothSearchListener listener, PermissionDeniedCallback denied) {
        // Fine location is requested on every version. From API 31 the list also gets advertise
        // plus the scan and connect permissions. Below API 31, connectPermissions would only
        // repeat fine location, so it is left out.
        List<String> permissions = new ArrayList<>(Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            Collections.addAll(permissions, connectPermissions());
        }
        XXPermissions.with(activity).permission(permissions.toArray(new String[0])).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // Only a full grant starts the scan; after a partial grant this branch does
                // nothing. A null filter list is passed on as an empty one.
                if (all) {
                    ServiceSdkCommandV2.INSTANCE.searchBtDevice(activity, timeout, filters != null ? filters : new ArrayList<>(), keepOnce, listener);
                }
            }

            @Override
            public void onDenied(List<String> refused, boolean never) {
                // denied is called without a null check, so callers must pass one.
                denied.onPermissionDenied(activity, never);
            }
        });
    }

    public static void stopSearchBtDevice() {
        ServiceSdkCommandV2.INSTANCE.stopSearchBtDevice();
    }

    private static String[] connectPermissions() {
        // From API 31, Bluetooth scanning and connecting need their own runtime permissions; older
        // versions gate scanning behind fine location.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    // ---------------------------------------------------------------- health and sleep sync

    /** Syncs the health samples of the last days, today first, and hands them all to callback. */
    public static void getHealthDataWithCurrentTimestamp(Context context, HealthDataResultCallback callback) {
        // Each sync gets its own day map and result list, so two syncs never write into each
        // other's lists.
        fetchHealthDataSequentially(context, 0, SYNC_DAYS, new HashMap<>(), new ArrayList<>(), callback);
    }

    /** Asks the ring for the day currentDayIndex days before today (0 today, 1 yesterday ...); HealthDataFetchCallback goes on with the next. */
    public static void fetchHealthDataSequentially(Context context, int currentDayIndex, int totalDays,
                                                   Map<Integer, List<HealthDataBean>> dayDataMap, List<HealthDataBean> allResults,
                                                   HealthDataResultCallback callback) {
        // This is also the path for a totalDays of 0, where the callback gets an empty list. The
        // result is delivered on the dbExecutor thread, not the main thread, so callers must post
        // any UI work themselves.
        if (currentDayIndex >= totalDays) {
            dbExecutor.execute(() -> callback.onResult(allResults)); // once the days queued before it are stored
            return;
        }
        // The day's slot is reset to an empty list before the request, so this index starts from a
        // fresh list.
        dayDataMap.put(currentDayIndex, new ArrayList<>());
        // Only one request is in flight at a time; the next day is requested from this request's
        // callback. Example: index 2 asks for cleanDay(now) minus 2 * 86,400,000 = 172,800,000 ms.
        ServiceSdkCommandV2.INSTANCE.getHealthData(TimeUtil.INSTANCE.cleanDay(System.currentTimeMillis()) - currentDayIndex * DAY_MILLIS,
                new HealthDataFetchCallback(currentDayIndex, dayDataMap, context, totalDays, allResults, callback));
    }

    /**
     * Asks the ring for the sleep of day currentDayIndex; SleepDataFetchCallback goes on with the next. The ring ends a day
     * without a night too, and the SDK then hands on an empty list for it.
     */
    public static void fetchSleepDataSequentially(Context context, int currentDayIndex, int totalDays,
                                                  Map<Integer, List<SleepRecord>> dayDataMap, List<SleepRecord> allResults,
                                                  DaySleepDataResultCallback callback) {
        // Same chain as the health sync: a totalDays of 0 ends at once with an empty list, and the
        // result runs on the dbExecutor thread.
        if (currentDayIndex >= totalDays) {
            dbExecutor.execute(() -> callback.onResult(allResults)); // once the nights queued before it are stored
            return;
        }
        // This index's slot starts empty before its request, as in the health sync.
        dayDataMap.put(currentDayIndex, new ArrayList<>());
        ServiceSdkCommandV2.INSTANCE.getSleepData(TimeUtil.INSTANCE.cleanDay(System.currentTimeMillis()) - currentDayIndex * DAY_MILLIS,
                new SleepDataFetchCallback(currentDayIndex, dayDataMap, allResults, context, totalDays, callback));
    }

    /** Stores a synced day's health samples in health_data (one row per sample time). */
    static void saveHealthData(Context context, List<HealthDataBean> samples) {
        // The entities are built on the caller's thread and only the insert is queued, so rows
        // land in the order the saves were called.
        List<HealthDataEntity> entities = new ArrayList<>();
        for (HealthDataBean bean : samples) entities.add(toEntity(bean));
        dbExecutor.execute(() -> AppDatabase.getInstance(context).healthDataDao().insertAll(entities));
    }

    /**
     * 将HealthDataBean转换为HealthDataEntity
     */
    private static HealthDataEntity toEntity(HealthDataBean httpData) {
        // The raw getDate() is used only to find its day. The entity stores that day's local
        // midnight in the device's current time zone, while getTime() goes in unchanged. Calories
        // are rounded to whole kcal: a stored 125 becomes 12.5 and rounds to 13, while 124 becomes
        // 12.4 and rounds to 12.
        long timeMills = httpData.getDate();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMills);
        // 清零到当天零点
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        timeMills = cal.getTimeInMillis();
        // 创建实体对象
        HealthDataEntity entity = new HealthDataEntity(
                httpData.getTime(),
                httpData.getBo(),
                Math.round(httpData.getCalorie() / 10f), // the SDK keeps a sample's kcal in tenths
                timeMills,
                httpData.getDevice(),
                httpData.getDistance(),
                httpData.getEnvtp(),
                httpData.getHr(),
                httpData.getHrv(),
                httpData.getSos(),
                httpData.getStep(),
                httpData.getStress(),
                httpData.getTemp()
        );

        return entity;
    }

    /** Stores synced sleep records in day_sleep_data (one row per sleep: its sleepId is unique), stages as SleepViewModel reads them. */
    static void saveSleepData(Context context, List<SleepRecord> records) {
        List<DaySleepDataEntity> entities = new ArrayList<>();
        for (SleepRecord r : records) {
            // getSleepDetails() must be non-null here; the row stores its toString() text.
            entities.add(new DaySleepDataEntity(r.getDevice(), r.getDate(), r.getSleepType(), r.getMeasureType(), r.getSleepId(),
                    r.getStartTime(), r.getEndTime(), r.getDeepDuration(), r.getLightDuration(), r.getRemDuration(),
                    r.getAwakeDuration(), r.getAwakeTimes(), r.getTotalDuration(), r.getSleepDetails().toString()));
        }
        // This uses the same single-thread queue as the health inserts, so sleep and health writes
        // never overlap.
        dbExecutor.execute(() -> AppDatabase.getInstance(context).sleepDataDao().insertAll(entities));
    }

    public static void getHealthAssessment(long date, List<SleepRecord> sleepData, List<HealthRecord> healthData,
                                           List<SportRecord> sportData, List<HealthScore> healthScores, HealthScoreCallback callback) {
        ServiceSdkCommandV2.INSTANCE.calcuHealthAssessment(date, sleepData, healthData, sportData, healthScores, callback);
    }

    // ---------------------------------------------------------------- settings on the ring

    public static void setDeviceMeasureTime(int measureTime) {
        // The SDK's answer is only logged; callers get no result.
        ServiceSdkCommandV2.INSTANCE.setDeviceMeasureTime(measureTime, r -> Log.d(TAG, "setDeviceMeasureTime " + measureTime + ": " + r));
    }

    public static void getDeviceMeasureTime() {
        // The measure time read back is only logged, never returned or stored.
        ServiceSdkCommandV2.INSTANCE.getDeviceMeasureTime(data -> Log.d(TAG, "getDeviceMeasureTime: " + data));
    }

    public static void setEmotionMeasureInterval(int interval, BCallback callback) {
        ServiceSdkCommandV2.INSTANCE.setEmotionMeasureInterval(interval, callback);
    }

    public static void addAlarm(AlarmModel alarm, BCallback callback) {
        ServiceSdkCommandV2.INSTANCE.setVibrateAlarm(alarm, callback);
    }

    public static void getAlarm(VibrateAlarmsCallback callback) {
        ServiceSdkCommandV2.INSTANCE.getVibrateAlarm(callback);
    }

    /** Turns the ring's vibration for one kind of reminder (1 app notifications, 4 calls ...) on or off. */
    public static void setVibrateToggle(boolean on, int type, BCallback callback) {
        List<VibrateToggleModel> list = new ArrayList<>();
        // One model is sent per call, with on as 1 and off as 0.
        list.add(new VibrateToggleModel(type, on ? 1 : 0));
        ServiceSdkCommandV2.INSTANCE.setVibrateToggle(list, callback);
    }

    public static void getVibrateToggle(int type, VibrateToggleCallback callback) {
        ServiceSdkCommandV2.INSTANCE.getVibrateToggle(type, callback);
    }

    public static void setVibrateWarning(VibrateWainingModel model, BCallback callback) {
        ServiceSdkCommandV2.INSTANCE.setVibrateWarning(model, callback);
    }

    public static void setVibrationExperience(int type, BCallback callback) {
        ServiceSdkCommandV2.INSTANCE.callVibrationExperience(type, callback);
    }

    /** 1 factory reset, 2 unbind, 4 restart. */
    public static void deviceSet(int type) {
        ServiceSdkCommandV2.INSTANCE.deviceSet(type, r -> Log.d(TAG, "deviceSet " + type + ": " + r));
    }

    public static void getSosState(ICallback callback) {
        ServiceSdkCommandV2.INSTANCE.getSosState(callback);
    }

    public static void setSosState(int state, ICallback callback) {
        ServiceSdkCommandV2.INSTANCE.setSosState(state, callback);
    }

    public static void getDeviceSmartTouchMode(DeviceSmartTouchModeCallback callback) {
        ServiceSdkCommandV2.INSTANCE.getDeviceSmartTouchMode(callback);
    }

    public static void setDeviceSmartTouchMode(DeviceSmartTouchMode mode, BCallback callback) {
        ServiceSdkCommandV2.INSTANCE.setDeviceSmartTouchMode(mode, callback);
    }

    public static void getTouchWorkState(ICallback callback) {
        ServiceSdkCommandV2.INSTANCE.getTouchWorkState(callback);
    }

    public static void getTouchVideoOpMode(ICallback callback) {
        ServiceSdkCommandV2.INSTANCE.getTouchVideoOpMode(callback);
    }

    public static void sendTouchVideoOpMode(int mode, ICallback callback) {
        ServiceSdkCommandV2.INSTANCE.sendTouchVideoOpMode(mode, callback);
    }

    // ---------------------------------------------------------------- firmware

    public static void getDeviceOtaInfo(FirmwareParams params, DeviceOtaInfoCallback callback) {
        ServiceSdkCommandV2.INSTANCE.getDeviceOtaInfo(params, callback::onResult);
    }

    /** Flashes the image at uri; a content uri (the app's FileProvider) is first copied to a file the SDK can open. */
    public static void startDeviceOtaUpdate(Uri uri, DeviceOtaResultCallback callback) {
        // File and other non-content uris hand their path to the SDK as it is.
        String path = uri.getPath();
        if ("content".equals(uri.getScheme())) {
            Context context = ServiceSdkCommandV2.context;
            // This is one fixed cache file, so each content-uri update overwrites the previous
            // image.
            File file = new File(context.getCacheDir(), "ota_image.bin");
            // The copy runs on the calling thread. A null stream from openInputStream fails on the
            // first read and goes down the same catch path.
            try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks, writing only the n bytes that each read returned.
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            } catch (Exception e) {
                Log.e(TAG, "startDeviceOtaUpdate: cannot read " + uri, e);
                // -1 is this method's own code for an unreadable image; in that case the SDK is
                // never called.
                callback.onFail(-1);
                return;
            }
            path = file.getPath();
        }
        ServiceSdkCommandV2.INSTANCE.startDeviceOtaUpdate(path, callback);
    }

    // ---------------------------------------------------------------- sport

    public static void startSport(int sportType, long sportId, SportOperationResultCallback callback) {
        ServiceSdkCommandV2.INSTANCE.sportStart(sportType, sportId, operationResult("start", callback));
    }

    public static void pauseSport(int sportType, long sportId, SportOperationResultCallback callback) {
        ServiceSdkCommandV2.INSTANCE.sportPause(sportType, sportId, operationResult("pause", callback));
    }

    public static void resumeSport(int sportType, long sportId, SportOperationResultCallback callback) {
        ServiceSdkCommandV2.INSTANCE.sportResume(sportType, sportId, operationResult("resume", callback));
    }

    /** Ends the sport; on success the ring's record of it follows. */
    public static void stopSport(int sportType, long sportId, SportRecordResultCallback callback) {
        // stopResult reports only failures; the record reaches onResult through the second
        // callback.
        ServiceSdkCommandV2.INSTANCE.sportStop(sportType, sportId, stopResult(callback), callback::onResult);
    }

    public static void stopAndGetSportRecord(long sportId, int sportType, SportRecordResultCallback callback) {
        // Works like stopSport, but takes sportId before sportType; the argument order differs
        // between the two.
        ServiceSdkCommandV2.INSTANCE.sportStopAndGetRecord(sportId, sportType, stopResult(callback), callback::onResult);
    }

    public static void getSportRecord(SportRecordResultCallback callback) {
        ServiceSdkCommandV2.INSTANCE.getSportRecord(callback::onResult);
    }

    /** Status 0 none, 1 running, 2 paused; a ring that does not answer is an error. */
    public static void getSportStatus(SportStatusResultCallback callback) {
        ServiceSdkCommandV2.INSTANCE.getSportStatus(status -> {
            if (status.getSportStatus() < 0) callback.onError("no sport status from the device");
            else callback.onResult(status.getSportId(), status.getSportStatus());
        });
    }

    public static void getSportStatusWithType(SportStatusWithTypeCallback callback) {
        // Same negative-status rule as getSportStatus, with the sport type passed along.
        ServiceSdkCommandV2.INSTANCE.getSportStatus(status -> {
            if (status.getSportStatus() < 0) callback.onError("no sport status from the device");
            else callback.onResult(status.getSportId(), status.getSportStatus(), status.getSportType());
        });
    }

    public static void getSportLiveData(int sportType, long sportId, SportLiveDataResultCallback callback) {
        ServiceSdkCommandV2.INSTANCE.getSportLiveData(sportType, sportId, callback::onResult);
    }

    private static ICallback operationResult(String operation, SportOperationResultCallback callback) {
        return state -> {
            // Example: a pause answered with 2 gives onFailure("pause sport failed: 2"). Codes 1
            // and 3 never reach onFailure.
            if (state == 1) callback.onSuccess();
            else if (state == 3) callback.onDeviceEndedSport();
            else callback.onFailure(operation + " sport failed: " + state);
        };
    }

    private static ICallback stopResult(SportRecordResultCallback callback) {
        return state -> {
            // Success is silent here; a code other than 1, such as 0, gives "stop sport failed:
            // 0".
            if (state != 1) callback.onError("stop sport failed: " + state);
        };
    }
}
