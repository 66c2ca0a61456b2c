/*
 * Wraps a SleepDataRequest for the given time in runIo and awaits its result.
 */
package com.obdevex.ringsdk

import com.brinobex.product.util.runIo

suspend inline fun sleepDataBlock(timeInMills: Long) = runIo(SleepDataRequest(timeInMills)).await()
