/*
 * Holds firmware and product identification text, with each field defaulting to empty so that
 * partial values can be built.
 */
package com.obdevex.ringsdk.bean

data class FirmwareParams(
    val platform: String = "",
    val brandName: String = "",
    val modelName: String = "",
    val fwmVersion: String = "",
    val resVersion: String = "",
    val batteryCode: String = "",
    val productSn: String = "",
    val reserved: String = ""
)
