/*
 * Builds Bluetooth command frames for a ring's sport session and derives pace, speed and cadence
 * figures from a session's sample list. The send methods cover querying, starting, pausing,
 * resuming, stopping and aborting a session, plus the detail-data request and ACKs, and pass their
 * frames to BtHelper.requestHex. Each frame is a two-byte command prefix followed by
 * AizoComUtil.getTimeByte of a time or sport id, and in most frames one byte of sport type. The
 * ring builders put the time before the type; the 0x36 builders put the type first. compute2 fills
 * SportTotal from the SportDetail list and, for device-reported data, first recomputes each sample
 * through computeLastOne.
 */
package com.obdevex.ringsdk.sport

import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.bean.SportDetail
import com.obdevex.ringsdk.bean.SportTotal
import com.obdevex.ringsdk.ext.logBx
import kotlin.math.ceil

/**
 * Singleton holding no mutable state; its computation methods change the SportTotal and
 * SportDetail objects passed in rather than building new ones.
 */
object SportHelp {
    /**
     * Window size used by computeLastOne: once enough earlier samples exist, a sample is compared
     * with the one nine positions before it instead of with the first sample.
     */
    private val intervalsNum = 10

    /**
     * 查询后台是否有正在进行的运动
     */
    fun queryOngoingSport() = BtHelper.requestHex(byteArrayOf(0x96.toByte(), 0x10.toByte()), 0x9620)

    /**
     *  戒指
     */
    fun sendSportStart(sportType: Int, startTime: Long) =
        BtHelper.requestHex(startSportForRing(sportType, startTime), 0x9621)

    /**
     * 戒指
     */
    fun sendSportPause(sportType: Int, startTime: Long) =
        BtHelper.requestHex(pauseSportForRing(sportType, startTime), 0x9622)

    /**
     * 戒指
     */
    fun sendSportResume(sportType: Int, startTime: Long) =
        BtHelper.requestHex(resumeSportForRing(sportType, startTime), 0x9623)

    /**
     * 戒指
     */
    fun sendSportStop(sportType: Int, startTime: Long) =
        BtHelper.requestHex(stopSportForRing(sportType, startTime), 0x9624)

    /**
     * 戒指
     */
    fun sendSportAbort(sportType: Int, startTime: Long) =
        BtHelper.requestHex(abortSportForRing(sportType, startTime), 0x9625)

    /**
     * 发送获取运动详细数据请求报文:SportId
     */
    fun sendGetSportDetailData(sportId: Long) {
        "发送获取运动详细数据请求报文：SportId=$sportId".logBx()
        // Detail request frame is 0x96 0x32 followed by the time bytes of sportId, and it is sent
        // without the second code argument that the start and stop sends pass.
        BtHelper.requestHex(
            ByteUtil.concatAll(
                byteArrayOf(0x96.toByte(), 0x32.toByte()),
                AizoComUtil.getTimeByte(sportId)
            )
        )
    }

    /**
     * 发送运动详细数据上传ACK报文:SportId
     */
    fun sendSportDetailDataAck(sportId: Long) {
        "发送运动详细数据上传ACK报文：SportId=$sportId".logBx()
        // Same layout as the detail request; only the second command byte, 0x33, differs.
        BtHelper.requestHex(
            ByteUtil.concatAll(
                byteArrayOf(0x96.toByte(), 0x33.toByte()),
                AizoComUtil.getTimeByte(sportId)
            )
        )
    }

    /**
     * 发送运动数据上传结束ACK报文:SportId
     */
    fun sendSportDataEndAck(sportId: Long) {
        "发送运动数据上传结束ACK报文：SportId=$sportId".logBx()
        // Same layout again with second command byte 0x34.
        BtHelper.requestHex(
            ByteUtil.concatAll(
                byteArrayOf(0x96.toByte(), 0x34.toByte()),
                AizoComUtil.getTimeByte(sportId)
            )
        )
    }


