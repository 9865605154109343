package com.galvemex.mobilesdk.common

/**
 * Detailed information on a failure occurring in RemoteControl.
 */
sealed class RemoteControlFailureReason(val description: String = "") {

    /**
     * Indicates an internal error.
     *
     * @see RemoteControlFailureReason
     */
    class InternalError(message: String = "Internal error") : RemoteControlFailureReason(message)

    /**
     * No proper connection to the device possible.
     *
     * @see RemoteControlFailureReason
     */
    class ConnectionError(message: String = "Connection error.") : RemoteControlFailureReason(message)

    /**
     * No proper Communication with the device possible.
     *
     * @see RemoteControlFailureReason
     */
    class CommunicationError(message: String = "Communication error.") : RemoteControlFailureReason(message)

    /**
     * Device not supported by this application.
     *
     * @see RemoteControlFailureReason
     */
    class UnsupportedDevice(message: String = "Unsupported device.") : RemoteControlFailureReason(message)

    /**
     * Hearing instruments are not compatible with each other. (e.g. different models)
     *
     * @see RemoteControlFailureReason
     */
    class IncompatibleDevice(message: String = "Incompatible device.") : RemoteControlFailureReason(message)

    /**
     * Indicates that the translation for a fitting state couldn't be processed.
     *
     * @see RemoteControlFailureReason
     */
    class FittingStateTranslationFailed(message: String = "Fitting state translation failed.") : RemoteControlFailureReason(message)

    /**
     * A battery level warning.
     *
     * @see RemoteControlFailureReason
     */
    class BatteryLow(message: String = "Battery low.") : RemoteControlFailureReason(message)

    /**
     * The device state was changed by a button press or explicit value change (such as volume or program) with a new device state received by the BasicRemoteControlService.
     *
     * @see RemoteControlFailureReason
     */
    class DeviceStateChanged(message: String = "Device state changed. A button on the device was pressed or a value was changed with BasicRemoteControlService.") : RemoteControlFailureReason(message)

    /**
     * Renaming a program failed.
     *
     * @see RemoteControlFailureReason
     */
    class RenameFailed(message: String = "Rename failed.") : RemoteControlFailureReason(message)

    /**
     * A program could not be stored because a limit of the device is reached.
     *
     * @see RemoteControlFailureReason
     */
    sealed class PersistencyFailureReason(message: String) : RemoteControlFailureReason(message) {
        /** No more custom programs can be stored. */
        class CustomProgramsFull(message: String = "Custom programs full.") : PersistencyFailureReason(message)

        /** No more custom programs can be stored for this base program. */
        class CustomProgramsFullForBaseProgram(message: String = "Custom programs full for base program.") : PersistencyFailureReason(message)

        /** No more programs fit on the program toggle. */
        class ToggleFull(message: String = "Program toggle full.") : PersistencyFailureReason(message)
    }
}
