package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.configuration.BootTimestampDeviceFeature
import com.galvemex.monitoring.MOFeature

/**
 * Writes the phone's time as boot time stamp into the devices, like the other configuration
 * features: checks on the SDK thread, callback registered with the delegate, then the command.
 */
internal class BootTimestampDeviceFeatureImpl(
    private val configuring: Configuring,
    private val serviceImpl: ConfigurationServiceImpl,
) : BaseDeviceFeatureImpl(MOFeature.BOOT_TIMESTAMP, serviceImpl, serviceImpl.devicesFeaturesState), BootTimestampDeviceFeature {

    override fun write(callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        serviceImpl.throwIfDisposed()
        asyncCond(handler) {
            if (serviceImpl.checkIfServiceCannotPerformRequest("writeBootTimestamp", callback, MOFeature.BOOT_TIMESTAMP)) return@asyncCond
            logger.debug(TAG, "Writing boot timestamp.")
            serviceImpl.monitoringDelegate.get()?.addWriteBootTimestampCallback(callback)
            configuring.writeBootTimestamp()
        }
    }
}
