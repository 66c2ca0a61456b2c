/*
 * Parses the device's sleep packets and keeps what it decodes in three synchronized maps keyed by
 * sleep date. The maps hold one night summary, its timed stage entries and a list of naps.
 * parseSleepDetailPkt adds stage entries for a date, and parseSleepDetailFinishPkt later builds a
 * night summary from them and has rectifySleepData correct it. parseSleepTotalPkt decodes nap
 * records into the nap map, and splitSleepAsNaps can turn a night into naps. returnSleepData turns
 * one date's cached data into SleepRecord objects and then clears that date from all three maps,
 * so it must come after the packets it depends on have been parsed.
 */
package com.obdevex.ringsdk.be

import com.alibaba.fastjson.JSON
import com.obdevex.aizo.ext.binaryToBytes
import com.obdevex.ringsdk.ext.binaryToBytes
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.bean.SleepRaw
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SleepStage
import com.obdevex.ringsdk.bean.SleepSummary
import com.obdevex.ringsdk.ext.bytesToBinary
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.toDataString
import com.obdevex.ringsdk.util.TimeUtil
import com.brinobex.product.config.JsonConfig
import com.brinobex.product.ext.log
import com.brinobex.product.ext.toRoundingInt
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import kotlinx.coroutines.delay

object BeSleepDataTwoUtil {

    /**
     * One night summary per sleep date; only parseSleepDetailFinishPkt writes it, and
     * rectifySleepData edits it in place.
     */
    private val sleepTotalMap: MutableMap<Long, SleepSummary> by lazy { Collections.synchronizedMap(HashMap()) }
    /**
     * Stage entries per sleep date, appended by parseSleepDetailPkt, with at most one entry per
     * timestamp; rectifySleepData may sort and trim this list in place.
     */
    private val sleepDetailMap: MutableMap<Long, MutableList<SleepRaw>> by lazy { Collections.synchronizedMap(HashMap()) }
    /**
     * Naps per sleep date, filled by parseSleepNap and splitSleepAsNaps through addNap, so entries
     * are unique by sleepId (the start time).
     */
    private val sleepNapMap: MutableMap<Long, MutableList<SleepSummary>> by lazy { Collections.synchronizedMap(HashMap()) }

