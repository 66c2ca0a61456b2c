/*
 * Collects ECG data packets from the ring, parses them into timed samples and hands them to the
 * registered measurement callbacks. process splits each raw packet into header fields and queues
 * it in ecglist. startObserver loops, takes queued packets strictly in order of recordIndex, and
 * passes each one to processDetail, which decodes the samples, appends them to the shared lists
 * and notifies the callbacks. receiveEcgDataEnd sets rcvEnd so the loop can stop once no next
 * packet exists, and onFinish then hands over everything collected. All state lives in this
 * singleton and keeps growing until reset clears it.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.bean.ECGData
import com.obdevex.ringsdk.bean.EcgMc
import com.obdevex.ringsdk.ecg.ECGManager
import com.obdevex.ringsdk.ext.bytesToSignInt
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.toByteArray
import com.brinobex.product.ext.toRoundingInt

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow

object BeEcgDataUtilX {
    var startTime = 0L
    var frequency = 0
    var currentPktNum = 0
    /**
     * These two values form an inclusive window of ten queued packets for processCore, moved
     * forward by 10 after each good window, e.g. 0..9 and then 10..19.
     */
    var startOffset = 0
    var stopOffset = 9
    lateinit var ecgHrlist: MutableList<Int>
    lateinit var ecgFilterlist: MutableList<ECGData>
    lateinit var ecgDataTotalList: MutableList<Float>
    init{
        ecgFilterlist = ArrayList()
        ecgDataTotalList = ArrayList()
        ecgHrlist =ArrayList()
    }
    @Synchronized
    fun process(bytes: ByteArray):Int{
        // The widths 2, 6, 2, 2, 2, 1 and 1 add up to 16, so index 7 holds the rest as payload.
        // Index 1 is the 6-byte time, index 2 the sample rate and index 3 the packet number. Index
        // 4 divided by index 5 gives the samples per packet, and index 6 is not read.
        val buffers = bytes.split(intArrayOf(2, 6, 2, 2, 2, 1, 1, bytes.size - 16))
        if(buffers.size >= 8) {
            startTime = AizoComUtil.getTimeLong(buffers[1])
            frequency = buffers[2].toIntBig()
            currentPktNum = buffers[3].toIntBig()
            val ecgNumberPerPkt =   buffers[4].toIntBig() //一包中ECG数据个数
            val dataLength =    buffers[5].toIntBig() //ECG数据长度

            val ecgValue = buffers[7] //ECG数据
            // The packet is only queued here, and decoding happens later in startObserver, so
            // packets may arrive in any order.
            ecglist.add(EcgMc(currentPktNum, buffers))
            logIx("第一步..分包序号:$currentPktNum,每包ECG数据个数:$ecgNumberPerPkt,单个ECG数据长度:$dataLength,每一包的实际ECG个数是:" + (ecgNumberPerPkt/dataLength)+ ",ecglist.size:"+ ecglist.size)
        }else {
            logIx("")
        }

        // When the split yields fewer than eight parts, nothing is queued and the previous packet
        // number is returned.
        return currentPktNum
    }

    /**
     * Checks that packets start..stop carry consecutive indices. On a gap it returns without
     * moving the window, so the same window is checked again on the next call.
     */
    private fun processCore(ll: List<EcgMc>, start:Int,stop:Int){
        val list = ll.slice(start..stop).toMutableList() //每次截取10个包来处理，最后一次可能不足10个，先检查是否为空
        if(list.isNullOrEmpty()){
            logIx("------------->发现10个包里有错乱的...startOffset:"+startOffset+",stopOffset:"+stopOffset)
            return
        }
        try{
            //检查包序号是否连续
            var cur = list.first().index
            for (i in 1 until list.size) {
                if(cur + 1 == list[i].index){
                    cur++
                }else{
                    logIx("------------->发现10个包里有错乱的...startOffset:"+startOffset+",stopOffset:"+stopOffset)
                    throw Exception("NULL_DATA,EXIT DIRECTLY")
                }
            }
        }catch(t:Throwable){
            return
        }

        processDetail(list)
        //起始处处理下一个10包
        startOffset += 10
        stopOffset += 10
        logIx("--------->10个包里都是正常排序。。"+(list.indices)+",list.size:"+list.size+".startOffset:"+startOffset+",stopOffset:"+stopOffset)
        // Emits the latest heart-rate entry whenever the list size is a multiple of 10.
        // runBlocking holds the caller until the unbuffered shared flow has delivered the value to
        // its current subscribers.
        if(ecgHrlist.size % 10 == 0){
            logIx("开始发送HR数据:${ecgHrlist.last()}")
            runBlocking {
                ecgHrHeloFlow.emit(ecgHrlist.last())
            }
        }


    }
    @Synchronized
    private fun processDetail(list: List<EcgMc>?){
        val resultList = ArrayList<ECGData>() //每次返回一包解析数据 给到应用层展示
        list?.forEach { ecgmc ->
            val buffers = ecgmc.list
            val timestamp =     AizoComUtil.getTimeLong(buffers[1])
            val frequency =     buffers[2].toIntBig()
            val pkgNum =        buffers[3].toIntBig()
            val ecgNumberPerPkt =   buffers[4].toIntBig() //一包中ECG数据个数
            val dataLength =    buffers[5].toIntBig() //ECG数据长度
            val ecgValue =      buffers[7] //ECG数据
            val ledata =        ecgValue.size / dataLength
            // Gives the spacing between samples in milliseconds, e.g. 250 Hz gives 4.
            val samplePeriod =  (1000f / frequency).toRoundingInt()
            logIx("开始详细处理每一包的数据:采样率:$frequency" +
                    "$pkgNum" +
                    ",每包ECG数据个数:$ecgNumberPerPkt,单个ECG数据长度:$dataLength" +
                    "${ecgValue.size}" +
                    ",数据循环个数:$ledata" +
                    ""+Constant.ecgMeasureCallback.size)
            var bValue = 0f
            for (jk in 0 until ledata) {

                val bvalue = ByteArray(dataLength)
                System.arraycopy(ecgValue, jk * dataLength, bvalue, 0, dataLength)

                //根据数据传输格式，拆分赋值。
                when(dataLength){
                    2-> bValue = bvalue.bytesToSignInt().toFloat()/10
                    4->bValue = bytesToDecFloat(bvalue)
                }

                // For example, pkgNum 3, an index-4 value of 200, dataLength 2 and samplePeriod 4
                // give 2 * (100 * 4) = 800 ms, so the packet's first sample lands at offset 804.
                val start = (pkgNum - 1) * (ecgNumberPerPkt/dataLength*samplePeriod) //之前各包已传输的数据个数*每个数据的采样耗时（毫秒）

                //填充实际的返回实体
                val element = ECGData()
                element.startTimestamp = timestamp
                element.ecgValue = bValue
                // When called from startObserver, recordIndex equals this packet's pkgNum.
                element.currentPktNum = recordIndex
                element.offset = start + samplePeriod*(jk+1) //按当前数据在包内的位置累加偏移
                element.sampleRate = frequency
                //给对象赋值
                ecgFilterlist.add(element)
                ecgDataTotalList.add(bValue)
                // Adds one placeholder heart-rate entry of 0 per sample, which keeps ecgHrlist the
                // same length as the sample lists.
                ecgHrlist.add(0)
                //返回给应用层。
                resultList.add(element)
            }
            logIx("处理当前1包结束，返回给应用层的列表大小:"+resultList.size+""+pkgNum+"")

            // resultList is created once per call, so when the list holds several packets, each
            // callback round receives every sample decoded so far in this call.
            Constant.ecgMeasureCallback.indices.forEach { index ->
                Constant.ecgMeasureCallback[index].onReceive(resultList)
            }

        }
    }

    /**
     * 解析
     */
    fun bytesToDecFloat(bArray: ByteArray?): Float {
        // Only the first four bytes are decoded, as a little-endian float, and null gives 0.
        if (bArray == null)
            return 0f
        val bb = ByteBuffer.wrap(bArray) //wrap 将byte数组包装成缓冲区
        bb.order(ByteOrder.LITTLE_ENDIAN) //little_endian 二进制中，内存中存放的字节顺序
        val fb = bb.asFloatBuffer() //以float的形式放入buffer中

        val len = bArray.size / 4
        val arr = ArrayList<Float>(len)
        val value = fb.get()
        for (i in 0 until len) {
            arr.add(value)
        }
        return value
    }
    /*
     * 返回结果值
     */
    fun onFinish() {
        //回到应用层
        Constant.ecgMeasureCallback.indices.forEach {index->
            Constant.ecgMeasureCallback[index].onFinish(ecgFilterlist, 0f, 0)
        }
    }

    /**
     * Acknowledges a packet by sending the ACK prefix, the current time bytes and the packet
     * number.
     */
    fun sendAck(currentPktNum: Int) {
        val arr = BeCmd.ECG_DATA_ACK
        BtHelper.requestHex(
            ByteUtil.concatAll(
                arr,
                AizoComUtil.getTimeByte(System.currentTimeMillis()),
                currentPktNum.toByteArray()
            ),
            ""
        )
    }

    /**
     * Holds the packet number that startObserver waits for next. It starts at 1 to match the first
     * packet, whose offsets begin at 0.
     */
    var recordIndex = 1
    val ecgHeloFlow = MutableSharedFlow<Float>()
    val ecgHrHeloFlow = MutableSharedFlow<Int>()
    /**
     * The list is copy-on-write, so process can append while startObserver scans a snapshot.
     */
    var ecglist = CopyOnWriteArrayList<EcgMc>()

    fun startObserver() {
        // This loop has no delay and spins until the packet numbered recordIndex is queued.
        // Packets are therefore decoded strictly in order, and a later duplicate of a number
        // already processed is never picked up. The loop ends on forceStop, or when the end marker
        // has arrived and the next number is missing; in that case it cancels the timeout and the
        // sync job.
        while (!ECGManager.forceStop) {
            val item = ecglist.toMutableList().firstOrNull { item -> item.index == recordIndex }
            //先找到需要遍历的序号
            var c: List<EcgMc>? = null
            if (item != null) {
                logIx("根据序号取到了相应的Item 序号为:$recordIndex,item.Index:${item.index}")
                c = mutableListOf(item)
                processDetail(c)
                recordIndex++
            } else if (rcvEnd) {
                //没有下一个了...
                logIx("$recordIndex" + "" + ecgFilterlist.size)
                ECGManager.run {
                    cancleTimeOut()
                    canSyncTestJob()
                }
                return
            }
        }
    }

    /**
     * Set by receiveEcgDataEnd and cleared by reset.
     */
    var rcvEnd = false
    fun sendEcgDataEndAck() {
        logIx("")
        BtHelper.requestHex(ByteUtil.concatAll(BeCmd.ECG_END_ACK, byteArrayOf(1)))
    }

    /**
     * Returns 0 when the message splits into fewer than two parts, and otherwise the time read
     * from the bytes after the 2-byte header.
     */
    fun receiveEcgDataEnd(bytes: ByteArray): Long {
        logIx("")
        val buffers = bytes.split(intArrayOf(2, bytes.size - 2))
        if (buffers.size < 2) {
            return 0
        }
        // runBlocking waits for its launched child, so rcvEnd is already true when this returns.
        runBlocking {
            launch {
                rcvEnd = true
            }
        }

        return AizoComUtil.getTimeLong(buffers[1])
    }

    /**
     * Must run before a new recording, because otherwise the lists, recordIndex and rcvEnd carry
     * over from the last one.
     */
    fun reset(){
        startOffset = 0
        stopOffset = 9
        recordIndex = 1
        ecgFilterlist.clear()
        ecgDataTotalList.clear()
        ecgHrlist.clear()
        ecglist.clear()
        rcvEnd = false
    }
}
