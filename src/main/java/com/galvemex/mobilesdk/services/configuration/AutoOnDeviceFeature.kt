/*
 * Declares the feature that turns auto-on on or off, taking no device argument. It publishes each
 * paired device's AutoOnState through an observable map.
 */
package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

public interface AutoOnDeviceFeature : DeviceFeature {
    /**
     * The outcome arrives through the optional callback, as Unit on success or as an SMError.
     */
    @Throws(SMException::class)
    public fun enable(
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?,
    )

    @Throws(SMException::class)
    public fun disable(
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?,
    )
    public val states: Observable<kotlin.collections.Map<PairedDevice, AutoOnState>>
}
