/*
 * Decodes packets received from a BLE wearable and turns them into calls on AizoBtCommend. The
 * first two bytes of each packet are rendered as hex and pick a branch. Each packet is handled in
 * its own coroutine on aLifeScope, with the branch body run through Ktx.runIo and any exception
 * logged. Sleep sync is spread over packets: a 7575 header is kept in tempSleepTotal, 9595 packets
 * append records to sleepInfoList, and 9596 checks that both belong to today, forwards them,
 * acknowledges, then clears the state. Sport packets go to SportSendHelp, and vital readings are
 * screened by BtSendUtil validity checks before being forwarded.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.bean.BlePkgByte
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogI
import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.AizoLog
import com.obdevex.aizo.ble.util.IAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ble.util.TimeUtil
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.BtDials
import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success
import com.obdevex.aizo.ext.cleanDay
import com.obdevex.aizo.ext.allDialsBean
import com.obdevex.aizo.ext.sleepDetail
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.status
import com.obdevex.aizo.ext.stepInfo
import com.obdevex.aizo.ext.toHex
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.sdk.bean.CurrentDials
import com.obdevex.aizo.sdk.bean.SleepDetail
import com.obdevex.aizo.sdk.bean.SleepTotal
import com.obdevex.aizo.sdk.bean.StepInfo
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.BtSendUtil
import com.obdevex.aizo.util.ByteUtil

import java.util.Collections

import kotlinx.coroutines.delay

/**
 * Holds partial sleep state between packets, so the 7575, 9595 and 9596 packets of one sync must
 * all pass through the same instance.
 */
class BeSendData(val aizoBtCommend: AizoBtCommend) : BaseBeHelp(aizoBtCommend) {
    /**
     * Header from the latest 7575 packet. It is null before any header arrives and after
     * resetSleepData, and in that case 9596 discards the whole sync.
     */
    private var tempSleepTotal: SleepTotal? = null
    /**
     * Splits one 4-byte history record into a 1-byte value, a 2-byte time offset and one trailing
     * byte.
     */
    private val INT_ARRAY_SPLIT_121 = intArrayOf(1, 2, 1)
    /**
     * Splits a live reading packet into the 2-byte command, 6 time bytes and a 1-byte value, which
     * is 9 bytes in all.
     */
    private val INT_ARRAY_SPLIT_261 = intArrayOf(2, 6, 1)

    //睡眠详细数据
    private val sleepInfoList: MutableList<SleepDetail> by lazy { Collections.synchronizedList(mutableListOf<SleepDetail>()) }
    /**
     * Created on the first sport packet, or by destory, because destory calls resetSportData on
     * it.
     */
    private val sportSendHelp: SportSendHelp by lazy {
        SportSendHelp(
            aizoBtCommend
        )
    }

    /**
     * Runs after every 9596 outcome and on destory, so the next sync starts with no header and an
     * empty detail list.
     */
    private fun resetSleepData() {
        tempSleepTotal = null
        sleepInfoList.clear()
    }

    /**
     * Readings rejected by BtSendUtil.isAvailBo are dropped. isImmediate stays true for live 7272
     * packets and is false for 7262 history records.
     */
    private fun sendBloodOxygenData(timeMillis: Long, bloodOxygen: Int, isImmediate: Boolean = true) {
        if (!BtSendUtil.isAvailBo(bloodOxygen)) return
        alogI("检测时间：${TimeUtil.getTime1(timeMillis)}，血氧值：$bloodOxygen，实时数据：$isImmediate")
        aizoBtCommend.sendBloodOxygenData(timeMillis, bloodOxygen, isImmediate)
    }

    /**
     * Forwards the alarm without any validity check, unlike the vital readings.
     */
    private fun sendEmergencyData(timeMillis: Long, type: Int) {
        alogI("紧急信息时间：${TimeUtil.getTime1(timeMillis)}，报警类型：$type")
        aizoBtCommend.sendEmergencyData(timeMillis, type)
    }

