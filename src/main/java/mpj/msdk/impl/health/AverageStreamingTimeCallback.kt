/*
 * Receives an asynchronous result of per-device streaming times, has the gateway turn it into an
 * event, and passes that event to the stored callback.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.health.DeviceInfo
import com.galvemex.mobilesdk.services.health.StreamingTime
import event.Event2 as Event

private class AverageStreamingTimeCallback(
    private val callback: (Event) -> Unit,
    private val gateway: HealthGateway,
) : (AsyncResult<Map<DeviceInfo, StreamingTime>, SMError>) -> Unit {
    /**
     * Success and error results both go to streamingTimeFromAsync unchanged, so the gateway alone
     * decides how each becomes an event.
     */
    override fun invoke(result: AsyncResult<Map<DeviceInfo, StreamingTime>, SMError>) {
        callback(gateway.streamingTimeFromAsync(result))
    }
}