    /**
     * 将睡眠综合添加为零星小睡数据节点
     *
     * @param sleepTotal 夜间睡眠综合数据
     * @param sleepDetails 夜间睡眠详细数据
     */
    fun splitSleepAsNaps(sleepTotal: SleepSummary, sleepDetails: MutableList<SleepRaw>) {
        logIx("splitSleepAsNaps：Date=${sleepTotal.date}，夜间睡眠时长不足3小时，转换为零星小睡")
        // naps holds the start of the segment currently being built, and sleepEnd its candidate
        // end; both start at the summary's start time.
        var naps = sleepTotal.startTime
        var sleepEnd = sleepTotal.startTime
        // Segments are cut between consecutive entries, so the entries must be in time order.
        if (sleepDetails.size > 1) sleepDetails.sortBy { it.time }
        // Gets or creates this date's nap list, so naps added here join any already parsed from
        // nap packets.
        var mmNap20 = when (sleepNapMap.containsKey(sleepTotal.date)) {
            true -> sleepNapMap[sleepTotal.date]!!
            false -> {
                sleepNapMap[sleepTotal.date] = mutableListOf()
                sleepNapMap[sleepTotal.date]!!
            }
        }
        // Each AWAKE or NOTWEAR entry closes the open segment at its own time and opens the next
        // one at the following entry's time. A sleeping entry that is last closes the segment at
        // the summary end. Example: start 0:00, end 1:30, entries 0:00 LIGHT, 0:30 AWAKE, 0:40
        // DEEP. This gives naps 0:00–0:30 (30 min) and 0:40–1:30 (50 min).
        for (i in sleepDetails.indices) {
            if (sleepDetails[i].mode != Constant.AWAKE && sleepDetails[i].mode != Constant.NOTWEAR) {
                // Only the last sleeping entry emits a nap; earlier sleeping entries just move
                // sleepEnd forward and leave the segment open.
                if (i == sleepDetails.size - 1) {
                    sleepEnd = sleepTotal.endTime
                    // Integer division truncates to whole minutes, so a segment shorter than 60 s
                    // gives 0 and is dropped.
                    val duration = (sleepEnd - naps) / (60 * 1000)
                    if (duration > 0) {
                        var nap = SleepSummary()
                        nap.device = getCurrentMac()
                        nap.measureType = sleepTotal.measureType
                        nap.sleepId = naps
                        nap.startTime = naps
                        nap.endTime = sleepEnd
                        nap.totalDuration = duration.toInt()
                        nap.date = sleepTotal.date
                        nap.sleepType = Constant.SLEEP_NAP
                        logIx("零星小睡数据，Date=${sleepTotal.date}, id:${naps}，总时长：${duration}，开始时间：${toDataString(naps, "yyyy/MM/dd HH:mm")}，结束时间：${toDataString(sleepEnd, "yyyy/MM/dd HH:mm")}")
                        addNap(mmNap20, nap)
                    }
                    naps = sleepTotal.endTime
                } else {
                    sleepEnd = sleepDetails[i + 1].time
                }
            } else {
                // A leading awake or not-worn entry has no open segment before it, so it only
                // moves the segment start to the next entry, or to the summary end if it is the
                // only entry.
                if (i == 0) {
                    if (i == sleepDetails.size - 1) {
                        naps = sleepTotal.endTime
                    } else {
                        naps = sleepDetails[i + 1].time
                    }
                    continue
                }
                sleepEnd = sleepDetails[i].time
                val duration = (sleepEnd - naps) / (60 * 1000)
                if (duration > 0) {
                    var nap = SleepSummary()
                    nap.device = getCurrentMac()
                    nap.measureType = sleepTotal.measureType
                    nap.sleepId = naps
                    nap.startTime = naps
                    nap.endTime = sleepEnd
                    nap.totalDuration = duration.toInt()
                    nap.date = sleepTotal.date
                    nap.sleepType = Constant.SLEEP_NAP
                    logIx("零星小睡数据，Date=${sleepTotal.date}, id:${naps}，总时长：${duration}，开始时间：${toDataString(naps, "yyyy/MM/dd HH:mm")}，结束时间：${toDataString(sleepEnd, "yyyy/MM/dd HH:mm")}")
                    addNap(mmNap20, nap)
                }
                if (i == sleepDetails.size - 1) {
                    naps = sleepTotal.endTime
                } else {
                    naps = sleepDetails[i + 1].time
                }
            }
        }
        // Removes the night summary and entries for this date, so returnSleepData reports the
        // period only as naps; the nap list is kept.
        deleteCacheSleepData(sleepTotal.date)
    }

    /**
     * Merges by sleepId. The first entry with the same id is updated in place and the loop stops;
     * if none matches, newNap itself is appended.
     */
    fun addNap(sleepNapList: MutableList<SleepSummary>, newNap: SleepSummary) {
        var b = false
        for (i in sleepNapList.indices) {
            if (sleepNapList[i].sleepId == newNap.sleepId) {
                sleepNapList[i].device = newNap.device
                sleepNapList[i].startTime = newNap.startTime
                sleepNapList[i].endTime = newNap.endTime
                sleepNapList[i].deepDuration = newNap.deepDuration
                sleepNapList[i].lightDuration = newNap.lightDuration
                sleepNapList[i].awakeDuration = newNap.awakeDuration
                sleepNapList[i].remDuration = newNap.remDuration
                sleepNapList[i].awakeTimes = newNap.awakeTimes
                sleepNapList[i].totalDuration = newNap.totalDuration
                sleepNapList[i].date = newNap.date
                sleepNapList[i].measureType = 0
                sleepNapList[i].sleepType = Constant.SLEEP_NIGHT
                b = true
            }
            if (b) break
        }
        if (!b) sleepNapList.add(newNap)
    }

    /**
     * 删除夜间睡眠缓存数据
     *
     * @param sleepDate 睡眠对应日期
     */
    internal fun deleteCacheSleepData(sleepDate: Long) {
        // Clears the summary and stage entries together so a later rectify or return never sees
        // one without the other.
        sleepTotalMap.remove(sleepDate)
        sleepDetailMap.remove(sleepDate)
    }

