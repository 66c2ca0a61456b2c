/*
 * Asks the watch for fresh readings, one kind of data per method. Each method builds a command
 * with AizoComHelp and sends it with requestHex on an IO coroutine. allData calls the methods one
 * after another, so each request is awaited before the next begins. bloodSugar sends nothing.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.ext.startDelay
import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.AizoComHelp

class RefreshHelp(val aizoBtCommend: AizoBtCommend) : BaseBeHelp(aizoBtCommend) {

    /**
     * Delay in milliseconds passed to startDelay for every request except sleep.
     */
    private val SPAN_SEND = 300L


    /**
     * Fixed order, with step first and sleep last; the non-suspend bloodSugar returns at once
     * without sending.
     */
    suspend fun allData() {
        step()
        battery()
        pressure()
        bloodOxygen()
        bloodSugar()
        sport()
        temperature()
        bloodPressure()
        heartRate()
        sleep()
    }

    /**
     * 电量
     */
    suspend fun battery() {
        Ktx.runIo {
            // getWatchInfo(2) builds the only request here that does not use getCommod.
            aizoBtCommend.requestHex(AizoComHelp.getWatchInfo(2))
        }.startDelay(SPAN_SEND).tryAwait()
    }

    /**
     * 血氧
     */
    suspend fun bloodOxygen() {
        Ktx.runIo {
            // The two getCommod codes are passed as they stand; pressure, bloodPressure, heartRate
            // and temperature all start with 49 and differ in the second code.
            aizoBtCommend.requestHex(AizoComHelp.getCommod(50, 50))
        }.startDelay(SPAN_SEND).tryAwait()
    }

    /**
     * 血糖
     */
    fun bloodSugar() {}

    /**
     * 血压
     */
    suspend fun bloodPressure() {
        Ktx.runIo {
            aizoBtCommend.requestHex(AizoComHelp.getCommod(49, 51))
        }.startDelay(SPAN_SEND).tryAwait()
    }

    /**
     * 心率
     */
    suspend fun heartRate() {
        Ktx.runIo { aizoBtCommend.requestHex(AizoComHelp.getCommod(49, 49)) }
            .startDelay(SPAN_SEND).tryAwait()

    }

    /**
     * 压力
     */
    suspend fun pressure() {
        Ktx.runIo { aizoBtCommend.requestHex(AizoComHelp.getCommod(49, 50)) }
            .startDelay(SPAN_SEND).tryAwait()
    }

    /**
     * 睡眠
     */
    suspend fun sleep() {
        // The only request built without startDelay, and the last one allData sends.
        Ktx.runIo { aizoBtCommend.requestHex(AizoComHelp.getCommod(53, 53)) }
            .tryAwait()
    }

    /**
     * 运动
     */
    suspend fun sport() {
        Ktx.runIo { aizoBtCommend.requestHex(AizoComHelp.getCommod(54, 54)) }
            .startDelay(SPAN_SEND).tryAwait()

    }

    /**
     * 计步
     */
    suspend fun step() {
        Ktx.runIo {
            aizoBtCommend.requestHex(AizoComHelp.getCommod(51, 51))
        }.startDelay(SPAN_SEND).tryAwait()
    }

    /**
     * 温度
     */
    suspend fun temperature() {
        Ktx.runIo { aizoBtCommend.requestHex(AizoComHelp.getCommod(49, 53)) }
            .startDelay(SPAN_SEND).tryAwait()

    }
}
