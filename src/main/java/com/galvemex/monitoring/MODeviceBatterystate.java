/*
 * Holds a serialNumber string and one MOBatterystate, both assigned once in the constructor and
 * exposed through getters and a one-line toString.
 */
package com.galvemex.monitoring;

public final class MODeviceBatterystate
{
    final String serialNumber;
    final MOBatterystate batterystate;

    public MODeviceBatterystate(String serialNumber, MOBatterystate batterystate)
    {
        this.serialNumber = serialNumber;
        this.batterystate = batterystate;
    }

    public MOBatterystate getBatterystate()
    {
        return this.batterystate;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    @Override
    public String toString()
    {
        // A null field is written as the word null rather than causing a failure, because
        // StringBuilder.append turns null into that text.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceBatterystate").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("batterystate").append("=").append(this.batterystate);

        output.append("}");

        return output.toString();
    }
}
