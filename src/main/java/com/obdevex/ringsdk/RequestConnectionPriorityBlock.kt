/*
 * Asks the Bluetooth helper for a connection priority change on the IO dispatcher and suspends
 * until that call returns.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.BtHelper
import com.brinobex.product.util.runIo
import kotlinx.coroutines.CoroutineScope

class RequestConnectionPriorityBlock : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runIo { BtHelper.requestConnectionPriority() }.await()
    }
}
