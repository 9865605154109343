/*
 * Holds a serialNumber string, a hasError flag and a java.util.Date, set once by the constructor.
 * It has the same time field as MODeviceUpdateIBeaconResult, without the content or the isUpdated
 * flag.
 */
package com.galvemex.monitoring;

import java.util.Date;

public final class MODeviceUpdateIBeaconTime
{
    final String serialNumber;
    final boolean hasError;
    final Date updateIBeaconTime;

    public MODeviceUpdateIBeaconTime(String serialNumber, boolean hasError, Date updateIBeaconTime)
    {
        this.serialNumber = serialNumber;
        this.hasError = hasError;
        this.updateIBeaconTime = updateIBeaconTime;
    }

    public boolean getHasError()
    {
        return this.hasError;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    public Date getUpdateIBeaconTime()
    {
        // The Date is returned by reference, so a caller who changes it with setTime changes what
        // this object reports and prints.
        return this.updateIBeaconTime;
    }

    @Override
    public String toString()
    {
        StringBuilder output = new StringBuilder();

        output.append("MODeviceUpdateIBeaconTime").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("hasError").append("=").append(this.hasError).append(',');
        // Printed through Date.toString, in the default time zone.
        output.append("updateIBeaconTime").append("=").append(this.updateIBeaconTime);

        output.append("}");

        return output.toString();
    }
}
