/*
 * Wraps an untyped source observable so that both pushed updates and value reduce its
 * HealthSyncState to whether a sync is in progress.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.health.HealthSyncState
import mpj.observable.Observable
import reactive.Subscription as Subscription2

/** Emits whether the source's sync state is [HealthSyncState.IN_PROGRESS]. */
class SyncStateMapObservable(
    private val source: Observable<*>,
) : Observable<Boolean>() {
    override fun subscribe(subscriber: (Boolean) -> Unit): Subscription2 =
        source.subscribe(SyncStateMapLambda(subscriber))

    /**
     * Any state other than IN_PROGRESS reads as false; a source value that is not a
     * HealthSyncState throws.
     */
    override val value: Boolean
        get() =
            (source.value as HealthSyncState) == HealthSyncState.IN_PROGRESS
}
