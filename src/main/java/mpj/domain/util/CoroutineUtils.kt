package mpj.domain.util

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import mpj.util.TAG

/**
 * Creates a [CoroutineScope] backed by a [SupervisorJob] with the given name, dispatcher and exception handler.
 */
@Suppress("MissingKDocForPublicAPI")
fun Any.createScope(
    dispatcher: CoroutineDispatcher,
    name: CoroutineName = CoroutineName(TAG),
    exceptionHandler: CoroutineExceptionHandler,
) = object : CoroutineScope {
    // SupervisorJob keeps one failing child from cancelling the scope and its siblings; uncaught
    // failures go to exceptionHandler.
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + name + dispatcher + exceptionHandler
}

/**
 * On the JVM, kotlinx.coroutines' CancellationException aliases this class, so coroutine
 * cancellation matches.
 */
fun Throwable.isCoroutineCancellation() = this is CancellationException

/**
 * Starts collecting this [Flow] in [scope] by a new [Job].
 * Returns the new job for convenient cancellation handling.
 *
 * @param onEach A [FlowCollector] that does whatever you want to do with the values.
 * @param context A [CoroutineContext] that will be combined with the [scope]'s context.
 */
@Deprecated(
    message = "This function turned out to be a lousy solution. The idiomatic API is better.",
    replaceWith = ReplaceWith(
        expression = "this.onEach(onEach).launchIn(scope)",
        imports = [
            "kotlinx.coroutines.flow.onEach",
            "kotlinx.coroutines.flow.launchIn",
        ],
    ),
)
fun <T> Flow<T>.launchIn(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    onEach: FlowCollector<T> = FlowCollector { },
) =
    scope.launch(context) {
        collect(onEach)
    }

/**
 * Runs [block] up to [times] times, waiting with an exponentially growing delay
 * (capped at [maxDelay]) between failed attempts. The last attempt's failure is rethrown.
 */
suspend fun <T> retry(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 100,
    maxDelay: Long = 6400,
    factor: Double = 2.0,
    block: suspend () -> T,
): T {
    var remainingRetries = 0
    var currentDelay = initialDelay

    // The loop runs times - 1 attempts, then one final attempt below; times <= 1 skips straight to
    // it. The defaults give delays of 100, 200, 400 … ms, capped at 6400 ms.
    while (remainingRetries < times - 1) {
        try {
            // Any Throwable, even cancellation, is swallowed here; the delay below rethrows if the
            // coroutine is cancelled.
            return block()
        } catch (e: Throwable) {
            // you can log an error here and/or make a more finer-grained
            // analysis of the cause to see if retry is needed
        }
        kotlinx.coroutines.delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        remainingRetries++
    }
    return block() // last attempt
}

/**
 * Sends [element] only if this channel is still open; returns whether it was sent.
 */
fun <E> SendChannel<E>.offerIfOpen(element: E): Boolean {
    return when {
        // A full buffer also returns false; the element is dropped rather than the call
        // suspending.
        isClosedForSend ||
            trySend(element).isFailure -> false

        else -> true
    }
}
