/*
 * Receives an asynchronous result holding a usage time breakdown per device, lets the gateway
 * convert it into an event, and forwards the event to the stored callback.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.health.DeviceInfo
import com.galvemex.mobilesdk.services.health.HealthStatisticsBreakdown
import com.galvemex.mobilesdk.services.health.UsageTime
import event.Event2 as Event

private class BreakdownTotalUsageTimeCallback(
    private val callback: (Event) -> Unit,
    private val gateway: HealthGateway,
) : (AsyncResult<Map<DeviceInfo, HealthStatisticsBreakdown<UsageTime>>, SMError>) -> Unit {
    /**
     * Shares usageTimeBreakdownFromAsync with BreakdownAverageUsageTimeCallback, so total and
     * average breakdowns are turned into events the same way, errors included.
     */
    override fun invoke(result: AsyncResult<Map<DeviceInfo, HealthStatisticsBreakdown<UsageTime>>, SMError>) {
        callback(gateway.usageTimeBreakdownFromAsync(result))
    }
}
