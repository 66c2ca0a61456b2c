/*
 * Builds the raw byte payloads sent to the wearable for binding, file and OTA chunks, notification
 * messages, contact lists and dial commands. Each method puts a fixed command prefix first. It
 * then joins the fields with ByteUtil.concatAll, and integers are encoded by toByteBig or
 * toByteSmall with the given byte width. getCommod and getFileCommodHeadArray add the current time
 * bytes from AizoComUtil after a command. getAncsBytes builds each of its fields through
 * getContentBytes. The object keeps no state beyond its attribute id constants.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success
import com.obdevex.aizo.ext.UF8
import com.obdevex.aizo.ext.subStringByByte
import com.obdevex.aizo.ext.toByteArraryByByte
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toByteSmall
import com.obdevex.aizo.sdk.bean.ContactInfo
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.AizoUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.aizo.util.CoPackage
import com.obdevex.aizo.util.UdidUtil
import java.io.UnsupportedEncodingException
import kotlin.text.Charsets.UTF_8

object AizoComHelp {

    /**
     * Attribute ids written as the first byte of each field that getContentBytes builds for
     * getAncsBytes.
     */
    private const val APPID: Byte = 0
    private const val TITLE: Byte = 1
    private const val CONTENT: Byte = 3

    /**
     * Bind payload order: 0x30 0x30, then an encryption flag byte from
     * AizoComUtil.isNeedEncryption, then the caller's time bytes, then one byte each for time
     * zone, language and ROM. After those come the unique id and the text ";2.0.5;compId;". The id
     * and the trailing text carry no length prefix.
     */
    fun getBindRequest(compId: String, timeArray: ByteArray): ByteArray =
        ByteUtil.concatAll(
                byteArrayOf(0x30, 0x30, when (AizoComUtil.isNeedEncryption(compId)) {
                    true -> 0x01
                    false -> 0x00
                }),
                timeArray,
                AizoUtil.getTimeZone().toByteBig(1),
                AizoUtil.getLanguage().toByteBig(1),
                AizoUtil.getRom().toByteBig(1),
                UdidUtil.getUniqueId().toByteArray(UTF_8),
                ";2.0.5;$compId;".toByteArray(UTF_8)
        )
    
    /**
     * 文件传输hex
     * @param byteArray ByteArray
     * @param current Int
     * @param total Int
     * @return ByteArray
     */
    fun sendFile(byteArray: ByteArray, current: Int, total: Int): ByteArray {
        // Chunk layout: 0x21 0x21, total and current as four bytes each, a one-byte chunk length,
        // then the data; a 100-byte chunk gives 2+4+4+1+100 = 111 bytes.
        return ByteUtil.concatAll(
                    byteArrayOf(0x21, 0x21),
                    total.toByteBig(4),
                    current.toByteBig(4),
                    byteArray.size.toByteBig(1),
                    byteArray
                )
    }
    
    /**
     * 发送大文件
     * @param byteArray ByteArray
     * @param current Int
     * @param total Int
     * @return ByteArray
     */
    fun senBigFile(byteArray: ByteArray, current: Int, total: Int): ByteArray {
        // Same layout as sendFile, but the prefix is 0x21 0x2A and the length takes two bytes, so
        // larger chunks can be counted; getSendOtaByteArray wraps this for version 1.
        return ByteUtil.concatAll(
                    byteArrayOf(0x21, 0x2A),
                    total.toByteBig(4),
                    current.toByteBig(4),
                    byteArray.size.toByteBig(2),
                    byteArray
                )
    }
    
    /**
     * 获取公共头+时间
     * @return ByteArray
     */
    fun getFileCommodHeadArray(cmd: ByteArray): ByteArray =
        ByteUtil.concatAll(cmd, AizoComUtil.getTimeByte())
    

    /**
     * 获取公共头+时间
     * @return ByteArray
     */
    fun getCommod(vararg cmd: Byte): ByteArray =
            ByteUtil.concatAll(cmd, AizoComUtil.getTimeByte())

    /**
     * 新建手环 获取手环信息
     */
    fun getStepInfo(): ByteArray = getCommod(0x33, 0x33)

    /**
     * 获取手环信息
     */
    fun getWatchInfo(CallBack: Byte): ByteArray = getCommod(0x38, 0x38, CallBack)

    /**
     * 发送取回消息
     * @return ByteArray
     */
    fun getAncsBytes(
        appid: String,
        title: String,
        content: String,
        writeMaxMtu: Int
    ): ByteArray {
        // Fixed five-byte message header that comes before the three attribute fields.
        val bytes = byteArrayOf(0x01, 0x01, 0x02, 0x03, 0x04)
        val packageNameBytes = getContentBytes(APPID, appid)
        val categoryIdNameBytes = getContentBytes(TITLE, title)
        val contentBytes = content.toByteArray(UTF_8)
        // Byte budget left for the content text, after the header, the two encoded fields and 15
        // reserved bytes. With MTU 180, a 5-byte app id (8-byte field) and a 10-byte title
        // (13-byte field), the budget is 180-5-8-13-15 = 139.
        val contentLength = writeMaxMtu - 5 - packageNameBytes.size - categoryIdNameBytes.size - 15
        val contentString : String
        // Content is only cut when its UTF-8 size is over the budget; shorter text is sent whole.
        if (contentLength < contentBytes.size){
            contentString = try {
                content.subStringByByte(
                    UF8(),
                    contentLength
                )
            }catch (e:UnsupportedEncodingException){
                // If the encoding is rejected, the full, uncut content is sent.
                content
            }
        }else {
            contentString = content
        }
        return ByteUtil.concatAll(
            bytes,
            packageNameBytes,
            categoryIdNameBytes,
            getContentBytes(CONTENT, contentString)
        )
    }
    
    /**
     * Encodes one attribute as an id byte, a two-byte length from toByteSmall, then the UTF-8
     * bytes. The length counts bytes, not characters, so "hi" gives a 5-byte field.
     */
    fun getContentBytes(attributeId:Byte,content:String):ByteArray{
        val contentBytes = content.toByteArray(UTF_8)
        return ByteUtil.concatAll(
                byteArrayOf(attributeId),
                contentBytes.size.toByteSmall(2),
                contentBytes
        )
    }

    /**
     * 获取联系人的byte数组
     * @param contactInfoList List<ContactInfo>
     * @return ArrayList<ByteArray>
     */
    fun getContactByteArrayList(contactInfoList: List<ContactInfo>): ArrayList<ByteArray> {
        val arrayList = ArrayList<ByteArray>()
        // Packet header: 0x23 0x12, then the contact count cut to one byte, then two placeholder
        // bytes. Those are overwritten later with the packet total and the 1-based packet index.
        val head = byteArrayOf(0x23, 0x12, contactInfoList.size.toByte(), 0x00, 0x01)
        val division = ";".toByteArray(UTF_8)
        if (contactInfoList.isNotEmpty()) {
            for (j in contactInfoList.indices) {
                // The name is converted through toByteArraryByByte with a 40-byte argument; the
                // number is added in full.
                val nameByteArrary =
                    contactInfoList[j].name.toByteArraryByByte(UF8(), 40)
                val numberByteArrary: ByteArray = contactInfoList[j].number.toByteArray(UTF_8)
                var contactArray = ByteUtil.concatAll(nameByteArrary, division, numberByteArrary)
                // The first contact always opens the first packet; the Success wrapper only holds
                // the result of add.
                val first = if (arrayList.isEmpty()) {
                    Success(arrayList.add(ByteUtil.concatAll(head, contactArray)))
                } else {
                    OtherWise
                }
                when (first) {
                    is Success -> first.data
                    OtherWise -> {
                        val byteArray = arrayList.last()
                        // a new packet starts once the last one would exceed 210 bytes
                        val next = if ((byteArray.size + contactArray.size) > 210) {
                            // Each new packet repeats the full header, so every packet starts with
                            // the same five-byte layout. The size test leaves out the ';'
                            // separator, so a packet can reach 211 bytes.
                            Success(arrayList.add(ByteUtil.concatAll(head, contactArray)))
                        } else {
                            OtherWise
                        }
                        when (next) {
                            is Success -> next.data
                            OtherWise -> {
                                // Otherwise the contact is added to the last packet after a ';'
                                // separator.
                                arrayList[arrayList.lastIndex] =
                                    ByteUtil.concatAll(byteArray, division, contactArray)
                            }
                        }
                    }
                }
            }
            // Once all packets exist, bytes 3 and 4 of each are patched with the packet count and
            // that packet's 1-based index.
            var size = arrayList.size.toByte()
            for (mByteArray in arrayList.indices) {
                arrayList[mByteArray][3] = size
                arrayList[mByteArray][4] = (mByteArray + 1).toByte()
            }
        } else {
            // An empty list yields one header-only packet with count 0, total 0 and index 1.
            arrayList.add(head)
        }
        return arrayList
    }

    /**
     * 获取表盘信息
     * @return ByteArray
     */
    fun getWatchDials(): ByteArray = byteArrayOf(0x10, 0x27)

    /**
     * 切换手环表盘
     * @param dialId String
     * @return ByteArray
     */
    fun switchWatchDials(dialId: String): ByteArray =
            ByteUtil.concatAll(byteArrayOf(0x10, 0x31), dialId.toByteArray(UTF_8))

    /**
     * 获取OTA升级的文件实体
     * @param versionCode Int
     * @param byteArray ByteArray
     * @param current Int
     * @param total Int
     * @param crc ByteArray
     * @return ByteArray
     */
    fun getSendOtaByteArray(
            versionCode: Int,
            byteArray: ByteArray,
            current: Int,
            total: Int,
            crc: ByteArray? = null
    ): ByteArray =
            if (versionCode == 1) {
                // For version 1, the chunk is framed by senBigFile and then passed through
                // CoPackage.getPkgHex; a null result there throws. Other versions send the bytes
                // unchanged.
                CoPackage.getPkgHex(senBigFile(byteArray, current, total))!!
            } else {
                byteArray
            }

}