    /**
     * 根据基础的信息计算详细数据
     * @param sportTotal SportTotal
     * @param sportDetails List<SportDetail>
     * @param bleSend Boolean :手表上报
     */
    fun compute2(
        sportTotal: SportTotal,
        sportDetails: List<SportDetail>,
        bleSend: Boolean = false,
    ) {
        // Returning here is required, because maxOf and minOf below throw NoSuchElementException
        // on an empty collection.
        if (sportDetails.isEmpty()) return
        // Totals are derived from the session fields only when the data was not reported by the
        // device; max and min speed then come from the samples as given, without recomputation.
        if (!bleSend) {
            // 总速度
            sportTotal.run {
                // 距离km
                val distKm = (this.distance / 1000).toFloat()
                // Example: duration 1800 s, distance 5000 m and 3000 steps give avgPace 1800/5 =
                // 360 s per km, avgCadence 3000/30 = 100 per minute and avgSpeed 5/0.5 = 10 km per
                // hour.
                val timeS = this.duration.toFloat()  //时间
                val timeMin = this.duration / 60f  //时间
                val timeH = this.duration / 3600f  //时间
                // 平均配速 = 用时（s） / 距离km
                avgPace = if (distKm != 0f) timeS / distKm else 0f
                // 平均步数 = 步数 / 用时（min）
                avgCadence = if (timeMin != 0f) (this.steps / timeMin).toInt() else 0
                // 平均速度 = 距离km /用时（h）
                avgSpeed = if (timeH != 0f) distKm / timeH else 0f
                // 最大速度 = 速度最大值
                maxSpeed = sportDetails.withIndex().maxOf { (_, value) -> value.speed }
                // 最小速度 = 速度最小值
                minSpeed = sportDetails.withIndex().minOf { (_, value) -> value.speed }
            }

        }
        // For device data, each sample's speed, pace and cadence are overwritten in list order.
        // subList(0, index) holds only the earlier samples, so the first sample always gets zeros.
        if (bleSend){
            // 单个速度
            sportDetails.withIndex().forEach { (index, value) ->
                // 索引从0开始，含头不含尾
                val vals1 = sportDetails.subList(0, index)
                computeLastOne(
                    currentDetail = value,
                    sportInfoDetails = vals1,
                    size = vals1.size
                )
            }
        }

        // The any check guards the filter below, which would be empty and make minOf throw if
        // every pace were zero.
        if (sportDetails.isNotEmpty() && sportDetails.any { it.pace != 0f }) {
            // 最大配速只取非0配速中的最小值
            sportTotal.maxPace = sportDetails.filter { it.pace != 0f }.withIndex().minOf { (_, value) -> value.pace }
            // maxPace is the smallest nonzero pace (fewest seconds per km), while minPace is the
            // largest pace. For paces 0, 300 and 360 these are 300 and 360.
            sportTotal.minPace = sportDetails.withIndex().maxOf { (_, value) -> value.pace }
        }else{
            sportTotal.maxPace = 0f
            sportTotal.minPace = 0f
        }
        // Cadence extremes cover every sample, including any zero-cadence first sample set above.
        sportTotal.maxCadence = sportDetails.withIndex().maxOf { (_, value) -> value.cadence }
        sportTotal.minCadence = sportDetails.withIndex().minOf { (_, value) -> value.cadence }

    }


