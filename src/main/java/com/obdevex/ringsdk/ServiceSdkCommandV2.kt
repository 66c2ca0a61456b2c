/*
 * Gives the app one entry point for a ring device over Bluetooth: the init methods store app
 * parameters in LocalSave and start the Bluetooth, scanning, firmware-update and logging helpers,
 * and most other methods hand the request to a manager object. Requests routed to DeviceManager
 * are usually launched in aLifeScope, so the call returns at once and the answer arrives later
 * through a callback. Replies that the ring pushes back are delivered through the listener lists
 * kept in Constant. Query methods such as getHealthData and getSleepData empty their list and
 * register only the newest callback, while listener registrations such as
 * registerPowerStateListener add to the list. init must run before anything that reads context.
 */
package com.obdevex.ringsdk

import android.app.Application

import androidx.appcompat.app.AppCompatActivity

import com.obdevex.aizo.ble.util.AizoLog
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.be.algorithm.HealthScore
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.battery.PowerState
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.BtUtil
import com.obdevex.ringsdk.be.DeviceConfig
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.bean.AlarmModel
import com.obdevex.ringsdk.bean.DeviceSmartTouchMode
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.bean.VibrateToggleModel
import com.obdevex.ringsdk.bean.VibrateWainingModel
import com.obdevex.ringsdk.bean.VibrationModeBean
import com.obdevex.ringsdk.bloodglu.BloodGluManager
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.BloodGluMeasureCallback
import com.obdevex.ringsdk.callback.DeviceConfigCallback
import com.obdevex.ringsdk.callback.DeviceOtaQueryCallback
import com.obdevex.ringsdk.callback.DeviceOtaResultCallback
import com.obdevex.ringsdk.callback.DeviceSmartTouchModeCallback
import com.obdevex.ringsdk.callback.DeviceSosCallback
import com.obdevex.ringsdk.callback.EmotionDataCallback
import com.obdevex.ringsdk.callback.HealthDataCallback
import com.obdevex.ringsdk.callback.HealthScoreCallback
import com.obdevex.ringsdk.callback.ICallback
import com.obdevex.ringsdk.callback.OnBluetoothSearchListener
import com.obdevex.ringsdk.callback.PowerStateCallback
import com.obdevex.ringsdk.callback.SleepDataCallback
import com.obdevex.ringsdk.callback.SleepDetailCallback
import com.obdevex.ringsdk.callback.SleepTotalCallback
import com.obdevex.ringsdk.callback.SmartTouchEventCallback
import com.obdevex.ringsdk.callback.SportLiveDataCallback
import com.obdevex.ringsdk.callback.SportRecordCallback
import com.obdevex.ringsdk.callback.SportStatusCallback
import com.obdevex.ringsdk.callback.StepDataCallback
import com.obdevex.ringsdk.callback.VibrateAlarmsCallback
import com.obdevex.ringsdk.callback.VibrateToggleCallback
import com.obdevex.ringsdk.callback.VibrateWainingDataCallback
import com.obdevex.ringsdk.callback.VibrationModeCallback
import com.obdevex.ringsdk.ecg.ECGCallback
import com.obdevex.ringsdk.ecg.ECGManager
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.heartrate.HeartRateIntervalManager
import com.obdevex.ringsdk.heartrate.MeasureTimeCallback
import com.obdevex.ringsdk.measure.ContinuousMeasureListener
import com.obdevex.ringsdk.measure.ContinuousMeasureManager
import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.measure.MeasureResultCallback
import com.obdevex.ringsdk.measure.MeasureStatusCallback
import com.obdevex.ringsdk.ota.OtaManager
import com.obdevex.ringsdk.ota.realtel_model.RtaManager
import com.obdevex.ringsdk.score.ActivityGoals
import com.obdevex.ringsdk.score.ActivityGoalsCallback
import com.obdevex.ringsdk.score.ScoreManager
import com.obdevex.ringsdk.sos.DeviceSos
import com.obdevex.ringsdk.sport.SportManager
import com.obdevex.ringsdk.userinfo.UserInfo
import com.obdevex.ringsdk.userinfo.UserInfoCallback
import com.obdevex.ringsdk.userinfo.UserManager
import com.obdevex.ringsdk.util.EiotLog
import com.obdevex.ringsdk.util.TimeUtil

/**
 * Singleton facade. It extends BaseManager, which supplies aLifeScope and runMain used below, so
 * every caller in the process shares the same listener lists and coroutine scope.
 */
object ServiceSdkCommandV2:BaseManager() {

    /**
     * Assigned only in init. Reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Application

    /**
     * Shorthand that forwards fixed defaults to the full init: region 1, version "1.0.0", country
     * "CN" and language "ZH", with only the debugging flag taken from the caller.
     */
    fun init(c: Application, debugging: Boolean) {
        init(c, 1, "1.0.0", "AIZORING_SDK_DEMO_APP", "com.aizoring.sdk.demoapp", "CN", "ZH", debugging)
    }

