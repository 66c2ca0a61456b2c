/*
 * Handles CC2B raw-data packets from the ring. It checks the header and sends a CC2C
 * acknowledgement when the packet asks for one. It then hands the whole packet to a parser chosen
 * by the type byte and passes the parsed result to the continuous-measure listener. It also builds
 * the outgoing CC2A request for a data type.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toLongBig
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.loving.LovingDataParserUtil
import com.obdevex.ringsdk.measure.ContinuousMeasureManager
import com.obdevex.ringsdk.ppi.RealtimePpiDataParserUtil
import com.obdevex.ringsdk.util.TimeUtil

object BeRawDataRtpUtil {

    /**
     * Returns 0 when the packet is rejected; otherwise it returns the cache-list id from
     * genPktCacheListId, which is the type byte itself, e.g. 0xa2 gives 162.
     */
    fun receiveRawDataPkt(bytes: ByteArray): Long {
        logBx("收到CC2B数据报文.")
        if (bytes.size < 16) {
            return 0
        }
        // The fixed fields take 2+8+1+1+1+1+1+4+4+1 = 24 bytes, and the last chunk is everything
        // after them.
        val data = bytes.split(intArrayOf(2, 8, 1, 1, 1, 1, 1, 4, 4, 1, bytes.size - 24))
        if (data.size < 10) {
            return 0
        }

        if (BeDataReceive.isAllNull2(data[1])) {
            return 0
        }

        val startTime = data[1].toLongBig()
        val dataType = data[2].toIntBig()
        val shouldAck = data[3].toIntBig() // 是否需要上传ack
        val frequency = data[4].toIntBig()
        val dataSize = data[5].toIntBig()
        val dataNum = data[6].toIntBig()
        val curPktNum = data[7].toIntBig()
        val timeShift = data[8].toIntBig()
        val pktNumInSecond = data[9].toIntBig()
        logBx("CC2B数据报文, startTime=$startTime, dataType=$dataType, frequency=$frequency, dataSize=$dataSize, dataNum=$dataNum, curPktNum=$curPktNum, timeShift=$timeShift, pktNumInSecond=$pktNumInSecond")
        // The ack echoes startTime, dataType and curPktNum and is sent before the payload is
        // parsed.
        if (shouldAck != 0) {
            sendRawDataAck(dataType = dataType, datetime = startTime, ackPktNum = curPktNum)
        }

        when (dataType) {
            0xa1 -> {
                // Parsers get the full packet, not the trailing chunk; with no listener set, the
                // parsed data is dropped.
                val rawData = LovingDataParserUtil.parseRawPkt(bytes)
                logBx("Receive Loving measure data: $rawData")
                ContinuousMeasureManager.continuousMeasureListener?.onReceiveData(rawData)
            }

            0xa2 -> {
                val rawData = RealtimePpiDataParserUtil.parseRawPkt(bytes)
                logBx("Receive PPI measure data: $rawData")
                ContinuousMeasureManager.continuousMeasureListener?.onReceiveData(rawData)
            }
            else -> logBx("Receive unknown type of data: $dataType")
        }

        return genPktCacheListId(dataType, startTime)
    }

    fun sendRawDataAck(dataType: Int, datetime: Long, ackPktNum: Int = 0) {
        // Command layout: CC 2C, the timestamp bytes, one type byte, then a four-byte big-endian
        // packet number.
        val cmd = ByteUtil.concatAll(
            byteArrayOf(0xCC.toByte(), 0x2C), TimeUtil.millisecondTimestampToByteBig(datetime), dataType.toByteBig(1), ackPktNum.toByteBig(4)
        )
        BtHelper.requestHex(cmd, "")
    }

    fun sendRawDataRequest(dataType: Int, datetime: Long) {
        // Only CC 2A and one type byte are sent.
        val cmd = ByteUtil.concatAll(
            byteArrayOf(0xCC.toByte(), 0x2A), dataType.toByteBig(1),
        )
        BtHelper.requestHex(cmd, "")
    }

    fun genPktCacheListId(dataType: Int, datetime: Long): Long {
        return dataType.toLong()
    }
}
