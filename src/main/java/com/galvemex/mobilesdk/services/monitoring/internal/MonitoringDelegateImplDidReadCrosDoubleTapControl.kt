/*
 * Converts CROS double tap control read results, keyed by device UUID, into DoubleTapControlModel
 * values and hands them to every pending CROS read callback on the delegate. UUIDs with no
 * monitored device, and CROS TX devices, are dropped. Every other device gets a state chosen by
 * feature support first, then the result's error flag, then the read value. All callbacks share
 * one result map with null errors, and the callback list is emptied after delivery.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.internal.DoubleTapControlModel
import com.galvemex.mobilesdk.services.configuration.internal.toDoubleTapControlModel
import com.galvemex.monitoring.MODoubleTapControl
import com.galvemex.monitoring.MOFeature

internal class MonitoringDelegateImplDidReadCrosDoubleTapControl(
    private val results: Map<String, MODoubleTapControl>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {

    override fun invoke() {
        val delegate = delegate

        val resultMap = mutableMapOf<PairedDevice, DoubleTapControlModel>()

        // A UUID missing from monitoredDevices makes this test null rather than true, so it passes
        // here and is then dropped by the let below.
        results.entries.forEach { (deviceUuid, result) ->
            if (delegate.monitoredDevices[deviceUuid]?.let { it.isCrosTxDevice } == true) {
                // CROS TX devices are skipped.
                return@forEach
            }

            delegate.monitoredDevices[deviceUuid]?.let { device ->
                val appState = when {
                    delegate.isMissingFeatureForDevice(delegate.devicesFeatures, device, MOFeature.CROS_DOUBLE_TAP_CONTROL) -> DoubleTapControlModel(null, AcceptEndCallOrAcceptStreamState.NOT_AVAILABLE)

                    result.hasError -> DoubleTapControlModel(null, AcceptEndCallOrAcceptStreamState.ERROR)

                    else -> result.toDoubleTapControlModel()
                }

                resultMap[device] = appState
            }

        }

        delegate.readCrosDoubleTapControlCallbacks.forEach { callback ->
            delegate.sendResultsToCallback(resultMap, null, callback)
        }

        delegate.readCrosDoubleTapControlCallbacks.clear()
    }

}
