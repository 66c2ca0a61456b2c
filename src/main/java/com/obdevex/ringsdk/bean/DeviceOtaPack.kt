/*
 * Holds one update package's details as strings and integers; every property has a default, so
 * DeviceOtaPack() builds an empty instance.
 */
package com.obdevex.ringsdk.bean

/**
 * Only packname is var, so it is the one field that can be reassigned after construction.
 */
data class DeviceOtaPack(
    val packid: String = "",
    var packname: String = "",
    val sysplatform: String = "",
    val modelname: String = "",
    val version: String = "",
    val desc_cn: String = "",
    val desc_en: String = "",
    val type: Int = 0,
    val updatemode: Int = 0,
    val downloadurl: String = "",
    val shasum: String = "",
    val packsize: String = "",
    val publishtime: String = ""
)
