/*
 * Forwards a phone notification to the watch by one of two paths chosen by isJieli. Either path
 * silently drops the message when the watch is disconnected or its notifyMsg setting is off. The
 * isJieli path passes the fields to WatchManager. The other path maps the package name to an ANCS
 * identifier and sends an ANCS packet sized to the write MTU.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.ext.alogI
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.aizo.ext.isJieli
import com.obdevex.aizo.sdk.WatchManager
import com.obdevex.aizo.util.ByteUtil

class NotificationBeHelp(val aizoBtCommend: AizoBtCommend): BaseBeHelp(aizoBtCommend) {
    private val WECHAT = "com.tencent.mm"
    private val QQ = "com.tencent.mobileqq"

    /**
     * Each identifier ends with a NUL character, which is kept in the bytes built by getAncsBytes.
     */
    var ANCS_WECHAT = "com.tencent.xin\u0000"// 微信
    var ANCS_COMMON = "com.eiot.common\u0000"// 常显示消息
    var ANCS_QQ = "com.tencent.qq\u0000"// QQ
    var ANCS_SMS = "com.apple.MobileSMS\u0000"// 短信
    var ANCS_PHONE = "com.apple.mobilephone\u0000"// 电话

    fun send(pkgName: String, title: String, context: String) {
        val watchAbout = aizoBtCommend.watchAbout
        if(watchAbout.isJieli()){
            if(!aizoBtCommend.isConnect) return
            if(!aizoBtCommend.watchConfig.notifyMsg) return
            WatchManager.getInstance().pushMessageInfo(pkgName, title, context)
        }else{
            if(!aizoBtCommend.isConnect) return
            if(!aizoBtCommend.watchConfig.notifyMsg) return
            // Only two package names have their own identifier; every other app is sent as
            // ANCS_COMMON.
            val ancs = when(pkgName){
                QQ -> ANCS_QQ
                WECHAT -> ANCS_WECHAT
                else -> ANCS_COMMON
            }
            AizoComHelp.getAncsBytes(ancs, title, context, aizoBtCommend.getWriteMtu()).alogI("hex")
            // -96 and 11 are the bytes 0xA0 0x0B placed before the ANCS payload. No reply is
            // awaited, and the result is ignored.
            aizoBtCommend.requestHex(
                ByteUtil.concatAll(
                    byteArrayOf(-96, 11),
                    AizoComHelp.getAncsBytes(ancs, title, context, aizoBtCommend.getWriteMtu())
                )
            )
        }
    }
}
