/*
 * Holds a serialNumber string, one MORogerLicenseInfo and a hasError flag; all three are final and
 * set only by the constructor.
 */
package com.galvemex.monitoring;

public final class MODeviceRogerLicenseInfo
{
    final String serialNumber;
    final MORogerLicenseInfo rogerLicenseInfo;
    /**
     * Stored independently of rogerLicenseInfo, so one instance can carry both an error flag and
     * license info at the same time.
     */
    final boolean hasError;

    public MODeviceRogerLicenseInfo(String serialNumber, MORogerLicenseInfo rogerLicenseInfo, boolean hasError)
    {
        this.serialNumber = serialNumber;
        this.rogerLicenseInfo = rogerLicenseInfo;
        this.hasError = hasError;
    }

    public boolean getHasError()
    {
        return this.hasError;
    }

    public MORogerLicenseInfo getRogerLicenseInfo()
    {
        return this.rogerLicenseInfo;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    @Override
    public String toString()
    {
        // Field order in the output follows declaration order, with hasError last and no trailing
        // comma before the closing brace.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceRogerLicenseInfo").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("rogerLicenseInfo").append("=").append(this.rogerLicenseInfo).append(',');
        output.append("hasError").append("=").append(this.hasError);

        output.append("}");

        return output.toString();
    }
}
