/*
 * A suspend block that issues a hex request from inside the caller's coroutine scope, passing 1 as
 * requestHexAncs's third positional argument.
 */
package com.obdevex.aizo.commend

import kotlinx.coroutines.CoroutineScope

class RequestOrigHexBlock(
    private val commend: AizoBtCommend,
    private val requestParam: ByteArray,
    private val callBackCmd: ByteArray
) : suspend (CoroutineScope) -> ByteArray? {
    override suspend fun invoke(scope: CoroutineScope): ByteArray? {
        // The scope's coroutine context is handed to commend before the request is made.
        commend.addCoroutineContext(scope.coroutineContext)
        return commend.requestHexAncs(requestParam, callBackCmd, 1)
    }

}
