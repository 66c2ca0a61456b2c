/*
 * Rebuilds a sport session from device packets: totalData stores a summary, and detailData appends
 * 12-byte samples. Both are keyed by the session time read from the packet. sportEnd joins the two
 * once both exist for the same key, then clears them and passes them to sendSportData.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.sdk.bean.SportDetail
import com.obdevex.aizo.sdk.bean.SportTotal
import com.obdevex.aizo.util.AizoComUtil

import java.util.Collections
import java.util.HashMap

class SportSendHelp(val aizoBtCommend: AizoBtCommend) {

    /**
     * Maps each session time to its summary. totalData overwrites the entry if a packet with the
     * same time arrives again.
     */
    private val sportTotalMap by lazy {
        Collections.synchronizedMap(
            HashMap<Long, SportTotal>()
        )
    }
    /**
     * Maps each session time to its samples. detailData only appends, so repeated packets for one
     * time add duplicate samples until sportEnd removes the list.
     */
    private val sportDetailListMap by lazy {
        Collections.synchronizedMap(
            HashMap<Long, MutableList<SportDetail>>()
        )
    }

    fun resetSportData() {
        sportTotalMap.clear()
        sportDetailListMap.clear()
    }
    //运动结束
    fun sportEnd(hexData: ByteArray) {
        // The first 2 bytes are skipped, and the rest must decode to the same time key that
        // totalData and detailData used.
        val list = hexData.split(intArrayOf(2, hexData.size - 2))
        if (list.size < 2) return
        val time = AizoComUtil.getTimeLong(list[1])
        val sportRecord = sportTotalMap[time]
        val sportList = sportDetailListMap[time]
        // If the summary or the samples are missing, nothing is sent and both buffers keep their
        // entries for a later call.
        if (sportRecord != null && sportList != null && sportList.isNotEmpty()) {
            if (sportList.size > 1)
                // timePos orders samples that may have arrived in any packet order.
                sportList.sortBy { it.timePos }
            sportList.forEach { it.sportType = sportRecord.sportType }
            aizoBtCommend.requestHex(byteArrayOf(0x96.toByte(), 0x98.toByte()))
            sportTotalMap.remove(time)//缓冲区运动总览清除
            sportDetailListMap.remove(time)//清除缓冲区
            aizoBtCommend.sendSportData(sportRecord, sportList)
        }
    }

    fun totalData(hexData:ByteArray){
        val list = hexData.split(intArrayOf(2, 1, 6, 4, 4, 4, 4, 2, 2, 2, 2, 1, 2, 2,2,2,2,6))
        if (list.size < 18) return
        val startTime = AizoComUtil.getTimeLong(list[2])

        // A time of zero or less drops the packet without changing the buffer.
        if (startTime > 0) {
            //设置缓冲区
            val sportTotal = SportTotal(startTime, aizoBtCommend.mac)
            sportTotal.sportType = list[1][0].toInt()
            sportTotal.startTime = AizoComUtil.getTimeLong(list[2])
            sportTotal.sportLength = list[3].toIntBig()
            // Raw dist is multiplied by 10 (150 gives 1500), and both speeds by 0.01 (1234 gives
            // 12.34).
            sportTotal.dist = list[4].toIntBig() * 10.toFloat()
            sportTotal.calorie = list[5].toIntBig().toFloat()
            sportTotal.step = list[6].toIntBig()
            sportTotal.maxSpeed = (0.01 * list[7].toIntBig()).toFloat()
            sportTotal.avgSpeed = (0.01 * list[8].toIntBig()).toFloat()
            sportTotal.avgPace = list[9].toIntBig().toFloat()
            sportTotal.avgCadence = list[10].toIntBig()
            sportTotal.hrAvg = list[11].toIntBig()
            sportTotal.hrZone1 = list[12].toIntBig()
            sportTotal.hrZone2 = list[13].toIntBig()
            sportTotal.hrZone3 = list[14].toIntBig()
            sportTotal.hrZone4 = list[15].toIntBig()
            sportTotal.hrZone5 = list[16].toIntBig()
            sportTotalMap.remove(startTime)
            sportTotalMap[startTime] = sportTotal
        }
    }


    fun detailData(detailValue:ByteArray){
        val detailsList = detailValue.split(intArrayOf(2, 1, 6, detailValue.size - 9))
        if (detailsList.size < 4) return
        val detail = detailsList[3]
        val sportTime = AizoComUtil.getTimeLong(detailsList[2])
        // The bytes after the 9-byte header must be whole 12-byte records: 36 bytes gives count 3,
        // while 30 bytes drops the whole packet.
        if (detail.size % 12 != 0) return
        val count = detail.size / 12

        // The list stays in the map, so the adds below go straight into the buffer.
        val list = if (sportDetailListMap.containsKey(sportTime)) {
            sportDetailListMap[sportTime]!!
        } else {
            sportDetailListMap[sportTime] = mutableListOf()
            sportDetailListMap[sportTime]!!
        }

        for (i in 0 until count) {
            val data = ByteArray(12)// 12个字节为一条数据
            System.arraycopy(detail, i * 12, data, 0, data.size)
            val dataList = data.split(intArrayOf(2, 2, 2, 2, 4))
            if (dataList.size < 5) break
            val sportDetail = SportDetail(sportTime, aizoBtCommend.mac)
            with(sportDetail) {
                timePos = dataList[0].toIntBig()
                dist = 10 * dataList[1].toIntBig().toFloat()//增倍处理
                // Raw calorie is divided by 10, so 25 gives 2.5.
                calorie = dataList[2].toIntBig() / 10f
                step = dataList[3].toIntBig()
                // Only the last of the final 4 bytes is read as heart.
                heart = byteArrayOf(dataList[4][3]).toIntBig()
            }
            list.add(sportDetail)
        }
    }
}
