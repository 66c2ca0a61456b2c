/*
 * Callback contract for continuous measurement start, end and incoming data packets.
 */
package com.obdevex.ringsdk.measure

/**
 * 开启/关闭/数据采集
 */
interface ContinuousMeasureListener {
    fun onStart(result: Int)
    fun onEnd(result: Int)
    fun onReceiveData(data: ContinuousMeasureData)
}
