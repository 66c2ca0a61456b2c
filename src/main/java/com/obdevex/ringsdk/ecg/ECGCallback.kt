/*
 * onFinish adds HRV as a Float and heart rate as an Int.
 */
package com.obdevex.ringsdk.ecg

import com.obdevex.ringsdk.bean.ECGData

interface ECGCallback {
    fun onStart()
    fun onError(type: Int)
    fun onReceive(list: List<ECGData>)
    fun onFinish(list: List<ECGData>, hrv: Float, hr: Int)
}
