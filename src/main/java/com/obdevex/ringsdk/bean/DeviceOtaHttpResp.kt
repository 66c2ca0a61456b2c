/*
 * Response pairing a pack count with a DeviceOtaPack list that may be null.
 */
package com.obdevex.ringsdk.bean

data class DeviceOtaHttpResp(
    val newotapacknum: Int,
    val otapacks: List<DeviceOtaPack>?
)
