/*
 * Reassembles raw data blocks that a Bluetooth device sends as numbered packets, one cache list
 * per data type and snapshot time. sendRawDataRequest asks for a block and prepares its cache
 * list. receiveRawDataPkt keeps each packet in that list in sequence order, finds the first
 * missing number and sends ACKs. receiveRawDataEndPkt merges the payloads, checks the checksum,
 * passes PPI blocks (type 6) to BePpiDataUtil and then drops the list. The calls share the
 * synchronized cache map and lastMeasureId, and read packets at fixed offsets: sequence number at
 * 12–13, last flag at 14, length at 15 and payload from 16.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toBoolean
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.bean.RawDataPktCacheList
import com.obdevex.ringsdk.emotion.BePpiDataUtil
import com.obdevex.ringsdk.ext.cleanMillSec
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.util.TimeUtil
import java.util.Collections
import kotlin.math.pow

/**
 * 原始数据处理工具
 */
object BeRawDataUtil {

    /**
     * Each sendRawDataRequest overwrites this value, and receiveRawDataEndPkt hands it to the PPI
     * parser, so the value from the latest request applies to whichever block ends next.
     */
    var lastMeasureId = 0L
    
    /**
     * 报文映射表，用来保存数据块的报文缓存队列
     */
    private val rawDataPktCacheMap: MutableMap<Long, RawDataPktCacheList>
            by lazy { Collections.synchronizedMap(HashMap<Long, RawDataPktCacheList>()) }


    /**
     * 检查报文连续性，并返回报文序号
     * 1. 按报文序号升序排序
     * 2. 逐个检查报文序号是否连续，直到检测到有缺失报文的报文序号，并返回序号
     * 3. 如果报文序号都是连续的，则返回最后一个的报文序号
     */
    fun checkDataList(pktCacheList: RawDataPktCacheList): Int {
        // Expects a non-empty list, because last() throws on an empty one; receiveRawDataPkt
        // always inserts before calling it. Example: sequence numbers 1,2,4 return 3, the first
        // missing one, and 1,2,3 return 3, the last one.
        logBx("检查报文连续性，缓存队列号=${pktCacheList.pktListMapId}, 数据类型=${pktCacheList.dataType}, 报文数量=${pktCacheList.pktList.size}")
        
        // A value of 0 means no gap was found. A real gap always gives at least 1, since sequence
        // numbers are never negative.
        var ackNum = 0
        
        // 1.按报文序号升序排序
        if (pktCacheList.pktList.size > 1) {
            // insertDataList relies on the list staying sorted, and this sort keeps it sorted.
            pktCacheList.pktList.sortBy { getPktSn(it) }
        }
        
        // 2.逐个检查报文序号是否连续，直到检测到有缺失报文的报文序号，并返回序号
        for (i in 1 until pktCacheList.pktList.size) {
            val sn1 = getPktSn(pktCacheList.pktList[i - 1])
            val sn2 = getPktSn(pktCacheList.pktList[i])
            if (sn1 + 1 != sn2) {
                ackNum = sn1 + 1
                break
            }
        }
        
        // 3.如果报文序号都是连续的，则返回最后一个的报文序号
        if (ackNum == 0) {
            ackNum = getPktSn(pktCacheList.pktList.last())
        }
        
        logBx("返回报文序号，缓存队列号=${pktCacheList.pktListMapId}, 数据类型=${pktCacheList.dataType}, 报文数量=${pktCacheList.pktList.size}, 返回报文序号=$ackNum")

        return ackNum
    }
    
    
    /**
     * 原数据块的数据校验，校验和为数据块中每2字节（大端）的累加和，对65536取模。
     */
    fun checksumRawData(dataCacheBytes: ByteArray, checkSum: Int): Boolean {
        // Example: bytes 01 02 03 add 0x0102 = 258, and the odd trailing 03 is skipped because the
        // loop needs two bytes left.
        var result = false
        
        // 1.根据数据块的字节数分段计算数据校验和
        var currentCheckSum = 0
        var dataPktBytes: ByteArray
        var offset = 0
        while (dataCacheBytes.size - offset >= 2) {
            dataPktBytes = ByteArray(2)
            System.arraycopy(dataCacheBytes, offset, dataPktBytes, 0, 2)
            currentCheckSum += dataPktBytes.toIntBig()
            offset += 2
        }
        // Reduces the sum to 16 bits so it matches the 2-byte checksum field of the end packet.
        currentCheckSum %= 65536
        
        // 2.校验数据块的校验和
        result = currentCheckSum == checkSum
        
        logBx("Checksum校验，当前=$currentCheckSum, 收到=$checkSum")
        
        return result
    }


