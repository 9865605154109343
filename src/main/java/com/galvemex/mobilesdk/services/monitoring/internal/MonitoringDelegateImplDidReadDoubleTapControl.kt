/*
 * Maps double tap control read results, keyed by device UUID, to a DoubleTapControlModel per
 * monitored device. It sends the map to every callback in readDoubleTapControlCallbacks and then
 * empties that list. Unknown UUIDs and CROS TX devices produce no entry at all, so callers see
 * them as absent rather than as errors. No error list is passed; failures show up only as ERROR
 * states inside the models.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.internal.DoubleTapControlModel
import com.galvemex.mobilesdk.services.configuration.internal.toDoubleTapControlModel
import com.galvemex.monitoring.MODoubleTapControl
import com.galvemex.monitoring.MOFeature

internal class MonitoringDelegateImplDidReadDoubleTapControl(
    private val results: Map<String, MODoubleTapControl>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {

    override fun invoke() {
        val delegate = delegate

        val resultMap = mutableMapOf<PairedDevice, DoubleTapControlModel>()

        results.entries.forEach { (deviceUuid, result) ->
            if (delegate.monitoredDevices[deviceUuid]?.let { it.isCrosTxDevice } == true) {
                // CROS TX devices are skipped.
                return@forEach
            }

            delegate.monitoredDevices[deviceUuid]?.let { device ->
                val appState = when {
                    // This is checked before hasError, so an unsupported device reports
                    // NOT_AVAILABLE even when its read failed.
                    delegate.isMissingFeatureForDevice(delegate.devicesFeatures, device, MOFeature.DOUBLE_TAP_CONTROL) -> DoubleTapControlModel(null, AcceptEndCallOrAcceptStreamState.NOT_AVAILABLE)

                    result.hasError -> DoubleTapControlModel(null, AcceptEndCallOrAcceptStreamState.ERROR)

                    else -> result.toDoubleTapControlModel()
                }

                resultMap[device] = appState
            }

        }

        delegate.readDoubleTapControlCallbacks.forEach { callback ->
            delegate.sendResultsToCallback(resultMap, null, callback)
        }

        delegate.readDoubleTapControlCallbacks.clear()
    }

}
