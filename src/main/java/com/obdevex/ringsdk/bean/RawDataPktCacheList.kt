package com.obdevex.ringsdk.bean

/**
 * 数据回传 数据缓存
 *
 * @property pktListMapId 数据下标
 * @property datetime 该数据的时间戳
 * @property dataType 数据类型
 * @property pktAckFreq 包应答频率
 * @property pktStartNum 包起始编号
 * @property curAckSn 当前正在应答第几包
 * @property curAckTime 当前应答时间
 * @property curAckCount 该次总共应答包数
 * @property pktList 包数据
 */
data class RawDataPktCacheList(
    var pktListMapId: Long,
    var datetime: Long,
    var dataType: Int,
    var pktAckFreq: Int = 5,
    var pktStartNum: Int = 1,
    var curAckSn: Int = 0,
    var curAckTime: Long = 0L,
    var curAckCount: Int = 0,
    var pktList: MutableList<ByteArray>
)
