/*
 * Adapts the SDK's per-device health sync results into one event. Each paired device becomes
 * domain device info, and each result becomes a success with converted sync data or a failure with
 * a mapped error. The whole map goes to the callback once.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.health.HealthSyncData
import errors.mapError
import event.Event2
import event.ValueEvent
import mpj.msdk.impl.remotecontrol.toDeviceInfo
import app.usage.HealthSyncResult

internal class SyncHealthDataCallback(private val callback: (Event2) -> Unit) :
    (Map<PairedDevice, AsyncResult<HealthSyncData, SMError>>) -> Unit {
    override fun invoke(it: Map<PairedDevice, AsyncResult<HealthSyncData, SMError>>) {
        // If two paired devices map to equal device info, mapKeys keeps only the later entry.
        val mappedResult = it.mapKeys { entry -> entry.key.toDeviceInfo() }
        val result = mappedResult.mapValues { entry ->
            when (val asyncSyncResult = entry.value) {
                is AsyncResult.Failure -> HealthSyncResult.Failure(
                    asyncSyncResult.error.mapError(),
                )
                is AsyncResult.Success -> HealthSyncResult.Success(asyncSyncResult.result.toSyncData())
            }
        }
        callback(ValueEvent(result))
    }
}
