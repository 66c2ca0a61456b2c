/*
 * Sends the given JSON request to the configured server and port through one socket exchange,
 * throwing IOException when it times out or yields a null result.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.bean.RefreshToken
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeoutOrNull

internal class RefreshTokenBlock(private val request: String) {
    suspend operator fun invoke(): RefreshToken {
        val server = BleBloodGluDataUtil.gluModel.serviceUrl
        val port = Integer.parseInt(BleBloodGluDataUtil.gluModel.servicePort)
        // Mutable holders let the socket block rewrite the request with a new token and track a
        // pending refresh.
        val requestJsonString = Ref.ObjectRef<String>().apply { element = request }
        val refreshTokenFlag = Ref.BooleanRef()
        return withTimeoutOrNull(SocketClient.TIMEOUT) {
            RefreshTokenSocketBlock(server, port, requestJsonString, refreshTokenFlag).invoke()
        } ?: throw IOException("Socket request timeout")
    }

}
