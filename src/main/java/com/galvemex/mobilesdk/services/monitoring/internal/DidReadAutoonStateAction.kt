/*
 * Converts per-serial auto-on readings into AutoOnState values keyed by monitored device, dropping
 * serials that have no monitored device. The map is built as a LinkedHashMap, so it keeps the
 * iteration order of the incoming results. findMismatchesAndUpdateAutoOnStates receives the map
 * before any callback sees it. The same map then goes to every pending read callback, and the
 * callbacks are cleared.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.configuration.AutoOnState
import com.galvemex.mobilesdk.services.configuration.internal.AutoOnUtils.Companion.findMismatchesAndUpdateAutoOnStates as findMismatchesAndUpdateStates
import com.galvemex.monitoring.MOAutoonstate
import com.galvemex.monitoring.MOFeature

internal class DidReadAutoonStateAction(
    private val results: Map<String, MOAutoonstate>,
    private val delegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        val results = results
            .mapNotNull { result ->
                val device = delegate.monitoredDevices[result.key] ?: return@mapNotNull null
                // When features are known and AUTO_ON is missing, the state is NOT_AVAILABLE
                // before any error is checked. When no feature data exists for the device, the run
                // block applies, so an error-free reading of true still becomes ENABLED.
                val autoOnEnabled: AutoOnState =
                    delegate.devicesFeatures?.get(device)?.availableFeatures?.contains(MOFeature.AUTO_ON)
                        ?.let { isAvailable ->
                            when {
                                !isAvailable -> AutoOnState.NOT_AVAILABLE
                                result.value.hasError -> AutoOnState.ERROR
                                result.value.autoOnState -> AutoOnState.ENABLED
                                else -> AutoOnState.DISABLED
                            }
                        } ?: run {
                        when {
                            result.value.hasError -> AutoOnState.ERROR
                            result.value.autoOnState -> AutoOnState.ENABLED
                            else -> AutoOnState.DISABLED
                        }
                    }

                device to autoOnEnabled
            }
            .toMap(LinkedHashMap())
            .apply { findMismatchesAndUpdateStates(this) }

        for (callback in delegate.readAutoOnEnableStateCallbacks) {
            delegate.sendResultsToCallback(results, null, callback)
        }
        delegate.readAutoOnEnableStateCallbacks.clear()
    }
}