    /**
     * 删除小睡缓存数据
     *
     * @param sleepDate 睡眠对应日期
     */
    internal fun deleteCacheNapData(sleepDate: Long) {
        sleepNapMap.remove(sleepDate)
    }

    /**
     * 解析睡眠详情数据完成包
     *
     * @param bytes 数据
     */
    suspend fun parseSleepDetailFinishPkt(bytes: ByteArray): Long {
        // Suspends for one second before reading the cache, so this must be called from a
        // coroutine.
        delay(1000)
        // Layout: 2 header bytes, then 6 bytes passed to AizoComUtil.getTimeLong; anything shorter
        // yields 0, the failure value.
        if (bytes.size < 8) return 0
        val parts = bytes.split(intArrayOf(2, 6))
        if (parts.size < 2) return 0

        if (BeDataReceive.isAllNull2(parts[1])) return 0
        // The packet time is reduced to its sleep date, and that date is the key under which
        // parseSleepDetailPkt stored the entries.
        val sleepDate = TimeUtil.getSleepDate(AizoComUtil.getTimeLong(parts[1]))
        if (!TimeUtil.checkDataTime(sleepDate)) {
            logIx("睡眠开始时间（即睡眠Id）无效，接收失败.")
            return 0
        }

        // With no cached entries for the date, no summary is built, but the date is still
        // returned.
        var mlSleepDetail = sleepDetailMap[sleepDate]
        if (mlSleepDetail != null) {
            // 将夜间睡眠精确数据按时间戳大、小排序
            if (mlSleepDetail.size > 1) mlSleepDetail.sortBy { it.time }
            // After sorting, the first and last entry times are the provisional bounds of the
            // night.
            val startTime = mlSleepDetail.first().time
            val endTime = mlSleepDetail.last().time

            // 先以详情数据的首尾时间生成睡眠综合数据，再由 rectifySleepData() 矫正
            val mSleepSummary = SleepSummary()
            mSleepSummary.device = getCurrentMac()
            mSleepSummary.sleepId = startTime
            mSleepSummary.startTime = startTime
            mSleepSummary.endTime = endTime
            mSleepSummary.deepDuration = 0
            mSleepSummary.lightDuration = 0
            mSleepSummary.awakeDuration = 0
            mSleepSummary.remDuration = 0
            mSleepSummary.awakeTimes = 0
            // Minutes between the bounds, rounded: 22:00 to 06:30 gives 510. Stage durations stay
            // 0 here because rectifySleepData recomputes all of them.
            mSleepSummary.totalDuration = ((endTime - startTime) / (60 * 1000).toFloat()).toRoundingInt()
            mSleepSummary.date = sleepDate
            mSleepSummary.measureType = 0
            mSleepSummary.sleepType = Constant.SLEEP_NIGHT // 夜间睡眠
            // The summary must be stored before rectifySleepData, which reads it from the map by
            // date.
            sleepTotalMap[sleepDate] = mSleepSummary

            rectifySleepData(sleepDate)
        }

        return sleepDate
    }

