/*
 * Forwards await to the wrapped IAwait and adds no behaviour of its own.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.ble.util.IAwait

class ErrorReturnAwait(private val newAwait: IAwait<Unit>) :
    IAwait<Unit> {
    override suspend fun await() {
        newAwait.await()
    }
}
