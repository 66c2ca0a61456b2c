/*
 * search may receive null, so implementations must check the device first.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.ExBluetoothDevice

interface OnBluetoothSearchListener {
    fun start()
    fun search(device: ExBluetoothDevice?)
    fun end()
}