    /**
     *计算某次运动记录最后一个的数据
     * @param currentDetail SportDetail
     * @param sportInfoDetails List<SportDetail>?  前几个数据
     * @param size Int
     * @return SportDetail 返回最后一个的数据
     */
    fun computeLastOne(
        currentDetail: SportDetail,
        sportInfoDetails: List<SportDetail>?,
        size: Int
    ): SportDetail {
        // No earlier sample means there is no interval to measure, so all three derived values
        // become zero.
        if (sportInfoDetails == null || sportInfoDetails.isEmpty()) {
            currentDetail.speed = 0f
            currentDetail.pace = 0f
            currentDetail.cadence = 0
        } else {
            // 最后intervalsNum个数据内
            if (size < intervalsNum) {
                // With fewer than intervalsNum earlier samples, the interval runs from the first
                // sample of the session. The size argument, not the list length, picks this
                // branch.
                currentDetail.speed = computeSpeed(
                    currentDetail = currentDetail,
                    preDetail = sportInfoDetails!![0]
                )

                currentDetail.pace = computePace(
                    currentDetail = currentDetail,
                    preDetail = sportInfoDetails[0]
                )

                currentDetail.cadence = computeCadence(
                    currentDetail = currentDetail,
                    preDetail = sportInfoDetails[0]
                ).toInt()
            } else {
                // Example: size 15 gives i = 6. When currentDetail follows those 15 samples at
                // position 15, it is compared with the sample nine places earlier. The index
                // assumes size does not exceed the list length.
                val i = size - (intervalsNum - 1)
                currentDetail.speed = computeSpeed(
                    currentDetail = currentDetail,
                    preDetail = sportInfoDetails!![i]
                )
                currentDetail.pace = computePace(
                    currentDetail = currentDetail,
                    preDetail = sportInfoDetails[i]
                )

                currentDetail.cadence = computeCadence(
                    currentDetail = currentDetail,
                    preDetail = sportInfoDetails[i]
                ).toInt()
            }
        }
        // Returns the same object it mutated, so callers may ignore the result, as compute2 does.
        return currentDetail
    }

    /**
     * 计算两个时间点内步数（步数=>cadence）
     * @param currentDetail SportDetail
     * @param preDetail SportDetail
     * @return Long
     */
    fun computeCadence(currentDetail: SportDetail, preDetail: SportDetail): Long {
        // Steps per minute over the interval, rounded up, with time in seconds as the /3600 in
        // computeSpeed implies. Example: 3 steps in 7 s gives 180/7 = 25.7, which becomes 26.
        val y = ((currentDetail.step.toFloat() - preDetail.step) * 60f)
        val x = (currentDetail.time - preDetail.time).toFloat()
        return if (x != 0f) ceil(y / x).toLong() else 0
    }


    /**
     * 计算两个时间点内配速（配速=>pace）
     * @param currentDetail SportDetail
     * @param preDetail SportDetail
     * @return Float
     */
    fun computePace(currentDetail: SportDetail, preDetail: SportDetail): Float {
        // Seconds per km between the two samples. Example: 2000 m covered in 600 s gives 600/2 =
        // 300. Zero distance gives 0 instead of dividing by zero.
        val x = ((currentDetail.dist - preDetail.dist) / 1000).toFloat()
        val y = (currentDetail.time - preDetail.time)
        return if (x != 0f) y / x else 0f
    }

    /**
     * 计算两个时间点内速度（速度）
     * @param currentDetail SportDetail
     * @param preDetail SportDetail
     * @return Float
     */
    fun computeSpeed(currentDetail: SportDetail, preDetail: SportDetail): Float {
        // Km per hour between the two samples. Example: 2000 m in 600 s gives 2 / 0.1667 = 12. A
        // zero time difference gives 0.
        val x = ((currentDetail.dist - preDetail.dist) / 1000).toFloat()
        val y = (currentDetail.time - preDetail.time).toFloat() / 3600f
        return if (y != 0f) x / y else 0f
    }

    /**
     * 计算时间区间内步数
     * @param steps Long
     * @param time Long
     * @return Long
     */
    fun computeCadence(steps: Long, time: Long): Long {
        // Steps per minute for a whole interval, rounded up. Example: 150 steps over 90 s gives
        // 150 / 1.5 = 100.
        val y = steps.toFloat()
        val x = time.toFloat() / 60f
        return if (x != 0f) ceil(y / x).toLong() else 0
    }

    /**
     * 计算时间区间配速
     * @param dist Long
     * @param time Long
     * @return Float
     */
    fun computePace(dist: Long, time: Long): Float {
        // Seconds per km. The guard tests dist itself, so a zero distance returns 0. Example: 3000
        // m over 900 s gives 900/3 = 300.
        val x = dist.toFloat() / 1000f
        return if (dist != 0L) time / x else 0f
    }

    /**
     * 计算时间区间速度
     * @param dist Long
     * @param time Long
     * @return Float
     */
    fun computeSpeed(dist: Long, time: Long): Float {
        // Km per hour. Example: 3000 m over 900 s gives 3 / 0.25 = 12. A zero time returns 0.
        val x = time.toFloat() / 3600f
        return if (x != 0f) (dist.toFloat() / 1000f) / x else 0f
    }


