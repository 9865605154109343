/*
 * Receives presence changes: a rendezvous room's state and the presence service's overall state.
 */
package com.galvemex.zaltaro.manager.presence;

import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.dto.PresenceRoomStatus;

public interface PresenceListener {
    void didChangeRoomState(PresenceRoomStatus status);

    void didChangeState(GeneralStatus status);
}
