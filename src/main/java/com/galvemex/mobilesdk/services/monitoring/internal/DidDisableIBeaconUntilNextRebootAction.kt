/*
 * Finishes a disable-iBeacon-until-reboot request by collecting errors for devices whose serial
 * numbers are monitored and that are not Cros TX devices. A device gets an unsupported-request
 * error when its read features lack I_BEACON. Otherwise it gets an internal error when its result
 * reports one, and any other device adds nothing. The same error list, with Unit, is then sent to
 * every pending callback, and the callbacks are cleared afterwards.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.monitoring.MODeviceResult
import com.galvemex.monitoring.MOFeature

internal class DidDisableIBeaconUntilNextRebootAction(
    private val results: Map<String, MODeviceResult>,
    private val delegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        val errors = arrayListOf<SMError>()
        for (result in results) {
            val device = delegate.monitoredDevices[result.key] ?: continue

            // Cros TX devices are skipped.
            if (device.isCrosTxDevice) {
                continue
            }

            // This is true only when features were read for the device and I_BEACON is missing.
            // Missing feature data yields null, which is not false, so such a device is judged by
            // its result alone.
            val iBeaconFeatureNotSupported =
                delegate.devicesFeatures?.get(device)?.availableFeatures?.contains(MOFeature.I_BEACON) == false
            when {
                iBeaconFeatureNotSupported -> errors.add(
                    SMError.InvalidRequest(
                        InvalidRequestReason.Unsupported(
                            buildString {
                                append("Failed to disableIBeacon, reason: not supported on device: ")
                                device.appendBluetoothName(this)
                            }
                        )
                    )
                )

                result.value.error -> errors.add(
                    SMError.InternalError(
                        buildString {
                            append("Failed to disableIBeacon for device: ")
                            device.appendBluetoothName(this)
                        }
                    )
                )
                else -> continue
            }
        }

        for (callback in delegate.disableIBeaconUntilNextRebootCallbacks) {
            delegate.sendResultsToCallback(Unit, errors, callback)
        }
        delegate.disableIBeaconUntilNextRebootCallbacks.clear()
    }
}