    /**
     * 解析睡眠详情数据包
     *
     * @param bytes 数据
     */
    fun parseSleepDetailPkt(bytes: ByteArray): Int {
        // Layout: 2 header bytes, a 4-byte time, then the rest as 8-byte stage entries.
        val parts = bytes.split(intArrayOf(2, 4, bytes.size - 6))
        if (parts.size < 3) return 0

        if (BeDataReceive.isAllNull2(parts[1])) return 0
        val sleepId = BeDataReceive.getBeDateTimeFromSleepDetailPkt(parts[1])  // 睡眠id 实际上就是时间戳
        val sleepDate = TimeUtil.getSleepDate(sleepId)
        // Unlike the finish packets, validity is checked on the raw time, not on the derived sleep
        // date.
        if (!TimeUtil.checkDataTime(sleepId)) {
            logIx("睡眠开始时间（即睡眠Id）无效，接收失败.")
            return 0
        }

        // Trailing bytes that don't fill a whole entry are ignored: a 35-byte packet leaves 29
        // bytes, so 3 entries are read and 5 bytes dropped.
        val detailLen = parts[2].size / 8
        logIx("睡眠详细id:${sleepId}, 睡眠详细数据个数=$detailLen")
        if (detailLen > 0) {
            var mlSleepDetails = when (sleepDetailMap.containsKey(sleepDate)) {
                true -> sleepDetailMap[sleepDate]!!
                false -> {
                    sleepDetailMap[sleepDate] = mutableListOf()
                    sleepDetailMap[sleepDate]!!
                }
            }

            for (i in 0 until detailLen) {
                val detailArray = ByteArray(8)
                System.arraycopy(parts[2], i * 8, detailArray, 0, detailArray.size)
                // All-null slots are skipped; entries that fail to decode or carry an invalid time
                // are dropped silently.
                if (BeDataReceive.isAllNull2(detailArray)) continue
                val detail = parseSleepDetail(detailArray)
                if (detail != null && TimeUtil.checkDataTime(detail.time)) {
                    // 先删除同一时间戳的旧数据，再插入
                    var index = 0
                    // Removes every cached entry with the same timestamp, so a re-sent entry
                    // replaces the old one. The index only advances when nothing was removed at
                    // that position.
                    while (index < mlSleepDetails.size) {
                        if (mlSleepDetails[index].time == detail.time) {
                            mlSleepDetails.removeAt(index)
                            continue
                        }
                        index++
                    }
                    detail.sleepId = sleepId  // 睡眠id 实际上就是时间戳
                    detail.date = sleepDate  // 睡眠对应日期
                    mlSleepDetails.add(detail)

                    logIx("睡眠详细数据, ID=${sleepId}, sleepDate=$sleepDate, time=${TimeUtil.getTimeStr2(detail.time)}, timeInMillis=${detail.time}, mode=${detail.mode}, flag=${detail.flag}")
                }
            }
        }
        // Returns 1 for any packet that passes the header checks, even when no entry was stored.
        return 1
    }

    /**
     * 解析睡眠综合数据完成包
     *
     * @param bytes 数据
     */
    fun parseSleepTotalFinishPkt(bytes: ByteArray): Long {
        // Same 2 + 6 byte layout as the detail finish packet. It only validates and returns the
        // sleep date and doesn't touch any cache.
        if (bytes.size < 8) return 0
        val parts = bytes.split(intArrayOf(2, 6))
        if (parts.size < 2) return 0

        if (BeDataReceive.isAllNull2(parts[1])) return 0
        val sleepDate = TimeUtil.getSleepDate(AizoComUtil.getTimeLong(parts[1]))
        if (!TimeUtil.checkDataTime(sleepDate)) {
            logIx("日期或睡眠开始时间（即睡眠Id）无效，睡眠数据接收失败.")
            return 0
        }

        return sleepDate
    }

    /**
     * 解析睡眠综合数据包
     *
     * @param bytes 数据
     */
    fun parseSleepTotalPkt(bytes: ByteArray): Int {
        // The fixed part splits into 26 bytes across ten fields and the tail; only the tail
        // (parts[10]) is used, as nap records.
        if (bytes.size < 27) return 0
        val parts = bytes.split(intArrayOf(2, 1, 2, 2, 2, 1, 2, 2, 6, 6, bytes.size - 26))
        if (parts.size < 11) return 0

        // Naps from this packet are given measureType 0. A negative result means a malformed nap
        // block and gives 0; zero naps still gives 1.
        if (parseSleepNap(parts[10], 0) < 0) return 0

        return 1
    }

