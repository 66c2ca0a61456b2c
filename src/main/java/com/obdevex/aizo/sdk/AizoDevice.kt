/*
 * Wraps one watch connection behind a fixed configuration. The nested Build class collects the
 * target (mac or BluetoothDevice), work mode, reconnect settings and compId, checks them, and
 * copies them into a new AizoDevice whose setters are private. Every public method then forwards
 * to one AizoBtCommend built lazily from those copied values, so the configuration cannot change
 * after build() returns. Suspend methods must run in a coroutine. The plain refresh methods return
 * nothing, so their readings can only reach the app through listeners registered with the matching
 * add...Callback methods.
 */
package com.obdevex.aizo.sdk

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.sdk.bean.AirQuality
import com.obdevex.aizo.sdk.bean.AlarmClock
import com.obdevex.aizo.sdk.bean.ContactInfo
import com.obdevex.aizo.sdk.bean.DrinkRemind
import com.obdevex.aizo.sdk.bean.HttpRequestParameter
import com.obdevex.aizo.sdk.bean.MedicationRemind
import com.obdevex.aizo.sdk.bean.OtaFileBean
import com.obdevex.aizo.sdk.bean.SitRemind
import com.obdevex.aizo.sdk.bean.StepInfo
import com.obdevex.aizo.sdk.bean.WeatherDaily
import com.obdevex.aizo.sdk.bean.WeatherHourly
import com.obdevex.aizo.sdk.bean.WeatherLive
import com.obdevex.aizo.sdk.callback.AizoBatteryCallback
import com.obdevex.aizo.sdk.callback.AizoBloodOxygenCallback
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.aizo.sdk.callback.AizoEmergencyCallback
import com.obdevex.aizo.sdk.callback.AizoFindPhoneCallback
import com.obdevex.aizo.sdk.callback.AizoHeartRateCallback
import com.obdevex.aizo.sdk.callback.AizoPressureCallback
import com.obdevex.aizo.sdk.callback.AizoResetCallback
import com.obdevex.aizo.sdk.callback.AizoSleepCallback
import com.obdevex.aizo.sdk.callback.AizoSportDataCallback
import com.obdevex.aizo.sdk.callback.AizoStepCallback
import com.obdevex.aizo.sdk.callback.AizoWeatherCallback
import com.obdevex.aizo.sdk.callback.SendDialListener
import com.obdevex.aizo.sdk.exce.AizoCommendException
import com.obdevex.aizo.sdk.exce.AizoDeviceException
import com.obdevex.aizo.sdk.listener.AizoSportListener
import com.obdevex.aizo.sdk.listener.OtaListener
import com.obdevex.aizo.sdk.result.SwitchConfig
import com.obdevex.aizo.sdk.result.WatchAbout
import com.obdevex.aizo.sdk.result.WatchConfig
import java.io.IOException

/**
 * The constructor is private, so Build.build() is the only way to get an instance, and every
 * instance has passed its checks.
 */
class AizoDevice private constructor(){
    /**
     * build() needs either this or a non-empty mac. Both are handed to AizoBtCommend unchanged.
     */
    var beDevice: BluetoothDevice? = null
        private set
    var reconnect = false
        private set
    /**
     * build() rejects zero and negative values, so a built instance always holds a work mode of at
     * least 1.
     */
    var workmode = 0
        private set
    var mac =""
        private set
    /**
     * Stays 15 unless the builder changes it. build() does no range check here, so zero or
     * negative values pass straight to AizoBtCommend.
     */
    var reconnectDelay = 15
        private set
    /**
     * Must be non-empty, or build() throws.
     */
    var compId = ""
        private set

    /**
     * Created on first use rather than in build(), so it sees the fields build() assigned. Their
     * setters are private and build() writes them only before returning, so the values passed here
     * never change afterwards.
     */
    private val aizoCom by lazy {
        // The default lazy mode is synchronized, so first calls racing from several threads still
        // share a single AizoBtCommend.
        AizoBtCommend( mac, beDevice, workmode, reconnect,
            reconnectDelay, compId)
    }

    /*************************************************************************************************/
    /******************************************** Build** Start**************************************/
    /*************************************************************************************************/
    class Build{
        /**
         * These builder fields start with the same defaults as AizoDevice's. build() copies them,
         * so changing a Build afterwards does not affect a device it already built.
         */
        var beDevice: BluetoothDevice? = null
        var reconnect = false
        var workmode = 0
        var mac =""
        var reconnectDelay = 15
        var compId = ""

