/*
 * Builds reentrant locks and runs blocks either under an object's monitor or while holding a
 * ReentrantLock.
 */
package app.locking

import java.util.concurrent.locks.ReentrantLock

public fun createLock(): ReentrantLock {
    return ReentrantLock()
}

public inline fun <T> runSynchronized(lock: Any, block: () -> T): T {
    return synchronized(lock, block)
}

public inline fun <T> ReentrantLock.withLock(block: () -> T) : T {
    this.lock()
    return try {
        block()
    } finally {
        // Runs even when block throws, so the lock is always released.
        this.unlock()
    }
}
