/*
 * Declares the feature that sets one paired device's tap sensitivity and publishes the
 * TapSensitivity of each device through an observable map.
 */
package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

public interface TapSensitivityDeviceFeature : DeviceFeature {
    /**
     * Reports Unit or an SMError through the optional callback, and SMException may be thrown.
     */
    @Throws(SMException::class)
    public fun update(
        device: PairedDevice,
        sensitivity: TapSensitivity,
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?,
    )
    public val states: Observable<Map<PairedDevice, TapSensitivity>>
}
