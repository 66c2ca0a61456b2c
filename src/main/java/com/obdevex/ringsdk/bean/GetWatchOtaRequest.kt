/*
 * Holds the model, platform and version strings and optional extra fields as a Parcelable value.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The last four fields are mutable and default to null, so callers may fill them after
 * construction.
 */
@Parcelize
data class GetWatchOtaRequest(
    val modelname: String,
    val sysplatform: String,
    val version: String,
    val resversion: String?,
    val bak: String?, var etuiversion: String? = null,
    var cusbrandname: String? = null,
    var batterycode: String? = null,
    var productsn: String? = null

):Parcelable
