package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.RemoteControlFailureReason
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.remotecontrol.Program
import com.galvemex.remotecontrol.interfacemodel.RemoteControlModelState
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlError
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlErrorCode
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlWarningCode
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset

/** True when at least one hearing instrument's model is ready and in sync with the device. */
internal fun SideRelated.Individual<RemoteControlModelState>.isAtLeastOneHIReadyAndInSync(): Boolean =
    any { it == RemoteControlModelState.READY_AND_IN_SYNC_WITH_HD }

/**
 * The SDK failure reason of a remote control error, and whether the service must stop for it.
 * Errors about the device's state bookkeeping carry no reason: the service restarts quietly.
 */
internal fun RemoteControlError.toBRCFailureReason(message: String, side: Side?): Pair<RemoteControlFailureReason?, Boolean> =
    when (code) {
        RemoteControlErrorCode.BATTERY_LOW -> RemoteControlFailureReason.BatteryLow(message) to false
        RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED,
        RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED_NOT_READY,
        RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED_NOT_CONNECTED -> RemoteControlFailureReason.ConnectionError(message) to true
        RemoteControlErrorCode.HEARING_DEVICE_NOT_SUPPORTED -> RemoteControlFailureReason.UnsupportedDevice(message) to true
        RemoteControlErrorCode.INCOMPATIBLE_HEARING_DEVICES -> RemoteControlFailureReason.IncompatibleDevice(message) to true
        RemoteControlErrorCode.INTERNAL_ERROR -> RemoteControlFailureReason.InternalError(message) to true
        RemoteControlErrorCode.UNKNOWN_FITTING_STATE_NO_INTERNET_CONNECTION,
        RemoteControlErrorCode.UNKNOWN_FITTING_STATE_REQUEST_TIMEOUT,
        RemoteControlErrorCode.UNKNOWN_FITTING_STATE_SERVICE_UNAVAILABLE,
        RemoteControlErrorCode.UNKNOWN_FITTING_STATE_UNSPECIFIED_ERROR,
        RemoteControlErrorCode.FITTING_STATE_INTERPRETATION_FAILED -> RemoteControlFailureReason.FittingStateTranslationFailed(message) to true
        RemoteControlErrorCode.UNEXPECTED_ACTIVE_PRESET -> RemoteControlFailureReason.DeviceStateChanged(message) to false
        RemoteControlErrorCode.WRONG_PERSISTENT_ACCES_ID_ASSUMPTION,
        RemoteControlErrorCode.WRONG_PERSISTENT_AND_VOLATILE_ACCESS_ID_ASSUMPTION,
        RemoteControlErrorCode.WRONG_VOLATILE_ACCESS_ID_ASSUMPTION -> null to true
    }

/** The SDK failure reason of a remote control warning: a storage limit of the device was reached. */
internal fun RemoteControlWarningCode.toSdkFailureReason(message: String): RemoteControlFailureReason = when (this) {
    RemoteControlWarningCode.CUSTOM_PRESETS_FULL_FOR_BASE_PROGRAM -> RemoteControlFailureReason.PersistencyFailureReason.CustomProgramsFullForBaseProgram(message)
    RemoteControlWarningCode.CUSTOM_PRESETS_FULL -> RemoteControlFailureReason.PersistencyFailureReason.CustomProgramsFull(message)
    RemoteControlWarningCode.TOGGLE_FULL -> RemoteControlFailureReason.PersistencyFailureReason.ToggleFull(message)
}

/** The SDK program of a preset. */
internal fun Preset.toProgram(): Program = Program(this)