    /**
     * 解析夜间睡眠详情真实数据
     *
     * @param bytes 数据
     */
    private fun parseSleepDetail(bytes: ByteArray?): SleepRaw? {
        if (bytes == null || bytes.size < 8) return null
        // Two 4-byte words: the first carries the date and the second the minute of day, flag and
        // mode.
        val parts = bytes.split(intArrayOf(4, 4))
        if (parts.size < 2) return null

        try {
            val strTime0 = parts[0].bytesToBinary()
            val strTime1 = parts[1].bytesToBinary()

            var sleepDetail = SleepRaw()

            val cl: Calendar = Calendar.getInstance()
            // Bit positions refer to the binary string of the first word. Bits 1–6 are years after
            // 2000, bits 7–10 the 1-based month and bits 11–15 the day.
            val byte0 = binaryToBytes(strTime0.substring(1, 7))
            cl.set(Calendar.YEAR, byte0.toIntBig() + 2000)
            val byte1 = binaryToBytes(strTime0.substring(7, 11))
            var month = byte1.toIntBig() - 1
            // A month field of 0 is clamped to January instead of rolling back into the previous
            // year.
            if (month < 0) month = 0
            cl.set(Calendar.MONTH, month) //（0 是1月份）
            val byte2 = binaryToBytes(strTime0.substring(11, 16))
            cl.set(Calendar.DAY_OF_MONTH, byte2.toIntBig())
            // The date is reset to midnight in the default time zone so the minute offset below
            // counts from the start of that day.
            cl.set(Calendar.HOUR_OF_DAY, 0)  // 日期需要重新定向到凌晨
            cl.set(Calendar.MINUTE, 0)
            cl.set(Calendar.SECOND, 0)
            cl.set(Calendar.MILLISECOND, 0)
            val byte3 = binaryToBytes(strTime1.substring(0, 16))
            // Bits 0–15 of the second word are minutes after midnight. add() rolls over, so 90
            // gives 01:30 and 1500 gives 01:00 on the next day.
            cl.add(Calendar.MINUTE, byte3.toIntBig())
            sleepDetail.time = cl.timeInMillis

            // Bits 28–31 of the second word are the stage mode, compared elsewhere with the
            // Constant stage values.
            val byte4 = binaryToBytes(strTime1.substring(28, 32))
            sleepDetail.mode = byte4.toIntBig()
            val byte5 = binaryToBytes(strTime1.substring(27, 28))
            sleepDetail.flag = byte5.toIntBig() //flag

            return sleepDetail
        } catch (e: Throwable) {
            // Any decoding failure, such as a short bit string, is logged and the entry is dropped
            // by returning null.
            logIx(e)
        }
        return null
    }

    /**
     * 解析零星小睡数据
     *
     * @param bytes 数据
     * @param measureType 测量方式
     */
    private fun parseSleepNap(bytes: ByteArray, measureType: Int): Int {
        logIx("处理零星小睡数据")
        // Layout: a 1-byte count, then count records of 14 bytes each.
        val parts = bytes.split(intArrayOf(1, bytes.size - 1))
        if (parts.size < 2) return -1

        if (BeDataReceive.isAllNull(parts[0])) return -1

        val lenData = parts[0].toIntBig()
        logIx("零星小睡数据个数=$lenData")
        // Returns -1 for a missing count or a payload too short for count records, 0 for a count
        // of 0, and otherwise the number of naps stored.
        if (lenData == 0) return 0

        // For example, a count of 2 needs at least 28 payload bytes; a shorter payload rejects the
        // whole block.
        if (parts[1].size / 14 < lenData) return -1
        var dataHandled = 0  // 被处理的有效数据数量
        for (i in 0 until lenData) {
            val raw = ByteArray(14)
            System.arraycopy(parts[1], i * 14, raw, 0, raw.size)
            // Each record is a 6-byte start, a 6-byte end and 2 bytes that are not read.
            val nap = raw.split(intArrayOf(6, 6, 2))
            if (nap.size < 3) continue
            if (BeDataReceive.isAllNull2(nap[0]) || BeDataReceive.isAllNull2(nap[1])) continue
            if (!TimeUtil.checkDataTime(nap[0]) || !TimeUtil.checkDataTime(nap[1])) {
                logIx("零星小睡开始时间或结束时间无效，则丢弃不处理.")
                continue
            }

            val napStart = AizoComUtil.getTimeLong(nap[0])
            val napEnd = AizoComUtil.getTimeLong(nap[1])
            // Float division then toLong truncates to whole minutes: 90 s gives 1 and 59 s gives
            // 0, which is skipped below.
            val napTotal = ((napEnd - napStart) / (60 * 1000F)).toLong()
            if (napTotal <= 0) continue

            // Each nap is filed under the date of its own start, so one packet can add naps to
            // several dates.
            val napDate = TimeUtil.getSleepDate(napStart)
            val mSleepSummary = SleepSummary()
            mSleepSummary.device = getCurrentMac()
            mSleepSummary.measureType = measureType
            // The start time doubles as sleepId, which addNap uses to merge a re-sent nap into the
            // existing entry.
            mSleepSummary.sleepId = napStart  // 睡眠id 实际上就是时间戳
            mSleepSummary.startTime = napStart
            mSleepSummary.endTime = napEnd
            mSleepSummary.totalDuration = napTotal.toInt()
            mSleepSummary.date = napDate  // 睡眠对应日期
            mSleepSummary.sleepType = Constant.SLEEP_NAP  // 零星小睡

            logIx("零星小睡数据, Date=${napDate}, ID=${napStart}, starttime=${TimeUtil.getTimeStr2(mSleepSummary.startTime)}, endtime=${TimeUtil.getTimeStr2(mSleepSummary.endTime)}, duration=${mSleepSummary.totalDuration}")
            val mlSleepNap = when (sleepNapMap.containsKey(napDate)) {
                true -> sleepNapMap[napDate]!!
                false -> {
                    sleepNapMap[napDate] = mutableListOf()
                    sleepNapMap[napDate]!!
                }
            }
            addNap(mlSleepNap, mSleepSummary)
            dataHandled += 1
        }
        return dataHandled
    }

