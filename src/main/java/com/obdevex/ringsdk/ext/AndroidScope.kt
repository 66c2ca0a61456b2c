/*
 * A coroutine scope whose context joins the given dispatcher with a SupervisorJob, so one failing
 * child does not cancel its siblings or the scope. An optional lifecycle observer cancels
 * everything once the chosen event arrives.
 */
package com.obdevex.ringsdk.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope on [dispatcher]; with a [lifecycleOwner], it is cancelled at [lifeEvent].
 */
open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob()

    init {
        // Without an owner, nothing cancels the scope on its own, and the caller must call
        // cancel(). Coroutines launched after cancellation are cancelled at once.
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
    }

    /** Starts [block] in this scope and returns the scope. */
    fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        (this as CoroutineScope).launch(block = block)
        // Returning the scope lets calls chain, as in scope.launch { }.launch { }.
        return this
    }

    /**
     * Cancels the SupervisorJob and with it every running child.
     */
    fun cancel() = coroutineContext.cancel()
}
