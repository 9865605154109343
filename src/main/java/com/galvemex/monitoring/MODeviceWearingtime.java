/*
 * Holds a serialNumber string and one MOWearingtime, both set once by the constructor and read
 * back through getters or toString.
 */
package com.galvemex.monitoring;

public final class MODeviceWearingtime
{
    final String serialNumber;
    final MOWearingtime wearingtime;

    public MODeviceWearingtime(String serialNumber, MOWearingtime wearingtime)
    {
        this.serialNumber = serialNumber;
        this.wearingtime = wearingtime;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    public MOWearingtime getWearingtime()
    {
        return this.wearingtime;
    }

    @Override
    public String toString()
    {
        // Gives MODeviceWearingtime{serialNumber=...,wearingtime=...}; a missing wearingtime
        // appears as wearingtime=null instead of raising an exception.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceWearingtime").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("wearingtime").append("=").append(this.wearingtime);

        output.append("}");

        return output.toString();
    }
}
