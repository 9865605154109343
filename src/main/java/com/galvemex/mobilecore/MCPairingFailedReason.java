/*
 * Lists the reasons the core gives through MCCallback.onPairingFailed when pairing a discovered
 * device fails.
 */
package com.galvemex.mobilecore;

/** Why pairing failed. */
public enum MCPairingFailedReason {
    UNKNOWN,
    ABORTED,
    CONNECTION_FAILED,
    OPERATION_TIMEOUT,
    REMOTE_NOT_PAIRABLE,
    REMOTE_PAIRING_LOST,
    DEVICE_STATE_TEST_IN_PROGRESS,
    DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI,
}
