/*
 * All sleep records of one delivery arrive together as a list.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.SleepRecord

fun interface SleepDataCallback {
    fun sleepData(bean: List<SleepRecord>)
}
