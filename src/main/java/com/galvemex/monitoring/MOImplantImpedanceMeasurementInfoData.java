/*
 * Holds the outcome of one impedance measurement: its state, its error, a channel count and a list
 * of impedance values. The constructor stores all four as given, and nothing checks that channels
 * matches the size of the list.
 */
package com.galvemex.monitoring;

import java.util.ArrayList;

public final class MOImplantImpedanceMeasurementInfoData {
    /**
     * The field names start with get, and the getters below add a second get, so callers use names
     * such as getGetImplantMeasurementState.
     */
    public final MOImplantMeasurementState getImplantMeasurementState;
    public final MOImplantMeasurementError getImplantMeasurementError;
    public final short channels;
    /**
     * Only the reference is final, and the list itself can still change. getGetImpedances hands
     * out this same list, so any change made through it changes this object's contents.
     */
    public final ArrayList<Short> getImpedances;

    public MOImplantImpedanceMeasurementInfoData(
            MOImplantMeasurementState getImplantMeasurementState,
            MOImplantMeasurementError getImplantMeasurementError,
            short channels,
            ArrayList<Short> getImpedances) {
        this.getImplantMeasurementState = getImplantMeasurementState;
        this.getImplantMeasurementError = getImplantMeasurementError;
        this.channels = channels;
        this.getImpedances = getImpedances;
    }
    
    public short getChannels() {
        return this.channels;
    }
    
    public ArrayList<Short> getGetImpedances() {
        return this.getImpedances;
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
        return "MOImplantImpedanceMeasurementInfoData{getImplantMeasurementState=" + this.getImplantMeasurementState 
                                                     + ",getImplantMeasurementError=" + this.getImplantMeasurementError
                                                     + ",channels=" + this.channels
                                                     + ",getImpedances=" + this.getImpedances
                                                     + "}";
    }
};
