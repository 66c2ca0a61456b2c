/*
 * Turns a raw Loving packet into a LovingRawData holding timestamped samples. parseRawPkt splits a
 * fixed 24-byte header and derives the packet's start time and per-sample interval from the sample
 * rate. It then cuts the payload into fixed-length records and passes each to parseRawSampingData
 * with its own timestamp. Bad records are dropped without aborting the packet, and short or
 * invalid headers yield an empty sample list.
 */
package com.obdevex.ringsdk.loving

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toIntBigEndian
import com.obdevex.aizo.ext.toLongBig
import com.obdevex.ringsdk.be.BeDataReceive
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.measure.ContinuousMeasureData
import com.obdevex.ringsdk.measure.SamplingData
import com.obdevex.ringsdk.util.TimeUtil

/**
 * Loving原始采样报文解析
 */
internal object LovingDataParserUtil {

    /**
     * 解析单条采样数据: 心率(1) + 温度(2) + x/y/z轴(各2)
     */
    private fun parseRawSampingData(bytes: ByteArray?, time: Long): SamplingData.LovingSamplingData? {
        // Nine bytes is the sum of the 1+2+2+2+2 field layout; shorter input, or a record that
        // BeDataReceive.isAllNull2 flags, yields null.
        if (bytes == null || bytes.size < 9) return null
        if (BeDataReceive.isAllNull2(bytes)) return null

        val split = bytes.split(intArrayOf(1, 2, 2, 2, 2))
        if (split.size < 5) return null

        return runCatching {
            // Temperature is stored in tenths, so a raw 365 becomes 36.5.
            val data = SamplingData.LovingSamplingData(
                time,
                split[0].toIntBig(),
                split[1].toIntBig() / 10f,
                split[2].toIntBigEndian(),
                split[3].toIntBigEndian(),
                split[4].toIntBigEndian(),
            )
            logBx(
                "Loving采样数据, 时间=${data.time}, hr=${data.hr}, temperature=${data.temp}, axis_x=${data.axis_x}, axis_y=${data.axis_y}, axis_z=${data.axis_z}"
            )
            data
        }
            .onFailure { it.logBx() }
            .getOrNull()
    }

    fun parseRawPkt(pktBytes: ByteArray): ContinuousMeasureData {
        val sampleDatas = ArrayList<SamplingData.LovingSamplingData>()
        // 24 is the total of the fixed header fields split below; shorter packets return empty
        // data with zero ids.
        if (pktBytes.size < 24) {
            logBx("Loving报文长度不足, size=${pktBytes.size}")
            return ContinuousMeasureData.LovingRawData(currentMac, 0L, 0L, 0, sampleDatas)
        }
        val pktLen =
            intArrayOf(2, 8, 1, 1, 1, 1, 1, 4, 4, 1, pktBytes.size - 24)
        val split_pkt = pktBytes.split(pktLen)
        val measureId = split_pkt[1].toLongBig()
        val fs = split_pkt[4].toIntBig()
        val sampleDataLength = split_pkt[5].toIntBig()
        val sampleDataCount = split_pkt[6].toIntBig()
        if (fs <= 0 || sampleDataLength <= 0) {
            logBx("Loving报文参数无效, fs=$fs, sampleDataLength=$sampleDataLength")
            return ContinuousMeasureData.LovingRawData(currentMac, measureId, measureId, fs, sampleDatas)
        }
        // Offset plus (packet index − 1) × samples per packet × interval, e.g. fs=25, count=10 and
        // index 3 add 2×10×40 = 800 ms; 1000/fs is integer division.
        val startTime = measureId + split_pkt[8].toIntBig() + (split_pkt[9].toIntBig() - 1) * sampleDataCount * (1000 / fs)
        logBx("本报文采样数据起始时间=${TimeUtil.getTimeStr2(startTime)}, timestamp=$startTime")
        val sampleDataBytes = split_pkt[10]
        // Trailing bytes that do not fill a whole record are ignored, e.g. 95 bytes at length 9
        // give 10 records.
        val rawCount = sampleDataBytes.size / sampleDataLength
        val interval = 1000 / fs
        repeat(rawCount) {
            val rawDataBytes = ByteArray(sampleDataLength)
            sampleDataBytes.copyInto(rawDataBytes, 0, it * sampleDataLength, it * sampleDataLength + sampleDataLength)
            // Null results are skipped, so the list can hold fewer than rawCount samples.
            parseRawSampingData(rawDataBytes, startTime + it * interval)?.let { sampleData ->
                sampleDatas.add(sampleData)
            }
        }
        return ContinuousMeasureData.LovingRawData(
            currentMac,
            measureId,
            measureId,
            fs,
            sampleDatas,
        )
    }
}
