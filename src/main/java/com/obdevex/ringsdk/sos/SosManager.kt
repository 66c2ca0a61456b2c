/*
 * Sends an SOS on or off command to the device through BtHelper off the main thread, then reports
 * on the main thread whether the reply confirmed it.
 */
package com.obdevex.ringsdk.sos

import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logIx
import com.brinobex.product.util.runIo

object SosManager : BaseManager() {

    fun setDeviceSos(open: Boolean, callback: BCallback) {
        // If aLifeScope is null, nothing is launched, so the request is never sent and the
        // callback never fires.
        aLifeScope?.launch {
            runIo {
                // The last command byte is 1 to open and 0 to close. A null reply yields false.
                BtHelper.requestHex(
                    byteArrayOf(0x81.toByte(), 0x32, if (open) 1 else 0)
                    , 0x8242
                )?.run {
                    // the third byte of the reply reports whether the switch was applied
                    size > 2 && get(2) == 1.toByte()
                } ?: false
            }.await().also {
                "SOS开关：${it}".logIx()
                runMain { callback.result(it) }
            }
        }
    }
}
