/*
 * Hands the firmware parameters to OtaQueryManager.queryOtaInfo and returns its DeviceOtaInfo;
 * DeviceOtaInfoBlock runs this and awaits the result.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.DeviceOtaInfo
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.ota.OtaQueryManager

/**
 * @ClassName:      OtaInfoQuery
 *
 */
internal class OtaInfoQuery(private val deviceInfo: FirmwareParams) : suspend () -> DeviceOtaInfo {
    override suspend fun invoke(): DeviceOtaInfo {
        return OtaQueryManager.queryOtaInfo(deviceInfo)
    }
}
