/*
 * Helps parse device data: it checks record alignment, turns minute offsets into epoch times and
 * bounds-checks readings.
 */
package com.obdevex.aizo.util

import com.obdevex.aizo.ext.cleanDay
import java.util.Calendar

object BtSendUtil {

    fun checkArray(bytes : ByteArray?, itemLeight : Int) : Boolean {
        if (bytes == null) return false
        return (bytes?.size?:0) % itemLeight == 0
    }

    fun getSleepTimeLong(deviation: Int, currentLong: Long): Long {

        // Offsets past 540 minutes (9 h) are taken as the evening before, so 1380 (23:00) becomes
        // 60 minutes before currentLong.
        if (deviation > 9*60) {
            return deviation*60*1000L - 24*60*60*1000L + currentLong
        }

        return deviation*60*1000L + currentLong
    }

    fun getSleepTimeLong(bytes: ByteArray, deviation: Int): Long {

        val calendar = Calendar.getInstance()
        // Midnight of the date in bytes (year offset from 2000, 1-based month) in the default time
        // zone, then deviation minutes added.
        calendar.set(bytes[0] + 2000, bytes[1] - 1, bytes[2].toInt(), 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return deviation*60*1000 + calendar.timeInMillis
    }

    fun getDeviation(deviation: Int): Long {

        val tim_cur = System.currentTimeMillis().cleanDay()
        return tim_cur + deviation * 60 * 1000L
    }

    fun isAvailPre(pre: Int): Boolean {
        return pre in 1..99;
    }

    fun isAvailHr(hr: Int): Boolean {
        return hr in 1..220;
    }

    fun isAvailBo(bo: Int): Boolean {
        return bo in 1..100;
    }
}
