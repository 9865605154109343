package mpj.msdk.impl.internal

import mpj.observable.Observable
import reactive.Subscription as Subscription2

/**
 * The value is read from upstream on each access, so later upstream changes are reflected
 * in it.
 */
fun <T> com.galvemex.mobilesdk.common.Observable<T>.asObservable(replay: Boolean = true): Observable<T> {
    return object : Observable<T>() {
        override val value: T get() = this@asObservable.value

        override fun subscribe(subscriber: (T) -> Unit): Subscription2 {
            val token = this@asObservable.register(subscriber, replay)
            return Subscription2(token::unregister)
        }
    }
}