    /**
     * The LocalSave fields are written before BtHelper.initBtSdk runs, because that call reads
     * them back. btConnectId is not set here, so initBtSdk gets whatever LocalSave already holds.
     * A value stored through setBtParm therefore only reaches it if setBtParm ran before init.
     */
    fun init(c: Application, region: Int, version: String, name: String, id: String, country: String, language: String, debugging: Boolean = false) {
        //设置AIZO SDK APP初始化参数
        context = c
        LocalSave.appName = name
        LocalSave.appPackageName = id
        LocalSave.appVersion = version
        LocalSave.region = region
        LocalSave.country = country
        LocalSave.language = language

        logIx("********** AIZO RING SDK初始化时设置AIZO SDK的APP初始化参数 **********")
        logIx("AIZO RING Sdk, init(), Current parameters: appName=${LocalSave.appName}, appPackageName=${LocalSave.appPackageName} appVersion: ${LocalSave.appVersion}, region=${LocalSave.region}, country=${LocalSave.country}, language=${LocalSave.language}, btConnectId=${LocalSave.btConnectId}")
        //初始化AIZO BE基础库
        BtHelper.initBtSdk(LocalSave.appName, LocalSave.appPackageName, LocalSave.country, LocalSave.language, LocalSave.btConnectId)
        //初始化蓝牙扫描SDK
        BtUtil.init(context)
        //初始化瑞昱ota升级sdk
        RtaManager.init(debugging)
        //AIZO BLE SDK
        EiotLog.saveLogFile = debugging
        // Sets both properties on the AizoLog object itself and installs a fresh InitLogListener
        // each time init is called.
        with(AizoLog){
            debug = debugging
            logListener = InitLogListener()
        }
    }


    /**
     * 验证并保存蓝牙ID
     * @param btConnectId 蓝牙ID，32位
     * @return 验证结果
     */
    fun setBtParm(btConnectId: String): Boolean {
        // The length test already rejects the empty string. Any 32-character string is accepted,
        // and its characters are not checked; for example, a 31-character ID returns false.
        if (btConnectId.isEmpty() || btConnectId.length != 32) {      //蓝牙ID是32位
            return false
        }
        // Stored only after the check passes. A rejected ID leaves the previously saved value in
        // place.
        LocalSave.btConnectId = btConnectId
        logIx("AIZO RING SDK, setBtParm(): App_Name=${LocalSave.appName}, App_Package_Name=${LocalSave.appPackageName}, App_Version=${LocalSave.appVersion}, Country=${LocalSave.country}, Language=${LocalSave.language}, Bluetooth_Id=${LocalSave.btConnectId}")
        return true
    }

    /*********************************蓝牙相关************************************/
    /**
     * 连接设备
     * @param mac 蓝牙的Mac地址
     */
    fun connect(mac:String) {
        // The connect request is issued synchronously first. Stopping the scan is then launched in
        // the scope, so a search started through searchBtDevice does not keep running once a
        // device has been chosen.
        DeviceManager.connect(mac)
        aLifeScope?.launch {
            BtUtil.stopSearch()
        }
        // The third-party service information is refreshed (at most daily) when a ring is connected.
        aLifeScope.launch(ConnectBlock())
    }

    /**
     * Reports true as soon as DeviceManager.disconnect returns, without waiting for any change in
     * link state.
     */
    fun disconnect(callback:BCallback) {
        DeviceManager.disconnect()
        callback.result(true)
    }

    fun vibrateCallEvent(eventType:Int){
        // Runs in aLifeScope, so this returns before the event reaches the ring. eventType is
        // passed through unchanged.
        aLifeScope.launch {
            DeviceManager.vibrateCallEvent(eventType)
        }
    }

    /**
     * 前台监控到设备的绑定状态，通知其它设备销毁已断开的绑定关系
     * @param deviceName 已绑定设备名字
     * @param deviceMac 已绑定设备的Mac地址
     * @param callback true：处理成功，false：处理失败
     */
    fun notifyBoundDevice(deviceName: String, deviceMac: String, callback: BCallback) =
            DeviceManager.notifyBoundDevice(deviceName, deviceMac, callback)

    /**
     * 请求提高连接优先级
     */
    fun requestConnectionPriority() {
        aLifeScope.launch {
            DeviceManager.requestConnectionPriority()
        }
    }

    /**
     * 获取当前蓝牙的最新连接信息
     */
    val firmwareParams: FirmwareParams
        get() = DeviceManager.getFirmwareParams()

    /**
     * 开始搜索附近的设备
     * @param context Activity
     * @param lis 监听器
     */
    fun searchBtDevice(context: AppCompatActivity? = null, timeout: Int? = null, filterNameList: List<String> = listOf(), keepOnce: Boolean = true, lis: OnBluetoothSearchListener) {
        // With the defaults (no activity, no timeout, an empty name filter, keepOnce true),
        // everything is passed to BtUtil.searchBe unchanged.
        BtUtil.searchBe(context, timeout, filterNameList, keepOnce, lis)
    }

