package com.obdevex.ringsdk.be

/** The mac of the ring the SDK talks to: the connected ring, else the bound one, else "". */
val currentMac: String
    get() = MacProvider().ifEmpty { DeviceManager.currentDevice?.mac ?: "" }
