/*
 * Tags one measurement state-and-error record with a serial number. Both values are stored as
 * given, without null checks, and cannot be reassigned because the fields are final.
 */
package com.galvemex.monitoring;

public final class MODeviceImplantMeasurementInfo {
    public final String serialNumber;
    public final MOImplantMeasurementInfo implantMeasurementInfo;
    
    public MODeviceImplantMeasurementInfo(
            String serialNumber,
            MOImplantMeasurementInfo implantMeasurementInfo) {
        this.serialNumber = serialNumber;
        this.implantMeasurementInfo = implantMeasurementInfo;
    }
    
    public MOImplantMeasurementInfo getImplantMeasurementInfo() {
        return this.implantMeasurementInfo;
    }
    
    public String getSerialNumber() {
        return this.serialNumber;
    }

    // Object implementation
    @Override
    public String toString() {
        // The nested record prints through its own toString. A null serial number or record shows
        // as the text null rather than throwing.
        return "MODeviceImplantMeasurementInfo{serialNumber=" + this.serialNumber 
                                                     + ",implantMeasurementInfo=" + this.implantMeasurementInfo
                                                     + "}";
    }
};
