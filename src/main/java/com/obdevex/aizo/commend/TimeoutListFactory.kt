/*
 * Factory returning a new synchronized list of coroutine contexts on every call, for use across
 * threads.
 */
package com.obdevex.aizo.commend

import java.util.Collections
import kotlin.coroutines.CoroutineContext

internal object TimeoutListFactory : () -> MutableList<CoroutineContext> {
    override fun invoke(): MutableList<CoroutineContext> =
            Collections.synchronizedList(mutableListOf<CoroutineContext>())
}
