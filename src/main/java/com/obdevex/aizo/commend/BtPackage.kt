/*
 * Builds outgoing BLE frames and parses incoming ones. Each framed packet is laid out as a 2-byte
 * big-endian length, a 2-byte bit-packed header, a 2-byte sequence number, the payload and a
 * 2-byte CRC16 of the payload. The length field counts the payload plus the CRC. The public getPkg
 * overloads take a string (encoded with BtPackageConfig.CHAR_SET and tagged JSON) or bytes (tagged
 * HEX). They draw a sequence number from Sn, frame the data in getPkgRealHex and split the frame
 * by writeMaxMTU. writeMaxMTU must be set to a positive value first, while parse reverses the
 * layout for single packets, one call at a time.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.bean.BlePkgByte
import com.obdevex.aizo.bean.BlePkgByteCall
import com.obdevex.aizo.bean.SendPackage
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ext.binaryToInt
import com.obdevex.aizo.ext.sequCopy
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toBinaryString
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toByteString
import com.obdevex.aizo.ext.toBytes
import com.obdevex.aizo.ext.toHex
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoBeConfig
import com.obdevex.aizo.util.CRC16
import java.util.concurrent.ConcurrentHashMap

class BtPackage {
    /**
     * Upper bound for the sequence counter, read big-endian from two bytes and computed once on
     * first use.
     */
    private val maxSn: Int by lazy {
        byteArrayOf(-57, -57).toIntBig()
    }

    val CONTENT_OTHER_MAX = 8

    /**
     * 服务端方向
     */
    private val SERVER = 1

    /**
     * app方向
     */
    private val APP = 2

    /**
     * 头部信息: 版本
     */
    private val BLE_VERISON = 2

    /**
     * 包类型: 单包
     */
    private val PKG_SINGLE = 0

    /**
     * 包类型: 多包
     */
    private val PKG_MULTIPLE = 1

    /**
     * 包类型: ACK
     */
    private val PKG_ACK = 2

    /**
     * 包类型: 心跳包
     */
    private val PKG_HEART_RAET = 3

    /**
     * ACK_VAL fills the ack bit of packets built by getAckPkg; RFU_VAL fills the three reserved
     * bits at the end of every header.
     */
    private val ACK_VAL = 0
    private val RFU_VAL = 0

    /**
     * Value written into the 2-bit receiver field of every header built here.
     */
    private val TERMINAL = 0

    /**
     * 包sn
     */
    private var sn = 0

    /**
     * 获取sn(自动sn++)
     * @return sn
     */
    val Sn: Int
        get() {
            // Post-increment: Sn returns the current value, then advances it. The reset happens
            // only once sn has passed maxSn, so maxSn itself is still handed out and the next read
            // returns 0. Every read consumes a number, including the reads in originalPkg, getAncs
            // and getPkgHex.
            if (sn > maxSn) {
                sn = 0
            }
            return sn++
        }

    /**
     * 设置ble写入最大限制
     */
    var writeMaxMTU: Int = 0
        /**
         * Exposed to Java as getWriteMaxMtu.
         */
        @JvmName("getWriteMaxMtu") get
        set(value) {
            // Negative values clamp to 0. At 0, getPkgRealHex returns null, so every framing
            // getPkg returns null until a positive MTU is set.
            field = if (value < 0) 0 else value
        }

    private val uuidBytesList = ConcurrentHashMap<String, BlePkgByte>()

    /**
     * 清空所有
     */
    fun clean() {
        if (!uuidBytesList.isEmpty()) {
            for (key in uuidBytesList.keys) {
                val `val` = uuidBytesList[key]
                if (`val` == null || `val` is List<*> && `val`.isEmpty()) {
                    uuidBytesList[key]!!.clean()
                }
            }
            uuidBytesList.clear()
        }
        // Resetting sn makes the next Sn read return 0.
        sn = 0
    }

    /**
     * 客户端拼包
     * @param content 发送的内容
     * @return
     */
    fun getPkg(content: String): SendPackage? = getPkg(content, 0)

    /**
     * 客户端拼包
     * @param content 发送的内容
     * @param ack 是否需要ack
     * @return
     */
    fun getPkg(content: String, ack: Int): SendPackage? = getPkg(content, PKG_SINGLE, Sn, ack)


    /**
     * 客户端拼包
     * @param content 发送的内容
     * @param packageType 分包方式
     * @param snPosi 包标识
     * @param ack 是否需要ack
     * @return
     */
    fun getPkg(content: String, packageType: Int, snPosi: Int, ack: Int): SendPackage? {
        try {
            val charSet = BtPackageConfig.CHAR_SET
            val allData = content.toByteArray(charSet)
            if (allData == null || allData.size > getUseLength()) {
                "BLE发送数据量超出最大MUT".alogB()
            }
            // Strings are tagged TYPE_JSON in the header, and Int.MIN_VALUE forces full framing
            // rather than raw passthrough.
            val pkg = getPkg(allData, BtPackageConfig.TYPE_JSON, packageType, snPosi, ack, Int.MIN_VALUE)
            return if (pkg != null) {
                // The SendPackage pairs the chunk list with the same sequence number written into
                // the header.
                SendPackage(pkg, snPosi)
            } else null
        } catch (ex: Throwable) {
            ex.alog()
            return null
        }

    }

    /**
     * 客户端拼包
     * @param bytes 发送的内容
     * @return
     */
    fun getPkg(bytes: ByteArray): SendPackage? = getPkg(bytes, 0)

    /**
     * 客户端拼包
     * @param bytes 发送的内容
     * @param ack 是否需要ack
     * @param hexType 默认(Int.MIN_VALUE)时添加头尾, 否则原样发送
     * @return
     */
    fun getPkg(bytes: ByteArray, ack: Int, hexType: Int = Int.MIN_VALUE): SendPackage? = getPkg(bytes, PKG_SINGLE, Sn, ack, hexType)

    /**
     * 客户端拼包
     * @param bytes 发送的内容
     * @param packageType 分包方式
     * @param snPosi 包标识
     * @param ack 是否需要ack
     * @param hexType 默认(Int.MIN_VALUE)时添加头尾, 否则原样发送
     * @return
     */
    fun getPkg(bytes: ByteArray, packageType: Int, snPosi: Int, ack: Int, hexType: Int = Int.MIN_VALUE): SendPackage? {
        try {
            if (bytes.size > getUseLength()) {
                "BLE发送数据量超出最大MUT".alogB()
            }
            // Bytes are tagged TYPE_HEX. With a non-default hexType they are only split by
            // writeMaxMTU and are not framed.
            val pkg = getPkg(bytes, BtPackageConfig.TYPE_HEX, packageType, snPosi, ack, hexType)
            return if (pkg != null) {
                SendPackage(pkg, snPosi)
            } else null
        } catch (ex: Throwable) {
            ex.alog()
            return null
        }

    }

    /**
     * 获取应答包
     * @param sn 包标识
     * @param ackData hex数据
     * @return
     */
    fun getAckPkg(sn: Int, ackData: ByteArray): SendPackage? = getPkg(ackData, PKG_ACK, sn, ACK_VAL)

    /**
     * 原样返回
     * @param bytes hex数据
     * @return
     */
    fun originalPkg(bytes: ByteArray): SendPackage {
        // Takes a sequence number but adds no header or CRC, so the bytes go out as one chunk
        // regardless of writeMaxMTU.
        val sn = Sn
        val list = ArrayList<ByteArray>()
        list.add(bytes)
        return SendPackage(list, sn)
    }

    /**
     * 直接在原始数据前面和后面增加头部信息,不用管分包
     * @param bytes
     * @return
     */
    fun getPkgHex(bytes: ByteArray): ByteArray? = addHeadFootHex(bytes, BtPackageConfig.TYPE_HEX, PKG_SINGLE, Sn, 0)

    /**
     * 获取特殊报文
     */
    fun getAncs(bytes: ByteArray): SendPackage? {
        // Same as originalPkg: one unframed chunk with a fresh sequence number.
        val list = ArrayList<ByteArray>()
        list.add(bytes)
        return SendPackage(list, Sn)
    }

    /**
     * 服务端解析包
     *
     * 客户端解析包
     * @param uuid
     * @param dataValue
     * @return
     */
    @Synchronized
    fun parse(
            uuid: String,
            dataValue: ByteArray
    ): BlePkgByteCall? {
        try {
            // uuid is only checked for emptiness here.
            if (uuid.isEmpty() || dataValue.isEmpty()) {
                return null
            }
            // Six bytes hold the length, header and sequence number. A notification with nothing
            // after them yields BlePkgByteCall(1).
            val dataLenth = dataValue.size - 6
            if (dataLenth <= 0) {
                return BlePkgByteCall(1)
            }
            // 分割不同的字段.
            val allSt = dataValue.split(intArrayOf(2, 2, 2, dataLenth))
            if (allSt.size != 4) {
                return null
            }
            dataValue.toHex().alogB("收到蓝牙报文")
            val hexAllData = allSt[3]
            val hexLength2Byte = allSt[0]
            val sn2Byte = allSt[2]
            val head2Byte = allSt[1]
            // Header bits as a string, most significant first: 0-1 sender, 2-3 receiver, 4-7
            // version, 8-9 data type, 10 ack flag, 11-12 package type, 13-15 reserved. This is the
            // same order in which getPkgRealHex packs them.
            val headAllStr = head2Byte.toBinaryString()
            val packageType = headAllStr.substring(11, 13).binaryToInt()
            // 心跳包不管
            if (packageType == PKG_HEART_RAET) {
                return null
            }
            if (packageType == PKG_MULTIPLE) {
                // 多包暂不处理
            } else {
                // The declared payload-plus-CRC byte count from the first field, handed to
                // BlePkgByte.
                val length = hexLength2Byte.toIntBig()
                var fromStr = headAllStr.substring(8, 10)
                val type = fromStr.binaryToInt()
                fromStr = headAllStr.substring(10, 11)
                val isAsk = fromStr.binaryToInt()

                fromStr = headAllStr.substring(0, 2)
                val form = fromStr.binaryToInt()

                fromStr = headAllStr.substring(2, 4)
                val to = fromStr.binaryToInt()

                fromStr = headAllStr.substring(4, 8)
                val version = fromStr.binaryToInt()
                fromStr = headAllStr.substring(13, 16)
                val frameworkData = fromStr.binaryToInt()
                // 实例化包对象
                val pkg =
                        BlePkgByte(form, to, isAsk, version, length)
                pkg.type = type
                pkg.sn = sn2Byte.toIntBig()

                if (hexAllData == null) {
                    return null
                }
                pkg.add(hexAllData)
                // Only a package that reports isOver is completed; otherwise parse falls through
                // to return null.
                if (pkg.isOver()) {
                    if (pkg.ack == 1) {
                        // Only logs; no ACK packet is built here.
                        pkg.sn.alogB("需要回复ACK包, sn=")
                    }
                    // close() yields a status code. A code of 0 cleans the package and wraps it
                    // alone, while any other code is returned together with the package.
                    val dataCode = pkg.close()

                    val pkgCall: BlePkgByteCall
                    // 收包后检查合法性
                    if (dataCode == 0) {
                        pkg.clean()

                        pkgCall = BlePkgByteCall(pkg)
                    } else {
                        pkgCall = BlePkgByteCall(dataCode, pkg)
                    }

                    return pkgCall
                }
            }
            return null
        } catch (ex: Throwable) {
            ex.alog()
            return null
        }

    }

    /**
     * 客户端拼包
     * @param allData 发送的内容
     * @param packageType 分包方式
     * @param sn 包标识
     * @param hexType 默认(Int.MIN_VALUE)时添加头尾, 否则原样发送
     * @return
     */
    private fun getPkg(allData: ByteArray, type: Int, packageType: Int, sn: Int, ack: Int, hexType: Int): List<ByteArray>? {
        return getPkgRealList(allData, type, sn, packageType, ack, hexType)
    }

    /**
     * 判断是否需要分包
     * @param allData 要处理的内容
     * @param sn sn标识
     * @param packageType 分包类型
     * @param ack 是否需要回复
     * @param hexType 默认(Int.MIN_VALUE)时添加头尾, 否则原样发送
     * @return
     */
    private fun getPkgRealList(allData: ByteArray, type: Int, sn: Int, packageType: Int, ack: Int, hexType: Int): List<ByteArray>? {
        try {
            var datas: List<ByteArray>? = null
            val data = getPkgRealHex(allData, type, sn, packageType, ack, hexType)
            if (data != null) {
                // The complete frame is split by writeMaxMTU into the list that SendPackage
                // carries.
                datas = data.split(writeMaxMTU)
            }
            return datas
        } catch (ex: Throwable) {
            ex.alog()
            return null
        }

    }

    private fun getUseLength(): Int {
        // 6个头信息
        val head = 6
        // 2个crc
        val crc = 2
        // Payload room per frame. For example, writeMaxMTU 20 leaves 20 - 6 - 2 = 12 bytes.
        return writeMaxMTU - head - crc
    }

    /**
     * 获取最后合成包的内容2进制
     * @param allData 根据业务合成的内容
     * @param sn 包标识
     * @param packageType 分包方式
     * @param hexType 默认(Int.MIN_VALUE)时添加头尾, 否则原样返回
     * @return
     */
    private fun getPkgRealHex(allData: ByteArray, type: Int, sn: Int, packageType: Int, ack: Int, hexType: Int): ByteArray? {
        try {
            // Both this check and the one below make every framing path return null when the MTU
            // leaves no room or the data is empty.
            if (writeMaxMTU <= 0) {
                return null
            }
            val maxPkgLength = getUseLength()
            if (allData.isEmpty() || maxPkgLength <= 0) {
                return null
            }

            // 非默认类型的数据原样返回
            if (hexType != Int.MIN_VALUE) {
                // Raw passthrough: no length, header, sn or CRC are added.
                return allData
            }
            // Bit widths 2+2+4+2+1+2+3 make 16 bits: sender APP, receiver TERMINAL, version
            // AizoBeConfig.bleVer, data type, ack, package type and reserved. For example, APP 2,
            // TERMINAL 0, bleVer 2, TYPE_HEX, ack 0 and PKG_SINGLE give 10 00 0010 01 0 00 000,
            // i.e. bytes 0x82 0x40.
            val head2ByteObj = (
                APP.toByteString(2) + TERMINAL.toByteString(2) + AizoBeConfig.bleVer.toByteString(4) + type.toByteString(2) + ack.toByteString(
                    1
                ) + packageType.toByteString(2) + RFU_VAL.toByteString(3)
            ).toBytes()
            // 头部必须为2个字节
            if (head2ByteObj != null && head2ByteObj.size == 2) {
                val snbyte = sn.toByteBig(2)
                // The CRC covers only the payload, not the length, header or sn.
                val crc16 = CRC16.crc16Byte(allData)
                // Example: a 10-byte payload gives a length of 12 and an 18-byte frame.
                val length = allData.size + crc16.size
                // 长度占2个字节
                val length2Byte = length.toByteBig(2)
                val hexDatas = ByteArray(length2Byte.size + head2ByteObj.size + snbyte.size + allData.size + crc16.size)

                // Array order here defines the wire order that parse splits back apart.
                val bs = arrayOf(length2Byte, head2ByteObj, snbyte, allData, crc16)
                bs.sequCopy(hexDatas)
                return hexDatas
            }
        } catch (ex: Throwable) {
            ex.alog()
        }

        // Reached when the header is not exactly 2 bytes or after an exception has been logged.
        return null
    }

    /**
     * 原始内容+头部+尾部
     * @param sn
     * @return
     */
    private fun addHeadFootHex(allData: ByteArray, type: Int, packageType: Int, sn: Int, ack: Int): ByteArray? {
        // 默认响应包
        var frameworkData = RFU_VAL
        // Same header and layout as getPkgRealHex, but without the MTU check, the hexType bypass
        // or splitting.
        val head2ByteObj = (
            APP.toByteString(2) + TERMINAL.toByteString(2) + AizoBeConfig.bleVer.toByteString(4) + type.toByteString(2) + ack.toByteString(
                1
            ) + packageType.toByteString(2) + frameworkData.toByteString(3)
        ).toBytes()

        val snbyte = sn.toByteBig(2)
        val crc16 = CRC16.crc16Byte(allData)
        val length = allData.size + crc16.size
        // 长度占2个字节
        val length2Byte = length.toByteBig(2)
        val hexDatas = ByteArray(length2Byte.size + head2ByteObj!!.size + snbyte.size + allData!!.size + crc16.size)

        val bs = arrayOf(length2Byte, head2ByteObj, snbyte, allData, crc16)
        bs.sequCopy(hexDatas)
        return hexDatas
    }
}
