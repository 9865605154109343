package com.galvemex.zaltaro.model.room;

import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.error.ZaltaRoError;

import java.util.HashMap;

/**
 * Bound to the Room; token, room id, payload and the room info are passed only in STARTED.
 */
public interface RoomObserver {
    void didChangeRoomState(GeneralStatus.GeneralState state, String authenticationToken, String roomId, Object payload,
                            HashMap<String, String> info, ZaltaRoError error);

    boolean initializeRoomState(GeneralStatus.GeneralState state, String authenticationToken, String roomId, Object payload,
                                HashMap<String, String> info);
}
