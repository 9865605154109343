package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.AutoOnState

/**
 * Only a pair whose stored states differ is changed; it ends as MISMATCH for every device in the
 * group.
 */
internal class AutoOnUtils {
    companion object {
        // check if autoOn state pairs don't match, if so set MISMATCH state for all devices in binaural pair
        fun findMismatchesAndUpdateAutoOnStates(deviceAutoOnStates: MutableMap<PairedDevice, AutoOnState>) {
            for (deviceAutoOnState in deviceAutoOnStates) {
                val device = deviceAutoOnState.key

                if (device.hearingSystemType != HearingSystemType.BINAURAL) {
                    continue
                }

                // A NOT_AVAILABLE device starts no check itself, but a partner in any other state
                // still marks both MISMATCH.
                if (deviceAutoOnStates[device] !in listOf(AutoOnState.NOT_AVAILABLE)) {
                    // filter list for binaural devices
                    val binauralAutoOnStates = deviceAutoOnStates.filter { it.key.binauralGroupId == device.binauralGroupId }

                    if (binauralAutoOnStates.size < 2) {
                        // it is possible to receive only states for one device, ignore
                        continue
                    }

                    // filter returns a copy, so the writes below go to the original map; once both
                    // are MISMATCH, later passes find one value and change nothing.
                    val isMismatch = binauralAutoOnStates.values.toHashSet().size > 1

                    if (isMismatch) {
                        // set mismatch for both devices

                        for (binauralAutoOnState in binauralAutoOnStates) {
                            deviceAutoOnStates[binauralAutoOnState.key] = AutoOnState.MISMATCH
                        }
                    }
                }
            }
        }
    }

    interface AutoOnStateChangeListener {
        fun onAutoOnChanged()
    }
}