    /**
     * Filtered by BtSendUtil.isAvailHr. Live 7171 packets keep the default true, and 7161 history
     * records pass false.
     */
    private fun sendHeartRateData(timeMillis: Long, heartRate: Int, isImmediate: Boolean = true) {
        if (!BtSendUtil.isAvailHr(heartRate)) return
        alogI("检测时间：${TimeUtil.getTime1(timeMillis)}，心率值：$heartRate，实时数据：$isImmediate")
        aizoBtCommend.sendHeartRateData(timeMillis, heartRate, isImmediate)
    }

    /**
     * Filtered by BtSendUtil.isAvailPre. Live 7172 packets keep the default true, and 7162 history
     * records pass false.
     */
    private fun sendPressureData(timeMillis: Long, pressure: Int, isImmediate: Boolean = true) {
        if (!BtSendUtil.isAvailPre(pressure)) return
        alogI("检测时间：${TimeUtil.getTime1(timeMillis)}，压力值：$pressure，实时数据：$isImmediate")
        aizoBtCommend.sendPressureData(timeMillis, pressure, isImmediate)
    }

    private fun sendSleepData(sleepTotal: SleepTotal, detailList: List<SleepDetail>?) {
        // A header with no detail records is never forwarded.
        if (detailList.isNullOrEmpty()) return

        aizoBtCommend.sendSleepData(sleepTotal, detailList)
        // The per-record logging happens only in debug builds and only after the data has already
        // been handed on.
        if (AizoLog.debug) {
            alogI("sleepTotal=$sleepTotal")
            alogI(detailList.size, "detailList.size")
            detailList.forEachIndexed { index, sleepDetail -> alogI("$index=$sleepDetail") }
        }
    }

    private fun sendStepData(stepInfo: StepInfo) {
        val timeMillis = stepInfo.timeMillis
        // A step record with no positive timestamp is treated as empty and is not forwarded.
        if (timeMillis <= 0) return
        alogI(stepInfo.step, "步数")
        aizoBtCommend.sendStepData(stepInfo)
    }

    override fun destory() {
        // The base cleanup runs first, then the local sleep and sport buffers are cleared so a
        // reconnect does not mix in stale partial data.
        super.destory()
        resetSleepData()
        sportSendHelp.resetSportData()
    }

