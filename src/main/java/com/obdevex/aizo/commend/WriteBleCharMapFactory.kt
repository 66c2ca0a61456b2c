/*
 * Factory returning a new concurrent map, sorted by its string keys, to Bluetooth characteristic
 * helpers on every call.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.bean.BluetoothCharaHelp
import java.util.concurrent.ConcurrentSkipListMap

internal object WriteBleCharMapFactory : () -> ConcurrentSkipListMap<String, BluetoothCharaHelp> {
    override fun invoke(): ConcurrentSkipListMap<String, BluetoothCharaHelp> =
        ConcurrentSkipListMap<String, BluetoothCharaHelp>()
}