    /**
     * 停止搜索附近的设备
     */
    fun stopSearchBtDevice() {
        BtUtil.stopSearch()
    }


    /*********************************基本数据获取***************************************/

    /**
     * 获取当前电池电量实时
     */
    fun getInstantPowerState() {
        // No value comes back from this call. The level reaches listeners registered through
        // registerPowerStateListener when sendPowerState dispatches to
        // Constant.powerStateCallback.
        aLifeScope.launch {
            DeviceManager.getInstantPowerState()
        }
    }

    /**
     * 添加电量监测模块回调
     */
    fun registerPowerStateListener(callback: PowerStateCallback) {
        // Listeners accumulate here and stay until they are unregistered, removed by
        // clearPowerStateCallback, or removed by onDestory.
        Constant.powerStateCallback.add(callback)
    }

    /**
     * 取消注册电量监测模块回调
     */
    fun unregisterPowerStateListener(callback: PowerStateCallback) {
        Constant.powerStateCallback.remove(callback)
    }

    /**
     * 清除监测回调
     */
    fun clearPowerStateCallback() {
        // Removes every power listener, including those registered by other callers of this shared
        // object.
        if (Constant.powerStateCallback != null && !Constant.powerStateCallback.isEmpty()) {
            Constant.powerStateCallback.clear()
        }
    }

    /**
     * 设置用户信息
     * @param info 用户信息描述对象UserInfo
     */
    fun setUserInfo(info: UserInfo, callback: BCallback) {
        UserManager.setUserInfo(info, callback)
    }

    /**
     * 获取用户信息
     * @param callback 用户信息描述对象UserInfo
     */
    fun getUserInfo(callback: UserInfoCallback) {
        UserManager.getUserInfo(callback)
    }


    /**
     * 获取情绪数据
     * @param date 要查询情绪的日期，
     * @param callback 情绪数据回调
     */
    fun getEmotion(date: Long, lastMeasureId:Long,callback: EmotionDataCallback) {
        // The callback is registered before the request is launched, so a reply that arrives
        // quickly still has a receiver. A second getEmotion call replaces the first caller's
        // callback.
        addEmotionCallback(callback)
        aLifeScope.launch {
            DeviceManager.getEmotion(date, lastMeasureId)
        }
    }

   /**
    * Because the list is emptied first, it holds at most this one callback afterwards.
    */
   private fun addEmotionCallback(callback: EmotionDataCallback){
        clearEmotionCallback()
        if (!Constant.emotionCallback.contains(callback)) {
            Constant.emotionCallback.add(callback)
        }
    }

    private fun clearEmotionCallback(){
        if (Constant.emotionCallback != null && !Constant.emotionCallback.isEmpty()) {
            Constant.emotionCallback.clear()
        }
    }

    /**
     * 设置情绪测量时长
     * @param interval 测量时长，单位秒
     * @param callback true：设置成功，false：设置失败
     */
    fun setEmotionMeasureInterval(interval: Int, callback: BCallback) {
        // interval is in seconds. The request runs asynchronously, and success or failure is
        // reported through callback.
        aLifeScope.launch {
            DeviceManager.setEmotionMeasureInterval(interval, callback)
        }
    }

    /**
     * 读取情绪测量时长
     * @param callback 时长，单位秒
     */
    fun getEmotionMeasureInterval(callback: ICallback) {
        // The measurement duration in seconds arrives through the ICallback once the asynchronous
        // read completes.
        aLifeScope.launch {
            DeviceManager.getEmotionMeasureInterval(callback)
        }
    }

    /*********************************健康数据相关**********************************/
    /**
     * 获取健康数据
     * @param callback 测量数据回调，返回心率、RR间期、血氧、体温、压力、HRV等数据
     */
    fun getHealthData(timeInMills: Long, callback: HealthDataCallback) {
        logBx("AIZO RING SDK, getSleepData(), 开始同步健康数据, 同步数据日期=${TimeUtil.getTimeStr2(timeInMills)}, 当前时间=${TimeUtil.getTimeStr2(System.currentTimeMillis())}")
        // The health listener list is emptied and refilled with this caller's callback before the
        // request starts. An earlier caller whose sync is still pending stops receiving data.
        Constant.healthDataCallback.clear()
        Constant.healthDataCallback.add(callback)
        aLifeScope.launch {
            DeviceManager.getHealthData(timeInMills)
        }
    }

    /**
     * 获取睡眠数据
     * @param callback 测量数据回调，返回睡眠总时长、睡眠阶段时长
     */
    fun getSleepData(timeInMills: Long, callback: SleepDataCallback) {
        logBx("AIZO RING SDK, getSleepData(), 开始同步睡眠数据, 同步数据日期=${TimeUtil.getTimeStr2(timeInMills)}, 当前时间=${TimeUtil.getTimeStr2(System.currentTimeMillis())}")
        // Same replace-then-launch pattern as getHealthData, applied to the sleep listener list.
        Constant.sleepDataCallback.clear()
        Constant.sleepDataCallback.add(callback)

        aLifeScope.launch {
            DeviceManager.getSleepData(timeInMills)
        }
    }

