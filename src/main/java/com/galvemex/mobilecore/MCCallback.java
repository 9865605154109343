package com.galvemex.mobilecore;

/** Events the mobile core reports: discovery, pairing, fitting channel packets and work for its thread. */
public interface MCCallback {
    void onDeviceButtonPressed(MCDiscoveredDevice device);

    void onDeviceDisappeared(MCDiscoveredDevice device);

    void onDeviceDiscovered(MCDiscoveredDevice device);

    void onDiscoveryFailed(MCDiscoveryFailedReason reason);

    void onPacketReceived(String pairedDeviceHandle, byte[] data);

    void onPairingAborted();

    void onPairingCompleted(MCDiscoveredDevice discoveredDevice, String pairedDeviceHandle);

    void onPairingFailed(MCDiscoveredDevice discoveredDevice, MCPairingFailedReason reason);

    void runOnMcThread(MCRunnable runnable);
}
