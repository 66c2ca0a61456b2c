/*
 * Serializes the request map to JSON and sends it to the glucose service host and port configured
 * in gluModel, returning the parsed RiskLevel.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.bean.RiskLevel
import com.obdevex.ringsdk.ext.toJsonString
import java.io.IOException
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun requestRiskLevel(dataMap: Map<String, String?>): RiskLevel {
    val datas = dataMap.toJsonString()
    val serviceUrl = "${BleBloodGluDataUtil.gluModel.serviceUrl}"
    val port = BleBloodGluDataUtil.gluModel.servicePort.toInt()
    // withTimeoutOrNull yields null both on timeout and when the request itself returns null;
    // either case becomes an IOException.
    return withTimeoutOrNull(SocketClient.TIMEOUT) {
        socketRiskLevelRequest(serviceUrl, port, datas)
    } ?: throw IOException("Socket request timeout")
}
