/*
 * Defines a readable, subscribable value; transform derives a new observable that passes both
 * reads and subscriber notifications through the given block.
 */
package mpj.observable

import reactive.Subscription

abstract class Observable<T> {
    companion object {}

    abstract val value: T

    abstract fun subscribe(subscriber: (T) -> Unit): Subscription

    inline fun <V> transform(
        crossinline block: T.() -> V,
    ): Observable<V> {
        return object : Observable<V>() {
            /**
             * Recomputed on every read, so block runs again each time value is accessed.
             */
            override val value: V
                get() = block(this@Observable.value)

            override fun subscribe(subscriber: (V) -> Unit): Subscription {
                return this@Observable.subscribe { value ->
                    subscriber(block(value))
                }
            }
        }
    }
}
