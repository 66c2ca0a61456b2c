/*
 * Runs a workout session on a connected ring. Each public method sends one sport command through
 * SportHelp or BtHelper on the IO side via Ktx.runIo, waits for the reply inside aLifeScope, and
 * hands the result to the caller's callback on the main thread through runMain. Start, stop, pause
 * and resume replies are first checked for null and for a length of at least 9, and any failed
 * check maps to result 0. A successful stop calls getSportRecord, which adds the record callback
 * to the shared Constant.sportRecordCallback list and sends the request without reading the reply.
 * onStart clears that list, so it belongs at the beginning of a session, before any stop.
 */
package com.obdevex.ringsdk.sport

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.bean.SportLiveData
import com.obdevex.ringsdk.bean.SportStatus
import com.obdevex.ringsdk.callback.ICallback
import com.obdevex.ringsdk.callback.SportLiveDataCallback
import com.obdevex.ringsdk.callback.SportRecordCallback
import com.obdevex.ringsdk.callback.SportStatusCallback
import com.obdevex.ringsdk.ext.allZero
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.util.TimeUtil

object SportManager : BaseManager() {
    /**
     * Log tag passed to every logBx and logIx call in this object.
     */
    const val tag = "运动流程tag"


    /**
     * 开始运动
     */

    fun onStart(sportType: Int, sportId: Long, callback: ICallback) {
        // Drops record callbacks that earlier getSportRecord calls left in the shared list, before
        // the new session starts.
        Constant.sportRecordCallback.clear()
        logBx("调用开始运动：sportType = $sportType SportId=$sportId, time=${TimeUtil.getTimeStr9(sportId)}", tag)
        aLifeScope.launch {
            val response = Ktx.runIo {
                SportHelp.sendSportStart(sportType, sportId)
            }.await()
            // A null reply means the ring does not support sport commands, and it is reported the
            // same way as a failure: result 0.
            if (response == null) {
                logBx("蓝牙设备不支持运动，supportSport=false", tag)
                runMain { callback.result(0) }
            } else if (response.size < 9) {
                runMain { callback.result(0) }
            } else if (response[8].toInt() == 0x01) {
                runMain { callback.result(1) }
            } else {
                runMain { callback.result(0) }
            }
        }
    }

    /**
     * 停止运动
     */
    fun onStop(sportType: Int, sportId: Long, callback: ICallback, recordCallback: SportRecordCallback) {
        logBx("调用onStop  sportType= $sportType  sportId= $sportId", tag)
        aLifeScope.launch {
            val bytes = Ktx.runIo { SportHelp.sendSportStop(sportType, sportId) }.await()
            if (bytes == null) {
                runMain { callback.result(0) }
            } else if (bytes.size < 9) {
                runMain { callback.result(0) }
            } else if (bytes[8].toInt() == 0x01) {
                runMain { callback.result(1) }
                // The records are requested only after success has been reported. getSportRecord
                // launches its own coroutine, so this await covers only the registration and the
                // launch, not the arrival of the records.
                Ktx.runIo { getSportRecord(recordCallback) }.await()
            } else {
                runMain { callback.result(0) }
            }
        }
    }

    /**
     * 结束运动并直接获取运动记录表
     * 第9字节为0x01表示执行成功，成功后请求运动记录。
     */

    fun sportStopAndGetRecord(
        sportId: Long,
        sportType: Int,
        callback: ICallback,
        recordCallback: SportRecordCallback
    ) {
        // Does the same as onStop. The only difference is the parameter order, which puts sportId
        // before sportType.
        logBx("sportStopAndGetRecord 发送运动结束报文：SportId=${sportId}, SportType=${sportType}", tag)
        aLifeScope.launch {
            val bytes = Ktx.runIo { SportHelp.sendSportStop(sportType, sportId) }.await()
            if (bytes == null) {
                runMain { callback.result(0) }
            } else if (bytes.size < 9) {
                runMain { callback.result(0) }
            } else if (bytes[8].toInt() == 0x01) {
                runMain { callback.result(1) }
                Ktx.runIo { getSportRecord(recordCallback) }.await()
            } else {
                runMain { callback.result(0) }
            }
        }
    }

    /**
     *  onPause 暂停运动
     *  onResume 恢复运动
     */
    fun onPause(sportType: Int, sportId: Long, callback: ICallback) {
        logBx("调用onPause  sportType= $sportType  sportId= $sportId", tag)
        aLifeScope.launch {
            val bytes = Ktx.runIo {
                SportHelp.sendSportPause(sportType, sportId)
            }.await()
            if (bytes == null) {
                runMain { callback.result(0) }
            } else if (bytes.size < 9) {
                runMain { callback.result(0) }
            } else {
                // Unlike start and stop, pause and resume pass a status of 0x03 through as result
                // 3. Any value other than 0x01 or 0x03 gives 0.
                when (bytes[8].toInt()) {
                    0x01 -> {
                        runMain { callback.result(1) }
                    }
                    0x03 -> {
                        runMain { callback.result(3) }
                    }
                    else -> {
                        runMain { callback.result(0) }
                    }
                }
            }
        }
    }

