/*
 * Carries a serialNumber string, a hasError flag and one MOIBeaconContent, all fixed at
 * construction.
 */
package com.galvemex.monitoring;

public final class MODeviceIBeaconContent
{
    final String serialNumber;
    /**
     * The flag and the content are set independently by the constructor. Nothing here forces the
     * content to be null when hasError is true, or to be present when it is false.
     */
    final boolean hasError;
    final MOIBeaconContent iBeaconContent;

    public MODeviceIBeaconContent(String serialNumber, boolean hasError, MOIBeaconContent iBeaconContent)
    {
        this.serialNumber = serialNumber;
        this.hasError = hasError;
        this.iBeaconContent = iBeaconContent;
    }

    public boolean getHasError()
    {
        return this.hasError;
    }

    public MOIBeaconContent getIBeaconContent()
    {
        return this.iBeaconContent;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    @Override
    public String toString()
    {
        // Fields print in declaration order (serialNumber, hasError, iBeaconContent), joined by
        // commas without spaces.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceIBeaconContent").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("hasError").append("=").append(this.hasError).append(',');
        output.append("iBeaconContent").append("=").append(this.iBeaconContent);

        output.append("}");

        return output.toString();
    }
}
