/*
 * Runs socketRequest against the configured host and port within SocketClient.TIMEOUT. A timeout
 * becomes an IOException, which the retry helpers retry.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.bean.GetActxaJWTToken
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs the socket request against the configured service, failing after 10 seconds.
 */
internal suspend fun socketRequestWithTimeout(request: String): GetActxaJWTToken {
    return withTimeoutOrNull(SocketClient.TIMEOUT) {
        val server = BleBloodGluDataUtil.gluModel.serviceUrl
        val port = BleBloodGluDataUtil.gluModel.servicePort.toInt()
        val requestJsonString = Ref.ObjectRef<String>().apply {
            element = request
        }
        // Each call gets a new refresh flag, so a pending refresh never carries over into another
        // request.
        val refreshToken = Ref.BooleanRef()
        socketRequest(server = server, port = port, requestJsonString = requestJsonString, refreshTokenFlag = refreshToken)
    } ?: throw IOException("Socket request timeout")

}
