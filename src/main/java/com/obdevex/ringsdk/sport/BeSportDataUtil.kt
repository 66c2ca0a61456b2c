/*
 * Parses the ring's sport packets into a sport summary and per-interval details, buffering both by
 * sport id until an end-of-upload packet arrives. processSportTotalData stores a SportTotal, and
 * processSportDetailData appends SportDetail entries to a list kept for the same id.
 * receiveSportDataEnd delivers only if both exist and the list is non-empty: it sorts the details
 * by time, passes a SportRecord to each registered callback, drops both buffers for that id and
 * sends the abort command for the sport. receiveOngoingSport only decodes the current sport's type
 * and id, and resetSportData empties both buffers.
 */
package com.obdevex.ringsdk.sport

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.bean.SportDetail
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.bean.SportTotal
import com.obdevex.ringsdk.ext.cleanDay
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.util.TimeUtil
import java.util.Collections

object BeSportDataUtil {

    /**
     * Summary per sport id. It is replaced on each valid summary packet and removed once the
     * record is delivered.
     */
    private val sportTotalMap by lazy {
        Collections.synchronizedMap(HashMap<Long, SportTotal>())
    }
    /**
     * Detail entries per sport id. They accumulate across detail packets until receiveSportDataEnd
     * delivers them or resetSportData clears them.
     */
    private val sportDetailListMap by lazy {
        Collections.synchronizedMap(HashMap<Long, MutableList<SportDetail>>())
    }

    /**
     * 回调运动记录
     */
    private fun callbackSportRecord(sportRecord: SportRecord?) {
        // A null record is sent here when a summary packet carries an invalid start time.
        for (i in 0 until Constant.sportRecordCallback.size) {
            Constant.sportRecordCallback[i].onSportRecord(sportRecord)
        }
    }

    /**
     * 解析运动明细数据
     */
    fun parseSportDetailBytes(sportId: Long, sportType: Int, sportDetailBytes: ByteArray): SportDetail? {
        // The widths 2,2,4,2,2,1,1,2 sum to 16 bytes, one entry. values[4] and values[6] are never
        // read.
        val values = sportDetailBytes.split(2, 2, 4, 2, 2, 1, 1, 2)
        if (values.size < 8) {
            return null
        }
        val minutesFromBeginOfDay = values[0].toIntBig()
        // The first field is stored unchanged as time. Anything outside 0..65534 discards the
        // whole entry.
        if (minutesFromBeginOfDay !in 0..65534) {
            return null
        }
        return SportDetail().apply {
            "解析运动详细数据".logBx("运动流程tag")
            this.sportId = sportId
            time = values[0].toIntBig().toLong()
            // Worked scaling: a raw calorie of 125 becomes 12.5, and a raw distance of 37 becomes
            // 370.
            calorie = values[1].toIntBig() / 10f
            step = values[2].toIntBig().toLong()
            dist = values[3].toIntBig() * 10f
            hr = values[5].toIntBig()
            pace = values[7].toIntBig().toFloat()
            // Pace is divided by 60 before conversion, so a raw pace of 360 is passed as 6.0.
            // Cadence is derived from step and time.
            speed = SportHelp.paceToSpeed(pace / 60f)
            cadence = SportHelp.computeCadence(step, time).toInt()
        }
    }