        /**
         * Declares AizoDeviceException as checked for Java callers. Kotlin callers are not forced
         * to catch it.
         */
        @Throws(AizoDeviceException::class)
        fun build(): AizoDevice {
            // Passes only with a target (non-empty mac or non-null beDevice), a non-empty compId
            // and workmode > 0. For example, empty mac with null beDevice throws. mac set, compId
            // set and workmode 0 throws on the workmode test. Empty mac with a beDevice, compId
            // set and workmode 2 passes.
            if((mac.isEmpty()&&(beDevice == null || (beDevice is List<*> && (beDevice as List<*>).isEmpty())))||compId.isEmpty()||workmode<=0){
                throw AizoDeviceException("mac、compId、workmode是必填项")
            }
            // A nested class can reach the outer class's private setters, so the fields can only
            // be written here, before the instance is returned.
            val aizoCom = AizoDevice()
            aizoCom.mac = mac
            aizoCom.beDevice = beDevice
            aizoCom.workmode = workmode
            aizoCom.reconnect = reconnect
            aizoCom.reconnectDelay = reconnectDelay
            aizoCom.compId = compId
            return aizoCom
        }
    }
/*************************************************************************************************/
/******************************************** Build** End****************************************/
/*************************************************************************************************/

/*************************************************************************************************/
/******************************************** 设备连接通讯相关接口** Start*************************/
/*************************************************************************************************/

    /**
     * 连接设备
     */
    fun connect(){
        // Like every forwarding method below, the first call creates the AizoBtCommend.
        // isConnect() later reports on that same instance.
        aizoCom.connect()
    }

    /**
     * 断开蓝牙连接
     */
    fun disconnect(){
        aizoCom.disconnect()
    }

    /**
     * 连接设备的状态监听
     */
    fun addCallback(callback: AizoDeviceConnectCallback){
        // Keep the same callback instance to pass to removeCallback() later. cleanCallback() drops
        // all of them at once.
        aizoCom.addCallback(callback)
    }

    /**
     * 移除连接设备的状态监听
     */
    fun removeCallback(callback: AizoDeviceConnectCallback){
        aizoCom.removeCallback(callback)
    }
    /**
     * 清除连接设备的状态监听
     */
    fun cleanCallback(){
        aizoCom.cleanCallback()
    }

    /**
     * 查询设备是否连接
     */
    fun isConnect():Boolean{
        return aizoCom.isConnect()
    }
    /*************************************************************************************************/
    /******************************************** 设备连接通讯相关接口** End***************************/
    /*************************************************************************************************/



    /*************************************************************************************************/
    /******************************************** 提醒类相关接口** Start*******************************/
    /*************************************************************************************************/
    /**
     * 设置久坐提醒
     */
    suspend fun setSitRemind(sitRemind: SitRemind): Boolean {
        // Suspends the caller, so it must be called from a coroutine or another suspend function.
        // The Boolean from the command layer is returned unchanged.
        return aizoCom.setSitRemind(sitRemind)
    }
    /**
     * 拿到久坐提醒
     */
    suspend fun getSitRemind(): SitRemind?{
        // A null result is passed straight through, so callers must handle the case where no
        // reminder comes back.
        return aizoCom.getSitRemind()
    }

    /**
     * 设置喝水提醒
     */
    suspend fun setDrinkRemind(drinkRemind: DrinkRemind): Boolean{
        return aizoCom.setDrinkRemind(drinkRemind)
    }
    /**
     * 获取喝水提醒
     */
    suspend fun getDrinkRemind(): DrinkRemind?{
        return aizoCom.getDrinkRemind()
    }

    /**
     * 获取手环的屏幕类型
     */
    fun getScreenType():Int{
        return aizoCom.getScreenType()
    }
    /**
     * 获取手环的屏幕宽度
     */
    fun getScreenWidth():Int{
        return aizoCom.getScreenWidth()
    }

    /**
     * 获取手环的屏幕高度
     */
    fun getScreenHeight():Int{
        return aizoCom.getScreenHeight()
    }




