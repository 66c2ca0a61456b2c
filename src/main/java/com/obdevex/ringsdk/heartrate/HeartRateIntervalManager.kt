/*
 * Sends heart-rate measurement-interval requests to the device through BtHelper.requestHex and
 * reports the replies through callbacks. Each public call launches on aLifeScope, runs the request
 * inside runIo and awaits it, then hands the result back via runMain. Reads fill a
 * MeasureTimeData, and writes report a success flag.
 */
package com.obdevex.ringsdk.heartrate

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.callback.BCallback
import com.brinobex.product.util.runIo
import kotlinx.coroutines.launch

object HeartRateIntervalManager:BaseManager() {

    //检测设备测量间隔
    fun getDeviceMeasureTime(callback: MeasureTimeCallback) {
        aLifeScope.launch {
            val async = runIo {
                val reqStatus = byteArrayOf(0x22, 0x10)
                // A null reply means nothing usable came back, so the elvis branch below sends an
                // empty MeasureTimeData with zero intervals and an empty list.
                val resValue:ByteArray? = BtHelper.requestHex(reqStatus, 0x2110)
                resValue?.let { value->
                    val split = value.split(2,1, 1, 1, value.size-5)
                    // Part 1 holds the current interval and part 2 the default. Part 4 holds the
                    // remaining bytes, and each of those one-byte pieces becomes one selectable
                    // interval.
                    if(split.size >= 5){
                        val data = MeasureTimeData(
                            currentInterval = split[1].toIntBig(),
                            defaultInterval = split[2].toIntBig()
                        )
                        for(interval in split[4].split(1)){
                            data.intervalList.add(interval.toIntBig())
                        }
                        runMain {
                            callback.measureTime(data)
                        }
                    }
                } ?: runMain {
                    callback.measureTime(MeasureTimeData())
                }
            }
            async.await()

        }
    }

    fun setDeviceMeasureTime(measureTime: Int, callback: BCallback) {
        aLifeScope.launch {
            val async = runIo {
                var measureTimeValue = measureTime
                // An out-of-range value becomes 0x100, which toByte() truncates to 0, so both 300
                // and -1 are sent as 0.
                if (measureTime < 0x00 || measureTime >= 0x100){
                    measureTimeValue = 0x100
                }
                val reqStatus = byteArrayOf(0x22, 0x11, measureTimeValue.toByte())
                val resValue = BtHelper.requestHex(reqStatus, 0x2111)
                if(resValue != null && resValue.size >= 3){
                    // Only a reply of at least three bytes whose byte 2 equals 1 counts as
                    // success. Any other value, a short reply or no reply gives false.
                    if(resValue[2] == 0x01.toByte()){
                        runMain {
                            callback.result(true)
                        }
                    }else{
                        //设置失败
                        runMain {
                            callback.result(false)
                        }
                    }
                }else{
                    //发送失败
                    runMain {
                        callback.result(false)
                    }
                }
            }
            async.await()
        }

    }

}
