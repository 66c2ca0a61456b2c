/*
 * Sends watch commands through AizoBtCommend and reads the replies. Each method first checks the
 * connection and, in most cases, a watchConfig feature flag. It then sends a byte request with
 * requestHex and inspects the reply bytes. Getters fall back to 1, and setters return false when
 * the watch is disconnected, the feature is off, or the reply is missing or too short. For devices
 * matched by isJieli, contacts go through WatchManager; for others they are sent as packets built
 * by AizoComHelp.
 */
package com.obdevex.aizo.help

import android.content.Context
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.AizoCmd
import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success
import com.obdevex.aizo.ext.isJieli
import com.obdevex.aizo.sdk.WatchManager
import com.obdevex.aizo.sdk.bean.ContactInfo

class DeviceBeHelp(val aizoBtCommend: AizoBtCommend) : BaseBeHelp(aizoBtCommend) {

    /**
     * Sends the request 16, 9, commend and counts any reply to DEVICE_COMMAND_REPLY as success
     * without checking its content; resetDevice passes 1 and unbindDevice passes 2.
     */
    private fun commendWatch(commend: Int): Boolean {
        if (!aizoBtCommend.isConnect()) {
            return false
        }
        val resultData = aizoBtCommend.requestHex(
            byteArrayOf(
                16,
                9,
                commend.toByte()
            ),
            AizoCmd.DEVICE_COMMAND_REPLY
        )
        return resultData != null
    }

    /**
     * 获取温度单位，未连接或不支持时返回1
     */
    fun getTemperatureType(): Int {
        if (!aizoBtCommend.isConnect() || !aizoBtCommend.watchConfig.tempSet){
            return 1
        }
        val resultData = aizoBtCommend.requestHex(AizoCmd.TEMPERATURE_TYPE_GET, AizoCmd.TEMPERATURE_TYPE_REPLY)
        // The unit is reply byte 2, so a reply such as x, y, 2 yields 2. A null reply gives null,
        // and a reply of size 2 or less gives OtherWise; both map to 1.
        return resultData?.run {
            if (size > 2) Success(get(2).toInt()) else OtherWise
        }.let {
            if (it is Success) it.data else 1
        }
    }

    /**
     * 获取时间显示，未连接或不支持时返回1
     */
    fun getTimeBinary(): Int {
        if (!aizoBtCommend.isConnect() || !aizoBtCommend.watchConfig.timeSet){
            return 1
        }
        val resultData = aizoBtCommend.requestHex(AizoCmd.TIME_BINARY_GET, AizoCmd.TIME_BINARY_REPLY)
        // Parsed like the temperature reply: byte 2 when present, else 1.
        return resultData?.run {
            if (size > 2) Success(get(2).toInt()) else OtherWise
        }.let {
            if (it is Success) it.data else 1
        }
    }

    /**
     * 重置设备
     */
    fun resetDevice(): Boolean {
        return commendWatch(1)
    }

    /**
     * 发送联系人
     * @return 是否发送成功
     */
    suspend fun sendContact(context: Context?, contactList: List<ContactInfo>?): Boolean {
        // If isJieli holds on watchAbout, the whole list goes to WatchManager; a null watchAbout
        // takes the packet path below.
        if (aizoBtCommend.watchAbout?.run { isJieli() } == true) {
            return if (!aizoBtCommend.isConnect() || !aizoBtCommend.watchConfig.contact){
                false
            }else WatchManager.getInstance().sendContact(context, contactList)
        }
        if (!aizoBtCommend.isConnect() || !aizoBtCommend.watchConfig.contact){
            return false
        }
        // Sends at most switchConfig.contactCount contacts, or 10 when that value is null.
        val sendContacts: List<ContactInfo> = contactList.orEmpty().take(aizoBtCommend.switchConfig?.contactCount ?: 10)
        // Each packet needs a reply whose byte 3 is 1 before the next packet is sent. The bare
        // return false exits sendContact on the first failure, while return@forEach only moves on
        // to the next packet.
        AizoComHelp.getContactByteArrayList(sendContacts).forEach {
            val resultData = aizoBtCommend.requestHex(it, AizoCmd.CONTACTS_REPLY)
            if (resultData != null && resultData.size > 3 && resultData[3].toInt() == 1) {
                return@forEach
            }
            return false
        }

        return true
    }


    /**
     * 设置温度单位，只接受1或2
     */
    fun setTemperatureType(type: Int): Boolean {
        if (!aizoBtCommend.isConnect() || !aizoBtCommend.watchConfig.tempSet){
            return false
        }
        // Values other than 1 or 2 are rejected before anything is sent.
        if (!(type == 1 || type == 2)) {
            return false
        }
        val resultData = aizoBtCommend.requestHex(
            byteArrayOf(34, 3, type.toByte()),
            AizoCmd.TEMPERATURE_TYPE_SET_REPLY
        )
        // Success needs reply byte 2 to equal 1.
        return resultData != null && resultData.size > 2 && resultData[2].toInt() == 1
    }

    /**
     * 设置时间显示，只接受1或2
     */
    fun setTimeBinary(binary: Int): Boolean {
        if (!aizoBtCommend.isConnect() || !aizoBtCommend.watchConfig.timeSet){
            return false
        }
        if (!(binary == 1 || binary == 2)) {
            return false
        }
        val resultData = aizoBtCommend.requestHex(
            byteArrayOf(34, 5, binary.toByte()),
            AizoCmd.TIME_BINARY_SET_REPLY
        )
        return resultData != null && resultData.size > 2 && resultData[2].toInt() == 1
    }

    /**
     * 查找手表
     */
    fun startFindWatch() {
        if (!aizoBtCommend.isConnect() || !aizoBtCommend.watchConfig.findWatch){
            return
        }
        // No reply command is passed, and the result is ignored.
        aizoBtCommend.requestHex(AizoCmd.FIND_WATCH_START)
    }

    /**
     * 停止查找手表
     */
    fun stopFindWatch() {
        if (!aizoBtCommend.isConnect() || !aizoBtCommend.watchConfig.findWatch){
            return
        }
        aizoBtCommend.requestHex(AizoCmd.FIND_WATCH_STOP)
    }

    /**
     * 解绑
     */
    fun unbindDevice(): Boolean {
        return commendWatch(2)
    }


}
