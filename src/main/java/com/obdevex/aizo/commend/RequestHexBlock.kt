/*
 * A suspend block that issues a hex request on a named channel from inside the caller's coroutine
 * scope.
 */
package com.obdevex.aizo.commend

import kotlinx.coroutines.CoroutineScope

class RequestHexBlock(
    private val commend: AizoBtCommend,
    private val requestParam: ByteArray,
    private val callBackCmd: ByteArray,
    private val channel: String
) : suspend (CoroutineScope) -> ByteArray? {
    override suspend fun invoke(scope: CoroutineScope): ByteArray? {
        // Hands the calling scope's coroutine context to commend before the request is made.
        commend.addCoroutineContext(scope.coroutineContext)
        // Returns whatever requestHexAncs returns, null included; channel is passed by name as
        // uuid.
        return commend.requestHexAncs(requestParam, callBackCmd, uuid = channel)
    }

}
