package com.galvemex.mobilecore;

/** The phone's Bluetooth stack as the mobile core uses it: adapter state and scans. */
public interface BluetoothStackAdapter {
    void disableAdapter(BluetoothStackAdapterError error);

    void enableAdapter(BluetoothStackAdapterError error);

    BluetoothAdapterState getAdapterState();

    /** Registers the adapter state callback, or unregisters it when the callback is null. */
    void initialize(BluetoothAdapterCallback bluetoothAdapterCallback, BluetoothStackAdapterError error);

    boolean isAdapterStateChangeSupported();

    boolean isPairingSupported();

    void startBleScan(BleScanCallback callback, BluetoothStackAdapterError error);

    void startBtDiscovery(BtDiscoveryCallback callback);

    void stopBleScan(BluetoothStackAdapterError error);

    void stopBtDiscovery();
}
