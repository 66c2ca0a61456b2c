/*
 * Sends a firmware or resource file to a device over its own AizoBtCommend link and reports
 * progress, success or errors to an OtaListener. startOta registers connectCallBack. It then
 * either runs realOta at once or starts connecting while a handler-thread timer waits two minutes
 * for a link; the connect callback then starts realOta. realOta runs on IO: it checks the file,
 * asks the device to accept the update, sends a checksum, splits the file into packets, streams
 * them with reply checks and sends a closing command. otaJob, isSend and ITEM_ALIGN_4k are shared
 * between the transfer, the callbacks and later runs.
 */
package com.obdevex.aizo.ota

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.ext.tryRepeatT
import com.obdevex.aizo.ble.util.ALifeScope
import com.obdevex.aizo.ble.util.IAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.aizo.ext.appendToBytes
import com.obdevex.aizo.ext.checkSum
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.sdk.bean.OtaFileBean
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.aizo.sdk.constant.OtaConstant
import com.obdevex.aizo.sdk.listener.OtaListener
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.aizo.util.CRC16
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.io.File

/**
 * aizoCom is used only to copy its connection settings into aizoConnecter.
 */
class AizoOtaManager(aizoCom: AizoBtCommend) : IOtaManager {

    /**
     * The coroutine scope that realOta launches each transfer job in; it is created on the first
     * realOta call.
     */
    private val rxLifeScope: ALifeScope by lazy { ALifeScope() }
    private var otaTime = 0L
    //当前OTA使用的文件信息
    private lateinit var otaFileBean: OtaFileBean
    /**
     * Stays null until setOtaCallBack is called; every listener call uses ?., so without a
     * listener progress, success and errors are dropped.
     */
    private var otaListener: OtaListener? = null

    /**
     * A separate link built from aizoCom's settings, so the callbacks, reconnect pausing and
     * disconnects in this class act on this instance and not on aizoCom.
     */
    private val aizoConnecter: AizoBtCommend by lazy {
        AizoBtCommend(
            aizoCom.mac,
            aizoCom.beDevice,
            aizoCom.workMode,
            aizoCom.reconnect,
            aizoCom.reconnectDelay,
            aizoCom.compId
        )
    }
    /**
     * Holds the running transfer coroutine; otaError, release, startOta and the disconnect
     * callback cancel it.
     */
    private var otaJob: Job? = null

