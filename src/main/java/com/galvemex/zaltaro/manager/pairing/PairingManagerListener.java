package com.galvemex.zaltaro.manager.pairing;

import com.galvemex.zaltaro.common.error.ZaltaRoError;

public interface PairingManagerListener {
    /**
     * Ends a pair request: error is null on success.
     */
    void didFinishPairing(String serialNumber, String serializedHandle, String rendezvousId, ZaltaRoError error);
}
