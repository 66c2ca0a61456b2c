/*
 * After authentication, resets the device info and, if syncing is enabled, syncs it, marking the
 * device disconnected and stopping if that fails. Otherwise it marks the device connected and
 * tries to send the battery level, ignoring any error.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.ble.ext.alogB

internal class AuthSuccessSync(
    private val owner: AizoBtCommend,
) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.resetDeviceInfo()
        alogB(owner.isSynochInfo, "isSynochInfo")
        val j = owner.isSynochInfo
        if (j) {
            if (!owner.synochInfo()) {
                owner.setConnectState(false)
                return
            }
        }
        owner.setConnectState(true)
        alogB("rowan auth success")
        //无需处理是否连接成功的结果
        runCatching {
            owner.deviceStatus?.also { owner.sendBattery(it.electricity) }
        }
    }
}