    /**
     * 获取睡眠总时长
     * @param callback 测量数据回调，返回睡眠总时长、睡眠阶段时长
     */
    fun getSleepTotal(timeInMills: Long, callback: SleepTotalCallback) {
        // Only the newest sleep-total callback is kept. It is registered before the launch so the
        // result has a receiver.
        Constant.sleepTotalCallback.clear()
        Constant.sleepTotalCallback.add(callback)
        aLifeScope.launch {
            DeviceManager.getSleepTotal(timeInMills)
        }
    }

    /**
     * 获取睡眠阶段时长
     * @param callback 测量数据回调，返回睡眠总时长、睡眠阶段时长
     */
    fun getSleepDetail(timeInMills: Long, callback: SleepDetailCallback) {
        // Same pattern for the sleep-detail list. Overlapping calls share one slot, and the last
        // caller wins.
        Constant.sleepDetailCallback.clear()
        Constant.sleepDetailCallback.add(callback)
        aLifeScope.launch {
            DeviceManager.getSleepDetail(timeInMills)
        }
    }

    /**计算健康评估率
     * @param date 计算时间
     * @param sleepData 计算睡眠数据
     * @param healthData 计算健康数据
     * @param sportData 计算运动数据
     * @param callback 计算结果回调
     */
    fun calcuHealthAssessment(date: Long, sleepData:List<SleepRecord>, healthData:List<HealthRecord>, sportData:List<SportRecord>, healthScore:List<HealthScore>, callback: HealthScoreCallback) {
        // The score is computed inside aLifeScope rather than on the caller's thread. All four
        // input lists and the date are passed to ScoreManager unchanged, and the result arrives
        // through callback.
        aLifeScope.launch {
            ScoreManager.calcuHealthAssessment(date, sleepData, healthData, sportData, healthScore, callback)
        }
    }


    /*********************************动态心率测量数据回调***************************************/

    /**
     * 设置心率测量间隔时间
     * @param measureTime 测量间隔时间,单位分钟
     * @param callback true：设置成功，false：设置失败
     */
    fun setDeviceMeasureTime(measureTime: Int, callback: BCallback) {
        // measureTime is in minutes. The call goes to HeartRateIntervalManager directly, without a
        // coroutine launch here.
        HeartRateIntervalManager.setDeviceMeasureTime(measureTime, callback)
    }
    /**
     * 获取心率测量间隔时间
     * @param callback 时间差 单位分钟
     */
    fun getDeviceMeasureTime(callback: MeasureTimeCallback){
        HeartRateIntervalManager.getDeviceMeasureTime(callback)
    }

    /*********************************单次测量数据回调***************************************/

    /**
     * 开启心率，血压，压力，血氧，呼吸率的蓝牙数据回调
     * @param listener 测量数据回调，返回心率、血氧等数据
     */
    fun startContinuousMeasure(listener:ContinuousMeasureListener, measureType:Int, measureMode:Int = 1, timeout:Int = 0, wearMode:Int =1) {
        // Defaults when omitted: measureMode 1, timeout 0 and wearMode 1. measureType selects
        // which of the continuous measurements starts.
        ContinuousMeasureManager.startMeasure(listener, measureType, measureMode, timeout, wearMode)
    }

    /**
     * 停止测量心率，血压，压力，血氧，呼吸率数据
     */
    fun stopContinuousMeasure(measureType:Int) {
        // Stops only the measurement type given. Other continuous measurements started separately
        // are left running.
        ContinuousMeasureManager.stopMeasure(measureType)
    }

    /**
     * 获取连续测量的状态
     */
    fun getMeasureStatus(callback: MeasureStatusCallback){
        ContinuousMeasureManager.getMeasureStatus(callback)
    }

    /**
     * The ECG callback is registered before the measurement starts, replacing any earlier one, so
     * data sent as soon as measurement begins has a receiver.
     */
    fun startECGMeasurement(callback: ECGCallback, sync:Boolean = false) {
        addEcgCallback(callback)
        ECGManager.startECGMeasurement(sync)
    }

    /**
     * The callback list is emptied before the stop request, so no data that arrives during
     * shutdown reaches the old callback. back is passed on to ECGManager.
     */
    fun stopECGMeasurement(back: () -> Unit) {
        cleanEcgCallback()
        ECGManager.stopECGMeasurement(back)
    }

    fun initializeECGDevice(callback: BCallback) {
        ECGManager.initialize(callback)
    }

    /**
     * 即刻测量一次
     * @param type 测量类型，
     * @param operation 0：开始测量，1：终止测量，2：获取测量结果,3:立即执行测量
     * 请注意：这个测量并没有改变实时测量的状态，即：启动定时测量时，如果想在定时测量时执行一次手动测量，此时需要调用二次相同的指令
     * 否则定时测量在手动测量结束后，自动停止，需要重新调用一次，并且换一个类型，方可唤醒
     * @param callback 测量数据的结果
     */
    fun instantMeasurement(type: Int,operation: Int, callback: MeasureResultCallback) {
        // Operation 2 (fetch the result) leaves the registered list untouched, while operations 0,
        // 1 and 3 replace it with this callback. For example, calling with operation 2 keeps the
        // callback from an earlier start. In every case the callback is also handed straight to
        // DeviceManager.
        if (operation != 2)
            addMearsureCallback(callback)
        aLifeScope.launch {
            DeviceManager.instantMeasurement(type, operation, callback)
        }
    }


