/*
 * Receives a map where each device carries its own asynchronous usage time result, has the gateway
 * build one event from it, and passes it on.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.health.DeviceInfo
import com.galvemex.mobilesdk.services.health.UsageTime
import event.Event2 as Event

private class LiveValueCallback(
    private val callback: (Event) -> Unit,
    private val gateway: HealthGateway,
) : (Map<DeviceInfo, AsyncResult<UsageTime, SMError>>) -> Unit {
    /**
     * Unlike the single-result callbacks, success or error is held per device here, so one device
     * failing does not hide the others from usageTimeFromMap.
     */
    override fun invoke(result: Map<DeviceInfo, AsyncResult<UsageTime, SMError>>) {
        callback(gateway.usageTimeFromMap(result))
    }
}
