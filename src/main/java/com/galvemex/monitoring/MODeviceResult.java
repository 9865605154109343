/*
 * Reports an outcome for a serialNumber as an error flag plus an errorMessage string, all fixed at
 * construction and read back through getters or toString.
 */
package com.galvemex.monitoring;

public final class MODeviceResult
{
    final String serialNumber;
    final boolean error;
    /**
     * Set independently of error: nothing here requires a message when error is true, or forbids
     * one when it is false.
     */
    final String errorMessage;

    public MODeviceResult(String serialNumber, boolean error, String errorMessage)
    {
        this.serialNumber = serialNumber;
        this.error = error;
        this.errorMessage = errorMessage;
    }

    public boolean getError()
    {
        return this.error;
    }

    public String getErrorMessage()
    {
        return this.errorMessage;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    @Override
    public String toString()
    {
        // A null errorMessage prints as errorMessage=null, with error printed just before it.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceResult").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("error").append("=").append(this.error).append(',');
        output.append("errorMessage").append("=").append(this.errorMessage);

        output.append("}");

        return output.toString();
    }
}
