/*
 * Keeps a serialNumber string with one MOImplantConfiguration. Both references are set once and
 * never replaced, though the configuration object itself is shared with the caller, not copied.
 */
package com.galvemex.monitoring;

public final class MODeviceImplantConfiguration
{
    final String serialNumber;
    final MOImplantConfiguration implantConfiguration;

    public MODeviceImplantConfiguration(String serialNumber, MOImplantConfiguration implantConfiguration)
    {
        this.serialNumber = serialNumber;
        this.implantConfiguration = implantConfiguration;
    }

    public MOImplantConfiguration getImplantConfiguration()
    {
        return this.implantConfiguration;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    @Override
    public String toString()
    {
        // Renders as MODeviceImplantConfiguration{serialNumber=...,implantConfiguration=...} on
        // one line, with any null field shown as the word null.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceImplantConfiguration").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("implantConfiguration").append("=").append(this.implantConfiguration);

        output.append("}");

        return output.toString();
    }
}