    /**
     * 运动开始
     * */
    fun startSport(sportType: Int, startTime: Long) =
        ByteUtil.concatAll(
            byteArrayOf(0x36.toByte(), 0x37.toByte()),
            sportType.toByteBig(1),
            AizoComUtil.getTimeByte(startTime)
        )

    /**
     * 運动暂停
     * */
    fun pauseSport(sportType: Int, startTime: Long) =
        ByteUtil.concatAll(
            byteArrayOf(0x36.toByte(), 0x38.toByte()),
            sportType.toByteBig(1),
            AizoComUtil.getTimeByte(startTime)
        )

    /**
     * 運动继续
     * */

    fun resumeSport(sportType: Int, startTime: Long) =
        ByteUtil.concatAll(
            byteArrayOf(0x36.toByte(), 0x40.toByte()),
            sportType.toByteBig(1),
            AizoComUtil.getTimeByte(startTime)
        )

    /**
     * 运动停止
     * */
    fun stopSport(sportType: Int, startTime: Long) =
        ByteUtil.concatAll(
            byteArrayOf(0x36.toByte(), 0x39.toByte()),
            sportType.toByteBig(1),
            AizoComUtil.getTimeByte(startTime)
        )


    /**-----------------------------------------戒指----------------------------------------*/

    /**
     * 获取实时运动数据请求报文
     * */
    fun getRealSportDataForRing(sportType: Int, startTime: Long) =
        ByteUtil.concatAll(
            byteArrayOf(0x96.toByte(), 0x36.toByte()),
            AizoComUtil.getTimeByte(startTime),
            sportType.toByteBig(1)
        )

    /**
     * 运动开始
     * */
    fun startSportForRing(sportType: Int, startTime: Long) =
        ByteUtil.concatAll(
            byteArrayOf(0x96.toByte(), 0x11.toByte()),
            AizoComUtil.getTimeByte(startTime),
            sportType.toByteBig(1)
        )

    /**
     * 運动继续
     * */
    fun resumeSportForRing(sportType: Int, startTime: Long) =
        ByteUtil.concatAll(
            byteArrayOf(0x96.toByte(), 0x13.toByte()),
            AizoComUtil.getTimeByte(startTime),
            sportType.toByteBig(1)
        )

    /**
     * 运动暂停
     * */
    fun pauseSportForRing(sportType: Int, startTime: Long) =
        ByteUtil.concatAll(
            byteArrayOf(0x96.toByte(), 0x12.toByte()),
            AizoComUtil.getTimeByte(startTime),
            sportType.toByteBig(1)
        )

    /**
     * 运动停止
     * */
    fun stopSportForRing(sportType: Int, startTime: Long) =
        ByteUtil.concatAll(
            byteArrayOf(0x96.toByte(), 0x14.toByte()),
            AizoComUtil.getTimeByte(startTime),
            sportType.toByteBig(1)
        )

    /**
     * 运动终止
     * */
    fun abortSportForRing(sportType: Int, startTime: Long) =
        ByteUtil.concatAll(
            byteArrayOf(0x96.toByte(), 0x15.toByte()),
            AizoComUtil.getTimeByte(startTime),
            sportType.toByteBig(1)
        )

    /**
     * 传入配速，自己计算返回速度
     * @param pace Float
     * @return Float
     */
    fun paceToSpeed(pace: Float): Float {
        // Gives km per hour when pace is in minutes per km; for example, 5 gives 12. Zero pace
        // maps to 0 rather than dividing by zero.
        return if (pace != 0f) (60 / pace) else 0f
    }
    /**
     * 传入速度，自己计算返回配速
     * @param speed Float
     * @return Float
     */
    fun speedToPace(speed: Float): Float {
        // Same formula as paceToSpeed, so each undoes the other: 12 km per hour gives 5 minutes
        // per km, and zero speed gives 0.
        return if (speed != 0f) (60 / speed) else 0f
    }

}
