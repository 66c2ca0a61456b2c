/*
 * Mutable request of eleven string fields, all empty by default, that extends BaseRequest and is
 * both Parcelable and Serializable.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only these constructor properties, so any state inherited from BaseRequest is
 * not parceled.
 */
@Parcelize
class DeviceOtaHttpReq(
    var platform: String = "",
    var brandname: String = "",
    var modelname: String = "",
    var version: String = "",
    var resversion: String = "",
    var etuiversion: String = "",
    var productsn: String = "",
    var batterycode: String = "",
    var bak: String = "",
    var devicecid: String = "",
    var devicemac: String = "",
): BaseRequest(), Parcelable, Serializable
