/*
 * Contract for a BLE device as the mobile core drives it: connecting, bonding and bond observers,
 * discovering one GATT service, and reading address, identity, name, MTU and RSSI. Calls that can
 * fail take a BluetoothStackAdapterError argument.
 */
package com.galvemex.mobilecore;

/** A Bluetooth LE device as the mobile core drives it. */
public interface BleDevice {
    void connect(int timeoutMilliseconds, boolean assumeBonded, BleDeviceConnectCallback connectCallback,
                 ConnectCancelCallback cancelCallback, BluetoothStackAdapterError error);

    boolean createBond();

    void disconnect(BluetoothStackAdapterError error);

    GattService discoverGattService(GattServiceUuid serviceUuidFilter, BluetoothStackAdapterError error);

    DeviceAddress getAddress();

    DeviceIdentity getIdentity();

    int getMtu(BluetoothStackAdapterError error);

    String getName();

    boolean isBonded();

    boolean isConnected();

    int readRssi(BluetoothStackAdapterError error);

    void registerBondingObserver(BleDeviceBondingObserverCallback bondingObserverCallback);

    void unregisterBondingObserver(BleDeviceBondingObserverCallback bondingObserverCallback);
}
