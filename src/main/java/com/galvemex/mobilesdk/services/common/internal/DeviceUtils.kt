package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.PairedDevice

class DeviceUtils {
    companion object {
        /**
         * Checks if all binaural devices in a set of paired devices have a matching binaural partner.
         * A binaural group (binauralGroupId) must be shared by exactly two devices.
         */
        fun validateBinauralDevices(devices: Set<PairedDevice>): Boolean {
            // An empty set, or one with no BINAURAL device, returns true.
            for (device in devices) {
                if (device.hearingSystemType == HearingSystemType.BINAURAL) {
                    // The filter includes the device itself and any device with the same group id,
                    // binaural or not. For example, a lone device gives 1 and a group of three
                    // gives 3, and both fail.
                    val deviceIds = devices.filter { it.binauralGroupId == device.binauralGroupId }
                    if (deviceIds.size != 2) {
                        return false
                    }
                }
            }

            return true
        }
    }
}