    /**
     * 矫正夜间睡眠数据，并重新统计各阶段时长
     */
    fun rectifySleepData(sleepDate: Long) {
        val sleepTotal = sleepTotalMap[sleepDate]
        val sleepDetails = sleepDetailMap[sleepDate]
        // Does nothing until both the summary and at least one stage entry exist for the date.
        if (sleepTotal == null || sleepDetails == null || sleepDetails.isEmpty()) return
        logIx("********** 夜间睡眠数据矫正 **********")

        // id，总时长，深睡，浅睡，眼动，清醒，睡醒次数，开始时间戳，结束时间戳
        val sleepId = sleepTotal.sleepId
        val totalDuration = sleepTotal.totalDuration
        val deepDuration = sleepTotal.deepDuration
        val lightDuration = sleepTotal.lightDuration
        val remDuration = sleepTotal.remDuration
        val awakeDuration = sleepTotal.awakeDuration
        val awakeTimes = sleepTotal.awakeTimes
        val startTime = sleepTotal.startTime
        val endTime = sleepTotal.endTime
        logIx("收到的睡眠综合数据, id:${sleepId}, 总时长：${totalDuration}, 深睡：${deepDuration}, 浅睡：${lightDuration}, 眼动：${remDuration}, 清醒：${awakeDuration}, 清醒次数：$awakeTimes, 开始时间戳：${startTime}, 结束时间戳：${endTime}, 开始时间：${TimeUtil.getTimeStr2(sleepTotal.startTime)}, 结束时间：${TimeUtil.getTimeStr2(sleepTotal.endTime)}, sleepDate:${sleepTotal.date}")
        logIx("收到的睡眠详情数据，个数=${sleepDetails.size}")
        sleepDetails.forEach {
            logIx("date=${TimeUtil.getTimeStr5(it.date)}, time=${TimeUtil.getTimeStr2(it.time)}, timeInMillis=${it.time}, mode=${it.mode}")
        }
        // ==================== Step 1：以详情数据矫正起止时间，并舍弃关机之后的数据 ====================
        // 将夜间睡眠精确数据按时间戳大、小排序
        if (sleepDetails.size > 1) sleepDetails.sortBy { it.time }
        // 首次矫正
        sleepTotal.startTime = sleepDetails.first().time
        // Bounds are reset to the first and last entry times, overriding what the summary held.
        sleepTotal.endTime = sleepDetails.last().time
        var findAwake = false
        var i = 0
        // The first POWEROFF entry becomes the end time. It is kept, but every later entry is
        // removed, so removal does not advance the index.
        while (i < sleepDetails.size) {
            if (findAwake) {
                sleepDetails.removeAt(i)
                continue
            }
            if (sleepDetails[i].mode == Constant.POWEROFF) {
                // 以关机时间作为结束时间，之后的详情数据全部舍弃
                sleepTotal.endTime = sleepDetails[i].time
                findAwake = true
            }
            i++
        }
        logIx("Step 1 后的睡眠综合数据, id:${sleepTotal.sleepId}, 开始时间戳：${sleepTotal.startTime}, 结束时间戳：${sleepTotal.endTime}, 开始时间：${TimeUtil.getTimeStr2(sleepTotal.startTime)}, 结束时间：${TimeUtil.getTimeStr2(sleepTotal.endTime)}, sleepDate:${sleepTotal.date}")
        logIx("Step 1 后的睡眠详情数据，个数=${sleepDetails.size}")
        sleepDetails.forEach {
            logIx("date=${TimeUtil.getTimeStr5(it.date)}, time=${TimeUtil.getTimeStr2(it.time)}, timeInMillis=${it.time}, mode=${it.mode}")
        }

        // 将夜间睡眠精确数据按时间戳大、小排序
        if (sleepDetails.size > 1) sleepDetails.sortBy { it.time }
        var t = sleepTotal.startTime

        // ==================== Step 2：补全夜间睡眠的 总时长，深睡，浅睡，眼动，清醒，睡醒次数 ====================
        val size = sleepDetails.size
        var deep = 0L
        var light = 0L
        var eye = 0L
        var awake = 0L
        var awakeTimes2 = 0
        // Each entry lasts until the next entry's time, and the last one until the end time. Only
        // DEEP, LIGHT, EYE and AWAKE are summed; other modes count toward no stage.
        for (i in 0 until size) {
            val awakeNext: Long  // 当前段的结束时间，即下一段的开始时间
            if (i == size - 1) {
                awakeNext = sleepTotal.endTime
            } else {
                awakeNext = sleepDetails[i + 1].time
            }
            if (sleepDetails[i].mode == Constant.DEEP) {
                deep += awakeNext - sleepDetails[i].time
                t = sleepDetails[i].time
            } else if (sleepDetails[i].mode == Constant.LIGHT) {
                light += awakeNext - sleepDetails[i].time
                t = sleepDetails[i].time
            } else if (sleepDetails[i].mode == Constant.EYE) {
                eye += awakeNext - sleepDetails[i].time
                t = sleepDetails[i].time
            } else if (sleepDetails[i].mode == Constant.AWAKE) {
                // Example: 23:00 LIGHT, 00:00 DEEP, 01:30 AWAKE, 01:40 LIGHT, 06:00 POWEROFF,
                // 06:10 LIGHT. Step 1 sets the end to 06:00 and drops 06:10. This gives light 320,
                // deep 90, awake 10, one waking and a total of 420 minutes.
                awake += awakeNext - sleepDetails[i].time
                // 只有开始时间和结束时间不一样，才算醒睡一次
                if (sleepDetails[i].time != awakeNext)
                    awakeTimes2++
            }
        }
        sleepTotal.awakeTimes = awakeTimes2
        // Millisecond sums are converted to minutes and rounded, so each stage is rounded
        // separately and their sum can differ from the total by a minute or so.
        sleepTotal.deepDuration = (deep / (60 * 1000F)).toRoundingInt()
        sleepTotal.lightDuration = (light / (60 * 1000F)).toRoundingInt()
        sleepTotal.remDuration = (eye / (60 * 1000F)).toRoundingInt()
        sleepTotal.awakeDuration = (awake / (60 * 1000F)).toRoundingInt()
        // The total uses the corrected bounds, so time spent in uncounted modes is in the total
        // but not in any stage.
        sleepTotal.totalDuration = ((sleepTotal.endTime - sleepTotal.startTime) / (60 * 1000F)).toRoundingInt()  // Total时间 矫正
        logIx("矫正后的睡眠综合数据, 日期:${sleepDate}，开始时间：${toDataString(sleepTotal.startTime, "yyyy/MM/dd HH:mm:ss")}, 结束时间：${toDataString(sleepTotal.endTime, "yyyy/MM/dd HH:mm:ss")}, 总时长：${sleepTotal.totalDuration}, 深睡：${sleepTotal.deepDuration}, 浅睡：${sleepTotal.lightDuration}, 眼动：${sleepTotal.remDuration}, 清醒：${sleepTotal.awakeDuration}, 清醒次数：${sleepTotal.awakeTimes}")
        logIx("矫正后的睡眠详情数据，个数=${sleepDetails.size}")
        sleepDetails.forEach {
            logIx("date=${TimeUtil.getTimeStr5(it.date)}, time=${TimeUtil.getTimeStr2(it.time)}, timeInMillis=${it.time}, mode=${it.mode}")
        }
    }

