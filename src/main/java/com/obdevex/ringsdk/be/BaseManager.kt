/*
 * Base for managers: a lazily created ALifeScope backs both runMain and close, and installCheck
 * reads a status byte from the connected device.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.ALifeScope
import com.obdevex.aizo.ble.util.BleUtil
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.toIntBig

abstract class BaseManager {
    val aLifeScope: ALifeScope by lazy {
        ALifeScope(true)
    }

    fun close() {
        aLifeScope?.close()
    }

    /**
     * Returns -2 if disconnected, -1 for a null result or a reply under three bytes, else the
     * third byte as a signed Int.
     */
    suspend fun installCheck(): Int {
        if (!BtHelper.isConnect()) {
            return -2
        }
        return Ktx.runIo {
            BtHelper.requestHex(
                byteArrayOf(0x20, 0x20, 0x04, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                byteArrayOf(0x40, 0x40).toIntBig()
            )
        }.tryAwait()?.run {
            if (size < 3) {
                -1
            } else {
                this[2].toInt()
            }
        } ?: -1
    }

    /**
     * Off the main thread this returns at once, and the action runs later through the scope.
     */
    fun runMain(action: () -> Unit) {
        if (BleUtil.isMainThread()) {
            action()
        } else {
            aLifeScope.launch {
                Ktx.runMain { action() }.await()
            }
        }
    }
}
