/*
 * Reconciles double-tap settings across the hearing aids of a binaural group and translates them
 * to and from the monitoring layer's MO types. The mismatch pass rewrites the caller's map of
 * PairedDevice to DoubleTapControl in place. The conversion turns such a map into
 * MODoubleTapControl entries keyed by serial number. The two action translators are the only
 * bridge between the enums, and they throw on values they do not list.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.monitoring.MODoubleTapControl
import com.galvemex.monitoring.MODoubleTapControlAction

internal class DoubleTapControlUtils {
    companion object {
        fun findMismatchesAndUpdateAcceptCallStates(doubleTapControls: MutableMap<PairedDevice, DoubleTapControl>) {
            for (doubleTapControl in doubleTapControls) {
                val device = doubleTapControl.key

                if (device.hearingSystemType != HearingSystemType.BINAURAL) {
                    continue
                }

                // filter list for binaural devices
                val binauralDoubleTapControls = doubleTapControls.filter { it.key.binauralGroupId == device.binauralGroupId }

                // A device that is alone in its group keeps the state it reported.
                if (binauralDoubleTapControls.size < 2) {
                    // it is possible to receive only states for one device, ignore
                    continue
                }

                // Only the accept call or stream state is compared, so differing doubleTapAction
                // values alone never count as a mismatch. For example, if the left side is ENABLED
                // and the right side is any other state, there are two distinct values and both
                // become MISMATCH.
                val isMismatch = binauralDoubleTapControls.map { it.value.acceptEndCallOrAcceptStreamState }
                    .distinct()
                    .size > 1

                if (isMismatch) {
                    // set mismatch for both devices

                    for (binauralDoubleTapControl in binauralDoubleTapControls) {
                        // Each device gets a new DoubleTapControl that keeps its own action. Once
                        // both are MISMATCH, visiting the partner later finds one distinct value
                        // and leaves them as they are.
                        doubleTapControls[binauralDoubleTapControl.key] = DoubleTapControl(
                            binauralDoubleTapControl.value.doubleTapAction,
                            AcceptEndCallOrAcceptStreamState.MISMATCH)
                    }
                }
            }
        }

        /**
         * Any MO action other than the three listed throws instead of falling back to a default.
         */
        fun getDoubleTapActionForMoAction(action: MODoubleTapControlAction): DoubleTapAction {
            return when(action) {
                MODoubleTapControlAction.NONE -> DoubleTapAction.NONE
                MODoubleTapControlAction.STREAMPAUSERESUME -> DoubleTapAction.STREAMPAUSERESUME
                MODoubleTapControlAction.VOICEASSISTANT -> DoubleTapAction.VOICEASSISTANT
                else -> {
                    throw Exception("Cannot get doubleTapAction, reason: unknown MO action: $action")
                }
            }
        }

        private fun getMoActionForDoubleTapAction(action: DoubleTapAction): MODoubleTapControlAction {
            return when(action) {
                DoubleTapAction.NONE -> MODoubleTapControlAction.NONE
                DoubleTapAction.STREAMPAUSERESUME -> MODoubleTapControlAction.STREAMPAUSERESUME
                DoubleTapAction.VOICEASSISTANT -> MODoubleTapControlAction.VOICEASSISTANT
                else -> {
                    throw Exception("Cannot get moDoubleTapAction, reason: unknown action: $action")
                }
            }
        }

        /**
         * Keys become serial numbers, and if two devices share one, mapKeys keeps the last entry.
         * The Boolean is true only for ENABLED, so MISMATCH is sent as false. An unlisted action
         * throws from the translator.
         */
        fun convertToMoDoubleTapControl(doubleTapControls: Map<PairedDevice, DoubleTapControl>): Map<String, MODoubleTapControl> {
            val doubleTapControlsMap = doubleTapControls.mapKeys {
                it.key.serialNumber
            }
            return doubleTapControlsMap.mapValues {
                MODoubleTapControl(it.value.acceptEndCallOrAcceptStreamState == AcceptEndCallOrAcceptStreamState.ENABLED, getMoActionForDoubleTapAction(it.value.doubleTapAction), false)
            }.toMap()
        }
    }

    interface DoubleTapControlChangeListener {
        fun onDoubleTapControlChanged()
    }
}
