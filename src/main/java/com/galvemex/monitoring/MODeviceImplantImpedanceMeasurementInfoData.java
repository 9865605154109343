/*
 * Pairs a serial number string with one impedance measurement record, so the record travels tagged
 * with the device it came from. The constructor stores both references as given, with no checks.
 * The public final fields and the getters expose the same two values.
 */
package com.galvemex.monitoring;

public final class MODeviceImplantImpedanceMeasurementInfoData {
    public final String serialNumber;
    public final MOImplantImpedanceMeasurementInfoData implantImpedanceMeasurementInfoData;
    
    public MODeviceImplantImpedanceMeasurementInfoData(
            String serialNumber,
            MOImplantImpedanceMeasurementInfoData implantImpedanceMeasurementInfoData) {
        this.serialNumber = serialNumber;
        this.implantImpedanceMeasurementInfoData = implantImpedanceMeasurementInfoData;
    }
    
    public MOImplantImpedanceMeasurementInfoData getImplantImpedanceMeasurementInfoData() {
        return this.implantImpedanceMeasurementInfoData;
    }
    
    public String getSerialNumber() {
        return this.serialNumber;
    }

    // Object implementation
    @Override
    public String toString() {
        // String concatenation prints a null field as the text null. The nested record appears
        // through its own toString.
        return "MODeviceImplantImpedanceMeasurementInfoData{serialNumber=" + this.serialNumber 
                                                     + ",implantImpedanceMeasurementInfoData=" + this.implantImpedanceMeasurementInfoData
                                                     + "}";
    }
};
