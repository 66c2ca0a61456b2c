/*
 * Holds one OTA package's metadata; all fields are mutable and default to empty text or zero.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code.
 */
@Parcelize
data class OtaPackage(
    var packname: String = "",
    var platform: String = "",
    var modelName: String = "",
    var version: String = "",
    var desc_cn: String = "",
    var desc_en: String = "",
    var type: Int = 0,
    var updatemode: Int = 0,
    var downurl: String = "",
    var packsize: String = "",
    var publishtime: String = ""
) : Parcelable