    /**
     * 注册即刻测量获取数据方法
     */
    private fun addMearsureCallbackV1(callback: MeasureResultCallback) {
        cleanMearsureCallbackV1()
        if (!Constant.measureCallback.contains(callback)) {
            Constant.measureCallback.add(callback)
        }
    }

    /**
     * 移除即刻测量获取数据方法
     */
    private fun cleanMearsureCallbackV1() {
        if (Constant.measureCallback != null && !Constant.measureCallback.isEmpty()) {
            Constant.measureCallback.clear()
        }
    }

    /**
     * 注册即刻测量获取数据方法
     */
    private fun addMearsureCallback(callback: MeasureResultCallback) {
        // Empties the shared measure list and then adds this callback, so only the latest
        // instant-measurement callback receives results from sendMeasureDataV1.
        cleanMearsureCallback()
        if (!Constant.measureCallback.contains(callback)) {
            Constant.measureCallback.add(callback)
        }
    }

    /**
     * 移除即刻测量获取数据方法
     */
    private fun cleanMearsureCallback() {
        if (Constant.measureCallback != null && !Constant.measureCallback.isEmpty()) {
            Constant.measureCallback.clear()
        }
    }

    /**
     * Same replace pattern for ECG: after this call the list holds only this callback.
     */
    private fun addEcgCallback(callback: ECGCallback) {
        cleanEcgCallback()
        if (!Constant.ecgMeasureCallback.contains(callback)) {
            Constant.ecgMeasureCallback.add(callback)
        }
    }

    private fun cleanEcgCallback() {
        if (Constant.ecgMeasureCallback != null && !Constant.ecgMeasureCallback.isEmpty()) {
            Constant.ecgMeasureCallback.clear()
        }
    }
    /*********************************绑定用户信息***************************************/

    /**
     * 绑定GLU-ID
     * @param userid 用户唯一标识
     * @param callback true: 设置成功，false：设置失败
     */
    fun setGluUserid(userid: Long, callback: BCallback) {
        aLifeScope.launch {
            // The fully qualified name calls the package-level setGluUserid. An unqualified call
            // inside this object would resolve to this member and call itself again.
            com.obdevex.ringsdk.setGluUserid(userid, callback)
        }
    }

    /**
     * 读取GLU-ID
     * @return GLU-ID
     */
    val gluUserid: Long
        get() = BloodGluManager.getGluUserid()

    /**
     * 销毁GLU_ID用户
     */
    fun removeGluUserid(): Boolean {
        // Returns BloodGluManager's result directly, with no extra state change here.
        return BloodGluManager.removeGluUserid()
    }

    /**
     * 1、 血糖相关
     *
     * 创建用户血糖信息，该信息不发给设备，这些信息为后期对这些值进行校准使用
     * @param age 用户年龄
     * @param gender 性别；1:男，0：女
     * @param height 身高 单位：cm
     * @param weight 体重 单位：kg
     * @param hasDiabetesFamilyHistory 是否有糖尿病家族史
     * @param callback true: 设置成功，false：设置失败
     */
    fun createBloodGluUser(age: Int, gender: Int, height: Int, weight: Float, hasDiabetesFamilyHistory:Boolean,callback:BCallback){
        // The arguments are forwarded unchanged, so the units stay as documented: height in cm,
        // weight in kg, and gender 1 for male, 0 for female.
        BloodGluManager.createBloodGluUser(age, gender, height, weight, hasDiabetesFamilyHistory, callback)
    }

    /**
     * 更新用户血糖信息，该信息不发给设备，这些信息为后期对这些值进行校准使用
     * @param age 用户年龄
     * @param gender 性别；1:男，0：女
     * @param height 身高 单位：cm
     * @param weight 体重 单位：kg
     * @param hasDiabetesFamilyHistory 是否有糖尿病家族史
     * @param callback true: 设置成功，false：设置失败
     */
    fun updateBloodGluUser(age: Int, gender: Int, height: Int, weight: Float, hasDiabetesFamilyHistory:Boolean,callback:BCallback){
        BloodGluManager.updateBloodGluUser(age, gender, height, weight, hasDiabetesFamilyHistory, callback)
    }

    /**
     * 血糖相关
     *
     * 血糖测量控制
     * @param callback 血糖测量回调
     */
    fun startBloodGluMeasure(isFasting:Boolean ,within2HrsMeal:Boolean ,callback: BloodGluMeasureCallback){
        // The fasting and within-two-hours-of-a-meal flags are passed as given. Results and
        // progress arrive through the BloodGluMeasureCallback.
        BloodGluManager.startMeasure(isFasting, within2HrsMeal,callback)
    }

