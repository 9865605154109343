/*
 * Reads each device's rendezvous ID and delivers a map from PairedDevice to String through the
 * callback. After a disposal check the request is posted to the handler and stopped if the service
 * cannot serve RENDEZVOUS_ID. Otherwise its callback is registered with the monitoring delegate
 * before Configuring sends the read.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.configuration.RendezvousIdDeviceFeature
import com.galvemex.monitoring.MOFeature

internal class RendezvousIdDeviceFeatureImpl(
    private val configuring: Configuring,
    private val serviceImpl: ConfigurationServiceImpl
) :
    BaseDeviceFeatureImpl(
        MOFeature.RENDEZVOUS_ID,
        serviceImpl,
        serviceImpl.devicesFeaturesState
    ),
    RendezvousIdDeviceFeature {

    override fun read(result: ((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?) {
        serviceImpl.throwIfDisposed()
        asyncCond(handler) {
            if (serviceImpl.checkIfServiceCannotPerformRequest(
                    "readRendezvousId",
                    result,
                    MOFeature.RENDEZVOUS_ID
                )
            ) return@asyncCond
            // No pending-read check is made here before registering the callback and sending the
            // read.
            serviceImpl.monitoringDelegate.get()?.addReadRendezvousIdResultCallback(result)
            configuring.readRendezvousId()
        }
    }
}
