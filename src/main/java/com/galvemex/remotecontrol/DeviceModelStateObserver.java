package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/**
 * Both arguments are declared non-null. A change on one ear still delivers the binaural objects.
 */
public interface DeviceModelStateObserver {
    
    /**
     Called when the device model state of one or both ears changes.
     */
    void onDeviceModelStateChanged(@NonNull BinauralDeviceModelState binauralDeviceModelState, @NonNull BinauralOptionalDeviceInfo binauralDeviceInfo);
    
}
