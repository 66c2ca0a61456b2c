/*
 * Suspends while uploading the stored activation state with the glucose activate type; watchAbout
 * must be non-null, or this throws.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.util.ActivateManager

internal suspend fun uploadBloodGluActivate() {
    ActivateManager.uploadActivate(DeviceManager.watchAbout!!, LocalSave.deviceActivate, ActivateManager.ACTIVATE_TYPE_GLU_CMD)
}