    /**
     * 生成报文缓存队列号
     */
    fun genPktCacheListId(dataType: Int, datetime: Long): Long {
        // Puts dataType above the 10^13 place, so different types never collide while datetime
        // stays below 10^13. Example: dataType 6, datetime 123 gives 60000000000123.
        return (10.0.pow(13.0) * dataType + datetime).toLong()
    }


    /**
     * 取报文中的数据
     */
    fun getPktData(pktBytes: ByteArray): ByteArray? {
        // Returns null for packets shorter than the 16-byte header, for a length of 0, and for a
        // length longer than the bytes after the header. Example: a 20-byte packet with length 4
        // gives bytes 16–19, but with length 5 gives null.
        var pktDataBytes: ByteArray? = null
        if (pktBytes.size >= 16) {
            val dataBytesLength = getPktDataLength(pktBytes)
            if (dataBytesLength > 0 && dataBytesLength <= pktBytes.size - 16) {
                pktDataBytes = ByteArray(dataBytesLength)
                System.arraycopy(pktBytes, 16, pktDataBytes, 0, dataBytesLength)
            }
        }
        return pktDataBytes
    }


    /**
     * 取报文中的数据长度.
     */
    fun getPktDataLength(pktBytes: ByteArray): Int {
        var pktDataLength = 0
        if (pktBytes.size >= 16) {
            val pktBytesDataLength = ByteArray(1)
            System.arraycopy(pktBytes, 15, pktBytesDataLength, 0, 1)
            // Reads the single byte at offset 15 as the payload length; short packets give 0.
            pktDataLength = pktBytesDataLength.toIntBig()
        }
        return pktDataLength
    }


    /**
     * 取报文中的序号
     */
    fun getPktSn(pktBytes: ByteArray): Int {
        var pktSn = 0
        if (pktBytes.size >= 16) {
            val pktBytesSn = ByteArray(2)
            // Reads the sequence number as two big-endian bytes at offsets 12–13. Packets shorter
            // than 16 bytes give 0.
            System.arraycopy(pktBytes, 12, pktBytesSn, 0, 2)
            pktSn = pktBytesSn.toIntBig()
        }
        return pktSn
    }


