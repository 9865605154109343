/*
 * Converts each streaming-time live value event into an Event2 by passing its payload to
 * HealthGateway.streamingTimeFromMap, then forwards the result to the action.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.health.LiveValueEvent
import com.galvemex.mobilesdk.services.health.StreamingTime
import event.Event2

/** Maps the payload of each [LiveValueEvent]<[StreamingTime]> to [Event2] via [HealthGateway]. */
internal class StreamingTimeLiveValueListener(
    private val action: (Event2) -> Unit,
    private val gateway: HealthGateway,
) : (LiveValueEvent<StreamingTime>) -> Unit {
    /**
     * Runs once per event on the invoking thread and keeps no state between events.
     */
    override fun invoke(event: LiveValueEvent<StreamingTime>) =
        action(gateway.streamingTimeFromMap(event.payload))
}
