/*
 * Runs action through Ktx.runMain, wrapped as a suspend function, then suspends on the returned
 * IAwait before returning.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.ble.util.Ktx
import kotlinx.coroutines.CoroutineScope

class RunMainBlock(private val action: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val await = Ktx.runMain(RunMainAction(action))
        ErrorReturnAwait(await).await()
    }
}
