package com.galvemex.mobilecore;

/** A GATT service of a connected device. */
public interface GattService {
    GattCharacteristic getCharacteristic(GattCharacteristicUuid uuid, BluetoothStackAdapterError error);

    GattServiceUuid getUuid();
}
