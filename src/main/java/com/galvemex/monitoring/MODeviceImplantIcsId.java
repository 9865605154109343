/*
 * Holds a serialNumber string and one MOImplantIcsId, stored as given by the constructor and
 * returned unchanged by the getters.
 */
package com.galvemex.monitoring;

public final class MODeviceImplantIcsId
{
    final String serialNumber;
    final MOImplantIcsId icsId;

    public MODeviceImplantIcsId(String serialNumber, MOImplantIcsId icsId)
    {
        this.serialNumber = serialNumber;
        this.icsId = icsId;
    }

    public MOImplantIcsId getIcsId()
    {
        return this.icsId;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    @Override
    public String toString()
    {
        // The field label in the output is icsId, matching the field name rather than the type
        // name MOImplantIcsId.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceImplantIcsId").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("icsId").append("=").append(this.icsId);

        output.append("}");

        return output.toString();
    }
}
