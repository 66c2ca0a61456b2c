/*
 * Sends the fixed BeCmd.POWER_QUERY command through BtHelper.requestHex.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BeCmd
import com.obdevex.ringsdk.be.BtHelper

/**
 * @ClassName:      InstantPowerRequest
 *
 */
internal class InstantPowerRequest : suspend () -> Unit {
    override suspend fun invoke() {
        // Unlike the sleep and health requests, no time bytes are added, so every call sends the
        // same command.
        val request = ByteUtil.concatAll(BeCmd.POWER_QUERY)
        BtHelper.requestHex(request)
    }
}
