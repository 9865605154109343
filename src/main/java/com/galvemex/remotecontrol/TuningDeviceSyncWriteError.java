package com.galvemex.remotecontrol;

/**
 * Error values PersistencyObserver receives after syncing to devices or resetting presets.
 */
public enum TuningDeviceSyncWriteError {
    TOGGLE_FULL,

    COMMUNICATION_ERROR,

    SYNC_NOT_SUPPORTED,

    PARTIAL_WRITE_ERROR;
}
