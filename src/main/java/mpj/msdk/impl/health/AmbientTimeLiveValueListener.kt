/*
 * Converts each ambient-time live value event into an Event2 by passing its payload to
 * HealthGateway.ambientTimeStatisticsFromMap, then hands the result to the action.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.health.AmbientTimeStatistics
import com.galvemex.mobilesdk.services.health.LiveValueEvent
import event.Event2

/** Maps the payload of each [LiveValueEvent]<[AmbientTimeStatistics]> to [Event2] via [HealthGateway]. */
internal class AmbientTimeLiveValueListener(
    private val action: (Event2) -> Unit,
    private val gateway: HealthGateway,
) : (LiveValueEvent<AmbientTimeStatistics>) -> Unit {
    /**
     * Runs once per event on whichever thread invokes the listener, and keeps no state between
     * events.
     */
    override fun invoke(event: LiveValueEvent<AmbientTimeStatistics>) =
        action(gateway.ambientTimeStatisticsFromMap(event.payload))
}
