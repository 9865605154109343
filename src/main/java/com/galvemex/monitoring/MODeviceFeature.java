/*
 * Ties a serialNumber string to a list of MOFeature values; the list passed to the constructor is
 * kept as it is and handed back by the getter.
 */
package com.galvemex.monitoring;

import java.util.ArrayList;

public final class MODeviceFeature
{
    final String serialNumber;
    final ArrayList<MOFeature> availableFeatures;

    public MODeviceFeature(String serialNumber, ArrayList<MOFeature> availableFeatures)
    {
        this.serialNumber = serialNumber;
        this.availableFeatures = availableFeatures;
    }

    public ArrayList<MOFeature> getAvailableFeatures()
    {
        // Returns the stored list itself, so adding or removing items through it changes what this
        // object holds and prints; an empty list prints as [].
        return this.availableFeatures;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    @Override
    public String toString()
    {
        StringBuilder output = new StringBuilder();

        output.append("MODeviceFeature").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("availableFeatures").append("=").append(this.availableFeatures);

        output.append("}");

        return output.toString();
    }
}
