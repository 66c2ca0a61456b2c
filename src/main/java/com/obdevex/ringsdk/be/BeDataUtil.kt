/*
 * Stateless helpers for minute offsets from a cleaned date and for a command built by AizoComHelp.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.aizo.ext.cleanDay

object BeDataUtil {


    /**
     * Adds deviation minutes to date.cleanDay(), so a deviation of 90 adds 5,400,000 ms and a
     * negative one moves earlier.
     */
    fun getDateDeviation(date: Long, deviation: Int): Long {
        val velocity = (1000 * 60).toLong()  // 1分钟对应的时间
        return date.cleanDay() + velocity * deviation//毫秒数
    }

    /**
     * 获取手表信息
     * @param type 类型
     */
    fun getWatchInfo(type: Byte): ByteArray {
        return AizoComHelp.getCommod(0x38, 0x38, type)
    }
}
