/*
 * Converts timestamps to and from six one-byte fields (two-digit year, month, day, hour, minute,
 * second) and scrambles such an array into a hex string. getTimeByte writes the layout that
 * getTimeLong reads back, both in the default time zone.
 */
package com.obdevex.aizo.util

import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toHex
import java.util.Calendar
import java.util.Locale

object AizoComUtil {

    fun encodeTime(timeArrary: ByteArray): String {
        val sb = StringBuilder()
        try {
            // Reorders the fields as 1, 2, 0, 5, 3, 4 and adds a fixed offset to each before hex
            // conversion. An array shorter than six throws, and the catch appends "12" after any
            // parts already written.
            sb.apply {
                append((timeArrary[1] + 0xa3).toHex())
                append((timeArrary[2] + 0x5c).toHex())
                append((timeArrary[0] + 0x1e).toHex())
                append((timeArrary[5] + 0x9f).toHex())
                append((timeArrary[3] + 0x6d).toHex())
                append((timeArrary[4] + 0xb7).toHex())
            }
        } catch (e: Throwable) {
            sb.append("12")
        }
        return sb.toString()
    }

    /** 当前时间 转化为字节数组*/
    fun getTimeByte(time: Long = System.currentTimeMillis()): ByteArray {
        val c: Calendar = Calendar.getInstance()
        c.timeInMillis = time

        val year = (c.get(Calendar.YEAR) % 100).toByteBig(1)
        val month = ((c.get(Calendar.MONTH) + 1)).toByteBig(1)
        val day = (c.get(Calendar.DAY_OF_MONTH)).toByteBig(1)
        val hour = (c.get(Calendar.HOUR_OF_DAY)).toByteBig(1)
        val minute = (c.get(Calendar.MINUTE)).toByteBig(1)
        val second = (c.get(Calendar.SECOND)).toByteBig(1)
        return ByteUtil.concatAll(year, month, day, hour, minute, second)
    }

    /** 字节数组转化为 当前时间 */
    fun getTimeLong(timeByte: ByteArray): Long {
        if (timeByte.size < 6) {
            return 0L
        }
        val c: Calendar = Calendar.getInstance()
        // The year was stored modulo 100 and the month 1-based, so 2000 is added back and 1 taken
        // off for Calendar's 0-based month.
        c.set(
            timeByte[0] + 2000,
            timeByte[1]-1,
            timeByte[2].toInt(),
            timeByte[3].toInt(),
            timeByte[4].toInt(),
            timeByte[5].toInt()
        )
        c.set(Calendar.MILLISECOND, 0)

        return c.timeInMillis
    }
    fun isNeedEncryption(compId : String) : Boolean{
        return compId.uppercase(Locale.getDefault()).last() == 'E'
    }
}
