/*
 * Declares the feature that turns HfpWideBand on or off, taking no device argument. It publishes
 * each paired device's HfpWideBandState through an observable map.
 */
package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

public interface HfpWideBandDeviceFeature : DeviceFeature {
    /**
     * Reports Unit or an SMError through the optional callback.
     */
    @Throws(SMException::class)
    public fun enable(callback: ((AsyncResult<Unit, SMError>) -> Unit)?)

    @Throws(SMException::class)
    public fun disable(callback: ((AsyncResult<Unit, SMError>) -> Unit)?)
    public val states: Observable<kotlin.collections.Map<PairedDevice, HfpWideBandState>>
}
