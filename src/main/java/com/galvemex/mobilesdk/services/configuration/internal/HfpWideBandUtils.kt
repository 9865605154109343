/*
 * Marks every device in a binaural group as MISMATCH when their reported HFP wide band states
 * differ, rewriting the caller's map in place. Devices that are not BINAURAL keep their states,
 * and so do groups with only one reported device. The listener interface declares only a change
 * callback.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.HfpWideBandState

internal class HfpWideBandUtils {
    companion object {
        fun findMismatchesAndUpdateHfpWideBandStates(deviceHfpWideBandStates: MutableMap<PairedDevice, HfpWideBandState>) {
            for (deviceHfpWideBandState in deviceHfpWideBandStates) {
                val device = deviceHfpWideBandState.key

                if (device.hearingSystemType != HearingSystemType.BINAURAL) {
                    continue
                }

                // A device reporting NOT_AVAILABLE is skipped when it is visited, but it still
                // counts when its partner is visited. If one side is NOT_AVAILABLE and the other
                // has another state, the set holds two entries, so both become MISMATCH.
                if (deviceHfpWideBandStates[device] !in listOf(HfpWideBandState.NOT_AVAILABLE)) {
                    // filter list for binaural devices
                    val binauralHfpWideBandStates = deviceHfpWideBandStates.filter { it.key.binauralGroupId == device.binauralGroupId }

                    if (binauralHfpWideBandStates.size < 2) {
                        // it is possible to receive only states for one device, ignore
                        continue
                    }

                    val isMismatch = binauralHfpWideBandStates.values.toHashSet().size > 1

                    if (isMismatch) {
                        // set mismatch for both devices

                        for (binauralHfpWideBandState in binauralHfpWideBandStates) {
                            deviceHfpWideBandStates[binauralHfpWideBandState.key] = HfpWideBandState.MISMATCH
                        }
                    }
                }
            }
        }
    }

    interface HfpWideBandStateChangeListener {
        fun onHfpWideBandChanged()
    }
}
