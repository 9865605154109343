package com.galvemex.mobilesdk.common.internal

import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking

/**
 * assert current thread else printstacktrace
 */
fun Handler.assertIsCurrent() {
    // Logs with a captured stack trace but never throws; execution continues on the wrong thread.
    if (this.looper != Looper.myLooper()) {
        Log.e(
            TAG,
            "Handler.assertIsCurrent() failed, current looper in use is from another thread. This is possibly a bug, please report this error to the Example SDK developers. ",
            Throwable()
        )
    }
}

/**
 * Executes a [Runnable] using the same [Handler] for caller thread and
 * [Handler] "thread". Or if current thread is not the same as [Handler]
 * thread, proceed to execute asynchronously via [Handler.post].
 *
 * @param[work] work to execute
 */
fun Handler.asyncCond(work: () -> Unit) {
    // On the handler's own looper the work runs inline, before this returns. Otherwise it runs
    // later, after this returns.
    if (this.looper == Looper.myLooper()) {
        work.invoke()
    } else {
        post { work.invoke() }
    }
}

/**
 * Executes a [Runnable] using the same [Handler] for caller thread and
 * [Handler] "thread".
 *
 * @param[work] work to execute
 */
fun <T> Handler.syncCond(work: () -> T): T {
    // The immediate dispatcher runs inline when already on the handler's looper. From any other
    // thread the caller blocks until the work has run on that looper.
    return runBlocking(asCoroutineDispatcher().immediate) {
        work.invoke()
    }
}
