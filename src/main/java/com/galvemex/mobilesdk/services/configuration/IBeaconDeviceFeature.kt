/*
 * Declares a feature with one operation, disableUntilNextReboot, whose outcome, Unit or an
 * SMError, arrives through an optional callback.
 */
package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature

public interface IBeaconDeviceFeature : DeviceFeature {
    @Throws(SMException::class)
    public fun disableUntilNextReboot(callback: ((AsyncResult<Unit, SMError>) -> Unit)?)
}
