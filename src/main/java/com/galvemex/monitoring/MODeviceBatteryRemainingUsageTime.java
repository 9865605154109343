/*
 * Bundles a serialNumber string, one MOBatteryRemainingUsageTime and a hasError flag into one
 * object. All three are set once in the constructor and afterwards only read, through the getters
 * or toString.
 */
package com.galvemex.monitoring;

public final class MODeviceBatteryRemainingUsageTime
{
    final String serialNumber;
    final MOBatteryRemainingUsageTime batteryRemainingUsageTime;
    final boolean hasError;

    public MODeviceBatteryRemainingUsageTime(
        String serialNumber,
        MOBatteryRemainingUsageTime batteryRemainingUsageTime,
        boolean hasError
    )
    {
        this.serialNumber = serialNumber;
        this.batteryRemainingUsageTime = batteryRemainingUsageTime;
        this.hasError = hasError;
    }

    public MOBatteryRemainingUsageTime getBatteryRemainingUsageTime()
    {
        return this.batteryRemainingUsageTime;
    }

    public boolean getHasError()
    {
        return this.hasError;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    @Override
    public String toString()
    {
        // Builds a single line with no spaces after the commas. For serialNumber "A1" and hasError
        // true it yields
        // MODeviceBatteryRemainingUsageTime{serialNumber=A1,batteryRemainingUsageTime=...,hasError=true},
        // where the middle part comes from that object's own toString, or is the word null.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceBatteryRemainingUsageTime").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("batteryRemainingUsageTime").append("=").append(this.batteryRemainingUsageTime).append(',');
        output.append("hasError").append("=").append(this.hasError);

        output.append("}");

        return output.toString();
    }
}
