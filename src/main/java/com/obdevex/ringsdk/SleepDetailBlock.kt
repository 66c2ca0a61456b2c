/*
 * Runs sleepDetailRequest for the given time inside runIo and awaits its completion.
 */
package com.obdevex.ringsdk

import com.brinobex.product.util.runIo

suspend inline fun sleepDetailBlock(timeInMills: Long) = runIo { sleepDetailRequest(timeInMills) }.await()
