package reactive

import mpj.observable.Observable

/**
 * An [Observable] whose value can also be written.
 */
abstract class MutableObservable<T> : Observable<T>() {
    abstract override var value: T
}
