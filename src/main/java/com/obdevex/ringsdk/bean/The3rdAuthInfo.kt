/*
 * Holds a third-party service's connection settings, key pair, expiry time and device model
 * details as mutable values that default to empty or zero.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class The3rdAuthInfo(
    var function: String = "",
    var supplierId: String = "",
    var serviceUrl: String = "",
    var servicePort: String = "",
    var authKey: String = "",
    var authKeySecret: String = "",
    var expireTime: String = "",
    var updateTime: String = "",
    var remoteServiceUrl: String = "",
    var applicationId: String = "",
    var modelNo: String = "",
    var modelId: String = "",
    var modelName: String = "",
    var dataBits: Int = 0,
    var dataOffset: Int = 0,
) : Parcelable {

}
