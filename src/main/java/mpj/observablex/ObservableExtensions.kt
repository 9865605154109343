/*
 * Converts between observables and coroutine flows and offers factory and mapping helpers over the
 * Observable implementations.
 */
package mpj.observablex

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import mpj.observable.Observable
import mpj.observable.internal.MutableStateFlowObservable
import mpj.observable.internal.StateFlowObservable

fun <T> Observable<T>.asFlow(): Flow<T> {
    // StateFlow-backed observables return their own flow with no extra subscription; other
    // observables are bridged through a callback flow.
    return when (this) {
        is StateFlowObservable<T> -> stateFlow
        is MutableStateFlowObservable<T> -> mutableStateFlow
        else -> callbackFlow {
            val subscription = subscribe(this::trySend)
            // Keeps the flow open until the collector cancels, then unsubscribes.
            awaitClose(subscription::unsubscribe)
        }
    }
}


fun <T> StateFlow<T>.fromStateFlow(): Observable<T> {
    return StateFlowObservable(this)
}

@Deprecated("Use `emptyObservable()`", ReplaceWith("emptyObservable()", "mpj.observablex.emptyObservable"))
fun <T> Observable.Companion.emptyObservableOfCompanion(): Observable<T> {
    return EmptyObservable()
}

fun <T> emptyObservable(): Observable<T> {
    return EmptyObservable()
}

@Deprecated("Use `observableOf(value)`", ReplaceWith("observableOf(value)", "mpj.observablex.observableOf"))
fun <T> Observable.Companion.observableOfValue(value: T): Observable<T> {
    return ValueObservable(value)
}

/**
 * The inner call resolves to the member transform, because members take precedence over
 * extensions, so it does not recurse.
 */
fun <T, R> Observable<T>.transform(
    transform: T.() -> R,
): Observable<R> = this.transform(transform)

fun <T> observableOf(value: T): Observable<T> = ValueObservable(value)

/**
 * Runs action on each value as it is read or delivered and passes the same value on unchanged.
 */
inline fun <T> Observable<T>.onEach(crossinline action: T.() -> Unit): Observable<T> {
    return transform { this.also(action) }
}

fun <T, R> Observable<T>.map(transform: (T) -> R): Observable<R> = this.transform(transform)
