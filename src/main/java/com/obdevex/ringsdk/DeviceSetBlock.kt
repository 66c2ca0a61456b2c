/*
 * Coroutine block that sends one device-setting command, with reconnecting paused, and reports the
 * outcome to the callback. DeviceSetResult sends the command on the IO side, and the reply decides
 * what follows: deleting the device, a timed restart and reconnect, or a plain result.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logBx
import com.brinobex.product.util.runIo
import com.brinobex.product.util.tryAwait
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DeviceSetBlock(private val type: Int, private val callback: BCallback) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BtHelper.pauseReconnect()
        val await = runIo(DeviceSetResult(type))
        val bytes = await.tryAwait()
        // With no reply, false is reported and none of the type-specific steps run.
        if (bytes == null) {
            callback.result(false); return
        }
        when(type){
            // Types 1 and 2 remove the stored device before reporting success.
            1,2 -> {
                DeviceManager.delDevice()
                callback.result(true)
            }
            // Type 4 waits 22 s plus 3 s, 25 s in all, before reconnecting to currentMac, so this
            // block stays suspended that long before the callback fires.
            4 -> {
                BtHelper.disconnect()//断掉蓝牙...
                logBx("先等20秒把重启对话框dismiss掉")
                delay(22*1000L)
                logBx("再次把重启成功对话框show出来")
                delay(3*1000L)
                logBx("重启成功后开始连接..")
                BtHelper.connect(currentMac)
                callback.result(true)
            }
            else -> callback.result(bytes != null)
        }
    }

}