    fun onResume(sportType: Int, sportId: Long, callback: ICallback) {
        logBx("调用onResume  sportType= $sportType  sportId= $sportId", tag)
        aLifeScope.launch {
            val bytes = Ktx.runIo { SportHelp.sendSportResume(sportType, sportId) }.await()
            if (bytes == null) {
                runMain { callback.result(0) }
            } else if (bytes.size < 9) {
                runMain { callback.result(0) }
            } else {
                when (bytes[8].toInt()) {
                    0x01 -> {
                        runMain { callback.result(1) }
                    }
                    0x03 -> {
                        runMain { callback.result(3) }
                    }
                    else -> {
                        runMain { callback.result(0) }
                    }
                }
            }
        }
    }

    /**
     * 获取运动状态：有无进行中的运动、运动类型及运动ID
     */

    fun getSportStatus(callback: SportStatusCallback) {
        logBx("调用getSportStatus", tag)
        aLifeScope.launch {
            // The reply must match the given expected value. Its layout is read below as 2 header
            // bytes, a flag byte, a type byte and the remaining id bytes.
            val bytes = Ktx.runIo { BtHelper.requestHex(byteArrayOf(0x96.toByte(), 0x10.toByte()), 0x9620) }.await()
            // A null reply or one shorter than 10 bytes gives a default SportStatus(). For
            // example, a 10-byte reply splits into parts of 2, 1, 1 and 6 bytes.
            if (bytes != null && bytes.size >= 10) {
                val parse = bytes.split(2, 1, 1, bytes.size - 4)
                val haveSport = parse[1].toIntBig()
                val type = parse[2].toIntBig()
                // All-zero id bytes mean there is no session id, so 0 is used instead of
                // converting those bytes as a time.
                val sportId:Long = if (parse[3].allZero()) 0 else AizoComUtil.getTimeLong(parse[3])
                logIx("haveSport:$haveSport,type:$type,sportId:$sportId,zero:${parse[3].allZero()}", tag)
                runMain { callback.status(SportStatus(haveSport, type, sportId)) }
            } else {
                runMain{callback.status(SportStatus())}
            }
        }
    }



    /**
     * 获取运动实时数据
     *
     */
    fun getSportLiveData(sportType: Int, sportId: Long, callback: SportLiveDataCallback) {
        logBx("调用getSportLiveData  sportType= $sportType  sportId= $sportId", tag)
        aLifeScope.launch {
            Ktx.runIo {
                val result = BtHelper.requestHex(SportHelp.getRealSportDataForRing(sportType, sportId), 0x9646)
                // Only a size above 2 is checked here. The number of parts is checked after
                // splitting.
                if (result != null && result.size > 2) {
                    // The parts are 2 and 6 header bytes, one unused byte, a state byte, and the
                    // content. For example, a 42-byte reply leaves 32 content bytes, which hold
                    // two 16-byte items.
                    val parse = result.split(2, 6, 1, 1, result.size - 10)
                    if (parse.size < 5) {
                        return@runIo
                    }
                    val oriState = parse[3].toIntBig()
                    // State 3 means the ring has ended the session. One SportLiveData with zeroed
                    // metrics is sent, and the item content is ignored.
                    if (oriState == 3) {
                        logBx("蓝牙设备已结束运动", tag)
                        val data =
                            SportLiveData(sportId, sportType, oriState, 0, 0, 0F, 0F, 0F, 0F, 0, 0)
                        runMain {
                            callback.onSportLiveData(data)
                        }
                    } else {
                        val content = parse[4]
                        val itemWeight = 16
                        // Content whose length is not a multiple of 16 is dropped whole, and no
                        // callback is made.
                        if (content.size % itemWeight != 0) {
                            return@runIo
                        } else {
                            val count = content.size / itemWeight
                            // Items are parsed in order, with one onSportLiveData call for each
                            // item.
                            repeat(count) {
                                val item = ByteArray(itemWeight)
                                content.copyInto(item, 0, it * itemWeight, it * itemWeight + itemWeight)
                                // If an item fails to parse, the whole block is left. Items before
                                // it have already been delivered, and the items after it are
                                // skipped.
                                val parseItem = BeSportDataUtil.parseSportDetailBytes(
                                    sportId,
                                    sportType,
                                    item
                                ) ?: return@runIo
                                logBx("收到运动实时数据：=${parseItem}", tag)
                                val data = SportLiveData(
                                    sportId,
                                    sportType,
                                    oriState,
                                    parseItem.time,
                                    parseItem.step,
                                    parseItem.calorie,
                                    parseItem.dist,
                                    parseItem.pace,
                                    parseItem.speed,
                                    parseItem.cadence,
                                    parseItem.hr
                                )
                                runMain {
                                    callback.onSportLiveData(data)
                                }
                            }
                        }
                    }
                }
            }.await()
        }
    }


    /**
     * 请求运动记录，回调加入Constant.sportRecordCallback
     */
    fun getSportRecord(callback: SportRecordCallback) {
        logBx("getSportRecord发送获取运动记录数据请求报文", tag)
        // The callback is added before the request is sent, so it is in the list before any reply.
        // Nothing here removes it; only onStart clears the list.
        Constant.sportRecordCallback.add(callback)
        aLifeScope.launch {
            Ktx.runIo {
                // The reply is not inspected. This method only sends the request.
                BtHelper.requestHex(byteArrayOf(0x96.toByte(), 0x31.toByte()))
            }.await()
        }
    }

}
