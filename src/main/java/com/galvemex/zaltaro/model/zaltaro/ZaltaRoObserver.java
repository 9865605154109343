package com.galvemex.zaltaro.model.zaltaro;

import com.galvemex.zaltaro.common.error.ZaltaRoError;

/**
 * Receives the session status. initializeZaltaRoStatus gets the status at registration.
 */
public interface ZaltaRoObserver {
    void didChangeZaltaRoStatus(ZaltaRoStatus status, ZaltaRoError error);

    boolean initializeZaltaRoStatus(ZaltaRoStatus status);
}
