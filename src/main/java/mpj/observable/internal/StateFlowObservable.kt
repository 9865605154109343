/*
 * Adapts a read-only StateFlow to Observable; both StateFlow adapters share createSubscription,
 * which launches one collecting coroutine per subscriber.
 */
package mpj.observable.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mpj.observable.Observable
import reactive.Subscription

// Collects the flow in the given scope; unsubscribing cancels the collecting job.
internal fun <T> StateFlow<T>.createSubscription(subscriber: (T) -> Unit, scope: CoroutineScope): Subscription {
    val flow = onEach(subscriber)
    // launchIn starts collecting at once, and a StateFlow emits its current value first, so the
    // subscriber gets that value before any later changes.
    val job = flow.launchIn(scope)
    return Subscription(job::cancel)
}

internal class StateFlowObservable<T>(
    val stateFlow: StateFlow<T>,
) : Observable<T>() {

    /**
     * No dispatcher is given, so subscribers run on Dispatchers.Default threads.
     */
    private val scope = CoroutineScope(Job())

    override val value: T get() = stateFlow.value

    override fun subscribe(subscriber: (T) -> Unit): Subscription {
        return stateFlow
            .createSubscription(subscriber, scope)
    }
}
