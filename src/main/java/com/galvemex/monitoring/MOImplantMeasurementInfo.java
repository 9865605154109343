/*
 * Holds the state and error of a measurement without any impedance values. The constructor stores
 * both references unchecked in final fields.
 */
package com.galvemex.monitoring;

public final class MOImplantMeasurementInfo {
    /**
     * Field names begin with get, so their getters carry a doubled prefix, for example
     * getGetImplantMeasurementError.
     */
    public final MOImplantMeasurementState getImplantMeasurementState;
    public final MOImplantMeasurementError getImplantMeasurementError;

    public MOImplantMeasurementInfo(
            MOImplantMeasurementState getImplantMeasurementState,
            MOImplantMeasurementError getImplantMeasurementError) {
        this.getImplantMeasurementState = getImplantMeasurementState;
        this.getImplantMeasurementError = getImplantMeasurementError;
    }
    
    public MOImplantMeasurementError getGetImplantMeasurementError() {
        return this.getImplantMeasurementError;
    }
    
    public MOImplantMeasurementState getGetImplantMeasurementState() {
        return this.getImplantMeasurementState;
    }

    // Object implementation
    @Override
    public String toString() {
        // Nothing rejects null for either value, and a null one prints as the text null.
        return "MOImplantMeasurementInfo{getImplantMeasurementState=" + this.getImplantMeasurementState 
                                                     + ",getImplantMeasurementError=" + this.getImplantMeasurementError
                                                     + "}";
    }
};
