/*
 * Records one cached batch of raw data packets with its time, data type, needAck value, sizing
 * fields and the latest acknowledged sequence number and time. Equality and hash are written out
 * over all ten fields in the same order.
 */
package com.obdevex.ringsdk.bean

data class BeRawDataRtpPktCacheList(
    var pktListMapId: Long,     // key
    var datetime: Long,
    var dataType: Int,
    var needAck: Int,
    var frequency: Int = 0,
    var dataLength: Int = 0,
    var dataPerPacket: Int = 0,
    var curAckSn: Int = 0,
    var curAckTime: Long = 0,
    var pktList: List<ByteArray>
){
    override fun hashCode(): Int {
        var result = pktListMapId.hashCode()
        result = 31 * result + datetime.hashCode()
        result = 31 * result + dataType
        result = 31 * result + needAck
        result = 31 * result + frequency
        result = 31 * result + dataLength
        result = 31 * result + dataPerPacket
        result = 31 * result + curAckSn
        result = 31 * result + curAckTime.hashCode()
        // Each ByteArray in the list contributes its identity hash, not a hash of its bytes.
        result = 31 * result + pktList.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeRawDataRtpPktCacheList) return false

        if (pktListMapId != other.pktListMapId) return false
        if (datetime != other.datetime) return false
        if (dataType != other.dataType) return false
        if (needAck != other.needAck) return false
        if (frequency != other.frequency) return false
        if (dataLength != other.dataLength) return false
        if (dataPerPacket != other.dataPerPacket) return false
        if (curAckSn != other.curAckSn) return false
        if (curAckTime != other.curAckTime) return false
        // List equality calls equals on each ByteArray, which compares identity, so the lists
        // match only when they hold the same array objects in the same order.
        if (pktList != other.pktList) return false

        return true
    }
}
