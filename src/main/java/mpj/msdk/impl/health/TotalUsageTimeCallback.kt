/*
 * Receives an asynchronous result of per-device usage times, has the gateway convert it into an
 * event, and hands that event to the stored callback.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.health.DeviceInfo
import com.galvemex.mobilesdk.services.health.UsageTime
import event.Event2 as Event

private class TotalUsageTimeCallback(
    private val callback: (Event) -> Unit,
    private val gateway: HealthGateway,
) : (AsyncResult<Map<DeviceInfo, UsageTime>, SMError>) -> Unit {
    /**
     * Shares usageTimeFromAsync with AverageUsageTimeCallback, so total and average usage results
     * are turned into events identically.
     */
    override fun invoke(result: AsyncResult<Map<DeviceInfo, UsageTime>, SMError>) {
        callback(gateway.usageTimeFromAsync(result))
    }
}