    /**
     * 停止血糖测试
     * @param callback 停止血糖测试回调
     */
    fun stopBloodGluMeasure(callback: BCallback){
        BloodGluManager.stopMeasure(callback)
    }

    /**
     * 血糖相关
     *
     * 申请是否有血糖的权限
     * @param callback true：有权限，false：没有权限
     */
    fun checkDeviceGluAuthority(callback: BCallback){
        // Checks the device in currentMac as it stands at call time, so the outcome depends on
        // which ring is connected at that moment.
        BloodGluManager.checkDeviceAuthority(currentMac, callback)
    }

    /*************************计步数据********************************/
    /**
     * 获取当前计步数据
     * @param callback 计步数据回调
     */
    fun getStepData(callback: StepDataCallback){
        // Follows the replace-then-launch pattern: only the newest step callback receives the
        // reply.
        Constant.stepDataCallbacks.clear()
        Constant.stepDataCallbacks.add(callback)
        aLifeScope.launch {
            DeviceManager.getStepData()
        }
    }
    /********************************运动APP**************************************/
    /**
     * 运动APP
     *
     * 设置运动开始
     * @param sportType 运动类型
     * @param sportId 运动ID
     * @param callback true：设置成功，false：设置失败
     */
    fun sportStart(sportType:Int, sportId:Long, callback:ICallback){
        // The sport calls go to SportManager synchronously. Unlike the DeviceManager requests,
        // they are not wrapped in aLifeScope here.
        SportManager.onStart(sportType,sportId,callback)
    }

    /**
     * 运动APP
     *
     * 设置运动暂停，用在运动暂停时调用
     * @param sportType 运动类型
     * @param sportId 运动ID
     * @param callback true：设置成功，false：设置失败
     */
    fun sportPause(sportType:Int, sportId:Long, callback:ICallback){
        SportManager.onPause(sportType,sportId,callback)
    }

    /**
     * 运动APP
     *
     * 设置运动继续，用在运动继续
     * @param sportType 运动类型
     * @param sportId 运动ID
     * @param callback true：设置成功，false：设置失败
     */
    fun sportResume(sportType:Int, sportId:Long, callback:ICallback){
        SportManager.onResume(sportType,sportId,callback)
    }

    /**
     * 运动APP
     *
     * 设置运动结束
     * @param sportType 运动类型
     * @param sportId 运动ID
     * @param callback true：设置成功，false：设置失败
     */
    fun sportStop(sportType:Int, sportId:Long, callback:ICallback,recordCallback: SportRecordCallback){
        // Takes a second callback, recordCallback, which SportManager uses for the finished sport
        // record on top of the stop result.
        SportManager.onStop(sportType,sportId,callback,recordCallback)
    }

    /**
     * 运动APP
     *
     * 获取运动记录，用在运动结束后
     */
    fun getSportRecord(callback: SportRecordCallback){
        // Intended for use after a workout has ended. The record is delivered through callback by
        // SportManager.
        SportManager.getSportRecord(callback)
    }

    /**
     * 运动APP
     *
     * 获取设备端当前运动开启状态
     * @param callback 0：运动没有开启，1：运动已开启
     */
    fun getSportStatus(callback: SportStatusCallback){
        SportManager.getSportStatus(callback)
    }

    /**
     * A null or empty list does nothing. Otherwise delivery happens inside runMain, and isIO is
     * passed as the clear flag of callBackAction, so true empties the list after everyone has been
     * called.
     */
    private fun <T> callBack(list:List<T>?, action:(T) -> Unit,isIO:Boolean) {
        if (!list.isNullOrEmpty()) {
            runMain {
                callBackAction(list, isIO) {
                    action(it)
                }
            }
        }
    }

    /**
     * Delivers to each listener in turn; with clear set, the list is emptied afterwards.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> callBackAction(list: List<T>, clear: Boolean, action: (T) -> Unit) =
        CallBackEach(list as MutableList<Any?>, clear) { action(it as T) }.invoke()

    /**
     * 运动APP
     *
     * 获取运动数据，在运动过程中获取
     * @param sportType 运动类型
     * @param callback 运动数据
     */
    fun getSportLiveData(sportType:Int, sportId:Long, callback:SportLiveDataCallback){
        // Meant to be called while a workout is running. The values for sportType and sportId are
        // forwarded to SportManager.
        SportManager.getSportLiveData(sportType, sportId, callback)
    }

    /**
     * 运动APP
     *
     * 结束运动并获取运动记录
     * @param sportType 运动类型
     * @param recordCallback 运动数据
     */
    fun sportStopAndGetRecord(sportId:Long, sportType:Int, callback:ICallback, recordCallback: SportRecordCallback){
        // The parameters come as sportId then sportType, the reverse of the other sport calls, so
        // positional arguments must follow this order.
        SportManager.sportStopAndGetRecord(sportId, sportType, callback, recordCallback)
    }

