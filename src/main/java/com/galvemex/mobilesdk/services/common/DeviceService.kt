package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.Observable

/**
 * Also a Disposable; known devices and their states are published as separate observables.
 */
interface DeviceService: Service, Disposable {

    /**
     * Gets a [Set] of [PairedDevice]s known to the service.
     */
    val devices: Observable<Set<PairedDevice>>

    /**
     * Gets the states of devices known to the service.
     */
    val deviceStates: Observable<out Map<PairedDevice, DeviceState>>

}