    /**
     * 将报文插入数据块队列中
     */
    fun insertDataList(
            pktCacheList: RawDataPktCacheList,
            curPktNum: Int,
            pktBytes: ByteArray): Int {
        // Returns 0 in three cases: an empty list, a duplicate, or insertion at the front. Callers
        // cannot tell these apart from the return value.
        var insertIndex = 0
        
        if (pktCacheList.pktList.size == 0) {
            logBx("队列为空，插入报文，报文序号=$curPktNum，插入位置=0")
            pktCacheList.pktList.add(pktBytes)
            insertIndex = 0
        } else {
            var i = 0
            // Scans the list, which must be sorted ascending, and stops at the first entry equal
            // to or greater than curPktNum. Each branch ends the loop by setting i to the size.
            // Example: list 1,2,4 and curPktNum 3 move past 1 and 2, stop at 4 and give index 2,
            // so the list becomes 1,2,3,4.
            while (i < pktCacheList.pktList.size) {
                val psn = getPktSn(pktCacheList.pktList[i])
                if (psn == curPktNum) {
                    // 1.重复报文
                    logBx("重复报文, 当前报文序号=$curPktNum")
                    i = pktCacheList.pktList.size
                } else if (psn < curPktNum) {
                    // Sets the index only when every cached number is smaller, so the packet goes
                    // at the end.
                    if (i == pktCacheList.pktList.size - 1) {
                        // 2.数据缓存队列尾部
                        insertIndex = pktCacheList.pktList.size
                        logBx("在队列末尾插入报文, 报文序号=$curPktNum，插入位置=$insertIndex")
                        i = pktCacheList.pktList.size
                    } else {
                        i++
                    }
                } else if (psn > curPktNum) {
                    // 3.在中间位置插入报文
                    logBx("在中间插入报文, 报文序号=$curPktNum，插入位置=$i")
                    insertIndex = i
                    // The front case is added here because an index of 0 would be skipped by the
                    // add below.
                    if (i == 0) pktCacheList.pktList.add(0, pktBytes)
                    i = pktCacheList.pktList.size
                }
            }
        }
        
        // The packet is added here only when the index is above zero. An empty list, or a packet
        // lower than the first cached one, already took it directly above, and a duplicate leaves
        // the index at 0, so duplicates are never stored twice.
        if (insertIndex > 0 && insertIndex <= pktCacheList.pktList.size) {
            logBx("插入前，缓存队列号=${pktCacheList.pktListMapId}, 数据类型=${pktCacheList.dataType}, 报文数量=${pktCacheList.pktList.size}, 插入报文位置=$insertIndex")

            var logString = "包序号:"
            pktCacheList.pktList.forEach { logString += ", ${getPktSn(it)}" }
            logBx("插入前报文队列$logString")

            pktCacheList.pktList.add(insertIndex, pktBytes)
            logBx("插入报文缓存队列号成功，缓存队列号=${pktCacheList.pktListMapId}, 数据类型=${pktCacheList.dataType}, 报文数量=${pktCacheList.pktList.size}, 插入报文位置=$insertIndex")

            logString = "包序号:"
            pktCacheList.pktList.forEach { logString += ", ${getPktSn(it)}" }
            logBx("插入后报文队列$logString")
        }
        return insertIndex
    }


    /**
     * 校验是否最后一个报文
     */
    fun isLastPkt(pktBytes: ByteArray): Boolean {
        var result = false
        if (pktBytes.size >= 16) {
            // Reads the flag byte at offset 14. A packet shorter than the header counts as not
            // last.
            result = pktBytes[14].toInt().toBoolean()
        }
        return result
    }


    /**
     * 原始数据块合并
     */
    fun mergePktData(pktList: MutableList<ByteArray>): ByteArray {
        logBx("原始数据块合并：原始报文数=${pktList.size}")
        // Joins the payloads in list order without sorting, so callers sort by sequence number
        // first. Packets whose length is 0 or out of range add nothing.
        var pktDataBlock = ByteArray(0)
        for (i in 0 until pktList.size) {
            val dataBytesLength = getPktDataLength(pktList[i])
            logBx("原始数据块合并：第${i}个原始报文数据字节数=${dataBytesLength}")
            if (dataBytesLength > 0 && dataBytesLength <= pktList[i].size - 16) {
                val pktDataBytes = ByteArray(dataBytesLength)
                System.arraycopy(pktList[i], 16, pktDataBytes, 0, dataBytesLength)
                pktDataBlock = ByteUtil.concatAll(pktDataBlock, pktDataBytes)
            }
        }
        
        return pktDataBlock
    }


