/*
 * Sends the command AizoComHelp.getCommod builds from two equal bytes through BtHelper.requestHex.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.ringsdk.be.BtHelper

suspend fun stepDataRequest() {
    BtHelper.requestHex(AizoComHelp.getCommod(51.toByte(), 51.toByte()))
}
