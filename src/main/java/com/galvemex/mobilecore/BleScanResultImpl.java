/*
 * Holds one scan hit, with its name, address, data bytes and signal strength exactly as passed to
 * the constructor.
 */
package com.galvemex.mobilecore;

class BleScanResultImpl implements BleScanResult
{

    private String deviceName;
    private DeviceAddress deviceAddress;
    private byte[] manufacturerSpecificData;
    private int rssi;

    public BleScanResultImpl(String deviceName, DeviceAddress deviceAddress, byte[] serviceData, int rssi)
    {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
        // The serviceData argument is stored as the manufacturer-specific data, and the array is
        // kept by reference rather than copied.
        this.manufacturerSpecificData = serviceData;
        this.rssi = rssi;
    }
    
    @Override
    public DeviceAddress getDeviceAddress()
    {
        return this.deviceAddress;
    }

    @Override
    public String getDeviceName()
    {
        // A null name is returned as an empty string.
        return this.deviceName == null ? "" : this.deviceName;
    }

    @Override
    public byte[] getManufacturerSpecificData()
    {
        return this.manufacturerSpecificData;
    }

    @Override
    public int getRssi()
    {
        return this.rssi;
    }
}