    /**
     * Starts a HandlerThread named after the class on first use and runs the connect-timeout check
     * there, apart from the transfer coroutine.
     */
    private val timeHandler: Handler by lazy {
        val handlerThread = HandlerThread(this::class.java.simpleName)
        handlerThread.start()
        object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Reacts only to the delayed MSG. The isConnect check skips the error if the link
                // came up but the message was not removed in time.
                if (msg.what == MSG && !aizoConnecter.isConnect()) {

                    otaError(null, OtaConstant.OTA_ERROR_CONNECT_TIME)
                    // Reconnect is paused before disconnecting so that the retries startOta
                    // enabled do not reopen the link after the timeout was reported.
                    aizoConnecter.pauseReconnect()
                    aizoConnecter.disconnect()

                }

            }
        }
    }

    /**
     * Removes any pending timeout first, so at most one is queued; with needSend it re-arms the
     * timer for MSG_DELEY_TIME.
     */
    private fun cleanMsgAndSend(needSend: Boolean = true) {
        timeHandler.removeMessages(MSG)
        if (needSend) {
            timeHandler.sendEmptyMessageDelayed(MSG, MSG_DELEY_TIME)
        }
    }

    /**
     * Maps the status byte of the device's 0x4040 reply to an error code; 0 never reaches here
     * because realOta treats it as acceptance. The byte is sign-extended, so 0xFF arrives as -1
     * and, like any unlisted value, maps to the timeout code.
     */
    private fun getCheckStatusCode(errorCode: Int): Int {
        return when (errorCode) {
            -1 -> OtaConstant.OTA_ERROR_CHECK_STATUS_TIME_OUT
            1 -> OtaConstant.OTA_ERROR_CHECK_STATUS_REJECT
            2 -> OtaConstant.OTA_ERROR_CHECK_STATUS_LOWPOWER
            3 -> OtaConstant.OTA_ERROR_CHECK_STATUS_CHARGING
            4 -> OtaConstant.OTA_ERROR_CHECK_STATUS_BUSY
            5 -> OtaConstant.OTA_ERROR_CHECK_STATUS_CALLING
            6 -> OtaConstant.OTA_ERROR_CHECK_STATUS_FILE_NO_MATCH
            else -> OtaConstant.OTA_ERROR_CHECK_STATUS_TIME_OUT
        }
    }

    /**
     * OTA出错，取消任务并回调错误
     */
    private fun otaError(e: Throwable? = null, errorCode: Int = OtaConstant.OTA_ERROR_CONNECT_TIME) {
        e?.alog()
        try {
            // Stops the transfer job before the listener hears of the failure.
            otaJob?.cancel()
            var errInt: Int = errorCode
            (e as? OtaFailException)?.let {
                // An OtaFailException thrown in realOta carries its own code, which replaces
                // errorCode; any other throwable reports errorCode.
                errInt = it.errorInt
            }
            // Any throwable raised here, including one from the listener, is caught below and
            // dropped.
            otaListener?.error(otaFileBean, errInt)
        } catch (eN: Throwable) {

        }
    }

    /**
     * OTA进度回调
     */
    private fun otaProcess(process: Float) {
        "Ota进度:$process".alogB()
        // process is a percentage from 0 to 100 as computed in realOta.
        otaListener?.otaProgress(otaFileBean, process)
    }

    /**
     * Called from startOta and the connect callback, and it needs otaFileBean to be set first. It
     * assigns otaJob without cancelling the previous job itself.
     */
    fun realOta() {
        // The first lambda runs the whole transfer inside Ktx.runIo and awaits it. The second
        // clears isSend and passes the throwable to otaError, the third stamps otaTime and the
        // fourth clears isSend.
        otaJob = rxLifeScope.launch(
            {
                //先检测状态
                val otaFilePath: String = otaFileBean.otaFilePath
                val otaFile = File(otaFilePath)
                Ktx.runIo {
                    //文件不存在
                    if (otaFilePath.isBlank() || !otaFile.exists()) {
                        // A blank path or a missing file fails before any command reaches the
                        // device.
                        throw OtaFailException(OtaConstant.OTA_ERROR_NO_FILE, "Ota升级文件不存在")
                    }
                    //文件的权限判定
                    try {
                        // Reading the length tests access; a throwable here is reported as a
                        // permission error, not as a missing file.
                        otaFile.length()
                    } catch (e: Throwable) {
                        throw OtaFailException(
                            OtaConstant.OTA_ERROR_NO_FILE_PERMISSION,
                            "没有权限"
                        )
                    }

                    "Ota升级的类型${otaFileBean.otaFileType} ,文件路径:$otaFilePath".alogB()
                    // hexVer 1 selects flat 478-byte packets; any other value selects batches cut
                    // into 955-byte packets.
                    val hexVer = aizoConnecter.beHexVersion
                    // The whole file is loaded into memory; the checksum and all splits work on
                    // this one array.
                    val otaByteArray = otaFile.readBytes();
                    "获取到的协议版本:${aizoConnecter.beHexVersion}".alogB()
                    // The whole-file checksum is encoded with toByteBig at width LENGHT_SIZE * 4,
                    // which is 8 with the default of 2, and sent in the 0x202A command.
                    val indexSum = otaByteArray.checkSum().toByteBig(LENGHT_SIZE * 4)
                    //询问设备是否可以升级
                    val checkBean: ByteArray? = aizoConnecter.requestHex(
                        AizoComHelp.getFileCommodHeadArray(
                            ByteUtil.concatAll(
                                //资源升级是5，文件是4，这里会区分一下
                                byteArrayOf(0x20, 0x20, if (otaFileBean.otaFileType == OtaConstant.OTA_TYPE_RESOURCE) 0x05 else 0x04),
                                otaByteArray.size.toByteBig(4)
                            )
                        ), 0x4040.toByteBig()
                    )
                    // A missing reply, or one shorter than three bytes, counts as a timeout.
                    if (checkBean == null || checkBean.size < 3) {
                        throw OtaFailException(
                            OtaConstant.OTA_ERROR_CHECK_STATUS_TIME_OUT,
                            "咨询手表是否能升级，不能升级"
                        )
                    }

                    // Byte 2 is the accept status: 0 allows the update, and any other value is
                    // mapped through getCheckStatusCode.
                    val statusValue: Byte = checkBean[2]
                    //状态为0时才说明可以升级
                    if (statusValue != 0.toByte()) {
                        throw OtaFailException(
                            getCheckStatusCode(statusValue.toInt()),
                            "咨询手表是否能升级，不能升级"
                        )
                    }

                    // Sends the checksum and the batch size in KB (ITEM_ALIGN_4k at width
                    // LENGHT_SIZE / 2, which is 1) and expects a reply tagged 0x404A.
                    val checkSumBean: ByteArray? = aizoConnecter.requestHex(
                        ByteUtil.concatAll(
                            byteArrayOf(0x20, 0x2a, 0x01),
                            indexSum,
                            ITEM_ALIGN_4k.toByteBig(LENGHT_SIZE / 2)
                        ), 0x404A.toByteBig()
                    )
                    // Unlike the accept reply, here a zero in byte 2 means failure and any
                    // non-zero value means the device took the checksum.
                    if (checkSumBean == null || checkSumBean.size < 3 || checkSumBean[2] == 0.toByte()) {
                        throw OtaFailException(
                            OtaConstant.OTA_ERROR_CHECK_SUM_SEND_ERROR,
                            "OtacheckSum失败"
                        )
                    }
                    //根据返回判断使用新的对齐大小还是旧的
                    ITEM_ALIGN_4k = try {
                        // If byte 3 is 1 the current size is kept; any other value, or a
                        // three-byte reply that throws on indexing, falls back to 4. A fallback
                        // stays in the field for later runs on this instance, and the next 0x202A
                        // command sends 4.
                        if (checkSumBean[3] == 0x01.toByte()) ITEM_ALIGN_4k else ITEM_ALIGN_4k_OLD
                    } catch (e: Throwable) {
                        ITEM_ALIGN_4k_OLD
                    }
                    // The batch size in bytes: 16 gives 16384 and 4 gives 4096.
                    ALIGN_4k = ITEM_ALIGN_4k * 1024

                    //先分批次，再按MTU分包
                    val progressLineMap = mutableMapOf<Int, MutableList<ByteArray>>()
                    //全部的分包
                    val allCutItemArray = mutableListOf<ByteArray>()

                    // progressLineMap maps each batch index to its packets so each batch can get
                    // its own CRC. allCutItemArray is the flat list, and its size is the total
                    // packet count.
                    if (hexVer != 1) {
                        otaByteArray.split(ALIGN_4k)
                            .forEachIndexed { indexLine, linePack ->
                                val splitLine = linePack.split(MAX_MTU_SPP_SEND_OTA).toMutableList()
                                progressLineMap[indexLine] = splitLine
                                allCutItemArray.addAll(splitLine)
                            }
                    }

                    if (hexVer == 1) {
                        // Version 1 skips batching and cuts the file straight into
                        // MAX_MTU_SPP_SEND packets.
                        allCutItemArray.addAll(otaByteArray.split(MAX_MTU_SPP_SEND))
                    }

                    //进行实际升级前的2s等待
                    delay(2 * 1000L)

                    otaProcess(0f)

                    // isSend marks the streaming phase for the disconnect callback; it is cleared
                    // after the last packet, in the failure lambda and in the final lambda.
                    isSend = true
                    //已发送的包数量，同时作为发送包的序号
                    var preProcess = 0

                    //协议版本不为1的时候按批次发送
                    if (hexVer != 1) {
                        //按批次进行发过去
                        progressLineMap.forEach { (mapIndex, itemSizeList) ->
                            //对分包的数据进行循环发送
                            itemSizeList.forEachIndexed { itemIndex, itemArray ->

                                //每批次的最后一包需要等待设备返回并判断
                                val isLast = itemIndex + 1 == itemSizeList.size

                                //将本批次的分包拼接在一起
                                val allItemByteArray: ByteArray = itemSizeList.appendToBytes()
                                //本批次数据的总长度
                                val lineSizeArray = allItemByteArray.size.toByteBig(LENGHT_SIZE)

                                //最后一包需要带上本批次的CRC数据
                                if (isLast) {
                                    // The CRC16 covers the whole batch with all its packets
                                    // joined, not just this packet. It is appended to the payload
                                    // and also passed separately to getSendOtaByteArray.
                                    val allItemCRC: ByteArray =
                                        CRC16.crc16Byte(allItemByteArray)

                                    // Only the last packet of each batch waits, up to 8 s, for a
                                    // 0x414A reply, and it is tried once. In a one-packet batch
                                    // that packet is also the first, so it carries the length
                                    // prefix as well as the CRC.
                                    val itemAwait = object : IAwait<ByteArray?> {
                                        override suspend fun await(): ByteArray? {
                                            return aizoConnecter.requestOrigHex(
                                                AizoComHelp.getSendOtaByteArray(
                                                    hexVer,
                                                    if (itemIndex == 0)
                                                        ByteUtil.concatAll(
                                                            lineSizeArray,
                                                            itemArray,
                                                            allItemCRC
                                                        ) else ByteUtil.concatAll(
                                                        itemArray,
                                                        allItemCRC
                                                    ),
                                                    preProcess,
                                                    allCutItemArray.size,
                                                    allItemCRC
                                                ),
                                                byteArrayOf(0x41, 0x4A),
                                                8 * 1000L
                                            )
                                        }
                                    }

                                    //做一次，不做重复处理
                                    val bean: ByteArray? = itemAwait.tryAwait()
                                    // A null reply, or one under 6 bytes that lacks the status
                                    // field split out at offsets 2 and 4, counts as a timeout.
                                    if (bean == null || bean.size < 6) {
                                        // 超时
                                        throw OtaFailException(
                                            OtaConstant.OTA_ERROR_PKG_TIME_OUT,
                                            "Ota超时或者协议包格式不对"
                                        )
                                    }
                                    //状态码不为0即为发包失败
                                    val sendStatus = bean.split(intArrayOf(2, 4))[1].toIntBig()
                                    // A non-zero status rejects the batch and ends the transfer;
                                    // this branch has no resend.
                                    if (sendStatus != 0) {
                                        throw OtaFailException(
                                            OtaConstant.OTA_ERROR_PKG_ERROR,
                                            "Ota发包失败"
                                        )
                                    }
                                } else {
                                    //只有第一个包才带有长度
                                    val nonLastSendArray = if (itemIndex == 0) {
                                        // The first packet of each batch is prefixed with the
                                        // batch's byte length, written at width LENGHT_SIZE.
                                        ByteUtil.concatAll(
                                            lineSizeArray,
                                            itemArray
                                        )
                                    } else {
                                        itemArray
                                    }

                                    // Packets before the last in a batch pass null instead of a
                                    // CRC and give no expected reply tag or timeout.
                                    aizoConnecter.requestOrigHex(
                                        AizoComHelp.getSendOtaByteArray(
                                            hexVer,
                                            nonLastSendArray,
                                            preProcess,
                                            allCutItemArray.size,
                                            null
                                        )
                                    )
                                }
                                // preProcess runs across all batches, so it is the global sequence
                                // number of the next packet. Progress uses it after the increment:
                                // 11 of 44 packets gives 25.0.
                                preProcess++

                                otaProcess(preProcess * 100 / allCutItemArray.size.toFloat())
                            }
                        }
                    } else {
                        //协议版本为1的时候
                        //连续循环发送OTA升级的内容给手表，校验包失败时重发，仍失败则报错
                        allCutItemArray.forEachIndexed { index, itemArray ->
                            //需要等待设备返回并判断的包
                            val isLast =
                                index + 1 == allCutItemArray.size || (index + 1) % SEND_CHECK_ITEM == 0

                            // With SEND_CHECK_ITEM at 1, (index + 1) % 1 is always 0, so every
                            // packet takes this branch and waits for a reply.
                            if (isLast) {
                                var tryTime = 0
                                // Each attempt waits up to 2 s for a 0x414A reply to this packet,
                                // which is numbered by its index.
                                val itemAwait = object : IAwait<ByteArray?> {
                                    override suspend fun await(): ByteArray? {
                                        return aizoConnecter.requestOrigHex(
                                            AizoComHelp.getSendOtaByteArray(
                                                hexVer,
                                                itemArray,
                                                index,
                                                allCutItemArray.size,
                                                null
                                            ),
                                            byteArrayOf(0x41, 0x4A),
                                            2 * 1000L
                                        )
                                    }
                                }
                                //每包都校验时最多发送3次
                                val bean: ByteArray? = if (SEND_CHECK_ITEM == 1) itemAwait.tryRepeatT(
                                    3
                                ) {
                                    // tryTime counts attempts, so only the repeats are logged as
                                    // resends. The predicate accepts any non-null reply and leaves
                                    // the status check to the code below.
                                    if (tryTime != 0) {
                                        "OTA需要重发,第${index + 1}包".alogB()
                                    }
                                    tryTime++
                                    return@tryRepeatT it != null
                                } else
                                //做一次，不做重复处理
                                    itemAwait.tryAwait()

                                // Uses the same checks as the batched branch: a null or short
                                // reply is a timeout, and a non-zero status is a packet error.
                                if (bean == null || bean.size < 6) {
                                    // 超时
                                    throw OtaFailException(
                                        OtaConstant.OTA_ERROR_PKG_TIME_OUT,
                                        "Ota超时或者协议包格式不对"
                                    )
                                }
                                //状态码不为0即为发包失败
                                val sendStatus = bean.split(intArrayOf(2, 4))[1].toIntBig()
                                if (sendStatus != 0) {
                                    throw OtaFailException(
                                        OtaConstant.OTA_ERROR_PKG_ERROR,
                                        "Ota发包失败"
                                    )
                                }
                            } else {
                                // Reached only when SEND_CHECK_ITEM is above 1; packets between
                                // check points go out with no expected reply tag.
                                aizoConnecter.requestOrigHex(
                                    AizoComHelp.getSendOtaByteArray(
                                        hexVer,
                                        itemArray,
                                        index,
                                        allCutItemArray.size,
                                        null
                                    )
                                )
                            }
                            // Using index + 1 makes the last packet report exactly 100.
                            otaProcess((index + 1) * 100 / allCutItemArray.size.toFloat())
                        }
                    }
                    // With isSend false, a disconnect during the closing command no longer
                    // triggers the disconnect callback's error.
                    isSend = false

                    //Ota结束指令
                    val checkOtaBean = aizoConnecter.requestHex(
                        AizoComHelp.getFileCommodHeadArray(0x2222.toByteBig(LENGHT_SIZE)),
                        byteArrayOf(0x42, 0x42),
                        30 * 1000L
                    )

                    // The closing 0x2222 command waits up to 30 s for a 0x4242 reply; as in the
                    // checksum step, a zero in byte 2 means failure.
                    if (checkOtaBean == null || checkOtaBean.size < 3 || checkOtaBean[2] == 0.toByte()) {
                        throw OtaFailException(
                            OtaConstant.OTA_ERROR_CHECK_SUM_ERROR,
                            "Ota2222校验包失败"
                        )
                    }
                    // The link is closed and success is reported 3 s later, only after the device
                    // has accepted the closing command.
                    aizoConnecter.disconnect()
                    delay(3 * 1000L)
                    otaListener?.success(otaFileBean)
                }.await()

            }, {
                isSend = false
                otaError(it)
            }, {
                otaTime = System.currentTimeMillis()
            }, {
                isSend = false
            })
    }

    /**
     * Unregisters connectCallBack so later link events neither start nor fail an OTA, then
     * disconnects and cancels the job; any failure is only logged.
     */
    override fun release() {
        try {
            aizoConnecter.removeCallback(connectCallBack)
            aizoConnecter.disconnect()
            otaJob?.cancel()
        } catch (e: Throwable) {
            e.alog()
        }
    }

    /**
     * Replaces the listener; passing null silences all later callbacks.
     */
    override fun setOtaCallBack(otaListener: OtaListener?) {
        this.otaListener = otaListener
    }

    private val connectCallBack: AizoDeviceConnectCallback by lazy {
        object : AizoDeviceConnectCallback {

            /**
             * Stops reconnect attempts and the pending timeout before starting the transfer.
             */
            override fun connect() {
                aizoConnecter.pauseReconnect()
                cleanMsgAndSend(false)
                realOta();
            }

            /**
             * Clears the timeout so the failure is reported once, as a connect error, and not
             * again as a timeout.
             */
            override fun connectError(throwable: Throwable, errorCode: Int) {
                cleanMsgAndSend(false)
                otaError(throwable, OtaConstant.OTA_ERROR_CONNECT_ERROR)
            }

            /**
             * A disconnect always clears the timeout, but it fails the transfer only while
             * streaming and when SEND_CHECK_ITEM is not 1. At 1, a drop during streaming is left
             * to the packet reply checks.
             */
            override fun disconnect() {
                cleanMsgAndSend(false)
                if (isSend && SEND_CHECK_ITEM != 1) {
                    otaJob?.cancel()
                    isSend = false
                    otaError(null, OtaConstant.OTA_ERROR_CONNECT_TIME)
                }
            }

        }
    }

    /**
     *开始OTA升级
     *
     *@param otaFileBean ota文件bean
     */
    override fun startOta(otaFileBean: OtaFileBean) {
        //连接成功后通过OTA的回调接口的到状态。
        aizoConnecter.addCallback(connectCallBack);
        // Cancels any earlier transfer before otaFileBean is replaced.
        otaJob?.cancel();
        this.otaFileBean = otaFileBean
        cleanMsgAndSend(false)
        // If the link is already up, the transfer runs now. Otherwise the two-minute timer is
        // armed, a connection is started, and the connect callback calls realOta.
        if (aizoConnecter.isConnect()) {
            otaJob?.cancel();
            realOta()
        } else {
            //开始连接，超时未连上则报错
            cleanMsgAndSend(true)
            aizoConnecter.connect()
            // Retries continue until the connect callback pauses them or the timer gives up.
            aizoConnecter.continueReconnect()
        }
    }

    //Ota是否正在传输
    private var isSend = false
    /**
     * 3000 * 40 = 120000 ms, the time to wait for a link before OTA_ERROR_CONNECT_TIME is
     * reported.
     */
    private val MSG_DELEY_TIME: Long = 3000 * 40
    /**
     * The what code of the timeout message, which only cleanMsgAndSend posts and removes.
     */
    private val MSG = 1000

    /**
     * The number of packets per reply check in the version 1 path. At 1 it also enables up to 3
     * tries per packet and turns off the disconnect callback's error.
     */
    private var SEND_CHECK_ITEM: Int = 1
    /**
     * The batch size in KB sent in 0x202A; the device's reply may lower it to ITEM_ALIGN_4k_OLD.
     */
    private var ITEM_ALIGN_4k: Int = 16
    private val ITEM_ALIGN_4k_OLD: Int = 4
    private var ALIGN_4k: Int = ITEM_ALIGN_4k * 1024
    /**
     * The base width for toByteBig: used as is for the batch length and closing command, halved
     * for the batch size and multiplied by four for the checksum.
     */
    private var LENGHT_SIZE = 2

    /**
     * The packet data size for protocol version 1.
     */
    val MAX_MTU_SPP_SEND = 478
    /**
     * The packet data size inside each batch for all other protocol versions.
     */
    val MAX_MTU_SPP_SEND_OTA = 955
}
