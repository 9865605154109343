package com.galvemex.remotecontrol;

/**
 * Implemented by handlers who want to get informed about the completion
 * of persistence synchronization operations related to connected devices.
 */
public interface PersistencyObserver {
    /**
    * Gets called after the synchronize from
    * connected devices operation has finished.
    *
    * @param error The error of the synchronize from connected devices operation.
    */
    void onSynchronizeFromConnectedDevices(TuningDeviceSyncReadError error);

    /**
    * Gets called after the synchronize to
    * connected devices operation has finished.
    *
    * @param error The error of the synchronize to connected devices operation.
    */
    void onSynchronizeToConnectedDevices(TuningDeviceSyncWriteError error);

    /**
    * Gets called after the reset all presets from connected
    * devices operation has finished.
    *
    * @param error The error of the reset all presets from connected devices operation.
    */
    void onResetAllPresetsFromConnectedDevices(TuningDeviceSyncWriteError error);
}
