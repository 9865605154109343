package com.galvemex.mobilecore;

/** State of the phone's Bluetooth adapter. */
public enum BluetoothAdapterState {
    UNDEFINED,
    NOT_PRESENT,
    UNAUTHORIZED,
    DISABLED,
    ENABLED,
}
