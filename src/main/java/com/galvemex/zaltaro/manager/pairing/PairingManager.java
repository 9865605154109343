/*
 * Pairing operations on hearing devices, identified by string identifiers. The outcome of a pair
 * request goes to the listener set through setPairingListener.
 */
package com.galvemex.zaltaro.manager.pairing;

import com.galvemex.zaltaro.common.dto.PairedDevice;

import java.util.List;

/**
 * Pairs and unpairs hearing devices by serial number.
 */
public interface PairingManager {
    List<PairedDevice> getPairedDevices();

    void pair(String identifier);

    void readRendezvousId();

    void remove(String identifier);

    void removeAllPairedDevices();

    void setPairingListener(PairingManagerListener listener);

    void stopPair();
}
