/*
 * Records a result for a serialNumber: a hasError flag, an isUpdated flag, one MOIBeaconContent
 * and a java.util.Date, all assigned once by the constructor. These are stored independently, so
 * any combination can be built, including both flags true or a null date.
 */
package com.galvemex.monitoring;

import java.util.Date;

public final class MODeviceUpdateIBeaconResult
{
    final String serialNumber;
    final boolean hasError;
    final boolean isUpdated;
    final MOIBeaconContent iBeaconContent;
    final Date updateIBeaconTime;

    public MODeviceUpdateIBeaconResult(
        String serialNumber,
        boolean hasError,
        boolean isUpdated,
        MOIBeaconContent iBeaconContent,
        Date updateIBeaconTime
    )
    {
        this.serialNumber = serialNumber;
        this.hasError = hasError;
        this.isUpdated = isUpdated;
        this.iBeaconContent = iBeaconContent;
        this.updateIBeaconTime = updateIBeaconTime;
    }

    public boolean getHasError()
    {
        return this.hasError;
    }

    public MOIBeaconContent getIBeaconContent()
    {
        return this.iBeaconContent;
    }

    public boolean getIsUpdated()
    {
        return this.isUpdated;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    public Date getUpdateIBeaconTime()
    {
        // Returns the same mutable Date instance held here, so calling setTime on it alters this
        // object's stored time.
        return this.updateIBeaconTime;
    }

    @Override
    public String toString()
    {
        StringBuilder output = new StringBuilder();

        output.append("MODeviceUpdateIBeaconResult").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("hasError").append("=").append(this.hasError).append(',');
        output.append("isUpdated").append("=").append(this.isUpdated).append(',');
        output.append("iBeaconContent").append("=").append(this.iBeaconContent).append(',');
        // Date.toString formats in the JVM's default time zone, so the same instance can print
        // differently under different settings; a null date prints as null.
        output.append("updateIBeaconTime").append("=").append(this.updateIBeaconTime);

        output.append("}");

        return output.toString();
    }
}
