/*
 * Runs sleepTotalRequest for the given time inside runIo and awaits its completion.
 */
package com.obdevex.ringsdk

import com.brinobex.product.util.runIo

suspend inline fun sleepTotalBlock(timeInMills: Long) = runIo { sleepTotalRequest(timeInMills) }.await()