    /**
     * 收到原始数据传输结束通知报文
     *
     * 无数据
     */
    suspend fun receiveRawDataEndPkt(bytes: ByteArray): Long {
        "收到原始数据传输结束通知报文".logBx()

        // 返回结果， 0：数据无效，1：处理完成
        var resultId = 0L

        // 校验数据长度
        if (bytes.size < 13) {
            // 13 bytes is exactly the 2+6+1+2+2 layout that is split below.
            return resultId
        }

        // 拆分报文，2字节 报文头，6字节 快照时间，1字节 数据类型，2字节 最后一个包序号，2字节 校验值
        val splitList = bytes.split(intArrayOf(2, 6, 1, 2, 2))

        // 检查时间(时间为全0，废弃数据)
        if (BeDataReceive.isAllNull2(splitList[1])) {
            return resultId
        }
        // 检查日期
        if (!TimeUtil.checkDataTime(splitList[1])){
            "报文时间无效，停止处理.".logBx()
            return resultId
        }

        // 报文时间戳
        val datetime = AizoComUtil.getTimeLong(splitList[1])

        // 数据类型
        val dataType = splitList[2].toIntBig()

        // 数据块最后一个报文序号
        val endPktSn = splitList[3].toIntBig()

        // 数据校验和
        val checksum = splitList[4].toIntBig()

        // 检查原始数据是否在队列中
        val id = genPktCacheListId(dataType, datetime)
        logBx("原始报文缓存队列号=$id, 数据类型=$dataType, 最后一个报文序号=$endPktSn, CheckSum=$checksum")

        // A missing list, for example after a reset or an end packet with no earlier data, is
        // answered with an end ACK whose result is 2 and whose last packet number is 0, and the
        // method returns 0.
        val pktCacheList = if (rawDataPktCacheMap.containsKey(id)) rawDataPktCacheMap[id]!! else null
        if (pktCacheList != null) {
            logBx("原始报文缓存队列号=$id, 数据类型=$dataType, 报文数量=${pktCacheList.pktList.size}, 最后一包序号=$endPktSn")

            // 数据块的报文包进行排序
            if (pktCacheList.pktList.size > 1) {
                pktCacheList.pktList.sortBy { getPktSn(it) }
            }

            // 合并数据块
            val dataCacheBytes = mergePktData(pktCacheList.pktList)
            // The last-packet number in the end packet appears only in logs. Completeness rests on
            // the checksum alone.
            logBx("原始数据块合并成功：原始报文缓存队列号=${id}, 数据类型=${dataType}, 数据块总字节数=${dataCacheBytes.size}")

            // 6：PPI原始数据
            if(dataType == 6 && checksumRawData(dataCacheBytes, checksum)){

                /**
                 * 需要删除数据块和缓存队列
                 */
                logBx("解析PPI原始数据：数据块总字节数=${dataCacheBytes.size}")
                // Parses only when the type is 6 and the checksum matches. In either branch the
                // list is then cleared and removed from the map.
                BePpiDataUtil.handlePpiData(dataType, dataCacheBytes,lastMeasureId)

                // 删除数据块和缓存队列
                pktCacheList.pktList.clear()
                resetPktCacheList(id)

                // 数据解析完成，返回结果
                resultId = 1L

            }else{

                /**
                 * 删除数据块和缓存队列
                 */
                pktCacheList.pktList.clear()
                // Blocks of other types and blocks with a failed checksum are dropped unparsed,
                // yet the method still returns 1.
                resetPktCacheList(id)

                // 数据解析完成，返回结果
                resultId = 1L
            }


        } else {
            // 回复Ack断开数据发送
            sendRawDataEndAck(dataType, datetime, 0, 2)
            logBx("无对应的报文缓存队列，原始报文缓存队列号=${id}, 数据类型=${dataType}")
        }

        return resultId
    }


