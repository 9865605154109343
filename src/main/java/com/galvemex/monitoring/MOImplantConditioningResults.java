/*
 * Pairs a measurement state with a measurement error in one final record; the constructor stores
 * both references without checks, so either may be null, and getters and toString only read them
 * back.
 */
package com.galvemex.monitoring;

public final class MOImplantConditioningResults {

    final MOImplantMeasurementState implantMeasurementState;

    final MOImplantMeasurementError implantMeasurementError;

    public MOImplantConditioningResults(
            MOImplantMeasurementState implantMeasurementState,
            MOImplantMeasurementError implantMeasurementError) {
        this.implantMeasurementState = implantMeasurementState;
        this.implantMeasurementError = implantMeasurementError;
    }

    public MOImplantMeasurementError getImplantMeasurementError() {
        return implantMeasurementError;
    }

    public MOImplantMeasurementState getImplantMeasurementState() {
        return implantMeasurementState;
    }

    @Override
    public String toString() {
        // String concatenation renders a null field as the text null rather than throwing.
        return "MOImplantConditioningResults{" +
                "implantMeasurementState=" + implantMeasurementState +
                "," + "implantMeasurementError=" + implantMeasurementError +
                "}";
    }

}