    /*************************************************************************************************/
    /******************************************** 提醒类相关接口** End*********************************/
    /*************************************************************************************************/
    /**
     * 设置药丸提醒
     */
    suspend fun add(medicationRemind: MedicationRemind): Boolean{
        // add, delete and update are overloaded for MedicationRemind and for AlarmClock. Kotlin
        // picks the overload from the argument's static type at compile time.
        return aizoCom.add(medicationRemind)
    }
    suspend fun delete(medicationRemind: MedicationRemind): Boolean{
        return aizoCom.delete(medicationRemind)
    }
    suspend fun update(medicationRemind: MedicationRemind): Boolean{
        return aizoCom.update(medicationRemind)
    }
    /**
     * The return type is non-null, so the absence of reminders shows up as an empty list.
     */
    suspend fun getMedicationRemind(): List<MedicationRemind>{
        return aizoCom.getMedicationRemind()
    }

    /**
     * 发送绑定用户数量
     */
    suspend fun sendBoundUserNum(num: Int): Boolean{
        // num is forwarded with no range check at this level.
        return aizoCom.sendBoundUserNum(num)
    }

    /**
     * 发送服务状态
     */
    suspend fun sendServerStatus(status: Boolean): Boolean{
        return aizoCom.sendServerStatus(status)
    }

    /**
     * 解绑手环
     */
    suspend fun unbindDevice():Boolean{
        return aizoCom.unbindDevice()
    }


    /*************************************************************************************************/
    /***************************************** 同步数据的接口** Start**********************************/
    /*************************************************************************************************/
    /**
     * 拿到手环当前步数
     */
    suspend fun getStepInfo(): StepInfo? {
        // May be null. Callers must check before reading step values.
        return aizoCom.getStepInfo()
    }
    /**
     * 立刻查询手环的相关数据，这些数据会回调到之前注册的监听
     */
    fun refreshDeviceData(){
        aizoCom.refreshDeviceData()
    }

    /**
     * 刷新电池电量
     */
    fun refreshBattery(){
        // Returns nothing, so any battery reading it triggers reaches the app only through
        // listeners added with addBatteryCallback().
        aizoCom.refreshBattery()
    }

    /**
     * 刷新血氧
     */
    fun refreshBloodOxygen(){
        // Any result arrives through listeners added with addBloodOxygenCallback(), not through a
        // return value.
        aizoCom.refreshBloodOxygen()
    }

    /**
     * 刷新血压
     */
    fun refreshBloodPressure(){
        aizoCom.refreshBloodPressure()
    }

    /**
     * 刷新心率
     */
    fun refreshHeartRate(){
        // Any result arrives through listeners added with addHeartRateCallback().
        aizoCom.refreshHeartRate()
    }

    /**
     * 刷新压力
     */
    fun refreshPressure(){
        // Any result arrives through listeners added with addPressureCallback().
        aizoCom.refreshPressure()
    }

    /**
     * 刷新睡眠
     */
    fun refreshSleep(){
        // Any result arrives through listeners added with addSleepCallback().
        aizoCom.refreshSleep()
    }

    /**
     * 刷新运动
     */
    fun refreshSport(){
        // Any result arrives through listeners added with addSportDataCallback().
        aizoCom.refreshSport()
    }

    /**
     * 刷新步数
     */
    fun refreshStep(){
        // Any result arrives through listeners added with addStepCallback(). getStepInfo() instead
        // returns a value directly.
        aizoCom.refreshStep()
    }

    /**
     * 刷新体温
     */
    fun refreshTemperature(){
        aizoCom.refreshTemperature()
    }
    /*************************************************************************************************/
    /***************************************** 同步数据的接口** End************************************/
    /*************************************************************************************************/

    /*************************************************************************************************/
    /*******************************************  闹钟** Start**********************************/
    /*************************************************************************************************/

    /**
     * 添加闹钟
     */
    suspend fun add(alarmClock: AlarmClock): Boolean{
        // This is the AlarmClock overload of add. A MedicationRemind argument selects the reminder
        // version above instead.
        return aizoCom.add(alarmClock)
    }
    suspend fun delete(alarmClock: AlarmClock): Boolean{
        return aizoCom.delete(alarmClock)
    }
    suspend fun update(alarmClock: AlarmClock): Boolean{
        return aizoCom.update(alarmClock)
    }
    /**
     * Non-null list, so having no alarms shows up as an empty list.
     */
    suspend fun getAlarmClock(): List<AlarmClock>{
        return aizoCom.getAlarmClock()
    }