    fun getDeviceOtaInfo(deviceInfo: FirmwareParams, callback: DeviceOtaQueryCallback){
        // The firmware-update query runs in aLifeScope, and its answer arrives through
        // DeviceOtaQueryCallback.
        aLifeScope.launch {
            OtaManager.getDeviceOtaInfo(deviceInfo, callback)
        }
    }

    /**
     * 开始升级OTA
     * @param path 升级文件路径
     * @param callback OTA升级回调
     */
    fun startDeviceOtaUpdate(path: String, callback: DeviceOtaResultCallback) {
        // path points to the update file. Progress and the outcome are reported through
        // DeviceOtaResultCallback.
        OtaManager.startOta(path, callback)
    }

    /**
     * 评分相关
     *
     * 活动目标每个用户都有自己的要求，时间、千卡、里程、步数都是个人因素，和健康评估权重有关，目标由APP端设置
     * @param data 活动目标数据
     * @param callback 回调
     */
    fun setActivityGoals(data: ActivityGoals, callback: BCallback) {
        // The goals are handled by ScoreManager. The comment above ties them to the weighting used
        // by the health assessment.
        ScoreManager.setActivityGoals(data, callback)
    }

    /**
     * 评分相关
     *
     * 活动目标每个用户都有自己的要求，时间、千卡、里程、步数都是个人因素，和健康评估权重有关，目标由APP端设置
     *
     * @param callback 回调
     */
    fun getCurrentActivityGoals(callback: ActivityGoalsCallback) {
        ScoreManager.getCurrentActivityGoals(callback)
    }

    /**
     * 设置震动闹钟
     */
    fun setVibrateAlarm(alarm: AlarmModel, callback: BCallback) {
        // Sent asynchronously, and the outcome comes back through callback.
        aLifeScope.launch {
            DeviceManager.setVibrateAlarm(alarm, callback)
        }
    }

    /**
     * 读取震动闹钟
     */
    fun getVibrateAlarm(callback: VibrateAlarmsCallback) {
        aLifeScope.launch {
            DeviceManager.getVibrateAlarm(callback)
        }
    }

    /**
     * 设置震动
     */
    fun setVibrateToggle(list: MutableList<VibrateToggleModel>,callback: BCallback) {
        // The whole list of toggle models goes out in one request.
        aLifeScope.launch {
            DeviceManager.setVibrateToggle(list, callback)
        }
    }

    /**
     * 获取震动
     */
    fun getVibrateToggle(type:Int,callback: VibrateToggleCallback) {
        // type selects which toggle setting is read. The reply arrives through
        // VibrateToggleCallback.
        aLifeScope.launch {
            DeviceManager.getVibrateToggle(type, callback)
        }
    }

    /**
     * 设置震动
     */
    fun setVibrateWarning(model:VibrateWainingModel ,callback: BCallback) {
        // Like the other vibration setters, it returns before the ring answers.
        aLifeScope.launch {
            DeviceManager.setVibrateWarning(model, callback)
        }
    }

    /**
     * 获取震动
     */
    fun getVibrateWaining(type:Int,callback: VibrateWainingDataCallback) {
        // type selects which warning setting is read. The data is delivered through
        // VibrateWainingDataCallback.
        aLifeScope.launch {
            DeviceManager.getVibrateWaining(type, callback)
        }
    }

    /**
     * 震动体验
     */
    fun callVibrationExperience(type:Int,callback: BCallback) {
        aLifeScope.launch {
            // Asks the ring to play the vibration given by type and reports the result through
            // callback.
            DeviceManager.callVibrationExperience(type, callback)
        }
    }

    /**
     * 发送触屏设备配置数据
     */
    fun sendDeviceConfig(bean:DeviceConfig){
        // Delivers the config to every registered config listener. The flag is false, so the
        // listeners stay registered for later deliveries.
        callBack(Constant.deviceConfigCallback, SendDeviceConfigAction(bean), false)
    }

    fun sendPowerState(bean: PowerState){
        // Broadcasts to all power listeners without removing them, which is how
        // getInstantPowerState results reach callers.
        callBack(Constant.powerStateCallback, SendPowerStateAction(bean), false)
    }

    fun sendSosState(bean: DeviceSos){
        // Reaches callbacks added through getDeviceSos, and they stay registered afterwards.
        callBack(Constant.sosStateCallback, SendSosStateCallback(bean), false)
    }

    fun sendMeasureDataV1(bean: MeasureResult) {
       // Passes true, so after delivery the measure list is emptied. For example, a second result
       // that arrives before instantMeasurement registers again finds no listener and is dropped.
       callBack(Constant.measureCallback, SendMeasureDataAction(bean), true)
    }

    fun handleDevice(type: Int, callback: BCallback) {
        aLifeScope.launch {
            // type is forwarded unchanged, and the call runs in aLifeScope.
            DeviceManager.handleDevice(type, callback)
        }
    }

    fun deviceSet(type: Int, callback: BCallback) {
        aLifeScope.launch {
            // Same asynchronous pattern as handleDevice, using the deviceSet request.
            DeviceManager.deviceSet(type, callback)
        }
    }