    /**
     * 返回全天睡眠数据列表
     *
     * @param sleepDate 睡眠所在日期
     */
    fun returnSleepData(sleepDate: Long): MutableList<SleepRecord> {
        logIx("返回全天睡眠数据：Date=${TimeUtil.getTimeStr2(sleepDate)}")
        val sleepTotal = sleepTotalMap[sleepDate]
        val sleepDetails = sleepDetailMap[sleepDate]
        val sleepNaps = sleepNapMap[sleepDate]
        // 全天睡眠记录，包含夜间睡眠和零星小睡
        var mlSRecord = mutableListOf<SleepRecord>()
        // 睡眠
        if (sleepTotal == null || sleepDetails == null || sleepDetails.isEmpty()) {
            logIx(sleepTotal == null, "sleepTotal.isNull()")
            logIx(sleepDetails?.isEmpty(), "sleepDetails.isEmpty()")
            deleteCacheSleepData(sleepDate)
        } else {
            val sleepRecord = SleepRecord()
            sleepRecord.sleepId = sleepTotal.sleepId
            sleepRecord.sleepType = Constant.SLEEP_NIGHT  // 夜间睡眠
            sleepRecord.measureType = sleepTotal.measureType
            sleepRecord.date = sleepTotal.date
            sleepRecord.device = sleepTotal.device
            sleepRecord.startTime = sleepTotal.startTime
            sleepRecord.endTime = sleepTotal.endTime
            sleepRecord.totalDuration = sleepTotal.totalDuration
            sleepRecord.deepDuration = sleepTotal.deepDuration
            sleepRecord.lightDuration = sleepTotal.lightDuration
            sleepRecord.remDuration = sleepTotal.remDuration
            sleepRecord.awakeDuration = sleepTotal.awakeDuration
            sleepRecord.awakeTimes = sleepTotal.awakeTimes

            // Stage entries are copied in their current order, which is sorted if rectifySleepData
            // ran.
            sleepDetails.forEach {
                val sleepStage = SleepStage()
                sleepStage.time = it.time
                sleepStage.mode = it.mode
                sleepRecord.sleepDetails.add(sleepStage)
            }

            mlSRecord.add(sleepRecord)
        }
        // Night caches are always cleared for the date, so a second call for the same date returns
        // no night record.
        deleteCacheSleepData(sleepDate)
        // 零星小睡
        if (sleepNaps == null || sleepNaps.isEmpty()) {
            logIx(sleepNaps?.isEmpty(), "sleepNaps.isEmpty()")
            deleteCacheNapData(sleepDate)
        } else {
            // Naps are returned with every stage duration and waking count set to 0; only the
            // bounds and total come from the cache.
            sleepNaps.forEach {
                val sleepRecord = SleepRecord()
                sleepRecord.date = it.date
                sleepRecord.device = it.device
                sleepRecord.measureType = it.measureType
                sleepRecord.sleepId = it.sleepId  // 睡眠id 实际上就是时间戳
                sleepRecord.sleepType = Constant.SLEEP_NAP  // 零星小睡
                sleepRecord.startTime = it.startTime
                sleepRecord.endTime = it.endTime
                sleepRecord.totalDuration = it.totalDuration
                sleepRecord.deepDuration = 0
                sleepRecord.lightDuration = 0
                sleepRecord.remDuration = 0
                sleepRecord.awakeDuration = 0
                sleepRecord.awakeTimes = 0

                mlSRecord.add(sleepRecord)
            }
        }
        // Nap cache is cleared after use, so a later call for this date starts empty.
        deleteCacheNapData(sleepDate)
        // The JSON string is only for the log. A serialization failure logs an empty string and
        // reports the error only when JsonConfig.debug is set.
        logIx("返回全天睡眠数据记录数：${mlSRecord.size}, 睡眠数据：${runCatching { JSON.toJSONString(mlSRecord) }.onFailure { if (JsonConfig.debug) it.log() }.getOrDefault("")}")
        return mlSRecord
    }

}
