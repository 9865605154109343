/*
 * Attaches a serial number to one tank voltage reading. The constructor copies both references
 * into final fields without checks, and the getters return them.
 */
package com.galvemex.monitoring;

public final class MODeviceImplantTankVoltage {
    public final String serialNumber;
    public final MOImplantTankVoltage tankVoltage;
    
    public MODeviceImplantTankVoltage(
            String serialNumber,
            MOImplantTankVoltage tankVoltage) {
        this.serialNumber = serialNumber;
        this.tankVoltage = tankVoltage;
    }
    
    public String getSerialNumber() {
        return this.serialNumber;
    }
    
    public MOImplantTankVoltage getTankVoltage() {
        return this.tankVoltage;
    }

    // Object implementation
    @Override
    public String toString() {
        // The nested part comes from the reading's own toString, which prints the raw short
        // voltage and its error flag.
        return "MODeviceImplantTankVoltage{serialNumber=" + this.serialNumber 
                                                     + ",tankVoltage=" + this.tankVoltage
                                                     + "}";
    }
};
