package com.galvemex.zaltaro.model.presence;

import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.error.ZaltaRoError;

import java.util.Map;

/**
 * Bound to Presence; the token and the rooms are passed only in STARTED.
 */
public interface PresenceObserver {
    void didChangePresenceRoom(String roomId, PresenceRoom room, ZaltaRoError error);

    void didChangePresenceState(GeneralStatus.GeneralState state, String authenticationToken, ZaltaRoError error);

    boolean initializePresenceState(GeneralStatus.GeneralState state, String authenticationToken, Map<String, PresenceRoom> rooms);

    void messageOnRoomReceived(String roomId, ZaltaRoError error);
}