    /**
     * 处理运动详细数据
     */
    fun processSportDetailData(bytes: ByteArray): Long {
        "收到运动记录详细数据".logBx("运动流程tag")

        // Layout: 2 header bytes, a 6-byte start time used as sport id, 1 type byte, 9 skipped
        // bytes, then the detail block. For example, a 50-byte packet leaves 32 bytes, which is
        // two 16-byte entries.
        val values = bytes.split(2, 6, 1, 9, bytes.size - 18)
        if (values.size < 5) {
            return 0L
        }
        val sportId = AizoComUtil.getTimeLong(values[1])
        val sportType = values[2].toIntBig()
        val detailData = values[4]
        // A detail block whose size is not a multiple of 16 is rejected whole and returns 0, like
        // the other failures.
        if (detailData.size % 16 != 0) {
            return 0L
        }
        val myDetailNum = detailData.size / 16
        // The list already buffered for this id is reused, so that details from several packets of
        // one sport accumulate.
        val sportDetailList: MutableList<SportDetail> =
            if (sportDetailListMap.containsKey(sportId)) {
                sportDetailListMap[sportId]!!
            } else {
                sportDetailListMap[sportId] = mutableListOf()
                sportDetailListMap[sportId]!!
            }

        "运动详细数据条数：${myDetailNum}条".logBx("运动流程tag")
        for (i in 0 until myDetailNum) {
            val sportDetailBytes = ByteArray(16) { detailData[i * 16 + it] }
            val values1 = sportDetailBytes.split(6, 10)
            // An entry whose first six bytes decode to the sport id itself is logged and skipped,
            // not parsed.
            if (AizoComUtil.getTimeLong(values1[0]) == sportId) {
                "第一包中错误的运动详细数据".logBx("运动流程tag")
            }else{
                // Entries that parseSportDetailBytes rejects are dropped, and the loop goes on to
                // the next one.
                parseSportDetailBytes(sportId, sportType, sportDetailBytes)?.run {
                    sportDetailList.add(this)
                    ("运动详细数据：itemNum=${i + 1}, Time=$time, calorie=$calorie, step=$step, " +
                            "dist=$dist, pace=$pace, speed=$speed, heartrate=$hr").logBx()
                }
            }

        }

        // The id is returned even when no entry was added.
        return sportId
    }

    /**
     * 处理运动综合数据
     */
    fun processSportTotalData(bytes: ByteArray): Long {
        "processSportTotalData 收到运动记录综合数据".logBx("运动流程tag")

        // Layout: header, 6-byte start time, type, an unread byte, 2-byte duration, calorie,
        // 4-byte steps, distance, an unread field, a field whose first byte is the average heart
        // rate, and a final unread field.
        val values = bytes.split(2, 6, 1, 1, 2, 2, 4, 2, 2, 2, 2)
        if (values.size < 8) {
            return 0L
        }
        // If the start time fails the device-time check, the sport is aborted on the device and
        // callbacks receive null, so listeners see the record discarded.
        if (!TimeUtil.checkDeviceTime(values[1])) {
            val sportType = values[2][0]
            val sportId = AizoComUtil.getTimeLong(values[1])
            SportHelp.sendSportAbort(sportType.toInt(), sportId)
            "运动开始时间（即运动Id）无效,发送删除记录9615，停止处理. 运动类型 = ${sportType}, 运动ID = ${sportId}".logBx("运动流程tag")
            callbackSportRecord(null)
            return 0L
        }
        val sportId = AizoComUtil.getTimeLong(values[1])
        // A zero or negative id also ends processing without storing anything.
        if (sportId <= 0L) {
            return 0L
        }
        SportTotal().apply {
            date = sportId.cleanDay()
            this.sportId = sportId
            sportType = values[2][0].toInt()
            startTime = sportId
            duration = values[4].toIntBig().toLong()
            // endTime adds duration times 1000, so a duration of 90 puts the end 90,000 units
            // after startTime.
            endTime = startTime + duration * 1000
            calorie = values[5].toIntBig() / 10f
            steps = values[6].toIntBig().toLong()
            distance = values[7].toIntBig() * 10f
            // Masking with 0xFF makes a byte like 0xB4 give 180 rather than a negative number.
            avgHr = values[9][0].toInt() and 0xFF
            avgSpeed = SportHelp.computeSpeed(distance.toLong(), duration)
            // Here the pace is multiplied by 60, while detail parsing divides pace by 60 before
            // converting it to speed.
            avgPace = SportHelp.speedToPace(avgSpeed) * 60
            avgCadence = SportHelp.computeCadence(steps, duration).toInt()
            "运动综合数据：sportId=${sportId}, starttime=${TimeUtil.getTimeStr9(sportId)}, duration=$duration, calorie=$calorie, steps=$steps, dist=$distance, avgPace=$avgPace, avgHr=$avgHr".logBx("运动流程tag")
            //先清除之前存在的运动Record, 保存此次Record
            sportTotalMap.remove(sportId)
            sportTotalMap[sportId] = this
        }

        return sportId
    }

