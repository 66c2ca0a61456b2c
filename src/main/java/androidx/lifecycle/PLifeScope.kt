/*
 * Every block launched here runs inside one try/catch/finally, on the main dispatcher unless
 * another dispatcher is given. The extension functions at the bottom build the wrapper from the
 * owner's scope. launchIo, launchDefault and launchMain only choose the dispatcher that the full
 * launch uses.
 */
package androidx.lifecycle

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine scope that com.brinobex.product's launch helpers use: the scope of a lifecycle,
 * cancelled when it is destroyed, or of a ViewModel, cancelled when it is cleared.
 */
class PLifeScope(private val scope: CoroutineScope) {
    /**
     * Same as the full launch with no error handler, so any failure is printed.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, null)

    /** start runs before block, completion after it in every case; a failure goes to error, or is printed without one. */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        error: ((Throwable) -> Unit)? = null,
        start: (() -> Unit)? = null,
        completion: (() -> Unit)? = null,
        coroutineContext: CoroutineContext = Dispatchers.Main
    ): Job = scope.launch(coroutineContext) {
        try {
            // start runs inside the try, so if it throws, block never runs and the failure goes to
            // error.
            start?.invoke()
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so the job ends cancelled and is never reported to error
            // or printed; completion still runs.
            throw e
        } catch (e: Throwable) {
            if (error != null) error(e) else e.printStackTrace()
        } finally {
            completion?.invoke()
        }
    }

    fun launchIo(block: suspend CoroutineScope.() -> Unit): Job = launch(block, coroutineContext = Dispatchers.IO)

    fun launchDefault(block: suspend CoroutineScope.() -> Unit): Job = launch(block, coroutineContext = Dispatchers.Default)

    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job = launch(block)
}

fun Lifecycle.getPLifeScope(): PLifeScope = PLifeScope(coroutineScope)

fun LifecycleOwner.getPLifeScope(): PLifeScope = lifecycle.getPLifeScope()

fun ViewModel.getPLifeScope(): PLifeScope = PLifeScope(viewModelScope)
