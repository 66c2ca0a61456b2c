/*
 * onReceive gets lists of records and onFinish a Long time; both must be implemented.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.HealthDataBean

interface HealthDataCallback {
    fun onReceive(data: List<HealthDataBean>)
    fun onFinish(time: Long)
}
