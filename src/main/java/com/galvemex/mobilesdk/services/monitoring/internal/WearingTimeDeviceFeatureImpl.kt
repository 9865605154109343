/*
 * Reads wearing time for the paired devices: disposal is checked immediately, then on the handler
 * the service's readiness is checked, the result callback is queued on the delegate and the
 * monitoring read is triggered.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.monitoring.WearingTime
import com.galvemex.mobilesdk.services.monitoring.WearingTimeDeviceFeature
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference

internal class WearingTimeDeviceFeatureImpl(
        private val monitoringDelegate: WeakReference<MonitoringDelegateImpl>,
        private val monitoring: Monitoring,
        private val service: MonitoringServiceImpl
) : WearingTimeDeviceFeature, BaseDeviceFeatureImpl(MOFeature.WEARING_TIME, service, service.devicesFeaturesState) {
    /**
     * Disposal throws synchronously to the caller; the remaining steps run later through asyncCond
     * on the base class's handler.
     */
    override fun read(result: ((AsyncResult<Map<PairedDevice, WearingTime>, SMError>) -> Unit)?) {
        service.throwIfDisposed()
        asyncCond(handler) {
            // A failed check ends the block, so no callback is added and no read is issued.
            if (service.checkIfServiceCannotPerformRequest("readWearingTime", result, MOFeature.WEARING_TIME))
                return@asyncCond
            // The callback is added before readWearingTime so it is already waiting for the
            // result; a collected delegate skips registration while the read still goes out.
            monitoringDelegate.get()?.addReadWearingTimeResultCallback(result)
            monitoring.readWearingTime()
        }
    }
}
