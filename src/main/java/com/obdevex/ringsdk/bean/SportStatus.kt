/*
 * Parcelable holder of a sport session's status, type and id, each defaulting to -1.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportStatus(
    var sportStatus: Int = -1,
    var sportType: Int = -1,
    var sportId: Long = -1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
