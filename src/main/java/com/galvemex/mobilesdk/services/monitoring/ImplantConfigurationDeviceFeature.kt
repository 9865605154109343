package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * A device feature that supports the reading of implant configuration of paired devices.
 */
interface ImplantConfigurationDeviceFeature : DeviceFeature {
    /**
     * Reads the current implant configuration of the devices.
     * @param devices The devices to read the implant configuration from
     * @param callback A callback invoked once the reading has been completed or failed
     */
    @Throws(SMException::class)
    fun read(
        devices: Set<PairedDevice>,
        callback: ((AsyncResult<Map<PairedDevice, ImplantConfiguration>, SMError>) -> Unit)?
    )
}
