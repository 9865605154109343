/*
 * Holds a serialNumber string and one MOTapSensitivity, both assigned in the constructor. Unlike
 * MODeviceTapSensitivityResponse, it carries no hasError flag.
 */
package com.galvemex.monitoring;

public final class MODeviceTapSensitivityRequest
{
    final String serialNumber;
    final MOTapSensitivity sensitivity;

    public MODeviceTapSensitivityRequest(String serialNumber, MOTapSensitivity sensitivity)
    {
        this.serialNumber = serialNumber;
        this.sensitivity = sensitivity;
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
        // Produces MODeviceTapSensitivityRequest{serialNumber=...,sensitivity=...}, where the
        // label is the field name sensitivity, not the type name.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceTapSensitivityRequest").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("sensitivity").append("=").append(this.sensitivity);

        output.append("}");

        return output.toString();
    }
}
