package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.ext.logIx
import com.brinobex.product.util.runIo

internal suspend fun setDeviceSosState(open: Boolean) {
    val await = runIo {
        // Defaults to false, so a null or short reply counts as not applied.
        var close = false
        val byte =
            BtHelper.requestHex(byteArrayOf(0x81.toByte(), 0x32, if (open) 0x01 else 0x00), 0x8242)
        // the third byte of the reply reports whether the switch was applied
        if (byte != null && byte.size > 2 && byte[2] == 0x01.toByte()) {
            close = true
        }
        return@runIo close
    }.await()
    // The outcome is only logged, never returned to the caller.
    logIx("SOS开关：" + await)
}
