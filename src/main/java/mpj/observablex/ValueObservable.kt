/*
 * Holds a fixed value; subscribe calls the subscriber once, synchronously, and returns
 * Subscription.empty because nothing further will arrive.
 */
package mpj.observablex

import mpj.observable.Observable
import reactive.Subscription

internal class ValueObservable<T>(override val value: T) : Observable<T>() {

    override fun subscribe(subscriber: (T) -> Unit): Subscription {
        return Subscription
            .empty
            .also {
                subscriber(value)
            }
    }
}
