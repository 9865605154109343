/*
 * Wraps a MutableStateFlow as a writable observable: reads and writes of value go straight to the
 * flow, and each subscription collects the flow in this object's own scope.
 */
package mpj.observable.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import reactive.MutableObservable
import reactive.Subscription

internal class MutableStateFlowObservable<T>(
    val mutableStateFlow: MutableStateFlow<T>,
) : MutableObservable<T>() {

    private val scope = CoroutineScope(Job())

    override var value: T by mutableStateFlow::value

    override fun subscribe(subscriber: (T) -> Unit): Subscription {
        return mutableStateFlow
            .createSubscription(subscriber, scope)
    }
}
