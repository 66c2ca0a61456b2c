/*
 * Walks a buffer of length-prefixed emotion records, turns each record's PPI intervals into
 * timestamped items, sends them to EmotionHttp for analysis and maps the reply through
 * MoodAlgorithm into EmotionModel values. Each record starts with a 2-byte length that counts its
 * own 16-byte header, so the next record's length sits right after the current one. Records not
 * newer than lastMeasureId are skipped. The collected models go to every listener in
 * Constant.emotionCallback.
 */
package com.obdevex.ringsdk.emotion

import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toIntSmall
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.be.BeDataReceive
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.bean.EmotionModel
import com.obdevex.ringsdk.ext.toJsonString
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.cleanDay
import com.obdevex.ringsdk.ext.toDataString
import com.brinobex.product.util.runMain

object BePpiDataUtil {

    /**
     * Reads two bytes from startIndex with toIntBig; the caller must leave two bytes available, or
     * arraycopy throws IndexOutOfBoundsException.
     */
    fun getPktDataLength(pktBytes: ByteArray, startIndex: Int): Int {
        val tmp = ByteArray(2)
        System.arraycopy(pktBytes, startIndex, tmp, 0, 2)
        return tmp.toIntBig()
    }

    /**
     * Same two-byte read, decoded with toIntSmall instead.
     */
    fun getPktDataLength_LittleEnd(pktBytes: ByteArray, startIndex: Int): Int {
        val tmp = ByteArray(2)
        System.arraycopy(pktBytes, startIndex, tmp, 0, 2)
        return tmp.toIntSmall()
    }

