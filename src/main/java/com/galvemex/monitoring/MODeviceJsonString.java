/*
 * Holds a serialNumber string and one MOJsonString, both assigned once in the constructor and
 * exposed through two getters and toString.
 */
package com.galvemex.monitoring;

public final class MODeviceJsonString
{
    final String serialNumber;
    final MOJsonString jsonString;

    public MODeviceJsonString(String serialNumber, MOJsonString jsonString)
    {
        this.serialNumber = serialNumber;
        this.jsonString = jsonString;
    }

    public MOJsonString getJsonString()
    {
        return this.jsonString;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    @Override
    public String toString()
    {
        StringBuilder output = new StringBuilder();

        output.append("MODeviceJsonString").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        // The MOJsonString is appended through its own toString; no quoting or escaping is added
        // around it here.
        output.append("jsonString").append("=").append(this.jsonString);

        output.append("}");

        return output.toString();
    }
}
