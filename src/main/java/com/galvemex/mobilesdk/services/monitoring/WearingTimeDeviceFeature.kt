package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * A device feature that supports the reading of wearing time of paired devices.
 */
interface WearingTimeDeviceFeature : DeviceFeature {
    /**
     * Reads the current wearing time of the devices.
     * @param callback A callback invoked once the reading has been completed or failed
     */
    @Throws(SMException::class)
    fun read(callback: ((AsyncResult<Map<PairedDevice, WearingTime>, SMError>) -> Unit)?)
}
