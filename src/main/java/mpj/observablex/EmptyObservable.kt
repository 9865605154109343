/*
 * Models an observable with no value: reading value throws IllegalStateException, and subscribing
 * never calls the subscriber.
 */
package mpj.observablex

import mpj.observable.Observable
import reactive.Subscription

internal class EmptyObservable<T> : Observable<T>() {

    override val value: T get() = error("This observable is empty")

    override fun subscribe(subscriber: (T) -> Unit): Subscription {
        return Subscription
            .empty
    }

}
