package com.galvemex.mobilecore;

/** State changes of the link the mobile core holds to one paired device. */
public interface MCConnectionObserver {
    void onConnected(String pairedDeviceHandle);

    void onConnectionFailed(String pairedDeviceHandle, MCConnectionFailure reason);

    void onDisconnected(String pairedDeviceHandle, MCDisconnectReason reason);
}
