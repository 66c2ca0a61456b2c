package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.bean.UploadPPG
import java.io.IOException
import kotlinx.coroutines.withTimeoutOrNull

// Sends the request to the glucose service; fails if no reply arrives within 10 seconds.
suspend fun uploadPpgWithTimeout(request: String): UploadPPG {
    // A timeout makes this block null; the elvis below turns it into an IOException, so callers
    // handle one failure type.
    return withTimeoutOrNull(SocketClient.TIMEOUT) {
        SocketClient.request<UploadPPG>(
            request, BleBloodGluDataUtil.gluModel.serviceUrl, BleBloodGluDataUtil.gluModel.servicePort.toInt()
        )
    } ?: throw IOException("Socket request timeout")
}
