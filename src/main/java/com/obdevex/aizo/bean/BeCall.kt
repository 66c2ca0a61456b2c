/*
 * Tracks one pending request: its callback, its timeout, when it was created, and when its packet
 * was sent.
 */
package com.obdevex.aizo.bean

import com.obdevex.aizo.commend.callback.OnBleRequrestCallback

class BeCall(val callback: OnBleRequrestCallback?, timeOut: Int) {
    /**
     * 超时时间
     */
    val timeOut: Int = timeOut
    /**
     * 是否已经发送了数据包
     */
    var sendPackage: Boolean = false
        set(value) {
            field = value
            // Setting true stamps the send time; setting false keeps the previous stamp.
            if (value) {
                sendPackageTime = System.currentTimeMillis()
            }
        }
    /**
     * 发送包的时间
     */
    var sendPackageTime: Long = -1
    /**
     * 创建时间
     */
    val createTime: Long = System.currentTimeMillis()

    init {
        sendPackage = false
        sendPackageTime = -1
    }
}
