/*
 * Handles requests to read the implant configuration of paired devices for the monitoring service.
 * Each request is checked on the handler and fails early through the result callback. If the
 * checks pass, the callback is handed to the monitoring delegate and then the read is sent to
 * Monitoring using the devices' serial numbers.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.serialNumbers
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.monitoring.ImplantConfiguration
import com.galvemex.mobilesdk.services.monitoring.ImplantConfigurationDeviceFeature
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference

internal class ImplantConfigurationDeviceFeatureImpl(
    private val monitoringDelegate: WeakReference<MonitoringDelegateImpl>,
    private val monitoring: Monitoring,
    private val service: MonitoringServiceImpl
) : BaseDeviceFeatureImpl(MOFeature.IMPLANT_CONFIGURATION, service, service.devicesFeaturesState),
    ImplantConfigurationDeviceFeature {

    override fun read(
        devices: Set<PairedDevice>,
        result: ((AsyncResult<Map<PairedDevice, ImplantConfiguration>, SMError>) -> Unit)?
    ) {
        // Runs on the caller's thread before anything is scheduled, so a disposed service throws
        // to the caller instead of reporting through result.
        service.throwIfDisposed()
        handler.asyncCond {
            logger.debug(this.TAG, "Received request to read implant configuration.")
            // The checks run in order: service state, a read already in progress, then each device
            // being monitored. The first failure invokes result once and ends the request.
            if (service.checkIfServiceCannotPerformRequest(
                    "readImplantConfiguration",
                    result,
                    MOFeature.IMPLANT_CONFIGURATION
                )
            ) return@asyncCond

            val monitoringDelegate = monitoringDelegate.get()
            // If the delegate has been collected, get() returns null, the comparison is false and
            // this check passes.
            if (monitoringDelegate?.isReadingImplantConfiguration() == true) {
                val errorMessage = "Cannot read implant configuration, reason: a reading is already in progress"
                logger.debug(this.TAG, errorMessage)
                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMessage))))
                return@asyncCond
            }

            // An empty set passes this loop and goes on as a read of no serial numbers.
            devices.forEach {
                if (!service.devicesToUse.contains(it)) {
                    val errorMessage = "Cannot read implant configuration, reason: passed device is not currently being monitored: $it"
                    logger.debug(this.TAG, errorMessage)
                    result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMessage))))
                    return@asyncCond
                }
            }
            // this. reaches the WeakReference property, because the local val of the same name
            // shadows it.
            this.monitoringDelegate.get()?.addReadImplantConfigurationCallback(result)
            monitoring.readImplantConfiguration(devices.serialNumbers())
        }
    }
}
