package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * A device feature that gives access to the state of charge of paired devices.
 */
interface BatteryStateDeviceFeature : DeviceFeature {
    /**
     * An observable that provides the battery level of the paired devices.
     */
    val states: Observable<Map<PairedDevice, Int>>
}