    /*************************************************************************************************/
    /*********************************************  闹钟** End**********************************/
    /*************************************************************************************************/
    /**
     * 获取手环中的功能开关
     */
    fun getSwitchConfig(): SwitchConfig? {
    // Reads the command layer's switchConfig property directly, without sending a request. The
    // result may be null.
    return aizoCom.switchConfig
}

    /***************************************************************************************************************/
    /******************************************** 精细化功能接口** Start***********************/
    /***************************************************************************************************************/

    /**
     * 启动对手环的查找
     */
    suspend fun startFindWatch(){
        // Returns Unit, so nothing reports whether the watch responded. stopFindWatch() ends the
        // search.
        return aizoCom.startFindWatch()
    }
    /**
     * 结束对手环的查找
     */
    suspend fun stopFindWatch(){
        return aizoCom.stopFindWatch()
    }

    /**
     * 同步手机通讯录
     */
    suspend fun sendContact(context: Context, contactList:List<ContactInfo>): Boolean {
        // The Android Context and the whole list are forwarded together. An empty list is passed
        // on as is.
        return aizoCom.sendContact( context,contactList)
    }


    /**
     * 发送某个APP给手环的推送
     *
     * @param pkgName 此APP的包名
     */
    suspend fun sendNotification(pkgName:String,title:String, context:String){
        // Here context is a String passed third after title, not an Android Context as in
        // sendContact().
        return aizoCom.sendNotification(pkgName,title,context)
    }

    /**
     * 获取手环的关于信息
     */
    fun getWatchAbout():WatchAbout?{
        // Nullable, unlike getWatchConfig(), which declares a non-null WatchConfig.
        return aizoCom.watchAbout
    }

    /**
     * 获取手环配置
     */
    fun getWatchConfig():WatchConfig{
        return aizoCom.watchConfig
    }


    /**
     * 电池电量信息
     */
    fun addBatteryCallback(callback: AizoBatteryCallback){
        // Battery listeners follow the same add/remove/clean pattern as the connection callbacks.
        // Removing needs the same instance that was added.
        return aizoCom.addBatteryCallback(callback)
    }

    /**
     * 电池电量信息
     */
    fun removeBatteryCallback(callback: AizoBatteryCallback){
        return aizoCom.removeBatteryCallback(callback)
    }
    /**
     * 电池电量信息
     */
    fun cleanBatteryCallback(){
        return aizoCom.cleanBatteryCallback()
    }

    /**
     * 心率变化
     */
    fun addHeartRateCallback(callback: AizoHeartRateCallback){
        return aizoCom.addHeartRateCallback(callback)
    }

    /**
     * 心率变化
     */
    fun removeHeartRateCallback(callback: AizoHeartRateCallback){
        return aizoCom.removeHeartRateCallback(callback)
    }
    /**
     * 心率变化
     */
    fun cleanHeartRateCallback(){
        // Drops every heart rate listener at once, including any registered elsewhere in the app.
        return aizoCom.cleanHeartRateCallback()
    }

    /**
     * 压力变化
     */
    fun addPressureCallback(callback: AizoPressureCallback){
        return aizoCom.addPressureCallback(callback)
    }

    /**
     * 压力变化
     */
    fun removePressureCallback(callback: AizoPressureCallback){
        return aizoCom.removePressureCallback(callback)
    }
    /**
     * 压力变化
     */
    fun cleanPressureCallback(){
        return aizoCom.cleanPressureCallback()
    }

    /**
     * 血氧变化
     */
    fun addBloodOxygenCallback(callback: AizoBloodOxygenCallback){
        return aizoCom.addBloodOxygenCallback(callback)
    }

    /**
     * 血氧变化
     */
    fun removeBloodOxygenCallback(callback: AizoBloodOxygenCallback){
        return aizoCom.removeBloodOxygenCallback(callback)
    }
    /**
     * 血氧变化
     */
    fun cleanBloodOxygenCallback(){
        return aizoCom.cleanBloodOxygenCallback()
    }