    /**
     * 收到原始数据报文
     */
    fun receiveRawDataPkt(bytes: ByteArray): Long {
        "收到原始数据报文".logBx()

        // 返回结果， 0：数据无效，非0：数据缓存队列id
        var resultId = 0L

        // 校验数据长度
        if (bytes.size < 16) {
            // 16 bytes is the fixed header. Whatever follows becomes the last split part.
            return resultId
        }

        // 拆分数据长度
        val pktSplit = bytes.split(intArrayOf(2, 6, 1, 1, 2, 2, 1, 1, bytes.size-16))

        // 检查时间
        if (BeDataReceive.isAllNull2(pktSplit[1])) {
            return resultId
        }
        // 检查日期
        if (!TimeUtil.checkDataTime(pktSplit[1])){
            "报文时间无效，停止处理.".logBx()
            return resultId
        }

        // 报文时间戳
        val datetime = AizoComUtil.getTimeLong(pktSplit[1])
        // 数据类型
        val dataType = pktSplit[2].toIntBig()
        // 每收到Ack值个报文，回复一个ACK
        val rawSkipAckNum = pktSplit[3].toIntBig()
        // 报文开始序号
        val pktStartNum = pktSplit[4].toIntBig()
        // 当前报文的序号
        val pktSn = pktSplit[5].toIntBig()
        // 校验是否为最后一个包
        val isLast = pktSplit[6].toIntBig()==1
        // 原始数据类型
        val rawDataType = pktSplit[7].toIntBig()

        // 检查原始数据是否在队列中，如果在，则取出；如果不在，则加入队列中
        val pktCacheListId = genPktCacheListId(dataType, datetime)
        // The first packet of a block with no cache list creates one, taking the ACK frequency and
        // start number from this packet instead of from a request.
        val pktCacheList = if (rawDataPktCacheMap.containsKey(pktCacheListId)) {
            rawDataPktCacheMap[pktCacheListId]!!
        } else {
            rawDataPktCacheMap[pktCacheListId] = RawDataPktCacheList(
                    pktListMapId = pktCacheListId,
                    datetime = datetime,
                    dataType = dataType,
                    pktAckFreq = rawSkipAckNum,
                    pktStartNum = pktStartNum,
                    curAckSn = 0,
                    curAckTime = 0L,
                    curAckCount = 0,
                    pktList = mutableListOf<ByteArray>())
            rawDataPktCacheMap[pktCacheListId]!!
        }
        logBx("原始报文缓存队列号=$pktCacheListId, 数据类型=$dataType, 报文序号=$pktSn, 几包Ack=$rawSkipAckNum, 缓存队列中报文数量=${pktCacheList.pktList.size}")

        // 如果报文序号小于数据起始序号，则废弃数据
        if (pktSn < pktCacheList.pktStartNum) {
            // Packets below the start number are not stored, but the list id is still returned, as
            // it is on success.
            return pktCacheListId
        }

        // 将报文插入数据队列
        insertDataList(pktCacheList, pktSn, bytes)

        // 检查报文的连续性，并返回ACK的报文序号，一般为缓存队列中不连续的包的开始位置
        val ackSn = checkDataList(pktCacheList)

        logBx("报文插入后，原始报文缓存队列号=$pktCacheListId, 数据类型=$dataType, 缓存队列报文数量=${pktCacheList.pktList.size}")
        // Sends an ACK in three cases. A gap (ackSn below the highest cached number) sends the
        // first missing number. With no gap, the last packet sends ackSn+1. Otherwise ackSn+1 is
        // sent when ackSn is a multiple of this packet's ACK frequency. Example: frequency 5 with
        // 1–5 cached gives ackSn 5 and sends 6.
        if (ackSn < getPktSn(pktCacheList.pktList.last())) {
            // 当前数据块的报文序号存在缺失，需要发送ACK序号
            logBx("原始数据回复ACK，原始报文缓存队列号=$pktCacheListId, 数据类型=$dataType, ACK报文序号=$ackSn, 有报文缺失！")
            // While a gap remains, every later packet sends the same missing number again,
            // duplicates included, because checkDataList runs after each insert.
            sendRawDataAck(pktCacheList.dataType, pktCacheList.datetime, ackSn)

            // 记录ACK时间
            pktCacheList.curAckSn = ackSn
            pktCacheList.curAckTime = System.currentTimeMillis().cleanMillSec()
        } else {
            if (isLast) {
                // 当前报文为结束报文，需要发送ACK序号
                logBx("原始数据回复ACK，原始报文缓存队列号=$pktCacheListId, 数据类型=$dataType, ACK报文序号=${ackSn + 1}, 已是最后一包！")
                // ackSn+1 follows the ACK rule that a complete set asks for the packet after the
                // last one received.
                sendRawDataAck(pktCacheList.dataType, pktCacheList.datetime, ackSn + 1)

                // 记录ACK时间
                pktCacheList.curAckSn = ackSn + 1
                pktCacheList.curAckTime = System.currentTimeMillis().cleanMillSec()
            } else {
                // A frequency of 0 turns off periodic ACKs and also avoids a division by zero in
                // the modulo.
                if (rawSkipAckNum > 0 && ackSn % rawSkipAckNum == 0) {
                    // 当前报文的序号是ACK报文的整数倍，需要发送ACK序号
                    logBx("原始数据回复ACK，原始报文缓存队列号=$pktCacheListId, 数据类型=$dataType, ACK报文序号=${ackSn + 1}, ACK报文数${rawSkipAckNum}的整数倍！")
                    sendRawDataAck(pktCacheList.dataType, pktCacheList.datetime, ackSn + 1)

                    // 记录ACK时间
                    pktCacheList.curAckSn = ackSn + 1
                    pktCacheList.curAckTime = System.currentTimeMillis().cleanMillSec()
                }
            }
        }
        // 返回原始数据队列id
        resultId = pktCacheListId
        // The id returned is the key the caller can pass to resetPktCacheList.
        return resultId
    }


