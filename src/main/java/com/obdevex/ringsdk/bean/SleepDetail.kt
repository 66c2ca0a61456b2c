/*
 * Parcelable sleep record pairing sleepId with its detail list, defaulting to 0L and an empty
 * list.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SleepDetail(var sleepId : Long = 0L, var detail : List<SleepDetailData> = ArrayList()) : Parcelable