    /**
     * Expression body, so the return type is whatever AizoBtCommend.startOta returns. The file
     * list and the listener are passed through as given.
     */
    fun startOta(otaFiles: List<OtaFileBean>, otaListener: OtaListener) = aizoCom.startOta(otaFiles,otaListener)
    /**
     * Takes no arguments, so it is not tied to a particular startOta() call at this level.
     */
    fun otaRelease(){
        aizoCom.otaRelease()
    }

    /**
     * Suspends but returns nothing, so the caller gets no success flag, unlike sendEmergency().
     */
    suspend fun sendAirQuality( airQuality: AirQuality){
        aizoCom.sendAirQuality(airQuality)
    }
    /**
     * 发送实时天气
     */
    suspend fun sendWeatherLive(weatherLive: WeatherLive){
        aizoCom.sendWeatherLive(weatherLive)
    }

    /**
     * 发送逐小时天气
     */
    suspend fun sendWeatherHourly(hourlyList: List<WeatherHourly>){
        // The whole hourly list is forwarded in one call. Ordering and size are left to the
        // command layer.
        aizoCom.sendWeatherHourly(hourlyList)
    }
    /**
     * 发送每日天气
     */
    suspend fun sendWeatherDaily(dailyList: List<WeatherDaily>){
        aizoCom.sendWeatherDaily(dailyList)
    }

    /**
     * 获取HTTP请求信息
     */
    fun getHttpRequestParameter():HttpRequestParameter{
        // Not a suspend call and non-null, so it can be used outside a coroutine.
        return aizoCom.getHttpRequestParameter()
    }

    /**
     * 发送紧急信息
     */
    suspend fun sendEmergency(info: String): Boolean {
        // Returns the command layer's Boolean unchanged.
        return aizoCom.sendEmergency(info)
    }


    /**
     * 添加紧急回调
     */
    fun addEmergencyCallback(callback: AizoEmergencyCallback){
        // Emergency listeners have add and remove here, but no clean method in this class.
        aizoCom.addEmergencyCallback(callback)
    }
    /**
     * 移除紧急回调
     */
    fun removeEmergencyCallback(callback: AizoEmergencyCallback){
        aizoCom.removeEmergencyCallback(callback)
    }

    /**
     * 添加天气回调
     */
    fun addWeatherback(callback: AizoWeatherCallback){
        // Register with this and unregister with removeWeatherCallback() using the same instance.
        aizoCom.addWeatherback(callback)
    }

    /**
     * 移除天气回调
     */
    fun removeWeatherCallback(callback: AizoWeatherCallback){
        aizoCom.removeWeatherCallback(callback)
    }
    /**
     * 清理天气回调
     */
    fun cleanWeatherCallback(){
        aizoCom.cleanWeatherCallback()
    }

    /**
     * 设置运动的监听器
     */
    fun setSportListener(listener: AizoSportListener?){
        // Unlike the add/remove pairs, this assigns one property, so a new listener takes the
        // place of the previous one. Passing null is accepted.
        aizoCom.sportListener = listener
    }

    /**
     * 来电时调用
     */
    suspend fun callRinging(name: String, phonenumber: String){
        // Together with callOffhook() and callHangUp(), this relays the phone's call states. The
        // name and number are forwarded unchanged.
        aizoCom.callRinging(name, phonenumber)
    }

    /**
     * 接听电话时调用，切换来电状态
     */
    suspend fun callOffhook(name: String, phonenumber: String){
        // Sent when an incoming call is answered, after callRinging().
        aizoCom.callOffhook(name, phonenumber)
    }

    /**
     * 挂断电话时调用，清除来电状态
     */
    suspend fun callHangUp(name: String, phonenumber: String){
        // Sent when a call ends, whether or not it was answered.
        aizoCom.callHangUp(name, phonenumber)
    }

    /**
     * Returns the command layer's Int as is. This class gives no meaning to its values.
     */
    suspend fun getTemperatureType():Int{
        return aizoCom.getTemperatureType()
    }

    /**
     * type is forwarded without validation. The Boolean result comes from the command layer.
     */
    suspend fun setTemperatureType(type:Int):Boolean{
        return aizoCom.setTemperatureType(type)
    }

    /**
     * 获取时间制式
     */
    suspend fun getTimeBinary(): Int {
        // Pairs with setTimeBinary(). The Int is passed through without interpretation.
        return aizoCom.getTimeBinary()
    }

