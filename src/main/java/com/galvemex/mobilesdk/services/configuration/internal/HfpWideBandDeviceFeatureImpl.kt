package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.internal.isCrosDevice
import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.HfpWideBandState

// Marks all devices of a binaural group as MISMATCH when their states differ.
internal fun MutableMap<PairedDevice, HfpWideBandState>.findMismatchesAndUpdateStates() {
    for (entry in entries) {
        val device = entry.key
        if (device.isCrosDevice()
                .not() && device.hearingSystemType == HearingSystemType.BINAURAL && this[device] != HfpWideBandState.NOT_AVAILABLE
        ) {
            // The group includes this device itself and every device with the same group id.
            val pairs = this.filter { secondEntry ->
                secondEntry.key.binauralGroupId == device.binauralGroupId
            }
            // With at least two members holding differing states, every member becomes MISMATCH,
            // so later members of that group then see only one state.
            if (pairs.size >= 2 && pairs.values.toSet().count() > 1) {
                pairs.forEach { mismatchExists ->
                    this[mismatchExists.key] = HfpWideBandState.MISMATCH
                }
            }
        }
    }
}
