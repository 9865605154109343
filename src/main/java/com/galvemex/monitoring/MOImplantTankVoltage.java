/*
 * Carries a tank voltage as a raw short together with a boolean error flag, both fixed at
 * construction.
 */
package com.galvemex.monitoring;

public final class MOImplantTankVoltage {
    /**
     * As a short, the value can range from -32768 to 32767, and no unit or scaling is applied
     * here.
     */
    public final short tankVoltage;
    public final boolean hasError;
    
    public MOImplantTankVoltage(
            short tankVoltage,
            boolean hasError) {
        this.tankVoltage = tankVoltage;
        this.hasError = hasError;
    }
    
    public boolean getHasError() {
        return this.hasError;
    }
    
    public short getTankVoltage() {
        return this.tankVoltage;
    }

    // Object implementation
    @Override
    public String toString() {
        return "MOImplantTankVoltage{tankVoltage=" + this.tankVoltage 
                                                     + ",hasError=" + this.hasError
                                                     + "}";
    }
};
