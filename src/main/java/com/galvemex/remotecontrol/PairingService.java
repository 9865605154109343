package com.galvemex.remotecontrol;

import java.util.ArrayList;

/**
 * Facade for handling pairings.
 */
public interface PairingService {
    /**
     * Removes all stored pairings.
     */
    void removeAllPairings();

    /**
     * Returns the list of all currently paired devices.
     *
     * @return The ArrayList of paired Devices.
     */
    ArrayList<Device> getPairedDevices();
}
