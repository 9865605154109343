/*
 * Bundles a serialNumber string, a wasCanceled flag and one MOImplantImpedancesMeasurementResults
 * value. All three are final and set only by the constructor, then read through the getters or the
 * one-line toString.
 */
package com.galvemex.monitoring;

public final class MODeviceImplantImpedancesMeasurementResults
{
    final String serialNumber;
    /**
     * Independent of the results reference: the constructor accepts any combination, including
     * wasCanceled true together with a non-null results object.
     */
    final boolean wasCanceled;
    final MOImplantImpedancesMeasurementResults implantImpedancesMeasurementResults;

    public MODeviceImplantImpedancesMeasurementResults(String serialNumber, boolean wasCanceled, MOImplantImpedancesMeasurementResults implantImpedancesMeasurementResults)
    {
        this.serialNumber = serialNumber;
        this.wasCanceled = wasCanceled;
        this.implantImpedancesMeasurementResults = implantImpedancesMeasurementResults;
    }

    public MOImplantImpedancesMeasurementResults getImplantImpedancesMeasurementResults()
    {
        return this.implantImpedancesMeasurementResults;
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
        // Example: serialNumber "A1", wasCanceled true and null results give
        // MODeviceImplantImpedancesMeasurementResults{serialNumber=A1,wasCanceled=true,implantImpedancesMeasurementResults=null},
        // with the flag printed before the results, as declared.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceImplantImpedancesMeasurementResults").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("wasCanceled").append("=").append(this.wasCanceled).append(',');
        output.append("implantImpedancesMeasurementResults").append("=").append(this.implantImpedancesMeasurementResults);

        output.append("}");

        return output.toString();
    }
}
