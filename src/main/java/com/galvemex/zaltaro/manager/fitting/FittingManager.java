package com.galvemex.zaltaro.manager.fitting;

import java.util.Map;

/**
 * The fitting channel: the client side sends device data to the fitting software, the server side
 * takes its requests.
 */
public interface FittingManager {
    void addClientListener(FittingClientListener listener);

    void addServerListener(FittingServerListener listener);

    void didDisconnectDeviceHandle(int deviceHandle);

    void sendData(int deviceHandle, byte[] data);

    void startClient(Map<String, Object> closeMessage, String authenticationToken, Object presencePayload, String roomId);

    void startServer(Map<String, Object> closeMessage, String authenticationToken, Object presencePayload, String roomId);

    void stopClient();

    void stopServer();
}
