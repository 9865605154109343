/*
 * Starts or resumes coroutines through their interceptor in cancellable mode, and sends any
 * exception thrown while doing so to a continuation. Each entry point wraps its work in a block
 * for runSafely, which catches any Throwable, fails the given continuation with it and then
 * rethrows it.
 */
package coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.y1_2

fun resumeWithException(continuation: Continuation<*>, exception: Throwable) {
  continuation.resumeWith(Result.failure(exception))
  // The caller still sees the exception after the continuation has been failed.
  throw exception
}

fun runSafely(continuation: Continuation<*>, block: () -> Unit) {
  try {
    block()
  } catch (e:Throwable) {
    resumeWithException(continuation, e)
  }
}

@y1_2
fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) =
  runSafely(completion) {
    // The new coroutine is intercepted before its first resume, so it starts on its dispatcher.
    createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
  }

fun <R, T> (suspend R.() -> T).startCoroutineWithReceiverCancellable(receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) =
  runSafely(completion) {
    // onCancellation is handed to resumeCancellableWith unchanged.
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
  }

fun Continuation<Unit>.resumeCancellable(caller: Continuation<*>) =
  runSafely(caller) {
    intercepted().resumeCancellableWith(Result.success(Unit))
  }
