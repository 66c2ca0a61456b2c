/*
 * Reads and writes the device's stress-detection interval over Bluetooth, each call sending one
 * command on an IO coroutine and checking its reply.
 */
package com.obdevex.ringsdk.emotion

import com.obdevex.aizo.ext.split
import com.obdevex.ringsdk.be.BeCmd
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper
import com.brinobex.product.util.runIo

object EmotionIntervalHelper {

    /**
     * 获取精神压力检测间隔模式 间隔时间长度min
     */
    suspend fun getInterval(): Int {
        val result = runIo { BtHelper.requestHex(BeCmd.EMOTION_INTERVAL_GET, 0x2120) }.await()
        if (result != null) {
            // Fields of 2, 1, 2 and 1 bytes; the third, read big-endian, is the interval, and a
            // missing or short reply gives 0.
            val list = result.split(2, 1, 2, 1)
            if (list.size < 4) return 0
            return list[2].toIntBig()
        }
        return 0
    }

    /**
     * 设置精神压力检测间隔模式
     */
    suspend fun setInterval(interval: Int): Boolean {
        val array = runIo {
            BtHelper.requestHex(
                ByteUtil.concatAll(
                    BeCmd.EMOTION_INTERVAL_SET,
                    12.toByteBig(),
                    interval.toByteBig(2)
                ), 0x2121
            )
        }.await()
        // Byte 2 must echo the 12 that was sent and byte 3 must equal 1; for example, interval 30
        // is sent as 0x00 0x1E.
        return array != null && array.size > 3 && array[3].toInt() == 1 && array[2].toInt() == 12
    }
}
