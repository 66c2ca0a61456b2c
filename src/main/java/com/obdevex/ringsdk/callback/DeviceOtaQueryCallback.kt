/*
 * Hands back one DeviceOtaInfo per query; a lambda can implement it.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.DeviceOtaInfo

fun interface DeviceOtaQueryCallback {
    fun OnDeviceOtaQueryResponse(info: DeviceOtaInfo)
}
