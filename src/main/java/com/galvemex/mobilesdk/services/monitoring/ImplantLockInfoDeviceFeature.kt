package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * A device feature that supports the reading of implant lock information of paired devices.
 */
interface ImplantLockInfoDeviceFeature : DeviceFeature {
    /**
     * Reads the current implant lock information of the devices.
     * @param devices The devices to read the implant lock information from
     * @param callback A callback invoked once the reading has been completed or failed
     */
    @Throws(SMException::class)
    fun read(
        devices: Set<PairedDevice>,
        callback: ((AsyncResult<Map<PairedDevice, ImplantLockInfo>, SMError>) -> Unit)?
    )
}
