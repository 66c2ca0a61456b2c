package app.lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * A simple lock wrapper that implements the Lockable interface.
 * Delegates the lock and unlock method to the internal Lock instance.
 */
open class SimpleLock(val lock: Lock = ReentrantLock()) : Lockable {
    override fun lock() = lock.lock()
    /**
     * With the default ReentrantLock, unlocking from a thread that does not hold it throws
     * IllegalMonitorStateException.
     */
    override fun unlock() = lock.unlock()
}
