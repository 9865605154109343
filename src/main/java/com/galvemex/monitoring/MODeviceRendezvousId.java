/*
 * Keeps a serialNumber string together with one MORendezvousId; the constructor stores both
 * without validation, so either may be null.
 */
package com.galvemex.monitoring;

public final class MODeviceRendezvousId
{
    final String serialNumber;
    final MORendezvousId rendezvousId;

    public MODeviceRendezvousId(String serialNumber, MORendezvousId rendezvousId)
    {
        this.serialNumber = serialNumber;
        this.rendezvousId = rendezvousId;
    }

    public MORendezvousId getRendezvousId()
    {
        return this.rendezvousId;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    @Override
    public String toString()
    {
        // Writes MODeviceRendezvousId{serialNumber=...,rendezvousId=...}, taking the second value
        // from MORendezvousId's own toString, or the word null.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceRendezvousId").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("rendezvousId").append("=").append(this.rendezvousId);

        output.append("}");

        return output.toString();
    }
}
