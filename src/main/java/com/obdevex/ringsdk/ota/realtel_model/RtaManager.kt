/*
 * Initializes the Realsil core library and then its DFU module with the SDK's application context.
 * One flag switches both debug mode and log printing under the tag Ble_OTA.
 */
package com.obdevex.ringsdk.ota.realtel_model

import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.realsil.sdk.core.RtkConfigure
import com.realsil.sdk.core.RtkCore
import com.realsil.sdk.dfu.RtkDfu

object RtaManager {
    private  fun initRtl( debugging: Boolean) {
        val config: RtkConfigure = RtkConfigure.Builder()
            .debugEnabled(debugging)
            .printLog(debugging)
            .logTag("Ble_OTA")
            .build()
        // Core first, then the DFU module, which is given false.
        RtkCore.initialize(ServiceSdkCommandV2.context, config)
        RtkDfu.initialize(ServiceSdkCommandV2.context, false)

    }



    fun init(debugging: Boolean) {
        initRtl(debugging)
    }

}
