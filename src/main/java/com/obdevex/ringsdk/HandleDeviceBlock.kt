/*
 * Sends a device-setting command with the given type byte, runs a type-specific follow-up and
 * reports whether a reply came back. Types 0x01 and 0x02 delete the stored device, and 0x04
 * disconnects and reconnects to the current address; these steps run whatever the reply was, and
 * the callback is then posted through runMain.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.ext.toIntBig
import com.obdevex.ringsdk.be.BeCmd
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.callback.BCallback
import com.brinobex.product.util.runIo
import com.brinobex.product.util.tryAwait
import kotlinx.coroutines.CoroutineScope

class HandleDeviceBlock(
    private val type: Int,
    private val callback: BCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null from tryAwait is reported as false.
        val data = runIo {
            val bytes: Any? = BtHelper.requestHex(
                byteArrayOf(0x10, 0x09, type.toByte()), BeCmd.DEVICE_SET_REPLY.toIntBig()
            )
            // succeeds when the device returned a non-empty response
            !(bytes == null || (bytes is List<*> && bytes.isEmpty()))
        }.tryAwait() ?: false
        when (type) {
            0x01, 0x02 -> DeviceManager.delDevice()
            0x04 -> BtHelper.run {
                disconnect()
                connect(currentMac)
            }
        }
        ServiceSdkCommandV2.runMain { callback.result(data) }
    }
}
