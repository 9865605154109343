/*
 * Declares the feature that sets one paired device's double-tap action and publishes the
 * DoubleTapAction of each device through an observable map.
 */
package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

public interface DoubleTapActionDeviceFeature : DeviceFeature {
    /**
     * Unlike the enable/disable features, this targets one device, and the outcome arrives through
     * the optional callback.
     */
    @Throws(SMException::class)
    public fun update(
        device: PairedDevice,
        action: DoubleTapAction,
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?,
    )
    public val states: Observable<kotlin.collections.Map<PairedDevice, DoubleTapAction>>
}
