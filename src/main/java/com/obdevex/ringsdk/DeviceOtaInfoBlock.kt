/*
 * Runs an OTA info lookup for the given firmware parameters through OtaInfoQuery, waits for the
 * DeviceOtaInfo, and then passes it to the callback.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.callback.DeviceOtaQueryCallback
import com.brinobex.product.util.runIo
import kotlinx.coroutines.CoroutineScope

/**
 * @ClassName:      DeviceOtaInfoBlock
 * 查询设备ota升级信息
 *
 */
internal class DeviceOtaInfoBlock(
    private val callback: DeviceOtaQueryCallback,
    private val deviceInfo: FirmwareParams
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The await comes first, so the callback only gets a finished result; if await throws, the
        // callback line is never reached.
        val queryResult =
            runIo(OtaInfoQuery(deviceInfo)).await()

        callback.OnDeviceOtaQueryResponse(queryResult)
    }
}
