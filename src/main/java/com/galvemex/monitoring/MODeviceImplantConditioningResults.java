/*
 * Holds a serialNumber string, a wasCanceled flag and one MOImplantConditioningResults value, all
 * assigned once in the constructor and exposed through getters and toString.
 */
package com.galvemex.monitoring;

public final class MODeviceImplantConditioningResults
{
    final String serialNumber;
    /**
     * Stored exactly as passed; the constructor does not relate it to the results object, so
     * reading one tells nothing here about the other.
     */
    final boolean wasCanceled;
    final MOImplantConditioningResults implantConditioningResults;

    public MODeviceImplantConditioningResults(String serialNumber, boolean wasCanceled, MOImplantConditioningResults implantConditioningResults)
    {
        this.serialNumber = serialNumber;
        this.wasCanceled = wasCanceled;
        this.implantConditioningResults = implantConditioningResults;
    }

    public MOImplantConditioningResults getImplantConditioningResults()
    {
        return this.implantConditioningResults;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    public boolean getWasCanceled()
    {
        return this.wasCanceled;
    }

    @Override
    public String toString()
    {
        // With serialNumber "A1", wasCanceled false and null results it produces
        // MODeviceImplantConditioningResults{serialNumber=A1,wasCanceled=false,implantConditioningResults=null}.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceImplantConditioningResults").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("wasCanceled").append("=").append(this.wasCanceled).append(',');
        output.append("implantConditioningResults").append("=").append(this.implantConditioningResults);

        output.append("}");

        return output.toString();
    }
}
