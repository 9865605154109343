/*
 * Holds one paired device exactly as the connection manager reports it. The constructor sets every
 * field once and the getters only read them back, so an instance never changes after it is built.
 * The serialized handle is the string that ConnectionManager.connect takes together with a device
 * handle.
 */
package com.galvemex.zaltaro.common.dto;

/**
 * A device paired with the phone, as the connection manager lists it. The product id reads
 * "type;version".
 */
public class PairedDevice {
    private final String serialNumber;
    private final long binauralGroupId;
    private final String bluetoothName;
    private final String productId;
    private final String serializedPairedDeviceHandle;
    private final DeviceFittingSide side;
    private final int privateLabel;

    public PairedDevice(String serialNumber, long binauralGroupId, String bluetoothName, String productId,
                        String serializedPairedDeviceHandle, DeviceFittingSide side, int privateLabel) {
        this.serialNumber = serialNumber;
        this.binauralGroupId = binauralGroupId;
        this.bluetoothName = bluetoothName;
        this.productId = productId;
        this.serializedPairedDeviceHandle = serializedPairedDeviceHandle;
        this.side = side;
        this.privateLabel = privateLabel;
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

    public String getProductId() {
        return productId;
    }

    public String getSerializedPairedDeviceHandle() {
        return serializedPairedDeviceHandle;
    }

    public DeviceFittingSide getSide() {
        return side;
    }

    public int getPrivateLabel() {
        return privateLabel;
    }

    @Override
    public String toString() {
        // Shows only the serial number, side and product id. The Bluetooth name, binaural group
        // id, handle and private label stay out of log output.
        return "PairedDevice{serialNumber='" + serialNumber + "', side=" + side + ", productId='" + productId + "'}";
    }
}
