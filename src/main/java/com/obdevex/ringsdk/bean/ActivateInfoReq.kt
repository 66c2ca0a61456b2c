/*
 * Carries a ring device's activation report: the state and time for the device and for its ECG,
 * glucose and mood modules, plus version, identity and MAC strings. Every field has a default, so
 * callers set only what they know.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import com.obdevex.ringsdk.Constant
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only these constructor properties, so any state held in BaseRequest is not
 * carried through a Parcel; Serializable covers Java serialization.
 */
@Parcelize
class ActivateInfoReq(
    var device_activate_state: String = "0",  //设备激活状态
    var device_activate_time: String = "-1",  //设备激活时间，不传值为-1
    var ecg_activate_state: String = "0",     // ecg模块激活状态
    var ecg_activate_time: String ="-1",
    var glu_activate_state: String ="0",      // 血糖模块激活状态
    var glu_activate_time: String  ="-1",
    var mood_activate_state: String  ="0",     //情绪模块激活状态
    var mood_activate_time: String  ="-1",    //情绪激活时间
    var devicetype: Int = Constant.DEVICE_TYPE_SMARTRING,
    var modelname: String = "",               //模组型号
    var sysplatform: String = "",             //设备操作系统
    var version: String = "",                 //主控版本
    var resversion: String = "",              //资源版本
    var bak: String ="",                        //额外字段
    var etuiversion: String ="",              //各个模块版本
    var cusbrandname: String = "",            // 客户品牌名称
    var batterycode: String = "",             //电池代码
    var productsn: String = "",               //产品SN
    var devicecid: String = "",               //设备固件ID
    var appuid: String = "",                  //APPid
    var devicemac: String = ""                //设备mac地址
):BaseRequest(), Parcelable,Serializable
