/*
 * Sends a sleep-total command through BtHelper.requestHex: a two-byte prefix, whose second byte
 * differs from the detail request's, then the time bytes.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper

suspend fun sleepTotalRequest(timeInMills: Long) {
    BtHelper.requestHex(ByteUtil.concatAll(byteArrayOf(-52, -127), AizoComUtil.getTimeByte(timeInMills)))
}
