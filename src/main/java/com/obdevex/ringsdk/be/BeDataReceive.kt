/*
 * Dispatches each incoming device frame by a command key, parses its fixed-width fields, and
 * passes the results to listeners, to ServiceSdkCommandV2 or to follow-up requests. cmdCommand
 * starts cmdCommandRel in a coroutine on Dispatchers.IO. The key is normally the hex of the first
 * two bytes, and the matching branch splits the rest into pieces and checks them with size guards
 * or Filter before building measurement, step, health, sleep or event data. Results reach the
 * callbacks held in Constant, usually on the main thread through runMain followed by await.
 * Multi-packet transfers are handed to helper objects, whose return values decide the reply bytes
 * sent through BtHelper. Private helpers decode packed dates and bit fields, and the public ones
 * test fill bytes and shift sleep times.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.binaryToBytes
import com.obdevex.ringsdk.ext.binaryToBytes
import com.obdevex.aizo.ext.cleanDay
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toHex
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.battery.PowerState
import com.obdevex.ringsdk.bean.HealthDataBean
import com.obdevex.ringsdk.bean.SleepDetailData
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SmartTouchEventModel
import com.obdevex.ringsdk.bloodglu.BleBloodGluDataUtil
import com.obdevex.ringsdk.callback.SmartTouchEventCallback
import com.obdevex.ringsdk.ext.bytesToBinary
import com.obdevex.ringsdk.ext.allNull
import com.obdevex.ringsdk.ext.allNullOrZero
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.scope
import com.obdevex.ringsdk.ext.switch
import com.obdevex.ringsdk.ext.watchAboutBean
import com.obdevex.ringsdk.ext.watchConfigBean
import com.obdevex.ringsdk.ext.watchStatusBean
import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.score.SportAlgorithm
import com.obdevex.ringsdk.sos.DeviceSos
import com.obdevex.ringsdk.sport.BeSportDataUtil
import com.obdevex.ringsdk.sport.SportHelp
import com.obdevex.ringsdk.util.ActivateManager
import com.obdevex.ringsdk.util.Filter
import com.obdevex.ringsdk.util.TimeUtil
import com.brinobex.product.util.runIo
import com.brinobex.product.util.runMain
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers

// 天数据，实时心率，实时血氧，实时体温
object BeDataReceive {

    //检查数组是否合法
    private fun checkArray(bytes: ByteArray?, itemLeight: Int): Boolean {
        // Returns false for null; otherwise true only when the size is an exact multiple of
        // itemLeight, so an empty array passes and an itemLeight of 0 throws ArithmeticException
        // from the remainder.
        if (bytes == null) {
            return false
        }
        return bytes.size % itemLeight == 0
    }

    /**
     * Suspends until the branch for one frame finishes; non-suspending callers go through
     * cmdCommand. A non-blank defCmd overrides the key read from the frame, and a blank final key
     * drops the frame.
     */
    suspend fun cmdCommandRel(defCmd: String = "", bytes: ByteArray) {
        val cmd = if (defCmd.isBlank()) {
            // The key comes from the leading two bytes, taken only when split returns exactly one
            // piece; e.g. a frame starting 0x71 0x71 reaches the "7171" branch.
            val dataTypeData = bytes.split(intArrayOf(2))
            if (dataTypeData.size == 1) {
                val dataType = dataTypeData[0].toHex(false)
                dataType
            } else {
                ""
            }
        } else {
            defCmd
        }

        if (cmd.isBlank()) {
            return
        }
        // Each branch reads pieces at fixed widths after the two command bytes; a key with no
        // branch here is dropped without any reply.
        when (cmd) {
            "3712" -> {
                "".logIx()
                // process returns a running count, and an ack is sent only when that count is a
                // positive multiple of 5, e.g. 10 is acked while 7 or 0 is not.
                BeEcgDataUtilX.process(bytes).let {
                    if (it > 0 && it % 5 == 0) {
                        BeEcgDataUtilX.sendAck(it)
                        "$it".logIx()
                    } else {
                        "$it".logIx()
                    }
                }
            }

            "3714" -> {
                "".logIx()
                // The end ack goes out before the end packet is handed on, so the device gets its
                // reply even if receiveEcgDataEnd throws.
                BeEcgDataUtilX.sendEcgDataEndAck()
                BeEcgDataUtilX.receiveEcgDataEnd(bytes)
            }

            "3722" -> {
                BleBloodGluDataUtil.parseData(bytes)
            }
            "3724" -> {
                BleBloodGluDataUtil.sendEndAck(bytes)
            }
            "7152", "7161", "7165" -> {
            }
            "7171" -> {
                // Pieces are 2 command bytes, a 6-byte time and a 1-byte value, and the guard
                // returns when fewer than three come back. A value that fails Filter.isAvailHr
                // still sends a result, with result=false and the time set but no heartrate.
                val list = bytes.split(2, 6, 1)
                if (list.size < 3) return
                val data2 = list[2].toIntBig()
                val date: Long = AizoComUtil.getTimeLong(list[1])
                "SDK收到实时心率:$data2${TimeUtil.getTimeStr2(date)}".logIx()
                val tmp = MeasureResult()
                if (!Filter.isAvailHr(data2)) {
                    tmp.type = 1
                    tmp.result = false
                    tmp.time = date
                } else {
                    tmp.type = 1
                    tmp.result = true
                    tmp.time = date
                    tmp.heartrate = data2
                }
                ServiceSdkCommandV2.sendMeasureDataV1(tmp)
            }
            "7172" -> {
                // Same 2/6/1 layout as the heart-rate branch; a stress value out of range is
                // reported under type 9 with result=false.
                val list = bytes.split(2, 6, 1)
                if (list.size < 3) return
                val stress = list[2].toIntBig()
                val date: Long = AizoComUtil.getTimeLong(list[1])
                "$stress${TimeUtil.getTimeStr2(date)}".logIx()
                val tmp = MeasureResult()
                if (!Filter.isAvailStress(stress)) {
                    tmp.type = 9
                    tmp.result = false
                    tmp.time = date
                } else {
                    tmp.type = 9
                    tmp.result = true
                    tmp.time = date
                    tmp.stress = stress
                }
                ServiceSdkCommandV2.sendMeasureDataV1(tmp)
            }

            "7175" -> {
                val list = bytes.split(2, 6, 2, 2)
                if (list.size < 4) return
                val byte2 = list[2]
                val byte3 = list[3]

                // Temperatures arrive in tenths, e.g. raw 365 gives about 36.5f. An environment
                // piece made only of 0xFF bytes (the isAllNull default) becomes 0f.
                val bodyTemp: Float = byte2.toIntBig() * 0.1f
                val envTemp: Float = if (isAllNull(byte3)) 0f else (byte3.toIntBig() * 0.1f)
                val timestamp = list[1]
                val date: Long = AizoComUtil.getTimeLong(timestamp)
                "SDK收到的体温：$bodyTemp$envTemp${TimeUtil.getTimeStr2(date)}".logIx()
                val tmp = MeasureResult()
                // Only the body temperature decides validity, and envTemp is stored only on the
                // valid path.
                if (!Filter.isAvailTp(bodyTemp)) {
                    tmp.type = 6
                    tmp.result = false
                    tmp.time = date
                } else {
                    tmp.type = 6
                    tmp.result = true
                    tmp.time = date
                    tmp.bodytemp = bodyTemp
                    tmp.envtemp = envTemp
                }
                ServiceSdkCommandV2.sendMeasureDataV1(tmp)
            }
            "7262" -> {
            }
            "7272" -> {
                // Blood oxygen uses the same 2/6/1 layout; a value that fails Filter.isAvailBo is
                // sent as type 2 with result=false.
                val list = bytes.split(2, 6, 1)
                if (list.size < 3) return
                val data1 = list[2].toIntBig()
                val date: Long = AizoComUtil.getTimeLong(list[1])
                "SDK收到实时血氧:$data1${TimeUtil.getTimeStr2(date)}".logIx()
                val tmp = MeasureResult()
                if (!Filter.isAvailBo(data1)) {
                    tmp.type = 2
                    tmp.result = false
                    tmp.time = date
                } else {
                    tmp.type = 2
                    tmp.result = true
                    tmp.time = date
                    tmp.bloodoxygen = data1
                }
                ServiceSdkCommandV2.sendMeasureDataV1(tmp)
            }

            "7373" -> {
                val list = bytes.split(2, 6, 4, 4, 4)
                if (list.size < 5) return
                // A time piece made only of 0xFF bytes means there is no sample, so nothing is
                // reported.
                if (isAllNull(list[1])) {
                    return
                }
                val timeMillis: Long = AizoComUtil.getTimeLong(list[1])
                val step: Int = list[2].toIntBig()
                val calorie: Int = list[3].toIntBig()
                val distance = list[4].toIntBig()

                "收到步数数据：时间:${TimeUtil.getTimeStr2(timeMillis)}$step$calorie$distance".logBx()

                // The callbacks run on the main thread, and await suspends this branch until all
                // of them have returned. Calories arrive in tenths, e.g. 253 is passed as 25.3f.
                runMain {
                    Constant.stepDataCallbacks.forEach {
                        it.onStepDataCallback(step, calorie / 10f, distance)
                    }
                }.await()
            }

            "7878" -> deviceAbout(bytes)

            "7901" -> {
                val list = bytes.split(2, 1, 1)
                // The pieces are 2 command bytes followed by two single bytes; the third piece is
                // the first argument to PowerState.copy and the second piece is the second
                // argument.
                ServiceSdkCommandV2.sendPowerState(PowerState().copy(list[2].toIntBig(), list[1].toIntBig()))
            }

            "7979" -> {
                val list = bytes.split(2, 6, 1, 1, 1)
                if (list.size < 5) return
                AizoComUtil.getTimeLong(list[1])
                list[0].toIntBig()
            }

            "8148" -> {
            }

            "8161" -> {
                val result = parseSmartTouchEvent(bytes)
                // The value from parseSmartTouchEvent (2 when there is no payload, otherwise 1) is
                // echoed as the third byte of the 0x81 0x52 reply.
                BtHelper.requestHex(byteArrayOf(0x81.toByte(), 0x52, result.toByte()))
            }

            "8241" -> {
                // The third byte is passed to DeviceSos.copy and logged; frames shorter than three
                // bytes are dropped.
                if (bytes.size < 3) return
                ServiceSdkCommandV2.sendSosState(DeviceSos().copy(bytes[2].toInt()))
                bytes[2].toInt().logIx("")
            }

            "9501", "9502", "9503" -> {
            }

            "9506" -> parseSleepFinish(bytes, true)

            "9512", "9532", "9542", "9562" -> {
            }

            "9596" -> parseSleepFinish(bytes)

            BeCmd.PUSH_9601 -> {
            }

            "9641" -> {
                // Each sport stage returns a device time, and a positive value triggers the
                // matching request or ack carrying that time; 0 or a negative value sends nothing.
                BeSportDataUtil.processSportTotalData(bytes).takeIf { it > 0 }?.also { timeFromDevice ->
                    SportHelp.sendGetSportDetailData(timeFromDevice)
                }
            }

            "9642" -> {
                BeSportDataUtil.processSportDetailData(bytes).takeIf { it > 0 }?.also { timeFromDevice ->
                    SportHelp.sendSportDetailDataAck(timeFromDevice)
                }
            }
            "9643" -> {
                BeSportDataUtil.receiveSportDataEnd(bytes).takeIf { it > 0 }?.also { timeFromDevice ->
                    SportHelp.sendSportDataEndAck(timeFromDevice)
                }
            }

            "9699" -> sportHeartData(bytes)

            BeCmd.PUSH_AA01 -> {
                // Answered with the two bytes 0xAA 0x02 through requestVoid rather than
                // requestHex.
                BtHelper.requestVoid(byteArrayOf(0xAA.toByte(), 0x02))
            }

            BeCmd.PUSH_AB01 -> {
                // The ack is sent only when a payload follows the two command bytes.
                if (bytes.split(2, bytes.size - 2).size < 2) return
                BtHelper.requestHex(BeCmd.PUSH_AB01_ACK)
            }

            BeCmd.PUSH_AB03 -> {
                BtHelper.requestHex(BeCmd.PUSH_AB03_ACK)
            }

            BeCmd.PUSH_AB05 -> {
                if (bytes.split(2, bytes.size - 2).size < 2) return
            }

            BeCmd.FETCH_REASON_REPLY -> {
                // The payload after the command bytes is read as one integer and only logged.
                val list = bytes.split(2, bytes.size - 2)
                if (list.size < 2) return
                val data = list[1].toIntBig()
                data.toString().logIx("")
            }

            BeCmd.PUSH_AB13 -> {
                if (bytes.split(2, 1, 1).size < 3) return
            }

            BeCmd.RAW_DATA -> {
                BeRawDataUtil.receiveRawDataPkt(bytes)
            }

            BeCmd.RAW_DATA_END -> {
                BeRawDataUtil.receiveRawDataEndPkt(bytes)
            }

            BeCmd.RTP_DATA -> {
                BeRawDataRtpUtil.receiveRawDataPkt(bytes)
            }

            // 处理日常健康数据
            BeCmd.HEALTH_DATA -> {
                // The payload after the two command bytes should be a whole number of 16-byte
                // records, e.g. 48 bytes give three records; when either check fails, an ack is
                // sent at once.
                val list = bytes.split(2, bytes.size - 2)
                if (list.size < 2) {
                    BtHelper.requestHex(BeCmd.HEALTH_DATA_ACK)
                }
                val data = list[1]
                if (!checkArray(data, 16)) {
                    BtHelper.requestHex(BeCmd.HEALTH_DATA_ACK)
                }
                // 每16个字节为一条健康数据
                val count = data.size / 16
                val healthList = ArrayList<HealthDataBean>()
                var size = 0
                // A record that is all zero or empty, too short, or rejected by
                // TimeUtil.checkDataTime yields null and is skipped, so size counts only accepted
                // records.
                for (i in 0 until count) {
                    val item = ByteArray(16)
                    System.arraycopy(data, i * 16, item, 0, 16)
                    val bean = parseHealthCore(item)
                    if (bean != null) {
                        healthList.add(bean)
                        size++
                    }
                }
                // Every callback gets the same list on the main thread, even when it is empty,
                // before the ack below is sent.
                runMain {
                    for (i in 0 until Constant.healthDataCallback.size) {
                        Constant.healthDataCallback[i].onReceive(healthList)
                        "${healthList.size}".logBx()
                    }
                }.await()

                BtHelper.requestHex(BeCmd.HEALTH_DATA_ACK)
                // Activation is marked only when at least two records were accepted, device info
                // is known and the saved state reads 0. The saved state is parsed with toInt, so a
                // non-numeric value throws.
                if (size >= 2) {
                    if (DeviceManager.watchAbout == null) {
                        "开始上报服务器失败,设备信息为空!请绑定设备获取! 取消上报。".logBx()
                    } else {
                        if (LocalSave.deviceActivate.device_activate_state.toInt() == 0) {
                            "日常健康数据CC62: 有两个以上的心率数据且设备未激活，则设置设备激活并上报服务器".logBx()
                            // The state, the time and the upload happen together on the IO
                            // dispatcher and are awaited before the branch ends.
                            runIo {
                                LocalSave.deviceActivate.device_activate_state = "1"
                                LocalSave.deviceActivate.device_activate_time = TimeUtil.getTimeStr2(System.currentTimeMillis())
                                ActivateManager.uploadActivate(DeviceManager.watchAbout!!, LocalSave.deviceActivate, ActivateManager.ACTIVATE_TYPE_DEVICE_CMD)
                            }.await()
                        } else {
                            "本地保存设备激活状态以及激活事件已经被设置，不做任何处理。".logBx()
                        }
                    }
                }
            }

            BeCmd.HEALTH_END -> {
                // The day passed to onFinish stays 0 when no time piece follows; otherwise the
                // 6-byte time goes through cleanDay. The ack is sent only after all callbacks have
                // returned.
                var time = 0L
                val list = bytes.split(2, 6)
                if (list.size >= 2) {
                    time = AizoComUtil.getTimeLong(list[1]).cleanDay()
                }
                runMain {
                    for (i in 0 until Constant.healthDataCallback.size) {
                        Constant.healthDataCallback[i].onFinish(time)
                        "日常健康数据同步完成，数据日期=${TimeUtil.getTimeStr2(time)}".logBx()
                    }
                }.await()
                BtHelper.requestHex(BeCmd.HEALTH_END_ACK)
            }

            BeCmd.SLEEP_DETAIL -> {
                // The index returned by the parser is echoed in the 0xCC 0x73 reply, and toByte
                // keeps only its low 8 bits, e.g. 257 goes out as 1.
                val index = BeSleepDataTwoUtil.parseSleepDetailPkt(bytes)
                BtHelper.requestHex(byteArrayOf(0xCC.toByte(), 0x73, index.toByte()))
            }

            BeCmd.SLEEP_DETAIL_END -> {
                // The end ack is sent before parsing, and a returned date of 0 means no records
                // are delivered.
                BtHelper.requestHex(BeCmd.SLEEP_DETAIL_END_ACK)
                val sleepDate = BeSleepDataTwoUtil.parseSleepDetailFinishPkt(bytes)
                if (sleepDate != 0L) {
                    val sleepDataList: List<SleepRecord> = BeSleepDataTwoUtil.returnSleepData(sleepDate)
                    runMain {
                        for (i in 0 until Constant.sleepDataCallback.size) {
                            "${Constant.sleepDataCallback.indices}]".logIx()
                            Constant.sleepDataCallback[i].sleepData(sleepDataList)
                            "睡眠数据同步完成，返回睡眠数据，数据日期=${TimeUtil.getTimeStr2(sleepDate)}".logBx()
                        }
                    }.await()
                }
            }

            BeCmd.SLEEP_TOTAL -> {
                // The reply is SLEEP_TOTAL_ACK plus one status byte, which is 0 when the parser
                // returns 0 and 1 otherwise.
                if (BeSleepDataTwoUtil.parseSleepTotalPkt(bytes) == 0) {
                    BtHelper.requestHex(BeCmd.SLEEP_TOTAL_ACK + byteArrayOf(0))
                } else {
                    BtHelper.requestHex(BeCmd.SLEEP_TOTAL_ACK + byteArrayOf(1))
                }
            }

            BeCmd.SLEEP_TOTAL_END -> {
                val time = BeSleepDataTwoUtil.parseSleepTotalFinishPkt(bytes)
                // Two replies go out in this order: the end ack, then 0xCC 0x71 followed by the
                // parsed time encoded by AizoComUtil.getTimeByte.
                BtHelper.requestHex(BeCmd.SLEEP_TOTAL_END_ACK)
                BtHelper.requestHex(ByteUtil.concatAll(byteArrayOf(0xCC.toByte(), 0x71), AizoComUtil.getTimeByte(time)))
            }
        }

    }

    /**
     * Entry point for non-suspending code: runs cmdCommandRel in a coroutine on Dispatchers.IO and
     * logs any Throwable, so a malformed frame does not propagate to the caller.
     */
    fun cmdCommand(defCmd: String = "", bytes: ByteArray) {
        scope(Dispatchers.IO) {
            try {
                cmdCommandRel(defCmd, bytes)
            } catch (e: Throwable) {
                e.logIx()
            }
        }
    }

    private suspend fun deviceAbout(data: ByteArray) {
        // The byte after the command selects one of four parsers (values 1 to 4). Each parser gets
        // the whole frame, runs on the IO dispatcher and is awaited; any other value is ignored.
        val list = data.split(2, 1)
        if (list.size < 2) {
            return
        }
        when (list[1].toIntBig()) {
            1 -> {
                "".logIx()
                Ktx.runIo { data.switch() }.await()
            }
            2 -> {
                "".logIx()
                Ktx.runIo { data.watchStatusBean() }.await()
            }
            3 -> {
                "".logIx()
                Ktx.runIo { data.watchAboutBean() }.await()
            }
            4 -> {
                "".logIx()
                Ktx.runIo { data.watchConfigBean() }.await()
            }
        }
    }

    // 年月日加上偏移的分钟数
    private fun getSleepTimeLong(bytes: ByteArray, deviation: Long): Long {
        // The year byte counts from 2000 and the month is 1-based, with 0 clamped to January. The
        // result is local midnight plus deviation minutes, e.g. a deviation of 90 adds 5,400,000
        // ms, giving 01:30 that day.
        val calendar = Calendar.getInstance()
        val month = bytes[1] - 1
        calendar.set(bytes[0] + 2000, if (month < 0) 0 else month, bytes[2].toInt(), 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return deviation * 60 * 1000 + calendar.timeInMillis
    }

    //处理日常健康数据
    private fun parseHealthCore(bytes: ByteArray): HealthDataBean? {
        //全部空或者 全部0，
        // 排除，可能全部0
        if (bytes.allNullOrZero()) {
            return null
        }
        // Record layout: a 4-byte time, then one byte each for heart rate, blood oxygen and the
        // two blood-pressure values, then 8 packed bytes.
        val bytes1 = bytes.split(4, 1, 1, 1, 1, 8)
        if (bytes1.size < 6) {
            return null
        }
        val hrdata = bytes1[1].toIntBig()
        val spo2data = bytes1[2].toIntBig()
        val bpsdata = bytes1[3].toIntBig()
        val bpddata = bytes1[4].toIntBig()
        // The packed bytes become a bit string. Steps are bits 23–40 (18 bits), body and
        // environment temperature are bits 41–51 and 52–62 (11 bits each, in tenths), and stress
        // is the remaining bits.
        val s2 = bytesToBinary(bytes1.last())
        val cal = TimeUtil.byteToTime(bytes1[0])
        val curSteps = binaryToBytes(s2.substring(23 until 41)).toIntBig().toLong()
        // Distance and calories are derived from the step count with SportAlgorithm rather than
        // read from the record; calories are multiplied by 10 and truncated to Int.
        val distance = SportAlgorithm.Step2Distance(curSteps.toInt()).toInt()
        val cal1 = SportAlgorithm.Step2Calorie(curSteps.toInt()).let { it * 10 }.toInt()
        // Example: temperature bits worth 365 give 36.5, and 11 bits cap the value at 204.7.
        val tempbodyb = binaryToBytes(s2.substring(41 until 52)).toIntBig() / 10f //   Int 原始数据是乘以10的
        val tempenvb = binaryToBytes(s2.substring(52 until 63)).toIntBig() / 10f //  Int 原始数据是乘以10的
        val stress = binaryToBytes(s2.substring(63 until s2.length)).toIntBig()
        // Only records whose time passes TimeUtil.checkDataTime are returned; the rest are logged
        // and dropped. The bean also gets currentMac and the day from cleanDay.
        if (TimeUtil.checkDataTime(cal.timeInMillis)) {
            return HealthDataBean().copy(
                currentMac,
                cal.timeInMillis.cleanDay(),
                cal.timeInMillis,
                hrdata,
                spo2data,
                bpsdata,
                tempenvb,
                tempbodyb,
                curSteps,
                cal1,
                distance,
                stress,
                bpddata
            )

        } else {
            "${cal}.timeInMillis, hr=$hrdata$spo2data$bpsdata, temp=$tempenvb, stress=$bpddata, step=$curSteps, distance:${distance}, calories=${cal1}${stress}".logBx()
            return null
        }
    }

    private fun parseSleepDetailCore(bytes: ByteArray): SleepDetailData? {
        if (bytes.allNull()) {
            return null
        }
        var data = SleepDetailData()
        // The record is a 2-byte date and a 4-byte state piece. In the date, bit 0 is skipped,
        // then come 6 bits of year from 2000, 4 bits of 1-based month and 5 bits of day.
        val by = bytes.split(2, 4)
        val s0 = bytesToBinary(by[0])//获取年月日
        val s1 = bytesToBinary(by[1])
        val calendar: Calendar = Calendar.getInstance()
        // Bits 0–15 of the state piece are minutes from midnight, and Calendar carries values over
        // 59 into hours, e.g. 600 becomes 10:00. Bits 28–31 become the second field of the result.
        val deepTimeInt = binaryToBytes(s1.substring(0 until 16)).toIntBig()
        val deepTimelightSleepInt = binaryToBytes(s1.substring(28 until 32)).toIntBig()
        val stateint = binaryToBytes(s1.substring(27 until 28)).toIntBig()
        val year = binaryToBytes(s0.substring(1 until 7))
        calendar.set(Calendar.YEAR, year.toIntBig() + 2000)
        val month = binaryToBytes(s0.substring(7 until 11))
        val monthValue = month.toIntBig() - 1
        calendar.set(Calendar.MONTH, if (monthValue < 0) 0 else monthValue)
        val day = binaryToBytes(s0.substring(11 until 16))
        calendar.set(Calendar.DAY_OF_MONTH, day.toIntBig())
        calendar.set(Calendar.HOUR_OF_DAY, 0)//时
        calendar.set(Calendar.MINUTE, deepTimeInt)//分钟
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        data = data.copy(calendar.timeInMillis, deepTimelightSleepInt)
        return data
    }

    private suspend fun parseSleepFinish(bytes: ByteArray, isHistory: Boolean = false) {
    }

    //智能触控结构体 上报接口
    private fun parseSmartTouchEvent(bytes: ByteArray): Int {
        // Returns 2 when no payload follows the command bytes and 1 otherwise, even when the
        // payload holds no whole record.
        val newByte =
            bytes.split(2, bytes.size - 2)
        if (newByte.size < 2) {
            return 2
        }
        val smartTouchEventModels = ArrayList<SmartTouchEventModel>()
        // 8个字节进行分割
        val size = newByte[1].size / 8
        for (i in 0 until size) {
            val mACData = ByteArray(8)
            System.arraycopy(newByte[1], i * 8, mACData, 0, 8)
            val split = mACData.split(6, 2)
            val millis = AizoComUtil.getTimeLong(split[0])
            val eventType = split[1].toIntBig()
            val model =
                SmartTouchEventModel(millis, eventType)
            smartTouchEventModels.add(model)
        }
        "smartTouchEventModels =: $smartTouchEventModels".logBx()
        if (smartTouchEventModels.isNotEmpty()) {
            // These callbacks run on the calling coroutine's thread, not through runMain as in
            // other branches, and only when at least one record was read.
            for (callback: SmartTouchEventCallback in Constant.smartTouchEventCallbacks) {
                callback.onSmartTouchEvent(smartTouchEventModels)
            }
        }
        return 1
    }

    private fun sportHeartData(data: ByteArray) {
        "收到运动心率".logIx()
        //需要应答ack()
        BtHelper.requestHex(BeCmd.SPORT_HR_ACK)
        // The ack above goes out before any parsing, so it is sent even for frames that have no
        // payload.
        val newByte = data.split(2, data.size - 2)
        if (newByte.size > 1) {
            val bytes = newByte[1].split(6, newByte[1].size - 6)
            val hearData = AizoComUtil.getTimeLong(bytes[0])
        }

    }

    fun getBeDateTimeFromSleepDetailPkt(bytes: ByteArray): Long {
        // Bit fields from the start: 6 bits of year from 2000, 4 bits of 1-based month (0 clamped
        // to January), 5 bits of day, 5 of hour, 6 of minute, and all remaining bits as seconds;
        // milliseconds are zeroed.
        val binary = bytesToBinary(bytes)
        val cal = Calendar.getInstance().apply {
            set(Calendar.YEAR, binaryToBytes(binary.substring(0, 6)).toIntBig() + 2000)
            val calendarMonth = binaryToBytes(binary.substring(6, 10)).toIntBig() - 1
            set(Calendar.MONTH, if (calendarMonth < 0) 0 else calendarMonth)
            set(Calendar.DAY_OF_MONTH, binaryToBytes(binary.substring(10, 15)).toIntBig())
            set(Calendar.HOUR_OF_DAY, binaryToBytes(binary.substring(15, 20)).toIntBig())
            set(Calendar.MINUTE, binaryToBytes(binary.substring(20, 26)).toIntBig())
            set(Calendar.SECOND, binaryToBytes(binary.substring(26)).toIntBig())
            set(Calendar.MILLISECOND, 0)
        }
        return cal.timeInMillis
    }

    /**
     * 如果时间超过当天20:00，返回次日零点，否则原样返回
     */
    fun getSleepData(startTime: Long): Long {
        // The limit is 72,000,000 ms past cleanDay and the test is strict. A start of exactly
        // 20:00:00.000 is returned unchanged, while one millisecond later maps to the start of the
        // next day.
        return if (startTime > startTime.cleanDay() + 3600 * 1000 * 20) {
            startTime.cleanDay() + 86400000L
        } else {
            startTime
        }
    }

    /**
     * Empty input counts as all null; otherwise every byte must equal nullByte, which defaults to
     * 0xFF.
     */
    fun isAllNull(bytes: ByteArray, nullByte: Byte = 0xff.toByte()): Boolean {
        if (bytes.isEmpty()) {
            return true
        }
        bytes.forEach { byte: Byte ->
            if (byte != nullByte) {
                return false
            }
        }
        return true
    }

    fun isAllNull2(bytes: ByteArray): Boolean {
        // True when the input is all 0xFF, all zero, or empty.
        return isAllNull(bytes) || isAllNull(bytes, 0)
    }

}
