/*
 * Supplies a new, empty ConcurrentSkipListMap of request callbacks keyed by string, sorted by key
 * and safe for concurrent access.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.commend.callback.OnBleRequrestCallback
import java.util.concurrent.ConcurrentSkipListMap

object RequestCallbackMapFactory : () -> ConcurrentSkipListMap<String, OnBleRequrestCallback> {
    override fun invoke(): ConcurrentSkipListMap<String, OnBleRequrestCallback> {
        return ConcurrentSkipListMap()
    }
}
