/*
 * Holds a serialNumber string, one MOTapSensitivity and a hasError flag, which is the same data as
 * MODeviceTapSensitivityRequest plus that flag.
 */
package com.galvemex.monitoring;

public final class MODeviceTapSensitivityResponse
{
    final String serialNumber;
    final MOTapSensitivity sensitivity;
    /**
     * Set separately from sensitivity, so the constructor accepts a non-null sensitivity with
     * hasError true just as readily as null with false.
     */
    final boolean hasError;

    public MODeviceTapSensitivityResponse(String serialNumber, MOTapSensitivity sensitivity, boolean hasError)
    {
        this.serialNumber = serialNumber;
        this.sensitivity = sensitivity;
        this.hasError = hasError;
    }

    public boolean getHasError()
    {
        return this.hasError;
    }

    public MOTapSensitivity getSensitivity()
    {
        return this.sensitivity;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    @Override
    public String toString()
    {
        // The output ends with hasError=true or hasError=false before the closing brace.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceTapSensitivityResponse").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("sensitivity").append("=").append(this.sensitivity).append(',');
        output.append("hasError").append("=").append(this.hasError);

        output.append("}");

        return output.toString();
    }
}
