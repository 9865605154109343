/*
 * Receives an asynchronous result of per-device ambient time statistics, has the gateway convert
 * it into an event, and forwards that event to the stored callback.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.health.AmbientTimeStatistics
import com.galvemex.mobilesdk.services.health.DeviceInfo
import event.Event2 as Event

private class TotalAmbientTimeCallback(
    private val callback: (Event) -> Unit,
    private val gateway: HealthGateway,
) : (AsyncResult<Map<DeviceInfo, AmbientTimeStatistics>, SMError>) -> Unit {
    /**
     * Both success and error results go unchanged to ambientTimeStatisticsFromAsync, so the
     * gateway alone decides what event each becomes.
     */
    override fun invoke(result: AsyncResult<Map<DeviceInfo, AmbientTimeStatistics>, SMError>) {
        callback(gateway.ambientTimeStatisticsFromAsync(result))
    }
}