    /**
     * Entry point for every received packet. It parses synchronously only as far as the command,
     * and the rest runs asynchronously, so the order in which branches finish is not tied to
     * packet arrival.
     */
    fun operateHexData(pkgByte: BlePkgByte) {
        val bytes = pkgByte.bytes
        bytes ?: return
        // The command is the first 2-byte piece. If the split does not yield exactly one piece,
        // the packet is ignored.
        val cmdSplit = bytes.split(intArrayOf(2))
        if (cmdSplit.size != 1) return
        val cmd = cmdSplit[0].toHex(false)
        alogI(cmd, "Receive.CMD")
        aLifeScope.launch {
            // The when below is the body passed to runIo, and the resulting IAwait is awaited by
            // the error-logging wrapper at the end.
            val tryAwait: IAwait<Unit> = Ktx.runIo {
                when (cmd) {
                    "2001" -> {
                        // A packet holding only the command does nothing. A third byte equal to 1
                        // starts the find-phone alert, and any other value stops it.
                        if (bytes.size > 2) {
                            if (bytes[2] == 1.toByte()) aizoBtCommend.startFindPhone()
                            else aizoBtCommend.stopFindPhone()
                        }
                    }
                    "9696" -> sportSendHelp.detailData(bytes)
                    "9697" -> sportSendHelp.sportEnd(bytes)
                    "7675" -> {//运动开始
                        // The packet is cut into the command, 1 byte and 6 bytes. The 6-byte piece
                        // is echoed back in the reply 36 51 + those bytes + 1 when sportStart
                        // succeeded or 2 otherwise, and sportStart is not called when fewer than 3
                        // pieces come out.
                        val list = bytes.split(intArrayOf(2, 1, 6))
                        val pursue = list.size >= 3 && aizoBtCommend.sportStart()
                        aizoBtCommend.requestHex(
                            ByteUtil.concatAll(
                                byteArrayOf(0x36, 0x51),
                                list[2],
                                byteArrayOf(if (pursue) 1 else 2)
                            )
                        )
                    }
                    "7674" -> {//运动暂停
                        // Same reply layout as sport start, but with reply code 36 53 and the
                        // result of sportPause.
                        val list = bytes.split(intArrayOf(2, 1, 6))
                        val pause = list.size >= 3 && aizoBtCommend.sportPause()
                        aizoBtCommend.requestHex(
                            ByteUtil.concatAll(
                                byteArrayOf(0x36, 0x53),
                                list[2],
                                byteArrayOf(if (pause) 1 else 2)
                            )
                        )
                    }
                    "7673" -> {//运动结束
                        // Same reply layout, with reply code 36 52 and the result of sportEnd.
                        val list = bytes.split(intArrayOf(2, 1, 6))
                        val end = list.size >= 3 && aizoBtCommend.sportEnd()
                        aizoBtCommend.requestHex(
                            ByteUtil.concatAll(
                                byteArrayOf(0x36, 0x52),
                                list[2],
                                byteArrayOf(if (end) 1 else 2)
                            )
                        )
                    }
                    "7672" -> {//运动继续
                        // Same reply layout, with reply code 36 54 and the result of sportPursue.
                        val list = bytes.split(intArrayOf(2, 1, 6))
                        val pursue = list.size >= 3 && aizoBtCommend.sportPursue()
                        aizoBtCommend.requestHex(
                            ByteUtil.concatAll(
                                byteArrayOf(0x36, 0x54),
                                list[2],
                                byteArrayOf(if (pursue) 1 else 2)
                            )
                        )
                    }
                    "7676" -> sportSendHelp.totalData(bytes)
                    "100A", "2009" -> {//恢复出厂设置
                        // The reset is reported before the link is dropped, so listeners still see
                        // a connected device when they receive it.
                        aizoBtCommend.sendReset()
                        aizoBtCommend.disconnect()
                    }
                    "AA01" -> aizoBtCommend.requestHex(byteArrayOf(0xAA.toByte(), 0x02))
                    "3101" -> aizoBtCommend.needWeather(1)//询问天气
                    "3102" -> aizoBtCommend.needWeather(2)//询问天气
                    "3103" -> aizoBtCommend.needWeather(3)//询问天气
                    "3111" -> aizoBtCommend.needWeather(4)//询问天气
                    "7575" -> {//睡眠--头信息
                        val size = bytes.size
                        // The header needs at least 2 command bytes plus 14 payload bytes, so 16
                        // bytes in all.
                        if (size < 2 + 14) return@runIo
                        // 27 字节的数据包，末尾的日期和时间字段布局不同
                        val isFamily = size == 27
                        // The piece sizes add up to 27 in the first layout, which ends with 3 date
                        // bytes and 6 more. The second layout adds up to 28 and ends with 3 + 3 +
                        // 4 bytes.
                        val list = if (isFamily) bytes.split(intArrayOf(2, 1, 2, 2, 2, 1, 2, 2, 2, 2, 3, 6))
                        else bytes.split(intArrayOf(2, 1, 2, 2, 2, 1, 2, 2, 2, 2, 3, 3, 4))
                        if (list.size < 10) return@runIo
                        val type: Int = list[1].toIntBig()//睡眠类型
                        val deepMinus: Int = list[2].toIntBig()//深睡分钟
                        val lightMinus: Int = list[3].toIntBig()//浅睡分钟
                        val sberMinus: Int = list[4].toIntBig()//清醒分钟
                        val breakCount: Int = list[5].toIntBig()//清醒次数
                        val defMinus: Int = list[6].toIntBig()//快速眼动分钟
                        val flag: Int = list[7].toIntBig()//睡眠标记

                        val today = System.currentTimeMillis().cleanDay()

                        // In the 27-byte layout, the 2-byte time value is combined with today's
                        // midnight. In the other layout, it is combined with the 3-byte piece at
                        // index 10 for the start time, or index 11 for the end time.
                        val startedOn: Long =
                            if (isFamily) BtSendUtil.getSleepTimeLong(list[8].toIntBig(), today) else BtSendUtil.getSleepTimeLong(
                                list[10],
                                list[8].toIntBig()
                            )//开始时间
                        val endedOn: Long =
                            if (isFamily) BtSendUtil.getSleepTimeLong(list[9].toIntBig(), today) else BtSendUtil.getSleepTimeLong(
                                list[11],
                                list[9].toIntBig()
                            )//结束时间

                        // Year, month and day come from the first three bytes of this piece: index
                        // 10 in the 27-byte layout, index 12 otherwise.
                        val dateByte = if (isFamily) list[10] else list[12]
                        alogI("开始时间：${TimeUtil.getTime2(startedOn)}，结束时间：${TimeUtil.getTime2(endedOn)}")
                        val date = System.currentTimeMillis().cleanDay()
                        // timeId is set to today's midnight, which the 9596 branch compares
                        // against before forwarding.
                        tempSleepTotal =
                            SleepTotal().apply {
                                timeId = date
                                this.type = type//睡眠类型
                                mac = aizoBtCommend.mac
                                deepSleep = deepMinus//深睡分钟
                                lightSleep = lightMinus//浅睡分钟
                                awake = sberMinus//清醒分钟
                                eyeMovement = defMinus//快速眼动分钟
                                year = dateByte[0].toInt()
                                month = dateByte[1].toInt()
                                day = dateByte[2].toInt()
                                awakeTimes = breakCount//醒来次数
                                // Only deep and light sleep count toward the total, so 300 deep +
                                // 120 light gives 420 minutes, whatever the awake or REM minutes
                                // are.
                                sleepAllTime = (deepMinus + lightMinus).toLong()//总睡眠时长，单位分钟
                            }.also {
                                it.startTimeMillis = startedOn//开始时间
                                it.endTimeMillis = endedOn//结束时间
                            }
                    }
                    "9595" -> {//睡眠详细数据
                        val today = System.currentTimeMillis().cleanDay()
                        val splitSize = 8
                        val `$size` = bytes.size
                        // Everything after the 2-byte command is the record area, which is read in
                        // 8-byte records.
                        val split = bytes.split(intArrayOf(2, `$size` - 2))
                        if (split.size < 2) return@runIo
                        val split1 = split[1]
                        // Trailing bytes short of a full record are ignored: a 34-byte packet
                        // leaves 32 payload bytes, which gives 4 records.
                        val size1 = split1.size / splitSize
                        alogI("睡眠详细数据个数=$size1")
                        if (0 < size1)
                            split1.split(splitSize)
                                .forEach { item ->
                                    val bsHex = item.toHex(false)
                                    // Records that are all FF or all 00 are skipped as padding.
                                    if ("FFFFFFFFFFFFFFFF" == bsHex || "0000000000000000" == bsHex) return@forEach
                                    // Records that sleepDetail cannot parse are dropped. Each
                                    // parsed record is stamped with today's midnight so 9596 can
                                    // match it with the header.
                                    item.sleepDetail(aizoBtCommend.mac)?.also {
                                        it.timeId = today
                                        alogI("睡眠详细数据=ID${today}   ${TimeUtil.getTime1(it.timeMillis)}    mode=${it.mode}    flag=${it.flag}")
                                        sleepInfoList.add(it)
                                    }
                                }
                    }
                    "9596" -> {//接收睡眠数据完成
                        // Waits 5 s before checking, so 9595 packets whose coroutines are still
                        // running can finish appending first.
                        delay(5000)
                        val today = System.currentTimeMillis().cleanDay()
                        alogI("接收睡眠数据完成")
                        val sleepTotal1 = tempSleepTotal
                        if (null == sleepTotal1) {
                            alogI("睡眠数据不一致，丢弃")
                            resetSleepData()
                            return@runIo
                        }
                        if (sleepInfoList.isEmpty()) {
                            alogI("睡眠数据不一致，丢弃")
                            resetSleepData()
                            return@runIo
                        }
                        // Both the header and the first detail record must carry today's midnight,
                        // so a sync whose packets land on different days is discarded.
                        if (tempSleepTotal?.timeId != today || sleepInfoList[0].timeId != today) {
                            alogI("睡眠数据不一致，丢弃")
                            resetSleepData()
                            return@runIo
                        }
                        // A copy is forwarded because resetSleepData clears the shared list right
                        // afterwards. The 95 97 acknowledgement is sent only after the data has
                        // been forwarded.
                        sendSleepData(tempSleepTotal!!, sleepInfoList.toMutableList())
                        aizoBtCommend.requestHex(byteArrayOf(0x95.toByte(), 0x97.toByte()))
                        resetSleepData()
                    }
                    "7171" -> {
                        val split = bytes.split(INT_ARRAY_SPLIT_261)
                        if (split.size < 3) return@runIo
                        // The 6-byte piece is converted to epoch millis by
                        // AizoComUtil.getTimeLong, and the single byte after it is the reading.
                        val time = AizoComUtil.getTimeLong(split[1])//时间
                        val hr = split[2].toIntBig()//心率值
                        sendHeartRateData(time, hr)
                    }
                    "7172" -> {
                        val split = bytes.split(INT_ARRAY_SPLIT_261)
                        if (split.size < 3) return@runIo
                        val time = AizoComUtil.getTimeLong(split[1])//时间
                        val pre = split[2].toIntBig()//压力值
                        sendPressureData(time, pre)
                    }
                    "7272" -> {
                        val split = bytes.split(INT_ARRAY_SPLIT_261)
                        if (split.size < 3) return@runIo
                        val time = AizoComUtil.getTimeLong(split[1])//时间
                        val bo = split[2].toIntBig()//血氧值
                        sendBloodOxygenData(time, bo)
                    }
                    "7373" -> bytes.stepInfo()?.let { sendStepData(it) }//计步记录信息
                    "7262" -> {//历史血氧
                        // Everything after the command is treated as a run of 4-byte records.
                        val split1 = bytes.split(intArrayOf(2, bytes.size - 2))
                        if (split1.size < 2) return@runIo
                        val split2 = split1[1]
                        // Processing continues only when BtSendUtil.checkArray accepts the payload
                        // with a record size of 4.
                        if (!BtSendUtil.checkArray(split2, 4)) return@runIo
                        // A 12-byte payload gives 3 records.
                        for (i in 0 until split2.size / 4) {
                            val item = ByteArray(4)
                            System.arraycopy(split2, i * 4, item, 0, 4)
                            val split4 = item.split(INT_ARRAY_SPLIT_121)
                            var bo = split4[0].toIntBig()//血氧
                            // The 2-byte time value is turned into a timestamp by
                            // BtSendUtil.getDeviation, and records that would land in the future
                            // are not forwarded.
                            var time = BtSendUtil.getDeviation(split4[1].toIntBig())//时间
                            if (time < System.currentTimeMillis()) sendBloodOxygenData(
                                time,
                                bo,
                                false
                            )
                        }
                    }
                    "7162" -> {//历史压力
                        val `smallsize-2` = bytes.size - 2
                        val split1 = bytes.split(intArrayOf(2, `smallsize-2`))
                        if (split1.size < 2) return@runIo
                        val split2 = split1[1]
                        if (!BtSendUtil.checkArray(split2, 4)) return@runIo
                        for (i in 0 until split2.size / 4) {
                            val item = ByteArray(4)
                            System.arraycopy(split2, i * 4, item, 0, 4)
                            val split4 = item.split(INT_ARRAY_SPLIT_121)
                            var pre = split4[0].toIntBig()//压力值
                            // Unlike the oxygen and heart-rate history, the pressure time value is
                            // multiplied by 30 before getDeviation, so a raw 10 is passed as 300.
                            var time = BtSendUtil.getDeviation(split4[1].toIntBig() * 30)//时间
                            if (time < System.currentTimeMillis()) sendPressureData(time, pre, false)
                        }
                    }
                    "7161" -> {//历史心率
                        val `smallsize-2` = bytes.size - 2
                        val split1 = bytes.split(intArrayOf(2, `smallsize-2`))
                        if (split1.size < 2) return@runIo
                        val split2 = split1[1]
                        if (!BtSendUtil.checkArray(split2, 4)) return@runIo
                        for (i in 0 until split2.size / 4) {
                            val item = ByteArray(4)
                            System.arraycopy(split2, i * 4, item, 0, 4)
                            val split4 = item.split(INT_ARRAY_SPLIT_121)
                            var hr = split4[0].toIntBig()//心率值
                            // The 2-byte time value is passed to getDeviation unscaled, the same
                            // as in the oxygen history.
                            var time = BtSendUtil.getDeviation(split4[1].toIntBig())//时间
                            if (time < System.currentTimeMillis()) sendHeartRateData(
                                time,
                                hr,
                                false
                            )
                        }
                    }
                    "7979" -> {//紧急信息
                        // The alarm packet needs at least 14 bytes, which matches the split 2 + 1
                        // + 6 + 1 + 2 + 2.
                        if (bytes.size < 2 + 12) return@runIo
                        val split =
                            bytes.split(intArrayOf(2, 1, 6, 1, 2, 2))
                        // The type byte is at index 1 and the 6-byte time is at index 2.
                        sendEmergencyData(AizoComUtil.getTimeLong(split[2]), split[1].toIntBig())//时间，紧急信息类型
                        // The alarm is acknowledged with 39 39 followed by the same type byte.
                        aizoBtCommend.requestHex(ByteUtil.concatAll(byteArrayOf(0x39, 0x39), split[1]))
                    }
                    "7878" -> {//电量
                        val split1 = bytes.split(intArrayOf(2, 1))
                        if (split1.size < 2) return@runIo
                        // The battery level is read only when the byte after the command equals 2,
                        // and only if status() parses the packet.
                        if (split1[1].toIntBig() == 2) {
                            bytes.status()?.also {
                                aizoBtCommend.sendBattery(it.electricity)
                            }
                        }
                    }
                    "2027" -> {//表盘数据
                        val allDialSize = 1
                        // The byte after the command holds the total dial count, and the rest of
                        // the packet holds dial entries.
                        val splitNoDial = intArrayOf(2, allDialSize, bytes.size - 2 - allDialSize)
                        val splitByte = bytes.split(splitNoDial)
                        val isEnd = if (splitByte.size < 3) return@runIo else {
                            val dialCount = splitByte[1].toIntBig()
                            // The expected total is stored in the shared BtDials state, so packets
                            // of a multi-packet dial list build on each other.
                            BtDials.allDialSize = dialCount
                            var onlyDialInfoBytes: ByteArray = splitByte[2]
                            val onlyDialInfoHead = 0
                            val onlyDialByteNum = 18
                            // Each dial entry is 18 bytes and any leftover bytes are ignored, so a
                            // 39-byte packet gives 2 entries.
                            val inFoSize: Int = onlyDialInfoBytes.size / onlyDialByteNum
                            // Parsed entries are appended to the shared list, and entries that
                            // allDialsBean cannot parse are skipped.
                            BtDials.allDials.addAll(mutableListOf<CurrentDials>().run {
                                for (index in 0 until inFoSize) {
                                    onlyDialInfoBytes.copyOfRange(
                                        onlyDialInfoHead + index * onlyDialByteNum,
                                        onlyDialInfoHead + (index + 1) * onlyDialByteNum
                                    ).allDialsBean(aizoBtCommend.mac)?.let(this::add)
                                }
                                this
                            })
                            // The dial list counts as complete once the accumulated list size
                            // equals the count from this packet.
                            dialCount == BtDials.allDials.size
                        }
                        // The branch ends with Success(Unit) once every dial has been received,
                        // and with OtherWise while more are expected.
                        if (isEnd) {
                            alogI("接收完所有表盘")
                            Success(Unit)
                        } else {
                            OtherWise
                        }
                    }
                }
            }
            // 出错时只记录日志，不向外抛出
            object : IAwait<Unit> {
                /**
                 * Awaits the runIo result and logs any Throwable from it through alog instead of
                 * letting it reach the launched coroutine.
                 */
                override suspend fun await() {
                    try {
                        tryAwait.await()
                    } catch (e: Throwable) {
                        alog(e)
                    }
                }
            }.tryAwait()
        }
    }
}
