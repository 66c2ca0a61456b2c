/*
 * Turns one real-time PPI packet into a PpiRawData for the current ring. The header supplies the
 * measure id, sampling rate, value width and a start offset. Each value then advances a running
 * timestamp, so every sample carries its own time.
 */
package com.obdevex.ringsdk.ppi

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toLongBig
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.measure.ContinuousMeasureData
import com.obdevex.ringsdk.measure.SamplingData

/**
 * Real-time PPI packet (CC2B, data type 0xA2): the 24-byte header of LovingDataParserUtil, then
 * PPI values in milliseconds, each sampleDataLength bytes; each value's time is the previous one's
 * plus its interval.
 */
internal object RealtimePpiDataParserUtil {

    fun parseRawPkt(pktBytes: ByteArray): ContinuousMeasureData {
        val samples = ArrayList<SamplingData.PpiSamplingData>()
        // A packet shorter than the header gives an empty result with zero ids instead of an
        // exception.
        if (pktBytes.size < 24) return ContinuousMeasureData.PpiRawData(currentMac, 0L, 0L, 0, samples)
        // The widths before the payload sum to 24, so the last part is everything after the
        // header.
        val split = pktBytes.split(intArrayOf(2, 8, 1, 1, 1, 1, 1, 4, 4, 1, pktBytes.size - 24))
        val measureId = split[1].toLongBig()
        val fs = split[4].toIntBig()
        val length = split[5].toIntBig()
        // e.g. measure id 1000 with an offset of 20 gives a start of 1020.
        val startTime = measureId + split[8].toIntBig()
        // A width of 0 would make chunked throw, so such a packet yields no samples.
        if (length > 0) {
            var time = startTime
            // A trailing piece shorter than length is dropped; e.g. a 7-byte payload at width 2
            // gives 3 values. Time advances before each add, so a value of 800 after start 1020 is
            // stamped 1820.
            split[10].toList().chunked(length).filter { it.size == length }.forEach {
                val ppi = it.toByteArray().toIntBig()
                time += ppi
                samples.add(SamplingData.PpiSamplingData(time, ppi))
            }
        }
        return ContinuousMeasureData.PpiRawData(currentMac, measureId, startTime, fs, samples)
    }
}
