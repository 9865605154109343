package com.galvemex.health.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch

/**
 * Runs [block] on the handler's thread and returns its result: directly when already on that
 * thread, otherwise posted and awaited.
 */
fun <T> syncCond(handler: Handler, block: () -> T): T {
    if (Looper.myLooper() == handler.looper) {
        return block()
    }
    val latch = CountDownLatch(1)
    var result: Result<T>? = null
    handler.post {
        result = runCatching(block)
        latch.countDown()
    }
    latch.await()
    return result!!.getOrThrow()
}

@JvmName("syncCondOn")
fun <T> Handler.syncCond(block: () -> T): T = syncCond(this, block)

/**
 * Runs [block] on the handler's thread: directly when already on that thread, otherwise posted
 * without waiting.
 */
fun asyncCond(handler: Handler, block: () -> Unit) {
    if (Looper.myLooper() == handler.looper) {
        block()
    } else {
        handler.post(block)
    }
}

/**
 * Fails when called from another thread than the handler's.
 */
fun assertIsCurrent(handler: Handler) {
    check(Looper.myLooper() == handler.looper) { "Must be called on the thread of ${handler.looper}" }
}
