/*
 * Declares a feature with a single write that takes no value; its outcome, Unit or an SMError,
 * arrives through an optional callback.
 */
package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature

public interface BootTimestampDeviceFeature : DeviceFeature {
    @Throws(SMException::class)
    public fun write(callback: ((AsyncResult<Unit, SMError>) -> Unit)?)
}
