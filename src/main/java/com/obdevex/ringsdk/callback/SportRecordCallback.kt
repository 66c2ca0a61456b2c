/*
 * The record may be null, so implementations must handle that case.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.SportRecord

fun interface SportRecordCallback {
    fun onSportRecord(record: SportRecord?)
}
