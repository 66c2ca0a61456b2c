/*
 * Runs stepDataRequest inside runIo and awaits its completion; unlike the sleep blocks it takes no
 * time.
 */
package com.obdevex.ringsdk

import com.brinobex.product.util.runIo

suspend inline fun stepDataBlock() = runIo { stepDataRequest() }.await()
