/*
 * Declares a feature that reads a String value for each paired device. The values are delivered as
 * a map through an optional callback, or an SMError is delivered instead.
 */
package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

public interface RendezvousIdDeviceFeature : DeviceFeature {
    @Throws(SMException::class)
    public fun read(callback: ((AsyncResult<kotlin.collections.Map<PairedDevice, String>, SMError>) -> Unit)?)
}
