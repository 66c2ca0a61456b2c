/*
 * Holds the SDK's timeout and version constants, dial-file name markers and storage paths.
 * AizoProvider fills the path fields when the platform creates it.
 */
package com.obdevex.aizo.base

import java.util.UUID

object AizoConfig {
    const val REQUEST_TIME_OUT = 10000L
    const val VERSION_NAME = "2.0.5"
    const val VERSION_CODE = 20005
    var appFilePath: String = ""
    var sdFilePath: String = ""
    var sdCacheFilePath: String = ""
    var marketSkinFilePath: String = ""
    var marketSkinDiyFilePath: String = ""

    val Jl_SPP: UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")
    val JL_DIAL_ID_AFT: String = "JL000000"
    val JL_DIAL_BG: String = "BGP_W"
    val JL_DIAL_FG: String = "VIE_W"
}
