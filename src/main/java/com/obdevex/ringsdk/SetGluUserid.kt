/*
 * Hands the user id to BloodGluManager and delivers its result to the callback through
 * ServiceSdkCommandV2.runMain.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bloodglu.BloodGluManager
import com.obdevex.ringsdk.callback.BCallback

internal suspend fun setGluUserid(
    userid: Long,
    callback: BCallback,
) {
    val result = BloodGluManager.setGluUserid(userid)
    ServiceSdkCommandV2.runMain {
        callback.result(result)
    }
}
