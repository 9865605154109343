/*
 * Handles implant lock info read results for the delegate's readImplantLockInfoCallbacks list.
 * Each result is matched to a monitored device by UUID and turned into either an ImplantLockInfo
 * entry or an SMError. Both collections go to every pending callback, and then the list is
 * emptied. Results for unknown UUIDs are dropped without an error.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.ImplantLockInfo
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MOFeature
import com.galvemex.monitoring.MOImplantLockInfo

internal class MonitoringDelegateImplDidReadImplantLockInfo(
    private val results: Map<String, MOImplantLockInfo>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {

    override fun invoke() {
        val delegate = delegate

        val errors = arrayListOf<SMError>()
        val resultMap = mutableMapOf<PairedDevice, ImplantLockInfo>()

        results.entries.forEach { (deviceUuid, result) ->
            delegate.monitoredDevices[deviceUuid]?.let { device ->

                when {
                    // The feature counts as missing only when the device's feature list is known and lacks it.
                    delegate.devicesFeatures?.get(device)?.availableFeatures?.contains(MOFeature.IMPLANT_LOCK_INFO) == false ->
                        errors.add(
                            SMError.InvalidRequest(
                                InvalidRequestReason.Unsupported(
                                    "Failed to read implant lock info, reason: not supported on device: ${device.bluetoothName}"
                                )
                            )
                        )

                    // The feature check runs first, so an unsupported device yields an Unsupported
                    // InvalidRequest rather than an InternalError, even when its result also
                    // reports a failure.
                    result.hasError -> errors.add(SMError.InternalError("Failed to read implant lock info for device: ${device.bluetoothName}"))

                    else -> resultMap[device] = result.toImplantLockInfo()
                }

            }

        }

        delegate.readImplantLockInfoCallbacks.forEach { callback ->
            delegate.sendResultsToCallback(resultMap, errors, callback)
        }

        // The list is emptied only after the loop, so every callback registered before this point
        // receives the same map and error list from this result.
        delegate.readImplantLockInfoCallbacks.clear()
    }

}
