/*
 * Bridges ObservableValue and Flow both ways, tying each subscription's lifetime to cancellation
 * on the other side.
 */
@file:JvmName("ObservableValueKt")

package app.domain.gateway

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mpj.domain.util.offerIfOpen

fun <T> ObservableValue<T>.asFlow(): Flow<T> = callbackFlow {
    val subscription = subscribe { offerIfOpen(it) }
    // Closing or cancelling the collector unsubscribes from the source.
    awaitClose { subscription.unsubscribe() }
}

fun <T> Flow<T>.toObservableValue(scope: CoroutineScope): ObservableValue<T> {
    return object : ObservableValue<T>() {
        override fun subscribe(subscriber: (T) -> Unit): Subscription {
            // Every subscribe starts a separate collection in scope; its Subscription cancels just
            // that job.
            val job = this@toObservableValue.onEach { subscriber(it) }.launchIn(scope)
            return Subscription({ job.cancel() })
        }
    }
}
