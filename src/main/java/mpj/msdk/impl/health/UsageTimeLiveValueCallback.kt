/*
 * Forwards each live usage-time event to the callback, converting its payload with
 * usageTimeFromMap called in the gateway's scope.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.health.LiveValueEvent
import com.galvemex.mobilesdk.services.health.UsageTime
import event.Event2

internal class UsageTimeLiveValueCallback(
    private val callback: (Event2) -> Unit,
    private val gateway: HealthGateway,
) : (LiveValueEvent<UsageTime>) -> Unit {
    override fun invoke(it: LiveValueEvent<UsageTime>) {
        callback(with(gateway) { usageTimeFromMap(it.payload) })
    }
}
