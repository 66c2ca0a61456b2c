/*
 * Carries a watch's electricity and working mode across a Parcel, with writeToParcel and the
 * Creator sharing one field order.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

//手表状态
data class WatchStatusBean(
    var electricity: Int = 100,
    var workingMode: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes electricity then workingMode; createFromParcel reads the two ints in that same order,
     * so reordering one side swaps the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(electricity)
            writeInt(workingMode)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatchStatusBean> = Creator()
    }

    class Creator : Parcelable.Creator<WatchStatusBean> {
        override fun createFromParcel(parcel: Parcel): WatchStatusBean {
            return WatchStatusBean(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<WatchStatusBean?> {
            return arrayOfNulls(size)
        }

    }
}
