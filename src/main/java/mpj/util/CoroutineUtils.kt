/*
 * Coroutine helpers for building a supervised scope, recognizing cancellation, launching flow
 * collection and retrying a suspending block with backoff. They share no state. The default
 * collector comes from NoOpCollector.
 */
package mpj.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.min

/**
 * The scope is named after the receiver's class through TAG. SupervisorJob keeps one failing child
 * from cancelling its siblings, and uncaught failures go to exceptionHandler.
 */
fun Any.createScope(
    dispatcher: CoroutineDispatcher,
    name: CoroutineName = CoroutineName(TAG),
    exceptionHandler: CoroutineExceptionHandler
) = object : CoroutineScope {
    override val coroutineContext = SupervisorJob() + name + dispatcher + exceptionHandler
}

fun Throwable.isCoroutineCancellation() = this is CancellationException

@Deprecated(
    "This function turned out to be a lousy solution. " +
            "The idiomatic API is better.",
    ReplaceWith(
        "this.onEach(onEach).launchIn(scope)",
        "kotlinx.coroutines.flow.onEach",
        "kotlinx.coroutines.flow.launchIn"
    )
)
/**
 * With the default NoOpCollector, the flow is collected only for its side effects. Cancelling the
 * returned Job stops the collection.
 */
fun <T> Flow<T>.launchIn(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    onEach: FlowCollector<T> = NoOpCollector
) = scope.launch(context) {
    collect(onEach)
}

/**
 * Runs [block] up to [times] times, waiting with an exponentially growing delay
 * (capped at [maxDelay]) between failed attempts. The last attempt's result or
 * exception is passed on as is.
 */
suspend fun <T> retry(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 100,
    maxDelay: Long = 6400,
    factor: Double = 2.0,
    block: suspend () -> T,
): T {
    // With the defaults, the waits are 100, 200, 400, 800, 1600, 3200, then 6400 for every later
    // retry.
    var currentDelay = initialDelay
    // A times value of 1 or less skips the loop, so block runs exactly once.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: Throwable) {
        }
        delay(currentDelay)
        currentDelay = min((currentDelay * factor).toLong(), maxDelay)
    }
    // The final attempt is outside any try, so its exception reaches the caller.
    return block()
}
