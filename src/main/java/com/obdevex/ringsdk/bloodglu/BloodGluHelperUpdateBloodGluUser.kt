/*
 * Sends a profile update for the blood glucose user and reports the outcome to a callback on the
 * main thread. It first requires a user id saved in LocalSave; without one the callback gets a
 * rejection and nothing is sent. Otherwise it builds a command map from gluModel settings, the
 * saved token and the profile values, then runs RetryQuest on an IO context and awaits it.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.UserUpdate
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.aizo.ble.util.Ktx

suspend fun updateBloodGluUser(helper: BloodGluHelper, age: Int, gender: Int, weight: Float, height: Int, hasDiabetesFamilyHistory: Boolean, callback: BCallback) {
    val jwtusertoken = LocalSave.gluUserId
    if(jwtusertoken == null) {
        ServiceSdkCommandV2.runMain(BloodGluUpdateRejected(callback))
        "please create user first".logIx()
        return
    }

    // Gender 1 becomes "F" and any other value "M"; family history becomes 1 or 0, and
    // high_cholesterol is always sent as 0.
    val map:MutableMap<String, Any?> = mutableMapOf("cmd" to "actxupdateActxaUser",
            "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
            "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
            "key" to BleBloodGluDataUtil.gluModel.authKey,
            "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
            "jwtusertoken" to LocalSave.gluToken,
            "userID" to LocalSave.gluUserId,
            "age" to age,
            "gender" to if (gender == 1) "F" else "M",
            "weight" to weight,
            "height" to height,
            "family_history" to if (hasDiabetesFamilyHistory) 1 else 0,
            "high_cholesterol" to 0
    )

    try {
        // A null result is handed on unchanged; any exception thrown while awaiting goes to the
        // failure callback instead.
        val result: UserUpdate? = Ktx.runIo { RetryQuest(helper, map)() }.await()
        ServiceSdkCommandV2.runMain(BloodGluUpdateResult(callback, result))
    }catch (e: Exception){
        ServiceSdkCommandV2.runMain(BloodGluUpdateFailure(callback))
    }
}