    /**
     * 复位报文缓存队列
     */
    fun resetPktCacheList(pktListMapId: Long) {
        // Removing a missing id does nothing.
        rawDataPktCacheMap.remove(pktListMapId)
    }


    /**
     * 复位所有报文缓存队列
     */
    fun resetPktCacheLists() {
        // Drops every block that is still in progress, including packets received so far.
        rawDataPktCacheMap.clear()
    }
    
    
    /**
     * 原始数据传输请求
     *
     * 2字节 cc 21，快照时间，1字节 数据类型，1字节 每收到ack值个报文回复一个ACK，2字节 报文开始序号，4字节 保留，全0xFF
     */
    fun sendRawDataRequest(dataType: Int,
                           datetime: Long,
                           lastMeasureId: Long,
                           pktAckFreq: Int,
                           pktStartNum: Int = 0) {
        // The value is saved before the request goes out, so the end packet of this block reads
        // the same id.
        this.lastMeasureId = lastMeasureId
        // The 2-byte command cc 21, then the snapshot time, type, ACK frequency, a 2-byte start
        // number and four 0xFF reserved bytes.
        val data = ByteUtil.concatAll(byteArrayOf(0xCC.toByte(), 0x21),
                AizoComUtil.getTimeByte(datetime), dataType.toByteBig(1),
                pktAckFreq.toByteBig(1), pktStartNum.toByteBig(2), byteArrayOf(0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte()))
        BtHelper.requestHex(data, "")

        // 更新或加入队列中
        val pktListMapId = genPktCacheListId(dataType, datetime)
        // If a list already exists for this type and time, it is only removed, not recreated. The
        // next receiveRawDataPkt then builds it from packet fields, and packets cached earlier are
        // lost.
        if (rawDataPktCacheMap.containsKey(pktListMapId)) {
            resetPktCacheList(pktListMapId)
        } else {
            // 加入队列中
            rawDataPktCacheMap[pktListMapId] = RawDataPktCacheList(
                    pktListMapId = pktListMapId,
                    datetime = datetime,
                    dataType = dataType,
                    pktAckFreq = pktAckFreq,
                    pktStartNum = pktStartNum,
                    curAckSn = 0,
                    curAckTime = 0L,
                    curAckCount = 0,
                    pktList = mutableListOf<ByteArray>())
        }
    }
    
    
    /**
     * 原始数据传输结束Ack
     *
     * 2字节 cc 25，快照时间，1字节 数据类型，2字节 最后一个包的包序号，1字节 结果（2：断开数据发送）
     */
    fun sendRawDataEndAck(dataType: Int, datetime: Long, lastPktNum: Int = 0, result: Int) {
        // The result byte tells the device how the transfer ended; receiveRawDataEndPkt passes 2
        // when it has no cache list.
        val data = ByteUtil.concatAll(byteArrayOf(0xCC.toByte(), 0x25),
                AizoComUtil.getTimeByte(datetime), dataType.toByteBig(1),
                lastPktNum.toByteBig(2), result.toByteBig(1))
        BtHelper.requestHex(data, "")
    }
    
    
    /**
     * 原始数据传输ACK
     *
     * 2字节 cc 23，时间戳，1 字节 数据类型，2 字节 需要重新获取的第一个报文序列号，例如p1 p2 p3 …需要重新传输p2和p3，则需要重新获取报文shift值为2。所有报文正确接收的，Shift 为已接收的最后报文＋1
     */
    fun sendRawDataAck(dataType: Int, datetime: Long, ackPktNum: Int = 0) {
        // Same time and type fields as the request, so the device can match the ACK to its block;
        // the number is sent as two big-endian bytes.
        val data = ByteUtil.concatAll(byteArrayOf(0xCC.toByte(), 0x23),
                AizoComUtil.getTimeByte(datetime), dataType.toByteBig(1), ackPktNum.toByteBig(2))
        BtHelper.requestHex(data, "")
    }


    // 蓝牙最快响应时间
    val BT_FAST_RESPONSE_TIME = 1000L
    
}