    /**
     * 设置时间制式
     */
    suspend fun setTimeBinary(binary:Int): Boolean {
        // binary is forwarded unchecked.
        return aizoCom.setTimeBinary(binary)
    }



    /**************************************************************************************************/
    /********************************精准同步历史数据********************************/
    /**************************************************************************************************/
    /**
     * 添加运动数据监听器
     */
    fun addSportDataCallback(callback: AizoSportDataCallback){
    // Sport data listeners use the same add/remove/clean pattern as the other callback groups.
    aizoCom.addSportDataCallback(callback)
}

    /**
     * 移除运动数据监听器
     */
    fun removeSportDataCallback(callback: AizoSportDataCallback){
    aizoCom.removeSportDataCallback(callback)
}
    /**
     * 清除运动数据监听器
     */
    fun cleanSportDataCallback(){
    aizoCom.cleanSportDataCallback()
}


    /**
     * 添加步数数据监听器
     */
    fun addStepCallback(callback: AizoStepCallback){
        // Step listeners receive the data that refreshStep() asks for.
        aizoCom.addStepCallback(callback)
    }
    /**
     * 移除步数数据监听器
     */
    fun removeStepCallback(callback: AizoStepCallback){
        aizoCom.removeStepCallback(callback)
    }
    /**
     * 清除步数数据监听器
     */
    fun cleanStepCallback(){
        aizoCom.cleanStepCallback()
    }

    /**
     * 移除找手机监听器
     */
    fun removeFindPhoneCallback(callback: AizoFindPhoneCallback){
        // Needs the same instance that was given to addFindPhoneback().
        aizoCom.removeFindPhoneCallback(callback)
    }
    /**
     * 清除找手机监听器
     */
    fun cleanFindPhoneCallback(){
        aizoCom.cleanFindPhoneCallback()
    }
    /**
     * 添加找手机监听器
     */
    fun addFindPhoneback(callback: AizoFindPhoneCallback){
        // Registers a listener that cleanFindPhoneCallback() or removeFindPhoneCallback() can
        // later drop.
        aizoCom.addFindPhoneback(callback)
    }

    /**
     * 添加睡眠数据监听器
     */
    fun addSleepCallback(callback: AizoSleepCallback){
        // Sleep listeners receive the data that refreshSleep() asks for.
        aizoCom.addSleepCallback(callback)
    }
    /**
     * 移除睡眠数据监听器
     */
    fun removeSleepCallback(callback: AizoSleepCallback){
        aizoCom.removeSleepCallback(callback)
    }
    /**
     * 清除睡眠数据监听器
     */
    fun cleanSleepCallback(){
        aizoCom.cleanSleepCallback()
    }
/**
 * 添加手环ResetOrRestoreFactory监听器
 */
fun addResetCallback(callback: AizoResetCallback){
    // Reset listeners are separate from the Boolean that resetDevice() returns.
    aizoCom.addResetCallback(callback)
}
    /**
     * 移除手环ResetOrRestoreFactory监听器
     */
    fun removeResetCallback(callback: AizoResetCallback){
        aizoCom.removeResetCallback(callback)
    }
    /**
     * 清除手环ResetOrRestoreFactory监听器
     */
    fun cleanResetCallback(){
        aizoCom.cleanResetCallback()
    }


    /**
     * 手环恢复出厂设置或者重置
     */
    suspend fun resetDevice() : Boolean{
        // Suspends until the command layer returns a Boolean. Registered reset listeners may be
        // notified separately.
        return aizoCom.resetDevice()
    }
/**************************************************************************************************/
/***********************************精准同步历史数据**********************************/
/**************************************************************************************************/

    /**
     * 设置表盘 表盘id
     */
     @Throws(AizoCommendException::class)
     fun sendDialId(dialId: String, listener:SendDialListener) =
        aizoCom.sendDialId(dialId,listener = listener)
    /**
     * 设置表盘 表盘路径
     */
    @Throws(AizoCommendException::class)
    fun sendDialPath(dialId: String, dialPath: String, listener:SendDialListener) =
        aizoCom.sendDialPath(dialId,dialPath,listener)

    /**
     * Declares IOException as well as AizoCommendException as checked for Java callers. Kotlin
     * callers are not forced to catch either.
     */
    @Throws(AizoCommendException::class, IOException::class)
    fun createDiyDial(path:String, style:Int) = aizoCom.createDiyDial(path,style)

}
