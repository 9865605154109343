/*
 * Declares access to one GATT characteristic: switching notifications on and off, reading and
 * writing its value, and getting its UUID; each operation that can fail takes a Bluetooth stack
 * adapter error object.
 */
package com.galvemex.mobilecore;

/** A GATT characteristic of a connected device. */
public interface GattCharacteristic {
    void enableNotification(GattCharacteristicCallback callback, ConnectCancelCallback cancelCallback, boolean useIndications, BluetoothStackAdapterError error);

    void disableNotification(BluetoothStackAdapterError error);

    byte[] readValue(BluetoothStackAdapterError error);

    void writeValue(byte[] value, BluetoothStackAdapterError error);

    GattCharacteristicUuid getUuid();
}
