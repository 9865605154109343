/*
 * Lets a caller ask the devices to turn off iBeacon until their next restart. The command is
 * forwarded through Configuring, and the outcome comes back through a callback held by the
 * monitoring delegate. Disposal is checked on the caller's thread, and the remaining steps run on
 * the handler.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.configuration.IBeaconDeviceFeature
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringDelegateImpl
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference

internal class IBeaconDeviceFeatureImpl(
    private val configuring: Configuring,
    private val serviceImpl: ConfigurationServiceImpl
) : BaseDeviceFeatureImpl(MOFeature.I_BEACON, serviceImpl, serviceImpl.devicesFeaturesState), IBeaconDeviceFeature {

    private val delegate: WeakReference<MonitoringDelegateImpl> = serviceImpl.monitoringDelegate

    override fun disableUntilNextReboot(result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        serviceImpl.throwIfDisposed()
        asyncCond(handler) {
            logger.debug(TAG, "Received request to disable iBeacon until next reboot.")
            if (serviceImpl.checkIfServiceCannotPerformRequest(
                    "disableIBeaconUntilNextReboot",
                    result,
                    MOFeature.I_BEACON
                )
            ) return@asyncCond
            // Only one such request may be pending, and a second one fails at once with
            // InvalidState instead of waiting.
            if (delegate.get()?.isDisablingIBeaconUntilNextReboot() == true) {
                logger.debug(
                    TAG,
                    "could not disable iBeacon until next reboot, " +
                            "reason: An existing disableUntilNextReboot is in progress, please try again later"
                )
                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("An existing disableUntilNextReboot is in progress, please try again later"))))
                return@asyncCond
            }
            // The callback is registered before the command is sent so the delegate can answer it
            // when the result arrives. A null callback still sends the command.
            delegate.get()?.addDisableIBeaconUntilNextRebootCallback(result)
            configuring.disableIBeaconUntilNextReboot()
        }
    }
}
