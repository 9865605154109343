/*
 * Declares the check that a set of paired devices may back a service instance; a failed check
 * throws SMException, and the defaults assume no tracked services and reject an empty set.
 */
package com.galvemex.mobilesdk.common.internal

import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.common.PairedDevice
import java.lang.ref.WeakReference

interface DeviceCombinationValidator {
    @Throws(SMException::class)
    fun <T : DeviceService> validate(
        devices: Set<PairedDevice>,
        serviceDescription: String,
        services: Map<Set<PairedDevice>, WeakReference<T>> = mutableMapOf(),
        rejectEmpty: Boolean = true
    )
}
