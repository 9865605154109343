package com.galvemex.zaltaro.manager.presence;

import com.galvemex.zaltaro.common.dto.ConnectionInfo;

import java.util.Map;

/**
 * Presence on the signalling server: entering the rendezvous rooms and publishing the peer info.
 */
public interface PresenceManager {
    void addListener(PresenceListener listener);

    void enterRoom(String roomId);

    void leaveRoom(String roomId);

    void sendConnectionInfo(ConnectionInfo info, String roomId);

    void start(Map<String, Object> parameters, String authenticationToken);

    void stop();
}
