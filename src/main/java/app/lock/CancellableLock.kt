package app.lock

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * A lock with a polling timeout. It runs the cancellation check each time between polls,
 * and passes an interrupted exception to the handler when one occurs.
 */
class CancellableLock(
    lock: Lock, val checkCancelled: Runnable, val interruptedExceptionHandler: (InterruptedException) -> Unit
) : SimpleLock(lock) {

    constructor(checkCancelled: Runnable, interruptedExceptionHandler: (InterruptedException) -> Unit)
            : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)

    override fun lock() {
        try {
            // Polls every 50 ms so checkCancelled runs between attempts. It can throw to abandon
            // the wait.
            while (!lock.tryLock(50L, TimeUnit.MILLISECONDS)) checkCancelled.run()
        } catch (e: InterruptedException) {
            // After an interrupt the lock is not held. lock() returns once the handler does,
            // unless the handler throws.
            interruptedExceptionHandler.invoke(e)
        }
    }
}
