/*
 * Suspends while The3rdAuthUtil checks device authority against the firmware parameters from
 * DeviceManager, returning its result.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.bean.DeviceAuthResult
import com.obdevex.ringsdk.util.The3rdAuthUtil

internal suspend fun checkMacAuthorityResult(): DeviceAuthResult {
    return The3rdAuthUtil.checkDeviceAuthority(DeviceManager.getFirmwareParams())
}
