package com.galvemex.remotecontrol;

/**
 * Gets notified when the battery state of charge of a hearing device changes.
 */
public interface HearingDeviceStateObserver {
    /**
     * Called on each change of the state of charge, with the new value.
     */
    void batteryStateOfChargeChanged(BinauralOptionalInteger stateOfCharge);
}
