/*
 * Coroutine block that runs FetchReasonAction through runIo and suspends until that request
 * completes.
 */
package com.obdevex.ringsdk

import com.brinobex.product.util.runIo
import kotlinx.coroutines.CoroutineScope

internal class FetchReasonBlock : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runIo(FetchReasonAction()).await()
    }

}
