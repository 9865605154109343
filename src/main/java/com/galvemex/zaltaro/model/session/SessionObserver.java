/*
 * Receives session state changes with a string error, device disconnects, and the initial state.
 */
package com.galvemex.zaltaro.model.session;

import com.galvemex.zaltaro.common.dto.GeneralStatus;

public interface SessionObserver {
    void didChangeSession(GeneralStatus.GeneralState generalState, String error);

    void didDisconnectDevice();

    boolean initializeSession(GeneralStatus.GeneralState generalState);
}
