/*
 * Contract for a feature that reports its availability, its enabled state and an observable of
 * that state.
 */
package feature

import mpj.observable.Observable

interface Toggleable {
  val enabledObservable: Observable<Boolean>
  fun isEnabled(): Boolean
  fun isAvailable(): Boolean
}
