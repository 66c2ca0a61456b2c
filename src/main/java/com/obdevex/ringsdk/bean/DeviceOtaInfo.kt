/*
 * Parcelable holder of an integer upgradable value and an OtaPackage list, which defaults to a new
 * empty ArrayList.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceOtaInfo(var upgradable: Int = 0, var OtaPackageList: List<OtaPackage> = ArrayList<OtaPackage>()) : Parcelable
