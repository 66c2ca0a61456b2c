/*
 * Gathers the ring SDK's shared constants in one singleton: service URLs, numeric codes for data
 * kinds, measurement kinds, units, sleep stages and device types, and valid ranges with invalid
 * markers for vital-sign readings. It also holds the process-wide mutable callback lists where
 * listeners are registered, so every caller shares and changes the same lists.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.DeviceConfigCallback
import com.obdevex.ringsdk.callback.DeviceSosCallback
import com.obdevex.ringsdk.callback.EmotionDataCallback
import com.obdevex.ringsdk.callback.HealthDataCallback
import com.obdevex.ringsdk.callback.PowerStateCallback
import com.obdevex.ringsdk.callback.SleepDataCallback
import com.obdevex.ringsdk.callback.SleepDetailCallback
import com.obdevex.ringsdk.callback.SleepTotalCallback
import com.obdevex.ringsdk.callback.SmartTouchEventCallback
import com.obdevex.ringsdk.callback.SportRecordCallback
import com.obdevex.ringsdk.callback.StepDataCallback
import com.obdevex.ringsdk.ecg.ECGCallback
import com.obdevex.ringsdk.measure.MeasureResultCallback
import java.util.UUID

object Constant {

    const val APP_BASE_URL = "https://ring-service.example:8182/"

    const val EIOT_PAAS_OMS_URL = "https://ring-service.example:8182/oms?type=app"

    const val EIOT_PAAS_OTA_URL = "https://ring-service.example:8182/ota?type=app"

    /**
     * These data codes overlap with the measure codes below, so a code only has meaning in the
     * context it is read in. For example, 0x0004 is both DATA_GLU and MEASURE_TYPE_ECG.
     */
    const val DATA_HEALTH   = 0x0001//手环返回的实时数据
    const val DATA_SLEEP    = 0x0002//手环当天存储的所有睡眠数据
    const val DATA_NAP      = 0x0003//手环当天存储的所有午休数据
    const val DATA_GLU      = 0x0004//血糖数据
    const val DATA_ECG      = 0x0005//ECG数据
    const val DATA_PPI      = 0x0006//手环存储的所有间隔数据
    const val DATA_SLEEP_RAW        = 0x0007//动静态睡眠原始数据
    const val DATA_LOVING = 0x0008 //爱心数据


    const val MEASURE_TYPE_HR = 0x0001//心率
    const val MEASURE_TYPE_BO = 0x0002//血氧
    const val MEASURE_TYPE_BP = 0x0003//血压
    const val MEASURE_TYPE_ECG = 0x0004//ECG
    const val MEASURE_TYPE_RR = 0x0005//呼吸率
    const val MEASURE_TYPE_TEMP = 0x0006//体温
    const val MEASURE_TYPE_FAT = 0x0007//脂肪
    const val MEASURE_TYPE_GLU = 0x0008//血糖
    const val MEASURE_TYPE_STRESS = 0x0009//压力
    const val MEASURE_TYPE_LOVING = 0x010A//爱心
    const val MEASURE_TYPE_MOOD = 0x010B//情绪

    const val DATA_LOVING_REAL = 0x00A1//手环返回的爱心测量误差数据
    const val DATA_PPI_REAL = 0x00A2//手环返回的间隔测量误差数据

    //数据时间范围限制
    const val TIME_LIMIT_BEFORE_TODAY = 30
    const val TIME_LIMIT_AFTER_TODAY = 2
    const val TIME_LIMIT_EARLIEST = 946656000000L //毫秒时间戳

    const val UNIT_METR = 0x01  //Metric Units
    const val UNIT_IMPE = 0x02  //Imperial Units
    val SLEEP_NIGHT = 0x00    //夜间睡眠
    val SLEEP_NAP  = 0x01   //白天午休

    val LIGHT = 0x01     //浅睡，0x01表示浅度睡眠
    val DEEP  = 0x02     //深睡，0x02表示深度睡眠
    val AWAKE = 0x03     //醒来，0x03表示清醒状态
    val NOTWEAR = 0x04   //未戴，0x04表示未佩戴手表
    val EYE = 0x05       //快速眼动
    val POWEROFF = 0x07  //关机

    /**
     * 午睡时长阈值，单位为分钟
     */
    val NAP_THRESHOLD = 3*60


    /**
     * Each MIN/MAX pair bounds a valid reading, and the matching INVALID value sits outside that
     * range so it cannot pass as real data. Heart rate 0 is below 40, oxygen 0 is below 60, HRV -1
     * is below 0, and ambient temperature -100 is below -60.
     */
    val MIN_HR = 40
    val MAX_HR = 220
    var INVALID_HR = 0
    var INVALID_HRV = -1
    val MIN_HRV = 0
    val MAX_HRV = 180
    val MIN_BO = 60
    val MAX_BO = 100
    var INVALID_BO = 0
    val MIN_TP = 26.0
    val MAX_TP = 42.0
    var INVALID_TP = 0.0F
    var INVALID_ENV_TP = -100F
    var MIN_ENV_TP = -60F
    var MAX_ENV_TP = 116F

    val MIN_RESP = 5F
    val MAX_RESP = 44F
    var INVALID_RESP = 0F

    var INVALID_STEP = -1L
    var INVALID_CALORIE = -1F
    var INVALID_DISTANCE = -1F

    var INVALID_STRESS = -1
    val MIN_STRESS = 1
    val MAX_STRESS = 100

    /**
     * The object keeps each registered listener reachable until it is removed from its list.
     */
    var deviceConfigCallback = mutableListOf<DeviceConfigCallback>()
    var powerStateCallback = mutableListOf<PowerStateCallback>()
    var sosStateCallback = mutableListOf<DeviceSosCallback>()
    var healthDataCallback = mutableListOf<HealthDataCallback>()
    var sleepDetailCallback = mutableListOf<SleepDetailCallback>()
    var sleepTotalCallback = mutableListOf<SleepTotalCallback>()
    var sleepDataCallback = mutableListOf<SleepDataCallback>()
    var measureCallback = mutableListOf<MeasureResultCallback>()
    var sportRecordCallback = mutableListOf<SportRecordCallback>()
    var emotionCallback = mutableListOf<EmotionDataCallback>()
    var stepDataCallbacks = mutableListOf<StepDataCallback>()
    var smartTouchEventCallbacks = mutableListOf<SmartTouchEventCallback>()
    var ecgMeasureCallback = mutableListOf<ECGCallback>()

    /**
     * The lazy delegate is needed because UUID_FIND_RING is declared below. Its block runs on
     * first access, after object setup has assigned the UUID, not during setup while that field is
     * still null.
     */
    val uuidFindList: List<UUID> by lazy {
        mutableListOf<UUID>().apply {
            add(UUID_FIND_RING)
        }
    }

    /**
     * 查找戒指
     */
    val UUID_FIND_RING = UUID.fromString("0000DF31-0000-1000-8000-00805f9b34fb")


    /**
     * Values 0x01 to 0x04 are also used by the unit and sleep-stage codes, so they are device
     * types only where a device type is expected.
     */
    val DEVICE_TYPE_SMARTWATCH = 0x01 //智能手表
    val DEVICE_TYPE_ELDERWATCH = 0x02 //老人手表
    val DEVICE_TYPE_SMARTRING = 0x03  //智能戒指
    val DEVICE_TYPE_BTHUB = 0x04  //蓝牙HUB
}
