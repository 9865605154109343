/*
 * Reads Roger license information for the paired devices through the monitoring service: disposal
 * is checked on the caller's thread, then the service's ability to serve the request is checked on
 * the handler, the result callback is registered with the delegate and the read is started.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.monitoring.RogerLicenseInfo
import com.galvemex.mobilesdk.services.monitoring.RogerLicenseInfoDeviceFeature
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference

internal class RogerLicenseInfoDeviceFeatureImpl(
        private val monitoringDelegate: WeakReference<MonitoringDelegateImpl>,
        private val monitoring: Monitoring,
        private val service: MonitoringServiceImpl,
) : RogerLicenseInfoDeviceFeature, BaseDeviceFeatureImpl(MOFeature.ROGER_LICENSE_INFO, service, service.devicesFeaturesState) {
    /**
     * throwIfDisposed runs before asyncCond, so a disposed service throws to the caller instead of
     * inside the handler block.
     */
    override fun read(result: ((AsyncResult<Map<PairedDevice, RogerLicenseInfo>, SMError>) -> Unit)?) {
        service.throwIfDisposed()
        asyncCond(handler) {
            // If the service cannot perform the request, the block returns before registering the
            // callback or starting a read.
            if (service.checkIfServiceCannotPerformRequest("readRogerLicenseInformation", result, MOFeature.ROGER_LICENSE_INFO))
                return@asyncCond
            // Registering before calling readRogerLicenseInfo ensures the callback is in place
            // when the result arrives; if the delegate has been collected, the read still runs
            // with no callback registered.
            monitoringDelegate.get()?.addReadRogerLicenseInfoCallback(result)
            monitoring.readRogerLicenseInfo()
        }
    }
}
