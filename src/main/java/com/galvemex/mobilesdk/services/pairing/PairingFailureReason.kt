package com.galvemex.mobilesdk.services.pairing

/**
 * Error reasons related to pairing devices.
 */
enum class PairingFailureReason {
    /** Communication stopped by user. */
    ABORTED,

    /** Pairing failed because a connection to the remote (hearing) unit could not be established. */
    CONNECTION_FAILED,

    /** Pairing failed because there is a device state test running on the remote. */
    DEVICE_STATE_TEST_IN_PROGRESS,

    /** Pairing time-out reached. */
    OPERATION_TIMEOUT,

    /** Pairing failed because the remote (hearing instrument) is not pairable. */
    REMOTE_NOT_PAIRABLE,

    /** Pairing failed on second step, remote lost pairing information. */
    REMOTE_PAIRING_LOST,

    /** Pairing with binaural devices containing an ACI and HA instrument not supported. */
    DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI,

    /** Unknown error occurred during pairing. */
    UNKNOWN,

    /** Pairing fails because another pairing operation is in progress. */
    PAIRING_IN_PROGRESS,

    /** Pairing not allowed while the discovery is in progress */
    DISCOVERY_IN_PROGRESS,

    /** Pairing fails because the discovered device is invalid. */
    DISCOVERED_DEVICE_INVALID;

    /**
     * Internal description for debugging.
     */
    internal val description: String
        get() = when (this) {
            // The when has no else branch, so adding a constant to this enum will not compile
            // until it gets a text here. The texts are typed out, not taken from the constant
            // names, so renaming a constant leaves its text unchanged.
            ABORTED -> "Aborted"
            CONNECTION_FAILED -> "Connection failed"
            DEVICE_STATE_TEST_IN_PROGRESS -> "Device state test in progress"
            OPERATION_TIMEOUT -> "Operation timeout"
            REMOTE_NOT_PAIRABLE -> "Remote not pairable"
            REMOTE_PAIRING_LOST -> "Remote pairing lost"
            UNKNOWN -> "Unknown"
            // This text describes the case as a sentence and does not echo the constant name,
            // unlike most of the others.
            DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI -> "Pairing with bimodal hearing device not supported"
            PAIRING_IN_PROGRESS -> "Pairing in is progress."
            DISCOVERY_IN_PROGRESS -> "Discovery is in progress"
            DISCOVERED_DEVICE_INVALID -> "Discovered device is invalid"
        }
}