    /**
     * 查询震动模式
     */
    fun getVibrationMode(mode: Int, callback: VibrationModeCallback){
        // From here on, the touch, vibration-mode and SOS-state calls go to DeviceManager on the
        // caller's thread, not through aLifeScope.
        DeviceManager.getVibrationMode(mode, callback)
    }

    //触摸传值
    fun setVibrationMode(vibrationMode: VibrationModeBean, callback: ICallback){
        DeviceManager.setVibrationMode(vibrationMode, callback)
    }

    /** 查询触摸器当前睡眠功能开关状态 true 打开  false 关闭  */
    fun getTouchSleepSwitch( callback: ICallback){
        DeviceManager.getTouchSleepSwitch( callback)

    }

    fun setTouchSleepSwitch( mode: Int, callback: ICallback){
        DeviceManager.setTouchSleepSwitch( mode, callback)
    }

    fun getTouchWorkState(callback: ICallback){
        DeviceManager.getTouchWorkState( callback)
    }

    fun setTouchWorkState(state: Int, callback: ICallback){
        DeviceManager.setTouchWorkState( state, callback)
    }

    //*******************************************************//
    fun setSosState(state: Int, callback: ICallback){
        // state is forwarded as given, and the reply comes through ICallback.
        DeviceManager.setSosState( state, callback)
    }

    fun getSosState(callback: ICallback){
        DeviceManager.getSosState(callback)
    }


    fun getTouchVideoOpMode(callback: ICallback){
        DeviceManager.getTouchVideoOpMode( callback)
    }

    fun sendTouchVideoOpMode(videoOpMode: Int, callback: ICallback){
        DeviceManager.sendTouchVideoOpMode( videoOpMode, callback)
    }



    fun onDestory(){
        // Empties the measure, power, device-config and sport-record lists and notifies
        // DeviceManager of the unbinding. The emotion, health, sleep, step, ECG, SOS and
        // smart-touch lists are left as they are.
        cleanMearsureCallback()
        clearPowerStateCallback()
        clearDeviceConfigCallback()
        DeviceManager.notifyUnboundDevice()
        cleanSportCallback()
    }

    private fun cleanSportCallback(){
        // Sport record callbacks are held in Constant.sportRecordCallback and are emptied only
        // here.
        val callbackList = Constant.sportRecordCallback
        if (callbackList != null && !callbackList.isEmpty()) {
            callbackList.clear()
        }
    }

    fun clearDeviceConfigCallback() {
        // Also called from onDestory. It drops every config listener, not just one caller's.
        if (Constant.deviceConfigCallback != null && !Constant.deviceConfigCallback.isEmpty()) {
            Constant.deviceConfigCallback.clear()
        }
    }

    //*******************************************************//

    /**
     * 注册设备动作监听器
     */
    fun addSmartTouchEventListener(callback:SmartTouchEventCallback){
        // Smart-touch listeners accumulate and are removed only through
        // removeSmartTouchEventListener.
        Constant.smartTouchEventCallbacks.add(callback)
    }

    /**
     * 注册设备配置回调
     */
    fun addDeviceConfigCallback(callback:DeviceConfigCallback){
        // Added without a duplicate check, so it stays until clearDeviceConfigCallback or
        // onDestory runs.
        Constant.deviceConfigCallback.add(callback)
    }

    /**
     * 取消注册的设备动作监听器
     */
    fun removeSmartTouchEventListener(callback:SmartTouchEventCallback){
        Constant.smartTouchEventCallbacks.remove(callback)
    }

    fun  fetchReason(){
        // Launched asynchronously, with no callback passed from here.
        aLifeScope.launch {
            DeviceManager.fetchReason()
        }
    }

    fun getDeviceSmartTouchMode(callback:DeviceSmartTouchModeCallback){
        // Runs on the caller's thread, and the current mode is delivered through the callback.
        DeviceManager.getDeviceSmartTouchMode(callback)

    }

    fun setDeviceSmartTouchMode(info: DeviceSmartTouchMode, callback: BCallback){
        DeviceManager.setDeviceSmartTouchMode(info,callback)
    }

    fun getDeviceSos(callback: DeviceSosCallback){
        // Only registers the callback; no request is sent to the ring here. SOS states reach it
        // through sendSosState, and it is not removed by onDestory.
        Constant.sosStateCallback.add(callback)
    }

    fun setDeviceSos(open:Boolean){
        // Turns the ring's SOS feature on or off asynchronously. No result callback is taken.
        aLifeScope?.launch {
            DeviceManager.setDeviceSos(open)
        }
    }

    fun addCallback(callback: AizoDeviceConnectCallback) {
        // Connection callbacks are kept by DeviceManager rather than in the Constant lists, so
        // onDestory does not remove them.
        DeviceManager.addCallback(callback)
    }

    fun removeCallback(callback: AizoDeviceConnectCallback) {
        DeviceManager.removeCallback(callback)
    }
}
