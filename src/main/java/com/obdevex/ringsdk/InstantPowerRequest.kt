package com.obdevex.ringsdk

import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper

/**
 * @ClassName:      InstantPowerRequest
 *
 */
internal class InstantPowerRequest : suspend () -> Unit {
    override suspend fun invoke() {
        val request = ByteUtil.concatAll(byteArrayOf())
        BtHelper.requestHex(request)
    }
}