    /**
     * Returns 0 when the buffer is shorter than one header; otherwise returns 1 after the
     * listeners have run, even if no model was produced.
     */
    suspend fun handlePpiData(
        dataType: Int,
        pktBytes: ByteArray,
        lastMeasureId: Long
    ): Int {

        logBx("情绪PPI数据解析, 数据块总长度=${pktBytes.size}")
        if (pktBytes.size < 16) {
            return 0
        }
        var pktBytesOffset = 0
        var pktDataLen: Int
        var dataIdx = 0
        val emotionModels = mutableListOf<EmotionModel>()
        pktDataLen = getPktDataLength(pktBytes, pktBytesOffset)
        logBx("开始解析情绪PPI数据, 数据起始位置=$pktBytesOffset, 数据块长度=$pktDataLen")
        // A length that runs past the buffer's end stops the loop, so a truncated last record is
        // dropped.
        while (pktBytesOffset + pktDataLen <= pktBytes.size) {
            if (pktDataLen == 0) {
                logBx("数据长度为0, 结束情绪数据处理, 当前位置=$pktBytesOffset")
                break
            } else if (pktDataLen <= 16) {
                pktBytesOffset += pktDataLen
                // The next record needs at least its two length bytes inside the buffer.
                if (pktBytesOffset + 2 > pktBytes.size) {
                    logBx("数据长度已越界, 结束情绪数据处理, 当前位置=$pktBytesOffset")
                    break
                }
                pktDataLen = getPktDataLength(pktBytes, pktBytesOffset)
                logBx("本情绪数据长度<=16, 无PPI数据, 直接取下一个情绪数据, 数据起始位置=$pktBytesOffset, 数据块长度=$pktDataLen")
                continue
            }
            dataIdx++
            val ppiByteLen = pktDataLen - 16

            val ppiSport = mutableListOf<PpiItemBean>()
            //取一个完整的数据
            val tPkg = ByteArray(pktDataLen)
            System.arraycopy(pktBytes, pktBytesOffset, tPkg, 0, pktDataLen)
            // For pktDataLen 24, ppiByteLen is 8 and the header splits as 2+6+1+1+6 = 16 bytes,
            // followed by 8 PPI bytes.
            val lists = tPkg.split(intArrayOf(2, 6, 1, 1, 6, ppiByteLen))
            val measureTime = AizoComUtil.getTimeLong(lists[1])
            // Bytes per PPI value and its multiplier; defaults apply when both fields are empty
            var len = 2
            var mul = 1
            if (!BeDataReceive.isAllNull2(lists[2]) && !BeDataReceive.isAllNull2(
                    lists[3]
                )
            ) {
                len = lists[2].toIntBig()
                mul = lists[3].toIntBig()
            }
            val rawEmotionWave = lists[5]
            logBx("第${dataIdx}个情绪数据, 数据起始位置=$pktBytesOffset, 测量时间=${measureTime}, 数据块长度=$pktDataLen, 单PPI数据字节数=$len," +
                        " PPI数据系数=${mul}, PPI数据长度=${ppiByteLen}")
            // With 8 PPI bytes and len 2 this gives 4 values; leftover bytes that do not fill a
            // whole value are ignored, and len 0 yields no values instead of dividing by zero.
            val ppiNum = if (len > 0) rawEmotionWave.size / len else 0
            var ppiTime = measureTime
            for (i in 0 until ppiNum) {
                val item = ByteArray(len)
                System.arraycopy(rawEmotionWave, len * i, item, 0, len)
                val value = item.toIntBig() * mul
                // Timestamps are cumulative: with measureTime 1000 and values 800 then 820, the
                // items get 1800 and 2620.
                ppiTime += value
                val ppiItem = PpiItemBean(ppiTime.toString(), value.toString())
                ppiSport.add(ppiItem)
            }

            logBx("第${dataIdx}个情绪数据, 数据起始位置=$pktBytesOffset, 测量时间=${measureTime.toDataString("yyyy-MM-dd HH:mm:ss")}, 数据块长度=$pktDataLen, PPI数据长度=${ppiByteLen}, PPI数据个数=${ppiSport.size}, PPI数据=${ppiSport.toJsonString()}")

            // Only records newer than lastMeasureId are analysed; older ones are only logged.
            if (measureTime > lastMeasureId) {
                logBx("请求upmood分析API")
                if (!(ppiSport.size <= 1)) {
                    ppiSport.sortBy { it.timestamp }
                }

                // The request runs on the IO dispatcher via Ktx.runIo; a null result leaves this
                // record without a model, and parsing goes on.
                val result = Ktx.runIo {
                    EmotionHttp.request(ppiSport)
                }.tryAwait()
                if (result != null) {
                    // Only the first element of the response is used.
                    val result = result[0]
                    val stress_level = result.stress_level
                    val stress_label = result.stress_label
                    val valence_level = result.valence_level
                    val emotion_label = result.emotion_label

                    val valence = MoodAlgorithm.UpmoodValenceMap(valence_level)
                    val stress = MoodAlgorithm.UpmoodStressMap(stress_level)
                    val emotionLevel = MoodAlgorithm.emotionLabel2EmotionLevel(emotion_label)
                    // Fatigue is derived from the raw stress level together with the already
                    // mapped valence.
                    val fatigue = MoodAlgorithm.calcuFatigue(stress_level, valence)
                    val fatigueLevel = MoodAlgorithm.fatigue2FatigueLevel(fatigue)


                    logBx("第${dataIdx}个情绪数据分析结果, 测量时间=${measureTime.toDataString("yyyy-MM-dd HH:mm:ss")}, stressRaw=$stress_level, stress=${stress}, stressLabel=$stress_label, valenceRaw=${result.valence_level}, valence=${valence}, emotionLabel=$emotion_label, emotionLevel=$emotionLevel, fatigue=$fatigue, fatigueLevel=$fatigueLevel")
                    // The second time argument is the measurement time reduced by cleanDay.
                    val mood = EmotionModel(currentMac, measureTime, measureTime.cleanDay(), stress, valence, emotionLevel, fatigue)
                    logBx("生成Mood对象, 测量时间=${measureTime.toDataString("yyyy-MM-dd HH:mm:ss")}")
                    emotionModels.add(mood)
                    logBx("保存数据成功, 测量时间=${measureTime.toDataString("yyyy-MM-dd HH:mm:ss")}")
                }

            } else {
                logBx("本地时间已经回调过，measureTime $measureTime")
            }
            // Moves past the whole record, header included.
            pktBytesOffset += pktDataLen
            if (pktBytesOffset + 2 <= pktBytes.size) {
                pktDataLen = getPktDataLength(pktBytes, pktBytesOffset)
                logBx("下一个情绪数据, 数据起始位置=$pktBytesOffset, 数据块长度=$pktDataLen")
            } else {
                logBx("数据长度已越界, 结束情绪数据处理, 当前位置=$pktBytesOffset")
                break
            }
        }
        // Listeners run on the main thread, and awaiting here makes the method return only after
        // all of them have been called, even with an empty list.
        runMain {
            for (listener in Constant.emotionCallback) {
                listener.onEmotions(emotionModels)
            }
        }.await()
        return 1
    }

}
