/*
 * Declares the commands the configuration service sends: storing the device pair to act on, plus
 * reads and writes of single settings. Each method only issues a command and returns nothing, so
 * callers register a result callback before calling.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.TapSensitivity

/**
 * Commands of the configuration service to the monitoring core; results arrive through the
 * monitoring delegate.
 */
internal interface Configuring {

    /**
     * Either element of the pair may be null.
     */
    fun storeDevicesForConfiguring(devices: Pair<PairedDevice?, PairedDevice?>)

    fun readAvailableFeatures()

    fun readAutoOnState()

    fun writeAutoOnState(enabled: Boolean)

    fun readHfpSupportWideBandSpeech()

    fun writeHfpSupportWideBandSpeech(enabled: Boolean)

    fun readDoubleTapControl()

    fun writeDoubleTapControl(controls: MutableMap<PairedDevice, DoubleTapControlModel>)

    fun readCrosDoubleTapControl()

    fun writeCrosDoubleTapControl(controls: MutableMap<PairedDevice, DoubleTapControlModel>)

    fun readRendezvousId()

    fun disableIBeaconUntilNextReboot()

    fun writeBootTimestamp()

    fun readTapSensitivity()

    fun writeTapSensitivity(sensitivities: Map<PairedDevice, TapSensitivity>)
}
