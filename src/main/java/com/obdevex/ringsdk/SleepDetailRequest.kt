/*
 * Sends a sleep-detail command through BtHelper.requestHex: a fixed two-byte prefix followed by
 * the time bytes for timeInMills.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper

suspend fun sleepDetailRequest(timeInMills: Long) {
    BtHelper.requestHex(ByteUtil.concatAll(byteArrayOf(-52, 113), AizoComUtil.getTimeByte(timeInMills)))
}
