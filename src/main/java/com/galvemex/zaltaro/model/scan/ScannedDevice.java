/*
 * Every field is final, set once by the constructor and read back through getters, with no
 * setters. equals and hashCode are not overridden, so two ScannedDevice objects with identical
 * values compare unequal and hash by identity.
 */
package com.galvemex.zaltaro.model.scan;

import com.galvemex.zaltaro.model.device.Device;

/**
 * A device found by a scan, before it is paired.
 */
public class ScannedDevice {
    private final String serialNumber;
    private final long binauralGroupId;
    private final String bluetoothName;
    private final String type;
    private final String version;
    private final int privateLabel;
    /**
     * Uses Device.Position, so a scanned device carries the same position values as a paired
     * Device.
     */
    private final Device.Position position;

    public ScannedDevice(String serialNumber, long binauralGroupId, String bluetoothName, String type, String version,
                         int privateLabel, Device.Position position) {
        this.serialNumber = serialNumber;
        this.binauralGroupId = binauralGroupId;
        this.bluetoothName = bluetoothName;
        this.type = type;
        this.version = version;
        this.privateLabel = privateLabel;
        this.position = position;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public long getBinauralGroupId() {
        return binauralGroupId;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public int getPrivateLabel() {
        return privateLabel;
    }

    public Device.Position getPosition() {
        return position;
    }

    @Override
    public String toString() {
        // Prints only serial number and position; the group id, Bluetooth name, type, version and
        // private label are left out.
        return "ScannedDevice{serialNumber='" + serialNumber + "', position=" + position + '}';
    }
}
