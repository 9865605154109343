package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * A device feature that supports the reading of Roger license information of paired devices.
 */
interface RogerLicenseInfoDeviceFeature : DeviceFeature {
    /**
     * Reads the current Roger license information of the devices.
     * @param callback A callback invoked once the reading has been completed or failed
     */
    @Throws(SMException::class)
    fun read(callback: ((AsyncResult<Map<PairedDevice, RogerLicenseInfo>, SMError>) -> Unit)?)
}
