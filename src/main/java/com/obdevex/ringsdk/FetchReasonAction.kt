/*
 * Sends the command AizoComHelp builds from 0xab and 0x11, and ignores whatever requestHex
 * returns.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.ringsdk.be.BtHelper

internal class FetchReasonAction : suspend () -> Unit {

    override suspend fun invoke() {
        BtHelper.requestHex(AizoComHelp.getCommod(0xab.toByte(),0x11))
    }
}