    /**
     * 接收设备当前正在进行运动
     */
    fun receiveOngoingSport(bytes: ByteArray): SportTotal? {
        "收到设备当前正在进行运动报文".logBx("运动流程tag")

        // Layout: 2 header bytes, an unread byte, the type byte, then the sport id. Only the first
        // three id bytes are tested for zero.
        val values = bytes.split(2, 1, 1, bytes.size - 4)
        if (values.size < 4) return null
        if (values[3][0] == 0x00.toByte() && values[3][1] == 0x00.toByte() && values[3][2] == 0x00.toByte()) {
            //如果Sportid 都是0，表明设备不在运动中
            return null
        }
        return SportTotal().apply {
            sportType = values[2].toIntBig()
            sportId = AizoComUtil.getTimeLong(values[3])
            "当前运动 SportId=$sportId, SportType=$sportType".logBx("运动流程tag")
        }
    }

    /**
     * 接收到记录数据上传结束通知：返回当前处理的运动Id
     */
    fun receiveSportDataEnd(bytes: ByteArray): Long {
        "receiveSportDataEnd 收到运动记录数据上传结束通知".logBx("运动流程tag")

        // Everything after the 2-byte header decodes to the id of the sport whose buffered data
        // should be delivered.
        val values = bytes.split(2, bytes.size - 2)
        if (values.size < 2) {
            return 0L
        }
        val sportId = AizoComUtil.getTimeLong(values[1])
        val sportTotal = sportTotalMap[sportId]
        val sportDetailList = sportDetailListMap[sportId]
        // If either buffer is missing or no details were collected, nothing is delivered or
        // removed, and 0 is returned.
        if (sportTotal != null && sportDetailList != null && sportDetailList.isNotEmpty()) {

            "存储运动综合数据".logBx("运动流程tag")
            "运动综合数据：sportId=${sportId}, duration=${sportTotal!!.duration}, calorie=${sportTotal.calorie}, " +
                    "steps=${sportTotal.steps}, dist=${sportTotal.distance}, avgPace=${sportTotal.avgPace}, " +
                    "avgSpeed=${sportTotal.avgSpeed}, avgCadence=${sportTotal.avgCadence}".logBx("运动流程tag")

            "存储运动详细数据".logBx("运动流程tag")

            if (sportDetailList.size > 1) {
                // Sorting by time puts entries that arrived across several packets into order.
                sportDetailList.sortBy { it.time }
            }

            // The same list object that was buffered goes into the record, just before its map
            // entry is removed.
            callbackSportRecord(
                SportRecord(
                    sportTotal.device,
                    sportTotal.date,
                    sportTotal.sportId,
                    sportTotal.sportType,
                    sportTotal.startTime,
                    sportTotal.endTime,
                    sportTotal.duration,
                    sportTotal.interval,
                    sportTotal.steps,
                    sportTotal.calorie,
                    sportTotal.distance,
                    sportTotal.avgPace,
                    sportTotal.maxPace,
                    sportTotal.minPace,
                    sportTotal.avgSpeed,
                    sportTotal.maxSpeed,
                    sportTotal.minSpeed,
                    sportTotal.avgCadence,
                    sportTotal.maxCadence,
                    sportTotal.minCadence,
                    sportTotal.avgHr,
                    sportTotal.maxHr,
                    sportTotal.minHr,
                    sportDetailList
                )
            )

            //清除本次记录
            sportTotalMap.remove(sportId)
            sportDetailListMap.remove(sportId)

            // After delivery, the abort command is sent for this sport, the same call used when a
            // start time is invalid.
            SportHelp.sendSportAbort(sportTotal.sportType, sportId)
            return sportId
        }
        return 0L
    }

    fun resetSportData() {
        // Empties the buffers of every sport, so anything partly received is lost.
        sportTotalMap.clear()
        sportDetailListMap.clear()
    }
}
