package com.galvemex.remotecontrol.interfacemodel.common

import com.galvemex.remotecontrol.interfacemodel.features.presetkit.HiPrivateLabel
import com.galvemex.remotecontrol.interfacemodel.features.roger.RogerLicense

enum class RemoteControlErrorCode {
    BATTERY_LOW,
    HEARING_DEVICE_ACCESS_FAILED,
    HEARING_DEVICE_ACCESS_FAILED_NOT_READY,
    HEARING_DEVICE_ACCESS_FAILED_NOT_CONNECTED,
    HEARING_DEVICE_NOT_SUPPORTED,
    INCOMPATIBLE_HEARING_DEVICES,
    INTERNAL_ERROR,
    UNKNOWN_FITTING_STATE_NO_INTERNET_CONNECTION,
    UNKNOWN_FITTING_STATE_REQUEST_TIMEOUT,
    UNKNOWN_FITTING_STATE_SERVICE_UNAVAILABLE,
    UNKNOWN_FITTING_STATE_UNSPECIFIED_ERROR,
    FITTING_STATE_INTERPRETATION_FAILED,
    WRONG_PERSISTENT_ACCES_ID_ASSUMPTION,
    WRONG_PERSISTENT_AND_VOLATILE_ACCESS_ID_ASSUMPTION,
    WRONG_VOLATILE_ACCESS_ID_ASSUMPTION,
    UNEXPECTED_ACTIVE_PRESET,
}

enum class RemoteControlWarningCode {
    CUSTOM_PRESETS_FULL_FOR_BASE_PROGRAM,
    CUSTOM_PRESETS_FULL,
    TOGGLE_FULL,
}

/** An error the remote control or one of its features ran into. */
data class RemoteControlError(val errorCode: RemoteControlErrorCode, val message: String) {
    val code: RemoteControlErrorCode get() = errorCode
}

/** A warning of the remote control; [info] carries the details the device gave with it. */
data class RemoteControlWarning(
    val warningCode: RemoteControlWarningCode,
    val message: String,
    val info: Map<String, List<String>> = emptyMap(),
) {
    val code: RemoteControlWarningCode get() = warningCode
}

/** What the remote control knows of one hearing device. */
data class HearingDeviceInfo(
    val isPaired: Boolean,
    val isBinaurallyFitted: Boolean,
    val privateLabel: HiPrivateLabel,
    val rogerLicenses: List<RogerLicense>,
    val persistableCustomPresetsLimit: Int,
    val persistableCustomPresetsPerBaseLimit: Int,
)
