/*
 * Sends three emergency-related requests to the connected watch: the bound-user count, an
 * emergency message and the service status. Each returns false without sending when disconnected.
 * Otherwise it sends one request through requestHex and reports success only when the result is
 * non-null; the result's contents are not checked.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.ext.toBleArray

class EmergencyHelp(val aizoBtCommend: AizoBtCommend): BaseBeHelp(aizoBtCommend) {

    /**
     * 发送绑定用户数量
     * @param num 绑定用户数量
     * @return 是否成功
     */
    fun sendBoundUserNumber(num: Int): Boolean {
        "sendBoundUserNumber".alogB("------------>")
        if (aizoBtCommend.isConnect) {
            // num.toByte() keeps only the low 8 bits, so 300 is sent as 44.
            val result = aizoBtCommend.requestHex(
                byteArrayOf(0x23, 0x13, num.toByte()),
                byteArrayOf(0x23, 0x23)
            )
            (result?.size).alogB("---->sendBoundUserNumber result")
            if(result != null){
                return true
            }
        }else{
            "没有链接".alogB()
        }
        return false
    }

    /**
     * 紧急求助
     * @param info 需要发送的信息
     * @return 是否成功
     */
    fun sendEmergency(info: String): Boolean {
        "sendEmergency".alogB("------------>")
        if (aizoBtCommend.isConnect) {
            // The text is turned into bytes by toBleArray and sent as is, with no command header
            // added here, paired with 0x79 0x7A.
            val result = aizoBtCommend.requestHex(
                info.toBleArray(),
                byteArrayOf(0x79, 0x7A)
            )
            (result?.size).alogB("---->sendEmergency result")
            if(result != null){
                return true
            }
        }else{
            "没有链接".alogB()
        }
        return false
    }

    /**
     * 发送服务状态
     * @param status 服务状态
     * @return 是否成功
     */
    fun sendServerStatus(status: Boolean): Boolean {
        "sendServerStatus".alogB("------------>")
        if (aizoBtCommend.isConnect) {
            // The flag becomes one byte, 1 for true and 0 for false.
            val result = aizoBtCommend.requestHex(
                byteArrayOf(0x23, 0x14, (if(status) 1 else 0).toByte()),
                byteArrayOf(0x23, 0x24)
            )
            (result?.size).alogB("---->sendServerStatus result")
            if(result != null){
                return true
            }
        }else{
            "没有链接".alogB()
        }
        return false
    }
}
